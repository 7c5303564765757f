/*
 * Connects a Wi-Fi camera screen to its camera controller. Layout events become controller
 * commands, and controller callbacks come back as layout updates, messages, vibration and sounds.
 * onViewCreated must run before almost anything else: it gets the layout, builds the
 * WifiCameraController around the layout's preview, and registers this object as every controller
 * listener. Camera settings are read through getParamConfig and getAutoConfig into the
 * reset*Layout helpers, and user gestures write them back through setAuto, setParam* and
 * resetConfig. Tele focus has a timer-driven mode and an executor-driven repeat mode, and each
 * keeps its state in fields that persist between calls.
 */
package com.belrorel.tinyscope.mvp.fun.wifiCamera;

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
import com.belrorel.tinyscope.camera.view.excam.base.ExCamAdjustLayout;
import com.belrorel.tinyscope.camera.view.excam.base.ExCamControlLayout;
import com.belrorel.tinyscope.camera.view.excam.base.ExCamLandscapeLayout;
import com.belrorel.tinyscope.camera.view.excam.base.ExCamLayout;
import com.belrorel.tinyscope.camera.view.excam.base.ExCamPortraitLayout;
import com.belrorel.tinyscope.camera.view.excam.base.ExCamResolutionRvAdapter;
import com.belrorel.tinyscope.camera.view.excam.control.ExCamLandscapeComControlLayout;
import com.belrorel.tinyscope.camera.view.excam.control.ExCamPortraitComControlLayout;
import com.belrorel.tinyscope.ui.dialog.ExCamLoadingDialog;
import com.belrorel.tinyscope.ui.dialog.TestResultDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * exCamLayout is cast to ExCamLandscapeLayout or ExCamPortraitLayout according to
 * wifiCameraView.isLandscape(). The layout bound in onViewCreated must therefore match the view's
 * orientation, or those casts throw ClassCastException.
 */
