/* Stand-in for uCrop (com.yalantis.ucrop), which no registry here serves. */
package com.yalantis.ucrop;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Shows the source picture (decoded no larger than the max bitmap size) under a toolbar with the
 * title and a confirm button, inside a crop frame of the picture's own shape (no aspect ratio is
 * requested). One finger moves the picture; two fingers scale and turn it, as far as the gestures
 * allowed on any of uCrop's tabs let them. Confirm writes the framed area, at the picture's
 * resolution, in the chosen format to the output uri and returns RESULT_OK; a picture that cannot
 * be read or written returns UCrop.RESULT_ERROR with the exception. Back cancels.
 */
public class UCropActivity extends Activity {
    public static final int NONE = 0;
    public static final int SCALE = 1;
    public static final int ROTATE = 2;
    public static final int ALL = 3;

    private Bitmap bitmap;
    private CropView cropView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        try {
            // When no max bitmap size was set, 0 arrives here and the picture is decoded at full
            // size, whereas uCrop works out a limit from the device when none is given.
            bitmap = decode(intent.getParcelableExtra(UCrop.EXTRA_INPUT_URI), intent.getIntExtra(UCrop.Options.MAX_BITMAP_SIZE, 0));
        } catch (IOException e) {
            finishWithError(e);
            return;
        }
        int widgetColor = intent.getIntExtra(UCrop.Options.TOOLBAR_WIDGET_COLOR, Color.WHITE);
        getWindow().setStatusBarColor(intent.getIntExtra(UCrop.Options.STATUS_BAR_COLOR, Color.BLACK));

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        LinearLayout toolbar = new LinearLayout(this);
        toolbar.setGravity(Gravity.CENTER_VERTICAL);
        toolbar.setBackgroundColor(intent.getIntExtra(UCrop.Options.TOOLBAR_COLOR, Color.DKGRAY));
        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        toolbar.setPadding(pad, pad, pad, pad);
        TextView title = new TextView(this);
        title.setText(intent.getStringExtra(UCrop.Options.TOOLBAR_TITLE));
        title.setTextColor(widgetColor);
        toolbar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        TextView confirm = new TextView(this);
        confirm.setText("\u2713");
        confirm.setTextColor(widgetColor);
        confirm.setOnClickListener(v -> save());
        toolbar.addView(confirm);
        root.addView(toolbar);
        cropView = new CropView(intent.getIntArrayExtra(UCrop.Options.ALLOWED_GESTURES));
        cropView.setBackgroundColor(Color.BLACK);
        root.addView(cropView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);
    }

    /** Decodes with power-of-two sampling, then scales so the longest side is at most maxSize (0: any size). */
    private Bitmap decode(Uri uri, int maxSize) throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        try (InputStream in = open(uri)) {
            BitmapFactory.decodeStream(in, null, options);
        }
        int longest = Math.max(options.outWidth, options.outHeight);
        options.inJustDecodeBounds = false;
        options.inSampleSize = 1;
        while (maxSize > 0 && longest / (options.inSampleSize * 2) >= maxSize) options.inSampleSize *= 2;
        Bitmap decoded;
        try (InputStream in = open(uri)) {
            decoded = BitmapFactory.decodeStream(in, null, options);
        }
        if (decoded == null) throw new IOException("Cannot decode " + uri);
        longest = Math.max(decoded.getWidth(), decoded.getHeight());
        if (maxSize > 0 && longest > maxSize) {
            float scale = (float) maxSize / longest;
            decoded = Bitmap.createScaledBitmap(decoded, Math.round(decoded.getWidth() * scale), Math.round(decoded.getHeight() * scale), true);
        }
        return decoded;
    }

    private InputStream open(Uri uri) throws IOException {
        return "file".equals(uri.getScheme()) ? new FileInputStream(uri.getPath()) : getContentResolver().openInputStream(uri);
    }

    private void save() {
        Uri output = getIntent().getParcelableExtra(UCrop.EXTRA_OUTPUT_URI);
        String format = getIntent().getStringExtra(UCrop.Options.COMPRESSION_FORMAT);
        try (OutputStream out = "file".equals(output.getScheme()) ? new FileOutputStream(output.getPath()) : getContentResolver().openOutputStream(output)) {
            cropView.framed().compress(format == null ? Bitmap.CompressFormat.JPEG : Bitmap.CompressFormat.valueOf(format), 90, out);
        } catch (IOException e) {
            finishWithError(e);
            return;
        }
        // The result carries only the output uri, unlike uCrop, which also puts the crop's aspect
        // ratio, width, height and offsets into the result intent.
        setResult(RESULT_OK, new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, output));
        finish();
    }

    private void finishWithError(Throwable error) {
        setResult(UCrop.RESULT_ERROR, new Intent().putExtra(UCrop.EXTRA_ERROR, error));
        finish();
    }

    /** The picture under a fixed frame; the fingers' moves, spreads and turns move, scale and turn the picture. */
    private class CropView extends View {
        private final Matrix matrix = new Matrix();
        private final RectF frame = new RectF();
        private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
        private final Paint framePaint = new Paint();
        private final boolean scale;
        private final boolean rotate;
        private float fit;
        private float lastX, lastY, lastSpan, lastAngle;
        private int lastCount;

        CropView(int[] gestures) {
            super(UCropActivity.this);
            int allowed = gestures == null ? ALL : NONE;
            for (int i = 0; gestures != null && i < gestures.length; i++) allowed |= gestures[i];
            scale = (allowed & SCALE) != 0;
            rotate = (allowed & ROTATE) != 0;
            framePaint.setStyle(Paint.Style.STROKE);
            framePaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
            framePaint.setColor(Color.WHITE);
        }

        /** The frame is the picture fitted into the view. */
        @Override
        protected void onSizeChanged(int w, int h, int oldw, int oldh) {
            fit = Math.min((float) w / bitmap.getWidth(), (float) h / bitmap.getHeight());
            frame.set(0, 0, bitmap.getWidth() * fit, bitmap.getHeight() * fit);
            frame.offset((w - frame.width()) / 2, (h - frame.height()) / 2);
            matrix.setScale(fit, fit);
            matrix.postTranslate(frame.left, frame.top);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            canvas.drawBitmap(bitmap, matrix, paint);
            canvas.drawRect(frame, framePaint);
        }

        @Override
        public boolean onTouchEvent(MotionEvent e) {
            int n = e.getPointerCount();
            float x = (e.getX(0) + e.getX(n - 1)) / 2, y = (e.getY(0) + e.getY(n - 1)) / 2;
            float dx = e.getX(n - 1) - e.getX(0), dy = e.getY(n - 1) - e.getY(0);
            float span = (float) Math.hypot(dx, dy), angle = (float) Math.toDegrees(Math.atan2(dy, dx));
            if (e.getActionMasked() == MotionEvent.ACTION_MOVE && n == lastCount) {
                // Nothing here keeps the picture covering the frame, unlike uCrop, which moves and
                // scales the picture back to fill the crop area after a gesture; any part of the
                // frame left uncovered stays transparent in the bitmap that framed() builds.
                matrix.postTranslate(x - lastX, y - lastY);
                if (n > 1 && scale && lastSpan > 0) matrix.postScale(span / lastSpan, span / lastSpan, x, y);
                if (n > 1 && rotate) matrix.postRotate(angle - lastAngle, x, y);
                invalidate();
            }
            lastCount = n;
            lastX = x;
            lastY = y;
            lastSpan = span;
            lastAngle = angle;
            return true;
        }

        /** What the frame holds, at the picture's resolution (at most its decoded size). */
        Bitmap framed() {
            float[] m = new float[9];
            matrix.getValues(m);
            float pictureScale = Math.max(fit, (float) Math.hypot(m[Matrix.MSCALE_X], m[Matrix.MSKEW_Y]));
            Bitmap out = Bitmap.createBitmap(Math.round(frame.width() / pictureScale), Math.round(frame.height() / pictureScale),
                    Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(out);
            canvas.scale(out.getWidth() / frame.width(), out.getHeight() / frame.height());
            canvas.translate(-frame.left, -frame.top);
            canvas.drawBitmap(bitmap, matrix, paint);
            return out;
        }
    }
}
