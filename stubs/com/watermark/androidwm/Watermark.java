/* Stand-in for AndroidWM (com.watermark.androidwm), which no registry here serves. */
package com.watermark.androidwm;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import com.watermark.androidwm.bean.WatermarkImage;

import java.util.List;

/** A background copy with the watermark images drawn on it; the background itself is untouched. */
public class Watermark {
    private final Bitmap output;

    Watermark(Bitmap background, List<WatermarkImage> images) {
        output = background.copy(Bitmap.Config.ARGB_8888, true);
        Canvas canvas = new Canvas(output);
        Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG | Paint.ANTI_ALIAS_FLAG);
        for (WatermarkImage image : images) {
            Bitmap bitmap = image.getImage();
            float left = (float) (image.getPositionX() * output.getWidth());
            float top = (float) (image.getPositionY() * output.getHeight());
            float width = (float) (image.getSize() * output.getWidth());
            float height = width * bitmap.getHeight() / bitmap.getWidth();
            paint.setAlpha(image.getAlpha());
            canvas.drawBitmap(bitmap, null, new RectF(left, top, left + width, top + height), paint);
        }
    }

    public Bitmap getOutputImage() {
        return output;
    }
}
