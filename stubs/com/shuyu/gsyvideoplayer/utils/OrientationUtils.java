/* Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer), which no registry here serves. */
package com.shuyu.gsyvideoplayer.utils;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.view.View;

/** Turns a video screen between portrait and landscape on request (no sensor following). */
public class OrientationUtils {
    private final Activity activity;
    private int screenType = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;

    public OrientationUtils(Activity activity, View videoPlayer) {
        this.activity = activity;
    }

    /** Portrait becomes landscape and landscape portrait. */
    public void resolveByClick() {
        screenType = screenType == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                ? ActivityInfo.SCREEN_ORIENTATION_PORTRAIT : ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
        activity.setRequestedOrientation(screenType);
    }

    public int getScreenType() {
        return screenType;
    }

    /** No orientation sensor listener is registered, so there is nothing to release. */
    public void releaseListener() {
    }
}
