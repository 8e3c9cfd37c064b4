#!/usr/bin/env bash
# Starts the server replacement (stubs/server) on its own on 127.0.0.1.
# Usage: scripts/server.sh [port] [splash=<code>] [banner=<code>] [reward=<code>]
#   port defaults to 18765; <code> is the AdEnum code of the network serving that ad type
#   (0 Baidu, 1 KuaiShou, 2 Tencent, 3 Csj) or none (the default).
set -euo pipefail
cd "$(dirname "$0")/.."
mvn -q test-compile dependency:build-classpath -Dmdep.outputFile=target/classpath.txt
exec java -cp "target/test-classes:$(cat target/classpath.txt)" stubserver.StubServer "${1:-18765}" "${@:2}"
