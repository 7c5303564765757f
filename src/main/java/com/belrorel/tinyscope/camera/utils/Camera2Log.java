/*
 * Turns Camera2 device information into readable debug log lines, all routed through
 * BuglyManager.LogD under one fixed tag. Each public print method takes a raw value, array or
 * object and maps every recognised constant to its constant name, usually followed by a Chinese
 * description. It then hands the result to the private two-argument LogD, which prefixes a section
 * title. The methods share no mutable state and need no call order; each builds its text in a
 * local StringBuilder or String and logs once. Unknown constants are dropped from lists, while the
 * single-value methods log empty text or "Unknown" for them.
 */
package com.belrorel.tinyscope.camera.utils;

import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.CaptureResult;

import com.belrorel.tinyscope.camera.standard.entity.CameraResolution;
import com.belrorel.tinyscope.manager.BuglyManager;

import java.util.Arrays;

/**
 * Camera-API 2 日志管理
 */
public class Camera2Log {

    /**
     * Public so other code can log under the same tag; every line this class emits reaches
     * BuglyManager.LogD with this value as the tag.
     */
    public static final String TAG = "Camera2Log";

    /**
     * Section titles; LogD(title, message) joins each one with " : " before the text, so a message
     * reads like "Camera Id List : [0, 1]".
     */
    private static final String LOG_TITLE_CAMERA_ID_LIST = "Camera Id List";
    private static final String LOG_TITLE_SUPPORT_LEVEL = "Camera Support Level";
    private static final String LOG_TITLE_SUPPORT_RESOLUTIONS = "Camera Support Resolutions";
    private static final String LOG_TITLE_CAPABILITY = "Camera Capability";
    private static final String LOG_TITLE_AF_STATE = "Camera Auto Focus State";
    private static final String LOG_TITLE_AWB_MODES = "Camera Supported AWB MODES";
    private static final String LOG_TITLE_SCENE_MODES = "Camera Supported Scene Modes";
    private static final String LOG_TITLE_EFFECT_MODES = "Camera Supported Effect Modes";
    private static final String LOG_TITLE_OPTICAL_STABILIZATION_MODES = "Camera Supported Optical Stabilization Modes";
    private static final String LOG_TITLE_NOISE_REDUCTION_MODES = "Camera Supported Noise Reduction Modes";
    private static final String LOG_TITLE_EDGE_MODES = "Camera Supported Edge Modes";
    private static final String LOG_TITLE_SHADE_MODES = "Camera Supported Shade Modes";
    private static final String LOG_TITLE_COLOR_CORRECTION_MODES = "Camera Supported Color Correction Modes";

    /**
     * Single exit point to BuglyManager; every print method ends here after LogD(title, message)
     * has added its title. Being public, it also lets callers log free text under the same tag
     * without any title.
     */
    public static void LogD(String message) {
        BuglyManager.LogD(TAG, message);
    }

    /**
     * Private overload chosen by argument count; the one-argument call inside resolves to the
     * public LogD(String), not back to this method, so there is no recursion. A null title or
     * message is concatenated as the text "null" by Java string rules.
     */
    private static void LogD(String title, String message) {
        LogD(title+" : "+message);
    }

    /**
     * Arrays.toString gives bracketed, comma-separated ids, so {"0","1"} logs "Camera Id List :
     * [0, 1]". A null array logs "null" rather than throwing, and an empty one logs "[]".
     */
    public static void printCameraIdList(String[] mCameraIdList) {
        LogD(LOG_TITLE_CAMERA_ID_LIST, Arrays.toString(mCameraIdList));
    }

    /**
     * Takes a boxed Integer; the switch unboxes it, so a null argument throws NullPointerException
     * before anything is logged.
     */
    public static void printHardwareSupportLevel(Integer value) {
        // Starts empty because the switch has no default, so any int other than the four level
        // constants logs "Camera Support Level : " with nothing after the colon. The initializer
        // is also what lets the final LogD compile, since msg would otherwise not be definitely
        // assigned on that path.
        String msg = "";
        // Case order has no effect here; each value matches at most one label, and Java rejects
        // two labels with the same constant value at compile time, which also applies when adding
        // cases to any switch below.
        switch (value) {
            case CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL_3:
                msg = "INFO_SUPPORTED_HARDWARE_LEVEL_3 最高等级";
                break;
            case CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL_LEGACY:
                msg = "INFO_SUPPORTED_HARDWARE_LEVEL_LEGACY 最低等级";
                break;
            case CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL_FULL:
                msg = "INFO_SUPPORTED_HARDWARE_LEVEL_FULL 高等级";
                break;
            case CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL_LIMITED:
                msg = "INFO_SUPPORTED_HARDWARE_LEVEL_LIMITED 限制等级";
                break;
        }
        // Runs exactly once per call, whichever branch was taken or none.
        LogD(LOG_TITLE_SUPPORT_LEVEL, msg);
    }

