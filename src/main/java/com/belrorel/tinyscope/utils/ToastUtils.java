/*
 * Shows Android toasts through the application context, throttled so at most one toast appears in
 * any two-second window. Every overload first calls canToastNow, which reads and updates the
 * shared static timestamp. A call inside the window is silently dropped, not queued.
 */
package com.belrorel.tinyscope.utils;

import android.content.Context;
import android.widget.Toast;

public class ToastUtils {
    /**
     * Time of the last accepted toast. The initial zero lets the first call through.
     */
    private static long showStartMills = 0;
    private static final int SHOW_INTERVAL = 2000;

    public static void longShow(Context context, String message) {
        if (canToastNow()){
            try {
                // Using the application context keeps the toast from referencing the caller's
                // context, such as an activity.
                Context appContext = context.getApplicationContext();
                Toast.makeText(appContext, message, Toast.LENGTH_LONG).show();
            }catch (Exception e){
                // Only the String overloads catch failures; the resource-id overloads let
                // exceptions propagate.
                e.printStackTrace();
            }
        }
    }

    public static void shortShow(Context context, String message) {
        if (canToastNow()){
            try {
                Context appContext = context.getApplicationContext();
                Toast.makeText(appContext, message, Toast.LENGTH_SHORT).show();
            }catch (Exception e){
                e.printStackTrace();
            }

        }
    }

    public static void longShow(Context context, int resId) {
        if (canToastNow()) {
            Context appContext = context.getApplicationContext();
            Toast.makeText(appContext, resId, Toast.LENGTH_LONG).show();
        }

    }

    public static void shortShow(Context context, int resId) {
        if (canToastNow()){
            Context appContext = context.getApplicationContext();
            Toast.makeText(appContext, resId, Toast.LENGTH_SHORT).show();
        }

    }

    public static void show(Context context, String message, int duration) {
        if (canToastNow()){
            Context appContext = context.getApplicationContext();
            Toast.makeText(appContext, message, duration).show();
        }
    }

    public static void show(Context context, int resId, int duration) {
        if (canToastNow()){
            Context appContext = context.getApplicationContext();
            Toast.makeText(appContext, resId, duration).show();
        }

    }

    private static boolean canToastNow() {
        // More than 2000 ms must have passed. When it has, the timestamp resets so the next window
        // starts now. Dropped calls leave the timestamp unchanged.
        if (System.currentTimeMillis() - showStartMills > SHOW_INTERVAL){
            showStartMills = System.currentTimeMillis();
            return true;
        }else {
            return false;
        }
    }
}
