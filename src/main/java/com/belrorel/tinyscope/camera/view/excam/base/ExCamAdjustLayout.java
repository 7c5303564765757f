/*
 * Abstract base for the image adjustment panel. Constructors inflate the subclass layout, bind it
 * with ButterKnife and then call onInit. Per-type availability flags are set through
 * setAdjustTypeAvailable and are shown only after refreshLayoutView triggers onRefreshLayoutView.
 * Progress and auto setters forward straight to abstract hooks. getTypeDrawable and getTypeColor
 * pick blue resources for a selected type and white ones otherwise. The seek bar callbacks the
 * class declares are not implemented here, so subclasses must provide them.
 */
package com.belrorel.tinyscope.camera.view.excam.base;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.ButterKnife;

import com.belrorel.tinyscope.R;
import com.belrorel.tinyscope.camera.view.excam.module.ExCamParamSeekBar;

/**
 * 视频图像调节界面
 *
 */
public abstract class ExCamAdjustLayout extends ConstraintLayout implements ExCamParamSeekBar.OnParamSeekBarListener {

    public static final int DRAWABLE_RES_ID_HUE_WHITE = R.drawable.ic_hue_white_ex_cam;
    public static final int DRAWABLE_RES_ID_HUE_BLUE = R.drawable.ic_hue_blue_ex_cam;
    public static final int DRAWABLE_RES_ID_CONTRAST_WHITE = R.drawable.ic_contrast_white_ex_cam;
    public static final int DRAWABLE_RES_ID_CONTRAST_BLUE = R.drawable.ic_contrast_blue_ex_cam;
    public static final int DRAWABLE_RES_ID_SATURATION_WHITE = R.drawable.ic_saturation_white_ex_cam;
    public static final int DRAWABLE_RES_ID_SATURATION_BLUE = R.drawable.ic_saturation_blue_ex_cam;
    public static final int DRAWABLE_RES_ID_GAIN_WHITE = R.drawable.ic_gain_white_ex_cam;
    public static final int DRAWABLE_RES_ID_GAIN_BLUE = R.drawable.ic_gain_blue_ex_cam;
    public static final int DRAWABLE_RES_ID_SHARPNESS_WHITE = R.drawable.ic_sharpness_white_ex_cam;
    public static final int DRAWABLE_RES_ID_SHARPNESS_BLUE = R.drawable.ic_sharpness_blue_ex_cam;
    public static final int COLOR_RES_ID_TYPE_SELECTED = R.color.colorExCamBlue;
    public static final int COLOR_RES_ID_TYPE_UNSELECTED = R.color.colorWhite;

    protected Context context;
    protected OnAdjustLayoutListener listener;
    /**
     * All availability flags default to true, and setting one does not redraw anything; call
     * refreshLayoutView afterwards.
     */
    protected boolean isExposureAvailable = true; //是否可调节曝光
    protected boolean isWhiteBalanceAvailable = true; //是否可调节白平衡
    protected boolean isHueAvailable = true; //是否可调节色调
    protected boolean isContrastAvailable = true; // 是否可调节对比度
    protected boolean isSaturationAvailable = true; //是否可调节饱和度
    protected boolean isGainAvailable = true; //是否可调节增益
    protected boolean isSharpnessAvailable = true; //是否可调节锐度
    /**
     * Both auto flags default to true, and nothing in this class writes them. setParamAuto only
     * forwards to onParamAutoUpdate.
     */
    protected boolean isExposureAuto = true; //是否曝光自动
    protected boolean isWhiteBalanceAuto = true; //是否白平衡自动

    public ExCamAdjustLayout(Context context) {
        super(context);
        this.context = context;
        init();
    }

