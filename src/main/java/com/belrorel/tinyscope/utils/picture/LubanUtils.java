/*
 * Compresses an image file with the Luban library and copies the result to a target file,
 * returning whether a compressed file was produced. Any exception inside compression becomes null
 * and then false.
 */
package com.belrorel.tinyscope.utils.picture;

import android.content.Context;
import android.util.Log;

import com.belrorel.tinyscope.utils.FileUtil;

import java.io.File;

import top.zibin.luban.Luban;

public class LubanUtils {
    public static boolean compressWithLuban(Context context, File srcFile, File targetFile, int ignoreBy) {

        File tempFile = compressWithLuban(context, srcFile, ignoreBy);
        Log.d("luban temp file", "temp file exists :" + (tempFile != null && tempFile.exists()));
        if (tempFile != null) {
            FileUtil.copyFile(tempFile.getAbsolutePath(), targetFile.getAbsolutePath());
            return true;
        }

        return false;

    }

    private static File compressWithLuban(Context context, File srcFile, int ignoreBy) {
        try {
            // Luban returns a list of output files; with one source loaded only the first entry is
            // taken. ignoreBy sets Luban's size threshold below which the source is not
            // compressed.
            File file = Luban.with(context)
                    .load(srcFile)
                    .ignoreBy(ignoreBy)
                    .get().get(0);
            return file;
        } catch (Exception e) {
            return null;
        }
    }
}
