/*
 * The message and the full-screen flag may be set before or after the dialog is shown. The setters
 * always store the value, but change the text or the window only once onCreate has found the
 * message view. onCreate then applies whatever was stored.
 */
package com.belrorel.tinyscope.ui.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.TextView;

import com.belrorel.tinyscope.R;

/**
 * The app's loading dialog: a spinner with a message. Full screen, it covers the whole window;
 * otherwise it wraps its content in the middle. LoadingManager keeps at most one.
 */
public class MDLoadingDialog extends Dialog {

    private String message;
    private boolean isFullScreen = false;
    private TextView tvMessage;

    public MDLoadingDialog(Context context, String message) {
        super(context, R.style.DialogTheme);
        this.message = message;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_md_loading);
        getWindow().setGravity(Gravity.CENTER);
        // An outside touch does not close it; cancelling with back keeps the Dialog default.
        setCanceledOnTouchOutside(false);
        tvMessage = findViewById(R.id.tv_message_dialog_md_loading);
        tvMessage.setText(message);
        applyWindowSize();
    }

    public void setMessage(String message) {
        this.message = message;
        // Still null before onCreate, which then shows the stored message.
        if (tvMessage != null) {
            tvMessage.setText(message);
        }
    }

    public void setIsFullScreen(boolean isFullScreen) {
        this.isFullScreen = isFullScreen;
        if (tvMessage != null) {
            applyWindowSize();
        }
    }

    private void applyWindowSize() {
        // Width and height get the same value, so the window either fills the screen or wraps its
        // content in both directions.
        int size = isFullScreen ? WindowManager.LayoutParams.MATCH_PARENT : WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().setLayout(size, size);
    }
}
