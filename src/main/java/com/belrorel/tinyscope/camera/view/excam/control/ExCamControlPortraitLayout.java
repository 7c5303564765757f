/*
 * A portrait camera control bar. It holds four mode labels, an action button whose icon depends on
 * the mode and on whether an action is running, and buttons that open one of four settings panels.
 * Taps arrive through onClick and are routed three ways: processAction fires the action,
 * switchControlState toggles a panel and switchMode changes the mode. Each change is reported to
 * the single OnControlLayoutListener. The shared fields curMode, curControlState, isActionRunning
 * and isTele decide what each tap does; while an action runs, taps on the album and mode buttons
 * report onActionRunningError instead.
 */
package com.belrorel.tinyscope.camera.view.excam.control;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.belrorel.tinyscope.R;
import com.belrorel.tinyscope.camera.view.excam.base.ExCamControlLayout;
import com.belrorel.tinyscope.camera.view.excam.base.ExCamLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import butterknife.BindView;

public class ExCamControlPortraitLayout extends ExCamControlLayout {

    // Order of the modes shown in the four mode labels, keyed by the current mode
    private static Map<Mode, Mode[]> modeOrderMap = new HashMap<>();

    /**
     * The mode labels in screen order. Index i of this list shows element i of the current mode's
     * modeOrderMap array. The list is null until onInit fills it, so switchMode must not run
     * before that.
     */
    private List<TextView> modeTextList;

    /**
     * The layout starts in Photograph mode with no settings panel open, so the main control row is
     * the visible part.
     */
    private Mode curMode = Mode.Photograph;
    private ControlState curControlState = ControlState.None;

    static {
        // Each row puts the key mode first, then the other three in a fixed order. For example,
        // from Record the labels read Record, Photograph, TLRecord, StackAvg, and tapping label 3
        // (index 2) selects TLRecord.
        modeOrderMap.put(Mode.Photograph, new Mode[] {Mode.Photograph, Mode.Record, Mode.TLRecord, Mode.StackAvg});
        modeOrderMap.put(Mode.Record, new Mode[] {Mode.Record, Mode.Photograph, Mode.TLRecord, Mode.StackAvg});
        modeOrderMap.put(Mode.TLRecord, new Mode[] {Mode.TLRecord, Mode.Photograph, Mode.Record, Mode.StackAvg});
        modeOrderMap.put(Mode.StackAvg, new Mode[] {Mode.StackAvg, Mode.Photograph, Mode.Record, Mode.TLRecord});
    }

    /**
     * Read only when the focus button is tapped, where it picks the TeleFocus panel instead of the
     * Focus panel. Only setTele changes it.
     */
    private boolean isTele = false;
    /**
     * Only setActionRunning changes this flag; processAction never sets it. The listener's owner
     * must call setActionRunning after a start or stop, or the icon and the start/stop toggle stay
     * on the old state.
     */
    private boolean isActionRunning = false;

    @BindView(R.id.iv_album_layout_ex_cam_control_portrait)
    ImageView ivAlbumLayoutExCamControlPortrait;
    @BindView(R.id.iv_action_layout_ex_cam_control_portrait)
    ImageView ivActionLayoutExCamControlPortrait;
    @BindView(R.id.iv_focus_layout_ex_cam_control_portrait)
    ImageView ivFocusLayoutExCamControlPortrait;
    @BindView(R.id.tv_focus_layout_ex_cam_control_portrait)
    TextView tvFocusLayoutExCamControlPortrait;
    @BindView(R.id.iv_white_balance_layout_ex_cam_control_portrait)
    ImageView ivWhiteBalanceLayoutExCamControlPortrait;
    @BindView(R.id.tv_white_balance_layout_ex_cam_control_portrait)
    TextView tvWhiteBalanceLayoutExCamControlPortrait;
    @BindView(R.id.iv_exposure_layout_ex_cam_control_portrait)
    ImageView ivExposureLayoutExCamControlPortrait;
    @BindView(R.id.tv_exposure_layout_ex_cam_control_portrait)
    TextView tvExposureLayoutExCamControlPortrait;
    @BindView(R.id.tv_mode_1_layout_ex_cam_control_portrait)
    TextView tvMode1LayoutExCamControlPortrait;
    @BindView(R.id.tv_mode_2_layout_ex_cam_control_portrait)
    TextView tvMode2LayoutExCamControlPortrait;
    @BindView(R.id.tv_mode_3_layout_ex_cam_control_portrait)
    TextView tvMode3LayoutExCamControlPortrait;
    @BindView(R.id.tv_mode_4_layout_ex_cam_control_portrait)
    TextView tvMode4LayoutExCamControlPortrait;
    @BindView(R.id.item_control_layout_ex_cam_control_portrait)
    ConstraintLayout itemControlLayoutExCamControlPortrait;
    @BindView(R.id.item_focus_layout_ex_cam_control_portrait)
    ExCamPortraitComControlLayout itemFocusLayoutExCamControlPortrait;
    @BindView(R.id.item_white_balance_layout_ex_cam_control_portrait)
    ExCamPortraitComControlLayout itemWhiteBalanceLayoutExCamControlPortrait;
    @BindView(R.id.item_exposure_layout_ex_cam_control_portrait)
    ExCamPortraitComControlLayout itemExposureLayoutExCamControlPortrait;
    @BindView(R.id.item_tele_focus_layout_ex_cam_control_portrait)
    ExCamPortraitTeleFocusControlLayout itemTeleFocusLayoutExCamControlPortrait;

