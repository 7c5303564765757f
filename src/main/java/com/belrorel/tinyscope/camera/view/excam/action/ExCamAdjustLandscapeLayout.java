/*
 * Drives a landscape panel of seven camera image parameters (exposure, gain, white balance, hue,
 * contrast, saturation, sharpness), each a row with an ExCamParamSeekBar. Values flow both ways.
 * onUpdateSeekBarProgress and onParamAutoUpdate push camera state into the bars, while bar moves
 * and row clicks become AdjustType calls on the inherited listener. The availability and auto
 * flags come from the base class and are read and written by most methods here, so
 * onRefreshLayoutView has to run after the availability flags are set. Exposure and white balance
 * switch between auto and manual, exposure's mode also drives the gain bar, and the other rows
 * reset their value when clicked.
 */
package com.belrorel.tinyscope.camera.view.excam.action;

import android.app.Service;
import android.content.Context;
import android.os.Build;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.belrorel.tinyscope.R;
import com.belrorel.tinyscope.camera.view.excam.base.ExCamAdjustLayout;
import com.belrorel.tinyscope.camera.view.excam.module.ExCamParamSeekBar;

import butterknife.BindView;
import butterknife.OnClick;

public class ExCamAdjustLandscapeLayout extends ExCamAdjustLayout {

    private static final String TAG = "ExCamAdjustLandscapeLay";

