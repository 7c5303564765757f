/*
 * Shared constants for the USB camera code: the product names that identify known cameras, the
 * retry timing, the frame-loop period, and a factory for its tagged logger.
 */
package com.belrorel.cvgccamera.sdk.usb;

import com.belrorel.cvgccamera.sdk.common.CameraLogger;

public class UsbCameraConstant {

    public static final boolean DEBUG = true;

    public static final String TAG = "CVGC_USB_CAMERA";

    public static final String PRODUCT_MICRO_CAMERA = "cvgc_camera";
    public static final String PRODUCT_TELE_CAMERA = "PC 4k Camera";

    /**
     * Milliseconds that a retried preview waits before it restarts.
     */
    public static final long DEFAULT_USB_CAMERA_RETRY_PERIOD = 2000;
    /**
     * Consecutive empty reads before the preview is restarted.
     */
    public static final int DEFAULT_USB_CAMERA_RETRY_TIMES_THRESHOLD = 60;
    /**
     * Period handed to the frame loop that reads camera frames.
     */
    public static final long DEFAULT_USB_CAMERA_FRAME_PERIOD = 5;

    public static CameraLogger GetLogger() {
        return CameraLogger.create(TAG, DEBUG);
    }
}
