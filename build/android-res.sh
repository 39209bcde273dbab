#!/usr/bin/env bash
# Explode every AAR the build depends on, put its classes where Maven's compilers and
# Surefire can see them, and compile the merged resources with Debian's aapt (aapt 1).
#   $1 = ${project.basedir}   $2 = ${project.build.directory}
#   $3 = optional ':'-separated extra packages that get a full copy of the app's R
#        (source packages of the app's former library modules, e.g. com.foo.lib_base)
# Inputs written earlier in the build by maven-dependency-plugin:build-classpath:
#   target/aar/main.txt  ':'-separated .aar paths of scope compile+runtime (Maven resolution order)
#   target/aar/test.txt  the same for scope test (superset of main.txt)
set -euo pipefail
BASE=$1; OUT=$2; EXTRA_APP_PKGS=${3:-}
AAPT=${AAPT:-aapt}
FW=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
MANIFEST=$BASE/src/main/AndroidManifest.xml
command -v "$AAPT" >/dev/null || { echo "aapt not found: apt-get install aapt android-framework-res" >&2; exit 1; }
[ -f "$FW" ] || { echo "$FW missing: apt-get install android-framework-res" >&2; exit 1; }

# AAR resources are written for aapt2; rewrite the aapt2-only constructs aapt 1 rejects.
fix_res() { perl "$(dirname "$0")/aapt1-fix.pl" "$1"; }
pkg_of() { sed -n 's/.*package="\([^"]*\)".*/\1/p' "$1" | head -1; }
APP_PKG=$(pkg_of "$MANIFEST")
EXPL=$OUT/aar/exploded
GEN=$OUT/generated-sources/r
rm -rf "$EXPL" "$GEN"; mkdir -p "$EXPL" "$GEN" "$OUT/classes" "$OUT/test-classes"

# the sources that are compiled: src/main/java less the files (or folders) that
# build/excluded-sources.txt lists (kept out of the build; the README says why)
SRC=$OUT/src-main; rm -rf "$SRC"; cp -r "$BASE/src/main/java" "$SRC"
sed -e 's/#.*//' -e 's/[[:space:]]*$//' -e '/^$/d' "$BASE/build/excluded-sources.txt" | while read -r f; do rm -rf "${SRC:?}/$f"; done

main_list=$(tr ':' '\n' < "$OUT/aar/main.txt" | sed '/^$/d')
test_list=$(tr ':' '\n' < "$OUT/aar/test.txt" | sed '/^$/d')

# the app's own res/ goes through the same rewrite, on a copy
rm -rf "$OUT/app-res"; cp -r "$BASE/src/main/res" "$OUT/app-res"; fix_res "$OUT/app-res"
RES=(-S "$OUT/app-res")
ASSETS=()
[ -d "$BASE/src/main/assets" ] && ASSETS+=(-A "$BASE/src/main/assets")
PKGS=()
LIBR=()
for aar in $test_list; do
  # <last two groupId segments>.<artifactId-version>: androidx.core:core and androidx.test:core
  # can share a version, so the artifact file name alone is not unique
  g=$(dirname "$(dirname "$(dirname "$aar")")")
  name=$(basename "$(dirname "$g")").$(basename "$g").$(basename "$aar" .aar)
  dir=$EXPL/$name
  mkdir -p "$dir"; unzip -q -o "$aar" -d "$dir"
  if grep -qxF "$aar" <<<"$main_list"; then dest=$OUT/classes; else dest=$OUT/test-classes; fi
  for j in "$dir/classes.jar" "$dir"/libs/*.jar; do
    if [ -f "$j" ]; then unzip -q -o "$j" -d "$dest"; fi
  done
  rm -f "$dest/META-INF/MANIFEST.MF"
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    fix_res "$dir/res"
    RES+=(-S "$dir/res")
  fi
  p=$(pkg_of "$dir/AndroidManifest.xml")
  if [ -n "$p" ] && [ "$p" != "$APP_PKG" ] && [ -s "$dir/R.txt" ]; then
    PKGS+=("$p"); LIBR+=("$p=$dir/R.txt")       # the AAR's code uses <its package>.R
  fi
  [ -d "$dir/assets" ] && ASSETS+=(-A "$dir/assets")
done
# R classes: full R for the app package (+ $3, the app's own extra packages); per-library R with
# only the library's symbols (its R.txt) and the ids of the merged table, as AGP does.
# R_MODE=extra-packages gives every library package a full copy instead (~2 MB of source each).
R_MODE=${R_MODE:-r-txt}
if [ "$R_MODE" = extra-packages ]; then
  EXTRA=$(printf '%s\n' "${PKGS[@]}" $(tr ':' ' ' <<<"$EXTRA_APP_PKGS") | sed '/^$/d' | sort -u | paste -sd:)
else
  EXTRA=$(printf '%s\n' $(tr ':' ' ' <<<"$EXTRA_APP_PKGS") | sed '/^$/d' | sort -u | paste -sd:)
fi

set -x
"$AAPT" package -f -m --auto-add-overlay \
  -M "$MANIFEST" -I "$FW" "${RES[@]}" "${ASSETS[@]}" \
  -J "$GEN" ${EXTRA:+--extra-packages "$EXTRA"} --output-text-symbols "$OUT/aar" \
  -F "$OUT/resources.ap_"
{ set +x; } 2>/dev/null
if [ "$R_MODE" != extra-packages ] && [ ${#LIBR[@]} -gt 0 ]; then
  perl "$(dirname "$0")/lib-r.pl" "$OUT/aar/R.txt" "$GEN" "${LIBR[@]}"
fi
