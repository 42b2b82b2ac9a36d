#!/usr/bin/env bash
# Build step Maven runs before compiling (see pom.xml): unpacks the AARs that Maven copied to
# target/aars, puts their classes on the class path, makes R and the binary resources with
# Debian's aapt, writes the file Robolectric reads them through, and makes the key pair of the
# stand-in server's HTTPS port.
set -e
cd "$(dirname "$0")/.."
t=$PWD/target
res=() pkgs=()
mkdir -p "$t/classes" "$t/test-classes/com/android/tools" "$t/generated-sources/r"
for a in "$t"/aars/*.aar; do
    d=$t/aar/$(basename "$a" .aar)
    rm -rf "$d" && mkdir -p "$d" && unzip -qo "$a" -d "$d"
    case $(basename "$a") in androidx.test*) classes=$t/test-classes ;; *) classes=$t/classes ;; esac
    [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d "$classes" -x 'META-INF/*'
    [ -d "$d/res" ] && res+=(-S "$d/res")
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml")")
done
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
    -A src/main/assets -I /usr/share/android-framework-res/framework-res.apk \
    -J "$t/generated-sources/r" --extra-packages "$extra" -F "$t/resources.ap_"
cat > "$t/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$t/resources.ap_
android_merged_assets=$PWD/src/main/assets
android_custom_package=com.ixsanor.ugd
PROPS
if [ ! -f "$t/trust.jks" ]; then
    keytool -genkeypair -alias server -keyalg RSA -keysize 2048 -validity 3650 -dname CN=www.server.example \
        -ext SAN=dns:www.server.example -keystore "$t/server.jks" -storepass changeit -keypass changeit
    keytool -exportcert -alias server -keystore "$t/server.jks" -storepass changeit -file "$t/server.cer"
    keytool -importcert -noprompt -alias server -file "$t/server.cer" -keystore "$t/trust.jks" -storepass changeit
fi
