#!/usr/bin/env python3
"""Build steps that Maven has no plugin for, run from pom.xml (maven-antrun-plugin).

  unpack TARGET   unzip each AAR that maven-dependency-plugin copied to TARGET/aars/{main,test}: its classes.jar
                  and libs/*.jar into TARGET/classes (test AARs: TARGET/test-classes), its res/ into TARGET/aar/<name>/res
                  patched for Debian's aapt 1, and the list of their manifests into TARGET/aar-manifests.txt
  aapt TARGET RES FRAMEWORK GEN
                  links RES and the AARs' res against FRAMEWORK into TARGET/resources.ap_, writing R.java (the app's and
                  each library package's) under GEN
  server TARGET IP NAMES
                  for the replacement server: TARGET/hosts mapping NAMES to IP (read through -Djdk.net.hosts.file), its
                  certificate for NAMES made with keytool (TARGET/replacement-server.p12) and a trust store holding it
"""
import glob, os, re, shutil, subprocess, sys, zipfile


def aar_dirs(target):
    return sorted(glob.glob(os.path.join(target, 'aar', '*')))


def extract_jar(jar, dest):
    with zipfile.ZipFile(jar) as z:
        for name in z.namelist():
            if name.endswith('/') or name.startswith('META-INF/') and not name.endswith('.kotlin_module'):
                continue
            out = os.path.join(dest, name)
            os.makedirs(os.path.dirname(out), exist_ok=True)
            with open(out, 'wb') as f:
                f.write(z.read(name))


def patch_res(res):
    for d in os.listdir(res):
        m = re.search(r'-v(\d+)(-|$)', d)
        if m and int(m.group(1)) >= 30:
            shutil.rmtree(os.path.join(res, d))
    for path in glob.glob(os.path.join(res, 'values*', '*.xml')):
        text = open(path, encoding='utf-8').read()
        new = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
        new = re.sub(r'<attr\b[^>]*name="android:[^>]*>',
                     lambda m: re.sub(r'\s+format="[^"]*"', '', m.group(0)), new)
        if new != text:
            open(path, 'w', encoding='utf-8').write(new)


def unpack(target):
    manifests = []
    for scope, classes in (('main', 'classes'), ('test', 'test-classes')):
        for aar in sorted(glob.glob(os.path.join(target, 'aars', scope, '*.aar'))):
            name = os.path.basename(aar)[:-4]
            if scope == 'test' and os.path.exists(os.path.join(target, 'aars', 'main', name + '.aar')):
                continue
            out = os.path.join(target, 'aar', name) if scope == 'main' else os.path.join(target, 'aar-test', name)
            stamp = os.path.join(out, '.unpacked')
            if not os.path.exists(stamp):
                shutil.rmtree(out, ignore_errors=True)
                with zipfile.ZipFile(aar) as z:
                    z.extractall(out)
                if os.path.isdir(os.path.join(out, 'res')):
                    patch_res(os.path.join(out, 'res'))
                open(stamp, 'w').close()
            dest = os.path.join(target, classes)
            for jar in [os.path.join(out, 'classes.jar')] + sorted(glob.glob(os.path.join(out, 'libs', '*.jar'))):
                if os.path.exists(jar):
                    extract_jar(jar, dest)
            if scope == 'main' and os.path.exists(os.path.join(out, 'AndroidManifest.xml')):
                manifests.append(os.path.join(out, 'AndroidManifest.xml'))
    with open(os.path.join(target, 'aar-manifests.txt'), 'w') as f:
        f.write(os.pathsep.join(manifests))


def ids_dir(target, res_dirs):
    """aapt 1 refuses a forward @id/ reference: declare every id that any layout or value names."""
    ids = set()
    for res in res_dirs:
        for path in glob.glob(os.path.join(res, '*', '*.xml')):
            ids.update(re.findall(r'@\+?id/([A-Za-z0-9_.]+)', open(path, encoding='utf-8', errors='replace').read()))
    out = os.path.join(target, 'res-ids')
    os.makedirs(os.path.join(out, 'values'), exist_ok=True)
    with open(os.path.join(out, 'values', 'ids.xml'), 'w') as f:
        f.write('<resources>\n' + ''.join('  <item type="id" name="%s"/>\n' % i for i in sorted(ids)) + '</resources>\n')
    return out


def package_of(manifest):
    return re.search(r'package="([^"]+)"', open(manifest, encoding='utf-8').read()).group(1)


def aapt(target, res, framework, gen):
    res_dirs, packages = [res] if os.path.isdir(res) else [], []
    for d in aar_dirs(target):
        if os.path.isdir(os.path.join(d, 'res')):
            res_dirs.append(os.path.join(d, 'res'))
        rtxt = os.path.join(d, 'R.txt')
        if os.path.exists(rtxt) and os.path.getsize(rtxt) > 0:
            pkg = package_of(os.path.join(d, 'AndroidManifest.xml'))
            if pkg not in packages:
                packages.append(pkg)
    res_dirs.append(ids_dir(target, res_dirs))
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors',
           '-M', os.path.join(target, 'AndroidManifest.xml'), '-I', framework, '-J', gen,
           '-F', os.path.join(target, 'resources.ap_')]
    for r in res_dirs:
        cmd += ['-S', r]
    assets = os.path.join(os.path.dirname(res), 'assets')
    if os.path.isdir(assets):
        cmd += ['-A', assets]
    if packages:
        cmd += ['--extra-packages', ':'.join(packages)]
    sys.exit(subprocess.call(cmd))


def server(target, ip, names):
    names = names.split()
    os.makedirs(target, exist_ok=True)
    with open(os.path.join(target, 'hosts'), 'w') as f:
        f.write('127.0.0.1 localhost\n%s %s\n' % (ip, ' '.join(names)))
    keystore, trust, pem = (os.path.join(target, n) for n in ('replacement-server.p12', 'truststore.p12', 'replacement-server.pem'))
    for path in (keystore, trust, pem):
        if os.path.exists(path):
            os.remove(path)
    store = ['-storetype', 'PKCS12', '-storepass', 'changeit']
    for cmd in (['-genkeypair', '-alias', 'server', '-keyalg', 'RSA', '-keysize', '2048', '-validity', '3650',
                 '-dname', 'CN=replacement-server', '-ext', 'SAN=' + ','.join('dns:' + n for n in names), '-keystore', keystore],
                ['-exportcert', '-rfc', '-alias', 'server', '-keystore', keystore, '-file', pem],
                ['-importcert', '-noprompt', '-alias', 'server', '-keystore', trust, '-file', pem]):
        subprocess.check_call(['keytool'] + cmd + store, stdout=subprocess.DEVNULL)


if __name__ == '__main__':
    if sys.argv[1] == 'unpack':
        unpack(sys.argv[2])
    elif sys.argv[1] == 'server':
        server(*sys.argv[2:5])
    else:
        aapt(*sys.argv[2:6])
