#!/usr/bin/env bash
# Run by the Maven build (generate-sources): unpacks the aar libraries, puts their classes into
# target/classes, makes Debian's aapt accept their resources, and runs aapt over the app's and the
# libraries' res/ to make R (target/generated-sources/r) and the resource package that Robolectric
# loads (target/vkadvanced.ap_, named in com/android/tools/test_config.properties).
set -euo pipefail
base=$(cd "${1:-.}" && pwd)
target=$base/target
gen=$target/generated-sources/r
mkdir -p "$target/classes" "$target/aars" "$gen" "$target/test-classes/com/android/tools"
res=(-S "$base/src/main/res")
pkgs=com.jalvilio.common:com.jalvilio.VKAdvanced
for a in "$target"/aar-files/*.aar; do
  d=$target/aars/$(basename "$a" .aar)/
  if [ ! -d "$d" ]; then unzip -qo "$a" -d "$d"; fi
  for j in "$d"classes.jar "$d"libs/*.jar; do
    if [ -f "$j" ]; then unzip -qo "$j" -d "$target/classes"; fi
  done
  if [ ! -d "$d"res ] || [ -z "$(ls -A "$d"res)" ]; then continue; fi
  # Debian's aapt is older than these libraries: three spellings it can't read are rewritten.
  find "$d"res -path '*/values*/*.xml' -exec perl -0pi -e \
    's/<id name="([^"]*)"\s*\/>/<item type="id" name="$1"\/>/g; s/(<attr\b[^>]*name="android:[^"]*"[^>]*?)\s+format="[^"]*"/$1/g; s/(<attr\b[^>]*?)\s+format="[^"]*"([^>]*name="android:)/$1$2/g' {} +
  find "$d"res -path '*/layout*/*.xml' -exec sed -i 's/"@id\//"@+id\//g' {} +
  res+=(-S "${d}res")
  pkgs=$pkgs:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d"AndroidManifest.xml | head -1)
done
assets=()
if [ -d "$base/src/main/assets" ]; then assets=(-A "$base/src/main/assets"); fi
aapt package -f -m -J "$gen" -M "$base/src/main/AndroidManifest.xml" "${res[@]}" "${assets[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk --auto-add-overlay \
  --extra-packages "$pkgs" -F "$target/vkadvanced.ap_"
{
  echo "android_merged_manifest=$base/src/main/AndroidManifest.xml"
  echo "android_resource_apk=$target/vkadvanced.ap_"
  echo "android_custom_package=com.jalvilio.vkadvanced"
  if [ -d "$base/src/main/assets" ]; then echo "android_merged_assets=$base/src/main/assets"; fi
} > "$target/test-classes/com/android/tools/test_config.properties"
