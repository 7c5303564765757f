/*
 * Keeps one shared set of camera parameters for the selected camera and links them to preferences
 * stored through CameraSP. init must run first: it stores the camera list and current camera,
 * builds the CameraSP, and calls reset. reset derives zoom, brightness, white balance, scene,
 * effect, ratio and resolutions from the current CameraConfig, restoring saved choices only when
 * saving is on. switchCamera changes the camera and runs reset again. Mode, ratio and resolution
 * setters update memory and preferences together, while zoom, brightness and flashlight stay in
 * memory only, and getZoomRect turns zoom into a centred crop of the sensor rectangle.
 */
package com.belrorel.tinyscope.camera.standard.entity;

import android.content.Context;
import android.graphics.Rect;
import android.hardware.camera2.CaptureRequest;
import android.text.TextUtils;

import com.belrorel.tinyscope.camera.utils.Camera2Log;

import java.util.List;

public class CameraSetting {

    /**
     * Null until init runs, so every method that delegates to preferences needs init to have been
     * called first.
     */
    private CameraSP cameraSP;

    private float zoom; //缩放级别
    private int brightness; //亮度
    private int awbMode; //白平衡模式

    private int sceneMode; //场景模式

    private int effectMode; //效果模式

    private boolean isFlashlightOpen; //手电筒开关

    private CameraConfig curConfig;
    private CameraEntity curCamera;
    private List<CameraEntity> cameraList;

    private CameraResolution.RatioEntity curRatioEntity; //当前比例的实体类

    private CameraResolution.Resolution curPreviewResolution; //当前选中的预览宽高

    private CameraResolution.Resolution curOutputResolution; //当前选中的输出宽高

    /**
     * Only init sets this to true, and nothing in this class sets it back to false.
     */
    private boolean isAvailable = false;

    private CameraSetting() {
        isFlashlightOpen = false;
    }

    /**
     * Holder idiom: the JVM creates the instance when getInstance first touches this class, and
     * class initialisation makes that creation thread-safe.
     */
    private static class SingletonHolder {
        private static final CameraSetting instance = new CameraSetting();
    }

    /**
     * curCamera must be non-null and have a config, because reset reads from curConfig straight
     * away.
     */
    public void init(Context context, List<CameraEntity> cameraList, CameraEntity curCamera) {
        this.cameraList = cameraList;
        this.curCamera = curCamera;
        this.curConfig = this.curCamera.getConfig();
        this.cameraSP = new CameraSP(context.getApplicationContext());
        this.isAvailable = true;
        // Must come after cameraSP is assigned, because reset calls isSaveConfig and the other
        // preference getters.
        this.reset();
    }

    public static CameraSetting getInstance() {
        return SingletonHolder.instance;
    }

    /**
     * Does not save the camera id (setCustomCameraId does that), and the reset below discards the
     * current zoom and brightness.
     */
    public void switchCamera(CameraEntity curCamera) {
        this.curCamera = curCamera;
        this.curConfig = this.curCamera.getConfig();
        this.reset();
    }

