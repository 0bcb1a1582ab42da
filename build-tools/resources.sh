#!/usr/bin/env bash
# Build step run by Maven in generate-sources: unpacks the AARs that Maven copied into
# target/aars, puts their classes on the class path, links the app's and the libraries'
# resources with Debian's aapt into target/resources.ap_ and writes the libraries' R classes.
# The app's own R.java is the committed one: res/values/public.xml pins its numbers, and this
# script fails when aapt gives any of its constants another value. The one exception is R.anim:
# aapt 1 requires attr to be the first type (0x01), where the committed R has anim, so aapt gives
# the four slide animations another type; under Robolectric overridePendingTransition does not
# load them, so nothing reads those four ids.
set -euo pipefail
base=$1
target=$base/target
framework=/usr/share/android-framework-res/framework-res.apk
unpacked=$target/aar-unpacked
gen=$target/generated-sources/r
rm -rf "$unpacked" "$gen" && mkdir -p "$unpacked" "$gen" "$target/classes" "$target/test-classes" "$target/symbols"

res_args=() packages=()
unpack() { # aar, classes folder, whether its resources are linked
  local aar=$1 dir
  dir=$unpacked/$(basename "$aar" .aar)
  unzip -qo "$aar" -d "$dir"
  [ -f "$dir/classes.jar" ] && unzip -qo "$dir/classes.jar" -d "$2"
  for jar in "$dir"/libs/*.jar; do [ -f "$jar" ] && unzip -qo "$jar" -d "$2"; done
  if [ "$3" = yes ] && [ -d "$dir/res" ]; then
    # aapt 1 does not know three constructs of newer AARs' values files.
    find "$dir/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
      -e 's#<id name="([^"]+)"\s*/>#<item type="id" name="\1"/>#g' \
      -e 's#<attr format="[^"]*" name="(android:[^"]+)"\s*/>#<attr name="\1"/>#g' \
      -e 's#<attr name="android:lStar"\s*/>#<attr name="android_lStar" format="float"/>#g' {} +
    res_args+=(-S "$dir/res")
    if [ -s "$dir/R.txt" ]; then
      packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
    fi
  fi
}
for aar in "$target"/aars/main/*.aar; do unpack "$aar" "$target/classes" yes; done
for aar in "$target"/aars/test/*.aar; do
  [ -f "$target/aars/main/$(basename "$aar")" ] || unpack "$aar" "$target/test-classes" no
done

extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay --max-res-version 29 \
  -M "$base/src/main/AndroidManifest.xml" -I "$framework" \
  -S "$base/src/main/res" "${res_args[@]}" --extra-packages "$extra" \
  -J "$gen" -F "$target/resources.ap_" --output-text-symbols "$target/symbols"

# The committed R classes stay; aapt's copies of them would be duplicates.
rm -f "$gen/com/telvinix/heic/jpg/png/webp/jpeg/converter/image/compress/R.java" \
      "$gen/androidx/lifecycle/runtime/R.java"

# Every committed constant that aapt gives must keep its committed value (R.anim aside, see above).
for committed in "$base"/src/main/java/com/telvinix/heic/jpg/png/webp/jpeg/converter/image/compress/R.java \
                 "$base"/src/main/java/androidx/lifecycle/runtime/R.java; do
  awk -v committed="$committed" '
    FNR == NR { if ($1 == "int") given[$2 "/" $3] = $4; next }
    /static final class/ { type = $5 }
    type == "anim" { next }
    /static final int/ { name = $5; value = $7; sub(/;/, "", value)
      hex = sprintf("0x%08x", value)
      if ((type "/" name) in given && given[type "/" name] != hex) {
        printf "%s: %s/%s is %s in aapt, %s committed\n", committed, type, name, given[type "/" name], hex; bad = 1 } }
    END { exit bad }' "$target/symbols/R.txt" "$committed"
done
