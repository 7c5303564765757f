/*
 * Holds shared constants for the camera module: status and error codes, handler message flags,
 * default settings, resolution limits and preview ratio tags. It also has two helpers that turn
 * stored values into display text. getTimeOptionsOfTimingPhotograph builds one label per entry of
 * TIMES_TIMING_PHOTOGRAPH, and getAWBModeDes maps a Camera2 auto white balance mode to a localized
 * string through IApp.getResString. The class keeps no per-instance state; everything is static.
 */
package com.belrorel.tinyscope.camera;

import android.hardware.camera2.CameraMetadata;

import com.belrorel.tinyscope.R;
import com.belrorel.tinyscope.base.IApp;

public class CameraConstant {

    /**
     * 相机状态/错误码
     */
    public static final int ERROR_DEFAULT = 0;
    /**
     * Error codes 1 to 6 each name the stage that failed, and 0 is the default. They reuse the
     * same numbers as the HANDLER_FLAG values below, so a code only has meaning together with the
     * set it was sent from.
     */
    public static final int ERROR_LOAD_CAMERA_CONFIG = 1;
    public static final int ERROR_OPEN_CAMERA = 2;
    public static final int ERROR_CREATE_PREVIEW = 3;
    public static final int ERROR_TAKE_PHOTO = 4;
    public static final int ERROR_START_RECORD = 5;
    public static final int ERROR_STOP_RECORD = 6;

    /**
     * 相机状态
     */
    public static final int HANDLER_FLAG_ERROR = ERROR_DEFAULT;
    /**
     * The error flag is tied to ERROR_DEFAULT, so it is always 0 and the success and progress
     * flags start at 1.
     */
    public static final int HANDLER_FLAG_CAMERA_PREPARED = 1;                  // 相机搭建成功（相机配置加载完成、打开相机成功、创建预览成功）
    public static final int HANDLER_FLAG_TAKE_PHOTO_SUCCESS = 2;               // 拍照成功
    public static final int HANDLER_FLAG_START_RECORD_SUCCESS = 3;             // 开始录制视频成功
    public static final int HANDLER_FLAG_RECORD_SUCCESS = 4;                   // 录制视频成功
    public static final int HANDLER_FLAG_PROCESS_RECORD_PROGRESS = 5;          // 录制视频进度
    public static final int HANDLER_FLAG_PHOTOGRAPH_COUNTING_DOWN = 6;         // 拍照倒计时


    /**
     * 全局配置
     */
    public static final boolean DEFAULT_IS_SAVE_CONFIG = false;
    public static final boolean DEFAULT_IS_ADD_LOGO_WATERMARK = false;
    public static final boolean DEFAULT_IS_ADD_TIME_WATERMARK = false;
    public static final boolean DEFAULT_IS_ADD_RULER_WATERMARK = false;
    public static final boolean DEFAULT_IS_VIBRATION_OPEN = false;
    public static final boolean DEFAULT_IS_SOUND_OPEN = false;

    public static final int DEFAULT_ZOOM_VIEW_MAX_SHOW_TIME = 5;
    public static final int DEFAULT_FOCUS_VIEW_MAX_SHOW_TIME = 3;
    public static final int DEFAULT_BRIGHTNESS_VIEW_MAX_SHOW_TIME = 5;

    /**
     * The default of 0 matches the first entry of TIMES_TIMING_PHOTOGRAPH, which the option labels
     * show as "Close".
     */
    public static final int DEFAULT_TIME_TIMING_PHOTOGRAPH = 0;                                                        // 延时拍照的延时时间

    public static final int[] TIMES_TIMING_PHOTOGRAPH = {0, 2, 5, 10};                                                 // 可设置的延时拍照时间 单位 秒
    /**
     * Builds one label per delay, in the same order, so a picker index maps straight back to
     * TIMES_TIMING_PHOTOGRAPH. For example, {0, 2, 5, 10} gives {"Close", "2S", "5S", "10S"}.
     */
    public static String[] getTimeOptionsOfTimingPhotograph() {
        String[] times = new String[TIMES_TIMING_PHOTOGRAPH.length];
        for (int i = 0; i < TIMES_TIMING_PHOTOGRAPH.length; i++) {
            // A zero delay means no timer, so it gets a word instead of "0S".
            if (TIMES_TIMING_PHOTOGRAPH[i] == 0) {
                times[i] = "Close";
            }else{
                times[i] = TIMES_TIMING_PHOTOGRAPH[i] + "S";
            }
        }
        return times;
    }