    /**
     * 重置所有相机配置参数
     */
    public void reset() {
        // A zoom of 1.0 makes getZoomRect return the full sensor rectangle (factor 1, padding 0).
        zoom = 1.0f;
        // Brightness is never saved, so each reset gets the camera's default.
        brightness = curConfig.getDefaultBrightness();
        // When saving is off, stored choices are ignored but not erased, so they come back once
        // saving is turned on again.
        if (isSaveConfig()) {
            //白平衡
            int savedAWBMode = getCustomAWBMode();
            // A saved mode is used only if this camera supports it. For example, a mode saved on
            // another camera that this one lacks falls back to AUTO. An empty mode array also
            // falls back.
            if (isArrayContainsValue(curConfig.getAwbModes(), savedAWBMode)) {
                awbMode = savedAWBMode;
            } else {
                awbMode = CaptureRequest.CONTROL_AWB_MODE_AUTO;
            }
            //场景模式
            int savedSceneMode = getCustomSceneMode();
            if (isArrayContainsValue(curConfig.getSceneModes(), savedSceneMode)) {
                sceneMode = savedSceneMode;
            } else {
                sceneMode = CaptureRequest.CONTROL_SCENE_MODE_DISABLED;
            }
            //特效模式
            int savedEffectMode = getCustomEffectMode();
            if (isArrayContainsValue(curConfig.getEffectModes(), savedEffectMode)) {
                effectMode = savedEffectMode;
            } else {
                effectMode = CaptureRequest.CONTROL_EFFECT_MODE_OFF;
            }
            //当前选择的比例
            if (TextUtils.isEmpty(getCustomRatio())) {
                curRatioEntity = curConfig.getCameraResolution().getDefaultRatio();
            } else {
                // The key is the tag string that setCurRatioEntity saves. An unknown tag, such as
                // one from another camera's ratio set, gives null and falls back below.
                curRatioEntity = (CameraResolution.RatioEntity) curConfig.getCameraResolution().getRatioMap().get(getCustomRatio());
                if (curRatioEntity == null) {
                    curRatioEntity = curConfig.getCameraResolution().getDefaultRatio();
                }
            }
            //当前选择的预览分辨率
            if (TextUtils.isEmpty(getCustomPreviewResolution())) {
                curPreviewResolution = curConfig.getCameraResolution().getDefaultPreviewResolution(curRatioEntity.getTag());
            } else {
                curPreviewResolution = curRatioEntity.getPreviewResolution(getCustomPreviewResolution());
            }
            //当前选择的输出分辨率
            if (TextUtils.isEmpty(getCustomOutputResolution())) {
                curOutputResolution = curConfig.getCameraResolution().getDefaultOutputResolution(curRatioEntity.getTag());
            } else {
                curOutputResolution = curRatioEntity.getOutputResolution(getCustomOutputResolution());
            }
        } else {
            // The same defaults used above as fallbacks for unsupported saved values.
            awbMode = CaptureRequest.CONTROL_AWB_MODE_AUTO;
            sceneMode = CaptureRequest.CONTROL_SCENE_MODE_DISABLED;
            effectMode = CaptureRequest.CONTROL_EFFECT_MODE_OFF;
            curRatioEntity = curConfig.getCameraResolution().getDefaultRatio();
            curOutputResolution = curConfig.getCameraResolution().getDefaultOutputResolution(curRatioEntity.getTag());
            curPreviewResolution = curConfig.getCameraResolution().getDefaultPreviewResolution(curRatioEntity.getTag());
        }
        Camera2Log.LogD("Ratio : " + curRatioEntity.getTag() + " , Preview Resolution : " + curPreviewResolution + " , Output Resolution : " + curOutputResolution);
    }

    /**
     * Linear scan: true on the first match, false for an empty array.
     */
    private boolean isArrayContainsValue(int[] array, int value) {
        for (int temp : array) {
            if (temp == value) {
                return true;
            }
        }
        return false;
    }

    public boolean isAvailable() {
        return isAvailable;
    }

    public List<CameraEntity> getCameraList() {
        return cameraList;
    }

    public CameraEntity getCurCamera() {
        return curCamera;
    }

    public CameraConfig getCurConfig() {
        return curConfig;
    }

    public float getZoom() {
        return zoom;
    }

    public void setZoom(float zoom) {
        this.zoom = zoom;
    }

    public int getBrightness() {
        return brightness;
    }

    public void setBrightness(int brightness) {
        this.brightness = brightness;
    }

    public int getAwbMode() {
        return awbMode;
    }

    /**
     * Saves the value even when saving is off, but reset reads it back only while isSaveConfig is
     * true.
     */
    public void setAwbMode(int awbMode) {
        this.awbMode = awbMode;
        setCustomAWBMode(awbMode);
    }

    public int getSceneMode() {
        return sceneMode;
    }

    public void setSceneMode(int sceneMode) {
        this.sceneMode = sceneMode;
        setCustomSceneMode(sceneMode);
    }

    public int getEffectMode() {
        return effectMode;
    }

    public void setEffectMode(int effectMode) {
        this.effectMode = effectMode;
        setCustomEffectMode(effectMode);
    }

