// Runs in generate-sources through gmavenplus (pom.xml).
// 0. The sources that compile: src/main/java less the files build/left-out.txt names
//    (paths under src/main/java, one a line, # for comments) are synced into target/build-src.
// 1. Maven puts no AAR on a class path: each AAR is unpacked under target/aars and its
//    artifact is pointed at the classes.jar inside, so that compile and test see its classes.
//    Their res/ is rewritten where aapt (v1) can't read it (aapt1Fixes below).
// 2. Debian's aapt makes R (com.garnoto.tile and, through --extra-packages, every library
//    and own package whose R the code names) and target/resources.ap_ from the manifest,
//    src/main/res and the AARs' res/, and Robolectric is told where they are.
// 3. The app's BuildConfig is written beside R.
import org.apache.maven.artifact.handler.DefaultArtifactHandler
import java.util.zip.ZipFile

def base = project.basedir
def target = new File(project.build.directory)
def aars = new File(target, 'aars')

def javaDir = new File(base, 'src/main/java')
def buildSrc = new File(project.properties['build.src'])
def leftOut = new File(base, 'build/left-out.txt').readLines()*.trim().findAll { it && !it.startsWith('#') } as Set
def kept = [] as Set
javaDir.eachFileRecurse(groovy.io.FileType.FILES) { f ->
    def rel = javaDir.toPath().relativize(f.toPath()).toString()
    if (rel in leftOut) return
    kept << rel
    def copy = new File(buildSrc, rel)
    if (!copy.isFile() || copy.lastModified() != f.lastModified() || copy.length() != f.length()) {
        copy.parentFile.mkdirs()
        copy.bytes = f.bytes
        copy.lastModified = f.lastModified()
    }
}
buildSrc.mkdirs()
buildSrc.eachFileRecurse(groovy.io.FileType.FILES) { f ->
    if (!(buildSrc.toPath().relativize(f.toPath()).toString() in kept)) f.delete()
}

def jar = new DefaultArtifactHandler('jar')
jar.addedToClasspath = true
jar.extension = 'jar'
jar.language = 'java'

// The attrs that the API 29 framework-res.apk declares (aapt1Fixes stands in for any other android: attr)
frameworkAttrs = new ProcessBuilder('aapt', 'dump', 'resources', project.properties['framework.res'])
    .redirectErrorStream(true).start().inputStream.readLines()
    .collect { (it =~ /spec resource 0x\w+ android:attr\/(\w+):/).with { m -> m.find() ? m.group(1) : null } }
    .findAll() as Set

def resDirs = [new File(base, 'src/main/res')].findAll { it.isDirectory() }
def packages = (project.properties['r.extra.packages'] ?: '').tokenize(':')
project.artifacts.findAll { it.type == 'aar' }.each { a ->
    def dir = new File(aars, "${a.groupId}_${a.artifactId}")
    def stamp = new File(dir, '.version')
    if (!stamp.isFile() || stamp.text != a.version) {
        dir.deleteDir()
        def zip = new ZipFile(a.file)
        zip.entries().findAll { !it.directory }.each { e ->
            def out = new File(dir, e.name)
            out.parentFile.mkdirs()
            out.withOutputStream { o -> o << zip.getInputStream(e) }
        }
        zip.close()
        def res = new File(dir, 'res')
        if (res.isDirectory()) aapt1Fixes(res)
        stamp.text = a.version
    }
    a.artifactHandler = jar
    a.file = new File(dir, 'classes.jar')
    def res = new File(dir, 'res')
    def manifest = new File(dir, 'AndroidManifest.xml')
    if (res.isDirectory() && res.list().length > 0 && manifest.isFile()) {
        resDirs << res
        packages << (manifest.text =~ /package="([^"]+)"/)[0][1]
    }
}

// Mechanical rewrites that let Debian's aapt (v1) read resources written for aapt2
def aapt1Fixes(File res) {
    def ids = [] as SortedSet
    res.eachFileRecurse(groovy.io.FileType.FILES) { f ->
        if (!f.name.endsWith('.xml')) return
        def text = f.text
        (text =~ /@\+id\/(\w+)/).each { ids << it[1] }
        if (!f.parentFile.name.startsWith('values')) return
        def fixed = text
            // <id name="x"/> shorthand: the id item it stands for
            .replaceAll(/<id name="([^"]+)"\s*\/>/, '<item type="id" name="$1"/>')
            // a format on a framework attr inside declare-styleable
            .replaceAll(/<attr format="[^"]*" name="(android:[^"]+)"/, '<attr name="$1"')
            // a dimen without a unit: a float dimen item
            .replaceAll(/<dimen name="([^"]+)">(-?[0-9.]+)<\/dimen>/, '<item name="$1" type="dimen" format="float">$2</item>')
            // a framework attr newer than API 29 (android:lStar …) in a declare-styleable: a placeholder
            // attr of the library's own, whose index R names as the framework one (below, after aapt)
            .replaceAll(/<attr name="android:(\w+)"\s*\/>/) { all, name ->
                name in frameworkAttrs ? all : "<attr name=\"aapt1_android_$name\" format=\"reference|string|integer|float|boolean|color|dimension|fraction\"/>"
            }
        if (fixed != text) f.text = fixed
    }
    // ids that layouts name before they declare them: declared up front
    if (ids) {
        new File(res, 'values').mkdirs()
        new File(res, 'values/aapt1-ids.xml').text = '<?xml version="1.0" encoding="utf-8"?>\n<resources>\n' +
            ids.collect { "    <item type=\"id\" name=\"$it\"/>" }.join('\n') + '\n</resources>\n'
    }
}

def rSrc = new File(project.properties['r.src'])
rSrc.mkdirs()
def apk = new File(target, 'resources.ap_')
def cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors',
           '-M', new File(base, 'src/main/AndroidManifest.xml').path,
           '-I', project.properties['framework.res'],
           '-J', rSrc.path, '-F', apk.path]
resDirs.each { cmd += ['-S', it.path] }
def assets = new File(base, 'src/main/assets')
if (assets.isDirectory()) cmd += ['-A', assets.path]
def extra = packages.unique() - ['com.garnoto.tile']
if (extra) cmd += ['--extra-packages', extra.join(':')]
def proc = new ProcessBuilder(cmd).redirectErrorStream(true).start()
def output = proc.inputStream.text
if (proc.waitFor() != 0) {
    throw new RuntimeException("aapt failed:\n" + output)
}
// The placeholders' styleable indexes under the names that the library code reads (ColorStateListItem_android_lStar)
rSrc.eachFileRecurse(groovy.io.FileType.FILES) { f ->
    if (f.name != 'R.java') return
    def text = f.text
    def fixed = text.replaceAll(/(\w)_aapt1_android_(\w+)/, '$1_android_$2')
    if (fixed != text) f.text = fixed
}

// 3. The BuildConfig that the Android build makes for the app, with the field the code reads;
//    this build is the debug one.
new File(rSrc, 'com/garnoto/tile/BuildConfig.java').text =
    'package com.garnoto.tile;\n\npublic final class BuildConfig {\n    public static final String BUILD_TYPE = "debug";\n}\n'

def config = new File(target, 'generated-test-resources/android/com/android/tools/test_config.properties')
config.parentFile.mkdirs()
def props = ['android_merged_manifest': new File(base, 'src/main/AndroidManifest.xml').path,
             'android_resource_apk'   : apk.path,
             'android_custom_package' : 'com.garnoto.tile']
if (assets.isDirectory()) props['android_merged_assets'] = assets.path
config.text = props.collect { k, v -> "$k=$v" }.join('\n') + '\n'