public class WifiCameraPresenter implements WifiCameraContract.Presenter,
        ExCamLayout.OnExCamLayoutListener,
        WifiCameraController.OnControlListener, OnTeleAFListener,
        OnCameraPhotographListener, OnCameraStackAvgListener,
        OnCameraRecordListener, OnCameraTLRecordListener,
        OnScreenRecordListener, WifiCameraController.OnFPSTestListener {
    private static final String TAG = "WifiCameraPresenter";
    /**
     * The view given to the constructor also serves as the Activity through the activity field, so
     * both fields refer to the same object.
     */
    private WifiCameraContract.View wifiCameraView;
    private WifiCameraContract.Model wifiCameraModel;
    /**
     * Stays null until onViewCreated. Every camera command and every config read goes through it,
     * including those in the constructor-independent helpers below.
     */
    private WifiCameraController controller;
    /**
     * Set in onViewCreated from the view. It supplies the camera preview, the device type and
     * every control that the reset helpers redraw.
     */
    private ExCamLayout exCamLayout;
    private Activity activity;
    /**
     * Created in the constructor and used only by the stack-averaging callbacks, which show it,
     * dismiss it or turn it into a success message.
     */
    private ExCamLoadingDialog loadingDialog;
    private Vibrator vibrator;
    private CameraSound cameraSound;
    /**
     * A single-thread scheduler for count focus. onTeleCountFocusStart creates it lazily, and
     * onTeleCountFocusStop shuts it down and sets it to null. Its own task can also shut it down,
     * which leaves the field non-null but shut down.
     */
    ScheduledExecutorService service;

    /**
     * The view is cast directly to Activity and used as the context for the dialog, the vibrator
     * service and the sound player. Any view implementation that is not an Activity fails here
     * with ClassCastException. The layout and the controller are not created yet.
     */
    public WifiCameraPresenter(WifiCameraContract.View wifiCameraView, WifiCameraContract.Model wifiCameraModel) {
        this.wifiCameraView = wifiCameraView;
        this.wifiCameraModel = wifiCameraModel;
        activity = (Activity) wifiCameraView;

        loadingDialog = new ExCamLoadingDialog(activity);

        vibrator = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
        cameraSound = new CameraSound(activity);
    }

    /**
     * Vibrates for 200 ms only when the vibration setting stored through ExCamSP is on. The
     * setting is read again on each call, so toggling it takes effect at the next capture.
     */
    private void startVibration() {
        if (ExCamSP.getEditor(activity).isVibrationOpen()) {
            vibrator.vibrate(200);
        }
    }

    /**
     * Plays the given sound only when the stored sound setting is on, and rereads the setting on
     * every call. onFPSFinish plays its sound directly and bypasses this check.
     */
    private void playCameraSound(CameraSound.SoundType soundType) {
        if (ExCamSP.getEditor(activity).isSoundOpen()) {
            cameraSound.playSound(soundType);
        }
    }

    /**
     * Rebuilds every configuration control from the controller's current state, in this order:
     * resolution list, brightness bar, the focus, white balance and exposure controls, then the
     * adjust graph. It needs both controller and exCamLayout, so it can only work after
     * onViewCreated.
     */
    private void resetConfigLayout() {
        resetResolutionLayout();
        resetBrightSeekBar();
        resetControlLayout();
        resetAdjustLayout();
    }

    /**
     * Returns without touching the layout while the WifiCameraSetting singleton reports that it is
     * not available, so the previously shown list stays on screen.
     */
    private void resetResolutionLayout() {
        WifiCameraSetting wifiCameraSetting = WifiCameraSetting.getInstance();
        if (!wifiCameraSetting.isAvailable()) {
            return;
        }
        WifiCameraResolution resolutionParam = wifiCameraSetting.getWifiCameraParam().getWifiCameraResolution();
        List<WifiCameraResolution.Resolution> resolutionList = resolutionParam.getResolutionList();
        WifiCameraResolution.Resolution curResolution = resolutionParam.getCurResolution();
        List<ExCamResolutionRvAdapter.ResolutionOption> options = new ArrayList<>();
        // An option is marked selected when both its width and height equal the current
        // resolution. For example, with the list 1920x1080, 1280x720 and the current 1280x720,
        // only the second option is selected. If no entry matches, nothing is selected.
        for (int i = 0; i < resolutionList.size(); i++) {
            WifiCameraResolution.Resolution resolution = resolutionList.get(i);
            ExCamResolutionRvAdapter.ResolutionOption resolutionOption = new ExCamResolutionRvAdapter.ResolutionOption(
                    resolution.getWidth(),
                    resolution.getHeight()
            );
            resolutionOption.setSelected(
                    curResolution.getWidth() == resolution.getWidth() &&
                            curResolution.getHeight() == resolution.getHeight()
            );
            options.add(resolutionOption);
        }
        // The whole option list is handed to the layout in one call, so the adapter always
        // receives a complete, freshly built list.
        exCamLayout.refreshResolutionData(options);

    }

    private void resetBrightSeekBar() {
        // getParamConfig returns null when the camera reports no Brightness parameter. In that
        // case the seek bar keeps whatever percent it already showed.
        WifiBrightness brightness = (WifiBrightness) controller.getParamConfig("Brightness");
        if (brightness != null) {
            Log.e(TAG, "resetBrightSeekBar: " + brightness.getCurPercent());
            exCamLayout.setBrightnessSeekBarPercent(
                    brightness.getCurPercent()
            );
        }
    }

    /**
     * The (true, true) arguments both send setAuto(..., true) commands to the camera and draw the
     * controls in auto state. A config change therefore always switches focus, white balance and
     * exposure back to automatic.
     */
    private void resetControlLayout() {
        resetFocusLayout(true, true);
        resetWhiteBalanceLayout(true, true);
        resetExposureLayout(true, true);
    }

    /**
     * Each parameter is enabled in the adjust graph only when the camera reports it, and it then
     * shows its current percent. Sharpness is always marked unavailable here, although
     * onAdjustValueReset can enable it. refreshGraphAdjustLayout runs once, after all flags and
     * percents are set.
     */
    private void resetAdjustLayout() {
        WifiContrast contrast = (WifiContrast) controller.getParamConfig("Contrast");
        if (contrast != null) {
            exCamLayout.setGraphAdjustAvailable(ExCamAdjustLayout.AdjustType.Contrast, true);
            exCamLayout.setGraphAdjustPercent(
                    ExCamAdjustLayout.AdjustType.Contrast,
                    contrast.getCurPercent()
            );
        } else {
            exCamLayout.setGraphAdjustAvailable(ExCamAdjustLayout.AdjustType.Contrast, false);
        }

        WifiSaturation saturation = (WifiSaturation) controller.getParamConfig("Saturation");
        if (saturation != null) {
            exCamLayout.setGraphAdjustAvailable(ExCamAdjustLayout.AdjustType.Saturation, true);
            exCamLayout.setGraphAdjustPercent(
                    ExCamAdjustLayout.AdjustType.Saturation,
                    saturation.getCurPercent()
            );
        } else {
            exCamLayout.setGraphAdjustAvailable(ExCamAdjustLayout.AdjustType.Saturation, false);
        }

        exCamLayout.setGraphAdjustAvailable(ExCamAdjustLayout.AdjustType.Sharpness, false);

        WifiHue hue = (WifiHue) controller.getParamConfig("Hue");
        if (hue != null) {
            exCamLayout.setGraphAdjustAvailable(ExCamAdjustLayout.AdjustType.Hue, true);
            exCamLayout.setGraphAdjustPercent(
                    ExCamAdjustLayout.AdjustType.Hue,
                    hue.getCurPercent()
            );
        } else {
            exCamLayout.setGraphAdjustAvailable(ExCamAdjustLayout.AdjustType.Hue, false);
        }

        WifiGain gain = (WifiGain) controller.getParamConfig("Gain");
        if (gain != null) {
            exCamLayout.setGraphAdjustAvailable(ExCamAdjustLayout.AdjustType.Gain, true);
            exCamLayout.setGraphAdjustPercent(
                    ExCamAdjustLayout.AdjustType.Gain,
                    gain.getCurPercent()
            );
        } else {
            exCamLayout.setGraphAdjustAvailable(ExCamAdjustLayout.AdjustType.Gain, false);
        }

        exCamLayout.refreshGraphAdjustLayout();
    }

    /**
     * On Tele devices autofocus is switched off and the focus control is left untouched, whatever
     * isAuto and setAuto say. On other devices, setAuto decides whether a FocusAuto command is
     * sent. Passing false only redraws the control, which lets a caller roll back a failed toggle.
     * The control receives the default focus and the current focus, both converted to percents.
     */
    private void resetFocusLayout(boolean isAuto, boolean setAuto) {
        WifiFocusAuto focusAuto = (WifiFocusAuto) controller.getAutoConfig("FocusAuto");
        WifiFocus wifiFocus = (WifiFocus) controller.getParamConfig("Focus");
        switch (exCamLayout.getDeviceType()) {
            case Tele:
                controller.setAuto("FocusAuto", false);
                break;
            default:
                if (setAuto) {
                    controller.setAuto("FocusAuto", isAuto);

                }
                // Without a Focus parameter the control keeps its old state, while any setAuto
                // command above has already been sent.
                if (wifiFocus == null) {
                    break;
                }
                // The landscape and portrait layouts expose focus controls of different types, so
                // the same resetData call is written out once per orientation.
                if (wifiCameraView.isLandscape()) {
                    ((ExCamLandscapeLayout) exCamLayout).
                            getFocusControlLayout().
                            resetData(
                                    isAuto,
                                    wifiFocus.getPercentByValue(wifiFocus.getDef()),
                                    wifiFocus.getCurPercent()
                            );
                } else {
                    ((ExCamPortraitLayout) exCamLayout).
                            getFocusControlLayout().
                            resetData(
                                    isAuto,
                                    wifiFocus.getPercentByValue(wifiFocus.getDef()),
                                    wifiFocus.getCurPercent()
                            );
                }
                break;
        }

    }

    /**
     * When setAuto is true, the auto command is sent before the configs are read. White balance is
     * offered only when both the auto flag and the value are reported. Otherwise the side control
     * and the graph entry are both disabled.
     */
    private void resetWhiteBalanceLayout(boolean isAuto, boolean setAuto) {
        if (setAuto) {
            controller.setAuto("WhiteBalanceAuto", isAuto);
        }
        WifiWhiteBalanceAuto whiteBalanceAuto = (WifiWhiteBalanceAuto) controller.getAutoConfig("WhiteBalanceAuto");
        WifiWhiteBalance whiteBalance = (WifiWhiteBalance) controller.getParamConfig("WhiteBalance");
        if (wifiCameraView.isLandscape()) {
            ExCamLandscapeLayout landscapeLayout = (ExCamLandscapeLayout) exCamLayout;
            // Availability is decided separately for the side control here and for the graph entry
            // below. Both use the same null test, so they always agree.
            if (whiteBalanceAuto == null || whiteBalance == null) {
                exCamLayout.setWhiteBalanceAvailable(false);
            } else {
                exCamLayout.setWhiteBalanceAvailable(true);
                landscapeLayout.
                        getWhiteBalanceControlLayout().resetData(
                        isAuto,
                        whiteBalance.getPercentByValue(whiteBalance.getDef()),
                        whiteBalance.getCurPercent()
                );
            }
        } else {
            ExCamPortraitLayout portraitLayout = (ExCamPortraitLayout) exCamLayout;
            if (whiteBalanceAuto == null || whiteBalance == null) {
                exCamLayout.setWhiteBalanceAvailable(false);
            } else {
                exCamLayout.setWhiteBalanceAvailable(true);
                portraitLayout.
                        getWhiteBalanceControlLayout().resetData(
                        isAuto,
                        whiteBalance.getPercentByValue(whiteBalance.getDef()),
                        whiteBalance.getCurPercent()
                );
            }
        }
        if (whiteBalanceAuto == null || whiteBalance == null) {
            exCamLayout.setGraphAdjustAvailable(ExCamAdjustLayout.AdjustType.WhiteBalance, false);
        } else {
            exCamLayout.setGraphAdjustAvailable(ExCamAdjustLayout.AdjustType.WhiteBalance, true);
            exCamLayout.setGraphAdjustAvailable(ExCamAdjustLayout.AdjustType.WhiteBalance, true);
            // The graph entry follows the same isAuto flag as the side control. In auto mode it
            // shows the default percent, and in manual mode the current value.
            if (isAuto) {
                exCamLayout.setGraphAdjustPercent(
                        ExCamAdjustLayout.AdjustType.WhiteBalance,
                        whiteBalance.getDefPercent()
                );
            } else {
                exCamLayout.setGraphAdjustPercent(
                        ExCamAdjustLayout.AdjustType.WhiteBalance,
                        whiteBalance.getCurPercent()
                );
            }
            exCamLayout.setAdjustAuto(ExCamAdjustLayout.AdjustType.WhiteBalance, isAuto);
        }
    }

    /**
     * Works like resetWhiteBalanceLayout, except that the value-to-percent mapping depends on the
     * device type: Tele uses the index-based percent methods and all other devices the quadratic
     * ones. onControlValueUpdate and onAdjustValueUpdate must use the same mapping when they send
     * a percent back, or the slider and the camera would disagree.
     */
    private void resetExposureLayout(boolean isAuto, boolean setAuto) {
        if (setAuto) {
            controller.setAuto("ExposureAuto", isAuto);
        }
        WifiExposureAuto exposureAuto = (WifiExposureAuto) controller.getAutoConfig("ExposureAuto");
        WifiExposure exposure = (WifiExposure) controller.getParamConfig("Exposure");
        if (wifiCameraView.isLandscape()) {
            ExCamLandscapeLayout landscapeLayout = (ExCamLandscapeLayout) exCamLayout;
            if (exposureAuto == null || exposure == null) {
                exCamLayout.setExposureAvailable(false);
            } else {
                exCamLayout.setExposureAvailable(true);
                ExCamLandscapeComControlLayout exposureControlLayout = landscapeLayout.getExposureControlLayout();
                // On Tele devices the slider's default and current positions come from the index
                // mapping. On other devices both come from the quadratic mapping of the same raw
                // values.
                switch (exCamLayout.getDeviceType()) {
                    case Tele:
                        exposureControlLayout.resetData(
                                isAuto,
                                exposure.getExpousePercentByValueIndex(exposure.getDef()),
                                exposure.getCurExpousePercentIndex()
                        );
                        break;
                    default:
                        exposureControlLayout.resetData(
                                isAuto,
                                exposure.getPercentByValueQuadratic(exposure.getDef()),
                                exposure.getCurPercentQuadratic()
                        );
                        break;
                }
            }
        } else {
            ExCamPortraitLayout portraitLayout = (ExCamPortraitLayout) exCamLayout;
            if (exposureAuto == null || exposure == null) {
                exCamLayout.setExposureAvailable(false);
            } else {
                exCamLayout.setExposureAvailable(true);
                ExCamPortraitComControlLayout exposureControlLayout = portraitLayout.getExposureControlLayout();
                switch (exCamLayout.getDeviceType()) {
                    case Tele:
                        exposureControlLayout.resetData(
                                isAuto,
                                exposure.getExpousePercentByValueIndex(exposure.getDef()),
                                exposure.getCurExpousePercentIndex()
                        );
                        break;
                    default:
                        exposureControlLayout.resetData(
                                isAuto,
                                exposure.getPercentByValueQuadratic(exposure.getDef()),
                                exposure.getCurPercentQuadratic()
                        );
                        break;
                }
            }
        }

        // The graph entry uses the same per-device mapping as the side control. In auto mode it
        // shows the default percent, in manual mode the current one. The setAdjustAuto call then
        // sets the graph's auto toggle to match.
        if (exposureAuto == null || exposure == null) {
            exCamLayout.setGraphAdjustAvailable(ExCamAdjustLayout.AdjustType.Exposure, false);
        } else {
            exCamLayout.setGraphAdjustAvailable(ExCamAdjustLayout.AdjustType.Exposure, true);
            switch (exCamLayout.getDeviceType()) {
                case Tele:
                    if (isAuto) {
                        exCamLayout.setGraphAdjustPercent(
                                ExCamAdjustLayout.AdjustType.Exposure,
                                exposure.getDefExpousePercentIndex()
                        );
                    } else {
                        exCamLayout.setGraphAdjustPercent(
                                ExCamAdjustLayout.AdjustType.Exposure,
                                exposure.getCurExpousePercentIndex()
                        );
                    }
                    break;
                default:
                    if (isAuto) {
                        exCamLayout.setGraphAdjustPercent(
                                ExCamAdjustLayout.AdjustType.Exposure,
                                exposure.getDefPercentQuadratic()
                        );
                    } else {
                        exCamLayout.setGraphAdjustPercent(
                                ExCamAdjustLayout.AdjustType.Exposure,
                                exposure.getCurPercentQuadratic()
                        );
                    }
                    break;
            }
            exCamLayout.setAdjustAuto(ExCamAdjustLayout.AdjustType.Exposure, isAuto);
        }
    }

    /**
     * Must run before any other method that touches exCamLayout or controller. The controller
     * takes the layout's preview cast to WifiCameraView, so the layout must supply that preview
     * type. All listeners are registered before the guide is shown.
     */
    @Override
    public void onViewCreated() {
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
        showGuideView();
    }

    /**
     * Shows a step-by-step overlay guide only in landscape on Tele devices; every other
     * combination shows nothing. A custom highlight listener draws a red rectangle with a 5-pixel
     * stroke around each highlighted view, replacing the library's default highlight shape.
     */
    private void showGuideView() {
        if (wifiCameraView.isLandscape()) {
            ExCamLandscapeLayout landscapeLayout = (ExCamLandscapeLayout) exCamLayout;
            HighlightOptions options = new HighlightOptions.Builder()
                    .setOnHighlightDrewListener(new OnHighlightDrewListener() {
                        @Override
                        public void onHighlightDrew(Canvas canvas, RectF rectF) {
                            // 绘制自己的高亮形状
                            Paint paint = new Paint();
                            paint.setColor(Color.RED);
                            paint.setStyle(Paint.Style.STROKE);
                            paint.setStrokeWidth(5);
                            canvas.drawRect(rectF, paint);
                        }
                    })
                    .build();
            // The guide has three pages. Page 0 highlights the focus icon, page 1 the tele focus
            // control item, and page 2 shows the scale hint without any highlight.
            switch (exCamLayout.getDeviceType()) {
                case Tele:
                    NewbieGuide.with(activity)
                            .setLabel("wifiTele")//引导层标识,区分多个引导层
                            .setOnPageChangedListener(new OnPageChangedListener() {
                                // The view highlighted on page 1 sits inside the tele focus
                                // control, so that control state is opened when page 1 appears.
                                // Page 2 closes it again by returning to None.
                                @Override
                                public void onPageChanged(int page) {
                                    if (page == 1) {
                                        exCamLayout.onControlStateUpdate(ExCamControlLayout.ControlState.TeleFocus);
                                    } else if (page == 2) {
                                        exCamLayout.onControlStateUpdate(ExCamControlLayout.ControlState.None);
                                    }
                                }
                            })
                            .addGuidePage(GuidePage.newInstance()
                                    .setBackgroundColor(0xB3000000)//设置背景色
                                    .addHighLightWithOptions(
                                            exCamLayout.getControlLayout().getIvFocus(),
                                            HighLight.Shape.RECTANGLE,
                                            options
                                    )
                                    .setLayoutRes(R.layout.view_guide_camera_focus)
                                    .setOnLayoutInflatedListener(new OnLayoutInflatedListener() {
                                        // Inside these listeners the parameter named controller is
                                        // the guide's Controller, and it shadows the camera
                                        // controller field. remove() closes the guide, and
                                        // showPage(n) jumps to page n.
                                        @Override
                                        public void onLayoutInflated(View view, Controller controller) {
                                            view.findViewById(R.id.iv_close_layout_guide_camera_landscape)
                                                    .setOnClickListener(new View.OnClickListener() {
                                                        @Override
                                                        public void onClick(View v) {
                                                            controller.remove();
                                                        }
                                                    });
                                            // Tapping the focus icon inside the overlay advances
                                            // to page 1, which triggers the page-change listener
                                            // above.
                                            view.findViewById(R.id.iv_focus_layout_guide_camera_focus_landscape)
                                                    .setOnClickListener(new View.OnClickListener() {
                                                        @Override
                                                        public void onClick(View v) {
                                                            controller.showPage(1);
                                                        }
                                                    });
                                        }
                                    })
                            )
                            .addGuidePage(GuidePage.newInstance()
                                    .setBackgroundColor(0xB3000000)//设置背景色
                                    .addHighLightWithOptions(
                                            landscapeLayout.getTeleFocusControlLayout().getItemFBLayoutExCamTeleFocusControlLandscape(),
                                            HighLight.Shape.RECTANGLE,
                                            options
                                    )
                                    .setLayoutRes(R.layout.view_guide_camera_tele_focus)
                                    .setOnLayoutInflatedListener(new OnLayoutInflatedListener() {
                                        @Override
                                        public void onLayoutInflated(View view, Controller controller) {
                                            view.findViewById(R.id.iv_close_layout_guide_camera_landscape)
                                                    .setOnClickListener(new View.OnClickListener() {
                                                        @Override
                                                        public void onClick(View v) {
                                                            controller.remove();
                                                        }
                                                    });
                                            // Tapping the tele focus item inside the overlay
                                            // advances to page 2, which returns the control state
                                            // to None.
                                            view.findViewById(R.id.item_guide_camera_tele_focus_landscape)
                                                    .setOnClickListener(new View.OnClickListener() {
                                                        @Override
                                                        public void onClick(View v) {
                                                            controller.showPage(2);
                                                        }
                                                    });
                                        }
                                    })
                            ).
                                    addGuidePage(GuidePage.newInstance()
                                            .setBackgroundColor(0xB3000000)//设置背景色
                                            .setLayoutRes(R.layout.view_guide_camera_scale)
                                            .setOnLayoutInflatedListener(new OnLayoutInflatedListener() {
                                                @Override
                                                public void onLayoutInflated(View view, Controller controller) {
                                                    // The last page has only the close button, which
                                                    // ends the guide.
                                                    view.findViewById(R.id.iv_close_layout_guide_camera_landscape)
                                                            .setOnClickListener(new View.OnClickListener() {
                                                                @Override
                                                                public void onClick(View v) {
                                                                    controller.remove();
                                                                }
                                                            });
                                                }
                                            })
                                    )
                            .show();
                    break;
            }
        }
    }

    /**
     * onStart and onStop start and stop the camera stream, and onResume and onPause start and stop
     * the preview inside it. Stream results come back through onStreamStart and onStreamStop.
     */
    @Override
    public void onStart() {
        controller.startStream();
    }

    @Override
    public void onResume() {
        controller.startPreview();
    }

    /**
     * A running screen recording is stopped before the preview it captures is halted. Recording,
     * time lapse and stacking are not stopped here; onStreamStop ends them if the stream later
     * stops.
     */
    @Override
    public void onPause() {
        if (controller.getCurActionState() == ActionState.ScreenRecording) {
            stopScreenRecord();
        }
        controller.stopPreview();
    }

    @Override
    public void onStop() {
        controller.stopStream();
    }

    /**
     * After teleTimer.cancel() the Timer rejects new tasks with IllegalStateException, so
     * onTeleCircleFocusStart must not run after this. The controller is released first.
     */
    @Override
    public void onDestroy() {
        controller.release();
        teleTimer.cancel();
    }

    @Override
    public void updateResolution(int width, int height) {
        //resolution may only be changed while no action is running
        if (controller.getCurActionState() != ActionState.Normal) {
            return;
        }
        controller.updateResolution(width, height);
    }

    /**
     * Each capture gets a fresh random path from OutputUtil. The result arrives later through
     * onTakePhotoSuccess or onTakePhotoFail.
     */
    @Override
    public void takePhoto() {
        controller.takePhoto(OutputUtil.getRandomPicPath());
    }

    /**
     * Uses a new random video path on each start. Results arrive through onRecordStartSuccess,
     * onRecordProgress and onRecordSuccess, or through the fail and error variants.
     */
    @Override
    public void startRecord() {
        controller.startRecord(OutputUtil.getRandomVideoPath());
    }

    @Override
    public void stopRecord() {
        controller.stopRecord();
    }

    /**
     * The time-lapse rate is read from the layout at the moment this method is called and is
     * passed together with a new random video path.
     */
    @Override
    public void startTLRecord() {
        controller.startTLRecord(OutputUtil.getRandomVideoPath(), exCamLayout.getTimeLapseRate());
    }

    @Override
    public void stopTLRecord() {
        controller.stopTLRecord();
    }

    /**
     * The outcome is reported through onStackAvgStart, then onStackAvgSuccess, onStackAvgCancel or
     * onStackAvgError, which drive the loading dialog.
     */
    @Override
    public void startStackAvg() {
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

    /**
     * isZoomIn selects the direction. The timer and executor modes below reuse these two methods,
     * so they send the same controller commands as a direct press.
     */
    @Override
    public void startTeleFocus(boolean isZoomIn) {
        controller.startTeleFocus(isZoomIn);
    }

    @Override
    public void stopTeleFocus(boolean isZoomIn) {
        controller.stopTeleFocus(isZoomIn);
    }

    /**
     * Page navigation does not involve the camera and is handed straight to the view.
     */
    @Override
    public void onProcessPageAction(ExCamLayout.PageAction pageAction) {
        wifiCameraView.onProcessPageAction(pageAction);
    }

    /**
     * Routes each layout button action to the matching public method, so layout clicks and direct
     * calls take one path. Any action without a case is ignored.
     */
    @Override
    public void onProcessCameraAction(ExCamLayout.CameraAction cameraAction) {
        switch (cameraAction) {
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

    /**
     * Layout callback. It goes through updateResolution so that the check for the Normal action
     * state also applies to user taps.
     */
    @Override
    public void onResolutionUpdate(int width, int height) {
        updateResolution(width, height);
    }

    /**
     * The layout toggle has already changed when this runs, and onResult may arrive later. On
     * success, only a switch to manual redraws the control with the camera's current value. On
     * failure, the control is redrawn with the opposite flag and setAuto false, which puts the
     * toggle back without sending another command. The focus rollback goes through
     * resetFocusLayout, which on Tele devices still sends FocusAuto false.
     */
    @Override
    public void onControlAutoUpdate(ExCamLayout.ControlMode mode, boolean isAuto) {
        switch (mode) {
            case Focus:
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
                // A successful switch to manual redraws the exposure slider with the current
                // value, using the same per-device mapping as resetExposureLayout; a failure puts
                // the toggle back.
                controller.setAuto("ExposureAuto", isAuto, new WifiCameraCommand.OnConfigCommandListener() {
                    @Override
                    public void onResult(boolean isSuccess, WifiConfig config) {
                        if (isSuccess) {
                            if (!isAuto) {
                                // The config is read after the switch to manual has succeeded, so
                                // the slider shows the value in effect once auto is off.
                                WifiExposure wifiExposure = (WifiExposure) controller.getParamConfig("Exposure");
                                if (wifiCameraView.isLandscape()) {
                                    ExCamLandscapeLayout landscapeLayout = (ExCamLandscapeLayout) exCamLayout;
                                    if (wifiExposure != null) {
                                        exCamLayout.setExposureAvailable(true);
                                        ExCamLandscapeComControlLayout exposureControlLayout = landscapeLayout.getExposureControlLayout();
                                        switch (exCamLayout.getDeviceType()) {
                                            case Tele:
                                                exposureControlLayout.resetData(
                                                        false,
                                                        wifiExposure.getDefExpousePercentIndex(),
                                                        wifiExposure.getCurExpousePercentIndex()
                                                );
                                                break;
                                            default:
                                                exposureControlLayout.resetData(
                                                        false,
                                                        wifiExposure.getDefPercentQuadratic(),
                                                        wifiExposure.getCurPercentQuadratic()
                                                );
                                                break;
                                        }
                                    } else {
                                        exCamLayout.setExposureAvailable(false);
                                    }
                                } else {
                                    ExCamPortraitLayout portraitLayout = (ExCamPortraitLayout) exCamLayout;
                                    if (wifiExposure != null) {
                                        exCamLayout.setExposureAvailable(true);
                                        ExCamPortraitComControlLayout exposureControlLayout = portraitLayout.getExposureControlLayout();
                                        switch (exCamLayout.getDeviceType()) {
                                            case Tele:
                                                exposureControlLayout.resetData(
                                                        false,
                                                        wifiExposure.getExpousePercentByValueIndex(wifiExposure.getDef()),
                                                        wifiExposure.getCurExpousePercentIndex()
                                                );
                                                break;
                                            default:
                                                exposureControlLayout.resetData(
                                                        false,
                                                        wifiExposure.getPercentByValueQuadratic(wifiExposure.getDef()),
                                                        wifiExposure.getCurPercentQuadratic()
                                                );
                                                break;
                                        }
                                    } else {
                                        exCamLayout.setExposureAvailable(false);
                                    }
                                }
                            }
                        } else {
                            resetExposureLayout(!isAuto, false);
                        }
                    }
                });
                break;


        }
    }

    /**
     * Focus and white balance are sent as plain percents. Exposure first turns ExposureAuto off
     * and then converts the percent with the same per-device mapping used to draw the slider: the
     * index mapping on Tele, the quadratic mapping elsewhere. The layout's auto toggle is not
     * redrawn here.
     */
    @Override
    public void onControlValueUpdate(ExCamLayout.ControlMode mode, int percent) {
        switch (mode) {
            case Focus:
                controller.setParamPercent("Focus", percent);
                break;
            case WhiteBalance:
                controller.setParamPercent("WhiteBalance", percent);
                break;
            case Exposure:
                // Auto is switched off before the value is sent, so a manual exposure value is not
                // applied while the camera is still in automatic mode.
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
        }
    }

    /**
     * Handles changes from the graph adjust panel. Exposure mirrors onControlValueUpdate and
     * forces auto off before sending the value. Every other mode sends a linear percent under its
     * own config name, and Brightness is also logged.
     */
    @Override
    public void onAdjustValueUpdate(ExCamLayout.AdjustMode mode, int percent) {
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
                Log.e(TAG, "onAdjustValueUpdate BRIGHTNESS: " + percent);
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

        }
    }

    /**
     * Each case asks the controller to restore the config's default, reads the config back and
     * shows its default percent, or disables the entry if the camera lacks it. Sharpness can
     * become available here even though resetAdjustLayout always disables it. Modes without a
     * case, such as Brightness, WhiteBalance and Exposure, send nothing, but the graph is still
     * refreshed.
     */
    @Override
    public void onAdjustValueReset(ExCamLayout.AdjustMode adjustMode) {
        switch (adjustMode) {
            case Contrast:
                controller.resetConfig("Contrast");
                WifiContrast contrast = (WifiContrast) controller.getParamConfig("Contrast");
                if (contrast != null) {
                    exCamLayout.setGraphAdjustAvailable(ExCamAdjustLayout.AdjustType.Contrast, true);
                    exCamLayout.setGraphAdjustPercent(
                            ExCamAdjustLayout.AdjustType.Contrast,
                            contrast.getDefPercent()
                    );
                } else {
                    exCamLayout.setGraphAdjustAvailable(ExCamAdjustLayout.AdjustType.Contrast, false);
                }
                break;
            case Saturation:
                controller.resetConfig("Saturation");
                WifiSaturation saturation = (WifiSaturation) controller.getParamConfig("Saturation");
                if (saturation != null) {
                    exCamLayout.setGraphAdjustAvailable(ExCamAdjustLayout.AdjustType.Saturation, true);
                    exCamLayout.setGraphAdjustPercent(
                            ExCamAdjustLayout.AdjustType.Saturation,
                            saturation.getDefPercent()
                    );
                } else {
                    exCamLayout.setGraphAdjustAvailable(ExCamAdjustLayout.AdjustType.Saturation, false);
                }
                break;
            case Sharpness:
                controller.resetConfig("Sharpness");
                WifiSharpness sharpness = (WifiSharpness) controller.getParamConfig("Sharpness");
                if (sharpness != null) {
                    exCamLayout.setGraphAdjustAvailable(ExCamAdjustLayout.AdjustType.Sharpness, true);
                    exCamLayout.setGraphAdjustPercent(
                            ExCamAdjustLayout.AdjustType.Sharpness,
                            sharpness.getDefPercent()
                    );
                } else {
                    exCamLayout.setGraphAdjustAvailable(ExCamAdjustLayout.AdjustType.Sharpness, false);
                }
                break;
            case Hue:
                controller.resetConfig("Hue");
                WifiHue hue = (WifiHue) controller.getParamConfig("Hue");
                if (hue != null) {
                    exCamLayout.setGraphAdjustAvailable(ExCamAdjustLayout.AdjustType.Hue, true);
                    exCamLayout.setGraphAdjustPercent(
                            ExCamAdjustLayout.AdjustType.Hue,
                            hue.getDefPercent()
                    );
                } else {
                    exCamLayout.setGraphAdjustAvailable(ExCamAdjustLayout.AdjustType.Hue, false);
                }
                break;
            case Gain:
                controller.resetConfig("Gain");
                WifiGain gain = (WifiGain) controller.getParamConfig("Gain");
                if (gain != null) {
                    exCamLayout.setGraphAdjustAvailable(ExCamAdjustLayout.AdjustType.Gain, true);
                    exCamLayout.setGraphAdjustPercent(
                            ExCamAdjustLayout.AdjustType.Gain,
                            gain.getDefPercent()
                    );
                } else {
                    exCamLayout.setGraphAdjustAvailable(ExCamAdjustLayout.AdjustType.Gain, false);
                }
                break;
        }
        exCamLayout.refreshGraphAdjustLayout();
    }

    /**
     * Unlike onControlAutoUpdate, success redraws the control in both directions, so switching to
     * auto also puts the graph back to the default percent. Failure redraws with the opposite flag
     * and sends no further command.
     */
    @Override
    public void onAdjustAutoUpdate(ExCamLayout.AdjustMode mode, boolean isAuto) {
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
        }
    }





    /**
     * Used both as the first delay and as the repeat period of the circle-focus task.
     */
    private static final long TELE_TIMEOUT_MILLS = 4000;
    /**
     * One Timer thread serves every circle-focus task, and the tasks run on that thread rather
     * than on the UI thread. onDestroy cancels it.
     */
    Timer teleTimer = new Timer();

    /**
     * Task that drives tele focus every circle-focus delay. isFirst keeps the first run from
     * stopping a focus that was never started, and isBack flips the direction after each run.
     */
    private TimerTask timeoutTask;

    /**
     * Each new task has its own flags. Run 1 calls startTeleFocus(false) and sets isBack to true.
     * Run 2 calls stopTeleFocus(true), then startTeleFocus(true), and sets isBack to false. Run 3
     * calls stopTeleFocus(false), then startTeleFocus(false), and so on, alternating every 4000
     * ms.
     */
    private TimerTask newTimeoutTask() {
        return new TimerTask() {
        boolean isFirst = true;
        boolean isBack = false;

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
        // Runs timeoutTask TELE_TIMEOUT_MILLS (4000 ms) after this call and then every 4000 ms. A
        // TimerTask can be scheduled only once, and a cancelled one cannot be scheduled again, so
        // a fresh task is built on each call.
        if (timeoutTask != null) {
            timeoutTask.cancel();
        }
        timeoutTask = newTimeoutTask();
        teleTimer.schedule(timeoutTask, TELE_TIMEOUT_MILLS, TELE_TIMEOUT_MILLS);
    }

    @Override
    public void onTeleCircleFocusStop() {
        // Cancelling within the 4000 ms keeps the focus move from starting. If the task has
        // already run, the focus it started is stopped here.
        if (timeoutTask != null) {
            timeoutTask.cancel();
            stopTeleFocus(false);
        }
        timeoutTask = null;
    }

    /**
     * One-direction focus: pressing starts focus with isZoomIn false, and releasing stops it with
     * the same flag.
     */
    @Override
    public void onTeleOneDirectFocusStart() {
        startTeleFocus(false);
    }

    @Override
    public void onTeleOneDirectFocusStop() {
        stopTeleFocus(false);
    }

    /**
     * Repeats a focus nudge on a single-thread executor. The task runs at once and then every 50
     * ms, and each run sends Focus value 10 through setParam. The executor is reused while it is
     * live and rebuilt when it is null or shut down. A second call before stop adds another task
     * to the same executor, with its own count.
     */
    @Override
    public void onTeleCountFocusStart() {
        if (service == null || service.isShutdown()) {
            service = new ScheduledThreadPoolExecutor(1);
        }

        // 周期性执行
        final Runnable runnable = new Runnable() {
            int count = 0;

            @Override
            public void run() {
                count++;
                // The float expression evaluates to 360. Runs 1 to 359 send the value and run 360
                // shuts the executor down, which at 50 ms per run is about 18 s of sending.
                // Because the field stays set after this shutdown, the start method checks
                // isShutdown and not only null.
                if (count >= ((float) 180 / (float) 0.5)) {
                    service.shutdownNow();
                } else {
                    controller.setParam("Focus", 10);
                }
            }
        };

        service.scheduleAtFixedRate(runnable, 0, 50, TimeUnit.MILLISECONDS);
    }

    /**
     * shutdownNow cancels the repeating task and interrupts a run in progress. Setting the field
     * to null makes the next start build a new executor.
     */
    @Override
    public void onTeleCountFocusStop() {
        if (service != null) {
            service.shutdownNow();
            service = null;
        }
    }

    @Override
    public void onTeleFocusStart(boolean isZoomIn) {
        startTeleFocus(isZoomIn);
    }

    @Override
    public void onTeleFocusStop(boolean isZoomIn) {
        stopTeleFocus(isZoomIn);
    }

    /**
     * Autofocus starts and stops through the same methods as the contract calls. Progress is
     * reported through onStartTeleAF and onStopTeleAF.
     */
    @Override
    public void onTeleAutoFocusStart() {
        startTeleAF();
    }

    @Override
    public void onTeleAutoFocusStop() {
        stopTeleAF();
    }

    /**
     * The layout is enabled once the stream reports a start. The FPS text is hidden on both start
     * and stop, while FPS values still reach the layout through onLoadFPS.
     */
    @Override
    public void onStreamStart(boolean success) {
        exCamLayout.setAvailable(true);
        exCamLayout.switchFpsTextViewShow(false);
    }

    /**
     * When the stream stops, the running capture action is ended through the same stop or cancel
     * method a button press would use. Normal, Photographing and any other unlisted state need no
     * action.
     */
    @Override
    public void onStreamStop(boolean success) {
        exCamLayout.setAvailable(false);
        exCamLayout.switchFpsTextViewShow(false);
        switch (controller.getCurActionState()) {
            case TLRecording:
                stopTLRecord();
                break;
            case Recording:
                stopRecord();
                break;
            case StackAvgRunning:
                cancelStackAvg();
                break;
            case ScreenRecording:
                stopScreenRecord();
                break;
        }
    }

    @Override
    public void onWifiStateUpdate(WifiCameraState wifiCameraState) {
    }

    /**
     * Any state other than photographing, recording, time lapse and stacking clears the tele
     * autofocus indicator. During those four states the indicator is left as it is.
     */
    @Override
    public void onActionStateUpdate(ActionState actionState) {
        switch (actionState) {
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

    float averageFPS = 0;

    /**
     * Stores the average frame rate, passes it back to the controller and shows it in the layout.
     */
    @Override
    public void onLoadFPS(int viewFps, float averageFps) {
        averageFPS = averageFps;
        controller.updateFPS(averageFps);
        exCamLayout.setFps(averageFps);
    }

    @Override
    public void onLoadFrame(Bitmap bitmap) {

    }

    @Override
    public void onLoadConfigError() {

    }

    /**
     * A config change rebuilds every control, which also puts focus, white balance and exposure
     * back to auto through resetControlLayout. Otherwise only the resolution list is refreshed.
     */
    @Override
    public void onParamUpdate(WifiCameraParam param, boolean isConfigChanged) {
        if (isConfigChanged) {
            resetConfigLayout();
        } else {
            resetResolutionLayout();
        }
    }

    @Override
    public void onTakePhotoStart() {

    }

    /**
     * Gives feedback first, then adds an optional ruler watermark. The ruler is embedded only when
     * it is shown, exists, and the calibration-watermark setting is on. When a ruler view exists,
     * the preview listener is detached while the watermark is made. onSkip and onDone both
     * reattach it and restore the zoom saved beforehand.
     */
    @Override
    public void onTakePhotoSuccess(String filePath, Uri fileUri) {
        startVibration();
        playCameraSound(CameraSound.SoundType.TakePhoto);
        RulerView rulerView = exCamLayout.getRulerView();
        boolean containsRuler = exCamLayout.isRulerShow()
                && (rulerView != null)
                && ExCamSP.getEditor(activity).isAddCalibrationWatermark();
        float ratio = 1;
        float zoom = 1;
        if (rulerView != null) {
            // ratio converts ruler pixels to preview pixels. The preview width is cast to float
            // before dividing so the fraction is kept: a 1080-pixel preview and a 540-pixel ruler
            // give 2, and 1000 over 600 gives about 1.67 instead of 1.
            ratio = (float) (exCamLayout.getCameraPreview().getMeasuredWidth()) / rulerView.getMeasuredWidth();
            zoom = exCamLayout.getCameraPreview().getTransformInfo().getZoom();
            exCamLayout.getCameraPreview().setOnExCamPreviewListener(null);
            // The ruler length is recomputed as the preview's default width times the layout's
            // ruler ratio before the watermark tool reads it.
            rulerView.setLength(exCamLayout.getCameraPreview().getTransformInfo().getDefaultPreviewWidth() * exCamLayout.getRulerRatio());
        }
        // zoom is assigned more than once, so it cannot be captured by the anonymous listener.
        // This final copy is what onSkip and onDone restore.
        float finalZoom = zoom;
        new WatermarkTool.Builder(activity, filePath, fileUri).
                addRuler(containsRuler, rulerView, ratio)
                .build()
                .work(new WatermarkTool.OnAddWatermarkListener() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onSkip() {
                        // Both the skip and done branches report the original photo path; the
                        // watermark path passed to onDone is not shown.
                        wifiCameraView.showMessage(IApp.getResString(R.string.text_success) + " : " + filePath);
                        exCamLayout.getCameraPreview().setOnExCamPreviewListener(exCamLayout);
                        exCamLayout.getCameraPreview().getTransformInfo().setZoom(finalZoom);
                    }

                    @Override
                    public void onDone(String watermarkPath, WatermarkTool.Result result) {
                        wifiCameraView.showMessage(IApp.getResString(R.string.text_success) + " : " + filePath);
                        exCamLayout.getCameraPreview().setOnExCamPreviewListener(exCamLayout);
                        exCamLayout.getCameraPreview().getTransformInfo().setZoom(finalZoom);
                    }
                });
    }

    @Override
    public void onTakePhotoFail() {
        // A failed capture only shows a message. It gives no vibration or sound, and no layout
        // state changes.
        wifiCameraView.showMessage(IApp.getResString(R.string.text_fail));
    }

    @Override
    public void onTakePhotoDone() {

    }

    /**
     * Marks the mode action as running so the layout shows it, gives feedback, and resets the
     * timer to 0. onRecordProgress then updates the timer.
     */
    @Override
    public void onRecordStartSuccess() {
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

    /**
     * The running state is cleared first. SIZE errors get their own message, and every other error
     * type falls back to the generic failure text.
     */
    @Override
    public void onRecordStartError(BaseExCamController.RecordErrorType errorType) {
        exCamLayout.updateModeActionRunning(false);
        switch (errorType) {
            case SIZE:
                wifiCameraView.showMessage(IApp.getResString(R.string.error_start_record));
                break;
            default:
                wifiCameraView.showMessage(IApp.getResString(R.string.text_fail));
                break;
        }
    }

    @Override
    public void onRecordProgress(int progress) {
        exCamLayout.setRecordTime(progress);
    }

    /**
     * Clears the running state and reports the saved path along with the stop sound and vibration.
     */
    @Override
    public void onRecordSuccess(String filePath) {
        exCamLayout.updateModeActionRunning(false);
        startVibration();
        playCameraSound(CameraSound.SoundType.StopRecord);
        wifiCameraView.showMessage(IApp.getResString(R.string.text_success) + " : " + filePath);
    }

    @Override
    public void onRecordFail() {
        exCamLayout.updateModeActionRunning(false);
        wifiCameraView.showMessage(IApp.getResString(R.string.text_fail));
    }

    /**
     * The time-lapse callbacks mirror the plain recording ones and share the same record timer in
     * the layout. They differ only in the text shown for a SIZE error.
     */
    @Override
    public void onTLRecordStartSuccess() {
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
    public void onTLRecordStartError(BaseExCamController.RecordErrorType errorType) {
        exCamLayout.updateModeActionRunning(false);
        switch (errorType) {
            case SIZE:
                wifiCameraView.showMessage(IApp.getResString(R.string.error_start_time_lapse_photography));
                break;
            default:
                wifiCameraView.showMessage(IApp.getResString(R.string.text_fail));
                break;
        }
    }

    @Override
    public void onTLRecordProgress(int progress) {
        exCamLayout.setRecordTime(progress);
    }

    @Override
    public void onTLRecordSuccess(String filePath) {
        exCamLayout.updateModeActionRunning(false);
        startVibration();
        playCameraSound(CameraSound.SoundType.StopRecord);
        wifiCameraView.showMessage(IApp.getResString(R.string.text_success) + " : " + filePath);
    }

    @Override
    public void onTLRecordFail() {
        exCamLayout.updateModeActionRunning(false);
        wifiCameraView.showMessage(IApp.getResString(R.string.text_fail));
    }

    /**
     * Stacking shows a loading dialog instead of a start message and plays no sound. The dialog is
     * closed by cancel or error, or turned into a success message.
     */
    @Override
    public void onStackAvgStart() {
        exCamLayout.updateModeActionRunning(true);
        startVibration();
        loadingDialog.showLoading(IApp.getResString(R.string.text_working));
    }

    @Override
    public void onStackAvgCancel() {
        exCamLayout.updateModeActionRunning(false);
        loadingDialog.dismiss();
        wifiCameraView.showMessage(IApp.getResString(R.string.text_cancel));
    }

    @Override
    public void onStackAvgSuccess(Bitmap previewBitmap, String filePath) {
        exCamLayout.updateModeActionRunning(false);
        startVibration();
        // If the dialog is still showing, it becomes the success message. Otherwise a plain
        // message with the file path is shown.
        if (loadingDialog.isShowing()) {
            loadingDialog.completeLoading(IApp.getResString(R.string.text_success) + " : " + filePath);
        } else {
            wifiCameraView.showMessage(IApp.getResString(R.string.text_success) + " : " + filePath);
        }
    }

    /**
     * The error text from the controller is not displayed. Only the generic failure string appears
     * after the dialog is dismissed.
     */
    @Override
    public void onStackAvgError(String errorText) {
        exCamLayout.updateModeActionRunning(false);
        loadingDialog.dismiss();
        wifiCameraView.showMessage(IApp.getResString(R.string.text_fail));
    }

    /**
     * Both tele autofocus callbacks post their layout changes through runOnUiThread, so they can
     * be invoked from any thread.
     */
    @Override
    public void onStartTeleAF(boolean autoFocus) {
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

    /**
     * The capture rectangle is read from the layout and passed to the controller before recording
     * starts, so the controller already has it when recording begins.
     */
    @Override
    public void startScreenRecord() {
        controller.setRect(exCamLayout.getSceenShootRect());
        controller.startScreenRecord(OutputUtil.getRandomVideoPath());
    }

    @Override
    public void stopScreenRecord() {
        controller.stopScreenRecord();
    }

    /**
     * Uses the separate screen-record timer, not the one used for video and time-lapse recording.
     */
    @Override
    public void onScreenRecordStartSuccess() {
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
    public void onScreenRecordProgress(int progress) {
        exCamLayout.setScreenRecordTime(progress);
    }

    @Override
    public void onScreenRecordSuccess(String filePath) {
        exCamLayout.updateModeActionRunning(false);
        startVibration();
        playCameraSound(CameraSound.SoundType.StopRecord);
        wifiCameraView.showMessage(IApp.getResString(R.string.text_success) + " : " + filePath);
    }

    @Override
    public void onScreenRecordFail() {
        exCamLayout.updateModeActionRunning(false);
        wifiCameraView.showMessage(IApp.getResString(R.string.text_fail));
    }

    /**
     * Plays the sound directly, so the user's sound setting checked in playCameraSound does not
     * apply here. The result dialog is built on the UI thread. Its message string is chosen by
     * passed, and both of its button callbacks are empty.
     */
    @Override
    public void onFPSFinish(boolean passed) {
        cameraSound.playSound(CameraSound.SoundType.StartRecord);
        activity.runOnUiThread(() -> {
            String result = !passed ? "帧率测试不通过" : "帧率测试通过";
            new TestResultDialog(activity, "帧率测试结果", result, passed,
                    new TestResultDialog.OnClickListener() {
                        @Override
                        public void onCancel() {

                        }

                        @Override
                        public void onConfirm() {

                        }
                    }).show();
        });
    }

    /**
     * This and the remaining contract hooks have empty bodies. Activity results, instance state,
     * surface availability and camera error codes cause no reaction in this presenter.
     */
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
    public void onSurfaceTextureAvailableChange(boolean available) {

    }

    @Override
    public void onExCamError(int errorCode) {

    }
}
