/*
 * Shows a centered loading dialog with two states. showLoading marks it Loading and shows it with
 * a spinning icon. completeLoading switches to a done icon and text, stops the spin and posts a
 * delayed message that dismisses it after 1500 ms. State and text are kept in curState and msg,
 * and show() repaints from them, so they can be set before the views exist.
 */
package com.belrorel.tinyscope.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Display;
import android.view.Gravity;
import android.view.WindowManager;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belrorel.tinyscope.R;
import com.belrorel.tinyscope.base.IApp;

public class ExCamLoadingDialog extends Dialog implements Handler.Callback {

    /**
     * The what code of the delayed dismiss message; showLoading removes any pending message by
     * this code.
     */
    private static final int MSG_COMPLETE = 0x64;
    private final static int DURATION_DISMISS = 1500;

    private Context context;
    private Animation rotateAnim;
    /* render widget */
    ImageView ivDialogLoadingExCam;
    TextView tvDialogExCam;
    /* Message-loop */
    private Handler handler;

    public enum State {
        Loading, Complete
    }

    /**
     * Starts as Complete, so a bare show() displays the done icon without animation.
     */
    private State curState = State.Complete;
    private String msg = "";

    public ExCamLoadingDialog(Context context) {
        super(context, R.style.LightDialogTheme);
        this.context = context;
        // The Handler uses the constructing thread's Looper, so the dialog must be built on a
        // thread that has one, and the delayed dismiss runs there.
        handler = new Handler(this);
        rotateAnim = AnimationUtils.loadAnimation(context, R.anim.anim_loading);
        rotateAnim.setDuration(1000);
        rotateAnim.setInterpolator(new AccelerateDecelerateInterpolator());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //加载window布局大小
        getWindow().setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
        setContentView(R.layout.dialog_loading_ex_cam);
        // Binding must follow setContentView, because the views are looked up in the content just
        // set.
        ButterKnife.bind(this);
        setCanceledOnTouchOutside(false);
        // The display gives the width for the 4/5 sizing below; e.g. 1080 pixels gives 1080 * 4 /
        // 5 = 864.
        Display display = ((Activity) context).getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        //宽度为屏幕的4/5
        lp.width = display.getWidth() * 4 / 5;
        getWindow().setAttributes(lp);
    }

    public void setText(String msg) {
        this.msg = msg;
        tvDialogExCam.setText(msg);
    }

    public void refreshImageView() {
        switch (curState) {
            case Loading:
                ivDialogLoadingExCam.setImageDrawable(IApp.getResDrawable(R.drawable.ic_loading_ex_cam));
                break;
            default:
                ivDialogLoadingExCam.setImageDrawable(IApp.getResDrawable(R.drawable.ic_complete_ex_cam));
                break;
        }

    }

    public void showLoading() {
        showLoading(IApp.getResString(R.string.text_loading));
    }

    public void showLoading(String msg) {
        handler.removeMessages(MSG_COMPLETE);
        // Only fields change here; show() copies them into the views, which may not be bound yet
        // on the first call.
        curState = State.Loading;
        this.msg = msg;
        if (context instanceof Activity) {
            // Showing a dialog for an activity that is going away fails, so show is skipped and
            // the state waits for a later show().
            if (!((Activity) context).isFinishing() && !((Activity) context).isDestroyed()) {
                show();
            }
        } else {
            show();
        }

    }

    public void completeLoading() {
        completeLoading(IApp.getResString(R.string.text_done));
    }

    /**
     * Needs the views to be bound already, i.e. the dialog has been shown. A showLoading within
     * the next 1500 ms removes the queued message, so the new loading dialog stays shown.
     */
    public void completeLoading(String text) {
        curState = State.Complete;
        setText(text);
        refreshImageView();
        ivDialogLoadingExCam.clearAnimation();
        // Each call queues its own message; two calls 1000 ms apart dismiss 1500 ms after the
        // first.
        handler.sendEmptyMessageDelayed(MSG_COMPLETE, DURATION_DISMISS);
    }

    @Override
    public void show() {
        // super.show() comes first because the first show runs onCreate, which binds the views
        // written below.
        super.show();
        //设置数据
        setText(msg);
        refreshImageView();
        // Calling show() again while visible repaints, so showLoading on an open dialog updates
        // the text and restarts the spin.
        if (curState == State.Loading) {
            ivDialogLoadingExCam.startAnimation(rotateAnim);
        } else {
            ivDialogLoadingExCam.clearAnimation();
        }
    }

    @Override
    public boolean handleMessage(Message msg) {
        if (msg.what == MSG_COMPLETE) {
            if (context instanceof Activity) {
                if (!((Activity) context).isFinishing() && !((Activity) context).isDestroyed()) {
                    dismiss();
                }
            } else {
                dismiss();
            }
        }

        // Returning false lets Handler fall through to its own handleMessage, which does nothing
        // here.
        return false;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
