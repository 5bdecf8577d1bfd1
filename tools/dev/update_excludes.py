#!/usr/bin/env python3
"""Maintenance: writes the compiler <excludes> of pom.xml from a fixpoint exclusion list."""
import os, re, sys
os.chdir(os.environ.get('ROOT', os.path.join(os.path.dirname(os.path.abspath(__file__)), '..', '..')))
excl = set(l.strip() for l in open(sys.argv[1]) if l.strip())
root = 'src/main/java/'
bydir = {}
for d, _, fs in os.walk(root):
    for f in fs:
        if f.endswith('.java'):
            p = os.path.join(d, f)
            bydir.setdefault(d, []).append(p)
pats = []
for d in sorted(bydir):
    files = bydir[d]
    ex = [p for p in files if p in excl]
    if not ex:
        continue
    rel = d[len(root):]
    if len(ex) == len(files) and len(files) > 1:
        pats.append(rel + '/*.java')
    else:
        pats += [p[len(root):] for p in sorted(ex)]
xml = ''.join(f'                        <exclude>{p}</exclude>\n' for p in pats)
s = open('pom.xml').read()
s = re.sub(r'(<!-- First-commit files that don\'t compile yet \(README, "Left out"\) -->\n)(.*?)(                    </excludes>)',
           lambda m: m.group(1) + xml + m.group(3), s, flags=re.S)
open('pom.xml', 'w').write(s)
print(len(pats), 'patterns')
