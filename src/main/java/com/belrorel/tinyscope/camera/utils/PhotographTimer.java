/*
 * Counts down whole seconds on a given Handler, reporting each remaining second to a listener and
 * then signalling completion, by re-posting itself every second.
 */
package com.belrorel.tinyscope.camera.utils;

import android.os.Handler;

/**
 * 拍摄倒计时
 */
public class PhotographTimer implements Runnable{

    private Handler backgroundHandler;
    private OnCountingDownListener listener;
    private boolean isCountingDown = false;
    private int remainingTime; //单位：s

    /**
     * 开始倒计时
     * @param backgroundHandler
     * @param remainingTime
     */
    public void startTimer(Handler backgroundHandler, int remainingTime, OnCountingDownListener listener) {
        this.backgroundHandler = backgroundHandler;
        this.remainingTime = remainingTime;
        this.listener = listener;
        // A zero or negative time stores the arguments but posts nothing, so neither callback
        // fires and isCountingDown keeps its old value.
        if(remainingTime <= 0) return;
        isCountingDown = true;
        backgroundHandler.post(this);
    }

    public boolean isCountingDown() {
        return isCountingDown;
    }

    @Override
    public void run() {
        // The first run is posted at once, so a start of 3 reports 3, 2 and 1 one second apart and
        // completes one second after reporting 1.
        if(remainingTime == 0) {
            isCountingDown = false;
            if(listener != null) {
                listener.onTimingPhotographComplete();
            }
            backgroundHandler.removeCallbacks(this);
        }else {
            if(listener != null) {
                listener.onPhotographCountingDown(remainingTime);
            }
            remainingTime --;
            backgroundHandler.postDelayed(this, 1000);
        }
    }

    public interface OnCountingDownListener {
        /**
         * 有延时拍摄，倒计时中
         * @param remainingTime 剩余时间，单位：s
         */
        void onPhotographCountingDown(int remainingTime);

        /**
         * 有延时拍摄，倒计时结束
         */
        void onTimingPhotographComplete();
    }
}
