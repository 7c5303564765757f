/*
 * Runs a Wi-Fi camera on three kinds of threads: a frame loop polls a frame every 30 ms, decodes
 * and flips it and publishes it through latestBitmap; a one-thread executor runs config loading
 * and control changes; and the main-thread handler applies frames, start and stop events and
 * restarts. curState is shared by all of them and drives which steps run. A failed open or a long
 * run of missing frames leads to a delayed restart through the handler, reported as a recurrence
 * once frames come back.
 */
package com.belrorel.cvgccamera.sdk.wifi.core;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.belrorel.cvgccamera.sdk.common.CameraLogger;
import com.belrorel.cvgccamera.sdk.common.FrameLooper;
import com.belrorel.cvgccamera.sdk.wifi.WifiCameraState;
import com.belrorel.cvgccamera.sdk.wifi.config.base.WifiAutoConfig;
import com.belrorel.cvgccamera.sdk.wifi.config.base.WifiConfig;
import com.belrorel.cvgccamera.sdk.wifi.config.base.WifiParamConfig;
import com.belrorel.cvgccamera.sdk.wifi.entity.WifiCameraParam;
import com.belrorel.cvgccamera.sdk.wifi.entity.WifiCameraSP;
import com.belrorel.cvgccamera.sdk.wifi.entity.WifiCameraSetting;
import com.belrorel.cvgccamera.sdk.wifi.net.WifiCameraDevice;
import com.belrorel.cvgccamera.sdk.wifi.net.bean.NConfigList;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.function.ToIntFunction;

/**
 * Wi-Fi相机指令模块
 * <p>
 * 1. The stream (connection and frame loop) runs Free → Prepared → Previewing, with Retrying
 * after a failed start or 120 missing frames; the preview only says whether frames go to the view.
 * 2. Control list, resolution and control changes run in order on one command thread; their
 * results, like the stream callbacks, are posted to the main thread.
 */
public class WifiCameraCommand implements FrameLooper.OnLoopListener, Handler.Callback {
    private static final int MSG_STREAM_START = 100;
    private static final int MSG_STREAM_STOP = 101;
    private static final int MSG_STREAM_RETRY = 102;
    private static final int MSG_LOAD_FRAME = 103;
    private static final int MSG_PARAM_UPDATE = 104;
    private static final int MSG_LOAD_CONFIG_ERROR = 105;

    /**
     * Loop period in ms, so at most about 33 polls a second.
     */
    private static final long FRAME_PERIOD = 30;
    /**
     * Delay in ms before a restart after a failed open or a run of missing frames.
     */
    private static final long RETRY_PERIOD = 2000;
    /**
     * Consecutive polls without a decodable frame before a restart is requested.
     */
    private static final int RETRY_TIMES_THRESHOLD = 120;

    private final CameraLogger cameraLogger = GetLogger();
    private final Context context;
    private final WifiCameraView wifiCameraView;
    private final Handler handler = new Handler(Looper.getMainLooper(), this);
    /**
     * Core size 0, max 1 and an unbounded queue keep the pool at one thread, so queued commands
     * run one at a time in submission order; the idle thread ends after 30 s.
     */
    private final ThreadPoolExecutor executor = new ThreadPoolExecutor(0, 1, 30, TimeUnit.SECONDS,
            new LinkedBlockingQueue<>(), r -> new Thread(r, "WifiCameraCommand"));
    private final FrameLooper frameLooper = new FrameLooper(this, FRAME_PERIOD, "WifiCameraFrame");
    private final WifiCameraSetting cameraSetting = WifiCameraSetting.getInstance();
    private OnCommandListener onCommandListener;

    /**
     * curState and latestBitmap are written and read across the caller, frame-loop, command and
     * main threads, hence volatile.
     */
    private volatile WifiCameraState curState = WifiCameraState.Free;
    private volatile Bitmap latestBitmap;
    private volatile boolean isPreviewShown = false;
    /**
     * retryTimes counts consecutive missed frames on the frame thread; isWaitingRetry marks a
     * restart already scheduled.
     */
    private int retryTimes = 0;
    private boolean isWaitingRetry = false;

    public static CameraLogger GetLogger() {
        return CameraLogger.create("CVGC_WIFI_CAMERA", true);
    }

    /**
     * @param wifiCameraView may be null when the camera is only probed.
     */
    public WifiCameraCommand(Context context, WifiCameraView wifiCameraView) {
        this.context = context;
        this.wifiCameraView = wifiCameraView;
    }

    //******************************region 数据流******************************

    public void startStream() {
        // A restart keeps Retrying, so the first frame is reported as recurrence.
        if (curState != WifiCameraState.Retrying) {
            updateState(WifiCameraState.Prepared);
        }
        // A failed open goes straight to retryStream, which leaves the state Retrying and
        // schedules another startStream.
        if (WifiCameraDevice.openStream()) {
            frameLooper.startLoop();
        } else {
            retryStream();
        }
    }

