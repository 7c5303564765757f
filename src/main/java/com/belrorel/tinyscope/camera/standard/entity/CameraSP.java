/*
 * Stores camera settings in a private SharedPreferences file, named "camera_config" unless another
 * name is given, through typed getter/setter pairs keyed by fixed strings. Each setter goes
 * through a put helper that opens a new editor and calls apply(), so the in-memory value updates
 * at once while the disk write happens in the background. Calibration data is stored as Gson JSON
 * under a key that appends the camera id, giving one entry per camera. Getters supply defaults
 * when a key is absent: most switches default to false, optical stabilization and noise reduction
 * to true, the ratio to "16 : 9", and the AWB, scene and effect modes to the camera2 constants
 * below.
 */
package com.belrorel.tinyscope.camera.standard.entity;

import android.content.Context;
import android.content.SharedPreferences;
import android.hardware.camera2.CaptureRequest;
import android.text.TextUtils;

import com.belrorel.tinyscope.camera.utils.OutputUtil;
import com.google.gson.Gson;

public class CameraSP {

    private static final String SP_NAME_CAMERA_SETTING = "camera_config";
    private SharedPreferences sp;
    /**
     * Reassigned by every put helper; it holds only the most recent editor and is not reused
     * between writes.
     */
    private SharedPreferences.Editor editor;
    private static final String SP_KEY_CAMERA_CALIBRATION = "cameraCalibration";
    private static final String SP_KEY_CAMERA_OUTPUT_ROOT_PATH = "cameraOutputRootPath";
    private static final String SP_KEY_CAMERA_IS_REFERENCE_LINE_SHOW = "isReferenceLineShow";
    private static final String SP_KEY_CAMERA_IS_VIBRATION_OPEN = "isVibrationOpen";
    private static final String SP_KEY_CAMERA_IS_SOUND_OPEN = "isSoundOpen";
    private static final String SP_KEY_CAMERA_IS_OPTICAL_STABILIZATION_OPEN = "isOpticalStabilizationOpen";
    private static final String SP_KEY_CAMERA_IS_NOISE_REDUCTION_OPEN = "isNoiseReductionOpen";
    private static final String SP_KEY_CAMERA_IS_EDGE_ENHANCEMENT_OPEN = "isEdgeEnhancementOpen";
    private static final String SP_KEY_CAMERA_IS_SHADE_CORRECTION_OPEN = "isShadeCorrectionOpen";
    private static final String SP_KEY_CAMERA_IS_COLOR_ABERRATION_CORRECTION_OPEN = "isColorAberrationCorrectionOpen";
    private static final String SP_KEY_CAMERA_IS_ADD_RULER_WATERMARK = "isAddRulerWatermark";
    private static final String SP_KEY_CAMERA_IS_ADD_LOGO_WATERMARK = "isAddLogoWatermark";
    private static final String SP_KEY_CAMERA_IS_ADD_TIME_WATERMARK = "isAddTimeWatermark";
    private static final String SP_KEY_CAMERA_TIMING_PHOTOGRAPH_TIME = "timingPhotographTime";

    private static final String SP_KEY_CAMERA_IS_SAVE_CONFIG = "isSaveConfig";
    private static final String SP_KEY_CAMERA_CUSTOM_CAMERA_ID = "customCameraId";
    private static final String SP_KEY_CAMERA_CUSTOM_RATIO = "customRatio";
    private static final String SP_KEY_CAMERA_CUSTOM_PREVIEW_RESOLUTION = "customPreviewResolution";
    private static final String SP_KEY_CAMERA_CUSTOM_OUTPUT_RESOLUTION = "customOutputResolution";
    private static final String SP_KEY_CAMERA_CUSTOM_AWB_MODE = "customAWBMode";
    private static final String SP_KEY_CAMERA_CUSTOM_SCENE_MODE = "customSceneMode";
    private static final String SP_KEY_CAMERA_CUSTOM_EFFECT_MODE = "customEffectMode";

    /**
     * Default modes returned by the custom-mode getters when nothing is stored; they are camera2
     * CaptureRequest control values.
     */
    public static final int DEFAULT_AWB_MODE = CaptureRequest.CONTROL_AWB_MODE_AUTO;
    public static final int DEFAULT_SCENE_MODE = CaptureRequest.CONTROL_SCENE_MODE_DISABLED;
    public static final int DEFAULT_EFFECT_MODE = CaptureRequest.CONTROL_EFFECT_MODE_OFF;

    public CameraSP(Context context) {
        this(context, SP_NAME_CAMERA_SETTING);
    }

    public CameraSP(Context context, String spName) {
        sp = context.getSharedPreferences(spName, Context.MODE_PRIVATE);
    }

