/*
 * Turns a requested angle into one timed rotate command, run on a lazily created single-worker
 * executor, then tears itself down when that command finishes. The duration is the angle times
 * 1000 / 0.92. The command's onDone calls stopPitchAngle, which notifies the callback (the
 * controller itself) and shuts down and clears the executor. Each startRotateAngle therefore
 * yields one rotation.
 */
package com.belrorel.cvgccamera.sdk.planet.core;

import android.util.Log;

import com.belrorel.cvgccamera.sdk.planet.net.bean.NControlBean;
import com.belrorel.cvgccamera.sdk.planet.net.bean.NControlResult;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class PlanetRotateAngleHelper {
    private static final String TAG = "PlanetPitchAngleHelper";
    private final PlanetController planetController;
    protected ThreadPoolExecutor executor;
    private int retryTimes = 0;
    /**
     * Set to the controller in the constructor, so PlanetController must implement
     * RotateAngleCallback.
     */
    private RotateAngleCallback callback;

    public PlanetRotateAngleHelper(PlanetController planetController) {
        this.planetController = planetController;
        this.callback = planetController;
    }

    public synchronized void startRotateAngle(boolean isClockWise, double angle) {
        retryTimes = 0;
        // A new executor is built only when none exists or the old one was shut down. Core 0,
        // maximum 1 and an unbounded queue run queued angles one at a time.
        if (null == executor || executor.isShutdown()) {
            executor = new ThreadPoolExecutor(0,
                    1,
                    0L,
                    TimeUnit.MILLISECONDS,
                    new LinkedBlockingQueue<>(),
                    r -> new Thread(r, "RotateAngle"));
        }
        processAngle(isClockWise, angle);
    }

    /**
     * Notifies the callback before shutting down. It runs both when called directly and from the
     * command's onDone.
     */
    public void stopPitchAngle() {
        if (callback != null) {
            callback.onRotateAngleStop();
        }
        synchronized (this) {
            if (null != executor) {
                executor.shutdownNow();
                executor = null;
            }
        }
    }

    private void processAngle(boolean isClockwise, double angle) {
        if (null != executor) {
            executor.execute(new AngleRunnable(isClockwise, angle));
        }
    }

    public interface RotateAngleCallback {
        void onRotateAngleStop();
    }

    private class AngleRunnable implements Runnable {
        private boolean isClockwise;
        private double angle;

        public AngleRunnable(boolean isClockwise, double angle) {
            this.isClockwise = isClockwise;
            this.angle = angle;
        }

        @Override
        public void run() {
            Log.e(TAG, "onPitchAngle: " + angle);
            // The cast truncates: angle 46 gives 46 * 1000 / 0.92 = 50000. A negative angle gives
            // a negative time, since direction comes only from isClockwise.
            int time = (int) (angle * 1000 / 0.92);
            Log.e(TAG, "onPitchAngle time: " + time);
            NControlBean nControlBean = new NControlBean(
                    0,
                    isClockwise ? 1 : 2,
                    time,
                    1,
                    1000,
                    4,
                    0,
                    0);
            planetController.startRotate(nControlBean, new PlanetCommand.OnControlListener() {
                @Override
                public void onStart() {

                }

                @Override
                public void onSuccess(NControlResult nControlResult) {

                }

                @Override
                public void onFail() {

                }

                @Override
                public void onDone() {
                    stopPitchAngle();
                }
            });
        }
    }
}
