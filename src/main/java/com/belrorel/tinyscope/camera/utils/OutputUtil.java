/*
 * Builds output paths and file names for pictures and videos under the DCIM/Camera/TINYSCOPE
 * folder of external storage, writes byte arrays to files, and registers videos with MediaStore.
 * Names join a millisecond timestamp with, for plain files and videos, a random six-digit number.
 * It also formats recording durations as clock text, picks a clamped video bit rate from
 * resolution and frame rate, and maps a target orientation to an output rotation.
 */
package com.belrorel.tinyscope.camera.utils;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Size;

import androidx.core.math.MathUtils;

import com.belrorel.tinyscope.base.IApp;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;

public class OutputUtil {
    /**
     * Bounds used by calculateBitRate: 2,097,152 and 52,428,800.
     */
    private final static int RECORD_BIT_RATE_MIN = 2 * 1024 * 1024;//视频最小码率
    private final static int RECORD_BIT_RATE_MAX = 50 * 1024 * 1024;//视频最大码率

    public static String getDefaultRootPath() {
        return Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "DCIM" + File.separator + "Camera" + File.separator + "TINYSCOPE";
    }
    public static String getPicPath(String picName){
        return Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "DCIM" + File.separator + "Camera" + File.separator + "TINYSCOPE" + File.separator + picName;
    }

    private static String getRandomFileName(){
        // Math.random() * 9 + 1 lies in [1, 10), so the suffix is an integer from 100000 to
        // 999999.
        return getNowDateForPic()+ (int) ((Math.random() * 9 + 1) * 100000);
    }

    public static String getRandomFilePath() {
        return getRandomFilePath(getDefaultRootPath());
    }
    public static String getRandomFilePath(String rootDir) {
        // An empty or null root falls back to the default folder.
        if(TextUtils.isEmpty(rootDir)) {
            return getDefaultRootPath() + File.separator + getRandomFileName();
        }
        return rootDir + File.separator + getRandomFileName();
    }

    public static String getRandomPicName() {
        // Picture names carry only the timestamp, so two names differ only if made in different
        // milliseconds.
        return "TINYSCOPE_" + getNowDateForPic() + ".jpeg";
    }
    private static String getRandomVideoName() {
        return "TINYSCOPE_" + getNowDateForPic() + (int) ((Math.random() * 9 + 1) * 100000) + ".mp4";
    }
    private static String getRandomVideoNameAvi() {
        return "TINYSCOPE_" + getNowDateForPic() + (int) ((Math.random() * 9 + 1) * 100000) + ".avi";
    }

    public static String getRandomPicPath() {
        return getRandomPicPath(getDefaultRootPath());
    }

    public static String getRandomVideoPath() {
        return getDefaultRootPath() + File.separator + getRandomVideoName();
    }

    public static String getRandomOpenCvVideoPath() {
        return getDefaultRootPath() + File.separator + getRandomVideoNameAvi();
    }

    public static Uri getVideoUri(String videoPath) {
        String displayName=new File(videoPath).getName();
        ContentResolver resolver = IApp.getAppContext().getContentResolver();
        ContentValues values = new ContentValues();
        values.put(MediaStore.Video.Media.DISPLAY_NAME, displayName);
        values.put(MediaStore.Video.Media.MIME_TYPE, "video/mp4");
        // From API 29 the location is given relative to the shared DCIM folder and MediaStore
        // places the file; older versions take the absolute path in the DATA column.
        if (Build.VERSION.SDK_INT >= 29) {
            String relativeLocation = Environment.DIRECTORY_DCIM +
                    File.separator + "Camera" + File.separator + "TinyScope";
            values.put(MediaStore.MediaColumns.RELATIVE_PATH, relativeLocation);
        } else {
            values.put(MediaStore.Video.Media.DATA, videoPath);
        }
        // Returns the new row's Uri, or null if the insert fails, as ContentResolver.insert does.
        return resolver.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values);
    }

    public static String getRandomPicPath(String rootDir) {
        if(TextUtils.isEmpty(rootDir)) {
            return getDefaultRootPath() + File.separator + getRandomPicName();
        }
        return rootDir + File.separator + getRandomPicName();
    }

    public static String getRandomVideoPath(String rootDir) {
        if(TextUtils.isEmpty(rootDir)) {
            return getDefaultRootPath() + File.separator + getRandomVideoName();
        }
        return rootDir + File.separator + getRandomVideoName();
    }

    public static void saveFile(String path, byte[] data) throws Exception{
        File file = new File(path);
        File fileDir = new File(file.getParent());
        // An existing file is deleted and recreated, so the data replaces its contents rather than
        // appending; otherwise missing parent folders are made first.
        if (file.exists()) {
            file.delete();
        }else {
            if(!fileDir.exists()) {
                fileDir.mkdirs();
            }
        }
        file.createNewFile();
        FileOutputStream fileOutputStream = new FileOutputStream(file);
        try {
            fileOutputStream.write(data);
        } finally {
            fileOutputStream.close();
        }
    }

    private static String getNowDateForPic() {
        Date date = new Date();
        // This pattern gives 17 digits down to milliseconds; a new formatter is built on each
        // call.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMddHHmmssSSS");
        return simpleDateFormat.format(date);
    }

    /**
     * time is in seconds and minutes are not capped at an hour, so 125 gives "02:05" and 6000
     * gives "100:00".
     */
    public static String getRecordTimeText(int time) {
        StringBuilder sb = new StringBuilder();
        int min = time/60;
        int sec = time%60;
        if(min < 10) {
            sb.append("0").append(min).append(":");
        }else {
            sb.append(min).append(":");
        }
        if(sec < 10) {
            sb.append("0").append(sec);
        }else {
            sb.append(sec);
        }
        return sb.toString();
    }

    /**
     * Same zero padding with an hour field added; 3725 seconds gives "01:02:05".
     */
    public static String getTLRecordTimeText(int time) {
        StringBuilder sb = new StringBuilder();
        int hour = time/3600;
        int min = time%3600/60;
        int sec = time%3600%60;
        if(hour < 10) {
            sb.append("0").append(hour).append(":");
        }else {
            sb.append(hour).append(":");
        }
        if(min < 10) {
            sb.append("0").append(min).append(":");
        }else {
            sb.append(min).append(":");
        }
        if(sec < 10) {
            sb.append("0").append(sec);
        }else {
            sb.append(sec);
        }
        return sb.toString();
    }

    /**
     * 计算视频录制码率
     * Calculates video recording bitrate based on given resolution and FPS
     * <br/>
     * 基于给定的分辨率和FPS计算视频录制比特率
     */
    public static int calculateBitRate(Size resolution, int fps) {
        // Width × height × fps / 8 in int arithmetic; 1920×1080 at 30 fps gives 7,776,000, inside
        // the range, while 640×480 at 30 fps gives 1,152,000 and is raised to 2,097,152.
        int bitRate = resolution.getWidth() * resolution.getHeight() * fps / 8;
        return MathUtils.clamp(bitRate, RECORD_BIT_RATE_MIN, RECORD_BIT_RATE_MAX);
    }

    /**
     * Calculates output rotation based on target orientation.
     * <br/>
     * 根据目标方向计算输出旋转
     */
    public static int getOutputOrientation(int targetOrientation) {
        // Turns the value by 90 degrees: 0 gives 90, 180 gives 270, 90 gives 0 and 270 gives 180.
        if (targetOrientation == 0 || targetOrientation == 180) {
            return targetOrientation + 90;
        } else {
            return targetOrientation - 90;
        }
    }
}
