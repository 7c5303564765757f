/*
 * Provides a landscape control panel for one camera setting, chosen by controlType: focus, white
 * balance, exposure, or an unknown label otherwise. The panel combines a vertical scale seek bar
 * with an auto/manual label. onInit registers this class as the seek bar's listener and sets the
 * title text. The public switchAuto and resetData update the bar's mode and the label without
 * notifying anyone. A tap on the label flips the mode, vibrates and reports the new mode to the
 * listener. Seek bar changes made by the user are reported only while the panel is in manual mode.
 */
package com.belrorel.tinyscope.camera.view.excam.control;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.belrorel.tinyscope.R;
import com.belrorel.tinyscope.camera.view.excam.base.ExCamControlLayout;
import com.belrorel.tinyscope.camera.view.excam.module.ExCamVerticalScaleSeekBar;

public class ExCamLandscapeComControlLayout extends ExCamControlLayout
        implements ExCamVerticalScaleSeekBar.OnVerticalScaleSeekBarListener {

    /**
     * These three view fields are package-private so that the binding class in this package can
     * assign them and null them again.
     */
    TextView tvTypeLayoutExCamComControlLandscape;
    TextView tvAutoLayoutExCamComControlLandscape;
    ExCamVerticalScaleSeekBar sbLayoutExCamComControlLandscape;

    private OnComControlListener listener;
    /**
     * Starts in auto mode. It decides both the label's look and whether user seek changes are
     * passed on.
     */
    private boolean isAuto = true;

    public ExCamLandscapeComControlLayout(Context context) {
        super(context);
    }

    public ExCamLandscapeComControlLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ExCamLandscapeComControlLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int onBindLayoutId() {
        return R.layout.layout_ex_cam_com_control_landscape;
    }

    @Override
    protected void onInit() {
        sbLayoutExCamComControlLandscape.setOnVerticalScaleSeekBarListener(this);

        // Any other control type, such as TeleFocus, falls to the default and shows the
        // unknown-type text.
        switch (this.controlType) {
            case Focus:
                tvTypeLayoutExCamComControlLandscape.setText(R.string.text_focus);
                break;
            case WhiteBalance:
                tvTypeLayoutExCamComControlLandscape.setText(R.string.text_awb_mode);
                break;
            case Exposure:
                tvTypeLayoutExCamComControlLandscape.setText(R.string.text_exposure);
                break;
            default:
                tvTypeLayoutExCamComControlLandscape.setText(R.string.text_unknown);
                break;
        }
    }

    /**
     * Programmatic switch: no vibration and no onComControlAutoUpdate callback, so it can sync the
     * UI with camera state without echoing back.
     */
    public void switchAuto(boolean isAuto) {
        switchAuto(isAuto, false);
    }

    /**
     * isClick is true only for a tap on the auto label. Only then does the method vibrate and
     * notify the listener.
     */
    private void switchAuto(boolean isAuto, boolean isClick) {
        this.isAuto = isAuto;

        sbLayoutExCamComControlLandscape.updateMode(isAuto ? ExCamVerticalScaleSeekBar.Mode.Auto : ExCamVerticalScaleSeekBar.Mode.Manual);
        tvAutoLayoutExCamComControlLandscape.setText(getString(isAuto ? R.string.text_auto : R.string.text_manual));
        tvAutoLayoutExCamComControlLandscape.setTextColor(getColor(isAuto ? R.color.colorWhite : R.color.colorExCamBlue));
        if (isClick) {
            startVibrate();
            // Without a listener the tap still flips the mode and updates the UI. Nothing is
            // reported.
            if (listener != null) {
                listener.onComControlAutoUpdate(controlType, isAuto);
            }
        }
    }

    /**
     * Resynchronises all state at once: mode, the seek bar's default progress, then its current
     * progress. It goes through the silent switchAuto, so no auto-mode callback fires.
     */
    public void resetData(boolean isAuto, int defaultProgress, int progress) {
        switchAuto(isAuto);
        sbLayoutExCamComControlLandscape.resetDefaultProgress(defaultProgress);
        sbLayoutExCamComControlLandscape.setProgress(progress);
    }

    public void setOnComControlListener(OnComControlListener listener) {
        this.listener = listener;
    }

    @Override
    public void onProgressChanged(ExCamVerticalScaleSeekBar seekBar, int progress, boolean fromUser) {
        // Only user-made changes in manual mode are reported. For example, a drag to 40 in auto
        // mode is ignored, while in manual mode it sends onComControlProgressUpdate(controlType,
        // 40). Changes not flagged fromUser never reach the listener.
        if (fromUser && !isAuto) {
            listener.onComControlProgressUpdate(controlType, progress);
        }
    }

    @Override
    public void onStartTrackingTouch(ExCamVerticalScaleSeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(ExCamVerticalScaleSeekBar seekBar) {

    }

    /**
     * Receives the auto label's taps from the binding and toggles the current mode as a user
     * action.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_auto_layout_ex_cam_com_control_landscape:
                switchAuto(!isAuto, true);
                break;
        }
    }
}
