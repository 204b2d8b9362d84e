/*
 * Holds a static helper that copies one file to another path.
 */
package com.zenrovo.mt.utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

public class FileUtils {

    /**
     * Copies a file, creating the target folder when missing; false when the copy fails.
     */
    public static boolean copyFile(File from, File to) {
        File parent = to.getParentFile();
        // A missing parent folder is created first; if that fails, the copy is not attempted.
        if (parent != null && !parent.exists() && !parent.mkdirs()) {
            return false;
        }
        // FileOutputStream truncates an existing target. Any exception, such as a missing source,
        // answers false, and both streams are closed either way.
        try (InputStream in = new FileInputStream(from); OutputStream out = new FileOutputStream(to)) {
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            return true;
        } catch (Exception e) {
            return false;
        }
    }
}
