/*
 * Copies a recorded video file into the shared media store so it shows in the device gallery under
 * DCIM/Camera/TINYSCOPE. A single static method builds a media-store row with the file's name and
 * an MP4 MIME type, inserts it into the external video collection, then streams the file's bytes
 * into that row and reports whether the copy finished.
 */
package com.belrorel.cvgccamera.sdk.common;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

public class FileUtil {

    /**
     * @param path 录像文件路径
     * @description 复制录像文件到系统相册
     */
    public static boolean copyFileToDCIM(Context context, String path) {
        File file = new File(path);
        String fileName = new File(path).getName();
        boolean result = false;
        ContentResolver localContentResolver = context.getContentResolver();
        ContentValues localContentValues = new ContentValues();
        // The Images.Media column names come from the shared media columns, so they also apply to
        // the video row inserted below.
        localContentValues.put(MediaStore.Images.Media.DISPLAY_NAME, fileName);
        localContentValues.put(MediaStore.Images.Media.MIME_TYPE, "video/mp4");
        // From API 29 the media store places the new entry under DCIM/Camera/TINYSCOPE by relative
        // path; older versions instead take the entry's location from the DATA column, here a file
        // of the same name in that folder.
        if (Build.VERSION.SDK_INT >= 29) {
            localContentValues.put(MediaStore.Images.Media.RELATIVE_PATH,
                    Environment.DIRECTORY_DCIM + File.separator + "Camera" + File.separator + "TINYSCOPE");
        } else {
            File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM),
                    "Camera" + File.separator + "TINYSCOPE");
            // Creates the folder and any missing parents before the DATA path points into it.
            dir.mkdirs();
            localContentValues.put(MediaStore.Images.Media.DATA, new File(dir, fileName).getAbsolutePath());
        }
        Uri localUri = localContentResolver.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, localContentValues);
        // A null uri means the provider created no row, so nothing is copied.
        if (localUri == null) {
            return false;
        }

        BufferedInputStream reader = null;
        BufferedOutputStream writer = null;
        try {
            reader = new BufferedInputStream(new FileInputStream(file));
            writer = new BufferedOutputStream(localContentResolver.openOutputStream(localUri));
            byte[] buff = new byte[8192];
            int len = 0;
            // Reads in 8 KB chunks until -1 marks end of file; a 20000-byte file takes reads of
            // 8192, 8192 and 3616 bytes.
            while ((len = reader.read(buff)) != -1) {
                writer.write(buff, 0, len);
            }
            writer.flush();
            // Set only after every chunk is written and flushed; any IOException leaves it false.
            result = true;
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                // Exceptions while closing are caught and ignored, so the method still returns
                // result.
                reader.close();
                writer.close();
            } catch (Exception crear) {
                //ignore
            }
        }
        return result;
    }

}
