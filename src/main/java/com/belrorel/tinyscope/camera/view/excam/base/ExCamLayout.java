/*
 * Builds the base for external-camera preview screens as a ConstraintLayout. Subclasses supply the
 * layout resource and each child view through abstract hooks, and this class wires them up and
 * turns the children's callbacks into calls on one OnExCamLayoutListener, using its own enums.
 * Setup runs in the constructor: styled attributes give the device type, and init then inflates
 * and binds the layout, fetches the children, calls onInitView, registers itself on the preview,
 * action, resolution and adjust layouts, creates the Handler and ends with onInit. Camera,
 * adjustment, resolution and focus callbacks are dropped while isAvailable is false, and
 * setAvailable controls that flag. A separate OnPlanetListener receives the planet reset action.
 */
package com.belrorel.tinyscope.camera.view.excam.base;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.ButterKnife;

import com.belrorel.cvgccamera.sdk.common.view.BaseExCameraView;
import com.belrorel.cvgccamera.sdk.planet.net.bean.NControlBean;
import com.belrorel.tinyscope.R;
import com.belrorel.tinyscope.camera.view.common.RulerView;
import com.belrorel.tinyscope.camera.view.common.TimeLapseLayout;
import com.belrorel.tinyscope.camera.view.excam.LandscapePlanetCamLayout;
import com.belrorel.tinyscope.camera.view.excam.module.ExCamRecordTimeLayout;

import java.util.List;

/**
 * 外部相机相关，展示页控制
 */
