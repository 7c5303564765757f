/*
 * Writes a captured camera Image to storage on whatever thread runs it, and can apply a digital
 * zoom by cropping and rescaling the saved picture. run() copies the image bytes and saves them
 * through BitmapUtil to get a content Uri. When zoom is not 1, it then decodes the picture,
 * rotates it, crops it and rewrites the bitmap to that Uri. A MediaScanner pass on the saved path
 * follows. The listener gets onSuccess after the scan, or onError for any exception thrown along
 * the way.
 */
package com.belrorel.tinyscope.camera.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.Image;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import java.nio.ByteBuffer;

public class ImageSaver implements Runnable {

    private static final String TAG = "ImageSaver";
    private Context context;
    private Image image;
    private String savePath;
    private float zoom;
    private OnSaveImageListener listener;

    public interface OnSaveImageListener {
        void onSuccess(String filePath, Uri uri);
        void onError(Exception e);
    }

    public ImageSaver(Context context, Image image, OnSaveImageListener listener) {
        // A zoom of 1 makes run() skip the crop step.
        this(context, image, "", listener, 1.f);
    }

    public ImageSaver(Context context, Image image, String savePath, OnSaveImageListener listener, float zoom) {
        this.zoom = zoom;
        this.context = context;
        this.image = image;
        this.listener = listener;
        this.savePath = savePath;

        if (TextUtils.isEmpty(savePath)) {
            // An empty path is replaced by a generated picture name.
            this.savePath = OutputUtil.getRandomPicName();
        }
    }

    @Override
    public void run() {
        try {
            ByteBuffer buffer = image.getPlanes()[0].getBuffer();
            // The bytes are copied out before close(), because an Image's planes can no longer be
            // used after it is closed.
            byte[] data = new byte[buffer.remaining()];
            buffer.get(data);
            image.close();

            Uri uriSave = BitmapUtil.saveFile(data, savePath);
            Log.e(TAG, "BitmapUtil saveFile: " + uriSave);

            if (zoom != 1.f) {
                Bitmap bitmap;
                // On Android 10 (API 29) and later, the saved picture is read back through its
                // content Uri; older versions decode it straight from the file path.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    bitmap = BitmapUtil.getBitmapFromUri(context, uriSave);
                } else {
                    bitmap = BitmapFactory.decodeFile(savePath);
                }
                // Rotating by the stored orientation first makes the centre crop apply to the
                // picture as it is viewed.
                int degree = BitmapUtil.getBitmapDigree(savePath);
                if (degree != 0) {
                    Matrix matrix = new Matrix();
                    matrix.postRotate((float) degree);
                    bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(),
                            bitmap.getHeight(), matrix, true);
                }

                // Crop the centre region matching the zoom, then scale it back up
                int newWidth = (int) (bitmap.getWidth() / zoom);
                // For example, zoom 2 on a 4000x3000 bitmap gives a 2000x1500 region taken from
                // offset (1000, 750).
                int newHeight = (int) (bitmap.getHeight() / zoom);
                bitmap = Bitmap.createBitmap(bitmap,
                        (bitmap.getWidth() - newWidth) / 2,
                        (bitmap.getHeight() - newHeight) / 2,
                        newWidth, newHeight);

                // The crop is passed with the same zoom as both the horizontal and the vertical
                // factor.
                bitmap = com.belrorel.tinyscope.utils.picture.BitmapUtil.bitmapZoomByScale(bitmap, zoom, zoom);

                BitmapUtil.updateBitmap(bitmap, uriSave);
            }

            MediaScanner mediaScanner = new MediaScanner(context);
            // isIgnoreError is true, so a scan error still reaches listener.onSuccess through
            // ScannerCallback, and the empty onScanError below is never called by it.
            mediaScanner.scanFile(savePath, new MediaScanner.ScannerCallback(true,
                    new MediaScanner.OnScannerListener() {
                        @Override
                        public void onScanSuccess() {
                            listener.onSuccess(savePath, uriSave);
                        }

                        @Override
                        public void onScanError() {
                        }
                    }));
        } catch (Exception e) {
            // Any exception from copying, saving, decoding or starting the scan is passed to the
            // listener instead of propagating.
            listener.onError(e);
        }
    }
}
