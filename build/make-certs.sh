#!/bin/bash
# Self-signed certificate for the stand-in HTTPS server, a truststore holding it, and a hosts file.
# usage: make-certs.sh <dir> [ip the host names point at, 127.0.0.1 by default]
set -euo pipefail
dir=$1; ip=${2:-127.0.0.1}; mkdir -p "$dir"; cd "$dir"
names=(localhost api.mall.example api.shop.example api.store.example sapi.mall.example sapi.shop.example
       sapi.store.example www.mall.example www.shop.example www.store.example www.mall-app.example www.video-share.example api.example)
{ for n in "${names[@]}" "$(hostname)"; do echo "$ip $n"; done; } > hosts  # each build: the current standin.ip
[ -f standin.p12 ] && [ -f truststore.p12 ] && exit 0
rm -f standin.p12 truststore.p12 standin.crt
san="ip:127.0.0.1"; for n in "${names[@]}"; do san="$san,dns:$n"; done
keytool -genkeypair -alias standin -keyalg RSA -keysize 2048 -validity 3650 -dname CN=standin \
  -ext "SAN=$san" -keystore standin.p12 -storetype PKCS12 -storepass changeit -keypass changeit 2>/dev/null
keytool -exportcert -rfc -alias standin -keystore standin.p12 -storepass changeit -file standin.crt 2>/dev/null
keytool -importcert -noprompt -alias standin -file standin.crt -keystore truststore.p12 \
  -storetype PKCS12 -storepass changeit 2>/dev/null
