#!/usr/bin/env bash
# Developer tool for the staged compile: compiles, adds every file with a compile error to build-exclude.txt
# (under a "# settled" header), and repeats until the build compiles. Review the list afterwards.
# Usage: tools/settle-excludes.sh [maven args...]
set -uo pipefail
cd "$(dirname "$0")/.."
while :; do
  log=$(mktemp)
  mvn -B -q "$@" compile > "$log" 2>&1 && { echo "settle: compiles"; rm -f "$log"; exit 0; }
  bad=$(grep -oE '(file://)?/[^ :]*/target/staged-src/[^ :]*\.(kt|java)' "$log" | sed 's|^file://||' | sort -u \
        | while read -r f; do [ -L "$f" ] && realpath --relative-to=. "$(readlink "$f")"; done | sort -u)
  if [ -z "$bad" ]; then echo "settle: build fails outside the sources:"; tail -40 "$log"; exit 1; fi
  echo "settle: excluding $(echo "$bad" | wc -l) files"
  echo "$bad" >> build-exclude.txt
  rm -f "$log"
done
