package com.belrorel.tinyscope.utils;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * The planet head firmware bundled in the APK's assets, named like "planet_1.0.5.bin"
 * (name_x.y.z.ext).
 */
public class AssetsUtils {
    private static final String FIRMWARE_NAME = ".+_\\d+\\.\\d+\\.\\d+\\.\\w+";

    /**
     * @return the firmware file's name in the assets root, or "" when there is none
     */
    public static String getPlanetFirmware(Context context) {
        try {
            for (String name : context.getAssets().list("")) {
                if (name.matches(FIRMWARE_NAME)) {
                    return name;
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Copies the asset to getCacheDir()/fileName.
     */
    public static boolean copyAssetAndWrite(Context context, String fileName) {
        try (InputStream in = context.getAssets().open(fileName);
             OutputStream out = new FileOutputStream(new File(context.getCacheDir(), fileName))) {
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }
}
