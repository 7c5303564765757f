/*
 * Repeats a pitch move at a fixed rate: every runTime + stopTime milliseconds, after an initial
 * delay, it sends a pitch command lasting runTime. It relays the command's start and done events
 * to the controller's interval callbacks. stopPitch shuts the executor down, ending the schedule
 * and interrupting a running task.
 */
package com.belrorel.cvgccamera.sdk.planet.core;

import com.belrorel.cvgccamera.sdk.planet.net.bean.NControlBean;
import com.belrorel.cvgccamera.sdk.planet.net.bean.NControlResult;

import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class PlanetPitchInvervalHelper {
    protected ScheduledThreadPoolExecutor executor;
    private final PlanetController controller;
    private PitchIntervalCallback callback;

    public PlanetPitchInvervalHelper(PlanetController controller) {
        this.controller = controller;
        this.callback = controller;
    }

    public void startPitch(boolean isClockwise, int subdivision, int speed, int runTime, int stopTime, long delay) {

        // Each startPitch adds its own periodic task to the existing executor; only stopPitch
        // removes them.
        if (this.executor == null || executor.isShutdown()) {
            this.executor = new ScheduledThreadPoolExecutor(1);
        }

        // Example: runTime 2000, stopTime 1000 and delay 500 send commands at 500, 3500, 6500 ms
        // and so on. A period of zero or less makes scheduleAtFixedRate throw
        // IllegalArgumentException.
        executor.scheduleAtFixedRate(new Runnable() {
            @Override
            public void run() {
                NControlBean nControlBean;
                if (isClockwise) {
                    nControlBean = new NControlBean(1, 1, runTime, 1, speed, subdivision, 0, 0);
                } else {
                    nControlBean = new NControlBean(1, 2, runTime, 1, speed, subdivision, 0, 0);
                }
                controller.startPitch(nControlBean, new PlanetCommand.OnControlListener() {
                    @Override
                    public void onStart() {
                        // onStart clears the controller's pitch finish flag, and onDone sets it or
                        // reports with stopTime, so the controller can join this cycle with the
                        // rotate one.
                        if (callback != null) {
                            callback.onPitchIntervalStart();
                        }
                    }

                    @Override
                    public void onSuccess(NControlResult nControlResult) {

                    }

                    @Override
                    public void onDone() {
                        if (callback != null) {
                            callback.onPitchIntervalFinish(stopTime);
                        }
                    }

                    @Override
                    public void onFail() {
                    }
                });
            }
        }, delay, runTime + stopTime, TimeUnit.MILLISECONDS);
    }

    public void stopPitch() {
        if (executor != null) {
            executor.shutdownNow();
            executor = null;
        }
    }

    public interface PitchIntervalCallback {

        void onPitchIntervalStart();

        void onPitchIntervalFinish(int stopTime);
    }
}
