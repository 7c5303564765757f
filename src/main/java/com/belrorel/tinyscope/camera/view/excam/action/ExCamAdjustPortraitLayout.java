/*
 * Shows five image-adjustment items (hue, contrast, saturation, gain and sharpness) and relays the
 * user's actions to the listener held by the base layout. Each item is a tappable row with an icon
 * and a label, plus its own parameter seek bar. onInit pairs every type with its views in groupMap
 * and registers this layout as each seek bar's listener. Tapping a row selects that type, restyles
 * all rows and shows only the selected seek bar, while tapping the selected row again asks the
 * listener to reset that parameter. Seek bar changes are mapped from the bar's flag to an
 * AdjustType and forwarded, and onUpdateSeekBarProgress pushes values back into the bars.
 */
package com.belrorel.tinyscope.camera.view.excam.action;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belrorel.tinyscope.R;
import com.belrorel.tinyscope.camera.view.excam.base.ExCamAdjustLayout;
import com.belrorel.tinyscope.camera.view.excam.module.ExCamParamSeekBar;

import java.util.HashMap;
import java.util.Map;

/**
 * 图像调整功能UI层
 */
public class ExCamAdjustPortraitLayout extends ExCamAdjustLayout {

    @BindView(R.id.sb_hue_layout_ex_cam_adjust_portrait)
    ExCamParamSeekBar sbHueLayoutExCamAdjustPortrait;
    @BindView(R.id.sb_contrast_layout_ex_cam_adjust_portrait)
    ExCamParamSeekBar sbContrastLayoutExCamAdjustPortrait;
    @BindView(R.id.sb_saturation_layout_ex_cam_adjust_portrait)
    ExCamParamSeekBar sbSaturationLayoutExCamAdjustPortrait;
    @BindView(R.id.sb_gain_layout_ex_cam_adjust_portrait)
    ExCamParamSeekBar sbGainLayoutExCamAdjustPortrait;
    @BindView(R.id.sb_sharpness_layout_ex_cam_adjust_portrait)
    ExCamParamSeekBar sbSharpnessLayoutExCamAdjustPortrait;
    @BindView(R.id.item_seek_bar_layout_ex_cam_adjust_portrait)
    FrameLayout itemSeekBarLayoutExCamAdjustPortrait;
    @BindView(R.id.iv_hue_layout_ex_cam_adjust_portrait)
    ImageView ivHueLayoutExCamAdjustPortrait;
    @BindView(R.id.tv_hue_layout_ex_cam_adjust_portrait)
    TextView tvHueLayoutExCamAdjustPortrait;
    @BindView(R.id.item_hue_layout_ex_cam_adjust_portrait)
    LinearLayout itemHueLayoutExCamAdjustPortrait;
    @BindView(R.id.iv_contrast_layout_ex_cam_adjust_portrait)
    ImageView ivContrastLayoutExCamAdjustPortrait;
    @BindView(R.id.tv_contrast_layout_ex_cam_adjust_portrait)
    TextView tvContrastLayoutExCamAdjustPortrait;
    @BindView(R.id.item_contrast_layout_ex_cam_adjust_portrait)
    LinearLayout itemContrastLayoutExCamAdjustPortrait;
    @BindView(R.id.iv_saturation_layout_ex_cam_adjust_portrait)
    ImageView ivSaturationLayoutExCamAdjustPortrait;
    @BindView(R.id.tv_saturation_layout_ex_cam_adjust_portrait)
    TextView tvSaturationLayoutExCamAdjustPortrait;
    @BindView(R.id.item_saturation_layout_ex_cam_adjust_portrait)
    LinearLayout itemSaturationLayoutExCamAdjustPortrait;
    @BindView(R.id.iv_gain_layout_ex_cam_adjust_portrait)
    ImageView ivGainLayoutExCamAdjustPortrait;
    @BindView(R.id.tv_gain_layout_ex_cam_adjust_portrait)
    TextView tvGainLayoutExCamAdjustPortrait;
    @BindView(R.id.item_gain_layout_ex_cam_adjust_portrait)
    LinearLayout itemGainLayoutExCamAdjustPortrait;
    @BindView(R.id.iv_sharpness_layout_ex_cam_adjust_portrait)
    ImageView ivSharpnessLayoutExCamAdjustPortrait;
    @BindView(R.id.tv_sharpness_layout_ex_cam_adjust_portrait)
    TextView tvSharpnessLayoutExCamAdjustPortrait;
    @BindView(R.id.item_sharpness_layout_ex_cam_adjust_portrait)
    LinearLayout itemSharpnessLayoutExCamAdjustPortrait;

