/*
 * Shows a zoom view and hides it after five one-second handler ticks with no new start call. start
 * resets the count but posts the runnable only when no tick chain is running, so repeated starts
 * extend the display instead of adding chains.
 */
package com.belrorel.tinyscope.camera.utils;

import android.os.Handler;
import android.view.View;

public class ZoomTimer implements Runnable {

    private int showTime;
    private boolean isShowing;
    private boolean isCountingDown;

    private Handler handler;
    private View zoomView;

    public ZoomTimer(Handler handler, View zoomView) {
        showTime = 0;
        isShowing = false;
        isCountingDown = false;

        this.handler = handler;
        this.zoomView = zoomView;
    }

    public void start() {
        if (zoomView == null) return;

        showTime = 0;
        isShowing = true;
        zoomView.setVisibility(View.VISIBLE);

        // Example: start at 0 s and again at 2.5 s; the reset count reaches 5 at the 7 s tick, so
        // the view hides 4.5 s after the last start.
        if (!isCountingDown) {
            isCountingDown = true;
            /* 每1s计时一次 */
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
        if (zoomView == null) return;

        if (isShowing) {
            showTime++;
            /* 持续5s显示 */
            if (showTime >= 5) {
                isShowing = false;
                // Clearing both flags lets the next start post a new tick chain.
                isCountingDown = false;
                zoomView.setVisibility(View.GONE);
                handler.removeCallbacks(this);
            } else {
                /* 每1s计时一次 */
                handler.postDelayed(this, 1000);
            }
        } else {
            handler.removeCallbacks(this);
        }
    }
}
