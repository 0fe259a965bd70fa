#!/usr/bin/env bash
# Called by Maven (generate-sources). Needs: aapt (Debian, v10), unzip.
#  1. unpacks every AAR that maven-dependency-plugin copied to target/aar-files
#  2. puts their classes.jar (+ libs/*.jar) into target/classes (compile + test class path)
#  3. runs aapt over src/main/res + every library res/ -> R.java for the app and each
#     library package, and the binary resource apk Robolectric loads
#  4. writes com/android/tools/test_config.properties for Robolectric
set -euo pipefail
BASE=$1 TARGET=$2 PKG=$3
FRAMEWORK_RES=${FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
AARS=$TARGET/aars GEN=$TARGET/generated-sources/r OUT=$TARGET/android
rm -rf "$AARS" "$GEN" "$OUT"; mkdir -p "$AARS" "$GEN" "$OUT" "$TARGET/classes"

res=(-S "$BASE/src/main/res") pkgs=()
for aar in "$TARGET"/aar-files/*.aar; do
  d=$AARS/$(basename "$aar" .aar)
  unzip -qo "$aar" -d "$d"
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    [ -f "$j" ] && unzip -qo "$j" -d "$TARGET/classes" -x 'META-INF/MANIFEST.MF' 'META-INF/*.SF' \
      'META-INF/*.RSA' 'META-INF/*.DSA' 'META-INF/versions/*' 'module-info.class' \
      2> >(grep -v 'excluded filename not matched' >&2)
  done
  if [ -d "$d/res" ]; then
    res+=(-S "$d/res")
    # aapt2-only syntax that aapt v1 rejects, rewritten to the equivalent aapt v1 form:
    #  <id name="x"/> -> <item type="id" name="x"/>;  no format= on (re)declared android: attrs
    find "$d/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
      -e 's#<id name=#<item type="id" name=#g' \
      -e 's#<dimen name="([^"]*)">([-0-9.]+%p?)</dimen>#<item type="dimen" format="fraction" name="\1">\2</item>#g' \
      -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' \
      -e 's#<attr name="(android:[^"]*)" format="[^"]*"#<attr name="\1"#g' {} +
    # forward references to ids (aapt2 allows @id/x before @+id/x; aapt v1 does not)
    find "$d/res" -name '*.xml' ! -path '*/values*' -exec sed -i 's#="@id/#="@+id/#g' {} +
    # <macro name="m">value</macro> (aapt2 only, e.g. material >= 1.9): inline every @macro/m, drop the macro
    if grep -q '<macro ' "$d/res/values/values.xml" 2>/dev/null; then
      sed -n -E 's#^[[:space:]]*<macro name="([^"]+)">([^<]*)</macro>.*#\1 \2#p' "$d/res/values/values.xml" |
        awk '{v=$2; gsub(/[~&\\]/, "\\\\&", v); printf "s~@macro/%s([^a-zA-Z0-9_]|$)~%s\\1~g\n", $1, v}' > "$d/macros.sed"
      echo '/<macro name=/d' >> "$d/macros.sed"
      grep -rlE '@macro/|<macro ' "$d/res" | xargs sed -i -E -f "$d/macros.sed"
    fi
  fi
  p=$(sed -n 's/.*[[:space:]]package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  [ -n "$p" ] && pkgs+=("$p")
done

# API 30-35 framework attrs/colors (android:lStar, ...) that API 29 framework-res lacks
aapt package -f -x -M "$BASE/build/framework-ext/AndroidManifest.xml" -S "$BASE/build/framework-ext/res" \
  -F "$OUT/framework-ext.apk"

aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$BASE/src/main/AndroidManifest.xml" -I "$FRAMEWORK_RES" -I "$OUT/framework-ext.apk" "${res[@]}" \
  --extra-packages "$(IFS=:; echo "${pkgs[*]}")" \
  -J "$GEN" -F "$OUT/resources.ap_" \
  2> >(grep -vE 'entry ?[cC]ount|Package not found for resource #0101' >&2)  # noise: both -I packages have id 0x01

# Every library package's R holds the same ids as the app's: keep one full R (the app's, its nested
# classes made non-final) and give each library package a thin R whose nested classes extend it, so that
# javac parses 3.5 MB instead of 450 MB. Field access through a subclass resolves to the inherited field.
APP_R=$GEN/${PKG//.//}/R.java
types=$(sed -n 's/^    public static final class \([a-z]*\) {/\1/p' "$APP_R")
sed -i 's/^    public static final class \([a-z]*\) {/    public static class \1 {/' "$APP_R"
for p in "${pkgs[@]}"; do
  [ "$p" = "$PKG" ] && continue
  { echo "package $p;"; echo "public final class R {"
    for t in $types; do echo "    public static final class $t extends $PKG.R.$t {}"; done; echo "}"; } > "$GEN/${p//.//}/R.java"
done

mkdir -p "$TARGET/robolectric/com/android/tools"
cat > "$TARGET/robolectric/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$BASE/src/main/AndroidManifest.xml
android_resource_apk=$OUT/resources.ap_
android_merged_assets=$BASE/src/main/assets
android_custom_package=$PKG
EOF
