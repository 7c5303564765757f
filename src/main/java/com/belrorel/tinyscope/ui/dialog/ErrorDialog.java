/*
 * Shows a title message and calls OnClickListener.onConfirm exactly once each time it closes,
 * whether by a tap routed to onViewClicked, an outside touch or the back key. onViewClicked
 * ignores which view was tapped. The confirmed flag links the two paths: a tap sets it before
 * dismissing, so onDismiss knows the listener was already called, then clears it for the next
 * showing. onCreate registers the dialog as its own dismiss listener, which is what covers the
 * other ways to close.
 */
package com.belrorel.tinyscope.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belrorel.tinyscope.R;

public class ErrorDialog extends Dialog implements DialogInterface.OnDismissListener {
    TextView tvTitleDialogError;
    TextView tvCancelDialogError;
    TextView tvConfirmDialogError;

    private Context context;
    private OnClickListener listener;
    private String title;
    private boolean confirmed;

    public ErrorDialog(Context context, String title, OnClickListener listener) {
        super(context, R.style.DialogTheme);
        this.context = context;
        this.title = title;
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setGravity(Gravity.CENTER);
        setContentView(R.layout.dialog_error);
        ButterKnife.bind(this);
        setCanceledOnTouchOutside(true);

        Display display = ((Activity) context).getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.width = display.getWidth() * 4 / 5;
        getWindow().setAttributes(lp);
        tvTitleDialogError.setText(title);
        setOnDismissListener(this);
    }

    public void onViewClicked(View view) {
        // onConfirm runs while the dialog is still showing, before the flag is set and before
        // dismiss.
        listener.onConfirm();
        // Set before dismiss, so the onDismiss that follows does not call onConfirm a second time.
        confirmed = true;
        dismiss();
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        // Reached without a tap when the dialog closes by an outside touch or the back key, so
        // those also count as confirming.
        if (!confirmed) {
            listener.onConfirm();
        }
        // Reset so the next showing of the same instance starts unconfirmed.
        confirmed = false;
        dismiss();
    }

    public interface OnClickListener {
        void onConfirm();
    }
}
