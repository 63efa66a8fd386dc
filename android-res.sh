#!/usr/bin/env bash
# Unpacks the AARs listed by dependency:build-classpath, puts their classes into
# target/classes, runs Debian's aapt (v1) to make R.java + resources.ap_, and writes
# Robolectric's com/android/tools/test_config.properties.
# usage: android-res.sh <project.basedir> <project.build.directory>
set -euo pipefail
base=$1; target=$2
aars=$target/aars.txt                  # written by dependency:build-classpath (dependency order)
out=$target/aar; gen=$target/generated-sources/r; apk=$target/resources.ap_
framework=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
mkdir -p "$out" "$gen" "$target/classes"
res_args=(); pkgs=()
IFS=: read -r -a files < "$aars" || true
for f in "${files[@]}"; do
  [ -n "$f" ] || continue
  d=$out/$(basename "$f" .aar)
  if [ ! -d "$d" ] || [ "$f" -nt "$d" ]; then
    rm -rf "$d"; mkdir -p "$d"
    unzip -qqo "$f" -d "$d"
    # library classes (and bundled jars) onto the class path: into target/classes
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
      if [ -f "$j" ]; then unzip -qqo "$j" -x "META-INF/*" -d "$target/classes" 2>/dev/null || [ $? -eq 11 ]; fi
    done
  fi
  [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ] && res_args+=(-S "$d/res")
  # an R class only for libraries that have one (empty R.txt = no R); keeps javac fast
  if [ ! -f "$d/R.txt" ] || [ -s "$d/R.txt" ]; then
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  fi
done
# resources of the stand-ins in stubs/ (their packages, one a line, in stubs/res-packages)
if [ -d "$base/stubs/res" ]; then
  res_args+=(-S "$base/stubs/res")
  [ -f "$base/stubs/res-packages" ] && while read -r p; do [ -n "$p" ] && pkgs+=("$p"); done < "$base/stubs/res-packages"
fi
# R.java for the app (final ids) and the same ids for every library package
if [ ! -f "$apk" ] || [ -n "$(find "$base/src/main/res" $(ls -d "$base/stubs/res" 2>/dev/null) "$base/src/main/AndroidManifest.xml" "$aars" $(ls -d "$base/src/main/assets" 2>/dev/null) -newer "$apk" -print -quit)" ]; then
  extra=$(IFS=:; echo "${pkgs[*]}")
  assets=(); [ -d "$base/src/main/assets" ] && assets=(-A "$base/src/main/assets")
  aapt package -f -m --auto-add-overlay \
    -M "$base/src/main/AndroidManifest.xml" -S "$base/src/main/res" "${res_args[@]}" \
    "${assets[@]}" -I "$framework" -J "$gen" -F "$apk" --extra-packages "$extra"
fi
# Robolectric (binary resources) reads this from the test class path
cfg=$target/test-classes/com/android/tools
mkdir -p "$cfg"
cat > "$cfg/test_config.properties" <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$apk
android_custom_package=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$base/src/main/AndroidManifest.xml" | head -1)
PROPS