    /**
     * Output depends entirely on CameraResolution.toString; a null argument throws
     * NullPointerException here because toString is called on it directly.
     */
    public static void printResolutions(CameraResolution cameraResolution) {
        LogD(LOG_TITLE_SUPPORT_RESOLUTIONS, cameraResolution.toString());
    }

    /**
     * Logs each recognised capability in the order the array holds them, one per line, under
     * "Camera Capability". Example: {BACKWARD_COMPATIBLE, RAW} gives the title, then a line with
     * the BACKWARD_COMPATIBLE name and its description, then a line with the RAW name and its
     * description.
     */
    public static void printCapabilities(int[] values) {
        // A fresh builder per call, so separate calls never share or mix their text.
        StringBuilder sb = new StringBuilder();
        // A null or empty array skips the loop and still logs the title with nothing after the
        // colon, so an absent list and an empty list look the same in the log.
        if (values != null && values.length > 0) {
            // Duplicates are not filtered; a value that appears twice in the array yields two
            // identical lines.
            for(int capability : values) {
                switch (capability) {
                    case CameraCharacteristics.REQUEST_AVAILABLE_CAPABILITIES_BACKWARD_COMPATIBLE:
                        // Each entry starts with its own newline rather than ending with one, so
                        // the first entry begins on the line after the title and no trailing
                        // newline is left. Every list method below uses the same pattern.
                        sb.append("\n");
                        sb.append("REQUEST_AVAILABLE_CAPABILITIES_BACKWARD_COMPATIBLE");
                        sb.append(" 最小功能集,每个相机设备(无论android.info.supportedHardwareLevel)支持。");
                        break;
                    case CameraCharacteristics.REQUEST_AVAILABLE_CAPABILITIES_MANUAL_SENSOR:
                        sb.append("\n");
                        sb.append("REQUEST_AVAILABLE_CAPABILITIES_MANUAL_SENSOR");
                        sb.append(" 相机设备可以手动控制(比如自动曝光，自动对焦等3A算法)。");
                        break;
                    case CameraCharacteristics.REQUEST_AVAILABLE_CAPABILITIES_MANUAL_POST_PROCESSING:
                        sb.append("\n");
                        sb.append("REQUEST_AVAILABLE_CAPABILITIES_MANUAL_POST_PROCESSING");
                        sb.append(" 后处理阶段的摄像装置可以手动控制。");
                        break;
                    case CameraCharacteristics.REQUEST_AVAILABLE_CAPABILITIES_RAW:
                        sb.append("\n");
                        sb.append("REQUEST_AVAILABLE_CAPABILITIES_RAW");
                        sb.append(" 摄像机设备支持输出原始缓冲区和元数据来解释它们。");
                        break;
                    case CameraCharacteristics.REQUEST_AVAILABLE_CAPABILITIES_PRIVATE_REPROCESSING:
                        sb.append("\n");
                        sb.append("REQUEST_AVAILABLE_CAPABILITIES_PRIVATE_REPROCESSING");
                        sb.append(" 相机设备支持零快门延迟后处理用例。");
                        break;
                    case CameraCharacteristics.REQUEST_AVAILABLE_CAPABILITIES_READ_SENSOR_SETTINGS:
                        sb.append("\n");
                        sb.append("REQUEST_AVAILABLE_CAPABILITIES_READ_SENSOR_SETTINGS");
                        sb.append(" 当内置的3A算法在运行时，相机设备支持精确地报告传感器的设置。");
                        break;
                    case CameraCharacteristics.REQUEST_AVAILABLE_CAPABILITIES_BURST_CAPTURE:
                        sb.append("\n");
                        sb.append("REQUEST_AVAILABLE_CAPABILITIES_BURST_CAPTURE");
                        sb.append(" 相机设备支持在> = 20帧每秒捕获高分辨率图像，至少在未压缩的YUV格式下，当处理后设置快速设置时。");
                        break;
                    case CameraCharacteristics.REQUEST_AVAILABLE_CAPABILITIES_YUV_REPROCESSING:
                        sb.append("\n");
                        sb.append("REQUEST_AVAILABLE_CAPABILITIES_YUV_REPROCESSING");
                        sb.append(" 摄像头设备支持YUV_420_888后处理用例，类似于PRIVATE_REPROCESSING，该功能要求摄像头设备支持以下内容:支持一个输入流，即android.request。maxNumInputStreams = = 1");
                        break;
                    case CameraCharacteristics.REQUEST_AVAILABLE_CAPABILITIES_DEPTH_OUTPUT:
                        sb.append("\n");
                        sb.append("REQUEST_AVAILABLE_CAPABILITIES_DEPTH_OUTPUT");
                        sb.append(" 摄像机装置可以从它的视野中产生深度测量。");
                        break;
                    case CameraCharacteristics.REQUEST_AVAILABLE_CAPABILITIES_CONSTRAINED_HIGH_SPEED_VIDEO:
                        sb.append("\n");
                        sb.append("REQUEST_AVAILABLE_CAPABILITIES_CONSTRAINED_HIGH_SPEED_VIDEO");
                        sb.append(" 该设备支持受约束的高速视频记录(帧速率> = 120fps)用例。");
                        break;
                    // These three capabilities append only their constant name with no
                    // description, so their lines are shorter than the others.
                    case CameraCharacteristics.REQUEST_AVAILABLE_CAPABILITIES_MOTION_TRACKING:
                        sb.append("\n");
                        sb.append("REQUEST_AVAILABLE_CAPABILITIES_MOTION_TRACKING");
                        break;
                    case CameraCharacteristics.REQUEST_AVAILABLE_CAPABILITIES_LOGICAL_MULTI_CAMERA:
                        sb.append("\n");
                        sb.append("REQUEST_AVAILABLE_CAPABILITIES_LOGICAL_MULTI_CAMERA");
                        break;
                    case CameraCharacteristics.REQUEST_AVAILABLE_CAPABILITIES_MONOCHROME:
                        sb.append("\n");
                        sb.append("REQUEST_AVAILABLE_CAPABILITIES_MONOCHROME");
                        break;
                    // Unrecognised values are skipped with no placeholder, so the logged list can
                    // be shorter than the array and gives no sign that something was left out.
                    default:
                        break;
                }
            }
        }
        // One log call for the whole list keeps all capabilities in a single entry instead of one
        // entry per capability.
        LogD(LOG_TITLE_CAPABILITY, sb.toString());
    }

