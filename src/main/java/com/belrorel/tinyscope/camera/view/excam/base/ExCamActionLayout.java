/*
 * Abstract base for a camera action bar view. Each constructor stores the context, reads the
 * isPlanet attribute when attributes are given, inflates the subclass layout into itself, binds
 * views with ButterKnife and calls onRefreshLayout. The bar keeps window, mode and whole-scene
 * state. Each update method changes that state and then calls onRefreshLayout so the subclass
 * redraws from the fields. Only updates flagged as internal are reported to the listener.
 */
package com.belrorel.tinyscope.camera.view.excam.base;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.ButterKnife;

import com.belrorel.tinyscope.R;

/**
 * 相机操作栏布局
 *
 */
public abstract class ExCamActionLayout extends ConstraintLayout {

    /**
     * Each button has a pair of icons: blue for the "show" state and white for the "dismiss"
     * state.
     */
    public static final int DRAWABLE_RES_ID_RESOLUTION_SHOW = R.drawable.ic_resolution_blue_ex_cam;
    public static final int DRAWABLE_RES_ID_RESOLUTION_DISMISS = R.drawable.ic_resolution_white_ex_cam;
    public static final int DRAWABLE_RES_ID_ADJUST_SHOW = R.drawable.ic_adjust_blue_ex_cam;
    public static final int DRAWABLE_RES_ID_ADJUST_DISMISS = R.drawable.ic_adjust_white_ex_cam;

    protected Context context;
    protected OnActionLayoutListener listener;

    /**
     * Has no initializer, so it is null until the first updateWindowState or updateModeState,
     * including during the first onRefreshLayout called from init.
     */
    protected WindowState curWindowState;
    protected ModeState curModeState = ModeState.Normal;
    protected WholeSceneState curWholeSceneState = WholeSceneState.Normal;
    protected boolean isAvailable = false; //界面当前是否可用
    protected boolean isPlanet = false; //当前界面是否展示的是星球拍摄

    public ExCamActionLayout(Context context) {
        super(context);
        this.context = context;
        init();
    }

    public ExCamActionLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initAttrs(attrs);
        init();
    }

    public ExCamActionLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initAttrs(attrs);
        init();
    }

    /**
     * Runs before init in both attribute constructors, so an XML isPlanet value is already set for
     * the first refresh. The one-argument constructor skips this step, which leaves isPlanet
     * false.
     */
    protected void initAttrs(AttributeSet attrs) {
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.ExCamActionLayout);
        // isPlanet is false when the attribute is absent.
        isPlanet = ta.getBoolean(R.styleable.ExCamActionLayout_isPlanet, false);
        // Recycling hands the TypedArray back to the framework, so it must come after every read.
        ta.recycle();
    }

    protected void init() {
        // With attachToRoot true, the inflated children become children of this view, and the
        // returned root is this view itself.
        View contentView = LayoutInflater.from(context).inflate(onBindLayoutId(), this, true);
        ButterKnife.bind(this, contentView);
        // This runs inside the superclass constructor, so subclass field initializers have not run
        // yet when onRefreshLayout first executes.
        onRefreshLayout();
    }

    protected Drawable getDrawable(int id) {
        return context.getDrawable(id);
    }

    /**
     * This is the external form: it refreshes the layout but never notifies the listener.
     */
    public void updateWindowState(WindowState windowState) {
        updateWindowState(windowState, false);
    }

    public WindowState getCurWindowState() {
        return curWindowState;
    }

    /**
     * The listener hears about the change only when isInternally is true. A state pushed in from
     * outside with false is therefore not echoed back.
     */
    public void updateWindowState(WindowState windowState, boolean isInternally) {
        this.curWindowState = windowState;
        onRefreshLayout();
        if (isInternally) {
            if (listener != null) {
                listener.onWindowStateUpdate(this.curWindowState);
            }
        }
    }

    public ModeState getCurModeState() {
        return curModeState;
    }

    /**
     * Changing mode always closes any open window by resetting it to None. When internal, the
     * listener gets the window update before the mode update. For example, with Adjust open,
     * switching to Professional calls onWindowStateUpdate(None) and then
     * onModeStateUpdate(Professional).
     */
    public void updateModeState(ModeState modeState, boolean isInternally) {
        this.curModeState = modeState;
        this.curWindowState = WindowState.None;
        onRefreshLayout();
        if (isInternally) {
            if (listener != null) {
                listener.onWindowStateUpdate(curWindowState);
                listener.onModeStateUpdate(this.curModeState);
            }
        }
    }

    /**
     * Refreshes the layout but has no listener callback, whatever the caller.
     */
    public void updateWholeSceneState(WholeSceneState wholeSceneState) {
        this.curWholeSceneState = wholeSceneState;
        onRefreshLayout();
    }

    public void setOnActionLayoutListener(OnActionLayoutListener onActionLayoutListener) {
        this.listener = onActionLayoutListener;
    }

    /**
     * Only stores the flag and does not call onRefreshLayout, so the change shows on the next
     * refresh; the same holds for setIsPlanet.
     */
    public void setAvailable(boolean available) {
        isAvailable = available;
    }

    public void setIsPlanet(boolean isPlanet) {
        this.isPlanet = isPlanet;
    }

    protected abstract int onBindLayoutId();

    protected abstract void onRefreshLayout();

    public enum Action {
        Close, //关闭按钮
        ScreenRotate, //屏幕旋转按钮
        Expansion //展开设置选项按钮
    }

    public enum ModeState {
        Normal, //普通拍摄模式
        Professional; //专业模式
    }

    public enum WholeSceneState {
        Normal,//普通
        WholeScene; //全景
    }

    public enum WindowState {
        None,
        Resolution,
        Adjust
    }

    public enum PlanetAction {
        Reset,
        WholeScene;
    }

    /**
     * This base class itself calls only onWindowStateUpdate and onModeStateUpdate.
     */
    public interface OnActionLayoutListener {
        void onProcessPageAction(Action action);
        void onProcessPlanetAction(PlanetAction action);
        void onWindowStateUpdate(WindowState windowState);
        void onModeStateUpdate(ModeState modeState); //当前界面模式更新
        void onSpeedStageUpdate(); //更新速度
    }
}
