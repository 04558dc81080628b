#!/usr/bin/env bash
# Makes the cloud stand-in's TLS key (self-signed, for 127.0.0.1 and the stand-in's name, which the hosts file
# beside this script resolves to it) once: a PKCS12 file that the stand-in serves with and that the tests trust
# (javax.net.ssl.trustStore). A key made before without that name is made again.
# Usage: keystore.sh OUT.p12 [JAVA_HOME]
set -euo pipefail
name=cloud.portal-one.example
[ -s "$1" ] && "${2:+$2/bin/}keytool" -list -v -keystore "$1" -storepass selsara-stand-in 2>/dev/null | grep -q "DNSName: $name" && exit 0
rm -f "$1"
mkdir -p "$(dirname "$1")"
"${2:+$2/bin/}keytool" -genkeypair -alias cloud -keyalg EC -groupname secp256r1 -validity 3650 \
  -dname CN=127.0.0.1 -ext san=ip:127.0.0.1,dns:localhost,dns:$name \
  -storetype PKCS12 -keystore "$1" -storepass selsara-stand-in -keypass selsara-stand-in >/dev/null 2>&1
