#!/usr/bin/env bash
# Puts the classes of the AAR dependencies on the class path and makes R with Debian's aapt.
# Usage: aar.sh <project dir> <target dir> <extra R packages, colon separated>
set -euo pipefail
base=$1; target=$2; extra=$3
framework=/usr/share/android-framework-res/framework-res.apk

# aapt v1 cannot read some aapt2 syntax of newer AARs: rewrite it in the unzipped copy
fix_res() {
  local res=$1
  if [ ! -d "$res" ]; then return 0; fi
  find "$res" -maxdepth 1 -type d -regextype posix-extended -regex '.*-v(3[0-9]|[4-9][0-9])$' -exec rm -rf {} +
  find "$res" -path '*/values*/*.xml' -exec sed -i -E \
    -e 's#<id name="([^"]*)"( ?/>|></id>)#<item type="id" name="\1"/>#g' \
    -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' \
    -e 's#<attr name="(android:[^"]*)" format="[^"]*"#<attr name="\1"#g' \
    -e 's#<dimen name="([^"]*)">([0-9.]+%)</dimen>#<item type="dimen" format="fraction" name="\1">\2</item>#g' {} +
  find "$res" -name '*.xml' -not -path '*/values*' -exec sed -i -e 's#"@id/#"@+id/#g' {} +
}

# unzip each AAR; main ones go to target/classes, test-only ones to target/test-classes
unpack() {
  local scope=$1 out=$2 aar name dir
  mkdir -p "$out"
  for aar in "$target/aar/$scope"/*.aar; do
    [ -e "$aar" ] || continue
    name=$(basename "$aar" .aar)
    if [ "$scope" = test ] && [ -e "$target/aar/main/$name.aar" ]; then continue; fi
    dir="$target/aar/$scope/$name"
    if [ ! -d "$dir" ]; then
      unzip -q -o "$aar" -d "$dir"
      fix_res "$dir/res"
    fi
    if [ -f "$dir/classes.jar" ]; then unzip -q -o "$dir/classes.jar" -d "$out"; fi
    if [ -d "$dir/libs" ]; then
      for jar in "$dir"/libs/*.jar; do
        if [ -e "$jar" ]; then unzip -q -o "$jar" -d "$out"; fi
      done
    fi
  done
}
unpack main "$target/classes"
# SmartRefreshLayout's AARs are built against the old support library: point them at AndroidX
java "$base/build/Jetify.java" "$target/classes/com/scwang"
unpack test "$target/test-classes"

# R: the app's resources first (the first -S wins), then each AAR's
gen="$target/generated-sources/r"
rm -rf "$gen"; mkdir -p "$gen"
args=(-S "$base/src/main/res")
for dir in "$target"/aar/main/*/; do
  if [ -d "$dir/res" ]; then args+=(-S "$dir/res"); fi
done
assets=()
if [ -d "$base/src/main/assets" ]; then assets=(-A "$base/src/main/assets"); fi
aapt package -f -m --auto-add-overlay -M "$base/src/main/AndroidManifest.xml" -I "$framework" \
  "${args[@]}" "${assets[@]}" -J "$gen" --extra-packages "$extra" -F "$target/resources.ap_"

# each AAR with resources gets a small R whose classes extend the app's R classes
app_package=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$base/src/main/AndroidManifest.xml" | head -n 1)
app_r="$gen/${app_package//.//}/R.java"
types=$(sed -n 's/^    public static final class \([a-z_]*\) {.*/\1/p' "$app_r")
sed -i 's/^    public static final class /    public static class /' "$app_r"
for dir in "$target"/aar/main/*/; do
  if [ ! -s "$dir/R.txt" ]; then continue; fi
  package=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
  if [ -z "$package" ] || [ "$package" = "$app_package" ] || [[ ":$extra:" == *":$package:"* ]]; then continue; fi
  out="$gen/${package//.//}"
  mkdir -p "$out"
  {
    echo "package $package;"
    echo "public final class R {"
    for type in $types; do echo "  public static class $type extends $app_package.R.$type {}"; done
    echo "}"
  } > "$out/R.java"
done