    /**
     * Cases match the CaptureRequest CONTROL_AWB_MODE_* constants, so the array is expected to
     * hold those values; anything else is dropped by the default branch. Null, empty and duplicate
     * input behave as in printCapabilities.
     */
    public static void printAWBModes(int[] values) {
        StringBuilder sb = new StringBuilder();
        // The length check only mirrors what the for-each loop already does with an empty array;
        // the null check is the part that prevents a NullPointerException from iterating a null
        // array.
        if (values != null && values.length > 0) {
            for (int mode : values) {
                switch (mode) {
                    case CaptureRequest.CONTROL_AWB_MODE_OFF:
                        sb.append("\n");
                        sb.append("CONTROL_AWB_MODE_OFF");
                        sb.append(" 相机装置的自动白平衡程序被禁用。");
                        break;
                    case CaptureRequest.CONTROL_AWB_MODE_AUTO:
                        sb.append("\n");
                        sb.append("CONTROL_AWB_MODE_AUTO");
                        sb.append(" 自动白平衡程序是主动的。");
                        break;
                    case CaptureRequest.CONTROL_AWB_MODE_INCANDESCENT:
                        sb.append("\n");
                        sb.append("CONTROL_AWB_MODE_INCANDESCENT");
                        sb.append(" 相机装置使用白炽灯作为白色平衡的假设场景照明。");
                        break;
                    case CaptureRequest.CONTROL_AWB_MODE_FLUORESCENT:
                        sb.append("\n");
                        sb.append("CONTROL_AWB_MODE_FLUORESCENT");
                        sb.append(" 相机装置使用荧光灯作为白色平衡的假设场景照明。");
                        break;
                    case CaptureRequest.CONTROL_AWB_MODE_WARM_FLUORESCENT:
                        sb.append("\n");
                        sb.append("CONTROL_AWB_MODE_WARM_FLUORESCENT");
                        sb.append(" 相机装置使用温暖的荧光灯作为白色平衡的假设场景照明。");
                        break;
                    case CaptureRequest.CONTROL_AWB_MODE_DAYLIGHT:
                        sb.append("\n");
                        sb.append("CONTROL_AWB_MODE_DAYLIGHT");
                        sb.append(" 相机装置使用日光照明作为白色平衡的假设场景照明。");
                        break;
                    case CaptureRequest.CONTROL_AWB_MODE_CLOUDY_DAYLIGHT:
                        sb.append("\n");
                        sb.append("CONTROL_AWB_MODE_CLOUDY_DAYLIGHT");
                        sb.append(" 相机装置使用浑浊的日光作为白色平衡的假设场景照明。");
                        break;
                    case CaptureRequest.CONTROL_AWB_MODE_TWILIGHT:
                        sb.append("\n");
                        sb.append("CONTROL_AWB_MODE_TWILIGHT");
                        sb.append(" 相机装置使用微光作为白色平衡的假设场景照明。");
                        break;
                    case CaptureRequest.CONTROL_AWB_MODE_SHADE:
                        sb.append("\n");
                        sb.append("CONTROL_AWB_MODE_SHADE");
                        sb.append(" 相机装置使用遮光灯作为白色平衡的假设场景照明。");
                        break;
                    default:
                        break;
                }
            }
        }
        LogD(LOG_TITLE_AWB_MODES, sb.toString());
    }

