package com.belrorel.tinyscope.utils.picture;

import android.content.Context;
import android.content.res.Resources;

/**
 * dp/px conversion and screen size. The methods without a context use the display the system
 * resources describe.
 */
public class DisplayUtils {

    public static int dp2Px(int dp) {
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }

    public static int px2dip(Context context, int px) {
        return Math.round(px / context.getResources().getDisplayMetrics().density);
    }

    public static int getScreenWidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight() {
        return Resources.getSystem().getDisplayMetrics().heightPixels;
    }
}