    /**
     * Row containers, one per parameter, shown or hidden by onRefreshLayoutView according to the
     * base-class availability flags.
     */
    @BindView(R.id.item_exposure_layout_ex_cam_adjust_landscape)
    ConstraintLayout itemExposureLayoutExCamAdjustLandscape;
    @BindView(R.id.item_gain_layout_ex_cam_adjust_landscape)
    ConstraintLayout itemGainLayoutExCamAdjustLandscape;
    @BindView(R.id.item_white_balance_layout_ex_cam_adjust_landscape)
    ConstraintLayout itemWhiteBalanceLayoutExCamAdjustLandscape;
    @BindView(R.id.item_hue_layout_ex_cam_adjust_landscape)
    ConstraintLayout itemHueLayoutExCamAdjustLandscape;
    @BindView(R.id.item_contrast_layout_ex_cam_adjust_landscape)
    ConstraintLayout itemContrastLayoutExCamAdjustLandscape;
    @BindView(R.id.item_saturation_layout_ex_cam_adjust_landscape)
    ConstraintLayout itemSaturationLayoutExCamAdjustLandscape;
    @BindView(R.id.item_sharpness_layout_ex_cam_adjust_landscape)
    ConstraintLayout itemSharpnessLayoutExCamAdjustLandscape;
    /**
     * Seek bars whose getFlag value tells onProgressChanged which parameter moved; onInit makes
     * this layout the listener of each one.
     */
    @BindView(R.id.sb_ex_cam_adjust_exposure_landscape)
    ExCamParamSeekBar sbExposureLayoutExCamAdjustLandscape;
    @BindView(R.id.sb_ex_cam_adjust_wb_landscape)
    ExCamParamSeekBar sbWBLayoutExCamAdjustLandscape;
    @BindView(R.id.sb_ex_cam_adjust_contrast_landscape)
    ExCamParamSeekBar sbContrastLayoutExCamAdjustLandscape;
    @BindView(R.id.sb_ex_cam_adjust_saturation_landscape)
    ExCamParamSeekBar sbSaturationLayoutExCamAdjustLandscape;
    @BindView(R.id.sb_ex_cam_adjust_sharpness_landscape)
    ExCamParamSeekBar sbSharpnessLayoutExCamAdjustLandscape;
    @BindView(R.id.sb_ex_cam_adjust_hue_landscape)
    ExCamParamSeekBar sbHueLayoutExCamAdjustLandscape;
    @BindView(R.id.sb_ex_cam_adjust_gain_landscape)
    ExCamParamSeekBar sbGainLayoutExCamAdjustLandscape;
    /**
     * Mode labels: switchAuto rewrites the exposure and white-balance texts to auto or manual,
     * while the gain label only changes colour with the exposure mode.
     */
    @BindView(R.id.tv_ex_cam_adjust_auto_exposure_landscape)
    TextView tvExposureAutoLayoutExCamAdjustLandscape;
    @BindView(R.id.tv_ex_cam_adjust_auto_wb_landscape)
    TextView tvWBAutoLayoutExCamAdjustLandscape;
    @BindView(R.id.tv_ex_cam_adjust_auto_contrast_landscape)
    TextView tvContrastAutoLayoutExCamAdjustLandscape;
    @BindView(R.id.tv_ex_cam_adjust_auto_saturation_landscape)
    TextView tvSaturationAutoLayoutExCamAdjustLandscape;
    @BindView(R.id.tv_ex_cam_adjust_auto_sharpness_landscape)
    TextView tvSharpnessAutoLayoutExCamAdjustLandscape;
    @BindView(R.id.tv_ex_cam_adjust_auto_hue_landscape)
    TextView tvHueAutoLayoutExCamAdjustLandscape;
    @BindView(R.id.tv_ex_cam_adjust_auto_gain_landscape)
    TextView tvGainAutoLayoutExCamAdjustLandscape;
    @BindView(R.id.tv_ex_cam_adjust_contrast_landscape)
    TextView tvContrastLayoutExCamAdjustLandscape;
    @BindView(R.id.tv_ex_cam_adjust_hue_landscape)
    TextView tvHueLayoutExCamAdjustLandscape;
    @BindView(R.id.tv_ex_cam_adjust_saturation_landscape)
    TextView tvSaturationLayoutExCamAdjustLandscape;
    /**
     * Gain value text, dimmed together with the gain mode label whenever exposure is in auto.
     */
    @BindView(R.id.tv_ex_cam_adjust_gain_landscape)
    TextView tvGainLayoutExcamAdjustLandscape;
    /**
     * Title strips that onRefreshLayoutView switches to the normal background when no later row is
     * available; sharpness, the last row, has no strip here.
     */
    @BindView(R.id.title_exposure_layout_ex_cam_adjust_landscape)
    LinearLayout titleExposureLayoutExCamAdjustLandscape;
    @BindView(R.id.title_gain_layout_ex_cam_adjust_landscape)
    LinearLayout titleGainLayoutExCamAdjustLandscape;
    @BindView(R.id.title_white_balance_layout_ex_cam_adjust_landscape)
    LinearLayout titleWhiteBalanceLayoutExCamAdjustLandscape;
    @BindView(R.id.title_hue_layout_ex_cam_adjust_landscape)
    LinearLayout titleHueLayoutExCamAdjustLandscape;
    @BindView(R.id.title_contrast_layout_ex_cam_adjust_landscape)
    LinearLayout titleContrastLayoutExCamAdjustLandscape;
    @BindView(R.id.title_saturation_layout_ex_cam_adjust_landscape)
    LinearLayout titleSaturationLayoutExCamAdjustLandscape;

    /**
     * Obtained in onInit and used only by startVibrate, so onInit must have run before any
     * interactive mode toggle.
     */
    protected Vibrator vibrator;

    public ExCamAdjustLandscapeLayout(Context context) {
        super(context);
    }

    public ExCamAdjustLandscapeLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ExCamAdjustLandscapeLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Registers this layout on all seven bars so their moves reach onProgressChanged, then caches
     * the vibrator service for click feedback.
     */
    @Override
    protected void onInit() {
        sbExposureLayoutExCamAdjustLandscape.setOnImageParamSeekBarListener(this);
        sbWBLayoutExCamAdjustLandscape.setOnImageParamSeekBarListener(this);
        sbContrastLayoutExCamAdjustLandscape.setOnImageParamSeekBarListener(this);
        sbSaturationLayoutExCamAdjustLandscape.setOnImageParamSeekBarListener(this);
        sbSharpnessLayoutExCamAdjustLandscape.setOnImageParamSeekBarListener(this);
        sbHueLayoutExCamAdjustLandscape.setOnImageParamSeekBarListener(this);
        sbGainLayoutExCamAdjustLandscape.setOnImageParamSeekBarListener(this);
        vibrator = (Vibrator) context.getSystemService(Service.VIBRATOR_SERVICE);
    }

