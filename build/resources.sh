#!/usr/bin/env bash
# Resource step of the Maven build (called by maven-antrun-plugin with target/ as $1):
# unpacks each AAR's classes.jar onto the class paths, hands its res/ to aapt, and runs
# Debian's aapt to write the R classes and the resource package that Robolectric loads.
set -euo pipefail
target=$1
base=$(cd "$(dirname "$0")/.." && pwd)
framework=/usr/share/android-framework-res/framework-res.apk
# The R packages that the code imports, besides the manifest's own (com.lorvodex.ads keeps its R.java).
own_packages=com.lorvodex.alpha:com.lorvodex.xhstheme:com.lorvodex.kidsmode:com.lorvodex.account:com.lorvodex.widgets

unpack() { # $1 folder of AARs, $2 where their classes go
  mkdir -p "$2" "$target/aar-res"
  for aar in "$1"/*.aar; do
    [ -e "$aar" ] || continue
    name=$(basename "$aar" .aar)
    stamp="$target/aar-res/$name.unpacked"
    [ "$stamp" -nt "$aar" ] && continue
    rm -rf "$target/aar-res/$name"
    mkdir -p "$target/aar-res/$name"
    unzip -q -o "$aar" 'classes.jar' 'res/*' 'AndroidManifest.xml' -d "$target/aar-res/$name" 2>/dev/null || true
    if [ -f "$target/aar-res/$name/classes.jar" ]; then
      # Keep META-INF/*.kotlin_module: kotlinc finds a library's top-level functions through it.
      unzip -q -o "$target/aar-res/$name/classes.jar" -x 'META-INF/*.MF' 'META-INF/*.SF' 'META-INF/*.RSA' 'META-INF/*.DSA' 'META-INF/*.version' -d "$2"
      rm "$target/aar-res/$name/classes.jar"
    fi
    touch "$stamp"
  done
}
unpack "$target/aars" "$target/classes"
unpack "$target/test-aars" "$target/test-aar-classes"

res_args=(-S "$base/src/main/res")
packages=$own_packages
for dir in "$target"/aar-res/*/; do
  name=$(basename "$dir")
  [ -e "$target/aars/$name.aar" ] || continue
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    res_args+=(-S "$dir/res")
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
    [ -n "$pkg" ] && packages="$packages:$pkg"
  fi
done

assets=()
[ -d "$base/src/main/assets" ] && assets=(-A "$base/src/main/assets")
gen="$target/generated-sources/r"
rm -rf "$gen"
mkdir -p "$gen"
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$base/src/main/AndroidManifest.xml" "${res_args[@]}" "${assets[@]}" -I "$framework" \
  -J "$gen" --extra-packages "$packages" -F "$target/resources.ap_"

mkdir -p "$target/test-classes/com/android/tools"
echo "android_resource_apk=$target/resources.ap_" > "$target/test-classes/com/android/tools/test_config.properties"
