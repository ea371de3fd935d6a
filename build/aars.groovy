// Maven puts no AAR on a class path. This script unpacks each AAR the project depends on, puts its
// classes.jar in the AAR's place on the class paths, and runs Debian's aapt over the app's res/ and
// the AARs' res/: R for the app and for each library package, and the resource APK that Robolectric
// reads (named in com/android/tools/test_config.properties on the test class path).
def target = new File(project.build.directory)
def base = project.basedir
def resDirs = []
def packages = []
project.artifacts.findAll { it.type == 'aar' }.each { a ->
    def out = new File(target, "aars/${a.groupId}-${a.artifactId}-${a.version}")
    if (!out.exists()) {
        def zip = new java.util.zip.ZipFile(a.file)
        zip.entries().findAll { !it.directory }.each { e ->
            def f = new File(out, e.name)
            f.parentFile.mkdirs()
            f.bytes = zip.getInputStream(e).bytes
        }
        zip.close()
    }
    def jar = new File(out, 'classes.jar')
    if (!jar.exists()) {
        ant.jar(destfile: jar, whenmanifestonly: 'create') { }
    }
    a.artifactHandler.addedToClasspath = true
    a.file = jar
    def res = new File(out, 'res')
    if (a.scope != 'test' && res.directory && res.list().length > 0) {
        resDirs << res
        packages << (new File(out, 'AndroidManifest.xml').text =~ /package="([^"]+)"/)[0][1]
    }
}

def gen = new File(target, 'generated-sources/r')
gen.mkdirs()
def apk = new File(target, 'resources.ap_')
def manifest = new File(base, 'src/main/AndroidManifest.xml')
def assets = new File(base, 'src/main/assets')
def cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '-M', manifest.path,
           '-I', project.properties['aapt.framework'], '-S', new File(base, 'src/main/res').path]
resDirs.each { cmd += ['-S', it.path] }
if (assets.directory) {
    cmd += ['-A', assets.path]
}
cmd += ['--extra-packages', packages.join(':'), '-J', gen.path, '-F', apk.path]
def proc = cmd.execute()
def err = new StringBuilder()
proc.consumeProcessOutput(new StringBuilder(), err)
if (proc.waitFor() != 0) {
    throw new IllegalStateException("aapt failed:\n" + err)
}
// aapt also writes the app's Manifest class for the permissions the manifest declares; the committed
// com/dravivan/seller/Manifest.java is that class.
new File(gen, 'com/dravivan/seller/Manifest.java').delete()

def config = new File(project.build.testOutputDirectory, 'com/android/tools/test_config.properties')
config.parentFile.mkdirs()
config.text = """android_resource_apk=${apk.path}
android_merged_manifest=${manifest.path}
android_merged_assets=${assets.path}
android_custom_package=com.dravivan.seller
"""
