/*
 * Abstract base for photo and video control panels. Constructors store the context, map the
 * integer controlType attribute to the ControlType enum, inflate and bind the subclass layout,
 * fetch the vibrator and then call onInit. The class holds the icon and label resource ids that
 * subclasses use, and Mode pairs each capture mode with its label string. The three listener
 * interfaces are declared for subclasses; this class neither stores nor calls any of them.
 */
package com.belrorel.tinyscope.camera.view.excam.base;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.ButterKnife;

import com.belrorel.tinyscope.R;

/**
 * 拍照与录像控制布局
 *
 */
public abstract class ExCamControlLayout extends ConstraintLayout {

    protected static final int DRAWABLE_RES_ID_ACTION_PHOTOGRAPH = R.drawable.ic_action_take_photo_ex_cam;
    protected static final int DRAWABLE_RES_ID_ACTION_RECORD = R.drawable.ic_action_record_ex_cam;
    protected static final int DRAWABLE_RES_ID_ACTION_RECORDING = R.drawable.ic_action_recording_ex_cam;
    protected static final int DRAWABLE_RES_ID_EXPOSURE_WHITE = R.drawable.ic_exposure_white_ex_cam;
    protected static final int DRAWABLE_RES_ID_EXPOSURE_BLUE = R.drawable.ic_exposure_blue_ex_cam;
    protected static final int DRAWABLE_RES_ID_WHITE_BALANCE_WHITE = R.drawable.ic_white_balance_white_ex_cam;
    protected static final int DRAWABLE_RES_ID_WHITE_BALANCE_BLUE = R.drawable.ic_white_balance_blue_ex_cam;
    protected static final int DRAWABLE_RES_ID_FOCUS_BLUE = R.drawable.ic_focus_blue_ex_cam;
    protected static final int DRAWABLE_RES_ID_FOCUS_WHITE = R.drawable.ic_focus_white_ex_cam;
    protected static final int DRAWABLE_RES_ID_ACTION_STACK_AVG = R.drawable.ic_action_stack_avg_ex_cam;
    protected static final int DRAWABLE_RES_ID_ACTION_STACK_AVG_RUNNING = R.drawable.ic_action_stack_avg_running_ex_cam;
    protected static final int STRING_RES_ID_STACK_AVG = R.string.text_nr_photography;
    protected static final int DRAWABLE_RES_ID_ACTION_TL_RECORD = R.drawable.ic_action_time_lapse_record_ex_cam;
    protected static final int DRAWABLE_RES_ID_ACTION_TL_RECORDING = R.drawable.ic_action_time_lapse_recording_ex_cam;
    protected static final int STRING_RES_ID_TL_RECORD = R.string.text_time_lapse_photography;
    protected static final int STRING_RES_ID_PHOTOGRAPH = R.string.text_take_photo_or_video;
    protected static final int STRING_RES_ID_RECORD = R.string.text_record;
    protected static final int STRING_RES_ID_SCREEN_RECORD = R.string.text_screen_record;

    /**
     * These are the integer codes of the controlType XML attribute. Code 0 is also the value used
     * when the attribute is absent.
     */
    private static final int CONTROL_TYPE_UNKNOWN = 0;
    private static final int CONTROL_TYPE_FOCUS = 1;
    private static final int CONTROL_TYPE_WHITE_BALANCE = 2;
    private static final int CONTROL_TYPE_EXPOSURE = 3;

    protected Context context;

    /**
     * Stays null when the one-argument constructor is used, because that constructor skips
     * initAttrs. TeleFocus has no integer code, so initAttrs never produces it.
     */
    protected ControlType controlType;
    protected boolean isAvailable;
    protected Vibrator vibrator;

    public ExCamControlLayout(Context context) {
        super(context);
        this.context = context;
        init();
    }

