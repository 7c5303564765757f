/*
 * Shows a single-button update prompt that neither an outside touch nor the back key closes.
 * onCreate binds the confirm view and installs a dismiss listener. onViewClicked reports confirm
 * and then dismisses. A dismissal without a prior confirm reports cancel; the two paths share the
 * isCancel flag.
 */
package com.belrorel.tinyscope.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belrorel.tinyscope.R;

public class UpdateForceDialog extends Dialog {

    TextView tvConfirmDialogUpdateForce;
    private Context context;
    private OnClickListener listener;
    /**
     * Stays true until confirm is tapped; the dismiss listener reads it to decide whether to
     * report cancel.
     */
    private boolean isCancel = true;
    public UpdateForceDialog(Context context, OnClickListener listener) {
        super(context, R.style.DialogTheme);
        this.context = context;
        this.listener = listener;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setGravity(Gravity.CENTER);
        setContentView(R.layout.dialog_update_force);
        ButterKnife.bind(this);
        setCanceledOnTouchOutside(false);
        Display d = ((Activity) context).getWindowManager().getDefaultDisplay(); // 获取屏幕宽、高度
        WindowManager.LayoutParams p = getWindow().getAttributes(); // 获取对话框当前的参数值
        p.width = (int) (d.getWidth() * 4.0 / 5); // 宽度设置为屏幕的4/5
        getWindow().setAttributes(p); // 设置生效
        // Runs on every dismissal after onCreate, whether it comes from onViewClicked or from
        // other code calling dismiss.
        setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (isCancel) listener.onCancel();
            }
        });
    }

    public void onViewClicked() {
        // Cleared before dismiss so that the dismiss listener does not also call onCancel after
        // onConfirm.
        isCancel = false;
        listener.onConfirm();
        dismiss();
    }

    @Override
    public void onBackPressed() {
        // 屏蔽返回键，强制更新时不允许关闭
    }

    public interface OnClickListener {
        void onConfirm();
        void onCancel();
    }
}
