#!/usr/bin/env bash
# android-prep.sh BUILD_DIR R_PACKAGE -- run by Maven (exec-maven-plugin, phase generate-sources) after
# maven-dependency-plugin copied the AARs to BUILD_DIR/aar/{main,test}. Does what the Android Gradle plugin would:
#  1. classes.jar (+ libs/*.jar) of every AAR -> BUILD_DIR/classes (main) or BUILD_DIR/test-classes (test-only AARs)
#  2. one aapt (v1) run over src/main/res + the res/ of every main AAR -> BUILD_DIR/android/resources.ap_,
#     R.java for R_PACKAGE, and for every library package an R whose nested classes extend R_PACKAGE's
#  3. com/android/tools/test_config.properties (read by Robolectric) in BUILD_DIR/test-classes
set -euo pipefail
T=$(realpath -m "$1") PKG=$2
FW=/usr/share/android-framework-res/framework-res.apk
if ! command -v aapt >/dev/null || [ ! -f "$FW" ]; then
  echo "android-prep.sh: needs Debian's aapt and framework-res: apt-get install -y aapt android-framework-res" >&2; exit 1
fi
X=$T/aar/x GEN=$T/generated-sources/aapt OUT=$T/android
rm -rf "$X" "$GEN" "$OUT"; mkdir -p "$X" "$GEN" "$OUT" "$T/classes" "$T/test-classes/com/android/tools"
pkg_of() { sed -n 's/.*[[:space:]]package="\([^"]*\)".*/\1/p' "$1" | head -1; }

# Rewrites a res/ dir in place for aapt 10 + the API 29 framework. The edits keep the meaning, except that
# -v30 ... -v99 qualified dirs (resources only for API 30+, e.g. material's dynamic colours) are left out and
# the API 31 attr android:lStar becomes a local attr android_lStar (same R field name, never set from XML).
fix_res() {
  local dir=$1 macros
  find "$dir" -mindepth 1 -maxdepth 1 -type d -regextype posix-extended -regex '.*-v(3[0-9]|[4-9][0-9])(-.*)?' -exec rm -rf {} +
  macros=$(mktemp)
  grep -rhoE --include='*.xml' '<macro name="[^"]+">[^<]*</macro>' "$dir" > "$macros" || true
  { grep -rlZE --include='*.xml' '<id |<attr format="[^"]*" name="android:|%</dimen>|android:lStar"|<macro |@macro/|="@id/' "$dir" || true; } |
    MACROS=$macros xargs -0 -r perl -i -pe '
      BEGIN { open(M, "<", $ENV{MACROS}) or die; while (<M>) { $m{$1} = $2 if /<macro name="([^"]+)">([^<]*)</ } }
      s{<macro name="[^"]+">[^<]*</macro>}{}g;                  # aapt2-only macros (material 1.6+): inline them
      s{\@macro/(\w+)}{$m{$1} // die "unknown macro $1\n"}ge;
      if ($ARGV =~ m{/values[^/]*/}) {
        s{<id name="([^"]+)"\s*/>}{<item type="id" name="$1"/>}g;                             # <id> is aapt2-only
        s{<attr format="[^"]*" name="(android:[^"]+)"}{<attr name="$1"}g;                      # no format on android: attrs
        s{<dimen name="([^"]+)">([^<]*%)</dimen>}{<item name="$1" type="dimen">$2</item>}g;    # fraction dimen
        s{<attr name="android:lStar"\s*/>}{<attr name="android_lStar" format="float"/>}g;     # API 31 attr: same R field name
      }
      s{="\@id/}{="\@+id/}g if $ARGV =~ m{/layout[^/]*/};    # ids used before their @+id
    '
  rm -f "$macros"
}

S=() P=()
for scope in main test; do
  dest=$T/classes; [ $scope = test ] && dest=$T/test-classes
  for aar in "$T/aar/$scope"/*.aar; do
    [ -e "$aar" ] || continue
    d=$X/$(basename "$aar" .aar)
    unzip -q -o "$aar" -d "$d"
    for j in "$d/classes.jar" "$d"/libs/*.jar; do [ -f "$j" ] && unzip -q -o "$j" -d "$dest"; done
    rm -rf "$dest/module-info.class" "$dest/META-INF/versions"
    [ $scope = main ] || continue
    P+=("$(pkg_of "$d/AndroidManifest.xml")")
    if [ -d "$d/res" ]; then fix_res "$d/res"; S+=(-S "$d/res"); fi
  done
done

# the app's own manifest and res go through the same treatment (AGP-era manifests may lack package=)
sed "s/\${applicationId}/$PKG/g" src/main/AndroidManifest.xml > "$OUT/AndroidManifest.xml"
grep -q '[[:space:]]package="' "$OUT/AndroidManifest.xml" || sed -i "0,/<manifest/s//<manifest package=\"$PKG\"/" "$OUT/AndroidManifest.xml"
cp -r src/main/res "$OUT/res"; fix_res "$OUT/res"
A=(); [ -d src/main/assets ] && A=(-A src/main/assets)
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$OUT/AndroidManifest.xml" -S "$OUT/res" "${S[@]}" "${A[@]}" \
  -I "$FW" -J "$GEN" -F "$OUT/resources.ap_"

# Library code reads e.g. androidx.appcompat.R$styleable. aapt's --extra-packages would write a full copy of
# R per package (~2.7 MB each); instead each library R's nested classes extend the app's (static fields are inherited).
R=$GEN/${PKG//.//}/R.java
types=$(sed -n 's/^ *public static final class \([a-z_]*\) {.*/\1/p' "$R")
sed -i 's/^\( *\)public static final class /\1public static class /' "$R"
for p in $(printf '%s\n' "${P[@]}" com.applovin.sdk | sort -u); do
  [ "$p" = "$PKG" ] && continue
  mkdir -p "$GEN/${p//.//}"
  { echo "package $p;"; echo "public final class R {"
    for t in $types; do echo "  public static final class $t extends $PKG.R.$t {}"; done
    echo "}"; } > "$GEN/${p//.//}/R.java"
done

cat > "$T/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$OUT/AndroidManifest.xml
android_resource_apk=$OUT/resources.ap_
android_custom_package=$PKG
EOF
echo "android-prep.sh: ${#P[@]} AARs; resources.ap_ and R for $PKG + $(printf '%s\n' "${P[@]}" | sort -u | wc -l) library packages"
