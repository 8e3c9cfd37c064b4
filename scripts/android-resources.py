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


def unpack_classes(aar, dest):
    os.makedirs(dest, exist_ok=True)
    with zipfile.ZipFile(aar) as z:
        for name in z.namelist():
            if name == 'classes.jar' or (name.startswith('libs/') and name.endswith('.jar')):
                with z.open(name) as jar, zipfile.ZipFile(jar) as classes:
                    for entry in classes.namelist():
                        if entry.endswith('.class') and not entry.endswith('module-info.class'):
                            classes.extract(entry, dest)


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


def tidy_values(text):
    macros = dict(re.findall(r'<macro name="(\w+)">([^<]*)</macro>', text))
    text = re.sub(r'\s*<macro name="\w+">[^<]*</macro>', '', text)
    for name, value in macros.items():
        text = text.replace('@macro/' + name, value)
    text = re.sub(r'<id name="(\w+)"\s*/>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<dimen name="(\w+)">([\d.]+%)</dimen>',
                  r'<item type="dimen" name="\1" format="fraction">\2</item>', text)

    def styleable(m):
        seen = set()

        def attr(a):
            name = re.search(r'name="([\w:]+)"', a.group(1)).group(1)
            if name in seen:
                return ''
            seen.add(name)
            if name.startswith('android:'):
                return '<attr name="%s"/>' % name
            return a.group(0)
        return re.sub(r'<attr\b([^>]*?)(?:/>|(?<!/)>.*?</attr>)', attr, m.group(0), flags=re.S)
    return re.sub(r'<declare-styleable.*?</declare-styleable>', styleable, text, flags=re.S)


def tidy_res(src, dest):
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
                text = tidy_values(text)
            else:
                text = text.replace('"@id/', '"@+id/')
            open(out, 'w', encoding='utf-8').write(drop_unknown_android_attrs(text))


aars = aar_list('aars.txt')
res_dirs, libraries = [], []
for aar in aars:
    name = os.path.basename(aar)[:-4]
    unpacked = os.path.join(build, 'aars', name)
    if not os.path.isdir(unpacked):
        with zipfile.ZipFile(aar) as z:
            z.extractall(unpacked + '.tmp', [n for n in z.namelist()
                                              if n.startswith('res/') or n in ('R.txt', 'AndroidManifest.xml')])
        if os.path.isdir(os.path.join(unpacked + '.tmp', 'res')):
            tidy_res(os.path.join(unpacked + '.tmp', 'res'), os.path.join(unpacked, 'res'))
        for f in ('R.txt', 'AndroidManifest.xml'):
            if os.path.exists(os.path.join(unpacked + '.tmp', f)):
                os.makedirs(unpacked, exist_ok=True)
                shutil.copyfile(os.path.join(unpacked + '.tmp', f), os.path.join(unpacked, f))
        shutil.rmtree(unpacked + '.tmp')
    unpack_classes(aar, os.path.join(build, 'classes'))
    if os.path.isdir(os.path.join(unpacked, 'res')):
        res_dirs.append(os.path.join(unpacked, 'res'))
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
app_r = open(os.path.join(gen, 'com', 'drarivan', 'live', 'R.java'), encoding='utf-8').read()
app_r = re.sub(r'/\*.*?\*/', '', app_r, flags=re.S)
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
