/*
 * Enumerates the device's cameras through Camera2 and keeps the available ones. It picks a main
 * camera and names each one, then selects the saved camera or the main camera during construction.
 * Switching a camera updates curCamera, curConfig and the shared CameraSetting singleton, then
 * notifies the listener; switching ratio stores the default resolutions in CameraSetting.
 * configCaptureRequest and configFocus fill a CaptureRequest.Builder from curConfig and
 * cameraSetting, so they need a camera to have been switched to first. processCaptureResult runs a
 * still-capture state machine over captureState, which callers drive through setCaptureState, and
 * a registered accelerometer listener keeps curDegree current.
 */
package com.belrorel.tinyscope.camera.standard.core;

import android.content.Context;
import android.graphics.Rect;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.CaptureResult;
import android.hardware.camera2.params.MeteringRectangle;
import android.text.TextUtils;
import android.util.Size;

import com.belrorel.tinyscope.R;
import com.belrorel.tinyscope.base.IApp;
import com.belrorel.tinyscope.camera.CameraConstant;
import com.belrorel.tinyscope.camera.standard.callback.PreviewCaptureCallback;
import com.belrorel.tinyscope.camera.standard.entity.CameraConfig;
import com.belrorel.tinyscope.camera.standard.entity.CameraEntity;
import com.belrorel.tinyscope.camera.standard.entity.CameraResolution;
import com.belrorel.tinyscope.camera.standard.entity.CameraSP;
import com.belrorel.tinyscope.camera.standard.entity.CameraSetting;
import com.belrorel.tinyscope.camera.utils.Camera2Log;
import com.belrorel.tinyscope.utils.DeviceInfoUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class CameraCore {

    /**
     * init runs last because it reads every field assigned above, and listener callbacks
     * (onInitError, onSwitchCamera) can fire from inside it, before the constructor has returned.
     */
    public CameraCore(Context context, CameraManager cameraManager, OnSwitchCameraListener listener) {
        this.context = context;
        this.cameraManager = cameraManager;
        this.listener = listener;
        this.sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        this.orientationSensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        this.cameraList = new ArrayList<>();
        this.cameraCount = new CameraCount();
        init();
    }

    /**
     * Error codes passed as the first argument of onInitError.
     */
    public static final String ERROR_LOAD_CAMERA_ID_LIST = "load camera id list error";
    public static final String ERROR_LOAD_CAMERA_CONFIG = "load camera config error";
    public static final String ERROR_NO_AVAILABLE_CAMERA = "no available camera error";

    /**
     * onInitError can be called several times during one construction: once for each camera id
     * whose characteristics fail to load, and again if the outer init step fails.
     */
    public interface OnSwitchCameraListener {

        void onInitError(String errorCode, Exception e);

        void onSwitchCamera();

        void onSwitchRatio();

        void onSwitchRatioError(String targetRatio);

    }

    private Context context;
    private CameraManager cameraManager;
    private OnSwitchCameraListener listener;
    private SensorManager sensorManager;
    private Sensor orientationSensor;
    private List<CameraEntity> cameraList;
    /**
     * The first available back-facing camera; if there is none, init falls back to the first
     * available camera of any facing.
     */
    private CameraEntity cameraMain;
    /**
     * Per-facing totals gathered while loading; nameCameras compares against these while numbering
     * with its own local counter.
     */
    private CameraCount cameraCount;

    private CameraEntity curCamera;
    private CameraConfig curConfig;
    private CameraSetting cameraSetting;

    /**
     * The catch covers everything in the try, including switchCamera and the listener callback, so
     * any such failure is also reported as ERROR_LOAD_CAMERA_ID_LIST.
     */
    private void init() {
        try {
            // 获取相机 id 列表
            String[] cameraIdList = cameraManager.getCameraIdList();
            Camera2Log.printCameraIdList(cameraIdList);

            // 逐个加载相机信息
            for (String id : cameraIdList) {
                loadEachCameraInfo(id);
            }
            // 给所有摄像头命名
            nameCameras();

            // With no available camera, no switch happens, so curCamera, curConfig and
            // cameraSetting stay null.
            if (cameraList.size() == 0)
                listener.onInitError(ERROR_NO_AVAILABLE_CAMERA, null);
            else {
                // 优先使用主摄像头，没有时使用第一个可用的摄像头
                if (cameraMain == null) cameraMain = cameraList.get(0);

                CameraSP sp = new CameraSP(context);
                String cameraId = sp.getCustomCameraId();

                // 如果用户有自定义摄像头设置
                if (sp.isSaveConfig() && !TextUtils.isEmpty(cameraId)) {
                    CameraEntity cameraEntity = cameraMain;
                    for (int i = 0; i < cameraList.size(); i++) {
                        if (Objects.equals(cameraList.get(i).getCameraId(), cameraId)) {
                            cameraEntity = cameraList.get(i);
                            break;
                        }
                    }
                    switchCamera(cameraEntity);
                } else {
                    // 没有自定义摄像头设置，直接切换主摄像头
                    switchCamera(cameraMain);
                }
            }
        } catch (Exception e) {
            listener.onInitError(ERROR_LOAD_CAMERA_ID_LIST, e);
        }
    }

    /**
     * Failures are caught per id, so one bad camera is reported with ERROR_LOAD_CAMERA_CONFIG and
     * loading continues with the next id. Unavailable cameras are neither counted nor listed.
     */
    private void loadEachCameraInfo(String id) {
        try {
            CameraCharacteristics characteristics = cameraManager.getCameraCharacteristics(id);
            CameraEntity cameraEntity = new CameraEntity(id, characteristics);
            if (cameraEntity.isAvailable()) {

                // 分类计算摄像头个数
                cameraCount.count(cameraEntity.getFacingType());
                cameraList.add(cameraEntity);

                // 第一个后置摄像头作为主摄像头
                if (cameraMain == null && cameraEntity.getFacingType() == CameraConstant.FacingType.Back)
                    cameraMain = cameraEntity;

            }
        } catch (Exception e) {
            listener.onInitError(ERROR_LOAD_CAMERA_CONFIG, e);
        }
    }

    /* 给所有摄像头命名 */
    private void nameCameras() {
        // 摄像头总数已在加载信息时统计，这里新建CameraCount()用来给同类摄像头编号
        CameraCount cameraCount = new CameraCount();
        // Example: main back A, back B, front C give totals back 2 and front 1. A takes the fixed
        // main name and bumps the local back count to 1. B sees total back 2, bumps to 2 and
        // becomes base name plus " 2". C, the only front camera, keeps its base name.
        for (CameraEntity cameraEntity : cameraList) {

            // 主摄像头使用固定名称
            if (cameraEntity == cameraMain) {
                // The main camera is counted under Back whatever its facing, so other back cameras
                // start numbering at 2.
                cameraCount.count(CameraConstant.FacingType.Back);
                cameraEntity.setName(IApp.getResString(R.string.text_main_camera));
                continue;
            }

            // 对应facingType的摄像头个数为1时只显示baseName，否则追加编号
            switch (cameraEntity.getFacingType()) {

                case Back:
                    if (this.cameraCount.getBackAmount() == 1)
                        cameraEntity.setName(cameraEntity.getBaseName());
                    else {
                        cameraCount.count(CameraConstant.FacingType.Back);
                        cameraEntity.setName(cameraEntity.getBaseName() + " " + cameraCount.getBackAmount());
                    }
                    break;

                case Front:
                    if (this.cameraCount.getFrontAmount() == 1)
                        cameraEntity.setName(cameraEntity.getBaseName());
                    else {
                        cameraCount.count(CameraConstant.FacingType.Front);
                        cameraEntity.setName(cameraEntity.getBaseName() + " " + cameraCount.getFrontAmount());
                    }
                    break;

                case External:
                    if (this.cameraCount.getExternalAmount() == 1)
                        cameraEntity.setName(cameraEntity.getBaseName());
                    else {
                        cameraCount.count(CameraConstant.FacingType.External);
                        cameraEntity.setName(cameraEntity.getBaseName() + " " + cameraCount.getExternalAmount());
                    }
                    break;

            }
        }
    }

    /**
     * Tallies cameras per facing type; a facing outside these three cases changes nothing.
     */
    public static class CameraCount {

        private int backAmount = 0;
        private int frontAmount = 0;
        private int externalAmount = 0;

        public void count(CameraConstant.FacingType facingType) {
            switch (facingType) {
                case Back:
                    backAmount++;
                    break;

                case Front:
                    frontAmount++;
                    break;

                case External:
                    externalAmount++;
                    break;

            }
        }

        public int getBackAmount() {
            return backAmount;
        }

        public int getFrontAmount() {
            return frontAmount;
        }

        public int getExternalAmount() {
            return externalAmount;
        }

    }

    // ==============================================================
    // =========================== 旋转传感器相关 ===========================
    // ==============================================================

    private int curDegree = 0;
    /**
     * Which axis last passed the threshold in orientationListener; starts as portrait with
     * curDegree 0.
     */
    private boolean isOrientationPortrait = true;
    /**
     * Counts consecutive results in STATE_WAITING_LOCK where AF is inactive or passively focused;
     * reset once capture moves on.
     */
    private int takePhotoRetryTimes = 0;

    /**
     * Accelerometer readings are in m/s², so a component beyond ±8 means that axis is close to
     * vertical under gravity (about 9.8). Example: values[0] = 9.5 gives landscape 90, values[1] =
     * -9 gives portrait 180. The x axis is checked first. Updates happen only when orientation or
     * degree actually change, and when both axes are within ±8, such as lying flat, the previous
     * values are kept.
     */
    private SensorEventListener orientationListener = new SensorEventListener() {

        @Override
        public void onSensorChanged(SensorEvent event) {
            if ((event.values[0] > 8.0f || event.values[0] < -8.0f)
                    && (isOrientationPortrait || curDegree != (event.values[0] > 8.0f ? 90 : 270))) {
                curDegree = event.values[0] > 8.0f ? 90 : 270;
                Camera2Log.LogD("Orientation : Landscape , value : " + event.values[0] + " , curDegree : " + curDegree);
                isOrientationPortrait = false;
            } else if ((event.values[1] > 8.0f || event.values[1] < -8.0f)
                    && (!isOrientationPortrait || curDegree != (event.values[1] > 8.0f ? 0 : 180))) {
                curDegree = event.values[1] > 8.0f ? 0 : 180;
                Camera2Log.LogD("Orientation : Portrait  , value : " + event.values[1] + " , curDegree : " + curDegree);
                isOrientationPortrait = true;
            }
        }

        @Override
        public void onAccuracyChanged(Sensor sensor, int accuracy) {
            // do nothing
        }

    };

    /**
     * curDegree only updates between this call and unregisterSensorManager; SENSOR_DELAY_UI sets
     * the delivery rate.
     */
    public void registerSensorManager() {
        if (sensorManager != null)
        sensorManager.registerListener(orientationListener, orientationSensor, SensorManager.SENSOR_DELAY_UI);
    }

    public void unregisterSensorManager() {
        if (sensorManager != null)
        sensorManager.unregisterListener(orientationListener);
    }

    /**
     * 切换摄像头
     * 只更新当前摄像头及其配置，并同步到 CameraSetting，不直接操作硬件摄像头
     */
    public void switchCamera(CameraEntity entity) {
        // Switching to the camera already current is a no-op and fires no onSwitchCamera. The
        // first switch initialises CameraSetting with the whole camera list; later switches only
        // tell it the new camera.
        if (curCamera == null || !curCamera.getCameraId().equals(entity.getCameraId())) {
            curCamera = entity;
            curCamera.getConfig().printConfig();
            curConfig = curCamera.getConfig();

            if (!CameraSetting.getInstance().isAvailable()) {
                CameraSetting.getInstance().init(IApp.getAppContext(), cameraList, curCamera);
            } else {
                CameraSetting.getInstance().switchCamera(curCamera);
            }
            // cameraSetting is assigned only here, so switchRatio and configCaptureRequest depend
            // on at least one earlier switch.
            cameraSetting = CameraSetting.getInstance();

            listener.onSwitchCamera();
        }
    }

    /**
     * targetRatio is a key into the current camera's ratio map. A missing key, or a ratio without
     * a default preview or output resolution, reports onSwitchRatioError and leaves CameraSetting
     * untouched. Otherwise all three values are set together before onSwitchRatio.
     */
    public void switchRatio(String targetRatio) {
        CameraResolution.RatioEntity targetEntity = curConfig.getCameraResolution().getRatioMap().get(targetRatio);

        if (targetEntity == null) {
            listener.onSwitchRatioError(targetRatio);
            return;
        }

        CameraResolution.Resolution previewResolution = targetEntity.getDefaultPreviewResolution();
        CameraResolution.Resolution outputResolution = targetEntity.getDefaultOutputResolution();

        if (previewResolution != null && outputResolution != null) {
            cameraSetting.setCurRatioEntity(targetEntity);
            cameraSetting.setCurPreviewResolution(previewResolution);
            cameraSetting.setCurOutputResolution(outputResolution);

            listener.onSwitchRatio();
        } else {
            listener.onSwitchRatioError(targetRatio);
        }
    }

    /**
     * FLAG_NONE and FLAG_FOCUS leave the AF mode as the builder has it and only apply the
     * remaining settings. Any exception is printed and every setting after the failing one is
     * skipped.
     */
    public void configCaptureRequest(CaptureRequest.Builder builder, int flag) {
        if (builder == null) return;

        try {

            switch (flag) {
                case FLAG_REPEAT:
                case FLAG_TAKE_PHOTO:
                    // Cameras with manual focus use AF_MODE_AUTO, which focuses only when
                    // triggered; the rest focus continuously.
                    if (curConfig.isSupportManualFocus())
                        builder.set(CaptureRequest.CONTROL_AF_MODE, CaptureRequest.CONTROL_AF_MODE_AUTO);
                    else
                        builder.set(CaptureRequest.CONTROL_AF_MODE, CaptureRequest.CONTROL_AF_MODE_CONTINUOUS_PICTURE);
                    break;

                case FLAG_TAKE_VIDEO:
                    builder.set(CaptureRequest.CONTROL_AF_MODE, CaptureRequest.CONTROL_AF_MODE_CONTINUOUS_VIDEO);
                    break;
            }

            // Without flash support the AE mode is left as the builder had it.
            if (curConfig.isSupportFlashLight()) {
                builder.set(CaptureRequest.CONTROL_AE_MODE, CaptureRequest.CONTROL_AE_MODE_ON);
            }

            builder.set(CaptureRequest.CONTROL_AWB_MODE, cameraSetting.getAwbMode());

            if (cameraSetting.isFlashlightOpen())
                builder.set(CaptureRequest.FLASH_MODE, CaptureRequest.FLASH_MODE_TORCH);
            else
                builder.set(CaptureRequest.FLASH_MODE, CaptureRequest.FLASH_MODE_OFF);

            // 应用当前缩放区域
            builder.set(CaptureRequest.SCALER_CROP_REGION, cameraSetting.getZoomRect());

            if (curConfig.isSupportBrightnessChange())
                builder.set(CaptureRequest.CONTROL_AE_EXPOSURE_COMPENSATION, cameraSetting.getBrightness());

            // 部分设备跳过以下附加参数
            if (isBugDevice()) {
                Camera2Log.LogD("BugDevice");
                return;
            }

            builder.set(CaptureRequest.CONTROL_SCENE_MODE, cameraSetting.getSceneMode());
            builder.set(CaptureRequest.CONTROL_EFFECT_MODE, cameraSetting.getEffectMode());

            // Each quality mode below needs both device support and the user's toggle; otherwise
            // it is set explicitly to off rather than left unset.
            if (curConfig.isSupportOpticalStabilization() && cameraSetting.isOpticalStabilizationOpen())
                builder.set(CaptureRequest.LENS_OPTICAL_STABILIZATION_MODE, CaptureRequest.LENS_OPTICAL_STABILIZATION_MODE_ON);
            else
                builder.set(CaptureRequest.LENS_OPTICAL_STABILIZATION_MODE, CaptureRequest.LENS_OPTICAL_STABILIZATION_MODE_OFF);

            if (curConfig.isSupportNoiseReduction() && cameraSetting.isNoiseReductionOpen())
                builder.set(CaptureRequest.NOISE_REDUCTION_MODE, curConfig.getBestNoiseReductionMode());
            else
                builder.set(CaptureRequest.NOISE_REDUCTION_MODE, CaptureRequest.NOISE_REDUCTION_MODE_OFF);

            if (curConfig.isSupportEdgeEnhancement() && cameraSetting.isEdgeEnhancementOpen())
                builder.set(CaptureRequest.EDGE_MODE, curConfig.getBestEdgeMode());
            else
                builder.set(CaptureRequest.EDGE_MODE, CaptureRequest.EDGE_MODE_OFF);

            if (curConfig.isSupportShadeCorrection() && cameraSetting.isShadeCorrectionOpen())
                builder.set(CaptureRequest.SHADING_MODE, curConfig.getBestShadeMode());
            else
                builder.set(CaptureRequest.SHADING_MODE, CaptureRequest.SHADING_MODE_OFF);

            if (curConfig.isSupportColorAberrationCorrection() && cameraSetting.isColorAberrationCorrectionOpen())
                builder.set(CaptureRequest.COLOR_CORRECTION_ABERRATION_MODE, curConfig.getBestColorAberrationCorrectionMode());
            else
                builder.set(CaptureRequest.COLOR_CORRECTION_ABERRATION_MODE, CaptureRequest.COLOR_CORRECTION_ABERRATION_MODE_OFF);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 设置点击屏幕对焦逻辑
     */
    public void configFocus(CaptureRequest.Builder previewRequestBuilder, Size previewSize, int x, int y) {
        // 对焦区域为点击点两侧各预览界面大小的 1/5
        int areaSizeByTapX = previewSize.getWidth() / 5;
        // x and y must be in the same pixel space as previewSize. Example: preview 1000x750, tap
        // (100, 300): half sizes 200 and 150 give a clamped rect of 0, 150, 300, 450. A tap near
        // an edge yields a smaller rect because of the clamp.
        int areaSizeByTapY = previewSize.getHeight() / 5;
        // The rectangle is built in the same pixel space as x, y and previewSize, and is scaled to
        // the sensor active array before use.
        Rect AFSensorArea = new Rect(clamp(x - areaSizeByTapX, 0, previewSize.getWidth()),
                clamp(y - areaSizeByTapY, 0, previewSize.getHeight()),
                clamp(x + areaSizeByTapX, 0, previewSize.getWidth()),
                clamp(y + areaSizeByTapY, 0, previewSize.getHeight()));
        // 参数解析：
        // sensorRect: 传感器区域。
        // meteringWeight: [0..1000]范围内的权重，这里使用最大权重。
        MeteringRectangle focusAreaTouch = new MeteringRectangle(toSensorArea(AFSensorArea, previewSize), MeteringRectangle.METERING_WEIGHT_MAX);

        // 测光区域为点击点两侧各预览界面大小的 1/4
        areaSizeByTapX = previewSize.getWidth() / 4;
        // Example continued: half sizes 250 and 187 (integer division) give the metering rect 0,
        // 113, 350, 487.
        areaSizeByTapY = previewSize.getHeight() / 4;
        AFSensorArea = new Rect(clamp(x - areaSizeByTapX, 0, previewSize.getWidth()),
                clamp(y - areaSizeByTapY, 0, previewSize.getHeight()),
                clamp(x + areaSizeByTapX, 0, previewSize.getWidth()),
                clamp(y + areaSizeByTapY, 0, previewSize.getHeight()));
        MeteringRectangle AERectangle = new MeteringRectangle(toSensorArea(AFSensorArea, previewSize), MeteringRectangle.METERING_WEIGHT_MAX);

        // Only the AF mode and the regions are set here; no AF trigger is issued.
        previewRequestBuilder.set(CaptureRequest.CONTROL_AF_MODE, CaptureRequest.CONTROL_AF_MODE_AUTO);
        previewRequestBuilder.set(CaptureRequest.CONTROL_AF_REGIONS, new MeteringRectangle[]{focusAreaTouch});
        previewRequestBuilder.set(CaptureRequest.CONTROL_AE_REGIONS, new MeteringRectangle[]{AERectangle});
    }

    /**
     * Scales a rectangle in previewSize pixels to the sensor active array, where the AF and AE
     * regions are given.
     */
    private Rect toSensorArea(Rect area, Size previewSize) {
        // Multiplying before dividing keeps precision in integer math. Example: with a 4000x3000
        // active array and a 1000x750 preview, the focus rect 0, 150, 300, 450 becomes 0, 600,
        // 1200, 1800.
        Rect active = curCamera.getCameraChar().get(CameraCharacteristics.SENSOR_INFO_ACTIVE_ARRAY_SIZE);
        return new Rect(area.left * active.width() / previewSize.getWidth(),
                area.top * active.height() / previewSize.getHeight(),
                area.right * active.width() / previewSize.getWidth(),
                area.bottom * active.height() / previewSize.getHeight());
    }

    /**
     * Bounds x to [min, max].
     */
    private int clamp(int x, int min, int max) {
        if (x > max) return max;
        if (x < min) return min;
        return x;
    }

    /**
     * configCaptureRequest changes the AF mode only for FLAG_REPEAT, FLAG_TAKE_PHOTO and
     * FLAG_TAKE_VIDEO.
     */
    public static final int FLAG_NONE = 0;
    public static final int FLAG_REPEAT = 1;
    public static final int FLAG_FOCUS = 2;
    public static final int FLAG_TAKE_PHOTO = 3;
    public static final int FLAG_TAKE_VIDEO = 4;

    /**
     * processCaptureResult itself sets only STATE_WAITING_NON_PRE_CAPTURE and STATE_PICTURE_TAKEN.
     * The other states are set by callers through setCaptureState, and STATE_PICTURE_TAKEN has no
     * case, so results are ignored until the state is changed again.
     */
    public static final int STATE_PREVIEW = 0;
    public static final int STATE_WAITING_LOCK = 1;
    public static final int STATE_WAITING_PRE_CAPTURE = 2;
    public static final int STATE_WAITING_NON_PRE_CAPTURE = 3;
    public static final int STATE_PICTURE_TAKEN = 4;

    private int captureState = STATE_PREVIEW;

    /**
     * Compared against each new AF state, so logging and onFixManualFocus happen once per change,
     * not once per frame.
     */
    private int lastAFState = CaptureResult.CONTROL_AF_STATE_INACTIVE; // 初始 AF 状态为 INACTIVE

    /**
     * Called with each capture result; the listener parameter hides the field of the same name, so
     * every callback here goes to it.
     */
    public void processCaptureResult(CaptureResult result, PreviewCaptureCallback.OnCaptureEventListener listener) {
        switch (captureState) {

            // 预览中：跟踪 AF 状态变化
            case STATE_PREVIEW: {
                Integer afState = result.get(CaptureResult.CONTROL_AF_STATE);
                if (afState != null && afState != lastAFState) {
                    Camera2Log.printAFState(afState);

                    // Fires once for each transition into FOCUSED_LOCKED, since repeats are
                    // filtered by lastAFState.
                    if (afState == CaptureResult.CONTROL_AF_STATE_FOCUSED_LOCKED) {
                        listener.onFixManualFocus();
                    }

                    lastAFState = afState;
                }

                break;
            }

            // 拍照时等待对焦锁定
            case STATE_WAITING_LOCK: {
                // When isSupportFull is true the AF and AE checks are skipped and the still
                // capture is requested at once.
                if (curConfig.isSupportFull()) {
                    captureState = STATE_PICTURE_TAKEN;
                    listener.onCaptureStillPicture();
                    return;
                }

                Integer afState = result.get(CaptureResult.CONTROL_AF_STATE);
                Camera2Log.LogD("Take photo STATE_WAITING_LOCK afState : " + afState);
                // A device reporting no AF state is captured at once rather than waiting for a
                // lock.
                if (afState == null) {
                    captureState = STATE_PICTURE_TAKEN;
                    listener.onCaptureStillPicture();
                    return;
                }

                if (CaptureResult.CONTROL_AF_STATE_FOCUSED_LOCKED == afState ||
                        CaptureResult.CONTROL_AF_STATE_NOT_FOCUSED_LOCKED == afState) {

                    // A lock ends any earlier retrying.
                    takePhotoRetryTimes = 0;

                    Integer aeState = result.get(CaptureResult.CONTROL_AE_STATE);
                    // A converged or missing AE state captures now; otherwise onRunPreCapture is
                    // requested and captureState is not changed here.
                    if (aeState == null || aeState == CaptureRequest.CONTROL_AE_STATE_CONVERGED) {
                        captureState = STATE_PICTURE_TAKEN;
                        listener.onCaptureStillPicture();
                    } else {
                        listener.onRunPreCapture();
                    }
                }
                // 对焦未锁定时，重试若干次后继续拍照流程
                else if (CaptureResult.CONTROL_AF_STATE_INACTIVE == afState ||
                        CaptureResult.CONTROL_AF_STATE_PASSIVE_FOCUSED == afState) {

                    // Post-increment compares the old value, so results with counts 0 to 4 return
                    // early and the sixth such result proceeds. Other AF states, such as scanning,
                    // wait without being counted.
                    if (takePhotoRetryTimes ++ < 5) {
                        return;
                    }
                    takePhotoRetryTimes = 0;

                    Integer aeState = result.get(CaptureResult.CONTROL_AE_STATE);
                    if (aeState == null || aeState == CaptureRequest.CONTROL_AE_STATE_CONVERGED) {
                        captureState = STATE_PICTURE_TAKEN;
                        listener.onCaptureStillPicture();
                    } else {
                        listener.onRunPreCapture();
                    }
                }
                break;
            }

            case STATE_WAITING_PRE_CAPTURE: {
                // CONTROL_AE_STATE can be null on some devices
                Integer aeState = result.get(CaptureResult.CONTROL_AE_STATE);
                // Waits until AE reports a precapture sequence or a needed flash, or reports no
                // state, before waiting for that sequence to end.
                if (aeState == null || aeState == CaptureRequest.CONTROL_AE_STATE_PRECAPTURE ||
                        aeState == CaptureRequest.CONTROL_AE_STATE_FLASH_REQUIRED) {
                    captureState = STATE_WAITING_NON_PRE_CAPTURE;
                }
                break;
            }

            case STATE_WAITING_NON_PRE_CAPTURE: {
                // CONTROL_AE_STATE can be null on some devices
                Integer aeState = result.get(CaptureResult.CONTROL_AE_STATE);
                // Captures on the first result where AE is no longer in PRECAPTURE.
                if (aeState == null || aeState != CaptureResult.CONTROL_AE_STATE_PRECAPTURE) {
                    captureState = STATE_PICTURE_TAKEN;
                    listener.onCaptureStillPicture();
                }
                break;
            }

        }
    }

    /**
     * Matches the device against a fixed list: brands compared exactly and case-sensitively,
     * models by substring.
     */
    private boolean isBugDevice() {

        if (Objects.equals(DeviceInfoUtils.getDeviceBrand(), "OnePlus"))
            return true;

        if (Objects.equals(DeviceInfoUtils.getDeviceBrand(), "Meitu"))
            return true;

        if (Objects.equals(DeviceInfoUtils.getDeviceBrand(), "vivo") && DeviceInfoUtils.getDeviceModel().contains("V1"))
            return true;

        if (Objects.equals(DeviceInfoUtils.getDeviceBrand(), "vivo") && DeviceInfoUtils.getDeviceModel().contains("NEX"))
            return true;

        if (DeviceInfoUtils.getDeviceModel().contains("SM-G96"))
            return true;

        return false;
    }

    public int getCaptureState() {
        return captureState;
    }

    /**
     * Callers start the capture sequence with this and must set it back after STATE_PICTURE_TAKEN
     * for processing to resume.
     */
    public void setCaptureState(int captureState) {
        this.captureState = captureState;
    }

    public List<CameraEntity> getCameraList() {
        return cameraList;
    }

    public void setCameraList(List<CameraEntity> cameraList) {
        this.cameraList = cameraList;
    }

    public CameraEntity getCurCamera() {
        return curCamera;
    }

    /**
     * Unlike switchCamera, this leaves curConfig, CameraSetting and the listener untouched.
     */
    public void setCurCamera(CameraEntity curCamera) {
        this.curCamera = curCamera;
    }

    public CameraConfig getCurConfig() {
        return curConfig;
    }

    public void setCurConfig(CameraConfig curConfig) {
        this.curConfig = curConfig;
    }

    public int getCurDegree() {
        return curDegree;
    }

    /**
     * Overwritten by orientationListener on the next orientation change while it is registered.
     */
    public void setCurDegree(int curDegree) {
        this.curDegree = curDegree;
    }

    public boolean isOrientationPortrait() {
        return isOrientationPortrait;
    }

    public void setOrientationPortrait(boolean orientationPortrait) {
        isOrientationPortrait = orientationPortrait;
    }

}