    /**
     * Same shape as the other list methods, using the CONTROL_SCENE_MODE_* constants. Output order
     * follows the array, not the order of the cases: for {NIGHT, DISABLED} the NIGHT line is
     * printed before the DISABLED line.
     */
    public static void printSceneModes(int[] values) {
        StringBuilder sb = new StringBuilder();
        if (values != null && values.length > 0) {
            for(int mode : values) {
                switch (mode) {
                    // DISABLED is mapped like any other mode, so an array holding only this value
                    // still produces one line rather than an empty message.
                    case CaptureRequest.CONTROL_SCENE_MODE_DISABLED:
                        sb.append("\n");
                        sb.append("CONTROL_SCENE_MODE_DISABLED");
                        sb.append(" 指示没有为给定的捕获请求设置场景模式。");
                        break;
                    case CaptureRequest.CONTROL_SCENE_MODE_FACE_PRIORITY:
                        sb.append("\n");
                        sb.append("CONTROL_SCENE_MODE_FACE_PRIORITY");
                        sb.append(" 如果存在面部检测支持，使用面部检测数据自动对焦、自动白平衡和自动曝光程序。");
                        break;
                    case CaptureRequest.CONTROL_SCENE_MODE_ACTION:
                        sb.append("\n");
                        sb.append("CONTROL_SCENE_MODE_ACTION");
                        sb.append(" 对快速移动对象的照片进行优化。");
                        break;
                    case CaptureRequest.CONTROL_SCENE_MODE_PORTRAIT:
                        sb.append("\n");
                        sb.append("CONTROL_SCENE_MODE_PORTRAIT");
                        sb.append(" 优化了人们的静态照片。");
                        break;
                    case CaptureRequest.CONTROL_SCENE_MODE_LANDSCAPE:
                        sb.append("\n");
                        sb.append("CONTROL_SCENE_MODE_LANDSCAPE");
                        sb.append(" 对远处宏观物体的照片进行优化。");
                        break;
                    case CaptureRequest.CONTROL_SCENE_MODE_NIGHT:
                        sb.append("\n");
                        sb.append("CONTROL_SCENE_MODE_NIGHT");
                        sb.append(" 优化低光线设置。");
                        break;
                    case CaptureRequest.CONTROL_SCENE_MODE_NIGHT_PORTRAIT:
                        sb.append("\n");
                        sb.append("CONTROL_SCENE_MODE_NIGHT_PORTRAIT");
                        sb.append(" 对低光环境下的人的静态照片进行优化。");
                        break;
                    case CaptureRequest.CONTROL_SCENE_MODE_THEATRE:
                        sb.append("\n");
                        sb.append("CONTROL_SCENE_MODE_THEATRE");
                        sb.append(" 对昏暗的室内设置进行优化，闪光灯必须保持关闭状态。");
                        break;
                    case CaptureRequest.CONTROL_SCENE_MODE_BEACH:
                        sb.append("\n");
                        sb.append("CONTROL_SCENE_MODE_BEACH");
                        sb.append(" 为明亮的户外海滩设置优化。");
                        break;
                    case CaptureRequest.CONTROL_SCENE_MODE_SNOW:
                        sb.append("\n");
                        sb.append("CONTROL_SCENE_MODE_SNOW");
                        sb.append(" 为明亮的，室外设置的雪优化。");
                        break;
                    case CaptureRequest.CONTROL_SCENE_MODE_SUNSET:
                        sb.append("\n");
                        sb.append("CONTROL_SCENE_MODE_SUNSET");
                        sb.append(" 对落日场景进行了优化。");
                        break;
                    case CaptureRequest.CONTROL_SCENE_MODE_STEADYPHOTO:
                        sb.append("\n");
                        sb.append("CONTROL_SCENE_MODE_STEADYPHOTO");
                        sb.append(" 由于设备运动的量小而优化避免了模糊的照片(例如:由于握手)。");
                        break;
                    case CaptureRequest.CONTROL_SCENE_MODE_FIREWORKS:
                        sb.append("\n");
                        sb.append("CONTROL_SCENE_MODE_FIREWORKS");
                        sb.append(" 优化了晚上的焰火照片。");
                        break;
                    case CaptureRequest.CONTROL_SCENE_MODE_SPORTS:
                        sb.append("\n");
                        sb.append("CONTROL_SCENE_MODE_SPORTS");
                        sb.append(" 对快速移动的人的照片进行优化。");
                        break;
                    case CaptureRequest.CONTROL_SCENE_MODE_PARTY:
                        sb.append("\n");
                        sb.append("CONTROL_SCENE_MODE_PARTY");
                        sb.append(" 为昏暗，室内设置和多个移动的人优化。");
                        break;
                    case CaptureRequest.CONTROL_SCENE_MODE_CANDLELIGHT:
                        sb.append("\n");
                        sb.append("CONTROL_SCENE_MODE_CANDLELIGHT");
                        sb.append(" 在主要光源为火焰的昏暗环境中进行优化。");
                        break;
                    case CaptureRequest.CONTROL_SCENE_MODE_BARCODE:
                        sb.append("\n");
                        sb.append("CONTROL_SCENE_MODE_BARCODE");
                        sb.append(" 为精确捕捉条形码的照片而进行优化，以供希望读取条形码值的相机应用程序使用。");
                        break;
                    // Still mapped so the value gets a readable name when a device reports it; its
                    // description notes that the mode is deprecated in the Camera2 API.
                    case CaptureRequest.CONTROL_SCENE_MODE_HIGH_SPEED_VIDEO:
                        sb.append("\n");
                        sb.append("CONTROL_SCENE_MODE_HIGH_SPEED_VIDEO");
                        sb.append(" 为高速摄像做优化，已弃用，具体原因见源码");
                        break;
                    case CaptureRequest.CONTROL_SCENE_MODE_HDR:
                        sb.append("\n");
                        sb.append("CONTROL_SCENE_MODE_HDR");
                        sb.append(" 打开设备特定的高动态范围(HDR)模式。");
                        break;
                    default:
                        break;
                }

            }
        }
        LogD(LOG_TITLE_SCENE_MODES, sb.toString());
    }

