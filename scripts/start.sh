#!/usr/bin/env bash
# The start: the server replacement from stubs/, then the app's launcher activity through its own MyApp
# in Robolectric (the app's host here), pointed at that server; writes a PNG of the screen it shows and
# prints the file's path. Usage: scripts/start.sh [port] [splash=<code>] [banner=<code>] [reward=<code>]
set -euo pipefail
cd "$(dirname "$0")/.."
port=${1:-18765}
mvn -q test-compile dependency:build-classpath -Dmdep.outputFile=target/classpath.txt
: > target/server.log
java -cp "target/test-classes:$(cat target/classpath.txt)" stubserver.StubServer "$port" "${@:2}" > target/server.log 2>&1 &
server=$!
trap 'kill $server' EXIT
until grep -q listening target/server.log; do kill -0 $server; sleep 0.2; done
mvn -q surefire:test -Dtest=AppStart -Dstub.port="$port"
