// Single-file Java program (run as `java build-tools/PrepareAndroid.java ...` from
// exec-maven-plugin, no compile step) that does what AGP would do for a unit-test build:
//  1. unpack every AAR Maven resolved (lists written by dependency:build-classpath),
//  2. extract their classes.jar (+ libs/*.jar) into target/classes (main AARs) or
//     target/test-classes (AARs only on the test class path) so javac/kotlinc/surefire see them,
//  3. run Debian's aapt (v1) over the app res + every AAR res (first -S wins, rest are overlays),
//     generating R.java for the app package and, with the same ids, for every AAR package,
//     and a resource apk (resources.ap_) that Robolectric loads in BINARY mode,
//  4. write com/android/tools/test_config.properties for Robolectric.
// Arguments are key=value pairs; see usage() below.

import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.security.MessageDigest;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

/**
 * Every step is incremental: AAR unpacking, class extraction and the aapt run each keep a stamp,
 * key or fingerprint file and skip their work while it still matches, so repeated test builds only
 * pay for what changed.
 */
public class PrepareAndroid {
    /**
     * Parsed key=value arguments, filled once in main and also read by mergeAssets for the
     * optional assets key; insertion order is kept.
     */
    static Map<String, String> opt = new LinkedHashMap<>();

    static void usage() {
        System.err.println("usage: PrepareAndroid mainAars=FILE testAars=FILE manifest=FILE res=DIR [assets=DIR]"
                + " out=DIR rOut=DIR classes=DIR testClasses=DIR [aapt=aapt]"
                + " [framework=/usr/share/android-framework-res/framework-res.apk] [aaptArgs=extra,args]");
        System.exit(2);
    }

