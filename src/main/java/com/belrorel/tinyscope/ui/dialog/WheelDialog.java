/*
 * Shows a centered dialog four fifths of the screen wide, holding a title and a wheel filled from
 * the items array and started on index 0. onViewClicked reports cancel or confirm to the listener
 * and then dismisses. A tap outside also closes the dialog but calls neither listener method.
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
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belrorel.tinyscope.R;
import com.belrorel.tinyscope.ui.view.WheelView;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Picks one of the given items on a wheel. Confirm reports the item's index in the array and its
 * text; either button then closes the dialog.
 */
public class WheelDialog extends Dialog {
    TextView tvTitleDialogWheel;
    WheelView wvDialogWheel;
    TextView tvCancelDialogWheel;
    TextView tvConfirmDialogWheel;

    private Context context;
    private String title;
    private String[] items;
    private OnClickListener listener;

    public WheelDialog(Context context, String title, String[] items, OnClickListener listener) {
        super(context, R.style.DialogTheme);
        this.context = context;
        this.title = title;
        this.items = items;
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setGravity(Gravity.CENTER);
        setContentView(R.layout.dialog_wheel);
        ButterKnife.bind(this);
        setCanceledOnTouchOutside(true);
        // The context must be an Activity, or this cast throws.
        Display display = ((Activity) context).getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // Integer arithmetic truncates: a display 1081 pixels wide gives 1081 * 4 / 5 = 864.
        lp.width = display.getWidth() * 4 / 5;
        getWindow().setAttributes(lp);

        tvTitleDialogWheel.setText(title);
        // The array is copied into a new ArrayList, so the wheel holds its own list, separate from
        // items.
        wvDialogWheel.setData(new ArrayList<>(Arrays.asList(items)));
        wvDialogWheel.setDefault(0);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel_dialog_wheel:
                listener.onCancel();
                break;
            case R.id.tv_confirm_dialog_wheel:
                // Both values are read from the wheel at the moment of the click.
                listener.onConfirm(wvDialogWheel.getSelected(), wvDialogWheel.getSelectedText());
                break;
        }
        // Dismiss runs for every view id, including ids the switch does not handle.
        dismiss();
    }

    public interface OnClickListener {
        void onConfirm(int index, String name);

        void onCancel();
    }
}