    public void stopStream() {
        stopStream(false);
    }

    private void stopStream(boolean isRecurrence) {
        // Free means already stopped, so a second call does nothing and sends no stop event.
        if (curState == WifiCameraState.Free) {
            return;
        }
        // A poll already under way may still finish after this; loadFrame checks for Free after
        // reading the frame for that case.
        frameLooper.stopLoop();
        WifiCameraDevice.closeStream();
        // Only a stream that delivered frames reports its stop.
        if (curState == WifiCameraState.Previewing) {
            handler.obtainMessage(MSG_STREAM_STOP, isRecurrence).sendToTarget();
        }
        // Free is set only after the stop message is chosen, so the Previewing check above still
        // sees the old state.
        updateState(WifiCameraState.Free);
    }

    /**
     * Folds repeated calls into one pending restart, every 2000 ms until a frame arrives or the
     * stream is stopped (Free).
     */
    private void retryStream() {
        // Also ends here when the restart posted by loadFrame arrives after stopStream has set
        // Free.
        if (isWaitingRetry || curState == WifiCameraState.Free) {
            return;
        }
        isWaitingRetry = true;
        // Only a Previewing stream is stopped here, reporting onStreamStop(true); stopStream
        // leaves Free, which the next line replaces with Retrying.
        if (curState == WifiCameraState.Previewing) {
            stopStream(true);
        }
        updateState(WifiCameraState.Retrying);
        cameraLogger.LogD("retry stream");
        // The restart runs on the main thread as MSG_STREAM_RETRY; release removes it.
        handler.sendEmptyMessageDelayed(MSG_STREAM_RETRY, RETRY_PERIOD);
    }

    public void startPreview() {
        // Only gates handing frames to the view; frames are still polled and passed to onLoadFrame
        // while hidden.
        isPreviewShown = true;
    }

    public void stopPreview() {
        isPreviewShown = false;
    }

    /**
     * Cancels a pending restart; the stream itself is ended by stopStream.
     */
    public void release() {
        handler.removeMessages(MSG_STREAM_RETRY);
    }

    //******************************region 参数******************************

    /**
     * Loads the control list and resolutions; the result comes as onParamUpdate(param, true) or
     * onLoadConfigError, always after this call returns.
     */
    public void loadConfig() {
        // Queued behind any pending command, and reported with isConfigChanged true like the
        // reload after a stream start.
        executor.execute(() -> refreshParam(true));
    }

    private void refreshParam(boolean isConfigChanged) {
        // Both loads run on the command thread; if either returns null, onLoadConfigError is sent
        // and the stored params are left unchanged.
        String configList = WifiCameraDevice.loadConfigList();
        int[][] resolutions = WifiCameraDevice.loadResolutions();
        if (configList == null || resolutions == null) {
            cameraLogger.LogD("load config fail");
            handler.sendEmptyMessage(MSG_LOAD_CONFIG_ERROR);
            return;
        }
        WifiCameraParam param = cameraSetting.getWifiCameraParam();
        try {
            // A parse failure throws before initConfigs runs, so the previous controls stay in
            // place.
            param.initConfigs(new Gson().fromJson(configList, NConfigList.class));
        } catch (JsonParseException e) {
            cameraLogger.LogD("load config fail");
            handler.sendEmptyMessage(MSG_LOAD_CONFIG_ERROR);
            return;
        }
        param.getWifiCameraResolution().initData(resolutions);
        // Copied to a local because the frame thread may replace latestBitmap between the null
        // check and the size reads; the current resolution is taken from the last frame's size.
        Bitmap bitmap = latestBitmap;
        if (bitmap != null) {
            param.getWifiCameraResolution().refreshCurResolution(bitmap.getWidth(), bitmap.getHeight());
        }
        cameraLogger.LogD("camera params :\n" + param);
        // The Boolean travels in message.obj and is unboxed in handleMessage.
        handler.obtainMessage(MSG_PARAM_UPDATE, isConfigChanged).sendToTarget();
    }

    /**
     * Only a listed size is sent; on success the list is reported again (isConfigChanged false).
     */
    public void updateResolution(int width, int height) {
        executor.execute(() -> {
            // The size must be in the loaded list and accepted by the camera; otherwise nothing is
            // reported at all, not even a failure.
            if (cameraSetting.getWifiCameraParam().getWifiCameraResolution().findResolution(width, height) == null
                    || !WifiCameraDevice.setResolution(width, height)) {
                return;
            }
            // Marked current at once, before a frame of the new size arrives; MSG_LOAD_FRAME later
            // refreshes it from each frame's actual size.
            cameraSetting.getWifiCameraParam().getWifiCameraResolution().refreshCurResolution(width, height);
            handler.obtainMessage(MSG_PARAM_UPDATE, false).sendToTarget();
        });
    }

