/*
 * Gates each capture request and then hands it to a subclass hook; the private listener fields
 * receive helper results, move curActionState and forward the results to the public listeners.
 * Recording and time-lapse enter their states only when the recorder reports a started encoder.
 * Stack averaging sets its state before its hook runs. Screen recording is driven here by
 * reposting a Runnable on the main handler. Stop and cancel calls act only when the matching state
 * is current. The constructor builds every helper before init() and binds the tele-focus helper
 * last.
 */
package com.belrorel.cvgccamera.sdk.common;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Size;
import android.view.View;

import com.belrorel.cvgccamera.sdk.common.callback.ImgProvider;
import com.belrorel.cvgccamera.sdk.common.callback.OnCameraPhotographListener;
import com.belrorel.cvgccamera.sdk.common.callback.OnCameraRecordListener;
import com.belrorel.cvgccamera.sdk.common.callback.OnCameraStackAvgListener;
import com.belrorel.cvgccamera.sdk.common.callback.OnCameraTLRecordListener;
import com.belrorel.cvgccamera.sdk.common.callback.OnScreenRecordListener;
import com.belrorel.cvgccamera.sdk.common.callback.OnTeleAFListener;
import com.belrorel.cvgccamera.sdk.common.view.BaseExCameraView;

/**
 * 外接相机控制器基类
 * <p>
 * Holds what every external camera shares: the action state (one action at a time), photo
 * saving, recording, time-lapse, stack averaging, screen recording, frame-rate observation and
 * tele focus. A subclass connects its device: it builds its command layer in init(), feeds frames
 * to photoSaver / exCameraRecorder / frameRateObserver, and starts the helpers in its on* hooks.
 * Actions start only while previewing and in the Normal state; the helpers' results arrive on the
 * main thread, set the state back and reach the listeners.
 * <p>
 * Must be built on the main thread. The view may be null (a controller used only to probe).
 */
