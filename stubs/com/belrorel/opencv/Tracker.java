package com.belrorel.opencv;

import android.graphics.Bitmap;
import android.graphics.Color;

/**
 * Stands in for the vendor's OpenCV object tracker (LandscapePlanetCamLayout): it keeps the box
 * it is given with the grey picture inside it, and on each frame moves the box to the nearby
 * place that matches that picture best (sum of differences), or reports it lost.
 */
public class Tracker {

    private static final int SEARCH = 16;
    private static final int STEP = 2;
    private static final int LOST_DIFFERENCE = 40;

    private static int[] box;
    private static int[] template;

    /**
     * @param rect x, y, width, height in the width x height frame.
     */
    public static synchronized void initTracker(Bitmap bitmap, int width, int height, int[] rect) {
        int[] gray = gray(bitmap, width, height);
        box = new int[]{
                clamp(rect[0], 0, width - 1), clamp(rect[1], 0, height - 1), 0, 0};
        box[2] = clamp(rect[2], 1, width - box[0]);
        box[3] = clamp(rect[3], 1, height - box[1]);
        template = new int[box[2] * box[3]];
        for (int y = 0; y < box[3]; y++) {
            System.arraycopy(gray, (box[1] + y) * width + box[0], template, y * box[2], box[2]);
        }
    }

    /**
     * @param out gets x, y, width, height of the box.
     * @return false when nothing near the box looks like it any more (out keeps the last box).
     */
    public static synchronized boolean updateTracker(Bitmap bitmap, int width, int height, double[] out) {
        if (box == null) {
            return false;
        }
        int[] gray = gray(bitmap, width, height);
        int bw = box[2];
        int bh = box[3];
        long best = Long.MAX_VALUE;
        int bestX = box[0];
        int bestY = box[1];
        for (int dy = -SEARCH; dy <= SEARCH; dy += STEP) {
            for (int dx = -SEARCH; dx <= SEARCH; dx += STEP) {
                int x0 = box[0] + dx;
                int y0 = box[1] + dy;
                if (x0 < 0 || y0 < 0 || x0 + bw > width || y0 + bh > height) {
                    continue;
                }
                long sum = 0;
                for (int y = 0; y < bh && sum < best; y += STEP) {
                    for (int x = 0; x < bw; x += STEP) {
                        sum += Math.abs(gray[(y0 + y) * width + x0 + x] - template[y * bw + x]);
                    }
                }
                if (sum < best) {
                    best = sum;
                    bestX = x0;
                    bestY = y0;
                }
            }
        }
        long samples = (long) ((bw + STEP - 1) / STEP) * ((bh + STEP - 1) / STEP);
        boolean found = best != Long.MAX_VALUE && best / samples < LOST_DIFFERENCE;
        if (found) {
            box[0] = bestX;
            box[1] = bestY;
        }
        for (int i = 0; i < 4; i++) {
            out[i] = box[i];
        }
        return found;
    }

    private static int[] gray(Bitmap bitmap, int width, int height) {
        Bitmap scaled = Bitmap.createScaledBitmap(bitmap, width, height, true);
        int[] pixels = new int[width * height];
        scaled.getPixels(pixels, 0, width, 0, 0, width, height);
        for (int i = 0; i < pixels.length; i++) {
            int c = pixels[i];
            pixels[i] = (Color.red(c) * 299 + Color.green(c) * 587 + Color.blue(c) * 114) / 1000;
        }
        return pixels;
    }

    private static int clamp(int value, int min, int max) {
        return Math.max(min, Math.min(max, value));
    }
}
