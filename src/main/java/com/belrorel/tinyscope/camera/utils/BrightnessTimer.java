/*
 * Shows a brightness view and hides it again once it has been left alone for five one-second ticks
 * posted on the given Handler. start() makes the view visible, resets the tick count and schedules
 * the first tick only if no chain is already pending; run() reschedules itself each second until
 * the count reaches five, then hides the view.
 */
package com.belrorel.tinyscope.camera.utils;

import android.os.Handler;
import android.view.View;

public class BrightnessTimer implements Runnable {

    /**
     * Ticks since the last start(); reaching 5 hides the view.
     */
    private int showTime = 0;
    private boolean isShowing = false;
    /**
     * Prevents a second tick chain from being posted when start() is called again while one is
     * pending.
     */
    private boolean isCountingDown = false;

    private Handler handler;
    private View brightnessView;

    public BrightnessTimer(Handler handler, View brightnessView) {
        this.handler = handler;
        this.brightnessView = brightnessView;
    }

    public void start() {
        if (brightnessView == null) return;

        // Resetting here restarts the window, so a call made after three ticks keeps the view up
        // for five more.
        showTime = 0;
        isShowing = true;
        brightnessView.setVisibility(View.VISIBLE);
        if (!isCountingDown) {
            isCountingDown = true;
            handler.postDelayed(this, 1000);
        }
    }

    public boolean isShowing() {
        return isShowing;
    }

    public boolean isCountingDown() {
        return isCountingDown;
    }

    @Override
    public void run() {
        if (brightnessView == null) return;

        if (isShowing) {
            showTime++;
            if (showTime >= 5) {
                isCountingDown = false;
                isShowing = false;
                brightnessView.setVisibility(View.GONE);
                handler.removeCallbacks(this);
            } else {
                handler.postDelayed(this, 1000);
            }
        } else {
            handler.removeCallbacks(this);
        }
    }
}
