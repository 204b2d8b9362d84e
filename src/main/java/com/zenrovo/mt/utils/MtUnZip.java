/*
 * Holds a static extractor that streams a zip archive into a folder through one 8 KiB buffer.
 */
package com.zenrovo.mt.utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class MtUnZip {

    /**
     * Unpacks every entry of the zip into dstDir, keeping its folders. Entries that would land
     * outside dstDir are refused.
     */
    public static void unzip(File zip, File dstDir) throws IOException {
        // The separator is appended so the prefix check matches a whole folder: an entry resolving
        // to /a/dst2/x passes a bare /a/dst prefix but fails /a/dst/.
        String root = dstDir.getCanonicalPath() + File.separator;
        try (ZipInputStream in = new ZipInputStream(new FileInputStream(zip))) {
            ZipEntry entry;
            byte[] buffer = new byte[8192];
            while ((entry = in.getNextEntry()) != null) {
                File out = new File(dstDir, entry.getName());
                // getCanonicalPath resolves ".." and symlinks, so an entry named ../x resolves
                // beside dstDir and throws. Entries extracted before it stay written.
                if (!out.getCanonicalPath().startsWith(root)) {
                    throw new IOException("bad zip entry: " + entry.getName());
                }
                if (entry.isDirectory()) {
                    out.mkdirs();
                    continue;
                }
                out.getParentFile().mkdirs();
                try (OutputStream os = new FileOutputStream(out)) {
                    int len;
                    // read answers -1 at the end of the current entry, not of the archive, so each
                    // file gets only its own bytes.
                    while ((len = in.read(buffer)) != -1) {
                        os.write(buffer, 0, len);
                    }
                }
            }
        }
    }
}
