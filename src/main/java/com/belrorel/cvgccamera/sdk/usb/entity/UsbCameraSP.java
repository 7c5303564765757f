/*
 * Reads and writes the USB camera's horizontal and vertical flip flags in one private preferences
 * file. Callers get an Editor through getEditor, and each setter writes asynchronously with apply.
 */
package com.belrorel.cvgccamera.sdk.usb.entity;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * USB相机设置（私有 SharedPreferences）
 */
public class UsbCameraSP {

    private static final String SP_NAME_USB_CAMERA_SETTING = "usb_camera_config";

    private static final String SP_KEY_USB_CAMERA_IS_FLIP_HORIZONTAL = "isFlipHorizontal";
    private static final String SP_KEY_USB_CAMERA_IS_FLIP_VERTICAL = "isFlipVertical";

    public static class Editor {

        private final SharedPreferences sp;

        private Editor(Context context) {
            // Each Editor looks the file up by name; MODE_PRIVATE keeps it readable only by this
            // app.
            sp = context.getSharedPreferences(SP_NAME_USB_CAMERA_SETTING, Context.MODE_PRIVATE);
        }

        public void setIsFlipHorizontal(boolean isFlip) {
            sp.edit().putBoolean(SP_KEY_USB_CAMERA_IS_FLIP_HORIZONTAL, isFlip).apply();
        }

        public boolean isFlipHorizontal() {
            // An unset flag reads as false, so the image starts unflipped until a setter stores
            // true.
            return sp.getBoolean(SP_KEY_USB_CAMERA_IS_FLIP_HORIZONTAL, false);
        }

        public void setIsFlipVertical(boolean isFlip) {
            sp.edit().putBoolean(SP_KEY_USB_CAMERA_IS_FLIP_VERTICAL, isFlip).apply();
        }

        public boolean isFlipVertical() {
            return sp.getBoolean(SP_KEY_USB_CAMERA_IS_FLIP_VERTICAL, false);
        }
    }

    private UsbCameraSP() {
        // private
    }

    public static Editor getEditor(Context context) {
        return new Editor(context);
    }
}