    /**
     * Built in onInit and null until then, so onUpdateSeekBarProgress and switchAdjustType must
     * not run earlier. Holds only the five types that have a row in this layout.
     */
    private Map<AdjustType, Group> groupMap;
    /**
     * The selected type. switchAdjustType compares against it to tell a new selection from a
     * repeat tap on the current one.
     */
    private AdjustType curType = AdjustType.Saturation;

    public ExCamAdjustPortraitLayout(Context context) {
        super(context);
    }

    public ExCamAdjustPortraitLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ExCamAdjustPortraitLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Stores the bound views into Group entries, so the annotated fields must already hold their
     * views when this runs. Each seek bar reports to this same layout, and onProgressChanged tells
     * the bars apart by their flag rather than by reference.
     */
    @Override
    protected void onInit() {
        groupMap = new HashMap<>(5);
        groupMap.put(AdjustType.Hue, new Group(AdjustType.Hue, ivHueLayoutExCamAdjustPortrait, tvHueLayoutExCamAdjustPortrait, sbHueLayoutExCamAdjustPortrait));
        groupMap.put(AdjustType.Contrast, new Group(AdjustType.Contrast, ivContrastLayoutExCamAdjustPortrait, tvContrastLayoutExCamAdjustPortrait, sbContrastLayoutExCamAdjustPortrait));
        groupMap.put(AdjustType.Saturation, new Group(AdjustType.Saturation, ivSaturationLayoutExCamAdjustPortrait, tvSaturationLayoutExCamAdjustPortrait, sbSaturationLayoutExCamAdjustPortrait));
        groupMap.put(AdjustType.Gain, new Group(AdjustType.Gain, ivGainLayoutExCamAdjustPortrait, tvGainLayoutExCamAdjustPortrait, sbGainLayoutExCamAdjustPortrait));
        groupMap.put(AdjustType.Sharpness, new Group(AdjustType.Sharpness, ivSharpnessLayoutExCamAdjustPortrait, tvSharpnessLayoutExCamAdjustPortrait, sbSharpnessLayoutExCamAdjustPortrait));

        sbContrastLayoutExCamAdjustPortrait.setOnImageParamSeekBarListener(this);
        sbSaturationLayoutExCamAdjustPortrait.setOnImageParamSeekBarListener(this);
        sbSharpnessLayoutExCamAdjustPortrait.setOnImageParamSeekBarListener(this);
        sbHueLayoutExCamAdjustPortrait.setOnImageParamSeekBarListener(this);
        sbGainLayoutExCamAdjustPortrait.setOnImageParamSeekBarListener(this);
    }

    /**
     * Shows or hides each row from the base layout's availability flags. An unavailable type also
     * loses its seek bar, so no slider is left for an unsupported parameter. For an available type
     * only the row is shown, and its seek bar keeps the visibility that switchAdjustType last set.
     */
    @Override
    public void onRefreshLayoutView() {
        if (isHueAvailable) {
            itemHueLayoutExCamAdjustPortrait.setVisibility(View.VISIBLE);
        } else {
            itemHueLayoutExCamAdjustPortrait.setVisibility(View.GONE);
            sbHueLayoutExCamAdjustPortrait.setVisibility(View.GONE);
        }
        if (isContrastAvailable) {
            itemContrastLayoutExCamAdjustPortrait.setVisibility(View.VISIBLE);
        } else {
            itemContrastLayoutExCamAdjustPortrait.setVisibility(View.GONE);
            sbContrastLayoutExCamAdjustPortrait.setVisibility(View.GONE);
        }
        if (isSaturationAvailable) {
            itemSaturationLayoutExCamAdjustPortrait.setVisibility(View.VISIBLE);
        } else {
            itemSaturationLayoutExCamAdjustPortrait.setVisibility(View.GONE);
            sbSaturationLayoutExCamAdjustPortrait.setVisibility(View.GONE);
        }
        if (isGainAvailable) {
            itemGainLayoutExCamAdjustPortrait.setVisibility(View.VISIBLE);
        } else {
            itemGainLayoutExCamAdjustPortrait.setVisibility(View.GONE);
            sbGainLayoutExCamAdjustPortrait.setVisibility(View.GONE);
        }
        if (isSharpnessAvailable) {
            itemSharpnessLayoutExCamAdjustPortrait.setVisibility(View.VISIBLE);
        } else {
            itemSharpnessLayoutExCamAdjustPortrait.setVisibility(View.GONE);
            sbSharpnessLayoutExCamAdjustPortrait.setVisibility(View.GONE);
        }
    }

    @Override
    protected int onBindLayoutId() {
        return R.layout.layout_ex_cam_adjust_portrait;
    }

    /**
     * Moves the bar for the given type to a value supplied from elsewhere. Types without a row,
     * such as Exposure or WhiteBalance, find no group and are ignored.
     */
    @Override
    protected void onUpdateSeekBarProgress(AdjustType adjustType, int progress) {
        Group group = groupMap.get(adjustType);
        if (group != null) {
            group.seekBar.setProgress(progress);
        }
    }

