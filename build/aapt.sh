#!/bin/bash
# Compile app res + every unpacked AAR's res with Debian's aapt (aapt1).
# Writes R.java for the app package and for each AAR package, and the resource apk Robolectric loads.
# usage: aapt.sh <project.basedir> <project.build.directory>
set -euo pipefail
base=$1 out=$2
res=(-S "$base/src/main/res")          # first -S wins on conflicts: app before libraries
pkgs=()
while IFS= read -r m; do
  d=$(dirname "$m")
  if [ -d "$d/res" ]; then res+=(-S "$d/res"); fi
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$m" | head -1)
  if [ -n "$p" ]; then pkgs+=("$p"); fi
done < <(find "$out/aar" -name AndroidManifest.xml | sort)
# the customer-service stand-in has no res of its own, but CommissionActivity reads com.qiyukf.unicorn.R.id.viewPager
pkgs+=(com.qiyukf.unicorn)
assets=()
if [ -d "$base/src/main/assets" ]; then assets=(-A "$base/src/main/assets"); fi
rm -rf "$out/generated-sources/r"; mkdir -p "$out/generated-sources/r"
extra=$(IFS=:; echo "${pkgs[*]}")
exec aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$base/src/main/AndroidManifest.xml" \
  -I /usr/share/android-framework-res/framework-res.apk \
  "${res[@]}" "${assets[@]}" \
  --extra-packages "$extra" \
  -J "$out/generated-sources/r" \
  -F "$out/resources.ap_"
