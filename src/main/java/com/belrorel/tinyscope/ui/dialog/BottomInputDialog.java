/*
 * Shows a bottom-anchored input whose hint and complete-button label can be overridden when the
 * dialog is built. Tapping complete passes the current text to OnClickListener.onComplete and then
 * closes the dialog. Closing it any other way, such as a tap outside, gives no callback.
 */
package com.belrorel.tinyscope.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belrorel.tinyscope.R;

public class BottomInputDialog extends Dialog {
    EditText etInputDialogInputBottom;
    TextView tvCompleteDialogInputBottom;
    private Context context;
    private BottomInputDialog.OnClickListener listener;
    private String hint;
    private String complete;

    public BottomInputDialog(Context context, String hint, String complete, BottomInputDialog.OnClickListener listener) {
        super(context, R.style.ActionSheetDialogTheme);
        this.context = context;
        this.hint = hint;
        this.complete = complete;
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_input_bottom);
        ButterKnife.bind(this);
        setCanceledOnTouchOutside(true);
        //去除padding撑开的空间
        final Window window = getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        final WindowManager.LayoutParams lp = window.getAttributes();
        if (lp != null) {
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.gravity = Gravity.BOTTOM;
            window.setAttributes(lp);
        }
        // Pans instead of resizing when the keyboard opens, which keeps the input visible above
        // it.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        // An empty or null hint or complete string leaves the layout's own hint or label in place.
        if (!TextUtils.isEmpty(hint)) {
            etInputDialogInputBottom.setHint(hint);
        }
        if (!TextUtils.isEmpty(complete)) {
            tvCompleteDialogInputBottom.setText(complete);
        }
    }

    /**
     * Reports before dismissing. Empty input is passed on as an empty string rather than skipped.
     */
    public void onViewClicked() {
        listener.onComplete(etInputDialogInputBottom.getText().toString());
        dismiss();
    }

    public interface OnClickListener {
        void onComplete(String input);
    }
}
