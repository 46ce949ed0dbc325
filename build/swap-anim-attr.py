#!/usr/bin/env python3
# Usage: swap-anim-attr.py RESOURCES_AP_ R_JAVA
# The code holds anim ids 0x7f01xxxx (app/launch/AnimResIds.java), but aapt 1 always gives type 0x01
# to attr ("First type is not attr!"). So src/main/res/values/public.xml pins those anims at type
# 0x04 (same entry index) and this script, run after aapt, swaps type ids 0x01 and 0x04 in its
# outputs: anim becomes 0x7f01xxxx and attr 0x7f04xxxx.
# - resources.arsc: the typeSpec/type chunk ids (chunks reordered by id), the type-name string
#   offsets (index 0 "anim", 3 "attr"), and every reference in entry values, bag names, bag values
#   and bag parents.
# - every compiled XML (layouts, anims, manifest, ...): the attribute resource map and the typed
#   values of attributes.
# - R.java: every 0x7f01xxxx / 0x7f04xxxx literal (R.anim, R.attr, R.styleable arrays).
# The swap maps each type's ids uniformly, so sorted attr lists (XML attributes, styleable arrays,
# style bags) stay sorted. It refuses to run twice (checks type 1 is "attr", type 4 "anim").
import re, struct, sys, zipfile, os

A, B = 0x01, 0x04
REFS = (0x01, 0x02, 0x07, 0x08)  # Res_value types holding an id: reference, attribute, dynamic ones


def sw(v):  # 0x7f01xxxx <-> 0x7f04xxxx
    t = v >> 16 & 0xff
    if v >> 24 == 0x7f and t in (A, B):
        return v & 0xff00ffff | (A + B - t) << 16
    return v


def fix_u32(b, o):
    struct.pack_into('<I', b, o, sw(struct.unpack_from('<I', b, o)[0]))


def fix_value(b, o):  # Res_value: size u16, res0 u8, dataType u8, data u32
    if b[o + 3] in REFS:
        fix_u32(b, o + 4)


def pool_string(b, p, i):  # string i of the ResStringPool at p
    hs = struct.unpack_from('<H', b, p + 2)[0]
    _, _, flags, start = struct.unpack_from('<IIII', b, p + 8)
    s = p + start + struct.unpack_from('<I', b, p + hs + 4 * i)[0]
    if flags & 0x100:  # UTF-8: UTF-16 length, UTF-8 length (1 or 2 bytes each), bytes
        s += 2 if b[s] & 0x80 else 1
        n, s = b[s], s + 1
        if n & 0x80:
            n, s = (n & 0x7f) << 8 | b[s], s + 1
        return b[s:s + n].decode('utf-8')
    n = struct.unpack_from('<H', b, s)[0]
    return b[s + 2:s + 2 + 2 * n].decode('utf-16-le')


def fix_package(b, p, hs, size):
    if struct.unpack_from('<I', b, p + 8)[0] != 0x7f:
        return
    ts = p + struct.unpack_from('<I', b, p + 268)[0]  # type string pool
    names = [pool_string(b, ts, i) for i in (A - 1, B - 1)]
    if names != ['attr', 'anim']:
        sys.exit('swap-anim-attr: types 1 and 4 are %s, not attr and anim' % names)
    tsh = struct.unpack_from('<H', b, ts + 2)[0]
    oa, ob = ts + tsh + 4 * (A - 1), ts + tsh + 4 * (B - 1)
    b[oa:oa + 4], b[ob:ob + 4] = b[ob:ob + 4], b[oa:oa + 4]
    struct.pack_into('<I', b, ts + 16, struct.unpack_from('<I', b, ts + 16)[0] & ~1)  # not SORTED
    pos, end, chunks = p + hs, p + size, []  # chunks: (type id, start, size) of typeSpec/type
    while pos < end:
        typ, chs, csize = struct.unpack_from('<HHI', b, pos)
        if typ in (0x0201, 0x0202):  # type, typeSpec: id u8 at +8
            if b[pos + 8] in (A, B):
                b[pos + 8] = A + B - b[pos + 8]
            chunks.append((b[pos + 8], pos, csize))
        else:
            assert not chunks, 'chunk 0x%x after the type chunks' % typ
        if typ == 0x0201:
            assert not b[pos + 9] & 1, 'sparse type chunk'
            count, start = struct.unpack_from('<II', b, pos + 12)
            for i in range(count):
                off = struct.unpack_from('<I', b, pos + chs + 4 * i)[0]
                if off == 0xffffffff:
                    continue
                e = pos + start + off
                esize, eflags = struct.unpack_from('<HH', b, e)
                if eflags & 1:  # complex: parent u32, count u32, then maps (name u32, Res_value)
                    fix_u32(b, e + 8)
                    for m in range(struct.unpack_from('<I', b, e + 12)[0]):
                        fix_u32(b, e + esize + 12 * m)
                        fix_value(b, e + esize + 12 * m + 4)
                else:
                    fix_value(b, e + esize)
        pos += csize
    # Put the chunks in type id order (stable sort: each typeSpec stays before its types).
    b[chunks[0][1]:end] = b''.join(bytes(b[o:o + n]) for _, o, n in sorted(chunks, key=lambda c: c[0]))


def fix_arsc(d):
    b = bytearray(d)
    pos = struct.unpack_from('<H', b, 2)[0]
    while pos < len(b):
        typ, hs, size = struct.unpack_from('<HHI', b, pos)
        if typ == 0x0200:
            fix_package(b, pos, hs, size)
        pos += size
    return bytes(b)


def fix_xml(d):
    b = bytearray(d)
    pos = 8
    while pos < len(b):
        typ, hs, size = struct.unpack_from('<HHI', b, pos)
        if typ == 0x0180:  # resource map: attr id per attribute-name string
            for o in range(pos + hs, pos + size, 4):
                fix_u32(b, o)
        elif typ == 0x0102:  # start element: attributes of attributeSize, typedValue at +12
            astart, asize, acount = struct.unpack_from('<HHH', b, pos + hs + 8)
            for i in range(acount):
                fix_value(b, pos + hs + astart + asize * i + 12)
        elif typ == 0x0104:  # CDATA: data u32, typedValue
            fix_value(b, pos + hs + 4)
        pos += size
    return bytes(b)


ap, rjava = sys.argv[1:3]
with zipfile.ZipFile(ap) as zin, zipfile.ZipFile(ap + '.tmp', 'w') as zout:
    for info in zin.infolist():
        data = zin.read(info)
        if info.filename == 'resources.arsc':
            data = fix_arsc(data)
        elif data[:4] == b'\x03\x00\x08\x00' and not info.filename.startswith('res/raw'):
            data = fix_xml(data)
        zout.writestr(info, data)
os.replace(ap + '.tmp', ap)
s = open(rjava, encoding='utf-8').read()
s = re.sub(r'0x7f0([14])([0-9a-fA-F]{4})\b', lambda m: '0x7f0%s%s' % ('4' if m[1] == '1' else '1', m[2]), s)
open(rjava, 'w', encoding='utf-8').write(s)