    // 预览比例
    public static final String DEFAULT_TAG_RATIO = "16 : 9";                   // 默认预览显示的比例

    // 相机配置
    public static final boolean DEFAULT_IS_ONLY_BACK_CAMERA_AVAILABLE = false;
    public static final boolean DEFAULT_IS_FLASHLIGHT_OPEN = false;
    public static final boolean DEFAULT_IS_COLOR_ABERRATION_CORRECTION_OPEN = false;
    public static final boolean DEFAULT_IS_NOISE_REDUCTION_OPEN = true;
    public static final boolean DEFAULT_IS_EDGE_ENHANCEMENT_OPEN = false;
    public static final boolean DEFAULT_IS_SHADE_CORRECTION_OPEN = false;
    public static final boolean DEFAULT_IS_OPTICAL_STABILIZATION_OPEN = true;
    public static final long DEFAULT_VIBRATION_TIME = 200;

    public static final boolean DEFAULT_IS_REFERENCE_LINE_SHOW = false;

    // 拍照
    public static final long RESOLUTION_DEFAULT_PIXEL_MAX = 12000000;
    /**
     * Both limits are total pixel counts (width times height), not side lengths.
     */
    public static final long RESOLUTION_DEFAULT_PIXEL_MIN = 172800;                      // 480 * 360

    // 录制视频
    public static final long RESOLUTION_RECORD_PIXEL_MAX = 6250000;
    public final static int DEFAULT_VIDEO_MAX_RECORD_TIME = 0;
    public final static int DEFAULT_VIDEO_FRAME = 24;                                     // 默认每秒帧数
    /**
     * 预览比例
     */
    public static final String TAG_RATIO_16_TO_9 = "16 : 9";
    /**
     * The tags are display strings with spaces around the colon, and DEFAULT_TAG_RATIO holds the
     * same text as TAG_RATIO_16_TO_9, so comparing the default against the tags matches by value.
     */
    public static final String TAG_RATIO_4_TO_3 = "4 : 3";
    public static final String TAG_RATIO_1_TO_1 = "1 : 1";
    /**
     * Maps each CameraMetadata CONTROL_AWB_MODE constant to its string resource, so the label
     * follows the app's current locale.
     */
    public static String getAWBModeDes(int awbMode){
        switch (awbMode){
            case CameraMetadata.CONTROL_AWB_MODE_OFF:
                return IApp.getResString(R.string.text_close);
            case CameraMetadata.CONTROL_AWB_MODE_AUTO:
                return IApp.getResString(R.string.text_auto);
            case CameraMetadata.CONTROL_AWB_MODE_INCANDESCENT:
                return IApp.getResString(R.string.text_incandescent);
            case CameraMetadata.CONTROL_AWB_MODE_FLUORESCENT:
                return IApp.getResString(R.string.text_fluorescent);
            case CameraMetadata.CONTROL_AWB_MODE_WARM_FLUORESCENT:
                return IApp.getResString(R.string.text_warm_fluorescent);
            case CameraMetadata.CONTROL_AWB_MODE_DAYLIGHT:
                return IApp.getResString(R.string.text_daylight);
            case CameraMetadata.CONTROL_AWB_MODE_CLOUDY_DAYLIGHT:
                return IApp.getResString(R.string.text_cloudy_daylight);
            case CameraMetadata.CONTROL_AWB_MODE_TWILIGHT:
                return IApp.getResString(R.string.text_twilight);
            case CameraMetadata.CONTROL_AWB_MODE_SHADE:
                return IApp.getResString(R.string.text_shade);
            // Any value outside the nine listed modes, including vendor or future modes, gets the
            // "unknown" label instead of failing.
            default:
                return IApp.getResString(R.string.text_unknown);
        }
    }

    /**
     * 相机朝向
     */
    public enum FacingType{Front, Back, External}
}
