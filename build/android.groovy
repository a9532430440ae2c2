// Runs in the generate-sources phase through gmavenplus-plugin (bindings: project, session, log).
// 1. AAR dependencies (type aar, declared with an exclusion of *:*) are re-collected here with their
//    full transitive closure, Gradle style: every POM's dependencies, highest version of each
//    group:artifact wins, a dependency's real packaging decides .aar or .jar (Gradle POMs often
//    name AARs without <type>aar</type>, which Maven alone would fetch as missing .jar files).
// 2. Each AAR is unpacked to target/aars/; its classes.jar (and libs/*.jar) is put on the
//    compile (or test) class path of this Maven project.
// 3. Debian's aapt (v1) links src/main/res + every AAR's res against framework-res.apk into
//    target/aapt/resources.ap_ and writes R.java for every AAR package; the app's own R.java is
//    hand-written, so the generated one is only compared with it and then dropped.
// 4. target/test-classes/com/android/tools/test_config.properties tells Robolectric where the
//    manifest and the resource apk are.
import org.apache.maven.artifact.handler.DefaultArtifactHandler
import org.eclipse.aether.RepositorySystem
import org.eclipse.aether.DefaultRepositorySystemSession
import org.eclipse.aether.collection.CollectRequest
import org.eclipse.aether.graph.Dependency as ADep
import org.eclipse.aether.graph.DependencyNode
import org.eclipse.aether.artifact.DefaultArtifact as AArt
import org.eclipse.aether.resolution.ArtifactRequest
import org.apache.maven.artifact.versioning.ComparableVersion
import java.util.zip.ZipFile

def base = project.basedir
def target = new File(project.build.directory)
def aarRoot = new File(target, 'aars')
def genDir = new File(target, 'generated-sources/aapt')
def aaptOut = new File(target, 'aapt')
def frameworkRes = project.properties['android.framework.res'] ?: '/usr/share/android-framework-res/framework-res.apk'
def manifest = new File(base, 'src/main/AndroidManifest.xml')
def resDir = new File(base, 'src/main/res')

def repoSystem = session.container.lookup(RepositorySystem)
def rs = new DefaultRepositorySystemSession(session.repositorySession)
rs.setDependencyGraphTransformer(null)          // keep every node: we pick versions ourselves
def repos = project.remoteProjectRepositories
def ver = { String s -> new ComparableVersion(s) }
def key = { a -> a.groupId + ':' + a.artifactId }

// dependencyManagement (BOMs included) pins the version ranges that androidx POMs use
def managed = (project.dependencyManagement?.dependencies ?: []).collect { d ->
    new ADep(new AArt(d.groupId, d.artifactId, d.classifier ?: '', d.type ?: 'jar', d.version), '')
}

// ---- 1. transitive closure of the declared AARs ------------------------------------------
def closure = { List deps ->
    def req = new CollectRequest()
    req.repositories = repos
    req.managedDependencies = managed
    deps.each { d -> req.addDependency(new ADep(new AArt(d.groupId, d.artifactId, d.classifier ?: '', 'aar', d.version), 'compile')) }
    def best = [:]
    def seen = Collections.newSetFromMap(new IdentityHashMap())
    def stack = [repoSystem.collectDependencies(rs, req).root]
    while (stack) {
        DependencyNode n = stack.pop()
        if (!seen.add(n)) continue
        if (n.dependency != null) {
            def a = n.artifact
            def cur = best[key(a)]
            if (cur == null || ver(a.version) > ver(cur.version)) best[key(a)] = a
        }
        stack.addAll(n.children)
    }
    best
}
def declared = project.dependencies.findAll { it.type == 'aar' }
def mainDeps = declared.findAll { !(it.scope in ['test']) }
def testDeps = declared.findAll { it.scope == 'test' }
def mainSet = closure(mainDeps)
def all = new LinkedHashMap(mainSet)
closure(testDeps).each { k, a ->
    def cur = all[k]
    if (cur == null || ver(a.version) > ver(cur.version)) all[k] = a
}

