package com.belrorel.opencv;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;

/**
 * Stands in for the vendor's OpenCV whole-scene stitcher (WholeSceneOperator): each tile is
 * scaled to the tile size and drawn at its grid cell of one countX x countY canvas.
 */
public class WSNativeLib {

    private static Bitmap canvasBitmap;
    private static Canvas canvas;
    private static int tileWidth;
    private static int tileHeight;
    private static int tiles;
    private static Bitmap result;

    public static synchronized void startWSStitcher(int countX, int countY, int resizeWidth, int resizeHeight) {
        tileWidth = resizeWidth;
        tileHeight = resizeHeight;
        tiles = 0;
        result = null;
        canvasBitmap = Bitmap.createBitmap(countX * resizeWidth, countY * resizeHeight, Bitmap.Config.ARGB_8888);
        canvas = new Canvas(canvasBitmap);
    }

    public static synchronized void stitcherBitmap(Bitmap bitmap, int stepX, int stepY) {
        if (canvas == null) {
            return;
        }
        Rect dst = new Rect(stepX * tileWidth, stepY * tileHeight, (stepX + 1) * tileWidth, (stepY + 1) * tileHeight);
        canvas.drawBitmap(bitmap, null, dst, null);
        tiles++;
    }

    /**
     * Ends the run; outSize gets the stitched width and height. False when no tile came.
     */
    public static synchronized boolean stopWSStitcher(int[] outSize) {
        if (canvasBitmap == null || tiles == 0) {
            return false;
        }
        result = canvasBitmap;
        canvasBitmap = null;
        canvas = null;
        outSize[0] = result.getWidth();
        outSize[1] = result.getHeight();
        return true;
    }

    /**
     * Draws the stitched picture into out (sized as stopWSStitcher said); -1 when there is none.
     */
    public static synchronized int getBitmap(Bitmap out) {
        if (result == null) {
            return -1;
        }
        new Canvas(out).drawBitmap(result, 0, 0, null);
        return 0;
    }
}
