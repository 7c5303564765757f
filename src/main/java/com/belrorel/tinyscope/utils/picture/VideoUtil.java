/*
 * Reads a video file's duration and a representative frame through MediaMetadataRetriever, turning
 * failures into a neutral result, 0 or null, and releasing the retriever in a finally block.
 */
package com.belrorel.tinyscope.utils.picture;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.util.Log;

public class VideoUtil {

    public static int getVideoDuration(String filePath) {
        int time = 0;
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(filePath);
            String duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            // The duration metadata is a string of milliseconds; a missing value makes
            // Integer.valueOf throw, which is caught below and leaves time at 0.
            time = Integer.valueOf(duration);

        } catch (Exception e) {
            Log.e("TAG", "MediaMetadataRetriever exception " + e);

        } catch (Throwable e) {
            // any other failure also yields a duration of 0
            time = 0;
        } finally {
            // release is declared to throw IOException; it is swallowed so the duration already
            // read is still returned.
            try { retriever.release(); } catch (java.io.IOException ignored) { }
        }
        return time;
    }

    public static Bitmap getVideoThumbnail(String filePath) {
        MediaMetadataRetriever retriever = null;
        Bitmap bitmap = null;
        try {
            retriever = new MediaMetadataRetriever();
            retriever.setDataSource(filePath);
            // With no time argument, getFrameAtTime returns a frame the platform picks as
            // representative, or null if none can be extracted.
            bitmap = retriever.getFrameAtTime();
        } catch (Exception e) {
            Log.d("test", "getVideoThumbnail===" + e.getMessage());
        } finally {
            try {
                if (retriever != null) {
                    retriever.release();
                }
            } catch (RuntimeException | java.io.IOException exception) {
                Log.d("test", "getVideoThumbnail===" + exception.getMessage());
            }
        }
        return bitmap;
    }
}