    public CameraResolution.RatioEntity getCurRatioEntity() {
        return curRatioEntity;
    }

    /**
     * Saves the tag that reset later uses as the key for the ratio map. The preview and output
     * resolutions are left unchanged.
     */
    public void setCurRatioEntity(CameraResolution.RatioEntity curRatioEntity) {
        this.curRatioEntity = curRatioEntity;
        setCustomRatio(curRatioEntity.getTag());
    }

    public CameraResolution.Resolution getCurOutputResolution() {
        return curOutputResolution;
    }

    /**
     * The toString text saved here is what reset later passes to getOutputResolution on the ratio
     * entity.
     */
    public void setCurOutputResolution(CameraResolution.Resolution curOutputResolution) {
        this.curOutputResolution = curOutputResolution;
        setCustomOutputResolution(curOutputResolution.toString());
    }

    public CameraResolution.Resolution getCurPreviewResolution() {
        return curPreviewResolution;
    }

    public void setCurPreviewResolution(CameraResolution.Resolution curPreviewResolution) {
        this.curPreviewResolution = curPreviewResolution;
        setCustomPreviewResolution(curPreviewResolution.toString());
    }

    /**
     * Stored under the current camera id, so each camera keeps its own calibration, and the one
     * read depends on the selected camera.
     */
    public void setCameraCalibration(Calibration cameraCalibration) {
        cameraSP.setCameraCalibration(curCamera.getCameraId(), cameraCalibration);
    }

    public Calibration getCameraCalibration() {
        return cameraSP.getCameraCalibration(curCamera.getCameraId());
    }

    public boolean hasCameraCalibration() {
        return cameraSP.hasCameraCalibration(curCamera.getCameraId());
    }

    public String getCameraOutputRootPath() {
        return cameraSP.getCameraOutputRootPath();
    }

    public void setCameraOutputRootPath(String path) {
        cameraSP.setCameraOutputRootPath(path);
    }

    public boolean isFlashlightOpen() {
        return isFlashlightOpen;
    }

    public void setFlashlightOpen(boolean flashlightOpen) {
        isFlashlightOpen = flashlightOpen;
    }

    public void setIsReferenceLineShow(boolean isReferenceLineShow) {
        cameraSP.setIsReferenceLineShow(isReferenceLineShow);
    }

    public boolean isReferenceLineShow() {
        return cameraSP.isReferenceLineShow();
    }

    public void setIsVibrationOpen(boolean isVibrationOpen) {
        cameraSP.setIsVibrationOpen(isVibrationOpen);
    }

    public boolean isVibrationOpen() {
        return cameraSP.isVibrationOpen();
    }

    public void setIsSoundOpen(boolean isSoundOpen) {
        cameraSP.setIsSoundOpen(isSoundOpen);
    }

    public boolean isSoundOpen() {
        return cameraSP.isSoundOpen();
    }

    public boolean isOpticalStabilizationOpen() {
        return cameraSP.isOpticalStabilizationOpen();
    }

    public void setOpticalStabilizationOpen(boolean enable) {
        cameraSP.setIsOpticalStabilizationOpen(enable);
    }

    public boolean isNoiseReductionOpen() {
        return cameraSP.isNoiseReductionOpen();
    }

    public void setNoiseReductionOpen(boolean enable) {
        cameraSP.setIsNoiseReductionOpen(enable);
    }

    public boolean isEdgeEnhancementOpen() {
        return cameraSP.isEdgeEnhancementOpen();
    }

    public void setEdgeEnhancementOpen(boolean enable) {
        cameraSP.setIsEdgeEnhancementOpen(enable);
    }

    public void setShadeCorrectionOpen(boolean enable) {
        cameraSP.setIsShadeCorrectionOpen(enable);
    }

    public boolean isShadeCorrectionOpen() {
        return cameraSP.isShadeCorrectionOpen();
    }

    public boolean isColorAberrationCorrectionOpen() {
        return cameraSP.isColorAberrationCorrectionOpen();
    }