    public static void main(String[] args) throws Exception {
        // Each argument splits at its first '=', so a value may itself contain '=' (out=a=b gives
        // key out, value a=b); an argument without '=' exits via usage, and a repeated key keeps
        // its last value.
        for (String a : args) {
            int i = a.indexOf('=');
            if (i < 0) usage();
            opt.put(a.substring(0, i), a.substring(i + 1));
        }
        // Required keys are checked only after all arguments are parsed; a missing one exits with
        // status 2 before any file is touched.
        for (String k : List.of("mainAars", "testAars", "manifest", "res", "out", "rOut", "classes", "testClasses"))
            if (!opt.containsKey(k)) usage();
        long t0 = System.nanoTime();

        Path out = Paths.get(opt.get("out")).toAbsolutePath();
        Files.createDirectories(out);
        List<Path> mainAars = readList(opt.get("mainAars"));
        // The test list is treated as the full set of AARs: all of it is unpacked, and its entries
        // not in the main list become testOnly, whose classes go to testClasses only.
        List<Path> allAars = readList(opt.get("testAars"));
        Set<Path> mainSet = new HashSet<>(mainAars);
        List<Path> testOnly = allAars.stream().filter(p -> !mainSet.contains(p)).collect(Collectors.toList());

        // 1. unpack (each AAR into its own dir; redone only when the .aar is newer than the dir stamp)
        Map<Path, Path> unpacked = new LinkedHashMap<>();
        for (Path aar : allAars) unpacked.put(aar, unpack(aar, out.resolve("aar")));

        // 2. classes
        extractClasses(mainAars, unpacked, Paths.get(opt.get("classes")).toAbsolutePath(), out.resolve("extracted-main.txt"));
        // Main and test-only AARs each use their own record file, so the two extractions never
        // delete each other's files.
        extractClasses(testOnly, unpacked, Paths.get(opt.get("testClasses")).toAbsolutePath(), out.resolve("extracted-test.txt"));

        // 3. resources
        Path manifest = Paths.get(opt.get("manifest")).toAbsolutePath();
        // The app package names the primary R class and the Robolectric custom package; without it
        // aapt cannot run, so this throws instead of going through fail.
        String appPackage = manifestPackage(manifest);
        if (appPackage == null) throw new IllegalStateException("no package=\"...\" in " + manifest);
        List<Path> resDirs = new ArrayList<>();
        Path appRes = Paths.get(opt.get("res")).toAbsolutePath();
        // The app res dir is added first and only if it exists, so it wins over every AAR res dir
        // on conflicts.
        if (Files.isDirectory(appRes)) resDirs.add(appRes);
        LinkedHashSet<String> extraPackages = new LinkedHashSet<>();
        // the app's own extra R packages (extraPackages=a.b:c.d)
        for (String pkg : opt.getOrDefault("extraPackages", "").split(":")) if (!pkg.isBlank()) extraPackages.add(pkg);
        // Only main AARs contribute res dirs and R packages; test-only AARs never reach aapt. An
        // AAR manifest with no package, or with the app's own package, adds no extra R package,
        // and the set drops repeats.
        for (Path aar : mainAars) {
            Path dir = unpacked.get(aar);
            Path res = dir.resolve("res");
            // An AAR res dir with no regular file at any depth is left out.
            if (Files.isDirectory(res) && hasFiles(res)) resDirs.add(res);
            String pkg = manifestPackage(dir.resolve("AndroidManifest.xml"));
            if (pkg != null && !pkg.equals(appPackage)) extraPackages.add(pkg);
        }
        // Merged assets are rebuilt every run; null means no source had assets, which later drops
        // both -A and android_merged_assets.
        Path assets = mergeAssets(mainAars, unpacked, out.resolve("assets"));

        Path apk = out.resolve("resources.ap_");
        Path rOut = Paths.get(opt.get("rOut")).toAbsolutePath();
        String aapt = opt.getOrDefault("aapt", "aapt");
        String framework = opt.getOrDefault("framework", "/usr/share/android-framework-res/framework-res.apk");
        // Checked before building the command so a missing framework apk gives an install hint
        // rather than an aapt error.
        if (!Files.isReadable(Paths.get(framework)))
            fail(framework + " is missing: run build-tools/install-build-deps.sh (installs aapt and android-framework-res)");

        // -m creates per-package directories under rOut, -f overwrites the apk, and
        // --auto-add-overlay lets the later res dirs add resources the first one lacks.
        List<String> cmd = new ArrayList<>(List.of(aapt, "package", "-f", "-m", "--auto-add-overlay",
                "-M", manifest.toString(), "-I", framework, "-J", rOut.toString(), "-F", apk.toString()));
        for (Path r : resDirs) { cmd.add("-S"); cmd.add(r.toString()); }
        if (assets != null) { cmd.add("-A"); cmd.add(assets.toString()); }
        if (!extraPackages.isEmpty()) { cmd.add("--extra-packages"); cmd.add(String.join(":", extraPackages)); }
        String extra = opt.getOrDefault("aaptArgs", "");
        // aaptArgs is comma-separated with spaces around commas dropped: " -v , --no-crunch "
        // gives the two arguments -v and --no-crunch.
        if (!extra.isBlank()) cmd.addAll(Arrays.asList(extra.trim().split("\\s*,\\s*")));

        // Skip aapt when nothing it reads changed (fingerprint of the command and all input files).
        String fp = fingerprint(cmd, resDirs, manifest, assets);
        Path fpFile = out.resolve("aapt.fingerprint");
        // A matching fingerprint is not enough: a deleted apk or rOut also forces a rerun.
        boolean upToDate = Files.exists(apk) && Files.isDirectory(rOut) && Files.exists(fpFile)
                && Files.readString(fpFile).equals(fp);
        if (upToDate) {
            System.out.println("[PrepareAndroid] resources up to date, aapt skipped");
        } else {
            // rOut is emptied first so R.java files of packages dropped from --extra-packages do
            // not linger beside the new ones.
            deleteTree(rOut);
            Files.createDirectories(rOut);
            Files.deleteIfExists(apk);
            System.out.println("[PrepareAndroid] aapt: " + resDirs.size() + " res dirs, "
                    + extraPackages.size() + " extra R packages");
            Path log = out.resolve("aapt.cmd");
            // The command is logged before running, one argument per continued line, so a failed
            // run can be repeated by hand from aapt.cmd.
            Files.writeString(log, String.join(" \\\n  ", cmd) + "\n");
            Process p;
            try {
                // inheritIO sends aapt's own output and errors straight to this build's console.
                p = new ProcessBuilder(cmd).inheritIO().start();
            } catch (IOException e) {
                fail("cannot run '" + aapt + "' (" + e.getMessage() + "): run build-tools/install-build-deps.sh");
                // fail exits the JVM and never returns, but the compiler cannot know that; this
                // return keeps p definitely assigned below.
                return;
            }
            // Blocks until aapt exits; any non-zero code stops the build and points at the logged
            // command.
            int rc = p.waitFor();
            if (rc != 0) fail("aapt failed (exit " + rc + "); command in " + log);
            // The fingerprint is stored only after aapt succeeded, so a failed or interrupted run
            // is repeated next time.
            Files.writeString(fpFile, fp);
        }

        // 4. Robolectric build-system API (read by org.robolectric.internal.DefaultManifestFactory)
        Path cfg = Paths.get(opt.get("testClasses")).toAbsolutePath().resolve("com/android/tools/test_config.properties");
        Files.createDirectories(cfg.getParent());
        // Every path written is absolute; android_merged_assets appears only when mergeAssets
        // returned a directory.
        String props = "# written by build-tools/PrepareAndroid.java\n"
                + "android_merged_manifest=" + manifest + "\n"
                + "android_resource_apk=" + apk + "\n"
                + "android_custom_package=" + appPackage + "\n"
                + (assets != null ? "android_merged_assets=" + assets + "\n" : "");
        // The file is rewritten only when its content changed, so its timestamp stays put on no-op
        // builds.
        if (!Files.exists(cfg) || !Files.readString(cfg).equals(props)) Files.writeString(cfg, props);

        System.out.printf("[PrepareAndroid] %d AARs (%d test-only), done in %d ms%n",
                allAars.size(), testOnly.size(), (System.nanoTime() - t0) / 1_000_000);
    }

