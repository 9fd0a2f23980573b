#!/bin/bash
# Android steps of the Maven build, run by exec-maven-plugin in generate-sources:
#  1. unpack every AAR that maven-dependency-plugin listed in target/aars-main.txt / aars-test.txt;
#  2. put the AARs' classes on the class path: extract classes.jar (and libs/*.jar) into
#     target/classes (main AARs) or target/test-classes (test-only AARs, e.g. androidx.test:monitor);
#  3. compile src/main/res together with the AARs' res/ with Debian's aapt against the API-29
#     framework-res.apk: R.java for the app and every library package -> target/generated-sources/r,
#     binary resources + src/main/assets -> target/resources.ap_ (read by Robolectric through
#     the test_config.properties this script writes into test-classes);
#  4. assemble the sources to compile in target/src-main: src/main/java and stubs/, less the files and
#     folders that build-exclude.txt lists (paths relative to src/main/java, # starts a comment).
# Needs: apt-get install aapt android-framework-res unzip
set -euo pipefail

cd "${1:-.}"
T=${2:-target}
FRAMEWORK_RES=/usr/share/android-framework-res/framework-res.apk

if ! command -v aapt >/dev/null || ! command -v unzip >/dev/null || [ ! -f "$FRAMEWORK_RES" ]; then
  echo "android-prepare.sh: needs aapt, unzip and $FRAMEWORK_RES: apt-get install aapt android-framework-res unzip" >&2
  exit 1
fi

# Remove the library classes a previous run extracted (a version change must not leave stale classes).
for out in classes test-classes; do
  if [ -f "$T/aar/$out.txt" ] && [ -d "$T/$out" ]; then
    (cd "$T/$out" && xargs -d '\n' rm -f -- < "../aar/$out.txt" && find . -mindepth 1 -type d -empty -delete)
  fi
done
rm -rf "$T/aar" "$T/generated-sources/r"
mkdir -p "$T/aar" "$T/classes" "$T/test-classes" "$T/generated-sources/r"

# Sources to compile: the app's own, then the stand-ins in stubs/, less what build-exclude.txt lists.
rm -rf "$T/src-main"
mkdir -p "$T/src-main"
cp -R src/main/java/. "$T/src-main/"
if [ -d stubs ]; then
  find stubs -path stubs/server -prune -o \( -name '*.kt' -o -name '*.java' \) -print | while read -r f; do
    rel=${f#stubs/}
    mkdir -p "$T/src-main/$(dirname "$rel")"
    cp "$f" "$T/src-main/$rel"
  done
fi
sed -e 's/#.*//' -e 's/[[:space:]]*$//' build-exclude.txt | while read -r path; do
  if [ -n "$path" ]; then rm -rf "$T/src-main/$path"; fi
done

res_args=()
res_dirs=()
packages=()

# unpack AAR OUT(classes|test-classes) USE_RES(yes|no)
unpack() {
  local aar=$1 out=$2 use_res=$3 dir j
  dir=$T/aar/$(basename "$aar" .aar)
  mkdir -p "$dir/classes"
  unzip -q -o "$aar" -d "$dir"
  for j in "$dir"/classes.jar "$dir"/libs/*.jar; do
    if [ -f "$j" ]; then unzip -q -o "$j" -d "$dir/classes"; fi
  done
  rm -f "$dir/classes/META-INF/MANIFEST.MF"
  (cd "$dir/classes" && find . -type f) >> "$T/aar/$out.txt"
  cp -R "$dir/classes/." "$T/$out/"

  [ "$use_res" = yes ] || return 0
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    # AARs are made with aapt2; adapt what aapt (v1) and the API-29 framework can't take:
    #  - res/*-v30 and newer (e.g. values-v31) name framework resources that API 29 lacks: drop them
    find "$dir/res" -mindepth 1 -maxdepth 1 -type d -regextype posix-extended \
      -regex '.*-v(3[0-9]|[4-9][0-9])' -exec rm -rf {} +
    #  - <id name="x"/>                       -> <item type="id" name="x"/>
    #  - <attr format="..." name="android:x"> -> <attr name="android:x">   (framework attr re-declared)
    #  - <dimen name="x">30%</dimen>          -> <item name="x" type="dimen" format="fraction">30%</item>
    find "$dir/res" -path '*/values*' -name '*.xml' -exec sed -E -i \
      -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
      -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' \
      -e 's#<attr name="(android:[^"]*)" format="[^"]*"#<attr name="\1"#g' \
      -e 's#<dimen name="([^"]*)">([-0-9.]+%p?)</dimen>#<item name="\1" type="dimen" format="fraction">\2</item>#g' {} +
    res_args+=(-S "$dir/res")
    res_dirs+=("$dir/res")
  fi
  # Library classes read their own R class (e.g. androidx.appcompat.R): generate one per package with resources.
  if [ -s "$dir/R.txt" ]; then
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
  fi
}

IFS=: read -r -a main_aars < "$T/aars-main.txt" || true
IFS=: read -r -a test_aars < "$T/aars-test.txt" || true
for aar in "${main_aars[@]}"; do [ -n "$aar" ] && unpack "$aar" classes yes; done
for aar in "${test_aars[@]}"; do [ -n "$aar" ] && unpack "$aar" test-classes no; done

# aapt (v1) resolves @id/x only once x is known, but AAR layouts use ids that are declared (@+id/x)
# further down the same file: declare every @+id up front.
mkdir -p "$T/aar/ids/res/values"
{
  echo '<?xml version="1.0" encoding="utf-8"?>'
  echo '<resources>'
  { grep -rhoE '@\+id/[A-Za-z0-9_.]+' src/main/res "${res_dirs[@]}" || true; } | sed 's#@+id/##' | sort -u |
    sed 's#.*#  <item type="id" name="&"/>#'
  echo '</resources>'
} > "$T/aar/ids/res/values/ids.xml"

# The first -S wins a conflict: the app's res, then the libraries in Maven's order.
aapt package -f -m --auto-add-overlay \
  -M src/main/AndroidManifest.xml \
  -I "$FRAMEWORK_RES" \
  -S src/main/res "${res_args[@]}" -S "$T/aar/ids/res" \
  --extra-packages "$(printf '%s\n' "${packages[@]}" | sort -u | paste -sd: -)" \
  -J "$T/generated-sources/r" \
  -F "$T/resources.ap_"

# aapt (v1) refuses asset names that are not ASCII (the app reads gizlilik_politikası.txt), so the
# assets go into the package with the JDK's jar tool (names stored as UTF-8) instead of aapt -A.
if [ -d src/main/assets ]; then
  ap=$(cd "$T" && pwd)/resources.ap_
  (cd src/main && jar --update --no-manifest --file "$ap" assets)
fi

# Robolectric finds the resource package and the manifest through this file on the test class path.
mkdir -p "$T/test-classes/com/android/tools"
{
  echo "android_resource_apk=$(cd "$T" && pwd)/resources.ap_"
  echo "android_merged_manifest=$(pwd)/src/main/AndroidManifest.xml"
} > "$T/test-classes/com/android/tools/test_config.properties"
