#!/usr/bin/env bash
# Run by Maven in generate-sources: puts the AAR libraries' classes on the class path, compiles the
# Android resources with Debian's aapt (R classes and the resource package that Robolectric loads),
# and copies src/main/java, less the files that build/excluded.txt lists, to the tree that is compiled.
set -euo pipefail
root=$(cd "$(dirname "$0")/.." && pwd)
t=$root/target
gen=$t/generated-sources

# 1. AAR classes: each AAR's classes.jar and libs/*.jar into target/classes (test-only AARs into
#    target/test-classes). Kotlin needs META-INF/*.kotlin_module, so only signatures are dropped.
unpack() { # aar dir, destination
  local aar=$1 dest=$2 tmp
  tmp=$(mktemp -d)
  unzip -q -o "$aar" 'classes.jar' 'libs/*.jar' -d "$tmp" 2>/dev/null || true
  for j in "$tmp"/classes.jar "$tmp"/libs/*.jar; do
    [ -f "$j" ] || continue
    unzip -q -o "$j" -d "$dest" -x 'META-INF/*.SF' 'META-INF/*.RSA' 'META-INF/*.DSA' 'module-info.class' \
      'META-INF/versions/*/module-info.class' 2>/dev/null || [ $? -le 11 ]
  done
  rm -rf "$tmp"
}
if [ ! -f "$t/aars.done" ]; then
  mkdir -p "$t/classes" "$t/test-classes" "$t/aar"
  for aar in "$t"/aars/*.aar; do
    name=$(basename "$aar" .aar)
    case "$name" in monitor-*) unpack "$aar" "$t/test-classes" ;; *) unpack "$aar" "$t/classes" ;; esac
    # resources and manifest, for aapt
    mkdir -p "$t/aar/$name"
    unzip -q -o "$aar" 'res/*' 'AndroidManifest.xml' -d "$t/aar/$name" 2>/dev/null || true
  done
  (cd "$t" && find classes test-classes -type f | sort) > "$t/aar-classes.txt"
  touch "$t/aars.done"
fi
# Class files of earlier compiles go, so that a file left out now can't lean on its old output.
(cd "$t" && find classes test-classes -type f | sort | comm -23 - aar-classes.txt | xargs -r rm -f)

# 2. Resources.
bash "$root/build/resources.sh"

# 3. The compiled tree.
rm -rf "$gen/app-src"; mkdir -p "$gen/app-src"
(cd "$root/src/main/java" && find . -type f \( -name '*.kt' -o -name '*.java' \) | sed 's|^\./||' | sort) > "$t/all-sources.txt"
grep -v '^\s*#' "$root/build/excluded.txt" | sed '/^\s*$/d' | sort > "$t/excluded-sorted.txt" || true
comm -23 "$t/all-sources.txt" "$t/excluded-sorted.txt" > "$t/compiled-sources.txt"
(cd "$root/src/main/java" && tar cf - -T "$t/compiled-sources.txt") | (cd "$gen/app-src" && tar xf -)
