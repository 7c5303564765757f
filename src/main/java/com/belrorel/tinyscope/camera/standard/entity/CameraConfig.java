/*
 * Turns one camera's CameraCharacteristics into flags, ranges and preferred modes that callers
 * read through getters instead of querying the characteristics themselves. The constructor stores
 * the id and characteristics and runs initConfig once, and nothing recomputes afterwards, so every
 * getter returns what that single pass left. initConfig reads keys in a fixed order and stops at
 * the first missing essential (characteristics, LENS_FACING, stream map, JPEG or SurfaceTexture
 * sizes), marking the camera unavailable. The mode arrays read last are each passed to a handle
 * method that sets a support flag and, for edge, shading, noise reduction and aberration
 * correction, picks the best mode from a ranked list. printConfig and printSupportInfo only log
 * that parsed state.
 */
package com.belrorel.tinyscope.camera.standard.entity;

import android.graphics.ImageFormat;
import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraMetadata;
import android.hardware.camera2.params.StreamConfigurationMap;
import android.os.Build;
import android.util.Range;
import android.util.Size;

import com.belrorel.tinyscope.camera.CameraConstant;
import com.belrorel.tinyscope.camera.utils.Camera2Log;

import java.util.Objects;

/**
 * 描述：封装CameraCharacteristics用于直接提供相机配置数据
 */
public class CameraConfig {

    /**默认的数字变焦倍率*/
    public static final float DEFAULT_ZOOM=1f;

    /**相机ID*/
    private String cameraId;
    /**相机参数特征*/
    private CameraCharacteristics cameraChar;
    /**相机类型*/
    private CameraConstant.FacingType facingType;
    /**相机的硬件支持级别*/
    private Integer supportedLevel;

    /**数字变焦最大值,所有设备应该最小支持到1X，即最小应该为1.0,摄像头变焦的范围应该为[1.0,maxZoom]*/
    private Float maxZoom=10f;
    /**相机原始分区*/
    private Rect originRect;
    /**相机分辨率相关*/
    private CameraResolution cameraResolution;
    /**当前相机是否可用*/
    private boolean isCameraAvailable=true;
    /** 相机当前等级是否为FULL支持水平*/
    private boolean isSupportFull=true;
    /**当前相机是否支持亮度级别变化*/
    private boolean isSupportBrightnessChange=true;
    /**当前相机是否支持感光度变化*/
    private boolean isSupportIsoChange=true;
    /**当前相机是否支持曝光时间变化*/
    private boolean isSupportExposureTimeChange=true;
    /**当前相机是否支持对焦功能*/
    private boolean isSupportManualFocus=false;
    /**当前相机是否支持手电筒（闪光灯）功能*/
    private boolean isSupportFlashLight=false;
    /**当前相机是否支持缩放功能*/
    private boolean isSupportZoom=false;

    /**当前相机是否支持ZSL*/
    private boolean isSupportZSL=false;

    /**当前相机是否支持AWB修改*/
    private boolean isSupportSwitchAWB=false;
    /**当前相机是否支持场景修改*/
    private boolean isSupportSwitchScene=false;
    /**当前相机是否支持画面效果修改*/
    private boolean isSupportSwitchEffect=false;
    /**当前相机是否支持光学防抖模式*/
    private boolean isSupportOpticalStabilization=false;
    /**当前相机是否支持边缘增强*/
    private boolean isSupportEdgeEnhancement=false;
    /**当前相机是否支持阴影补偿*/
    private boolean isSupportShadeCorrection=false;
    /**当前相机是否支持降噪*/
    private boolean isSupportNoiseReduction=false;
    /**当前相机是否支持色差校正*/
    private boolean isSupportColorAberrationCorrection=false;

    /**相机曝光梯度 -> 一般为亮度调节单位 即每级亮度调整的步长*/
    private float brightnessStep=0;
    /**相机支持的亮度范围*/
    private Range<Integer> brightnessRange;

    /**相机默认/建议亮度*/
    private int defaultBrightness=0;

    /**相机感光度范围*/
    private Range<Integer> isoRange;
    /**相机曝光时间范围*/
    private Range<Long> exposureTimeRange;

