package com.belrorel.cvgccamera.sdk.common;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.belrorel.cvgccamera.sdk.common.callback.ImgProvider;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * 望远对焦辅助类
 * <p>
 * Manual focus moves the focus value by one step per tick while a direction is held. Auto focus
 * is a contrast search: a coarse sweep over the whole range, then a fine sweep around the
 * sharpest coarse value, measuring each frame's gradient energy; it ends on the sharpest value.
 * All focus changes go through setFocus on one worker thread.
 */
public abstract class TeleFocusHelper {

    private static final long MANUAL_STEP_PERIOD = 50;
    private static final long AF_SETTLE_TIME = 120;
    private static final int AF_COARSE_STEPS = 16;
    private static final int AF_FINE_STEPS = 8;
    private static final int SHARPNESS_SAMPLE_WIDTH = 160;

    /**
     * Focus range the steps move in, until setFocusRange gives the device's own.
     */
    private int focusMin = 0;
    private int focusMax = 1000;
    private int focusStep = 10;
    private volatile int curFocus = 500;

    private ImgProvider imgProvider;
    private AFCallback afCallback;
    private ThreadPoolExecutor executor;

    private volatile boolean isAFRunning = false;
    /**
     * Each start of a search or of a manual move gets a new number; a task whose number is no
     * longer current stops at its next step.
     */
    private volatile int afGeneration = 0;
    private volatile int manualGeneration = 0;

    protected void bindImgProvider(ImgProvider imgProvider) {
        this.imgProvider = imgProvider;
    }

    protected void bindAFCallback(AFCallback afCallback) {
        this.afCallback = afCallback;
    }

    /**
     * The device's focus range and current value; the step stays a hundredth of the range.
     */
    public void setFocusRange(int min, int max, int cur) {
        focusMin = min;
        focusMax = max;
        focusStep = Math.max(1, (max - min) / 100);
        curFocus = clamp(cur);
    }

    /**
     * @param isAuto true when the value comes from the auto-focus search
     * @param cur    focus value
     */
    protected abstract void setFocus(boolean isAuto, int cur);

    private ThreadPoolExecutor getExecutor() {
        if (executor == null || executor.isShutdown()) {
            //单线程保证对焦顺序
            executor = new ThreadPoolExecutor(0, 1, 30, TimeUnit.SECONDS,
                    new LinkedBlockingQueue<>(), runnable -> {
                Thread thread = new Thread(runnable, "TeleFocus");
                thread.setDaemon(true);
                return thread;
            });
        }
        return executor;
    }

    public void startAutoFocus() {
        if (imgProvider == null || isAFRunning) {
            return;
        }
        manualGeneration++;
        isAFRunning = true;
        final int generation = ++afGeneration;
        if (afCallback != null) {
            afCallback.onAFStart(true);
        }
        getExecutor().execute(() -> runAutoFocus(generation));
    }

    public void stopAutoFocus() {
        synchronized (this) {
            if (!isAFRunning) {
                return;
            }
            // The search sees the change at its next step and ends without another report.
            isAFRunning = false;
            afGeneration++;
        }
        if (afCallback != null) {
            afCallback.onAFStop();
        }
    }

    /**
     * @param isBack true moves towards focusMin
     */
    public void startFocus(boolean isBack) {
        if (isAFRunning) {
            return;
        }
        final int generation = ++manualGeneration;
        final int step = isBack ? -focusStep : focusStep;
        getExecutor().execute(() -> {
            while (generation == manualGeneration) {
                int next = clamp(curFocus + step);
                if (next != curFocus) {
                    curFocus = next;
                    setFocus(false, curFocus);
                }
                if (!sleep(MANUAL_STEP_PERIOD)) {
                    break;
                }
            }
        });
    }

    public void stopFocus(boolean isBack) {
        manualGeneration++;
    }

    private void runAutoFocus(int generation) {
        int coarseStep = Math.max(1, (focusMax - focusMin) / AF_COARSE_STEPS);
        int best = sweep(generation, focusMin, focusMax, coarseStep);
        if (best >= 0) {
            int fineStep = Math.max(1, coarseStep / AF_FINE_STEPS);
            int fineBest = sweep(generation, clamp(best - coarseStep), clamp(best + coarseStep), fineStep);
            if (fineBest >= 0) {
                best = fineBest;
            }
        }
        if (best >= 0 && generation == afGeneration) {
            curFocus = best;
            setFocus(true, best);
        }
        synchronized (this) {
            if (generation != afGeneration) {
                return;
            }
            isAFRunning = false;
        }
        if (afCallback != null) {
            afCallback.onAFStop();
        }
    }

    /**
     * Returns the sharpest value between from and to, or -1 when stopped or no frame came.
     */
    private int sweep(int generation, int from, int to, int step) {
        int best = -1;
        double bestSharpness = -1;
        for (int value = from; value <= to; value += step) {
            if (generation != afGeneration) {
                return -1;
            }
            curFocus = value;
            setFocus(true, value);
            if (!sleep(AF_SETTLE_TIME)) {
                return -1;
            }
            Bitmap bitmap = imgProvider.provideBitmap();
            if (bitmap == null) {
                return -1;
            }
            double sharpness = sharpness(bitmap);
            if (sharpness > bestSharpness) {
                bestSharpness = sharpness;
                best = value;
            }
        }
        return best;
    }

    /**
     * Mean squared luminance gradient of a downscaled copy.
     */
    private static double sharpness(Bitmap bitmap) {
        int w = Math.min(SHARPNESS_SAMPLE_WIDTH, bitmap.getWidth());
        int h = Math.max(2, bitmap.getHeight() * w / bitmap.getWidth());
        Bitmap sample = Bitmap.createScaledBitmap(bitmap, w, h, true);
        int[] pixels = new int[w * h];
        sample.getPixels(pixels, 0, w, 0, 0, w, h);
        double sum = 0;
        for (int y = 0; y < h - 1; y++) {
            for (int x = 0; x < w - 1; x++) {
                int l = luma(pixels[y * w + x]);
                int dx = luma(pixels[y * w + x + 1]) - l;
                int dy = luma(pixels[(y + 1) * w + x]) - l;
                sum += dx * dx + dy * dy;
            }
        }
        return sum / ((w - 1) * (h - 1));
    }

    private static int luma(int color) {
        return (Color.red(color) * 299 + Color.green(color) * 587 + Color.blue(color) * 114) / 1000;
    }

    private int clamp(int value) {
        return Math.max(focusMin, Math.min(focusMax, value));
    }

    private static boolean sleep(long ms) {
        try {
            Thread.sleep(ms);
            return true;
        } catch (InterruptedException e) {
            return false;
        }
    }

    public interface AFCallback {
        void onAFStart(boolean isStarted);

        void onAFStop();
    }
}
