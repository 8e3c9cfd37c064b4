#!/usr/bin/env python3
"""Build step (generate-sources): what the Android Gradle plugin would do, with Debian's aapt (API 29).

Unpacks each AAR's classes into the build's classes (test-scope AARs into test-classes), tidies the libraries'
resources for this aapt, runs one aapt over the libraries' res and src/main/res to make R for the app and the
libraries and the resource package Robolectric reads, and writes Robolectric's test_config.properties.
The R classes aapt makes for the three packages whose R is kept by hand in src/main/java go to library-r/, which
the build compiles over those after the app's classes (their ids must be the ones aapt gave the resources).
Usage: android-resources.py <build dir>
"""
import os
import re
import shutil
import subprocess
import sys
import zipfile

FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
HAND_KEPT = ['androidx/cardview', 'androidx/recyclerview', 'androidx/lifecycle/runtime']

build = os.path.abspath(sys.argv[1])
root = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))


def aar_list(name):
    path = os.path.join(build, name)
    if not os.path.exists(path):
        return []
    return [p for p in open(path).read().strip().split(os.pathsep) if p.endswith('.aar')]


# What the Android build's Jetifier does for the libraries still built on the support library (SmartRefreshLayout):
# their classes name the AndroidX classes instead.
JETIFY = [(a.encode(), b.encode()) for a, b in [
    ('android/support/annotation/', 'androidx/annotation/'),
    ('android/support/design/widget/AppBarLayout', 'com/google/android/material/appbar/AppBarLayout'),
    ('android/support/design/widget/CoordinatorLayout', 'androidx/coordinatorlayout/widget/CoordinatorLayout'),
    ('android/support/v4/app/Fragment', 'androidx/fragment/app/Fragment'),
    ('android/support/v4/content/ContextCompat', 'androidx/core/content/ContextCompat'),
    ('android/support/v4/view/ViewPager', 'androidx/viewpager/widget/ViewPager'),
    ('android/support/v4/view/', 'androidx/core/view/'),
    ('android/support/v4/widget/NestedScrollView', 'androidx/core/widget/NestedScrollView'),
    ('android/support/v7/widget/RecyclerView', 'androidx/recyclerview/widget/RecyclerView')]]
CONSTANT_SIZES = {3: 4, 4: 4, 5: 8, 6: 8, 7: 2, 8: 2, 9: 4, 10: 4, 11: 4, 12: 4, 15: 3, 16: 2, 17: 4, 18: 4, 19: 2, 20: 2}


def jetify(data):
    """Rewrites the support library's class names in a class file's constant pool."""
    out, pos, count, index = bytearray(data[:10]), 10, int.from_bytes(data[8:10], 'big'), 1
    while index < count:
        tag = data[pos]
        if tag == 1:
            length = int.from_bytes(data[pos + 1:pos + 3], 'big')
            text = data[pos + 3:pos + 3 + length]
            for old, new in JETIFY:
                text = text.replace(old, new)
            out += bytes([1]) + len(text).to_bytes(2, 'big') + text
            pos += 3 + length
        else:
            out += data[pos:pos + 1 + CONSTANT_SIZES[tag]]
            pos += 1 + CONSTANT_SIZES[tag]
        index += 2 if tag in (5, 6) else 1
    return bytes(out + data[pos:])


def unpack_classes(aar, dest):
    os.makedirs(dest, exist_ok=True)
    androidx = '/androidx/' in aar
    with zipfile.ZipFile(aar) as z:
        for name in z.namelist():
            if name == 'classes.jar' or (name.startswith('libs/') and name.endswith('.jar')):
                with z.open(name) as jar, zipfile.ZipFile(jar) as classes:
                    for entry in classes.namelist():
                        if entry.endswith('.class') and not entry.endswith('module-info.class'):
                            data = classes.read(entry)
                            if not androidx and b'android/support/' in data:
                                data = jetify(data)
                            os.makedirs(os.path.dirname(os.path.join(dest, entry)), exist_ok=True)
                            with open(os.path.join(dest, entry), 'wb') as f:
                                f.write(data)


framework_attrs = set(re.findall(r'android:attr/(\w+)', subprocess.run(
    ['aapt', 'dump', 'resources', FRAMEWORK], capture_output=True, text=True).stdout))


