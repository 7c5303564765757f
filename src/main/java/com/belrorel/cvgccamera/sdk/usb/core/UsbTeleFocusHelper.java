package com.belrorel.cvgccamera.sdk.usb.core;

import com.belrorel.cvgccamera.sdk.common.TeleFocusHelper;

/**
 * USB望远对焦辅助类：对焦值写入 UVC "Focus"
 */
public class UsbTeleFocusHelper extends TeleFocusHelper {

    private final UsbCameraController usbCameraController;

    public UsbTeleFocusHelper(UsbCameraController usbCameraController) {
        this.usbCameraController = usbCameraController;
        bindImgProvider(usbCameraController);
        bindAFCallback(usbCameraController);
    }

    @Override
    protected void setFocus(boolean isAuto, int cur) {
        // Focus requests are dropped unless preview is running.
        if (!usbCameraController.isPreviewing()) {
            return;
        }
        usbCameraController.setParam("Focus", cur);
    }
}
