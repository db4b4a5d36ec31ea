#!/usr/bin/env python3
"""Build step run by Maven in generate-sources.

1. Unpacks the AARs that Maven resolved (target/aars.txt, target/aars-test.txt): their classes go
   to target/classes (test-only ones to target/test-classes), their res/ to patched copies that
   Debian's aapt (v1) can read.
2. Runs aapt once for the app and every library: R sources for each package and the resource apk
   (target/resources.ap_) that Robolectric loads.
"""
import os, re, shutil, subprocess, sys, zipfile

BASE = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
TARGET = os.path.join(BASE, "target")
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"


def read_list(name):
    path = os.path.join(TARGET, name)
    if not os.path.exists(path):
        return []
    return [p for p in open(path).read().strip().split(os.pathsep) if p]


def unpack_classes(aar, dest):
    with zipfile.ZipFile(aar) as z:
        for n in z.namelist():
            if n == "classes.jar" or (n.startswith("libs/") and n.endswith(".jar")):
                with zipfile.ZipFile(z.open(n)) as jar:
                    for m in jar.namelist():
                        if m.endswith("/") or (m.startswith("META-INF/") and not m.endswith(".kotlin_module")):
                            continue
                        path = os.path.join(dest, m)
                        os.makedirs(os.path.dirname(path), exist_ok=True)
                        with open(path, "wb") as f:
                            f.write(jar.read(m))


MACRO = re.compile(r'<macro name="([^"]+)">([^<]*)</macro>\s*')


def patch_res(res_dir, macros):
    for root, _, files in os.walk(res_dir):
        for f in files:
            if not f.endswith(".xml"):
                continue
            path = os.path.join(root, f)
            text = open(path, encoding="utf-8").read()
            new = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
            new = re.sub(r'<dimen name="([^"]+)">([0-9.]+%)</dimen>',
                         r'<item name="\1" type="dimen" format="fraction">\2</item>', new)
            new = re.sub(r'(<attr name="android:[^"]+")\s+format="[^"]*"', r'\1', new)
            new = re.sub(r'<attr format="[^"]*"\s+(name="android:[^"]+")', r'<attr \1', new)
            new = MACRO.sub("", new)
            new = re.sub(r'@macro/([A-Za-z0-9_.]+)', lambda m: macros[m.group(1)], new)
            if os.path.basename(root).startswith("layout"):
                new = new.replace('"@id/', '"@+id/')
            if new != text:
                open(path, "w", encoding="utf-8").write(new)


def unpack_res(aar, dest):
    """Returns the library's package name, or None when it has no resources."""
    with zipfile.ZipFile(aar) as z:
        names = z.namelist()
        package = re.search(r'package="([^"]+)"', z.read("AndroidManifest.xml").decode()).group(1)
        res = [n for n in names if n.startswith("res/") and not n.endswith("/")]
        if not res:
            return package, False
        for n in res:
            path = os.path.join(dest, n)
            os.makedirs(os.path.dirname(path), exist_ok=True)
            with open(path, "wb") as f:
                f.write(z.read(n))
    return package, True


def android_ids():
    """Ids of framework resources that Debian's framework-res.apk (API 29) lacks."""
    jar = os.path.join(sys.argv[1], "org/robolectric/android-all/15-robolectric-14663667-2",
                       "android-all-15-robolectric-14663667-2.jar")
    ids = {}
    for kind in ("attr", "color"):
        out = subprocess.run(["javap", "-constants", "-cp", jar, "android.R$" + kind],
                             capture_output=True, text=True, check=True).stdout
        for m in re.finditer(r'public static final int (\w+) = (-?\d+);', out):
            ids[(kind, m.group(1))] = int(m.group(2)) & 0xffffffff
    return ids


