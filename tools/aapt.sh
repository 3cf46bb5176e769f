#!/usr/bin/env bash
# Build step (generate-sources): unpacks the AARs that Maven copied to target/aar, packs the app's and their
# resources with Debian's aapt, pins the app's resources to the committed R.java's values, writes the libraries'
# R classes and the config through which Robolectric finds the packed resources.
set -euo pipefail
cd "$(dirname "$0")/.."
T=$PWD/target
rm -rf "$T/aar-x" "$T/pins" "$T/generated-sources/r"
mkdir -p "$T/aar-x" "$T/classes" "$T/generated-sources/r" "$T/pins/values" "$T/test-classes/com/android/tools"

res=() pkgs=()
for aar in "$T"/aar/*.aar; do
    d=$T/aar-x/$(basename "$aar" .aar)
    unzip -qo "$aar" -d "$d"
    [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d "$T/classes"
    if [ -d "$d/res" ]; then
        res+=(-S "$d/res")
        pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)")
    fi
done

# public.xml from R.java: every id, and each other resource that src/main/res defines.
R=src/main/java/com/app/cmsed_nlpgroup/R.java
{
    echo '<resources>'
    awk '/static final class/ { type = $5 } /static final int/ { sub(";", "", $7); print type, $5, $7 }' "$R" |
    while read -r type name value; do
        hex=$(printf '0x%08x' "$value")
        if [ "$type" = id ]; then
            echo "  <item type=\"id\" name=\"$name\"/>"
        elif [ "$type" = style ]; then
            name=$(grep -ho "<style name=\"${name//_/[._]}\"" src/main/res/values*/*.xml | head -n 1 | cut -d'"' -f2) || continue
        elif [ "$type" = string ] || [ "$type" = color ] || [ "$type" = dimen ] || [ "$type" = array ]; then
            grep -qE "name=\"$name\"" src/main/res/values*/*.xml || continue
        else
            ls src/main/res/"$type"*/"$name".* > /dev/null 2>&1 || continue
        fi
        echo "  <public type=\"$type\" name=\"$name\" id=\"$hex\"/>"
    done
    echo '</resources>'
} > "$T/pins/values/public.xml"

aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res -S "$T/pins" "${res[@]}" \
    -I /usr/share/android-framework-res/framework-res.apk -J "$T/generated-sources/r" \
    --extra-packages "$(IFS=:; echo "${pkgs[*]}")" -F "$T/resources.ap_"
rm "$T/generated-sources/r/com/app/cmsed_nlpgroup/R.java"

cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$T/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=com.app.cmsed_nlpgroup
PROPS