def drop_unknown_android_attrs(text):
    # attributes of newer platforms (android:lStar ...) are unknown to API 29's framework-res
    text = re.sub(r'\s+android:(\w+)="[^"]*"',
                  lambda m: m.group(0) if m.group(1) in framework_attrs else '', text)
    text = re.sub(r'<item name="android:(\w+)">[^<]*</item>',
                  lambda m: m.group(0) if m.group(1) in framework_attrs else '', text)
    return re.sub(r'<attr name="android:(\w+)"[^>]*/>',
                  lambda m: m.group(0) if m.group(1) in framework_attrs else '', text)


# android: attributes of newer platforms that library styleables name: aapt drops them (API 29 lacks them), and
# the R arrays get them back, with the ids they have at run time (android.R.attr of the running platform).
NEWER_ANDROID_ATTRS = {'lStar': 16844359}


def tidy_values(text, dropped):
    macros = dict(re.findall(r'<macro name="(\w+)">([^<]*)</macro>', text))
    text = re.sub(r'\s*<macro name="\w+">[^<]*</macro>', '', text)
    for name, value in macros.items():
        text = text.replace('@macro/' + name, value)
    text = re.sub(r'<id name="(\w+)"\s*/>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<dimen name="(\w+)">([\d.]+%)</dimen>',
                  r'<item type="dimen" name="\1" format="fraction">\2</item>', text)

    def styleable(m):
        seen = set()
        styleable_name = re.search(r'name="(\w+)"', m.group(0)).group(1)

        def attr(a):
            name = re.search(r'name="([\w:]+)"', a.group(1)).group(1)
            if name in seen:
                return ''
            seen.add(name)
            if name.startswith('android:') and name[8:] not in framework_attrs:
                dropped.append('%s %s\n' % (styleable_name, name[8:]))
                return ''
            if name.startswith('android:'):
                return '<attr name="%s"/>' % name
            return a.group(0)
        return re.sub(r'<attr\b([^>]*?)(?:/>|(?<!/)>.*?</attr>)', attr, m.group(0), flags=re.S)
    return re.sub(r'<declare-styleable.*?</declare-styleable>', styleable, text, flags=re.S)


def tidy_res(src, dest):
    dropped = []
    for folder in sorted(os.listdir(src)):
        api = re.search(r'-v(\d+)', folder)
        if api and int(api.group(1)) >= 30:
            continue
        for name in os.listdir(os.path.join(src, folder)):
            path = os.path.join(src, folder, name)
            out = os.path.join(dest, folder, name)
            os.makedirs(os.path.dirname(out), exist_ok=True)
            if not name.endswith('.xml'):
                shutil.copyfile(path, out)
                continue
            text = open(path, encoding='utf-8').read()
            if folder.startswith('values'):
                text = tidy_values(text, dropped)
            else:
                text = text.replace('"@id/', '"@+id/')
            open(out, 'w', encoding='utf-8').write(drop_unknown_android_attrs(text))
    return sorted(set(dropped))


aars = aar_list('aars.txt')
res_dirs, libraries, dropped_attrs = [], [], set()
for aar in aars:
    name = os.path.basename(aar)[:-4]
    unpacked = os.path.join(build, 'aars', name)
    if not os.path.exists(os.path.join(unpacked, 'dropped.txt')):
        with zipfile.ZipFile(aar) as z:
            z.extractall(unpacked + '.tmp', [n for n in z.namelist()
                                              if n.startswith('res/') or n in ('R.txt', 'AndroidManifest.xml')])
        dropped = []
        if os.path.isdir(os.path.join(unpacked + '.tmp', 'res')):
            dropped = tidy_res(os.path.join(unpacked + '.tmp', 'res'), os.path.join(unpacked, 'res'))
        for f in ('R.txt', 'AndroidManifest.xml'):
            if os.path.exists(os.path.join(unpacked + '.tmp', f)):
                os.makedirs(unpacked, exist_ok=True)
                shutil.copyfile(os.path.join(unpacked + '.tmp', f), os.path.join(unpacked, f))
        shutil.rmtree(unpacked + '.tmp')
        os.makedirs(unpacked, exist_ok=True)
        open(os.path.join(unpacked, 'dropped.txt'), 'w').writelines(dropped)
    unpack_classes(aar, os.path.join(build, 'classes'))
    if os.path.isdir(os.path.join(unpacked, 'res')):
        res_dirs.append(os.path.join(unpacked, 'res'))
    dropped_attrs |= set(tuple(line.split()) for line in open(os.path.join(unpacked, 'dropped.txt')))
    r_txt = os.path.join(unpacked, 'R.txt')
    if os.path.exists(r_txt) and os.path.getsize(r_txt) > 0:
        manifest = open(os.path.join(unpacked, 'AndroidManifest.xml'), encoding='utf-8').read()
        libraries.append((re.search(r'package="([\w.]+)"', manifest).group(1), r_txt))

