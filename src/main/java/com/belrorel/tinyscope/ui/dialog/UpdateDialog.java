/*
 * Shows a fixed update prompt with cancel and confirm buttons in a dialog four fifths of the
 * screen wide, closable by touching outside. onCreate inflates and binds the layout. onViewClicked
 * tells the listener which button was pressed and then dismisses the dialog.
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

public class UpdateDialog extends Dialog {

    /**
     * Set by the binding during onCreate; neither field is read anywhere in this class.
     */
    TextView tvCancelDialogUpdate;
    TextView tvConfirmDialogUpdate;
    private Context context;
    private OnClickListener listener;
    public UpdateDialog(Context context, OnClickListener listener) {
        super(context, R.style.DialogTheme);
        this.context = context;
        this.listener = listener;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setGravity(Gravity.CENTER);
        setContentView(R.layout.dialog_update);
        ButterKnife.bind(this);
        setCanceledOnTouchOutside(true);
        // Requires the context to be an Activity; any other Context fails this cast.
        Display d = ((Activity) context).getWindowManager().getDefaultDisplay(); // 获取屏幕宽、高度
        WindowManager.LayoutParams p = getWindow().getAttributes(); // 获取对话框当前的参数值
        p.width = (int) (d.getWidth() * 4.0 / 5); // 宽度设置为屏幕的4/5
        getWindow().setAttributes(p); // 设置生效


    }

    public void onViewClicked(View view) {
        // The listener is called before dismiss; clicks from other view ids only dismiss.
        switch (view.getId()) {
            case R.id.tv_cancel_dialog_update:
                listener.onCancel();
                break;
            case R.id.tv_confirm_dialog_update:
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
