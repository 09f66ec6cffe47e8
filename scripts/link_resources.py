#!/usr/bin/env python3
"""Build step (generate-sources): unpacks the AARs, links src/main/res with their res/ by Debian's aapt v1,
and lays out the sources for the compilers.

Usage: link_resources.py <build dir> [left-out files, space separated, relative to src/main/java]

- AAR classes.jar and libs/*.jar go into <build>/classes (test-only AARs into <build>/test-classes).
- aapt v1 insists that attr is resource type 0x01, while the checked-in R classes have attr 0x7f04 and anim 0x7f01:
  aapt gets a public.xml with the two swapped, and the swap is undone in the linked .ap_ and the generated R files.
- R classes are generated for the AAR packages only: the checked-in R classes are the app's R.
- Robolectric finds the linked resources through com/android/tools/test_config.properties.
"""
import glob, hashlib, os, re, shutil, struct, subprocess, sys, zipfile

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
BUILD = os.path.abspath(sys.argv[1])
LEFT_OUT = set(sys.argv[2].split()) if len(sys.argv) > 2 else set()
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
MANIFEST = os.path.join(ROOT, 'src/main/AndroidManifest.xml')
APP_RES = os.path.join(ROOT, 'src/main/res')
ATTR, ANIM = 0x7f04, 0x7f01


def read_list(name):
    path = os.path.join(BUILD, name)
    if not os.path.exists(path):
        return []
    return [p for p in open(path).read().strip().split(os.pathsep) if p]


def unpack(aar, dest_classes):
    name = os.path.basename(aar)[:-4]
    out = os.path.join(BUILD, 'aars', name)
    if not os.path.isdir(out):
        with zipfile.ZipFile(aar) as z:
            z.extractall(out)
    stamp = os.path.join(out, '.unpacked-' + os.path.basename(dest_classes))
    if not os.path.exists(stamp):
        jars = [os.path.join(out, 'classes.jar')] + glob.glob(os.path.join(out, 'libs', '*.jar'))
        for jar in jars:
            if not os.path.exists(jar):
                continue
            with zipfile.ZipFile(jar) as z:
                for entry in z.namelist():
                    if entry.endswith('/') or entry.upper().startswith('META-INF/MANIFEST') \
                            or re.match(r'META-INF/.*\.(SF|RSA|DSA)$', entry, re.I):
                        continue
                    target = os.path.join(dest_classes, entry)
                    os.makedirs(os.path.dirname(target), exist_ok=True)
                    with open(target, 'wb') as f:
                        f.write(z.read(entry))
        open(stamp, 'w').close()
    return out


def manifest_package(aar_dir):
    text = open(os.path.join(aar_dir, 'AndroidManifest.xml'), encoding='utf-8').read()
    return re.search(r'package="([^"]+)"', text).group(1)


# ---------- rewriting AAR res/ into a form aapt v1 reads ----------