def resolve = { g, a, ext, v ->
    repoSystem.resolveArtifact(rs, new ArtifactRequest(new AArt(g, a, '', ext, v), repos, null)).artifact.file
}
def packagingOf = { g, a, v ->
    def m = resolve(g, a, 'pom', v).text =~ /<packaging>\s*([^<\s]+)\s*<\/packaging>/
    m.find() ? m.group(1) : 'jar'
}
def unpack = { File aar, File dir ->
    def marker = new File(dir, '.unpacked')
    if (marker.exists() && marker.lastModified() >= aar.lastModified()) return
    dir.deleteDir(); dir.mkdirs()
    new ZipFile(aar).withCloseable { z ->
        z.entries().each { e ->
            if (e.directory) return
            if (!(e.name == 'classes.jar' || e.name == 'AndroidManifest.xml' || e.name == 'R.txt' ||
                  e.name.startsWith('res/') || (e.name.startsWith('libs/') && e.name.endsWith('.jar')))) return
            def f = new File(dir, e.name); f.parentFile.mkdirs()
            z.getInputStream(e).withCloseable { f.withOutputStream { o -> o << it } }
        }
    }
    marker.text = 'ok'
}

def jarHandler = new DefaultArtifactHandler('jar')
jarHandler.setAddedToClasspath(true)
jarHandler.setLanguage('java')
def mavenArtifacts = new LinkedHashSet(project.artifacts)   // test scope: everything Maven resolved
def byKey = mavenArtifacts.collectEntries { [(key(it)): it] }
def added = []
def aars = []   // [dir, package]

// AARs that Maven itself resolved (e.g. androidx.test:monitor via robolectric, our direct AARs)
mavenArtifacts.findAll { it.type == 'aar' }.each { a ->
    def want = all[key(a)]
    def v = (want != null && ver(want.version) > ver(a.version)) ? want.version : a.version
    def file = v == a.version ? a.file : resolve(a.groupId, a.artifactId, 'aar', v)
    def dir = new File(aarRoot, "${a.groupId}/${a.artifactId}-${v}")
    unpack(file, dir)
    aars << dir
    def classes = new File(dir, 'classes.jar')
    a.setFile(classes.exists() ? classes : file)
    a.setArtifactHandler(jarHandler)
    if (!classes.exists()) a.setScope('provided')  // stub AAR: keep it off the runtime class path
}
all.each { k, a ->
    def existing = byKey[k]
    if (existing != null) {
        if (existing.type != 'aar' && ver(a.version) > ver(existing.version))
            log.warn("android.groovy: ${k}: Maven chose ${existing.version}, AARs want ${a.version}")
        return
    }
    def scope = mainSet.containsKey(k) ? 'compile' : 'test'
    def files = []
    if (packagingOf(a.groupId, a.artifactId, a.version) == 'aar') {
        def dir = new File(aarRoot, "${a.groupId}/${a.artifactId}-${a.version}")
        unpack(resolve(a.groupId, a.artifactId, 'aar', a.version), dir)
        aars << dir
        if (new File(dir, 'classes.jar').exists()) files << ['', new File(dir, 'classes.jar')]
        new File(dir, 'libs').listFiles()?.findAll { it.name.endsWith('.jar') }?.each { f -> files << ['libs-' + (f.name - '.jar'), f] }
    } else {
        files << ['', resolve(a.groupId, a.artifactId, 'jar', a.version)]
    }
    files.each { cl, f ->
        def ma = new org.apache.maven.artifact.DefaultArtifact(a.groupId, a.artifactId, a.version, scope, 'jar', cl ?: null, jarHandler)
        ma.setFile(f); ma.setResolved(true)
        added << ma
    }
}
mavenArtifacts.addAll(added)
project.setResolvedArtifacts(mavenArtifacts)
log.info("android.groovy: ${aars.size()} AARs unpacked, ${added.size()} class path entries added")

// ---- 3. aapt: resources.ap_ and R.java for each AAR package -----------------------------
def pkgOf = { File m -> def x = m.text =~ /package="([^"]+)"/; x.find() ? x.group(1) : null }
def appPkg = pkgOf(manifest)
// flipboard.core is the app's second R package (anims and two drawables); aapt writes it from the same res.
def libPkgs = (aars.collect { pkgOf(new File(it, 'AndroidManifest.xml')) } + ['flipboard.core']).findAll { it && it != appPkg }.unique()
def libRes = aars.collect { new File(it, 'res') }.findAll { it.directory && it.list().length > 0 }

