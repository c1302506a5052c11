#!/bin/bash
# Compiles the app's and the AARs' resources with aapt: R classes for every package the code imports R from,
# and the resource APK that Robolectric loads. Each AAR's classes.jar is unpacked into target/classes.
set -e
cd "$(dirname "$0")"
T=target
mkdir -p $T/generated-sources/r $T/classes/com/android/tools
args=(-S src/main/res)
pkgs=(com.lorvaria.base com.obraren.wifi_safe com.obraren.vipgift.push com.obraren.sceneadsdk com.obraren.sceneadsdk.baiducore
  com.obraren.debugtools com.obraren.wallpaper com.chad.library com.dalvodex.citylib)
for a in $T/aar/*.aar; do
  d=$T/aar/$(basename $a .aar); [ -d $d ] || { unzip -qo $a -d $d; [ -d $d/res ] && find $d/res -name "*.xml" -exec sed -i -E 's#<id name="([^"]*)"( ?/>|></id>)#<item type="id" name="\1"/>#g; s#<attr format="[^"]*" name="android:#<attr name="android:#g' {} +; }
  [ -f $d/classes.jar ] && (cd $T/classes && unzip -qo ../../$d/classes.jar -x 'META-INF/MANIFEST.MF' >/dev/null 2>&1 || true)
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml | head -1)
  case "$p" in android.support.*) continue;; esac  # classes only: their resources clash with AndroidX
  [ -d $d/res ] && args+=(-S $d/res)
  [ -n "$p" ] && [ -d $d/res ] && pkgs+=($p)
done
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${args[@]}" $([ -d src/main/assets ] && echo -A src/main/assets) \
  -I /usr/share/android-framework-res/framework-res.apk -J $T/generated-sources/r \
  --extra-packages $extra -F $T/resources.ap_
cat > $T/classes/com/android/tools/test_config.properties <<P
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/resources.ap_
android_custom_package=com.lorvaria.cleaner
P
