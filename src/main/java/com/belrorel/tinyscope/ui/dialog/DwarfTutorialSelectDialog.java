/*
 * Centred dialog, four fifths of the display wide, that closes on an outside touch and asks which
 * ConnectType a tutorial is for. The binding class sends taps on the USB, Wi-Fi and planet items
 * to onClick. onClick maps the view id to the matching ConnectType, calls the listener and then
 * dismisses. Closing by an outside touch gives the listener no call at all. The constructor's
 * context must be an Activity, because onCreate casts it to read the display size.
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

public class DwarfTutorialSelectDialog extends Dialog {
    private Context context;
    private OnCameraSelectListener listener;

    public DwarfTutorialSelectDialog(Context context, OnCameraSelectListener listener) {
        super(context, R.style.DialogTheme);
        this.context = context;
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setGravity(Gravity.CENTER);
        setContentView(R.layout.dialog_dwarf_tutorial_select);
        ButterKnife.bind(this);
        setCanceledOnTouchOutside(true);

        Display display = ((Activity)context).getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.width = display.getWidth()*4/5;
        getWindow().setAttributes(lp);
    }

    /**
     * The listener runs first and the dialog then closes, even if the id matches no case.
     */
    public void onClick(View view ) {
        switch (view.getId()){
            case R.id.item_usb_dialog_tutorial_select:
                listener.onCameraSelect(ConnectType.Usb);
                break;
            case R.id.item_wifi_dialog_tutorial_select:
                listener.onCameraSelect(ConnectType.Wifi);
                break;
            case R.id.item_planet_dialog_tutorial_select:
                listener.onCameraSelect(ConnectType.Planet);
                break;
        }
        dismiss();
    }

    public interface OnCameraSelectListener{
        void onCameraSelect(ConnectType device);
    }

    /**
     * Each value corresponds to one clickable item id in onClick.
     */
    public enum ConnectType{
        Usb, Wifi, Planet
    }
}
