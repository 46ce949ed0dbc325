#!/usr/bin/env bash
# Compiles the Android resources with Debian's aapt (1): src/main/res plus the res of every AAR
# unpacked in target/aar/<name>/. Writes the R classes of the app package, of every package whose
# code uses an R of its own (build/r-packages.txt) and of every AAR's manifest package to
# target/generated-sources/r, the binary resource package to target/resources.ap_, and the
# test_config.properties through which Robolectric finds them.
# The AAR resources need API 31+ framework resources (android:lStar, @android:color/system_*) that
# the API 29 framework-res.apk lacks; build/android-35.xml declares them at their API 35 ids and is
# compiled into a stub "android" package given to aapt as a second -I.
set -euo pipefail
root=$(cd "$(dirname "$0")/.." && pwd)
t=$root/target
w=$t/aapt
fw=/usr/share/android-framework-res/framework-res.apk
rm -rf "$w" "$t/generated-sources/r"
mkdir -p "$w/stub/res/values" "$w/aar-res" "$t/generated-sources/r"

# 1. Stub "android" package with the missing framework resources.
cp "$root/build/android-35.xml" "$w/stub/res/values/values.xml"
printf '<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="android"/>\n' \
  > "$w/stub/AndroidManifest.xml"
aapt package -f -x -M "$w/stub/AndroidManifest.xml" -S "$w/stub/res" -F "$w/android-35.apk"

# 2. AAR resources: copies, fixed up for aapt 1 (see the Python below).
res_args=()
pkgs=() # R packages
for d in "$t"/aar/*/; do
  name=$(basename "$d")
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" 2>/dev/null | head -1 || true)
  [ -n "$p" ] && pkgs+=("$p")
  [ -d "$d/res" ] || continue
  cp -r "$d/res" "$w/aar-res/$name"
  res_args+=(-S "$w/aar-res/$name")
done
python3 - "$w/aar-res" "$w/ids" <<'PY'
# Forms that aapt2 takes and aapt 1 refuses, in the copies of the AAR values files:
# <id name="x"/> becomes <item type="id" name="x"/>; a format on an android: attr inside a
# declare-styleable is dropped; <dimen>30%</dimen> becomes <item type="dimen">30%</item>; an attr with enum/flag values that an earlier AAR already defines
# (exoplayer-ui and media3-ui define the same ones) is dropped; <macro name="m">v</macro> is
# dropped and each @macro/m replaced by v. aapt 1 also wants an @id/x that a layout uses before
# its @+id/x to be declared, so every @id/x gets an <item type="id"> in $w/ids.
import glob, os, re, sys
seen, macros = set(), {}
block = re.compile(r'<attr\b[^>]*\bname="([\w.]+)"[^>]*(?<!/)>.*?</attr>', re.S)
for f in sorted(glob.glob(os.path.join(sys.argv[1], '*', 'values*', '*.xml'))):
    s = o = open(f, encoding='utf-8').read()
    s = re.sub(r'<id ([^>]*)/>', r'<item type="id" \1/>', s)
    s = re.sub(r'<attr format="[^"]*" name="(android:\w+)"', r'<attr name="\1"', s)
    s = re.sub(r'<dimen name="(\w+)">([\d.]+%)</dimen>', r'<item type="dimen" name="\1">\2</item>', s)
    def dedup(m):
        if m.group(1) in seen:
            return ''
        seen.add(m.group(1))
        return m.group(0)
    s = block.sub(dedup, s)
    for m in re.finditer(r'<macro name="(\w+)">([^<]*)</macro>', s):
        macros[m.group(1)] = m.group(2).strip()
    s = re.sub(r'\s*<macro name="\w+">[^<]*</macro>', '', s)
    if s != o:
        open(f, 'w', encoding='utf-8').write(s)
ids = set()
for f in glob.glob(os.path.join(sys.argv[1], '*', '*', '*.xml')):
    s = open(f, encoding='utf-8').read()
    ids.update(re.findall(r'(?<![\w:])@id/(\w+)', s))
    if '@macro/' in s:
        open(f, 'w', encoding='utf-8').write(
            re.sub(r'@macro/(\w+)', lambda m: macros[m.group(1)], s))
os.makedirs(sys.argv[2] + '/values')
with open(sys.argv[2] + '/values/ids.xml', 'w') as out:
    out.write('<resources>\n%s</resources>\n' % ''.join(
        '  <item type="id" name="%s"/>\n' % i for i in sorted(ids)))
PY
res_args+=(-S "$w/ids")

# 3. Compile: R.java of the app package and the resource package. (aapt's --extra-packages would
#    write a full copy of this 3 MB R.java per package, 700 MB and a minute for ~230 packages.)
aapt package -f -m --auto-add-overlay -M "$root/src/main/AndroidManifest.xml" -S "$root/src/main/res" \
  -A "$root/src/main/assets" "${res_args[@]}" -I "$fw" -I "$w/android-35.apk" -J "$t/generated-sources/r" --non-constant-id \
  -F "$t/resources.ap_" > "$w/aapt.log" 2>&1 || { grep -v 'nothing matches overlay\|ResourceType W\|Package not found' "$w/aapt.log"; exit 1; }
# aapt 1 keeps type 0x01 for attr, but the code holds anim ids 0x7f01xxxx: public.xml pins them at
# type 0x04 and build/swap-anim-attr.py swaps types 0x01 and 0x04 in the .ap_ and R.java.
python3 "$root/build/swap-anim-attr.py" "$t/resources.ap_" "$t/generated-sources/r/com/torlanix/R.java"

# 4. The R of every other package (build/r-packages.txt: packages of the app code that use an R of
#    their own; and each AAR's manifest package) is a small class whose nested classes extend those
#    of com.torlanix.R, so R.string.x etc. reach the same fields (in Java, Kotlin and the AARs'
#    bytecode alike). For that, com.torlanix.R's nested classes are made non-final.
app_r=$t/generated-sources/r/com/torlanix/R.java
sed -i 's/^    public static final class /    public static class /' "$app_r"
types=$(sed -n 's/^    public static class \([a-z]*\) {$/\1/p' "$app_r")
while read -r p; do
  case "$p" in ''|'#'*) ;; *) pkgs+=("$p") ;; esac
done < "$root/build/r-packages.txt"
for p in $(printf '%s\n' "${pkgs[@]}" | grep -vx 'com.torlanix' | sort -u); do
  d=$t/generated-sources/r/${p//.//}
  mkdir -p "$d"
  {
    printf '/* Generated by build/resources.sh. */\npackage %s;\n\npublic final class R {\n' "$p"
    for ty in $types; do printf '    public static final class %s extends com.torlanix.R.%s {}\n' "$ty" "$ty"; done
    printf '}\n'
  } > "$d/R.java"
done

# 5. Robolectric's view of the resources.
cfg=$t/generated-test-resources/robolectric/com/android/tools
mkdir -p "$cfg"
cat > "$cfg/test_config.properties" <<EOC
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_resource_apk=$t/resources.ap_
android_custom_package=com.torlanix
EOC