public abstract class ExCamLayout<V extends BaseExCameraView, A extends ExCamActionLayout, C extends ExCamControlLayout, T extends ExCamResolutionLayout, P extends ExCamAdjustLayout>
        extends ConstraintLayout implements ExCamActionLayout.OnActionLayoutListener, ExCamControlLayout.OnControlLayoutListener, ExCamResolutionLayout.OnResolutionLayoutListener, ExCamAdjustLayout.OnAdjustLayoutListener, ExCamControlLayout.OnComControlListener, ExCamControlLayout.OnTeleFocusControlListener, BaseExCameraView.OnExCamPreviewListener {

    /**
     * Integer codes for the deviceType styled attribute, which initAttrs maps to DeviceType.
     */
    public static final int TYPE_DEVICE_MICRO = 0;
    public static final int TYPE_DEVICE_TELE = 1;
    /**
     * Fraction of the preview width used as the ruler length in portrait; in landscape
     * getRulerRatio rescales it.
     */
    public static final float RULER_RATIO = 0.24F;

    /**
     * Error codes delivered through processError to OnExCamLayoutListener.onExCamError;
     * onActionRunningError maps three running modes onto 101 to 103.
     */
    public static final int ERROR_UNKNOWN = 100;
    public static final int ERROR_RUNNING_RECORD = 101;
    public static final int ERROR_RUNNING_TL_RECORD = 102;
    public static final int ERROR_RUNNING_STACK_AVG = 103;

    /**
     * 页面动作，按钮点击
     */
    public enum PageAction {
        /**
         * Page-level actions forwarded to the listener; Album comes from onOpenAlbum, and the
         * others come from onProcessPageAction.
         */
        Close, Expansion, Album, ScreenRotate,
    }

    /**
     * 相机动作，拍照/录像等
     */
    public enum CameraAction {
        /**
         * Values sent through onProcessCameraAction: onActionStart and onActionStop pick the start
         * or stop value by control mode, and StartWholeScene comes from the planet WholeScene
         * action.
         */
        TakePhoto, StartRecord, StopRecord, StartTLRecord, StopTLRecord, StartStackAvg, StopStackAvg, StartWholeScene, StopWholeScene, StartScreenRecord, StopScreenRecord,
    }

    /**
     * 拍摄模式，普通/专业
     */
    public enum CameraMode {Normal, Professional}

    /**
     * 参数设置类型
     */
    public enum AdjustMode {
        /**
         * Names that the adjust-layout callbacks translate AdjustType into before calling the
         * listener.
         */
        Exposure, WhiteBalance, Brightness, Contrast, Saturation, Sharpness, Hue, Gain
    }

    /**
     * 功能如对焦/白平衡/曝光等的调整模式/设置
     */
    public enum ControlMode {
        /**
         * Mapped one to one from ExCamControlLayout.ControlType by the common-control callbacks.
         */
        Focus, WhiteBalance, Exposure,
    }

    /**
     * Chosen from the styled attribute; only Micro shows the ruler image and lets the ruler view
     * be toggled.
     */
    public enum DeviceType {Micro, Tele}

    /**
     * Two-state speed flag toggled by onSpeedStageUpdate and accepted by several OnPlanetListener
     * methods.
     */
    public enum SpeedStage {Speed1, Speed2}

    /**
     * 连接方式
     */
    public enum ConnectType {Usb, Wifi, MolinkWifi}

    /**
     * Stored before init runs, so init can read attributes and inflate the layout with it.
     */
    protected Context context;
    /**
     * Created near the end of init, so it is still null inside the onBind hooks and onInitView and
     * is ready by onInit. The no-argument constructor ties it to the Looper of the thread running
     * the constructor.
     */
    protected Handler handler;
    /**
     * 页面是否有效，如是否已真正显示，摄像头是否已打开、连接等可用
     */
    protected boolean isAvailable = false;
    /**
     * Changed only by onModeStateUpdate, which then passes it to onCameraModeUpdate.
     */
    protected CameraMode cameraMode = CameraMode.Normal;
    /**
     * Read once from the abstract isLandscape hook during init and not refreshed in this class;
     * getRulerRatio uses it to pick its formula.
     */
    protected boolean isLandscape;
    /**
     * Both flags start true and change only through setWhiteBalanceAvailable and
     * setExposureAvailable.
     */
    protected boolean isWhiteBalanceAvailable = true;
    protected boolean isExposureAvailable = true;
    /**
     * Mirrors the ruler view's visibility. It is updated only when switchRulerViewShow actually
     * changes the view, so it stays false on Tele devices.
     */
    protected boolean isRulerShow = false;
    /**
     * 页面触发控制事件
     */
    protected OnExCamLayoutListener listener;

    /**
     * Left null by the single-argument constructor, which skips initAttrs; a null value fails
     * every Micro check, so the ruler stays hidden.
     */
    protected DeviceType deviceType;

    /**
     * Fixed once in init from onBindConnectType.
     */
    protected ConnectType connectType;

    /**
     * init sets listeners on cameraPreview, actionLayout, resolutionLayout and adjustLayout
     * without null checks, so their hooks must return views. controlLayout is read by
     * getRulerRatio in landscape.
     */
    protected V cameraPreview;
    protected A actionLayout;
    protected C controlLayout;
    protected T resolutionLayout;
    protected P adjustLayout;

    /**
     * Of these overlay views, only screenRecordTimeLayout, rulerView and rulerImage are
     * null-checked before use; the others must be supplied by their hooks.
     */
    protected TextView fpsTextView;
    protected TextView autoFocusingTextView;
    protected ExCamRecordTimeLayout recordTimeLayout;
    protected ExCamRecordTimeLayout screenRecordTimeLayout;
    protected TimeLapseLayout timeLapseLayout;
    protected RulerView rulerView;
    protected ImageView rulerImage;

    /**
     * Public and starts at Speed1; each onSpeedStageUpdate call flips it.
     */
    public SpeedStage speedStage = SpeedStage.Speed1;

    /**
     * Set through setOnPlanetListener. This class only calls onPlanetReset on it, so a null value
     * makes the Reset action do nothing.
     */
    protected OnPlanetListener planetListener;

    /**
     * Skips initAttrs, so deviceType stays null and init hides the ruler image.
     */
    public ExCamLayout(Context context) {
        super(context);
        this.context = context;
        init();
    }

    /**
     * Reads the deviceType attribute before init, so init can decide whether to show the ruler
     * toggle.
     */
    public ExCamLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initAttrs(attrs);
        init();
    }

    public ExCamLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initAttrs(attrs);
        init();
    }

    /**
     * Reads the attribute into an int and recycles the TypedArray before mapping, so the array is
     * not touched after recycle.
     */
    private void initAttrs(AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ExCamLayout);
        // The integer values are expected to match TYPE_DEVICE_MICRO and TYPE_DEVICE_TELE.
        int type = typedArray.getInt(R.styleable.ExCamLayout_deviceType, TYPE_DEVICE_MICRO);
        typedArray.recycle();
        // The default label shares the Micro case, so any value other than TYPE_DEVICE_TELE, for
        // example 5, becomes Micro; a missing attribute also reads as TYPE_DEVICE_MICRO.
        switch (type) {
            default:
            case TYPE_DEVICE_MICRO:
                deviceType = DeviceType.Micro;
                break;
            case TYPE_DEVICE_TELE:
                deviceType = DeviceType.Tele;
                break;
        }
    }

    /**
     * Runs from every constructor, so the abstract hooks execute before any subclass constructor
     * body and before subclass field initializers. Those initializers would overwrite any value a
     * hook stores in such a field.
     */
    private void init() {
        // With attachToRoot true, inflate adds the layout under this view and returns this view,
        // so ButterKnife binds this view's annotated fields to the inflated children before any
        // hook below is asked for them.
        ButterKnife.bind(this, LayoutInflater.from(context).inflate(onBindLayoutId(), this, true));

        // Connection type and orientation are cached first, so the child hooks that follow can
        // read connectType and isLandscape.
        connectType = onBindConnectType();
        isLandscape = isLandscape();

        // Children are fetched before onInitView so that method can configure them, and before
        // listener registration below.
        cameraPreview = onBindCameraPreview();
        resolutionLayout = onBindResolutionLayout();
        actionLayout = onBindActionLayout();
        controlLayout = onBindControlLayout();
        adjustLayout = onBindAdjustLayout();

        fpsTextView = onBindFpsTextView();
        autoFocusingTextView = onBindAutoFocusingTextView();
        recordTimeLayout = onBindRecordTimeLayout();
        screenRecordTimeLayout = onBindScreenRecordTimeLayout();
        timeLapseLayout = onBindTimeLapseLayout();
        rulerView = onBindRulerView();
        rulerImage = onBindRulerImage();

        onInitView();

        // Listeners are set after onInitView, so this object starts receiving callbacks from these
        // four children only from this point on.
        cameraPreview.setOnExCamPreviewListener(this);
        actionLayout.setOnActionLayoutListener(this);
        resolutionLayout.setOnResolutionLayoutListener(this);
        adjustLayout.setOnAdjustLayoutListener(this);

        // The ruler toggle exists only for Micro devices, and each click flips isRulerShow through
        // switchRulerViewShow; for any other or null deviceType the image is hidden.
        if (deviceType == DeviceType.Micro && rulerImage != null) {
            rulerImage.setVisibility(VISIBLE);
            rulerImage.setOnClickListener(v -> {
                switchRulerViewShow(!isRulerShow);
            });
        } else if (rulerImage != null) {
            rulerImage.setVisibility(GONE);
        }

        handler = new Handler();

        // Called last, when the children, listeners and handler are all in place.
        onInit();
    }

    /**
     * Layout resource inflated into this view at the start of init.
     */
    protected abstract int onBindLayoutId();

    /**
     * Called once during init; the result is cached in the isLandscape field.
     */
    protected abstract boolean isLandscape();

    protected abstract TextView onBindFpsTextView();

    protected abstract TextView onBindAutoFocusingTextView();

    protected abstract ExCamRecordTimeLayout onBindRecordTimeLayout();

    /**
     * May return null; the screen-record time methods then skip their work.
     */
    protected abstract ExCamRecordTimeLayout onBindScreenRecordTimeLayout();

    protected abstract TimeLapseLayout onBindTimeLapseLayout();

    /**
     * May return null; switchRulerViewShow and onPreviewSizeChange check for it.
     */
    protected abstract RulerView onBindRulerView();

    /**
     * May return null; init then skips the ruler toggle setup.
     */
    protected abstract ImageView onBindRulerImage();

    protected abstract V onBindCameraPreview();

    protected abstract A onBindActionLayout();

    protected abstract C onBindControlLayout();

    protected abstract T onBindResolutionLayout();

    protected abstract P onBindAdjustLayout();

    /**
     * 绑定设备连接方式
     */
    protected abstract ConnectType onBindConnectType();

    /**
     * Runs after all the onBind hooks, and before the listeners and the handler are set.
     */
    protected abstract void onInitView();

    /**
     * Forwards the code only when a listener is set; otherwise the error is dropped.
     */
    protected void processError(int errorCode) {
        if (listener != null) {
            listener.onExCamError(errorCode);
        }
    }

    /**
     * Passes the list straight to the resolution layout, whatever the value of isAvailable.
     */
    public void refreshResolutionData(List<ExCamResolutionRvAdapter.ResolutionOption> resolutionOptions) {
        resolutionLayout.refreshResolutionData(resolutionOptions);
    }

    public void setGraphAdjustAvailable(ExCamAdjustLayout.AdjustType adjustType, boolean flag) {
        adjustLayout.setAdjustTypeAvailable(adjustType, flag);
    }

    public void refreshGraphAdjustLayout() {
        adjustLayout.refreshLayoutView();
    }

    public abstract void setBrightnessSeekBarPercent(int progress);

    /**
     * Sets a slider position in the adjust layout. Any callback this causes arrives in
     * onAdjustParamUpdate, where fromUser decides whether it is forwarded.
     */
    public void setGraphAdjustPercent(ExCamAdjustLayout.AdjustType adjustType, int progress) {
        adjustLayout.setSeekBarProgress(adjustType, progress);
    }

    public void setAdjustAuto(ExCamAdjustLayout.AdjustType adjustType, boolean auto) {
        adjustLayout.setParamAuto(adjustType, auto);
    }

    public void switchFpsTextViewShow(boolean isShow) {
        fpsTextView.setVisibility(isShow ? VISIBLE : GONE);
    }

    public void switchAutoFocusingTextViewShow(boolean isShow) {
        autoFocusingTextView.setVisibility(isShow ? VISIBLE : GONE);
    }

    /**
     * Float concatenation uses Java's float formatting, so 30f shows as "FPS : 30.0" and 29.97f as
     * "FPS : 29.97".
     */
    public void setFps(float fps) {
        String fpsS = "FPS : " + fps;
        fpsTextView.setText(fpsS);
    }

    /**
     * recordTimeLayout is used without a null check, unlike the screen-record layout, so its hook
     * must return a view.
     */
    public void switchRecordTimeLayoutShow(boolean isShow) {
        recordTimeLayout.setVisibility(isShow ? VISIBLE : GONE);
    }

    public void setRecordTime(int seconds) {
        recordTimeLayout.setTimeSeconds(seconds);
    }

    public void switchScreenRecordTimeLayoutShow(boolean isShow) {
        if (screenRecordTimeLayout != null) {
            screenRecordTimeLayout.setVisibility(isShow ? VISIBLE : GONE);
        }
    }

    public void setScreenRecordTime(int seconds) {
        if (screenRecordTimeLayout != null) {
            screenRecordTimeLayout.setTimeSeconds(seconds);
        }
    }

    public void switchTimeLapseLayoutShow(boolean isShow) {
        timeLapseLayout.setVisibility(isShow ? VISIBLE : GONE);
    }

    /**
     * Ignored unless deviceType is Micro and rulerView exists. When ignored, isRulerShow is left
     * unchanged, so a Tele page always reports false.
     */
    public void switchRulerViewShow(boolean isShow) {
        if (deviceType == DeviceType.Micro && rulerView != null) {
            isRulerShow = isShow;
            rulerView.setVisibility(isShow ? VISIBLE : GONE);
        }
    }

    /**
     * 设置白平衡是否支持调节
     */
    public void setWhiteBalanceAvailable(boolean whiteBalanceAvailable) {
        isWhiteBalanceAvailable = whiteBalanceAvailable;
    }

    /**
     * 设置曝光是否支持调节
     */
    public void setExposureAvailable(boolean exposureAvailable) {
        isExposureAvailable = exposureAvailable;
    }

    /**
     * 加载帧画面
     */
    public void loadFrame(Bitmap frameBitmap) {

    }

    /**
     * 设置事件监听
     */
    public void setOnExCamLayoutListener(OnExCamLayoutListener listener) {
        this.listener = listener;
    }

    /**
     * 设置页面是否有效，如真正显示、摄像头连接可用等
     */
    public void setAvailable(boolean available) {
        // The flag is stored before actionLayout and onAvailableUpdate see it. Only after that,
        // and only when turning off, are the fps, autofocus and ruler views hidden and any open
        // window closed with WindowState.None.
        this.isAvailable = available;
        actionLayout.setAvailable(isAvailable);
        onAvailableUpdate();

        if (!isAvailable) {
            switchFpsTextViewShow(false);
            switchAutoFocusingTextViewShow(false);
            switchRulerViewShow(false);
            actionLayout.updateWindowState(ExCamActionLayout.WindowState.None, true);
        }
    }

    /**
     * Called from setAvailable after isAvailable and the action layout are updated, for both true
     * and false.
     */
    protected abstract void onAvailableUpdate();

    /**
     * Called from onModeStateUpdate each time the Professional mode state arrives.
     */
    protected abstract void onControlAvailableUpdate();

    public boolean isAvailable() {
        return isAvailable;
    }

    /**
     * Only switches the action layout's state between WholeScene and Normal; it sends no camera
     * action.
     */
    public void setWholeScene(boolean wholeScene) {
        actionLayout.updateWholeSceneState(wholeScene ? ExCamActionLayout.WholeSceneState.WholeScene : ExCamActionLayout.WholeSceneState.Normal);
    }

    public abstract Rect getSceenShootRect();

    public V getCameraPreview() {
        return cameraPreview;
    }

    public A getActionLayout() {
        return actionLayout;
    }

    public C getControlLayout() {
        return controlLayout;
    }

    public DeviceType getDeviceType() {
        return deviceType;
    }

    /**
     * Delegates to the time-lapse layout, which must be non-null here.
     */
    public int getTimeLapseRate() {
        return timeLapseLayout.getCurRate();
    }

    /**
     * Maps three action-layout actions to page actions; other Action values match no case, and
     * nothing is sent without a listener. Not gated by isAvailable.
     */
    @Override
    public void onProcessPageAction(ExCamActionLayout.Action action) {
        switch (action) {
            case Expansion:
                if (listener != null) {
                    listener.onProcessPageAction(PageAction.Expansion);
                }
                break;
            case Close:
                if (listener != null) {
                    listener.onProcessPageAction(PageAction.Close);
                }
                break;
            case ScreenRotate:
                if (listener != null) {
                    listener.onProcessPageAction(PageAction.ScreenRotate);
                }
                break;
        }
    }

    /**
     * At most one of the two windows is visible: Resolution shows only the resolution layout,
     * Adjust shows only the adjust layout, and any other state, such as None, hides both.
     */
    @Override
    public void onWindowStateUpdate(ExCamActionLayout.WindowState windowState) {
        resolutionLayout.setVisibility(windowState == ExCamActionLayout.WindowState.Resolution ? VISIBLE : GONE);
        adjustLayout.setVisibility(windowState == ExCamActionLayout.WindowState.Adjust ? VISIBLE : GONE);
    }

    /**
     * onCameraModeUpdate is called on every update, even when the mode has not changed.
     */
    @Override
    public void onModeStateUpdate(ExCamActionLayout.ModeState modeState) {
        switch (modeState) {
            case Normal:
                cameraMode = CameraMode.Normal;
                break;
            case Professional:
                cameraMode = CameraMode.Professional;
                break;
        }
        onCameraModeUpdate(cameraMode);
        // Professional mode shows the white balance and exposure buttons the camera offers.
        if (cameraMode == CameraMode.Professional) {
            onControlAvailableUpdate();
        }
    }

    /**
     * Neither branch checks isAvailable. Reset goes to planetListener. WholeScene needs the page
     * listener, and only when one is set does it both request StartWholeScene and switch the
     * action layout to the whole-scene state; without a listener the UI state stays unchanged too.
     */
    @Override
    public void onProcessPlanetAction(ExCamActionLayout.PlanetAction action) {
        switch (action) {
            case Reset:
                if (planetListener != null) {
                    planetListener.onPlanetReset();
                }
                break;
            case WholeScene:
                if (listener != null) {
                    listener.onProcessCameraAction(CameraAction.StartWholeScene);
                    setWholeScene(true);
                }
                break;
        }
    }

    /**
     * Flips between the two stages on each call, e.g. Speed1, Speed2, Speed1; the callback carries
     * no value of its own.
     */
    @Override
    public void onSpeedStageUpdate() {
        if (speedStage == SpeedStage.Speed1) {
            speedStage = SpeedStage.Speed2;
        } else {
            speedStage = SpeedStage.Speed1;
        }
    }

    /**
     * Receives the new mode after cameraMode has been assigned.
     */
    protected abstract void onCameraModeUpdate(CameraMode cameraMode);

    /**
     * Empty at this level, as are onComControlClose and onTeleFocusClose; a subclass can override
     * them.
     */
    @Override
    public void onControlStateUpdate(ExCamControlLayout.ControlState controlState) {

    }

    @Override
    public void onComControlClose(ExCamControlLayout comControlLayout) {

    }

    /**
     * Dropped, not queued, while the page is unavailable or has no listener; ratio and index are
     * passed on unchanged.
     */
    @Override
    public void onResolutionLayoutOptionUpdate(int ratio, int resolutionIndex) {
        if (this.isAvailable) {
            if (listener != null) {
                listener.onResolutionUpdate(ratio, resolutionIndex);
            }
        }
    }

    /**
     * Only changes with fromUser true reach the listener, and updates marked as not from the user
     * are dropped. Progress is passed on unchanged, and adjust types without a case here send
     * nothing.
     */
    @Override
    public void onAdjustParamUpdate(ExCamAdjustLayout.AdjustType adjustType, int progress, boolean fromUser) {
        if (!this.isAvailable) {
            return;
        }

        if (fromUser) {
            switch (adjustType) {
                case Exposure:
                    if (listener != null) {
                        listener.onAdjustValueUpdate(AdjustMode.Exposure, progress);
                    }
                    break;
                case WhiteBalance:
                    if (listener != null) {
                        listener.onAdjustValueUpdate(AdjustMode.WhiteBalance, progress);
                    }
                    break;
                case Contrast:
                    if (listener != null) {
                        listener.onAdjustValueUpdate(AdjustMode.Contrast, progress);
                    }
                    break;
                case Saturation:
                    if (listener != null) {
                        listener.onAdjustValueUpdate(AdjustMode.Saturation, progress);
                    }
                    break;
                case Sharpness:
                    if (listener != null) {
                        listener.onAdjustValueUpdate(AdjustMode.Sharpness, progress);
                    }
                    break;
                case Hue:
                    if (listener != null) {
                        listener.onAdjustValueUpdate(AdjustMode.Hue, progress);
                    }
                    break;
                case Gain:
                    if (listener != null) {
                        listener.onAdjustValueUpdate(AdjustMode.Gain, progress);
                    }
                    break;
            }
        }
    }

    /**
     * Returns early when there is no listener, so the null checks inside the cases always pass.
     * Exposure has an explicit empty case, and unlisted types such as WhiteBalance send no reset.
     */
    @Override
    public void onAdjustParamReset(ExCamAdjustLayout.AdjustType adjustType) {
        if (!this.isAvailable || listener == null) {
            return;
        }

        switch (adjustType) {
            case Exposure:
                break;
            case Contrast:
                if (listener != null) {
                    listener.onAdjustValueReset(AdjustMode.Contrast);
                }
                break;
            case Saturation:
                if (listener != null) {
                    listener.onAdjustValueReset(AdjustMode.Saturation);
                }
                break;
            case Sharpness:
                if (listener != null) {
                    listener.onAdjustValueReset(AdjustMode.Sharpness);
                }
                break;
            case Hue:
                if (listener != null) {
                    listener.onAdjustValueReset(AdjustMode.Hue);
                }
                break;
            case Gain:
                if (listener != null) {
                    listener.onAdjustValueReset(AdjustMode.Gain);
                }
                break;
        }
    }

    /**
     * Only the Exposure and WhiteBalance auto switches are forwarded; the image-quality types
     * listed, and any others, end without a call.
     */
    @Override
    public void onAdjustAutoUpdate(ExCamAdjustLayout.AdjustType adjustType, boolean auto) {
        if (!this.isAvailable || listener == null) {
            return;
        }

        switch (adjustType) {
            case Exposure:
                if (listener != null) {
                    listener.onAdjustAutoUpdate(AdjustMode.Exposure, auto);
                }
                break;
            case WhiteBalance:
                if (listener != null) {
                    listener.onAdjustAutoUpdate(AdjustMode.WhiteBalance, auto);
                }
                break;
            case Contrast:
                break;
            case Saturation:
                break;
            case Sharpness:
                break;
            case Hue:
                break;
        }
    }

    /**
     * Not gated by isAvailable, so the listener receives PageAction.Album even while the page is
     * unavailable.
     */
    @Override
    public void onOpenAlbum() {
        if (listener != null) {
            listener.onProcessPageAction(PageAction.Album);
        }
    }

    /**
     * Shows the overlay for each mode. Record shows the record timer only while running. TLRecord
     * shows that timer while running and the time-lapse setting while stopped. ScreenRecord shows
     * its own timer while running, and Photograph and StackAvg hide all three. Not gated by
     * isAvailable.
     */
    @Override
    public void onModeUpdate(ExCamControlLayout.Mode mode, boolean isRunning) {
        switch (mode) {
            case Photograph:
            case StackAvg:
                switchRecordTimeLayoutShow(false);
                switchScreenRecordTimeLayoutShow(false);
                switchTimeLapseLayoutShow(false);
                break;
            case Record:
                switchRecordTimeLayoutShow(isRunning);
                switchScreenRecordTimeLayoutShow(false);
                switchTimeLapseLayoutShow(false);
                break;
            case TLRecord:
                switchRecordTimeLayoutShow(isRunning);
                switchScreenRecordTimeLayoutShow(false);
                switchTimeLapseLayoutShow(!isRunning);
                break;
            case ScreenRecord:
                switchRecordTimeLayoutShow(false);
                switchScreenRecordTimeLayoutShow(isRunning);
                switchTimeLapseLayoutShow(false);
                break;
        }
    }

    /**
     * Each mode maps to its start action, with Photograph mapping to the single TakePhoto action.
     */
    @Override
    public void onActionStart(ExCamControlLayout.Mode mode) {
        if (!this.isAvailable) {
            return;
        }
        switch (mode) {
            case Photograph:
                if (listener != null) {
                    listener.onProcessCameraAction(CameraAction.TakePhoto);
                }
                break;
            case StackAvg:
                if (listener != null) {
                    listener.onProcessCameraAction(CameraAction.StartStackAvg);
                }
                break;
            case Record:
                if (listener != null) {
                    listener.onProcessCameraAction(CameraAction.StartRecord);
                }
                break;
            case TLRecord:
                if (listener != null) {
                    listener.onProcessCameraAction(CameraAction.StartTLRecord);
                }
                break;
            case ScreenRecord:
                if (listener != null) {
                    listener.onProcessCameraAction(CameraAction.StartScreenRecord);
                }
                break;
        }
    }

    /**
     * Photograph has no case, so stopping it sends nothing; the other four modes send their
     * matching stop action.
     */
    @Override
    public void onActionStop(ExCamControlLayout.Mode mode) {
        if (!this.isAvailable) {
            return;
        }
        switch (mode) {
            case StackAvg:
                if (listener != null) {
                    listener.onProcessCameraAction(CameraAction.StopStackAvg);
                }
                break;
            case Record:
                if (listener != null) {
                    listener.onProcessCameraAction(CameraAction.StopRecord);
                }
                break;
            case TLRecord:
                if (listener != null) {
                    listener.onProcessCameraAction(CameraAction.StopTLRecord);
                }
                break;
            case ScreenRecord:
                if (listener != null) {
                    listener.onProcessCameraAction(CameraAction.StopScreenRecord);
                }
                break;
        }
    }

    /**
     * Not gated by isAvailable. StackAvg, Record and TLRecord report codes 103, 101 and 102;
     * Photograph and ScreenRecord report nothing.
     */
    @Override
    public void onActionRunningError(ExCamControlLayout.Mode mode) {
        switch (mode) {
            case Photograph:
                break;
            case StackAvg:
                processError(ERROR_RUNNING_STACK_AVG);
                break;
            case Record:
                processError(ERROR_RUNNING_RECORD);
                break;
            case TLRecord:
                processError(ERROR_RUNNING_TL_RECORD);
                break;
            case ScreenRecord:
                break;
        }
    }

    /**
     * Forwards the auto flag for each control type, mapping the three matching names to
     * ControlMode.
     */
    @Override
    public void onComControlAutoUpdate(ExCamControlLayout.ControlType controlType, boolean auto) {
        if (!this.isAvailable) {
            return;
        }

        switch (controlType) {
            case Focus:
                if (listener != null) {
                    listener.onControlAutoUpdate(ControlMode.Focus, auto);
                }
                break;
            case WhiteBalance:
                if (listener != null) {
                    listener.onControlAutoUpdate(ControlMode.WhiteBalance, auto);
                }
                break;
            case Exposure:
                if (listener != null) {
                    listener.onControlAutoUpdate(ControlMode.Exposure, auto);
                }
                break;
        }
    }

    /**
     * Progress is passed unchanged to onControlValueUpdate for the matching ControlMode.
     */
    @Override
    public void onComControlProgressUpdate(ExCamControlLayout.ControlType controlType, int progress) {
        if (!this.isAvailable) {
            return;
        }

        switch (controlType) {
            case Focus:
                if (listener != null) {
                    listener.onControlValueUpdate(ControlMode.Focus, progress);
                }
                break;
            case WhiteBalance:
                if (listener != null) {
                    listener.onControlValueUpdate(ControlMode.WhiteBalance, progress);
                }
                break;
            case Exposure:
                if (listener != null) {
                    listener.onControlValueUpdate(ControlMode.Exposure, progress);
                }
                break;
        }
    }

    /**
     * Each press and release is forwarded as a start and stop pair: down true starts and false
     * stops.
     */
    @Override
    public void onTeleOneDirecFocus(boolean down) {
        if (!this.isAvailable) {
            return;
        }

        if (down) {
            if (listener != null) {
                listener.onTeleOneDirectFocusStart();
            }
        } else {
            if (listener != null) {
                listener.onTeleOneDirectFocusStop();
            }
        }
    }

    /**
     * isFar is passed unchanged as the listener's argument; onTeleFocusUp sends the matching stop.
     */
    @Override
    public void onTeleFocusDown(boolean isFar) {
        if (!this.isAvailable) {
            return;
        }

        if (listener != null) {
            listener.onTeleFocusStart(isFar);
        }
    }

    @Override
    public void onTeleFocusUp(boolean isFar) {
        if (!this.isAvailable) {
            return;
        }

        if (listener != null) {
            listener.onTeleFocusStop(isFar);
        }
    }

    @Override
    public void onTeleFocusClose(ExCamControlLayout comControlLayout) {

    }

    /**
     * Same start and stop pattern for counted focus, keyed on down.
     */
    @Override
    public void onTeleCountFocus(boolean down) {
        if (!this.isAvailable) {
            return;
        }
        if (down) {
            if (listener != null) {
                listener.onTeleCountFocusStart();
            }
        } else {
            if (listener != null) {
                listener.onTeleCountFocusStop();
            }
        }
    }

    /**
     * Empty at this level, whereas updateTeleAFState below is abstract and must be implemented.
     */
    public void updateCountFocusState(boolean progressing) {

    }

    public abstract void updateTeleAFState(boolean progressing);

    /**
     * Same start and stop pattern for circle focus, keyed on down.
     */
    @Override
    public void onTeleCircleFocusClick(boolean down) {
        if (!this.isAvailable) {
            return;
        }

        if (down) {
            if (listener != null) {
                listener.onTeleCircleFocusStart();
            }
        } else {
            if (listener != null) {
                listener.onTeleCircleFocusStop();
            }
        }
    }

    /**
     * auto true requests an autofocus start and false requests its stop.
     */
    @Override
    public void onTeleAutoFocusClick(boolean auto) {
        if (!this.isAvailable) {
            return;
        }

        if (auto) {
            if (listener != null) {
                listener.onTeleAutoFocusStart();
            }
        } else {
            if (listener != null) {
                listener.onTeleAutoFocusStop();
            }
        }
    }

    public abstract void updateModeActionRunning(boolean isRunning);

    /**
     * The ruler length is the preview width times getRulerRatio; in portrait, a preview 1000
     * pixels wide gives 1000 × 0.24 = 240.
     */
    @Override
    public void onPreviewSizeChange(int width, int height) {
        if (rulerView != null) {
            rulerView.setLength(width * getRulerRatio());
        }
    }

    /**
     * Forwarded whenever a listener is set, whatever the value of isAvailable.
     */
    @Override
    public void onSurfaceTextureAvailableChange(boolean available) {
        if (listener != null) {
            listener.onSurfaceTextureAvailableChange(available);
        }
    }

    public boolean isRulerShow() {
        return isRulerShow;
    }

    public RulerView getRulerView() {
        return rulerView;
    }

    /**
     * In landscape the ratio is rescaled by the preview width over the width left after the action
     * and control panels. Example: a width of 1600, panels of 200 each and a preview of 1000 give
     * 0.24 × 1000 / 1200 = 0.2, while a preview as wide as the remaining space keeps 0.24. The
     * division is done in float, so a zero remaining width, as before layout, yields infinity or
     * NaN instead of an exception.
     */
    public float getRulerRatio() {
        float ratio;
        if (isLandscape) {
            ratio = RULER_RATIO * cameraPreview.getWidth() / (getWidth() - actionLayout.getWidth() - controlLayout.getWidth());
        } else {
            ratio = RULER_RATIO;
        }
        return ratio;
    }

    /**
     * The last step of init, after the handler is created.
     */
    protected abstract void onInit();

    /**
     * Replaces any previous planet listener; passing null turns off Reset forwarding.
     */
    public void setOnPlanetListener(OnPlanetListener planetListener) {
        this.planetListener = planetListener;
    }

    /**
     * Callbacks for planet and mount control; this class itself only calls onPlanetReset, from the
     * Reset planet action.
     */
    public interface OnPlanetListener {
        void onPitchCircleFirmwareStart();

        void onIntervalPhoto(boolean isForward);

        void onRotateCircleFirmwareStart();

        void onPlanetStart(NControlBean pitchSpeedBean, NControlBean rotateSpeedBean);

        void onPlanetStop();

        void onSpeedChange(NControlBean pitchSpeedBean, NControlBean rotateSpeedBean);

        void onPitchStart(boolean isForward, int speed, int angle);

        void onPitchSpeedChange(NControlBean speedBean);

        void onPitchLimitStart();

        void onPitchLimitStop();

        void onPitchCircleClickStart();

        void onPitchCircleClickStop();

        void onCirclePitchStart();

        void onCirclePitchStop();

        void onPitchActionDown(boolean isForward, SpeedStage speedStage);

        void onPitchActionUp();

        void onPitchClickAction(boolean isForward, SpeedStage speedStage);

        void onRotateStart(boolean isForward, int speed, int angle);

        void onRotateActionDown(boolean isForward, SpeedStage speedStage);

        void onRotateActionDown(boolean isForward, SpeedStage speedStage, int distance);

        void onRotateActionUp();

        void onRotateClickAction(boolean isForward, SpeedStage speedStage);

        void onRotateSpeedChange(NControlBean speedBean);

        void onRotateLimitStart();

        void onRotateLimitStop();

        void onPitchIntervalStart(boolean isForward, int shotCount, int timeSpace, int pitchMinAngle, int pitchMaxAngle);

        void onPitchIntervalStop();

        void onRotateIntervalStart(boolean isForward, int shotCount, int timeSpace, int rotateMinAngle, int rotateMaxAngle);

        void onRotateIntervalStop();

        void onPlanetReset();

        void onTrackerStart(float width, float height, int viewWidth, int viewHeight);

        void onTrackerStop();

        void onTrackerCenterUpdate(float normalizedX, float normalizedY, int width, int height, long timestamp);
        void onTrackModeUpdate(LandscapePlanetCamLayout.TrackMode mode);

        void onWSTileClick(int row, int col);
    }

    /**
     * ExCam 通用页事件监听接口
     */
    public interface OnExCamLayoutListener {
        /**
         * Receives the ERROR_ codes passed to processError, such as 101 when onActionRunningError
         * reports the Record mode.
         */
        void onExCamError(int error);

        /**
         * 页面触发的事件
         */
        void onProcessPageAction(PageAction action);

        /**
         * 处理页面触发的拍照、录像等动作事件
         */
        void onProcessCameraAction(CameraAction action);

        /**
         * 分辨率设置修改回调
         *
         * @param ratio           最新的分辨率类型
         * @param resolutionIndex 最新的分辨率的索引
         */
        void onResolutionUpdate(int ratio, int resolutionIndex);

        /**
         * 调节参数修改回调
         *
         * @param adjustMode 参数类型，one of {@link AdjustMode}
         */
        void onAdjustValueUpdate(AdjustMode adjustMode, int progress);

        /**
         * 重置参数调节
         */
        void onAdjustValueReset(AdjustMode adjustMode);

        /**
         * Called by this class only for Exposure and WhiteBalance.
         */
        void onAdjustAutoUpdate(AdjustMode adjustMode, boolean auto);

        /**
         * 调节功能，对焦/白平衡/曝光等调整值变更回调
         *
         * @param controlMode 参数类型，one of {@link ControlMode}
         */
        void onControlValueUpdate(ControlMode controlMode, int progress);

        /**
         * Receives Focus, WhiteBalance or Exposure from onComControlAutoUpdate.
         */
        void onControlAutoUpdate(ControlMode controlMode, boolean auto);

        /**
         * 望远镜焦距调节开始
         */
        void onTeleFocusStart(boolean isCoarse);

        /**
         * 望远镜焦距调节结束
         */
        void onTeleFocusStop(boolean isCoarse);

        /**
         * 望远镜单方向调焦开始时回调，注意和 {@link OnExCamLayoutListener#onTeleFocusStart(boolean)} 的区别
         */
        void onTeleOneDirectFocusStart();

        /**
         * 望远镜单方向调焦结束时回调
         */
        void onTeleOneDirectFocusStop();

        /**
         * 望远镜计次对焦开始
         */
        void onTeleCountFocusStart();

        /**
         * Sent from onTeleCountFocus when down is false.
         */
        void onTeleCountFocusStop();

        /**
         * 望远镜环形对焦开始
         */
        void onTeleCircleFocusStart();

        /**
         * 望远镜环形对焦结束
         */
        void onTeleCircleFocusStop();

        /**
         * 望远镜自动对焦开始
         */
        void onTeleAutoFocusStart();

        /**
         * 望远镜自动对焦结束
         */
        void onTeleAutoFocusStop();

        /**
         * SurfaceTexture是否可用
         */
        void onSurfaceTextureAvailableChange(boolean isAvailable);
    }

}
