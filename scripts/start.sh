#!/usr/bin/env bash
# The start: builds the app, then starts the back-end stand-in and the app from its launcher under
# Robolectric (the host, src/host), printing each screen and taking typed commands on stdin.
# STUB_IP and HOSTS_FILE let a second run share the machine (another loopback address).
set -euo pipefail
cd "$(dirname "$0")/.."
t="$PWD/${BUILD_DIR:-target}"
s=stubs/server
mvn -q -Dbuild.dir="$t" test-compile dependency:build-classpath -Dmdep.includeScope=test \
    -Dmdep.outputFile="$t/test-classpath.txt" >&2 </dev/null
exec java -XX:+UnlockDiagnosticVMOptions -XX:-BytecodeVerificationRemote --add-opens java.base/java.io=ALL-UNNAMED \
    -Drobolectric.usePreinstrumentedJars=false \
    -Djdk.net.hosts.file="${HOSTS_FILE:-$s/hosts}" -Dstub.ip="${STUB_IP:-127.0.0.1}" -Dstub.dir=$s \
    -Djavax.net.ssl.trustStore=$s/trust.p12 -Djavax.net.ssl.trustStorePassword=changeit \
    -Djavax.net.ssl.trustStoreType=PKCS12 \
    -cp "$t/test-classes:$t/classes:$(cat "$t/test-classpath.txt")" com.valmeza.dongpengapp.host.Host