    /**
     * This may be null; every callback below is guarded by a null check, so events are simply
     * dropped when no listener is set.
     */
    private OnControlLayoutListener listener;

    public ExCamControlPortraitLayout(Context context) {
        super(context);
    }

    public ExCamControlPortraitLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ExCamControlPortraitLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int onBindLayoutId() {
        // Layout resource id handed to the base class, which contains all the views bound above.
        return R.layout.layout_ex_cam_control_portrait;
    }

    @Override
    protected void onInit() {
        // The order here must match the modeOrderMap arrays. Label 1 always shows the current
        // mode, which is why onClick has no case for it.
        modeTextList = new ArrayList<>();

        modeTextList.add(tvMode1LayoutExCamControlPortrait);
        modeTextList.add(tvMode2LayoutExCamControlPortrait);
        modeTextList.add(tvMode3LayoutExCamControlPortrait);
        modeTextList.add(tvMode4LayoutExCamControlPortrait);
    }

    /**
     * In Photograph mode each tap is a single shot and calls onActionStart. The other three modes
     * toggle: if isActionRunning is set the tap calls onActionStop, otherwise onActionStart.
     */
    private void processAction() {
        switch (curMode) {
            case Photograph:
                if (null != listener) {
                    listener.onActionStart(curMode);
                }
                break;
            case Record:
            case TLRecord:
            case StackAvg:
                if (isActionRunning) {
                    if (null != listener) {
                        listener.onActionStop(curMode);
                    }
                } else {
                    if (null != listener) {
                        listener.onActionStart(curMode);
                    }
                }
                break;
        }
    }

    public ControlState getCurControlState() {
        return curControlState;
    }

    /**
     * Shows exactly one of five containers: the panel that matches the state, or the main control
     * row for None or any other value through the default branch. The listener is notified even
     * when the state has not changed.
     */
    public void switchControlState(ControlState newControlState) {
        curControlState = newControlState;

        switch (curControlState) {
            case Focus:
                itemControlLayoutExCamControlPortrait.setVisibility(GONE);
                itemFocusLayoutExCamControlPortrait.setVisibility(VISIBLE);
                itemWhiteBalanceLayoutExCamControlPortrait.setVisibility(GONE);
                itemExposureLayoutExCamControlPortrait.setVisibility(GONE);
                itemTeleFocusLayoutExCamControlPortrait.setVisibility(GONE);
                break;
            case WhiteBalance:
                itemControlLayoutExCamControlPortrait.setVisibility(GONE);
                itemFocusLayoutExCamControlPortrait.setVisibility(GONE);
                itemWhiteBalanceLayoutExCamControlPortrait.setVisibility(VISIBLE);
                itemExposureLayoutExCamControlPortrait.setVisibility(GONE);
                itemTeleFocusLayoutExCamControlPortrait.setVisibility(GONE);
                break;
            case Exposure:
                itemControlLayoutExCamControlPortrait.setVisibility(GONE);
                itemFocusLayoutExCamControlPortrait.setVisibility(GONE);
                itemWhiteBalanceLayoutExCamControlPortrait.setVisibility(GONE);
                itemExposureLayoutExCamControlPortrait.setVisibility(VISIBLE);
                itemTeleFocusLayoutExCamControlPortrait.setVisibility(GONE);
                break;
            case TeleFocus:
                itemControlLayoutExCamControlPortrait.setVisibility(GONE);
                itemFocusLayoutExCamControlPortrait.setVisibility(GONE);
                itemWhiteBalanceLayoutExCamControlPortrait.setVisibility(GONE);
                itemExposureLayoutExCamControlPortrait.setVisibility(GONE);
                itemTeleFocusLayoutExCamControlPortrait.setVisibility(VISIBLE);
                break;
            default:
                itemControlLayoutExCamControlPortrait.setVisibility(VISIBLE);
                itemFocusLayoutExCamControlPortrait.setVisibility(GONE);
                itemWhiteBalanceLayoutExCamControlPortrait.setVisibility(GONE);
                itemExposureLayoutExCamControlPortrait.setVisibility(GONE);
                itemTeleFocusLayoutExCamControlPortrait.setVisibility(GONE);
        }

        if (null != listener) {
            listener.onControlStateUpdate(curControlState);
        }
    }

