// ButterKnife bindings for the classes that use @BindView/@OnClick and have no committed _ViewBinding.
// butterknife-compiler fails on a class whose binding is committed ("Attempt to recreate a file"), so it
// runs on the other classes only: javac -proc:only over them against the compiled classes, then the
// generated bindings are compiled into the same output folder.
def classes = new File(project.build.outputDirectory)
def gen = new File(project.build.directory, 'generated-sources/butterknife')
def sources = []
project.compileSourceRoots.collect { new File(it) }.findAll { it.directory }.each { root ->
    root.eachFileRecurse(groovy.io.FileType.FILES) { f ->
        if (!f.name.endsWith('.java') || f.name.endsWith('_ViewBinding.java')) {
            return
        }
        def rel = root.toPath().relativize(f.toPath()).toString()[0..-6]
        def committed = new File(f.parentFile, f.name[0..-6] + '_ViewBinding.java').exists()
        def compiled = new File(classes, rel + '.class').exists()
        if (!committed && compiled && f.text =~ /@(BindView|OnClick|OnItemClick|OnLongClick|OnCheckedChanged|OnTextChanged)\b/) {
            sources << f.path
        }
    }
}
if (sources.empty) {
    return
}
gen.deleteDir()
gen.mkdirs()
def javac = new File(System.getProperty('java.home'), 'bin/javac').path
def classpath = ([classes.path] + project.compileClasspathElements).unique().join(File.pathSeparator)
def processorPath = pluginArtifacts.findAll { !(it.artifactId =~ /^groovy/) }.collect { it.file.path }.join(File.pathSeparator)
def opens = ['tree', 'code', 'util', 'comp', 'main', 'model', 'processing'].collect {
    "-J--add-opens=jdk.compiler/com.sun.tools.javac.${it}=ALL-UNNAMED"
}

def run = { List cmd ->
    def proc = cmd.execute()
    def out = new StringBuilder()
    proc.consumeProcessOutput(out, out)
    if (proc.waitFor() != 0) {
        throw new IllegalStateException("javac failed:\n" + out)
    }
}
run([javac] + opens + ['-proc:only', '-encoding', 'UTF-8', '--release', '17', '-nowarn', '-cp', classpath,
        '-processorpath', processorPath, '-s', gen.path] + sources)
def generated = []
gen.eachFileRecurse(groovy.io.FileType.FILES) { generated << it.path }
run([javac, '-proc:none', '-encoding', 'UTF-8', '--release', '17', '-nowarn', '-cp', classpath,
        '-d', classes.path] + generated)
log.info("ButterKnife: ${generated.size()} bindings generated")
