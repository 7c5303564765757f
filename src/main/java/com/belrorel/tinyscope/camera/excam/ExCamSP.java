/*
 * Stores the external camera's vibration, sound and calibration-watermark switches in one private
 * SharedPreferences file. Callers get an Editor through getEditor, and every Editor opens the same
 * named file, so separate instances see each other's writes. Setters go through putBoolean, and
 * getters read back with false when a key was never saved.
 */
package com.belrorel.tinyscope.camera.excam;

import android.content.Context;
import android.content.SharedPreferences;

public class ExCamSP {
    private static final String SP_NAME_EX_CAM_SETTING = "ex_cam_config";
    private static final String SP_KEY_EX_CAM_IS_VIBRATION_OPEN = "isVibrationOpen";
    private static final String SP_KEY_EX_CAM_IS_SOUND_OPEN = "isSoundOpen";
    private static final String SP_KEY_EX_CAM_IS_ADD_CALIBRATION_WATERMARK = "isAddCalibrationWatermark";

    /**
     * Private so no instance is made; access goes through getEditor and the nested Editor.
     */
    private ExCamSP(){}

    public static Editor getEditor(Context context){
        return new Editor(context);
    }

    public static class Editor{
        /**
         * Set once in the constructor; every read and write in this Editor goes through it.
         */
        private SharedPreferences sp;

        public Editor(Context context){
            sp = context.getSharedPreferences(SP_NAME_EX_CAM_SETTING, Context.MODE_PRIVATE);
        }

        /**
         * 保存字符串到SP
         */
        private void putString(String key, String value) {
            // Each put helper opens its own edit and calls apply. This updates the in-memory
            // values at once and writes to disk in the background, so a getter called right after
            // sees the new value.
            SharedPreferences.Editor editor = sp.edit();
            editor.putString(key, value);
            editor.apply();
        }

        /**
         * 保存boolean值到SP
         */
        private void putBoolean(String key, boolean isOpen) {
            SharedPreferences.Editor editor = sp.edit();
            editor.putBoolean(key, isOpen);
            editor.apply();
        }

        /**
         * 保存 float 到SP
         */
        private void putFloat(String key, float value) {
            SharedPreferences.Editor editor = sp.edit();
            editor.putFloat(key, value);
            editor.apply();
        }

        /**
         * 保存 int 到SP
         */
        private void putInt (String key, int value) {
            SharedPreferences.Editor editor = sp.edit();
            editor.putInt(key, value);
            editor.apply();
        }

        public void setVibrationOpen(boolean isOpen){
            putBoolean(SP_KEY_EX_CAM_IS_VIBRATION_OPEN, isOpen);
        }
        public boolean isVibrationOpen(){
            // Never-saved keys read as false, so vibration, sound and the watermark start off
            // until a setter runs.
            return sp.getBoolean(SP_KEY_EX_CAM_IS_VIBRATION_OPEN, false);
        }

        public void setSoundOpen(boolean isOpen){
            putBoolean(SP_KEY_EX_CAM_IS_SOUND_OPEN, isOpen);
        }
        public boolean isSoundOpen(){
            return sp.getBoolean(SP_KEY_EX_CAM_IS_SOUND_OPEN, false);
        }

        public void setAddCalibrationWatermark(boolean isAdd){
            putBoolean(SP_KEY_EX_CAM_IS_ADD_CALIBRATION_WATERMARK, isAdd);
        }

        public boolean isAddCalibrationWatermark(){
            return sp.getBoolean(SP_KEY_EX_CAM_IS_ADD_CALIBRATION_WATERMARK, false);
        }
    }
}
