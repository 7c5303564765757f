/*
 * Presenter for a USB camera screen that sits between an Activity-backed view, its ExCamLayout and
 * a UsbCameraController. onViewCreated must run before any other method: it binds the layout,
 * builds the controller around the layout's preview and registers this one object as every
 * controller listener. User input from the layout becomes controller parameter writes or capture
 * commands, and controller callbacks flow back as layout updates, messages, vibration and sound.
 * Tele focus sweeps run on a Timer and a single-thread scheduled executor, and onDestroy stops
 * both.
 */
package com.belrorel.tinyscope.mvp.fun.usbCamera;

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

import com.app.hubert.guide.NewbieGuide;
import com.app.hubert.guide.core.Controller;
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
import com.belrorel.cvgccamera.sdk.usb.UsbCameraState;
import com.belrorel.cvgccamera.sdk.usb.core.UsbCameraController;
import com.belrorel.cvgccamera.sdk.usb.core.UsbCameraView;
import com.belrorel.cvgccamera.sdk.usb.entity.UsbCameraResolution;
import com.belrorel.cvgccamera.sdk.usb.entity.UsbCameraSetting;
import com.belrorel.tinyscope.R;
import com.belrorel.tinyscope.base.IApp;
import com.belrorel.tinyscope.camera.excam.ExCamSP;
import com.belrorel.tinyscope.camera.utils.CameraSound;
import com.belrorel.tinyscope.camera.utils.OutputUtil;
import com.belrorel.tinyscope.camera.utils.WatermarkTool;
import com.belrorel.tinyscope.camera.view.common.RulerView;
import com.belrorel.tinyscope.camera.view.excam.base.ExCamAdjustLayout;
import com.belrorel.tinyscope.camera.view.excam.base.ExCamControlLayout;
import com.belrorel.tinyscope.camera.view.excam.base.ExCamLandscapeLayout;
import com.belrorel.tinyscope.camera.view.excam.base.ExCamLayout;
import com.belrorel.tinyscope.camera.view.excam.base.ExCamPortraitLayout;
import com.belrorel.tinyscope.camera.view.excam.base.ExCamResolutionRvAdapter;
import com.belrorel.tinyscope.camera.view.excam.control.ExCamLandscapeComControlLayout;
import com.belrorel.tinyscope.camera.view.excam.control.ExCamPortraitComControlLayout;
import com.belrorel.tinyscope.manager.SharePreferenceManager;
import com.belrorel.tinyscope.ui.dialog.ExCamLoadingDialog;
import com.belrorel.tinyscope.utils.DeviceInfoUtils;
import com.serenegiant.usb.config.param.UVCBrightness;
import com.serenegiant.usb.config.param.UVCContrast;
import com.serenegiant.usb.config.param.UVCExposure;
import com.serenegiant.usb.config.param.UVCFocus;
import com.serenegiant.usb.config.param.UVCGain;
import com.serenegiant.usb.config.param.UVCHue;
import com.serenegiant.usb.config.param.UVCSaturation;
import com.serenegiant.usb.config.param.UVCSharpness;
import com.serenegiant.usb.config.param.UVCWhiteBalance;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Implements the contract presenter, the layout listener and seven controller callback interfaces.
 * That is why onViewCreated can hand `this` to every setter on both the layout and the controller.
 */
