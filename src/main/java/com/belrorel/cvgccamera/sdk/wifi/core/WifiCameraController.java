/*
 * Adapts WifiCameraCommand to the shared BaseExCamController. Public stream, preview and parameter
 * calls are passed on to the command object, and the command reports back through the
 * OnCommandListener methods. Those callbacks feed the frame-rate observer, the photo saver, the
 * recorders and the optional OnControlListener. The command object and the frame-rate test helper
 * are created only in init, so every method that uses them needs init to have run first. Recording
 * sizes are read from the shared WifiCameraSetting, which must hold both the control list and the
 * current resolution.
 */
package com.belrorel.cvgccamera.sdk.wifi.core;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.Size;

import com.belrorel.cvgccamera.sdk.common.ActionState;
import com.belrorel.cvgccamera.sdk.common.BaseExCamController;
import com.belrorel.cvgccamera.sdk.common.CameraLogger;
import com.belrorel.cvgccamera.sdk.common.TeleFocusHelper;
import com.belrorel.cvgccamera.sdk.wifi.WifiCameraState;
import com.belrorel.cvgccamera.sdk.wifi.config.base.WifiAutoConfig;
import com.belrorel.cvgccamera.sdk.wifi.config.base.WifiParamConfig;
import com.belrorel.cvgccamera.sdk.wifi.entity.WifiCameraParam;
import com.belrorel.cvgccamera.sdk.wifi.entity.WifiCameraResolution;
import com.belrorel.cvgccamera.sdk.wifi.entity.WifiCameraSetting;

/**
 * Links WifiCameraCommand to the shared controller features, turning command callbacks into
 * frame-rate tracking, recording, photo handling and listener updates. Controls are named by
 * their tags ("Brightness", "ExposureAuto", … see WifiConfig.getIdTagMap()).
 */
public class WifiCameraController extends BaseExCamController<WifiCameraView> implements WifiCameraCommand.OnCommandListener {
    /**
     * Created in init with the view, which may be null. Every camera operation and query goes
     * through it.
     */
    private WifiCameraCommand wifiCameraCommand;
    /**
     * Restarted by each startStream, and stopped by stopStream and release. updateFPS feeds it the
     * average rates.
     */
    private FPSTestHelper fpsTestHelper;
    private OnControlListener onControlListener;
    /**
     * Receives the FPS test result from the lambda built in init. It may be null, so it is checked
     * before each call.
     */
    private OnFPSTestListener onFPSTestListener;

    /**
     * @param wifiCameraView null when the camera is only probed (loadConfig).
     */
    public WifiCameraController(Context context, WifiCameraView wifiCameraView) {
        super(context, wifiCameraView);
    }

    @Override
    protected CameraLogger bindLogger() {
        // The controller logs through the same static logger as WifiCameraCommand.
        return WifiCameraCommand.GetLogger();
    }

    /**
     * The helper's 0..1000 focus scale is spread over the camera's focus range.
     */
    @Override
    protected TeleFocusHelper bindTeleFocusHelper() {
        return new TeleFocusHelper() {
            {
                // This controller is the helper's image source through provideBitmap, and it is
                // also the helper's autofocus callback.
                bindImgProvider(WifiCameraController.this);
                bindAFCallback(WifiCameraController.this);
            }

            @Override
            protected void setFocus(boolean isAuto, int cur) {
                WifiParamConfig focus = getParamConfig("Focus");
                // The request is dropped without notice when the camera lists no Focus control or
                // no preview is running.
                if (focus == null || !isPreviewing()) {
                    return;
                }
                // Multiplying before dividing keeps integer precision. For example, min 100, max
                // 600 and cur 250 give 100 + 500 * 250 / 1000 = 225.
                setParam("Focus", focus.getMin() + (focus.getMax() - focus.getMin()) * cur / 1000);
            }
        };
    }

    @Override
    protected void init() {
        // exCameraView is null when the controller is only used to probe the camera.
        wifiCameraCommand = new WifiCameraCommand(context, exCameraView);
        wifiCameraCommand.setOnCommandListener(this);
        // A timed-out test means the rate never stayed low, so it counts as passed.
        fpsTestHelper = new FPSTestHelper(timeOut -> {
            if (onFPSTestListener != null) {
                onFPSTestListener.onFPSFinish(timeOut);
            }
        });
    }

    /**
     * 读取相机配置（结果异步回调）
     */
    public void loadConfig() {
        wifiCameraCommand.loadConfig();
    }

    /**
     * Also starts the frame-rate test, which reports through OnFPSTestListener while the stream
     * runs.
     */
    public void startStream() {
        wifiCameraCommand.startStream();
        // Any test still running is stopped first, so every startStream begins a fresh frame-rate
        // test.
        fpsTestHelper.stopFPS(true, false);
        fpsTestHelper.startFPS();
    }

