#!/usr/bin/env bash
# Unpacks the AARs that maven-dependency-plugin copied into target/aars, puts their classes into
# target/classes, links every res folder with Debian's aapt into R classes and a resource apk, and
# writes Robolectric's test_config.properties. Called by the pom in generate-sources.
set -euo pipefail
target=${1:-target}
here=$(pwd)
aars=$target/aar
mkdir -p "$aars" "$target/classes" "$target/generated-sources/r" "$target/test-classes/com/android/tools"
res_args=(-S "$here/src/main/res")
packages=(com.caldenex.uilibrary module.photopicker com.step.app com.igexin.push com.netease.nis.captcha)
for aar in "$target"/aars/*.aar; do
  [ -e "$aar" ] || continue
  name=$(basename "$aar" .aar)
  dir=$aars/$name
  if [ ! -f "$dir/.unpacked" ] || [ "$aar" -nt "$dir/.unpacked" ]; then
    rm -rf "$dir"; mkdir -p "$dir"
    unzip -qo "$aar" -d "$dir"
    touch "$dir/.unpacked"
  fi
  for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
    # exit code 11: the jar holds nothing but META-INF
    if [ -f "$jar" ]; then unzip -qo "$jar" -d "$target/classes" -x 'META-INF/*' || [ $? -eq 11 ]; fi
  done
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then res_args+=(-S "$dir/res"); fi
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
  [ -n "$pkg" ] && packages+=("$pkg")
done
extra=$(IFS=:; echo "${packages[*]}")
# the app's asset files (read through AssetManager) go into the resource apk too
asset_args=()
if [ -d "$here/src/main/assets" ]; then asset_args=(-A "$here/src/main/assets"); fi
aapt package -f -m --auto-add-overlay \
  -M "$here/src/main/AndroidManifest.xml" "${res_args[@]}" "${asset_args[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk \
  -J "$target/generated-sources/r" -F "$target/resources.ap_" \
  --extra-packages "$extra"
# BuildConfig beside R, as the Android build makes it: this build is the release type the app runs
# as (app.network.RequestManager reads BUILD_TYPE by reflection)
app_pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$here/src/main/AndroidManifest.xml" | head -n 1)
mkdir -p "$target/generated-sources/r/${app_pkg//.//}"
cat > "$target/generated-sources/r/${app_pkg//.//}/BuildConfig.java" <<JAVA
/** Automatically generated file by build/android-res.sh. DO NOT MODIFY. */
package $app_pkg;

public final class BuildConfig {
  public static final String BUILD_TYPE = "release";
}
JAVA
cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$here/src/main/AndroidManifest.xml
android_resource_apk=$(cd "$target" && pwd)/resources.ap_
android_custom_package=com.caldenex.askxywy
PROPS
