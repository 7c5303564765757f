/*
 * Shows a centred dialog four fifths of the screen wide with two WiFi camera choices. A tap on
 * either reports type 0 or 1 to the listener and closes the dialog. Back or a touch outside
 * cancels it and reports onCancel. The context must be an Activity, because onCreate casts it to
 * read the display size.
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

import butterknife.ButterKnife;

import com.belrorel.tinyscope.R;

/**
 * Asks which kind of WiFi microscope is used: 0 the ML ("molink") camera, 1 the WiFi camera. A
 * choice is reported and closes the dialog; back or a touch outside reports onCancel.
 */
public class WifiSelectDialog extends Dialog {

    private Context context;
    private OnClickListener listener;

    public WifiSelectDialog(Context context, OnClickListener listener) {
        super(context, R.style.DialogTheme);
        this.context = context;
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setGravity(Gravity.CENTER);
        setContentView(R.layout.dialog_wifi_select);
        ButterKnife.bind(this);
        setCanceledOnTouchOutside(true);
        // Only cancel, from back or an outside touch, fires this listener, and the dismiss() in
        // onClick does not, so a choice never also reports a cancel.
        setOnCancelListener(dialog -> listener.onCancel());
        Display display = ((Activity) context).getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // Integer arithmetic, so a display 1080 px wide gives 1080 * 4 / 5 = 864 px.
        lp.width = display.getWidth() * 4 / 5;
        getWindow().setAttributes(lp);
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.item_ml_dialog_wifi_select:
                listener.onWifiTypeSelect(0);
                break;
            case R.id.item_wifi_dialog_wifi_select:
                listener.onWifiTypeSelect(1);
                break;
        }
        // Runs for every clicked id, so a view that matches neither case still closes the dialog
        // without reporting anything.
        dismiss();
    }

    public interface OnClickListener {
        void onWifiTypeSelect(int type);

        void onCancel();
    }
}
