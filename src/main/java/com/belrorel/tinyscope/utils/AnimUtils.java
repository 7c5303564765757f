package com.belrorel.tinyscope.utils;

import android.content.Context;
import android.view.View;

/**
 * Small view animations of the tabs, headers and album arrows.
 */
public class AnimUtils {

    public static void addFadeInAnim(Context context, View view, long duration) {
        view.animate().cancel();
        view.setVisibility(View.VISIBLE);
        view.animate().alpha(1f).setDuration(duration).start();
    }

    /**
     * Fades out, then hides the view so it no longer takes touches.
     */
    public static void addFadeOutAnim(Context context, View view, long duration) {
        view.animate().cancel();
        view.animate().alpha(0f).setDuration(duration)
                .withEndAction(() -> view.setVisibility(View.INVISIBLE)).start();
    }

    /**
     * Arrow turns from 0 to 180 degrees (list opened).
     */
    public static void addRotate180Anim_1(Context context, View view, long duration) {
        view.animate().rotation(180f).setDuration(duration).start();
    }

    /**
     * Arrow turns back to 0 degrees (list closed).
     */
    public static void addRotate180Anim_2(Context context, View view, long duration) {
        view.animate().rotation(0f).setDuration(duration).start();
    }

    /**
     * Bottom tab icon shrinks a little and springs back.
     */
    public static void addMainPageItemAnim(View view) {
        view.animate().scaleX(0.8f).scaleY(0.8f).setDuration(100)
                .withEndAction(() -> view.animate().scaleX(1f).scaleY(1f).setDuration(100).start()).start();
    }
}
