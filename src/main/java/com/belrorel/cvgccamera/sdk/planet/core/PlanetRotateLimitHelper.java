/*
 * Swings the pan back and forth. Each LimitRunnable sends a fixed-speed move, and on success a
 * move the other way is queued after a one-second pause. Moves wait on a pool that runs one task
 * at a time. Failures restart the swing clockwise until more than ten have built up.
 * stopRotateLimit stops the controller and drops the pool, after which callbacks can no longer
 * queue work.
 */
package com.belrorel.cvgccamera.sdk.planet.core;

import android.util.Log;

import com.belrorel.cvgccamera.sdk.planet.net.bean.NControlBean;
import com.belrorel.cvgccamera.sdk.planet.net.bean.NControlResult;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * <pre>
 *     desc   : 云台旋转限位帮助类，在运动后的当前位置作为限位点，来回水平转动
 * </pre>
 */
public class PlanetRotateLimitHelper {

    private static final String TAG = "PlanetRotateLimitHelper";

    //组件内部线程池，负责任务调度
    protected ThreadPoolExecutor executor;
    //调用云台控制指令
    private final PlanetController planetController;
    //向左或右转动失败的次数
    private int retryTimes = 0;

    public PlanetRotateLimitHelper(PlanetController planetController) {
        this.planetController = planetController;
    }

    public void startRotateLimit() {
        // The failure count is reset only here, so it counts every failure in the session, not
        // just consecutive ones.
        retryTimes = 0;
        if (executor == null || executor.isShutdown()) {
            // Zero core threads, a maximum of one and an unbounded queue mean that a single worker
            // named RotateLimit starts when work arrives, and queued runnables run one after
            // another.
            executor = new ThreadPoolExecutor(0, 1, 0, TimeUnit.MILLISECONDS,
                    new LinkedBlockingQueue<>(), runnable -> new Thread(runnable, "RotateLimit"));
        }
        processLimit(true);
    }

    public void stopRotateLimit() {
        planetController.stopRotate();
        if (executor != null) {
            executor.shutdownNow();
            executor = null;
        }
    }

    //开启任务
    private void processLimit(boolean isClockWise) {
        // After stopRotateLimit this field is null, so late success or failure callbacks queue
        // nothing.
        if (executor != null) {
            executor.execute(new LimitRunnable(isClockWise));
        }
    }

    //旋转限位任务
    private class LimitRunnable implements Runnable {
        //表示向左还是向右转
        private final boolean isClockWise;

        public LimitRunnable(boolean isClockWise) {
            this.isClockWise = isClockWise;
        }

        @Override
        public void run() {
            Log.d(TAG, "start ");
            long startTime = System.currentTimeMillis();
            // The direction flag becomes 1 for clockwise and 2 otherwise; every other argument is
            // the same on each swing.
            NControlBean bean = new NControlBean(0,
                    isClockWise ? 1 : 2, 5, 0, 400, 2, 0, 0);

            planetController.startRotate(bean, new PlanetCommand.OnControlListener() {

                @Override
                public void onStart() {

                }

                @Override
                public void onSuccess(NControlResult result) {
                    try {
                        // The one-second pause blocks whichever thread delivers the callback, and
                        // only then is the reverse move queued.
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
                    // Failures one to ten each queue a clockwise retry; on the eleventh the swing
                    // ends without sending a stop command.
                    if (retryTimes <= 10) {
                        processLimit(true);
                    }
                }

                @Override
                public void onDone() {
                    long endTime = System.currentTimeMillis();
                    Log.d(TAG, "Rotate cost " + (endTime - startTime) + " ms");
                }
            });
        }
    }

}
