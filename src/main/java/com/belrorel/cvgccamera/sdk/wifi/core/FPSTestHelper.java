/*
 * Samples a frame rate, supplied through updateFPS, once a second after startFPS, counting
 * readings at or below 5. It ends through stopFPS, which tells the FPSCallback whether sampling
 * ran out (timeout) and shuts down the scheduler.
 */
package com.belrorel.cvgccamera.sdk.wifi.core;

import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class FPSTestHelper {
    public static final int DEFAULT_MAX_TIMES = 180;
    public static final int DEFAULT_TIMES = 10;
    public static final int DEFAULT_THRESHOLD = 5;
    int count = 0;// 帧率小于5的统计
    int times = 0;// 检测总数

    public interface FPSCallback {
        void onFPSFinish(boolean timeOut);
    }

    private FPSCallback callback;

    public FPSTestHelper(FPSCallback callback) {
        this.callback = callback;
    }

    public void startFPS() {
        count = 0;
        times = 0;
        // Restarting discards any earlier scheduler, so only one sampler runs.
        if (executor != null)
            executor.shutdownNow();
        executor = new ScheduledThreadPoolExecutor(1);
        executor.scheduleAtFixedRate(new Runnable() {
            @Override
            public void run() {
                System.out.println("time:");
                if (averageFPS <= DEFAULT_THRESHOLD) {
                    count++;
                }
                times++;
                // The first sample comes 5 s after start. Ten low samples, not necessarily
                // consecutive, end the run with timeout false; otherwise the 181st sample makes
                // times exceed 180 and ends it with timeout true.
                if (count >= DEFAULT_TIMES) {
                    stopFPS(false,false);
                } else if (times > DEFAULT_MAX_TIMES) {
                    stopFPS(false,true);
                }
            }
        }, 5, 1, TimeUnit.SECONDS);
    }

    public double averageFPS;

    public void updateFPS(double averageFPS) {
        this.averageFPS = averageFPS;
    }

    /**
     * Passing true as callbackIgnoreTimeOut stops sampling without notifying the callback.
     */
    public void stopFPS(boolean callbackIgnoreTimeOut, boolean timeout) {
        if (callback != null && !callbackIgnoreTimeOut) {
            callback.onFPSFinish(timeout);
        }
        if (executor != null) {
            executor.shutdownNow();
            executor = null;
        }
    }

    protected ScheduledThreadPoolExecutor executor;
}
