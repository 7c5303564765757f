/*
 * Coordinates a camera preview view with its surrounding controls: the zoom and brightness seek
 * bars, a measuring ruler, an icon controller, layout containers and a record-time label. Commands
 * from the screen (switch camera, ratio or resolution, flashlight, take photo, record, calibrate)
 * are forwarded to the CameraView, and the view reports back through CameraViewCallback, which
 * updates the controls and then notifies the listeners set on the Builder. Zoom, brightness,
 * calibration, the aspect-ratio tag and the current config are read from and written to the shared
 * CameraSetting object. A small state machine (curState) decides which layouts and icons are
 * shown, and it stays locked while a recording is running. Seek-bar events come back through
 * OnCameraSeekBarListener and are converted between progress units and camera units.
 */
package com.belrorel.tinyscope.camera.standard.core;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.util.Range;
import android.util.Size;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.belrorel.tinyscope.R;
import com.belrorel.tinyscope.base.IApp;
import com.belrorel.tinyscope.camera.standard.callback.CameraViewCallback;
import com.belrorel.tinyscope.camera.standard.entity.Calibration;
import com.belrorel.tinyscope.camera.standard.entity.CameraEntity;
import com.belrorel.tinyscope.camera.standard.entity.CameraResolution;
import com.belrorel.tinyscope.camera.standard.entity.CameraSetting;
import com.belrorel.tinyscope.camera.utils.BrightnessTimer;
import com.belrorel.tinyscope.camera.utils.LayoutHelper;
import com.belrorel.tinyscope.camera.utils.OutputUtil;
import com.belrorel.tinyscope.camera.utils.WatermarkTool;
import com.belrorel.tinyscope.camera.utils.ZoomTimer;
import com.belrorel.tinyscope.camera.view.common.CameraSeekBar;
import com.belrorel.tinyscope.camera.view.common.RulerView;
import com.belrorel.tinyscope.camera.view.standard.CameraView;
import com.belrorel.tinyscope.utils.picture.DisplayUtils;

import java.util.Objects;

/**
 * 相机标准控制器
 */
public class CameraController implements CameraViewCallback, CameraSeekBar.OnCameraSeekBarListener {

    /**
     * The current mode of the controls. Recording is entered only from onStartRecordSuccess, and
     * left only by onRecordSuccess and onRecordFail, which set Record directly.
     */
    public enum State {
        TakePhoto,
        Record,
        Recording,
        MeasureDistance
    }

    private Context context;
    private CameraView cameraView;
    private IconController iconController;
    private ViewGroup headLayout;
    private ViewGroup centerLayout;
    private ViewGroup bottomLayout;
    private ViewGroup measureDistanceLayout;
    private ImageView saveCalibrationIcon;
    private CameraSeekBar zoomSeekBar;
    private CameraSeekBar brightnessSeekBar;
    private RulerView rulerView;
    private TextView recordTimeText;
    private OnPreviewResizeListener onPreviewResizeListener;
    private OnTakePhotoListener onTakePhotoListener;
    private OnRecordListener onRecordListener;
    private OnSwitchRatioErrorListener onSwitchRatioErrorListener;
    private OnMeasureDistanceListener onMeasureDistanceListener;
    private LayoutHelper layoutHelper;
    private BrightnessTimer brightnessTimer;
    private ZoomTimer zoomTimer;

    private CameraSetting cameraSetting;
    /**
     * Starts as TakePhoto in init. While it is Recording, switchState ignores every request.
     */
    private State curState;
    /**
     * Set only by switchRuler. It gates changeRulerView, is passed to the icon controller, and is
     * required for the ruler watermark.
     */
    private boolean isRulerShow = false;

