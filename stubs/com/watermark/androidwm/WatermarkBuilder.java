/* Stand-in for AndroidWM (com.watermark.androidwm), which no registry here serves. */
package com.watermark.androidwm;

import android.content.Context;
import android.graphics.Bitmap;

import com.watermark.androidwm.bean.WatermarkImage;

import java.util.ArrayList;
import java.util.List;

/** {@code create(context, background).loadWatermarkImage(image).getWatermark().getOutputImage()}. */
public class WatermarkBuilder {
    private final Bitmap background;
    private final List<WatermarkImage> images = new ArrayList<>();

    private WatermarkBuilder(Bitmap background) {
        this.background = background;
    }

    public static WatermarkBuilder create(Context context, Bitmap background) {
        return new WatermarkBuilder(background);
    }

    public WatermarkBuilder loadWatermarkImage(WatermarkImage image) {
        images.add(image);
        return this;
    }

    /** Draws the loaded images onto a copy of the background. */
    public Watermark getWatermark() {
        return new Watermark(background, images);
    }
}
