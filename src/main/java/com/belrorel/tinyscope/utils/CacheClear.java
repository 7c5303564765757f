package com.belrorel.tinyscope.utils;

import android.content.Context;

import java.io.File;
import java.util.Locale;

/**
 * Sizes and clears the app's cache directories (settings → clear cache).
 */
public class CacheClear {

    /**
     * Bytes of all files under the directory; 0 for null or a missing directory.
     */
    public static long getDirSize(File dir) {
        if (dir == null || !dir.exists()) {
            return 0;
        }
        if (dir.isFile()) {
            return dir.length();
        }
        long size = 0;
        File[] files = dir.listFiles();
        if (files != null) {
            for (File file : files) {
                size += getDirSize(file);
            }
        }
        return size;
    }

    /**
     * e.g. 0 → "0B", 1536 → "1.50KB", 5 * 1024 * 1024 → "5.00MB"
     */
    public static String getFormatSize(long size) {
        if (size < 1024) {
            return size + "B";
        }
        String[] units = {"KB", "MB", "GB", "TB"};
        double value = size / 1024.0;
        int unit = 0;
        while (value >= 1024 && unit < units.length - 1) {
            value /= 1024;
            unit++;
        }
        return String.format(Locale.US, "%.2f%s", value, units[unit]);
    }

    /**
     * Removes the videos the phone camera records into the internal cache (CameraRecorder writes
     * there when no external storage is mounted).
     */
    public static void cleanVideoCache(Context context) {
        File[] files = context.getCacheDir().listFiles();
        if (files != null) {
            for (File file : files) {
                if (file.isFile() && file.getName().endsWith(".mp4")) {
                    file.delete();
                }
            }
        }
    }

    /**
     * .../Android/data/package/cache
     */
    public static void cleanExternalCache(Context context) {
        deleteContents(context.getExternalCacheDir());
    }

    /**
     * .../Android/data/package/files
     */
    public static void cleanExternalFiles(Context context) {
        deleteContents(context.getExternalFilesDir(null));
    }

    private static void deleteContents(File dir) {
        File[] files = dir == null ? null : dir.listFiles();
        if (files != null) {
            for (File file : files) {
                deleteContents(file);
                file.delete();
            }
        }
    }
}
