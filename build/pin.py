#!/usr/bin/env python3
"""Writes src/main/res/values/public.xml and ids.xml: every resource that src/main/res defines is
pinned to its id in the first commit's com/telnofen/assistant/R.java (anims stay unpinned, since
aapt always gives attr the type 0x7f01). Run it after adding resources: python3 build/pin.py"""
import os, re
root = os.path.join(os.path.dirname(os.path.abspath(__file__)), '..')
res = os.path.join(root, 'src/main/res')
rjava = open(os.path.join(root, 'src/main/java/com/telnofen/assistant/R.java')).read()
ids, kind = {}, None
for line in rjava.splitlines():
    m = re.search(r'static final class (\w+)', line)
    if m:
        kind = m.group(1)
    m = re.search(r'static final int (\w+)=(\w+);', line)
    if m:
        ids[(kind, m.group(1))] = int(m.group(2), 0)
defined, view_ids = set(), set()
for folder in sorted(os.listdir(res)):
    kind = folder.split('-')[0]
    for name in sorted(os.listdir(os.path.join(res, folder))):
        text = open(os.path.join(res, folder, name), encoding='utf-8', errors='ignore').read()
        view_ids.update(re.findall(r'@\+id/(\w+)', text))
        if kind == 'values':
            if name in ('public.xml', 'ids.xml'):
                continue
            for tag, n in re.findall(r'<(string-array|string|color|style|dimen|array)\s+name="([^"]+)"', text):
                defined.add(({'string-array': 'array'}.get(tag, tag), n))
        elif kind != 'anim':
            defined.add((kind, os.path.splitext(name)[0]))
defined |= {('id', n) for n in view_ids}
rows = sorted((t, n, ids[(t, n.replace('.', '_'))]) for t, n in defined if (t, n.replace('.', '_')) in ids)
with open(os.path.join(res, 'values/public.xml'), 'w') as f:
    f.write('<?xml version="1.0" encoding="utf-8"?>\n<resources>\n')
    f.writelines('    <public type="%s" name="%s" id="0x%08x"/>\n' % r for r in rows)
    f.write('</resources>\n')
with open(os.path.join(res, 'values/ids.xml'), 'w') as f:
    f.write('<?xml version="1.0" encoding="utf-8"?>\n<resources>\n')
    f.writelines('    <item type="id" name="%s"/>\n' % n for t, n, i in rows if t == 'id')
    f.write('</resources>\n')