    public WifiParamConfig getParamConfig(String tag) {
        return cameraSetting.getWifiCameraParam().getParamConfig(tag);
    }

    public WifiAutoConfig getAutoConfig(String tag) {
        return cameraSetting.getWifiCameraParam().getAutoConfig(tag);
    }

    public void setAuto(String tag, boolean isAuto, OnConfigCommandListener listener) {
        executor.execute(() -> {
            WifiAutoConfig config = getAutoConfig(tag);
            // A missing config short-circuits before apply, so onResult receives (false, null).
            postResult(listener, config != null && apply(config, config.getValue(isAuto)), config);
        });
    }

    public void setParam(String tag, int value, OnConfigCommandListener listener) {
        // The raw value is clamped first, e.g. range 0..255 with value 300 sends 255.
        sendParam(tag, config -> config.clamp(value), listener);
    }

    public void setParamPercent(String tag, int percent, OnConfigCommandListener listener) {
        // Linear mapping, e.g. range 0..255 at 50 % sends 0 + 255 * 50 / 100 = 127.
        sendParam(tag, config -> config.getValueByPercent(percent), listener);
    }

    public void setParamPercentIndex(String tag, int percent, OnConfigCommandListener listener) {
        sendParam(tag, config -> config.getValueByExpousePercentIndex(percent), listener);
    }

    public void setParamPercentQuadratic(String tag, int percent, OnConfigCommandListener listener) {
        // Quadratic mapping, e.g. range 0..255 at 50 % sends 255 * 50 * 50 / 10000 = 63, well
        // below the linear 127.
        sendParam(tag, config -> config.getValueByPercentQuadratic(percent), listener);
    }

    public void resetConfig(String tag, OnConfigCommandListener listener) {
        // Sends the default stored with the config through the same path as every other set.
        sendParam(tag, WifiConfig::getDef, listener);
    }

    /**
     * valueOf runs on the command thread after the lookup, so it uses the config as loaded when
     * the command runs, not when it was queued.
     */
    private void sendParam(String tag, ToIntFunction<WifiParamConfig> valueOf, OnConfigCommandListener listener) {
        executor.execute(() -> {
            WifiParamConfig config = getParamConfig(tag);
            postResult(listener, config != null && apply(config, valueOf.applyAsInt(config)), config);
        });
    }

    /**
     * The config keeps the value only when the camera accepted it.
     */
    private boolean apply(WifiConfig config, int value) {
        boolean isOk = WifiCameraDevice.setControl(config.getId(), value);
        // On refusal cur keeps the last accepted value; an accepted value equal to cur is neither
        // logged nor stored again.
        if (isOk && config.getCur() != value) {
            cameraLogger.LogD(config.getTag() + " : " + config.getCur() + " ==> " + value);
            config.setCur(value);
        }
        return isOk;
    }

    private void postResult(OnConfigCommandListener listener, boolean isSuccess, WifiConfig config) {
        if (listener != null) {
            // The config object itself is passed, so the listener reads its updated cur on the
            // main thread.
            handler.post(() -> listener.onResult(isSuccess, config));
        }
    }

    //******************************region 帧******************************

    private void loadFrame() {
        // Skips the network read once the stream has been stopped.
        if (curState == WifiCameraState.Free) {
            return;
        }
        byte[] data = WifiCameraDevice.getFrame();
        // A null frame and bytes that fail to decode both count as a missed frame.
        Bitmap bitmap = data == null ? null : BitmapFactory.decodeByteArray(data, 0, data.length);
        if (bitmap == null) {
            retryTimes++;
            if (retryTimes >= RETRY_TIMES_THRESHOLD) {
                // The count restarts at 0 and the restart is posted to the main thread, where
                // retryStream's own checks fold repeats into one.
                retryTimes = 0;
                handler.post(this::retryStream);
            }
            return;
        }
        // Any good frame resets the count, so only consecutive misses lead to a restart.
        retryTimes = 0;
        if (curState == WifiCameraState.Free) {
            // Stopped while this frame was on its way.
            return;
        }
        // Flipped before publishing, so every reader of latestBitmap sees the flipped image.
        latestBitmap = flipBitmap(bitmap);

        // Prepared or Retrying: the first frame since the start or restart.
        if (curState == WifiCameraState.Prepared || curState == WifiCameraState.Retrying) {
            handler.sendEmptyMessage(MSG_STREAM_START);
        }
        // The handler reads only the newest bitmap, so when frames arrive faster than the main
        // thread runs, several messages may show the same bitmap and frames in between are
        // skipped.
        handler.sendEmptyMessage(MSG_LOAD_FRAME);
    }

