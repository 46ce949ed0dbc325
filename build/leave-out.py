#!/usr/bin/env python3
# Makes build/excluded.txt anew: compiles (mvn -o compile), leaves out each source file with an error,
# repeats until the rest compiles; build/reasons.json keeps each file's first errors. --fresh starts
# from an empty list (keeping the 'duplicate:' entries). Then run build/group-left-out.py.
# Run it in a copy of the repo: ITER=/path/to/copy python3 build/leave-out.py --fresh
import subprocess, re, sys, os, collections, json
ITER=os.environ.get('ITER',os.path.dirname(os.path.dirname(os.path.abspath(__file__))))
SRC=ITER+'/target/generated-sources/app-src/'
excl_path=ITER+'/build/excluded.txt'
reasons={}
old={}
if os.path.exists(ITER+'/build/reasons.json'):
    old=json.load(open(ITER+'/build/reasons.json'))
elif os.path.exists(excl_path):  # the grouped list: each file under its '# reason' line
    why=''
    for line in open(excl_path).read().splitlines():
        if line.startswith('#'): why=line[1:].strip()
        elif line.strip(): old[line.strip()]=[why]
reasons.update({k:v for k,v in old.items() if '--fresh' not in sys.argv or v[0].startswith('duplicate:')})
def write():
    with open(excl_path,'w') as f:
        for k in sorted(reasons): f.write(k+'\n')
    json.dump(reasons, open(ITER+'/build/reasons.json','w'), indent=0)
kt=re.compile(r'(?:\[ERROR\]|e:) file://(\S+?\.kt):(\d+):(\d+) (.*)')
jv=re.compile(r'\[ERROR\] (/\S+?\.java):\[(\d+),(\d+)\] (.*)')
sym=re.compile(r'\s*(?:\[ERROR\])?\s*symbol:\s*(.*)')
for it in range(40):
    write()
    r=subprocess.run(['mvn','-o','-B','compile'],cwd=ITER,capture_output=True,text=True)
    out=(r.stdout+r.stderr).splitlines()
    open(ITER+'/target/iter-last.log','w').write('\n'.join(out))
    errs=[]
    for line in out:
        m=kt.search(line) or jv.search(line)
        if m: errs.append([m.group(1),m.group(4)[:300]]); continue
        sm=sym.match(line)
        if sm and errs and '| symbol:' not in errs[-1][1]: errs[-1][1]+=' | symbol: '+sm.group(1).strip()
    new={}
    for path,msg in errs:
        if SRC not in path:
            print('non-src error:',path,msg); continue
        rel=path.split(SRC,1)[1]
        if rel in reasons: continue
        msgs=new.setdefault(rel,[])
        if msg not in msgs and len(msgs)<6: msgs.append(msg)
    print(f'iter {it}: rc={r.returncode} new={len(new)} total={len(reasons)+len(new)}', flush=True)
    if not new:
        if r.returncode!=0: print('build failed with no attributable errors; see target/iter-last.log')
        break
    reasons.update(new)
write()
