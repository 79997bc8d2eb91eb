#!/bin/sh
# Starts the backend replacement (stubs/server) on a free local port, then launches the app from its
# launcher activity under Robolectric against it and prints the screen that shows.
set -eu
cd "$(dirname "$0")"
mvn -B -q test-compile dependency:build-classpath -Dmdep.includeScope=test -Dmdep.outputFile=target/cp.txt
rm -f target/server.url
java -cp "target/test-classes:target/classes:$(cat target/cp.txt)" server.MedicalServer > target/server.url &
SERVER=$!
trap 'kill $SERVER' EXIT
until grep -q '^http' target/server.url 2>/dev/null; do sleep 0.2; done
API=$(head -n 1 target/server.url)
echo "backend replacement at $API"
mvn -B -q surefire:test -Dtest=AppStart -Dmedical.api="$API" -Dmedical.logistics="$API" | grep -aE 'Screen: |Texts: ' | sed 's/^.*\(Screen\|Texts\): /\1: /'