    /**
     * Relabels all four labels from the new mode's row, refreshes the action icon, then notifies
     * the listener. For example, in Photograph a tap on label 2 picks index 1, which is Record,
     * and the labels then read Record, Photograph, TLRecord, StackAvg.
     */
    private void switchMode(Mode newMode) {
        curMode = newMode;
        for (int i = 0; i < modeTextList.size(); i++) {
            modeTextList.get(i).setText(getString(modeOrderMap.get(curMode)[i].getStringResId()));
        }
        refreshActionIcon();

        if (null != listener) {
            listener.onModeUpdate(newMode, isActionRunning);
        }
    }

    /**
     * Photograph has one icon whatever the running state. The other modes choose between a running
     * drawable and an idle drawable based on isActionRunning.
     */
    private void refreshActionIcon() {
        switch (curMode) {
            case Photograph:
                ivActionLayoutExCamControlPortrait.setImageDrawable(getDrawable(R.drawable.ic_action_take_photo_ex_cam));
                break;
            case Record:
                ivActionLayoutExCamControlPortrait.setImageDrawable(getDrawable(isActionRunning ? R.drawable.ic_action_recording_ex_cam : R.drawable.ic_action_record_ex_cam));
                break;
            case TLRecord:
                ivActionLayoutExCamControlPortrait.setImageDrawable(getDrawable(isActionRunning ? R.drawable.ic_action_time_lapse_recording_ex_cam : R.drawable.ic_action_time_lapse_record_ex_cam));
                break;
            case StackAvg:
                ivActionLayoutExCamControlPortrait.setImageDrawable(getDrawable(isActionRunning ? R.drawable.ic_action_stack_avg_running_ex_cam : R.drawable.ic_action_stack_avg_ex_cam));
                break;
        }
    }

    /**
     * Closes any open panel and shows the main row again; it goes through switchControlState, so
     * the listener hears about it.
     */
    public void resetControlState() {
        switchControlState(ControlState.None);
    }

    /**
     * Both the icon and its text label are hidden, so neither tap target remains. GONE also
     * removes them from the layout instead of leaving a gap.
     */
    public void setWhiteBalanceAvailable(boolean available) {
        ivWhiteBalanceLayoutExCamControlPortrait.setVisibility(available ? VISIBLE : GONE);
        tvWhiteBalanceLayoutExCamControlPortrait.setVisibility(available ? VISIBLE : GONE);
    }

    public void setExposureAvailable(boolean available) {
        ivExposureLayoutExCamControlPortrait.setVisibility(available ? VISIBLE : GONE);
        tvExposureLayoutExCamControlPortrait.setVisibility(available ? VISIBLE : GONE);
    }

    /**
     * The listener is passed straight to the child panel; this layout keeps no copy, so the panel
     * owns it.
     */
    public void setFocusControlLayoutListener(ExCamControlLayout.OnComControlListener listener) {
        itemFocusLayoutExCamControlPortrait.setOnComControlListener(listener);
    }

    public void setWhiteBalanceControlLayoutListener(ExCamControlLayout.OnComControlListener listener) {
        itemWhiteBalanceLayoutExCamControlPortrait.setOnComControlListener(listener);
    }

    public void setExposureControlLayoutListener(ExCamControlLayout.OnComControlListener listener) {
        itemExposureLayoutExCamControlPortrait.setOnComControlListener(listener);
    }

    public void setTeleFocusControlLayoutListener(ExCamControlLayout.OnTeleFocusControlListener listener) {
        itemTeleFocusLayoutExCamControlPortrait.setOnTeleFocusControlListener(listener);
    }

    /**
     * Updates the icon and then reports through onModeUpdate with the unchanged mode.
     * Running-state changes therefore reach the listener by the same callback as mode changes.
     */
    public void setActionRunning(boolean isActionRunning) {
        this.isActionRunning = isActionRunning;
        refreshActionIcon();

        if (null != listener) {
            listener.onModeUpdate(curMode, isActionRunning);
        }
    }

    public void setTele(boolean isTele) {
        this.isTele = isTele;
    }

    public void setOnControlLayoutListener(OnControlLayoutListener listener) {
        this.listener = listener;
    }