    /**相机默认/建议感光度*/
    private int defaultIso=-1;
    /**相机默认/建议曝光时间*/
    private int defaultExposureTime=-1;

    /**相机支持的能力*/
    private int[] capabilities;
    /**相机支持的白平衡模式*/
    private int[] awbModes;
    /**相机支持的场景*/
    private int[] sceneModes;
    /**相机支持的画面效果*/
    private int[] effectModes;
    /**相机支持的光学防抖模式*/
    private int[] opticalStabilizationModes;
    /**相机支持的边缘模式*/
    private int[] edgeModes;
    /**相机支持的阴影校准模式*/
    private int[] shadeModes;
    /**相机支持的降噪模式*/
    private int[] noiseReductionModes;
    /**相机支持的色差校正模式*/
    private int[] colorAberrationCorrectionModes;

    /**相机支持的最佳边缘模式*/
    private int bestEdgeMode=0;
    /**相机支持的最佳阴影校准模式*/
    private int bestShadeMode=0;
    /**相机支持的最佳降噪模式*/
    private int bestNoiseReductionMode=0;
    /**相机支持的最佳色差校正模式*/
    private int bestColorAberrationCorrectionMode=0;

    /**
     * The id and characteristics are assigned before initConfig runs because it reads cameraChar.
     * Parsing happens here during construction, so any exception it raises leaves the constructor.
     */
    public CameraConfig(String cameraId, CameraCharacteristics cameraChar) {
        this.cameraId = cameraId;
        this.cameraChar = cameraChar;
        initConfig();
    }

    /**初始化并解析当前相机特征参数*/
    private void initConfig(){
        // Without characteristics every other field keeps its initial value, so facingType,
        // supportedLevel and cameraResolution stay null while the brightness, ISO and exposure
        // flags stay true.
        if(cameraChar==null){
            isCameraAvailable=false;
            return;
        }
        Integer facing = cameraChar.get(CameraCharacteristics.LENS_FACING);
        if(facing!=null){
            // Any other value leaves facingType null while the camera still counts as available.
            switch (facing){
                case CameraCharacteristics.LENS_FACING_FRONT:
                    facingType= CameraConstant.FacingType.Front;
                    break;
                case CameraCharacteristics.LENS_FACING_BACK:
                    facingType= CameraConstant.FacingType.Back;
                    break;
                case CameraCharacteristics.LENS_FACING_EXTERNAL:
                    facingType= CameraConstant.FacingType.External;
                    break;
            }
        }else {
            // A missing LENS_FACING marks the camera unusable and returns before any other key is
            // read, leaving supportedLevel and everything after it unset.
            isCameraAvailable=false;
            return;
        }
        supportedLevel=cameraChar.get(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL);
        if(supportedLevel==null){
            isSupportFull=false;
        }else {
            // Both this flag and isSupportManualFocus below are true for every non-null level
            // other than LEGACY, so LIMITED, FULL and LEVEL_3 all count. The Integer is unboxed
            // for the != comparison against the int constant.
            isSupportFull = supportedLevel != CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL_LEGACY;
        }

        if(supportedLevel==null){
            isSupportManualFocus=false;
        }else {
            isSupportManualFocus=(supportedLevel != CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL_LEGACY);
        }

        // The camera counts as available only if the stream map exists and lists at least one JPEG
        // size and at least one SurfaceTexture size. CameraResolution receives both arrays only
        // after that check passes.
        StreamConfigurationMap configs = cameraChar.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP);
        if(configs==null){
            isCameraAvailable=false;
            return;
        }
        Size[] sizes = configs.getOutputSizes(ImageFormat.JPEG);
        Size[] textureSize = configs.getOutputSizes(SurfaceTexture.class);
        if(sizes==null || sizes.length<=0 || textureSize==null || textureSize.length<=0){
            isCameraAvailable=false;
            return;
        }
        cameraResolution=new CameraResolution(sizes,textureSize);
        // requireNonNull turns a missing compensation step into a NullPointerException thrown out
        // of the constructor. The Rational step is kept as a float.
        brightnessStep=Objects.requireNonNull(cameraChar.get(CameraCharacteristics.CONTROL_AE_COMPENSATION_STEP)).floatValue();
        brightnessRange=cameraChar.get(CameraCharacteristics.CONTROL_AE_COMPENSATION_RANGE);
        if(brightnessRange!=null) {
            // The default is the integer midpoint of the compensation range, truncated toward
            // zero: [-12, 12] gives 0, and [-9, 6] gives -3 / 2 = -1. With no range it stays 0 and
            // brightness changes are marked unsupported.
            defaultBrightness = (brightnessRange.getUpper() + brightnessRange.getLower()) / 2;
        }else {
            isSupportBrightnessChange=false;
        }
        // A missing ISO or exposure-time range only clears its own flag. The range field stays
        // null, and printSupportInfo checks for that before reading its bounds.
        isoRange=cameraChar.get(CameraCharacteristics.SENSOR_INFO_SENSITIVITY_RANGE);
        if(isoRange==null){
            isSupportIsoChange=false;
        }
        exposureTimeRange=cameraChar.get(CameraCharacteristics.SENSOR_INFO_EXPOSURE_TIME_RANGE);
        if(exposureTimeRange==null){
            isSupportExposureTimeChange=false;
        }

