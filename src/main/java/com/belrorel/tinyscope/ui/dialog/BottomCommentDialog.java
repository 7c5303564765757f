/*
 * Shows a bottom-anchored comment box and reports its text through OnCommentListener in one of two
 * ways. onSend fires when the user taps the complete view or presses the keyboard's Done action.
 * onDismiss fires with the unsent draft when the dialog closes any other way, such as a tap
 * outside. The isSend flag links the two: it is cleared on every show() and set before each
 * dismiss() that follows a send, so the dismiss handler skips the draft callback after a send.
 */
package com.belrorel.tinyscope.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belrorel.tinyscope.R;

public class BottomCommentDialog extends Dialog implements DialogInterface.OnDismissListener, TextView.OnEditorActionListener {

    EditText etInputDialogCommentBottom;
    TextView tvCompleteDialogCommentBottom;
    private Context context;
    private OnCommentListener listener;
    private String hint;
    /**
     * True only between a send and the next show(); onDismiss reads it to decide whether the text
     * was already delivered.
     */
    private boolean isSend = false;

    public BottomCommentDialog(Context context, String hint, OnCommentListener listener) {
        super(context, R.style.DialogTheme);
        this.context = context;
        this.hint = hint;
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_comment_bottom);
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
        // Pans the window instead of resizing it when the soft keyboard opens, so the
        // bottom-anchored input stays visible above the keyboard.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        // A non-empty hint is put into the field as text, so it is also what onSend or onDismiss
        // receives if the user changes nothing.
        if(!TextUtils.isEmpty(hint)){
            etInputDialogCommentBottom.setText(hint);
        }
        // The dialog listens to its own dismissal; replacing this listener elsewhere would stop
        // the draft from being reported.
        setOnDismissListener(this);
        etInputDialogCommentBottom.setOnEditorActionListener(this);
    }


    /**
     * Wired to the complete view's click; the id check ignores any other view passed in.
     */
    public void onViewClicked(View view) {
        if (view.getId() == R.id.tv_complete_dialog_comment_bottom) {
            listener.onSend(etInputDialogCommentBottom.getText().toString());
            isSend = true;
            dismiss();
        }
    }

    @Override
    public void show() {
        super.show();
        // Reset after super.show() so that a dialog reused after a send reports drafts again on
        // its next dismissal.
        isSend = false;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        if(!isSend){
            listener.onDismiss(etInputDialogCommentBottom.getText().toString());
        }
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
       // Only the Done action sends; returning false for other actions leaves them to the editor's
       // default handling.
       if (actionId == EditorInfo.IME_ACTION_DONE) {
           listener.onSend(etInputDialogCommentBottom.getText().toString());
           isSend = true;
           dismiss();
          return true;
       }
           return false;
    }

    public interface OnCommentListener {
        void onSend(String comment);
        void onDismiss(String temp);
    }
}
