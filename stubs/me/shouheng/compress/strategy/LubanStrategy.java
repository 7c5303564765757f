/* Stand-in for Compressor (me.shouheng.compress), which no registry here serves. */
package me.shouheng.compress.strategy;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Writes the bitmap to a JPEG in the cache directory: scaled down by halves until its longest side
 * is at most 1600 px, at quality 60. If setIgnoreSize was given and the full-quality JPEG is at most
 * that many KB, that JPEG is written unchanged instead (or null is returned without copyWhenIgnore).
 */
public class LubanStrategy {
    private Context context;
    private Bitmap bitmap;
    private int ignoreSize;
    private boolean copyWhenIgnore;

    public void setSource(Context context, Bitmap bitmap) {
        this.context = context;
        this.bitmap = bitmap;
    }

    /** size in KB. */
    public LubanStrategy setIgnoreSize(int size, boolean copyWhenIgnore) {
        this.ignoreSize = size;
        this.copyWhenIgnore = copyWhenIgnore;
        return this;
    }

    /** Compresses on the calling thread. */
    public File get() throws IOException {
        if (ignoreSize > 0) {
            ByteArrayOutputStream full = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, full);
            if (full.size() <= ignoreSize * 1024) {
                return copyWhenIgnore ? write(full.toByteArray()) : null;
            }
        }
        int longest = Math.max(bitmap.getWidth(), bitmap.getHeight());
        int sample = 1;
        while (longest / sample > 1600) sample *= 2;
        Bitmap scaled = sample == 1 ? bitmap
                : Bitmap.createScaledBitmap(bitmap, bitmap.getWidth() / sample, bitmap.getHeight() / sample, true);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        scaled.compress(Bitmap.CompressFormat.JPEG, 60, out);
        return write(out.toByteArray());
    }

    private File write(byte[] bytes) throws IOException {
        File dir = new File(context.getCacheDir(), "compress");
        dir.mkdirs();
        File file = new File(dir, System.nanoTime() + ".jpg");
        try (OutputStream stream = new FileOutputStream(file)) {
            stream.write(bytes);
        }
        return file;
    }
}
