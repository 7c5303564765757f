package com.belrorel.tinyscope.utils;

import android.content.Context;
import android.os.Build;

import com.belrorel.tinyscope.manager.CheckUpdateManager;

/**
 * Facts about the phone and the installed app, for statistics, update checks and device quirks.
 */
public class DeviceInfoUtils {

    /**
     * A new random code; StatisticsManager keeps the first one in SharedPreferences, so it stays
     * the same for this install.
     */
    public static String getUniqueDeviceId() {
        return Uuid.getUuid();
    }

    public static String getDeviceBrand() {
        return Build.BRAND;
    }

    public static String getDeviceModel() {
        return Build.MODEL;
    }

    public static String getDeviceAndroidVersion() {
        return Build.VERSION.RELEASE;
    }

    public static String getAppVersion(Context context) {
        return CheckUpdateManager.getAppVersion(context);
    }

    /**
     * From Android 9, an app that targets API 28 or later may be refused the UVC camera (it then
     * needs the camera permission for USB video devices), so this build may fail with the USB
     * camera there and the user is pointed to the USB-ready app version.
     */
    public static boolean isNeedUpdateForUsbCamera(Context context) {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.P
                && context.getApplicationInfo().targetSdkVersion >= Build.VERSION_CODES.P;
    }
}
