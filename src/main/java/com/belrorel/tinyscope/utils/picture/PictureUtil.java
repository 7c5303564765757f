package com.belrorel.tinyscope.utils.picture;

import android.graphics.Bitmap;

import com.belrorel.tinyscope.camera.utils.BitmapUtil;
import com.belrorel.tinyscope.camera.utils.OutputUtil;

/**
 * Picture names and paths of the album (getRandomPicName/getRandomPicPath come from the camera's
 * OutputUtil) and saving a bitmap to a path.
 */
public class PictureUtil extends OutputUtil {

    public static boolean saveBitmap(String path, Bitmap bitmap) {
        return BitmapUtil.saveBitmap(bitmap, path);
    }
}
