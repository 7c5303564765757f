package com.belrorel.opencv;

import android.graphics.Bitmap;
import android.graphics.Color;

/**
 * Stands in for the vendor's OpenCV brightness check (ExposureHelper's auto exposure): the class
 * comes from the mean luminance of the frame, in plain Java.
 */
public class ExposureNativeLib {

    /**
     * @return -2 too dark, -1 a bit dark, 1 too bright, 0 fine.
     */
    public static int brightness(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] row = new int[width];
        int step = Math.max(1, Math.min(width, height) / 64);
        long sum = 0;
        long count = 0;
        for (int y = 0; y < height; y += step) {
            bitmap.getPixels(row, 0, width, 0, y, width, 1);
            for (int x = 0; x < width; x += step) {
                int c = row[x];
                sum += (299 * Color.red(c) + 587 * Color.green(c) + 114 * Color.blue(c)) / 1000;
                count++;
            }
        }
        long mean = count == 0 ? 0 : sum / count;
        if (mean < 60) {
            return -2;
        } else if (mean < 100) {
            return -1;
        } else if (mean > 170) {
            return 1;
        }
        return 0;
    }
}
