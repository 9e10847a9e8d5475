#!/usr/bin/env bash
# Build step run by Maven in generate-sources (see pom.xml):
#  - unpacks the AAR dependencies (Maven puts none on a class path) into target/classes
#    (test-only AARs into target/test-classes);
#  - makes the R classes with aapt from src/main/res and the AARs' res;
#  - writes BuildConfig (DEBUG_MODE from the build property debug.mode, as a Gradle
#    buildConfigField would, and the token accounts from the environment that pom.xml sets);
#  - writes Robolectric's test_config.properties.
set -euo pipefail
debug_mode="${1:-true}"
cd "$(dirname "$0")/.."
base=$(pwd)
t="${2:-$base/target}"
mkdir -p "$t/classes" "$t/test-classes" "$t/aar" "$t/generated-sources/r" "$t/generated-test-resources/com/android/tools"

unpack() { # aar file, class folder
    local aar=$1 dest=$2 name
    name=$(basename "$aar" .aar)
    local dir="$t/aar/$name"
    if [ ! -d "$dir" ] || [ "$aar" -nt "$dir" ]; then
        rm -rf "$dir"; mkdir -p "$dir"
        (cd "$dir" && jar xf "$aar")
    fi
    for j in "$dir/classes.jar" "$dir"/libs/*.jar; do
        [ -f "$j" ] && (cd "$dest" && jar xf "$j")
    done
    rm -rf "$dest/META-INF"
}

res_args=()
packages=()
for aar in "$t"/aars/main/*.aar; do
    [ -f "$aar" ] || continue
    unpack "$aar" "$t/classes"
    dir="$t/aar/$(basename "$aar" .aar)"
    pkg=$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
    # androidx.core repeats support-compat's resources with other formats: its R comes from those
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ] && [[ $pkg != androidx.* ]]; then
        res_args+=(-S "$dir/res")
    fi
    [ -s "$dir/R.txt" ] && packages+=("$pkg")
done
for aar in "$t"/aars/test/*.aar; do
    [ -f "$aar" ] || continue
    [ -f "$t/aars/main/$(basename "$aar")" ] && continue
    unpack "$aar" "$t/test-classes"
done

extra=$(printf '%s\n' "${packages[@]}" | sort -u | grep -v '^com.valmeza.dongpengapp$' | paste -sd: -)
aapt package -f -m --auto-add-overlay --no-version-vectors \
    -M "$base/src/main/AndroidManifest.xml" \
    -S "$base/src/main/res" "${res_args[@]}" \
    -A "$base/src/main/assets" \
    -I /usr/share/android-framework-res/framework-res.apk \
    -J "$t/generated-sources/r" \
    ${extra:+--extra-packages "$extra"} \
    -F "$t/resources.ap_"
# aapt writes a Manifest.java into every package when the manifest declares a <permission>;
# the project keeps its own.
find "$t/generated-sources/r" -name Manifest.java -delete

jstr() { printf '"%s"' "$(printf '%s' "${1:-}" | sed 's/[\\"]/\\&/g')"; }
cat > "$t/generated-sources/r/com/valmeza/dongpengapp/BuildConfig.java" <<EOF
package com.valmeza.dongpengapp;

public final class BuildConfig {
    public static final boolean DEBUG = $debug_mode;
    public static final String APPLICATION_ID = "com.valmeza.dongpengapp";
    public static final String BUILD_TYPE = "$([ "$debug_mode" = true ] && echo debug || echo release)";
    public static final int VERSION_CODE = 202;
    public static final String VERSION_NAME = "2.0.2";
    public static final boolean DEBUG_MODE = $debug_mode;
    public static final String HYBRIS_USERNAME = $(jstr "${HYBRIS_USERNAME:-}");
    public static final String HYBRIS_PASSWORD = $(jstr "${HYBRIS_PASSWORD:-}");
    public static final String HYBRIS_CLIENT = $(jstr "${HYBRIS_CLIENT:-}");
    public static final String MOBILE_USERNAME = $(jstr "${MOBILE_USERNAME:-}");
    public static final String MOBILE_PASSWORD = $(jstr "${MOBILE_PASSWORD:-}");
    public static final String MOBILE_CLIENT = $(jstr "${MOBILE_CLIENT:-}");
}
EOF

cat > "$t/generated-test-resources/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$t/resources.ap_
android_custom_package=com.valmeza.dongpengapp
EOF