for aar in aar_list('test-aars.txt'):
    if aar not in aars:
        unpack_classes(aar, os.path.join(build, 'test-classes'))

gen = os.path.join(build, 'generated-sources', 'r')
shutil.rmtree(gen, ignore_errors=True)
os.makedirs(gen)
command = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors',
           '-M', os.path.join(root, 'src/main/AndroidManifest.xml')]
for res in [os.path.join(root, 'src/main/res')] + res_dirs:  # the first -S wins: the app, then each library
    command += ['-S', res]                                    # before the libraries it depends on
command += ['-I', FRAMEWORK, '-J', gen,
            '-F', os.path.join(build, 'resources.ap_')]
subprocess.run(command, check=True)

# Each library's R holds the symbols of its R.txt, with the ids aapt gave them in the app's R.
app_r_path = os.path.join(gen, 'com', 'drarivan', 'live', 'R.java')
app_r = re.sub(r'/\*.*?\*/', '', open(app_r_path, encoding='utf-8').read(), flags=re.S)
for styleable, attr in sorted(dropped_attrs):
    array = re.search(r'public static final int\[\] %s = \{(.*?)\};' % styleable, app_r, re.S)
    ids = [int(i, 16) for i in re.findall(r'0x[0-9a-f]+', array.group(1))]
    at = len([i for i in ids if i < NEWER_ANDROID_ATTRS[attr]])
    ids.insert(at, NEWER_ANDROID_ATTRS[attr])
    app_r = app_r.replace(array.group(0), 'public static final int[] %s = { %s };' % (
        styleable, ', '.join('0x%08x' % i for i in ids)))
    app_r = re.sub(r'public static final int %s_(\w+) = (\d+);' % styleable, lambda m: 'public static final int %s_%s = %d;' % (
        styleable, m.group(1), int(m.group(2)) + (int(m.group(2)) >= at)), app_r)
    app_r = app_r.replace('public static final int[] %s = {' % styleable, 'public static final int %s_android_%s = %d;\n'
                          '        public static final int[] %s = {' % (styleable, attr, at, styleable))
open(app_r_path, 'w', encoding='utf-8').write(app_r)
fields = {}
for kind, body in re.findall(r'public static final class (\w+) \{(.*?)\n    \}', app_r, re.S):
    for decl in re.findall(r'public static final int(?:\[\])? \w+\s*=.*?;', body, re.S):
        fields[(kind, re.search(r'(\w+)\s*=', decl).group(1))] = decl

library_r = os.path.join(build, 'library-r')
shutil.rmtree(library_r, ignore_errors=True)
for package, r_txt in libraries:
    symbols = {}
    for line in open(r_txt, encoding='utf-8'):
        parts = line.split()
        if len(parts) >= 3 and (parts[1], parts[2]) in fields:
            symbols.setdefault(parts[1], []).append(fields[(parts[1], parts[2])])
    path = package.replace('.', '/')
    out = os.path.join(library_r if path in HAND_KEPT else gen, path, 'R.java')
    os.makedirs(os.path.dirname(out), exist_ok=True)
    with open(out, 'w', encoding='utf-8') as f:
        f.write('package %s;\n\npublic final class R {\n' % package)
        for kind in sorted(symbols):
            f.write('    public static final class %s {\n' % kind)
            f.writelines('        %s\n' % decl for decl in symbols[kind])
            f.write('    }\n')
        f.write('}\n')

config = os.path.join(build, 'test-classes', 'com', 'android', 'tools', 'test_config.properties')
os.makedirs(os.path.dirname(config), exist_ok=True)
with open(config, 'w') as f:
    f.write('android_merged_manifest=%s\n' % os.path.join(root, 'src/main/AndroidManifest.xml'))
    f.write('android_resource_apk=%s\n' % os.path.join(build, 'resources.ap_'))
    f.write('android_merged_assets=%s\n' % os.path.join(build, 'assets'))
    f.write('android_custom_package=com.drarivan.live\n')