    /**
     * Nine CONTROL_EFFECT_MODE_* values are mapped: OFF, MONO, NEGATIVE, SOLARIZE, SEPIA,
     * POSTERIZE, WHITEBOARD, BLACKBOARD and AQUA; any other value vanishes from the output.
     */
    public static void printEffectModes(int[] values) {
        StringBuilder sb = new StringBuilder();
        if (values != null && values.length > 0) {
            for (int mode : values) {
                switch (mode) {
                    case CaptureRequest.CONTROL_EFFECT_MODE_OFF:
                        sb.append("\n");
                        sb.append("CONTROL_EFFECT_MODE_OFF");
                        sb.append(" 不会使用彩色效果。");
                        break;
                    case CaptureRequest.CONTROL_EFFECT_MODE_MONO:
                        sb.append("\n");
                        sb.append("CONTROL_EFFECT_MODE_MONO");
                        sb.append(" 一种“单色”效果，将图像映射成单一颜色。");
                        break;
                    case CaptureRequest.CONTROL_EFFECT_MODE_NEGATIVE:
                        sb.append("\n");
                        sb.append("CONTROL_EFFECT_MODE_NEGATIVE");
                        sb.append(" 图像的颜色颠倒的“光负”效应。");
                        break;
                    case CaptureRequest.CONTROL_EFFECT_MODE_SOLARIZE:
                        sb.append("\n");
                        sb.append("CONTROL_EFFECT_MODE_SOLARIZE");
                        sb.append(" 一种“太阳化”效果(Sabattier effect)，在这里，图像完全或部分地颠倒了。");
                        break;
                    case CaptureRequest.CONTROL_EFFECT_MODE_SEPIA:
                        sb.append("\n");
                        sb.append("CONTROL_EFFECT_MODE_SEPIA");
                        sb.append(" 一种“深褐色”效应，图像被映射成温暖的灰色、红色和棕色的色调。");
                        break;
                    case CaptureRequest.CONTROL_EFFECT_MODE_POSTERIZE:
                        sb.append("\n");
                        sb.append("CONTROL_EFFECT_MODE_POSTERIZE");
                        sb.append(" 一种“色调分离”的效果，即图像使用音调的离散区域而不是连续的音调梯度。");
                        break;
                    case CaptureRequest.CONTROL_EFFECT_MODE_WHITEBOARD:
                        sb.append("\n");
                        sb.append("CONTROL_EFFECT_MODE_WHITEBOARD");
                        sb.append(" 一个“白板”效果，图像通常显示为白色区域，有黑色或灰色的细节。");
                        break;
                    case CaptureRequest.CONTROL_EFFECT_MODE_BLACKBOARD:
                        sb.append("\n");
                        sb.append("CONTROL_EFFECT_MODE_BLACKBOARD");
                        sb.append(" 一种“黑板”效应，图像通常显示为黑色区域，有白色或灰色的细节。");
                        break;
                    case CaptureRequest.CONTROL_EFFECT_MODE_AQUA:
                        sb.append("\n");
                        sb.append("CONTROL_EFFECT_MODE_AQUA");
                        sb.append(" 一种“aqua”效应，将蓝色的色调添加到图像中。");
                        break;
                    default:
                        break;
                }
            }
        }
        // The whole effect list is one log entry; with a null array the message is just "Camera
        // Supported Effect Modes : ".
        LogD(LOG_TITLE_EFFECT_MODES, sb.toString());
    }