    /**
     * Copies the builder's values and runs init at once, so everything must be bound on the
     * Builder before build(). The context and cameraView are used without null checks.
     */
    public CameraController(Builder builder) {
        this.context = builder.context;
        this.cameraView = builder.cameraView;
        this.iconController = builder.iconController;
        this.headLayout = builder.headLayout;
        this.centerLayout = builder.centerLayout;
        this.bottomLayout = builder.bottomLayout;
        this.measureDistanceLayout = builder.measureDistanceLayout;
        this.saveCalibrationIcon = builder.saveCalibrationIcon;
        this.zoomSeekBar = builder.zoomSeekBar;
        this.brightnessSeekBar = builder.brightnessBar;
        this.rulerView = builder.rulerView;
        this.recordTimeText = builder.recordTimeText;
        this.onPreviewResizeListener = builder.onPreviewResizeListener;
        this.onTakePhotoListener = builder.onTakePhotoListener;
        this.onRecordListener = builder.onRecordListener;
        this.onSwitchRatioErrorListener = builder.onSwitchRatioErrorListener;
        this.onMeasureDistanceListener = builder.onMeasureDistanceListener;

        init();
    }

    public void onResume(){
        cameraView.onResume();
    }
    public void onPause(){
        cameraView.onPause();
    }
    /**
     * 控制器初始化
     */
    private void init() {
        // Must be set before the seek bars are initialised, because both read zoom, brightness and
        // config from it.
        cameraSetting = CameraSetting.getInstance();

        // From here on, the view's events arrive at the callback methods below.
        cameraView.bindCallback(this);

        layoutHelper = new LayoutHelper(cameraView, headLayout, centerLayout, bottomLayout);
        layoutHelper.bindMeasureDistanceLayout(measureDistanceLayout, saveCalibrationIcon);
        layoutHelper.setRulerView(rulerView);

        // 实例化定时任务对象，只实例化一次，需要时执行start方法开启
        Handler handler = new Handler();
        // new Handler() binds to the calling thread's Looper, so the controller has to be built on
        // a thread that has one. Both timers share this handler.
        zoomTimer = new ZoomTimer(handler, zoomSeekBar);
        brightnessTimer = new BrightnessTimer(handler, brightnessSeekBar);

        curState = State.TakePhoto;

        initZoomSeekBar();
        initBrightnessSeekBar();
    }

    /**
     * 初始化缩放条
     */
    private void initZoomSeekBar() {
        // The zoom bar is optional. Without it, the stored zoom is not pushed to the view here
        // either.
        if (zoomSeekBar == null) {
            return;
        }
        // These flags are the keys that the seek-bar callbacks switch on.
        zoomSeekBar.setFlag("ZOOM");
        zoomSeekBar.setVisibility(View.GONE);
        zoomSeekBar.setOnCameraSeekBarListener(this);

        // Applies the saved zoom to the view when the controller starts.
        cameraView.changeZoom(cameraSetting.getZoom());
    }