// framework-res.apk is API 29; attributes newer than that cannot be linked: drop their uses.
def newerAttrs = ['android:lStar']
libRes.each { r ->
    r.eachFileRecurse { f ->
        if (!f.name.endsWith('.xml')) return
        def t = f.getText('UTF-8'), t2 = t
        newerAttrs.each { at -> t2 = t2.replaceAll(/<attr name="${at}"\s*\/>/, '').replaceAll(/<item name="${at}">[^<]*<\/item>/, '') }
        // aapt2-style <id name="x"/> (what AGP writes into AARs) -> aapt1's <item type="id" name="x"/>
        t2 = t2.replaceAll(/<id\s+name="([^"]+)"\s*\/>/, '<item type="id" name="$1"/>')
               .replaceAll(/<id\s+name="([^"]+)"\s*>\s*<\/id>/, '<item type="id" name="$1"/>')
        if (t2 != t) f.write(t2, 'UTF-8')
    }
}

genDir.deleteDir(); genDir.mkdirs(); aaptOut.mkdirs()
def apk = new File(aaptOut, 'resources.ap_')
def cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors',
           '-M', manifest.path, '-I', frameworkRes, '-S', resDir.path]
libRes.each { cmd += ['-S', it.path] }
if (libPkgs) cmd += ['--extra-packages', libPkgs.join(':')]
cmd += ['-J', genDir.path, '--output-text-symbols', aaptOut.path, '-F', apk.path]
new File(aaptOut, 'aapt-command.txt').text = cmd.join(' ')
def proc = new ProcessBuilder(cmd).redirectErrorStream(true).start()
def out = proc.inputStream.text
def rc = proc.waitFor()
if (rc != 0) { log.error(out); throw new RuntimeException("aapt failed (exit ${rc}), command in ${aaptOut}/aapt-command.txt") }
log.info("android.groovy: aapt linked ${libRes.size() + 1} res dirs, R.java for ${libPkgs.size()} library packages")

// The hand-written app R.java must agree with what aapt assigned (public.xml pins the ids).
def generatedAppR = new File(genDir, appPkg.replace('.', '/') + '/R.java')
def handR = new File(base, 'src/main/java/' + appPkg.replace('.', '/') + '/R.java')
if (handR.exists()) {
    def symbols = [:]
    new File(aaptOut, 'R.txt').eachLine { l ->
        def p = l.split(' ')
        if (p.length == 4 && p[0] == 'int') symbols["${p[1]}.${p[2]}"] = Long.decode(p[3]).intValue()
    }
    // Only the ids that src/main/res defines are compared; R.java lists many more that no job uses.
    def defined = [] as Set
    resDir.eachFileRecurse { f ->
        if (f.parentFile.name.startsWith('values')) (f.text =~ /<(string|color)\s+name="(\w+)"/).each { defined << "${it[1]}.${it[2]}" }
        else if (f.file) defined << "${f.parentFile.name.split('-')[0]}.${f.name.takeWhile { it != '.' }}"
    }
    def cls = null, bad = []
    handR.eachLine { l ->
        def c = l =~ /class\s+(\w+)\s*\{/
        if (c.find() && c.group(1) != 'R') cls = c.group(1)
        def f = l =~ /static\s+(?:final\s+)?int\s+(\w+)\s*=\s*(-?\w+)\s*;/
        if (f.find()) {
            def want = Long.decode(f.group(2)).intValue()
            def got = symbols["${cls}.${f.group(1)}"]
            if ("${cls}.${f.group(1)}" in defined && got != want) bad << "R.${cls}.${f.group(1)}: R.java has ${want}, aapt gave ${got}"
        }
    }
    if (bad) throw new RuntimeException("hand-written R.java disagrees with aapt (fix res/values/public.xml):\n" + bad.join('\n'))
    generatedAppR.delete()
}
project.addCompileSourceRoot(genDir.path)
// stubs/obfuscated holds a few Java classes too (library members published only for inline code).
project.addCompileSourceRoot(new File(base, 'stubs/obfuscated').path)

// ---- 4. Robolectric: where the manifest and the binary resources are ---------------------
def cfg = new File(project.build.testOutputDirectory, 'com/android/tools/test_config.properties')
cfg.parentFile.mkdirs()
def props = new Properties()
props['android_merged_manifest'] = manifest.absolutePath
props['android_resource_apk'] = apk.absolutePath
props['android_custom_package'] = appPkg
cfg.withOutputStream { props.store(it, 'written by build/android.groovy') }
