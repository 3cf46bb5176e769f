#!/usr/bin/env bash
# Starts the server stand-in (stubs/server) and the app under Robolectric (stubs/launcher), pointed at it.
# Type commands for the app on standard input; the server prints the OTPs that it would send by SMS.
set -euo pipefail
cd "$(dirname "$0")/.."
port=${PORT:-8080}
mvn -q -B test-compile dependency:build-classpath -Dmdep.outputFile=target/classpath.txt < /dev/null
java stubs/server/StubServer.java "$port" < /dev/null &
server=$!
trap 'kill $server' EXIT
until (echo > "/dev/tcp/127.0.0.1/$port") 2> /dev/null; do sleep 0.2; done
java -Dserver.url="http://127.0.0.1:$port" -Drobolectric.usePreinstrumentedJars=false \
    -cp "target/test-classes:target/classes:$(cat target/classpath.txt)" org.junit.runner.JUnitCore AppLauncher
