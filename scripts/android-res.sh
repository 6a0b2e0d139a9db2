#!/usr/bin/env bash
# Prepares Android library (AAR) classes and resources for a Maven + Robolectric build.
# Called by exec-maven-plugin in generate-sources (after dependency:build-classpath wrote
# target/aar-classpath.txt, the ':'-separated list of resolved .aar files in Maven's order).
#  1. unpacks each AAR into target/aar/NNN-name/
#  2. extracts its classes.jar (and libs/*.jar) into target/classes (=> compile + test classpath)
#  3. runs Debian's aapt over app res + all AAR res (app first = highest priority) and writes
#     target/aapt/resources.ap_ + the app's R.java; gen-lib-r.pl then writes an R.java per
#     library package (that library's R.txt symbols, final values) into the same source dir
#  4. writes com/android/tools/test_config.properties for Robolectric (binary resources mode)
# Usage: android-res.sh <basedir> <app-package> [minSdk] [targetSdk]
set -euo pipefail
BASEDIR=$1; APP_PKG=$2; MIN_SDK=${3:-21}; TARGET_SDK=${4:-29}
cd "$BASEDIR"
T=target
FRAMEWORK_RES=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
AAPT=${AAPT:-aapt}
command -v "$AAPT" >/dev/null || { echo "ERROR: aapt not found (apt-get install aapt android-framework-res)" >&2; exit 1; }
[ -f "$FRAMEWORK_RES" ] || { echo "ERROR: $FRAMEWORK_RES missing (apt-get install android-framework-res)" >&2; exit 1; }

unz() { # unz ZIP DESTDIR  (unzip if present, else the JDK's jar tool)
  local zip dest=$2; zip=$(cd "$(dirname "$1")" && pwd)/$(basename "$1")
  mkdir -p "$dest"
  if command -v unzip >/dev/null; then unzip -q -o "$zip" -d "$dest" || [ $? -eq 1 ]  # 1: warnings only (an empty jar)
  else (cd "$dest" && jar xf "$zip"); fi
}

GEN=$T/generated-sources/aapt
TRES=$T/generated-test-resources/robolectric
rm -rf "$T/aar" "$T/aapt" "$GEN" "$TRES"
mkdir -p "$T/aar" "$T/aapt/assets" "$GEN" "$TRES/com/android/tools" "$T/classes"

res_args=(); pkgs=(); n=0
if [ -d src/main/res ]; then res_args+=(-S src/main/res); fi
if [ -d src/main/assets ]; then cp -R src/main/assets/. "$T/aapt/assets/"; fi
IFS=':' read -r -a aars < <(tr -d '\n' < "$T/aar-classpath.txt"; echo)
for aar in "${aars[@]}"; do
  [ -n "$aar" ] || continue
  n=$((n+1)); d=$T/aar/$(printf %03d $n)-$(basename "$aar" .aar)
  unz "$aar" "$d"
  if [ -f "$d/classes.jar" ]; then unz "$d/classes.jar" "$T/classes"; fi
  for j in "$d"/libs/*.jar; do if [ -f "$j" ]; then unz "$j" "$T/classes"; fi; done
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    res_args+=(-S "$d/res")
    # AARs are built for aapt2; rewrite the two aapt2-only forms seen in their values*.xml:
    #  <id name="x"/>                                -> <item type="id" name="x"/>
    #  <attr format="f" name="android:x"/> (styleable) -> <attr name="android:x"/>
    find "$d/res" -path '*/values*' -name '*.xml' -exec perl -pi -e '
      s{<id(\s+name="[^"]*")\s*/>}{<item type="id"$1/>}g;
      s{<id(\s+name="[^"]*")\s*>\s*</id>}{<item type="id"$1/>}g;
      s{<attr\s+format="[^"]*"\s+(name="android:[^"]*")}{<attr $1}g;
      s{<attr\s+(name="android:[^"]*")\s+format="[^"]*"}{<attr $1}g;' {} +
    # aapt1 compiles each XML in one pass: a forward "@id/x" (declared later by "@+id/x") fails
    find "$d/res" -name '*.xml' ! -path '*/values*' -exec perl -pi -e 's{"\@id/}{"\@+id/}g' {} +
  fi
  if [ -d "$d/assets" ]; then cp -R -n "$d/assets/." "$T/aapt/assets/"; fi
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n1)
  # a library needs an R class if it has symbols (R.txt non-empty)
  if [ -n "$pkg" ] && [ -s "$d/R.txt" ] && [ "$pkg" != "$APP_PKG" ]; then pkgs+=("$pkg=$d/R.txt"); fi
done

# Manifest: Robolectric reads targetSdkVersion from the text manifest; add <uses-sdk> if missing.
if grep -q '<uses-sdk' src/main/AndroidManifest.xml; then cp src/main/AndroidManifest.xml "$T/aapt/AndroidManifest.xml"
else perl -0pe 's#(<manifest\b[^>]*>)#$1\n    <uses-sdk android:minSdkVersion="'"$MIN_SDK"'" android:targetSdkVersion="'"$TARGET_SDK"'"/>#' \
       src/main/AndroidManifest.xml > "$T/aapt/AndroidManifest.xml"; fi

set -x
"$AAPT" package -f -m --auto-add-overlay --no-version-vectors \
  -M "$T/aapt/AndroidManifest.xml" "${res_args[@]}" -A "$T/aapt/assets" \
  -I "$FRAMEWORK_RES" -J "$GEN" --output-text-symbols "$T/aapt" \
  -F "$T/aapt/resources.ap_"
{ set +x; } 2>/dev/null
# aapt writes Manifest.java for the declared permission; the app keeps its own copy in src/main/java
rm -f "$GEN/${APP_PKG//.//}/Manifest.java"
# R classes for library packages: only each library's own symbols (from its R.txt), final values
perl "$(dirname "$0")/gen-lib-r.pl" "$T/aapt/R.txt" "$GEN" "${pkgs[@]}"

cat > "$TRES/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$PWD/$T/aapt/AndroidManifest.xml
android_resource_apk=$PWD/$T/aapt/resources.ap_
android_custom_package=$APP_PKG
PROPS
echo "android-res.sh: $n AARs, $(( ${#res_args[@]} / 2 )) res dirs, R classes for $APP_PKG and ${#pkgs[@]} library packages"
