/*
 * Persists this module's camera settings in a private SharedPreferences file. getEditor opens a
 * fresh Editor bound to that file; its setters write one key each through apply, which updates the
 * in-memory values at once and writes to disk in the background, and its getters read values back
 * with defaults for unset keys.
 */
package com.belrorel.cvgccamera.sdk.molink.entity;

import android.content.Context;
import android.content.SharedPreferences;

import com.belrorel.cvgccamera.sdk.common.OutputUtil;

public class MlCameraSP {

    private static final String SP_NAME_ML_CAMERA_SETTING = "ml_camera_config";

    private static final String SP_KEY_ML_CAMERA_OUTPUT_ROOT_PATH = "cameraOutputRootPath";
    private static final String SP_KEY_ML_CAMERA_IS_FLIP_HORIZONTAL = "isFlipHorizontal";
    private static final String SP_KEY_ML_CAMERA_IS_FLIP_VERTICAL = "isFlipVertical";

    public static class Editor {

        private SharedPreferences sp;

        /**
         * Private so an Editor is obtained only through getEditor.
         */
        private Editor(Context context) {
            sp = context.getSharedPreferences(SP_NAME_ML_CAMERA_SETTING, Context.MODE_PRIVATE);
        }

        /**
         * Each put opens its own SharedPreferences.Editor and applies it, so every setter is a
         * separate write with no batching across keys.
         */
        private void putString(String key, String value) {
            SharedPreferences.Editor editor = sp.edit();
            editor.putString(key, value);
            editor.apply();
        }

        private void putBoolean(String key, boolean value) {
            SharedPreferences.Editor editor = sp.edit();
            editor.putBoolean(key, value);
            editor.apply();
        }

        private void putFloat(String key, float value) {
            SharedPreferences.Editor editor = sp.edit();
            editor.putFloat(key, value);
            editor.apply();
        }

        private void putInt(String key, int value) {
            SharedPreferences.Editor editor = sp.edit();
            editor.putInt(key, value);
            editor.apply();
        }

        //--------------------------------------------------

        public void setCameraOutputRootPath(String rootPath) {
            putString(SP_KEY_ML_CAMERA_OUTPUT_ROOT_PATH, rootPath);
        }

        public String getCameraOutputRootPath() {
            // Until a path is stored, the default root path from OutputUtil is returned on each
            // call.
            return sp.getString(SP_KEY_ML_CAMERA_OUTPUT_ROOT_PATH, OutputUtil.getDefaultRootPath());
        }

        public void setIsFlipHorizontal(boolean isFlip) {
            this.putBoolean(SP_KEY_ML_CAMERA_IS_FLIP_VERTICAL, isFlip);
        }

        public boolean isFlipHorizontal() {
            return sp.getBoolean(SP_KEY_ML_CAMERA_IS_FLIP_VERTICAL, false);
        }

        public void setIsFlipVertical(boolean isFlip) {
            this.putBoolean(SP_KEY_ML_CAMERA_IS_FLIP_HORIZONTAL, isFlip);
        }

        public boolean isFlipVertical() {
            return sp.getBoolean(SP_KEY_ML_CAMERA_IS_FLIP_HORIZONTAL, false);
        }
    }

    /**
     * The private constructor keeps MlCameraSP from being instantiated; access goes through the
     * static getEditor.
     */
    private MlCameraSP() {
        // private
    }

    public static Editor getEditor(Context context) {
        return new Editor(context);
    }

}
