#!/usr/bin/env bash
# Called by exec-maven-plugin in generate-sources, after maven-dependency-plugin copied every AAR
# into target/aar/<scope>/. Does what AGP would do, with Debian's aapt (v1, Android 10):
#  1. unzips each AAR into target/aar-x/<name>/ and patches two aapt2-only constructs in its values;
#  2. extracts classes.jar (+ libs/*.jar) into target/classes (test-scope AARs: target/test-classes);
#  3. runs aapt over src/main/res + every AAR's res, writing R.java for the app and each library
#     package, and target/resources.ap_ for Robolectric; compiles the R classes into target/classes;
#  4. writes com/android/tools/test_config.properties for Robolectric.
# usage: android-res.sh <basedir> <build dir> <framework-res.apk>
set -euo pipefail
BASE=$1
T=$2
FW=${3:-/usr/share/android-framework-res/framework-res.apk}
command -v aapt >/dev/null || { echo "aapt missing: apt-get install aapt android-framework-res" >&2; exit 1; }
[ -f "$FW" ] || { echo "$FW missing: apt-get install android-framework-res" >&2; exit 1; }

X=$T/aar-x
GEN=$T/generated-sources/r
mkdir -p "$X" "$GEN" "$T/classes" "$T/test-classes/com/android/tools" "$T/aar-ids/values"

unz() {  # unz <zip> <dir>: unzip is quicker than a JVM per archive; jar is the fallback
  if command -v unzip >/dev/null; then unzip -q -o "$1" -d "$2"; else (cd "$2" && jar xf "$1"); fi
}

ressdirs=()
pkgs=()
for aar in "$T"/aar/*/*.aar; do
  scope=$(basename "$(dirname "$aar")")
  name=$(basename "$aar" .aar)
  d=$X/$name
  if [ ! -f "$d/.done" ] || [ "$aar" -nt "$d/.done" ]; then
    rm -rf "$d"; mkdir -p "$d"
    unz "$aar" "$d"
    # aapt v1 knows <item type="id" name=".."/>, not the <id name=".."/> shorthand, and rejects a
    # format on an android: attr inside a declare-styleable (constraintlayout 2.1.x does that).
    if [ -d "$d/res" ]; then
      find "$d/res" -path '*/values*' -name '*.xml' -print0 | xargs -0 -r sed -i -E \
        -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
        -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g'
    fi
    out=$T/classes; [ "$scope" = test ] && out=$T/test-classes
    for j in "$d/classes.jar" "$d"/libs/*.jar; do
      if [ -f "$j" ]; then unz "$j" "$out"; rm -f "$out/META-INF/MANIFEST.MF"; fi
    done
    touch "$d/.done"
  fi
  [ "$scope" = test ] && continue
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then ressdirs+=(-S "$d/res"); fi
  if [ -s "$d/R.txt" ]; then
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  fi
done

# aapt v1 fails on a forward @id/x (x made by a later @+id/x) and on a public.xml id that only a
# layout creates: declare every id named in any layout as a value resource.
{
  echo '<?xml version="1.0" encoding="utf-8"?>'
  echo '<resources>'
  grep -rhoE '@\+?id/[A-Za-z0-9_.]+' "$BASE/src/main/res" "$X"/*/res --include='*.xml' 2>/dev/null \
    | sed -E 's#@\+?id/##' | sort -u | sed -E 's#.*#  <item type="id" name="&"/>#'
  echo '</resources>'
} > "$T/aar-ids/values/ids.xml"

assets=()
[ -d "$BASE/src/main/assets" ] && assets=(-A "$BASE/src/main/assets")
# R classes of stand-in SDKs (stubs/) that the code names: their ids are the app's own resources.
EXTRA_PKGS="com.qq.e:com.huawei.hms.pay:com.huawei.updatesdk:com.xiaomi.gamecenter.sdk.oauth"
extra=$(IFS=:; echo "${pkgs[*]}"):$EXTRA_PKGS

rm -rf "$GEN"; mkdir -p "$GEN"
# First -S wins on a clash; --auto-add-overlay lets later dirs add new resources.
aapt package -f -m --auto-add-overlay \
  -M "$BASE/src/main/AndroidManifest.xml" \
  -S "$BASE/src/main/res" "${ressdirs[@]}" -S "$T/aar-ids" \
  "${assets[@]}" \
  -I "$FW" \
  --extra-packages "$extra" \
  -J "$GEN" --output-text-symbols "$T" \
  -F "$T/resources.ap_"

javac -nowarn -encoding UTF-8 -d "$T/classes" $(find "$GEN" -name R.java)

cat > "$T/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$BASE/src/main/AndroidManifest.xml
android_resource_apk=$T/resources.ap_
android_custom_package=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$BASE/src/main/AndroidManifest.xml" | head -1)
EOF
echo "android-res: ${#pkgs[@]} library R packages, $(($(echo "${ressdirs[@]}" | wc -w)/2)) res dirs -> $T/resources.ap_"
