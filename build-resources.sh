#!/usr/bin/env bash
# Run by Maven in generate-sources: unpacks the classes of every AAR that target/aars.txt lists
# into target/classes, compiles their res/ with the app's by Debian's aapt2 into
# target/resources.ap_ (with src/main/assets), writes R.java for the app and each library package,
# and points Robolectric at the apk and manifest through com/android/tools/test_config.properties.
set -euo pipefail
cd "$(dirname "$0")"
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
rm -rf "$T/aars" "$T/compiled-res" "$T/generated-sources/r"
mkdir -p "$T/aars" "$T/compiled-res" "$T/generated-sources/r" "$T/classes" "$T/test-classes/com/android/tools"

overlays=()
packages=()
for aar in $(tr ':' '\n' < "$T/aars.txt" | grep '\.aar$'); do
    name=$(basename "$aar" .aar)
    dir="$T/aars/$name"
    unzip -q -o "$aar" -d "$dir"
    if [ -f "$dir/classes.jar" ]; then
        unzip -qq -o "$dir/classes.jar" -d "$T/classes"
    fi
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
        aapt2 compile --dir "$dir/res" -o "$T/compiled-res/$name.zip"
        overlays+=(-R "$T/compiled-res/$name.zip")
        packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
    fi
done

aapt2 compile --dir src/main/res -o "$T/compiled-res/app.zip"
extra=$(IFS=:; echo "${packages[*]}")
aapt2 link -o "$T/resources.ap_" -I "$FRAMEWORK" --manifest src/main/AndroidManifest.xml \
    --auto-add-overlay "${overlays[@]}" -R "$T/compiled-res/app.zip" -A src/main/assets -0 mp3 \
    --java "$T/generated-sources/r" --extra-packages "$extra"

cat > "$T/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/resources.ap_
android_custom_package=com.pegkzu.iahauo.shkno
EOF
