/*
 * Repeats a timed pan on a one-thread scheduler, so moves of exerciseTime ms alternate with
 * intervalTime ms of rest. On each tick a control bean for the chosen direction is built and
 * handed to the controller. The controller is told, through RotateIntervalCallback, when each move
 * starts and finishes. stopRotate shuts the scheduler down, and the next startRotate builds a new
 * one.
 */
package com.belrorel.cvgccamera.sdk.planet.core;

import com.belrorel.cvgccamera.sdk.planet.net.bean.NControlBean;
import com.belrorel.cvgccamera.sdk.planet.net.bean.NControlResult;

import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * <pre>
 *     desc   : 云台旋转间隔执行帮助类，按照一定的速率，进行旋转，旋转和静止交替进行
 * </pre>
 */
public class PlanetRotateInvervalHelper {

    private static final String TAG = "PlanetRotateInvervalHel";

    protected ScheduledThreadPoolExecutor executor;

    private final PlanetController controller;

    private RotateIntervalCallback callback;

    public PlanetRotateInvervalHelper(PlanetController controller) {
        this.controller = controller;
        // The controller is also the callback target, so PlanetController has to implement
        // RotateIntervalCallback.
        this.callback = controller;
    }

    /**
     * 开启云台循环转圈
     */
    public void startRotate(final boolean isClockwise, final int subdivision, final int speed,
                            final int exerciseTime, final int intervalTime, long initialDelay) {
        // A shut-down executor rejects new tasks, so a fresh one is made on first use and after
        // stopRotate.
        if (executor == null || executor.isShutdown())
            executor = new ScheduledThreadPoolExecutor(1);
        // The period is exerciseTime + intervalTime ms; for example, 2000 + 3000 sends a command
        // every 5000 ms. The sum must be positive or scheduleAtFixedRate throws
        // IllegalArgumentException, and an exception thrown from run cancels all later ticks.
        executor.scheduleAtFixedRate(new Runnable() {

            @Override
            public void run() {
                // The two beans differ only in the second argument: 1 when clockwise, 2 otherwise.
                NControlBean controlBean = isClockwise ?
                        new NControlBean(0, 1, exerciseTime, 1, speed,
                                subdivision, 0, 0) :

                        new NControlBean(0, 2, exerciseTime, 1, speed,
                                subdivision, 0, 0);
                controller.startRotate(controlBean, new PlanetCommand.OnControlListener() {

                    @Override
                    public void onStart() {
                        if (callback != null) {
                            callback.onRotateIntervalStart();
                        }
                    }

                    @Override
                    public void onSuccess(NControlResult result) {

                    }

                    @Override
                    public void onFail() {

                    }

                    @Override
                    public void onDone() {
                        if (callback != null) {
                            callback.onRotateIntervalFinish(intervalTime);
                        }
                    }
                });
            }
        }, initialDelay, exerciseTime + intervalTime, TimeUnit.MILLISECONDS);

    }

    /**
     * 关闭云台循环转圈
     */
    public void stopRotate() {
        if (executor != null) {
            // shutdownNow cancels the periodic task, but no stop command goes to the controller
            // here, so a move already sent is not halted by this call.
            executor.shutdownNow();
            executor = null;
        }
    }

    public interface RotateIntervalCallback {
        void onRotateIntervalStart();

        void onRotateIntervalFinish(int delay);
    }

}
