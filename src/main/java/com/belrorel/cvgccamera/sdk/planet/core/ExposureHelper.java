/*
 * Runs an automatic exposure loop for a Wi-Fi camera: a brightness check reads a frame from the
 * controller, scores it with a native routine, and either ends the run or schedules one gain or
 * exposure step. Brightness checks run as Handler posts, while parameter steps run on a single
 * worker thread, and the result of each step's camera command posts the next check after 40 ms.
 * Both sides share exposurePercent and gainPercent, which start at 70 and 0, and the loop ends
 * through stopAutoExposure, which reports the final pair. startAutoExposure must run first, since
 * processAEFlag uses the executor it creates.
 */
package com.belrorel.cvgccamera.sdk.planet.core;

import android.graphics.Bitmap;
import android.os.Handler;
import android.util.Log;

import com.belrorel.cvgccamera.sdk.common.callback.ImgProvider;
import com.belrorel.cvgccamera.sdk.wifi.config.base.WifiConfig;
import com.belrorel.cvgccamera.sdk.wifi.core.WifiCameraCommand;
import com.belrorel.cvgccamera.sdk.wifi.core.WifiCameraController;
import com.belrorel.opencv.ExposureNativeLib;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class ExposureHelper {
    private static final String TAG = "ExposureHelper";

    private WifiCameraController controller;
    private ImgProvider imgProvider;
    /**
     * Held around each frame read and brightness score in BrightnessRunnable.
     */
    private final Object syncAF = new Object();
    /**
     * Built with no looper argument, so it posts to the looper of the thread that constructs this
     * helper, and every brightness check runs there.
     */
    private final Handler handler = new Handler();

    /**
     * Percent values last sent to the camera; reset by startAutoExposure and passed to onAEStop.
     */
    int exposurePercent;
    int gainPercent;

    public ExposureHelper(WifiCameraController controller) {
        this.controller = controller;
        this.imgProvider = controller;
    }

    /**
     * Non-null only between start and stop; BrightnessRunnable treats null as stopped and quits.
     */
    protected ThreadPoolExecutor executor;

    /**
     * Callbacks can fire on the handler thread or on the worker thread, because stopAutoExposure
     * is reached from both.
     */
    public interface AECallback {
        void onAEStart(boolean isStarted);

        void onAEStop(int exposurePercent, int gainPercent);

        void onAEError(String error);
    }

    public void bindAECallback(AECallback callback) {
        this.callback = callback;
    }

    private AECallback callback;

    public void startAutoExposure() {

        //判断图片来源
        if (this.imgProvider == null) {
            if (this.callback != null) {
                this.callback.onAEError("ImgProvider is null");
            }
            return;
        }

        // Every run restarts from exposure 70 and gain 0, whatever the previous run ended with.
        exposurePercent = 70;
        gainPercent = 0;
        if (this.callback != null) {
            this.callback.onAEStart(true);
        }

        // Zero core threads, a maximum of one and an unbounded queue mean tasks run one at a time
        // on at most one thread, which exits as soon as it is idle.
        if (this.executor == null || this.executor.isShutdown()) {
            //单线程保证线程执行顺序
            this.executor = new ThreadPoolExecutor(0, 1, 0, TimeUnit.MILLISECONDS,
                    new LinkedBlockingQueue<>(), runnable -> new Thread(runnable, "TeleAutoExposure"));
        }
        Log.e(TAG, "startAutoExposure: " + System.currentTimeMillis());
        // The first check is delayed 450 ms and marked as first, so a zero score there gets one
        // more look instead of ending the run.
        handler.postDelayed(new BrightnessRunnable(true), 450);
    }

    /**
     * onAEStop fires before the handler and executor are cleared, on every call, including calls
     * made from inside the loop.
     */
    public void stopAutoExposure() {
        Log.e(TAG, "stopAutoExposure exposure percent: " + exposurePercent + "gain:" + gainPercent);
        if (this.callback != null) {
            this.callback.onAEStop(exposurePercent, gainPercent);
        }

        // Dropping pending posts and nulling the executor together end the loop; a check that is
        // already running then sees a null executor and returns.
        handler.removeCallbacksAndMessages(null);
        if (this.executor != null) {
            this.executor.shutdownNow();
            this.executor = null;
        }
    }

    /**
     * Flags -2, -1 and 1 queue one adjustment step on the worker, and any other value, including
     * 0, ends the run; the executor must be non-null here.
     */
    private void processAEFlag(int flag) {
        Log.e(TAG, "processAEFlag: " + flag);
        switch (flag) {
            case -2: //亮度判断  过暗
                //加大 Gain参数
                executor.execute(new AutoExposureRunnable(-2));
                break;
            case -1: //亮度判断 稍暗
                //小幅加大 Gain参数
                executor.execute(new AutoExposureRunnable(-1));
                break;
            default: //正常
                stopAutoExposure();
                break;
            case 1: //过亮
                //Gain 为 0 时减小 Exposure，否则将 Gain 置 0
                executor.execute(new AutoExposureRunnable(1));
                break;
        }
    }

    /**
     * 判断当前AF是否正在进行
     *
     * @return 始终返回 true
     */
    public boolean isAFRunning() {
        return true;
    }

    /**
     * One adjustment step: it changes gain or exposure once, sends the value and lets the command
     * result schedule the next brightness check, while a step already at its limit ends the run
     * instead.
     */
    private class AutoExposureRunnable implements Runnable {

        private final int flag;

        public AutoExposureRunnable(int flag) {
            this.flag = flag;
        }

        @Override
        public void run() {
            Log.d(TAG, "start exposure percent: " + exposurePercent + ", gain percent: " + gainPercent);
            long t0 = System.currentTimeMillis();
            switch (flag) {
                case -2://亮度判断  过暗  加大 Gain 参数
                    // Gain rises by 5 up to 95 and by 1 after that: from 95 it goes to 100, and
                    // from 97 it goes to 98.
                    if (gainPercent <= 95) {
                        gainPercent += 5;
                        controller.setParamPercent("Gain", gainPercent, new WifiCameraCommand.OnConfigCommandListener() {
                            @Override
                            public void onResult(boolean isSuccess, WifiConfig config) {
                                // Posted whether or not the command succeeded, so a failed write
                                // still leads to a recheck.
                                handler.postDelayed(new BrightnessRunnable(false), 40);
                                Log.d(TAG, "Update param cost " + (System.currentTimeMillis() - t0) + " ms");
                            }
                        });
                    } else if (gainPercent < 100) {
                        gainPercent++;
                        controller.setParamPercent("Gain", gainPercent, new WifiCameraCommand.OnConfigCommandListener() {
                            @Override
                            public void onResult(boolean isSuccess, WifiConfig config) {
                                handler.postDelayed(new BrightnessRunnable(false), 40);
                                Log.d(TAG, "Update param cost " + (System.currentTimeMillis() - t0) + " ms");
                            }
                        });
                    } else {
                        Log.e(TAG, "curent gain percent is 100, could not update gain");
                        processAEFlag(0);
                    }
                    break;
                case -1://亮度判断 稍暗  小幅加大 Gain 参数
                    if (gainPercent < 100) {
                        gainPercent++;
                        controller.setParamPercent("Gain", gainPercent, new WifiCameraCommand.OnConfigCommandListener() {
                            @Override
                            public void onResult(boolean isSuccess, WifiConfig config) {
                                handler.postDelayed(new BrightnessRunnable(false), 40);
                                Log.d(TAG, "Update param cost " + (System.currentTimeMillis() - t0) + " ms");
                            }
                        });
                    } else {
                        Log.e(TAG, "curent gain percent is 100, could not update gain");
                        processAEFlag(0);
                    }
                    break;
                case 1://过亮   Gain 为 0 时减小 Exposure，否则将 Gain 置 0
                    // Exposure is lowered only while gain is 0, and a too-bright step with gain
                    // above 0 drops gain straight to 0. Example: exposure 70 with gain 30 gives
                    // gain 0, and later steps give exposure 65, then 60. The >= 5 check keeps
                    // exposure from going below 0, so exposure 3 with gain 0 ends the run.
                    if (exposurePercent >= 5 && gainPercent == 0) {
                        exposurePercent -= 5;
                        controller.setParamPercentIndex("Exposure", exposurePercent, new WifiCameraCommand.OnConfigCommandListener() {
                            @Override
                            public void onResult(boolean isSuccess, WifiConfig config) {
                                handler.postDelayed(new BrightnessRunnable(false), 40);
                                Log.d(TAG, "Update param cost " + (System.currentTimeMillis() - t0) + " ms");
                            }
                        });
                    } else if (gainPercent > 0) {
                        gainPercent = 0;
                        controller.setParamPercent("Gain", gainPercent, new WifiCameraCommand.OnConfigCommandListener() {
                            @Override
                            public void onResult(boolean isSuccess, WifiConfig config) {
                                handler.postDelayed(new BrightnessRunnable(false), 40);
                                Log.d(TAG, "Update param cost " + (System.currentTimeMillis() - t0) + " ms");
                            }
                        });
                    } else {
                        Log.e(TAG, "curent exposure percent is 0, curent gain percent is 0, could not update");
                        processAEFlag(0);
                    }
                    break;
            }
        }
    }

    /**
     * One brightness check: it reads a frame, scores it natively and hands the score to
     * processAEFlag, except that a first score of 0 is checked again after 150 ms.
     */
    private class BrightnessRunnable implements Runnable {

        boolean isFirstTime;

        public BrightnessRunnable(boolean isFirstTime) {
            this.isFirstTime = isFirstTime;
        }

        @Override
        public void run() {
            // A check posted before stopAutoExposure can still run, and the null executor stops it
            // here.
            if (executor == null) {
                return;
            }
            Log.e(TAG, "run: " + System.currentTimeMillis());
            long t0 = System.currentTimeMillis();
            synchronized (syncAF) {
                Bitmap bitmap = imgProvider.provideBitmap();
                // With no frame, the run stops here with no retry.
                if (bitmap == null) {
                    stopAutoExposure();
                    return;
                }
                int r = ExposureNativeLib.brightness(bitmap);
                // The retry is posted with isFirstTime false, so a second score of 0 ends the run
                // through processAEFlag.
                if (isFirstTime && r == 0) {
                    Log.e(TAG, "初次计算亮度指数，当前检测结果不需要调整参数");
                    handler.postDelayed(new BrightnessRunnable(false), 150);
                } else {
                    if (isFirstTime) {
                        Log.e(TAG, "初次计算亮度指数，当前检测结果需要调整参数");
                    }
                    processAEFlag(r);
                }
            }
            Log.d(TAG, "jni processAE cost " + (System.currentTimeMillis() - t0) + " ms");
        }
    }

}
