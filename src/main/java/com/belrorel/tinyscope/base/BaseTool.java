package com.belrorel.tinyscope.base;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.content.res.TypedArray;

import com.belrorel.tinyscope.utils.LanguageUtils;

import java.lang.reflect.Field;
import java.util.Locale;

/**
 * Work every base screen does before it is created: the chosen language, and the Android 8.0
 * orientation fault of translucent windows.
 */
public class BaseTool {

    /**
     * 语言转换：返回带有用户所选语言的 Context；未选择时原样返回（跟随系统）
     */
    public static Context languageWork(Context context) {
        Locale locale = LanguageUtils.getChosenLocale(context);
        if (locale == null) {
            return context;
        }
        Configuration configuration = new Configuration(context.getResources().getConfiguration());
        configuration.setLocale(locale);
        return context.createConfigurationContext(configuration);
    }

    /**
     * True when the activity's theme makes its window translucent, floating or swipe-to-dismiss.
     */
    public static boolean isTranslucentOrFloating(Activity activity) {
        TypedArray array = activity.obtainStyledAttributes(new int[]{
                android.R.attr.windowIsTranslucent, android.R.attr.windowIsFloating, android.R.attr.windowSwipeToDismiss});
        boolean result = array.getBoolean(0, false) || array.getBoolean(1, false) || array.getBoolean(2, false);
        array.recycle();
        return result;
    }

    /**
     * Clears the fixed orientation of the activity's info so Android 8.0 does not refuse to
     * create a translucent window with one.
     *
     * @return whether the orientation was cleared
     */
    public static boolean fixOrientation(Activity activity) {
        try {
            Field field = Activity.class.getDeclaredField("mActivityInfo");
            field.setAccessible(true);
            ((ActivityInfo) field.get(activity)).screenOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }
}