    /**
     * Only the two LENS_OPTICAL_STABILIZATION_MODE_* values are mapped, so this log has at most
     * two distinct lines; an array holding both gives the OFF and ON lines in array order.
     */
    public static void printOpticalStabilizationModes(int[] values) {
        StringBuilder sb = new StringBuilder();
        if (values != null && values.length > 0) {
            for(int mode : values) {
                switch (mode) {
                    case CaptureRequest.LENS_OPTICAL_STABILIZATION_MODE_OFF:
                        sb.append("\n");
                        sb.append("LENS_OPTICAL_STABILIZATION_MODE_OFF");
                        sb.append(" 光学稳定不可用。");
                        break;
                    case CaptureRequest.LENS_OPTICAL_STABILIZATION_MODE_ON:
                        sb.append("\n");
                        sb.append("LENS_OPTICAL_STABILIZATION_MODE_ON");
                        sb.append(" 光学稳定可用。");
                        break;
                    default:
                        break;
                }
            }
        }
        LogD(LOG_TITLE_OPTICAL_STABILIZATION_MODES, sb.toString());
    }

    /**
     * Five NOISE_REDUCTION_MODE_* values are mapped: OFF, FAST, HIGH_QUALITY, MINIMAL and
     * ZERO_SHUTTER_LAG. Null or empty input logs the title alone, and duplicates repeat their
     * line.
     */
    public static void printNoiseReductionModes(int[] values) {
        StringBuilder sb = new StringBuilder();
        if (values != null && values.length > 0) {
            for (int mode :
                    values) {
                switch (mode) {
                    case CaptureRequest.NOISE_REDUCTION_MODE_OFF:
                        sb.append("\n");
                        sb.append("NOISE_REDUCTION_MODE_OFF");
                        sb.append(" 不应用降噪。");
                        break;
                    case CaptureRequest.NOISE_REDUCTION_MODE_FAST:
                        sb.append("\n");
                        sb.append("NOISE_REDUCTION_MODE_FAST");
                        sb.append(" 在不降低相对于传感器输出的帧率的情况下应用降噪。");
                        break;
                    case CaptureRequest.NOISE_REDUCTION_MODE_HIGH_QUALITY:
                        sb.append("\n");
                        sb.append("NOISE_REDUCTION_MODE_HIGH_QUALITY");
                        sb.append(" 采用高质量的降噪方法，降低了相对于传感器输出的帧率。");
                        break;
                    case CaptureRequest.NOISE_REDUCTION_MODE_MINIMAL:
                        sb.append("\n");
                        sb.append("NOISE_REDUCTION_MODE_MINIMAL");
                        sb.append(" 在不降低传感器输出的帧率的情况下，应用最小的降噪方法。");
                        break;
                    case CaptureRequest.NOISE_REDUCTION_MODE_ZERO_SHUTTER_LAG:
                        sb.append("\n");
                        sb.append("NOISE_REDUCTION_MODE_ZERO_SHUTTER_LAG");
                        sb.append(" 根据分辨率，不同的输出流采用不同的降噪方法。");
                        break;
                    default:
                        break;
                }
            }
        }
        LogD(LOG_TITLE_NOISE_REDUCTION_MODES, sb.toString());
    }

