package com.belrorel.cvgccamera.sdk.common;

import android.util.Log;

/**
 * Debug logger of one SDK part; with debug off nothing is logged.
 */
public class CameraLogger {

    private final String tag;
    private final boolean debug;

    private CameraLogger(String tag, boolean debug) {
        this.tag = tag;
        this.debug = debug;
    }

    public static CameraLogger create(String tag, boolean debug) {
        return new CameraLogger(tag, debug);
    }

    public void LogD(String msg) {
        if (debug) {
            Log.d(tag, msg);
        }
    }
}
