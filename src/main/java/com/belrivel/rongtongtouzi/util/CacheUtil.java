package com.belrivel.rongtongtouzi.util;

import java.io.File;
import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Sizes and clears the app's cache folders.
 */
public class CacheUtil {

    /**
     * Deletes everything under path; the folder itself goes too when deleteRoot is true.
     */
    public static void deleteFolder(String path, boolean deleteRoot) {
        File file = new File(path);
        // listFiles is null for a plain file or a missing path, so the recursion stops there.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteFolder(child.getAbsolutePath(), true);
            }
        }
        if (deleteRoot) {
            // With deleteRoot false, a path that is a plain file is left untouched.
            file.delete();
        }
    }

    /**
     * Bytes in the file, or in every file under the folder; 0 when it doesn't exist.
     */
    public static long getFolderSize(File file) {
        File[] children = file.listFiles();
        if (children == null) {
            // length() is 0 for a path that doesn't exist.
            return file.length();
        }
        long size = 0;
        for (File child : children) {
            size += getFolderSize(child);
        }
        return size;
    }

    /**
     * A byte count for people: "512B", "1.50KB", "2.25MB" and so on.
     */
    public static String formatSize(double size) {
        String[] units = {"B", "KB", "MB", "GB", "TB"};
        int unit = 0;
        // The loop stops at TB, so larger sizes stay in TB, e.g. "2048.00TB".
        while (size >= 1024 && unit < units.length - 1) {
            size /= 1024;
            unit++;
        }
        if (unit == 0) {
            // Bytes print as a whole number, with no decimals.
            return (long) size + units[0];
        }
        return new BigDecimal(size).setScale(2, RoundingMode.HALF_UP).toPlainString() + units[unit];
    }
}
