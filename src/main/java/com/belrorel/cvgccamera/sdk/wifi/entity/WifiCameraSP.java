/*
 * Keeps the Wi-Fi camera's horizontal and vertical flip flags in the private preferences file
 * "wifi_camera_config". Callers reach it only through getEditor, which returns a new Editor bound
 * to that file. The Editor's setters save with apply, and its getters read back with false as the
 * default.
 */
package com.belrorel.cvgccamera.sdk.wifi.entity;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Persists the Wi-Fi camera's settings in a private SharedPreferences file.
 */
public class WifiCameraSP {

    private static final String SP_NAME_WIFI_CAMERA_SETTING = "wifi_camera_config";

    private static final String SP_KEY_WIFI_CAMERA_IS_FLIP_HORIZONTAL = "isFlipHorizontal";
    private static final String SP_KEY_WIFI_CAMERA_IS_FLIP_VERTICAL = "isFlipVertical";

    public static class Editor {

        /**
         * Opened once when the Editor is created, then used by every getter and setter of that
         * Editor.
         */
        private SharedPreferences sp;

        private Editor(Context context) {
            sp = context.getSharedPreferences(SP_NAME_WIFI_CAMERA_SETTING, Context.MODE_PRIVATE);
        }

        private void putBoolean(String key, boolean value) {
            SharedPreferences.Editor editor = sp.edit();
            editor.putBoolean(key, value);
            // apply updates the in-memory values at once and writes to disk in the background, so
            // a read right after this sees the new flag.
            editor.apply();
        }

        public void setIsFlipHorizontal(boolean isFlip) {
            putBoolean(SP_KEY_WIFI_CAMERA_IS_FLIP_HORIZONTAL, isFlip);
        }

        public boolean isFlipHorizontal() {
            // Returns false until a value has been saved.
            return sp.getBoolean(SP_KEY_WIFI_CAMERA_IS_FLIP_HORIZONTAL, false);
        }

        public void setIsFlipVertical(boolean isFlip) {
            putBoolean(SP_KEY_WIFI_CAMERA_IS_FLIP_VERTICAL, isFlip);
        }

        public boolean isFlipVertical() {
            return sp.getBoolean(SP_KEY_WIFI_CAMERA_IS_FLIP_VERTICAL, false);
        }
    }

    /**
     * Only static access through getEditor is possible; no instance can be created.
     */
    private WifiCameraSP() {
        // private
    }

    /**
     * Returns a new Editor on every call; no instance is cached.
     */
    public static Editor getEditor(Context context) {
        return new Editor(context);
    }
}
