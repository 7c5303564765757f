/*
 * Shows a warning that offers an open-anyway text and a close icon, uses the
 * ActionSheetAnimationStyle window animation and ignores outside touches. onViewClicked sets
 * isNotConfirmDismiss before it calls dismiss. The overridden dismiss reads that flag together
 * with isBackMainAct to decide whether to call the listener's onBackMainAct.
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
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belrorel.tinyscope.R;

public class UsbMightFailTipDialog extends Dialog {

    TextView tvOpenAnywayDialogUsbMightFailTip;
    private Context context;
    private OnUsbMightFailListener listener;
    /**
     * True unless the last tap was open-anyway; dismiss skips onBackMainAct while it is false.
     */
    private boolean isNotConfirmDismiss = true;
    private boolean isBackMainAct;
    ImageView ivCloseDialogUsbMightFailTip;
    public UsbMightFailTipDialog(Context context, boolean isBackMainAct, OnUsbMightFailListener listener) {
        super(context, R.style.DialogTheme);
        this.context = context;
        this.isBackMainAct = isBackMainAct;
        this.listener = listener;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setGravity(Gravity.CENTER);
        setContentView(R.layout.dialog_usb_might_fail_tip);
        ButterKnife.bind(this);
        // Outside touches are ignored, so a stray tap cannot trigger the dismiss path below.
        setCanceledOnTouchOutside(false);
        Display d = ((Activity) context).getWindowManager().getDefaultDisplay(); // 获取屏幕宽、高度
        WindowManager.LayoutParams p = getWindow().getAttributes(); // 获取对话框当前的参数值
        p.width = (int) (d.getWidth() * 4.0 / 5); // 宽度设置为屏幕的4/5
        getWindow().setAttributes(p); // 设置生效
        getWindow().setWindowAnimations(R.style.ActionSheetAnimationStyle);

    }


    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_open_anyway_dialog_usb_might_fail_tip:
                // Set before dismiss so that the overridden dismiss skips onBackMainAct;
                // onOpenAnyway runs while the dialog is still showing.
                isNotConfirmDismiss = false;
                listener.onOpenAnyway();
                dismiss();
                break;
            case R.id.iv_close_dialog_usb_might_fail_tip:
                isNotConfirmDismiss = true;
                dismiss();
                break;
        }
    }


    @Override
    public void dismiss() {
        super.dismiss();
        if (isNotConfirmDismiss && isBackMainAct) listener.onBackMainAct();
    }

    public interface OnUsbMightFailListener {
        void onOpenAnyway();
        void onBackMainAct();
    }
}
