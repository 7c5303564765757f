/*
 * start makes a fresh token, posts onStackAvgStart and spawns a daemon thread running work. work
 * polls the provider every 15 ms and adds the R, G and B of each new frame into int sums. After
 * ten frames it divides, builds an opaque ARGB bitmap and saves it through PhotoSaver.save. Every
 * exit path goes through finish, which posts the result unless a newer start has replaced the
 * token. cancel clears the token, and the loop notices at its next pass.
 */
package com.belrorel.cvgccamera.sdk.common;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.belrorel.cvgccamera.sdk.common.callback.ImgProvider;
import com.belrorel.cvgccamera.sdk.common.callback.OnCameraStackAvgListener;

/**
 * 堆栈平均
 * <p>
 * Takes the next AMOUNT distinct frames from the ImgProvider, averages them pixel by pixel (noise
 * reduction) and saves the result like a photo. Runs on its own thread; results are posted to
 * the main thread.
 */
public class StackAvgOperator {

    /**
     * Both the frame count and the divisor of each channel sum.
     */
    private static final int AMOUNT = 10;
    private static final long POLL_PERIOD = 15;
    /**
     * A run that gets no new frame for this long ends with "no frame".
     */
    private static final long FRAME_TIMEOUT = 3000;

    private final ImgProvider imgProvider;
    private final OnCameraStackAvgListener listener;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Token of the current run; null once cancelled. A run whose token was replaced by a newer
     * start ends without a callback.
     */
    private volatile Object runToken;

    public StackAvgOperator(ImgProvider imgProvider, OnCameraStackAvgListener listener) {
        this.imgProvider = imgProvider;
        this.listener = listener;
    }

    public void start(String path) {
        Object token = new Object();
        synchronized (this) {
            runToken = token;
        }
        mainHandler.post(listener::onStackAvgStart);
        Thread thread = new Thread(() -> work(token, path), "StackAvg");
        thread.setDaemon(true);
        thread.start();
    }

    public void cancel() {
        runToken = null;
    }

    private void work(Object token, String path) {
        int[] sumR = null, sumG = null, sumB = null;
        int width = 0, height = 0, taken = 0;
        Bitmap last = null;
        long lastFrameTime = System.currentTimeMillis();
        while (taken < AMOUNT) {
            if (runToken != token) {
                finish(token, listener::onStackAvgCancel);
                return;
            }
            Bitmap frame = imgProvider.provideBitmap();
            // Frames are told apart by object identity, so the same Bitmap instance returned again
            // counts as no new frame and only ages the timeout.
            if (frame == null || frame == last) {
                if (System.currentTimeMillis() - lastFrameTime > FRAME_TIMEOUT) {
                    finish(token, () -> listener.onStackAvgError("no frame"));
                    return;
                }
                sleep();
                continue;
            }
            last = frame;
            lastFrameTime = System.currentTimeMillis();
            // The first frame fixes the size of the sum arrays; any later frame of another size
            // aborts the run.
            if (sumR == null) {
                width = frame.getWidth();
                height = frame.getHeight();
                sumR = new int[width * height];
                sumG = new int[width * height];
                sumB = new int[width * height];
            } else if (frame.getWidth() != width || frame.getHeight() != height) {
                finish(token, () -> listener.onStackAvgError("frame size changed"));
                return;
            }
            int[] pixels = new int[width * height];
            frame.getPixels(pixels, 0, width, 0, 0, width, height);
            for (int i = 0; i < pixels.length; i++) {
                // Alpha is dropped. Each sum peaks at 10 × 255 = 2550, far within int range.
                sumR[i] += (pixels[i] >> 16) & 0xFF;
                sumG[i] += (pixels[i] >> 8) & 0xFF;
                sumB[i] += pixels[i] & 0xFF;
            }
            taken++;
        }
        int[] result = new int[width * height];
        for (int i = 0; i < result.length; i++) {
            // Integer division truncates: for example a red sum of 1237 gives 123. Alpha is forced
            // to 0xFF.
            result[i] = 0xFF000000 | (sumR[i] / AMOUNT) << 16 | (sumG[i] / AMOUNT) << 8 | (sumB[i] / AMOUNT);
        }
        Bitmap bitmap = Bitmap.createBitmap(result, width, height, Bitmap.Config.ARGB_8888);
        // Checks for a cancel again before the save, so a run cancelled during averaging writes no
        // file.
        if (runToken != token) {
            finish(token, listener::onStackAvgCancel);
            return;
        }
        Uri uri = PhotoSaver.save(bitmap, path);
        if (uri == null) {
            finish(token, () -> listener.onStackAvgError("save fail"));
        } else {
            finish(token, () -> listener.onStackAvgSuccess(bitmap, path));
        }
    }

    /**
     * A null token (a cancel) still lets the result through, so a cancelled run reports
     * onStackAvgCancel, or its real outcome if the cancel came during the save. Only a different,
     * newer token suppresses the post.
     */
    private void finish(Object token, Runnable result) {
        synchronized (this) {
            Object current = runToken;
            if (current != null && current != token) {
                return;
            }
            runToken = null;
        }
        mainHandler.post(result);
    }

    /**
     * An interrupt just shortens one poll; the loop goes on.
     */
    private static void sleep() {
        try {
            Thread.sleep(POLL_PERIOD);
        } catch (InterruptedException ignored) {
        }
    }
}
