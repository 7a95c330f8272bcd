#!/bin/bash
# Unpacks the AAR dependencies that maven-dependency-plugin copied to target/aar, puts their classes on
# the class path (target/classes), and runs Debian's aapt over the app's and the AARs' resources:
# R.java for the app and every library package, plus a resource APK for Robolectric.
set -e
cd target
rm -rf aar-x; mkdir -p aar-x classes/com/android/tools generated-sources/r
res=; pkgs=
for a in aar/*.aar; do
  n=$(basename "$a" .aar); unzip -qo "$a" -d "aar-x/$n"
  # exit 11: the jar holds no META-INF to leave out (support-v4 is an empty umbrella)
  if [ -f "aar-x/$n/classes.jar" ]; then unzip -qo "aar-x/$n/classes.jar" -d classes -x 'META-INF/*' || [ $? = 11 ]; fi
  if [ -d "aar-x/$n/res" ] && [ -n "$(ls "aar-x/$n/res")" ]; then
    res="$res -S aar-x/$n/res"
    pkgs="$pkgs:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "aar-x/$n/AndroidManifest.xml")"
  fi
done
assets=; [ -d ../src/main/assets ] && assets="-A ../src/main/assets"
aapt package -f -m --auto-add-overlay -M ../src/main/AndroidManifest.xml -S ../src/main/res $res $assets \
  -I /usr/share/android-framework-res/framework-res.apk -J generated-sources/r \
  --extra-packages "${pkgs#:}" -F resources.ap_
# Robolectric reads this from the class path to find the resource APK and the manifest.
printf 'android_resource_apk=%s\nandroid_merged_manifest=%s\nandroid_custom_package=com.zalvilix.aizhaopin\n' \
  "$PWD/resources.ap_" "$(cd .. && pwd)/src/main/AndroidManifest.xml" > classes/com/android/tools/test_config.properties
