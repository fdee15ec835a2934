#!/bin/bash
# Run by Maven at generate-sources: unpacks the AARs that copy-dependencies left in target/aars,
# puts their classes into target/classes, and links the app's and the libraries' resources with
# aapt into the R classes and target/resources.ap_, which Robolectric loads.
set -e
cd "$(dirname "$0")/target"
for aar in aars/*.aar; do
  dir=${aar%.aar}
  rm -rf "$dir" && unzip -q -o "$aar" -d "$dir"
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    if [ -f "$jar" ]; then unzip -q -o "$jar" -d classes; fi
  done
done
packages=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' aars/*/AndroidManifest.xml | paste -sd:)
resources=()
for res in aars/*/res; do resources+=(-S "$res"); done
mkdir -p generated-sources/r test-classes/com/android/tools
aapt package -f -m --auto-add-overlay --no-crunch -M ../src/main/AndroidManifest.xml \
  -I /usr/share/android-framework-res/framework-res.apk -S ../src/main/res "${resources[@]}" \
  --extra-packages "$packages" -J generated-sources/r -F resources.ap_
printf 'android_resource_apk=%s\nandroid_merged_manifest=%s\nandroid_custom_package=com.teldalio.player.tube.view\n' \
  "$PWD/resources.ap_" "$(cd .. && pwd)/src/main/AndroidManifest.xml" > test-classes/com/android/tools/test_config.properties
