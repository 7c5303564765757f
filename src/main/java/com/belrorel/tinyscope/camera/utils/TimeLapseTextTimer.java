/*
 * Shows a time-lapse factor such as "4x" in a TextView and hides it maxShowTime seconds after the
 * last start(), counting half-second ticks with a Runnable that re-posts itself on the given
 * Handler.
 */
package com.belrorel.tinyscope.camera.utils;

import android.os.Handler;
import android.view.View;
import android.widget.TextView;

/**
 * 显示时间间隔提示
 */
public class TimeLapseTextTimer implements Runnable{

    private Handler handler;
    private TextView text;
    private int showTime = 0;
    private boolean isShowing = false;
    private boolean isCountingDown = false;
    private int maxShowTime = 2;

    public TimeLapseTextTimer(Handler handler, TextView text) {
        this.handler = handler;
        this.text = text;
    }

    /**
     * 显示
     */
    public void start(int timeLapse) {
        if(text == null) return;
        showTime = 0;
        isShowing = true;
        this.text.setText(timeLapse + "x");
        this.text.setVisibility(View.VISIBLE);
        // Only one chain runs; a start() during display resets showTime and changes the text
        // without posting again.
        if(!isCountingDown) {
            isCountingDown = true;
            handler.postDelayed(this, 500);
        }
    }

    /**
     * 显示最大时间
     * @param maxShowTime /s
     */
    public void setMaxShowTime(int maxShowTime) {
        this.maxShowTime = maxShowTime;
    }

    public boolean isShowing() {
        return isShowing;
    }

    public boolean isCountingDown() {
        return isCountingDown;
    }

    @Override
    public void run() {
        if(text == null) return;
        if(isShowing) {
                showTime ++;
                // Ticks are 500 ms, so the limit is doubled; the default 2 hides the text on the
                // fourth tick, about two seconds after the last start().
                if(showTime >= maxShowTime*2) {
                    isCountingDown = false;
                    isShowing = false;
                    this.text.setVisibility(View.GONE);
                    handler.removeCallbacks(this);
                }else {
                    handler.postDelayed(this, 500);
                }
        }else {
            handler.removeCallbacks(this);
        }
    }
}
