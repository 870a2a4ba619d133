#!/usr/bin/env bash
# Starts the example game under Robolectric: ./example.sh <command> [args...]   (commands: README)
set -euo pipefail
cd "$(dirname "$0")"
exec tools/build.sh -q test -Dtest=ExampleGameMain -Dsurefire.failIfNoSpecifiedTests=false -Dexample.args="$*" ${EXAMPLE_LOG:+-Dexample.log=1}
