#!/usr/bin/env python3
"""Compute the Gradle-like (highest version wins) runtime closure of Android/Kotlin deps
from their POMs, fetching POMs with Maven, and print flat <dependency> entries
(every one with a '*' exclusion, AARs with <type>aar</type>).
usage: deps.py SCOPE g:a:v [g:a:v ...] > fragment.xml   (SCOPE: compile|test)
       deps.py SCOPE --exclude-from=other.xml ...        (skip GAs already listed there)"""
import os, re, subprocess, sys, tempfile, xml.etree.ElementTree as ET
REPO = os.path.expanduser(os.environ.get('M2_REPO', '~/.m2/repository'))
NS = '{http://maven.apache.org/POM/4.0.0}'
def vkey(v):  # a pre-release (1.3.0-beta01) sorts below its release (1.3.0)
    return [(0, int(p), '') if p.isdigit() else (-1, 0, p) for p in re.split(r'[.\-]', v)] + [(0, -1, '')]
def pom_path(g, a, v): return f"{REPO}/{g.replace('.', '/')}/{a}/{v}/{a}-{v}.pom"
def mod_path(g, a, v): return pom_path(g, a, v)[:-4] + '.module'
def fetch(gavs):
    gavs = [x for x in gavs if not os.path.exists(pom_path(*x))]
    if gavs: fetch1(gavs, 'pom'); fetch1(gavs, 'module')
def fetch1(gavs, typ):
    if not gavs: return
    d = tempfile.mkdtemp()
    deps = ''.join(f'<dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version><type>{typ}</type>'
                   '<exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions></dependency>'
                   for g, a, v in gavs)
    open(f'{d}/pom.xml', 'w').write('<project xmlns="http://maven.apache.org/POM/4.0.0"><modelVersion>4.0.0</modelVersion>'
        f'<groupId>x</groupId><artifactId>x</artifactId><version>1</version><dependencies>{deps}</dependencies></project>')
    r = subprocess.run(['mvn', '-q', '-B', '-f', f'{d}/pom.xml', 'org.apache.maven.plugins:maven-dependency-plugin:3.8.1:resolve'],
                       capture_output=True, text=True)
    # one artifact that is not served fails the whole batch: split it until each served one is fetched
    if r.returncode and len(gavs) > 1:
        h = len(gavs) // 2; fetch1(gavs[:h], typ); fetch1(gavs[h:], typ)
def t(e, n):
    x = e.find(NS + n); return x.text.strip() if x is not None and x.text else None
def redirect(g, a, v):
    import json
    if not os.path.exists(mod_path(g, a, v)): return None
    m = json.load(open(mod_path(g, a, v)))
    for plat in ('androidJvm', 'jvm'):
        for var in m.get('variants', []):
            at = var.get('attributes', {})
            if at.get('org.jetbrains.kotlin.platform.type') == plat and at.get('org.gradle.usage') == 'java-runtime' and 'available-at' in var:
                x = var['available-at']; return (x['group'], x['module'], x['version'])
    return None
