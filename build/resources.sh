#!/usr/bin/env bash
# Resources step of the Maven build (generate-sources): Debian's aapt links src/main/res with the
# res of every AAR (unpacked from target/aar) against framework-res.apk, writes R for the app package and for each
# library package, and the resources apk that Robolectric loads through
# com/android/tools/test_config.properties. Each AAR's classes.jar (and libs/*.jar) is unpacked into
# target/classes, so javac and the tests find the AndroidX classes.
set -euo pipefail
cd "$(dirname "$0")/.."
top=$PWD
out=target
framework=/usr/share/android-framework-res/framework-res.apk
mkdir -p "$out/classes/com/android/tools" "$out/generated-sources/r"
resdirs=(-S src/main/res)
packages=()
for file in "$out"/aar/*.aar; do
  aar=${file%.aar}/
  unzip -qo "$file" -d "$aar"
  for jar in "$aar"classes.jar "$aar"libs/*.jar; do
    if [ -f "$jar" ]; then unzip -qo "$jar" -d "$out/classes"; fi
  done
  if [ -d "$aar"res ]; then resdirs+=(-S "$aar"res); fi
  packages+=("$(grep -o 'package="[^"]*"' "$aar"AndroidManifest.xml | head -n 1 | cut -d'"' -f2)")
done
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml -I "$framework" "${resdirs[@]}" \
  -J "$out/generated-sources/r" --extra-packages "$(IFS=:; echo "${packages[*]}")" \
  -F "$out/resources.ap_"
cat > "$out/classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$top/$out/resources.ap_
android_merged_manifest=$top/src/main/AndroidManifest.xml
android_custom_package=com.brasario.stepchallenge
PROPS
