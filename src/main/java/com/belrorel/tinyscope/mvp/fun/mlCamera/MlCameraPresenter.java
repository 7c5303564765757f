/*
 * Connects a camera screen to an MlCameraController. Layout events from ExCamLayout become
 * controller calls, and controller callbacks come back as layout updates, messages, vibration and
 * shutter sounds. onViewCreated must run before the other lifecycle methods, because it binds the
 * layout and builds the controller that most methods dereference. onResume starts the preview,
 * onPause stops it, and onDestroy releases the controller. When the controller reports
 * automatically read parameters, the presenter rebuilds the resolution, brightness, focus and
 * adjust controls from the current parameter configs. Tele focus modes use two schedulers: a Timer
 * that alternates focus direction and a one-thread executor that repeatedly sets focus.
 */
package com.belrorel.tinyscope.mvp.fun.mlCamera;

import android.app.Activity;
import android.app.Service;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Vibrator;

import com.belrorel.cvgccamera.sdk.common.ActionState;
import com.belrorel.cvgccamera.sdk.common.BaseExCamController;
import com.belrorel.cvgccamera.sdk.common.callback.OnCameraPhotographListener;
import com.belrorel.cvgccamera.sdk.common.callback.OnCameraRecordListener;
import com.belrorel.cvgccamera.sdk.common.callback.OnCameraStackAvgListener;
import com.belrorel.cvgccamera.sdk.common.callback.OnCameraTLRecordListener;
import com.belrorel.cvgccamera.sdk.common.callback.OnScreenRecordListener;
import com.belrorel.cvgccamera.sdk.common.callback.OnTeleAFListener;
import com.belrorel.cvgccamera.sdk.molink.MlCameraState;
import com.belrorel.cvgccamera.sdk.molink.config.auto.MlFocusAuto;
import com.belrorel.cvgccamera.sdk.molink.config.param.MlBrightness;
import com.belrorel.cvgccamera.sdk.molink.config.param.MlContrast;
import com.belrorel.cvgccamera.sdk.molink.config.param.MlFocus;
import com.belrorel.cvgccamera.sdk.molink.config.param.MlGain;
import com.belrorel.cvgccamera.sdk.molink.config.param.MlHue;
import com.belrorel.cvgccamera.sdk.molink.config.param.MlSaturation;
import com.belrorel.cvgccamera.sdk.molink.config.param.MlSharpness;
import com.belrorel.cvgccamera.sdk.molink.core.MlCameraController;
import com.belrorel.cvgccamera.sdk.molink.core.MlCameraView;
import com.belrorel.cvgccamera.sdk.molink.entity.MlCameraParam;
import com.belrorel.cvgccamera.sdk.molink.entity.MlCameraResolution;
import com.belrorel.cvgccamera.sdk.molink.entity.MlCameraSetting;
import com.belrorel.tinyscope.R;
import com.belrorel.tinyscope.base.IApp;
import com.belrorel.tinyscope.camera.excam.ExCamSP;
import com.belrorel.tinyscope.camera.utils.CameraSound;
import com.belrorel.tinyscope.camera.utils.OutputUtil;
import com.belrorel.tinyscope.camera.utils.WatermarkTool;
import com.belrorel.tinyscope.camera.view.common.RulerView;
import com.belrorel.tinyscope.camera.view.excam.base.ExCamAdjustLayout;
import com.belrorel.tinyscope.camera.view.excam.base.ExCamLandscapeLayout;
import com.belrorel.tinyscope.camera.view.excam.base.ExCamLayout;
import com.belrorel.tinyscope.camera.view.excam.base.ExCamPortraitLayout;
import com.belrorel.tinyscope.camera.view.excam.base.ExCamResolutionRvAdapter;
import com.belrorel.tinyscope.ui.dialog.ExCamLoadingDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * One instance is registered for every callback group the controller offers (control, tele AF,
 * photo, record, time-lapse, stack average, screen record), and it is also the layout's listener,
 * so every UI path runs through this object.
 */
