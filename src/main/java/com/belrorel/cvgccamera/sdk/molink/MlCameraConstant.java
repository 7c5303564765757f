/*
 * Shared settings for this camera module: retry and frame timing, a default 1920x1080 resolution,
 * default connection and flip settings, log switches, and a factory for a logger tagged with TAG.
 */
package com.belrorel.cvgccamera.sdk.molink;

import com.belrorel.cvgccamera.sdk.common.CameraLogger;

public class MlCameraConstant {

    public static final boolean DEBUG = true;

    public static final String TAG = "CVGC_MOLINK_CAMERA";
    public static final long DEFAULT_ML_CAMERA_RETRY_PERIOD = 2000;
    /**
     * 2 * 60 evaluates to 120 retries.
     */
    public static final int DEFAULT_ML_CAMERA_RETRY_TIMES_THRESHOLD = 2 * 60;
    public static final long DEFAULT_ML_CAMERA_FRAME_PERIOD = 30;


    public static final int DEFAULT_RESOLUTION_WIDTH = 1920;
    public static final int DEFAULT_RESOLUTION_HEIGHT = 1080;
    public static final String DEFAULT_IP_ADDRESS = "192.168.10.123";
    public static final boolean DEFAULT_IS_FLIP_HORIZONTAL = false;
    public static final boolean DEFAULT_IS_FLIP_VERTICAL = false;

    public static final boolean IS_LOG_FRAME_DATA = false;
    public static final boolean IS_LOG_FPS = false;

    /**
     * Asks CameraLogger for a logger using TAG, with debug output governed by DEBUG.
     */
    public static CameraLogger GetLogger(){
        return CameraLogger.create(TAG, DEBUG);
    }
}
