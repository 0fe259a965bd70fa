#!/usr/bin/env python3
"""Finds the largest set of src/pending/java files that compile on top of the built src/main (target/classes).

Run `mvn -q -B compile` first. Candidates are all pending files (or the files listed in argv[1]). Each round
compiles the candidates' Kotlin files (kotlinc, Java candidates as source roots), then their Java files (javac,
with flow analysis even after errors), and drops every file with an error, until both pass. Prints the set to
target/fix/ok.txt and the dropped files with their first error to target/fix/dropped.txt.
--move: git mv the set to src/main/java.
"""
import os, re, shutil, subprocess, sys

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
os.chdir(ROOT)
OUT = 'target/fix'
M2 = os.path.expanduser('~/.m2/repository')
KV = '2.2.21'
PEND = 'src/pending/java/'


def sh(cmd):
    return subprocess.run(cmd, shell=True, capture_output=True, text=True)


def classpath():
    if not os.path.exists(OUT + '/cp.txt'):
        os.makedirs(OUT, exist_ok=True)
        sh(f'mvn -q -B dependency:get -Dartifact=org.jetbrains.kotlin:kotlin-reflect:{KV}')
        sh(f'mvn -q -B dependency:build-classpath -Dmdep.outputFile={OUT}/cp.txt -Dmdep.includeScope=compile')
    jars = [j for j in open(OUT + '/cp.txt').read().strip().split(':') if not j.endswith('.aar')]
    return ':'.join(['target/classes'] + jars)


def kotlinc_cp():
    import glob
    pats = [f'{M2}/org/jetbrains/kotlin/{a}/{KV}/*-{KV}.jar' for a in
            ('kotlin-compiler-embeddable', 'kotlin-stdlib', 'kotlin-script-runtime', 'kotlin-reflect',
             'kotlin-daemon-embeddable')]
    pats += [f'{M2}/org/jetbrains/annotations/13.0/annotations-13.0.jar',
             f'{M2}/org/jetbrains/intellij/deps/trove4j/*/*.jar',
             f'{M2}/org/jetbrains/kotlinx/kotlinx-coroutines-core-jvm/1.8.0/*.jar']
    return ':'.join(j for p in pats for j in sorted(glob.glob(p)))


def tree(cands):
    d = OUT + '/cand'
    shutil.rmtree(d, ignore_errors=True)
    for f in cands:
        t = os.path.join(d, f[len(PEND):])
        os.makedirs(os.path.dirname(t), exist_ok=True)
        os.symlink(os.path.abspath(f), t)
    return d


def bad_files(log, d):
    bad, first = set(), {}
    for line in log.splitlines():
        m = re.match(r'^(?:e: )?(?:file://)?(\S+?\.(?:kt|java)):\d+(?::\d+)?:? (?:error: )?(.*)', line)
        if m and (': error:' in line or line.startswith('e: ')):
            p = os.path.relpath(os.path.abspath(m.group(1)), ROOT)
            if p.startswith(d + '/'):
                p = PEND + p[len(d) + 1:]
            bad.add(p)
            first.setdefault(p, line.strip()[:300])
    return bad, first


def main():
    args = [a for a in sys.argv[1:] if not a.startswith('--')]
    if args:
        cands = set(l.strip() for l in open(args[0]) if l.strip())
    else:
        cands = set(f for f in sh(f'find {PEND} -name "*.java" -o -name "*.kt"').stdout.split()
                    if not re.search(r'\.\d+\.(java|kt)$', f))
    cp, kcp = classpath(), kotlinc_cp()
    dropped = {}
    rnd = 0
    while True:
        rnd += 1
        d = tree(sorted(cands))
        kts = [os.path.join(d, f[len(PEND):]) for f in sorted(cands) if f.endswith('.kt')]
        kout = OUT + '/kt'
        shutil.rmtree(kout, ignore_errors=True)
        os.makedirs(kout)
        if kts:
            open(OUT + '/kt.txt', 'w').write('\n'.join(kts))
            r = sh(f'java -Xmx3g -cp "{kcp}" org.jetbrains.kotlin.cli.jvm.K2JVMCompiler -no-stdlib -no-reflect '
                   f'-jvm-target 17 -module-name music-player -Xfriend-paths=target/classes -cp "{cp}" -d {kout} -Xjava-source-roots={d} @{OUT}/kt.txt')
            open(f'{OUT}/kotlin-{rnd}.log', 'w').write(r.stdout + r.stderr)
            bad, first = bad_files(r.stdout + r.stderr, d)
            if 'error:' in r.stdout + r.stderr and not bad:
                print((r.stdout + r.stderr)[-3000:]); sys.exit(1)
            if bad:
                print(f'kotlinc: {len(bad)} files with errors of {len(kts)}', flush=True)
                for b in bad:
                    dropped[b] = first[b]
                cands -= bad
                continue
        javas = [os.path.join(d, f[len(PEND):]) for f in sorted(cands) if f.endswith('.java')]
        if not javas:
            break
        open(OUT + '/java.txt', 'w').write('\n'.join(javas))
        shutil.rmtree(OUT + '/classes', ignore_errors=True)
        r = sh(f'javac -J-Xmx4g -nowarn -proc:none -XDshould-stop.ifError=FLOW -Xmaxerrs 100000 -encoding UTF-8 '
               f'-d {OUT}/classes -cp "{kout}:{cp}" @{OUT}/java.txt')
        log = r.stdout + r.stderr
        open(f'{OUT}/javac-{rnd}.log', 'w').write(log)
        bad, first = bad_files(log, d)
        if r.returncode != 0 and not bad:
            print(log[-3000:]); sys.exit(1)
        if not bad:
            break
        outside = [b for b in bad if b not in cands]
        if outside:
            print('errors outside the candidates:', outside[:20])
        print(f'javac: {len(bad)} files with errors of {len(javas)}', flush=True)
        for b in bad:
            dropped[b] = first[b]
        cands -= bad
    open(OUT + '/ok.txt', 'w').write('\n'.join(sorted(cands)) + '\n')
    open(OUT + '/dropped.txt', 'w').write(''.join(f'{k}\t{v}\n' for k, v in sorted(dropped.items())))
    print(f'{len(cands)} files compile; {len(dropped)} dropped')
    if '--move' in sys.argv:
        for f in sorted(cands):
            t = 'src/main/java/' + f[len(PEND):]
            os.makedirs(os.path.dirname(t), exist_ok=True)
            subprocess.run(['git', 'mv', f, t], check=True)


if __name__ == '__main__':
    main()