    @Override
    protected void onParamAutoUpdate(AdjustType adjustType, boolean isAuto) {
        switch (adjustType) {
            case Exposure:
                break;
            case WhiteBalance:
                break;
        }
    }

    /**
     * Example: with Saturation selected, tapping Hue sets curType to Hue, styles Hue's label and
     * icon as on, shows its seek bar, hides the other four bars and styles their rows off. Tapping
     * Hue again changes nothing on screen and only calls onAdjustParamReset(Hue), if a listener is
     * set.
     */
    private void switchAdjustType(AdjustType adjustType) {
        if (curType == adjustType) {
            if (listener != null) {
                listener.onAdjustParamReset(adjustType);
            }
            return;
        }
        curType = adjustType;
        // Restyles all five groups rather than only the old and new selection, so exactly one row
        // shows the on colour, icon and seek bar afterwards.
        for (Map.Entry<AdjustType, Group> groupEntry : groupMap.entrySet()) {
            AdjustType key = groupEntry.getKey();
            Group group = groupEntry.getValue();
            boolean isOn = curType == key;
            group.text.setTextColor(getTypeColor(isOn));
            group.image.setImageDrawable(getTypeDrawable(key, isOn));
            group.seekBar.setVisibility(isOn ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void onStartTrackingTouch(ExCamParamSeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(ExCamParamSeekBar seekBar) {

    }

    /**
     * Maps the bar's flag to its AdjustType and forwards the progress and the fromUser flag to the
     * listener. Flags not listed are ignored, and without a listener the change is dropped.
     * Nothing is stored here, so the listener keeps the parameter values.
     */
    @Override
    public void onProgressChanged(ExCamParamSeekBar seekBar, int progress, boolean fromUser) {
        // seek bar flags: 5 contrast, 6 hue, 7 saturation, 8 sharpness, 10 gain
        switch (seekBar.getFlag()) {
            case ExCamParamSeekBar.FLAG_HUE:
                if (listener != null) {
                    listener.onAdjustParamUpdate(AdjustType.Hue, progress, fromUser);
                }
                break;
            case ExCamParamSeekBar.FLAG_CONTRAST:
                if (listener != null) {
                    listener.onAdjustParamUpdate(AdjustType.Contrast, progress, fromUser);
                }
                break;
            case ExCamParamSeekBar.FLAG_SATURATION:
                if (listener != null) {
                    listener.onAdjustParamUpdate(AdjustType.Saturation, progress, fromUser);
                }
                break;
            case ExCamParamSeekBar.FLAG_SHARPNESS:
                if (listener != null) {
                    listener.onAdjustParamUpdate(AdjustType.Sharpness, progress, fromUser);
                }
                break;
            case ExCamParamSeekBar.FLAG_GAIN:
                if (listener != null) {
                    listener.onAdjustParamUpdate(AdjustType.Gain, progress, fromUser);
                }
                break;
        }
    }

    /**
     * Bound to the five rows. Each click selects that row's type through switchAdjustType, which
     * also handles the repeat-tap reset. An id outside the list changes nothing.
     */
    @OnClick({
            R.id.item_hue_layout_ex_cam_adjust_portrait,
            R.id.item_contrast_layout_ex_cam_adjust_portrait,
            R.id.item_saturation_layout_ex_cam_adjust_portrait,
            R.id.item_gain_layout_ex_cam_adjust_portrait,
            R.id.item_sharpness_layout_ex_cam_adjust_portrait})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.item_hue_layout_ex_cam_adjust_portrait:
                switchAdjustType(AdjustType.Hue);
                break;
            case R.id.item_contrast_layout_ex_cam_adjust_portrait:
                switchAdjustType(AdjustType.Contrast);
                break;
            case R.id.item_saturation_layout_ex_cam_adjust_portrait:
                switchAdjustType(AdjustType.Saturation);
                break;
            case R.id.item_gain_layout_ex_cam_adjust_portrait:
                switchAdjustType(AdjustType.Gain);
                break;
            case R.id.item_sharpness_layout_ex_cam_adjust_portrait:
                switchAdjustType(AdjustType.Sharpness);
                break;
        }
    }

    /**
     * Ties one adjustment type to its icon, label and seek bar, so that switchAdjustType and
     * onUpdateSeekBarProgress can reach all three by type through groupMap.
     */
    private static class Group {
        private AdjustType type;
        private ImageView image;
        private TextView text;
        private ExCamParamSeekBar seekBar;

        public Group(AdjustType type, ImageView image, TextView text, ExCamParamSeekBar seekBar) {
            this.type = type;
            this.image = image;
            this.text = text;
            this.seekBar = seekBar;
        }
    }
}
