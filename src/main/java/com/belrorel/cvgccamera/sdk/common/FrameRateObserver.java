/*
 * Counts frames in an atomic counter that any thread may bump. A Handler on the main looper runs
 * this object about once a second. Each run drains the counter and stores that count, with the
 * real elapsed time, in a five-slot ring. It then reports the count and the ring's average.
 * startObserve arms the first run, and stopObserve removes the pending one. The isObserving check
 * in run drops a run that was already queued.
 */
package com.belrorel.cvgccamera.sdk.common;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * 帧率观察器
 * <p>
 * mark() counts frames from any thread; once a second the main thread gets the frames of the last
 * second and the average frame rate over the last few seconds (two decimals).
 */
public class FrameRateObserver implements Runnable {

    private static final long PERIOD = 1000;
    private static final int WINDOW = 5;

    private final OnObserveListener listener;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final AtomicInteger count = new AtomicInteger();
    private final int[] windowCounts = new int[WINDOW];
    private final long[] windowTimes = new long[WINDOW];
    private int windowIndex;
    private int windowSize;
    private long lastTime;
    private boolean isObserving = false;

    public FrameRateObserver(OnObserveListener listener) {
        this.listener = listener;
    }

    public void startObserve() {
        if (isObserving) {
            return;
        }
        isObserving = true;
        count.set(0);
        windowIndex = windowSize = 0;
        lastTime = SystemClock.elapsedRealtime();
        handler.postDelayed(this, PERIOD);
    }

    public void stopObserve() {
        isObserving = false;
        handler.removeCallbacks(this);
    }

    public void mark() {
        count.incrementAndGet();
    }

    @Override
    public void run() {
        if (!isObserving) {
            return;
        }
        long now = SystemClock.elapsedRealtime();
        int fps = count.getAndSet(0);
        windowCounts[windowIndex] = fps;
        // Uses the measured interval rather than PERIOD, because handler delays drift. The floor
        // of 1 keeps the summed time above zero for the division below.
        windowTimes[windowIndex] = Math.max(1, now - lastTime);
        windowIndex = (windowIndex + 1) % WINDOW;
        // Grows 1, 2, … up to 5, so early reports average only the slots filled so far.
        windowSize = Math.min(WINDOW, windowSize + 1);
        lastTime = now;

        long frames = 0, time = 0;
        for (int i = 0; i < windowSize; i++) {
            frames += windowCounts[i];
            time += windowTimes[i];
        }
        // Example: 150 frames over 5010 ms gives 15000000/5010 = 2994.01, which rounds to 2994 and
        // divides to 29.94 fps.
        float average = Math.round(frames * 100000f / time) / 100f;
        listener.onObserveFPS(fps, average);
        handler.postDelayed(this, PERIOD);
    }

    public interface OnObserveListener {
        void onObserveFPS(int fps, float averageFps);
    }
}