    @Override
    protected int onBindLayoutId() {
        return R.layout.layout_ex_cam_adjust_landscape;
    }


    /**
     * Rows follow a fixed order: exposure, gain, white balance, hue, contrast, saturation,
     * sharpness. Each title strip gets the normal background when every row after it is
     * unavailable, marking the last visible row. Example: with only exposure and gain available,
     * gain's strip turns normal because all five later flags are false, while exposure's strip is
     * untouched because gain is available. Backgrounds are only ever set to normal here, never set
     * back, so a later refresh with more rows available keeps them.
     */
    @Override
    public void onRefreshLayoutView() {
        itemExposureLayoutExCamAdjustLandscape.setVisibility(isExposureAvailable ? View.VISIBLE : View.GONE);
        if (!isSharpnessAvailable && !isSaturationAvailable && !isContrastAvailable && !isHueAvailable && !isWhiteBalanceAvailable && !isGainAvailable) {
            titleExposureLayoutExCamAdjustLandscape.setBackground(getDrawable(R.drawable.ic_bg_adjust_title_layout_normal));
        }
        itemGainLayoutExCamAdjustLandscape.setVisibility(isGainAvailable ? View.VISIBLE : View.GONE);
        if (!isSharpnessAvailable && !isSaturationAvailable && !isContrastAvailable && !isHueAvailable && !isWhiteBalanceAvailable) {
            titleGainLayoutExCamAdjustLandscape.setBackground(getDrawable(R.drawable.ic_bg_adjust_title_layout_normal));
        }
        itemWhiteBalanceLayoutExCamAdjustLandscape.setVisibility(isWhiteBalanceAvailable ? View.VISIBLE : View.GONE);
        if (!isSharpnessAvailable && !isSaturationAvailable && !isContrastAvailable && !isHueAvailable) {
            titleWhiteBalanceLayoutExCamAdjustLandscape.setBackground(getDrawable(R.drawable.ic_bg_adjust_title_layout_normal));
        }
        itemHueLayoutExCamAdjustLandscape.setVisibility(isHueAvailable ? View.VISIBLE : View.GONE);
        if (!isSharpnessAvailable && !isSaturationAvailable && !isContrastAvailable) {
            titleHueLayoutExCamAdjustLandscape.setBackground(getDrawable(R.drawable.ic_bg_adjust_title_layout_normal));
        }
        itemContrastLayoutExCamAdjustLandscape.setVisibility(isContrastAvailable ? View.VISIBLE : View.GONE);
        if (!isSharpnessAvailable && !isSaturationAvailable) {
            titleContrastLayoutExCamAdjustLandscape.setBackground(getDrawable(R.drawable.ic_bg_adjust_title_layout_normal));
        }
        itemSaturationLayoutExCamAdjustLandscape.setVisibility(isSaturationAvailable ? View.VISIBLE : View.GONE);
        if (!isSharpnessAvailable) {
            titleSaturationLayoutExCamAdjustLandscape.setBackground(getDrawable(R.drawable.ic_bg_adjust_title_layout_normal));
        }
        itemSharpnessLayoutExCamAdjustLandscape.setVisibility(isSharpnessAvailable ? View.VISIBLE : View.GONE);
    }

    /**
     * Routes a camera-side value to the bar of the given type; any other type is ignored.
     */
    @Override
    protected void onUpdateSeekBarProgress(AdjustType type, int progress) {
        switch (type) {
            case WhiteBalance:
                sbWBLayoutExCamAdjustLandscape.setProgress(progress);
                break;
            case Exposure:
                sbExposureLayoutExCamAdjustLandscape.setProgress(progress);
                break;
            case Gain:
                sbGainLayoutExCamAdjustLandscape.setProgress(progress);
                break;
            case Hue:
                sbHueLayoutExCamAdjustLandscape.setProgress(progress);
                break;
            case Saturation:
                sbSaturationLayoutExCamAdjustLandscape.setProgress(progress);
                break;
            case Contrast:
                sbContrastLayoutExCamAdjustLandscape.setProgress(progress);
                break;
            case Sharpness:
                sbSharpnessLayoutExCamAdjustLandscape.setProgress(progress);
                break;
            default:
                break;

        }
    }

