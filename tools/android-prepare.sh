#!/usr/bin/env bash
# Called by maven-antrun-plugin in generate-sources, after maven-dependency-plugin:copy-dependencies copied
# every .aar of the build into target/aars/main (compile scope) and target/aars/test (test-only).
#  1. AAR classes  -> target/classes (main AARs) / target/test-classes (test-only AARs)
#  2. resources    -> aapt2 compile (app res + every AAR res) + aapt2 link against Debian's framework-res.apk
#                     => target/android/resources.ap_ and R.java for com.telvanix.reader + every AAR package
#  3. R classes    -> javac into target/classes (so kotlinc, javac and the tests all see them)
#  4. Robolectric  -> target/test-classes/com/android/tools/test_config.properties
# Needs: bash, unzip, javac (JDK), Debian packages aapt (for aapt2) and android-framework-res.
set -euo pipefail
BASE=${1:?project basedir}
T="$BASE/target"
A="$T/android"
AAPT2=${AAPT2:-$(command -v aapt2 || echo /usr/lib/android-sdk/build-tools/debian/aapt2)}
FRAMEWORK=${FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
[ -x "$AAPT2" ] || { echo "aapt2 not found: apt-get install aapt android-framework-res" >&2; exit 1; }
[ -f "$FRAMEWORK" ] || { echo "$FRAMEWORK not found: apt-get install android-framework-res" >&2; exit 1; }
JAVAC=${JAVA_HOME:+$JAVA_HOME/bin/}javac

# the sources kotlinc and javac compile: src/main/java less the first-commit files listed in
# not-yet-compiled.txt (one path under src/main/java a line; '#' starts a comment)
rm -rf "$T/src-main"; cp -r "$BASE/src/main/java" "$T/src-main"
sed 's/#.*//' "$BASE/not-yet-compiled.txt" | while read -r f; do [ -n "$f" ] && rm -rf "$T/src-main/$f"; done

rm -rf "$A"; mkdir -p "$A/flat" "$A/gen" "$T/classes" "$T/test-classes/com/android/tools"

# 0. explode the .aar files that maven-dependency-plugin:copy-dependencies put into target/aars/{main,test}
for f in "$T/aars"/*/*.aar; do
  [ -f "$f" ] || continue
  d="${f%.aar}"; rm -rf "$d"; mkdir -p "$d"
  unzip -qo "$f" 'classes.jar' 'libs/*' 'AndroidManifest.xml' 'R.txt' 'res/*' -d "$d" 2>/dev/null || true
done

# Debian's framework-res.apk is Android 10 (API 29): drop references to framework attrs added later
# (aapt2 2.19 cannot read the API 35 resources.arsc inside android-all). Only styleable slots are lost.
NEWER_FRAMEWORK_ATTRS=${NEWER_FRAMEWORK_ATTRS:-lStar}
for a in $NEWER_FRAMEWORK_ATTRS; do
  grep -rl --include='*.xml' "android:$a\"" "$T/aars" 2>/dev/null | xargs -r sed -i "/<attr name=\"android:$a\"\/>/d"
done

# 1. classes
for scope in main test; do
  dest="$T/classes"; [ "$scope" = test ] && dest="$T/test-classes"
  for jar in "$T/aars/$scope"/*/classes.jar "$T/aars/$scope"/*/libs/*.jar; do
    [ -f "$jar" ] && unzip -qo "$jar" -d "$dest"
  done
done

# 2. resources: libraries first, the app last (later -R files overlay earlier ones)
i=0; libs=(); pkgs=()
for d in "$T/aars"/main/* "$T/aars"/test/*; do
  [ -f "$d/AndroidManifest.xml" ] || continue
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  # an R class only for libraries that have resources (their R.txt is not empty)
  [ -n "$pkg" ] && [ -s "$d/R.txt" ] && pkgs+=("$pkg")
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    i=$((i+1)); out="$A/flat/$(printf '%03d' $i)-$(basename "$d").zip"
    "$AAPT2" compile --dir "$d/res" -o "$out"
    libs+=(-R "$out")
  fi
done
"$AAPT2" compile --dir "$BASE/src/main/res" -o "$A/flat/app.zip"
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | grep -vx 'com.telvanix.reader' | paste -sd: -)
"$AAPT2" link -o "$A/resources.ap_" -I "$FRAMEWORK" --manifest "$BASE/src/main/AndroidManifest.xml" \
  --auto-add-overlay "${libs[@]}" -R "$A/flat/app.zip" \
  --java "$A/gen" --extra-packages "$extra" --output-text-symbols "$A/R.txt" \
  --min-sdk-version 24 --target-sdk-version 35

# 3. R classes
find "$A/gen" -name R.java > "$A/rfiles.txt"
"$JAVAC" -nowarn -encoding UTF-8 --release 17 -d "$T/classes" @"$A/rfiles.txt"

# 4. Robolectric: use these binary resources + manifest (what AGP writes for includeAndroidResources)
cat > "$T/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$BASE/src/main/AndroidManifest.xml
android_resource_apk=$A/resources.ap_
android_custom_package=com.telvanix.reader
EOF
echo "android-prepare: $(ls "$T/aars"/main/*.aar | wc -l) main + $(ls "$T/aars"/test/*.aar 2>/dev/null | wc -l) test AARs, ${#pkgs[@]} R packages"
