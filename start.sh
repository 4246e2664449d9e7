#!/bin/bash
# Starts the app here: builds it, runs the app server stand-in (stubs/appserver) on a free port of
# this machine, then the launcher MainActivity under Robolectric against it, which prints the home
# screen.
set -e
cd "$(dirname "$0")"
mvn -B -q -Dstyle.color=never -DskipTests test-compile
rm -f target/server.log
java -cp target/classes appserver.AppServer 0 > target/server.log &
server=$!
trap 'kill $server' EXIT
until [ -s target/server.log ]; do sleep 0.2; done
mvn -B -q surefire:test -Dtest=StartApp -Dapi.host="$(head -1 target/server.log)" -DtrimStackTrace=false \
    -Dstyle.color=never 2>&1 | grep -vE '^\[Robolectric\]|Invalid ID'
