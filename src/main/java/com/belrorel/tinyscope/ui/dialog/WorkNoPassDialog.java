/*
 * A centred prompt for a rejected work. The constructor stores the reason and the listener.
 * onCreate sizes the window to four fifths of the screen width and shows the reason. onViewClicked
 * turns a button tap into onDelete or onCancel and then dismisses.
 */
package com.belrorel.tinyscope.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belrorel.tinyscope.R;

/**
 * Shows why a work was rejected and offers to delete it. Either button notifies the listener and
 * then closes the dialog.
 */
public class WorkNoPassDialog extends Dialog {
    /**
     * Package-private so the view binding can assign them during ButterKnife.bind.
     */
    TextView tvReasonDialogWorkNoPass;
    TextView tvDeleteDialogWorkNoPass;
    TextView tvCancelDialogWorkNoPass;

    private Context context;
    private String reason;
    private OnClickListener listener;

    public WorkNoPassDialog(Context context, String reason, OnClickListener listener) {
        super(context, R.style.DialogTheme);
        this.context = context;
        this.reason = reason;
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setGravity(Gravity.CENTER);
        setContentView(R.layout.dialog_work_no_pass);
        // Must follow setContentView, because the views are looked up in that content, and must
        // come before the reason text is set below.
        ButterKnife.bind(this);
        // No cancel listener is set, so closing by back or by an outside touch calls neither
        // listener method.
        setCanceledOnTouchOutside(true);
        // The context must be an Activity, or this cast throws.
        Display display = ((Activity) context).getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // Integer arithmetic: a display 1080 px wide gives 1080 * 4 / 5 = 864 px.
        lp.width = display.getWidth() * 4 / 5;
        getWindow().setAttributes(lp);

        tvReasonDialogWorkNoPass.setText(reason);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_delete_dialog_work_no_pass:
                listener.onDelete();
                break;
            case R.id.tv_cancel_dialog_work_no_pass:
                listener.onCancel();
                break;
        }
        dismiss();
    }

    public interface OnClickListener {
        void onDelete();

        void onCancel();
    }
}
