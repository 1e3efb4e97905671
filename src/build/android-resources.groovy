// Build step (generate-sources): brings the AARs onto the classpath, rewrites their resources so that
// Debian's aapt takes them, runs aapt for R and the resource apk, writes the other packages' R classes,
// and copies src/main/java, less the pom's exclude list, to the tree that the compilers read.
import java.util.zip.ZipFile
import java.security.MessageDigest

def base = project.basedir
def target = new File(project.build.directory)
def aarRoot = new File(target, 'aar')
def classes = new File(target, 'classes')
def testClasses = new File(target, 'test-classes')
def rDir = new File(target, 'generated-sources/r')
def appSrc = new File(target, 'generated-sources/app')
def appPackage = project.properties['app.package']
[aarRoot, classes, testClasses, rDir].each { it.mkdirs() }

def unzip = { File zip, File dest, Closure filter ->
    new ZipFile(zip).withCloseable { z ->
        z.entries().each { e ->
            if (!e.directory && filter(e.name)) {
                def out = new File(dest, e.name)
                out.parentFile.mkdirs()
                z.getInputStream(e).withCloseable { ins -> out.withOutputStream { it << ins } }
            }
        }
    }
}

// 1. Sources: src/main/java less the excluded files.
def compiler = project.build.plugins.find { it.artifactId == 'maven-compiler-plugin' }
def excludes = (compiler.configuration?.getChild('excludes')?.children ?: []).collect { it.value.trim() } as Set
def srcRoot = new File(base, 'src/main/java')
def wanted = [:]
srcRoot.eachFileRecurse(groovy.io.FileType.FILES) { f ->
    def rel = srcRoot.toPath().relativize(f.toPath()).toString().replace('\\', '/')
    if (!excludes.contains(rel)) wanted[rel] = f
}
if (appSrc.exists()) {
    appSrc.eachFileRecurse(groovy.io.FileType.FILES) { f ->
        def rel = appSrc.toPath().relativize(f.toPath()).toString().replace('\\', '/')
        if (!wanted.containsKey(rel)) f.delete()
    }
}
wanted.each { rel, f ->
    def out = new File(appSrc, rel)
    if (!out.exists() || out.lastModified() != f.lastModified() || out.length() != f.length()) {
        out.parentFile.mkdirs()
        out.bytes = f.bytes
        out.setLastModified(f.lastModified())
    }
}

// 2. AARs: classes onto the classpath, resources kept for aapt.
def resDirs = []
def libPackages = []
project.artifacts.findAll { it.type == 'aar' }.each { a ->
    def dir = new File(aarRoot, "${a.groupId}_${a.artifactId}")
    def stamp = new File(dir, '.version')
    def dest = a.scope == 'test' ? testClasses : classes
    if (!stamp.exists() || stamp.text != a.version || !new File(dest, ".aar-${a.groupId}_${a.artifactId}").exists()) {
        dir.deleteDir(); dir.mkdirs()
        unzip(a.file, dir) { true }
        def jars = [new File(dir, 'classes.jar')] + (new File(dir, 'libs').listFiles()?.findAll { it.name.endsWith('.jar') } ?: [])
        jars.findAll { it.exists() }.each { j -> unzip(j, dest) { n -> !n.startsWith('META-INF/') || n.startsWith('META-INF/services/') || n.endsWith('.kotlin_module') } }
        new File(dest, ".aar-${a.groupId}_${a.artifactId}").text = a.version
        rewriteRes(new File(dir, 'res'))
        stamp.text = a.version
    }
    if (a.scope != 'test') {
        def res = new File(dir, 'res')
        if (res.exists() && res.list().length > 0) resDirs << res
        def manifest = new File(dir, 'AndroidManifest.xml')
        if (manifest.exists()) {
            def m = manifest.text =~ /package="([^"]+)"/
            if (m.find()) libPackages << m.group(1)
        }
    }
}

// core's ColorStateListItem names android:lStar (API 31); a local attribute takes its place.
def compat = new File(aarRoot, '_compat/res/values')
compat.mkdirs()
new File(compat, 'compat.xml').text = '<?xml version="1.0" encoding="utf-8"?>\n<resources>\n    <attr name="android_lStar" format="float"/>\n</resources>\n'
resDirs << compat.parentFile

