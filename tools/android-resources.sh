#!/usr/bin/env bash
# The Android part of the Maven build, run by maven-antrun-plugin before the sources compile:
# 1. unpacks the AARs that copy-dependencies put in target/aar (and target/aar-test), putting their
#    classes.jar and libs/*.jar into target/classes (target/test-classes);
# 2. compiles src/main/res with the AARs' res by Debian's aapt v1 into target/resources.ap_ (the
#    resource apk that Robolectric reads, named by com/android/tools/test_config.properties) and
#    writes R.java for com.example.chemical and com.rc.core;
# 3. writes one R class for each library package, from its R.txt and the ids that aapt gave.
set -euo pipefail
target=$1
framework=$2
cd "$(dirname "$0")/.."
work=$target/aar-unpacked
gen=$target/generated-sources/r
rm -rf "$work" "$gen"
mkdir -p "$work" "$gen" "$target/classes" "$target/test-classes/com/android/tools"

unpack() { # aar-dir, classes-dir
  for aar in "$1"/*.aar; do
    [ -e "$aar" ] || continue
    dir=$work/$(basename "$aar" .aar)
    unzip -q -o "$aar" -d "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
      if [ -e "$jar" ]; then unzip -q -o "$jar" -d "$2"; fi
    done
  done
}
unpack "$target/aar" "$target/classes"
unpack "$target/aar-test" "$target/test-classes"

# aapt v1 reads neither <id name=".."/> nor a format on a redefined android: attribute (AAPT2 forms).
find "$work" -path '*/res/values*' -name '*.xml' -print0 | xargs -0 -r sed -E -i \
  -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
  -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' \
  -e 's#<attr name="(android:[^"]*)" format="[^"]*"#<attr name="\1"#g'

args=(-S src/main/res)
for res in "$work"/*/res; do
  if [ -n "$(ls -A "$res")" ]; then args+=(-S "$res"); fi
done
assets=()
if [ -d src/main/assets ]; then assets=(-A src/main/assets); fi
aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml "${args[@]}" "${assets[@]}" \
  -I "$framework" -J "$gen" -F "$target/resources.ap_" --output-text-symbols "$target" --extra-packages com.rc.core

# One R class per library package: the names of its R.txt with the ids of the merged R.txt.
declare -A symbols
for dir in "$work"/*/; do
  [ -s "$dir/R.txt" ] || continue
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n1)
  symbols[$pkg]+="$dir/R.txt "
done
for pkg in "${!symbols[@]}"; do
  [ "$pkg" = com.example.chemical ] && continue
  out=$gen/${pkg//.//}/R.java
  mkdir -p "$(dirname "$out")"
  # shellcheck disable=SC2086
  cat ${symbols[$pkg]} | sort -u -k2,2 -k3,3 | awk -v pkg="$pkg" '
    FNR == NR { key = $2 " " $3; $1 = $2 = $3 = ""; ids[key] = substr($0, 4); next }
    { key = $2 " " $3; if (key in ids) { kind[$2]; line[$2] = line[$2] "    public static " $1 " " $3 " = " ids[key] ";\n" } }
    END {
      print "package " pkg ";\n\npublic final class R {"
      for (k in kind) print "  public static final class " k " {\n" line[k] "  }"
      print "}"
    }' "$target/R.txt" - > "$out"
done

echo "android_resource_apk=$(cd "$target" && pwd)/resources.ap_" > "$target/test-classes/com/android/tools/test_config.properties"
