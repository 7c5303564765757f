/*
 * Hosts a Camera2 preview on a texture view with an overlay view for touch, and drives preview,
 * still-photo and video sessions on a background HandlerThread. onResume reads the current camera
 * and config from the shared CameraSetting instance, starts the thread and opens the device once
 * the texture surface exists; the device callback then builds a preview session whose repeating
 * request CameraCore configures. A photo runs as a state sequence: takePhoto triggers autofocus,
 * PreviewCaptureCallback reports back through onRunPreCapture and onCaptureStillPicture, and the
 * JPEG reader hands each image to ImageSaver. Results and errors go as messages to a handler
 * wrapping BackgroundCallback, preview transforms go through a second handler, and a one-permit
 * semaphore serialises device open and close.
 */
package com.belrorel.tinyscope.camera.view.standard;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ImageFormat;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.SurfaceTexture;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CameraMetadata;
import android.hardware.camera2.CaptureFailure;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.TotalCaptureResult;
import android.media.Image;
import android.media.ImageReader;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.os.Vibrator;
import android.util.AttributeSet;
import android.util.Log;
import android.util.Size;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.TextureView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import com.belrorel.cvgccamera.sdk.common.PreviewTransformInfo;
import com.belrorel.tinyscope.R;
import com.belrorel.tinyscope.camera.CameraConstant;
import com.belrorel.tinyscope.camera.standard.callback.BackgroundCallback;
import com.belrorel.tinyscope.camera.standard.callback.CameraViewCallback;
import com.belrorel.tinyscope.camera.standard.callback.PreviewCaptureCallback;
import com.belrorel.tinyscope.camera.standard.core.CameraCore;
import com.belrorel.tinyscope.camera.standard.core.CameraRecorder;
import com.belrorel.tinyscope.camera.standard.entity.CameraConfig;
import com.belrorel.tinyscope.camera.standard.entity.CameraEntity;
import com.belrorel.tinyscope.camera.standard.entity.CameraResolution;
import com.belrorel.tinyscope.camera.standard.entity.CameraSetting;
import com.belrorel.tinyscope.camera.utils.BitmapUtil;
import com.belrorel.tinyscope.camera.utils.Camera2Log;
import com.belrorel.tinyscope.camera.utils.CameraSound;
import com.belrorel.tinyscope.camera.utils.ImageSaver;
import com.belrorel.tinyscope.camera.utils.OutputUtil;
import com.belrorel.tinyscope.camera.utils.PhotographTimer;
import com.belrorel.tinyscope.utils.picture.DisplayUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Semaphore;
import java.util.concurrent.TimeUnit;

/**
 * Implements the listener interfaces of CameraCore, PreviewCaptureCallback, CameraRecorder,
 * CameraForeView, PhotographTimer, the texture view, its own handler and PreviewTransformInfo, so
 * every camera, recorder, timer and touch event arrives at this one object.
 */
