/*
 * Keeps the access-point name, password and enabled flag in one private SharedPreferences file.
 * Callers get an Editor through getEditor and use its paired setters and getters, which all read
 * and write that same file.
 */
package com.belrorel.cvgccamera.sdk.planet.entity;

import android.content.Context;
import android.content.SharedPreferences;

public class PlanetSP {
    private static final String SP_NAME_PLANET_SETTING = "planet_config";
    private static final String SP_KEY_AP_SSID = "apSSID";
    private static final String SP_KEY_AP_PASSWORD = "apPassword";
    private static final String SP_KEY_AP_ENABLE = "apEnable";

    /**
     * Private constructor, so the class is only an entry point to Editor and is never
     * instantiated.
     */
    private PlanetSP() {
    }

    public static Editor getEditor(Context context) {
        return new Editor(context);
    }

    public static class Editor {
        private SharedPreferences sp;

        private Editor(Context context) {
            // MODE_PRIVATE restricts the file to this app, and every Editor built from any Context
            // opens the same named file.
            this.sp = context.getSharedPreferences(SP_NAME_PLANET_SETTING, Context.MODE_PRIVATE);
        }

        private void putString(String key, String value) {
            SharedPreferences.Editor et = sp.edit();
            et.putString(key, value);
            // apply commits to memory at once and writes to disk in the background, so a getter
            // right after a setter already sees the new value.
            et.apply();
        }

        private void putBoolean(String key, boolean value) {
            SharedPreferences.Editor et = sp.edit();
            et.putBoolean(key, value);
            et.apply();
        }

        private void putFloat(String key, float value) {
            SharedPreferences.Editor et = sp.edit();
            et.putFloat(key, value);
            et.apply();
        }

        private void putInt(String key, int value) {
            SharedPreferences.Editor et = sp.edit();
            et.putInt(key, value);
            et.apply();
        }


        public void setApSSID(String apSSID) {
            putString(SP_KEY_AP_SSID, apSSID);
        }

        public String getApSSID() {
            // Defaults to an empty string when nothing has been stored under this key.
            return sp.getString(SP_KEY_AP_SSID, "");
        }

        public void setApPassword(String apPassword) {
            putString(SP_KEY_AP_PASSWORD, apPassword);
        }

        public String getApPassword() {
            return sp.getString(SP_KEY_AP_PASSWORD, "");
        }

        public void setIsApEnable(boolean flag) {
            putBoolean(SP_KEY_AP_ENABLE, flag);
        }

        public boolean isApEnable() {
            // Defaults to true, so the access point counts as enabled until setIsApEnable(false)
            // has been stored.
            return sp.getBoolean(SP_KEY_AP_ENABLE, true);
        }
    }
}
