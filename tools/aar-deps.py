#!/usr/bin/env python3
"""Print the flat <dependency> list for pom.xml from a few AndroidX / Material roots.

    python3 tools/aar-deps.py androidx.appcompat:appcompat:1.7.0 com.google.android.material:material:1.12.0 ...

Why: Gradle-made POMs break Maven's own resolution of AARs (exact ranges such as [2.4.1] that
conflict, dependencies on AARs written without <type>aar</type> so Maven asks for a .jar that does
not exist, and Kotlin-multiplatform stubs whose classes only Gradle metadata points to). So pom.xml
lists the whole closure itself, every entry with a wildcard exclusion. This walks the POMs
(fetched with `mvn dependency:get`) breadth-first; like Gradle, the highest version wins.
Kotlin's own artifacts are left out: pom.xml names kotlin-stdlib at ${kotlin.version}.
"""
import os
import re
import subprocess
import sys
import xml.etree.ElementTree as ET

M2 = os.environ.get('M2_REPO', os.path.expanduser('~/.m2/repository'))
NS = '{http://maven.apache.org/POM/4.0.0}'


def pom(g, a, v):
    path = os.path.join(M2, g.replace('.', '/'), a, v, f'{a}-{v}.pom')
    if not os.path.exists(path):
        subprocess.run(['mvn', '-q', '-B', 'dependency:get', f'-Dartifact={g}:{a}:{v}:pom',
                        '-Dtransitive=false'], check=True, stdout=subprocess.DEVNULL)
    return ET.parse(path).getroot()


def key(v):
    return [(1, int(x), '') if x.isdigit() else (0, 0, x) for x in re.split(r'[.-]', v)]


def main(roots):
    best, queue = {}, [tuple(r.split(':')) for r in roots]
    while queue:
        g, a, v = queue.pop(0)
        if (g, a) in best and key(best[(g, a)]) >= key(v):
            continue
        best[(g, a)] = v
        try:
            root = pom(g, a, v)
        except subprocess.CalledProcessError:
            print(f'warning: {g}:{a}:{v} not served; left out', file=sys.stderr)
            del best[(g, a)]
            continue
        managed = {(m.findtext(f'{NS}groupId'), m.findtext(f'{NS}artifactId')): m.findtext(f'{NS}version')
                   for m in root.findall(f'{NS}dependencyManagement/{NS}dependencies/{NS}dependency')}
        for d in root.findall(f'{NS}dependencies/{NS}dependency'):
            scope = (d.findtext(f'{NS}scope') or 'compile').strip()
            if scope not in ('compile', 'runtime') or (d.findtext(f'{NS}optional') or '').strip() == 'true':
                continue
            dg, da = d.findtext(f'{NS}groupId').strip(), d.findtext(f'{NS}artifactId').strip()
            dv = d.findtext(f'{NS}version') or managed.get((dg, da))
            if not dv:
                print(f'warning: {g}:{a}:{v} names {dg}:{da} without a version; left out', file=sys.stderr)
                continue
            queue.append((dg, da, dv.strip().strip('[]()').split(',')[0].strip()))
    for (g, a), v in sorted(best.items()):
        if g.startswith('org.jetbrains.kotlin') and not g.startswith('org.jetbrains.kotlinx') or g == 'org.jetbrains':
            continue
        packaging = (pom(g, a, v).findtext(f'{NS}packaging') or 'jar').strip()
        kind = '<type>aar</type>' if packaging == 'aar' else ''
        print(f'    <dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version>{kind}'
              '<exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions></dependency>')


if __name__ == '__main__':
    if len(sys.argv) < 2:
        sys.exit(__doc__)
    main(sys.argv[1:])
