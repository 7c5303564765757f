/*
 * Compresses an image given by Uri: the Uri is decoded to a Bitmap, compressed by the Compress
 * library's Luban strategy into a file, and the public boolean variant then copies that file to a
 * caller-chosen target. Failure in decoding or compression is reported as null or false rather
 * than thrown.
 */
package com.belrorel.tinyscope.utils.picture;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

import com.belrorel.tinyscope.utils.FileUtil;
import com.belrorel.tinyscope.utils.UriUtil;

import java.io.File;

import me.shouheng.compress.Compress;
import me.shouheng.compress.strategy.Strategies;

public class CompressorUtils {
    public static boolean compressWithCompressor(Context context, Uri uri, File targetFile, int ignoreSize) {

        // A null temp file means decoding or compression threw, and the target file is not
        // written.
        File tempFile = compressWithCompressor(context, uri, ignoreSize);
        if (tempFile != null) {
            FileUtil.copyFile(tempFile.getAbsolutePath(), targetFile.getAbsolutePath());
            return true;
        }

        return false;

    }

    public static File compressWithCompressor(Context context, Uri uri, int ignoreSize) {
        try {
            Bitmap bitmap = UriUtil.getBitmapFromUri(context, uri);

            File file = Compress.Companion.with(context, bitmap)
                    .strategy(Strategies.INSTANCE.luban())
                    .setIgnoreSize(ignoreSize, true)
                    .get();
            return file;
        } catch (Exception e) {
            return null;
        }
    }
}
