/*
 * Portrait panel for one camera setting, chosen by the inherited controlType, that pairs a
 * horizontal scale seek bar with an auto/manual toggle and a close button. onInit picks the icon
 * and registers this panel as the seek bar's listener, so the view fields must already be bound.
 * isAuto holds the current mode, and user drags reach the listener only in manual mode. Only a tap
 * on the toggle vibrates and reports a mode change; calls from outside update the view silently.
 */
package com.belrorel.tinyscope.camera.view.excam.control;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.belrorel.tinyscope.R;
import com.belrorel.tinyscope.camera.view.excam.base.ExCamControlLayout;
import com.belrorel.tinyscope.camera.view.excam.module.ExCamHorizontalScaleSeekBar;

public class ExCamPortraitComControlLayout extends ExCamControlLayout implements ExCamHorizontalScaleSeekBar.OnHorizontalScaleSeekBarListener {

    ImageView ivTypeLayoutExCamComControlPortrait;
    TextView tvAutoLayoutExCamComControlPortrait;
    TextView tvCloseLayoutExCamComControlPortrait;
    ExCamHorizontalScaleSeekBar sbLayoutExCamComControlPortrait;
    private OnComControlListener listener;
    /**
     * Starts in auto mode, so seek bar drags are ignored until the user or switchAuto selects
     * manual.
     */
    private boolean isAuto = true;


    public ExCamPortraitComControlLayout(Context context) {
        super(context);
    }

    public ExCamPortraitComControlLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ExCamPortraitComControlLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onInit() {
        sbLayoutExCamComControlPortrait.setOnHorizontalScaleSeekBarListener(this);
        // Focus, WhiteBalance and Exposure get their own icons; every other control type falls
        // through to the brightness icon.
        switch (controlType){
            case Focus:
                ivTypeLayoutExCamComControlPortrait.setImageDrawable(getDrawable(R.drawable.ic_focus_white_ex_cam));
                break;
            case WhiteBalance:
                ivTypeLayoutExCamComControlPortrait.setImageDrawable(getDrawable(R.drawable.ic_white_balance_white_ex_cam));
                break;
            case Exposure:
                ivTypeLayoutExCamComControlPortrait.setImageDrawable(getDrawable(R.drawable.ic_exposure_white_ex_cam));
                break;
            default:
                ivTypeLayoutExCamComControlPortrait.setImageDrawable(getDrawable(R.drawable.ic_brightness_ex_cam));
                break;
        }
    }

    public void switchAuto(boolean isAuto) {
      switchAuto(isAuto, false);
    }

    /**
     * isLocal separates a tap on the toggle from outside calls. When true, it vibrates and
     * notifies onComControlAutoUpdate. When false, only the seek bar mode, label text and colour
     * change, so syncing state from the caller does not echo back to the listener.
     */
    private void switchAuto(boolean isAuto, boolean isLocal) {
        this.isAuto = isAuto;
        sbLayoutExCamComControlPortrait.updateMode(isAuto ? ExCamHorizontalScaleSeekBar.Mode.Auto : ExCamHorizontalScaleSeekBar.Mode.Manual);
        tvAutoLayoutExCamComControlPortrait.setText(getString(isAuto ? R.string.text_auto : R.string.text_manual));
        tvAutoLayoutExCamComControlPortrait.setTextColor(getColor(isAuto ? R.color.colorWhite : R.color.colorExCamBlue));
        if (isLocal){
            startVibrate();
            if (listener!=null)
                listener.onComControlAutoUpdate(controlType, isAuto);
        }
    }

    /**
     * Syncs all three values from the caller. The mode change goes through the silent switchAuto
     * path and is applied before the default mark and the position.
     */
    public void resetData(boolean isAuto, int defaultProgress, int progress){
        switchAuto(isAuto);
        sbLayoutExCamComControlPortrait.resetDefaultProgress(defaultProgress);
        sbLayoutExCamComControlPortrait.setProgress(progress);
    }

    public void setOnComControlListener(OnComControlListener listener) {
        this.listener = listener;
    }

    @Override
    public void onStartTrackingTouch(ExCamHorizontalScaleSeekBar seekBar) {

    }

    @Override
    public void onProgressChanged(ExCamHorizontalScaleSeekBar seekBar, int progress, boolean fromUser) {
        // Example: in manual mode a drag to 40 reports onComControlProgressUpdate(controlType,
        // 40). The same drag in auto mode, or a change made from code, is dropped.
        if (fromUser && !isAuto && listener!=null)
            listener.onComControlProgressUpdate(controlType, progress);
    }

    @Override
    public void onStopTrackingTouch(ExCamHorizontalScaleSeekBar seekBar) {

    }

    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_auto_layout_ex_cam_com_control_portrait) {
            switchAuto(!isAuto, true);
        } else if (id == R.id.tv_close_layout_ex_cam_com_control_portrait) {
            if (listener!=null)
                listener.onComControlClose(this);
        }
    }

    @Override
    protected int onBindLayoutId() {
        return R.layout.layout_ex_cam_com_control_protrait;
    }
}
