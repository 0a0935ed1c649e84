#!/usr/bin/env bash
# Starts the app: the config server from stubs/ on 127.0.0.1 with its data file, the settings
# pointed at it, and the app launched in Robolectric (src/test/.../Launch.java) until its home screen.
set -euo pipefail
cd "$(dirname "$0")"
mkdir -p target
: > target/config-server.log  # a port left from an earlier run must not be read
java stubs/ConfigServer.java 0 stubs/apps.tsv > >(tee target/config-server.log) 2>&1 &
server=$!
trap 'kill $server 2>/dev/null' EXIT
until port=$(grep -so '127.0.0.1:[0-9]*' target/config-server.log | cut -d: -f2) && [ -n "$port" ]; do
    kill -0 $server || exit 1
    sleep 0.2
done
mvn -q test -Dtest=Launch -Dsurefire.failIfNoSpecifiedTests=false \
    -Dadsapi="http://127.0.0.1:$port/config" -Dapikey=demo-key -Dappid=demo-app \
    -Dstore.url="http://127.0.0.1:$port/store/apps/details?id="
