#!/usr/bin/env bash
# Android build steps Maven has no plugin for: unpack the AARs onto the class paths, run aapt
# (R classes + target/resources.ap_), and write Robolectric's test_config.properties.
set -euo pipefail
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
mkdir -p $T/classes $T/test-classes/com/android/tools $T/generated-sources/r
res_args=()
packages=()
unpack() { # $1 aar dir, $2 class output
  for f in "$1"/*.aar; do
    [ -e "$f" ] || continue
    [ "$2" != "$T/classes" ] && [ -e "$T/aars/$(basename "$f")" ] && continue
    d=$T/aar/$(basename "$f" .aar)
    if [ ! -d "$d" ]; then mkdir -p "$d"; unzip -qo "$f" -d "$d"; fi
    if [ -f "$d/classes.jar" ]; then unzip -qo "$d/classes.jar" -d "$2" -x 'META-INF/*' || [ $? -eq 11 ]; fi
    if [ "$2" = "$T/classes" ]; then
      [ -d "$d/res" ] && res_args+=(-S "$d/res")
      p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
      [ -n "$p" ] && packages+=("$p")
    fi
  done
}
unpack $T/aars $T/classes
unpack $T/test-aars $T/test-classes
extra=$(IFS=:; echo "${packages[*]}:android.support.v4:com.easefun.polyvsdk.gif")
mkdir -p src/main/assets
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res -S stubs/res \
  "${res_args[@]}" -I $FRAMEWORK -A src/main/assets -J $T/generated-sources/r -F $T/resources.ap_ \
  --extra-packages "$extra"
cat > $T/test-classes/com/android/tools/test_config.properties <<PROPS
android_resource_apk=$(pwd)/$T/resources.ap_
android_merged_manifest=$(pwd)/src/main/AndroidManifest.xml
PROPS