    /**
     * Flip settings are read on every frame, so a change takes effect on the next one.
     */
    private Bitmap flipBitmap(Bitmap bitmap) {
        WifiCameraSP.Editor editor = WifiCameraSP.getEditor(context);
        boolean isFlipHorizontal = editor.isFlipHorizontal();
        boolean isFlipVertical = editor.isFlipVertical();
        if (!isFlipHorizontal && !isFlipVertical) {
            return bitmap;
        }
        Matrix matrix = new Matrix();
        // Scaling by -1 mirrors the image about the origin; createBitmap moves the result back
        // into place at the same size.
        matrix.postScale(isFlipHorizontal ? -1 : 1, isFlipVertical ? -1 : 1);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, false);
    }

    private void updateState(WifiCameraState state) {
        // A repeated state is dropped, so listeners hear each change once.
        if (curState == state) {
            return;
        }
        cameraLogger.LogD("Wifi State update : " + curState + " ==> " + state);
        curState = state;
        if (onCommandListener != null) {
            // Called directly on whatever thread changes the state, not posted to the main thread.
            onCommandListener.onStateUpdate(state);
        }
    }

    //******************************region 回调处理******************************

    public void setOnCommandListener(OnCommandListener onCommandListener) {
        this.onCommandListener = onCommandListener;
    }

    public Bitmap getLatestBitmap() {
        return latestBitmap;
    }

    public boolean isPreviewing() {
        return curState == WifiCameraState.Previewing;
    }

    @Override
    public boolean handleMessage(Message message) {
        switch (message.what) {
            case MSG_STREAM_START:
                // Only the first frame since the start or restart switches to Previewing.
                if (curState != WifiCameraState.Prepared && curState != WifiCameraState.Retrying) {
                    break;
                }
                // Retrying here means frames came back after a restart, reported as isRecurrence
                // true.
                boolean isRecurrence = curState == WifiCameraState.Retrying;
                updateState(WifiCameraState.Previewing);
                if (onCommandListener != null) {
                    onCommandListener.onStreamStart(isRecurrence);
                }
                // Each start or restart reloads controls and resolutions, reported with
                // isConfigChanged true.
                executor.execute(() -> refreshParam(true));
                break;
            case MSG_STREAM_STOP:
                if (onCommandListener != null) {
                    onCommandListener.onStreamStop((boolean) message.obj);
                }
                break;
            case MSG_STREAM_RETRY:
                // Cleared before startStream so a new failure inside it can schedule the next
                // restart; a stop made while waiting left Free, and the restart is dropped.
                isWaitingRetry = false;
                if (curState == WifiCameraState.Retrying) {
                    startStream();
                }
                break;
            case MSG_LOAD_FRAME:
                if (curState == WifiCameraState.Free) {
                    break;
                }
                Bitmap bitmap = latestBitmap;
                // The current resolution follows the actual frame size on every frame.
                cameraSetting.getWifiCameraParam().getWifiCameraResolution()
                        .refreshCurResolution(bitmap.getWidth(), bitmap.getHeight());
                if (isPreviewShown && wifiCameraView != null) {
                    // Resized before the bitmap is set, so the view takes the new size first.
                    wifiCameraView.resize(bitmap.getWidth(), bitmap.getHeight());
                    wifiCameraView.setBitmap(bitmap);
                }
                if (onCommandListener != null) {
                    onCommandListener.onLoadFrame(bitmap);
                }
                break;
            case MSG_PARAM_UPDATE:
                if (onCommandListener != null) {
                    onCommandListener.onParamUpdate(cameraSetting.getWifiCameraParam(), (boolean) message.obj);
                }
                break;
            case MSG_LOAD_CONFIG_ERROR:
                if (onCommandListener != null) {
                    onCommandListener.onLoadConfigError();
                }
                break;
        }
        // Returning false lets the Handler's own handleMessage run as well, which does nothing for
        // a plain Handler.
        return false;
    }

    @Override
    public void onStartLoop() {
    }

    @Override
    public void onLooping() {
        // Each tick of the loop polls one frame on the loop's thread.
        loadFrame();
    }

    @Override
    public void onStopLoop() {
    }

    public interface OnCommandListener {
        void onStateUpdate(WifiCameraState state);

        void onLoadFrame(Bitmap bitmap);

        void onStreamStart(boolean isRecurrence);       //isRecurrence 标记本次是否由retry引起

        void onStreamStop(boolean isRecurrence);

        void onParamUpdate(WifiCameraParam param, boolean isConfigChanged);

        void onLoadConfigError();
    }

    /**
     * Result of one control change, on the main thread; config is null when the camera has no
     * such control.
     */
    public interface OnConfigCommandListener {
        void onResult(boolean isSuccess, WifiConfig config);
    }
}
