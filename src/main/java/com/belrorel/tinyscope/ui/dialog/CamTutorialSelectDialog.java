/*
 * Shows a centered tutorial picker with two items, USB and Wi-Fi, and reports the tapped one to
 * the caller's listener before closing itself. The constructor stores the context and listener.
 * onCreate inflates the layout, binds the click handler through ButterKnife and sizes the window.
 * Every bound click then goes through onClick.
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
import butterknife.OnClick;

import com.belrorel.tinyscope.R;

public class CamTutorialSelectDialog extends Dialog {

    private Context context;
    private OnCameraSelectListener listener;

    public CamTutorialSelectDialog(Context context,
                                   OnCameraSelectListener listener) {
        super(context, R.style.DialogTheme);
        this.context = context;
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getWindow().setGravity(Gravity.CENTER);
        setContentView(R.layout.dialog_cam_tutorial_select);
        ButterKnife.bind(this);
        setCanceledOnTouchOutside(true);

        // The context must be an Activity or this cast throws. Multiplying before dividing keeps
        // integer precision, so a 1080-pixel-wide display gives 1080 * 4 / 5 = 864 pixels.
        Display display = ((Activity) context).getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.width = display.getWidth() * 4 / 5;
        getWindow().setAttributes(lp);
    }

    @OnClick({
            R.id.item_usb_dialog_tutorial_select,
            R.id.item_wifi_dialog_tutorial_select,
    })
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.item_usb_dialog_tutorial_select: {
                listener.onCameraSelect(ConnectType.Usb);
                break;
            }
            case R.id.item_wifi_dialog_tutorial_select: {
                listener.onCameraSelect(ConnectType.Wifi);
                break;
            }
        }
        // Runs after whichever branch fired, so the listener sees the choice before the dialog
        // closes.
        dismiss();
    }

    public interface OnCameraSelectListener {
        void onCameraSelect(ConnectType type);
    }
    public enum ConnectType {
        Usb,
        Wifi,
        Planet
    }

}
