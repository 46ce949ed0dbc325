#!/usr/bin/env bash
# Prints how many of the first commit's source files the build compiles and how many build/excluded.txt leaves out.
set -euo pipefail
root=$(cd "$(dirname "$0")/.." && pwd)
cd "$root"
first=$(git rev-list --max-parents=0 HEAD | tail -n 1)
# A first-commit source moved since is counted under its path now.
git diff -M --name-status --diff-filter=R "$first" HEAD -- src/main/java | sed 's|src/main/java/||g' | cut -f2,3 > target/moved-sources.txt
git ls-tree -r --name-only "$first" -- src/main/java | grep -E '\.(kt|java)$' | sed 's|^src/main/java/||' \
  | awk -F'\t' 'NR == FNR { moved[$1] = $2; next } { print ($1 in moved) ? moved[$1] : $1 }' target/moved-sources.txt - \
  | sort > target/first-sources.txt
total=$(wc -l < target/first-sources.txt)
compiled=$(comm -12 target/first-sources.txt target/compiled-sources.txt | wc -l)
out=$(comm -12 target/first-sources.txt target/excluded-sorted.txt | wc -l)
echo "Sources of the first commit: $total; compiled: $compiled; left out by build/excluded.txt: $out"