    /**
     * Passing null to putString removes the key, so the matching getter returns its default
     * afterwards.
     */
    private void putString(String key, String v) {
        editor = sp.edit();
        editor.putString(key, v);
        editor.apply();
    }

    private void putBoolean(String key, boolean v) {
        editor = sp.edit();
        editor.putBoolean(key, v);
        editor.apply();
    }

    private void putFloat(String key, float v) {
        editor = sp.edit();
        editor.putFloat(key, v);
        editor.apply();
    }

    private void putInt(String key, int v) {
        editor = sp.edit();
        editor.putInt(key, v);
        editor.apply();
    }

    /**
     * The key is the prefix with the camera id appended directly, so each camera id keeps its own
     * calibration.
     */
    public void setCameraCalibration(String cameraId, Calibration v) {
        String json = new Gson().toJson(v);
        putString(SP_KEY_CAMERA_CALIBRATION + cameraId, json);
    }

    /**
     * A missing or empty stored string yields null instead of being parsed.
     */
    public Calibration getCameraCalibration(String cameraId) {
        String json = sp.getString(SP_KEY_CAMERA_CALIBRATION + cameraId, "");
        return TextUtils.isEmpty(json) ? null : new Gson().fromJson(json, Calibration.class);
    }

    /**
     * Deserializes the stored JSON just to test for presence, so an absent or empty entry reports
     * false.
     */
    public boolean hasCameraCalibration(String cameraId) {
        return getCameraCalibration(cameraId) != null;
    }

    public void setCameraOutputRootPath(String v) {
        putString(SP_KEY_CAMERA_OUTPUT_ROOT_PATH, v);
    }

    /**
     * Falls back to OutputUtil.getDefaultRootPath() when no path has been saved.
     */
    public String getCameraOutputRootPath() {
        return sp.getString(SP_KEY_CAMERA_OUTPUT_ROOT_PATH, OutputUtil.getDefaultRootPath());
    }

    public void setIsReferenceLineShow(boolean v) {
        putBoolean(SP_KEY_CAMERA_IS_REFERENCE_LINE_SHOW, v);
    }

    public boolean isReferenceLineShow() {
        return sp.getBoolean(SP_KEY_CAMERA_IS_REFERENCE_LINE_SHOW, false);
    }

    public void setIsVibrationOpen(boolean v) {
        putBoolean(SP_KEY_CAMERA_IS_VIBRATION_OPEN, v);
    }

    public boolean isVibrationOpen() {
        return sp.getBoolean(SP_KEY_CAMERA_IS_VIBRATION_OPEN, false);
    }

    public void setIsSoundOpen(boolean v) {
        putBoolean(SP_KEY_CAMERA_IS_SOUND_OPEN, v);
    }

    public boolean isSoundOpen() {
        return sp.getBoolean(SP_KEY_CAMERA_IS_SOUND_OPEN, false);
    }

    public void setIsOpticalStabilizationOpen(boolean v) {
        putBoolean(SP_KEY_CAMERA_IS_OPTICAL_STABILIZATION_OPEN, v);
    }

    /**
     * Defaults to true, unlike most switches here, so stabilization counts as on until turned off.
     */
    public boolean isOpticalStabilizationOpen() {
        return sp.getBoolean(SP_KEY_CAMERA_IS_OPTICAL_STABILIZATION_OPEN, true);
    }

    public void setIsNoiseReductionOpen(boolean v) {
        putBoolean(SP_KEY_CAMERA_IS_NOISE_REDUCTION_OPEN, v);
    }

    /**
     * Also defaults to true when never set.
     */
    public boolean isNoiseReductionOpen() {
        return sp.getBoolean(SP_KEY_CAMERA_IS_NOISE_REDUCTION_OPEN, true);
    }

    public void setIsEdgeEnhancementOpen(boolean v) {
        putBoolean(SP_KEY_CAMERA_IS_EDGE_ENHANCEMENT_OPEN, v);
    }

    public boolean isEdgeEnhancementOpen() {
        return sp.getBoolean(SP_KEY_CAMERA_IS_EDGE_ENHANCEMENT_OPEN, false);
    }

    public void setIsShadeCorrectionOpen(boolean v) {
        putBoolean(SP_KEY_CAMERA_IS_SHADE_CORRECTION_OPEN, v);
    }

    public boolean isShadeCorrectionOpen() {
        return sp.getBoolean(SP_KEY_CAMERA_IS_SHADE_CORRECTION_OPEN, false);
    }

    public void setIsColorAberrationCorrectionOpen(boolean v) {
        putBoolean(SP_KEY_CAMERA_IS_COLOR_ABERRATION_CORRECTION_OPEN, v);
    }

