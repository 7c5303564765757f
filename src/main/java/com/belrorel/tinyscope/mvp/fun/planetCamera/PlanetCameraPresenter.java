/*
 * Connects a Wi-Fi camera preview screen with a mount driven on rotate and pitch axes. User
 * actions from the layout become WifiCameraController and PlanetController calls, and their
 * callbacks come back here to refresh the layout, dialogs, sound and vibration. onViewCreated must
 * run before anything else: it binds the layout and builds the controller, exposure helper and
 * mount controller that the other methods use. Camera settings live in the controller's config
 * objects, and the reset*Layout methods copy them back into the controls when parameters change.
 * Whole-scene capture chains resolution, manual exposure and gain into auto exposure, and the
 * mount scan starts when auto exposure ends.
 */
package com.belrorel.tinyscope.mvp.fun.planetCamera;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Bundle;
import android.os.Vibrator;
import android.util.Log;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.Toast;

import com.app.hubert.guide.NewbieGuide;
import com.app.hubert.guide.core.Controller;
import com.app.hubert.guide.listener.OnGuideChangedListener;
import com.app.hubert.guide.listener.OnHighlightDrewListener;
import com.app.hubert.guide.listener.OnLayoutInflatedListener;
import com.app.hubert.guide.listener.OnPageChangedListener;
import com.app.hubert.guide.model.GuidePage;
import com.app.hubert.guide.model.HighLight;
import com.app.hubert.guide.model.HighlightOptions;
import com.belrorel.cvgccamera.sdk.common.ActionState;
import com.belrorel.cvgccamera.sdk.common.BaseExCamController;
import com.belrorel.cvgccamera.sdk.common.callback.OnCameraPhotographListener;
import com.belrorel.cvgccamera.sdk.common.callback.OnCameraRecordListener;
import com.belrorel.cvgccamera.sdk.common.callback.OnCameraStackAvgListener;
import com.belrorel.cvgccamera.sdk.common.callback.OnCameraTLRecordListener;
import com.belrorel.cvgccamera.sdk.common.callback.OnScreenRecordListener;
import com.belrorel.cvgccamera.sdk.common.callback.OnTeleAFListener;
import com.belrorel.cvgccamera.sdk.planet.callback.OnPlanetWholeSceneListener;
import com.belrorel.cvgccamera.sdk.planet.core.ExposureHelper;
import com.belrorel.cvgccamera.sdk.planet.core.PlanetCommand;
import com.belrorel.cvgccamera.sdk.planet.core.PlanetController;
import com.belrorel.cvgccamera.sdk.planet.net.bean.NControlBean;
import com.belrorel.cvgccamera.sdk.planet.net.bean.NControlResult;
import com.belrorel.cvgccamera.sdk.wifi.WifiCameraState;
import com.belrorel.cvgccamera.sdk.wifi.config.auto.WifiExposureAuto;
import com.belrorel.cvgccamera.sdk.wifi.config.auto.WifiFocusAuto;
import com.belrorel.cvgccamera.sdk.wifi.config.auto.WifiWhiteBalanceAuto;
import com.belrorel.cvgccamera.sdk.wifi.config.base.WifiConfig;
import com.belrorel.cvgccamera.sdk.wifi.config.param.WifiBrightness;
import com.belrorel.cvgccamera.sdk.wifi.config.param.WifiContrast;
import com.belrorel.cvgccamera.sdk.wifi.config.param.WifiExposure;
import com.belrorel.cvgccamera.sdk.wifi.config.param.WifiFocus;
import com.belrorel.cvgccamera.sdk.wifi.config.param.WifiGain;
import com.belrorel.cvgccamera.sdk.wifi.config.param.WifiHue;
import com.belrorel.cvgccamera.sdk.wifi.config.param.WifiSaturation;
import com.belrorel.cvgccamera.sdk.wifi.config.param.WifiSharpness;
import com.belrorel.cvgccamera.sdk.wifi.config.param.WifiWhiteBalance;
import com.belrorel.cvgccamera.sdk.wifi.core.WifiCameraCommand;
import com.belrorel.cvgccamera.sdk.wifi.core.WifiCameraController;
import com.belrorel.cvgccamera.sdk.wifi.core.WifiCameraView;
import com.belrorel.cvgccamera.sdk.wifi.entity.WifiCameraParam;
import com.belrorel.cvgccamera.sdk.wifi.entity.WifiCameraResolution;
import com.belrorel.cvgccamera.sdk.wifi.entity.WifiCameraSetting;
import com.belrorel.tinyscope.R;
import com.belrorel.tinyscope.base.IApp;
import com.belrorel.tinyscope.camera.excam.ExCamSP;
import com.belrorel.tinyscope.camera.utils.CameraSound;
import com.belrorel.tinyscope.camera.utils.OutputUtil;
import com.belrorel.tinyscope.camera.utils.WatermarkTool;
import com.belrorel.tinyscope.camera.view.common.RulerView;
import com.belrorel.tinyscope.camera.view.excam.LandscapePlanetCamLayout;
import com.belrorel.tinyscope.camera.view.excam.action.ExCamActionLandscapeLayout;
import com.belrorel.tinyscope.camera.view.excam.base.ExCamAdjustLayout;
import com.belrorel.tinyscope.camera.view.excam.base.ExCamControlLayout;
import com.belrorel.tinyscope.camera.view.excam.base.ExCamLandscapeLayout;
import com.belrorel.tinyscope.camera.view.excam.base.ExCamLayout;
import com.belrorel.tinyscope.camera.view.excam.base.ExCamResolutionRvAdapter;
import com.belrorel.tinyscope.camera.view.excam.control.ExCamLandscapeComControlLayout;
import com.belrorel.tinyscope.camera.view.excam.module.TrackTargeRectLayout;
import com.belrorel.tinyscope.manager.DialogManager;
import com.belrorel.tinyscope.ui.dialog.ExCamLoadingDialog;
import com.belrorel.tinyscope.ui.dialog.TestResultDialog;
import com.belrorel.tinyscope.ui.dialog.TipDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class PlanetCameraPresenter implements
        PlanetCameraContract.Presenter,
        ExCamLayout.OnExCamLayoutListener, ExCamLayout.OnPlanetListener,
        WifiCameraController.OnControlListener,
        OnTeleAFListener,
        OnCameraPhotographListener,
        OnCameraStackAvgListener,
        OnCameraRecordListener,
        OnCameraTLRecordListener,
        OnScreenRecordListener,
        WifiCameraController.OnFPSTestListener,
        PlanetController.PlanetListener,
        OnPlanetWholeSceneListener ,ExposureHelper.AECallback {

    private static final String TAG = "PlanetCameraPresenter";
    /**
     * Delay between a circle focus start and the first run of timeoutTask, and between its runs.
     */
    private static final long TELE_TIMEOUT_MILLS = 4000;
    /**
     * Held as the contract type, but the constructor also casts this same object to Activity. A
     * view that is not the hosting Activity fails there with a ClassCastException.
     */
    private PlanetCameraContract.View wifiCameraView;
    private PlanetCameraContract.Model wifiCameraModel;
    /**
     * Bound in onViewCreated and null before it. Layout callbacks, reset methods and guide setup
     * must therefore not run earlier. Several paths cast it to ExCamLandscapeLayout or
     * LandscapePlanetCamLayout, and those casts depend on the landscape layout being the one
     * bound.
     */
    private ExCamLayout exCamLayout;
    /**
     * Built in onViewCreated over the layout's preview view and released in onDestroy. It handles
     * stream and preview state, parameter configs, capture actions and the current ActionState
     * that several methods check before acting.
     */
    private WifiCameraController controller;
    /**
     * Sends mount commands (rotate, pitch, limits, interval moves, tracking, whole scene) through
     * the camera controller it wraps. It reports back through the PlanetListener and whole-scene
     * callbacks implemented below.
     */
    private PlanetController planetController;
    private Activity activity;
    /**
     * One dialog is shared by the planet reset, stack averaging, auto exposure and the whole-scene
     * scan. Success paths complete it when it is still showing and otherwise fall back to a plain
     * view message.
     */
    private ExCamLoadingDialog loadingDialog;
    private Vibrator vibrator;
    private CameraSound cameraSound;
    private DialogManager dialogManager;
    /**
     * Lock object for the two reset flags below, so that reading isPitchResetFinish and setting
     * isRotateResetFinish in a reset callback happen as one step.
     */
    private Object object = new Object();
    /**
     * True while no pitch reset is pending. In this class it is never set to false, so a finished
     * rotate reset calls planetResetFinish right away.
     */
    boolean isPitchResetFinish = true;
    boolean isRotateResetFinish = true;
    /**
     * A single Timer thread runs every timeoutTask. onDestroy cancels it, and after that nothing
     * can be scheduled on it again.
     */
    Timer teleTimer = new Timer();
    /**
     * Executor for the counted focus ticks. It is created on demand in onTeleCountFocusStart and
     * shut down and cleared in onTeleCountFocusStop, or shut down by the task itself after its
     * last tick.
     */
    ScheduledExecutorService service;
    /**
     * onTeleCircleFocusStart schedules a new one every 4000 ms. On the first run isFirst is true,
     * no stop is sent and tele focus starts with isBack false; each later run stops the current
     * direction and starts the other. A TimerTask can be scheduled only once and not after
     * cancel(), so each start makes a new one.
     */
    private TimerTask timeoutTask = createTimeoutTask();

    private TimerTask createTimeoutTask() {
        return new TimerTask() {

        public boolean isFirst = true;
        boolean isBack;

        @Override
        public void run() {
            if (!isFirst) {
                stopTeleFocus(isBack);
            }
            //每次切换对焦方向
            startTeleFocus(isBack);
            isFirst = false;
            // Worked trace with the 4000 ms period. Run 1 at 4000 ms starts direction false. Run 2
            // at 8000 ms stops false and starts true. Run 3 at 12000 ms stops true and starts
            // false again, and so on until the task is cancelled.
            isBack = !isBack;
        }
        };
    }

    /**
     * Everything here needs only the Activity: the loading dialog, the vibrator service, the sound
     * player and the dialog manager all take it as context. Camera and mount objects wait for
     * onViewCreated, because they need the bound layout.
     */
    public PlanetCameraPresenter(PlanetCameraContract.View view, PlanetCameraContract.Model model) {
        wifiCameraView = view;
        wifiCameraModel = model;
        activity = (Activity) wifiCameraView;
        loadingDialog = new ExCamLoadingDialog(activity);
        vibrator = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
        cameraSound = new CameraSound(activity);
        dialogManager = new DialogManager(activity);
    }

    //拍照震动
    private void startVibration() {
        // The vibration switch is read from preferences on every call, so a settings change
        // applies to the next photo or record event. When the switch is on, the phone vibrates for
        // 200 ms.
        if (ExCamSP.getEditor(activity).isVibrationOpen()) {
            vibrator.vibrate(200);
        }
    }

    //播放系统铃声
    private void playCameraSound(CameraSound.SoundType type) {
        // Like vibration, the sound switch is read on every call. planetResetFinish and
        // onFPSFinish call cameraSound directly and so play without this check.
        if (ExCamSP.getEditor(activity).isSoundOpen()) {
            cameraSound.playSound(type);
        }
    }

    //重置配置布局
    private void resetConfigLayout() {
        // Order matters for what the camera ends up with. resetControlLayout sends auto on for
        // focus, white balance and exposure before resetAdjustLayout reads the slider values. The
        // adjust sliders are redrawn once, at the end of resetAdjustLayout.
        resetResolutionLayout();
        resetBrightSeekBar();
        resetControlLayout();
        resetAdjustLayout();
    }

    //重置分辩率布局
    private void resetResolutionLayout() {
        WifiCameraSetting setting = WifiCameraSetting.getInstance();
        // Without a usable setting there is no resolution list, so the layout keeps whatever
        // options it showed before.
        if (!setting.isAvailable()) {
            return;
        }
        WifiCameraResolution resolution = setting.getWifiCameraParam().getWifiCameraResolution();
        List<WifiCameraResolution.Resolution> list = resolution.getResolutionList();
        WifiCameraResolution.Resolution item = resolution.getCurResolution();
        List<ExCamResolutionRvAdapter.ResolutionOption> options = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            WifiCameraResolution.Resolution r = list.get(i);
            ExCamResolutionRvAdapter.ResolutionOption resolutionOption
                    = new ExCamResolutionRvAdapter.ResolutionOption(r.getWidth(), r.getHeight());
            // Selection needs both width and height to match the current resolution. With a
            // current 1280x720, only a 1280x720 entry is marked, and if the list held that size
            // twice, both entries would be marked.
            resolutionOption.setSelected(item.getWidth() == r.getWidth() && item.getHeight() == r.getHeight());
            options.add(resolutionOption);
        }
        exCamLayout.refreshResolutionData(options);
    }

    //重置背光布局
    private void resetBrightSeekBar() {
        // The seek bar is set to the default percent, not the current one. After each full reset
        // it therefore shows the default position even if the camera value differs. A missing
        // Brightness config leaves the seek bar untouched.
        WifiBrightness brightness = (WifiBrightness) controller.getParamConfig("Brightness");
        if (brightness != null) {
            exCamLayout.setBrightnessSeekBarPercent(brightness.getDefPercent());
        }
    }

    //重置控制布局
    private void resetControlLayout() {
        resetFocusLayout(true, true);
        resetWhiteBalanceLayout(true, true);
        resetExposureLayout(true, true);
    }

    //重置调节布局
    private void resetAdjustLayout() {
        // Each optional parameter follows the same rule. If the camera reports the config, its
        // slider is enabled and shows the current percent; otherwise the slider is disabled.
        WifiContrast contrast = (WifiContrast) controller.getParamConfig("Contrast");
        if (contrast != null) {
            exCamLayout.setGraphAdjustAvailable(ExCamAdjustLayout.AdjustType.Contrast, true);
            exCamLayout.setGraphAdjustPercent(ExCamAdjustLayout.AdjustType.Contrast, contrast.getCurPercent());
        } else {
            exCamLayout.setGraphAdjustAvailable(ExCamAdjustLayout.AdjustType.Contrast, false);
        }

        WifiSaturation saturation = (WifiSaturation) controller.getParamConfig("Saturation");
        if (saturation != null) {
            exCamLayout.setGraphAdjustAvailable(ExCamAdjustLayout.AdjustType.Saturation, true);
            exCamLayout.setGraphAdjustPercent(ExCamAdjustLayout.AdjustType.Saturation, saturation.getCurPercent());
        } else {
            exCamLayout.setGraphAdjustAvailable(ExCamAdjustLayout.AdjustType.Saturation, false);
        }

        // Sharpness is disabled on every reset here, whether or not the camera reports it. Only
        // onAdjustValueReset can enable it again.
        exCamLayout.setGraphAdjustAvailable(ExCamAdjustLayout.AdjustType.Sharpness, false);

        WifiHue hue = (WifiHue) controller.getParamConfig("Hue");
        if (hue != null) {
            exCamLayout.setGraphAdjustAvailable(ExCamAdjustLayout.AdjustType.Hue, true);
            exCamLayout.setGraphAdjustPercent(ExCamAdjustLayout.AdjustType.Hue, hue.getCurPercent());
        } else {
            exCamLayout.setGraphAdjustAvailable(ExCamAdjustLayout.AdjustType.Hue, false);
        }

        WifiGain gain = (WifiGain) controller.getParamConfig("Gain");
        if (gain != null) {
            exCamLayout.setGraphAdjustAvailable(ExCamAdjustLayout.AdjustType.Gain, true);
            exCamLayout.setGraphAdjustPercent(ExCamAdjustLayout.AdjustType.Gain, gain.getCurPercent());
        } else {
            exCamLayout.setGraphAdjustAvailable(ExCamAdjustLayout.AdjustType.Gain, false);
        }
        // One refresh after all availability and percent updates, so the adjust layout redraws
        // once instead of once per parameter.
        exCamLayout.refreshGraphAdjustLayout();
    }

    /**
     * isForce is both the auto state sent to the camera and the flag the focus control gets.
     * isReset decides whether the auto command is sent at all. For Tele devices auto focus is
     * switched off on every call, whatever the flags, and the layout is not touched.
     */
    private void resetFocusLayout(boolean isForce, boolean isReset) {
        WifiFocusAuto focusAuto = (WifiFocusAuto) controller.getAutoConfig("FocusAuto");
        WifiFocus focus = (WifiFocus) controller.getParamConfig("Focus");

        switch (exCamLayout.getDeviceType()) {
            case Tele:
                controller.setAuto("FocusAuto", false);
                break;
            default:
                if (isReset) {
                    controller.setAuto("FocusAuto", isForce);
                }
                // With no Focus config there are no values to show, so only the auto command (if
                // any) has been sent.
                if (focus == null) {
                    break;
                }
                // Only the landscape layout has a focus control, and the cast relies on
                // isLandscape being true. The control gets the default value's percent and the
                // current percent.
                if (wifiCameraView.isLandscape()) {
                    ((ExCamLandscapeLayout) exCamLayout).getFocusControlLayout().resetData(isForce,
                            focus.getPercentByValue(focus.getDef()), focus.getCurPercent());
                }
                break;
        }
    }

    /**
     * isForce sets the requested auto state when isReset is true, and also forces the white
     * balance value back to its default on the graph slider. Callers that only refresh the layout
     * pass isReset false, so no command goes to the camera.
     */
    private void resetWhiteBalanceLayout(boolean isForce, boolean isReset) {
        if (isReset) {
            controller.setAuto("WhiteBalanceAuto", isForce);
        }
        WifiWhiteBalanceAuto wbAuto = (WifiWhiteBalanceAuto) controller.getAutoConfig("WhiteBalanceAuto");
        WifiWhiteBalance wb = (WifiWhiteBalance) controller.getParamConfig("WhiteBalance");
        if (wifiCameraView.isLandscape()) {
            ExCamLandscapeLayout landscapeLayout = (ExCamLandscapeLayout) exCamLayout;
            // Both the auto config and the value config must exist for the control to be enabled.
            // If either is missing, white balance is shown as unavailable.
            if (wbAuto != null && wb != null) {
                exCamLayout.setWhiteBalanceAvailable(true);
                landscapeLayout.getWhiteBalanceControlLayout().resetData(isForce,
                        wb.getPercentByValue(wb.getDef()), wb.getCurPercent());
            } else {
                exCamLayout.setWhiteBalanceAvailable(false);
            }
        }


        if (wbAuto != null && wb != null) {
            exCamLayout.setGraphAdjustAvailable(ExCamAdjustLayout.AdjustType.WhiteBalance, true);
            if (isForce) {
                // On a forced reset the config's current value becomes its default, so later
                // getCurPercent reads match the slider, which shows getDefPercent.
                wb.setCur(wb.getDef());
                exCamLayout.setGraphAdjustPercent(ExCamAdjustLayout.AdjustType.WhiteBalance, wb.getDefPercent());
            } else {
                exCamLayout.setGraphAdjustPercent(ExCamAdjustLayout.AdjustType.WhiteBalance, wb.getCurPercent());
            }
            // The same isForce flag drives the auto indicator, so a forced reset shows white
            // balance as auto and a non-forced refresh shows it as manual.
            exCamLayout.setAdjustAuto(ExCamAdjustLayout.AdjustType.WhiteBalance, isForce);
        } else {
            exCamLayout.setGraphAdjustAvailable(ExCamAdjustLayout.AdjustType.WhiteBalance, false);
        }
    }

    /**
     * Exposure percentages use two mappings. Tele devices map value and percent by index (the
     * Expouse*Index getters), and other devices use a quadratic curve. Every path that shows or
     * sends exposure picks the mapping by device type, and they must agree or the slider would
     * jump.
     */
    private void resetExposureLayout(boolean isForce, boolean isReset) {
        if (isReset) {
            controller.setAuto("ExposureAuto", isForce);
        }
        WifiExposureAuto exAuto = (WifiExposureAuto) controller.getAutoConfig("ExposureAuto");
        WifiExposure exposure = (WifiExposure) controller.getParamConfig("Exposure");
        if (wifiCameraView.isLandscape()) {
            ExCamLandscapeLayout landscapeLayout = (ExCamLandscapeLayout) exCamLayout;
            if (exAuto != null && exposure != null) {
                exCamLayout.setExposureAvailable(true);
                ExCamLandscapeComControlLayout ex = landscapeLayout.getExposureControlLayout();
                switch (exCamLayout.getDeviceType()) {
                    case Tele:
                        // In the forced Tele case the control's current position is the percent of
                        // the maximum exposure value, not of the current one. The default still
                        // comes from getDef.
                        if (isForce) {
                            ex.resetData(isForce, exposure.getExpousePercentByValueIndex(exposure.getDef()),
                                    exposure.getExpousePercentByValueIndex(exposure.getMax()));
                        } else {
                            ex.resetData(isForce, exposure.getExpousePercentByValueIndex(exposure.getDef()),
                                    exposure.getCurExpousePercentIndex());
                        }
                        break;
                    default:
                        // Non-Tele devices show the default and the current value through the
                        // quadratic mapping, whether or not the reset is forced.
                        ex.resetData(isForce, exposure.getPercentByValueQuadratic(exposure.getDef()),
                                exposure.getCurPercentQuadratic());
                        break;
                }
            } else {
                exCamLayout.setExposureAvailable(false);
            }
        }

        if (exAuto != null && exposure != null) {
            exCamLayout.setGraphAdjustAvailable(ExCamAdjustLayout.AdjustType.Exposure, true);
            switch (exCamLayout.getDeviceType()) {
                case Tele:
                    if (isForce) {
                        // As with white balance, a forced reset writes the default into the config
                        // before the graph slider shows the default's percent.
                        exposure.setCur(exposure.getDef());
                        exCamLayout.setGraphAdjustPercent(ExCamAdjustLayout.AdjustType.Exposure, exposure.getDefExpousePercentIndex());
                    } else {
                        exCamLayout.setGraphAdjustPercent(ExCamAdjustLayout.AdjustType.Exposure, exposure.getCurExpousePercentIndex());
                    }
                    break;
                default:
                    if (isForce) {
                        exposure.setCur(exposure.getDef());
                        exCamLayout.setGraphAdjustPercent(ExCamAdjustLayout.AdjustType.Exposure, exposure.getDefPercentQuadratic());
                    } else {
                        exCamLayout.setGraphAdjustPercent(ExCamAdjustLayout.AdjustType.Exposure, exposure.getCurPercentQuadratic());
                    }
                    break;
            }
            // isForce again doubles as the auto indicator state shown for exposure on the graph
            // adjust layout.
            exCamLayout.setAdjustAuto(ExCamAdjustLayout.AdjustType.Exposure, isForce);
        } else {
            exCamLayout.setGraphAdjustAvailable(ExCamAdjustLayout.AdjustType.Exposure, false);
        }
    }

    @Override
    public void onViewCreated() {
        // Setup order matters. The layout is bound first because the controller is built over its
        // preview view, the exposure helper needs the controller, and the mount controller wraps
        // the controller too. Listeners are attached before the stream is started in onStart.
        exCamLayout = wifiCameraView.onBindExCamLayout();
        exCamLayout.setOnExCamLayoutListener(this);
        controller = new WifiCameraController(activity, (WifiCameraView) exCamLayout.getCameraPreview());
        controller.setOnControlListener(this);
        controller.setOnTeleAFListener(this);
        controller.setOnCameraPhotographListener(this);
        controller.setOnCameraRecordListener(this);
        controller.setOnCameraTLRecordListener(this);
        controller.setOnCameraStackAvgListener(this);
        controller.setOnScreenRecordListener(this);
        controller.setOnFPSTestListener(this);
        // The helper runs auto exposure through the controller and reports back via onAEStart,
        // onAEStop and onAEError on this presenter.
        exposureHelper = new ExposureHelper(controller);
        exposureHelper.bindAECallback(this);

        planetController = new PlanetController(activity, controller);
        planetController.setPlanetListener(this);
        planetController.setOnPlanetWholeSceneListener(this);
        exCamLayout.setOnPlanetListener(this);
        // The guide highlights views inside the bound layout, so it can only be built after
        // exCamLayout is set.
        showGuideView();
    }

    @Override
    public void onStart() {
        // The stream runs from onStart to onStop and the preview from onResume to onPause.
        // onStreamStart and onStreamStop then enable or disable the layout.
        controller.startStream();
    }

    @Override
    public void onResume() {
        controller.startPreview();
    }

    @Override
    public void onPause() {
        // A running screen recording is stopped before the preview stops, so it is not left
        // running while the screen is paused.
        if (controller.getCurActionState() == ActionState.ScreenRecording) {
            stopScreenRecord();
        }
        controller.stopPreview();
    }

    @Override
    public void onStop() {
        controller.stopStream();
    }

    @Override
    public void onDestroy() {
        // Timer.cancel drops every task scheduled on that timer. The two stop calls then send
        // stopPitch for the pitch tests if they had been started, and only after that is the
        // controller released.
        teleTimer.cancel();
        pitchTimer.cancel();
        circlePitchTimer.cancel();
        onPitchCircleClickStop();
        onCirclePitchStop();
        controller.release();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Result code 209 starts a mount reset with its loading dialog. Any other result code, and
        // the request code, are ignored.
        if (resultCode == 209) {
            startPlanetReset();
        }
    }

    @Override
    public void updateResolution(int width, int height) {
        // Resolution changes are refused while any action state other than Normal is active, such
        // as recording, stacking or a whole-scene scan. So the 640x360 request in startWholeScene
        // is skipped in those states.
        if (controller.getCurActionState() != ActionState.Normal) {
            return;
        }
        controller.updateResolution(width, height);
    }

    @Override
    public void takePhoto() {
        // Each photo gets a new random path. The outcome comes back through onTakePhotoSuccess or
        // onTakePhotoFail, where sound, vibration and watermarking happen.
        controller.takePhoto(OutputUtil.getRandomPicPath());
    }

    @Override
    public void startRecord() {
        controller.startRecord(OutputUtil.getRandomVideoPath());
    }

    @Override
    public void stopRecord() {
        controller.stopRecord();
    }

    @Override
    public void startTLRecord() {
        // The time-lapse rate is read from the layout when recording starts, so changing it later
        // does not affect a running recording.
        controller.startTLRecord(OutputUtil.getRandomVideoPath(), exCamLayout.getTimeLapseRate());
    }

    @Override
    public void stopTLRecord() {
        controller.stopTLRecord();
    }

    @Override
    public void startStackAvg() {
        // Stacking writes to a fresh picture path. Progress and results arrive through the
        // onStackAvg* callbacks, which drive the loading dialog.
        controller.startStackAvg(OutputUtil.getRandomPicPath());
    }

    @Override
    public void cancelStackAvg() {
        controller.cancelStackAvg();
    }

    @Override
    public void startTeleAF() {
        controller.startTeleAF();
    }

    @Override
    public void stopTeleAF() {
        controller.stopTeleAF();
    }

    @Override
    public void startTeleFocus(boolean isBack) {
        controller.startTeleFocus(isBack);
    }

    @Override
    public void stopTeleFocus(boolean isBack) {
        controller.stopTeleFocus(isBack);
    }

    @Override
    public void startPlanetReset() {
        loadingDialog.showLoading(IApp.getResString(R.string.text_planet_resetting));
        // Only the rotate axis is reset here. The flag is cleared before the command. When the
        // rotate reset is done, the lock is taken: if pitch is already finished the reset
        // completes, otherwise rotate is marked finished so a pitch completion can end it.
        // onSuccess and onFail take no action, so a failed reset leaves the loading dialog
        // showing.
        isRotateResetFinish = false;
        planetController.resetRotate(new PlanetCommand.OnControlListener() {
            @Override
            public void onStart() {
                isRotateResetFinish = false;
            }

            @Override
            public void onDone() {
                synchronized (object) {
                    if (isPitchResetFinish) {
                        planetResetFinish();
                    } else {
                        isRotateResetFinish = true;
                    }
                }
            }

            @Override
            public void onSuccess(NControlResult result) {

            }

            @Override
            public void onFail() {

            }
        });

    }

    public void planetResetFinish() {
        // The sound plays without the sound-setting check that playCameraSound applies. The
        // loading dialog from startPlanetReset is completed if it is still showing; otherwise a
        // success message is shown.
        cameraSound.playSound(CameraSound.SoundType.StartRecord);
        if (loadingDialog.isShowing()) {
            loadingDialog.completeLoading(IApp.getResString(R.string.text_success));
        } else {
            wifiCameraView.showMessage(IApp.getResString(R.string.text_success));
        }
    }

    @Override
    public void startWholeScene() {
        // Whole-scene capture is a chain of callbacks. It asks for 640x360 (skipped unless the
        // state is Normal), then turns exposure auto off. Only if that succeeds does the chain
        // continue: exposure to index percent 70, then gain to 0, then auto exposure. When auto
        // exposure ends, onAEStop starts the mount scan.
        updateResolution(640, 360);
        controller.setAuto("ExposureAuto", false, new WifiCameraCommand.OnConfigCommandListener() {
            @Override
            public void onResult(boolean isSuccess, WifiConfig config) {
                if(isSuccess) {
                    // Refreshes the exposure controls to manual without sending another command,
                    // because auto was just switched off by the outer call.
                    resetExposureLayout(false, false);
                    controller.setParamPercentIndex("Exposure", 70, new WifiCameraCommand.OnConfigCommandListener() {
                        @Override
                        public void onResult(boolean isSuccess, WifiConfig config) {
                            // The exposure result is only logged. Gain is set next whether or not
                            // the exposure command succeeded.
                            Log.e(TAG, "setParam Exposure, onResult: "+isSuccess);
                            controller.setParamPercent("Gain",0,new WifiCameraCommand.OnConfigCommandListener(){
                                @Override
                                public void onResult(boolean isSuccess, WifiConfig config) {
                                    Log.e(TAG, "setParam Gain, onResult: "+isSuccess);
                                    // Auto exposure starts after the gain result of either kind.
                                    // Its end in onAEStop starts the scan, so the scan never
                                    // starts if auto exposure does not finish.
                                    exposureHelper.startAutoExposure();
                                }
                            });
                        }
                    });
                }
            }
        });
    }

    @Override
    public void cancelWholeScene() {
        // Cancelling goes to the mount controller. The layout and action state are restored in
        // onWholeSceneCancel when the controller reports back.
        planetController.cancelWholeScene();
    }

    @Override
    public void onProcessPageAction(ExCamLayout.PageAction action) {
        wifiCameraView.onProcessPageAction(action);
    }

    @Override
    public void onProcessCameraAction(ExCamLayout.CameraAction action) {
        // Maps each layout camera action onto the matching start or stop method. Unlisted actions
        // do nothing.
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
            case StartWholeScene:
                startWholeScene();
                break;
            case StopWholeScene:
                cancelWholeScene();
                break;
            case StartScreenRecord:
                startScreenRecord();
                break;
            case StopScreenRecord:
                stopScreenRecord();
                break;
            default:
                break;
        }
    }

    @Override
    public void onResolutionUpdate(int width, int height) {
        // Layout resolution picks go through updateResolution, so they are ignored while an action
        // is running.
        updateResolution(width, height);
    }

    @Override
    public void onControlAutoUpdate(ExCamLayout.ControlMode mode, final boolean isAuto) {
        switch (mode) {
            case Focus:
                // On success the layout is refreshed only when switching to manual, so the
                // controls show the camera's current values. On failure the layout is reset to the
                // opposite of the requested state. For example, asking for auto focus and failing
                // shows manual. isReset false means these refreshes send no further command.
                controller.setAuto("FocusAuto", isAuto, new WifiCameraCommand.OnConfigCommandListener() {
                    @Override
                    public void onResult(boolean isSuccess, WifiConfig config) {
                        if (isSuccess) {
                            if (!isAuto) {
                                resetFocusLayout(isAuto, false);
                            }
                        } else {
                            resetFocusLayout(!isAuto, false);
                        }
                    }
                });
                break;
            case WhiteBalance:
                // White balance follows the same rule as focus. The success refresh happens only
                // for manual, and a failure shows the state the user did not ask for.
                controller.setAuto("WhiteBalanceAuto", isAuto, new WifiCameraCommand.OnConfigCommandListener() {
                    @Override
                    public void onResult(boolean isSuccess, WifiConfig config) {
                        if (isSuccess) {
                            if (!isAuto) {
                                resetWhiteBalanceLayout(isAuto, false);
                            }
                        } else {
                            resetWhiteBalanceLayout(!isAuto, false);
                        }
                    }
                });
                break;
            case Exposure:
                // Exposure differs from the other two modes. A failed switch leaves the layout
                // unchanged, and a successful switch to manual refreshes only the landscape
                // exposure control, not the graph adjust slider.
                controller.setAuto("ExposureAuto", isAuto, new WifiCameraCommand.OnConfigCommandListener() {
                    @Override
                    public void onResult(boolean isSuccess, WifiConfig config) {
                        if (isSuccess) {
                            if (!isAuto) {
                                WifiExposure exposure = (WifiExposure) controller.getParamConfig("Exposure");
                                if (wifiCameraView.isLandscape()) {
                                    ExCamLandscapeLayout landscapeLayout = ((ExCamLandscapeLayout) exCamLayout);
                                    if (exposure != null) {
                                        exCamLayout.setExposureAvailable(true);
                                        ExCamLandscapeComControlLayout exposureC = landscapeLayout.getExposureControlLayout();
                                        switch (exCamLayout.getDeviceType()) {
                                            case Tele:
                                                // The Tele mapping here uses
                                                // getDefExpousePercentIndex for the default, whereas
                                                // resetExposureLayout uses the percent of getDef by
                                                // index. Both give the control its default position.
                                                exposureC.resetData(false,
                                                        exposure.getDefExpousePercentIndex(), exposure.getCurExpousePercentIndex());
                                                break;
                                            default:
                                                exposureC.resetData(false, exposure.getDefPercentQuadratic(), exposure.getCurPercentQuadratic());
                                                break;
                                        }

                                    } else {
                                        exCamLayout.setExposureAvailable(false);
                                    }
                                }
                            }
                        }
                    }
                });
                break;
            default:
                break;
        }
    }

    @Override
    public void onControlValueUpdate(ExCamLayout.ControlMode mode, int percent) {
        switch (mode) {
            case Focus:
                // Focus and white balance values are sent straight through as percent of the
                // parameter range.
                controller.setParamPercent("Focus", percent);
                break;
            case WhiteBalance:
                controller.setParamPercent("WhiteBalance", percent);
                break;
            case Exposure:
                // Any manual exposure value first switches exposure auto off, so the value is set
                // with auto exposure off. The percent is then sent through the same device-type
                // mapping that resetExposureLayout uses to display it.
                controller.setAuto("ExposureAuto", false);
                switch (exCamLayout.getDeviceType()) {
                    case Tele:
                        controller.setParamPercentIndex("Exposure", percent);
                        break;
                    default:
                        controller.setParamPercentQuadratic("Exposure", percent);
                        break;
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onAdjustValueUpdate(ExCamLayout.AdjustMode mode, int percent) {
        // Each adjust mode maps to the config name with the same spelling. The exposure branch
        // repeats onControlValueUpdate, so the control and graph sliders set exposure the same
        // way.
        switch (mode) {
            case WhiteBalance:
                controller.setParamPercent("WhiteBalance", percent);
                break;
            case Exposure:
                controller.setAuto("ExposureAuto", false);
                switch (exCamLayout.getDeviceType()) {
                    case Tele:
                        controller.setParamPercentIndex("Exposure", percent);
                        break;
                    default:
                        controller.setParamPercentQuadratic("Exposure", percent);
                        break;
                }
                break;
            case Brightness:
                controller.setParamPercent("Brightness", percent);
                break;
            case Contrast:
                controller.setParamPercent("Contrast", percent);
                break;
            case Saturation:
                controller.setParamPercent("Saturation", percent);
                break;
            case Sharpness:
                controller.setParamPercent("Sharpness", percent);
                break;
            case Hue:
                controller.setParamPercent("Hue", percent);
                break;
            case Gain:
                controller.setParamPercent("Gain", percent);
                break;
            default:
                break;
        }
    }

    @Override
    public void onAdjustValueReset(ExCamLayout.AdjustMode mode) {
        // resetConfig puts the parameter back to its default, and the slider then shows the
        // default percent. If the camera has no such config, the slider is disabled instead.
        // WhiteBalance, Exposure and Brightness are not handled here and only trigger the final
        // refresh.
        switch (mode) {
            case Contrast:
                controller.resetConfig("Contrast");
                WifiContrast contrast = (WifiContrast) controller.getParamConfig("Contrast");
                if (contrast != null) {
                    exCamLayout.setGraphAdjustAvailable(ExCamAdjustLayout.AdjustType.Contrast, true);
                    exCamLayout.setGraphAdjustPercent(ExCamAdjustLayout.AdjustType.Contrast, contrast.getDefPercent());
                } else {
                    exCamLayout.setGraphAdjustAvailable(ExCamAdjustLayout.AdjustType.Contrast, false);
                }
                break;
            case Saturation:
                controller.resetConfig("Saturation");
                WifiSaturation saturation = (WifiSaturation) controller.getParamConfig("Saturation");
                if (saturation != null) {
                    exCamLayout.setGraphAdjustAvailable(ExCamAdjustLayout.AdjustType.Saturation, true);
                    exCamLayout.setGraphAdjustPercent(ExCamAdjustLayout.AdjustType.Saturation, saturation.getDefPercent());
                } else {
                    exCamLayout.setGraphAdjustAvailable(ExCamAdjustLayout.AdjustType.Saturation, false);
                }
                break;
            case Sharpness:
                controller.resetConfig("Sharpness");
                WifiSharpness sharpness = (WifiSharpness) controller.getParamConfig("Sharpness");
                if (sharpness != null) {
                    exCamLayout.setGraphAdjustAvailable(ExCamAdjustLayout.AdjustType.Sharpness, true);
                    exCamLayout.setGraphAdjustPercent(ExCamAdjustLayout.AdjustType.Sharpness, sharpness.getDefPercent());
                } else {
                    exCamLayout.setGraphAdjustAvailable(ExCamAdjustLayout.AdjustType.Sharpness, false);
                }
                break;
            case Hue:
                controller.resetConfig("Hue");
                WifiHue hue = (WifiHue) controller.getParamConfig("Hue");
                if (hue != null) {
                    exCamLayout.setGraphAdjustAvailable(ExCamAdjustLayout.AdjustType.Hue, true);
                    exCamLayout.setGraphAdjustPercent(ExCamAdjustLayout.AdjustType.Hue, hue.getDefPercent());
                } else {
                    exCamLayout.setGraphAdjustAvailable(ExCamAdjustLayout.AdjustType.Hue, false);
                }
                break;
            case Gain:
                controller.resetConfig("Gain");
                WifiGain gain = (WifiGain) controller.getParamConfig("Gain");
                if (gain != null) {
                    exCamLayout.setGraphAdjustAvailable(ExCamAdjustLayout.AdjustType.Gain, true);
                    exCamLayout.setGraphAdjustPercent(ExCamAdjustLayout.AdjustType.Gain, gain.getDefPercent());
                } else {
                    exCamLayout.setGraphAdjustAvailable(ExCamAdjustLayout.AdjustType.Gain, false);
                }
                break;
            default:
                break;
        }
        exCamLayout.refreshGraphAdjustLayout();
    }

    @Override
    public void onAdjustAutoUpdate(ExCamLayout.AdjustMode mode, final boolean isAuto) {
        // Unlike onControlAutoUpdate, the layout is refreshed after both success and failure and
        // in both directions. Success shows the requested state and failure shows the opposite.
        // isReset false keeps these refreshes from sending another auto command.
        switch (mode) {
            case WhiteBalance:
                controller.setAuto("WhiteBalanceAuto", isAuto, new WifiCameraCommand.OnConfigCommandListener() {
                    @Override
                    public void onResult(boolean isSuccess, WifiConfig config) {
                        if (isSuccess) {
                            resetWhiteBalanceLayout(isAuto, false);
                        } else {
                            resetWhiteBalanceLayout(!isAuto, false);
                        }
                    }
                });
                break;
            case Exposure:
                controller.setAuto("ExposureAuto", isAuto, new WifiCameraCommand.OnConfigCommandListener() {
                    @Override
                    public void onResult(boolean isSuccess, WifiConfig config) {
                        if (isSuccess) {
                            resetExposureLayout(isAuto, false);
                        } else {
                            resetExposureLayout(!isAuto, false);
                        }
                    }
                });
                break;
            default:
                break;
        }
    }

    /***************************************尾端相关****************************************/
    @Override
    public void onTeleCircleFocusStart() {
        // timeoutTask first runs 4000 ms from now and then every 4000 ms, each run switching the
        // focus direction.
        timeoutTask.cancel();
        // A new task is needed because a cancelled TimerTask cannot be scheduled again. The new
        // one also starts with isFirst true, so its first run sends no stop.
        timeoutTask = createTimeoutTask();
        teleTimer.schedule(timeoutTask, TELE_TIMEOUT_MILLS, TELE_TIMEOUT_MILLS);
    }

    @Override
    public void onTeleCircleFocusStop() {
        // Cancelling stops further runs; a focus move that a run started is stopped here.
        timeoutTask.cancel();
        stopTeleFocus(false);
    }

    @Override
    public void onTeleOneDirectFocusStart() {
        // One-direction focus always uses isBack false, and the stop sends the same flag.
        startTeleFocus(false);
    }

    @Override
    public void onTeleOneDirectFocusStop() {
        stopTeleFocus(false);
    }

    @Override
    public void onTeleCountFocusStart() {
        // The executor is reused while alive and recreated after a stop or after the task shut it
        // down.
        if (service == null || service.isShutdown()) {
            service = new ScheduledThreadPoolExecutor(1);
        }
        final Runnable focusTask = new Runnable() {
            int count = 0;

            @Override
            public void run() {
                // Worked timing. The task runs at 0 ms, 50 ms, 100 ms and so on. Runs 1 to 359
                // each set Focus to 10, the last at 17900 ms. Run 360, at 17950 ms, shuts the
                // executor down instead.
                count += 1;
                if (count >= 360) {
                    service.shutdownNow();
                } else {
                    controller.setParam("Focus", 10);
                }
            }
        };
        service.scheduleAtFixedRate(focusTask, 0, 50, TimeUnit.MILLISECONDS);
    }

    @Override
    public void onTeleCountFocusStop() {
        // Clearing the field after shutdownNow makes the next start build a fresh executor.
        if (service != null) {
            service.shutdownNow();
            service = null;
        }
    }

    @Override
    public void onTeleFocusStart(boolean isBack) {
        startTeleFocus(isBack);
    }

    @Override
    public void onTeleFocusStop(boolean isBack) {
        stopTeleFocus(isBack);
    }

    @Override
    public void onTeleAutoFocusStart() {
        startTeleAF();
    }

    @Override
    public void onTeleAutoFocusStop() {
        stopTeleAF();
    }
    /*****************************************尾端相关**************************************/

    @Override
    public void onPlanetReset() {
        // The reset starts only after the user confirms. Cancel closes the dialog without a
        // command.
        dialogManager.showTipDialog(IApp.getResString(R.string.text_planet_reset_dialog_content),
                new TipDialog.OnClickListener() {
                    @Override
                    public void onConfirm() {
                        startPlanetReset();
                    }

                    @Override
                    public void onCancel() {

                    }
                });
    }

    @Override
    public void onPlanetStart(NControlBean rotateBean, NControlBean pitchBean) {
        // A null bean means that axis should not move, so it is stopped. Rotate and pitch are
        // handled independently.
        if (rotateBean != null) {
            planetController.startRotate(rotateBean);
        } else {
            planetController.stopRotate();
        }

        if (pitchBean != null) {
            planetController.startPitch(pitchBean);
        } else {
            planetController.stopPitch();
        }
    }

    @Override
    public void onRotateSpeedChange(NControlBean rotateBean) {
        if (rotateBean != null) {
            planetController.rotateSpeedChange(rotateBean);
        } else {
            planetController.stopRotate();
        }
    }

    @Override
    public void onPitchSpeedChange(NControlBean pitchBean) {
        if (pitchBean != null) {
            planetController.pitchSpeedChange(pitchBean);
        } else {
            planetController.stopPitch();
        }
    }

    @Override
    public void onSpeedChange(NControlBean rotateBean, NControlBean pitchBean) {
        if (rotateBean != null) {
            planetController.rotateSpeedChange(rotateBean);
        } else {
            planetController.stopRotate();
        }

        if (pitchBean != null) {
            planetController.pitchSpeedChange(pitchBean);
        } else {
            planetController.stopPitch();
        }
    }

    @Override
    public void onPlanetStop() {
        // Stops pitch and then rotate. Each stop is sent even if that axis was not moving.
        planetController.stopPitch();
        planetController.stopRotate();
    }

    @Override
    public void onPitchActionDown(boolean isForward, ExCamLayout.SpeedStage speedStage) {
        Log.i(TAG, "onPitchActionDown speedStage: " + speedStage);
        int ySpeed;
        int mode;
        // Speed2 selects speed 1000 with mode 4, and every other stage uses 300 with mode 2.
        // Forward and backward beans differ only in their second constructor argument.
        if (speedStage == ExCamLayout.SpeedStage.Speed2) {
            ySpeed = 1000;
            mode = 4;
        } else {
            ySpeed = 300;
            mode = 2;
        }
        NControlBean nControlBean = null;
        if (isForward) {
            Log.i(TAG, "location 1 ySpeed: " + ySpeed);
            nControlBean = new NControlBean(1, 1, 5, 0, ySpeed,
                    mode, 0, 0);
        } else {
            Log.i(TAG, "location 2 ySpeed: " + ySpeed);
            nControlBean = new NControlBean(1, 2, 5, 0, ySpeed,
                    mode, 0, 0);
        }

        planetController.startPitch(nControlBean);
    }

    @Override
    public void onPitchActionUp() {
        Log.i(TAG, "停止俯仰");
        planetController.stopPitch();
    }

    @Override
    public void onRotateActionDown(boolean isForward, ExCamLayout.SpeedStage speedStage, int angle) {
        Log.i(TAG, "onRotateActionDown speedStage: " + speedStage);
        int xSpeed;
        int mode;
        int dir;
        // Rotate also derives dir from the stage: 1 for Speed2 and 0 otherwise. The caller's angle
        // is passed through as the last bean argument.
        if (speedStage == ExCamLayout.SpeedStage.Speed2) {
            xSpeed = 1000;
            mode = 4;
            dir = 1;
        } else {
            xSpeed = 300;
            mode = 2;
            dir = 0;
        }
        NControlBean nControlBean = null;
        if (isForward) {
            Log.i(TAG, "location 1 xSpeed: " + xSpeed);
            nControlBean = new NControlBean(0, 1, 5, 0, xSpeed,
                    mode, dir, angle);
        } else {
            Log.i(TAG, "location 2 xSpeed: " + xSpeed);
            nControlBean = new NControlBean(0, 2, 5, 0, xSpeed,
                    mode, dir, angle);
        }

        planetController.startRotate(nControlBean);
    }

    @Override
    public void onRotateActionDown(boolean isForward, ExCamLayout.SpeedStage speedStage) {
        // Same mapping as the overload above, except that the last bean argument is fixed at 120
        // instead of coming from the caller.
        int xSpeed;
        int mode;
        int dir;
        if (speedStage == ExCamLayout.SpeedStage.Speed2) {
            xSpeed = 1000;
            mode = 4;
            dir = 1;
        } else {
            xSpeed = 300;
            mode = 2;
            dir = 0;
        }
        NControlBean nControlBean = null;
        if (isForward) {
            Log.i(TAG, "location 1 xSpeed: " + xSpeed);
            nControlBean = new NControlBean(0, 1, 5, 0, xSpeed,
                    mode, dir, 120);
        } else {
            Log.i(TAG, "location 2 xSpeed: " + xSpeed);
            nControlBean = new NControlBean(0, 2, 5, 0, xSpeed,
                    mode, dir, 120);
        }

        planetController.startRotate(nControlBean);
    }

    @Override
    public void onRotateActionUp() {
        Log.i(TAG, "停止旋转");
        planetController.stopRotate();
    }

    @Override
    public void onPitchClickAction(boolean isForward, ExCamLayout.SpeedStage speedStage) {
        Log.i(TAG, "onPitchActionDown speedStage: " + speedStage);
        int ySpeed;
        int mode;
        // Click actions use 400, not 300, for pitch outside Speed2. Their third and fourth bean
        // arguments (1000, 1) also differ from the press-and-hold beans (5, 0).
        if (speedStage == ExCamLayout.SpeedStage.Speed2) {
            ySpeed = 1000;
            mode = 4;
        } else {
            ySpeed = 400;
            mode = 2;
        }
        NControlBean nControlBean = null;
        if (isForward) {
            Log.i(TAG, "location 1 ySpeed: " + ySpeed);
            nControlBean = new NControlBean(1, 1, 1000, 1,
                    ySpeed, mode, 0, 0);
        } else {
            Log.i(TAG, "location 2 ySpeed: " + ySpeed);
            nControlBean = new NControlBean(1, 2, 1000, 1,
                    ySpeed, mode, 0, 0);
        }
        planetController.startPitch(nControlBean);
    }

    @Override
    public void onRotateClickAction(boolean isForward, ExCamLayout.SpeedStage speedStage) {
        Log.i(TAG, "onRotateActionDown speedStage: " + speedStage);
        int xSpeed;
        int mode;
        int dir;
        // A rotate click keeps the press-and-hold speeds and dir, but its last bean argument is
        // fixed at 300 and, like pitch clicks, it uses 1000 and 1 as the third and fourth
        // arguments.
        if (speedStage == ExCamLayout.SpeedStage.Speed2) {
            xSpeed = 1000;
            mode = 4;
            dir = 1;
        } else {
            xSpeed = 300;
            mode = 2;
            dir = 0;
        }
        NControlBean nControlBean = null;
        if (isForward) {
            Log.i(TAG, "location 1 xSpeed: " + xSpeed);
            nControlBean = new NControlBean(0, 1, 1000, 1,
                    xSpeed, mode, dir, 300);
        } else {
            Log.i(TAG, "location 2 xSpeed: " + xSpeed);
            nControlBean = new NControlBean(0, 2, 1000, 1,
                    xSpeed, mode, dir, 300);
        }

        planetController.startRotate(nControlBean);
    }

    @Override
    public void onPitchStart(boolean isClockwise, int speedMode, int speed) {
        Log.i(TAG, "onPitchStart isClockwise: " + isClockwise);
        NControlBean nControlBean;
        // Speed and speed mode come straight from the caller. isClockwise only picks the second
        // constructor argument: 1 when true, 2 when false.
        if (isClockwise) {
            nControlBean = new NControlBean(1, 1, 1, 0, speed,
                    speedMode, 0, 0);
        } else {
            nControlBean = new NControlBean(1, 2, 1, 0, speed,
                    speedMode, 0, 0);
        }
        planetController.startPitch(nControlBean);
    }

    @Override
    public void onRotateStart(boolean isClockwise, int speedMode, int speed) {
        Log.i(TAG, "onRotateStart isClockwise: " + isClockwise);
        NControlBean nControlBean;
        if (isClockwise) {
            nControlBean = new NControlBean(0, 1, 1, 0, speed,
                    speedMode, 0, 0);
        } else {
            nControlBean = new NControlBean(0, 2, 1, 0, speed,
                    speedMode, 0, 0);
        }
        planetController.startRotate(nControlBean);
    }

    /**
     * Set by onIntervalPhoto and read in onIntervalPatchFinish to decide whether a finished
     * interval segment triggers timed photos.
     */
    boolean isIntervalTakePhoto = false;

    @Override
    public void onIntervalPhoto(boolean isTakePhoto) {
        isIntervalTakePhoto = isTakePhoto;
    }


    @Override
    public void onRotateIntervalStart(boolean isClockwise, int speedMode, int speed, int excerciseTime, int intervalTime) {
        Log.i(TAG, "onRotateStart isClockwise: " + isClockwise);
        // Before the mount starts, exposure is forced to manual with the fixed raw value 4096, so
        // every interval step is taken with the same exposure.
        controller.setAuto("ExposureAuto", false);
        controller.setParam("Exposure", 4096);
        rotateIsClockwise = isClockwise;
        rotateSubdivision = speedMode;
        roateSpeed = speed;
        this.exerciseTime = excerciseTime;
        this.intervalTime = intervalTime;
        planetController.startRotateInterval(isClockwise, speedMode, speed, excerciseTime, intervalTime);
    }

    boolean rotateIsClockwise; //true为顺时针
    int rotateSubdivision;
    int roateSpeed;//速度
    /**
     * exerciseTime and intervalTime are shared by rotate and pitch interval starts, so the most
     * recent start of either axis decides the stored values.
     */
    int exerciseTime;//一次运行的时间
    int intervalTime;//间隔时间

    @Override
    public void onRotateIntervalStop() {
        Log.i(TAG, "onRotateIntervalStop");
        planetController.stopRotateInterval();
    }

    boolean pitchIsClockwise; //true为顺时针
    int pitchSubdivision;
    int pitchSpeed;//速度

    @Override
    public void onPitchIntervalStart(boolean isClockwise, int speedMode, int speed, int excerciseTime, int intervalTime) {
        Log.i(TAG, "onRotateStart isClockwise: " + isClockwise);
        // The pitch interval mirrors the rotate interval: manual exposure at 4096, the parameters
        // stored, then the mount controller starts the interval motion.
        controller.setAuto("ExposureAuto", false);
        controller.setParam("Exposure", 4096);
        pitchIsClockwise = isClockwise;
        pitchSubdivision = speedMode;
        pitchSpeed = speed;
        this.exerciseTime = excerciseTime;
        this.intervalTime = intervalTime;

        planetController.startPitchInterval(isClockwise, speedMode, speed, excerciseTime, intervalTime);
    }

    @Override
    public void onPitchIntervalStop() {
        Log.i(TAG, "onRotateIntervalStop");
        planetController.stopPitchInterval();
    }

    @Override
    public void onRotateLimitStart() {
        planetController.startRotateLimit();
    }

    @Override
    public void onRotateLimitStop() {
        planetController.stopRotateLimit();
    }

    @Override
    public void onPitchLimitStart() {
        planetController.startPitchLimit();
    }

    @Override
    public void onPitchLimitStop() {
        planetController.stopPitchLimit();
    }

    /**
     * Only one click test task exists at a time. A new start cancels the previous task before
     * replacing it, and its stop also sends stopPitch.
     */
    private TimerTask pitchTask = null;
    Timer pitchTimer = new Timer();

    @Override
    public void onPitchCircleClickStart() {
        Toast.makeText(activity, "俯仰点按测试", Toast.LENGTH_SHORT).show();
        if (pitchTask != null) {
            pitchTask.cancel();
        }
        // Runs every 100 ms and alternates between starting and stopping pitch, giving 100 ms
        // pulses of motion with 100 ms pauses. Direction flips only when a start result reports a
        // limit. A positive limit sets isClockWise false and a negative limit sets it true, so the
        // test moves back and forth between the ends.
        pitchTask = new TimerTask() {
            boolean isDown = false;

            boolean isClockWise = false;

            @Override
            public void run() {
                Log.i(TAG, "run isClockWise: " + isClockWise);
                if (isDown) {
                    isDown = false;
                    planetController.stopPitch();
                } else {
                    isDown = true;
                    NControlBean nControlBean;
                    if (isClockWise) {
                        nControlBean = new NControlBean(1, 1, 5, 0, 400,
                                2, 0, 0);
                    } else {
                        nControlBean = new NControlBean(1, 2, 5, 0, 400,
                                2, 0, 0);
                    }
                    planetController.startPitch(nControlBean, new PlanetCommand.OnControlListener() {
                        @Override
                        public void onStart() {

                        }

                        @Override
                        public void onSuccess(NControlResult result) {
                            if (result.getPosLimit() == 1) {
                                isClockWise = false;
                            } else if (result.getNegLimit() == 1) {
                                isClockWise = true;
                            }
                        }

                        @Override
                        public void onDone() {

                        }

                        @Override
                        public void onFail() {

                        }
                    });
                }
            }
        };
        // The first run fires at once, so the first pulse starts as soon as the test is turned on.
        pitchTimer.schedule(pitchTask, 0, 100);
    }

    @Override
    public void onPitchCircleClickStop() {
        // The task stays non-null after cancel, so later stop calls, including the one in
        // onDestroy, still send stopPitch.
        if (pitchTask != null) {
            pitchTask.cancel();
            planetController.stopPitch();
        }
    }

    private TimerTask circlePitchTask = null;
    Timer circlePitchTimer = new Timer();

    @Override
    public void onCirclePitchStart() {
        Toast.makeText(activity, "俯仰角度测试", Toast.LENGTH_SHORT).show();
        if (circlePitchTask != null) {
            circlePitchTask.cancel();
        }
        // Every 22000 ms the pitch direction reverses. At 0 ms pitch starts with the
        // false-direction bean, at 22000 ms the speed change switches to the true direction, at
        // 44000 ms back again. Only the first run uses startPitch; later runs use pitchSpeedChange
        // on the moving axis.
        circlePitchTask = new TimerTask() {
            boolean isClockWise = false;

            boolean isFirstTime = true;

            @Override
            public void run() {
                Log.i(TAG, "run isClockWise: " + isClockWise);
                NControlBean nControlBean;
                if (isClockWise) {
                    nControlBean = new NControlBean(1, 1, 5, 0,
                            400, 2, 0, 0);
                } else {
                    nControlBean = new NControlBean(1, 2, 5, 0,
                            400, 2, 0, 0);
                }

                if (isFirstTime) {
                    planetController.startPitch(nControlBean);
                } else {
                    planetController.pitchSpeedChange(nControlBean);
                }

                isClockWise = !isClockWise;
                isFirstTime = false;
            }
        };
        // Shares the one-task rule of the click test: a new start cancels any previous task, and
        // stop sends stopPitch.
        circlePitchTimer.schedule(circlePitchTask, 0, 22000);
    }

    @Override
    public void onCirclePitchStop() {
        if (circlePitchTask != null) {
            circlePitchTask.cancel();
            planetController.stopPitch();
        }
    }

    @Override
    public void onTrackerStart(float centerX, float centerY, int objectWidth, int objectHeight) {
        // Tracking is handled in the mount controller. The presenter forwards the target centre
        // and size at start and on each update, including the time used for that update.
        planetController.trackerStart(centerX, centerY, objectWidth, objectHeight);
    }

    @Override
    public void onTrackerCenterUpdate(float centerX, float centerY, int objectWidth, int objectHeight, long useTime) {
        planetController.trackerCenterUpdate(centerX, centerY, objectWidth, objectHeight, useTime);
    }

    @Override
    public void onTrackerStop() {
        planetController.trackerStop();
    }

    @Override
    public void onPitchCircleFirmwareStart() {
        Toast.makeText(activity, "俯仰脱机测试", Toast.LENGTH_SHORT).show();
        // Both self-running tests are handed to the mount controller after a short on-screen note.
        planetController.startPitchTest();
    }

    @Override
    public void onRotateCircleFirmwareStart() {
        Toast.makeText(activity, "旋转脱机测试", Toast.LENGTH_SHORT).show();
        planetController.startRotateTest();
    }

    @Override
    public void onWSTileClick(int x, int y) {
        Log.e(TAG, "onWSPatchClick x: " + x + ", y: " + y);
        // Grid coordinates of the tapped whole-scene tile go to the mount controller, which
        // reports the move back through onWholeSceneMoveToTileStart.
        planetController.wholeSceneTileClick(x, y);
    }

    @Override
    public void onIntervalPatchFinish(int value) {
        //间隔拍摄
        if (isIntervalTakePhoto) {
            // count and the executor are held in one-element arrays so the anonymous Runnable can
            // update them. total = value / 500 - 1. With value 3000, total is 5 and photos fire at
            // 500, 1000, 1500, 2000 and 2500 ms. With value 800, total is 0, so the first run at
            // 500 ms takes one photo and shuts down.
            int[] count = {0};
            int total = value / 500 - 1;
            ScheduledExecutorService[] intervalTakePhotoService = {Executors.newScheduledThreadPool(1)};
            intervalTakePhotoService[0].scheduleAtFixedRate(new Runnable() {
                @Override
                public void run() {
                    takePhoto();
                    count[0]++;
                    if (count[0] >= total) {
                        intervalTakePhotoService[0].shutdownNow();
                        intervalTakePhotoService[0] = null;
                    }
                }
            }, 500, 500, TimeUnit.MILLISECONDS);
        }
    }

    @Override
    public void onStreamStart(boolean isSuccess) {
        // Controls are enabled once the stream starts and the FPS text is hidden. Both happen
        // whatever isSuccess says.
        exCamLayout.setAvailable(true);
        exCamLayout.switchFpsTextViewShow(false);
    }

    @Override
    public void onStreamStop(boolean isSuccess) {
        exCamLayout.setAvailable(false);
        exCamLayout.switchFpsTextViewShow(false);
        // Losing the stream ends whatever capture is running, based on the controller's current
        // action state. Photo taking and whole-scene scans are not stopped here.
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
    public void onWifiStateUpdate(WifiCameraState state) {

    }

    @Override
    public void onActionStateUpdate(ActionState state) {
        // Tele auto focus is shown as off whenever the state changes to anything but
        // photographing, recording, time-lapse recording or stacking. Those four keep the
        // indicator as it is.
        switch (state) {
            case Photographing:
            case Recording:
            case TLRecording:
            case StackAvgRunning:
                break;
            default:
                exCamLayout.updateTeleAFState(false);
                break;
        }
    }

    @Override
    public void onLoadFrame(Bitmap bitmap) {
        exCamLayout.loadFrame(bitmap);
    }

    @Override
    public void onLoadConfigError() {

    }

    float averageFPS = 0;
    long lastTime = 0;

    @Override
    public void onLoadFPS(int fps, float averagefps) {
        // The average frame rate goes to both the controller and the layout. The instantaneous fps
        // value is not used.
        averageFPS = averagefps;
        controller.updateFPS(averagefps);
        exCamLayout.setFps(averagefps);
    }

    @Override
    public void onParamUpdate(WifiCameraParam param, boolean fullConfig) {
        // A full config update resets every control, including forced auto modes. A partial update
        // only rebuilds the resolution list.
        if (fullConfig) {
            resetConfigLayout();
        } else {
            resetResolutionLayout();
        }
    }

    @Override
    public void onExCamError(int errorCode) {

    }

    private void showGuideView() {
        // The guide exists only for the landscape layout, because every page highlights
        // landscape-only views.
        if (!wifiCameraView.isLandscape()) {
            return;
        }
        ExCamLayout exCamLayout;
        exCamLayout = this.exCamLayout;
        // Both casts assume the landscape planet layout and its landscape action layout. Views for
        // highlighting are taken from them while the pages are built.
        LandscapePlanetCamLayout landscapeLayout = (LandscapePlanetCamLayout) exCamLayout;
        ExCamActionLandscapeLayout landscapeA = (ExCamActionLandscapeLayout) exCamLayout.getActionLayout();
        // Shared between the track page, which starts it, and onRemoved, which stops it when the
        // guide closes.
        AnimatorSet animatorSet = new AnimatorSet();
        // Every highlight uses these options: a red 5-pixel outline drawn around the highlighted
        // rectangle.
        HighlightOptions options = new HighlightOptions.Builder()
                .setOnHighlightDrewListener(new OnHighlightDrewListener() {
                    @Override
                    public void onHighlightDrew(Canvas canvas, RectF rectF) {
                        Paint p = new Paint();
                        p.setColor(Color.RED);
                        p.setStyle(Paint.Style.STROKE);
                        p.setStrokeWidth(5);
                        canvas.drawRect(rectF, p);
                    }
                }).build();
        NewbieGuide.with(activity).setLabel("planet2")

                .setOnPageChangedListener(new OnPageChangedListener() {
                    @Override
                    public void onPageChanged(int page) {
                        // Page 1 highlights the tele focus control, so the layout is switched to
                        // the TeleFocus control state to make it visible. Page 2 switches back to
                        // None.
                        if (page == 1) {
                            landscapeLayout.onControlStateUpdate(ExCamControlLayout.ControlState.TeleFocus);
                        } else if (page == 2) {
                            landscapeLayout.onControlStateUpdate(ExCamControlLayout.ControlState.None);
                        }
                    }
                })
                .setOnGuideChangedListener(new OnGuideChangedListener() {
                    @Override
                    public void onShowed(Controller controller) {

                    }

                    @Override
                    public void onRemoved(Controller controller) {
                        // Listeners are removed before cancel. AnimatorSet.cancel also calls
                        // onAnimationEnd, and the restart listener added on the track page would
                        // otherwise start the loop again.
                        animatorSet.removeAllListeners();
                        animatorSet.cancel();
                    }
                })
                .addGuidePage(GuidePage.newInstance()
                        .setBackgroundColor(0xb3000000)
                        .addHighLightWithOptions(this.exCamLayout.getControlLayout().getIvFocus(),
                                HighLight.Shape.RECTANGLE, options)
                        .setLayoutRes(R.layout.view_guide_camera_focus)
                        .setOnLayoutInflatedListener(new OnLayoutInflatedListener() {
                            @Override
                            public void onLayoutInflated(View view, Controller controller) {
                                // Page 0, focus button. The close icon ends the guide and tapping
                                // the highlighted focus icon moves to page 1. Every page has the
                                // same close behaviour.
                                view.findViewById(R.id.iv_close_layout_guide_camera_landscape).setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        controller.remove();
                                    }
                                });

                                view.findViewById(R.id.iv_focus_layout_guide_camera_focus_landscape).setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        controller.showPage(1);
                                    }
                                });
                            }
                        })
                )
                .addGuidePage(GuidePage.newInstance()
                        .setBackgroundColor(0xb3000000)
                        .addHighLightWithOptions(landscapeLayout.getTeleFocusControlLayout()
                                        .getItemFBLayoutExCamTeleFocusControlLandscape(),
                                HighLight.Shape.RECTANGLE, options)
                        .setLayoutRes(R.layout.view_guide_camera_tele_focus)
                        .setOnLayoutInflatedListener(new OnLayoutInflatedListener() {
                            @Override
                            public void onLayoutInflated(View view, Controller controller) {
                                // Page 1, tele focus. Tapping the highlighted item moves on to
                                // page 2.
                                view.findViewById(R.id.iv_close_layout_guide_camera_landscape).setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        controller.remove();
                                    }
                                });
                                view.findViewById(R.id.item_guide_camera_tele_focus_landscape).setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        controller.showPage(2);
                                    }
                                });
                            }
                        })
                )
                .addGuidePage(GuidePage.newInstance()
                        .setBackgroundColor(0xb3000000)
                        .setLayoutRes(R.layout.view_guide_camera_scale)
                        .setOnLayoutInflatedListener(new OnLayoutInflatedListener() {
                            @Override
                            public void onLayoutInflated(View view, Controller controller) {
                                // Page 2, the scale page. It highlights nothing and only offers
                                // close; moving on is left to the guide controller's own handling.
                                view.findViewById(R.id.iv_close_layout_guide_camera_landscape).setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        controller.remove();
                                    }
                                });
                            }
                        }))
                .addGuidePage(GuidePage.newInstance()
                        .setBackgroundColor(0xb3000000)
                        .addHighLightWithOptions(landscapeLayout.getPlanetPitchControlLayout(), HighLight.Shape.RECTANGLE, options)
                        .addHighLightWithOptions(landscapeLayout.getPlanetRotateControlLayout(), HighLight.Shape.RECTANGLE, options)
                        .setLayoutRes(R.layout.view_guide_planet_control)
                        .setOnLayoutInflatedListener(new OnLayoutInflatedListener() {
                            @Override
                            public void onLayoutInflated(View view, Controller controller) {
                                // Page 3 highlights both axis controls. Tapping either axis view
                                // jumps to page 4.
                                view.findViewById(R.id.iv_close_layout_guide_camera_landscape).setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        controller.remove();
                                    }
                                });
                                view.findViewById(R.id.view_planet_rotate_layout_ex_cam).setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        controller.showPage(4);
                                    }
                                });
                                view.findViewById(R.id.view_planet_pitch_layout_ex_cam).setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        controller.showPage(4);
                                    }
                                });
                            }
                        }))
                .addGuidePage(GuidePage.newInstance()
                        .setBackgroundColor(0xb3000000)
                        .addHighLightWithOptions(landscapeA.getItemSpeedLayoutExCamActionLandscape(), HighLight.Shape.RECTANGLE, options)
                        .setLayoutRes(R.layout.view_guide_planet_speed)
                        .setOnLayoutInflatedListener(new OnLayoutInflatedListener() {
                            @Override
                            public void onLayoutInflated(View view, Controller controller) {
                                // Page 4, speed selector. Tapping the speed area moves on to page
                                // 5.
                                view.findViewById(R.id.iv_close_layout_guide_camera_landscape).setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        controller.remove();
                                    }
                                });
                                view.findViewById(R.id.view_speed_layout_guide_planet_speed).setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        controller.showPage(5);
                                    }
                                });
                            }
                        }))
                .addGuidePage(GuidePage.newInstance()
                        .setBackgroundColor(0xb3000000)
                        .addHighLightWithOptions(landscapeLayout.getIvTrackLayoutExCam(), HighLight.Shape.RECTANGLE, options)
                        .setLayoutRes(R.layout.view_guide_planet_start_track)
                        .setOnLayoutInflatedListener(new OnLayoutInflatedListener() {
                            @Override
                            public void onLayoutInflated(View view, Controller controller) {
                                // Page 5, track button. Tapping it moves on to page 6, the
                                // animated tracking demo.
                                view.findViewById(R.id.iv_close_layout_guide_camera_landscape).setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        controller.remove();
                                    }
                                });
                                view.findViewById(R.id.view_track_layout_ex_cam).setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        controller.showPage(6);
                                    }
                                });
                            }
                        }))
                .addGuidePage(GuidePage.newInstance()
                        .setBackgroundColor(0xb3000000)
                        .addHighLightWithOptions(landscapeLayout.getIvTrackLayoutExCam(), HighLight.Shape.RECTANGLE, options)
                        .setLayoutRes(R.layout.view_guide_planet_track)
                        .setOnLayoutInflatedListener(new OnLayoutInflatedListener() {
                            @Override
                            public void onLayoutInflated(View view, Controller controller) {
                                final View drawView = view.findViewById(R.id.target_draw);
                                final TrackTargeRectLayout rutV = view.findViewById(R.id.target);
                                final ImageView fingerImageView = view.findViewById(R.id.finger);

                                // Holds the value at 1.0 for 500 ms after the drawing animation,
                                // so the target rectangle stays fully visible for a pause.
                                ValueAnimator animator2 = ValueAnimator.ofFloat(1.0f, 1.0f);
                                animator2.setDuration(500);
                                animator2.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                                    @Override
                                    public void onAnimationUpdate(ValueAnimator animation) {
                                        float progress = (float) animation.getAnimatedValue();
                                        Log.e(TAG, "onAnimationUpdate: ");
                                        rutV.setAlpha(progress);
                                        // This animator's value stays at 1.0, so the else branch
                                        // runs on each update: the drawing view and finger stay
                                        // hidden while the rectangle is shown.
                                        if (progress == 0) {
                                            drawView.setVisibility(View.VISIBLE);
                                            fingerImageView.setVisibility(View.VISIBLE);
                                        } else {
                                            drawView.setVisibility(View.INVISIBLE);
                                            fingerImageView.setVisibility(View.INVISIBLE);
                                        }
                                    }
                                });


                                // Grows the drawing view from 1x to 100x its layout size over 2000
                                // ms. For example, a 4x4 base at progress 50 becomes 200x200.
                                ValueAnimator animator = ValueAnimator.ofFloat(1.0f, 100f);
                                animator.setDuration(2000);
                                // Base sizes are read once before the animation. Scaling then
                                // stays relative to the original size instead of compounding on
                                // each frame.
                                final int height = drawView.getLayoutParams().height;
                                final int width = drawView.getLayoutParams().width;
                                animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                                    @Override
                                    public void onAnimationUpdate(ValueAnimator animation) {
                                        float progress = (float) animation.getAnimatedValue();
                                        drawView.getLayoutParams().height = (int) (height * progress);
                                        drawView.getLayoutParams().width = (int) (width * progress);
                                        drawView.requestLayout();
                                    }
                                });
                                animator.addListener(new AnimatorListenerAdapter() {
                                    @Override
                                    public void onAnimationStart(Animator animation) {
                                        // During the drawing phase the finger and drawn rectangle
                                        // are visible and the target layout is transparent. At the
                                        // end the reverse applies.
                                        drawView.setVisibility(View.VISIBLE);
                                        fingerImageView.setVisibility(View.VISIBLE);
                                        rutV.setAlpha(0);
                                    }

                                    @Override
                                    public void onAnimationEnd(Animator animation) {
                                        rutV.setAlpha(1);
                                        drawView.setVisibility(View.INVISIBLE);
                                        fingerImageView.setVisibility(View.INVISIBLE);
                                    }
                                });
                                // One cycle is 2000 ms of drawing plus 500 ms of hold, with linear
                                // timing.
                                animatorSet.playSequentially(animator, animator2);
                                animatorSet.setInterpolator(new LinearInterpolator());
                                animatorSet.start();
                                // The end listener restarts the set, so the demo loops every 2500
                                // ms until onRemoved removes this listener and cancels.
                                animatorSet.addListener(new AnimatorListenerAdapter() {
                                    @Override
                                    public void onAnimationEnd(Animator animation) {
                                        animatorSet.start();
                                    }
                                });
                                view.findViewById(R.id.iv_close_layout_guide_camera_landscape).setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        controller.remove();
                                    }
                                });
                            }
                        }))
                .show();

    }

    @Override
    public void onTakePhotoStart() {
    }

    @Override
    public void onTakePhotoDone() {
    }

    @Override
    public void onTakePhotoSuccess(final String path, final Uri uri) {
        startVibration();
        playCameraSound(CameraSound.SoundType.TakePhoto);
        final RulerView rulerView = exCamLayout.getRulerView();
        boolean isAddRuler = exCamLayout.isRulerShow() && (rulerView != null) &&
                ExCamSP.getEditor(activity).isAddCalibrationWatermark();
        float touchToPreviewRatio = 1;

        float finalZoom = 1;
        if (rulerView != null) {
            // Converts ruler coordinates to preview coordinates. For example, a 1920-pixel preview
            // over a 960-pixel ruler gives a ratio of 2.
            touchToPreviewRatio = ((float) exCamLayout.getCameraPreview().getMeasuredWidth()) / rulerView.getMeasuredWidth();

            finalZoom = exCamLayout.getCameraPreview().getTransformInfo().getZoom();
            // The preview listener is detached and the zoom saved before the ruler is resized.
            // Both the done and skip paths reattach the layout as listener and restore the saved
            // zoom.
            exCamLayout.getCameraPreview().setOnExCamPreviewListener(null);
            // The ruler length is set from the default preview width times the layout's ruler
            // ratio before the watermark reads the ruler.
            rulerView.setLength(exCamLayout.getCameraPreview().getTransformInfo().getDefaultPreviewWidth() * exCamLayout.getRulerRatio());
        }

        final float finalScale = touchToPreviewRatio;
        final float finalZoom1 = finalZoom;
        new WatermarkTool.Builder(activity, path, uri)
                .addRuler(isAddRuler, rulerView, finalScale)
                .build()
                .work(new WatermarkTool.OnAddWatermarkListener() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onDone(String s, WatermarkTool.Result result) {
                        wifiCameraView.showMessage(IApp.getResString(R.string.text_success) + " : " + path);
                        exCamLayout.getCameraPreview().setOnExCamPreviewListener(exCamLayout);
                        exCamLayout.getCameraPreview().getTransformInfo().setZoom(finalZoom1);
                    }

                    @Override
                    public void onSkip() {
                        wifiCameraView.showMessage(IApp.getResString(R.string.text_success) + " : " + path);
                        exCamLayout.getCameraPreview().setOnExCamPreviewListener(exCamLayout);
                        exCamLayout.getCameraPreview().getTransformInfo().setZoom(finalZoom1);
                    }
                });
    }

    @Override
    public void onTakePhotoFail() {
        wifiCameraView.showMessage(IApp.getResString(R.string.text_fail));
    }

    @Override
    public void onRecordStartSuccess() {
        // The running state is set first so the layout switches its action button. The record
        // timer restarts from 0, and later onRecordProgress calls move it forward.
        exCamLayout.updateModeActionRunning(true);
        startVibration();
        playCameraSound(CameraSound.SoundType.StartRecord);
        wifiCameraView.showMessage(IApp.getResString(R.string.text_start));
        exCamLayout.setRecordTime(0);
    }

    @Override
    public void onRecordStartFail() {
        exCamLayout.updateModeActionRunning(false);
        wifiCameraView.showMessage(IApp.getResString(R.string.text_fail));
    }

    @Override
    public void onRecordStartError(BaseExCamController.RecordErrorType type) {
        exCamLayout.updateModeActionRunning(false);
        // A SIZE error has its own message. Every other type gets the generic failure text.
        switch (type) {
            case SIZE:
                wifiCameraView.showMessage(IApp.getResString(R.string.error_start_record));
                break;
            default:
                wifiCameraView.showMessage(IApp.getResString(R.string.text_fail));
                break;
        }
    }

    @Override
    public void onRecordProgress(int currentTime) {
        exCamLayout.setRecordTime(currentTime);
    }

    @Override
    public void onRecordSuccess(String path) {
        // Each end of a recording, successful or not, clears the running state. Only success
        // vibrates, plays the stop sound and shows the saved path.
        exCamLayout.updateModeActionRunning(false);
        startVibration();
        playCameraSound(CameraSound.SoundType.StopRecord);
        wifiCameraView.showMessage(IApp.getResString(R.string.text_success) + " : " + path);
    }

    @Override
    public void onRecordFail() {
        exCamLayout.updateModeActionRunning(false);
        wifiCameraView.showMessage(IApp.getResString(R.string.text_fail));
    }

    @Override
    public void onTLRecordStartSuccess() {
        // Time-lapse start feedback mirrors normal recording and reuses the same record timer
        // display.
        exCamLayout.updateModeActionRunning(true);
        startVibration();
        playCameraSound(CameraSound.SoundType.StartRecord);
        wifiCameraView.showMessage(IApp.getResString(R.string.text_start));
        exCamLayout.setRecordTime(0);
    }

    @Override
    public void onTLRecordStartFail() {
        exCamLayout.updateModeActionRunning(false);
        wifiCameraView.showMessage(IApp.getResString(R.string.text_fail));
    }

    @Override
    public void onTLRecordStartError(BaseExCamController.RecordErrorType type) {
        exCamLayout.updateModeActionRunning(false);
        switch (type) {
            // A SIZE error gets the time-lapse specific message rather than the recording one.
            case SIZE:
                wifiCameraView.showMessage(IApp.getResString(R.string.error_start_time_lapse_photography));
                break;
            default:
                wifiCameraView.showMessage(IApp.getResString(R.string.text_fail));
                break;
        }
    }

    @Override
    public void onTLRecordProgress(int currentTime) {
        exCamLayout.setRecordTime(currentTime);
    }

    @Override
    public void onTLRecordSuccess(String path) {
        exCamLayout.updateModeActionRunning(false);
        startVibration();
        playCameraSound(CameraSound.SoundType.StopRecord);
        wifiCameraView.showMessage(IApp.getResString(R.string.text_success) + " : " + path);
    }

    @Override
    public void onTLRecordFail() {
        exCamLayout.updateModeActionRunning(false);
        wifiCameraView.showMessage(IApp.getResString(R.string.text_fail));
    }

    @Override
    public void onStackAvgStart() {
        // Stacking shows the shared loading dialog until cancel, error or success. Success
        // completes it with the saved path if it is still showing.
        exCamLayout.updateModeActionRunning(true);
        startVibration();
        loadingDialog.showLoading(IApp.getResString(R.string.text_working));
    }

    @Override
    public void onStackAvgCancel() {
        exCamLayout.updateModeActionRunning(false);
        // Cancel and error close the dialog outright and show a short message instead.
        loadingDialog.dismiss();
        wifiCameraView.showMessage(IApp.getResString(R.string.text_cancel));
    }

    @Override
    public void onStackAvgSuccess(Bitmap bitmap, String path) {
        exCamLayout.updateModeActionRunning(false);
        startVibration();
        if (loadingDialog.isShowing()) {
            loadingDialog.completeLoading(IApp.getResString(R.string.text_success) + " : " + path);
        } else {
            wifiCameraView.showMessage(IApp.getResString(R.string.text_success) + " : " + path);
        }
    }

    @Override
    public void onStackAvgError(String error) {
        exCamLayout.updateModeActionRunning(false);
        loadingDialog.dismiss();
        wifiCameraView.showMessage(IApp.getResString(R.string.text_fail));
    }

    @Override
    public void onStartTeleAF(boolean isPointFocus) {
        // View updates are posted to the UI thread, so they run there whichever thread delivers
        // the callback.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                exCamLayout.updateTeleAFState(true);
                exCamLayout.switchAutoFocusingTextViewShow(true);
            }
        });
    }

    @Override
    public void onStopTeleAF() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Both the tele AF state and the auto-focusing text are turned off together,
                // mirroring onStartTeleAF.
                exCamLayout.updateTeleAFState(false);
                exCamLayout.switchAutoFocusingTextViewShow(false);
            }
        });
    }

    ExposureHelper exposureHelper;


    /******************************AE交互***********************************/


    @Override
    public void onAEStart(boolean isPointExposure) {
        // Reuses the shared loading dialog while auto exposure runs. It stays up until the
        // whole-scene callbacks replace its text or close it.
        activity.runOnUiThread(() -> loadingDialog.showLoading("AE Setting"));
    }

    @Override
    public void onAEStop(int exposureValue, int gainValue) {
        // Runs on the UI thread. It refreshes the gain and exposure sliders from the values auto
        // exposure left, shows exposure as manual, and then starts the mount's whole-scene scan to
        // a fresh file path. This is the last step of the chain begun in startWholeScene.
        activity.runOnUiThread(() -> {
            WifiGain gain = (WifiGain) controller.getParamConfig("Gain");
            if (gain != null) {
                exCamLayout.setGraphAdjustAvailable(ExCamAdjustLayout.AdjustType.Gain, true);
                exCamLayout.setGraphAdjustPercent(ExCamAdjustLayout.AdjustType.Gain, gain.getCurPercent());
            } else {
                exCamLayout.setGraphAdjustAvailable(ExCamAdjustLayout.AdjustType.Gain, false);
            }
            WifiExposureAuto exAuto = (WifiExposureAuto) controller.getAutoConfig("ExposureAuto");
            WifiExposure exposure = (WifiExposure) controller.getParamConfig("Exposure");
            if (exAuto != null && exposure != null) {
                exCamLayout.setGraphAdjustAvailable(ExCamAdjustLayout.AdjustType.Exposure, true);

                switch (exCamLayout.getDeviceType()) {
                    case Tele:
                        // The exposure slider uses the same device-type mapping as
                        // resetExposureLayout, so the value set by auto exposure is shown at the
                        // matching position.
                        exCamLayout.setGraphAdjustPercent(ExCamAdjustLayout.AdjustType.Exposure, exposure.getCurExpousePercentIndex());
                        break;
                    default:
                        exCamLayout.setGraphAdjustPercent(ExCamAdjustLayout.AdjustType.Exposure, exposure.getCurPercentQuadratic());
                        break;
                }
                exCamLayout.setAdjustAuto(ExCamAdjustLayout.AdjustType.Exposure, false);
            } else {
                exCamLayout.setGraphAdjustAvailable(ExCamAdjustLayout.AdjustType.Exposure, false);
            }

            //开始全景图拍摄
            planetController.startWholeScene(OutputUtil.getRandomFilePath());
        });
    }

    @Override
    public void onAEError(String error) {

    }

    @Override
    public void onWholeSceneStart() {
        // The WholeSceneRunning state makes updateResolution refuse changes while the scan runs.
        // Every end callback below sets the state back to Normal.
        controller.updateActionState(ActionState.WholeSceneRunning);
        loadingDialog.showLoading("Whole Scene Start");
    }

    @Override
    public void onWholeSceneProgressUpdate(int progress) {
        // Progress reuses the loading dialog text. For example, 42 shows as "42%".
        loadingDialog.showLoading("" + progress + "%");
    }

    @Override
    public void onWholeSceneCancel() {
        controller.updateActionState(ActionState.Normal);
        // After a cancel the loading dialog stays up with the cancel text instead of being
        // dismissed.
        loadingDialog.showLoading("Whole Scene Cancel");
    }

    @Override
    public void onWholeSceneSuccess(Bitmap bitmap) {
        controller.updateActionState(ActionState.Normal);
        // The layout leaves whole-scene mode and the stitched bitmap is shown. The cast assumes
        // the landscape planet layout.
        if (loadingDialog.isShowing()) {
            loadingDialog.completeLoading(IApp.getResString(R.string.text_success));
        } else {
            wifiCameraView.showMessage(IApp.getResString(R.string.text_success));
        }
        exCamLayout.setWholeScene(false);
        ((LandscapePlanetCamLayout) exCamLayout).showWholeSceneImage(bitmap);
    }

    @Override
    public void onWholeSceneError(String error) {
        controller.updateActionState(ActionState.Normal);
        loadingDialog.dismiss();
        // Error ends the scan the same way as a location error, but with a generic message.
        wifiCameraView.showMessage("Whole Scene Fail");
        exCamLayout.setWholeScene(false);
    }

    @Override
    public void onWholeSceneLocationError(boolean isRotation) {
        controller.updateActionState(ActionState.Normal);
        loadingDialog.dismiss();
        // A location error names the axis that may have reached a limit, rotate or pitch, before
        // leaving whole-scene mode.
        if (isRotation) {
            wifiCameraView.showMessage(IApp.getResString(R.string.text_planet_rotate_may_trigger_limit));
        } else {
            wifiCameraView.showMessage(IApp.getResString(R.string.text_planet_pitch_may_trigger_limit));
        }
        exCamLayout.setWholeScene(false);
    }

    @Override
    public void onWholeSceneMoveToTileStart(double startX, double startY, double endX, double endY,
                                            int rotationSteps, int pitchSteps) {
        ((LandscapePlanetCamLayout) exCamLayout).wholeSceneMoveToTileStart(startX, startY, endX, endY, rotationSteps, pitchSteps);
    }

    @Override
    public void onWholeSceneShownLocation(double x, double y) {
        ((LandscapePlanetCamLayout) exCamLayout).wholeSceneShownTile(x, y);
    }


    /*************************屏幕录制*******************************/
    @Override
    public void startScreenRecord() {
        // The capture rectangle must be set before recording starts, because the controller
        // records that area of the screen.
        controller.setRect(exCamLayout.getSceenShootRect());
        controller.startScreenRecord(OutputUtil.getRandomVideoPath());
    }

    @Override
    public void stopScreenRecord() {
        controller.stopScreenRecord();
    }

    @Override
    public void onScreenRecordStartSuccess() {
        // Screen recording feedback matches video recording but uses its own timer display.
        exCamLayout.updateModeActionRunning(true);
        startVibration();
        playCameraSound(CameraSound.SoundType.StartRecord);
        wifiCameraView.showMessage(IApp.getResString(R.string.text_start));
        exCamLayout.setScreenRecordTime(0);
    }

    @Override
    public void onScreenRecordStartFail() {
        exCamLayout.updateModeActionRunning(false);
        wifiCameraView.showMessage(IApp.getResString(R.string.text_fail));
    }

    @Override
    public void onScreenRecordProgress(int currentTime) {
        exCamLayout.setScreenRecordTime(currentTime);
    }

    @Override
    public void onScreenRecordSuccess(String path) {
        exCamLayout.updateModeActionRunning(false);
        startVibration();
        playCameraSound(CameraSound.SoundType.StopRecord);
        wifiCameraView.showMessage(IApp.getResString(R.string.text_success) + " : " + path);
    }

    @Override
    public void onScreenRecordFail() {
        exCamLayout.updateModeActionRunning(false);
        wifiCameraView.showMessage(IApp.getResString(R.string.text_fail));
    }


    @Override
    public void onFPSFinish(boolean success) {
        // The sound plays without the sound-setting check. The result dialog is built on the UI
        // thread, and its buttons only close it.
        cameraSound.playSound(CameraSound.SoundType.StartRecord);
        activity.runOnUiThread(() -> {
            String text = !success ? "帧率测试不通过" : "帧率测试通过";
            TestResultDialog resultDialog = new TestResultDialog(activity,
                    "帧率测试结果", text, success, new TestResultDialog.OnClickListener() {
                @Override
                public void onConfirm() {
                }

                @Override
                public void onCancel() {
                }
            }
            );
            resultDialog.show();
        });
    }


    @Override
    public void onPitchAngleStop() {

    }

    @Override
    public void onRotateAngleStop() {

    }

    @Override
    public void onTrackModeUpdate(LandscapePlanetCamLayout.TrackMode mode) {

    }

    @Override
    public void onSurfaceTextureAvailableChange(boolean isNormal) {

    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {

    }
}
