/*
 * Centered dialog with a title, one text field and two buttons, built through a nested Builder.
 * The Builder starts with resource strings for the title and button labels and an empty text, lets
 * callers replace each of them, and hands its values to the private constructor through build.
 * onCreate binds the views, sets the window width to four fifths of the display width and fills in
 * the texts. onViewClicked, wired by the generated binding to the two buttons, calls onCancel or
 * passes the field's current text to onConfirm, then closes the dialog.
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
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belrorel.tinyscope.R;
import com.belrorel.tinyscope.base.IApp;

/**
 * 输入框弹框
 */

public class InputDialog extends Dialog {
    TextView tvTitleDialogInput;
    EditText etInputDialogInput;
    TextView tvNegativeDialogInput;
    TextView tvPositiveDialogInput;

    private String title;
    private String hint;
    private String negative;
    private String positive;
    private OnClickListener listener;
    /**
     * Stored separately because onCreate casts it to Activity to read the display size, so the
     * Builder must be given an Activity.
     */
    private Context context;

    private InputDialog(Builder builder) {
        super(builder.context, R.style.DialogTheme);
        this.context = builder.context;
        this.title = builder.title;
        this.hint = builder.hint;
        this.negative = builder.negative;
        this.positive = builder.positive;
        this.listener = builder.listener;
    }

    public static class Builder {
        private Context context;
        /**
         * Defaults are read from resources when the Builder is created, so each setter only
         * overrides its own part.
         */
        private String title = IApp.getResString(R.string.text_tips);
        private String hint = "";
        private String negative = IApp.getResString(R.string.text_cancel);
        private String positive = IApp.getResString(R.string.text_confirm);
        private OnClickListener listener;

        public Builder(Context context, OnClickListener listener) {
            this.context = context;
            this.listener = listener;
        }

        public Builder title(String title) {
            this.title = title;
            return this;
        }


        /**
         * The value goes into the field as editable text, not as a placeholder, so if left
         * unchanged it comes back in onConfirm.
         */
        public Builder hint(String hint) {
            this.hint = hint;
            return this;
        }


        public Builder negative(String negative) {
            this.negative = negative;
            return this;
        }

        public Builder positive(String positive) {
            this.positive = positive;
            return this;
        }

        public Context getContext() {
            return this.context;
        }

        public InputDialog build() {
            return new InputDialog(this);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setGravity(Gravity.CENTER);
        setContentView(R.layout.dialog_input);
        ButterKnife.bind(this);

        setCanceledOnTouchOutside(true);
        // 设置弹框的宽
        Display d = ((Activity) context).getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams p = getWindow().getAttributes();
        // Example: on a 1080-pixel-wide display the dialog is 1080 * 4 / 5 = 864 pixels wide;
        // integer division drops any fraction.
        p.width = d.getWidth() * 4 / 5;
        getWindow().setAttributes(p);

        tvTitleDialogInput.setText(title);
        etInputDialogInput.setText(hint);
        tvNegativeDialogInput.setText(negative);
        tvPositiveDialogInput.setText(positive);
    }

    public interface OnClickListener {
        void onConfirm(String input);

        void onCancel();
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_negative_dialog_input:
                listener.onCancel();
                break;
            case R.id.tv_positive_dialog_input:
                // Passes the raw text, untrimmed and possibly empty.
                listener.onConfirm(etInputDialogInput.getText().toString());
                break;
        }
        // Either button closes the dialog after the listener returns.
        dismiss();
    }
}