    /**
     * Maps four EDGE_MODE_* values: FAST, HIGH_QUALITY, OFF and ZERO_SHUTTER_LAG; all other values
     * are skipped.
     */
    public static void printEdgeModes(int[] values) {
        StringBuilder sb = new StringBuilder();
        if (values != null && values.length > 0) {
            for (int mode : values) {
                switch (mode) {
                    // The cases list FAST before OFF, but since output follows array order, {OFF,
                    // FAST} still logs the OFF line first.
                    case CaptureRequest.EDGE_MODE_FAST:
                        sb.append("\n");
                        sb.append("EDGE_MODE_FAST");
                        sb.append(" 在质量水平上应用边缘增强，它不会减慢帧率相对于传感器输出。");
                        break;
                    case CaptureRequest.EDGE_MODE_HIGH_QUALITY:
                        sb.append("\n");
                        sb.append("EDGE_MODE_HIGH_QUALITY");
                        sb.append(" 应用高质量的边缘增强，以降低输出帧率的代价。");
                        break;
                    case CaptureRequest.EDGE_MODE_OFF:
                        sb.append("\n");
                        sb.append("EDGE_MODE_OFF");
                        sb.append(" 没有使用边缘增强。");
                        break;
                    case CaptureRequest.EDGE_MODE_ZERO_SHUTTER_LAG:
                        sb.append("\n");
                        sb.append("EDGE_MODE_ZERO_SHUTTER_LAG");
                        sb.append(" 基于分辨率的不同输出流，边缘增强应用于不同的层次。");
                        break;
                    default:
                        break;
                }
            }
        }
        LogD(LOG_TITLE_EDGE_MODES, sb.toString());
    }

