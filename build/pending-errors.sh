#!/usr/bin/env bash
# Compiles src/main/java, stubs/ and src/pending/java together, Kotlin first and javac second, and writes
# every error to target/pending/kotlin.log and target/pending/javac.log (javac runs even when kotlinc fails,
# and sees the Kotlin classes of the files that compile without the failing ones).
# Run `mvn -q -B compile` (or generate-sources) once before, so that R and the libraries are in target/.
set -uo pipefail
cd "$(dirname "$0")/.."
OUT=target/pending; rm -rf "$OUT"; mkdir -p "$OUT/kt" "$OUT/classes"
M2=${M2:-$HOME/.m2/repository}; KV=2.2.21
mvn -q -B dependency:get -Dartifact=org.jetbrains.kotlin:kotlin-reflect:$KV >/dev/null
mvn -q -B dependency:build-classpath -Dmdep.outputFile="$OUT/cp.txt" -Dmdep.includeScope=compile >/dev/null
CP=target/classes:$(tr ':' '\n' < "$OUT/cp.txt" | grep -v '\.aar$' | paste -sd:)
KC=$(ls "$M2"/org/jetbrains/kotlin/{kotlin-compiler-embeddable,kotlin-stdlib,kotlin-script-runtime,kotlin-reflect,kotlin-daemon-embeddable}/$KV/*-$KV.jar "$M2"/org/jetbrains/annotations/13.0/annotations-13.0.jar \
  "$M2"/org/jetbrains/intellij/deps/trove4j/*/*.jar "$M2"/org/jetbrains/kotlinx/kotlinx-coroutines-core-jvm/1.8.0/*.jar | paste -sd:)
ROOTS=(src/main/java src/pending/java stubs target/generated-sources/r)
# kotlinc first over every Kotlin file; then (KOTLIN_ROUNDS, default 6) again without the files that had
# errors, so that javac sees the Kotlin classes that do compile. kotlin.log keeps the first, full run.
find "${ROOTS[@]}" -name '*.kt' | sort > "$OUT/kt-sources.txt"
JR=$(printf -- '-Xjava-source-roots=%s ' "${ROOTS[@]}")
for round in $(seq 0 "${KOTLIN_ROUNDS:-6}"); do
  rm -rf "$OUT/kt"; mkdir -p "$OUT/kt"
  java -Xmx2g -cp "$KC" org.jetbrains.kotlin.cli.jvm.K2JVMCompiler -no-stdlib -no-reflect -jvm-target 17 \
    -cp "$CP" -d "$OUT/kt" $JR @"$OUT/kt-sources.txt" > "$OUT/kotlin-round.log" 2>&1
  [ "$round" = 0 ] && cp "$OUT/kotlin-round.log" "$OUT/kotlin.log"
  grep -q ': error:' "$OUT/kotlin-round.log" || break
  grep -o '^[^:]*\.kt' "$OUT/kotlin-round.log" | sort -u > "$OUT/kt-bad.txt"
  comm -23 "$OUT/kt-sources.txt" "$OUT/kt-bad.txt" > "$OUT/kt-next.txt"; mv "$OUT/kt-next.txt" "$OUT/kt-sources.txt"
done
grep -q ': error:' "$OUT/kotlin-round.log" && rm -rf "$OUT/kt"/*
find "${ROOTS[@]}" -name '*.java' > "$OUT/sources.txt"
javac -J-Xmx2g -nowarn -proc:none -Xmaxerrs 100000 -encoding UTF-8 -d "$OUT/classes" -cp "$OUT/kt:$CP" \
  @"$OUT/sources.txt" > "$OUT/javac.log" 2>&1
echo "kotlin errors: $(grep -c '^error:\|: error:' "$OUT/kotlin.log")  Kotlin files compiled for javac: $(wc -l < "$OUT/kt-sources.txt")" \
  " of $(find "${ROOTS[@]}" -name '*.kt' | wc -l)  javac errors: $(grep -c ': error:' "$OUT/javac.log")"
