package com.belrorel.cvgccamera.sdk.usb.core;

import android.graphics.Bitmap;

import com.belrorel.cvgccamera.sdk.common.TeleFocusHelper;

/**
 * USB望远对焦辅助类：对焦值写入 UVC "Focus"
 */
public class UsbTeleFocusHelper extends TeleFocusHelper {

    /**
     * How long a search step waits at most for the frames after its focus change.
     */
    private static final long FRAME_WAIT_TIMEOUT = 2000;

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
        Bitmap shown = usbCameraController.provideBitmap();
        usbCameraController.setParam("Focus", cur);
        if (isAuto) {
            // The search judges the frame shown after its settle time, which must be taken after
            // this change. A USB frame is shown only after it has been read, decoded and flipped
            // on the frame thread, which can take longer than the settle time: the frame being
            // read now may still be from before the change, the one read after it is not.
            awaitFrames(shown, 2);
        }
    }

    private void awaitFrames(Bitmap shown, int count) {
        long end = System.currentTimeMillis() + FRAME_WAIT_TIMEOUT;
        while (count > 0 && System.currentTimeMillis() < end && usbCameraController.isPreviewing()) {
            Bitmap latest = usbCameraController.provideBitmap();
            if (latest != shown) {
                shown = latest;
                count--;
                continue;
            }
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
    }
}
