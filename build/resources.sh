#!/usr/bin/env bash
# Android resources for the Maven build (pom.xml runs this in generate-sources): unpacks each AAR
# that Maven copied to target/aar and puts its classes.jar on the class path, then compiles the
# app's and the libraries' res/ with Debian's aapt 1 into target/app.ap_ and an R class for the app
# and every library package.
set -euo pipefail
target=target
gen=$target/generated-sources/r
libres=$target/aar-res
unpacked=$target/aar-unpacked
rm -rf "$gen" "$libres" "$unpacked"
mkdir -p "$gen" "$libres" "$unpacked" "$target/classes" "$target/test-classes"
sources=()
packages=()
for file in "$target"/aar/*.aar; do
    name=$(basename "$file" .aar)
    dir=$unpacked/$name
    unzip -qo "$file" -d "$dir"
    case "$name" in
        monitor-*) unzip -qo "$dir/classes.jar" -d "$target/test-classes"; continue ;;
    esac
    [ -f "$dir/classes.jar" ] && unzip -qo "$dir/classes.jar" -d "$target/classes"
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
    if [ -d "$dir/res" ]; then
        # aapt 1 refuses forward @id references and framework attributes redeclared with a format.
        cp -r "$dir/res" "$libres/$name"
        find "$libres/$name" -name '*.xml' -exec sed -i -e 's/"@id\//"@+id\//g' \
            -e 's/<attr format="[^"]*" name="android:/<attr name="android:/g' {} +
        sources+=(-S "$libres/$name")
    fi
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${sources[@]}" \
    -A src/main/assets -I /usr/share/android-framework-res/framework-res.apk -J "$gen" \
    -F "$target/app.ap_" --extra-packages "$(IFS=:; echo "${packages[*]}")"