    public ExCamControlLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initAttrs(attrs);
        init();
    }

    public ExCamControlLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initAttrs(attrs);
        init();
    }

    protected void initAttrs(AttributeSet attrs) {
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.ExCamControlLayout);
        int type = ta.getInt(R.styleable.ExCamControlLayout_controlType, CONTROL_TYPE_UNKNOWN);
        // Every read happens before recycle, because the TypedArray must not be used after it is
        // recycled.
        ta.recycle();

        // For example, type 2 gives WhiteBalance, while 0 or any other code outside 1 to 3 gives
        // Unknown.
        switch (type) {
            case CONTROL_TYPE_FOCUS:
                controlType = ControlType.Focus;
                break;
            case CONTROL_TYPE_WHITE_BALANCE:
                controlType = ControlType.WhiteBalance;
                break;
            case CONTROL_TYPE_EXPOSURE:
                controlType = ControlType.Exposure;
                break;
            default:
                controlType = ControlType.Unknown;
                break;

        }
    }

    protected void init() {
        View contentView = LayoutInflater.from(context).inflate(onBindLayoutId(), this, true);
        ButterKnife.bind(this, contentView);
        // The vibrator is fetched before onInit, so subclass setup can already call startVibrate.
        vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        onInit();
    }

    protected abstract int onBindLayoutId();

    protected abstract void onInit();

    protected String getString(int id) {
        return context.getString(id);
    }

    protected int getColor(int id) {
        return context.getResources().getColor(id);
    }

    protected Drawable getDrawable(int id) {
        return context.getDrawable(id);
    }

    /**
     * On API 26 and later this is a 30 ms one-shot at amplitude 255, the maximum. Older versions
     * use the duration-only call, also 30 ms, at the default strength. Either call needs the
     * VIBRATE permission.
     */
    protected void startVibrate() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            vibrator.vibrate(VibrationEffect.createOneShot(30, 255));
        } else {
            vibrator.vibrate(30);
        }
    }

    /**
     * Only stores the flag; nothing in this class redraws when it changes.
     */
    public void setAvailable(boolean isAvailable) {
        this.isAvailable = isAvailable;
    }

    /**
     * The base returns null, so callers must handle a panel that has no focus view unless a
     * subclass overrides this.
     */
    public View getIvFocus() {
        return null;
    }

    public enum ControlType {
        Unknown,
        Focus,
        WhiteBalance,
        Exposure,
        TeleFocus
    }

    /**
     * Each constant carries its label resource id, read through getStringResId. For example,
     * StackAvg returns STRING_RES_ID_STACK_AVG.
     */
    public enum Mode {
        Photograph(STRING_RES_ID_PHOTOGRAPH),
        Record(STRING_RES_ID_RECORD),
        ScreenRecord(STRING_RES_ID_SCREEN_RECORD),
        TLRecord(STRING_RES_ID_TL_RECORD), //延时视频
        StackAvg(STRING_RES_ID_STACK_AVG);

        private int stringResId;

        Mode(int stringResId) {
            this.stringResId = stringResId;
        }

        public int getStringResId() {
            return stringResId;
        }
    }

    /**
     * Mirrors ControlType, with None in place of Unknown.
     */
    public enum ControlState {
        None,
        Focus,
        WhiteBalance,
        Exposure,
        TeleFocus;
    }

    public interface OnControlLayoutListener {
        void onModeUpdate(Mode mode, boolean isModeAvailable);
        void onActionStart(Mode mode);
        void onActionStop(Mode mode);
        void onActionRunningError(Mode mode);
        void onOpenAlbum();
        void onControlStateUpdate(ControlState controlState);
    }

    /**
     * Close callbacks pass the panel itself, so one listener can tell several panels apart.
     */
    public interface OnComControlListener {
        void onComControlAutoUpdate(ControlType controlType, boolean isAuto);
        void onComControlProgressUpdate(ControlType controlType, int progress);
        void onComControlClose(ExCamControlLayout exCamControlLayout);
    }

    /**
     * Each callback carries isStart, which the listener can use to tell the start of an action
     * from its end.
     */
    public interface OnTeleFocusControlListener {
        void onTeleFocusUp(boolean isStart);
        void onTeleFocusDown(boolean isStart);
        void onTeleCircleFocusClick(boolean isStart);
        void onTeleOneDirecFocus(boolean isStart);
        void onTeleCountFocus(boolean isStart);
        void onTeleAutoFocusClick(boolean isStart);
        void onTeleFocusClose(ExCamControlLayout exCamControlLayout);
    }
}