    public void stopStream() {
        wifiCameraCommand.stopStream();
        // The frame-rate test ends with the stream, so the listener does not get a result for a
        // stream that was stopped on purpose.
        fpsTestHelper.stopFPS(true, false);
    }

    /**
     * 开启预览：帧显示到视图，照片保存可用
     */
    public void startPreview() {
        wifiCameraCommand.startPreview();
        // Paired with the release in stopPreview, this keeps photo saving available only while
        // preview runs.
        photoSaver.run();
    }

    public void stopPreview() {
        wifiCameraCommand.stopPreview();
        photoSaver.release();
    }

    public void release() {
        wifiCameraCommand.release();
        // Ends the frame-rate test together with the command.
        fpsTestHelper.stopFPS(true, false);
    }

    public void setOnControlListener(OnControlListener onControlListener) {
        this.onControlListener = onControlListener;
    }

    public void setOnFPSTestListener(OnFPSTestListener onFPSTestListener) {
        this.onFPSTestListener = onFPSTestListener;
    }

    public void updateFPS(float averageFps) {
        fpsTestHelper.updateFPS(averageFps);
    }

    /**
     * null when the camera lacks the control or its list is not loaded yet.
     */
    public WifiParamConfig getParamConfig(String tag) {
        return wifiCameraCommand.getParamConfig(tag);
    }

    public WifiAutoConfig getAutoConfig(String tag) {
        return wifiCameraCommand.getAutoConfig(tag);
    }

    public void setAuto(String tag, boolean isAuto) {
        // No callback is given, so the result of the change is not reported to the caller.
        wifiCameraCommand.setAuto(tag, isAuto, null);
    }

    public void setAuto(String tag, boolean isAuto, WifiCameraCommand.OnConfigCommandListener listener) {
        wifiCameraCommand.setAuto(tag, isAuto, listener);
    }

    /**
     * Raw value, kept within the control's range.
     */
    public void setParam(String tag, int value) {
        wifiCameraCommand.setParam(tag, value, null);
    }

    public void setParamPercent(String tag, int percent) {
        // The percentage is converted to a raw value by the command. This overload passes no
        // result callback.
        wifiCameraCommand.setParamPercent(tag, percent, null);
    }

    public void setParamPercent(String tag, int percent, WifiCameraCommand.OnConfigCommandListener listener) {
        wifiCameraCommand.setParamPercent(tag, percent, listener);
    }

    public void setParamPercentIndex(String tag, int percent) {
        wifiCameraCommand.setParamPercentIndex(tag, percent, null);
    }

    public void setParamPercentIndex(String tag, int percent, WifiCameraCommand.OnConfigCommandListener listener) {
        wifiCameraCommand.setParamPercentIndex(tag, percent, listener);
    }

    public void setParamPercentQuadratic(String tag, int percent) {
        wifiCameraCommand.setParamPercentQuadratic(tag, percent, null);
    }

    public void resetConfig(String tag) {
        // Reset request for one control tag, sent without a result callback.
        wifiCameraCommand.resetConfig(tag, null);
    }

    @Override
    protected void onUpdateActionState(ActionState actionState) {
        if (onControlListener != null) {
            // Every action-state change made by the base class, including the change back to
            // Normal after a photo frame, is forwarded here.
            onControlListener.onActionStateUpdate(actionState);
        }
    }

    @Override
    protected void onUpdateResolution(int width, int height) {
        // A resolution chosen through the base class is sent on to the camera by the command.
        wifiCameraCommand.updateResolution(width, height);
    }

    @Override
    public boolean isPreviewing() {
        return wifiCameraCommand.isPreviewing();
    }

    //******************************region 照相模块******************************
    @Override
    protected void onTakePhoto(String path) {
        // The next frame delivered to onLoadFrame goes to photoSaver.
        updateActionState(ActionState.Photographing);
        photoSaver.addTask(path);
        // The start is reported as soon as the path is queued, before any frame has been saved.
        if (onCameraPhotographListener != null) {
            onCameraPhotographListener.onTakePhotoStart();
        }
    }

    //******************************region 录像模块******************************
    @Override
    protected void onSetupRecord(String savePath) {
        Size size = getCurSize();
        // Null means the controls or the current resolution are not loaded yet. The start is then
        // reported as failed, and the recorder is not set up.
        if (size == null) {
            if (onCameraRecordListener != null) {
                onCameraRecordListener.onRecordStartFail();
            }
            return;
        }
        // The recorder takes the current frame size, and onLoadFrame feeds it frames while the
        // state is Recording.
        exCameraRecorder.setup(savePath, size);
    }

