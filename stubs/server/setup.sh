#!/bin/sh
# Makes, once, the key and certificate of the local stand-in server (LocalServer.java) for every host
# name in the hosts file beside this script, and a trust store holding that certificate:
#   target/server/server.p12  (private key; never committed)   target/server/trust.p12
# Usage: sh stubs/server/setup.sh [output dir, default <project>/target/server]
set -e
here=$(cd "$(dirname "$0")" && pwd)
out=${1:-$here/../../target/server}
[ -f "$out/server.p12" ] && [ -f "$out/trust.p12" ] && exit 0
keytool=${JAVA_HOME:+$JAVA_HOME/bin/}keytool
mkdir -p "$out"
rm -f "$out/server.p12" "$out/trust.p12" "$out/server.crt"
san=$(grep -v '^#' "$here/hosts" | tr ' \t' '\n\n' | grep '[a-z]' | grep -vx localhost | sed 's/^/dns:/' | paste -sd, -)
"$keytool" -genkeypair -alias server -keyalg RSA -keysize 2048 -validity 3650 -dname CN=api.themoviedb.org \
  -ext "SAN=$san" -keystore "$out/server.p12" -storetype PKCS12 -storepass changeit -keypass changeit
"$keytool" -exportcert -rfc -alias server -keystore "$out/server.p12" -storepass changeit -file "$out/server.crt"
"$keytool" -importcert -noprompt -alias server -file "$out/server.crt" -keystore "$out/trust.p12" -storetype PKCS12 -storepass changeit
