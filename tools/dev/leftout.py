#!/usr/bin/env python3
"""Maintenance: README lines for the first-commit files left out of the build, grouped by folder,
with the first missing name javac reported for each."""
import os, re, subprocess, sys, collections
os.chdir(os.environ.get('ROOT', os.path.join(os.path.dirname(os.path.abspath(__file__)), '..', '..')))
why = {}
for l in open(sys.argv[1] + '.why'):
    f, _, w = l.rstrip('\n').partition('\t')
    why[f] = w
first = set(subprocess.run(['git', 'ls-tree', '-r', '--name-only', 'c10f48c'], capture_output=True, text=True).stdout.split())
out = collections.OrderedDict()
def reason(w):
    m = re.search(r'package (\S+) does not exist', w)
    if m: return m.group(1) + ' (missing)'
    m = re.search(r'cannot find symbol (?:class|variable|method) (\S+)', w)
    if m: return m.group(1) + ' (missing)'
    return w[:70]
for f in sorted(why):
    if f not in first: continue
    d = os.path.dirname(f)[len('src/main/java/'):]
    out.setdefault(d, []).append((os.path.basename(f)[:-5], reason(why[f])))
for d, items in out.items():
    total = len([x for x in first if os.path.dirname(x) == 'src/main/java/' + d])
    rs = collections.Counter(r for _, r in items)
    if len(items) == total:
        print(f'- `{d}/` (all {total} files): waits for ' + ', '.join(f'{r}' for r, _ in rs.most_common(6)))
    else:
        by = collections.defaultdict(list)
        for n, r in items: by[r].append(n)
        print(f'- `{d}/` ({len(items)} of {total}): ' + '; '.join(f'{", ".join(ns)}: {r}' for r, ns in by.items()))
