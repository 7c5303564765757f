/*
 * Shows a view and hides it again after DEFAULT_ROCKER_VIEW_MAX_SHOW_TIME one-second ticks with no
 * new start(), unless long showing is set, which keeps it visible. A single Runnable re-posts
 * itself on the given Handler, and isCountingDown stops start() from queuing a second chain.
 */
package com.belrorel.tinyscope.camera.utils;

import android.os.Handler;
import android.util.Log;
import android.view.View;

/**
 * 显示callMe摇杆计时器
 */
public class RockerTimer implements Runnable{

    private static final String TAG = "RockerTimer";
    public static final int DEFAULT_ROCKER_VIEW_MAX_SHOW_TIME = 5;

    private Handler handler;
    private View rockerView;
    private int showTime = 0;
    private boolean isShowing = false;
    private boolean isCountingDown = false;
    private boolean isLongShowing = false;

    public RockerTimer(Handler handler, View rockerView) {
        this.handler = handler;
        this.rockerView = rockerView;
    }

    /**
     * 显示
     */
    public void start() {
        if(rockerView == null) return;
        // Resetting the count gives the full five ticks again; a chain already running keeps its
        // current timing and is not posted a second time.
        showTime = 0;
        isShowing = true;
        rockerView.setVisibility(View.VISIBLE);
        if(!isCountingDown) {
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

    public void setIsLongShowing(boolean isLongShowing) {
        Log.e(TAG, "setIsLongShowing: " + isLongShowing);
        this.isLongShowing = isLongShowing;
    }

    @Override
    public void run() {
        if(rockerView == null) return;
        if(isShowing) {
            // While long showing, the tick count is left alone, so the five-tick limit resumes
            // from where it stopped once the flag is cleared.
            if(!isLongShowing) {
                Log.e(TAG, "run: is not long showing");
                showTime ++;
                if(showTime >= DEFAULT_ROCKER_VIEW_MAX_SHOW_TIME) {
                    isCountingDown = false;
                    isShowing = false;
                    rockerView.setVisibility(View.GONE);
                    handler.removeCallbacks(this);
                }else {
                    handler.postDelayed(this, 1000);
                }
            }else {
                handler.postDelayed(this, 1000);
                Log.e(TAG, "run: is long showing");
            }
        }else {
            handler.removeCallbacks(this);
        }
    }
}