    /**
     * Exits with status 1, distinct from usage's status 2 for bad arguments.
     */
    static void fail(String msg) {
        System.err.println("[PrepareAndroid] ERROR: " + msg);
        System.exit(1);
    }

    /**
     * Reads one class path line joined by the platform path separator and keeps only .aar entries,
     * absolute and normalized; repeats are dropped while the first-seen order, which decides later
     * first-wins merges, is kept. A blank file gives an empty list.
     */
    static List<Path> readList(String file) throws IOException {
        String s = Files.readString(Paths.get(file)).trim();
        if (s.isEmpty()) return List.of();
        return Arrays.stream(s.split(Pattern.quote(File.pathSeparator)))
                .map(String::trim).filter(x -> x.endsWith(".aar"))
                .map(x -> Paths.get(x).toAbsolutePath().normalize()).distinct().collect(Collectors.toList());
    }

    /**
     * The dir name is the file name without .aar plus the hex hash of the full path, so same-named
     * AARs from different directories get separate dirs. Reuse needs a stamp at least as new as
     * the AAR and ending with the current SANITIZER_VERSION, so raising that constant re-unpacks
     * and re-sanitizes every AAR.
     */
    static Path unpack(Path aar, Path root) throws IOException {
        String name = aar.getFileName().toString().replaceFirst("\\.aar$", "")
                + "-" + Integer.toHexString(aar.toString().hashCode());
        Path dir = root.resolve(name);
        Path stamp = dir.resolve(".unpacked");
        if (Files.exists(stamp) && Files.getLastModifiedTime(stamp).compareTo(Files.getLastModifiedTime(aar)) >= 0
                && Files.readString(stamp).endsWith("sanitizer=" + SANITIZER_VERSION))
            return dir;
        // Deleting first removes files an earlier version of the AAR left behind.
        deleteTree(dir);
        Files.createDirectories(dir);
        try (ZipInputStream zin = new ZipInputStream(new BufferedInputStream(Files.newInputStream(aar)))) {
            for (ZipEntry e; (e = zin.getNextEntry()) != null; ) {
                String n = e.getName();
                if (e.isDirectory()) continue;
                // Only the parts later steps read are extracted; every other entry is skipped.
                if (!(n.equals("classes.jar") || n.equals("AndroidManifest.xml") || n.equals("R.txt")
                        || n.startsWith("res/") || n.startsWith("assets/") || (n.startsWith("libs/") && n.endsWith(".jar"))))
                    continue;
                Path target = dir.resolve(n).normalize();
                // An entry whose normalized path leaves dir, such as ../x, stops the unpack with
                // an error instead of writing outside it.
                if (!target.startsWith(dir)) throw new IOException("bad entry " + n + " in " + aar);
                Files.createDirectories(target.getParent());
                Files.copy(zin, target, StandardCopyOption.REPLACE_EXISTING);
            }
        }
        // Sanitizing edits the unpacked copies in place, which is why the sanitizer version is
        // part of the stamp.
        int fixed = sanitizeRes(dir.resolve("res"));
        if (fixed > 0) System.out.println("[PrepareAndroid] " + aar.getFileName() + ": rewrote " + fixed + " aapt2-only constructs for aapt");
        // The stamp is written last, so an unpack that stops midway has no stamp and is redone on
        // the next run.
        Files.writeString(stamp, aar.toString() + "\nsanitizer=" + SANITIZER_VERSION);
        return dir;
    }

