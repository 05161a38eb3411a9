#!/usr/bin/env bash
# Android libraries (AARs) and resources for a Maven build, without Gradle.
# Run by exec-maven-plugin in generate-sources, after maven-dependency-plugin copied the AARs
# to TARGET/aars/main (compile/runtime scope) and TARGET/aars/test (test scope).
# Usage: android-res.sh TARGET AAPT_INCLUDE MANIFEST RES_DIR EXTRA_PACKAGES(a:b:c) [SRC_DIR] [R_PACKAGE]
#  (R_PACKAGE: the Java package of the app's R when it differs from the manifest's package, the
#  application id; the assets folder beside MANIFEST, if any, is packaged too)
#  1. unzips every AAR; its classes.jar (+ libs/*.jar) go into TARGET/classes, or TARGET/test-classes
#  2. rewrites the aapt2-only syntax in the AAR resources that Debian's aapt (v1) rejects
#  3. aapt: TARGET/app.ap_ (resources package Robolectric loads) + R.java of the app package
#  4. R.java for every AAR package and EXTRA_PACKAGES (but those SRC_DIR has an R.java of): stubs whose nested classes extend the app's
#  5. TARGET/test-classes/com/android/tools/test_config.properties for Robolectric
set -euo pipefail
T=$1; AAPT_INCLUDE=$2; MANIFEST=$3; RES=$4; EXTRA=$5; SRC=${6:-}; R_PACKAGE=${7:-}
ASSETS="$(dirname "$MANIFEST")/assets"
R_DIR="$T/generated-sources/r"
package_of() { awk -F'package="' 'NF > 1 { split($2, p, "\""); print p[1]; exit }' "$1"; }
rm -rf "$T/aar" "$R_DIR"

# 1. unzip
for scope in main test; do
  if [ "$scope" = main ]; then classes="$T/classes"; else classes="$T/test-classes"; fi
  mkdir -p "$classes"
  for aar in "$T/aars/$scope"/*.aar; do
    [ -e "$aar" ] || continue
    dir="$T/aar/$scope/$(basename "$aar" .aar)"
    mkdir -p "$dir" && unzip -q -o "$aar" -d "$dir"
    for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
      if [ -f "$jar" ]; then unzip -q -o "$jar" -d "$classes"; fi
    done
  done
done

# 2. aapt (v1) rejects <id name=../>, a format on a framework attr inside a declare-styleable,
#    a fraction in <dimen>, and <macro> (material >= 1.9; all its macros are ?attr/.. values)
find "$T/aar" -path '*/res/values*' -name '*.xml' -exec sed -i -E \
  -e 's/<id name=/<item type="id" name=/g' \
  -e 's/<attr format="[^"]*" name="android:/<attr name="android:/g' \
  -e 's|<dimen name="([^"]*)">([-0-9.]+%p?)</dimen>|<item name="\1" type="dimen">\2</item>|g' {} +
grep -rhoE '<macro name="[^"]+">[^<]*</macro>' "$T"/aar/main/*/res/values* \
  | sed -E 's%<macro name="([^"]+)">([^<]*)</macro>%s#@macro/\1([^A-Za-z0-9_]|$)#\2\\1#g%' \
  > "$T/aar/macros.sed" || true
if [ -s "$T/aar/macros.sed" ]; then
  grep -rlE '@macro/|<macro ' "$T"/aar/main/*/res | xargs -r sed -i -E -f "$T/aar/macros.sed" -e '/<macro /d'
fi
#    ... and a reference to an id that a layout declares (@+id) only further down: declare all ids
mkdir -p "$T/aar/ids/res/values"
{ echo '<resources>'
  { grep -rhoE '@\+id/[A-Za-z0-9_.]+' "$RES" "$T"/aar/main/*/res || true; } | sed 's|@+id/||' | sort -u \
    | sed 's|.*|  <item type="id" name="&"/>|'
  echo '</resources>'; } > "$T/aar/ids/res/values/ids.xml"

# 3. aapt: the app's res first (it wins), then the libraries' as overlays
app_package=${R_PACKAGE:-$(package_of "$MANIFEST")}
res_args=(-S "$RES" -S "$T/aar/ids/res"); packages="$EXTRA"
if [ -d "$ASSETS" ]; then res_args+=(-A "$ASSETS"); fi
for dir in "$T"/aar/main/*/; do
  if [ -d "$dir/res" ]; then res_args+=(-S "$dir/res"); fi
  packages="$packages:$(package_of "$dir/AndroidManifest.xml")"
done
mkdir -p "$R_DIR"
aapt package -f -m --auto-add-overlay -M "$MANIFEST" --custom-package "$app_package" "${res_args[@]}" -I "$AAPT_INCLUDE" \
  -J "$R_DIR" -F "$T/app.ap_"

# 4. one real R (aapt's --extra-packages would write a full copy per package: slow to write and compile)
app_r="$R_DIR/${app_package//.//}/R.java"
sed -i -E 's/^    public static final class ([a-z_]+) \{/    public static class \1 {/' "$app_r"
types=$(sed -n -E 's/^    public static class ([a-z_]+) \{.*/\1/p' "$app_r")
for pkg in $(echo "$packages" | tr ':' '\n' | sort -u); do
  if [ -z "$pkg" ] || [ "$pkg" = "$app_package" ]; then continue; fi
  if [ -n "$SRC" ] && [ -f "$SRC/${pkg//.//}/R.java" ]; then continue; fi
  mkdir -p "$R_DIR/${pkg//.//}"
  { echo "package $pkg;"; echo; echo "public final class R {"
    for t in $types; do echo "    public static class $t extends $app_package.R.$t {}"; done
    echo "}"; } > "$R_DIR/${pkg//.//}/R.java"
done

# 5. Robolectric (binary resources mode) reads the manifest and the resources package from here
mkdir -p "$T/test-classes/com/android/tools"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$MANIFEST
android_resource_apk=$T/app.ap_
android_custom_package=$app_package
PROPS
if [ -d "$ASSETS" ]; then echo "android_merged_assets=$ASSETS" >> "$T/test-classes/com/android/tools/test_config.properties"; fi
