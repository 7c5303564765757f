/*
 * Shows a titled message with cancel and confirm buttons in a dialog four fifths of the screen
 * wide, closable by touching outside. The constructors store the text, the listener and two style
 * flags. onCreate inflates the layout, binds the views through ButterKnife and applies those
 * values. onViewClicked reports the pressed button to the listener and then closes the dialog.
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

public class TipDialog extends Dialog {

    /**
     * Filled by the binding in onCreate and null before it runs, so none of the four views can be
     * used from the constructor.
     */
    TextView tvTitleDialogTip;
    TextView tvContentDialogTip;
    TextView tvCancelDialogTip;
    TextView tvConfirmDialogTip;
    private Context context;
    private String title; //标题
    private String content; //内容
    private OnClickListener listener;
    /**
     * Both constructors end in the six-argument one, so these initial values are always replaced;
     * the short form passes centred text and no recolouring.
     */
    private boolean isCenter = true;
    private boolean isConfirmBlue = false;

    public TipDialog(Context context, String title, String content, OnClickListener listener) {
        this(context, title, content, listener, true, false);
    }

    public TipDialog(Context context, String title, String content, OnClickListener listener, boolean isCenter, boolean isConfirmBlue) {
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
        setContentView(R.layout.dialog_tip);
        // Must follow setContentView, because the binding looks the views up in the inflated
        // layout.
        ButterKnife.bind(this);
        setCanceledOnTouchOutside(true);
        // The context must be an Activity; any other Context makes this cast throw
        // ClassCastException.
        Display d = ((Activity) context).getWindowManager().getDefaultDisplay(); // 获取屏幕宽、高度
        WindowManager.LayoutParams p = getWindow().getAttributes(); // 获取对话框当前的参数值
        // For a 1080-pixel-wide display, 1080 * 4.0 / 5 = 864.0, cast to 864; fractional pixels
        // are truncated.
        p.width = (int) (d.getWidth() * 4.0 / 5); // 宽度设置为屏幕的4/5
        getWindow().setAttributes(p); // 设置生效

        tvTitleDialogTip.setText(title);
        tvContentDialogTip.setText(content);
        if (isCenter) {
            tvTitleDialogTip.setGravity(Gravity.CENTER);
            tvContentDialogTip.setGravity(Gravity.CENTER);
        } else {
            tvTitleDialogTip.setGravity(Gravity.START);
            tvContentDialogTip.setGravity(Gravity.START);
        }
        // Recolours the content and cancel text as well as the confirm button; when false, the
        // layout's colours stay.
        if (isConfirmBlue) {
            tvConfirmDialogTip.setTextColor(Color.parseColor("#4A8AF3"));
            tvContentDialogTip.setTextColor(Color.parseColor("#333333"));
            tvCancelDialogTip.setTextColor(Color.parseColor("#2D2D2D"));
        }
    }

    public void onViewClicked(View view) {
        // A click from any other view still closes the dialog without calling the listener.
        switch (view.getId()) {
            case R.id.tv_cancel_dialog_tip:
                listener.onCancel();
                break;
            case R.id.tv_confirm_dialog_tip:
                listener.onConfirm();
                break;
        }
        dismiss();
    }

    public interface OnClickListener {
        void onConfirm();

        void onCancel();
    }
}
