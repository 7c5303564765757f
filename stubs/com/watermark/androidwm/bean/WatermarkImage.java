/* Stand-in for AndroidWM (com.watermark.androidwm), which no registry here serves. */
package com.watermark.androidwm.bean;

import android.graphics.Bitmap;

/**
 * A picture to draw on a background: its left and top as fractions of the background's width and
 * height, its width as a fraction of the background's width, and its alpha (0-255).
 */
public class WatermarkImage {
    private final Bitmap image;
    private double positionX;
    private double positionY;
    private int alpha = 255;
    private double size = 0.2;

    public WatermarkImage(Bitmap image) {
        this.image = image;
    }

    public WatermarkImage setPositionX(double x) {
        positionX = x;
        return this;
    }

    public WatermarkImage setPositionY(double y) {
        positionY = y;
        return this;
    }

    public WatermarkImage setImageAlpha(int alpha) {
        this.alpha = alpha;
        return this;
    }

    public WatermarkImage setSize(double size) {
        this.size = size;
        return this;
    }

    public Bitmap getImage() {
        return image;
    }

    public double getPositionX() {
        return positionX;
    }

    public double getPositionY() {
        return positionY;
    }

    public int getAlpha() {
        return alpha;
    }

    public double getSize() {
        return size;
    }
}