    public boolean isColorAberrationCorrectionOpen() {
        return sp.getBoolean(SP_KEY_CAMERA_IS_COLOR_ABERRATION_CORRECTION_OPEN, false);
    }

    public void setIsAddRulerWaterMark(boolean v) {
        putBoolean(SP_KEY_CAMERA_IS_ADD_RULER_WATERMARK, v);
    }

    public boolean isAddRulerWaterMark() {
        return sp.getBoolean(SP_KEY_CAMERA_IS_ADD_RULER_WATERMARK, false);
    }

    public void setIsAddLogoWaterMark(boolean v) {
        putBoolean(SP_KEY_CAMERA_IS_ADD_LOGO_WATERMARK, v);
    }

    public boolean isAddLogoWaterMark() {
        return sp.getBoolean(SP_KEY_CAMERA_IS_ADD_LOGO_WATERMARK, false);
    }

    public void setIsAddTimeWaterMark(boolean v) {
        putBoolean(SP_KEY_CAMERA_IS_ADD_TIME_WATERMARK, v);
    }

    public boolean isAddTimeWaterMark() {
        return sp.getBoolean(SP_KEY_CAMERA_IS_ADD_TIME_WATERMARK, false);
    }

    public void setTimingPhotographTime(int v) {
        putInt(SP_KEY_CAMERA_TIMING_PHOTOGRAPH_TIME, v);
    }

    /**
     * Returns 0 when no time has been stored.
     */
    public int getTimingPhotographTime() {
        return sp.getInt(SP_KEY_CAMERA_TIMING_PHOTOGRAPH_TIME, 0);
    }

    public void setSaveConfig(boolean v) {
        putBoolean(SP_KEY_CAMERA_IS_SAVE_CONFIG, v);
    }

    public boolean isSaveConfig() {
        return sp.getBoolean(SP_KEY_CAMERA_IS_SAVE_CONFIG, false);
    }

    public void setCustomCameraId(String v) {
        putString(SP_KEY_CAMERA_CUSTOM_CAMERA_ID, v);
    }

    /**
     * Returns an empty string when no camera id has been stored.
     */
    public String getCustomCameraId() {
        return sp.getString(SP_KEY_CAMERA_CUSTOM_CAMERA_ID, "");
    }

    public void setCustomRatio(String v) {
        putString(SP_KEY_CAMERA_CUSTOM_RATIO, v);
    }

    /**
     * The default matches the 16:9 tag string used by CameraResolution, spaces included.
     */
    public String getCustomRatio() {
        return sp.getString(SP_KEY_CAMERA_CUSTOM_RATIO, "16 : 9");
    }

    public void setCustomPreviewResolution(String v) {
        putString(SP_KEY_CAMERA_CUSTOM_PREVIEW_RESOLUTION, v);
    }

    /**
     * Returns an empty string when nothing is stored.
     */
    public String getCustomPreviewResolution() {
        return sp.getString(SP_KEY_CAMERA_CUSTOM_PREVIEW_RESOLUTION, "");
    }

    public void setCustomOutputResolution(String v) {
        putString(SP_KEY_CAMERA_CUSTOM_OUTPUT_RESOLUTION, v);
    }

    public String getCustomOutputResolution() {
        return sp.getString(SP_KEY_CAMERA_CUSTOM_OUTPUT_RESOLUTION, "");
    }

    public void setCustomAWBMode(int v) {
        putInt(SP_KEY_CAMERA_CUSTOM_AWB_MODE, v);
    }

    /**
     * Falls back to CONTROL_AWB_MODE_AUTO when no mode has been stored.
     */
    public int getCustomAWBMode() {
        return sp.getInt(SP_KEY_CAMERA_CUSTOM_AWB_MODE, DEFAULT_AWB_MODE);
    }

    public void setCustomSceneMode(int v) {
        putInt(SP_KEY_CAMERA_CUSTOM_SCENE_MODE, v);
    }

    /**
     * Falls back to CONTROL_SCENE_MODE_DISABLED when no mode has been stored.
     */
    public int getCustomSceneMode() {
        return sp.getInt(SP_KEY_CAMERA_CUSTOM_SCENE_MODE, DEFAULT_SCENE_MODE);
    }

    public void setCustomEffectMode(int v) {
        putInt(SP_KEY_CAMERA_CUSTOM_EFFECT_MODE, v);
    }

    /**
     * Falls back to CONTROL_EFFECT_MODE_OFF when no mode has been stored.
     */
    public int getCustomEffectMode() {
        return sp.getInt(SP_KEY_CAMERA_CUSTOM_EFFECT_MODE, DEFAULT_EFFECT_MODE);
    }

}