public abstract class BaseExCamController<V extends BaseExCameraView> implements ImgProvider,
        TeleFocusHelper.AFCallback, FrameRateObserver.OnObserveListener {

    /**
     * Integer division gives 66 ms between screen captures, so slightly more than 15 frames per
     * second are captured.
     */
    private static final long SCREEN_FRAME_PERIOD = 1000 / 15;

    protected Context context;
    protected V exCameraView;
    protected CameraLogger cameraLogger;
    /**
     * Bound to the main looper, so screen captures run on the UI thread where the view tree can be
     * drawn.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Volatile so a change made on one thread is seen by readers on others; it starts as Normal,
     * so the first action needs no reset.
     */
    protected volatile ActionState curActionState = ActionState.Normal;

    protected PhotoSaver photoSaver;
    protected ExCameraRecorder exCameraRecorder;
    protected ExCameraTLRecorder exCameraTLRecorder;
    protected StackAvgOperator stackAvgOperator;
    protected FrameRateObserver frameRateObserver;
    protected TeleFocusHelper teleFocusHelper;
    private ExCameraRecorder screenRecorder;
    private Rect screenRect;

    protected OnTeleAFListener onTeleAFListener;
    protected OnCameraPhotographListener onCameraPhotographListener;
    protected OnCameraRecordListener onCameraRecordListener;
    protected OnCameraTLRecordListener onCameraTLRecordListener;
    protected OnCameraStackAvgListener onCameraStackAvgListener;
    protected OnScreenRecordListener onScreenRecordListener;

    public BaseExCamController(Context context, V exCameraView) {
        this.context = context;
        this.exCameraView = exCameraView;
        // The logger is bound first because updateActionState, called from init() or later, logs
        // through it.
        this.cameraLogger = bindLogger();
        // The listener fields passed here are already non-null: Java runs field initializers
        // before the constructor body, wherever they appear in the source.
        this.photoSaver = new PhotoSaver(photoSaveListener);
        this.exCameraRecorder = new ExCameraRecorder(context, recordListener);
        this.exCameraTLRecorder = new ExCameraTLRecorder(context, this, tlRecordListener);
        this.screenRecorder = new ExCameraRecorder(context, screenRecordListener);
        this.stackAvgOperator = new StackAvgOperator(this, stackAvgListener);
        this.frameRateObserver = new FrameRateObserver(this);
        // init() runs after all helpers exist, so a subclass may wire them to its device there;
        // teleFocusHelper is still null at this point.
        init();
        // Bound after init() so the subclass can build it on the device layer made there; the
        // tele-focus methods below must not be called from init().
        this.teleFocusHelper = bindTeleFocusHelper();
    }

    //******************************region 子类实现******************************

    protected abstract CameraLogger bindLogger();

    protected abstract TeleFocusHelper bindTeleFocusHelper();

    /**
     * Builds the device layer; runs inside the constructor, before bindTeleFocusHelper.
     */
    protected abstract void init();

    /**
     * Called only on a real change of state, after curActionState already holds the new value.
     */
    protected abstract void onUpdateActionState(ActionState actionState);

    /**
     * Delegated unchanged; the base keeps no resolution of its own.
     */
    protected abstract void onUpdateResolution(int width, int height);

    /**
     * Part of the readiness check used by the photo, record, time-lapse and stack-average entry
     * points; screen recording does not use it.
     */
    public abstract boolean isPreviewing();

    /**
     * Must queue the path on photoSaver and hand it the next frame.
     */
    protected abstract void onTakePhoto(String path);

    /**
     * Reached only after isReadyForAction passed; the state stays Normal until
     * recordListener.onStartSuccess sets Recording.
     */
    protected abstract void onSetupRecord(String savePath);

    protected abstract void onStopRecord();

    /**
     * The rate is passed on unchanged; its meaning as a speed-up factor belongs to the time-lapse
     * recorder.
     */
    protected abstract void onSetupTLRecord(String savePath, int rate);

    protected abstract void onStopTLRecord();

    /**
     * Called with the state already set to StackAvgRunning by startStackAvg.
     */
    protected abstract void onStartStackAvg(String path);

    protected abstract void onCancelStackAvg();

    //******************************region 状态******************************

    public ActionState getCurActionState() {
        return curActionState;
    }

    public void updateActionState(ActionState actionState) {
        // Repeating the current state is a no-op, so the hook and the log line fire only for real
        // transitions.
        if (curActionState == actionState) {
            return;
        }
        cameraLogger.LogD("Action State update : " + curActionState + " ==> " + actionState);
        curActionState = actionState;
        onUpdateActionState(actionState);
    }

    public void updateResolution(int width, int height) {
        onUpdateResolution(width, height);
    }

    /**
     * Both conditions are needed: a previewing camera that is already busy, or an idle camera that
     * is not previewing, refuses the action.
     */
    private boolean isReadyForAction() {
        return isPreviewing() && curActionState == ActionState.Normal;
    }

    //******************************region 监听******************************

    public void setOnTeleAFListener(OnTeleAFListener onTeleAFListener) {
        this.onTeleAFListener = onTeleAFListener;
    }

    public void setOnCameraPhotographListener(OnCameraPhotographListener onCameraPhotographListener) {
        this.onCameraPhotographListener = onCameraPhotographListener;
    }

    public void setOnCameraRecordListener(OnCameraRecordListener onCameraRecordListener) {
        this.onCameraRecordListener = onCameraRecordListener;
    }

    public void setOnCameraTLRecordListener(OnCameraTLRecordListener onCameraTLRecordListener) {
        this.onCameraTLRecordListener = onCameraTLRecordListener;
    }

    public void setOnCameraStackAvgListener(OnCameraStackAvgListener onCameraStackAvgListener) {
        this.onCameraStackAvgListener = onCameraStackAvgListener;
    }

    public void setOnScreenRecordListener(OnScreenRecordListener onScreenRecordListener) {
        this.onScreenRecordListener = onScreenRecordListener;
    }

    //******************************region 拍照******************************

    public void takePhoto(String path) {
        // A refused request reports only onTakePhotoFail, without onTakePhotoDone, and never
        // reaches the subclass.
        if (!isReadyForAction()) {
            if (onCameraPhotographListener != null) {
                onCameraPhotographListener.onTakePhotoFail();
            }
            return;
        }
        onTakePhoto(path);
    }

    /**
     * Forwards photo results; on success the listener gets onTakePhotoSuccess followed by
     * onTakePhotoDone.
     */
    private final PhotoSaver.OnPhotoSaveListener photoSaveListener = new PhotoSaver.OnPhotoSaveListener() {
        @Override
        public void onPhotoSaved(String path, Uri uri) {
            if (onCameraPhotographListener != null) {
                onCameraPhotographListener.onTakePhotoSuccess(path, uri);
                onCameraPhotographListener.onTakePhotoDone();
            }
        }

        @Override
        public void onPhotoSaveFail(String path) {
            // The reset happens only if the state is still Photographing, so a failure that
            // arrives after the state has moved on does not clobber it.
            if (curActionState == ActionState.Photographing) {
                updateActionState(ActionState.Normal);
            }
            if (onCameraPhotographListener != null) {
                onCameraPhotographListener.onTakePhotoFail();
                onCameraPhotographListener.onTakePhotoDone();
            }
        }
    };

    //******************************region 录像******************************

    public void startRecord(String path) {
        // A refused request gets onRecordStartFail at once; onRecordStartError comes only from the
        // recorder's own size check.
        if (!isReadyForAction()) {
            if (onCameraRecordListener != null) {
                onCameraRecordListener.onRecordStartFail();
            }
            return;
        }
        onSetupRecord(path);
    }

    public void stopRecord() {
        // Ignored unless recording has really started, so a stop during setup or in another action
        // does nothing.
        if (curActionState == ActionState.Recording) {
            onStopRecord();
        }
    }

    /**
     * The state moves only on real start, success and failure; start failures and errors leave it
     * at Normal because it was never changed.
     */
    private final ExCameraRecorder.OnRecordListener recordListener = new ExCameraRecorder.OnRecordListener() {
        @Override
        public void onStartSuccess() {
            updateActionState(ActionState.Recording);
            if (onCameraRecordListener != null) {
                onCameraRecordListener.onRecordStartSuccess();
            }
        }

        @Override
        public void onStartFail() {
            if (onCameraRecordListener != null) {
                onCameraRecordListener.onRecordStartFail();
            }
        }

        @Override
        public void onStartError(RecordErrorType errorType) {
            if (onCameraRecordListener != null) {
                onCameraRecordListener.onRecordStartError(errorType);
            }
        }

        @Override
        public void onProgress(int seconds) {
            if (onCameraRecordListener != null) {
                onCameraRecordListener.onRecordProgress(seconds);
            }
        }

        // Resets to Normal before notifying, so a listener may start the next action from inside
        // onRecordSuccess.
        @Override
        public void onSuccess(String path) {
            updateActionState(ActionState.Normal);
            if (onCameraRecordListener != null) {
                onCameraRecordListener.onRecordSuccess(path);
            }
        }

        @Override
        public void onFail() {
            updateActionState(ActionState.Normal);
            if (onCameraRecordListener != null) {
                onCameraRecordListener.onRecordFail();
            }
        }
    };

    //******************************region 延时摄影******************************

    public void startTLRecord(String path, int rate) {
        if (!isReadyForAction()) {
            if (onCameraTLRecordListener != null) {
                onCameraTLRecordListener.onTLRecordStartFail();
            }
            return;
        }
        onSetupTLRecord(path, rate);
    }

    public void stopTLRecord() {
        if (curActionState == ActionState.TLRecording) {
            onStopTLRecord();
        }
    }

    /**
     * Same shape as recordListener but bound to TLRecording; the time-lapse recorder extends
     * ExCameraRecorder and shares its listener type.
     */
    private final ExCameraRecorder.OnRecordListener tlRecordListener = new ExCameraRecorder.OnRecordListener() {
        @Override
        public void onStartSuccess() {
            updateActionState(ActionState.TLRecording);
            if (onCameraTLRecordListener != null) {
                onCameraTLRecordListener.onTLRecordStartSuccess();
            }
        }

        @Override
        public void onStartFail() {
            if (onCameraTLRecordListener != null) {
                onCameraTLRecordListener.onTLRecordStartFail();
            }
        }

        @Override
        public void onStartError(RecordErrorType errorType) {
            if (onCameraTLRecordListener != null) {
                onCameraTLRecordListener.onTLRecordStartError(errorType);
            }
        }

        @Override
        public void onProgress(int seconds) {
            if (onCameraTLRecordListener != null) {
                onCameraTLRecordListener.onTLRecordProgress(seconds);
            }
        }

        @Override
        public void onSuccess(String path) {
            updateActionState(ActionState.Normal);
            if (onCameraTLRecordListener != null) {
                onCameraTLRecordListener.onTLRecordSuccess(path);
            }
        }

        @Override
        public void onFail() {
            updateActionState(ActionState.Normal);
            if (onCameraTLRecordListener != null) {
                onCameraTLRecordListener.onTLRecordFail();
            }
        }
    };

    //******************************region 堆栈平均******************************

    public void startStackAvg(String path) {
        // The error text is fixed and does not tell which condition failed.
        if (!isReadyForAction()) {
            if (onCameraStackAvgListener != null) {
                onCameraStackAvgListener.onStackAvgError("camera not ready");
            }
            return;
        }
        // Set at once, so no other action starts while the first frames are awaited.
        updateActionState(ActionState.StackAvgRunning);
        onStartStackAvg(path);
    }

    public void cancelStackAvg() {
        // Only meaningful while StackAvgRunning; otherwise cancelling is ignored.
        if (curActionState == ActionState.StackAvgRunning) {
            onCancelStackAvg();
        }
    }

    private final OnCameraStackAvgListener stackAvgListener = new OnCameraStackAvgListener() {
        // Does not touch the state, which startStackAvg already set.
        @Override
        public void onStackAvgStart() {
            if (onCameraStackAvgListener != null) {
                onCameraStackAvgListener.onStackAvgStart();
            }
        }

        // Cancel, success and error all return the state to Normal before the public listener is
        // told.
        @Override
        public void onStackAvgCancel() {
            updateActionState(ActionState.Normal);
            if (onCameraStackAvgListener != null) {
                onCameraStackAvgListener.onStackAvgCancel();
            }
        }

        @Override
        public void onStackAvgSuccess(Bitmap result, String path) {
            updateActionState(ActionState.Normal);
            if (onCameraStackAvgListener != null) {
                onCameraStackAvgListener.onStackAvgSuccess(result, path);
            }
        }

        @Override
        public void onStackAvgError(String error) {
            updateActionState(ActionState.Normal);
            if (onCameraStackAvgListener != null) {
                onCameraStackAvgListener.onStackAvgError(error);
            }
        }
    };

    //******************************region 录屏******************************

    /**
     * Screen area to record, in window coordinates.
     */
    public void setRect(Rect rect) {
        // The reference is kept and read again on every capture, so a later change moves the
        // recorded area from the next frame on, while the video size stays the one taken at start.
        this.screenRect = rect;
    }

    /**
     * Records what the window shows inside the rect given by setRect (the preview with everything
     * drawn over it).
     */
    public void startScreenRecord(String path) {
        // Unlike the other actions, this needs no preview, only an idle state, a view to find the
        // window from, and a non-empty area.
        if (curActionState != ActionState.Normal || exCameraView == null || screenRect == null || screenRect.isEmpty()) {
            if (onScreenRecordListener != null) {
                onScreenRecordListener.onScreenRecordStartFail();
            }
            return;
        }
        // The recorder rounds odd sizes down: a 1081 x 1921 rect records at 1080 x 1920, and each
        // captured bitmap is scaled to that size in encode.
        screenRecorder.setup(path, new Size(screenRect.width(), screenRect.height()));
    }

    public void stopScreenRecord() {
        if (curActionState == ActionState.ScreenRecording) {
            // Pending captures are removed before stopping, so no frame is posted after the end of
            // stream is queued.
            mainHandler.removeCallbacks(screenCapture);
            screenRecorder.stop();
        }
    }

    /**
     * Draws the whole view tree into a bitmap the size of screenRect, hands it to the recorder,
     * and reposts itself every SCREEN_FRAME_PERIOD.
     */
    private final Runnable screenCapture = new Runnable() {
        @Override
        public void run() {
            // A capture already queued when the state leaves ScreenRecording ends the loop here
            // instead of reposting.
            if (curActionState != ActionState.ScreenRecording) {
                return;
            }
            View root = exCameraView.getRootView();
            Rect rect = screenRect;
            // A new bitmap is made for every frame because the recorder requires a handed-over
            // bitmap to stay unchanged while it is encoded.
            Bitmap bitmap = Bitmap.createBitmap(rect.width(), rect.height(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            // Shifts the canvas so the rect's top-left corner lands at the bitmap origin; whatever
            // the root draws outside the rect is clipped away.
            canvas.translate(-rect.left, -rect.top);
            root.draw(canvas);
            // When the encoder is still busy with the previous frame, this one is dropped by the
            // recorder.
            screenRecorder.provideBitmap(bitmap);
            mainHandler.postDelayed(this, SCREEN_FRAME_PERIOD);
        }
    };

    private final ExCameraRecorder.OnRecordListener screenRecordListener = new ExCameraRecorder.OnRecordListener() {
        @Override
        public void onStartSuccess() {
            // The state is set before the first capture is posted because screenCapture stops at
            // once unless the state is ScreenRecording.
            updateActionState(ActionState.ScreenRecording);
            mainHandler.post(screenCapture);
            if (onScreenRecordListener != null) {
                onScreenRecordListener.onScreenRecordStartSuccess();
            }
        }

        @Override
        public void onStartFail() {
            if (onScreenRecordListener != null) {
                onScreenRecordListener.onScreenRecordStartFail();
            }
        }

        // The screen listener has no error variant, so a rejected size is reported as a plain
        // start failure.
        @Override
        public void onStartError(RecordErrorType errorType) {
            onStartFail();
        }

        @Override
        public void onProgress(int seconds) {
            if (onScreenRecordListener != null) {
                onScreenRecordListener.onScreenRecordProgress(seconds);
            }
        }

        @Override
        public void onSuccess(String path) {
            updateActionState(ActionState.Normal);
            if (onScreenRecordListener != null) {
                onScreenRecordListener.onScreenRecordSuccess(path);
            }
        }

        @Override
        public void onFail() {
            updateActionState(ActionState.Normal);
            if (onScreenRecordListener != null) {
                onScreenRecordListener.onScreenRecordFail();
            }
        }
    };

    //******************************region 望远对焦******************************

    public void startTeleAF() {
        // The four tele-focus methods delegate directly and need teleFocusHelper, which exists
        // only once the constructor has returned.
        teleFocusHelper.startAutoFocus();
    }

    public void stopTeleAF() {
        teleFocusHelper.stopAutoFocus();
    }

    public void startTeleFocus(boolean isBack) {
        teleFocusHelper.startFocus(isBack);
    }

    public void stopTeleFocus(boolean isBack) {
        teleFocusHelper.stopFocus(isBack);
    }

    /**
     * Callbacks from the tele-focus helper are forwarded only when a listener is set; otherwise
     * they are dropped.
     */
    @Override
    public void onAFStart(boolean isStarted) {
        if (onTeleAFListener != null) {
            onTeleAFListener.onStartTeleAF(isStarted);
        }
    }

    @Override
    public void onAFStop() {
        if (onTeleAFListener != null) {
            onTeleAFListener.onStopTeleAF();
        }
    }

    /**
     * 录像启动失败的原因
     */
    public enum RecordErrorType {
        /**
         * The frame size cannot be recorded (larger than 3840 x 2160).
         */
        SIZE
    }
}
