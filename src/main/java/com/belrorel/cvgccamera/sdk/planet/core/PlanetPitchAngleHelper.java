/*
 * Moves the pitch axis by a given angle by turning it into a timed pitch command run on a single
 * background thread. startPitchAngle creates the executor when needed and queues one task. When
 * the command reports done, stopPitchAngle notifies the controller's onPitchAngleStop and shuts
 * the executor down, so the next call builds a new one.
 */
package com.belrorel.cvgccamera.sdk.planet.core;

import android.util.Log;

import com.belrorel.cvgccamera.sdk.planet.net.bean.NControlBean;
import com.belrorel.cvgccamera.sdk.planet.net.bean.NControlResult;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class PlanetPitchAngleHelper {
    private static final String TAG = "PlanetPitchAngleHelper";
    private final PlanetController planetController;
    private PitchAngleCallback callback;
    protected ThreadPoolExecutor executor;

    public PlanetPitchAngleHelper(PlanetController planetController) {
        this.planetController = planetController;
        this.callback = planetController;
    }

    public void startPitchAngle(boolean isClockwise, double angle) {

        if (this.executor == null || executor.isShutdown()) {
            // At most one thread and an unbounded queue: angle requests run one after another in
            // arrival order, and keep-alive 0 lets the thread end when idle.
            executor = new ThreadPoolExecutor(0, 1, 0, TimeUnit.MILLISECONDS,
                    new LinkedBlockingQueue<>(), r -> new Thread(r, "PitchAngle"));
        }

        processAngle(isClockwise, angle);
    }

    public void stopPitchAngle() {
        if (callback != null) {
            callback.onPitchAngleStop();
        }
        if (executor != null) {
            executor.shutdownNow();
            executor = null;
        }
    }

    private void processAngle(boolean isClockwise, double angle) {
        if (this.executor != null) {
            this.executor.execute(new AngleRunnable(isClockwise, angle));
        }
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
            // The angle becomes a duration by dividing by 0.92 and truncating; for example, angle
            // 9.2 gives 10000 and angle 1 gives 1086.
            int time = (int) (angle * 1000 / 0.92);
            Log.e(TAG, "onPitchAngle time: " + time);
            NControlBean nControlBean;
            // Direction is carried in the second bean field: 1 for clockwise, 2 otherwise.
            if (isClockwise) {
                nControlBean = new NControlBean(1, 1, time, 1, 500, 4, 0, 0);
            } else {
                nControlBean = new NControlBean(1, 2, time, 1, 500, 4, 0, 0);
            }
            planetController.startPitch(nControlBean, new PlanetCommand.OnControlListener() {
                @Override
                public void onStart() {

                }

                @Override
                public void onSuccess(NControlResult nControlResult) {

                }

                @Override
                public void onDone() {
                    // Completion ends the helper: notify the callback, then shut down the
                    // executor, which also discards any angle requests still queued.
                    stopPitchAngle();
                }

                @Override
                public void onFail() {
                }
            });
        }
    }

    public interface PitchAngleCallback {

        void onPitchAngleStop();
    }
}
