#!/usr/bin/env python3
"""Maintenance: the failing files that the given files reach through imports and same-package names."""
import os, re, sys
os.chdir(os.path.join(os.path.dirname(os.path.abspath(__file__)), '..', '..'))
failing = set(l.strip() for l in open(sys.argv[1]) if l.strip())
root = 'src/main/java/'
byfqn = {}
for d, _, fs in os.walk(root):
    for f in fs:
        if f.endswith('.java'):
            p = os.path.join(d, f)
            byfqn[p[len(root):-5].replace('/', '.')] = p
def refs(p):
    s = open(p, errors='replace').read()
    pkg = os.path.dirname(p)[len(root):].replace('/', '.')
    out = set()
    for m in re.finditer(r'^import\s+(?:static\s+)?([\w.]+)', s, re.M):
        n = m.group(1)
        while n:
            if n in byfqn: out.add(byfqn[n]); break
            n = n.rpartition('.')[0]
    for w in set(re.findall(r'\b([A-Z]\w*)\b', s)):
        q = (pkg + '.' + w) if pkg else w
        if q in byfqn: out.add(byfqn[q])
    for m in re.finditer(r'\b([a-z]\w*(?:\.[a-z]\w*)*\.[A-Z]\w*)', s):
        if m.group(1) in byfqn: out.add(byfqn[m.group(1)])
    return out
todo = [t for t in sys.argv[2:]]
seen = set()
while todo:
    p = todo.pop()
    if p in seen: continue
    seen.add(p)
    for r in refs(p):
        if r in failing and r not in seen: todo.append(r)
fc = [p for p in seen if p in failing]
print(len(fc), 'failing files in closure')
for p in sorted(fc): print(p)