def rewriteRes(File res) {
    if (!res.exists()) return
    res.listFiles().each { d ->
        def m = d.name =~ /-v(\d+)/
        if (m.find() && (m.group(1) as int) >= 30) { d.deleteDir(); return }
    }
    def macros = [:]
    res.eachFileRecurse(groovy.io.FileType.FILES) { f ->
        if (f.name.endsWith('.xml') && f.parentFile.name.startsWith('values')) {
            (f.text =~ /(?s)<macro name="([^"]+)">(.*?)<\/macro>/).each { all, n, v -> macros[n] = v.trim() }
        }
    }
    res.eachFileRecurse(groovy.io.FileType.FILES) { f ->
        if (!f.name.endsWith('.xml')) return
        def t = f.text
        def o = t
        if (f.parentFile.name.startsWith('values')) {
            t = t.replaceAll(/<id name="([^"]+)"\s*\/>/, '<item type="id" name="$1"/>')
            t = t.replaceAll(/<id name="([^"]+)">\s*<\/id>/, '<item type="id" name="$1"/>')
            t = t.replaceAll(/<attr format="[^"]*" name="(android:[^"]+)"\s*\/>/, '<attr name="$1"/>')
            t = t.replaceAll(/<attr name="(android:[^"]+)" format="[^"]*"\s*\/>/, '<attr name="$1"/>')
            t = t.replaceAll(/(?s)<macro name="[^"]+">.*?<\/macro>/, '')
            t = t.replaceAll(/<dimen name="([^"]+)">(-?[\d.]+%)<\/dimen>/, '<item name="$1" type="dimen" format="fraction">$2</item>')
            t = t.replace('name="android:lStar"', 'name="android_lStar"')
        } else {
            t = t.replaceAll(/\s+android:lStar="[^"]*"/, '')
        }
        if (!macros.isEmpty()) {
            t = t.replaceAll(/@macro\/([A-Za-z0-9_.]+)/) { all, n -> macros[n] ?: all }
        }
        if (f.parentFile.name.startsWith('layout')) t = t.replace('"@id/', '"@+id/')
        if (t != o) f.text = t
    }
}

// 3. aapt, when its inputs changed.
def manifest = new File(base, 'src/main/AndroidManifest.xml')
def appRes = new File(base, 'src/main/res')
def assets = new File(base, 'src/main/assets')
def apk = new File(target, 'resources.ap_')
def md = MessageDigest.getInstance('SHA-1')
def feed = { File f -> if (f.exists()) { if (f.isDirectory()) f.eachFileRecurse(groovy.io.FileType.FILES) { md.update(it.path.bytes); md.update(it.bytes) } else md.update(f.bytes) } }
[manifest, appRes, assets].each(feed)
resDirs.each { md.update(it.path.bytes) }
md.update(project.properties['app.extraRPackages'].bytes)
// Debian's aapt knows no navigation/ resource type: aapt reads a copy of the app's res in which the graphs
// are xml resources (and @navigation/ references @xml/), and the app's R gains a navigation class naming
// each graph by its xml id.
def appResCopy = new File(target, 'app-res')
if (appResCopy.exists()) appResCopy.deleteDir()
def navNames = []
if (appRes.exists()) {
    appRes.eachFileRecurse(groovy.io.FileType.FILES) { f ->
        def rel = appRes.toPath().relativize(f.toPath()).toString().replace('\\', '/')
        if (rel.startsWith('navigation/')) { rel = 'xml/' + rel.substring(11); navNames << (f.name - '.xml') }
        def out = new File(appResCopy, rel)
        out.parentFile.mkdirs()
        if (f.name.endsWith('.xml')) out.text = f.text.replace('@navigation/', '@xml/') else out.bytes = f.bytes
    }
}
def digest = md.digest().encodeHex().toString()
def stampFile = new File(target, 'aapt.stamp')
if (!stampFile.exists() || stampFile.text != digest || !apk.exists()) {
    def cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '-M', manifest.path,
               '-I', '/usr/share/android-framework-res/framework-res.apk']
    if (appRes.exists()) cmd += ['-S', appResCopy.path]
    resDirs.each { cmd += ['-S', it.path] }
    if (assets.exists()) cmd += ['-A', assets.path]
    cmd += ['-J', rDir.path, '-F', apk.path]
    new File(target, 'aapt.log').text = cmd.join(' ') + '\n'
    def p = cmd.execute()
    def out = new StringBuffer(), err = new StringBuffer()
    p.consumeProcessOutput(out, err)
    p.waitFor()
    new File(target, 'aapt.log') << out << err
    if (p.exitValue() != 0) throw new RuntimeException("aapt failed:\n" + err.toString().readLines().take(60).join('\n'))

    // 4. R classes: the app's nested classes lose `final`; every other package gets an R that extends them.
    def appR = new File(rDir, appPackage.replace('.', '/') + '/R.java')
    def rText = appR.text.replaceAll(/public static final class (\w+)/, 'public static class $1')
    if (navNames) rText = rText.replaceFirst(/public static class xml \{/, 'public static class navigation {\n' +
            navNames.collect { "        public static final int ${it} = xml.${it};\n" }.join('') + '    }\n    public static class xml {')
    appR.text = rText
    def kinds = (rText =~ /public static class (\w+)/).collect { it[1] }
    def extra = project.properties['app.extraRPackages'].split(',').collect { it.trim() }.findAll { it }
    ((libPackages + extra) as LinkedHashSet).findAll { it != appPackage }.each { pkg ->
        def f = new File(rDir, pkg.replace('.', '/') + '/R.java')
        f.parentFile.mkdirs()
        f.text = "package ${pkg};\n\npublic final class R {\n" +
                kinds.collect { "    public static final class ${it} extends ${appPackage}.R.${it} {}\n" }.join('') + "}\n"
    }
    stampFile.text = digest
}
