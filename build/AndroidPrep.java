/*
 * Runs in three stages. First, main unpacks each AAR on the class path under target/aar and copies
 * its jars into the classes folder. Marker files make both steps happen once per AAR, so repeated
 * builds skip work already done. Unless classesOnly is set, main then compiles the resources of
 * every library and of the app, links them with aapt2 against the framework apk plus an extra
 * framework apk built by frameworkExtra, and finally writeLibraryR turns the R.txt from that link
 * into one R class per library package. The static arg map is shared by main and frameworkExtra
 * and must be filled first.
 */
import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.zip.*;

/**
 * Build step run by Maven (exec, generate-sources): unpacks the AARs on the class path, puts their classes
 * (classes.jar and libs/*.jar) into the output folder, and links the app's and the libraries' resources with
 * Debian's aapt2 into R classes and the resources apk that Robolectric loads.
 * Arguments are key=value: aars, target, classes, classesOnly, manifest, res, ids, gen, apk, framework, androidAll.
 */
public class AndroidPrep {
    /**
     * Filled once at the start of main and read again by frameworkExtra.
     */
    static Map<String, String> arg = new HashMap<>();

    public static void main(String[] args) throws Exception {
        // Splits at the first '=', so a value may contain '=' ("gen=a=b" gives key gen, value
        // a=b); a repeated key keeps its last value, and an argument without '=' makes substring
        // throw StringIndexOutOfBoundsException.
        for (String a : args) { int i = a.indexOf('='); arg.put(a.substring(0, i), a.substring(i + 1)); }
        Path target = Paths.get(arg.get("target")), classes = Paths.get(arg.get("classes"));
        Files.createDirectories(classes);
        List<Path> aars = new ArrayList<>();
        // The aars argument names a file holding a class path joined by the platform path
        // separator; only its .aar entries are kept, in the listed order, which later sets the
        // link priority.
        for (String p : Files.readString(Paths.get(arg.get("aars"))).trim().split(File.pathSeparator))
            if (p.endsWith(".aar")) aars.add(Paths.get(p));
        Map<Path, Path> unpacked = new LinkedHashMap<>();
        for (Path aar : aars) {
            String name = aar.getFileName().toString().replaceAll("\\.aar$", "");
            Path dir = target.resolve("aar").resolve(name);
            if (!Files.exists(dir.resolve(".done"))) {
                unzip(aar, dir, null);
                // The marker is created only after unzip returns, so an interrupted unpack is
                // redone on the next run.
                Files.createFile(dir.resolve(".done"));
            }
            unpacked.put(aar, dir);
            // This stamp in the classes folder records that the AAR's jars were copied; cleaning
            // the classes folder deletes it and forces a new copy.
            Path stamp = classes.resolve("META-INF/aars/" + name);
            if (!Files.exists(stamp)) {
                List<Path> jars = new ArrayList<>();
                if (Files.exists(dir.resolve("classes.jar"))) jars.add(dir.resolve("classes.jar"));
                if (Files.isDirectory(dir.resolve("libs")))
                    try (var s = Files.list(dir.resolve("libs"))) { s.filter(f -> f.toString().endsWith(".jar")).forEach(jars::add); }
                // Entries go straight into the classes folder and later jars overwrite same-named
                // files; of META-INF only .kotlin_module files are kept, and module-info.class is
                // dropped.
                for (Path jar : jars) unzip(jar, classes, n -> (!n.startsWith("META-INF/") || n.endsWith(".kotlin_module")) && !n.equals("module-info.class"));
                Files.createDirectories(stamp.getParent());
                // Written only after every jar is copied, so a failed copy leaves no stamp and is
                // retried.
                Files.writeString(stamp, "");
            }
        }
        // With classesOnly=true no aapt or aapt2 process runs at all.
        if ("true".equals(arg.get("classesOnly"))) return;

        // Passed as -I before the framework apk.
        Path extra = frameworkExtra(target);
        Path compiled = target.resolve("aapt2");
        Files.createDirectories(compiled);
        List<String> link = new ArrayList<>(List.of("aapt2", "link", "-o", arg.get("apk"),
                "-I", extra.toString(), "-I", arg.get("framework"), "--manifest", arg.get("manifest"),
                "--java", arg.get("gen"), "--auto-add-overlay", "--no-version-vectors",
                "--output-text-symbols", target.resolve("R.txt").toString()));
        // When the ids file exists, aapt2 assigns the ids listed in it, so those resources keep
        // their ids from run to run.
        if (Files.exists(Paths.get(arg.get("ids")))) { link.add("--stable-ids"); link.add(arg.get("ids")); }
        Map<String, List<Path>> libSymbols = new LinkedHashMap<>();
        // Lowest priority first: Maven lists the app's direct dependencies before their own dependencies.
        List<Map.Entry<Path, Path>> order = new ArrayList<>(unpacked.entrySet());
        // A later -R overrides an earlier one, so after reversing, the app's direct dependencies
        // override their transitive ones; e.g. the listed order [a, b], where a depends on b,
        // gives -R b.zip then -R a.zip.
        Collections.reverse(order);
        for (var e : order) {
            Path dir = e.getValue();
            // Such AARs add no -R and no libSymbols entry, so they get no library R class.
            if (e.getKey().toString().contains("/com/android/support/")) continue; // classes only, androidx has the res
            Path res = dir.resolve("res");
            if (Files.isDirectory(res) && hasFiles(res)) {
                // Compiled zips are cached under target/aapt2 by AAR folder name; only a missing
                // zip triggers the macro-inlined copy into res-aapt and a new compile.
                Path zip = compiled.resolve(dir.getFileName() + ".zip");
                if (!Files.exists(zip)) {
                    Path fixed = dir.resolve("res-aapt");
                    copyRewritten(res, fixed);
                    run(List.of("aapt2", "compile", "--dir", fixed.toString(), "-o", zip.toString()));
                }
                link.add("-R"); link.add(zip.toString());
            }
            Path rtxt = dir.resolve("R.txt");
            // R.txt files are grouped by the package attribute of the AAR's manifest; AARs sharing
            // a package add to one list in link order, and an AAR without manifest, R.txt or
            // package attribute adds nothing.
            if (Files.exists(rtxt) && Files.exists(dir.resolve("AndroidManifest.xml"))) {
                Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(Files.readString(dir.resolve("AndroidManifest.xml")));
                if (m.find()) libSymbols.computeIfAbsent(m.group(1), k -> new ArrayList<>()).add(rtxt);
            }
        }
        Path appZip = compiled.resolve("app.zip");
        // Deleted on every run, unlike the library zips, so the app's resources are always
        // recompiled and an empty or missing res folder leaves no stale app.zip to link.
        Files.deleteIfExists(appZip);
        if (Files.isDirectory(Paths.get(arg.get("res"))) && hasFiles(Paths.get(arg.get("res")))) {
            run(List.of("aapt2", "compile", "--dir", arg.get("res"), "-o", appZip.toString()));
            // Added after every library -R, so the app's resources override all library ones.
            link.add("-R"); link.add(appZip.toString());
        }
        Path assets = Paths.get(arg.get("res")).resolveSibling("assets"); // src/main/assets (the shipped system_city.db)
        // The folder's files are packed into the apk as assets.
        if (Files.isDirectory(assets)) { link.add("-A"); link.add(assets.toString()); }
        // gen is emptied before linking so that R files of packages no longer present do not
        // remain.
        deleteTree(Paths.get(arg.get("gen")));
        Files.createDirectories(Paths.get(arg.get("gen")));
        run(link);
        // Reads the R.txt written by this link through --output-text-symbols, so it must come
        // after run(link).
        writeLibraryR(libSymbols, target.resolve("R.txt"), Paths.get(arg.get("gen")));
    }

