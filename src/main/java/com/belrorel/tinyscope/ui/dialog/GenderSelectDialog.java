/*
 * Bottom sheet that lets the user choose between two genders and reports the choice through a
 * callback. The constructor stores the initial selection and the listener. onCreate inflates the
 * layout, binds the views, stretches the window to full width at the bottom of the screen and
 * shows the tick for the initial selection. onViewClicked, reached through the generated binding,
 * moves the tick, hands the listener the matching entry of Constant.GetNetSex() with its index,
 * and closes the dialog.
 */
package com.belrorel.tinyscope.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.belrorel.tinyscope.R;
import com.belrorel.tinyscope.base.Constant;

/**
 * 性别选择弹框
 */

public class GenderSelectDialog extends Dialog {
    FrameLayout itemFemaleDialogGenderSelect;
    FrameLayout itemMaleDialogGenderSelect;
    ImageView ivFemaleTickDialogGenderSelect;
    ImageView ivMaleTickDialogGenderSelect;

    private OnClickListener listener;

    /**
     * 0 marks male and 1 marks female; any other value leaves both ticks as the layout declares
     * them.
     */
    private int genderInt;

    public GenderSelectDialog(Context context, int genderInt, OnClickListener listener) {
        super(context, R.style.ActionSheetDialogTheme);
        this.genderInt = genderInt;
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_gender_select);
        // This must follow setContentView, since binding looks up views inside the content just
        // set.
        ButterKnife.bind(this);

        setCanceledOnTouchOutside(true);
        // 设置宽度为屏宽, 靠近屏幕底部。
        Window window = getWindow();
        // Clearing the decor padding lets the MATCH_PARENT width reach both screen edges.
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams wlp = window.getAttributes();
        if (wlp != null) {
            wlp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            wlp.width = WindowManager.LayoutParams.MATCH_PARENT;
            wlp.gravity = Gravity.BOTTOM;
            window.setAttributes(wlp);
        }
        switch (genderInt) {
            case 0:
                ivMaleTickDialogGenderSelect.setVisibility(View.VISIBLE);
                ivFemaleTickDialogGenderSelect.setVisibility(View.GONE);
                break;
            case 1:
                ivMaleTickDialogGenderSelect.setVisibility(View.GONE);
                ivFemaleTickDialogGenderSelect.setVisibility(View.VISIBLE);
                break;
        }
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.item_male_dialog_gender_select:
                ivMaleTickDialogGenderSelect.setVisibility(View.VISIBLE);
                ivFemaleTickDialogGenderSelect.setVisibility(View.GONE);
                // Index 0 of the array and the int 0 travel together, so the listener gets both
                // the string form and the numeric form of the choice.
                listener.onConfirm(Constant.GetNetSex()[0], 0);
                break;
            case R.id.item_female_dialog_gender_select:
                ivMaleTickDialogGenderSelect.setVisibility(View.GONE);
                ivFemaleTickDialogGenderSelect.setVisibility(View.VISIBLE);
                listener.onConfirm(Constant.GetNetSex()[1], 1);
                break;
        }
        // Runs for whatever view was clicked, so an unmatched id still closes the dialog without
        // calling the listener.
        dismiss();
    }

    public interface OnClickListener {
        void onConfirm(String sach, int sexInt);

        void onCancel();
    }
}
