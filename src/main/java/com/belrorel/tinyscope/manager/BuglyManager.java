/*
 * Wraps logging for one activity, using its simple class name as the tag. Every static method has
 * an empty body, so these calls, including those from ALiUploadManager, produce no output.
 */
package com.belrorel.tinyscope.manager;

import android.app.Activity;

public class BuglyManager{
    private String TAG;
    private Activity activity;

    public BuglyManager(Activity activity) {
        this.activity = activity;
        // The tag is taken from the activity's runtime class, e.g. "MainAct" for a MainAct
        // instance.
        TAG = activity.getClass().getSimpleName();
    }

    public void LogV(String content) {
        LogV(TAG, content);
    }

    public static void LogV(String context, String msg) {
    }

    public void LogD(String content) {
        LogD(TAG, content);
    }

    public static void LogD(String context, String msg) {
    }


    public void LogI(String content) {
        LogI(TAG, content);
    }

    public static void LogI(String context, String msg) {
    }

    public void LogW(String content) {
        LogW(TAG, content);
    }

    public static void LogW(String context, String msg) {
    }

    public void LogE(String content) {
        LogE(TAG, content);
    }

    public static void LogE(String context, String msg) {
    }

    public void initUserData(String nickName, String localPhone) {
    }


    public static void postException(Exception e) {
    }


}
