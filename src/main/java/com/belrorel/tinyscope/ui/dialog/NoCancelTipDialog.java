/*
 * Shows a centered one-button tip dialog with a title and message, sized to four fifths of the
 * screen width. The constructors only store the texts, listener and two style flags. onCreate
 * inflates the layout, binds the views and applies the flags. A tap on the confirm view reaches
 * onViewClicked through the binding class, which calls the listener and then dismisses.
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

public class NoCancelTipDialog extends Dialog {
    TextView tvTitleDialogTip;
    TextView tvContentDialogTip;
    TextView tvConfirmDialogTip;
    private Context context;
    private String title;
    private String content;
    private OnClickListener listener;
    private boolean isCenter;//标题和内容是否居中显示
    private boolean isConfirmBlue;//确认按钮是否为蓝色字体

    public NoCancelTipDialog(Context context, String title, String content, OnClickListener listener) {
        // Defaults to centered text and the layout's own confirm color.
        this(context, title, content, listener, true, false);
    }

    public NoCancelTipDialog(Context context, String title, String content, OnClickListener listener, boolean isCenter, boolean isConfirmBlue) {
        super(context, R.style.DialogTheme);
        this.context = context;
        this.title = title;
        this.content = content;
        this.listener = listener;
        this.isCenter = isCenter;
        this.isConfirmBlue = isConfirmBlue;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setGravity(Gravity.CENTER);
        setContentView(R.layout.dialog_tip_no_cancel);
        // Must follow setContentView, because binding looks the views up in the inflated content;
        // until then the TextView fields are null.
        ButterKnife.bind(this);
        // A tap outside closes the dialog without calling the listener.
        setCanceledOnTouchOutside(true);
        // The context must be an Activity, or this cast throws ClassCastException.
        Display d = ((Activity) context).getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams p = getWindow().getAttributes();
        // Uses integer math, so a 1080-pixel-wide display gives 1080 * 4 / 5 = 864.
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
        if (isConfirmBlue) {
            // Besides coloring the confirm text, this flag also changes the content text color.
            tvConfirmDialogTip.setTextColor(Color.parseColor("#4A8AF3"));
            tvContentDialogTip.setTextColor(Color.parseColor("#333333"));
        }
    }

    public void onViewClicked(View view) {
        // Any other clicked view only dismisses; the listener must be non-null by the time confirm
        // is tapped.
        if (view.getId() == R.id.tv_confirm_dialog_tip) {
            listener.onConfirm();
        }
        dismiss();
    }

    public interface OnClickListener {
        void onConfirm();
    }
}