        // A null FLASH_INFO_AVAILABLE counts as no flash.
        Boolean flashLight = cameraChar.get(CameraCharacteristics.FLASH_INFO_AVAILABLE);
        if(flashLight==null){
            isSupportFlashLight=false;
        }else {
            isSupportFlashLight=flashLight;
        }

        // When the maximum digital zoom key is missing, maxZoom keeps its initial 10 and only
        // isSupportZoom is false. getZoomRange then still reports [1, 10], so that range alone
        // does not show whether zoom is supported.
        Float digitalZoom=cameraChar.get(CameraCharacteristics.SCALER_AVAILABLE_MAX_DIGITAL_ZOOM);
        if (digitalZoom == null) {
            isSupportZoom=false;
        } else{
            maxZoom=digitalZoom;
            isSupportZoom=true;
        }

        // Stored as read, so getOriginRect returns null when the key is absent.
        originRect=cameraChar.get(CameraCharacteristics.SENSOR_INFO_ACTIVE_ARRAY_SIZE);

        capabilities=cameraChar.get(CameraCharacteristics.REQUEST_AVAILABLE_CAPABILITIES);
        if(capabilities!=null){
            // ZSL counts as supported when the capability list contains PRIVATE_REPROCESSING or
            // YUV_REPROCESSING. The loop stops at the first match, and a null list leaves the flag
            // false.
            for(int capability:capabilities){
                if (capability == CameraCharacteristics.REQUEST_AVAILABLE_CAPABILITIES_PRIVATE_REPROCESSING || capability == CameraCharacteristics.REQUEST_AVAILABLE_CAPABILITIES_YUV_REPROCESSING) {
                    isSupportZSL = true;
                    break;
                }

            }
        }
        // Each mode array is assigned to its field before its handle method runs, because the
        // handle methods read the fields rather than take parameters. The array may be null.
        awbModes=cameraChar.get(CameraCharacteristics.CONTROL_AWB_AVAILABLE_MODES);
        handleAWBMode();

        sceneModes=cameraChar.get(CameraCharacteristics.CONTROL_AVAILABLE_SCENE_MODES);
        handleSceneMode();

        effectModes=cameraChar.get(CameraCharacteristics.CONTROL_AVAILABLE_EFFECTS);
        handleEffectMode();

        opticalStabilizationModes=cameraChar.get(CameraCharacteristics.LENS_INFO_AVAILABLE_OPTICAL_STABILIZATION);
        handleOpticalStabilizationModes();

        edgeModes=cameraChar.get(CameraCharacteristics.EDGE_AVAILABLE_EDGE_MODES);
        handleEdgeModes();

        // SHADING_AVAILABLE_MODES exists from API 23 (M). On older versions shadeModes stays null,
        // so handleShadeModes leaves bestShadeMode at 0 and isSupportShadeCorrection false.
        if(Build.VERSION.SDK_INT>= Build.VERSION_CODES.M) {
            shadeModes = cameraChar.get(CameraCharacteristics.SHADING_AVAILABLE_MODES);
        }
        handleShadeModes();

