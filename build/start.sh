#!/usr/bin/env bash
# Starts the program in its host, Robolectric, against the stand-in shop server (stubs/host/), prints
# the texts on the screen it settles on and saves that screen as target/screen.png.
# Usage: build/start.sh [deep link, e.g. torlanix://shop/home]
set -euo pipefail
cd "$(dirname "$0")/.."
mkdir -p target
mvn -B -q test -Dtest=StartProgram -Dlink="${1:-}" -Dsurefire.failIfNoSpecifiedTests=false > target/start.log 2>&1 || { cat target/start.log; exit 1; }
cat target/screen.txt
echo "Saved target/screen.png"
