#!/bin/bash
# Compiles src/main/res with Debian's aapt beside the resources of the AARs, puts the AARs'
# classes into target/classes, and writes Robolectric's test_config.properties.
set -e
T="$1"
B="$(cd "$(dirname "$0")/.." && pwd)"
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
mkdir -p "$T/aar" "$T/classes" "$T/generated-sources/r" "$T/assets" "$T/test-classes/com/android/tools"
RES=(-S "$B/src/main/res")
PACKAGES=()
for file in "$T"/aars/*.aar; do
    aar="$T/aar/$(basename "$file" .aar)"
    [ -d "$aar" ] || unzip -q "$file" -d "$aar"

    [ -f "$aar/classes.jar" ] && unzip -o -q "$aar/classes.jar" -d "$T/classes"
    [ -f "$aar/AndroidManifest.xml" ] || continue
    if [ -d "$aar/res" ]; then
        # Debian's aapt rejects <id name="x"/> in values files.
        find "$aar/res" -path '*/values*' -name '*.xml' -exec sed -i 's/<id name=/<item type="id" name=/g' {} +
        RES+=(-S "$aar/res")
        PACKAGES+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$aar/AndroidManifest.xml" | head -1)")
    fi
done
aapt package -f -m -M "$B/src/main/AndroidManifest.xml" "${RES[@]}" --auto-add-overlay \
    -I "$FRAMEWORK" -F "$T/assistant.ap_" -J "$T/generated-sources/r" \
    --extra-packages "$(IFS=:; echo "${PACKAGES[*]}")"
# The first commit's R classes keep their ids: public.xml pins them, so aapt's copy is dropped.
rm -f "$T/generated-sources/r/com/telnofen/assistant/R.java"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$T/assistant.ap_
android_merged_manifest=$B/src/main/AndroidManifest.xml
android_merged_assets=$T/assets
android_custom_package=com.telnofen.assistant
PROPS
