#!/usr/bin/env bash
# Run by the build in generate-sources: unpacks the AARs that Maven copied into target/aar,
# puts their classes on the compile/test class paths, and runs aapt (v1) over the app's res and
# the AARs' res to make R.java, the resource APK and Robolectric's test_config.properties.
set -euo pipefail
base=$1; out=$2
aars=$out/aar; classes=$out/classes; testclasses=$out/test-classes
gen=$out/generated-sources/aapt; apk=$out/resources.ap_
mkdir -p "$classes" "$testclasses" "$gen"

unpack() { # aar-file into-dir
    local dir=$aars/unpacked/$(basename "$1" .aar)
    if [ ! -d "$dir" ] || [ "$1" -nt "$dir" ]; then
        rm -rf "$dir"; mkdir -p "$dir"; unzip -q -o "$1" -d "$dir"
    fi
    if [ ! -f "$2/.unpacked-$(basename "$1")" ]; then
        for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
            [ -f "$jar" ] && unzip -q -o "$jar" -d "$2" -x 'META-INF/*'
        done
        touch "$2/.unpacked-$(basename "$1")"
    fi
}
for f in "$aars"/main/*.aar; do unpack "$f" "$classes"; done
for f in "$aars"/test/*.aar; do
    [ -f "$aars/main/$(basename "$f")" ] || unpack "$f" "$testclasses"
done

resargs=(-S "$base/src/main/res"); pkgs=(com.eltera.lib.common com.eltera.ronglian)
for f in "$aars"/main/*.aar; do
    dir=$aars/unpacked/$(basename "$f" .aar)
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
        resargs+=(-S "$dir/res")
        pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
    fi
done

stamp=$gen/.stamp
if [ ! -f "$stamp" ] || [ -n "$(find "$base/src/main/res" "$base/src/main/AndroidManifest.xml" "$0" -newer "$stamp" 2>/dev/null | head -1)" ]; then
    rm -rf "$gen"; mkdir -p "$gen"
    aapt package -f --auto-add-overlay -m -J "$gen" -M "$base/src/main/AndroidManifest.xml" \
        -I /usr/share/android-framework-res/framework-res.apk "${resargs[@]}" \
        --extra-packages "$(IFS=:; echo "${pkgs[*]}")" -F "$apk"
    touch "$stamp"
fi

mkdir -p "$testclasses/com/android/tools"
cat > "$testclasses/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$apk
android_custom_package=com.eltera.customer
PROPS
