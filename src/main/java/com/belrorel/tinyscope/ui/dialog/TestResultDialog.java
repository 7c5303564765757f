/*
 * Shows a two-button result dialog that colors its message green for a pass and red for a fail.
 * The constructors store the texts, listener and flags. onCreate inflates the dialog_tip layout,
 * binds the views, sizes the window to four fifths of the screen width, then applies the centering
 * and the color. The binding class routes taps to onViewClicked, which calls onConfirm or onCancel
 * and then dismisses.
 */
package com.belrorel.tinyscope.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belrorel.tinyscope.R;

public class TestResultDialog extends Dialog {
    TextView tvTitleDialogTip;
    TextView tvContentDialogTip;
    TextView tvCancelDialogTip;
    TextView tvConfirmDialogTip;
    private Context context;
    private String title;
    private String content;
    private OnClickListener listener;
    private boolean isCenter;//标题和内容是否居中显示
    private boolean isPass;


    public TestResultDialog(Context context, String title, String content, boolean isPass, OnClickListener listener) {
        // Defaults to centered text. Note that isPass comes before the listener here, but after
        // isCenter in the full constructor.
        this(context, title, content, true, isPass, listener);
    }

    public TestResultDialog(Context context, String title, String content, boolean isCenter, boolean isPass, OnClickListener listener) {
        super(context, R.style.DialogTheme);
        this.context = context;
        this.title = title;
        this.content = content;
        this.listener = listener;
        this.isCenter = isCenter;
        this.isPass = isPass;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setGravity(Gravity.CENTER);
        setContentView(R.layout.dialog_tip);
        ButterKnife.bind(this);
        // An outside tap closes the dialog without calling onCancel.
        setCanceledOnTouchOutside(true);
        // The context must be an Activity, or this cast throws ClassCastException.
        Display d = ((Activity) context).getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams p = getWindow().getAttributes();
        p.width = (int) (d.getWidth() * 4 / 5);
        getWindow().setAttributes(p);

        tvTitleDialogTip.setText(title);
        tvContentDialogTip.setText(content);
        if (isCenter) {
            tvTitleDialogTip.setGravity(Gravity.CENTER);
            tvContentDialogTip.setGravity(Gravity.CENTER);
        } else {
            tvTitleDialogTip.setGravity(Gravity.START);
            tvContentDialogTip.setGravity(Gravity.START);
        }
        // Only the content color changes; the title keeps the color set by the layout.
        if (isPass) {
            tvContentDialogTip.setTextColor(Color.parseColor("#00ff00"));
        } else {
            tvContentDialogTip.setTextColor(Color.parseColor("#ff0000"));
        }
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel_dialog_tip:
                listener.onCancel();
                break;
            case R.id.tv_confirm_dialog_tip:
                listener.onConfirm();
                break;
        }
        // Dismisses after the callback in every case, and any other view id only dismisses.
        dismiss();
    }

    public interface OnClickListener {
        void onConfirm();

        void onCancel();
    }
}