    /** Public attrs and colours of android-all that Android 10's framework-res.apk lacks, at their real ids. */
    static Path frameworkExtra(Path target) throws Exception {
        // Built once: an existing apk is returned as is, and deleting it forces a rebuild, e.g.
        // when androidAll changes.
        Path apk = target.resolve("framework-extra.apk");
        if (Files.exists(apk)) return apk;
        Set<String> known = new HashSet<>();
        // Each dump line matching this pattern yields a key such as attr/colorAccent; those names
        // are treated as already present in the framework.
        Pattern spec = Pattern.compile("spec resource 0x[0-9a-f]+ android:(attr|color)/([\\w.]+): flags=0x40000000");
        for (String l : runOut(List.of("aapt", "dump", "resources", arg.get("framework"))).split("\n")) {
            Matcher m = spec.matcher(l);
            if (m.find()) known.add(m.group(1) + "/" + m.group(2));
        }
        StringBuilder vals = new StringBuilder("<resources>\n"), pub = new StringBuilder("<resources>\n");
        // The parent loader is null, so android.R comes only from the androidAll jar and not from
        // this process's own class path.
        try (var loader = new java.net.URLClassLoader(new java.net.URL[]{Paths.get(arg.get("androidAll")).toUri().toURL()}, null)) {
            for (String type : List.of("attr", "color")) {
                for (var f : loader.loadClass("android.R$" + type).getFields()) {
                    // Only final fields, which hold fixed ids, are added, and only when the
                    // framework apk does not already define them.
                    if (!java.lang.reflect.Modifier.isFinal(f.getModifiers()) || known.contains(type + "/" + f.getName())) continue;
                    int id = f.getInt(null);
                    // E.g. an attr id 0x01010570 passes, while one whose upper 16 bits are 0x0102
                    // is skipped.
                    if (type.equals("attr") && (id >>> 16) != 0x0101) continue; // aapt allows one type id per type
                    // Attrs get a format that accepts any kind of value and colours get a fixed
                    // placeholder value; public.xml supplies their ids.
                    vals.append(type.equals("attr")
                            ? "<attr name=\"" + f.getName() + "\" format=\"reference|string|integer|boolean|color|float|dimension|fraction\"/>\n"
                            : "<color name=\"" + f.getName() + "\">#ff000000</color>\n");
                    // Pins each name to the id read from android.R, e.g. 0x1010570 is written as
                    // 0x01010570, so references resolve to the ids the runtime jar uses.
                    pub.append(String.format("<public type=\"%s\" name=\"%s\" id=\"0x%08x\"/>\n", type, f.getName(), id));
                }
            }
        }
        // aapt takes each type's entry count from the first package loaded: cover Android 10's 583 colours
        vals.append("<color name=\"zz_padding_color\">#00000000</color>\n</resources>\n");
        // Because the extra apk is given as -I before the framework, it is the first package aapt
        // loads, and this padding colour sets how many colour entries that type has.
        pub.append("<public type=\"color\" name=\"zz_padding_color\" id=\"0x01060247\"/>\n</resources>\n");
        Path dir = target.resolve("framework-extra");
        Files.createDirectories(dir.resolve("res/values"));
        Files.writeString(dir.resolve("res/values/values.xml"), vals);
        Files.writeString(dir.resolve("res/values/public.xml"), pub);
        // The package name android makes @android: references resolve against this apk as well.
        Files.writeString(dir.resolve("AndroidManifest.xml"),
                "<manifest xmlns:android=\"http://schemas.android.com/apk/res/android\" package=\"android\"/>");
        // -x gives the resources the framework's package id instead of an app one, and -f
        // overwrites an existing output.
        run(List.of("aapt", "package", "-f", "-x", "-M", dir.resolve("AndroidManifest.xml").toString(),
                "-S", dir.resolve("res").toString(), "-F", apk.toString()));
        return apk;
    }

