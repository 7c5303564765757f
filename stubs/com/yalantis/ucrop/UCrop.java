/* Stand-in for uCrop (com.yalantis.ucrop), which no registry here serves. */
package com.yalantis.ucrop;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;

/**
 * Starts {@link UCropActivity} for a source and destination uri and reads its result:
 * RESULT_OK with {@link #getOutput}, or {@link #RESULT_ERROR} with {@link #getError}.
 */
public class UCrop {
    public static final int REQUEST_CROP = 69;
    public static final int RESULT_ERROR = 96;

    /**
     * These extra keys differ from the library's, which are prefixed with its package name;
     * callers that read results only through getOutput and getError see no difference.
     */
    static final String EXTRA_INPUT_URI = "ucrop.InputUri";
    static final String EXTRA_OUTPUT_URI = "ucrop.OutputUri";
    static final String EXTRA_ERROR = "ucrop.Error";

    private final Bundle extras = new Bundle();

    private UCrop(Uri source, Uri destination) {
        extras.putParcelable(EXTRA_INPUT_URI, source);
        extras.putParcelable(EXTRA_OUTPUT_URI, destination);
    }

    public static UCrop of(Uri source, Uri destination) {
        return new UCrop(source, destination);
    }

    public UCrop withOptions(Options options) {
        extras.putAll(options.bundle);
        return this;
    }

    public void start(Activity activity) {
        activity.startActivityForResult(new Intent(activity, UCropActivity.class).putExtras(extras), REQUEST_CROP);
    }

    public static Uri getOutput(Intent intent) {
        return intent.getParcelableExtra(EXTRA_OUTPUT_URI);
    }

    public static Throwable getError(Intent result) {
        return (Throwable) result.getSerializableExtra(EXTRA_ERROR);
    }

    /** Settings handed to UCropActivity as intent extras. */
    public static class Options {
        static final String ALLOWED_GESTURES = "ucrop.AllowedGestures";
        static final String TOOLBAR_COLOR = "ucrop.ToolbarColor";
        static final String STATUS_BAR_COLOR = "ucrop.StatusBarColor";
        static final String TOOLBAR_WIDGET_COLOR = "ucrop.ToolbarWidgetColor";
        static final String ACTIVE_CONTROLS_WIDGET_COLOR = "ucrop.ActiveControlsWidgetColor";
        static final String TOOLBAR_TITLE = "ucrop.ToolbarTitle";
        static final String COMPRESSION_FORMAT = "ucrop.CompressionFormat";
        static final String MAX_BITMAP_SIZE = "ucrop.MaxBitmapSize";

        final Bundle bundle = new Bundle();

        /** Gestures for the scale, rotate and aspect-ratio tabs (SCALE, ROTATE, ALL or NONE). */
        public void setAllowedGestures(int tabScale, int tabRotate, int tabAspectRatio) {
            bundle.putIntArray(ALLOWED_GESTURES, new int[]{tabScale, tabRotate, tabAspectRatio});
        }

        public void setToolbarColor(int color) {
            bundle.putInt(TOOLBAR_COLOR, color);
        }

        public void setStatusBarColor(int color) {
            bundle.putInt(STATUS_BAR_COLOR, color);
        }

        public void setToolbarWidgetColor(int color) {
            bundle.putInt(TOOLBAR_WIDGET_COLOR, color);
        }

        public void setActiveControlsWidgetColor(int color) {
            bundle.putInt(ACTIVE_CONTROLS_WIDGET_COLOR, color);
        }

        public void setToolbarTitle(String title) {
            bundle.putString(TOOLBAR_TITLE, title);
        }

        public void setCompressionFormat(Bitmap.CompressFormat format) {
            bundle.putString(COMPRESSION_FORMAT, format.name());
        }

        /** The longest side the picture is decoded (and saved) at. */
        public void setMaxBitmapSize(int maxBitmapSize) {
            bundle.putInt(MAX_BITMAP_SIZE, maxBitmapSize);
        }
    }
}
