/*
 * Portrait counterpart of the landscape base. Only the brightness seek bar is held here; the
 * focus, white balance, exposure and tele focus panels live inside controlLayout, which this class
 * registers with and reaches through delegating getters. Parent state changes are pushed into
 * controlLayout, and closing a panel resets the control state. A preview tap first closes open
 * windows and panels before returning the action layout to Normal mode. Every brightness
 * interaction restarts a BrightnessTimer, and each progress value is forwarded as
 * AdjustMode.Brightness. onInitView must run before onInit.
 */
package com.belrorel.tinyscope.camera.view.excam.base;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.belrorel.cvgccamera.sdk.common.view.BaseExCameraView;
import com.belrorel.tinyscope.camera.utils.BrightnessTimer;
import com.belrorel.tinyscope.camera.view.excam.action.ExCamActionPortraitLayout;
import com.belrorel.tinyscope.camera.view.excam.action.ExCamAdjustLandscapeLayout;
import com.belrorel.tinyscope.camera.view.excam.action.ExCamResolutionPortraitLayout;
import com.belrorel.tinyscope.camera.view.excam.control.ExCamControlPortraitLayout;
import com.belrorel.tinyscope.camera.view.excam.control.ExCamPortraitComControlLayout;
import com.belrorel.tinyscope.camera.view.excam.control.ExCamPortraitTeleFocusControlLayout;
import com.belrorel.tinyscope.camera.view.excam.module.ExCamVerticalIconSeekBar;

public abstract class ExCamPortraitLayout<V extends BaseExCameraView> extends ExCamLayout<
        V,
        ExCamActionPortraitLayout,
        ExCamControlPortraitLayout,
        ExCamResolutionPortraitLayout,
        ExCamAdjustLandscapeLayout
        > implements ExCamVerticalIconSeekBar.OnVerticalIconSeekBarListener {

    /**
     * Set from onBindBrightnessSeekBar in onInitView. No panel fields are kept here because
     * controlLayout holds the panels.
     */
    protected ExCamVerticalIconSeekBar brightnessSeekBar;
    protected BrightnessTimer brightnessTimer;

    public ExCamPortraitLayout(Context context) {
        super(context);
    }

    public ExCamPortraitLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ExCamPortraitLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onInitView() {
        brightnessSeekBar = onBindBrightnessSeekBar();

        controlLayout.setTele(deviceType == DeviceType.Tele);
        controlLayout.setOnControlLayoutListener(this);
        controlLayout.setFocusControlLayoutListener(this);
        controlLayout.setWhiteBalanceControlLayoutListener(this);
        controlLayout.setExposureControlLayoutListener(this);
        controlLayout.setTeleFocusControlLayoutListener(this);

        brightnessSeekBar.setOnVerticalIconSeekBarListener(this);
        controlLayout.switchCameraMode(cameraMode, isWhiteBalanceAvailable, isExposureAvailable);
    }

    @Override
    protected void onInit() {
        // Needs the seek bar bound in onInitView; with a null seek bar the timer would be built
        // around nothing.
        brightnessTimer = new BrightnessTimer(handler, brightnessSeekBar);
    }

    // ---------------------------------------------------<  abstract >-----------------------------------------------------------

    protected abstract ExCamVerticalIconSeekBar onBindBrightnessSeekBar();

    @Override
    protected void onControlAvailableUpdate() {
        controlLayout.setWhiteBalanceAvailable(isWhiteBalanceAvailable);
        controlLayout.setExposureAvailable(isExposureAvailable);
    }

    @Override
    protected void onAvailableUpdate() {
        // When the camera is unavailable, any open panel is also closed by forcing the control
        // state to None.
        if (isAvailable) {
            controlLayout.setAvailable(true);
        } else {
            controlLayout.setAvailable(false);
            controlLayout.switchControlState(ExCamControlLayout.ControlState.None);
        }
    }

    @Override
    protected void onCameraModeUpdate(CameraMode cameraMode) {
        // Normal mode closes any open panel after the mode has been applied.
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
        // Routed through controlLayout, which holds the tele focus panel in portrait.
        controlLayout.updateTeleAFState(teleAFState);
    }

    @Override
    public void setBrightnessSeekBarPercent(int progressPercent) {
        brightnessSeekBar.setProgress(progressPercent);
    }

    /**
     * These getters delegate to controlLayout, so they return whatever it holds at the time of the
     * call.
     */
    public ExCamPortraitComControlLayout getFocusControlLayout() {
        return controlLayout.getFocusControlLayout();
    }
    public ExCamPortraitComControlLayout getWhiteBalanceControlLayout() {
        return controlLayout.getWhiteBalanceControlLayout();
    }

    public ExCamPortraitComControlLayout getExposureControlLayout() {
        return controlLayout.getExposureControlLayout();
    }

    public ExCamPortraitTeleFocusControlLayout getTeleFocusControlLayout() {
        return controlLayout.getTeleFocusControlLayout();
    }

    @Override
    public void onComControlClose(ExCamControlLayout controlLayout) {
        this.controlLayout.resetControlState();
    }

    @Override
    public void onTeleFocusClose(ExCamControlLayout controlLayout) {
        this.controlLayout.resetControlState();
    }

    @Override
    public void onPreviewTouchDown(MotionEvent event) {
        // A tap while nothing is open resets the mode to Normal. Otherwise it only closes the open
        // window and panel.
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
    public void onProgressChanged(ExCamVerticalIconSeekBar seekBar, int progress, boolean fromUser) {
        // fromUser is not checked, so the progress value is forwarded unchanged whatever caused
        // it.
        brightnessTimer.start();
        if (listener != null) {
            listener.onAdjustValueUpdate(AdjustMode.Brightness, progress);
        }
    }

    @Override
    public void onStartTrackingTouch(ExCamVerticalIconSeekBar seekBar) {
        // The start and end of a drag both restart the timer.
        brightnessTimer.start();
    }

    @Override
    public void onStopTrackingTouch(ExCamVerticalIconSeekBar seekBar) {
        brightnessTimer.start();
    }
}
