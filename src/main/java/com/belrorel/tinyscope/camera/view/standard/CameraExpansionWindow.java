/*
 * A popup window that offers three aspect-ratio choices and a settings entry, shows which ratio is
 * active, and reports taps to a single listener. The constructor finds four image views in the
 * supplied content view and registers the window itself as their click handler. onClick closes the
 * popup, then turns the tapped view into either a ratio string or a settings callback.
 * updateSelection accepts the same ratio strings that onClick sends, so a value received by the
 * listener can be passed straight back to highlight it.
 */
package com.belrorel.tinyscope.camera.view.standard;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.belrorel.tinyscope.R;
import com.belrorel.tinyscope.base.IApp;

public class CameraExpansionWindow extends PopupWindow implements View.OnClickListener {

    private ImageView item16To9;
    private ImageView item4To3;
    private ImageView item1To1;
    private ImageView itemSetting;
    private OnItemClickListener listener;

    public CameraExpansionWindow(View contentView, OnItemClickListener listener) {
        // Fills the width and wraps the content's height. The content view must contain all four
        // ids, because findViewById returns null for a missing id and the setOnClickListener calls
        // below would then throw.
        super(contentView, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        this.listener = listener;
        this.item16To9 = contentView.findViewById(R.id.iv_16_to_9_window_camera_expansion);
        this.item4To3 = contentView.findViewById(R.id.iv_4_to_3_window_camera_expansion);
        this.item1To1 = contentView.findViewById(R.id.iv_1_to_1_window_camera_expansion);
        this.itemSetting = contentView.findViewById(R.id.iv_camera_setting_window_camera_expansion);
        this.item16To9.setOnClickListener(this);
        this.item4To3.setOnClickListener(this);
        this.item1To1.setOnClickListener(this);
        this.itemSetting.setOnClickListener(this);
    }

    /**
     * Swaps drawables so that exactly one ratio icon shows its selected state. The match is exact,
     * spaces included: "4 : 3" selects the middle icon, while "4:3" or any other text leaves all
     * three icons unchanged. A null argument throws, because Java's switch on a String does.
     */
    public void updateSelection(String expansionRatio) {
        switch (expansionRatio) {
            case "16 : 9":
                item16To9.setImageDrawable(IApp.getResDrawable(R.drawable.ic_16_to_9_selected));
                item4To3.setImageDrawable(IApp.getResDrawable(R.drawable.ic_4_to_3_unselected));
                item1To1.setImageDrawable(IApp.getResDrawable(R.drawable.ic_1_to_1_unselected));
                break;
            case "4 : 3":
                item16To9.setImageDrawable(IApp.getResDrawable(R.drawable.ic_16_to_9_unselected));
                item4To3.setImageDrawable(IApp.getResDrawable(R.drawable.ic_4_to_3_selected));
                item1To1.setImageDrawable(IApp.getResDrawable(R.drawable.ic_1_to_1_unselected));
                break;
            case "1 : 1":
                item16To9.setImageDrawable(IApp.getResDrawable(R.drawable.ic_16_to_9_unselected));
                item4To3.setImageDrawable(IApp.getResDrawable(R.drawable.ic_4_to_3_unselected));
                item1To1.setImageDrawable(IApp.getResDrawable(R.drawable.ic_1_to_1_selected));
                break;
        }
    }

    @Override
    public void onClick(View v) {
        // The popup is dismissed before dispatch, so it closes for the settings item as well as
        // for the ratio items.
        dismiss();
        switch (v.getId()) {
            case R.id.iv_16_to_9_window_camera_expansion:
                listener.onRatioItemClick("16 : 9");
                break;
            case R.id.iv_4_to_3_window_camera_expansion:
                listener.onRatioItemClick("4 : 3");
                break;
            case R.id.iv_1_to_1_window_camera_expansion:
                listener.onRatioItemClick("1 : 1");
                break;
            case R.id.iv_camera_setting_window_camera_expansion:
                listener.onSettingClick();
                break;
        }
    }

    /**
     * Receives a ratio string in the "16 : 9" format, or a settings tap.
     */
    public interface OnItemClickListener {
        void onRatioItemClick(String expansionRatio);
        void onSettingClick();
    }

}
