/*
 * Drives a landscape tele-focus control made of two hold-to-press buttons, back and front, plus an
 * auto label. A small state machine in curPressState (None, Back, Front, AutoFocus) decides what
 * each touch or click does. Pressing a button in None turns its icon blue, moves to Back or Front
 * and reports onTeleFocusDown. Releasing that same button restores the white icon, returns to None
 * and reports onTeleFocusUp. updateAFState switches between AutoFocus and None from outside. Taps
 * on the auto label are throttled to one per second and report whether the state was not
 * AutoFocus.
 */
package com.belrorel.tinyscope.camera.view.excam.control;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belrorel.tinyscope.R;
import com.belrorel.tinyscope.base.IApp;
import com.belrorel.tinyscope.camera.view.excam.base.ExCamControlLayout;

public class ExCamLandscapeTeleFocusControlLayout extends ExCamControlLayout implements View.OnTouchListener {

    ImageView ivBackLayoutExCamTeleFocusControlLandscape;
    TextView tvAutoLayoutExCamTeleFocusControlLandscape;
    ImageView ivFrontLayoutExCamTeleFocusControlLandscape;
    LinearLayout itemFBLayoutExCamTeleFocusControlLandscape;

    /**
     * Only one state holds at a time, so only one button can be held and no button press starts
     * while AutoFocus is active.
     */
    private PressState curPressState = PressState.None;
    private OnTeleFocusControlListener listener;
    /**
     * Set to false for 1000 ms after an accepted label tap. It also gates the AutoFocus branch of
     * focusActionDown.
     */
    private boolean isAFClickable = true;
    private boolean isCountStart = false;

    public ExCamLandscapeTeleFocusControlLayout(Context context) {
        super(context);
    }

    public ExCamLandscapeTeleFocusControlLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ExCamLandscapeTeleFocusControlLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int onBindLayoutId() {
        return R.layout.layout_ex_cam_tele_focus_control_landscape;
    }

    @Override
    protected void onInit() {
        // The control type is forced to TeleFocus here, whatever value it had before.
        this.controlType = ControlType.TeleFocus;

        // Touch listeners rather than click listeners are used because pressing and releasing a
        // button trigger separate callbacks.
        ivBackLayoutExCamTeleFocusControlLandscape.setOnTouchListener(this);
        ivFrontLayoutExCamTeleFocusControlLandscape.setOnTouchListener(this);
    }

    /**
     * Changes only the state and the label text and colour. It does not notify the listener or
     * change the button icons.
     */
    public void updateAFState(boolean isAuto) {
        if (isAuto) {
            updatePressState(PressState.AutoFocus);
            tvAutoLayoutExCamTeleFocusControlLandscape.setTextColor(IApp.getResColor(R.color.colorWhite));
            tvAutoLayoutExCamTeleFocusControlLandscape.setText(R.string.text_assist);
        } else {
            updatePressState(PressState.None);
            tvAutoLayoutExCamTeleFocusControlLandscape.setTextColor(IApp.getResColor(R.color.colorExCamBlue));
            tvAutoLayoutExCamTeleFocusControlLandscape.setText(R.string.text_manual);
        }
    }

    private void updatePressState(PressState state) {
        // Setting the state it already holds is a no-op.
        if (curPressState == state) {
            return;
        }

        curPressState = state;
    }

    private void focusActionDown(boolean isBack) {
        // A new press is ignored in any state other than None. For example, while back is held,
        // touching front does nothing. In AutoFocus, with the label not throttled, a press
        // vibrates and reports onTeleAutoFocusClick(false) without highlighting a button.
        if (curPressState != PressState.None) {
            if (isAFClickable && curPressState == PressState.AutoFocus) {
                startVibrate();
                if (listener != null) {
                    listener.onTeleAutoFocusClick(false);
                }
            }
            return;
        }

        // update view
        if (isBack) {
            ivBackLayoutExCamTeleFocusControlLandscape.setImageDrawable(getDrawable(R.drawable.ic_tele_focus_back_blue));
        } else {
            ivFrontLayoutExCamTeleFocusControlLandscape.setImageDrawable(getDrawable(R.drawable.ic_tele_focus_front_blue));
        }
        updatePressState(isBack ? PressState.Back : PressState.Front);
        startVibrate();

        if (listener != null) {
            listener.onTeleFocusDown(isBack);
        }
    }

    private void focusActionUp(boolean isBack) {
        // A release only counts for the button that started the press. With state Back, a release
        // on front returns early. With None or AutoFocus, every release returns early.
        switch (curPressState) {
            case Back:
                if (!isBack) {
                    return;
                }
                break;
            case Front:
                if (isBack) {
                    return;
                }
                break;
            default:
                return;
        }

        // update view
        startVibrate();
        if (isBack) {
            ivBackLayoutExCamTeleFocusControlLandscape.setImageDrawable(getDrawable(R.drawable.ic_tele_focus_back_white));
        } else {
            ivFrontLayoutExCamTeleFocusControlLandscape.setImageDrawable(getDrawable(R.drawable.ic_tele_focus_front_white));
        }
        updatePressState(PressState.None);

        if (listener != null) {
            listener.onTeleFocusUp(isBack);
        }
    }

    public void setOnTeleFocusControlListener(OnTeleFocusControlListener listener) {
        this.listener = listener;
    }

    private enum PressState {
        None, Back, Front, AutoFocus
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Returning true on ACTION_DOWN keeps the rest of the gesture coming to this listener.
        // ACTION_CANCEL is handled like ACTION_UP, so a gesture taken away mid-press still ends
        // the press.
        switch (v.getId()) {
            case R.id.iv_back_layout_ex_cam_tele_focus_control_landscape:
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        focusActionDown(true);
                        return true;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        focusActionUp(true);
                        return true;
                }
                break;
            case R.id.iv_front_layout_ex_cam_tele_focus_control_landscape:
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        focusActionDown(false);
                        return true;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        focusActionUp(false);
                        return true;
                }
                break;
        }
        // Other actions, such as ACTION_MOVE, return false and are left to the view's own
        // handling.
        return false;
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_auto_layout_ex_cam_tele_focus_control_landscape:
                // A tap is ignored while a focus button is held, or within 1000 ms of the last
                // accepted tap. It passes true unless the state is AutoFocus. For example, a tap
                // in None sends true and a tap in AutoFocus sends false. The state itself only
                // changes later, through updateAFState.
                if (isAFClickable && curPressState != PressState.Back && curPressState != PressState.Front) {
                    isAFClickable = false;
                    startVibrate();
                    // Re-enables the label after 1000 ms through the view's own message queue.
                    postDelayed(() -> isAFClickable = true, 1000);
                    if (listener != null) {
                        listener.onTeleAutoFocusClick(curPressState != PressState.AutoFocus);
                    }
                }
                break;
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // When the view is detached while in AutoFocus, it sends the same
        // onTeleAutoFocusClick(false) call that a button press would. curPressState is left
        // unchanged.
        if (listener != null && curPressState == PressState.AutoFocus) {
            listener.onTeleAutoFocusClick(false);
        }
    }

    /**
     * Exposes the container that holds the back and front buttons to code outside this class.
     */
    public LinearLayout getItemFBLayoutExCamTeleFocusControlLandscape() {
        return itemFBLayoutExCamTeleFocusControlLandscape;
    }

    /**
     * Only stores the flag. Nothing else in this class reads it.
     */
    public void updateCountState(boolean isCountStart) {
        this.isCountStart = isCountStart;
    }
}
