#!/usr/bin/env bash
# Puts each AAR's classes on the class path and compiles the app's res/ with the AARs' res/
# (Debian's aapt) into R.java with constant ids and the resource package that Robolectric loads.
set -e
fw=${1:-/usr/share/android-framework-res/framework-res.apk}
t=target gen=target/generated-sources/r
mkdir -p $t/classes $t/test-classes/com/android/tools $gen
res=() packages=()
for aar in $t/aars/*.aar; do
  d=${aar%.aar}
  [ "$aar" -nt "$d" ] && rm -rf "$d" && unzip -qo "$aar" -d "$d"
  out=$t/classes
  case "$(basename "$d")" in monitor|espresso-idling-resource) out=$t/test-libs ;; esac
  [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d $out
  [ -d "$d/res" ] && res+=(-S "$d/res")
  packages+=($(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1))
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  -I "$fw" -J $gen --extra-packages "$(IFS=:; echo "${packages[*]}")" -F $t/resources.ap_
cat > $t/test-classes/com/android/tools/test_config.properties <<END
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$t/resources.ap_
android_custom_package=com.ralvoto.privetia
END