    /**
     * 初始化亮度条
     */
    private void initBrightnessSeekBar() {
        if (brightnessSeekBar == null) {
            return;
        }
        brightnessSeekBar.setFlag("BRIGHTNESS");
        brightnessSeekBar.setVisibility(View.GONE);
        try {
            // Progress is stored as an offset from the lower bound. For example, range [-2, 2]
            // with brightness 1 gives max progress 4 and progress 3. Any exception, such as a
            // missing config or range, is only printed, and the bar is left hidden with no
            // listener.
            Range<Integer> brightnessRange = cameraSetting.getCurConfig().getBrightnessRange();
            brightnessSeekBar.setMaxProgress(brightnessRange.getUpper() - brightnessRange.getLower());
            brightnessSeekBar.setProgress(cameraSetting.getBrightness() - brightnessRange.getLower());
            brightnessSeekBar.setOnCameraSeekBarListener(this);
            // The view receives the absolute brightness, not the offset.
            cameraView.changeBrightness(cameraSetting.getBrightness());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 切换相机
     */
    public void switchCamera(CameraEntity cameraEntity) {
        cameraView.switchCamera(cameraEntity);
    }

    /**
     * 切换屏幕比例
     */
    public void switchRatio(String tag) {
        cameraView.switchRatio(tag);
    }

    /**
     * 切换预览分辨率
     * @param previewResolution
     */
    public void switchPreviewResolution(CameraResolution.Resolution previewResolution) {
        cameraView.switchPreviewResolution(previewResolution);
    }
    /**
     * 切换输出分辨率
     * @param outputResolution
     */
    public void switchOutputResolution(CameraResolution.Resolution outputResolution) {
        cameraView.switchOutputResolution(outputResolution);
    }

    /**
     * 开启/关闭闪光灯
     */
    public void switchFlashlight() {
        // The flag is read before the switch, and the view is asked for the opposite value. The
        // setting itself is not written here.
        boolean isOpen = cameraSetting.isFlashlightOpen();
        cameraView.switchFlashlight(!isOpen);
        if (iconController != null) {
            iconController.switchFlashlight(isRulerShow);
        }
    }

    /**
     * 测距尺开关
     * @param isShow
     */
    public void switchRuler(boolean isShow) {
        if (rulerView == null) {
            return;
        }
        if (isShow) {
            // The flag must be set before changeRulerView, which returns early while it is false.
            isRulerShow = true;
            changeRulerView(cameraSetting.getZoom());
            rulerView.setVisibility(View.VISIBLE);
        } else {
            isRulerShow = false;
            rulerView.setVisibility(View.GONE);
        }
        // Either way, the icons are refreshed to match the new ruler flag.
        refreshUI();
    }
    /**
     * 控制器状态切换
     * @param state
     */
    public void switchState(State state) {
        // Once recording has started, no state change is accepted, including the TakePhoto switch
        // made by saveCalibration.
        if (curState == State.Recording) {
            return;
        }
        curState = state;
        switch(curState) {
            case TakePhoto:
            case Record:case Recording:
                // All non-measuring states hide both the measuring overlay in the view and its
                // control layout.
                cameraView.setMeasureDistanceViewShow(false);
                layoutHelper.switchMeasureDistanceLayoutShow(false);
                refreshUI();
                break;
            // Entering measurement shows the overlay and layout, but does not refresh the icons.
            case MeasureDistance:
                cameraView.setMeasureDistanceViewShow(true);
                layoutHelper.switchMeasureDistanceLayoutShow(true);
                break;
        }
    }

    /**
     * 拍照
     */
    public void takePhoto() {
        // 调用相机组件进行拍照，等待回调
        cameraView.takePhoto();
    }

    /**
     * 开始录像
     */
    public void startRecord() {
        // 调用相机组件开始录像，等待回调
        cameraView.startRecord();
    }

    /**
     * 停止录像
     */
    public void stopRecord() {
        // 调用相机组件停止录像，等待回调
        cameraView.stopRecord();
    }

    public State getCurState() {
        return curState;
    }

    /**
     * 保存校准
     */
    public void saveCalibration() {
        // A value of exactly 0 is treated as "no measurement taken yet".
        double measuredDistance = cameraView.getMeasuredDistance();
        if (measuredDistance == 0) {
            if (onMeasureDistanceListener != null) {
                onMeasureDistanceListener.onSaveCalibrationError(IApp.getResString(R.string.error_ranging_not_complete));
            }
        } else {
            Calibration calibration = new Calibration();
            // The calibration pairs the measured length with the zoom at which it was measured.
            calibration.setOriLength((float) measuredDistance);
            calibration.setScaleRatio(cameraSetting.getZoom());
            cameraSetting.setCameraCalibration(calibration);
            if (onMeasureDistanceListener != null) {
                onMeasureDistanceListener.onSaveCalibrationSuccess();
            }
            // Leaving measurement first hides its layout. switchRuler(true) then recomputes the
            // ruler from the calibration just saved and shows it.
            switchState(State.TakePhoto);
            switchRuler(true);
        }
    }

    /**
     * 重置校准
     */
    public void resetCalibration() {
        // Only the view's measuring overlay is reset. The saved calibration in CameraSetting is
        // left unchanged.
        cameraView.resetMeasureDistanceView();
    }

    private void refreshUI() {
        if (iconController != null) {
            iconController.refresh(curState, isRulerShow);
        }
    }

    /**
     * 根据输入的放大倍率调整测距尺的显示长度
     * @param zoom  放大倍率
     */
    private void changeRulerView(float zoom) {
        // Nothing happens unless a ruler exists, is shown, and a calibration has been saved.
        if (rulerView == null || isRulerShow == false || !cameraSetting.hasCameraCalibration()) {
            return;
        }
        // 按放大倍率换算后的测距尺长度
        float noZoom = cameraSetting.getCameraCalibration().getNoZoomLength() * zoom;
        // The comparison is an exact string match, spaces included.
        boolean is169 = Objects.equals(cameraSetting.getCurRatioEntity().getTag(), "16 : 9");
        if (is169) {
            // 16:9时按屏幕宽度与预览宽度换算
            float scaleW = DisplayUtils.getScreenWidth();
            float pw = cameraView.getCurPreviewSize().getWidth();
            // Example: length 100, screen width 1080, preview width 1920 gives 100 / 1080 * 1920 ≈
            // 177.8.
            noZoom = noZoom / scaleW * pw;
        }
        rulerView.setLength(noZoom);
    }

    public boolean isRulerShow() {
        return isRulerShow;
    }

    public boolean isRecording() {
        // True if either the controller's state or the view says a recording is running.
        return curState == State.Recording || cameraView.isRecording();
    }

    @Override
    public void onPreviewResize(Size size) {
        // Re-reads the brightness range and value from the current config, which can differ after
        // a resize.
        initBrightnessSeekBar();

        if (layoutHelper != null) {
            layoutHelper.adjustLayout(cameraSetting.getCurRatioEntity().getTag());
        }
        refreshUI();
        if (onPreviewResizeListener != null) {
            onPreviewResizeListener.onCameraPreviewResize(size);
        }

        // 不支持缩放时需要设置一个默认值
        if (!cameraSetting.getCurConfig().isSupportZoom()) {
            // The stored zoom and the view's transform zoom are both forced to 1, so the ruler
            // below is sized for 1.
            cameraSetting.setZoom(1f);
            cameraView.getTransformInfo().setZoom(1f);
            if (zoomSeekBar != null) {
                zoomSeekBar.setProgress(1);
            }
        }
        // Runs after the possible reset, so the ruler always matches the stored zoom.
        changeRulerView(cameraSetting.getZoom());
    }

    @Override
    public void onPreviewPrepared() {
        // Only the layout is adjusted here. Icons and listeners are handled in onPreviewResize.
        if (layoutHelper != null) {
            layoutHelper.adjustLayout(cameraSetting.getCurRatioEntity().getTag());
        }
    }

    @Override
    public void onRatioUnavailable(String tag) {
        if (onSwitchRatioErrorListener != null) {
            onSwitchRatioErrorListener.onRatioUnavailable(tag);
        }
    }

    /**
     * The controller takes no action on these view events.
     */
    @Override
    public void onPreviewFail() {}

    @Override
    public void onLoadConfigError(String errorText, Exception e) {}

    @Override
    public void onShowMessage(String message) {}

    @Override
    public void onCameraError(String message, Exception e) {

    }

    @Override
    public void onPhotographCountingDown(int time) {}

    @Override
    public void onTakePhotoSuccess(final String savePath, Uri savedUri, float showLength) {
        // A ruler watermark is added only when the setting allows it, a ruler view exists and the
        // ruler is currently shown.
        boolean isAddWatermark = cameraSetting.isAddRulerWaterMark() && rulerView != null && isRulerShow;
        // The tool reports through exactly one of these paths. onSkip passes on the original
        // savePath, while onDone passes on the path and result from the tool.
        new WatermarkTool.Builder(context, savePath, savedUri)
                .addRuler(isAddWatermark, rulerView, showLength)
                .build()
                .work(new WatermarkTool.OnAddWatermarkListener() {
                    @Override
                    public void onSkip() {
                        if (onTakePhotoListener != null) {
                            onTakePhotoListener.onTakePhotoSuccess(savePath);
                        }
                    }

                    @Override
                    public void onStart() {
                        if (onTakePhotoListener != null) {
                            onTakePhotoListener.onWatermarkStart();
                        }
                    }

                    @Override
                    public void onDone(String path, WatermarkTool.Result result) {
                        if (onTakePhotoListener != null) {
                            onTakePhotoListener.onWatermarkDone(path, result);
                        }
                    }
                });
    }

    @Override
    public void onTakePhotoFail() {
        if (onTakePhotoListener != null) {
            onTakePhotoListener.onTakePhotoFail();
        }
    }

    @Override
    public void onStartRecordSuccess() {
        // Called before curState becomes Recording, so the guard in switchState lets it through.
        // The measuring layout is hidden and the icons are refreshed.
        switchState(State.Recording);
        if (recordTimeText != null) {
            recordTimeText.setVisibility(View.VISIBLE);
            // The label starts from zero seconds and is then updated by onRecordTimer.
            recordTimeText.setText(OutputUtil.getRecordTimeText(0));
        }

        if (onRecordListener != null) {
            onRecordListener.onRecordStart(true);
        }
    }

    @Override
    public void onStartRecordFail() {
        // On failure the state stays as it was, so a new recording can be started.
        if (onRecordListener != null) {
            onRecordListener.onRecordStart(false);
        }
    }

    @Override
    public void onRecordTimer(int totalSeconds) {
        if (recordTimeText != null) {
            recordTimeText.setText(OutputUtil.getRecordTimeText(totalSeconds));
        }
    }

    @Override
    public void onRecordSuccess(String savePath, boolean isCompleted) {
        // Set directly because switchState would refuse while the state is Recording.
        curState = State.Record;
        refreshUI();
        if (recordTimeText != null) {
            recordTimeText.setVisibility(View.GONE);
        }
        if (onRecordListener != null) {
            onRecordListener.onRecordSuccess(savePath, isCompleted);
        }
    }

    @Override
    public void onRecordFail() {
        // Failure also unlocks the state, back to Record.
        curState = State.Record;
        refreshUI();
        if (recordTimeText != null) {
            recordTimeText.setVisibility(View.GONE);
        }
        if (onRecordListener != null) {
            onRecordListener.onRecordFail();
        }
    }

    // 放大倍率调整监听
    @Override
    public void onZoomChanged(float zoom) {
        // The ruler and the hide timer follow the zoom even when there is no zoom bar.
        changeRulerView(zoom);
        zoomTimer.start();
        Range<Float> zoomRange = cameraSetting.getCurConfig().getZoomRange();
        if (zoomSeekBar == null || zoomRange == null) {
            return;
        }
        // Maps zoom to progress, truncated to an int. Example: max 100, range [1, 5], zoom 3 gives
        // 100 * 2 / 4 = 50. The bar is only set when the value differs.
        int newProgress = (int) (zoomSeekBar.getMaxProgress() * (zoom - zoomRange.getLower()) / (zoomRange.getUpper() - zoomRange.getLower()));
        if (newProgress != zoomSeekBar.getProgress()) {
            zoomSeekBar.setProgress(newProgress);
        }
    }

    @Override
    public void onFocusSuccess() {
        // Shows the brightness bar again and syncs it to the stored brightness. For example, range
        // [-3, 3] with brightness 0 gives progress 3.
        brightnessTimer.start();

        Range<Integer> brightnessRange = cameraSetting.getCurConfig().getBrightnessRange();
        if (brightnessSeekBar == null || brightnessRange == null) {
            return;
        }
        int newProgress = cameraSetting.getBrightness() - brightnessRange.getLower();
        brightnessSeekBar.setProgress(newProgress);
    }

    @Override
    public void onProgressChanged(CameraSeekBar seekBar, int progress, boolean byUser) {
        // Flags other than the two set in init are ignored.
        switch(seekBar.getFlag()) {
            case "ZOOM":
                zoomTimer.start();
                Range<Float> zoomRange = cameraSetting.getCurConfig().getZoomRange();
                if (byUser && zoomRange != null) {
                    // Inverse of the mapping in onZoomChanged, using float arithmetic. Example:
                    // range [1, 5], max 100, progress 50 gives 4 * 50 / 100 + 1 = 3.
                    float zoom = (zoomRange.getUpper() - zoomRange.getLower()) * (progress) / zoomSeekBar.getMaxProgress() + zoomRange.getLower();
                    changeRulerView(zoom);
                    // When the camera supports zoom, the camera is zoomed. Otherwise only the
                    // view's transform info is changed.
                    if (cameraSetting.getCurConfig().isSupportZoom()) {
                        cameraView.changeZoom(zoom);
                    } else {
                        cameraView.getTransformInfo().setZoom(zoom);
                    }
                } else if (!byUser && zoomRange != null) {
                    float zoom = (zoomRange.getUpper() - zoomRange.getLower()) * (progress) / zoomSeekBar.getMaxProgress() + zoomRange.getLower();
                    if (!cameraSetting.getCurConfig().isSupportZoom()) {
                        cameraView.getTransformInfo().setZoom(zoom);
                    }
                }
                break;
            case "BRIGHTNESS":
                brightnessTimer.start();
                Range<Integer> brightnessRange = cameraSetting.getCurConfig().getBrightnessRange();
                if (byUser && brightnessRange != null) {
                    // Undoes the offset stored in the bar. For example, lower bound -2 with
                    // progress 3 gives brightness 1.
                    int brightness = brightnessRange.getLower() + progress;
                    cameraView.changeBrightness(brightness);
                }
                break;
        }
    }

    @Override
    public void onStartTrackingTouch(CameraSeekBar seekBar) {
        // Touching a bar restarts its hide timer, so the bar stays visible while it is being
        // dragged.
        switch(seekBar.getFlag()) {
            case "ZOOM":
                zoomTimer.start();
                break;
            case "BRIGHTNESS":
                brightnessTimer.start();
                break;
        }
    }

    @Override
    public void onStopTrackingTouch(CameraSeekBar seekBar) {
        // Releasing a bar restarts the timer again, so it stays visible for a full period after
        // the drag ends.
        switch(seekBar.getFlag()) {
            case "ZOOM":
                zoomTimer.start();
                break;
            case "BRIGHTNESS":
                brightnessTimer.start();
                break;
        }
    }

    /**
     * Only the context and camera view are required by the constructor. The icon controller,
     * ruler, record-time label and listeners may stay null, and the controller checks each one
     * before using it directly.
     */
    public static class Builder {
        private Context context;
        private CameraView cameraView;
        private IconController iconController;
        private ViewGroup headLayout;
        private ViewGroup centerLayout;
        private ViewGroup bottomLayout;
        private ViewGroup measureDistanceLayout;
        private ImageView saveCalibrationIcon;
        private CameraSeekBar zoomSeekBar;
        /**
         * Copied into the controller's brightnessSeekBar field.
         */
        private CameraSeekBar brightnessBar;
        private RulerView rulerView;
        private TextView recordTimeText;
        private OnPreviewResizeListener onPreviewResizeListener;
        private OnTakePhotoListener onTakePhotoListener;
        private OnRecordListener onRecordListener;
        private OnSwitchRatioErrorListener onSwitchRatioErrorListener;
        private OnMeasureDistanceListener onMeasureDistanceListener;

        public Builder(Context context, CameraView cameraView) {
            this.context = context;
            this.cameraView = cameraView;
        }

        /**
         * All three containers are passed to the LayoutHelper made in init.
         */
        public Builder controlLayout(ViewGroup headLayout, ViewGroup centerLayout, ViewGroup bottomLayout) {
            this.headLayout = headLayout;
            this.centerLayout = centerLayout;
            this.bottomLayout = bottomLayout;
            return this;
        }

        /**
         * The layout is shown and hidden by switchState through the LayoutHelper.
         */
        public Builder bindMeasureDistanceLayout(ViewGroup measureDistanceLayout, ImageView saveCalibrationIcon) {
            this.measureDistanceLayout = measureDistanceLayout;
            this.saveCalibrationIcon = saveCalibrationIcon;
            return this;
        }

        public Builder bindIconController(IconController iconController) {
            this.iconController = iconController;
            return this;
        }

        public Builder bindZoomSeekBar(CameraSeekBar seekBar) {
            this.zoomSeekBar = seekBar;
            return this;
        }
        public Builder bindBrightnessSeekBar(CameraSeekBar seekBar) {
            this.brightnessBar = seekBar;
            return this;
        }

        public Builder bindRulerView(RulerView rulerView) {
            this.rulerView = rulerView;
            return this;
        }

        public Builder bindRecordTimeText(TextView textView) {
            this.recordTimeText = textView;
            return this;
        }

        public Builder setOnPreviewResizeListener(OnPreviewResizeListener onPreviewResizeListener) {
            this.onPreviewResizeListener = onPreviewResizeListener;
            return this;
        }
        public Builder setOnTakePhotoListener(OnTakePhotoListener onTakePhotoListener) {
            this.onTakePhotoListener = onTakePhotoListener;
            return this;
        }
        public Builder setOnRecordListener(OnRecordListener onRecordListener) {
            this.onRecordListener = onRecordListener;
            return this;
        }
        public Builder setOnSwitchRatioErrorListener(OnSwitchRatioErrorListener onSwitchRatioErrorListener) {
            this.onSwitchRatioErrorListener = onSwitchRatioErrorListener;
            return this;
        }
        public Builder setOnMeasureDistanceListener(OnMeasureDistanceListener onMeasureDistanceListener) {
            this.onMeasureDistanceListener = onMeasureDistanceListener;
            return this;
        }

        /**
         * Construction runs init immediately, so every bind and set call must come before this
         * one.
         */
        public CameraController build() {
            return new CameraController(this);
        }
    }

    /***
     * 测距监听，用于控制器相关测距操作回调
     */
    public interface OnMeasureDistanceListener {
        void onSaveCalibrationSuccess();
        /**
         * Receives a localized message from the app's string resources when no distance has been
         * measured.
         */
        void onSaveCalibrationError(String tip);
    }

    /***
     * 预览界面发生变化时的监听
     */
    public interface OnPreviewResizeListener {
        void onCameraPreviewResize(Size previewSize);
    }

    /***
     * 切换屏幕比例时出错的监听
     */
    public interface OnSwitchRatioErrorListener {
        void onRatioUnavailable(String tag);
    }

    /***
     * 拍照时的监听，包括拍照成功时，拍照失败，水印添加状态
     */
    public interface OnTakePhotoListener {
        /**
         * Called only when no watermark is added, with the path the photo was saved to.
         */
        void onTakePhotoSuccess(String showPath);
        void onTakePhotoFail();
        void onWatermarkStart();
        /**
         * Called after watermarking, with the path and result reported by WatermarkTool.
         */
        void onWatermarkDone(String path, WatermarkTool.Result result);
    }

    /***
     * 录像时的监听
     */
    public interface OnRecordListener {
        /**
         * True from onStartRecordSuccess, false from onStartRecordFail.
         */
        void onRecordStart(boolean isSuccess);
        /**
         * isCompleted is forwarded as the view reported it.
         */
        void onRecordSuccess(String savePath, boolean isCompleted);
        void onRecordFail();
    }
}
