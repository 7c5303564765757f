/* Stand-in for uCrop (com.yalantis.ucrop), which no registry here serves. */
package com.yalantis.ucrop;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Shows the source picture (decoded no larger than the max bitmap size) under a toolbar with the
 * title and a confirm button. Confirm writes the picture in the chosen format to the output uri
 * and returns RESULT_OK; a picture that cannot be read or written returns UCrop.RESULT_ERROR with
 * the exception. No aspect ratio is requested, so the whole picture is kept. Back cancels.
 */
public class UCropActivity extends Activity {
    public static final int NONE = 0;
    public static final int SCALE = 1;
    public static final int ROTATE = 2;
    public static final int ALL = 3;

    private Bitmap bitmap;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        try {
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
        ImageView image = new ImageView(this);
        image.setBackgroundColor(Color.BLACK);
        image.setImageBitmap(bitmap);
        root.addView(image, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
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
            bitmap.compress(format == null ? Bitmap.CompressFormat.JPEG : Bitmap.CompressFormat.valueOf(format), 90, out);
        } catch (IOException e) {
            finishWithError(e);
            return;
        }
        setResult(RESULT_OK, new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, output));
        finish();
    }

    private void finishWithError(Throwable error) {
        setResult(UCrop.RESULT_ERROR, new Intent().putExtra(UCrop.EXTRA_ERROR, error));
        finish();
    }
}