def fix_aar_res(src, dest):
    shutil.rmtree(dest, ignore_errors=True)
    shutil.copytree(src, dest)
    for d in os.listdir(dest):
        m = re.search(r'-v(\d+)$', d)
        if m and int(m.group(1)) >= 30:
            shutil.rmtree(os.path.join(dest, d))
    macros, files = {}, []
    for dirpath, _, names in os.walk(dest):
        files += [os.path.join(dirpath, n) for n in names if n.endswith('.xml')]
    texts = {f: open(f, encoding='utf-8').read() for f in files}
    for f, t in texts.items():
        for m in re.finditer(r'<macro name="([^"]+)">([^<]*)</macro>', t):
            macros[m.group(1)] = m.group(2).strip()
    forward_ids = set()
    for f, t in texts.items():
        t = re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', '', t)
        for _ in range(3):
            t = re.sub(r'@macro/([\w.]+)', lambda m: macros.get(m.group(1), m.group(0)), t)
        t = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', t)
        t = re.sub(r'<id name="([^"]+)">\s*</id>', r'<item type="id" name="\1"/>', t)
        t = re.sub(r'<dimen name="([^"]+)">([^<]*%)</dimen>',
                   r'<item type="dimen" format="fraction" name="\1">\2</item>', t)
        if 'declare-styleable' in t:
            def styleable(m):
                body, seen = m.group(2), set()

                def attr(a):
                    name = re.search(r'name="([^"]+)"', a.group(0)).group(1)
                    if name in seen:
                        return ''
                    seen.add(name)
                    if name.startswith('android:'):
                        return '<attr name="%s"/>' % name
                    return a.group(0)
                body = re.sub(r'<attr\b[^>]*/>', attr, body)
                return m.group(1) + body + m.group(3)
            t = re.sub(r'(<declare-styleable[^>]*>)(.*?)(</declare-styleable>)', styleable, t, flags=re.S)
        if 'values' in os.path.basename(os.path.dirname(f)) and 'android:lStar' in t:
            t = t.replace('<attr name="android:lStar"/>', '<attr name="android_lStar"/>')
            t = t.replace('<item name="android:lStar">', '<item name="android_lStar">')
            if '<attr name="android_lStar" format' not in t:
                t = t.replace('</resources>', '<attr name="android_lStar" format="float"/></resources>', 1)
        if os.path.basename(os.path.dirname(f)).startswith('color') and 'android:lStar' in t:
            t = t.replace('android:lStar=', 'app:android_lStar=')
            if 'xmlns:app=' not in t:
                t = t.replace('<selector ', '<selector xmlns:app="http://schemas.android.com/apk/res-auto" ', 1)
        forward_ids.update(re.findall(r'"@id/([\w.]+)"', t))
        texts[f] = t
    for f, t in texts.items():
        with open(f, 'w', encoding='utf-8') as out:
            out.write(t)
    if forward_ids:
        os.makedirs(os.path.join(dest, 'values'), exist_ok=True)
        with open(os.path.join(dest, 'values', 'zz_forward_ids.xml'), 'w') as out:
            out.write('<resources>\n%s</resources>\n' % ''.join(
                '<item type="id" name="%s"/>\n' % i for i in sorted(forward_ids)))


def swapped(value):
    hi = value >> 16
    if hi == ATTR:
        return (ANIM << 16) | (value & 0xffff)
    if hi == ANIM:
        return (ATTR << 16) | (value & 0xffff)
    return value


def app_res_for_aapt(dest):
    shutil.rmtree(dest, ignore_errors=True)
    shutil.copytree(APP_RES, dest)
    public = os.path.join(dest, 'values', 'public.xml')
    if os.path.exists(public):
        t = open(public, encoding='utf-8').read()
        t = re.sub(r'id="0x([0-9a-fA-F]{8})"', lambda m: 'id="0x%08x"' % swapped(int(m.group(1), 16)), t)
        open(public, 'w', encoding='utf-8').write(t)


# ---------- undoing the swap in the linked binary resources ----------

REF_TYPES = (0x01, 0x02, 0x07, 0x08)


def swap_u32(buf, off):
    struct.pack_into('<I', buf, off, swapped(struct.unpack_from('<I', buf, off)[0]))


def swap_value(buf, off):  # Res_value: size u16, res0 u8, dataType u8, data u32
    if buf[off + 3] in REF_TYPES:
        swap_u32(buf, off + 4)


def patch_arsc(data):
    buf = bytearray(data)
    _, header_size, _ = struct.unpack_from('<HHI', buf, 0)
    off = header_size
    while off < len(buf):
        ctype, chs, csize = struct.unpack_from('<HHI', buf, off)
        if ctype == 0x0200:
            patch_package(buf, off, chs, csize)
        off += csize
    return bytes(buf)