    /**
     * A mode change coming from the camera goes through the non-interactive switchAuto, which
     * updates the panel without vibrating or calling onAdjustAutoUpdate back on the listener.
     */
    @Override
    protected void onParamAutoUpdate(AdjustType type, boolean isAuto) {
        switchAuto(type, isAuto);
    }

    /**
     * Exposure and white-balance moves are dropped while their auto flag is set. Gain is forwarded
     * even though switchAuto puts its bar into Auto mode along with exposure. fromUser is passed
     * through unchanged, and nothing is sent while no listener is attached.
     */
    @Override
    public void onProgressChanged(ExCamParamSeekBar seekBar, int progress, boolean fromUser) {
        // The seek bar flag identifies which parameter it adjusts
        switch (seekBar.getFlag()) {
            case ExCamParamSeekBar.FLAG_EXPOSURE:
                if (listener != null && !isExposureAuto) {
                    listener.onAdjustParamUpdate(AdjustType.Exposure, progress, fromUser);
                }
                break;
            case ExCamParamSeekBar.FLAG_GAIN:
                if (listener != null) {
                    listener.onAdjustParamUpdate(AdjustType.Gain, progress, fromUser);
                }
                break;
            case ExCamParamSeekBar.FLAG_WHITE_BALANCE:
                if (listener != null && !isWhiteBalanceAuto) {
                    listener.onAdjustParamUpdate(AdjustType.WhiteBalance, progress, fromUser);
                }
                break;
            case ExCamParamSeekBar.FLAG_HUE:
                if (listener != null) {
                    listener.onAdjustParamUpdate(AdjustType.Hue, progress, fromUser);
                }
                break;
            case ExCamParamSeekBar.FLAG_SATURATION:
                if (listener != null) {
                    listener.onAdjustParamUpdate(AdjustType.Saturation, progress, fromUser);
                }
                break;
            case ExCamParamSeekBar.FLAG_CONTRAST:
                if (listener != null) {
                    listener.onAdjustParamUpdate(AdjustType.Contrast, progress, fromUser);
                }
                break;
            case ExCamParamSeekBar.FLAG_SHARPNESS:
                if (listener != null) {
                    listener.onAdjustParamUpdate(AdjustType.Sharpness, progress, fromUser);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onStartTrackingTouch(ExCamParamSeekBar seekBar) {
        seekBar.getFlag();
    }

    @Override
    public void onStopTrackingTouch(ExCamParamSeekBar seekBar) {
        seekBar.getFlag();
    }

    /**
     * Clicking the exposure or white-balance row flips its auto flag interactively, which vibrates
     * and notifies the listener; the other rows ask the listener to reset their parameter. Every
     * branch needs a listener, so even the local toggle is skipped without one. The gain reset is
     * also skipped while exposure is auto, because the gain bar follows the exposure mode.
     */
    @OnClick({R.id.linear_exposure_layout_ex_cam_adjust_landscape,
            R.id.linear_white_balance_layout_ex_cam_adjust_landscape,
            R.id.linear_contrast_layout_ex_cam_adjust_landscape,
            R.id.linear_saturation_layout_ex_cam_adjust_landscape,
            R.id.linear_sharpness_layout_ex_cam_adjust_landscape,
            R.id.linear_hue_layout_ex_cam_adjust_landscape,
            R.id.linear_gain_layout_ex_cam_adjust_landscape})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.linear_exposure_layout_ex_cam_adjust_landscape:
                if (listener != null) {
                    switchAuto(AdjustType.Exposure, !isExposureAuto, true);
                }
                break;
            case R.id.linear_white_balance_layout_ex_cam_adjust_landscape:
                if (listener != null) {
                    switchAuto(AdjustType.WhiteBalance, !isWhiteBalanceAuto, true);
                }
                break;
            case R.id.linear_contrast_layout_ex_cam_adjust_landscape:
                if (listener != null) {
                    listener.onAdjustParamReset(AdjustType.Contrast);
                }
                break;
            case R.id.linear_saturation_layout_ex_cam_adjust_landscape:
                if (listener != null) {
                    listener.onAdjustParamReset(AdjustType.Saturation);
                }
                break;
            case R.id.linear_sharpness_layout_ex_cam_adjust_landscape:
                if (listener != null) {
                    listener.onAdjustParamReset(AdjustType.Sharpness);
                }
                break;
            case R.id.linear_hue_layout_ex_cam_adjust_landscape:
                if (listener != null) {
                    listener.onAdjustParamReset(AdjustType.Hue);
                }
                break;
            case R.id.linear_gain_layout_ex_cam_adjust_landscape:
                if (listener != null && !isExposureAuto) {
                    listener.onAdjustParamReset(AdjustType.Gain);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Public, non-interactive entry point: it updates only the panel state and flags, with no
     * vibration and no listener callback.
     */
    public void switchAuto(AdjustType type, boolean isAuto) {
        switchAuto(type, isAuto, false);
    }

    /**
     * Stores the mode in the shared base-class flag that onProgressChanged and onClick read, then
     * sets the bar mode and label to match. Types other than white balance and exposure change
     * nothing in the panel, but with isInteract they still vibrate and notify the listener.
     */
    private void switchAuto(AdjustType type, boolean isAuto, boolean isInteract) {
        Log.e(TAG, "switchAuto type: " + type + ", isAuto: " + isAuto);
        switch (type) {
            case WhiteBalance:
                isWhiteBalanceAuto = isAuto;
                sbWBLayoutExCamAdjustLandscape.updateMode(isAuto ? ExCamParamSeekBar.Mode.Auto : ExCamParamSeekBar.Mode.Manual);
                tvWBAutoLayoutExCamAdjustLandscape.setText(getString(isAuto ? R.string.text_auto : R.string.text_manual));

                tvWBAutoLayoutExCamAdjustLandscape.setText(getString(!isAuto ? R.string.text_manual : R.string.text_auto));
                break;
            case Exposure:
                isExposureAuto = isAuto;
                sbExposureLayoutExCamAdjustLandscape.updateMode(isAuto ? ExCamParamSeekBar.Mode.Auto : ExCamParamSeekBar.Mode.Manual);
                tvExposureAutoLayoutExCamAdjustLandscape.setText(getString(isAuto ? R.string.text_auto : R.string.text_manual));

                tvExposureAutoLayoutExCamAdjustLandscape.setText(getString(!isAuto ? R.string.text_manual : R.string.text_auto));
                // 使用曝光的手动与自动的切换来控制增益
                sbGainLayoutExCamAdjustLandscape.updateMode(isAuto ? ExCamParamSeekBar.Mode.Auto : ExCamParamSeekBar.Mode.Manual);
                // Both gain texts become translucent white in auto and plain white in manual; the
                // two ternaries are written inversely but pick the same colour.
                tvGainAutoLayoutExCamAdjustLandscape.setTextColor(getColor(isAuto ? R.color.colorTranslucenceWhite : R.color.colorWhite));
                tvGainLayoutExcamAdjustLandscape.setTextColor(getColor(!isAuto ? R.color.colorWhite : R.color.colorTranslucenceWhite));
                break;
            default:
                break;
        }
        // Only onClick passes true, so camera-driven updates neither vibrate nor echo
        // onAdjustAutoUpdate back to the listener.
        if (isInteract) {
            startVibrate();
            if (listener != null) {
                listener.onAdjustAutoUpdate(type, isAuto);
            }
        }
    }

    /**
     * Resolves strings and colours through the stored context, so switchAuto can label and tint
     * the views.
     */
    protected String getString(@StringRes int id) {
        return context.getString(id);
    }

    protected int getColor(@ColorRes int id) {
        return context.getResources().getColor(id);
    }

    /**
     * Gives a 10 ms tap. From API 26 it uses a one-shot effect at amplitude 255, the highest
     * VibrationEffect accepts; older devices use the duration-only call.
     */
    protected void startVibrate() {
        if (Build.VERSION.SDK_INT >= 26) {
            vibrator.vibrate(VibrationEffect.createOneShot(10, 255));
        } else {
            vibrator.vibrate(10);
        }
    }
}
