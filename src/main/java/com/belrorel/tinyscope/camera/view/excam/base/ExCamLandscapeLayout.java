/*
 * Base for landscape camera screens. It takes the brightness seek bar and four control panels
 * (focus, white balance, exposure, tele focus) from subclass hooks, registers itself as their
 * listener, and keeps them in step with controlLayout. State changes from the parent arrive
 * through the on...Update callbacks and are pushed into controlLayout, whose control state then
 * decides which panel, if any, is visible. Brightness drags and preview taps restart a
 * BrightnessTimer, and each brightness change goes to the outer listener as AdjustMode.Brightness.
 * onInitView must run before onInit, because the timer is built around the seek bar bound there.
 */
package com.belrorel.tinyscope.camera.view.excam.base;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.belrorel.cvgccamera.sdk.common.view.BaseExCameraView;
import com.belrorel.tinyscope.camera.utils.BrightnessTimer;
import com.belrorel.tinyscope.camera.view.excam.action.ExCamActionLandscapeLayout;
import com.belrorel.tinyscope.camera.view.excam.action.ExCamAdjustLandscapeLayout;
import com.belrorel.tinyscope.camera.view.excam.action.ExCamResolutionLandscapeLayout;
import com.belrorel.tinyscope.camera.view.excam.control.ExCamControlLandscapeLayout;
import com.belrorel.tinyscope.camera.view.excam.control.ExCamLandscapeComControlLayout;
import com.belrorel.tinyscope.camera.view.excam.control.ExCamLandscapeTeleFocusControlLayout;
import com.belrorel.tinyscope.camera.view.excam.module.ExCamHorizontalIconSeekBar;

/**
 * V is the camera view type; the other four type arguments supply the landscape action, control,
 * resolution and adjust layouts to ExCamLayout.
 */