def framework_stub(used):
    """A small include apk that declares the newer framework names that the libraries use."""
    out = os.path.join(TARGET, "framework-stub")
    shutil.rmtree(out, ignore_errors=True)
    os.makedirs(os.path.join(out, "res/values"))
    ids = android_ids()
    dump = subprocess.run(["aapt", "dump", "resources", FRAMEWORK], capture_output=True, text=True).stdout
    have = set(re.findall(r'spec resource 0x\w+ android:(\w+)/(\w+):', dump))
    lines = []
    for kind, name in sorted(used):
        if (kind, name) not in ids or (kind, name) in have:
            continue
        lines.append('  <public type="%s" name="%s" id="0x%08x"/>' % (kind, name, ids[(kind, name)]))
        if kind == "attr":
            lines.append('  <attr name="%s" format="float"/>' % name)
        else:
            lines.append('  <color name="%s">#ff000000</color>' % name)
    with open(os.path.join(out, "res/values/values.xml"), "w") as f:
        f.write('<?xml version="1.0" encoding="utf-8"?>\n<resources>\n%s\n</resources>\n' % "\n".join(lines))
    with open(os.path.join(out, "AndroidManifest.xml"), "w") as f:
        f.write('<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="android"/>\n')
    apk = os.path.join(out, "stub.apk")
    subprocess.run(["aapt", "package", "-f", "-x", "-M", os.path.join(out, "AndroidManifest.xml"),
                    "-S", os.path.join(out, "res"), "-I", FRAMEWORK, "-F", apk], check=True)
    return apk


def main():
    aars = read_list("aars.txt")
    test_aars = [a for a in read_list("aars-test.txt") if a not in aars]
    # Material first: the libraries that use others come before them.
    aars.sort(key=lambda a: 0 if "material" in os.path.basename(a) else 1)

    classes = os.path.join(TARGET, "classes")
    stamp = os.path.join(TARGET, "aars.stamp")
    key = "\n".join(["with .kotlin_module"] + aars + test_aars)
    fresh = not (os.path.exists(stamp) and open(stamp).read() == key)
    libres = os.path.join(TARGET, "libres")
    if fresh:
        shutil.rmtree(libres, ignore_errors=True)
        for a in aars:
            unpack_classes(a, classes)
        for a in test_aars:
            unpack_classes(a, os.path.join(TARGET, "test-classes"))
    packages, res_dirs = [], []
    for i, a in enumerate(aars):
        dest = os.path.join(libres, "%02d-%s" % (i, os.path.basename(a)[:-4]))
        if fresh:
            package, has_res = unpack_res(a, dest)
        else:
            with zipfile.ZipFile(a) as z:
                package = re.search(r'package="([^"]+)"', z.read("AndroidManifest.xml").decode()).group(1)
            has_res = os.path.isdir(os.path.join(dest, "res"))
        packages.append(package)
        if has_res:
            res_dirs.append(os.path.join(dest, "res"))
    if fresh:
        macros = {}
        for d in res_dirs:
            for root, _, files in os.walk(d):
                for f in files:
                    if f.endswith(".xml"):
                        for m in MACRO.finditer(open(os.path.join(root, f), encoding="utf-8").read()):
                            macros[m.group(1)] = m.group(2).strip()
        for d in res_dirs:
            patch_res(d, macros)
        open(stamp, "w").write(key)

    used = set()
    for d in res_dirs + [os.path.join(BASE, "src/main/res")]:
        for root, _, files in os.walk(d):
            for f in files:
                if f.endswith(".xml"):
                    text = open(os.path.join(root, f), encoding="utf-8").read()
                    used |= {("attr", n) for n in re.findall(r'android:attr/(\w+)|\?android:(\w+)', text) for n in n if n}
                    used |= {("attr", n) for n in re.findall(r'name="android:(\w+)"', text)}
                    used |= {("color", n) for n in re.findall(r'@android:color/(system_\w+)', text)}
    stub = framework_stub(used)

    gen = os.path.join(TARGET, "generated-sources/r")
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
           "-M", os.path.join(BASE, "src/main/AndroidManifest.xml"), "-S", os.path.join(BASE, "src/main/res")]
    for d in res_dirs:
        cmd += ["-S", d]
    assets = os.path.join(BASE, "src/main/assets")
    if os.path.isdir(assets):
        cmd += ["-A", assets]
    cmd += ["-I", stub, "-I", FRAMEWORK,
            "--extra-packages", ":".join(sorted(set(packages) - {"com.renreria.alarmclock"})),
            "-J", gen, "-F", os.path.join(TARGET, "resources.ap_")]
    subprocess.run(cmd, check=True)


if __name__ == "__main__":
    main()
