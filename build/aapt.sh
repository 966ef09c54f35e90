#!/usr/bin/env bash
# Unpacks the AARs that Maven copied to target/aars (and target/test-aars), puts their classes on the
# class path and makes R for the app and each library with Debian's aapt.
set -eu
cd "$(dirname "$0")/.."
t=target res="" pkgs=""
mkdir -p $t/classes $t/test-libs $t/generated-sources/r
for a in $t/aars/*.aar $t/test-aars/*.aar; do
  d=$t/aar/$(basename "$a" .aar) out=$t/classes
  case "$a" in $t/test-aars/*) out=$t/test-libs;; esac
  rm -rf "$d"; mkdir -p "$d"; unzip -q -o "$a" -d "$d"
  for j in "$d"/classes.jar "$d"/libs/*.jar; do [ -f "$j" ] && unzip -q -o "$j" -d $out; done
  if [ -d "$d/res" ] && [ $out = $t/classes ]; then
    grep -rlZ '<id name=' "$d/res" | xargs -0r sed -i 's/<id name="\([^"]*\)"[^>]*>/<item type="id" name="\1"\/>/g'
    res="$res -S $d/res"
    pkgs="$pkgs:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)"
  fi
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res $res \
  -I /usr/share/android-framework-res/framework-res.apk -J $t/generated-sources/r \
  --extra-packages "${pkgs#:}" -F $t/resources.ap_