    // aapt (v1) rejects two constructs that AGP/aapt2 accept in AAR res/values*:
    //  (a) the <id name="x"/> shorthand  -> written as <item type="id" name="x"/>
    //  (b) format="..." on a re-declared framework attr inside <declare-styleable>
    //      (<attr name="android:translationX" format="dimension"/>)  -> format dropped
    //  (c) a percentage in <dimen name="x">30%</dimen>  -> <item type="dimen" format="fraction">
    //  (d) forward references "@id/x" in res/layout*, menu*, xml* ... to an id that is only
    //      created later ("@+id/x")  -> written as "@+id/x" (create-or-reference)
    // All rewrites change syntax only, not the resulting resource table.
    static final int SANITIZER_VERSION = 3;
    /**
     * Matches a self-closing <id .../>; the lazy group keeps the attributes but stops before '/>'.
     */
    static final Pattern ID_SHORT = Pattern.compile("<id(\\s[^>]*?)/>");
    /**
     * Matches <id ...>body</id> across lines, the lazy body ending at the first </id>.
     */
    static final Pattern ID_OPEN = Pattern.compile("<id(\\s[^>]*)>(.*?)</id>", Pattern.DOTALL);
    /**
     * Matches a whole <attr> start or self-closing tag whose name attribute starts with android:.
     */
    static final Pattern ANDROID_ATTR = Pattern.compile("<attr\\b[^>]*\\bname=\"android:[^\"]+\"[^>]*>");
    /**
     * Matches a dimen whose only content is a number with % or %p; group 1 is the name attribute
     * with its leading space, group 2 the value.
     */
    static final Pattern DIMEN_FRACTION = Pattern.compile("<dimen(\\s+name=\"[^\"]+\")\\s*>\\s*([-0-9.]+%p?)\\s*</dimen>");
    static final Pattern ID_REF = Pattern.compile("\"@id/");
    /**
     * Matches one format attribute together with its leading whitespace, so removing it leaves the
     * tag well spaced.
     */
    static final Pattern FORMAT = Pattern.compile("\\s+format=\"[^\"]*\"");

