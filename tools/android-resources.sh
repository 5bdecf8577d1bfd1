#!/usr/bin/env bash
# Joins the AARs that Maven copied to target/aar into the build, as the Android tools would:
# their classes go into target/classes, their res and the app's src/main/res are compiled by
# Debian's aapt into the R classes (target/generated-sources/r) and into target/resources.apk,
# which Robolectric reads through com/android/tools/test_config.properties.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
rm -rf "$T/aar-unpacked" "$T/generated-sources/r" "$T/aar-classes"
mkdir -p "$T/aar-unpacked" "$T/generated-sources/r" "$T/aar-classes" "$T/classes" "$T/test-classes/com/android/tools"

res_args=()
packages=()
for aar in "$T"/aar/*.aar; do
    name=$(basename "$aar" .aar)
    dir="$T/aar-unpacked/$name"
    mkdir -p "$dir"
    unzip -q -o "$aar" -d "$dir"
    for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
        [ -f "$jar" ] && unzip -qq -o "$jar" -d "$T/aar-classes" -x 'META-INF/*' 2>/dev/null || true
        [ -f "$jar" ] && unzip -qq -o "$jar" 'META-INF/services/*' -d "$dir/jar-meta" 2>/dev/null || true
    done
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
        # aapt 1 reads <item type="id"/> but not the newer <id name="x"/> form.
        find "$dir/res" -path '*/values*' -name '*.xml' -exec \
            sed -i -E 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' {} +
        # aapt 1 needs an id declared before a layout refers to it; @+id declares it where used.
        find "$dir/res" -path '*/layout*' -name '*.xml' -exec sed -i -E 's#"@id/#"@+id/#g; s#app:barrierMargin="[^"]*"##g' {} +
        res_args+=(-S "$dir/res")
        packages+=("$pkg")
    fi
done
# The jars' ServiceLoader registrations (ACRA finds its plugins by them), joined as the Android
# build joins them.
mkdir -p "$T/aar-classes/META-INF/services"
for f in "$T"/aar-unpacked/*/jar-meta/META-INF/services/*; do
    [ -f "$f" ] && { cat "$f"; echo; } >> "$T/aar-classes/META-INF/services/$(basename "$f")" || true
done
cp -r "$T/aar-classes/." "$T/classes/"

# Library packages whose code reads its own R class though it ships no resources of its own.
packages+=(com.facebook)

extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay \
    -M src/main/AndroidManifest.xml \
    -S src/main/res "${res_args[@]}" \
    -I "$FRAMEWORK" \
    -J "$T/generated-sources/r" \
    --extra-packages "$extra" \
    -F "$T/resources.apk"

cat > "$T/test-classes/com/android/tools/test_config.properties" <<EOF
android_resource_apk=$PWD/$T/resources.apk
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=com.quabevia
EOF