def patch_package(buf, start, header_size, size):
    type_strings = struct.unpack_from('<I', buf, start + 8 + 4 + 256)[0]
    pool = start + type_strings
    offsets = pool + struct.unpack_from('<H', buf, pool + 2)[0]
    first, fourth = struct.unpack_from('<I', buf, offsets)[0], struct.unpack_from('<I', buf, offsets + 12)[0]
    struct.pack_into('<I', buf, offsets, fourth)
    struct.pack_into('<I', buf, offsets + 12, first)
    off = start + header_size
    end = start + size
    while off < end:
        ctype, chs, csize = struct.unpack_from('<HHI', buf, off)
        if ctype in (0x0201, 0x0202):
            tid = buf[off + 8]
            buf[off + 8] = {1: 4, 4: 1}.get(tid, tid)
        if ctype == 0x0201:
            count, entries_start = struct.unpack_from('<II', buf, off + 12)
            for i in range(count):
                eoff = struct.unpack_from('<I', buf, off + chs + 4 * i)[0]
                if eoff == 0xffffffff:
                    continue
                e = off + entries_start + eoff
                esize, eflags = struct.unpack_from('<HH', buf, e)
                if eflags & 0x0001:
                    swap_u32(buf, e + 8)
                    n = struct.unpack_from('<I', buf, e + 12)[0]
                    m = e + esize
                    for _ in range(n):
                        swap_u32(buf, m)
                        swap_value(buf, m + 4)
                        m += 12
                else:
                    swap_value(buf, e + esize)
        off += csize


def patch_xml(data):
    buf = bytearray(data)
    off = struct.unpack_from('<H', buf, 2)[0]
    while off < len(buf):
        ctype, chs, csize = struct.unpack_from('<HHI', buf, off)
        if ctype == 0x0180:
            for p in range(off + chs, off + csize, 4):
                swap_u32(buf, p)
        elif ctype == 0x0102:
            ext = off + chs
            astart, asize, acount = struct.unpack_from('<HHH', buf, ext + 8)
            for i in range(acount):
                swap_value(buf, ext + astart + i * asize + 12)
        elif ctype == 0x0104:
            swap_value(buf, off + chs + 4)
        off += csize
    return bytes(buf)


def patch_apk(path):
    tmp = path + '.tmp'
    with zipfile.ZipFile(path) as zin, zipfile.ZipFile(tmp, 'w') as zout:
        for info in zin.infolist():
            data = zin.read(info)
            if info.filename == 'resources.arsc':
                data = patch_arsc(data)
            elif info.filename.endswith('.xml') and data[:4] == b'\x03\x00\x08\x00':
                data = patch_xml(data)
            zout.writestr(info, data)
    os.replace(tmp, path)


def fix_r_java(text):
    return re.sub(r'0x(7f0[14][0-9a-f]{4})', lambda m: '0x%08x' % swapped(int(m.group(1), 16)), text)


def inputs_digest(files):
    h = hashlib.sha256()
    for f in files:
        if os.path.isdir(f):
            for dirpath, _, names in sorted(os.walk(f)):
                for n in sorted(names):
                    p = os.path.join(dirpath, n)
                    st = os.stat(p)
                    h.update(('%s %d %d\n' % (p, st.st_mtime_ns, st.st_size)).encode())
        elif os.path.exists(f):
            h.update(open(f, 'rb').read())
    return h.hexdigest()