public class UsbCameraPresenter implements UsbCameraContract.Presenter, ExCamLayout.OnExCamLayoutListener,
        UsbCameraController.OnControlListener,
        OnTeleAFListener,
        OnCameraPhotographListener,
        OnCameraStackAvgListener,
        OnCameraRecordListener,
        OnCameraTLRecordListener,
        OnScreenRecordListener {

    private static final String TAG = "UsbCameraPresenter";

    /**
     * The view cast to an Activity. It is used as the Context for helpers, for reading settings,
     * and for runOnUiThread when a callback must touch views.
     */
    private Activity activity;

    /**
     * Preference store, read and written only in onUsbConnect to record that a USB camera has
     * become usable.
     */
    private SharePreferenceManager sp;
    /**
     * Loading dialog shown only while stack averaging runs; the stack-average callbacks complete
     * or dismiss it.
     */
    private ExCamLoadingDialog loadingDialog;
    /**
     * System vibrator and shutter-sound helper, each gated per call by the ExCam settings in
     * startVibration and playCameraSound.
     */
    private Vibrator vibrator;
    private CameraSound cameraSound;

    /**
     * The contract view. It supplies the layout, the landscape flag and message display, and its
     * concrete object must be an Activity.
     */
    private UsbCameraContract.View usbCameraView;
    private UsbCameraContract.Model usbCameraModel;

    /**
     * Layout and controller are both null until onViewCreated. Any lifecycle or callback method
     * reached earlier fails on them.
     */
    private ExCamLayout exCamLayout;
    private UsbCameraController controller;

    /**
     * The cast on the next lines throws ClassCastException if the view is not an Activity. No
     * controller or layout exists yet; they are created in onViewCreated.
     */
    public UsbCameraPresenter(UsbCameraContract.View usbCameraView, UsbCameraContract.Model usbCameraModel) {
        this.usbCameraView = usbCameraView;
        this.usbCameraModel = usbCameraModel;
        this.activity = (Activity) usbCameraView;
        this.sp = new SharePreferenceManager(activity);
        this.loadingDialog = new ExCamLoadingDialog(activity);
        this.vibrator = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
        this.cameraSound = new CameraSound(activity);
    }

    /**
     * Reads the vibration setting on each call, so a change in settings takes effect on the next
     * capture event without rebuilding the presenter. When on, it vibrates for 200 ms.
     */
    private void startVibration() {
        if (ExCamSP.getEditor(activity).isVibrationOpen()) {
            vibrator.vibrate(200);
        }
    }

    /**
     * Like startVibration, the sound setting is checked on every call, so the same event may be
     * silent or audible depending on the current preference.
     */
    private void playCameraSound(CameraSound.SoundType soundType) {
        if (ExCamSP.getEditor(activity).isSoundOpen()) {
            cameraSound.playSound(soundType);
        }
    }

    /**
     * Groups the four refreshes that touch views inside runOnUiThread. It runs them inline if the
     * caller is already on the UI thread and posts them otherwise. Resolution goes first, then
     * brightness, auto controls and the adjust graph.
     */
    private void resetConfigLayout() {
        activity.runOnUiThread(() -> {
            resetResolutionLayout();
            resetBrightSeekBar();
            resetControlAutoLayout();
            resetAdjustLayout();
        });
    }

    /**
     * Builds one option per supported resolution and marks the one whose width and height both
     * match the current resolution. Example: list 640x480, 1280x720 with current 1280x720 gives
     * options [640x480 unselected, 1280x720 selected]. An empty list refreshes the layout with an
     * empty list. When the setting is not available, the layout is left as it was.
     */
    private void resetResolutionLayout() {
        UsbCameraSetting setting = UsbCameraSetting.getInstance();
        if (!setting.isAvailable()) {
            return;
        }
        UsbCameraResolution usbCameraResolution = setting.getUsbCameraResolution();
        List<UsbCameraResolution.Resolution> resolutionList = usbCameraResolution.getResolutionList();
        UsbCameraResolution.Resolution curResolution = usbCameraResolution.getCurResolution();
        List<ExCamResolutionRvAdapter.ResolutionOption> options = new ArrayList<>();
        for (int i = 0; i < resolutionList.size(); i++) {
            UsbCameraResolution.Resolution resolution = resolutionList.get(i);
            ExCamResolutionRvAdapter.ResolutionOption option = new ExCamResolutionRvAdapter.ResolutionOption(resolution.getWidth(), resolution.getHeight());
            option.setSelected(curResolution.getWidth() == resolution.getWidth() && curResolution.getHeight() == resolution.getHeight());
            options.add(option);
        }
        exCamLayout.refreshResolutionData(options);
    }

    /**
     * Copies the live device brightness into the config object before asking for its percent, so
     * the seek bar shows what the camera reports and not a stale cached value. A camera with no
     * brightness control returns null here, and the seek bar is then left alone.
     */
    private void resetBrightSeekBar() {
        UVCBrightness brightness = (UVCBrightness) controller.getParamConfig("Brightness");
        if (brightness != null) {
            brightness.setCur(controller.getParam("Brightness"));
            exCamLayout.setBrightnessSeekBarPercent(brightness.getCurPercent());
        }
    }

    /**
     * Refresh that keeps the current auto states. It is used by onPreviewReStart, whereas
     * resetControlAutoLayout forces auto modes back on.
     */
    private void resetControlLayout() {
        resetFocusLayout();
        resetWhiteBalanceLayout();
        resetExposureLayout();
    }

    /**
     * Refresh that puts focus, white balance and exposure into automatic mode and writes their
     * defaults. It is used when preview starts or the USB state becomes Previewing.
     */
    private void resetControlAutoLayout() {
        resetFocusAutoLayout();
        resetWhiteBalanceAutoLayout();
        resetExposureAutoLayout();
    }

    /**
     * For contrast, saturation, hue and gain, a control is shown only if the config exists and
     * reports enabled. Otherwise it is hidden. Each enabled value is reloaded from the device with
     * setCur before getCurPercent, so the percent reflects the camera. The graph is refreshed once
     * at the end, after every flag and percent is set.
     */
    private void resetAdjustLayout() {
        UVCContrast contrast = (UVCContrast) controller.getParamConfig("Contrast");
        if (contrast != null && contrast.isEnable()) {
            contrast.setCur(controller.getParam("Contrast"));
            exCamLayout.setGraphAdjustAvailable(ExCamAdjustLayout.AdjustType.Contrast, true);
            exCamLayout.setGraphAdjustPercent(ExCamAdjustLayout.AdjustType.Contrast, contrast.getCurPercent());
        } else {
            exCamLayout.setGraphAdjustAvailable(ExCamAdjustLayout.AdjustType.Contrast, false);
        }

        UVCSaturation saturation = (UVCSaturation) controller.getParamConfig("Saturation");
        if (saturation != null && saturation.isEnable()) {
            saturation.setCur(controller.getParam("Saturation"));
            exCamLayout.setGraphAdjustAvailable(ExCamAdjustLayout.AdjustType.Saturation, true);
            exCamLayout.setGraphAdjustPercent(ExCamAdjustLayout.AdjustType.Saturation, saturation.getCurPercent());
        } else {
            exCamLayout.setGraphAdjustAvailable(ExCamAdjustLayout.AdjustType.Saturation, false);
        }

        //UVC  没有锐化
        exCamLayout.setGraphAdjustAvailable(ExCamAdjustLayout.AdjustType.Sharpness, false);

        UVCHue hue = (UVCHue) controller.getParamConfig("Hue");
        if (hue != null && hue.isEnable()) {
            hue.setCur(controller.getParam("Hue"));
            exCamLayout.setGraphAdjustAvailable(ExCamAdjustLayout.AdjustType.Hue, true);
            exCamLayout.setGraphAdjustPercent(ExCamAdjustLayout.AdjustType.Hue, hue.getCurPercent());
        } else {
            exCamLayout.setGraphAdjustAvailable(ExCamAdjustLayout.AdjustType.Hue, false);
        }

        UVCGain gain = (UVCGain) controller.getParamConfig("Gain");
        if (gain != null && gain.isEnable()) {
            gain.setCur(controller.getParam("Gain"));
            exCamLayout.setGraphAdjustAvailable(ExCamAdjustLayout.AdjustType.Gain, true);
            exCamLayout.setGraphAdjustPercent(ExCamAdjustLayout.AdjustType.Gain, gain.getCurPercent());
        } else {
            exCamLayout.setGraphAdjustAvailable(ExCamAdjustLayout.AdjustType.Gain, false);
        }
        // Applies all the availability flags and percents set above in one refresh.
        exCamLayout.refreshGraphAdjustLayout();
    }

    /**
     * The Tele device type leaves the focus control untouched. Other types load it with the
     * controller's FocusAuto flag, the default focus as a percent and the current percent. The
     * layout cast follows isLandscape, so that flag must match the layout class the view actually
     * bound, or the cast throws.
     */
    private void resetFocusLayout() {
        UVCFocus focus = (UVCFocus) controller.getParamConfig("Focus");
        boolean isAuto = controller.getAuto("FocusAuto");
        switch (exCamLayout.getDeviceType()) {
            case Tele: {

                break;
            }
            default: {
                if (focus != null) {
                    if (this.usbCameraView.isLandscape()) {
                        ExCamLandscapeLayout landscape = (ExCamLandscapeLayout) exCamLayout;
                        landscape.getFocusControlLayout().resetData(isAuto, focus.getPercentByValue(focus.getDef()), focus.getCurPercent());
                    } else {
                        ExCamPortraitLayout portrait = (ExCamPortraitLayout) exCamLayout;
                        portrait.getFocusControlLayout().resetData(isAuto, focus.getPercentByValue(focus.getDef()), focus.getCurPercent());
                    }
                }
                break;
            }
        }
        controller.setAuto("FocusAuto", false);
    }

    /**
     * Same shape as resetFocusLayout, but for non-Tele devices it switches FocusAuto on before
     * loading the control and always shows the control as auto.
     */
    private void resetFocusAutoLayout() {
        UVCFocus focus = (UVCFocus) controller.getParamConfig("Focus");
        switch (exCamLayout.getDeviceType()) {
            case Tele: {

                break;
            }
            default: {
                controller.setAuto("FocusAuto", true);
                if (focus != null) {
                    if (this.usbCameraView.isLandscape()) {
                        ExCamLandscapeLayout landscape = (ExCamLandscapeLayout) exCamLayout;
                        landscape.getFocusControlLayout().resetData(true, focus.getPercentByValue(focus.getDef()), focus.getCurPercent());
                    } else {
                        ExCamPortraitLayout portrait = (ExCamPortraitLayout) exCamLayout;
                        portrait.getFocusControlLayout().resetData(true, focus.getPercentByValue(focus.getDef()), focus.getCurPercent());
                    }
                }
                break;
            }
        }
        controller.setAuto("FocusAuto", false);
    }

    /**
     * Switches white balance to auto and then reads the flag back, so the graph's auto state
     * reflects what the controller reports and not just the request. It loads the control as auto,
     * writes the default percent to the device and shows that same default on the graph. Without a
     * WhiteBalance config, the graph entry is hidden.
     */
    private void resetWhiteBalanceAutoLayout() {
        controller.setAuto("WhiteBalanceAuto", true);
        boolean isAuto = controller.getAuto("WhiteBalanceAuto");
        UVCWhiteBalance whiteBalance = (UVCWhiteBalance) controller.getParamConfig("WhiteBalance");
        if (whiteBalance != null) {
            if (this.usbCameraView.isLandscape()) {
                ExCamLandscapeLayout landscape = (ExCamLandscapeLayout) exCamLayout;
                landscape.getWhiteBalanceControlLayout().resetData(true, whiteBalance.getPercentByValue(whiteBalance.getDef()), whiteBalance.getCurPercent());
            } else {
                ExCamPortraitLayout portrait = (ExCamPortraitLayout) exCamLayout;
                portrait.getWhiteBalanceControlLayout().resetData(true, whiteBalance.getPercentByValue(whiteBalance.getDef()), whiteBalance.getCurPercent());
            }
            exCamLayout.setGraphAdjustAvailable(ExCamAdjustLayout.AdjustType.WhiteBalance, true);
            // Writes the default white balance as a percent, so the value is back at its default
            // while auto is on.
            controller.setParamPercent("WhiteBalance", whiteBalance.getDefPercent());

            //处理白平衡图形调节的变化
            exCamLayout.setGraphAdjustPercent(ExCamAdjustLayout.AdjustType.WhiteBalance, whiteBalance.getDefPercent());
            exCamLayout.setAdjustAuto(ExCamAdjustLayout.AdjustType.WhiteBalance, isAuto);
        } else {
            exCamLayout.setGraphAdjustAvailable(ExCamAdjustLayout.AdjustType.WhiteBalance, false);
        }
    }

    /**
     * Variant that does not change the auto flag. It only mirrors the controller's current
     * WhiteBalanceAuto state and current value into the control and the graph.
     */
    private void resetWhiteBalanceLayout() {
        boolean isAuto = controller.getAuto("WhiteBalanceAuto");
        UVCWhiteBalance whiteBalance = (UVCWhiteBalance) controller.getParamConfig("WhiteBalance");
        if (whiteBalance != null) {
            if (this.usbCameraView.isLandscape()) {
                ExCamLandscapeLayout landscape = (ExCamLandscapeLayout) exCamLayout;
                landscape.getWhiteBalanceControlLayout().resetData(isAuto, whiteBalance.getPercentByValue(whiteBalance.getDef()), whiteBalance.getCurPercent());
            } else {
                ExCamPortraitLayout portrait = (ExCamPortraitLayout) exCamLayout;
                portrait.getWhiteBalanceControlLayout().resetData(isAuto, whiteBalance.getPercentByValue(whiteBalance.getDef()), whiteBalance.getCurPercent());
            }
            exCamLayout.setGraphAdjustAvailable(ExCamAdjustLayout.AdjustType.WhiteBalance, true);
            exCamLayout.setAdjustAuto(ExCamAdjustLayout.AdjustType.WhiteBalance, isAuto);
        } else {
            exCamLayout.setGraphAdjustAvailable(ExCamAdjustLayout.AdjustType.WhiteBalance, false);
        }
    }

    /**
     * Values written to the ExposureMode parameter. Every exposure path writes one of these, and
     * resetExposureLayout treats a read-back equal to EXPOSURE_MODE_AUTO as automatic.
     */
    private static final int EXPOSURE_MODE_AUTO = 8;
    private static final int EXPOSURE_MODE_MANUAL = 1;

    /**
     * Forces ExposureMode to auto and reloads the current exposure from the device. It then fills
     * the exposure control on a scale that depends on device type: index-based percents for Tele,
     * quadratic percents otherwise. Last, it writes the default exposure back on that same scale
     * and marks the graph as auto. If the camera has no exposure config, the graph entry is
     * hidden.
     */
    private void resetExposureAutoLayout() {
        controller.setParam("ExposureMode", EXPOSURE_MODE_AUTO);
        UVCExposure exposure = (UVCExposure) controller.getParamConfig("Exposure");
        int exposureMode = controller.getParam("ExposureMode");
        if (exposure != null) {
            exposure.setCur(controller.getParam("Exposure"));
            if (this.usbCameraView.isLandscape()) {
                ExCamLandscapeLayout landscape = (ExCamLandscapeLayout) exCamLayout;
                ExCamLandscapeComControlLayout exposureControlLayout = landscape.getExposureControlLayout();
                // The default and current values must come from the same scale as the later
                // setter. Otherwise the slider position and the written value would disagree.
                switch (exCamLayout.getDeviceType()) {
                    case Tele: {
                        exposureControlLayout.resetData(true,
                                exposure.getExpousePercentByValueIndex(exposure.getDef()),
                                exposure.getCurExpousePercentIndex());
                        break;
                    }
                    default: {
                        //必须使用二次曲线的进度条
                        exposureControlLayout.resetData(true,
                                exposure.getPercentByValueQuadratic(exposure.getDef()),
                                exposure.getCurPercentQuadratic());
                        break;
                    }
                }

            } else {
                ExCamPortraitLayout portrait = (ExCamPortraitLayout) exCamLayout;
                ExCamPortraitComControlLayout exposureControlLayout = portrait.getExposureControlLayout();
                switch (exCamLayout.getDeviceType()) {
                    case Tele: {
                        exposureControlLayout.resetData(true,
                                exposure.getExpousePercentByValueIndex(exposure.getDef()),
                                exposure.getCurExpousePercentIndex());
                        break;
                    }
                    default: {
                        //必须使用二次曲线的进度条
                        exposureControlLayout.resetData(true,
                                exposure.getPercentByValueQuadratic(exposure.getDef()),
                                exposure.getCurPercentQuadratic());
                        break;
                    }
                }
            }
            // Exposure exists, so the graph entry is enabled before its value and auto state are
            // set below.
            exCamLayout.setGraphAdjustAvailable(ExCamAdjustLayout.AdjustType.Exposure, true);

            switch (exCamLayout.getDeviceType()) {
                case Tele: {
                    // For Tele the index-based default percent is passed to the index setter.
                    // The graph gets the same number, so the graph and the control start from one
                    // value.
                    controller.setParamPercentIndex("Exposure", exposure.getDefExpousePercentIndex());
                    exCamLayout.setGraphAdjustPercent(ExCamAdjustLayout.AdjustType.Exposure, exposure.getDefExpousePercentIndex());
                    break;
                }
                default: {
                    // For non-Tele devices, the quadratic default is both written to the camera
                    // and shown on the graph, so they start in step.
                    controller.setParamPercentQuadratic("Exposure", exposure.getDefPercentQuadratic());
                    exCamLayout.setGraphAdjustPercent(ExCamAdjustLayout.AdjustType.Exposure, exposure.getDefPercentQuadratic());
                    break;
                }
            }
            // Auto is shown unconditionally here, because ExposureMode was set to auto at the top
            // of this method.
            exCamLayout.setAdjustAuto(ExCamAdjustLayout.AdjustType.Exposure, true);
        } else {
            exCamLayout.setGraphAdjustAvailable(ExCamAdjustLayout.AdjustType.Exposure, false);
        }
    }

    /**
     * Read-only refresh. It does not write the mode or the value. Auto is derived only from the
     * read-back mode: 8 (EXPOSURE_MODE_AUTO) shows auto, and anything else, such as 1, shows
     * manual.
     */
    private void resetExposureLayout() {
        UVCExposure exposure = (UVCExposure) controller.getParamConfig("Exposure");
        int exposureMode = controller.getParam("ExposureMode");
        boolean isAuto = false;
        if (exposure != null) {
            // Reloads the live exposure first, so the current percent passed to the control is the
            // device's value.
            exposure.setCur(controller.getParam("Exposure"));
            if (this.usbCameraView.isLandscape()) {
                ExCamLandscapeLayout landscape = (ExCamLandscapeLayout) exCamLayout;
                ExCamLandscapeComControlLayout exposureControlLayout = landscape.getExposureControlLayout();
                switch (exCamLayout.getDeviceType()) {
                    case Tele: {
                        exposureControlLayout.resetData(exposureMode == EXPOSURE_MODE_AUTO,
                                exposure.getExpousePercentByValueIndex(exposure.getDef()),
                                exposure.getCurExpousePercentIndex());
                        break;
                    }
                    default: {
                        //必须使用二次曲线的进度条
                        exposureControlLayout.resetData(exposureMode == EXPOSURE_MODE_AUTO,
                                exposure.getPercentByValueQuadratic(exposure.getDef()),
                                exposure.getCurPercentQuadratic());
                        break;
                    }
                }

            } else {
                ExCamPortraitLayout portrait = (ExCamPortraitLayout) exCamLayout;
                ExCamPortraitComControlLayout exposureControlLayout = portrait.getExposureControlLayout();
                switch (exCamLayout.getDeviceType()) {
                    case Tele: {
                        exposureControlLayout.resetData(exposureMode == EXPOSURE_MODE_AUTO,
                                exposure.getExpousePercentByValueIndex(exposure.getDef()),
                                exposure.getCurExpousePercentIndex());
                        break;
                    }
                    default: {
                        //必须使用二次曲线的进度条
                        exposureControlLayout.resetData(exposureMode == EXPOSURE_MODE_AUTO,
                                exposure.getPercentByValueQuadratic(exposure.getDef()),
                                exposure.getCurPercentQuadratic());
                        break;
                    }
                }
            }
            exCamLayout.setGraphAdjustAvailable(ExCamAdjustLayout.AdjustType.Exposure, true);
            // isAuto is still false at this point, so the expression reduces to exposureMode ==
            // EXPOSURE_MODE_AUTO.
            exCamLayout.setAdjustAuto(ExCamAdjustLayout.AdjustType.Exposure, exposureMode == EXPOSURE_MODE_AUTO ? true : isAuto);
        } else {
            exCamLayout.setGraphAdjustAvailable(ExCamAdjustLayout.AdjustType.Exposure, false);
        }
    }

    /**
     * Timer that drives the back-and-forth tele focus sweep. TimerTask.run executes on the Timer's
     * own background thread, not the UI thread. The timer is cancelled in onDestroy, and a
     * cancelled Timer cannot schedule again.
     */
    Timer timer = new Timer();
    /**
     * The sweep task currently scheduled, or null when no sweep is running. onTeleCircleFocusStop
     * checks it to decide whether there is anything to stop.
     */
    private TimerTask timeoutTask = null;
    /**
     * Period, in milliseconds, between direction changes of the sweep: 8000 ms per leg.
     */
    private static final long TIMEOUT_MILLS = 8000;

    /**********************************生命周期方法**********************************/

    @Override
    public void onViewCreated() {
        // The layout must be bound first, because the controller is built around its preview. The
        // preview is cast to UsbCameraView, so the layout must supply that type.
        exCamLayout = usbCameraView.onBindExCamLayout();
        exCamLayout.setOnExCamLayoutListener(this);
        controller = new UsbCameraController(activity, (UsbCameraView) exCamLayout.getCameraPreview());
        controller.setOnControlListener(this);
        controller.setOnTeleAFListener(this);
        controller.setOnCameraPhotographListener(this);
        controller.setOnCameraRecordListener(this);
        controller.setOnCameraTLRecordListener(this);
        controller.setOnCameraStackAvgListener(this);
        controller.setOnScreenRecordListener(this);
        // Runs after the layout and listeners are in place, because the guide highlights views
        // taken from the layout.
        showGuideView();
    }

    /**
     * Shows a guide only in landscape on a Tele device; every other case shows nothing. The three
     * pages, in order, cover the focus button, the tele focus control and scaling, and the set is
     * labelled "usbTele".
     */
    private void showGuideView() {
        //横屏处理
        if (usbCameraView.isLandscape()) {
            final ExCamLandscapeLayout landscape = (ExCamLandscapeLayout) exCamLayout;
            // One highlight style shared by the highlighted pages. It draws a red 5-pixel stroke
            // rectangle around the highlighted view's bounds.
            final HighlightOptions highlightOptions = new HighlightOptions.Builder()
                    .setOnHighlightDrewListener(new OnHighlightDrewListener() {
                        @Override
                        public void onHighlightDrew(Canvas canvas, RectF rectF) {
                            Paint paint = new Paint();
                            paint.setColor(Color.RED);
                            paint.setStyle(Paint.Style.STROKE);
                            paint.setStrokeWidth(5);
                            canvas.drawRect(rectF, paint);
                        }
                    }).build();
            switch (exCamLayout.getDeviceType()) {
                case Tele: {
                    // Page 1 is the second page added, the one that highlights the tele focus
                    // control. It switches the layout to the TeleFocus control state, and the
                    // third page switches back to None.
                    NewbieGuide.with(activity).setLabel("usbTele").setOnPageChangedListener(new OnPageChangedListener() {
                        @Override
                        public void onPageChanged(int page) {
                            if (page == 1) {
                                landscape.onControlStateUpdate(ExCamControlLayout.ControlState.TeleFocus);
                            } else if (page == 2) {
                                landscape.onControlStateUpdate(ExCamControlLayout.ControlState.None);
                            }
                        }
                    }).addGuidePage(GuidePage.newInstance()
                            .setBackgroundColor(0xb3000000)
                            .addHighLightWithOptions(exCamLayout.getControlLayout().getIvFocus(), HighLight.Shape.RECTANGLE, highlightOptions)
                            .setLayoutRes(R.layout.view_guide_camera_focus)
                            .setOnLayoutInflatedListener(new OnLayoutInflatedListener() {
                                // Inside this callback, `controller` is the guide library's
                                // Controller parameter, which shadows the camera controller field.
                                // remove() closes the guide, not the camera.
                                @Override
                                public void onLayoutInflated(View view, Controller controller) {
                                    View ivClose = view.findViewById(R.id.iv_close_layout_guide_camera_landscape);
                                    ivClose.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            controller.remove();
                                        }
                                    });
                                }
                            }))
                            .addGuidePage(GuidePage.newInstance()
                                    .setBackgroundColor(0xb3000000)
                                    .addHighLightWithOptions(landscape.getTeleFocusControlLayout().getItemFBLayoutExCamTeleFocusControlLandscape(), HighLight.Shape.RECTANGLE, highlightOptions)
                                    .setLayoutRes(R.layout.view_guide_camera_tele_focus)
                                    .setOnLayoutInflatedListener(new OnLayoutInflatedListener() {
                                        // Same close handling as the first page: the close view
                                        // ends the whole guide, not just this page.
                                        @Override
                                        public void onLayoutInflated(View view, Controller controller) {
                                            View ivClose = view.findViewById(R.id.iv_close_layout_guide_camera_landscape);
                                            ivClose.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    controller.remove();
                                                }
                                            });
                                        }
                                    }))
                            .addGuidePage(GuidePage.newInstance()
                                    .setBackgroundColor(0xb3000000)
                                    .setLayoutRes(R.layout.view_guide_camera_scale)
                                    .setOnLayoutInflatedListener(new OnLayoutInflatedListener() {
                                        @Override
                                        public void onLayoutInflated(View view, Controller controller) {
                                            View ivClose = view.findViewById(R.id.iv_close_layout_guide_camera_landscape);
                                            ivClose.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    controller.remove();
                                                }
                                            });
                                        }
                                    }))
                            .show();
                    break;
                }
                default: {

                    break;
                }
            }
        }
    }

    /**
     * Lifecycle pairs: registerUsb here matches unregisterUsb in onStop, and startPreview in
     * onResume matches stopPreview in onPause.
     */
    @Override
    public void onStart() {
        controller.registerUsb();
    }

    @Override
    public void onResume() {
        controller.startPreview();
    }

    @Override
    public void onPause() {
        if (controller.getCurActionState() == ActionState.ScreenRecording) {
            stopScreenRecord();
        }
        controller.stopPreview();
    }

    @Override
    public void onStop() {
        controller.unregisterUsb();
    }

    @Override
    public void onDestroy() {
        timer.cancel();
        timeoutTask = null;
        if (service != null) {
            service.shutdownNow();
            service = null;
        }
        new Thread(() -> {
            controller.release();
        }).start();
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

    /**********************************功能操作方法**********************************/

    @Override
    public void updateResolution(int width, int height) {
        // Resolution changes are dropped silently unless the controller is in ActionState.Normal.
        // A change requested during recording, stacking or screen recording therefore has no
        // effect.
        if (controller.getCurActionState() != ActionState.Normal) {
            return;
        }
        controller.updateResolution(width, height);
    }

    @Override
    public void takePhoto() {
        // Each capture gets a new random output path. The outcome arrives later through
        // onTakePhotoSuccess or onTakePhotoFail.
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
        // The time-lapse rate is read from the layout when the recording starts, so changing it
        // while recording does not affect that run.
        controller.startTLRecord(OutputUtil.getRandomVideoPath(), exCamLayout.getTimeLapseRate());
    }

    @Override
    public void stopTLRecord() {
        controller.stopTLRecord();
    }

    @Override
    public void startStackAvg() {
        // Stack averaging writes to a new random picture path. Its progress UI is driven by
        // onStackAvgStart and the related callbacks.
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

    /**********************************事件回调方法**********************************/
    //控制回调
    @Override
    public void onResolutionUpdate(int width, int height) {
        // Resolution picks from the layout pass through the same Normal-state guard as direct
        // calls.
        updateResolution(width, height);
    }

    /**
     * Focus and white balance only toggle their controller auto flags. Exposure writes
     * ExposureMode, and when switching to manual it reloads the exposure control in manual state
     * on the device's scale: index percents for Tele, quadratic otherwise. If the camera has no
     * exposure config, exposure is marked unavailable.
     */
    @Override
    public void onControlAutoUpdate(ExCamLayout.ControlMode controlMode, boolean isAuto) {
        switch (controlMode) {
            case Focus: {
                controller.setAuto("FocusAuto", isAuto);
                break;
            }
            case WhiteBalance: {
                controller.setAuto("WhiteBalanceAuto", isAuto);
                break;
            }
            case Exposure: {

                controller.setParam("ExposureMode", isAuto ? EXPOSURE_MODE_AUTO : EXPOSURE_MODE_MANUAL);
                int exposureMode1 = controller.getParam("ExposureMode");
                if (!isAuto) {
                    UVCExposure exposure = (UVCExposure) controller.getParamConfig("Exposure");
                    if (this.usbCameraView.isLandscape()) {
                        ExCamLandscapeLayout landscape = (ExCamLandscapeLayout) exCamLayout;
                        if (exposure != null) {
                            exCamLayout.setExposureAvailable(true);
                            ExCamLandscapeComControlLayout exposureControlLayout = landscape.getExposureControlLayout();
                            switch (exCamLayout.getDeviceType()) {
                                case Tele: {
                                    int defExpouse = exposure.getDefExpousePercentIndex();
                                    int curExpouse = exposure.getCurExpousePercentIndex();
                                    exposureControlLayout.resetData(false, defExpouse, curExpouse);
                                    break;
                                }
                                default: {
                                    exposureControlLayout.resetData(false, exposure.getDefPercentQuadratic(), exposure.getCurPercentQuadratic());
                                    break;
                                }
                            }
                        } else {
                            exCamLayout.setExposureAvailable(false);
                        }
                    } else {
                        ExCamPortraitLayout portrait = (ExCamPortraitLayout) exCamLayout;
                        if (exposure != null) {
                            exCamLayout.setExposureAvailable(true);
                            ExCamPortraitComControlLayout exposureControlLayout = portrait.getExposureControlLayout();
                            switch (exCamLayout.getDeviceType()) {
                                case Tele: {
                                    exposureControlLayout.resetData(false, exposure.getExpousePercentByValueIndex(exposure.getDef()), exposure.getCurExpousePercentIndex());
                                    break;
                                }
                                default: {
                                    exposureControlLayout.resetData(false, exposure.getPercentByValueQuadratic(exposure.getDef()), exposure.getCurPercentQuadratic());
                                    break;
                                }
                            }
                        } else {
                            exCamLayout.setExposureAvailable(false);
                        }
                    }
                }
                break;
            }
        }
    }

    @Override
    public void onControlValueUpdate(ExCamLayout.ControlMode controlMode, int newValue) {
        switch (controlMode) {
            case Focus: {
                controller.setParamPercent("Focus", newValue);
                break;
            }
            case WhiteBalance: {
                controller.setParamPercent("WhiteBalance", newValue);
                break;
            }
            case Exposure: {
                controller.setParam("ExposureMode", EXPOSURE_MODE_MANUAL);
                switch (exCamLayout.getDeviceType()) {
                    case Tele: {
                        controller.setParamPercentIndex("Exposure", newValue);
                        break;
                    }
                    default: {
                        controller.setParamPercentQuadratic("Exposure", newValue);
                        break;
                    }
                }

                break;
            }
        }
    }

    @Override
    public void onAdjustValueUpdate(ExCamLayout.AdjustMode adjustMode, int newValue) {
        switch (adjustMode) {
            case Brightness: {
                controller.setParamPercent("Brightness", newValue);
                break;
            }
            case Contrast: {
                controller.setParamPercent("Contrast", newValue);
                break;
            }
            case Saturation: {
                controller.setParamPercent("Saturation", newValue);
                break;
            }
            case Sharpness: {
                controller.setParamPercent("Sharpness", newValue);
                break;
            }
            case Hue: {
                controller.setParamPercent("Hue", newValue);
                break;
            }
            case Gain: {
                controller.setParamPercent("Gain", newValue);
                break;
            }
            case WhiteBalance: {
                boolean isAutoWhiteBalance = controller.getAuto("WhiteBalanceAuto");
                controller.setParamPercent("WhiteBalance", newValue);
                break;
            }
            case Exposure: {
                controller.setParam("ExposureMode", EXPOSURE_MODE_MANUAL);
                switch (exCamLayout.getDeviceType()) {
                    case Tele: {
                        controller.setParamPercentIndex("Exposure", newValue);
                        break;
                    }
                    default: {
                        controller.setParamPercentQuadratic("Exposure", newValue);
                        break;
                    }
                }

                break;
            }
        }
    }

    @Override
    public void onAdjustValueReset(ExCamLayout.AdjustMode adjustMode) {
        switch (adjustMode) {
            case Brightness: {

                break;
            }
            case Contrast: {
                controller.resetParam("Contrast");
                UVCContrast contrast = (UVCContrast) controller.getParamConfig("Contrast");
                if (contrast != null && contrast.isEnable()) {
                    exCamLayout.setGraphAdjustAvailable(ExCamAdjustLayout.AdjustType.Contrast, true);
                    exCamLayout.setGraphAdjustPercent(ExCamAdjustLayout.AdjustType.Contrast, contrast.getDefPercent());
                } else {
                    exCamLayout.setGraphAdjustAvailable(ExCamAdjustLayout.AdjustType.Contrast, false);
                }
                break;
            }
            case Saturation: {
                controller.resetParam("Saturation");
                UVCSaturation saturation = (UVCSaturation) controller.getParamConfig("Saturation");
                if (saturation != null && saturation.isEnable()) {
                    exCamLayout.setGraphAdjustAvailable(ExCamAdjustLayout.AdjustType.Saturation, true);
                    exCamLayout.setGraphAdjustPercent(ExCamAdjustLayout.AdjustType.Saturation, saturation.getDefPercent());
                } else {
                    exCamLayout.setGraphAdjustAvailable(ExCamAdjustLayout.AdjustType.Saturation, false);
                }
                break;
            }
            case Sharpness: {
                controller.resetParam("Sharpness");
                controller.getParam("Sharpness");
                UVCSharpness sharpness = (UVCSharpness) controller.getParamConfig("Sharpness");
                if (sharpness != null && sharpness.isEnable()) {
                    exCamLayout.setGraphAdjustAvailable(ExCamAdjustLayout.AdjustType.Sharpness, true);
                    exCamLayout.setGraphAdjustPercent(ExCamAdjustLayout.AdjustType.Sharpness, sharpness.getDefPercent());
                } else {
                    exCamLayout.setGraphAdjustAvailable(ExCamAdjustLayout.AdjustType.Sharpness, false);
                }
                break;
            }
            case Hue: {
                controller.resetParam("Hue");
                UVCHue hue = (UVCHue) controller.getParamConfig("Hue");
                if (hue != null && hue.isEnable()) {
                    exCamLayout.setGraphAdjustAvailable(ExCamAdjustLayout.AdjustType.Hue, true);
                    exCamLayout.setGraphAdjustPercent(ExCamAdjustLayout.AdjustType.Hue, hue.getDefPercent());
                } else {
                    exCamLayout.setGraphAdjustAvailable(ExCamAdjustLayout.AdjustType.Hue, false);
                }
                break;
            }
            case Gain: {
                controller.resetParam("Gain");
                UVCGain gain = (UVCGain) controller.getParamConfig("Gain");
                if (gain != null && gain.isEnable()) {
                    exCamLayout.setGraphAdjustAvailable(ExCamAdjustLayout.AdjustType.Gain, true);
                    exCamLayout.setGraphAdjustPercent(ExCamAdjustLayout.AdjustType.Gain, gain.getDefPercent());
                } else {
                    exCamLayout.setGraphAdjustAvailable(ExCamAdjustLayout.AdjustType.Gain, false);
                }
                break;
            }
            case WhiteBalance: {
                break;
            }
            case Exposure: {
                break;
            }
        }
        // Shared refresh after any reset branch, so every branch's availability and percent
        // changes are applied together.
        exCamLayout.refreshGraphAdjustLayout();
    }

    @Override
    public void onAdjustAutoUpdate(ExCamLayout.AdjustMode adjustMode, boolean isAuto) {
        Log.e(TAG, "onAdjustAutoUpdate adjustMode: " + adjustMode + ", isAuto: " + isAuto);
        switch (adjustMode) {
            case Brightness: {
                break;
            }
            case Contrast: {
                break;
            }
            case Saturation: {
                break;
            }
            case Sharpness: {
                break;
            }
            case Hue: {
                break;
            }
            case Gain: {

                break;
            }
            case WhiteBalance: {
                controller.setAuto("WhiteBalanceAuto", isAuto);
                if (isAuto) {
                    resetWhiteBalanceAutoLayout();
                }
                break;
            }
            case Exposure: {
                controller.setParam("ExposureMode", isAuto ? EXPOSURE_MODE_AUTO : EXPOSURE_MODE_MANUAL);
                if (isAuto) {
                    resetExposureAutoLayout();
                }
                break;
            }
        }
    }

    @Override
    public void onProcessPageAction(ExCamLayout.PageAction pageAction) {
        // Page-level actions such as navigation go straight to the view; the presenter adds no
        // logic.
        usbCameraView.onProcessPageAction(pageAction);
    }

    @Override
    public void onProcessCameraAction(ExCamLayout.CameraAction cameraAction) {
        switch (cameraAction) {
            case TakePhoto: {
                takePhoto();
                break;
            }
            case StartRecord: {
                startRecord();
                break;
            }
            case StopRecord: {
                stopRecord();
                break;
            }
            case StartTLRecord: {
                startTLRecord();
                break;
            }
            case StopTLRecord: {
                stopTLRecord();
                break;
            }
            case StartStackAvg: {
                startStackAvg();
                break;
            }
            case StopStackAvg: {
                cancelStackAvg();
                break;
            }
            case StartScreenRecord: {
                startScreenRecord();
                break;
            }
            case StopScreenRecord: {
                stopScreenRecord();
                break;
            }
        }
    }

    /**
     * Set only by onTeleOneDirectFocusStart, so a stop that arrives without a prior start does
     * nothing.
     */
    boolean isOneDirectFocus = false;

    @Override
    public void onTeleCircleFocusStart() {
        usbCameraView.showMessage("来回调焦");
        // Alternates the tele focus direction every TIMEOUT_MILLS
        timeoutTask = new TimerTask() {

            // Per-task state. A new sweep always starts with a fresh forward leg and without a
            // stop for a leg that never started.
            boolean isFirst = true;
            boolean isBack = false;

            @Override
            public void run() {
                Log.e(TAG, "run isFirst: " + isFirst + "isBack: " + isBack);
                if (!isFirst) {
                    stopTeleFocus(isBack);
                }
                startTeleFocus(isBack);
                isFirst = false;
                isBack = !isBack;
            }
        };
        timer.schedule(timeoutTask, 0, TIMEOUT_MILLS);
    }

    @Override
    public void onTeleCircleFocusStop() {
        if (timeoutTask != null) {
            usbCameraView.showMessage("停止来回");
            timeoutTask.cancel();
            stopTeleFocus(false);
            timeoutTask = null;
        }
    }

    @Override
    public void onTeleOneDirectFocusStart() {
        usbCameraView.showMessage("开始前行");
        isOneDirectFocus = true;
        startTeleFocus(false);
    }

    @Override
    public void onTeleOneDirectFocusStop() {
        if (isOneDirectFocus) {
            usbCameraView.showMessage("停止前行");
            stopTeleFocus(false);
            isOneDirectFocus = false;
        }
    }

    /**
     * Executor for count focus. It is created on demand, shut down and nulled by
     * onTeleCountFocusStop, and also shut down in onDestroy.
     */
    ScheduledExecutorService service;

    @Override
    public void onTeleCountFocusStart() {
        if (service == null || service.isShutdown()) {
            service = new ScheduledThreadPoolExecutor(1);
        }
        // Toggles focus between two values every 25 ms, stopping after 720 steps
        Runnable runnable = new Runnable() {
            int i = 0;

            @Override
            public void run() {
                i++;
                if (i > 720) {
                    // Stopping happens from inside the executor's own task. shutdownNow there
                    // prevents further runs, and the UI update below is posted to the main thread
                    // because this thread cannot touch views.
                    onTeleCountFocusStop();
                } else {
                    if (i % 2 == 1) {
                        controller.setParam("Focus", 10);
                    } else {
                        controller.setParam("Focus", 20);
                    }
                }
            }
        };
        service.scheduleAtFixedRate(runnable, 0, 25, TimeUnit.MILLISECONDS);
    }

    @Override
    public void onTeleCountFocusStop() {
        if (service != null) {
            service.shutdownNow();
            service = null;
        }
        // Clears the count-focus indicator on the UI thread. This is needed both when the executor
        // thread ends the run itself and when the user stops it.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                exCamLayout.updateCountFocusState(false);
            }
        });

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

    /**********************************控制回调方法**********************************/

    @Override
    public void onUsbConnect() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                exCamLayout.setAvailable(true);
            }
        });
        if (!sp.isUsbCameraAvailable()) {
            if (DeviceInfoUtils.isNeedUpdateForUsbCamera(activity)) {
                sp.setUsbCameraAvailableTrue();
            }
        }
    }

    @Override
    public void onUsbDisConnect() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                exCamLayout.setAvailable(false);
            }
        });
        //处理相机断开连接时的拍摄操作
        switch (controller.getCurActionState()) {
            case Recording: {
                stopRecord();
                break;
            }
            case TLRecording: {
                stopTLRecord();
                break;
            }
            case StackAvgRunning: {
                cancelStackAvg();
                break;
            }
            case ScreenRecording: {
                stopScreenRecord();
                break;
            }
        }
    }

    @Override
    public void onUsbStateUpdate(UsbCameraState state) {
        if (state == UsbCameraState.Previewing) {
            resetConfigLayout();
        }
    }

    @Override
    public void onPreviewStart() {
        exCamLayout.switchFpsTextViewShow(false);
        resetAdjustLayout();
        resetControlAutoLayout();
        resetBrightSeekBar();
    }

    @Override
    public void onPreviewReStart() {
        exCamLayout.switchFpsTextViewShow(false);
        resetControlLayout();
        resetBrightSeekBar();
    }

    @Override
    public void onPreviewStop() {
        exCamLayout.switchFpsTextViewShow(false);
    }

    @Override
    public void onCameraOpen() {

    }

    @Override
    public void onCameraClose() {

    }

    @Override
    public void onActionStateUpdate(ActionState state) {
        switch (state) {
            case Photographing: {

                break;
            }
            case Recording: {

                break;
            }
            case TLRecording: {

                break;
            }
            case StackAvgRunning: {

                break;
            }
            default: {
                exCamLayout.updateTeleAFState(false);
                break;
            }
        }
    }

    @Override
    public void onLoadFPS(int frame, float fps) {
        exCamLayout.setFps(fps);
    }

    @Override
    public void onExCamError(int errorCode) {

    }

    /**********************************拍摄回调方法**********************************/

    @Override
    public void onLoadFrame(Bitmap bitmap) {

    }

    //拍照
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
        //水印处理
        RulerView rulerView = exCamLayout.getRulerView();
        // A calibration watermark is added only when the ruler is shown, exists and the setting
        // asks for it. Otherwise the ruler still gets rescaled, but the builder is told not to add
        // it.
        boolean addCalibrationWatermark = exCamLayout.isRulerShow()
                && rulerView != null
                && ExCamSP.getEditor(activity).isAddCalibrationWatermark();
        float rulerScale = 1.0f;
        float zoom = 1.0f;
        if (rulerView != null) {
            int previewMeasuredWidth = exCamLayout.getCameraPreview().getMeasuredWidth();
            int rulerWidth = rulerView.getMeasuredWidth();
            rulerScale = (float) previewMeasuredWidth / rulerWidth;

            zoom = exCamLayout.getCameraPreview().getTransformInfo().getZoom();
            exCamLayout.getCameraPreview().setOnExCamPreviewListener(null);
            // Ruler length is the preview's default width times the layout's ruler ratio, so the
            // ruler is measured against the unzoomed preview.
            rulerView.setLength(exCamLayout.getCameraPreview().getTransformInfo().getDefaultPreviewWidth() * exCamLayout.getRulerRatio());
        }
        // A final copy of the zoom taken before watermarking, so both completion paths can put the
        // preview back to the zoom the user had.
        final float finalZoom = zoom;
        new WatermarkTool.Builder(activity, path, uri)
                .addRuler(addCalibrationWatermark, exCamLayout.getRulerView(), rulerScale)
                .build()
                .work(new WatermarkTool.OnAddWatermarkListener() {
                    @Override
                    public void onStart() {
                        // Detaches the preview listener and resets the ruler length again when the
                        // watermark work begins.
                        exCamLayout.getCameraPreview().setOnExCamPreviewListener(null);
                        exCamLayout.getRulerView().setLength(exCamLayout.getCameraPreview().getTransformInfo().getDefaultPreviewWidth() * exCamLayout.getRulerRatio());
                    }

                    @Override
                    public void onDone(final String outPath, WatermarkTool.Result result) {
                        usbCameraView.showMessage(IApp.getResString(R.string.text_success) + " : " + path);
                        // Both completion paths show the original capture path, reattach the
                        // layout as the preview listener and restore the saved zoom.
                        exCamLayout.getCameraPreview().setOnExCamPreviewListener(exCamLayout);
                        exCamLayout.getCameraPreview().getTransformInfo().setZoom(finalZoom);
                    }

                    @Override
                    public void onSkip() {
                        usbCameraView.showMessage(IApp.getResString(R.string.text_success) + " : " + path);
                        exCamLayout.getCameraPreview().setOnExCamPreviewListener(exCamLayout);
                        exCamLayout.getCameraPreview().getTransformInfo().setZoom(finalZoom);
                    }
                });
    }

    @Override
    public void onTakePhotoFail() {
        usbCameraView.showMessage(IApp.getResString(R.string.text_fail));
    }
    //录像

    @Override
    public void onRecordStartSuccess() {
        // Marks the mode as running, gives feedback and restarts the displayed record time at 0.
        // Later values come from onRecordProgress.
        exCamLayout.updateModeActionRunning(true);
        startVibration();
        playCameraSound(CameraSound.SoundType.StartRecord);
        usbCameraView.showMessage(IApp.getResString(R.string.text_start));
        exCamLayout.setRecordTime(0);
    }

    @Override
    public void onRecordStartFail() {
        exCamLayout.updateModeActionRunning(false);
        usbCameraView.showMessage(IApp.getResString(R.string.text_fail));
    }

    @Override
    public void onRecordStartError(BaseExCamController.RecordErrorType errorType) {
        exCamLayout.updateModeActionRunning(false);
        switch (errorType) {
            case SIZE: {
                usbCameraView.showMessage(IApp.getResString(R.string.error_start_record));
                break;
            }
            default: {
                usbCameraView.showMessage(IApp.getResString(R.string.text_fail));
                break;
            }
        }
    }

    @Override
    public void onRecordProgress(int progress) {
        exCamLayout.setRecordTime(progress);
    }

    @Override
    public void onRecordSuccess(final String path) {
        exCamLayout.updateModeActionRunning(false);
        startVibration();
        playCameraSound(CameraSound.SoundType.StopRecord);
        usbCameraView.showMessage(IApp.getResString(R.string.text_success) + " : " + path);
    }

    @Override
    public void onRecordFail() {
        exCamLayout.updateModeActionRunning(false);
        usbCameraView.showMessage(IApp.getResString(R.string.text_fail));
    }

    //延迟摄影
    @Override
    public void onTLRecordStartSuccess() {
        // Time-lapse follows the same pattern as normal recording and shares the record-time
        // display.
        exCamLayout.updateModeActionRunning(true);
        startVibration();
        playCameraSound(CameraSound.SoundType.StartRecord);
        usbCameraView.showMessage(IApp.getResString(R.string.text_start));
        exCamLayout.setRecordTime(0);
    }

    @Override
    public void onTLRecordStartFail() {
        exCamLayout.updateModeActionRunning(false);
        usbCameraView.showMessage(IApp.getResString(R.string.text_fail));
    }

    @Override
    public void onTLRecordStartError(BaseExCamController.RecordErrorType errorType) {
        exCamLayout.updateModeActionRunning(false);
        switch (errorType) {
            case SIZE: {
                usbCameraView.showMessage(IApp.getResString(R.string.error_start_time_lapse_photography));
                break;
            }
            default: {
                usbCameraView.showMessage(IApp.getResString(R.string.text_fail));
                break;
            }
        }
    }

    @Override
    public void onTLRecordProgress(int progress) {
        exCamLayout.setRecordTime(progress);
    }

    @Override
    public void onTLRecordSuccess(final String path) {
        exCamLayout.updateModeActionRunning(false);
        startVibration();
        playCameraSound(CameraSound.SoundType.StopRecord);
        usbCameraView.showMessage(IApp.getResString(R.string.text_success) + " : " + path);
    }

    @Override
    public void onTLRecordFail() {
        exCamLayout.updateModeActionRunning(false);
        usbCameraView.showMessage(IApp.getResString(R.string.text_fail));
    }
    //堆叠平均

    @Override
    public void onStackAvgStart() {
        // Stack averaging uses the loading dialog instead of a time counter. Cancel, success and
        // error each clear the running state.
        exCamLayout.updateModeActionRunning(true);
        startVibration();
        loadingDialog.showLoading(IApp.getResString(R.string.text_working));
    }

    @Override
    public void onStackAvgCancel() {
        exCamLayout.updateModeActionRunning(false);
        loadingDialog.dismiss();
        usbCameraView.showMessage(IApp.getResString(R.string.text_cancel));
    }

    @Override
    public void onStackAvgSuccess(Bitmap bitmap, final String path) {
        // If the dialog is still up, its completion text shows the path. If it was dismissed, a
        // plain message shows the path.
        exCamLayout.updateModeActionRunning(false);
        startVibration();
        if (loadingDialog.isShowing()) {
            loadingDialog.completeLoading(IApp.getResString(R.string.text_success) + " : " + path);
        } else {
            usbCameraView.showMessage(IApp.getResString(R.string.text_success) + " : " + path);
        }
    }

    @Override
    public void onStackAvgError(String errorMsg) {
        exCamLayout.updateModeActionRunning(false);
        loadingDialog.dismiss();
        usbCameraView.showMessage(IApp.getResString(R.string.text_fail));
    }

    @Override
    public void onStartTeleAF(boolean success) {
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
                exCamLayout.updateTeleAFState(false);
                exCamLayout.switchAutoFocusingTextViewShow(false);
            }
        });
    }


    @Override
    public void onSurfaceTextureAvailableChange(boolean isAvailable) {

    }

    @Override
    public void startScreenRecord() {
        controller.setRect(exCamLayout.getSceenShootRect());
        controller.startScreenRecord(OutputUtil.getRandomVideoPath());
    }

    @Override
    public void stopScreenRecord() {
        controller.stopScreenRecord();
    }

    @Override
    public void onScreenRecordStartSuccess() {
        exCamLayout.updateModeActionRunning(true);
        startVibration();
        playCameraSound(CameraSound.SoundType.StartRecord);
        usbCameraView.showMessage(IApp.getResString(R.string.text_start));
        exCamLayout.setScreenRecordTime(0);
    }

    @Override
    public void onScreenRecordStartFail() {
        exCamLayout.updateModeActionRunning(false);
        usbCameraView.showMessage(IApp.getResString(R.string.text_fail));
    }

    @Override
    public void onScreenRecordProgress(int progress) {
        exCamLayout.setScreenRecordTime(progress);
    }

    @Override
    public void onScreenRecordSuccess(final String path) {
        exCamLayout.updateModeActionRunning(false);
        startVibration();
        playCameraSound(CameraSound.SoundType.StopRecord);
        usbCameraView.showMessage(IApp.getResString(R.string.text_success) + " : " + path);
    }

    @Override
    public void onScreenRecordFail() {
        exCamLayout.updateModeActionRunning(false);
        usbCameraView.showMessage(IApp.getResString(R.string.text_fail));
    }
}
