#!/usr/bin/env python3
"""Rewrites build/excluded.txt so that the build takes in every file of src/main/java that compiles.

Run from the project's root: python3 build/refresh-excluded.py [--from-scratch]
Each round runs `mvn -o -q compile`, adds each file that kotlinc or javac reports an error in to
the list, and repeats until the build compiles. With --from-scratch it starts from an empty list,
so that files which compile now come back in; without it, it starts from the list as it stands.
A line with a comment after the path (a duplicate, say) is kept in either case.
"""
import os, re, subprocess, sys

LIST = 'build/excluded.txt'
HEADER = [l for l in open(LIST).read().splitlines() if l.startswith('#')]
SRC = 'src/main/java/'

PINNED = [l.rstrip() for l in open(LIST) if not l.startswith('#') and '#' in l]

def read_list():
    return [l.strip() for l in open(LIST) if l.strip() and not l.startswith('#') and '#' not in l]

def write_list(paths):
    with open(LIST, 'w') as f:
        f.write('\n'.join(HEADER + PINNED + sorted(set(paths) - {p.split()[0] for p in PINNED})) + '\n')

def class_files():
    """Maps each top-level class name (package.Name) to the file that declares it."""
    m = {}
    for root, _, files in os.walk(SRC):
        for n in files:
            if not n.endswith(('.java', '.kt')):
                continue
            p = os.path.join(root, n)
            text = open(p, encoding='utf-8', errors='replace').read()
            pkg = re.search(r'^package\s+([\w.]+)', text, re.M)
            pkg = pkg.group(1) + '.' if pkg else ''
            for c in re.findall(r'^(?:[\w@ ]*?\s)?(?:class|interface|enum|object|@interface)\s+(\w+)', text, re.M):
                m.setdefault(pkg + c, p[len(SRC):])
    return m

def main():
    excluded = [p.split()[0] for p in PINNED] + ([] if '--from-scratch' in sys.argv else read_list())
    classes = class_files()
    for rnd in range(1, 200):
        write_list(excluded)
        r = subprocess.run(['mvn', '-o', '-B', '-q', 'compile'], capture_output=True, text=True)
        log = r.stdout + r.stderr
        if r.returncode == 0:
            print(f'round {rnd}: compiles; {len(excluded)} files out')
            return
        bad = set(re.findall(r'/target/src/(\S+?\.(?:kt|java))(?::\[|: \()', log))
        for m in re.finditer(r'class ([\w.$]+), unresolved supertypes', log):
            name = m.group(1)
            while name and name not in classes:
                name = name.rpartition('.')[0]
            if name:
                bad.add(classes[name])
        bad -= set(excluded)
        if not bad:
            sys.stdout.write(log[-5000:])
            sys.exit('the build fails, with no file to leave out')
        print(f'round {rnd}: {len(bad)} more files out')
        excluded += sorted(bad)

main()