def link(main_aars, test_aars):
    res_dirs, packages = [], []
    for aar in main_aars + test_aars:
        d = os.path.join(BUILD, 'aars', os.path.basename(aar)[:-4])
        if os.path.isdir(os.path.join(d, 'res')) or os.path.exists(os.path.join(d, 'R.txt')):
            pkg = manifest_package(d)
            if pkg not in packages and pkg != 'com.solvatra':
                packages.append(pkg)
        if os.path.isdir(os.path.join(d, 'res')) and os.listdir(os.path.join(d, 'res')):
            fixed = os.path.join(BUILD, 'aapt', 'res', os.path.basename(d))
            fix_aar_res(os.path.join(d, 'res'), fixed)
            res_dirs.append(fixed)
    app_res = os.path.join(BUILD, 'aapt', 'app-res')
    app_res_for_aapt(app_res)
    gen = os.path.join(BUILD, 'aapt', 'gen')
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    apk = os.path.join(BUILD, 'resources.ap_')
    cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors', '-M', MANIFEST,
           '-S', app_res]
    for d in res_dirs:
        cmd += ['-S', d]
    cmd += ['-I', FRAMEWORK, '--extra-packages', ':'.join(packages), '-F', apk, '-J', gen,
            '--output-text-symbols', gen]
    result = subprocess.run(cmd, capture_output=True, text=True)
    if result.returncode != 0:
        sys.stderr.write(result.stdout + result.stderr)
        sys.exit('aapt failed')
    patch_apk(apk)
    full = {}
    for line in fix_r_java(open(os.path.join(gen, 'R.txt')).read()).splitlines():
        kind, rtype, name, value = line.split(' ', 3)
        full[(rtype, name)] = (kind, value)
    symbols = {}
    for aar in main_aars + test_aars:
        d = os.path.join(BUILD, 'aars', os.path.basename(aar)[:-4])
        rtxt = os.path.join(d, 'R.txt')
        if os.path.exists(rtxt):
            names = symbols.setdefault(manifest_package(d), set())
            names.update(tuple(l.split(' ', 3)[1:3]) for l in open(rtxt).read().splitlines() if l.strip())
    out = os.path.join(BUILD, 'generated-sources', 'r')
    shutil.rmtree(out, ignore_errors=True)
    for pkg, names in symbols.items():
        lines = ['package %s;' % pkg, '', 'public final class R {']
        for rtype in sorted({t for t, _ in names}):
            lines.append('    public static final class %s {' % rtype)
            for t, name in sorted(names):
                if t == rtype and (t, name) in full:
                    kind, value = full[(t, name)]
                    value = value.replace('{', '{ ').strip() if kind == 'int[]' else value
                    lines.append('        public static final %s %s = %s;' % (kind, name, value))
            lines.append('    }')
        lines.append('}')
        path = os.path.join(out, *pkg.split('.'), 'R.java')
        os.makedirs(os.path.dirname(path), exist_ok=True)
        with open(path, 'w') as f:
            f.write('\n'.join(lines) + '\n')


def source_farm():
    src_root = os.path.join(ROOT, 'src', 'main', 'java')
    farm = os.path.join(BUILD, 'src')
    shutil.rmtree(farm, ignore_errors=True)
    for dirpath, _, names in os.walk(src_root):
        for n in names:
            src = os.path.join(dirpath, n)
            rel = os.path.relpath(src, src_root)
            if rel in LEFT_OUT:
                continue
            os.makedirs(os.path.join(farm, os.path.dirname(rel)), exist_ok=True)
            os.symlink(src, os.path.join(farm, rel))


def main():
    main_aars = read_list('aars-main.txt')
    test_aars = [a for a in read_list('aars-test.txt') if a not in main_aars]
    for aar in main_aars:
        unpack(aar, os.path.join(BUILD, 'classes'))
    for aar in test_aars:
        unpack(aar, os.path.join(BUILD, 'test-classes'))
    digest = inputs_digest([os.path.join(BUILD, 'aars-main.txt'), os.path.join(BUILD, 'aars-test.txt'),
                            APP_RES, MANIFEST, os.path.abspath(__file__)])
    stamp = os.path.join(BUILD, 'aapt', 'digest')
    if not (os.path.exists(stamp) and open(stamp).read() == digest
            and os.path.exists(os.path.join(BUILD, 'resources.ap_'))):
        link(main_aars, test_aars)
        open(stamp, 'w').write(digest)
    config = os.path.join(BUILD, 'test-classes', 'com', 'android', 'tools', 'test_config.properties')
    os.makedirs(os.path.dirname(config), exist_ok=True)
    with open(config, 'w') as f:
        f.write('android_resource_apk=%s\nandroid_merged_manifest=%s\nandroid_custom_package=com.solvatra\n'
                % (os.path.join(BUILD, 'resources.ap_'), MANIFEST))
    source_farm()


if __name__ == '__main__':
    main()
