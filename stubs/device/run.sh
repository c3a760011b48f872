#!/bin/sh
# The start: builds the app and its stand-ins, then boots the app on the stand-in phone against the
# stand-in server. Type commands at the prompt ("help" lists them). The screen is written to
# screen.png (-Dscreen=FILE to change).
cd "$(dirname "$0")/../.." || exit 1
mvn -q -B test-compile dependency:build-classpath -Dmdep.outputFile=target/device.classpath -Dmdep.includeScope=test </dev/null || exit 1
exec java -Drobolectric.usePreinstrumentedJars=false --add-opens=java.base/java.io=ALL-UNNAMED -Drobolectric.logging.enabled=false "$@" \
  -cp "target/test-classes:target/classes:$(cat target/device.classpath)" stub.device.Device
