#!/usr/bin/env bash
# Compiles src/main/java, stubs/ and src/pending/java together, Kotlin first and javac second, and writes
# every error to target/pending/kotlin.log and target/pending/javac.log (javac runs even when kotlinc fails).
# Run `mvn -q -B compile` (or generate-sources) once before, so that R and the libraries are in target/.
set -uo pipefail
cd "$(dirname "$0")/.."
OUT=target/pending; rm -rf "$OUT"; mkdir -p "$OUT/kt" "$OUT/classes"
M2=${M2:-$HOME/.m2/repository}; KV=2.2.21
mvn -q -B dependency:build-classpath -Dmdep.outputFile="$OUT/cp.txt" -Dmdep.includeScope=compile >/dev/null
CP=target/classes:$(tr ':' '\n' < "$OUT/cp.txt" | grep -v '\.aar$' | paste -sd:)
KC=$(ls "$M2"/org/jetbrains/kotlin/{kotlin-compiler-embeddable,kotlin-stdlib,kotlin-script-runtime,kotlin-reflect,kotlin-daemon-embeddable}/$KV/*-$KV.jar "$M2"/org/jetbrains/annotations/13.0/annotations-13.0.jar \
  "$M2"/org/jetbrains/intellij/deps/trove4j/*/*.jar "$M2"/org/jetbrains/kotlinx/kotlinx-coroutines-core-jvm/1.8.0/*.jar | paste -sd:)
ROOTS=(src/main/java src/pending/java stubs target/generated-sources/r)
java -Xmx2g -cp "$KC" org.jetbrains.kotlin.cli.jvm.K2JVMCompiler -no-stdlib -no-reflect -jvm-target 17 \
  -cp "$CP" -d "$OUT/kt" "${ROOTS[@]}" > "$OUT/kotlin.log" 2>&1
find "${ROOTS[@]}" -name '*.java' > "$OUT/sources.txt"
javac -J-Xmx2g -nowarn -proc:none -Xmaxerrs 100000 -encoding UTF-8 -d "$OUT/classes" -cp "$OUT/kt:$CP" \
  @"$OUT/sources.txt" > "$OUT/javac.log" 2>&1
echo "kotlin errors: $(grep -c '^error:\|: error:' "$OUT/kotlin.log")  javac errors: $(grep -c ': error:' "$OUT/javac.log")"