    public void setColorAberrationCorrectionOpen(boolean enable) {
        cameraSP.setIsColorAberrationCorrectionOpen(enable);
    }

    public void setIsAddRulerWaterMark(boolean isAddRulerWaterMark) {
        cameraSP.setIsAddRulerWaterMark(isAddRulerWaterMark);
    }

    public boolean isAddRulerWaterMark() {
        return cameraSP.isAddRulerWaterMark();
    }

    public void setIsAddLogoWaterMark(boolean isAddLogoWaterMark) {
        cameraSP.setIsAddLogoWaterMark(isAddLogoWaterMark);
    }

    public boolean isAddLogoWaterMark() {
        return cameraSP.isAddLogoWaterMark();
    }

    public void setIsAddTimeWaterMark(boolean isAddTimeWaterMark) {
        cameraSP.setIsAddTimeWaterMark(isAddTimeWaterMark);
    }

    public boolean isAddTimeWaterMark() {
        return cameraSP.isAddTimeWaterMark();
    }

    /**
     * The timer counts as on for any positive number of seconds; zero or a negative value means
     * off.
     */
    public boolean isTimingPhotographOpen() {
        return cameraSP.getTimingPhotographTime() > 0;
    }
    public void setTimingPhotographTime(int seconds) {
        cameraSP.setTimingPhotographTime(seconds);
    }
    public int getTimingPhotographTime() {
        return cameraSP.getTimingPhotographTime();
    }

    /**
     * Takes effect at the next reset, when init or switchCamera runs.
     */
    public void setSaveConfig(boolean isSaveConfig) {
        cameraSP.setSaveConfig(isSaveConfig);
    }

    public boolean isSaveConfig() {
        return cameraSP.isSaveConfig();
    }

    public void setCustomCameraId(String cameraId) {
        cameraSP.setCustomCameraId(cameraId);
    }

    public String getCustomCameraId() {
        return cameraSP.getCustomCameraId();
    }

    public void setCustomRatio(String ratio) {
        cameraSP.setCustomRatio(ratio);
    }

    public String getCustomRatio() {
        return cameraSP.getCustomRatio();
    }

    public void setCustomPreviewResolution(String resolution) {
        cameraSP.setCustomPreviewResolution(resolution);
    }

    public String getCustomPreviewResolution() {
        return cameraSP.getCustomPreviewResolution();
    }

    public void setCustomOutputResolution(String resolution) {
        cameraSP.setCustomOutputResolution(resolution);
    }

    public String getCustomOutputResolution() {
        return cameraSP.getCustomOutputResolution();
    }

    public void setCustomAWBMode(int modeId) {
        cameraSP.setCustomAWBMode(modeId);
    }

    public int getCustomAWBMode() {
        return cameraSP.getCustomAWBMode();
    }

    public void setCustomSceneMode(int modeId) {
        cameraSP.setCustomSceneMode(modeId);
    }

    public int getCustomSceneMode() {
        return cameraSP.getCustomSceneMode();
    }

    public void setCustomEffectMode(int modeId) {
        cameraSP.setCustomEffectMode(modeId);
    }

    public int getCustomEffectMode() {
        return cameraSP.getCustomEffectMode();
    }

    /**
     * The crop is centred and measured from (0,0) using the origin rectangle's width and height.
     * Example: origin 4000x3000, zoom 2 gives factor 0.5, widthPadding 2000 and heightPadding
     * 1500, so the result is (1000,750,3000,2250), the middle half.
     */
    public Rect getZoomRect() {
        if(getCurConfig().isSupportZoom()) {
            float factor = 1f / zoom;
            Rect originRect = curConfig.getOriginRect();
            int widthPadding = originRect.width() - Math.round(factor * originRect.width());
            int heightPadding = originRect.height() - Math.round(factor * originRect.height());
            return new Rect(widthPadding / 2, heightPadding / 2,
                    originRect.width() - widthPadding / 2, originRect.height() - heightPadding / 2);
        }
        // When the camera has no zoom support, the zoom value is ignored and the full rectangle is
        // returned.
        return getCurConfig().getOriginRect();
    }

}
