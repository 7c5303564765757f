/*
 * Glide bitmap transformation that scales the source to the requested output size and then redraws
 * it with rounded corners. transform scales by center-crop by default, or by fit-center when the
 * three-argument constructor is given false, and passes the result to roundCrop. roundCrop paints
 * it through a BitmapShader onto an ARGB_8888 bitmap of the same size. The corner radius is fixed
 * at construction in pixels, as dp times the system density.
 */
package com.belrorel.tinyscope.utils.picture;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.security.MessageDigest;

public class GlideRoundTransform extends BitmapTransformation {

    /**
     * Corner radius in pixels; the no-argument constructor keeps 0, which draws plain square
     * corners.
     */
    private float radius = 0f;
    private boolean isCenterCrop = true;

    public GlideRoundTransform() {
        super();
    }

    public GlideRoundTransform(Context context, int dp) {
        super();
        // Converts dp to pixels with the system density. For example, density 3.0 and dp 4 give a
        // 12px radius. radius belongs to this instance only.
        radius = Resources.getSystem().getDisplayMetrics().density * dp;
    }

    public GlideRoundTransform(Context context, int dp, boolean isCenterCrop) {
        super();
        radius = Resources.getSystem().getDisplayMetrics().density * dp;
        this.isCenterCrop = isCenterCrop;
    }

    public GlideRoundTransform(Context context) {
        // Defaults to a 4 dp radius, e.g. 8 px at density 2.0.
        this(context, 4);
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        Bitmap bitmap = null;
        if (isCenterCrop) {
            bitmap = TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight);
            return roundCrop(pool, bitmap);
        } else {
            bitmap = TransformationUtils.fitCenter(pool, toTransform, outWidth, outHeight);
            return roundCrop(pool, bitmap);
        }

    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {

    }

    private Bitmap roundCrop(BitmapPool pool, Bitmap source) {
        if (source == null) return null;

        // Reuses a pooled bitmap of the scaled size when the pool yields one, otherwise allocates
        // a fresh bitmap.
        Bitmap result = pool.get(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        if (result == null) {
            result = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        }

        Canvas canvas = new Canvas(result);
        Paint paint = new Paint();
        // CLAMP tiling is sufficient because the shader bitmap and the drawn rectangle have the
        // same size, so sampling stays within the source.
        paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        paint.setAntiAlias(true);
        RectF rectF = new RectF(0f, 0f, source.getWidth(), source.getHeight());
        // Only the rounded rectangle is painted, so the four corner areas of result receive no
        // source pixels.
        canvas.drawRoundRect(rectF, radius, radius, paint);
        return result;
    }

    public String getId() {
        // Identity string from the class name plus the rounded radius, e.g. radius 12.0 gives the
        // class name followed by 12.
        return getClass().getName() + Math.round(radius);
    }
}
