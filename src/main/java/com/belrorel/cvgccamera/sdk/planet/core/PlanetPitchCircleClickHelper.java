/*
 * Sweeps the pitch axis back and forth in short steps until stopped, turning back at its limits.
 * Each step runs on a single background thread: it sends a short pitch command, waits 100 ms and
 * stops pitch through the controller. A successful command queues the next step in a direction
 * chosen from the reported limit flags. Failures queue a clockwise step, up to ten in total per
 * start. stopPitchCircleClick stops pitch and shuts the executor down, after which queued steps
 * are dropped.
 */
package com.belrorel.cvgccamera.sdk.planet.core;

import android.util.Log;

import com.belrorel.cvgccamera.sdk.planet.net.bean.NControlBean;
import com.belrorel.cvgccamera.sdk.planet.net.bean.NControlResult;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class PlanetPitchCircleClickHelper {

    private static final String TAG = "PlanetPitchCircleClickHelper";
    private final PlanetController planetController;
    protected ThreadPoolExecutor executor;

    /**
     * Failures since the last startPitchCircleClick; a success does not reset it.
     */
    private int retryTimes = 0;

    public PlanetPitchCircleClickHelper(PlanetController planetController) {
        this.planetController = planetController;
    }

    public void startPitchCircleClick() {
        retryTimes = 0;
        if (this.executor == null || executor.isShutdown()) {
            executor = new ThreadPoolExecutor(0, 1, 0, TimeUnit.MILLISECONDS,
                    new LinkedBlockingQueue<>(), r -> new Thread(r, "PitchCircleClick"));
        }
        processCircleClick(true);
    }

    public void stopPitchCircleClick() {
        planetController.stopPitch();

        if (executor != null) {
            executor.shutdownNow();
            executor = null;
        }
    }

    private void processCircleClick(boolean isClockWise) {
        // Read once into a local so a concurrent stop that nulls the field cannot cause a
        // NullPointerException between the check and execute.
        ThreadPoolExecutor current = executor;
        if (current == null || current.isShutdown()) {
            return;
        }
        try {
            current.execute(new CircleClickRunnable(isClockWise));
        } catch (RejectedExecutionException e) {
            Log.d(TAG, "step not queued, stepping stopped");
        }
    }


    private class CircleClickRunnable implements Runnable {

        private final boolean isClockWise;

        public CircleClickRunnable(boolean isClockWise) {
            this.isClockWise = isClockWise;
        }

        @Override
        public void run() {
            Log.d(TAG, "start ");
            NControlBean nControlBean;
            long startTime = System.currentTimeMillis();
            if (isClockWise) {
                nControlBean = new NControlBean(1, 1, 5, 0, 400, 2, 0, 0);
            } else {
                nControlBean = new NControlBean(1, 2, 5, 0, 400, 2, 0, 0);
            }
            planetController.startPitch(nControlBean, new PlanetCommand.OnControlListener() {
                @Override
                public void onStart() {

                }

                @Override
                public void onSuccess(NControlResult nControlResult) {
                    try {
                        Thread.sleep(100);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    // Reverse direction when a limit is reached
                    if (nControlResult.getPosLimit() == 1) {
                        processCircleClick(false);
                    } else if (nControlResult.getNegLimit() == 1) {
                        processCircleClick(true);
                    } else {
                        processCircleClick(isClockWise);
                    }
                }

                @Override
                public void onDone() {
                    long costTime = System.currentTimeMillis() - startTime;
                    Log.d(TAG, "Pitch cost " + costTime + " ms");
                }

                @Override
                public void onFail() {
                    Log.d(TAG, "onFail: ");
                    // Failures 1 through 10 each queue a clockwise step; the eleventh ends the
                    // sweep.
                    retryTimes++;
                    if (retryTimes <= 10) {
                        processCircleClick(true);
                    }
                }
            });
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            // Every step ends with stopPitch, which also sets the controller's pitch stop flag and
            // updates the whole-scene Y location on success.
            planetController.stopPitch();
        }
    }
}
