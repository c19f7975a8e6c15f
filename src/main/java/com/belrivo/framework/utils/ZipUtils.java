/*
 * Extracts each entry of a zip archive into a target folder, creating that folder and any parent
 * folders the entries need. Entry names are decoded with the given charset. Each entry's resolved
 * path is checked against the folder before anything is written, and an entry that would land
 * outside it stops the extraction with an IOException.
 */
package com.belrivo.framework.utils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.Charset;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * Unpacks zip files.
 */
public class ZipUtils {

    /**
     * Unpacks every entry of the zip file into outDir, keeping the entries' folders.
     *
     * @param charsetName the charset of the entry names, null for UTF-8
     */
    public static void unZip(String zipPath, String charsetName, String outDir) throws IOException {
        File dir = new File(outDir);
        if (!dir.exists() && !dir.mkdirs()) {
            throw new IOException("can not create " + outDir);
        }
        // The trailing separator makes the prefix test exact: with outDir "/data/out", a file
        // resolving to "/data/out2/a" does not match "/data/out/".
        String dirPath = dir.getCanonicalPath() + File.separator;
        // An unknown or malformed charset name makes Charset.forName throw before the archive is
        // opened.
        Charset charset = charsetName == null ? Charset.forName("UTF-8") : Charset.forName(charsetName);
        try (ZipFile zip = new ZipFile(new File(zipPath), ZipFile.OPEN_READ, charset)) {
            Enumeration<? extends ZipEntry> entries = zip.entries();
            byte[] buffer = new byte[8192];
            while (entries.hasMoreElements()) {
                ZipEntry entry = entries.nextElement();
                File target = new File(dir, entry.getName());
                if (!target.getCanonicalPath().startsWith(dirPath)) {
                    throw new IOException("entry outside the folder: " + entry.getName());
                }
                if (entry.isDirectory()) {
                    target.mkdirs();
                    continue;
                }
                // Parent folders are made here too, because an archive need not hold a directory
                // entry for every folder, or may list it after its files.
                target.getParentFile().mkdirs();
                try (InputStream in = zip.getInputStream(entry); OutputStream out = new FileOutputStream(target)) {
                    int n;
                    while ((n = in.read(buffer)) > 0) {
                        out.write(buffer, 0, n);
                    }
                }
            }
        }
    }
}
