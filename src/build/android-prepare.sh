#!/usr/bin/env bash
# Android build glue for Maven (no Gradle):
#  1. unpack target/aar-files/{main,test}/*.aar into target/aars/<name>/
#  2. extract each AAR's classes.jar (+ libs/*.jar) into target/aar-classes (+ a copy in target/classes) for main,
#     target/test-classes for test (androidx.test AARs)
#  3. link resources with Debian's aapt v1 against framework-res.apk (API 29):
#     R.java for the app and every library package -> target/generated-sources/r
#     binary resources -> target/resources.ap_ ; Robolectric config -> target/test-classes/com/android/tools/test_config.properties
set -euo pipefail
BASEDIR="${1:?basedir}"
BUILD="${2:-$BASEDIR/target}"
APP_PKG="${3:-com.solbetor.platform}"
EXTRA_R="${4:-}"   # more packages that get an R class of the app's resources, colon-separated
FRAMEWORK="${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}"
AAPT="${AAPT:-aapt}"
JAR="${JAVA_HOME:+$JAVA_HOME/bin/}jar"
GEN="$BUILD/generated-sources/r"
APK="$BUILD/resources.ap_"
MANIFEST="$BASEDIR/src/main/AndroidManifest.xml"

# Rewrites aapt2-only syntax found in AAR resources into aapt v1 syntax.
sanitize_res() {
  find "$1" -path '*/values*/*.xml' -type f -print0 | xargs -0 -r sed -i -E \
    -e 's#<id name="([^"]+)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
    -e 's#(<attr) format="[^"]*" (name="android:[^"]+")#\1 \2#g' \
    -e 's#(<attr name="android:[^"]+") format="[^"]*"#\1#g'
  # aapt v1 accepts @id/x only after x was declared: make every id reference a declaration
  find "$1" -name '*.xml' -type f ! -path '*/values*/*' -print0 | xargs -0 -r sed -i -E 's#"@id/#"@+id/#g'
}
unpack() { # $1 = scope dir name, $2 = classes destination
  local src="$BUILD/aar-files/$1" dest="$2"
  [ -d "$src" ] || return 0
  mkdir -p "$dest"
  for f in "$src"/*.aar; do
    [ -e "$f" ] || continue
    local name; name=$(basename "$f" .aar)
    local d="$BUILD/aars/$1/$name"
    if [ ! -f "$d/.stamp" ] || [ "$f" -nt "$d/.stamp" ]; then
      rm -rf "$d"; mkdir -p "$d"
      (cd "$d" && "$JAR" xf "$f")
      [ -d "$d/res" ] && sanitize_res "$d/res"
      touch "$d/.stamp"
    fi
    for j in "$d/classes.jar" "$d"/libs/*.jar; do
      [ -f "$j" ] || continue
      (cd "$dest" && "$JAR" xf "$j")
    done
  done
  rm -f "$dest/META-INF/MANIFEST.MF"
}
# main AAR classes: target/aar-classes is what kapt/kotlinc compile against (target/classes would also
# expose stale app outputs to kapt, e.g. Hilt's processed-root sentinel); javac and surefire see the copy in target/classes.
rm -rf "$BUILD/aar-classes"
unpack main "$BUILD/aar-classes"
mkdir -p "$BUILD/classes" && cp -r "$BUILD/aar-classes/." "$BUILD/classes/"
unpack test "$BUILD/test-classes"

command -v "$AAPT" >/dev/null || { echo "aapt not found: apt-get install -y aapt android-framework-res" >&2; exit 1; }
[ -f "$FRAMEWORK" ] || { echo "missing $FRAMEWORK: apt-get install -y android-framework-res" >&2; exit 1; }

rm -rf "$GEN" "$APK"; mkdir -p "$GEN"
RES_ARGS=()
# aapt v1 has no "navigation" resource type: stage the app's res with navigation/*.xml moved to xml/
# (references rewritten), and add an R.navigation class that aliases the R.xml ids afterwards.
STAGE="$BUILD/res-app"; rm -rf "$STAGE"; NAV_NAMES=()
if [ -d "$BASEDIR/src/main/res" ]; then
  cp -r "$BASEDIR/src/main/res" "$STAGE"
  if [ -d "$STAGE/navigation" ]; then
    mkdir -p "$STAGE/xml"
    for f in "$STAGE"/navigation/*.xml; do
      n=$(basename "$f" .xml)
      [ -e "$STAGE/xml/$n.xml" ] && { echo "navigation/$n.xml collides with xml/$n.xml" >&2; exit 1; }
      mv "$f" "$STAGE/xml/$n.xml"; NAV_NAMES+=("$n")
    done
    rmdir "$STAGE/navigation"
    { grep -rl '@navigation/' "$STAGE" || true; } | xargs -r sed -i 's#@navigation/#@xml/#g'
  fi
  sanitize_res "$STAGE"
  RES_ARGS+=(-S "$STAGE")
fi
PKGS=()
ORDER="$BUILD/aar-files/main.order"   # written by dependency:list, dependency order of the tree
mapfile -t NAMES < <(if [ -f "$ORDER" ]; then sed -n 's/^ *[^:]*:\([^:]*\):aar:.*/\1/p' "$ORDER"; else ls -1 "$BUILD/aars/main"; fi)
for n in "${NAMES[@]}"; do
  dir="$BUILD/aars/main/$n"
  [ -f "$dir/AndroidManifest.xml" ] || continue
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
  [ -n "$pkg" ] && [ "$pkg" != "$APP_PKG" ] && PKGS+=("$pkg")
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then RES_ARGS+=(-S "$dir/res"); fi
done
EXTRA=$(printf '%s\n' "${PKGS[@]}" ${EXTRA_R//:/ } | sort -u | paste -sd: -)
ASSETS=()
[ -d "$BASEDIR/src/main/assets" ] && ASSETS=(-A "$BASEDIR/src/main/assets")

echo "aapt: ${#RES_ARGS[@]} res args, extra packages: $EXTRA"
"$AAPT" package -f -m --auto-add-overlay --no-version-vectors \
  -M "$MANIFEST" -I "$FRAMEWORK" "${RES_ARGS[@]}" "${ASSETS[@]}" \
  --extra-packages "$EXTRA" -J "$GEN" -F "$APK"
if [ ${#NAV_NAMES[@]} -gt 0 ]; then
  RJ="$GEN/${APP_PKG//.//}/R.java"
  awk -v names="${NAV_NAMES[*]}" '
    BEGIN { n = split(names, want, " ") }
    /public static final class xml \{/ { inxml = 1 }
    inxml && /public static final int/ { line = $0; sub(/.*int /, "", line); split(line, kv, "="); id[kv[1]] = kv[2] }
    inxml && /^    \}/ { inxml = 0 }
    { lines[NR] = $0 }
    END {
      for (i = 1; i < NR; i++) print lines[i]
      print "    public static final class navigation {"
      for (j = 1; j <= n; j++) print "        public static final int " want[j] "=" id[want[j]]
      print "    }"
      print lines[NR]
    }' "$RJ" > "$RJ.tmp" && mv "$RJ.tmp" "$RJ"
fi
mkdir -p "$BUILD/test-classes/com/android/tools"
cat > "$BUILD/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$MANIFEST
android_resource_apk=$APK
android_custom_package=$APP_PKG
PROPS
echo "aapt: $(find "$GEN" -name R.java | wc -l) R.java files"