    @Override
    protected void onStopRecord() {
        exCameraRecorder.stop();
    }

    @Override
    protected void onSetupTLRecord(String savePath, int interval) {
        Size size = getCurSize();
        // The same size check as for normal recording applies, with the failure reported to the
        // time-lapse listener.
        if (size == null) {
            if (onCameraTLRecordListener != null) {
                onCameraTLRecordListener.onTLRecordStartFail();
            }
            return;
        }
        // The capture interval is passed on unchanged.
        exCameraTLRecorder.setup(savePath, size, interval);
    }

    @Override
    protected void onStopTLRecord() {
        exCameraTLRecorder.stop();
    }

    /**
     * Size of the frames now arriving, or null while it is unknown.
     */
    private Size getCurSize() {
        // The command fills this shared instance, so the values read here are the camera's latest
        // reported settings.
        WifiCameraSetting setting = WifiCameraSetting.getInstance();
        if (!setting.isAvailable()) {
            return null;
        }
        // The current resolution is non-null here because isAvailable checked it.
        WifiCameraResolution.Resolution resolution = setting.getWifiCameraParam().getWifiCameraResolution().getCurResolution();
        return new Size(resolution.getWidth(), resolution.getHeight());
    }

    //******************************region 堆栈平均******************************
    @Override
    protected void onStartStackAvg(String rootPath) {
        stackAvgOperator.start(rootPath);
    }

    @Override
    protected void onCancelStackAvg() {
        stackAvgOperator.cancel();
    }

    //******************************region Wifi回调******************************
    @Override
    public void onObserveFPS(int fps, float averageFps) {
        if (onControlListener != null) {
            // The first value arrives at the listener as viewFps.
            onControlListener.onLoadFPS(fps, averageFps);
        }
    }

    @Override
    public Bitmap provideBitmap() {
        // null until the first frame has arrived.
        return wifiCameraCommand.getLatestBitmap();
    }

    @Override
    public void onStreamStart(boolean isRecurrence) {
        // Paired with stopObserve in onStreamStop, so that frames are counted only while a stream
        // runs.
        frameRateObserver.startObserve();
        if (onControlListener != null) {
            onControlListener.onStreamStart(isRecurrence);
        }
    }

    /**
     * Actions still running are ended by the listener (it knows which one it started).
     */
    @Override
    public void onStreamStop(boolean isRecurrence) {
        frameRateObserver.stopObserve();
        if (onControlListener != null) {
            onControlListener.onStreamStop(isRecurrence);
        }
    }

    @Override
    public void onStateUpdate(WifiCameraState state) {
        if (onControlListener != null) {
            onControlListener.onWifiStateUpdate(state);
        }
    }

    @Override
    public void onLoadFrame(Bitmap bitmap) {
        // Each frame is counted before it is shown or used, so the rate includes frames consumed
        // by a photo or a recording.
        frameRateObserver.mark();
        if (onControlListener != null) {
            onControlListener.onLoadFrame(bitmap);
        }
        // One frame per photo, since the state returns to Normal right after.
        if (curActionState == ActionState.Photographing) {
            photoSaver.provideFrame(bitmap);
            updateActionState(ActionState.Normal);
        } else if (curActionState == ActionState.Recording) {
            // While recording, every frame is handed to the recorder. No frame is taken for a
            // photo in this state.
            exCameraRecorder.provideBitmap(bitmap);
        }
    }

    @Override
    public void onParamUpdate(WifiCameraParam param, boolean isConfigChanged) {
        if (onControlListener != null) {
            onControlListener.onParamUpdate(param, isConfigChanged);
        }
    }

    @Override
    public void onLoadConfigError() {
        if (onControlListener != null) {
            // Reports that the camera's control list could not be read after loadConfig.
            onControlListener.onLoadConfigError();
        }
    }

    /**
     * 相机操作回调（主线程）
     */
    public interface OnControlListener {
        void onStreamStart(boolean isRecurred);

        void onStreamStop(boolean isRecurred);

        void onWifiStateUpdate(WifiCameraState wifiCameraState);

        void onActionStateUpdate(ActionState actionState);

        void onLoadFPS(int viewFps, float averageFps);

        void onLoadFrame(Bitmap bitmap);

        void onLoadConfigError();

        /**
         * isConfigChanged: the control list was (re)loaded; false after a resolution change.
         */
        void onParamUpdate(WifiCameraParam param, boolean isConfigChanged);
    }

    public interface OnFPSTestListener {
        void onFPSFinish(boolean passed);
    }
}
