/*
 * Shows a dialog with a title, one text field and cancel and confirm views, sized to four fifths
 * of the screen width. The constructor stores the title, hint and listener, and onCreate inflates
 * and binds the layout before applying them. Taps arrive at onViewClicked from the binding class.
 * It passes the typed text on confirm, calls onCancel on cancel, and dismisses in both cases.
 */
package com.belrorel.tinyscope.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belrorel.tinyscope.R;

public class SimpleInputDialog extends Dialog {
    TextView tvTitleDialogInputSimple;
    EditText etInputDialogInputSimple;
    TextView tvCancelDialogInputSimple;
    TextView tvConfirmDialogInputSimple;
    private Context context;
    private String title;
    private String hint;
    private OnClickListener listener;

    public SimpleInputDialog(Context context, String title, String hint, OnClickListener listener) {
        super(context, R.style.DialogTheme);
        this.context = context;
        this.title = title;
        this.hint = hint;
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setGravity(Gravity.CENTER);
        setContentView(R.layout.dialog_input_simple);
        ButterKnife.bind(this);
        // An outside tap closes the dialog without calling either listener method.
        setCanceledOnTouchOutside(true);
        // The context must be an Activity, or this cast throws ClassCastException.
        Display d = ((Activity) context).getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams p = getWindow().getAttributes();
        p.width = (int) (d.getWidth() * 4 / 5);
        getWindow().setAttributes(p);

        tvTitleDialogInputSimple.setText(title);
        // A null or empty hint leaves the layout's own hint in place.
        if (!TextUtils.isEmpty(hint)) {
            etInputDialogInputSimple.setHint(hint);
        }
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel_dialog_input_simple:
                listener.onCancel();
                break;
            case R.id.tv_confirm_dialog_input_simple:
                // The text is passed untrimmed and may be an empty string.
                listener.onConfirm(etInputDialogInputSimple.getText().toString());
                break;
        }
        dismiss();
    }

    public interface OnClickListener {
        void onConfirm(String input);

        void onCancel();
    }
}
