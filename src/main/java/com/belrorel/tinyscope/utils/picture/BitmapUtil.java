package com.belrorel.tinyscope.utils.picture;

import android.graphics.Bitmap;
import android.graphics.Matrix;

/**
 * The camera's BitmapUtil plus scaling by a factor.
 */
public class BitmapUtil extends com.belrorel.tinyscope.camera.utils.BitmapUtil {

    /**
     * @return the bitmap scaled by scaleX/scaleY (e.g. 2, 2 turns 2000x1500 into 4000x3000)
     */
    public static Bitmap bitmapZoomByScale(Bitmap bitmap, float scaleX, float scaleY) {
        Matrix matrix = new Matrix();
        matrix.postScale(scaleX, scaleY);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }
}
