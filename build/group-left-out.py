#!/usr/bin/env python3
# Writes build/excluded.txt grouped by reason, from build/reasons.json (iterate.py's record).
import json, re, os, sys, collections
ITER=os.environ.get('ITER',os.path.dirname(os.path.dirname(os.path.abspath(__file__))))
SRCROOT=ITER+'/src/main/java'
reasons=json.load(open(ITER+'/build/reasons.json'))
decl=collections.defaultdict(set)
pat=re.compile(r'^\s*(?:(?:public|private|internal|protected|abstract|open|final|sealed|data|enum|annotation|inner|static|fun|value)\s+)*(?:class|interface|object|typealias|@interface|enum)\s+([A-Za-z_][A-Za-z0-9_]*)', re.M)
for d,_,fs in os.walk(SRCROOT):
    for f in fs:
        p=os.path.join(d,f); rel=os.path.relpath(p,SRCROOT)
        try: txt=open(p,encoding='utf-8',errors='replace').read()
        except: continue
        for m in pat.finditer(txt): decl[m.group(1)].add(rel)
        decl[os.path.splitext(f)[0]].add(rel)
def qual(f,name):
    try: txt=open(os.path.join(SRCROOT,f),encoding='utf-8',errors='replace').read()
    except: return name
    for m in re.finditer(r'^import\s+(?:static\s+)?([\w.]+)',txt,re.M):
        parts=m.group(1).split('.')
        if name in parts: return '.'.join(parts[:parts.index(name)+1])
    return name
def why(msgs,f=None):
    if msgs[0].startswith('duplicate:'): return msgs[0]
    for msg in msgs:
        m=re.search(r"Unresolved reference '([^']+)'",msg)
        name=None
        if m: name=m.group(1)
        m2=re.search(r'symbol: +(?:class|variable|method|static) (\w+)',msg)
        if not name and m2: name=m2.group(1)
        m3=re.search(r'package (\S+) does not exist',msg)
        if not name and m3: return f'waits on package {m3.group(1)} (missing)'
        if name:
            if name in decl:
                if all(f in reasons for f in decl[name]): return f'waits on {qual(f,name)} (left out)'
                continue
            return f'waits on {qual(f,name)} (missing)'
    m=msgs[0]
    m=re.sub(r"'[^']*'","'…'",m) if len(m)>90 else m
    return 'error: '+m[:120]
groups=collections.defaultdict(list)
for f,msgs in reasons.items(): groups[why(msgs,f)].append(f)
out=['# Source files under src/main/java that the build leaves out (build/prepare.sh reads this list).',
     '# Each group says why: the first name the file waits on, missing from the tree or in a file that is',
     '# itself left out, or the compiler error it has. The list only shrinks as gaps are filled.','']
for k in sorted(groups, key=lambda k:(-len(groups[k]),k)):
    out.append('# '+k)
    out.extend(sorted(groups[k])); out.append('')
open(ITER+'/build/excluded.txt','w').write('\n'.join(out))
print(len(groups),'groups',len(reasons),'files')