    static int sanitizeRes(Path res) throws IOException {
        if (!Files.isDirectory(res)) return 0;
        // A one-element array so the lambdas handed to replace can add to the count.
        int[] count = {0};
        try (Stream<Path> dirs = Files.list(res)) {
            for (Path d : (Iterable<Path>) dirs.filter(x -> !x.getFileName().toString().startsWith("values"))::iterator) {
                try (Stream<Path> files = Files.list(d)) {
                    for (Path f : (Iterable<Path>) files.filter(x -> x.toString().endsWith(".xml"))::iterator) {
                        String s = Files.readString(f, StandardCharsets.UTF_8);
                        // For example android:layout_below="@id/title" becomes "@+id/title".
                        String t = replace(ID_REF, s, m -> "\"@+id/", count);
                        if (!t.equals(s)) Files.writeString(f, t, StandardCharsets.UTF_8);
                    }
                }
            }
        }
        try (Stream<Path> dirs = Files.list(res)) {
            for (Path d : (Iterable<Path>) dirs.filter(x -> x.getFileName().toString().startsWith("values"))::iterator) {
                try (Stream<Path> files = Files.list(d)) {
                    for (Path f : (Iterable<Path>) files.filter(x -> x.toString().endsWith(".xml"))::iterator) {
                        String s = Files.readString(f, StandardCharsets.UTF_8);
                        // The short form runs first because ID_OPEN's [^>]* would also accept <id
                        // name="x"/> and run on to a later </id>.
                        String t = replace(ID_SHORT, s, m -> "<item type=\"id\"" + m.group(1) + "/>", count);
                        t = replace(ID_OPEN, t, m -> "<item type=\"id\"" + m.group(1) + ">" + m.group(2) + "</item>", count);
                        // For example <dimen name="w">30%</dimen> becomes <item name="w"
                        // type="dimen" format="fraction">30%</item>.
                        t = replace(DIMEN_FRACTION, t, m -> "<item" + m.group(1) + " type=\"dimen\" format=\"fraction\">"
                                + m.group(2) + "</item>", count);
                        // A matched tag without a format attribute comes back unchanged and is
                        // therefore not counted.
                        t = replace(ANDROID_ATTR, t, m -> {
                            String tag = m.group();
                            String stripped = FORMAT.matcher(tag).replaceAll("");
                            return stripped;
                        }, count);
                        if (!t.equals(s)) Files.writeString(f, t, StandardCharsets.UTF_8);
                    }
                }
            }
        }
        return count[0];
    }

    /**
     * Rewrites every match of p with f's result and adds 1 to count[0] only for matches whose text
     * actually changed.
     */
    static String replace(Pattern p, String s, java.util.function.Function<Matcher, String> f, int[] count) {
        Matcher m = p.matcher(s);
        StringBuilder sb = new StringBuilder();
        while (m.find()) {
            String r = f.apply(m);
            if (!r.equals(m.group())) count[0]++;
            // quoteReplacement keeps any '$' or backslash in f's result literal instead of being
            // read as a group reference.
            m.appendReplacement(sb, Matcher.quoteReplacement(r));
        }
        m.appendTail(sb);
        return sb.toString();
    }

