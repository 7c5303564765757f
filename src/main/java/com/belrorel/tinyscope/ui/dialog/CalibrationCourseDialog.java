/*
 * Shows a centered two-button dialog that is four fifths of the display width. Its cancel and
 * confirm views each close it and then call the matching OnClickListener method. A tap outside
 * closes it without a callback.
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

public class CalibrationCourseDialog extends Dialog {

    TextView tvCancelDialogCalibrationCourse;
    TextView tvConfirmDialogCalibrationCourse;
    private Context context;
    private OnClickListener listener;

    public CalibrationCourseDialog(Context context, OnClickListener listener) {
        super(context, R.style.DialogTheme);
        this.context = context;
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setGravity(Gravity.CENTER);
        setContentView(R.layout.dialog_calibration_course);
        ButterKnife.bind(this);
        setCanceledOnTouchOutside(true);

        //设置窗口大小， 在宽度为屏幕的4/5
        Activity activity = (Activity) context;
        Display display = activity.getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams params = getWindow().getAttributes();
        // Multiplies before dividing in integer math: a 1080-pixel-wide display gives 1080 * 4 / 5
        // = 864.
        params.width = display.getWidth() * 4 / 5;
        getWindow().setAttributes(params);
    }


    public void onViewClicked(View view) {
        // Dismisses first, then notifies. A view id other than the two buttons only dismisses.
        dismiss();
        switch (view.getId()) {
            case R.id.tv_cancel_dialog_calibration_course:
                listener.onCancel();
                break;
            case R.id.tv_confirm_dialog_calibration_course:
                listener.onConfirm();
                break;
        }
    }

    public interface OnClickListener {
        void onCancel();

        void onConfirm();
    }
}