    /** Copies a library's res folder, inlining aapt2-newer {@code <macro>}s that Debian's aapt2 cannot read. */
    static void copyRewritten(Path from, Path to) throws IOException {
        // The destination is rebuilt from scratch on each call.
        deleteTree(to);
        Map<String, String> macros = new HashMap<>();
        // A definition counts only when its body holds no '<'; definitions with markup in the body
        // are not collected.
        Pattern def = Pattern.compile("\\s*<macro name=\"([^\"]+)\">([^<]*)</macro>");
        List<Path> files;
        try (var s = Files.walk(from)) { files = s.filter(Files::isRegularFile).toList(); }
        // The first pass reads every .xml file of the library, so a macro may be used in a file
        // other than the one defining it; a name defined twice keeps the last definition read.
        for (Path f : files)
            if (f.toString().endsWith(".xml")) {
                Matcher m = def.matcher(Files.readString(f));
                while (m.find()) macros.put(m.group(1), m.group(2).trim());
            }
        Pattern use = Pattern.compile("@macro/([\\w.]+)");
        for (Path f : files) {
            Path out = to.resolve(from.relativize(f).toString());
            Files.createDirectories(out.getParent());
            // Non-xml files, and all files when the library defines no macro, are copied byte for
            // byte.
            if (macros.isEmpty() || !f.toString().endsWith(".xml")) { Files.copy(f, out); continue; }
            // Definitions are removed from the output, so the old aapt2 never sees a macro
            // element.
            String text = def.matcher(Files.readString(f)).replaceAll("");
            // Up to five rounds resolve macros whose values use other macros, e.g. @macro/a to
            // @macro/b to @string/x takes two; an undefined name is put back unchanged, which is
            // why the loop is bounded, and quoteReplacement keeps any $ or \ in a value literal.
            for (int i = 0; i < 5 && text.contains("@macro/"); i++)
                text = use.matcher(text).replaceAll(m -> Matcher.quoteReplacement(macros.getOrDefault(m.group(1), m.group())));
            Files.writeString(out, text);
        }
    }

