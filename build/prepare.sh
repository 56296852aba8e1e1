#!/usr/bin/env bash
# Runs at Maven's generate-sources (see pom.xml), from the project's root:
#  1. copies src/main/java to target/src, less the files and folders listed in build/excluded.txt,
#     so that kotlinc and javac both compile the same set;
#  2. unpacks each AAR (copied by maven-dependency-plugin into target/aars) into target/aar/NAME,
#     and its classes.jar into target/aar-classes, copied afresh into target/classes at each build,
#     where kotlinc, javac and the tests find them;
#  3. makes R for emotion.onekm and every library with resources, and target/resources.ap_, with Debian's aapt
#     against its framework-res.apk;
#  4. writes the test_config.properties that points Robolectric at the manifest and resources.
set -euo pipefail
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk

# 1. sources
rm -rf "$T/src"; mkdir -p "$T/src"
(cd src/main/java && find . -type f \( -name '*.java' -o -name '*.kt' \) | sed 's|^\./||' | sort) > "$T/all-sources.txt"
grep -vE '^\s*(#|$)' build/excluded.txt | sed 's/\s*#.*$//; s/\s*$//' > "$T/excluded-patterns.txt" || true
awk 'FILENAME==ARGV[1] { if ($0 ~ /\/$/) dirs[$0]=1; else files[$0]=1; next }
     { if ($0 in files) next; skip=0; for (d in dirs) if (index($0, d)==1) { skip=1; break } if (!skip) print }' \
  "$T/excluded-patterns.txt" "$T/all-sources.txt" > "$T/included-sources.txt"
tar -C src/main/java -cf - -T "$T/included-sources.txt" | tar -C "$T/src" -xf -

# 2. AAR classes
AARS=$(ls -l "$T"/aars/*.aar | awk '{print $5, $NF}')
if [ "$AARS" != "$(cat "$T/aar-classes.done" 2>/dev/null)" ]; then
  rm -rf "$T/aar" "$T/aar-classes"; mkdir -p "$T/aar-classes" "$T/aar"
  for a in "$T"/aars/*.aar; do
    d="$T/aar/$(basename "$a" .aar)"
    unzip -qqo "$a" 'classes.jar' 'res/*' 'AndroidManifest.xml' -d "$d" 2>/dev/null || [ $? -eq 11 ]
    [ ! -f "$d/classes.jar" ] || unzip -qqo "$d/classes.jar" -d "$T/aar-classes" -x "META-INF/*" 2>/dev/null || [ $? -eq 11 ]
    # Kotlin finds an AAR's top-level functions (lifecycleScope, viewModels, ...) through its module file
    [ ! -f "$d/classes.jar" ] || unzip -qqo "$d/classes.jar" 'META-INF/*.kotlin_module' -d "$T/aar-classes" 2>/dev/null || [ $? -eq 11 ]
    # Debian's aapt reads <item type="id"> but not the newer <id> tag
    [ ! -d "$d/res/values" ] || sed -i 's|<id name=|<item type="id" name=|' "$d"/res/values/*.xml
    # nor android:lStar (API 31), which core's ColorStateListItem names; R gets the field back below
    [ ! -d "$d/res/values" ] || sed -i '/<attr name="android:lStar"\/>/d' "$d"/res/values/*.xml
  done
  echo "$AARS" > "$T/aar-classes.done"
fi
# Each build starts from the AARs' classes alone, so no class of a file now left out lingers.
rm -rf "$T/classes" "$T/kotlin-classes"; cp -a "$T/aar-classes" "$T/classes"

# 3. resources
RES_ARGS=(); PKGS=()
for d in "$T"/aar/*/; do
  [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ] || continue
  RES_ARGS+=(-S "$d/res")
  PKGS+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
done
# the terms library in src/main/java reads its resources through its own R
EXTRA=$(IFS=:; echo "${PKGS[*]}"):kr.pelbevik.termslib
rm -rf "$T/generated-sources/r"; mkdir -p "$T/generated-sources/r"
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -A src/main/assets -S src/main/res "${RES_ARGS[@]}" \
  --extra-packages "$EXTRA" -I "$FRAMEWORK" -J "$T/generated-sources/r" -F "$T/resources.ap_"
# core reads android:lStar through this field; without the attribute it reads the app:lStar slot
find "$T/generated-sources/r" -name R.java -exec sed -i \
  's/\(int ColorStateListItem_lStar *= *\([0-9]*\);\)/\1 public static int ColorStateListItem_android_lStar = \2;/' {} +

# 4. Robolectric's view of the app
mkdir -p "$T/generated-test-resources/com/android/tools"
cat > "$T/generated-test-resources/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_merged_resources=$PWD/src/main/res
android_merged_assets=$PWD/src/main/assets
android_resource_apk=$PWD/$T/resources.ap_
android_custom_package=emotion.onekm
PROPS