    /**
     * Shading modes are logged under the "Camera Supported Shade Modes" title; three
     * SHADING_MODE_* values are mapped: FAST, HIGH_QUALITY and OFF.
     */
    public static void printShadeModes(int[] values) {
        StringBuilder sb = new StringBuilder();
        if (values != null && values.length > 0) {
            for (int mode : values) {
                switch (mode) {
                    case CaptureRequest.SHADING_MODE_FAST:
                        sb.append("\n");
                        sb.append("SHADING_MODE_FAST");
                        sb.append(" 应用镜头遮阳校正，不减慢帧率相对于传感器的原始输出。");
                        break;
                    case CaptureRequest.SHADING_MODE_HIGH_QUALITY:
                        sb.append("\n");
                        sb.append("SHADING_MODE_HIGH_QUALITY");
                        sb.append(" 采用高质量的镜片阴影校正，以降低帧率为代价。");
                        break;
                    case CaptureRequest.SHADING_MODE_OFF:
                        sb.append("\n");
                        sb.append("SHADING_MODE_OFF");
                        sb.append(" 不使用镜片阴影校正。。");
                        break;
                    default:
                        break;
                }
            }
        }
        LogD(LOG_TITLE_SHADE_MODES, sb.toString());
    }

    /**
     * Only the three COLOR_CORRECTION_ABERRATION_MODE_* constants are mapped, although the log
     * title reads "Camera Supported Color Correction Modes".
     */
    public static void printColorCorrectionModes(int[] values) {
        StringBuilder sb = new StringBuilder();
        if (values != null && values.length > 0) {
            for (int mode : values) {
                switch (mode) {
                    case CaptureRequest.COLOR_CORRECTION_ABERRATION_MODE_FAST:
                        sb.append("\n");
                        sb.append("COLOR_CORRECTION_ABERRATION_MODE_FAST");
                        sb.append(" 色差校正不会降低相对于传感器原始输出的捕获率。");
                        break;
                    case CaptureRequest.COLOR_CORRECTION_ABERRATION_MODE_HIGH_QUALITY:
                        sb.append("\n");
                        sb.append("COLOR_CORRECTION_ABERRATION_MODE_HIGH_QUALITY");
                        sb.append(" 色差校正在提高质量上运行，但捕获率可能降低(相对于传感器的原始输出率)。");
                        break;
                    case CaptureRequest.COLOR_CORRECTION_ABERRATION_MODE_OFF:
                        sb.append("\n");
                        sb.append("COLOR_CORRECTION_ABERRATION_MODE_OFF");
                        sb.append(" 不进行色差校正。");
                        break;
                    default:
                        break;
                }
            }
        }
        LogD(LOG_TITLE_COLOR_CORRECTION_MODES, sb.toString());
    }

    /**
     * Logs one autofocus state, given as a plain int holding one of the CONTROL_AF_STATE_* values
     * of the Camera2 API.
     */
    public static void printAFState(int value) {
        // Declared without a value; every branch of the switch, default included, assigns it,
        // which satisfies Java's definite-assignment rule before the LogD call. Removing the
        // default branch would make the method fail to compile.
        String state;
        switch (value) {
            case CaptureResult.CONTROL_AF_STATE_INACTIVE:
                state = "CONTROL_AF_STATE_INACTIVE";
                break;
            case CaptureResult.CONTROL_AF_STATE_PASSIVE_SCAN:
                state = "CONTROL_AF_STATE_PASSIVE_SCAN";
                break;
            case CaptureResult.CONTROL_AF_STATE_PASSIVE_FOCUSED:
                state = "CONTROL_AF_STATE_PASSIVE_FOCUSED";
                break;
            case CaptureResult.CONTROL_AF_STATE_ACTIVE_SCAN:
                state = "CONTROL_AF_STATE_ACTIVE_SCAN";
                break;
            case CaptureResult.CONTROL_AF_STATE_FOCUSED_LOCKED:
                state = "CONTROL_AF_STATE_FOCUSED_LOCKED";
                break;
            case CaptureResult.CONTROL_AF_STATE_NOT_FOCUSED_LOCKED:
                state = "CONTROL_AF_STATE_NOT_FOCUSED_LOCKED";
                break;
            case CaptureResult.CONTROL_AF_STATE_PASSIVE_UNFOCUSED:
                state = "CONTROL_AF_STATE_PASSIVE_UNFOCUSED";
                break;
            // Any value outside the seven listed states, for example -1, logs "Camera Auto Focus
            // State : Unknown", unlike printHardwareSupportLevel, which logs empty text for an
            // unmatched value.
            default:
                state = "Unknown";
        }
        // The parameter is a primitive int, so unlike printHardwareSupportLevel there is no
        // unboxing and no null case can reach the switch.
        LogD(LOG_TITLE_AF_STATE, state);
    }
}