    /** One R class per library package with the symbols of its R.txt and the values of the final table, as AGP does. */
    static void writeLibraryR(Map<String, List<Path>> libs, Path finalR, Path gen) throws IOException {
        // Indexes the final R.txt by "type name"; e.g. the line "int color primary 0x7f040001"
        // gets the key "color primary", and lines with fewer than four parts are skipped.
        Map<String, String> values = new HashMap<>();
        for (String l : Files.readAllLines(finalR)) {
            String[] p = l.split(" ", 4);
            if (p.length == 4) values.put(p[1] + " " + p[2], l);
        }
        for (var e : libs.entrySet()) {
            // No R.java is written here for this package, so whatever link wrote for it in gen
            // stays.
            if (e.getKey().equals("com.selrovia.zhdd")) continue;
            // A TreeMap writes the nested classes sorted by type name.
            Map<String, StringBuilder> types = new TreeMap<>();
            Set<String> seen = new HashSet<>();
            for (Path rtxt : e.getValue())
                for (String l : Files.readAllLines(rtxt)) {
                    String[] p = l.split(" ", 4);
                    // seen keeps the first occurrence of a symbol across the package's R.txt
                    // files.
                    if (p.length < 4 || !seen.add(p[1] + " " + p[2])) continue;
                    String fin = values.get(p[1] + " " + p[2]);
                    // Symbols absent from the final table are left out of the class.
                    if (fin == null) continue;
                    String[] f = fin.split(" ", 4);
                    // The value always comes from the final table; an int[] value such as
                    // "{0x7f010001,0x7f010002 }" loses its braces and is rewrapped as "{
                    // 0x7f010001,0x7f010002 }".
                    String v = f[0].equals("int[]") ? "{ " + f[3].replaceAll("[{}]", "").trim() + " }" : f[3];
                    types.computeIfAbsent(f[1], k -> new StringBuilder())
                         .append("    public static ").append(f[0]).append(' ').append(f[2]).append(" = ").append(v).append(";\n");
                }
            StringBuilder src = new StringBuilder("package " + e.getKey() + ";\n\npublic final class R {\n");
            types.forEach((t, b) -> src.append("  public static final class ").append(t).append(" {\n").append(b).append("  }\n"));
            src.append("}\n");
            // E.g. the package a.b.c gets gen/a/b/c/R.java.
            Path out = gen.resolve(e.getKey().replace('.', '/')).resolve("R.java");
            Files.createDirectories(out.getParent());
            Files.writeString(out, src);
        }
    }

    interface NameFilter { boolean accept(String name); }

    static void unzip(Path zip, Path dir, NameFilter filter) throws IOException {
        try (ZipInputStream in = new ZipInputStream(new BufferedInputStream(Files.newInputStream(zip)))) {
            for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                // A null filter accepts every entry.
                if (e.isDirectory() || (filter != null && !filter.accept(e.getName()))) continue;
                Path out = dir.resolve(e.getName()).normalize();
                // Entries whose normalized path leaves dir, such as ../x, are skipped.
                if (!out.startsWith(dir)) continue;
                Files.createDirectories(out.getParent());
                Files.copy(in, out, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    static boolean hasFiles(Path dir) throws IOException {
        // True when any regular file exists at any depth; folders holding only empty folders count
        // as empty.
        try (var s = Files.walk(dir)) { return s.anyMatch(Files::isRegularFile); }
    }

    static void deleteTree(Path dir) throws IOException {
        if (!Files.exists(dir)) return;
        // Reverse order visits children before their parents, so each folder is already empty when
        // it is deleted.
        try (var s = Files.walk(dir)) { for (Path p : s.sorted(Comparator.reverseOrder()).toList()) Files.delete(p); }
    }

    static String runOut(List<String> cmd) throws Exception {
        // stderr is merged into stdout and read fully before waitFor, so a child filling its
        // output pipe cannot block.
        Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        String out = new String(p.getInputStream().readAllBytes());
        // A nonzero exit throws with the whole command and its output.
        if (p.waitFor() != 0) throw new IllegalStateException(String.join(" ", cmd) + " failed:\n" + out);
        return out;
    }

    static void run(List<String> cmd) throws Exception {
        String out = runOut(cmd);
        // Output is printed only after the tool exits; blank lines, lines containing "warn" and
        // the entry-count messages caused by the padding package are not printed.
        for (String l : out.split("\n"))
            if (!l.isBlank() && !l.contains("warn") && !l.contains("entry count inconsistent")) System.out.println(l);
    }
}
