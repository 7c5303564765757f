package stubs.camera;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.graphics.Rect;

import java.io.ByteArrayOutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Picture source shared by the camera device stand-ins (ML native library, UVC device): what a
 * camera would see, drawn with plain Android graphics. A slide with a grid and cells drifting at
 * their own speeds, and a label with the frame number and the wall-clock time, so successive frames
 * differ visibly. Out-of-focus frames are drawn small and scaled up (blur); colour settings are
 * applied as a ColorMatrix.
 */
public final class SpecimenScene {

    /** Focus value at which a manually focused stand-in camera is sharp. */
    public static final int IN_FOCUS_POSITION = 620;

    private static final long START = System.currentTimeMillis();

    private SpecimenScene() {
    }

    /**
     * @param defocus distance from the in-focus position (0 = sharp)
     * @param color   colour transform, or null
     */
    public static Bitmap draw(int w, int h, String label, int defocus, ColorMatrix color) {
        float shrink = 1f + defocus / 40f;
        int sw = Math.max(8, (int) (w / shrink));
        int sh = Math.max(8, (int) (h / shrink));
        Bitmap scene = Bitmap.createBitmap(sw, sh, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(scene);
        canvas.scale((float) sw / w, (float) sh / h);
        drawScene(canvas, w, h, label);

        Bitmap frame = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
        if (color != null) {
            paint.setColorFilter(new ColorMatrixColorFilter(color));
        }
        new Canvas(frame).drawBitmap(scene, null, new Rect(0, 0, w, h), paint);
        scene.recycle();
        return frame;
    }

    public static byte[] jpeg(Bitmap bitmap) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
        return out.toByteArray();
    }

    /**
     * @param offset     added to each channel (-255..255)
     * @param contrast   1 = unchanged, about mid grey
     * @param hue        degrees about the grey axis
     * @param saturation 1 = unchanged
     * @param gain       multiplies every channel (exposure, gain)
     * @param red        extra red factor (white balance)
     * @param blue       extra blue factor (white balance)
     */
    public static ColorMatrix color(float offset, float contrast, float hue, float saturation,
                                    float gain, float red, float blue) {
        ColorMatrix matrix = new ColorMatrix();
        matrix.setSaturation(saturation);
        matrix.postConcat(hueMatrix(hue));
        float scale = contrast * gain;
        float shift = 128f * (1 - contrast) * gain + offset;
        matrix.postConcat(new ColorMatrix(new float[]{
                scale * red, 0, 0, 0, shift,
                0, scale, 0, 0, shift,
                0, 0, scale * blue, 0, shift,
                0, 0, 0, 1, 0}));
        return matrix;
    }

    /** Rotation of the colours about the grey axis, keeping luminance. */
    private static ColorMatrix hueMatrix(float degrees) {
        float c = (float) Math.cos(Math.toRadians(degrees));
        float s = (float) Math.sin(Math.toRadians(degrees));
        float r = 0.213f, g = 0.715f, b = 0.072f;
        return new ColorMatrix(new float[]{
                r + c * (1 - r) - s * r, g - c * g - s * g, b - c * b + s * (1 - b), 0, 0,
                r - c * r + s * 0.143f, g + c * (1 - g) + s * 0.140f, b - c * b - s * 0.283f, 0, 0,
                r - c * r - s * (1 - r), g - c * g + s * g, b + c * (1 - b) + s * b, 0, 0,
                0, 0, 0, 1, 0});
    }

    private static void drawScene(Canvas canvas, int w, int h, String label) {
        long t = System.currentTimeMillis() - START;
        canvas.drawColor(Color.rgb(236, 226, 200));
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(Math.max(1, w / 640f));
        paint.setColor(Color.rgb(190, 180, 160));
        int grid = Math.max(16, w / 16);
        for (int x = 0; x < w; x += grid) {
            canvas.drawLine(x, 0, x, h, paint);
        }
        for (int y = 0; y < h; y += grid) {
            canvas.drawLine(0, y, w, y, paint);
        }
        float unit = Math.min(w, h);
        paint.setStyle(Paint.Style.FILL);
        for (int i = 0; i < 12; i++) {
            double phase = t / 1000.0 * (0.15 + i * 0.03) + i * 1.7;
            float cx = (float) (w * (0.5 + 0.42 * Math.sin(phase)));
            float cy = (float) (h * (0.5 + 0.38 * Math.cos(phase * 1.3 + i)));
            float r = unit * (0.03f + (i % 4) * 0.012f);
            paint.setColor(Color.argb(150, 120 + i * 10, 60 + (i * 37) % 120, 140));
            canvas.drawCircle(cx, cy, r, paint);
            paint.setColor(Color.rgb(70, 30, 90));
            canvas.drawCircle(cx, cy, r * 0.3f, paint);
        }
        paint.setColor(Color.BLACK);
        paint.setTextSize(unit / 18f);
        String time = new SimpleDateFormat("HH:mm:ss.SSS", Locale.US).format(new Date());
        canvas.drawText(label + "  " + time, unit / 30f, h - unit / 30f, paint);
    }
}
