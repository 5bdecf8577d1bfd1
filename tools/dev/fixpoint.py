#!/usr/bin/env python3
"""Maintenance: finds the largest set of source files that compile together.
usage: fixpoint.py OUTLIST  -- writes the first-commit files left out to OUTLIST and the first
error of each to OUTLIST.why; update_excludes.py OUTLIST then writes pom.xml's <excludes>, and
leftout.py OUTLIST prints README's list."""
import subprocess, sys, os, re, tempfile
os.chdir(os.environ.get('ROOT', os.path.join(os.path.dirname(os.path.abspath(__file__)), '..', '..')))
if not os.path.isdir('target/aar'):
    subprocess.run(['mvn', '-q', 'generate-sources'], check=True)
if not os.path.exists('target/cp.txt'):
    subprocess.run(['mvn', '-q', 'dependency:build-classpath', '-Dmdep.outputFile=target/cp.txt'], check=True)
rdir, adir = tempfile.mkdtemp(), tempfile.mkdtemp()
subprocess.run(['flock', '/tmp/res.lock', 'bash', '-c', 'bash tools/android-resources.sh >/dev/null 2>&1; cp -r target/generated-sources/r/. %s; cp -r target/aar-classes/. %s' % (rdir, adir)], check=True)
cp = open('target/cp.txt').read().strip() + ':' + adir
roots = ['src/main/java', rdir, 'stubs']
files = []
for r in roots:
    for d, _, fs in os.walk(r):
        files += [os.path.join(d, f) for f in fs if f.endswith('.java')]
main = [f for f in files if f.startswith('src/main/java')]
fixed = [f for f in files if not f.startswith('src/main/java')]
cur = set(main)
excluded = {}
# A second piece (A.2.java) holds a class that A.java declares: it stays out from the start.
for f in main:
    if re.search(r'\.\d+\.java$', f):
        cur.discard(f); excluded[f] = 'second piece of ' + re.sub(r'\.\d+\.java$', '.java', os.path.basename(f))
out = tempfile.mkdtemp()
for it in range(40):
    args = ['javac', '-nowarn', '-proc:none', '-Xmaxerrs', '100000', '-d', out, '-cp', cp] + sorted(cur) + fixed
    argf = os.path.join(out, '..', 'args-%d.txt' % os.getpid())
    with open(argf, 'w') as f:
        f.write('\n'.join('"%s"' % a for a in args[1:]))
    p = subprocess.run(['javac', '@' + argf], capture_output=True, text=True)
    bad = set()
    for m in re.finditer(r'^(\S+\.java):\d+: error: (.*)\n(?:.*\n){2}(?:\s*symbol:\s*(.*)\n)?', p.stderr, re.M):
        f = os.path.normpath(m.group(1))
        if f in cur:
            bad.add(f); excluded.setdefault(f, m.group(2) + (' ' + m.group(3).strip() if m.group(3) else ''))
        elif f not in cur:
            print('ERROR IN FIXED FILE', f, m.group(2), file=sys.stderr)
    print(f'iter {it}: {len(cur)} files, {len(bad)} with errors', file=sys.stderr)
    if not bad:
        break
    if p.returncode != 0 and not bad:
        print(p.stderr[-3000:], file=sys.stderr); break
    cur -= bad
open(sys.argv[1], 'w').write('\n'.join(sorted(set(main) - cur)) + '\n')
with open(sys.argv[1] + '.why', 'w') as f:
    for k in sorted(excluded):
        f.write(f'{k}\t{excluded[k]}\n')
print(f'compiled {len(cur)} of {len(main)}', file=sys.stderr)