    public ExCamAdjustLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initAttrs(attrs);
        init();
    }

    public ExCamAdjustLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initAttrs(attrs);
        init();
    }

    /**
     * An empty hook that reads no attributes. It is still called before init in both attribute
     * constructors, so an override can set fields before onInit runs.
     */
    protected void initAttrs(AttributeSet attrs) {
        //作为扩充用的接口
    }

    protected void init() {
        // The layout must be inflated and bound before onInit, so that subclasses find their bound
        // views ready.
        View contentView = LayoutInflater.from(context).inflate(onBindLayoutId(), this, true);
        ButterKnife.bind(this, contentView);
        onInit();
    }

    protected Drawable getDrawable(int id) {
        return context.getDrawable(id);
    }

    /**
     * Only Hue, Contrast, Sharpness and Gain have their own case; Saturation and every other type
     * take the default branch. For example, (Gain, true) returns DRAWABLE_RES_ID_GAIN_BLUE, and
     * (Saturation, false) returns DRAWABLE_RES_ID_SATURATION_WHITE.
     */
    protected Drawable getTypeDrawable(AdjustType adjustType, boolean isTypeSelected) {
        // A switch on a null enum throws NullPointerException, so adjustType must not be null.
        switch (adjustType) {
            case Hue:
                return getDrawable(isTypeSelected ? DRAWABLE_RES_ID_HUE_BLUE : DRAWABLE_RES_ID_HUE_WHITE);
            case Contrast:
                return getDrawable(isTypeSelected ? DRAWABLE_RES_ID_CONTRAST_BLUE : DRAWABLE_RES_ID_CONTRAST_WHITE);
            case Sharpness:
                return getDrawable(isTypeSelected ? DRAWABLE_RES_ID_SHARPNESS_BLUE : DRAWABLE_RES_ID_SHARPNESS_WHITE);
            case Gain:
                return getDrawable(isTypeSelected ? DRAWABLE_RES_ID_GAIN_BLUE : DRAWABLE_RES_ID_GAIN_WHITE);
            default:
                return getDrawable(isTypeSelected ? DRAWABLE_RES_ID_SATURATION_BLUE : DRAWABLE_RES_ID_SATURATION_WHITE);
        }
    }

    protected int getTypeColor(boolean isTypeSelected) {
        // The single-argument Resources.getColor resolves the color without a theme.
        return context.getResources().getColor(isTypeSelected ? COLOR_RES_ID_TYPE_SELECTED : COLOR_RES_ID_TYPE_UNSELECTED);
    }

    protected abstract int onBindLayoutId();

    protected abstract void onInit();

    /**
     * A public entry point that only delegates, so outside callers can trigger the protected
     * redraw hook.
     */
    public void refreshLayoutView() {
        onRefreshLayoutView();
    }

    protected abstract void onRefreshLayoutView();

    /**
     * All seven AdjustType constants have a case, so the default branch is only a no-op guard. A
     * null type throws before any case is reached.
     */
    public void setAdjustTypeAvailable(AdjustType adjustType, boolean isAvailable) {
        switch (adjustType) {
            case Exposure:
                isExposureAvailable = isAvailable;
                break;
            case Hue:
                isHueAvailable = isAvailable;
                break;
            case Contrast:
                isContrastAvailable = isAvailable;
                break;
            case Saturation:
                isSaturationAvailable = isAvailable;
                break;
            case Sharpness:
                isSharpnessAvailable = isAvailable;
                break;
            case Gain:
                isGainAvailable = isAvailable;
                break;
            case WhiteBalance:
                isWhiteBalanceAvailable = isAvailable;
                break;
            default:
                break;
        }
    }

    /**
     * The progress value is passed on unchanged; any range checking is up to the subclass hook.
     */
    public void setSeekBarProgress(AdjustType adjustType, int progress) {
        onUpdateSeekBarProgress(adjustType, progress);
    }

    protected abstract void onUpdateSeekBarProgress(AdjustType adjustType, int progress);

    /**
     * The Boolean is unboxed when passed to onParamAutoUpdate, so a null isAuto throws
     * NullPointerException.
     */
    public void setParamAuto(AdjustType adjustType, Boolean isAuto) {
        onParamAutoUpdate(adjustType, isAuto);
    }

    protected abstract void onParamAutoUpdate(AdjustType adjustType, boolean isAuto);

    public void setOnAdjustLayoutListener(OnAdjustLayoutListener onAdjustLayoutListener) {
        this.listener = onAdjustLayoutListener;
    }

    public enum AdjustType {
        WhiteBalance,
        Exposure,
        Hue,
        Contrast,
        Saturation,
        Gain,
        Sharpness

    }

    /**
     * This class stores the listener but never calls it; only subclasses can fire these callbacks.
     */
    public interface OnAdjustLayoutListener {
        void onAdjustParamUpdate(AdjustType adjustType, int progress, boolean isInside);
        void onAdjustAutoUpdate(AdjustType adjustType, boolean isAuto);
        void onAdjustParamReset(AdjustType adjustType);
    }
}