    /**
     * Some AARs (SmartRefreshLayout, okdownload, rxbus) are built on the old support library and rely on
     * Gradle's Jetifier. This does the same for the names they use: android.support.* class names in a
     * class file's constant pool are rewritten to their AndroidX names.
     */
    static byte[] jetify(byte[] b) throws IOException {
        // ISO-8859-1 maps each byte to one char, so this substring test over the raw bytes cheaply
        // skips class files that never mention the support package, returning the very same array.
        String text = new String(b, java.nio.charset.StandardCharsets.ISO_8859_1);
        if (!text.contains("android/support/")) return b;
        java.io.DataInputStream in = new java.io.DataInputStream(new java.io.ByteArrayInputStream(b));
        java.io.ByteArrayOutputStream bytes = new java.io.ByteArrayOutputStream();
        java.io.DataOutputStream out = new java.io.DataOutputStream(bytes);
        // Copies the magic number, then the minor and major version, unchanged.
        out.writeInt(in.readInt());
        out.writeInt(in.readInt());
        // The constant pool count is one more than the number of entries, hence the loop starting
        // at 1.
        int count = in.readUnsignedShort();
        out.writeShort(count);
        for (int i = 1; i < count; i++) {
            int tag = in.readUnsignedByte();
            out.writeByte(tag);
            switch (tag) {
                // Tag 1 is a UTF8 entry, the only kind rewritten; readUTF and writeUTF use the
                // same length-prefixed modified UTF-8 as class files, so the new length is written
                // with the new text.
                case 1: out.writeUTF(androidx(in.readUTF())); break;
                // Fixed 4-byte bodies: integer, float, field, method and interface method refs,
                // name-and-type, and the two dynamic kinds.
                case 3: case 4: case 9: case 10: case 11: case 12: case 17: case 18: out.writeInt(in.readInt()); break;
                // Long and double entries occupy two pool slots, so i skips the next index.
                case 5: case 6: out.writeLong(in.readLong()); i++; break;
                // Two-byte index bodies: class, string, method type, module and package.
                case 7: case 8: case 16: case 19: case 20: out.writeShort(in.readUnsignedShort()); break;
                // A method handle is a one-byte kind followed by a two-byte reference index.
                case 15: out.writeByte(in.readUnsignedByte()); out.writeShort(in.readUnsignedShort()); break;
                // Any other tag leaves the pool layout unknown, so the class is rejected rather
                // than copied half-parsed.
                default: throw new IOException("constant pool tag " + tag);
            }
        }
        // Everything after the pool refers to constants by index only, so it is copied byte for
        // byte.
        in.transferTo(out);
        return bytes.toByteArray();
    }

    /**
     * Order matters because androidx applies every pair in sequence: full class names come before
     * their package prefixes, so android/support/v4/view/ViewPager becomes
     * androidx/viewpager/widget/ViewPager rather than androidx/core/view/ViewPager.
     */
    static final String[][] SUPPORT_TO_ANDROIDX = {
            {"android/support/annotation/", "androidx/annotation/"},
            {"android/support/design/widget/AppBarLayout", "com/google/android/material/appbar/AppBarLayout"},
            {"android/support/design/widget/CoordinatorLayout", "androidx/coordinatorlayout/widget/CoordinatorLayout"},
            {"android/support/v4/view/ViewPager", "androidx/viewpager/widget/ViewPager"},
            {"android/support/v4/widget/NestedScrollView", "androidx/core/widget/NestedScrollView"},
            {"android/support/v4/view/", "androidx/core/view/"},
            {"android/support/v4/content/", "androidx/core/content/"},
            {"android/support/v4/app/Fragment", "androidx/fragment/app/Fragment"},
            {"android/support/v7/widget/RecyclerView", "androidx/recyclerview/widget/RecyclerView"},
    };

    /**
     * Each pair is a plain substring replace over the whole string, so descriptors are rewritten
     * too: (Landroid/support/v4/view/ViewPager;)V becomes
     * (Landroidx/viewpager/widget/ViewPager;)V.
     */
    static String androidx(String s) {
        if (!s.contains("android/support/")) return s;
        for (String[] m : SUPPORT_TO_ANDROIDX) s = s.replace(m[0], m[1]);
        return s;
    }