        noiseReductionModes=cameraChar.get(CameraCharacteristics.NOISE_REDUCTION_AVAILABLE_NOISE_REDUCTION_MODES);
        handleNoiseReductionModes();

        colorAberrationCorrectionModes=cameraChar.get(CameraCharacteristics.COLOR_CORRECTION_AVAILABLE_ABERRATION_MODES);
        handleColorAberrationCorrectionModes();

    }


    /**
     * Logs the full parsed state even for an unavailable camera, in which case supportedLevel,
     * cameraResolution and the mode arrays may be null when handed to the Camera2Log helpers.
     */
    public void printConfig(){
        Camera2Log.LogD("CameraId : "+cameraId);
        if(!isCameraAvailable){
            Camera2Log.LogD("Camera is not available");
        }
        Camera2Log.printHardwareSupportLevel(supportedLevel);
        Camera2Log.printResolutions(cameraResolution);
        printSupportInfo();
        Camera2Log.printCapabilities(capabilities);
        Camera2Log.printAWBModes(awbModes);
        Camera2Log.printSceneModes(sceneModes);
        Camera2Log.printEffectModes(effectModes);
        Camera2Log.printOpticalStabilizationModes(opticalStabilizationModes);
        Camera2Log.printEdgeModes(edgeModes);
        Camera2Log.printShadeModes(shadeModes);
        Camera2Log.printNoiseReductionModes(noiseReductionModes);
        Camera2Log.printColorCorrectionModes(colorAberrationCorrectionModes);
    }

    /**
     * Builds one multi-line string of the support flags. The brightness, ISO and exposure details
     * are appended only when the flag is set and the range is non-null, and maxZoom only when zoom
     * is supported.
     */
    private void printSupportInfo(){
        StringBuilder sb=new StringBuilder();
        sb.append("isSupportManualFocus=");
        sb.append(isSupportManualFocus);
        sb.append("\nisSupportBrightnessChange=");
        sb.append(isSupportBrightnessChange);
        if(isSupportBrightnessChange && brightnessRange!=null){
            sb.append(" , defaultBrightness=");
            sb.append(defaultBrightness);
            sb.append(" , minBrightness=");
            sb.append(brightnessRange.getLower());
            sb.append(" , maxBrightness=");
            sb.append(brightnessRange.getUpper());
            sb.append("\nbrightnessStep=");
            sb.append(brightnessStep);
        }
        sb.append("\nisSupportIsoChange=");
        sb.append(isSupportIsoChange);
        if(isSupportIsoChange && isoRange!=null){
            sb.append(" , defaultIso=");
            sb.append(defaultIso);
            sb.append(" , minIso=");
            sb.append(isoRange.getLower());
            sb.append(" , maxIso=");
            sb.append(isoRange.getUpper());
        }
        sb.append("\nisSupportExposureTimeChange=");
        sb.append(isSupportExposureTimeChange);
        if(isSupportExposureTimeChange && exposureTimeRange!=null){
            sb.append(" , defaultExposureTime=");
            sb.append(defaultExposureTime);
            sb.append(" , minExposureTime=");
            sb.append(exposureTimeRange.getLower());
            sb.append(" , maxExposureTime=");
            sb.append(exposureTimeRange.getUpper());
        }
        sb.append("\nisSupportFlashLight=");
        sb.append(isSupportFlashLight);
        sb.append("\nisSupportZoom=");
        sb.append(isSupportZoom);
        if(isSupportZoom){
            sb.append(" , maxZoom=");
            sb.append(maxZoom);
        }
        sb.append("\nisSupportZSL=");
        sb.append(isSupportZSL);
        sb.append("\nisSupportSwitchAWB=");
        sb.append(isSupportSwitchAWB);
        sb.append("\nisSupportSwitchScene=");
        sb.append(isSupportSwitchScene);
        sb.append("\nisSupportSwitchEffect=");
        sb.append(isSupportSwitchEffect);
        sb.append("\nisSupportOpticalStabilization=");
        sb.append(isSupportOpticalStabilization);
        sb.append("\nisSupportEdgeEnhancement=");
        sb.append(isSupportEdgeEnhancement);
        sb.append("\nisSupportShadeCorrection=");
        sb.append(isSupportShadeCorrection);
        sb.append("\nisSupportNoiseReduction=");
        sb.append(isSupportNoiseReduction);
        sb.append("\nisSupportColorAberrationCorrection=");
        sb.append(isSupportColorAberrationCorrection);
        Camera2Log.LogD(sb.toString());
    }

    /**判断是否支持切换白平衡模式*/
    private void handleAWBMode(){
        // Switching counts as supported only when more than one mode is listed and at least one is
        // not AUTO. {AUTO, INCANDESCENT} sets the flag, while {AUTO} or any one-element array
        // leaves it false. The loop stops at the first non-AUTO entry.
        if(awbModes!=null && awbModes.length>1) {
            boolean isA=true;
            for (int awbMode : awbModes) {
                if (awbMode == CameraCharacteristics.CONTROL_AWB_MODE_AUTO) {
                    continue;
                }else {
                    isA=false;
                    break;
                }
            }

            if(!isA){
                isSupportSwitchAWB = true;
            }
        }
    }

    /**判断是否支持切换场景模式*/
    private void handleSceneMode(){
        // Same test as handleAWBMode, with DISABLED as the neutral value: {DISABLED, NIGHT}
        // enables scene switching, while {DISABLED} or a single-entry array does not.
        if(sceneModes!=null && sceneModes.length>1) {
            boolean isA=true;
            for (int sceneMode : sceneModes) {
                if (sceneMode == CameraMetadata.CONTROL_SCENE_MODE_DISABLED) {
                    continue;
                }else {
                    isA=false;
                    break;
                }
            }

            if(!isA){
                isSupportSwitchScene = true;
            }

        }
    }

    /**判断是否支持切换画面效果模式*/
    private void handleEffectMode(){
        // Same test with CONTROL_EFFECT_MODE_OFF as the neutral value. At least two listed
        // effects, one of them not OFF, are needed to set the flag.
        if(effectModes!=null && effectModes.length>1) {
            boolean isA=true;
            for (int effectMode : effectModes) {
                if (effectMode == CameraCharacteristics.CONTROL_EFFECT_MODE_OFF) {
                    continue;
                }else {
                    isA=false;
                    break;
                }
            }

            if(!isA){
                isSupportSwitchEffect = true;
            }
        }
    }

    /**判断是否支持光学防抖*/
    private void handleOpticalStabilizationModes(){
        // Only the presence of LENS_OPTICAL_STABILIZATION_MODE_ON matters. An array holding only
        // OFF, or a null or empty one, leaves the flag false.
        if(opticalStabilizationModes!=null && opticalStabilizationModes.length>0) {
            for (int stabilizationMode : opticalStabilizationModes) {
                if (stabilizationMode == CameraCharacteristics.LENS_OPTICAL_STABILIZATION_MODE_ON) {
                    isSupportOpticalStabilization = true;
                    break;
                }
            }
        }
    }

    /**获取最佳边缘增强模式*/
    private void handleEdgeModes(){
        // Modes are ranked best first. The outer loop walks the ranking and the inner one searches
        // the device list, so the first ranked mode the device offers wins whatever its position
        // in the device array. For example, {OFF, FAST} gives FAST and sets
        // isSupportEdgeEnhancement, while {OFF} gives OFF and leaves it false.
        int[] EDGE_MODES_LEVEL={CameraCharacteristics.EDGE_MODE_HIGH_QUALITY,
                                CameraCharacteristics.EDGE_MODE_ZERO_SHUTTER_LAG,
                                CameraCharacteristics.EDGE_MODE_FAST,
                                CameraCharacteristics.EDGE_MODE_OFF,
        };
        if(edgeModes!=null && edgeModes.length>0){
            for (int level:EDGE_MODES_LEVEL){
                for(int edgeMode : edgeModes) {
                    if (level == edgeMode) {
                        bestEdgeMode=edgeMode;
                        if(bestEdgeMode!=CameraCharacteristics.EDGE_MODE_OFF){
                            isSupportEdgeEnhancement=true;
                        }
                        // return ends both loops once the best mode is found. If the device lists
                        // none of the ranked modes, bestEdgeMode keeps its initial 0, the value of
                        // EDGE_MODE_OFF.
                        return;
                    }
                }
            }
        }
    }

    /**获取最佳阴影校准模式*/
    private void handleShadeModes(){
        // Uses the same ranked search as handleEdgeModes with HIGH_QUALITY, FAST, OFF. For
        // example, {FAST, OFF} gives FAST and sets isSupportShadeCorrection, while a null or empty
        // array leaves both fields at their initial values.
        int[] SHADE_MODES_LEVEL={CameraCharacteristics.SHADING_MODE_HIGH_QUALITY,
                CameraCharacteristics.SHADING_MODE_FAST,
                CameraCharacteristics.SHADING_MODE_OFF,
        };
        if(shadeModes!=null && shadeModes.length>0) {
            for (int level : SHADE_MODES_LEVEL) {
                for(int shadeMode : shadeModes) {
                    if (level == shadeMode) {
                        bestShadeMode=shadeMode;
                        if(bestShadeMode!=CameraCharacteristics.SHADING_MODE_OFF){
                            isSupportShadeCorrection=true;
                        }
                               return;
                            }
                        }
                    }
                }
            }

            /**获取最佳降噪模式*/
    private void handleNoiseReductionModes(){
        // MINIMAL ranks below FAST but above OFF. A device offering {OFF, MINIMAL} therefore gets
        // MINIMAL, and isSupportNoiseReduction is set because only OFF leaves it false.
        int[] NOISE_REDUCTION_LEVELS_LEVEL={CameraCharacteristics.NOISE_REDUCTION_MODE_HIGH_QUALITY,
                CameraCharacteristics.NOISE_REDUCTION_MODE_ZERO_SHUTTER_LAG,
                CameraCharacteristics.NOISE_REDUCTION_MODE_FAST,
                CameraCharacteristics.NOISE_REDUCTION_MODE_MINIMAL,
                CameraCharacteristics.NOISE_REDUCTION_MODE_OFF,
        };
        if(noiseReductionModes!=null && noiseReductionModes.length>0){
            for (int level:NOISE_REDUCTION_LEVELS_LEVEL){
                for(int noiseReductionMode : noiseReductionModes) {
                    if (level == noiseReductionMode) {
                        bestNoiseReductionMode=noiseReductionMode;
                        if(bestNoiseReductionMode!=CameraCharacteristics.NOISE_REDUCTION_MODE_OFF){
                            isSupportNoiseReduction=true;
                        }
                        return;
                    }
                }
            }
        }
    }

    /**获取最佳色差校正模式*/
    private void handleColorAberrationCorrectionModes(){
        // Same ranked search with HIGH_QUALITY, FAST, OFF. Any chosen mode other than OFF sets
        // isSupportColorAberrationCorrection.
        int[] COLOR_ABERRATION_CORRECTION_LEVELS_LEVEL={CameraCharacteristics.COLOR_CORRECTION_ABERRATION_MODE_HIGH_QUALITY,
                CameraCharacteristics.COLOR_CORRECTION_ABERRATION_MODE_FAST,
                CameraCharacteristics.COLOR_CORRECTION_ABERRATION_MODE_OFF,
        };
        if(colorAberrationCorrectionModes!=null && colorAberrationCorrectionModes.length>0){
            for (int level:COLOR_ABERRATION_CORRECTION_LEVELS_LEVEL){
                for(int colorAberrationCorrectionMode : colorAberrationCorrectionModes) {
                    if (level == colorAberrationCorrectionMode) {
                        bestColorAberrationCorrectionMode=colorAberrationCorrectionMode;
                        if(bestColorAberrationCorrectionMode!=CameraCharacteristics.COLOR_CORRECTION_ABERRATION_MODE_OFF){
                            isSupportColorAberrationCorrection=true;
                        }
                        return;
                    }
                }
            }
        }
    }


    public String getCameraId() {
        return cameraId;
    }

    public CameraCharacteristics getCameraChar() {
        return cameraChar;
    }

    public CameraConstant.FacingType getFacingType(){
        return facingType;
    }

    public Integer getSupportedLevel() {
        return supportedLevel;
    }

    /**
     * Range requires lower <= upper, so the bounds are ordered around DEFAULT_ZOOM. A maxZoom of 4
     * gives [1, 4], 1 gives [1, 1], and 0.5 gives [0.5, 1].
     */
    public Range<Float> getZoomRange(){
        return maxZoom>DEFAULT_ZOOM?new Range<>(DEFAULT_ZOOM,maxZoom):new Range<>(maxZoom,DEFAULT_ZOOM);
    }

    public Rect getOriginRect() {
        return originRect;
    }

    public CameraResolution getCameraResolution() {
        return cameraResolution;
    }

    public Range<Integer> getBrightnessRange() {
        return brightnessRange;
    }

    public Range<Integer> getIsoRange() {
        return isoRange;
    }

    public Range<Long> getExposureTimeRange() {
        return exposureTimeRange;
    }

    /**
     * This and the other array getters return the array stored during initConfig, not a copy, so a
     * caller that edits it changes what this object reports. Any of them may be null.
     */
    public int[] getCapabilities() {
        return capabilities;
    }

    public int[] getAwbModes() {
        return awbModes;
    }

    public int[] getSceneModes() {
        return sceneModes;
    }

    public int[] getEffectModes() {
        return effectModes;
    }

    public int[] getOpticalStabilizationModes() {
        return opticalStabilizationModes;
    }

    public int[] getEdgeModes() {
        return edgeModes;
    }

    public int[] getShadeModes() {
        return shadeModes;
    }

    public int[] getNoiseReductionModes() {
        return noiseReductionModes;
    }

    public int[] getColorAberrationCorrectionModes() {
        return colorAberrationCorrectionModes;
    }

    /**
     * False only when the characteristics, LENS_FACING, the stream map, or the JPEG or
     * SurfaceTexture sizes were missing during initConfig.
     */
    public boolean isCameraAvailable() {
        return isCameraAvailable;
    }

    public boolean isSupportFull() {
        return isSupportFull;
    }

    public boolean isSupportBrightnessChange() {
        return isSupportBrightnessChange;
    }

    public boolean isSupportIsoChange() {
        return isSupportIsoChange;
    }

    public boolean isSupportExposureTimeChange() {
        return isSupportExposureTimeChange;
    }

    public boolean isSupportManualFocus() {
        return isSupportManualFocus;
    }

    public boolean isSupportFlashLight() {
        return isSupportFlashLight;
    }

    public boolean isSupportZoom() {
        return isSupportZoom;
    }

    public boolean isSupportZSL() {
        return isSupportZSL;
    }

    public boolean isSupportSwitchAWB() {
        return isSupportSwitchAWB;
    }

    public boolean isSupportSwitchScene() {
        return isSupportSwitchScene;
    }

    public boolean isSupportSwitchEffect() {
        return isSupportSwitchEffect;
    }

    public boolean isSupportOpticalStabilization() {
        return isSupportOpticalStabilization;
    }

    public boolean isSupportEdgeEnhancement() {
        return isSupportEdgeEnhancement;
    }

    public boolean isSupportShadeCorrection() {
        return isSupportShadeCorrection;
    }

    public boolean isSupportNoiseReduction() {
        return isSupportNoiseReduction;
    }

    public boolean isSupportColorAberrationCorrection() {
        return isSupportColorAberrationCorrection;
    }

    public float getBrightnessStep() {
        return brightnessStep;
    }

    /**
     * The midpoint of the compensation range, counted in compensation units, or 0 when the range
     * is missing. Multiply by getBrightnessStep to get the value in EV.
     */
    public int getDefaultBrightness() {
        return defaultBrightness;
    }

    public int getDefaultIso() {
        return defaultIso;
    }

    public int getDefaultExposureTime() {
        return defaultExposureTime;
    }

    public int getBestEdgeMode() {
        return bestEdgeMode;
    }

    public int getBestShadeMode() {
        return bestShadeMode;
    }

    public int getBestNoiseReductionMode() {
        return bestNoiseReductionMode;
    }

    public int getBestColorAberrationCorrectionMode() {
        return bestColorAberrationCorrectionMode;
    }
}