public class CameraView extends RelativeLayout implements CameraCore.OnSwitchCameraListener,
        PreviewCaptureCallback.OnCaptureEventListener, CameraRecorder.OnRecordListener,
        CameraForeView.OnTouchEventListener, PhotographTimer.OnCountingDownListener, TextureView.SurfaceTextureListener, Handler.Callback, PreviewTransformInfo.OnTransformListener {

    private static final String TAG = "CameraView";
    /**
     * Message id used only on the transform handler; actionHandler has its own codes, so the two
     * sets never meet on one handler.
     */
    private static final int MSG_SET_TRANSFORM = 100;

    private Context context;
    private CameraViewCallback callback;
    private CameraManager cameraManager;
    private CameraDevice cameraDevice;
    /**
     * Shared by preview, focus and photo steps, and replaced by each createPreviewSession or
     * createRecordSession call, so its template and targets are those of whichever session was
     * built last.
     */
    private CaptureRequest.Builder captureBuilder;
    private CameraCaptureSession captureSession;
    private CameraCore cameraCore;
    private CameraSetting cameraSetting;
    private PreviewCaptureCallback previewCaptureCallback;
    private CameraEntity curCamera;
    private CameraConfig curConfig;
    /**
     * On-screen size of the preview after fitting the chosen resolution into this container; also
     * used to scale measured distances and watermark ratios.
     */
    private Size curPreviewSize;
    /**
     * Preview resolution turned to the screen's orientation, the coordinate space that focus maps
     * touch points into.
     */
    private Size curResolutionSize;
    private ImageReader previewReader;
    private ImageReader captureReader;
    private CameraSound cameraSound;
    private CameraRecorder cameraRecorder;
    private Vibrator vibrator;
    private PhotographTimer photographTimer;
    private HandlerThread cameraThread;
    /**
     * Runs on cameraThread and receives device, session, capture and image callbacks; null between
     * onPause and the next onResume.
     */
    private Handler cameraHandler;
    /**
     * Bound to the looper of the thread that calls onResume; sendHandlerMessage drops messages
     * whenever it is null.
     */
    private Handler actionHandler;

    /**
     * One permit: openCamera takes it and the device callback returns it, so closeCamera blocks
     * until a pending open has resolved.
     */
    private Semaphore cameraLock = new Semaphore(1);
    /**
     * Gates the reopen in onSwitchCamera so a switch while paused only updates the cached camera
     * and config.
     */
    private boolean isResume = false;

    private CameraTextureView cameraPreview;
    private CameraForeView cameraForeView;
    protected Handler handler;

    protected PreviewTransformInfo.TouchState touchState;

    protected PreviewTransformInfo transformInfo;

    public CameraView(Context context) {
        super(context);
        init(context);
    }

    public CameraView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public CameraView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Inflates the layout and wires the two children before setupCamera, because the transform
     * handler and listeners must exist before any camera callback can use them.
     */
    private void init(Context context) {
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.view_camera, this, true);
        cameraPreview = findViewById(R.id.view_preview_camera);
        cameraForeView = findViewById(R.id.view_foreground_camera);
        cameraPreview.setSurfaceTextureListener(this);
        cameraForeView.setOnTouchEventListener(this);
        init();
        setupCamera();
    }


    private Paint bitmapPaint;
    private Paint cleanPaint;
    private Rect srcRect;
    private RectF dstRect;

    /**
     * The Handler built here has no explicit looper, so it uses the constructing thread's looper
     * and setTransform runs on that thread.
     */
    private void init() {
        handler = new Handler(this);
        bitmapPaint = new Paint();
        bitmapPaint.setAntiAlias(true);

        cleanPaint = new Paint();
        // CLEAR mode erases the destination pixels wherever this paint draws.
        PorterDuffXfermode xfermode = new PorterDuffXfermode(PorterDuff.Mode.CLEAR);
        cleanPaint.setXfermode(xfermode);
        srcRect = new Rect();
        dstRect = new RectF();
        transformInfo = new PreviewTransformInfo();
        transformInfo.setListener(this);
    }


    /**
     * Routes the matrix through the handler so setTransform runs on the view's thread even when
     * the transform listener fires on another thread.
     */
    protected void sendTransformMessage(Matrix matrix) {
        final Message sendingMessage = new Message();
        sendingMessage.what = MSG_SET_TRANSFORM;
        sendingMessage.obj = matrix;
        handler.sendMessage(sendingMessage);
    }

    @Override
    public boolean handleMessage(Message msg) {
        // Unknown ids return false, letting the Handler fall back to its default handling.
        switch (msg.what) {
            case MSG_SET_TRANSFORM:
                Matrix matrix = (Matrix) msg.obj;
                this.cameraPreview.setTransform(matrix);
                return true;
        }
        return false;
    }

    @Override
    public void onMatrixUpdate(Matrix transform) {
        // Called by transformInfo through the listener set in init whenever it produces a new
        // matrix.
        sendTransformMessage(transform);
    }

    public PreviewTransformInfo getTransformInfo() {
        return this.transformInfo;
    }


    /**
     * Sets only the bitmap size; the next applyResolution overwrites it with the swapped preview
     * resolution.
     */
    public void resize(int bitmapWidth, int bitmapHeight) {
        this.transformInfo.setBitmapSize(bitmapWidth, bitmapHeight);
    }

    /**
     * Builds the collaborators once per view; CameraSetting comes from getInstance, so settings
     * changed here are seen by any other user of that instance.
     */
    private void setupCamera() {
        cameraManager = (CameraManager) context.getSystemService(Context.CAMERA_SERVICE);
        vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        cameraCore = new CameraCore(context, cameraManager, this);
        cameraSetting = CameraSetting.getInstance();
        previewCaptureCallback = new PreviewCaptureCallback(cameraCore, this);
        cameraSound = new CameraSound(context);
        cameraRecorder = new CameraRecorder(context, this);
        photographTimer = new PhotographTimer();
    }


    public void bindCallback(CameraViewCallback callback) {
        this.callback = callback;
    }

    /**
     * Order matters: curCamera must be loaded and cameraHandler created before openCamera uses
     * them. If the texture is not ready yet, onSurfaceTextureAvailable opens the camera later.
     */
    public void onResume() {
        isResume = true;
        curCamera = cameraSetting.getCurCamera();
        curConfig = cameraSetting.getCurConfig();
        startBackgroundThread();
        cameraCore.registerSensorManager();
        if (cameraPreview.isAvailable()) {
            openCamera();
        }
    }

    /**
     * Closes the device while its handler thread is still alive, then stops the thread; after this
     * sendHandlerMessage drops everything because actionHandler is null.
     */
    public void onPause() {
        isResume = false;
        closeCamera();
        stopBackgroundThread();
        cameraCore.unregisterSensorManager();
    }

    public boolean isRecording() {
        return cameraRecorder != null && cameraRecorder.isRecording();
    }

    public boolean isPhotographCountingDown() {
        return photographTimer.isCountingDown();
    }

    /**
     * Each branch returns the permit that openCamera took, so closeCamera and the next open are
     * never blocked by a finished attempt.
     */
    private final CameraDevice.StateCallback deviceCallback = new CameraDevice.StateCallback() {
        @Override
        public void onOpened(@NonNull CameraDevice device) {
            cameraLock.release();
            cameraDevice = device;
            // Runs on cameraHandler, so the preview session is created on the camera thread right
            // after the device is stored.
            createPreviewSession();
        }

        @Override
        public void onDisconnected(@NonNull CameraDevice device) {
            // On disconnect or error the device is closed and cleared, so later
            // createPreviewSession calls report OPEN_CAMERA_FAIL instead of using it.
            cameraLock.release();
            device.close();
            cameraDevice = null;
        }

        @Override
        public void onError(@NonNull CameraDevice device, int error) {
            cameraLock.release();
            device.close();
            cameraDevice = null;
        }
    };

    /**
     * Runs after ImageSaver finishes: gives feedback, decodes the saved file to compute the
     * watermark ratio, and reports PHOTOGRAPH_RESULT with path, uri and ratio.
     */
    private final ImageSaver.OnSaveImageListener saveImageListener = new ImageSaver.OnSaveImageListener() {
        @Override
        public void onSuccess(String path, Uri uri) {
            startVibration();
            playSound(CameraSound.SoundType.TakePhoto);
            float ratio = calculateWatermarkRatio(path, uri);
            sendHandlerMessage(PHOTOGRAPH_RESULT, new BackgroundCallback.PhotographResult(path, uri, ratio));
        }

        @Override
        public void onError(Exception e) {
            sendHandlerError(TAKE_PHOTO_ERROR, "take photo error", e);
        }
    };

    /**
     * Only a different camera id resets the custom ratio and both resolutions to the new camera's
     * defaults; choosing the current camera keeps the user's settings. curCamera must already be
     * loaded by onResume. The reopen itself happens in onSwitchCamera, the listener this view
     * registered with CameraCore.
     */
    public void switchCamera(CameraEntity entity) {
        if (!Objects.equals(curCamera.getCameraId(), entity.getCameraId())) {
            cameraSetting.setCustomCameraId(entity.getCameraId());
            CameraResolution.RatioEntity ratioEntity = entity.getConfig().getCameraResolution().getDefaultRatio();
            cameraSetting.setCustomRatio(ratioEntity.getTag());
            cameraSetting.setCustomPreviewResolution(ratioEntity.getDefaultPreviewResolution().toString());
            cameraSetting.setCustomOutputResolution(ratioEntity.getDefaultOutputResolution().toString());
        }

        cameraCore.switchCamera(entity);
    }

    public void switchRatio(String ratioTag) {
        cameraCore.switchRatio(ratioTag);
    }

    /**
     * applyResolution must run first: it recreates the JPEG reader whose surface
     * createPreviewSession adds to the new session, and resizes the views.
     */
    public void switchPreviewResolution(CameraResolution.Resolution resolution) {
        cameraSetting.setCurPreviewResolution(resolution);
        applyResolution();
        createPreviewSession();
    }

    public void switchOutputResolution(CameraResolution.Resolution resolution) {
        cameraSetting.setCurOutputResolution(resolution);
        applyResolution();
        createPreviewSession();
    }

    /**
     * Stores the flag and reissues the repeating request so the next preview frames are built
     * after the change.
     */
    public void switchFlashlight(boolean flashlightOpen) {
        cameraSetting.setFlashlightOpen(flashlightOpen);
        repeatSessionRequest();
    }


    public void changeZoom(float zoom) {
        // Exact float comparison; an equal value skips the setting write and the session request.
        if (cameraSetting.getZoom() == zoom) {
            return;
        }
        cameraSetting.setZoom(zoom);
        repeatSessionRequest();
    }

    public void changeBrightness(int brightness) {
        if (cameraSetting.getBrightness() == brightness) {
            return;
        }
        cameraSetting.setBrightness(brightness);
        repeatSessionRequest();
    }

    /**
     * 拍摄照片
     */
    public void takePhoto() {
        try {
            Camera2Log.LogD("Take photo start");
            // The trigger stays set on the builder until imageCaptureCallback sets CANCEL or
            // onFixManualFocus sets IDLE.
            captureBuilder.set(CaptureRequest.CONTROL_AF_TRIGGER, CameraMetadata.CONTROL_AF_TRIGGER_START);
            cameraCore.setCaptureState(CameraCore.STATE_WAITING_LOCK);
            captureSession.capture(captureBuilder.build(), previewCaptureCallback, cameraHandler);
        } catch (Exception e) {
            sendHandlerError(TAKE_PHOTO_ERROR, "take photo error", e);
        }
    }

    /**
     * 开始录像
     */
    public void startRecord() {
        // Video goes to a random path under the output root at the current output resolution, with
        // orientation taken from the current device degree; only a successful recorder setup
        // replaces the preview session with the recording one.
        String outputPath = OutputUtil.getRandomVideoPath(cameraSetting.getCameraOutputRootPath());
        CameraResolution.Resolution resolution = cameraSetting.getCurOutputResolution();
        Size resolutionSize = new Size(resolution.getWidth(), resolution.getHeight());
        int degree = cameraCore.getCurDegree();
        int orientation = OutputUtil.getOutputOrientation(degree);
        cameraRecorder.setup(outputPath, resolutionSize, orientation, new CameraRecorder.OnSetupRecorderListener() {
            @Override
            public void onSetupSuccess() {
                createRecordSession();
            }

            @Override
            public void onSetupError(Exception e) {
                sendHandlerError(SETUP_RECORDER_ERROR, "setup recorder error", e);
            }
        });
    }

    public void stopRecord() {
        if (cameraRecorder != null) {
            // Passes false to stop; the preview session is rebuilt later in onRecordSuccess, not
            // here.
            cameraRecorder.stop(false);
        }
    }

    public void setMeasureDistanceViewShow(boolean measureDistanceViewShow) {
        cameraForeView.setMeasureDistanceViewShow(measureDistanceViewShow);
    }

    public void resetMeasureDistanceView() {
        cameraForeView.resetMeasureDistanceView();
    }

    /**
     * Only the 16 : 9 ratio is rescaled, by screen width over preview width: with a 1080 screen
     * and a 1440 preview, 100 becomes 75.
     */
    public double getMeasuredDistance() {
        double distance = cameraForeView.getMeasuredDistance();
        if (Objects.equals(cameraSetting.getCurRatioEntity().getTag(), "16 : 9")) {
            return distance * DisplayUtils.getScreenWidth() / curPreviewSize.getWidth();
        }
        return distance;
    }

    public Size getCurPreviewSize() {
        return curPreviewSize;
    }

    @SuppressLint("MissingPermission")
    private void openCamera() {
        applyResolution();
        try {
            if (!cameraLock.tryAcquire(3000, TimeUnit.MILLISECONDS)) {
                throw new RuntimeException("Time out waiting to lock camera opening.");
            } else if (ActivityCompat.checkSelfPermission(context, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                try {
                    cameraManager.openCamera(curCamera.getCameraId(), deviceCallback, cameraHandler);
                } catch (Exception e) {
                    // The device callback will not fire when openCamera itself throws, so the
                    // permit is returned here before rethrowing.
                    cameraLock.release();
                    throw e;
                }
            } else {
                cameraLock.release();
            }
        } catch (Exception e) {
            sendHandlerError(ERROR, "open camera error", e);
        }
    }

    /**
     * Acquiring first waits for any open in flight; session, device and reader are then closed in
     * that order, and the permit is always returned in finally.
     */
    private void closeCamera() {
        try {
            cameraLock.acquire();
            if (captureSession != null) {
                captureSession.close();
                captureSession = null;
            }
            if (cameraDevice != null) {
                cameraDevice.close();
                cameraDevice = null;
            }
            if (captureReader != null) {
                captureReader.close();
                captureReader = null;
            }
        } catch (Exception e) {
            sendHandlerError(ERROR, "close camera error", e);
        } finally {
            cameraLock.release();
        }
    }

    /**
     * A new thread per resume; actionHandler wraps the callback as bound now, so bindCallback must
     * come before onResume for events to reach it.
     */
    private void startBackgroundThread() {
        cameraThread = new HandlerThread("CameraBackground");
        cameraThread.start();
        cameraHandler = new Handler(cameraThread.getLooper());
        actionHandler = new Handler(new BackgroundCallback(callback));
    }

    /**
     * quitSafely lets messages already due run, and join waits for the thread to end before the
     * handlers are cleared.
     */
    private void stopBackgroundThread() {
        if (cameraThread == null) {
            return;
        }
        try {
            cameraThread.quitSafely();
            cameraThread.join();
            cameraThread = null;
            cameraHandler = null;
            actionHandler = null;
        } catch (Exception e) {
            sendHandlerError(ERROR, "stop background thread error", e);
        }
    }

    /**
     * Sets the texture buffer to the preview resolution and builds a fresh TEMPLATE_PREVIEW
     * builder that targets only the preview surface; the JPEG reader surface is still part of the
     * session so still captures can target it without reconfiguring. A missing device or texture
     * is reported as OPEN_CAMERA_FAIL.
     */
    private void createPreviewSession() {
        try {
            SurfaceTexture texture = cameraPreview.getSurfaceTexture();
            if (cameraDevice == null || texture == null) {
                sendHandlerError(OPEN_CAMERA_FAIL, "open camera fail");
                return;
            }
            CameraResolution.Resolution previewResolution = cameraSetting.getCurPreviewResolution();
            Camera2Log.LogD("previewBufferSize = " + previewResolution.toString());
            texture.setDefaultBufferSize(previewResolution.getWidth(), previewResolution.getHeight());
            Surface previewSurface = new Surface(texture);
            captureBuilder = cameraDevice.createCaptureRequest(CameraDevice.TEMPLATE_PREVIEW);
            captureBuilder.addTarget(previewSurface);
            cameraDevice.createCaptureSession(Arrays.asList(previewSurface, captureReader.getSurface()), previewSessionCallback, cameraHandler);
        } catch (Exception e) {
            sendHandlerError(OPEN_CAMERA_FAIL, "open camera fail", e);
        }
    }

    /**
     * The TEMPLATE_RECORD builder targets both the preview and recorder surfaces, so each
     * repeating frame feeds both; the JPEG reader is not in this session, so no still capture can
     * run while recording.
     */
    private void createRecordSession() {
        try {
            SurfaceTexture texture = cameraPreview.getSurfaceTexture();
            if (cameraDevice == null || texture == null) {
                sendHandlerError(START_RECORD_FAIL, "start record fail");
                return;
            }
            CameraResolution.Resolution previewResolution = cameraSetting.getCurPreviewResolution();
            texture.setDefaultBufferSize(previewResolution.getWidth(), previewResolution.getHeight());
            captureBuilder = cameraDevice.createCaptureRequest(CameraDevice.TEMPLATE_RECORD);

            List<Surface> surfaces = new ArrayList<>();

            Surface previewSurface = new Surface(texture);
            surfaces.add(previewSurface);
            captureBuilder.addTarget(previewSurface);

            Surface recorderSurface = cameraRecorder.getRecorderSurface();
            surfaces.add(recorderSurface);
            captureBuilder.addTarget(recorderSurface);

            cameraDevice.createCaptureSession(surfaces, recordSessionCallback, cameraHandler);
        } catch (Exception e) {
            sendHandlerError(START_RECORD_FAIL, "start record fail", e);
        }
    }

    private CameraCaptureSession.StateCallback previewSessionCallback = new CameraCaptureSession.StateCallback() {
        @Override
        public void onConfigured(CameraCaptureSession session) {
            // The device may have closed between requesting and configuring the session; then the
            // session is ignored.
            if (cameraDevice == null) {
                return;
            }
            captureSession = session;
            Camera2Log.LogD("Capture Session already");
            // OPEN_CAMERA_SUCCESS is reported only after the repeating request has been accepted.
            if (repeatSessionRequest()) {
                sendHandlerMessage(OPEN_CAMERA_SUCCESS, null);
            } else {
                sendHandlerError(CREATE_PREVIEW_FAIL, "create preview fail");
            }
        }

        @Override
        public void onConfigureFailed(CameraCaptureSession session) {
            sendHandlerError(CREATE_PREVIEW_FAIL, "create preview fail");
        }
    };

    private CameraCaptureSession.StateCallback recordSessionCallback = new CameraCaptureSession.StateCallback() {
        @Override
        public void onConfigured(CameraCaptureSession session) {
            try {
                captureSession = session;
                cameraCore.configCaptureRequest(captureBuilder, CameraCore.FLAG_TAKE_VIDEO);
                // No capture callback is passed, so PreviewCaptureCallback sees no results while
                // recording.
                captureSession.setRepeatingRequest(captureBuilder.build(), null, cameraHandler);
                playSound(CameraSound.SoundType.StartRecord);
                startVibration();
                // With sound on the recorder starts through startDelay, after the start sound has
                // been played; otherwise it starts at once. Both report on actionHandler.
                if (cameraSetting.isSoundOpen()) {
                    cameraRecorder.startDelay(actionHandler);
                } else {
                    cameraRecorder.start(actionHandler);
                }
            } catch (Exception e) {
                sendHandlerError(START_RECORD_FAIL, "start record fail", e);
            }
        }

        @Override
        public void onConfigureFailed(CameraCaptureSession session) {
            sendHandlerError(START_RECORD_FAIL, "start record fail");
        }
    };

    /**
     * Reconfigures the shared builder with FLAG_REPEAT and reinstalls it as the repeating request;
     * any failure, including a null builder or session before the first session exists, is
     * reported as ERROR and returns false.
     */
    private boolean repeatSessionRequest() {
        try {
            cameraCore.configCaptureRequest(captureBuilder, CameraCore.FLAG_REPEAT);
            CaptureRequest request = captureBuilder.build();
            captureSession.setRepeatingRequest(request, previewCaptureCallback, cameraHandler);
        } catch (Exception e) {
            sendHandlerError(ERROR, "repeat session request error", e);
            return false;
        }
        return true;
    }

    /**
     * Falls back to focusDone(false) when manual focus is unsupported or no session, builder or
     * resolution exists yet. Otherwise the touch point is scaled from overlay pixels into
     * curResolutionSize: with an overlay of 540x720 and a size of 1080x1440, (270, 360) becomes
     * (540, 720).
     */
    private void focus(int x, int y) {
        if (!curConfig.isSupportManualFocus() || curResolutionSize == null || captureSession == null || captureBuilder == null) {
            cameraForeView.focusDone(false);
            return;
        }
        try {
            // Multiplying before dividing keeps integer precision.
            x = x * curResolutionSize.getWidth() / cameraForeView.getMeasuredWidth();
            y = y * curResolutionSize.getHeight() / cameraForeView.getMeasuredHeight();
            cameraCore.configFocus(captureBuilder, curResolutionSize, x, y);
            cameraCore.configCaptureRequest(captureBuilder, CameraCore.FLAG_FOCUS);
            // The repeating request is reinstalled with the new regions first, then a single
            // capture sends the AF trigger so it applies to those regions.
            captureSession.setRepeatingRequest(captureBuilder.build(), previewCaptureCallback, cameraHandler);
            captureBuilder.set(CaptureRequest.CONTROL_AF_TRIGGER, CameraMetadata.CONTROL_AF_TRIGGER_START);
            captureSession.capture(captureBuilder.build(), focusCaptureCallback, cameraHandler);
        } catch (Exception e) {
            sendHandlerError(ERROR, "focus error", e);
        }
    }

    private final CameraCaptureSession.CaptureCallback focusCaptureCallback = new CameraCaptureSession.CaptureCallback() {
        @Override
        public void onCaptureCompleted(@NonNull CameraCaptureSession session, @NonNull CaptureRequest request, @NonNull TotalCaptureResult result) {
            // setBrightness stores the default first, so changeBrightness finds the value equal
            // and returns at once; the next call is what reissues the repeating request.
            cameraSetting.setBrightness(curConfig.getDefaultBrightness());
            changeBrightness(cameraSetting.getBrightness());
            repeatSessionRequest();
            cameraForeView.focusDone(true);
        }

        @Override
        public void onCaptureFailed(@NonNull CameraCaptureSession session, @NonNull CaptureRequest request, @NonNull CaptureFailure failure) {
            cameraForeView.focusDone(false);
        }
    };

    /**
     * Runs after the still frame is taken: cancels the AF trigger with one capture, returns
     * CameraCore to STATE_PREVIEW and reinstalls the repeating preview request, which on older
     * releases was stopped before the shot.
     */
    private final CameraCaptureSession.CaptureCallback imageCaptureCallback = new CameraCaptureSession.CaptureCallback() {
        @Override
        public void onCaptureCompleted(@NonNull CameraCaptureSession session, @NonNull CaptureRequest request, @NonNull TotalCaptureResult result) {
            try {
                captureBuilder.set(CaptureRequest.CONTROL_AF_TRIGGER, CameraMetadata.CONTROL_AF_TRIGGER_CANCEL);
                captureSession.capture(captureBuilder.build(), previewCaptureCallback, cameraHandler);
                cameraCore.setCaptureState(CameraCore.STATE_PREVIEW);
                cameraCore.configCaptureRequest(captureBuilder, CameraCore.FLAG_REPEAT);
                captureSession.setRepeatingRequest(captureBuilder.build(), previewCaptureCallback, cameraHandler);
            } catch (Exception e) {
                sendHandlerError(CREATE_PREVIEW_FAIL, "create preview fail", e);
            }
        }
    };

    /**
     * Uses its own builder, not the shared one, targeting only the JPEG reader; the ZSL template
     * is chosen when the config supports it, and JPEG orientation comes from the current device
     * degree.
     */
    private void captureStillPicture() {
        try {
            CaptureRequest.Builder builder = cameraDevice.createCaptureRequest(curConfig.isSupportZSL() ? CameraDevice.TEMPLATE_ZERO_SHUTTER_LAG : CameraDevice.TEMPLATE_STILL_CAPTURE);
            builder.addTarget(captureReader.getSurface());
            cameraCore.configCaptureRequest(builder, CameraCore.FLAG_TAKE_PHOTO);
            int degree = cameraCore.getCurDegree();
            int orientation = OutputUtil.getOutputOrientation(degree);
            builder.set(CaptureRequest.JPEG_ORIENTATION, orientation);
            // On API 24 and lower the repeating request is stopped and in-flight captures aborted
            // before the still capture.
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.N) {
                captureSession.stopRepeating();
                captureSession.abortCaptures();
            }
            captureSession.capture(builder.build(), imageCaptureCallback, cameraHandler);
        } catch (Exception e) {
            sendHandlerError(TAKE_PHOTO_ERROR, "take photo error", e);
        }
    }

    /**
     * Recreates the JPEG reader at the output resolution with room for 5 images, then resizes the
     * preview to fit the container. Any failure, including a null callback, skips the remaining
     * steps and is reported as ERROR.
     */
    private void applyResolution() {
        try {
            CameraResolution.Resolution previewResolution = cameraSetting.getCurPreviewResolution();
            CameraResolution.Resolution outputResolution = cameraSetting.getCurOutputResolution();
            Log.e(TAG, "applyResolution previewResolution: " + previewResolution);
            Log.e(TAG, "applyResolution outputResolution: " + outputResolution);
            if (captureReader != null) {
                captureReader.close();
            }
            captureReader = ImageReader.newInstance(outputResolution.getWidth(), outputResolution.getHeight(), ImageFormat.JPEG, 5);
            captureReader.setOnImageAvailableListener(new ImageReader.OnImageAvailableListener() {
                @Override
                public void onImageAvailable(ImageReader reader) {
                    Image image = reader.acquireLatestImage();
                    // Each image is saved on the camera thread with a zoom factor of 1 when the
                    // config reports zoom support, and the stored zoom otherwise.
                    if (cameraSetting.getCurConfig().isSupportZoom()) {
                        cameraHandler.post(new ImageSaver(context, image, OutputUtil.getRandomPicPath(cameraSetting.getCameraOutputRootPath()), saveImageListener, 1f));
                    } else {
                        cameraHandler.post(new ImageSaver(context, image, OutputUtil.getRandomPicPath(cameraSetting.getCameraOutputRootPath()), saveImageListener, cameraSetting.getZoom()));
                    }
                }
            }, cameraHandler);

            // In portrait width and height are swapped so curResolutionSize follows the screen:
            // 1920x1080 becomes 1080x1920.
            if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                curResolutionSize = new Size(previewResolution.getWidth(), previewResolution.getHeight());
            } else {
                curResolutionSize = new Size(previewResolution.getHeight(), previewResolution.getWidth());
            }
            CameraResolution.RatioEntity entity = cameraSetting.getCurRatioEntity();
            int containerWidth = getMeasuredWidth();
            int containerHeight = getMeasuredHeight();
            float resolutionRatio = (float) curResolutionSize.getWidth() / curResolutionSize.getHeight();
            // With the 16 : 9 tag the preview fills the container and may overflow it; other
            // ratios fit inside. For a 1080x2000 container: 16 : 9 at 0.5625 compares 1080 > 1125,
            // false, so the size is 1125x2000; 4 : 3 at 0.75 compares 1080 < 1500, true, so the
            // size is 1080x1440.
            boolean isAdapterWidth = Objects.equals(entity.getTag(), "16 : 9") ? containerWidth > containerHeight * resolutionRatio : containerWidth < containerHeight * resolutionRatio;
            curPreviewSize = calculateSize(containerWidth, containerHeight, resolutionRatio, isAdapterWidth);
            cameraPreview.resize(curPreviewSize);
            cameraForeView.resize(curPreviewSize);
            cameraForeView.setReferenceShow(cameraSetting.isReferenceLineShow());
            callback.onPreviewResize(curPreviewSize);
            transformInfo.setViewSize(curPreviewSize.getWidth(), curPreviewSize.getHeight());
            // The bitmap size passed here is the preview resolution with width and height swapped.
            transformInfo.setBitmapSize(previewResolution.getHeight(), previewResolution.getWidth());
            sendTransformMessage(transformInfo.getMatrix());
        } catch (Exception e) {
            sendHandlerError(ERROR, "apply resolution error", e);
        }
    }

    /**
     * Keeps one side equal to the container and derives the other from the ratio, truncating:
     * width 1080 at ratio 0.75 gives height 1440.
     */
    private Size calculateSize(int containerWidth, int containerHeight, float resolutionRatio, boolean isAdapterWidth) {
        int previewWidth, previewHeight;
        if (isAdapterWidth) {
            previewWidth = containerWidth;
            previewHeight = (int) (previewWidth / resolutionRatio);
        } else {
            previewHeight = containerHeight;
            previewWidth = (int) (previewHeight * resolutionRatio);
        }
        Camera2Log.LogD("width = " + containerWidth + " , height = " + containerHeight);
        Camera2Log.LogD("previewWidth = " + previewWidth + " , previewHeight = " + previewHeight + " , ratio = " + resolutionRatio);
        return new Size(previewWidth, previewHeight);
    }

    /**
     * Only the 1 : 1 ratio offsets both children by snapshotHeight; every other ratio resets the
     * top margin to 0. Both views get the same margin so the overlay stays over the preview.
     */
    public void adjustChildLocation(int snapshotHeight) {
        int marginTop = Objects.equals(cameraSetting.getCurRatioEntity().getTag(), "1 : 1") ? snapshotHeight : 0;
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) cameraPreview.getLayoutParams();
        params.setMargins(0, marginTop, 0, 0);
        cameraPreview.setLayoutParams(params);
        params = (RelativeLayout.LayoutParams) cameraForeView.getLayoutParams();
        params.setMargins(0, marginTop, 0, 0);
        cameraForeView.setLayoutParams(params);
    }

    /**
     * Decodes the whole saved image, through the uri on Android Q and above and the file path
     * below. A ratio equal to the camera ratio for the current orientation becomes 1; with 16 : 9
     * it is then scaled by preview width over screen width, so 0.75 with a 1125 preview on a 1080
     * screen gives 0.78125.
     */
    private float calculateWatermarkRatio(String path, Uri uri) {
        Bitmap bitmap;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            bitmap = BitmapUtil.getBitmapFromUri(context, uri);
        } else {
            bitmap = BitmapFactory.decodeFile(path);
        }
        float watermarkRatio = (float) bitmap.getWidth() / bitmap.getHeight();
        float cameraRatio = getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE ? cameraSetting.getCurRatioEntity().getRatio() : 1f / cameraSetting.getCurRatioEntity().getRatio();
        if (cameraRatio == watermarkRatio) {
            watermarkRatio = 1f;
        }
        if (cameraSetting.getCurRatioEntity().getTag().equals("16 : 9")) {
            watermarkRatio = watermarkRatio / DisplayUtils.getScreenWidth() * curPreviewSize.getWidth();
        }
        return watermarkRatio;
    }

    // =============================  处理器 =============================

    private static final int OPEN_CAMERA_SUCCESS = 1;
    /**
     * Sent as Message.what on actionHandler; the error codes below travel inside a
     * BackgroundCallback.Error under HANDLER_FLAG_ERROR, so the two sets are read separately.
     */
    private static final int PHOTOGRAPH_RESULT = 2;
    private static final int START_RECORD_SUCCESS = 3;
    private static final int RECORD_RESULT = 4;
    private static final int RECORD_PROGRESS = 5;
    private static final int PHOTOGRAPH_COUNTING_DOWN = 6;

    private static final int ERROR = 0;
    private static final int INIT_ERROR = 1;
    private static final int OPEN_CAMERA_FAIL = 2;
    private static final int CREATE_PREVIEW_FAIL = 3;
    private static final int TAKE_PHOTO_ERROR = 4;
    private static final int START_RECORD_FAIL = 5;
    private static final int SETUP_RECORDER_ERROR = 5;
    private static final int RECORD_ERROR = 6;

    /**
     * Null data becomes an empty message; an int argument is boxed and so always goes through obj.
     */
    private void sendHandlerMessage(int what, Object data) {
        if (actionHandler == null) {
            return;
        }
        if (data == null) {
            actionHandler.sendEmptyMessage(what);
        } else {
            Message msg = new Message();
            msg.what = what;
            msg.obj = data;
            actionHandler.sendMessage(msg);
        }
    }

    private void sendHandlerError(int errorCode, String content) {
        sendHandlerError(errorCode, content, null);
    }

    /**
     * Every error, with or without an exception, takes the same route as ordinary messages and is
     * also dropped while actionHandler is null.
     */
    private void sendHandlerError(int errorCode, String content, Exception e) {
        BackgroundCallback.Error error = new BackgroundCallback.Error(errorCode, content, e);
        sendHandlerMessage(CameraConstant.HANDLER_FLAG_ERROR, error);
    }

    public void startVibration() {
        if (vibrator != null && cameraSetting.isVibrationOpen()) {
            // Vibrates for 200 milliseconds, only when the setting allows it.
            vibrator.vibrate(200);
        }
    }

    private void playSound(CameraSound.SoundType type) {
        if (cameraSetting.isSoundOpen()) {
            cameraSound.playSound(type);
        }
    }

    @Override
    public void onSwitchCamera() {
        curCamera = cameraSetting.getCurCamera();
        curConfig = cameraSetting.getCurConfig();
        if (isResume) {
            closeCamera();
            openCamera();
        }
    }

    @Override
    public void onSwitchRatio() {
        applyResolution();
        createPreviewSession();
    }

    @Override
    public void onInitError(String errorTip, Exception e) {
        switch (errorTip) {
            case "load camera id list error":
            case "load camera config error":
            case "no available camera error":
                sendHandlerError(INIT_ERROR, errorTip, e);
                break;
        }
    }

    @Override
    public void onSwitchRatioError(String errorTip) {
        callback.onRatioUnavailable(errorTip);
    }

    @Override
    public void onFixManualFocus() {
        if (captureBuilder != null) {
            captureBuilder.set(CaptureRequest.CONTROL_AF_TRIGGER, CameraMetadata.CONTROL_AF_TRIGGER_IDLE);
            repeatSessionRequest();
        }
    }

    @Override
    public void onCaptureStillPicture() {
        if (cameraSetting.isTimingPhotographOpen()) {
            photographTimer.startTimer(actionHandler, cameraSetting.getTimingPhotographTime(), this);
        } else {
            captureStillPicture();
        }
    }

    @Override
    public void onRunPreCapture() {
        try {
            captureBuilder.set(CaptureRequest.CONTROL_AE_PRECAPTURE_TRIGGER, CameraMetadata.CONTROL_AE_PRECAPTURE_TRIGGER_START);
            cameraCore.setCaptureState(CameraCore.STATE_WAITING_PRE_CAPTURE);
            captureSession.capture(captureBuilder.build(), previewCaptureCallback, cameraHandler);
        } catch (Exception e) {
            sendHandlerError(TAKE_PHOTO_ERROR, "take photo error", e);
        }
    }

    @Override
    public void onStartRecordSuccess() {
        sendHandlerMessage(START_RECORD_SUCCESS, null);
    }

    @Override
    public void onStartRecordError(String errorTip, Exception e) {
        sendHandlerError(START_RECORD_FAIL, errorTip, e);
    }

    @Override
    public void onRecordProgress(int progress) {
        sendHandlerMessage(RECORD_PROGRESS, progress);
    }

    @Override
    public void onRecordSuccess(String videoPath, boolean isSystemAddItem) {
        startVibration();
        playSound(CameraSound.SoundType.StopRecord);
        try {
            captureSession.stopRepeating();
            captureSession.abortCaptures();
        } catch (Exception e) {
            sendHandlerError(ERROR, "capture session release error", e);
        } finally {
            createPreviewSession();
            sendHandlerMessage(RECORD_RESULT, new BackgroundCallback.RecordResult(videoPath, isSystemAddItem));
        }
    }

    @Override
    public void onRecordError(String errorTip, Exception e) {
        sendHandlerError(RECORD_ERROR, errorTip, e);
    }

    @Override
    public void onPhotographCountingDown(int countingTime) {
        sendHandlerMessage(PHOTOGRAPH_COUNTING_DOWN, countingTime);
    }

    @Override
    public void onTimingPhotographComplete() {
        captureStillPicture();
    }


    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        openCamera();
    }

    /**
     * Returning true lets the TextureView release the SurfaceTexture.
     */
    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        return true;
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {

    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {

    }

    @Override
    public boolean onProcessTouchEvent(MotionEvent event) {
        if (cameraForeView.isMeasureDistanceViewShowing()) {
            return false;
        }
        if (event.getPointerCount() >= 2) {
            cameraForeView.processZoomGesture(event);
        } else if (cameraRecorder == null || !cameraRecorder.isRecording()) {
            cameraForeView.processFocusAction(event);
        }
        return true;
    }

    @Override
    public void onZoomGesture(float zoom) {
        repeatSessionRequest();
        callback.onZoomChanged(zoom);
    }

    @Override
    public void onFocusStart(int x, int y) {
        focus(x, y);
    }

    @Override
    public void onFocusStateChanged(CameraForeView.FocusState focusState) {

    }

    @Override
    public void onFocusSuccess() {
        callback.onFocusSuccess();
    }
}
