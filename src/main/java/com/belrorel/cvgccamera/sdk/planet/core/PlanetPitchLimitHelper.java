/*
 * Drives a repeating pitch sweep. Each run sends one pitch command whose direction alternates,
 * because a successful reply waits one second and then queues the next run with the opposite
 * direction. Runs go through a single-worker executor. startPitchLimit creates it lazily, and
 * stopPitchLimit shuts it down and clears it. Once the field is null, processLimit queues nothing
 * and the loop ends. Failed replies restart the sweep clockwise, at most ten times per start.
 */
package com.belrorel.cvgccamera.sdk.planet.core;

import android.util.Log;

import com.belrorel.cvgccamera.sdk.planet.net.bean.NControlBean;
import com.belrorel.cvgccamera.sdk.planet.net.bean.NControlResult;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class PlanetPitchLimitHelper {
    private static final String TAG = "PlanetPitchLimitHelper";
    private final PlanetController planetController;
    protected ThreadPoolExecutor executor;
    /**
     * Counts failures since the last startPitchLimit. Successes do not reset it, so the ten-retry
     * budget covers the whole session.
     */
    private int retryTimes = 0;

    public PlanetPitchLimitHelper(PlanetController planetController) {
        this.planetController = planetController;
    }

    public synchronized void startPitchLimit() {
        retryTimes = 0;
        if (null == executor || executor.isShutdown()) {
            // Core size 0, maximum 1 and an unbounded queue give at most one worker, so runs
            // execute one after another. With zero keep-alive, the idle thread exits between runs.
            executor = new ThreadPoolExecutor(0,
                    1,
                    0L,
                    TimeUnit.MILLISECONDS,
                    new LinkedBlockingQueue<>(),
                    r -> new Thread(r, "PitchLimit"));
        }
        processLimit(true);
    }

    public void stopPitchLimit() {
        planetController.stopPitch();
        synchronized (this) {
            if (null != executor) {
                // shutdownNow interrupts a running worker. Nulling the field turns any later
                // processLimit call from a pending callback into a no-op.
                executor.shutdownNow();
                executor = null;
            }
        }
    }

    private synchronized void processLimit(boolean isClockwire) {
        if (null != executor) {
            executor.execute(new LimitRunnable(isClockwire));
        }
    }

    private class LimitRunnable implements Runnable {
        private final boolean isClockWise;

        public LimitRunnable(boolean isClockWise) {
            this.isClockWise = isClockWise;
        }

        @Override
        public void run() {
            Log.d(TAG, "start ");
            long startTime = System.currentTimeMillis();
            NControlBean nControlBean = new NControlBean(
                    1,
                    isClockWise ? 1 : 2,
                    5,
                    0,
                    400,
                    2,
                    0,
                    0);
            planetController.startPitch(nControlBean, new PlanetCommand.OnControlListener() {
                @Override
                public void onStart() {
                }

                @Override
                public void onSuccess(NControlResult nControlResult) {
                    try {
                        // The pause blocks the thread delivering the callback, before the reversed
                        // run is queued. An interrupt is only logged, and the next run is still
                        // queued if the executor is still set.
                        Thread.sleep(1000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    processLimit(!isClockWise);
                }

                @Override
                public void onFail() {
                    Log.d(TAG, "onFail: ");
                    retryTimes++;
                    // retryTimes values 1 through 10 retry, so at most ten retries follow the
                    // first failure. The retry always starts clockwise, whatever the failed
                    // direction was.
                    if (retryTimes <= 10) {
                        processLimit(true);
                    }
                }

                @Override
                public void onDone() {
                    Log.d(TAG, "Pitch cost " + (System.currentTimeMillis() - startTime) + " ms");
                }
            });

        }
    }
}