public abstract class ExCamLandscapeLayout<V extends BaseExCameraView> extends ExCamLayout<
        V,
        ExCamActionLandscapeLayout,
        ExCamControlLandscapeLayout,
        ExCamResolutionLandscapeLayout,
        ExCamAdjustLandscapeLayout
        > implements ExCamHorizontalIconSeekBar.OnHorizontalIconSeekBarListener {
    private static final String TAG = "ExCamLandscapeLayout";

    /**
     * In landscape the four panels below are held here as siblings of controlLayout, not inside
     * it, so their visibility is set by onControlStateUpdate.
     */
    protected ExCamHorizontalIconSeekBar brightnessSeekBar;
    protected ExCamLandscapeComControlLayout focusControlLayout;
    protected ExCamLandscapeComControlLayout whiteBalanceControlLayout;
    protected ExCamLandscapeComControlLayout exposureControlLayout;
    protected ExCamLandscapeTeleFocusControlLayout teleFocusControlLayout;
    /**
     * Created in onInit rather than in a constructor, because it needs handler and the seek bar
     * that onInitView binds.
     */
    protected BrightnessTimer brightnessTimer;

    public ExCamLandscapeLayout(Context context) {
        super(context);
    }

    public ExCamLandscapeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ExCamLandscapeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onInitView() {
        brightnessSeekBar = onBindBrightnessSeekBar();
        focusControlLayout = onBindFocusControlLayout();
        whiteBalanceControlLayout = onBindWhiteBalanceControlLayout();
        exposureControlLayout = onBindExposureControlLayout();
        teleFocusControlLayout = onBindTeleFocusControlLayout();

        controlLayout.setTele(deviceType == DeviceType.Tele);
        controlLayout.setOnControlLayoutListener(this);
        brightnessSeekBar.setOnHorizontalIconSeekBarListener(this);

        focusControlLayout.setOnComControlListener(this);
        whiteBalanceControlLayout.setOnComControlListener(this);
        exposureControlLayout.setOnComControlListener(this);
        teleFocusControlLayout.setOnTeleFocusControlListener(this);
    }

    @Override
    protected void onInit() {
        // If this ran before onInitView, brightnessSeekBar would still be null when it is handed
        // to the timer.
        brightnessTimer = new BrightnessTimer(handler, brightnessSeekBar);
    }

    @Override
    protected void onControlAvailableUpdate() {
        controlLayout.setWhiteBalanceAvailable(isWhiteBalanceAvailable);
        controlLayout.setExposureAvailable(isExposureAvailable);
    }

    @Override
    protected void onAvailableUpdate() {
        // When the camera becomes unavailable, any open panel is closed by forcing the control
        // state to None. Becoming available again does not reopen it.
        if (isAvailable) {
            controlLayout.setAvailable(true);
        } else {
            controlLayout.setAvailable(false);
            controlLayout.switchControlState(ExCamControlLayout.ControlState.None);
        }
    }

    @Override
    protected void onCameraModeUpdate(CameraMode cameraMode) {
        // The availability flags are passed along with the mode in one call. Switching to Normal
        // also closes any open panel.
        controlLayout.switchCameraMode(cameraMode, isWhiteBalanceAvailable, isExposureAvailable);
        if (cameraMode == CameraMode.Normal) {
            controlLayout.switchControlState(ExCamControlLayout.ControlState.None);
        }
    }

    @Override
    public void updateModeActionRunning(boolean actionRunning) {
        controlLayout.setActionRunning(actionRunning);
    }

    @Override
    public void updateTeleAFState(boolean teleAFState) {
        // Pushed straight into the landscape tele panel, whether or not that panel is visible.
        teleFocusControlLayout.updateAFState(teleAFState);
    }

    @Override
    public void updateCountFocusState(boolean countFocusState) {
        teleFocusControlLayout.updateCountState(countFocusState);
    }

    @Override
    public void setBrightnessSeekBarPercent(int progressPercent) {
        // This only moves the seek bar. Whether the value is also forwarded depends on whether
        // setProgress triggers onProgressChanged.
        brightnessSeekBar.setProgress(progressPercent);
    }

    public ExCamLandscapeComControlLayout getFocusControlLayout() {
        return focusControlLayout;
    }

    public ExCamLandscapeComControlLayout getWhiteBalanceControlLayout() {
        return whiteBalanceControlLayout;
    }

    public ExCamLandscapeComControlLayout getExposureControlLayout() {
        return exposureControlLayout;
    }

    public ExCamLandscapeTeleFocusControlLayout getTeleFocusControlLayout() {
        return teleFocusControlLayout;
    }

    @Override
    public void onControlStateUpdate(ExCamControlLayout.ControlState controlState) {
        super.onControlStateUpdate(controlState);
        // Each panel is shown only for its own state (Focus, WhiteBalance, Exposure or TeleFocus).
        // For None or any other state, all four panels are hidden.
        focusControlLayout.setVisibility(controlState == ExCamControlLayout.ControlState.Focus ? VISIBLE : GONE);
        whiteBalanceControlLayout.setVisibility(controlState == ExCamControlLayout.ControlState.WhiteBalance ? VISIBLE : GONE);
        exposureControlLayout.setVisibility(controlState == ExCamControlLayout.ControlState.Exposure ? VISIBLE : GONE);
        teleFocusControlLayout.setVisibility(controlState == ExCamControlLayout.ControlState.TeleFocus ? VISIBLE : GONE);
    }

    @Override
    public void onPreviewTouchDown(MotionEvent event) {
        // Every tap restarts the timer and then acts in two steps. If no action window and no
        // control panel is open, the action layout returns to Normal mode. Otherwise the tap only
        // closes them, so a second tap is needed to reset the mode.
        brightnessTimer.start();

        if (actionLayout.getCurWindowState() == ExCamActionLayout.WindowState.None
                && controlLayout.getCurControlState() == ExCamControlLayout.ControlState.None) {
            actionLayout.updateModeState(ExCamActionLayout.ModeState.Normal, true);
        } else {
            // 切换 window 状态
            actionLayout.updateWindowState(ExCamActionLayout.WindowState.None, true);
            // 切换 control 状态
            controlLayout.switchControlState(ExCamControlLayout.ControlState.None);
        }
    }

    @Override
    public void onProgressChanged(ExCamHorizontalIconSeekBar seekBar, int progress, boolean fromUser) {
        // fromUser is not checked, so the value is forwarded whatever caused the change. For
        // example, progress 40 becomes onAdjustValueUpdate(Brightness, 40).
        brightnessTimer.start();
        if (listener != null) {
            listener.onAdjustValueUpdate(AdjustMode.Brightness, progress);
        }
    }

    @Override
    public void onStartTrackingTouch(ExCamHorizontalIconSeekBar seekBar) {
        // The start and end of a drag both restart the timer, as does every progress step.
        brightnessTimer.start();
    }

    @Override
    public void onStopTrackingTouch(ExCamHorizontalIconSeekBar seekBar) {
        brightnessTimer.start();
    }

    // ---------------------------------------------------<  abstract >-----------------------------------------------------------

    protected abstract ExCamHorizontalIconSeekBar onBindBrightnessSeekBar();

    /**
     * Each hook is called once from onInitView, and a null result would fail there when a listener
     * is set on it.
     */
    protected abstract ExCamLandscapeComControlLayout onBindFocusControlLayout();

    protected abstract ExCamLandscapeComControlLayout onBindWhiteBalanceControlLayout();

    protected abstract ExCamLandscapeComControlLayout onBindExposureControlLayout();

    protected abstract ExCamLandscapeTeleFocusControlLayout onBindTeleFocusControlLayout();


}