    /** Extracts classes.jar and libs/*.jar of the given AARs into classesDir; removes what a previous run put there if the set changed. */
    static void extractClasses(List<Path> aars, Map<Path, Path> unpacked, Path classesDir, Path record) throws IOException {
        // The key is a format tag plus each AAR path with its modification time in list order, so
        // adding, removing, reordering or updating an AAR, or changing the tag, forces a full
        // re-extraction; a missing AAR contributes -1 instead of failing.
        String key = "jetify-2\n" + aars.stream().map(a -> a + "@" + lastModified(a)).collect(Collectors.joining("\n"));
        Path keyFile = Paths.get(record + ".key");
        // Besides a matching key, the first 50 recorded entries must still exist in classesDir,
        // which catches a cleaned output dir without checking every file.
        if (Files.exists(keyFile) && Files.readString(keyFile).equals(key) && Files.exists(record)
                && Files.readAllLines(record).stream().limit(50).allMatch(l -> l.isEmpty() || Files.exists(classesDir.resolve(l))))
            return;
        // Only files listed by the previous run are deleted, so other files in the same dir stay;
        // emptied directories are left in place.
        if (Files.exists(record))
            for (String rel : Files.readAllLines(record)) if (!rel.isEmpty()) Files.deleteIfExists(classesDir.resolve(rel));
        Files.createDirectories(classesDir);
        Set<String> written = new LinkedHashSet<>();
        int dup = 0;
        for (Path aar : aars) {
            Path dir = unpacked.get(aar);
            List<Path> jars = new ArrayList<>();
            if (Files.exists(dir.resolve("classes.jar"))) jars.add(dir.resolve("classes.jar"));
            Path libs = dir.resolve("libs");
            // libs jars are taken in sorted name order so which duplicate wins does not depend on
            // directory listing order.
            if (Files.isDirectory(libs)) try (Stream<Path> s = Files.list(libs)) { s.sorted().forEach(jars::add); }
            for (Path jar : jars) {
                try (ZipInputStream zin = new ZipInputStream(new BufferedInputStream(Files.newInputStream(jar)))) {
                    for (ZipEntry e; (e = zin.getNextEntry()) != null; ) {
                        String n = e.getName();
                        // Per-jar manifest and signature files are not copied into the shared
                        // class dir.
                        if (e.isDirectory() || n.equals("META-INF/MANIFEST.MF") || n.matches("META-INF/[^/]+\\.(SF|RSA|DSA)"))
                            continue;
                        // written spans all jars of all AARs in this call, so within one AAR
                        // classes.jar also wins over its libs jars.
                        if (!written.add(n)) { dup++; continue; }   // first AAR wins
                        Path target = classesDir.resolve(n).normalize();
                        // Same containment check as in unpack: an entry that would land outside
                        // classesDir aborts the extraction.
                        if (!target.startsWith(classesDir.normalize())) throw new IOException("bad entry " + n + " in " + jar);
                        Files.createDirectories(target.getParent());
                        // Class files pass through jetify, which returns them unchanged unless
                        // they mention the support package.
                        if (n.endsWith(".class")) Files.write(target, jetify(zin.readAllBytes()));
                        else Files.copy(zin, target, StandardCopyOption.REPLACE_EXISTING);
                    }
                }
            }
        }
        if (dup > 0) System.out.println("[PrepareAndroid] " + dup + " duplicate entries skipped (first AAR wins)");
        // The record lists every written entry name, one per line, for the next run's up-to-date
        // check and cleanup; the key is written after it.
        Files.write(record, written);
        Files.writeString(keyFile, key);
        System.out.println("[PrepareAndroid] extracted " + written.size() + " files from " + aars.size() + " AARs into " + classesDir);
    }

