#!/usr/bin/env bash
# Links every source file of src/main/java and stubs/java into <staged dir>, except the files listed in
# build-exclude.txt (the files that can't compile yet; see README.md). The compilers read the staged dir.
# Usage: stage-sources.sh <staged dir>
set -euo pipefail
cd "$(dirname "$0")/.."
mkdir -p "$1"; OUT=$(cd "$1" && pwd)
rm -rf "$OUT"; mkdir -p "$OUT"
{ grep -v '^[[:space:]]*\(#\|$\)' build-exclude.txt || true; } | sed 's/[[:space:]]*$//' | sort -u > "$OUT.exclude"
n=0
for root in src/main/java stubs/java; do
  [ -d "$root" ] || continue
  while read -r f; do
    mkdir -p "$OUT/$(dirname "$f")"
    ln -s "$PWD/$root/$f" "$OUT/$f"; n=$((n + 1))
  done < <(cd "$root" && find . -type f \( -name '*.kt' -o -name '*.java' \) | sed 's|^\./||' | sort \
           | awk -v r="$root/" 'FILENAME != "-" { ex[$0] = 1; next } !((r $0) in ex)' "$OUT.exclude" -)
done
echo "stage-sources: $n files staged, $(wc -l < "$OUT.exclude") excluded"
