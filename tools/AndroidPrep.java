// Build step run at generate-sources: expands the AARs' classes into the class folders (Maven puts no AAR
// on a class path) and runs Debian's aapt over the app's resources and the AARs' resources to make R, and
// packs them with the app's assets into resources.ap_ (where Robolectric finds both).
// Usage: java tools/AndroidPrep.java <target dir>
import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.zip.*;

/**
 * Unpacks two folders of AARs into class folders and then runs aapt once over the app's resources
 * plus the resources of the first folder's AARs. expand does the per-AAR work and fills the
 * resource-directory list and package set that main passes to aapt, so both expand calls must
 * finish before the command is built. The second call passes nulls, so test AARs give classes
 * only.
 */
public class AndroidPrep {
    public static void main(String[] args) throws Exception {
        // The target directory argument is required; with no arguments this index throws before
        // anything is written.
        Path target = Paths.get(args[0]);
        List<String> resDirs = new ArrayList<>();
        // A TreeSet keeps the packages sorted and free of duplicates, so the colon-joined
        // --extra-packages value is stable between runs.
        Set<String> packages = new TreeSet<>(Collections.singleton("com.example.wm_framework"));
        expand(target.resolve("aars"), target.resolve("classes"), target.resolve("aar-res"), resDirs, packages);
        // Test AARs that share a file name with one in aars are skipped inside expand.
        expand(target.resolve("test-aars"), target.resolve("test-aar-classes"), null, null, null);
        Path gen = target.resolve("generated-sources/r");
        Files.createDirectories(gen);
        // -m writes R sources under gen, and --auto-add-overlay lets the AAR resource folders add
        // resources that src/main/res does not define.
        List<String> cmd = new ArrayList<>(Arrays.asList("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "-J", gen.toString(), "-M", "src/main/AndroidManifest.xml", "-S", "src/main/res"));
        // AAR resource folders follow src/main/res as overlays, in sorted AAR name order.
        for (String r : resDirs) { cmd.add("-S"); cmd.add(r); }
        if (Files.isDirectory(Paths.get("src/main/assets"))) { cmd.add("-A"); cmd.add("src/main/assets"); }
        cmd.addAll(Arrays.asList("-I", "/usr/share/android-framework-res/framework-res.apk",
                "--extra-packages", String.join(":", packages), "-F", target.resolve("resources.ap_").toString()));
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        // A nonzero aapt exit fails the build, and the message shows the full command.
        if (p.waitFor() != 0) throw new IllegalStateException("aapt failed: " + cmd);
    }

    static void expand(Path aars, Path classes, Path resOut, List<String> resDirs, Set<String> packages) throws IOException {
        if (!Files.isDirectory(aars)) return;
        Files.createDirectories(classes);
        List<Path> files = new ArrayList<>();
        try (DirectoryStream<Path> ds = Files.newDirectoryStream(aars, "*.aar")) { ds.forEach(files::add); }
        // Sorting fixes the order of overlays and of class copies; with REPLACE_EXISTING, the
        // class from the later AAR wins when two share a path.
        Collections.sort(files);
        for (Path aar : files) {
            // From target/test-aars/x.aar this checks target/aars/x.aar and skips the test copy if
            // it exists.
            if (resOut == null && Files.exists(aar.getParent().resolveSibling("aars").resolve(aar.getFileName()))) continue;
            String name = aar.getFileName().toString().replaceAll("\\.aar$", "");
            boolean hasRes = false, hasR = false;
            String pkg = null;
            try (ZipFile zip = new ZipFile(aar.toFile())) {
                for (ZipEntry e : Collections.list(zip.entries())) {
                    String n = e.getName();
                    if (n.equals("classes.jar") || (n.startsWith("libs/") && n.endsWith(".jar"))) {
                        unjar(zip.getInputStream(e), classes);
                    } else if (resOut != null && n.startsWith("res/") && !e.isDirectory()) {
                        copy(zip.getInputStream(e), resOut.resolve(name).resolve(n));
                        hasRes = true;
                    } else if (n.equals("AndroidManifest.xml")) {
                        Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(read(zip.getInputStream(e)));
                        if (m.find()) pkg = m.group(1);
                    } else if (n.equals("R.txt")) {
                        // An R.txt with only whitespace counts as having no R entries, so its
                        // package is not added to --extra-packages.
                        hasR = !read(zip.getInputStream(e)).trim().isEmpty();
                    }
                }
            }
            if (hasRes) resDirs.add(resOut.resolve(name).resolve("res").toString());
            if (packages != null && hasR && pkg != null) packages.add(pkg);
        }
    }

    static void unjar(InputStream in, Path classes) throws IOException {
        ZipInputStream jar = new ZipInputStream(in);
        for (ZipEntry e; (e = jar.getNextEntry()) != null; ) {
            // Files.copy reads the ZipInputStream only to the end of the current entry, so each
            // class file gets just its own bytes.
            if (!e.isDirectory() && !e.getName().startsWith("META-INF/")) copy(jar, classes.resolve(e.getName()));
        }
    }

    static void copy(InputStream in, Path to) throws IOException {
        Files.createDirectories(to.getParent());
        Files.copy(in, to, StandardCopyOption.REPLACE_EXISTING);
    }

    static String read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        // The loop ends when read returns -1 at end of stream.
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toString("UTF-8");
    }
}
