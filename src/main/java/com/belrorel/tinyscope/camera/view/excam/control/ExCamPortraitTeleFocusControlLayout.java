/*
 * Portrait tele-focus panel with two hold-to-move buttons (back and front), an autofocus toggle
 * and a close button, all reported through OnTeleFocusControlListener. curPressState keeps one
 * action at a time: a hold starts only from None and is released only by the button that started
 * it. AutoFocus is set only by the caller through updateAFState. An autofocus tap does not change
 * the state itself; it asks the listener to start or stop and waits for updateAFState to report
 * back.
 */
package com.belrorel.tinyscope.camera.view.excam.control;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.belrorel.tinyscope.R;
import com.belrorel.tinyscope.camera.view.excam.base.ExCamControlLayout;

public class ExCamPortraitTeleFocusControlLayout extends ExCamControlLayout implements View.OnTouchListener {

    ImageView ivTypeLayoutExCamTeleFocusControlPortrait;
    TextView tvAutoLayoutExCamTeleFocusControlPortrait;
    TextView tvCloseLayoutExCamTeleFocusControlPortrait;
    ImageView ivBackLayoutExCamTeleFocusControlPortrait;
    ImageView ivFrontLayoutExCamTeleFocusControlPortrait;
    private OnTeleFocusControlListener listener;
    private PressState curPressState = PressState.None;
    /**
     * Cleared for one second after each accepted autofocus tap, so repeated taps within that time
     * are ignored.
     */
    private boolean isAFClickable = true;

    private enum PressState {
        None,
        Back,
        Front,
        AutoFocus
    }


    public ExCamPortraitTeleFocusControlLayout(Context context) {
        super(context);
    }

    public ExCamPortraitTeleFocusControlLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ExCamPortraitTeleFocusControlLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onInit() {
        // Sets controlType to TeleFocus and attaches touch handling to both arrow views, which
        // must already be bound.
        controlType = ControlType.TeleFocus;
        ivBackLayoutExCamTeleFocusControlPortrait.setOnTouchListener(this);
        ivFrontLayoutExCamTeleFocusControlPortrait.setOnTouchListener(this);
    }

    /**
     * The caller's report of autofocus state. It overwrites curPressState and sets the auto label
     * colour, blue while autofocus runs and white otherwise.
     */
    public void updateAFState(boolean isAFStart){
        if (isAFStart){
            updatePressState(PressState.AutoFocus);
            tvAutoLayoutExCamTeleFocusControlPortrait.setTextColor(getColor(R.color.colorExCamBlue));
        }else {
            updatePressState(PressState.None);
            tvAutoLayoutExCamTeleFocusControlPortrait.setTextColor(getColor(R.color.colorWhite));
        }
    }

    private void updatePressState(PressState state){
        if (curPressState==state)
            return;
        curPressState = state;
    }

    /**
     * Example: from None, pressing back turns its icon blue, sets Back, vibrates and calls
     * onTeleFocusDown(true). Pressing front while Back is held, or during AutoFocus, does nothing.
     */
    private void focusActionDown(boolean isBack){
        if (curPressState!=PressState.None)
            return;
        if (isBack)
            ivBackLayoutExCamTeleFocusControlPortrait.setImageDrawable(getDrawable(R.drawable.ic_tele_focus_back_blue));
        else
            ivFrontLayoutExCamTeleFocusControlPortrait.setImageDrawable(getDrawable(R.drawable.ic_tele_focus_front_blue));
        updatePressState(isBack? PressState.Back : PressState.Front);
        startVibrate();
        if (listener!=null)
            listener.onTeleFocusDown(isBack);
    }

    private void focusActionUp(boolean isBack){
        // Only the button that began the hold may end it. An UP on front while Back is held
        // returns early, as does any release in None or AutoFocus, so no stray onTeleFocusUp is
        // sent.
        switch (curPressState){
            case None:
                return;
            case Back:
                if (!isBack)
                    return;
                break;
            case Front:
                if (isBack)
                    return;
                break;
            default:
                return;
        }
        startVibrate();
        if (isBack)
            ivBackLayoutExCamTeleFocusControlPortrait.setImageDrawable(getDrawable(R.drawable.ic_tele_focus_back_white));
        else
            ivFrontLayoutExCamTeleFocusControlPortrait.setImageDrawable(getDrawable(R.drawable.ic_tele_focus_front_white));
        updatePressState(PressState.None);
        if (listener!=null)
            listener.onTeleFocusUp(isBack);
    }

    public void setOnTeleFocusControlListener(OnTeleFocusControlListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        int id = v.getId();
        if (id == R.id.iv_back_layout_ex_cam_tele_focus_control_portrait) {
                // Returning true on ACTION_DOWN keeps the gesture's later events coming to this
                // view, so the matching UP or CANCEL reaches focusActionUp. CANCEL is treated as a
                // release so an interrupted press still ends the hold.
                switch (event.getAction()){
                    case MotionEvent.ACTION_DOWN:
                        focusActionDown(true);
                        return true;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        focusActionUp(true);
                        return true;
                    default:
                        break;
                }
                return false;
        } else if (id == R.id.iv_front_layout_ex_cam_tele_focus_control_portrait) {
                switch (event.getAction()){
                    case MotionEvent.ACTION_DOWN:
                        focusActionDown(false);
                        return true;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        focusActionUp(false);
                        return true;
                    default:
                        break;
                }
                return false;
        }
        return false;
    }

    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_auto_layout_ex_cam_tele_focus_control_portrait) {
                // Blocked while a hold is active. The boolean passed is true to start autofocus
                // from None and false to stop it when curPressState is AutoFocus.
                if (isAFClickable && curPressState!=PressState.Back && curPressState!=PressState.Front){
                    isAFClickable = false;
                    startVibrate();
                    // Re-enables the toggle after 1000 ms through the view's message queue.
                    postDelayed(()->isAFClickable = true, 1000);
                    if (listener!=null)
                        listener.onTeleAutoFocusClick( curPressState != PressState.AutoFocus);
                }
        } else if (id == R.id.tv_close_layout_ex_cam_tele_focus_control_portrait) {
                if (listener!=null)
                    listener.onTeleFocusClose(this);
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // If autofocus is still running when the panel leaves the window, asks the listener to
        // stop it, since no further tap can reach this panel.
        if (listener!=null && curPressState == PressState.AutoFocus){
            listener.onTeleAutoFocusClick(false);
        }
    }

    @Override
    protected int onBindLayoutId() {
        return R.layout.layout_ex_cam_tele_focus_control_portrait;
    }
}