    /**
     * These getters return the bound child panels so callers can configure them directly.
     */
    public ExCamPortraitComControlLayout getFocusControlLayout() {
        return this.itemFocusLayoutExCamControlPortrait;
    }

    public ExCamPortraitComControlLayout getWhiteBalanceControlLayout() {
        return this.itemWhiteBalanceLayoutExCamControlPortrait;
    }

    public ExCamPortraitComControlLayout getExposureControlLayout() {
        return this.itemExposureLayoutExCamControlPortrait;
    }

    public ExCamPortraitTeleFocusControlLayout getTeleFocusControlLayout() {
        return this.itemTeleFocusLayoutExCamControlPortrait;
    }

    /**
     * Tapping the same settings button twice closes its panel (None). Tapping a different one
     * moves straight to the other panel.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_album_layout_ex_cam_control_portrait:
                // Opening the album is refused while an action runs; the listener receives
                // onActionRunningError with the current mode instead.
                if (isActionRunning) {
                    if (null != listener) {
                        listener.onActionRunningError(curMode);
                    }
                } else {
                    if (null != listener) {
                        listener.onOpenAlbum();
                    }
                }
                break;
            case R.id.iv_action_layout_ex_cam_control_portrait:
                processAction();
                break;
            case R.id.iv_focus_layout_ex_cam_control_portrait:
            case R.id.tv_focus_layout_ex_cam_control_portrait:
                // isAvailable is inherited from the base class. When it is false, taps on the
                // focus, white balance and exposure buttons are ignored.
                if (isAvailable) {
                    // For example, with isTele set and no panel open, a tap opens TeleFocus and a
                    // second tap returns to None.
                    if (isTele) {
                        switchControlState(curControlState == ControlState.TeleFocus ? ControlState.None : ControlState.TeleFocus);
                    } else {
                        switchControlState(curControlState == ControlState.Focus ? ControlState.None : ControlState.Focus);
                    }
                }
                break;
            case R.id.iv_white_balance_layout_ex_cam_control_portrait:
            case R.id.tv_white_balance_layout_ex_cam_control_portrait:
                if (isAvailable) {
                    switchControlState(curControlState == ControlState.WhiteBalance ? ControlState.None : ControlState.WhiteBalance);
                }
                break;
            case R.id.iv_exposure_layout_ex_cam_control_portrait:
            case R.id.tv_exposure_layout_ex_cam_control_portrait:
                if (isAvailable) {
                    switchControlState(curControlState == ControlState.Exposure ? ControlState.None : ControlState.Exposure);
                }
                break;
            case R.id.tv_mode_2_layout_ex_cam_control_portrait:
                // Mode changes are refused while an action runs. Otherwise the label's index picks
                // the target mode from the current mode's row.
                if (isActionRunning) {
                    if (null != listener) {
                        listener.onActionRunningError(curMode);
                    }
                } else {
                    switchMode(modeOrderMap.get(curMode)[1]);
                }
                break;
            case R.id.tv_mode_3_layout_ex_cam_control_portrait:
                if (isActionRunning) {
                    if (null != listener) {
                        listener.onActionRunningError(curMode);
                    }
                } else {
                    switchMode(modeOrderMap.get(curMode)[2]);
                }
                break;
            case R.id.tv_mode_4_layout_ex_cam_control_portrait:
                if (isActionRunning) {
                    if (null != listener) {
                        listener.onActionRunningError(curMode);
                    }
                } else {
                    switchMode(modeOrderMap.get(curMode)[3]);
                }
                break;
        }
    }

    /**
     * Only Normal mode changes anything here: it hides the white balance and exposure buttons.
     * Other camera modes leave visibility as it is, so setWhiteBalanceAvailable and
     * setExposureAvailable are how those buttons come back.
     */
    public void switchCameraMode(ExCamLayout.CameraMode cameraMode, boolean isAvailable, boolean isTele) {
        if (cameraMode == ExCamLayout.CameraMode.Normal) {
            ivExposureLayoutExCamControlPortrait.setVisibility(GONE);
            ivWhiteBalanceLayoutExCamControlPortrait.setVisibility(GONE);
            tvExposureLayoutExCamControlPortrait.setVisibility(GONE);
            tvWhiteBalanceLayoutExCamControlPortrait.setVisibility(GONE);
        }

    }

    /**
     * Passes the AF state straight to the tele focus panel, whether or not that panel is visible.
     */
    public void updateTeleAFState(boolean isAFState) {
        itemTeleFocusLayoutExCamControlPortrait.updateAFState(isAFState);
    }

    /**
     * Gives base-class code the focus icon view.
     */
    @Override
    public View getIvFocus() {
        return this.ivFocusLayoutExCamControlPortrait;
    }
}