    /**
     * Merges the optional app assets dir and each AAR's assets into merged, the first copy of a
     * relative path winning. The tree is always deleted first so assets removed from a source
     * disappear; with no source dir the result is null and no merged dir is left.
     */
    static Path mergeAssets(List<Path> aars, Map<Path, Path> unpacked, Path merged) throws IOException {
        List<Path> sources = new ArrayList<>();
        if (opt.containsKey("assets") && Files.isDirectory(Paths.get(opt.get("assets")))) sources.add(Paths.get(opt.get("assets")));
        for (Path aar : aars) {
            Path a = unpacked.get(aar).resolve("assets");
            if (Files.isDirectory(a)) sources.add(a);
        }
        deleteTree(merged);
        if (sources.isEmpty()) return null;
        for (Path src : sources) {   // app first, then AARs in dependency order; first wins
            try (Stream<Path> s = Files.walk(src)) {
                for (Path f : (Iterable<Path>) s.filter(Files::isRegularFile)::iterator) {
                    // The relative path is resolved as a string so it lands under merged whichever
                    // source it came from.
                    Path t = merged.resolve(src.relativize(f).toString());
                    if (Files.exists(t)) continue;
                    Files.createDirectories(t.getParent());
                    // COPY_ATTRIBUTES keeps source modification times, which the aapt fingerprint
                    // reads, so rebuilding the merged tree with unchanged assets does not force an
                    // aapt rerun.
                    Files.copy(f, t, StandardCopyOption.COPY_ATTRIBUTES);
                }
            }
        }
        return merged;
    }

    /**
     * Finds the package attribute inside the first <manifest> start tag, allowing whitespace
     * around '=' and attributes on other lines.
     */
    static final Pattern PKG = Pattern.compile("<manifest\\b[^>]*?\\bpackage\\s*=\\s*\"([^\"]+)\"", Pattern.DOTALL);

    /**
     * Null when the manifest file is missing or its manifest tag has no package attribute.
     */
    static String manifestPackage(Path manifest) throws IOException {
        if (!Files.exists(manifest)) return null;
        Matcher m = PKG.matcher(Files.readString(manifest, StandardCharsets.UTF_8));
        return m.find() ? m.group(1) : null;
    }

    static boolean hasFiles(Path dir) throws IOException {
        try (Stream<Path> s = Files.walk(dir)) { return s.anyMatch(Files::isRegularFile); }
    }

    /**
     * SHA-256 over the NUL-joined command, then for every res dir, the manifest and the merged
     * assets each regular file's path, size and modification time in sorted path order, so listing
     * order cannot change the result. NUL separators keep the argument lists [a b] and [a, b]
     * distinct, and since the command holds every path and extra package, changing any of them
     * changes the hash.
     */
    static String fingerprint(List<String> cmd, List<Path> resDirs, Path manifest, Path assets) throws Exception {
        MessageDigest md = MessageDigest.getInstance("SHA-256");
        md.update(String.join("\0", cmd).getBytes(StandardCharsets.UTF_8));
        List<Path> roots = new ArrayList<>(resDirs);
        // Files.walk on a single file yields just that file, so the manifest root hashes only
        // itself.
        roots.add(manifest);
        if (assets != null) roots.add(assets);
        for (Path r : roots) {
            try (Stream<Path> s = Files.walk(r)) {
                for (Path f : (Iterable<Path>) s.filter(Files::isRegularFile).sorted()::iterator) {
                    md.update((f + "|" + Files.size(f) + "|" + lastModified(f) + "\n").getBytes(StandardCharsets.UTF_8));
                }
            }
        }
        return HexFormat.of().formatHex(md.digest());
    }

    /**
     * Returns -1 instead of throwing when the time cannot be read, for example for a missing file.
     */
    static long lastModified(Path p) {
        try { return Files.getLastModifiedTime(p).toMillis(); } catch (IOException e) { return -1; }
    }

    /**
     * Deletes a file or a whole tree; reverse path order visits children before their parent, so
     * each directory is empty when deleted. Does nothing if p does not exist.
     */
    static void deleteTree(Path p) throws IOException {
        if (!Files.exists(p)) return;
        try (Stream<Path> s = Files.walk(p)) {
            for (Path f : (Iterable<Path>) s.sorted(Comparator.reverseOrder())::iterator) Files.delete(f);
        }
    }
}