public class MlCameraPresenter implements MlCameraContract.Presenter,
        ExCamLayout.OnExCamLayoutListener,
        MlCameraController.OnControlListener,
        OnTeleAFListener,
        OnCameraPhotographListener,
        OnCameraStackAvgListener,
        OnCameraRecordListener,
        OnCameraTLRecordListener,
        OnScreenRecordListener {
    /**
     * Expressed in milliseconds, so 4 * 1000 is four seconds between direction switches.
     */
    private static final long TELE_FOCUS_CIRCLE_TIMEOUT_MILLS = 4 * 1000;

    /**
     * The same object as the view, cast in the constructor. It serves as the context for the
     * dialog, the vibrator service, the preferences and UI-thread posting.
     */
    private Activity activity;
    private MlCameraContract.View mlCameraView;
    private MlCameraContract.Model mlCameraModel;

    /**
     * Null until onViewCreated. Lifecycle and action methods call it without a check, so they rely
     * on that binding having happened.
     */
    private MlCameraController controller;

    /**
     * Supplied by the view in onViewCreated. resetFocusLayout casts it to the landscape or
     * portrait subclass according to the view's orientation.
     */
    private ExCamLayout exCamLayout;

    /**
     * Shown while a stack-average job runs. The stack-average cancel, success and error callbacks
     * dismiss it or complete it.
     */
    private ExCamLoadingDialog loadingDialog;
    private Vibrator vibrator;
    private CameraSound cameraSound;

    /**
     * The view argument must also be an Activity, or the cast throws ClassCastException. Only the
     * helpers that need no layout are built here; the layout and the controller wait for
     * onViewCreated.
     */
    public MlCameraPresenter(MlCameraContract.View mlCameraView, MlCameraContract.Model mlCameraModel) {
        this.mlCameraView = mlCameraView;
        this.mlCameraModel = mlCameraModel;

        activity = (Activity) mlCameraView;
        loadingDialog = new ExCamLoadingDialog(activity);
        vibrator = (Vibrator) activity.getSystemService(Service.VIBRATOR_SERVICE);
        cameraSound = new CameraSound(activity);
    }

    /**
     * Vibrates for 200 ms, and only when the vibration preference is on. The preference is queried
     * on every call rather than stored.
     */
    private void startVibration() {
        if (ExCamSP.getEditor(activity).isVibrationOpen()) {
            vibrator.vibrate(200);
        }
    }

    /**
     * Plays the given shutter or record sound only while the sound preference is on. That
     * preference is queried on each call.
     */
    private void playCameraSound(CameraSound.SoundType type) {
        if (ExCamSP.getEditor(activity).isSoundOpen()) {
            cameraSound.playSound(type);
        }
    }

    /**
     * Rebuilds every config control from the controller's current parameter objects, in this
     * order: resolution list, brightness bar, control bar, adjust panel. The adjust panel's redraw
     * happens inside resetAdjustLayout, after all its sliders are set.
     */
    private void resetConfigLayout() {
        resetResolutionLayout();

        resetBrightSeekBar();

        resetControlLayout();

        resetAdjustLayout();
    }

    // 分辨率
    private void resetResolutionLayout() {
        MlCameraSetting setting = MlCameraSetting.getInstance();

        // When the shared setting is not available, the method returns early and the layout keeps
        // whatever resolution list it already had.
        if (!setting.isAvailable()) {
            return;
        }

        MlCameraResolution mlCameraResolution = setting.getMlCameraResolution();

        List<MlCameraResolution.Resolution> resList = mlCameraResolution.getResolutionList();
        MlCameraResolution.Resolution curRes = mlCameraResolution.getCurResolution();

        List<ExCamResolutionRvAdapter.ResolutionOption> options = new ArrayList<>();

        // Each supported size becomes one option. An option is selected when both its width and
        // height equal the current resolution. For example, with a list of 640x480 and 1280x720
        // and a current size of 1280x720, only the second option is selected. Duplicate entries of
        // the current size would all be selected.
        for (int i = 0; i < resList.size(); i++) {
            MlCameraResolution.Resolution res = resList.get(i);

            ExCamResolutionRvAdapter.ResolutionOption option = new ExCamResolutionRvAdapter.ResolutionOption(res.getWidth(), res.getHeight());
            option.setSelected(curRes.getWidth() == res.getWidth() && curRes.getHeight() == res.getHeight());

            options.add(option);
        }

        exCamLayout.refreshResolutionData(options);
    }

    // 亮度
    private void resetBrightSeekBar() {
        // A null config means the device offers no brightness parameter, and the seek bar is then
        // left untouched.
        MlBrightness brightness = (MlBrightness) controller.getParamConfig("brightness");

        if (brightness != null) {
            exCamLayout.setBrightnessSeekBarPercent(brightness.getCurPercent());
        }
    }

    // 控制栏
    private void resetControlLayout() {
        // 对焦
        resetFocusLayout();

        // 白平衡
        resetWhiteBalanceLayout();

        // 曝光
        resetExposureLayout();
    }

    // 调整栏
    private void resetAdjustLayout() {
        // 对比度
        MlContrast contrast = (MlContrast) controller.getParamConfig("contrast");
        // The pattern below repeats for each adjust type. If the config exists, its slider is
        // enabled and set to the current percent; if it is null, the slider is disabled. Sharpness
        // and gain are switched off here regardless of their configs.
        if (contrast != null) {
            exCamLayout.setGraphAdjustAvailable(ExCamAdjustLayout.AdjustType.Contrast, true);
            exCamLayout.setGraphAdjustPercent(ExCamAdjustLayout.AdjustType.Contrast, contrast.getCurPercent());
        } else {
            exCamLayout.setGraphAdjustAvailable(ExCamAdjustLayout.AdjustType.Contrast, false);
        }

        // 饱和度
        MlSaturation saturation = (MlSaturation) controller.getParamConfig("saturation");
        if (saturation != null) {
            exCamLayout.setGraphAdjustAvailable(ExCamAdjustLayout.AdjustType.Saturation, true);
            exCamLayout.setGraphAdjustPercent(ExCamAdjustLayout.AdjustType.Saturation, saturation.getCurPercent());
        } else {
            exCamLayout.setGraphAdjustAvailable(ExCamAdjustLayout.AdjustType.Saturation, false);
        }

        // 锐度
        exCamLayout.setGraphAdjustAvailable(ExCamAdjustLayout.AdjustType.Sharpness, false);

        // 色相
        MlHue hue = (MlHue) controller.getParamConfig("hue");
        if (hue != null) {
            exCamLayout.setGraphAdjustAvailable(ExCamAdjustLayout.AdjustType.Hue, true);
            exCamLayout.setGraphAdjustPercent(ExCamAdjustLayout.AdjustType.Hue, hue.getCurPercent());
        } else {
            exCamLayout.setGraphAdjustAvailable(ExCamAdjustLayout.AdjustType.Hue, false);
        }

        // 增益
        exCamLayout.setGraphAdjustAvailable(ExCamAdjustLayout.AdjustType.Gain, false);

        // 刷新
        exCamLayout.refreshGraphAdjustLayout();
    }

    // 聚焦
    private void resetFocusLayout() {
        // Both configs are read before the switch, but only the non-Tele branch uses them.
        MlFocusAuto auto = (MlFocusAuto) controller.getAutoConfig("focusAuto");
        MlFocus focus = (MlFocus) controller.getParamConfig("focus");

        // On a Tele device, auto focus is turned off and the focus panel gets no data. Other
        // devices feed the auto flag, the default focus value converted to a percent, and the
        // current percent into the focus control layout.
        switch (exCamLayout.getDeviceType()) {
            case Tele:
                controller.setFocusAuto(false);
                break;

            default:
                // The cast depends on isLandscape, so the layout object's concrete class has to
                // match the view's orientation.
                if (mlCameraView.isLandscape()) {
                    ExCamLandscapeLayout landscapeLayout = (ExCamLandscapeLayout) exCamLayout;
                    landscapeLayout.getFocusControlLayout().resetData(
                            auto.isAuto(),
                            focus.getPercentByValue(focus.getDef()),
                            focus.getCurPercent()
                    );
                } else {
                    ExCamPortraitLayout portraitLayout = (ExCamPortraitLayout) exCamLayout;
                    portraitLayout.getFocusControlLayout().resetData(
                            auto.isAuto(),
                            focus.getPercentByValue(focus.getDef()),
                            focus.getCurPercent()
                    );
                }
                break;
        }
    }

    // 白平衡
    private void resetWhiteBalanceLayout() {
        // White balance is marked unavailable unconditionally, in both the control bar and the
        // adjust panel. onControlAutoUpdate and onControlValueUpdate ignore it to match.
        exCamLayout.setWhiteBalanceAvailable(false);
        exCamLayout.setGraphAdjustAvailable(ExCamAdjustLayout.AdjustType.WhiteBalance, false);
    }

    // 曝光
    private void resetExposureLayout() {
        // Exposure is marked unavailable in both places, the same as white balance, and its
        // control callbacks also do nothing.
        exCamLayout.setExposureAvailable(false);
        exCamLayout.setGraphAdjustAvailable(ExCamAdjustLayout.AdjustType.Exposure, false);
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onViewCreated() {
        // 绑定视图
        exCamLayout = mlCameraView.onBindExCamLayout();
        // The layout is bound first because the controller is constructed around the layout's
        // preview view. That preview must be an MlCameraView, or the cast fails.
        exCamLayout.setOnExCamLayoutListener(this);

        // 初始化控制器
        controller = new MlCameraController(activity, (MlCameraView) exCamLayout.getCameraPreview());
        // Without these registrations, controller results such as photo success or record progress
        // would never reach the layout.
        controller.setOnControlListener(this);
        controller.setOnTeleAFListener(this);
        controller.setOnCameraPhotographListener(this);
        controller.setOnCameraRecordListener(this);
        controller.setOnCameraTLRecordListener(this);
        controller.setOnCameraStackAvgListener(this);
        controller.setOnScreenRecordListener(this);
    }

    /**
     * Starts frames flowing. The layout becomes enabled only when the controller answers through
     * onPreviewStart.
     */
    @Override
    public void onResume() {
        // 开启预览
        controller.startPreview();
    }

    @Override
    public void onPause() {
        // 关闭屏幕录制
        if(controller.getCurActionState() == ActionState.ScreenRecording) {
            stopScreenRecord();
        }

        // 关闭预览
        controller.stopPreview();
    }

    @Override
    public void onStop() {

    }

    @Override
    public void onDestroy() {
        // Both schedulers are shut down before the controller is released, so no scheduled focus
        // task runs against a released controller. Once cancelled, the Timer cannot accept new
        // tasks.
        timer.cancel();
        onTeleCountFocusStop();

        // 释放控制器
        controller.release();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {

    }

    @Override
    public void updateResolution(int width, int height) {
        // 更新预览分辨率
        ActionState actionState = controller.getCurActionState();
        // A resolution change is applied only while no action is running. For example, picking a
        // new size during a recording has no effect, because the state is Recording rather than
        // Normal.
        if(actionState == ActionState.Normal) {
            controller.updateResolution(width, height);
        }
    }

    /**
     * Each capture writes to a new random path from OutputUtil. The outcome comes back through the
     * onTakePhoto callbacks, not through a return value.
     */
    @Override
    public void takePhoto() {
        // 拍照
        controller.takePhoto(OutputUtil.getRandomPicPath());
    }

    @Override
    public void startRecord() {
        // 开始录制
        controller.startRecord(OutputUtil.getRandomVideoPath());
    }

    @Override
    public void stopRecord() {
        // 停止录制
        controller.stopRecord();
    }

    @Override
    public void startTLRecord() {
        // 开始录制延时摄影
        controller.startTLRecord(OutputUtil.getRandomVideoPath(), exCamLayout.getTimeLapseRate());
    }

    @Override
    public void stopTLRecord() {
        // 停止录制延时摄影
        controller.stopTLRecord();
    }

    @Override
    public void startStackAvg() {
        // 开始堆栈平均
        controller.startStackAvg(OutputUtil.getRandomPicPath());
    }

    @Override
    public void cancelStackAvg() {
        // 取消堆栈平均
        controller.cancelStackAvg();
    }

    @Override
    public void startTeleAF() {
        // 开始自动聚焦
        controller.startTeleAF();
    }

    @Override
    public void stopTeleAF() {
        // 停止自动聚焦
        controller.stopTeleAF();
    }

    @Override
    public void startTeleFocus(boolean isBack) {
        // 开始聚焦
        controller.startTeleFocus(isBack);
    }

    @Override
    public void stopTeleFocus(boolean isBack) {
        // 停止聚焦
        controller.stopTeleFocus(isBack);
    }

    @Override
    public void onProcessPageAction(ExCamLayout.PageAction action) {
        // Page navigation is handled entirely by the view; the presenter only forwards it.
        mlCameraView.onProcessPageAction(action);
    }

    @Override
    public void onProcessCameraAction(ExCamLayout.CameraAction action) {
        // Maps each camera button action to the matching presenter method. An action with no case
        // here does nothing.
        switch (action) {
            case TakePhoto:
                takePhoto();
                break;

            case StartRecord:
                startRecord();
                break;

            case StopRecord:
                stopRecord();
                break;

            case StartTLRecord:
                startTLRecord();
                break;

            case StopTLRecord:
                stopTLRecord();
                break;

            case StartStackAvg:
                startStackAvg();
                break;

            case StopStackAvg:
                cancelStackAvg();
                break;

            case StartScreenRecord:
                startScreenRecord();
                break;

            case StopScreenRecord:
                stopScreenRecord();
                break;
        }
    }

    @Override
    public void onResolutionUpdate(int width, int height) {
        // A resolution picked in the layout goes through updateResolution, so the Normal-state
        // check still applies.
        updateResolution(width, height);
    }

    @Override
    public void onControlAutoUpdate(ExCamLayout.ControlMode mode, boolean isAuto) {
        // Of the three control modes, only focus has an auto toggle wired to the controller.
        switch (mode) {
            case Focus:
                controller.setFocusAuto(isAuto);
                break;

            case WhiteBalance:
            case Exposure:
            default:
                break;
        }
    }

    @Override
    public void onControlValueUpdate(ExCamLayout.ControlMode mode, int percet) {
        switch (mode) {
            case Focus:
                // The config converts the slider percent into a device value, so the range
                // knowledge stays in the SDK object. If the config is missing, the move is
                // dropped.
                MlFocus focus = (MlFocus) controller.getParamConfig("focus");
                if (focus != null) {
                    controller.setFocus(focus.getValueByPercent(percet));
                }
                break;

            case WhiteBalance:
            case Exposure:
            default:
                break;
        }
    }

    /**
     * Adjust auto toggles are accepted but change nothing on this camera.
     */
    @Override
    public void onAdjustAutoUpdate(ExCamLayout.AdjustMode mode, boolean isAuto) {

    }

    @Override
    public void onAdjustValueUpdate(ExCamLayout.AdjustMode mode, int percet) {
        // Every case follows the same steps: fetch the config by key, convert the percent with it,
        // and send the value. An absent config skips silently. Unlike resetAdjustLayout, sharpness
        // and gain are honoured here when their configs exist.
        switch (mode) {
            case Brightness:
                // 亮度
                MlBrightness brightness = (MlBrightness) controller.getParamConfig("brightness");
                if (brightness != null) {
                    controller.setBrightness(brightness.getValueByPercent(percet));
                }
                break;

            case Contrast:
                // 对比度
                MlContrast contrast = (MlContrast) controller.getParamConfig("contrast");
                if (contrast != null) {
                    controller.setContrast(contrast.getValueByPercent(percet));
                }
                break;

            case Saturation:
                // 饱和度
                MlSaturation saturation = (MlSaturation) controller.getParamConfig("saturation");
                if (saturation != null) {
                    controller.setSaturation(saturation.getValueByPercent(percet));
                }
                break;

            case Sharpness:
                // 锐度
                MlSharpness sharpness = (MlSharpness) controller.getParamConfig("sharpness");
                if (sharpness != null) {
                    controller.setSharpness(sharpness.getValueByPercent(percet));
                }
                break;

            case Hue:
                // 色相
                MlHue hue = (MlHue) controller.getParamConfig("hue");
                if (hue != null) {
                    controller.setHue(hue.getValueByPercent(percet));
                }
                break;

            case Gain:
                // 增益
                MlGain gain = (MlGain) controller.getParamConfig("gain");
                if(gain != null) {
                    controller.setGain(gain.getValueByPercent(percet));
                }
                break;

            default:
                break;
        }
    }

    @Override
    public void onAdjustValueReset(ExCamLayout.AdjustMode mode) {
        // Each reset first asks the controller to restore the parameter, then re-reads the config
        // to show its new current percent. If the config is gone, the slider is disabled instead.
        switch (mode) {
            case Contrast:
                // 对比度
                controller.resetContrast();
                MlContrast contrast = (MlContrast) controller.getParamConfig("contrast");
                if (contrast != null) {
                    exCamLayout.setGraphAdjustAvailable(ExCamAdjustLayout.AdjustType.Contrast, true);
                    exCamLayout.setGraphAdjustPercent(ExCamAdjustLayout.AdjustType.Contrast, contrast.getCurPercent());
                } else {
                    exCamLayout.setGraphAdjustAvailable(ExCamAdjustLayout.AdjustType.Contrast, false);
                }
                break;

            case Saturation:
                // 饱和度
                controller.resetSaturation();
                MlSaturation saturation = (MlSaturation) controller.getParamConfig("saturation");
                if (saturation != null) {
                    exCamLayout.setGraphAdjustAvailable(ExCamAdjustLayout.AdjustType.Saturation, true);
                    exCamLayout.setGraphAdjustPercent(ExCamAdjustLayout.AdjustType.Saturation, saturation.getCurPercent());
                } else {
                    exCamLayout.setGraphAdjustAvailable(ExCamAdjustLayout.AdjustType.Saturation, false);
                }
                break;

            case Sharpness:
                // 锐度
                controller.resetSharpness();
                MlSharpness sharpness = (MlSharpness) controller.getParamConfig("sharpness");
                if (sharpness != null) {
                    exCamLayout.setGraphAdjustAvailable(ExCamAdjustLayout.AdjustType.Sharpness, true);
                    exCamLayout.setGraphAdjustPercent(ExCamAdjustLayout.AdjustType.Sharpness, sharpness.getCurPercent());
                } else {
                    exCamLayout.setGraphAdjustAvailable(ExCamAdjustLayout.AdjustType.Sharpness, false);
                }
                break;

            case Hue:
                // 色相
                controller.resetHue();
                MlHue hue = (MlHue) controller.getParamConfig("hue");
                if (hue != null) {
                    exCamLayout.setGraphAdjustAvailable(ExCamAdjustLayout.AdjustType.Hue, true);
                    exCamLayout.setGraphAdjustPercent(ExCamAdjustLayout.AdjustType.Hue, hue.getCurPercent());
                } else {
                    exCamLayout.setGraphAdjustAvailable(ExCamAdjustLayout.AdjustType.Hue, false);
                }
                break;

            case Gain:
                // 增益
                controller.resetGain();
                MlGain gain = (MlGain) controller.getParamConfig("gain");
                if (gain != null) {
                    exCamLayout.setGraphAdjustAvailable(ExCamAdjustLayout.AdjustType.Gain, true);
                    exCamLayout.setGraphAdjustPercent(ExCamAdjustLayout.AdjustType.Gain, gain.getCurPercent());
                } else {
                    exCamLayout.setGraphAdjustAvailable(ExCamAdjustLayout.AdjustType.Gain, false);
                }
                break;

            case WhiteBalance:
            case Exposure:
            default:
                break;
        }

        // This runs after every case, including the ignored modes, so the panel redraws once per
        // reset request.
        exCamLayout.refreshGraphAdjustLayout();
    }

    @Override
    public void onSurfaceTextureAvailableChange(boolean isAvailable) {

    }

    /**
     * Lives as long as the presenter and runs its tasks on its own background thread, so the
     * circle-focus calls are made off the UI thread.
     */
    Timer timer = new Timer();
    // 来回切换聚焦方向
    private TimerTask timeoutTask = createTimeoutTask();

    /**
     * Each task starts with isFirst true and isBack false. Trace: run 1 starts direction false.
     * Run 2 stops false and starts true. Run 3 stops true and starts false. The pattern continues
     * until the task is cancelled.
     */
    private TimerTask createTimeoutTask() {
        return new TimerTask() {
        public boolean isFirst = true;
        boolean isBack;

        @Override
        public void run() {
            if (!isFirst) {
                stopTeleFocus(isBack);
            }
            startTeleFocus(isBack);
            isFirst = false;
            isBack = !isBack;
        }
        };
    }

    @Override
    public void onTeleCircleFocusStart() {
        // The task first runs 4000 ms after the circle focus starts and then every 4000 ms, each
        // run switching the focus direction.
        timeoutTask.cancel();
        // A TimerTask cannot be scheduled twice, so each start builds a new task. Cancelling the
        // old one first keeps two alternating tasks from running at once.
        timeoutTask = createTimeoutTask();
        timer.schedule(timeoutTask, TELE_FOCUS_CIRCLE_TIMEOUT_MILLS, TELE_FOCUS_CIRCLE_TIMEOUT_MILLS);
    }

    @Override
    public void onTeleCircleFocusStop() {
        // Cancelling the task stops any further runs; a focus move it has started is stopped here.
        timeoutTask.cancel();
        stopTeleFocus(false);
    }

    @Override
    public void onTeleOneDirectFocusStart() {
        // One-direction focus always passes false as the direction, both when starting and when
        // stopping.
        startTeleFocus(false);
    }

    @Override
    public void onTeleOneDirectFocusStop() {
        stopTeleFocus(false);
    }

    /**
     * Created on demand. A null or shut-down value means no count-focus loop is running.
     */
    ScheduledExecutorService service;

    @Override
    public void onTeleCountFocusStart() {
        // A shut-down executor rejects new tasks. It is replaced after the loop has ended itself
        // at its limit, or after onTeleCountFocusStop has cleared it.
        if (service == null || service.isShutdown()) {
            service = new ScheduledThreadPoolExecutor(1);
        }

        Runnable runnable = new Runnable() {
            // Counts runs. Runs 1 to 359 each set focus to 10, and run 360 shuts the executor
            // down. With 50 ms spacing, run 360 falls at 359 × 50 = 17,950 ms, about 18 seconds
            // after start.
            int count = 0;

            @Override
            public void run() {
                count++;

                if (count >= 360) {
                    service.shutdownNow();
                } else {
                    controller.setFocus(10);
                }
            }
        };

        // The first run is immediate, with later runs every 50 ms on the executor's single thread,
        // off the UI thread.
        service.scheduleAtFixedRate(runnable, 0, 50, TimeUnit.MILLISECONDS);
    }

    @Override
    public void onTeleCountFocusStop() {
        // The null check lets onDestroy call this even when count focus never ran. The field is
        // cleared so the next start builds a fresh executor.
        if (service != null) {
            service.shutdownNow();
            service = null;
        }
    }

    @Override
    public void onTeleFocusStart(boolean isBack) {
        // Layout focus events are forwarded through the presenter's own methods rather than
        // straight to the controller, so both paths share one entry point.
        startTeleFocus(isBack);
    }

    @Override
    public void onTeleFocusStop(boolean isBack) {
        stopTeleFocus(isBack);
    }

    @Override
    public void onTeleAutoFocusStart() {
        // Auto-focus progress reaches the UI later through onStartTeleAF and onStopTeleAF.
        startTeleAF();
    }

    @Override
    public void onTeleAutoFocusStop() {
        stopTeleAF();
    }

    @Override
    public void onPreviewStart(boolean isPreview) {
        // 可用
        exCamLayout.setAvailable(true);
        // Marks the layout usable once frames flow. The FPS text stays hidden even though
        // onLoadFPS keeps updating its value.
        exCamLayout.switchFpsTextViewShow(false);
    }

    @Override
    public void onPreviewStop(boolean isPreview) {
        // 不可用
        exCamLayout.setAvailable(false);
        exCamLayout.switchFpsTextViewShow(false);

        // 停止拍摄
        switch (controller.getCurActionState()) {
            case Recording:
                stopRecord();
                break;

            case TLRecording:
                stopTLRecord();
                break;

            case StackAvgRunning:
                cancelStackAvg();
                break;

            case ScreenRecording:
                stopScreenRecord();
                break;

            default:
                break;
        }
    }

    @Override
    public void onActionStateUpdate(ActionState state) {
        // While a photo, recording, time-lapse or stack-average action is active, the tele AF
        // indicator is left as it is. Any other state clears it.
        switch (state) {
            case Photographing:
            case Recording:
            case TLRecording:
            case StackAvgRunning:
                break;

            default:
                //结束拍摄的时候重置telefocus UI
                exCamLayout.updateTeleAFState(false);
                break;
        }
    }

    @Override
    public void onTakePhotoStart() {

    }

    /**
     * After feedback, the method can add a ruler watermark to the saved photo before reporting the
     * path. It restores the preview's listener and zoom afterwards.
     */
    @Override
    public void onTakePhotoSuccess(String outputPath, Uri uri) {
        // 震动
        startVibration();

        // 快门
        playCameraSound(CameraSound.SoundType.TakePhoto);

        // 添加水印
        // 标尺
        float zoom = exCamLayout.getCameraPreview().getTransformInfo().getZoom();
        RulerView rulerView = exCamLayout.getRulerView();
        // The ruler is added only when all three hold: it is shown, it exists, and the calibration
        // watermark preference is on.
        boolean doRuler = exCamLayout.isRulerShow() &&
                rulerView != null &&
                ExCamSP.getEditor(activity).isAddCalibrationWatermark();
        // Scales the ruler to the preview. For example, a preview 1080 px wide with a ruler 540 px
        // wide gives 2.0. With no ruler view, the value stays 1.
        float multiple = 1;
        if (rulerView != null) {
            multiple = ((float) exCamLayout.getCameraPreview().getMeasuredWidth() / rulerView.getMeasuredWidth());

            zoom = exCamLayout.getCameraPreview().getTransformInfo().getZoom();
            // The preview listener is detached while the watermark is made. Both completion
            // callbacks reattach the layout as listener and put the saved zoom back.
            exCamLayout.getCameraPreview().setOnExCamPreviewListener(null);

            // Before rendering, the ruler length is set to the preview's default width times the
            // layout's ruler ratio.
            rulerView.setLength(exCamLayout.getCameraPreview().getTransformInfo().getDefaultPreviewWidth() * exCamLayout.getRulerRatio());
        }

        // Copied into an effectively final local so the anonymous listener can capture it.
        float finalZoom = zoom;
        new WatermarkTool.Builder(activity, outputPath, uri)
                .addRuler(doRuler, exCamLayout.getRulerView(), multiple)
                .build()
                .work(new WatermarkTool.OnAddWatermarkListener() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onSkip() {
                        // Reports the saved path with no watermark note, and restores the listener
                        // and zoom exactly as onDone does.
                        mlCameraView.showMessage(IApp.getResString(R.string.text_success) + " : " + outputPath);

                        exCamLayout.getCameraPreview().setOnExCamPreviewListener(exCamLayout);
                        exCamLayout.getCameraPreview().getTransformInfo().setZoom(finalZoom);
                    }

                    @Override
                    public void onDone(String output, WatermarkTool.Result result) {
                        // The photo is saved in both branches. The message adds a failure note
                        // only when the ruler type is missing from the success list.
                        if (result.getSuccessList().contains(WatermarkTool.WatermarkType.Ruler)) {
                            mlCameraView.showMessage(IApp.getResString(R.string.text_success) + " : " + outputPath);
                        } else {
                            mlCameraView.showMessage(IApp.getResString(R.string.text_success) + " : " + outputPath + "\n" + "But fail to add watermark");
                        }

                        exCamLayout.getCameraPreview().setOnExCamPreviewListener(exCamLayout);
                        exCamLayout.getCameraPreview().getTransformInfo().setZoom(finalZoom);
                    }
                });
    }

    @Override
    public void onTakePhotoFail() {
        mlCameraView.showMessage(IApp.getResString(R.string.text_fail));
    }

    @Override
    public void onTakePhotoDone() {

    }

    @Override
    public void onRecordStartSuccess() {
        // 更新模式行为状态
        exCamLayout.updateModeActionRunning(true);

        // 震动
        startVibration();

        // 快门
        playCameraSound(CameraSound.SoundType.StartRecord);

        // 提示
        mlCameraView.showMessage(IApp.getResString(R.string.text_start));

        // 录制时间
        exCamLayout.setRecordTime(0);
    }

    @Override
    public void onRecordStartFail() {
        // A start failure and a start error both return the mode button to idle, so the user can
        // try again.
        exCamLayout.updateModeActionRunning(false);

        mlCameraView.showMessage(IApp.getResString(R.string.text_fail));
    }

    @Override
    public void onRecordStartError(BaseExCamController.RecordErrorType error) {
        // 更新模式行为状态
        exCamLayout.updateModeActionRunning(false);

        // 提示
        switch (error) {
            // SIZE errors get their own recording message. Every other error type falls back to
            // the generic failure text.
            case SIZE:
                mlCameraView.showMessage(IApp.getResString(R.string.error_start_record));
                break;

            default:
                mlCameraView.showMessage(IApp.getResString(R.string.text_fail));
                break;
        }
    }

    @Override
    public void onRecordProgress(int millSeconds) {
        // Elapsed milliseconds from the controller are passed unchanged to the layout's time
        // display.
        exCamLayout.setRecordTime(millSeconds);
    }

    @Override
    public void onRecordSuccess(String outputPath) {
        // 更新模式行为状态
        exCamLayout.updateModeActionRunning(false);

        // 震动
        startVibration();

        // 快门
        playCameraSound(CameraSound.SoundType.StopRecord);

        // 提示
        mlCameraView.showMessage(IApp.getResString(R.string.text_success) + " : " + outputPath);
    }

    @Override
    public void onRecordFail() {
        // 更新模式行为状态
        exCamLayout.updateModeActionRunning(false);

        // The button was already reset above, so only the generic failure text remains to show.
        mlCameraView.showMessage(IApp.getResString(R.string.text_fail));
    }

    @Override
    public void onTLRecordStartSuccess() {
        // 更新模式行为状态
        exCamLayout.updateModeActionRunning(true);

        // 震动
        startVibration();

        // 快门
        playCameraSound(CameraSound.SoundType.StartRecord);

        // 提示
        mlCameraView.showMessage(IApp.getResString(R.string.text_start));

        // 录制时间
        exCamLayout.setRecordTime(0);
    }

    @Override
    public void onTLRecordStartFail() {
        exCamLayout.updateModeActionRunning(false);

        mlCameraView.showMessage(IApp.getResString(R.string.text_fail));
    }

    @Override
    public void onTLRecordStartError(BaseExCamController.RecordErrorType error) {
        // 更新模式行为状态
        exCamLayout.updateModeActionRunning(false);

        // 提示
        switch (error) {
            case SIZE:
                // SIZE errors here get the time-lapse message rather than the recording one.
                mlCameraView.showMessage(IApp.getResString(R.string.error_start_time_lapse_photography));
                break;

            default:
                mlCameraView.showMessage(IApp.getResString(R.string.text_fail));
                break;
        }
    }

    @Override
    public void onTLRecordProgress(int millSeconds) {
        exCamLayout.setRecordTime(millSeconds);
    }

    @Override
    public void onTLRecordSuccess(String outputPath) {
        // 更新模式行为状态
        exCamLayout.updateModeActionRunning(false);

        // 震动
        startVibration();

        // 快门
        playCameraSound(CameraSound.SoundType.StopRecord);

        // 提示
        mlCameraView.showMessage(IApp.getResString(R.string.text_success) + " : " + outputPath);
    }

    @Override
    public void onTLRecordFail() {
        // 更新模式行为状态
        exCamLayout.updateModeActionRunning(false);

        mlCameraView.showMessage(IApp.getResString(R.string.text_fail));
    }

    @Override
    public void onStackAvgStart() {
        // 更新模式行为状态
        exCamLayout.updateModeActionRunning(true);

        // 震动
        startVibration();

        // 显示加载框
        loadingDialog.showLoading(IApp.getResString(R.string.text_working));
    }

    @Override
    public void onStackAvgCancel() {
        // 更新模式行为状态
        exCamLayout.updateModeActionRunning(false);

        // 隐藏加载框
        loadingDialog.dismiss();

        mlCameraView.showMessage(IApp.getResString(R.string.text_cancel));
    }

    @Override
    public void onStackAvgSuccess(Bitmap result, String outputPath) {
        // 更新模式行为状态
        exCamLayout.updateModeActionRunning(false);

        // 震动
        startVibration();

        // 提示
        if (loadingDialog.isShowing()) {
            loadingDialog.completeLoading(IApp.getResString(R.string.text_success) + " : " + outputPath);
        } else {
            mlCameraView.showMessage(IApp.getResString(R.string.text_success) + " : " + outputPath);
        }
    }

    @Override
    public void onStackAvgError(String info) {
        // 更新模式行为状态
        exCamLayout.updateModeActionRunning(false);

        // 隐藏加载框
        loadingDialog.dismiss();

        mlCameraView.showMessage(IApp.getResString(R.string.text_fail));
    }

    @Override
    public void onLoadFPS(int index, float fps) {
        // Keeps the latest rate and shows it. The index argument is not used.
        averageFPS = fps;
        exCamLayout.setFps(fps);
    }

    float averageFPS = 0 ;

    @Override
    public void onLoadFrame(Bitmap bitmap) {

    }

    @Override
    public void onMlStateUpdate(MlCameraState state) {

    }

    @Override
    public void onExCamError(int error) {

    }

    @Override
    public void onParamUpdate(MlCameraParam param, boolean isAutoRead) {
        // Only automatic reads rebuild the controls. Updates that follow manual changes leave the
        // sliders where the user put them.
        if (isAutoRead) {
            resetConfigLayout();
        }
    }

    @Override
    public void onStartTeleAF(boolean isStop) {
        // Posted with runOnUiThread so the view changes run on the UI thread whichever thread the
        // controller calls from. The isStop flag is not consulted.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                //开始对焦，更新UI
                exCamLayout.updateTeleAFState(true);
                exCamLayout.switchAutoFocusingTextViewShow(true);
            }
        });
    }

    @Override
    public void onStopTeleAF() {
        // Posted the same way as onStartTeleAF. Both the indicator and the auto-focusing text are
        // turned off.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                //停止对焦，更新UI
                exCamLayout.updateTeleAFState(false);
                exCamLayout.switchAutoFocusingTextViewShow(false);

            }
        });
    }

    @Override
    public void startScreenRecord() {
        // 设置录制矩形
        controller.setRect(exCamLayout.getSceenShootRect());

        // 开始录制
        controller.startScreenRecord(OutputUtil.getRandomVideoPath());
    }

    @Override
    public void stopScreenRecord() {
        // 停止录制
        controller.stopScreenRecord();
    }

    @Override
    public void onScreenRecordStartSuccess() {
        // 更新模式行为状态
        exCamLayout.updateModeActionRunning(true);

        // 震动
        startVibration();

        // 快门
        playCameraSound(CameraSound.SoundType.StartRecord);

        // 提示
        mlCameraView.showMessage(IApp.getResString(R.string.text_start));

        // 录制时间
        exCamLayout.setScreenRecordTime(0);
    }

    @Override
    public void onScreenRecordStartFail() {
        // Returns the button to idle so another screen recording can be started.
        exCamLayout.updateModeActionRunning(false);

        mlCameraView.showMessage(IApp.getResString(R.string.text_fail));
    }

    @Override
    public void onScreenRecordProgress(int millSeconds) {
        // Milliseconds go to the screen-record display, not the one used by normal and time-lapse
        // recording.
        exCamLayout.setScreenRecordTime(millSeconds);
    }

    @Override
    public void onScreenRecordSuccess(String outputPath) {
        // 更新模式行为状态
        exCamLayout.updateModeActionRunning(false);

        // 震动
        startVibration();

        // 快门
        playCameraSound(CameraSound.SoundType.StopRecord);

        // 提示
        mlCameraView.showMessage(IApp.getResString(R.string.text_success) + " : " + outputPath);
    }

    @Override
    public void onScreenRecordFail() {
        // 更新模式行为状态
        exCamLayout.updateModeActionRunning(false);

        mlCameraView.showMessage(IApp.getResString(R.string.text_fail));
    }
}
