#!/usr/bin/env python3
"""Brings into the build every left-out file that now compiles.

Tries the build with all of build/left-out.txt back in (but the A.2-style pieces), then puts
back on the list, round by round, each file that has a compile error, until `mvn compile`
passes. A file that was in the build before and now fails is reported, never moved back out:
mend it. Run from the project's root: python3 build/bring-in.py
"""
import re, shutil, subprocess, sys

LIST = 'build/left-out.txt'
PIECE = re.compile(r'\.\d+\.(kt|java)$')
ERROR = [re.compile(r'^\[ERROR\] file://\S*?/target/build-src/(\S+?\.kt):\d+:\d+ '),
         re.compile(r'^\[ERROR\] \S*?/target/build-src/(\S+?\.java):\[\d+,\d+\] ')]

lines = open(LIST).read().splitlines()
head = [l for l in lines if l.startswith('#')]
before = {l.strip() for l in lines if l.strip() and not l.startswith('#')}
out = {f for f in before if PIECE.search(f)}

def save():
    with open(LIST, 'w') as f:
        f.write('\n'.join(head + sorted(out)) + '\n')

for round in range(1, 100):
    save()
    shutil.rmtree('target/classes', ignore_errors=True)
    log = subprocess.run(['mvn', '-B', 'compile'], capture_output=True, text=True).stdout
    open(f'target/bring-in-{round}.log', 'w').write(log)
    bad = {m.group(1) for l in log.splitlines() for r in ERROR for m in [r.match(l)] if m}
    print(f'round {round}: {len(bad)} files with errors', flush=True)
    if not bad:
        if 'BUILD SUCCESS' not in log:
            print(log[-3000:]); sys.exit(1)
        break
    broken = bad - before
    if broken:
        out = before
        save()
        sys.exit('files in the build now fail, mend them:\n' + '\n'.join(sorted(broken)))
    out |= bad
print(f'{len(before) - len(out)} files brought in; {len(out)} left out')
