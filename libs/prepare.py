#!/usr/bin/env python3
"""Unpack the AARs' classes and make R with Debian's aapt (aapt1, framework-res API 29).

Usage: prepare.py <libs target dir> <app src/main dir>
Writes <target>/classes (the AARs' classes and com/android/tools/test_config.properties),
<target>/generated-sources/r (R.java of the app and of every library package) and
<target>/resources.ap_ (the resource apk Robolectric reads).
"""
import glob, os, re, shutil, subprocess, sys, zipfile

target, main = (os.path.abspath(p) for p in sys.argv[1:3])
classes = os.path.join(target, 'classes')
unpacked = os.path.join(target, 'aar')
gen = os.path.join(target, 'generated-sources', 'r')
apk = os.path.join(target, 'resources.ap_')
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'

for d in (unpacked, gen):
    shutil.rmtree(d, ignore_errors=True)
os.makedirs(classes, exist_ok=True)


def unzip_classes(jar):
    with zipfile.ZipFile(jar) as z:
        for name in z.namelist():
            if name.endswith('.kotlin_module') or name.endswith('.class') and not name.startswith('META-INF/'):
                z.extract(name, classes)


def read(path):
    with open(path, encoding='utf-8') as f:
        return f.read()


def write(path, text):
    with open(path, 'w', encoding='utf-8') as f:
        f.write(text)


def fix_styleable(block):
    """Keep each attr of a declare-styleable once; android: attrs lose their format."""
    seen, out = set(), []
    for m in re.finditer(r'<attr\b[^>]*?(?:/>|>.*?</attr>)|<!--.*?-->|[^<]+|<[^>]*>', block, re.S):
        part = m.group(0)
        name = re.match(r'<attr\s[^>]*name="([^"]+)"', part)
        if name:
            if name.group(1) in seen:
                continue
            seen.add(name.group(1))
            if name.group(1).startswith('android:'):
                part = re.sub(r'\sformat="[^"]*"', '', part)
        out.append(part)
    return ''.join(out)


def fix_res(res):
    """The aapt1 changes of shared/ANDROID-BUILD.md, made in place on a copy of an AAR's res."""
    for d in os.listdir(res):
        v = re.search(r'-v(\d+)(?:$|-)', d)
        if v and int(v.group(1)) >= 30:
            shutil.rmtree(os.path.join(res, d))
    files = glob.glob(os.path.join(res, '*', '*.xml'))
    macros = {}
    for f in files:
        if os.path.basename(os.path.dirname(f)).startswith('values'):
            for name, value in re.findall(r'<macro name="([^"]+)">(.*?)</macro>', read(f), re.S):
                macros[name] = value.strip()
    for f in files:
        text = original = read(f)
        for name, value in macros.items():
            text = text.replace('@macro/' + name, value)
        if os.path.basename(os.path.dirname(f)).startswith('values'):
            text = re.sub(r'\s*<macro name="[^"]+">.*?</macro>', '', text, flags=re.S)
            text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
            text = re.sub(r'<id name="([^"]+)">(.*?)</id>', r'<item type="id" name="\1">\2</item>', text)
            text = re.sub(r'<dimen name="([^"]+)">([^<]*%)</dimen>', r'<item name="\1" type="dimen">\2</item>', text)
            text = text.replace('<attr name="android:lStar"/>', '<attr name="android_lStar" format="float"/>')
            text = re.sub(r'<declare-styleable\b.*?</declare-styleable>',
                          lambda m: fix_styleable(m.group(0)), text, flags=re.S)
        if os.path.basename(os.path.dirname(f)).startswith('layout'):
            text = text.replace('"@id/', '"@+id/')
        if text != original:
            write(f, text)


packages, res_dirs = [], []
for aar in sorted(glob.glob(os.path.join(target, 'aars', '*.aar'))):
    out = os.path.join(unpacked, os.path.basename(aar)[:-4])
    with zipfile.ZipFile(aar) as z:
        z.extractall(out)
    for jar in [os.path.join(out, 'classes.jar')] + glob.glob(os.path.join(out, 'libs', '*.jar')):
        if os.path.exists(jar):
            unzip_classes(jar)
    res = os.path.join(out, 'res')
    if os.path.isdir(res) and os.listdir(res):
        fix_res(res)
        res_dirs.append(res)
        packages.append(re.search(r'package="([^"]+)"', read(os.path.join(out, 'AndroidManifest.xml'))).group(1))

os.makedirs(gen)
manifest = os.path.join(main, 'AndroidManifest.xml')
assets = os.path.join(main, 'assets')
cmd = ['aapt', 'package', '-f', '-m', '-J', gen, '-M', manifest, '-S', os.path.join(main, 'res')]
for res in res_dirs:
    cmd += ['-S', res]
cmd += ['--auto-add-overlay', '--extra-packages', ':'.join(packages), '-I', FRAMEWORK,
        '-A', assets, '-F', apk]
done = subprocess.run(cmd, capture_output=True, text=True)
if done.returncode:
    sys.exit(done.stdout + done.stderr)

config = os.path.join(classes, 'com', 'android', 'tools')
os.makedirs(config, exist_ok=True)
write(os.path.join(config, 'test_config.properties'),
      f'android_resource_apk={apk}\nandroid_merged_manifest={manifest}\n'
      f'android_merged_assets={assets}\nandroid_custom_package=com.lorveto.flashlight.flashalert\n')
