/*
 * Drives the landscape camera control bar: an action button, an album button, three control
 * buttons (focus, exposure, white balance) and five mode labels. Every tap arrives in onClick,
 * which either reports to the OnControlLayoutListener, toggles the highlighted control through
 * switchControlState, or changes the capture mode through switchMode. After each switchMode, label
 * 1 shows the current mode and labels 2 to 5 show the other modes in the order stored in
 * modeOrderMap, so a tap on label n picks entry n-1 of the current mode's array. Clicks never
 * change the running flag; the owner reports it with setActionRunning, which redraws the action
 * icon and notifies the listener again.
 */
package com.belrorel.tinyscope.camera.view.excam.control;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.belrorel.tinyscope.R;
import com.belrorel.tinyscope.camera.view.excam.base.ExCamControlLayout;
import com.belrorel.tinyscope.camera.view.excam.base.ExCamLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ExCamControlLandscapeLayout extends ExCamControlLayout {
    // For each current mode: the current mode first, then the modes shown on the other mode labels
    private static Map<Mode, Mode[]> modeOrderMap = new HashMap<>();
    static {
        // Each array holds all five modes exactly once, with its key at index 0, so indexes 0 to 4
        // line up with the five labels in modeTextList.
        modeOrderMap.put(Mode.Photograph, new Mode[]{Mode.Photograph, Mode.Record, Mode.TLRecord, Mode.StackAvg, Mode.ScreenRecord});
        modeOrderMap.put(Mode.Record, new Mode[]{Mode.Record, Mode.Photograph, Mode.TLRecord, Mode.StackAvg, Mode.ScreenRecord});
        modeOrderMap.put(Mode.TLRecord, new Mode[]{Mode.TLRecord, Mode.Photograph, Mode.Record, Mode.StackAvg, Mode.ScreenRecord});
        modeOrderMap.put(Mode.StackAvg, new Mode[]{Mode.StackAvg, Mode.Photograph, Mode.Record, Mode.TLRecord, Mode.ScreenRecord});
        modeOrderMap.put(Mode.ScreenRecord, new Mode[]{Mode.ScreenRecord, Mode.Photograph, Mode.Record, Mode.TLRecord, Mode.StackAvg});
    }

    ImageView ivActionLayoutExCamControlLandscape;
    ImageView ivAlbumLayoutExCamControlLandscape;
    ImageView ivFocusLayoutExCamControlLandscape;
    ImageView ivExposureLayoutExCamControlLandscape;
    ImageView ivWhiteBalanceLayoutExCamControlLandscape;
    TextView tvMode1LayoutExCamControlLandscape;
    TextView tvMode2LayoutExCamControlLandscape;
    TextView tvMode3LayoutExCamControlLandscape;
    TextView tvMode4LayoutExCamControlLandscape;
    TextView tvMode5LayoutExCamControlLandscape;

    /**
     * Built in onInit in label order 1 to 5; switchMode writes entry i of the current order array
     * into element i, so the two orders must stay aligned.
     */
    private List<TextView> modeTextList;

    /**
     * Starts as Photograph, but the labels and action icon are only redrawn by switchMode and
     * refreshActionIcon, not here.
     */
    private Mode curMode = Mode.Photograph;
    private ControlState curControlState = ControlState.None;
    /**
     * Chooses whether the focus button toggles TeleFocus or Focus; it is read only when the focus
     * button is tapped.
     */
    private boolean isTele = false;
    private boolean isModeTextShow = false;

    /**
     * Changed only by setActionRunning; while true, album and mode-label taps are refused with
     * onActionRunningError, and the action button asks to stop instead of start in every mode
     * except Photograph.
     */
    private boolean isActionRunning = false;

    /**
     * May be null; every callback in this class is null-checked, so with no listener, taps only
     * update local state and icons.
     */
    private OnControlLayoutListener listener;

    public ExCamControlLandscapeLayout(Context context) {
        super(context);
    }

    public ExCamControlLandscapeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ExCamControlLandscapeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int onBindLayoutId() {
        return R.layout.layout_ex_cam_control_landscape;
    }

    @Override
    protected void onInit() {
        // The list copies the current field references, so the mode TextViews must already be
        // bound when onInit runs; otherwise it holds nulls and switchMode fails on them.
        modeTextList = new ArrayList<>();
        modeTextList.add(tvMode1LayoutExCamControlLandscape);
        modeTextList.add(tvMode2LayoutExCamControlLandscape);
        modeTextList.add(tvMode3LayoutExCamControlLandscape);
        modeTextList.add(tvMode4LayoutExCamControlLandscape);
        modeTextList.add(tvMode5LayoutExCamControlLandscape);
    }

    /**
     * Label 1 has no case here because it always shows the current mode; ids with no case are
     * ignored.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_action_layout_ex_cam_control_landscape:
                processAction();
                break;
            case R.id.iv_album_layout_ex_cam_control_landscape:
                // Opening the album is refused while an action runs, and the listener receives the
                // current mode so it can report which action is busy.
                if (isActionRunning) {
                    if (listener != null) {
                        listener.onActionRunningError(curMode);
                    }
                    break;
                }

                if (listener != null) {
                    listener.onOpenAlbum();
                }
                break;
            case R.id.iv_focus_layout_ex_cam_control_landscape:
                // When isAvailable is false, the focus, exposure and white balance taps are
                // ignored, and the control state and icons stay as they are.
                if (!isAvailable) {
                    break;
                }

                // A second tap on the same button clears the state to None. The state is compared
                // against the variant chosen by the current isTele, so if the state is Focus and
                // isTele has since become true, a tap moves to TeleFocus instead of clearing.
                if (isTele) {
                    switchControlState(curControlState == ControlState.TeleFocus ? ControlState.None : ControlState.TeleFocus);
                } else {
                    switchControlState(curControlState == ControlState.Focus ? ControlState.None : ControlState.Focus);
                }
                break;
            case R.id.iv_exposure_layout_ex_cam_control_landscape:
                if (!isAvailable) {
                    break;
                }

                switchControlState(curControlState == ControlState.Exposure ? ControlState.None : ControlState.Exposure);
                break;
            case R.id.iv_white_balance_layout_ex_cam_control_landscape:
                if (!isAvailable) {
                    break;
                }

                switchControlState(curControlState == ControlState.WhiteBalance ? ControlState.None : ControlState.WhiteBalance);
                break;
            // Worked example: with curMode Record, the order is Record, Photograph, TLRecord,
            // StackAvg, ScreenRecord, so label 2 selects index 1, Photograph, and label 3 would
            // select TLRecord.
            case R.id.tv_mode_2_layout_ex_cam_control_landscape:
                if (isActionRunning) {
                    if (listener != null) {
                        listener.onActionRunningError(curMode);
                    }
                    break;
                }

                Mode mode = modeOrderMap.get(curMode)[1];
                switchMode(mode);
                break;
            case R.id.tv_mode_3_layout_ex_cam_control_landscape:
                if (isActionRunning) {
                    if (listener != null) {
                        listener.onActionRunningError(curMode);
                    }
                    break;
                }

                mode = modeOrderMap.get(curMode)[2];
                switchMode(mode);
                break;
            case R.id.tv_mode_4_layout_ex_cam_control_landscape:
                if (isActionRunning) {
                    if (listener != null) {
                        listener.onActionRunningError(curMode);
                    }
                    break;
                }

                mode = modeOrderMap.get(curMode)[3];
                switchMode(mode);
                break;
            case R.id.tv_mode_5_layout_ex_cam_control_landscape:
                if (isActionRunning) {
                    if (listener != null) {
                        listener.onActionRunningError(curMode);
                    }
                    break;
                }

                mode = modeOrderMap.get(curMode)[4];
                switchMode(mode);
                break;
        }
    }

    @Override
    public View getIvFocus() {
        return ivFocusLayoutExCamControlLandscape;
    }

    public ControlState getCurControlState() {
        return curControlState;
    }

    /**
     * Sets the new state, highlights at most one of the three icons in blue, and always notifies
     * the listener, even when the state is unchanged. The default branch makes any other value
     * look like None.
     */
    public void switchControlState(ControlState controlState) {
        this.curControlState = controlState;

        switch (curControlState) {
            case None:
            default:
                ivFocusLayoutExCamControlLandscape.setImageDrawable(getDrawable(R.drawable.ic_focus_white_ex_cam));
                ivWhiteBalanceLayoutExCamControlLandscape.setImageDrawable(getDrawable(R.drawable.ic_white_balance_white_ex_cam));
                ivExposureLayoutExCamControlLandscape.setImageDrawable(getDrawable(R.drawable.ic_exposure_white_ex_cam));
                break;
            case Focus:
            // Focus and TeleFocus share the same blue focus icon, so the icons alone do not show
            // which of the two is active.
            case TeleFocus:
                ivFocusLayoutExCamControlLandscape.setImageDrawable(getDrawable(R.drawable.ic_focus_blue_ex_cam));
                ivWhiteBalanceLayoutExCamControlLandscape.setImageDrawable(getDrawable(R.drawable.ic_white_balance_white_ex_cam));
                ivExposureLayoutExCamControlLandscape.setImageDrawable(getDrawable(R.drawable.ic_exposure_white_ex_cam));
                break;
            case WhiteBalance:
                ivFocusLayoutExCamControlLandscape.setImageDrawable(getDrawable(R.drawable.ic_focus_white_ex_cam));
                ivWhiteBalanceLayoutExCamControlLandscape.setImageDrawable(getDrawable(R.drawable.ic_white_balance_blue_ex_cam));
                ivExposureLayoutExCamControlLandscape.setImageDrawable(getDrawable(R.drawable.ic_exposure_white_ex_cam));
                break;
            case Exposure:
                ivFocusLayoutExCamControlLandscape.setImageDrawable(getDrawable(R.drawable.ic_focus_white_ex_cam));
                ivWhiteBalanceLayoutExCamControlLandscape.setImageDrawable(getDrawable(R.drawable.ic_white_balance_white_ex_cam));
                ivExposureLayoutExCamControlLandscape.setImageDrawable(getDrawable(R.drawable.ic_exposure_blue_ex_cam));
                break;
        }

        if (listener != null) {
            listener.onControlStateUpdate(curControlState);
        }
    }

    private void processAction() {
        // Photograph always asks to start, whatever isActionRunning says. The other modes ask to
        // start or stop by the flag, but do not flip it themselves; the icon changes only after
        // the owner calls setActionRunning.
        switch (curMode) {
            case Photograph:
                if (listener != null) {
                    listener.onActionStart(curMode);
                }
                break;
            case Record:
            case TLRecord:
            case StackAvg:
            case ScreenRecord:
                if (isActionRunning) {
                    if (listener != null) {
                        listener.onActionStop(curMode);
                    }
                } else {
                    if (listener != null) {
                        listener.onActionStart(curMode);
                    }
                }
                break;
        }
    }

    /**
     * Relabels all five mode texts from the new mode's order array, redraws the action icon for
     * that mode, and reports the change. It is reached from onClick only while no action is
     * running.
     */
    private void switchMode(Mode newMode) {
        this.curMode = newMode;

        for (int i = 0; i < modeTextList.size(); i++) {
            // Example: switching to TLRecord writes TLRecord, Photograph, Record, StackAvg,
            // ScreenRecord into labels 1 to 5, through each Mode's string resource id.
            modeTextList.get(i).setText(getString(modeOrderMap.get(curMode)[i].getStringResId()));
        }

        refreshActionIcon();

        if (listener != null) {
            // Passes isActionRunning so the listener receives the same pair of values as from
            // setActionRunning.
            listener.onModeUpdate(curMode, isActionRunning);
        }
    }

    /**
     * Photograph has a single icon; every other mode shows a running or idle variant chosen by
     * isActionRunning.
     */
    private void refreshActionIcon() {
        switch (curMode) {
            case Photograph:
                ivActionLayoutExCamControlLandscape.setImageDrawable(getDrawable(R.drawable.ic_action_take_photo_ex_cam));
                break;
            case Record:
                ivActionLayoutExCamControlLandscape.setImageDrawable(getDrawable(isActionRunning ?
                        R.drawable.ic_action_recording_ex_cam : R.drawable.ic_action_record_ex_cam));
                break;
            case TLRecord:
                ivActionLayoutExCamControlLandscape.setImageDrawable(getDrawable(isActionRunning ?
                        R.drawable.ic_action_time_lapse_recording_ex_cam: R.drawable.ic_action_time_lapse_record_ex_cam));
                break;
            case StackAvg:
                ivActionLayoutExCamControlLandscape.setImageDrawable(getDrawable(isActionRunning ?
                        R.drawable.ic_action_stack_avg_running_ex_cam : R.drawable.ic_action_stack_avg_ex_cam));
                break;
            // Screen recording reuses the ordinary recording icons.
            case ScreenRecord:
                ivActionLayoutExCamControlLandscape.setImageDrawable(getDrawable(isActionRunning ?
                        R.drawable.ic_action_recording_ex_cam : R.drawable.ic_action_record_ex_cam));
                break;
        }
    }

    /**
     * Redraws the action icon and notifies onModeUpdate with the unchanged mode, so the listener
     * gets one callback type for both mode and running changes.
     */
    public void setActionRunning(boolean isRunning) {
        this.isActionRunning = isRunning;

        refreshActionIcon();

        if (listener != null) {
            listener.onModeUpdate(curMode, isActionRunning);
        }
    }

    /**
     * Nothing is redrawn; the value only affects which focus state the next focus tap toggles.
     */
    public void setTele(boolean isTele) {
        this.isTele = isTele;
    }

    public void setOnControlLayoutListener(OnControlLayoutListener listener) {
        this.listener = listener;
    }

    /**
     * GONE removes the button from the layout instead of only hiding it.
     */
    public void setWhiteBalanceAvailable(boolean isAvailable) {
        ivWhiteBalanceLayoutExCamControlLandscape.setVisibility(isAvailable ? VISIBLE : GONE);
    }

    public void setExposureAvailable(boolean isAvailable) {
        ivExposureLayoutExCamControlLandscape.setVisibility(isAvailable ? VISIBLE : GONE);
    }

    /**
     * In Normal camera mode both the exposure and the white balance buttons are removed from view;
     * for any other camera mode this method changes nothing.
     */
    public void switchCameraMode(ExCamLayout.CameraMode cameraMode, boolean isWhiteBalanceAvailable, boolean isExposureAvailable) {
        if (cameraMode == ExCamLayout.CameraMode.Normal) {
            setExposureAvailable(false);
            setWhiteBalanceAvailable(false);
        }
    }
}