SKIP = ('org.jetbrains.kotlin:kotlin-stdlib-common',)
def load(g, a, v, depth=0):
    if depth == 0:
        r = redirect(g, a, v)
        if r: return 'pom', {}, {}, [(r[0], r[1], r[2], 'jar')], {}
    root = ET.parse(pom_path(g, a, v)).getroot()
    props = {'project.version': v, 'version': v, 'project.groupId': g, 'pom.version': v}
    mgmt = {}
    par = root.find(NS + 'parent')
    if par is not None and depth < 5:
        pg, pa, pv = t(par, 'groupId'), t(par, 'artifactId'), t(par, 'version')
        fetch([(pg, pa, pv)])
        if os.path.exists(pom_path(pg, pa, pv)):
            _, pp, pm, _, _ = load(pg, pa, pv, depth + 1); props = {**pp, **props}; mgmt.update(pm)
        props['project.parent.version'] = pv
    pe = root.find(NS + 'properties')
    if pe is not None:
        for c in pe: props[c.tag.replace(NS, '')] = (c.text or '').strip()
    sub = lambda s: re.sub(r'\$\{([^}]+)\}', lambda m: props.get(m.group(1), m.group(0)), s) if s else s
    dm = root.find(f'{NS}dependencyManagement/{NS}dependencies')
    if dm is not None:
        for d in dm: mgmt[(sub(t(d, 'groupId')), sub(t(d, 'artifactId')))] = sub(t(d, 'version'))
    deps = []
    de = root.find(NS + 'dependencies')
    if de is not None:
        for d in de:
            if (t(d, 'scope') or 'compile') not in ('compile', 'runtime') or t(d, 'optional') == 'true': continue
            dg, da = sub(t(d, 'groupId')), sub(t(d, 'artifactId'))
            dv = sub(t(d, 'version')) or mgmt.get((dg, da))
            if not dv or '$' in dv: sys.stderr.write(f'?? version of {dg}:{da} in {g}:{a}:{v}\n'); continue
            dv = dv.strip('[]()').split(',')[0]
            deps.append((dg, da, dv, t(d, 'type') or 'jar'))
    deps = [d for d in deps if f'{d[0]}:{d[1]}' not in SKIP]
    cons = {}
    if dm is not None:
        for d in dm:
            if t(d, 'scope') != 'import' and t(d, 'version'): cons[(sub(t(d, 'groupId')), sub(t(d, 'artifactId')))] = sub(t(d, 'version')).strip('[]()').split(',')[0]
    return t(root, 'packaging') or 'jar', props, mgmt, deps, cons
def main():
    scope = sys.argv[1]; args = sys.argv[2:]
    skip = set()
    for x in [x for x in args if x.startswith('--exclude-from=')]:
        skip |= set(re.findall(r'<groupId>([^<]+)</groupId><artifactId>([^<]+)</artifactId>', open(x.split('=', 1)[1]).read()))
    roots = [tuple(x.split(':')) for x in args if not x.startswith('--')]
    best = {}; info = {}; todo = list(roots)
    while todo:
        fetch(todo); nxt = []
        for g, a, v in todo:
            if (g, a) in best and vkey(best[(g, a)]) >= vkey(v) and (g, a, v) in info: continue
            if (g, a) not in best or vkey(v) > vkey(best[(g, a)]): best[(g, a)] = v
            if (g, a, v) in info: continue
            if not os.path.exists(pom_path(g, a, v)):
                sys.stderr.write(f'-- not served: {g}:{a}:{v}\n'); info[(g, a, v)] = ('missing', {}, {}, [], {}); continue
            info[(g, a, v)] = load(g, a, v)
            for dg, da, dv in [d[:3] for d in info[(g, a, v)][3]] + [(cg, ca, cv) for (cg, ca), cv in info[(g, a, v)][4].items() if (cg, ca) in best]:
                if (dg, da) not in best or vkey(dv) > vkey(best[(dg, da)]): nxt.append((dg, da, dv))
        todo = nxt
    # keep only highest versions reachable from roots through highest versions
    keep, stack = {}, [(g, a) for g, a, _ in roots]
    while stack:
        ga = stack.pop()
        if ga in keep: continue
        v = best[ga]; keep[ga] = v
        if (ga[0], ga[1], v) not in info:
            fetch([(ga[0], ga[1], v)]); info[(ga[0], ga[1], v)] = load(ga[0], ga[1], v)
        stack += [(dg, da) for dg, da, _, _ in info[(ga[0], ga[1], v)][3]]
    out = []
    for (g, a), v in sorted(keep.items()):
        pk, _, _, deps, _ = info[(g, a, v)]
        if pk == 'missing':
            if (g, a + '-android') in keep or (g, a + '-jvm') in keep: continue  # KMP root only reached at an old version
            if a.endswith('-android') and (g, a[:-8] + '-jvm') in keep: continue  # the -jvm variant is listed instead
            sys.exit(f'ERROR: kept version not served: {g}:{a}:{v}')
        pointer = pk == 'pom' or any(dg == g and da in (a + '-android', a + '-jvm', a + '-desktop') for dg, da, _, _ in deps)
        if pointer or (g, a) in skip: continue
        typ = '<type>aar</type>' if pk == 'aar' else ''
        sc = '<scope>test</scope>' if scope == 'test' else ''
        out.append(f'    <dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version>{typ}{sc}'
                   '<exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions></dependency>')
    print('\n'.join(out))
main()
