/*
 * Shows a centered dialog, four fifths of the display width, with negative and positive views.
 * Each of these closes the dialog and then calls the matching OnClickListener method. A tap
 * outside closes it with no callback.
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

public class CalibrationTipDialog extends Dialog {
    TextView tvNegativeDialogCalibrationTip;
    TextView tvPositiveDialogCalibrationTip;
    private Context context;
    private OnClickListener listener;

    public CalibrationTipDialog(Context context, OnClickListener listener) {
        super(context, R.style.DialogTheme);
        this.context = context;
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setGravity(Gravity.CENTER);
        setContentView(R.layout.dialog_calibration_tip);
        ButterKnife.bind(this);
        setCanceledOnTouchOutside(true);

        //设置窗口大小， 在宽度为屏幕的4/5
        Activity activity = (Activity) context;
        Display display = activity.getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams params = getWindow().getAttributes();
        // Integer math with the multiply first: a 720-pixel-wide display gives 720 * 4 / 5 = 576.
        params.width = display.getWidth() * 4 / 5;
        getWindow().setAttributes(params);

    }

    public void onViewClicked(View view) {
        // Dismisses before notifying. A view id other than the two buttons only dismisses.
        dismiss();
        switch (view.getId()) {
            case R.id.tv_negative_dialog_calibration_tip:
                listener.onNegative();
                break;
            case R.id.tv_positive_dialog_calibration_tip:
                listener.onPositive();
                break;
        }
    }

    public interface OnClickListener {
        void onNegative();

        void onPositive();
    }
}
