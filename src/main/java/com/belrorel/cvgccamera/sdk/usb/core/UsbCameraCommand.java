/*
 * Runs a UVC camera's preview. The public calls run under the instance lock, a FrameLooper calls
 * onLooping to read and decode one frame each period, and a main-looper handler turns start, stop,
 * retry, frame and state messages into view and listener calls. The fields the frame thread
 * touches are volatile, and device is copied into a local before use so a concurrent close cannot
 * null it mid-call. isWantPreview keeps the caller's request, so open() starts a preview asked for
 * earlier and a retry goes ahead only while the preview is still wanted.
 */
package com.belrorel.cvgccamera.sdk.usb.core;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.belrorel.cvgccamera.sdk.common.CameraLogger;
import com.belrorel.cvgccamera.sdk.common.FrameLooper;
import com.belrorel.cvgccamera.sdk.usb.UsbCameraConstant;
import com.belrorel.cvgccamera.sdk.usb.UsbCameraState;
import com.belrorel.cvgccamera.sdk.usb.entity.UsbCameraResolution;
import com.belrorel.cvgccamera.sdk.usb.entity.UsbCameraSP;
import com.belrorel.cvgccamera.sdk.usb.entity.UsbCameraSetting;
import com.serenegiant.usb.UVCDevice;
import com.serenegiant.usb.config.base.UVCAutoConfig;
import com.serenegiant.usb.config.base.UVCParamConfig;

/**
 * USB相机内核指令模块
 * <p>
 * Owns the opened UVC device: preview with a frame loop on its own thread, the state machine
 * Free → Prepared → Previewing (Retrying after a run of empty reads), resolution changes and the
 * named UVC controls. Frames and all listener callbacks reach the main thread through the handler.
 * The first frame after the camera opened reports onPreviewStart(true); later starts (resume,
 * resolution change, retry) report false.
 */
public class UsbCameraCommand implements FrameLooper.OnLoopListener, Handler.Callback {
    /**
     * Message codes handled on the main thread in handleMessage. Only MSG_STATE_UPDATE carries a
     * payload, the new state in obj; for MSG_LOAD_FRAME the handler reads latestBitmap itself.
     */
    private static final int MSG_PREVIEW_START = 100;
    private static final int MSG_PREVIEW_STOP = 101;
    private static final int MSG_PREVIEW_RETRY = 102;
    private static final int MSG_LOAD_FRAME = 103;
    private static final int MSG_STATE_UPDATE = 104;

    private final CameraLogger cameraLogger = UsbCameraConstant.GetLogger();
    private final Context context;
    private final UsbCameraView usbCameraView;
    private final Handler handler = new Handler(Looper.getMainLooper(), this);
    private final FrameLooper frameLooper;
    private final UsbCameraSetting cameraSetting = UsbCameraSetting.getInstance();
    private OnCommandListener onCommandListener;

    private volatile UVCDevice device;
    private volatile UsbCameraState curState = UsbCameraState.Free;
    private volatile Bitmap latestBitmap;
    /**
     * Set by startPreview and cleared by stopPreview and release; open() and the delayed retry
     * both check it before they start anything.
     */
    private volatile boolean isWantPreview = false;
    private boolean isFirstPreview = false;
    private int retryTimes = 0;

    public UsbCameraCommand(Context context, UsbCameraView usbCameraView) {
        this.context = context;
        this.usbCameraView = usbCameraView;
        this.frameLooper = new FrameLooper(this, UsbCameraConstant.DEFAULT_USB_CAMERA_FRAME_PERIOD, "UsbCameraFrameLooper");
    }

    public void setOnCommandListener(OnCommandListener onCommandListener) {
        this.onCommandListener = onCommandListener;
    }

    /**
     * Opens the camera on the connection and loads its sizes and controls; starts the preview when
     * one was asked for. Returns false when the camera does not answer.
     */
    public synchronized boolean open(UsbDevice usbDevice, UsbDeviceConnection connection) {
        // A second open while a camera is held returns true and leaves the new connection unused.
        if (device != null) {
            return true;
        }
        UVCDevice opened = UVCDevice.open(usbDevice, connection);
        if (opened == null) {
            return false;
        }
        device = opened;
        cameraSetting.init(opened);
        UsbCameraResolution.Resolution resolution = cameraSetting.getUsbCameraResolution().getDefaultResolution();
        // The current resolution is recorded only when the device accepts the size; a null default
        // or a refused size leaves the recorded one unchanged.
        if (resolution != null && opened.setPreviewSize(resolution.getWidth(), resolution.getHeight())) {
            cameraSetting.getUsbCameraResolution().refreshCurResolution(resolution.getWidth(), resolution.getHeight());
        }
        isFirstPreview = true;
        cameraLogger.LogD("camera open : " + usbDevice.getProductName());
        if (onCommandListener != null) {
            onCommandListener.onCameraOpen();
        }
        // A startPreview that came before the camera opened only set isWantPreview, so the preview
        // begins here.
        if (isWantPreview) {
            startPreviewInternal();
        }
        return true;
    }

    public synchronized void close() {
        if (device == null) {
            return;
        }
        stopPreviewInternal();
        device.close();
        device = null;
        cameraSetting.release();
        cameraLogger.LogD("camera close");
        // onCameraOpen and onCameraClose run directly on the caller's thread inside this lock, not
        // through the handler.
        if (onCommandListener != null) {
            onCommandListener.onCameraClose();
        }
    }

    public synchronized void startPreview() {
        isWantPreview = true;
        startPreviewInternal();
    }

    public synchronized void stopPreview() {
        isWantPreview = false;
        stopPreviewInternal();
    }

    /**
     * Stops the loop and drops pending retries; the camera itself is closed by close().
     */
    public synchronized void release() {
        isWantPreview = false;
        handler.removeMessages(MSG_PREVIEW_RETRY);
        frameLooper.stopLoop();
    }

    private void startPreviewInternal() {
        // Prepared and Previewing are already running; a Retrying state passes so that the delayed
        // retry can restart the preview.
        if (device == null || curState == UsbCameraState.Prepared || curState == UsbCameraState.Previewing) {
            return;
        }
        // Retrying is kept instead of becoming Prepared, so no extra state update is sent; the
        // first frame still moves the state to Previewing and posts MSG_PREVIEW_START.
        if (curState != UsbCameraState.Retrying) {
            updateState(UsbCameraState.Prepared);
        }
        retryTimes = 0;
        // A refused start goes straight into the retry path, which stops, sets Retrying and tries
        // again after the retry period.
        if (device.startPreview()) {
            frameLooper.startLoop();
        } else {
            retryPreview();
        }
    }

    private void stopPreviewInternal() {
        handler.removeMessages(MSG_PREVIEW_RETRY);
        frameLooper.stopLoop();
        if (device != null) {
            device.stopPreview();
        }
        // onPreviewStop is sent only when frames had been flowing; stopping from Prepared or
        // Retrying only reports Free.
        if (curState == UsbCameraState.Previewing) {
            handler.sendEmptyMessage(MSG_PREVIEW_STOP);
        }
        updateState(UsbCameraState.Free);
    }

    private synchronized void retryPreview() {
        // The hasMessages check keeps one pending retry at a time, even though both the frame
        // thread and startPreviewInternal call this.
        if (!isWantPreview || device == null || handler.hasMessages(MSG_PREVIEW_RETRY)) {
            return;
        }
        stopPreviewInternal();
        // Listeners see Free from the stop, then Retrying. Example: after 60 empty reads in a row
        // the call lands here, and 2000 ms later handleMessage restarts the preview from Retrying.
        updateState(UsbCameraState.Retrying);
        cameraLogger.LogD("retry preview");
        handler.sendEmptyMessageDelayed(MSG_PREVIEW_RETRY, UsbCameraConstant.DEFAULT_USB_CAMERA_RETRY_PERIOD);
    }

    /**
     * Only a listed size is taken; a running preview restarts at the new size.
     */
    public synchronized boolean updateResolution(int width, int height) {
        UsbCameraResolution resolution = cameraSetting.getUsbCameraResolution();
        if (device == null || resolution.findResolution(width, height) == null) {
            return false;
        }
        // Prepared and Retrying count as running too, so a pending start or retry is restarted at
        // the new size.
        boolean isRunning = curState != UsbCameraState.Free;
        stopPreviewInternal();
        boolean isOk = device.setPreviewSize(width, height);
        if (isOk) {
            resolution.refreshCurResolution(width, height);
        }
        // The preview resumes even when the size was refused; isOk still returns false.
        if (isRunning) {
            startPreviewInternal();
        }
        return isOk;
    }

    //******************************region 控制项******************************

    public UVCParamConfig getParamConfig(String name) {
        return cameraSetting.getParamConfig(name);
    }

    /**
     * The device's current value; 0 without a camera or for a control it lacks.
     */
    public int getParam(String name) {
        UVCDevice uvcDevice = device;
        return uvcDevice == null ? 0 : uvcDevice.getValue(name);
    }

    public boolean setParam(String name, int value) {
        UVCDevice uvcDevice = device;
        if (uvcDevice == null || !uvcDevice.setValue(name, value)) {
            return false;
        }
        // The cached config takes the value read back from the device rather than the requested
        // one.
        UVCParamConfig config = cameraSetting.getParamConfig(name);
        if (config != null) {
            config.setCur(uvcDevice.getValue(name));
        }
        return true;
    }

    public boolean getAuto(String name) {
        return getParam(name) > 0;
    }

    public boolean setAuto(String name, boolean isAuto) {
        UVCDevice uvcDevice = device;
        if (uvcDevice == null || !uvcDevice.setValue(name, isAuto ? 1 : 0)) {
            return false;
        }
        UVCAutoConfig config = cameraSetting.getAutoConfig(name);
        if (config != null) {
            config.setCur(isAuto ? 1 : 0);
        }
        return true;
    }

    //******************************region 帧******************************

    private void loadFrame() {
        UVCDevice uvcDevice = device;
        byte[] data = uvcDevice == null ? null : uvcDevice.readFrame();
        // Having no camera, no data, empty data or bytes that BitmapFactory cannot decode all
        // count as a miss.
        Bitmap bitmap = data == null || data.length == 0 ? null : BitmapFactory.decodeByteArray(data, 0, data.length);
        if (bitmap == null) {
            // Misses count only while a preview is active; when the count reaches
            // DEFAULT_USB_CAMERA_RETRY_TIMES_THRESHOLD (60), the preview is restarted.
            if (curState != UsbCameraState.Free && ++retryTimes >= UsbCameraConstant.DEFAULT_USB_CAMERA_RETRY_TIMES_THRESHOLD) {
                retryPreview();
            }
            return;
        }
        retryTimes = 0;
        latestBitmap = flipBitmap(bitmap);
        // This is the same lock that stopPreview holds, so after a stop has set Free this frame
        // cannot switch the state back to Previewing.
        synchronized (this) {
            // A frame read while the preview was being stopped is dropped.
            if (curState == UsbCameraState.Free) {
                return;
            }
            if (curState == UsbCameraState.Prepared || curState == UsbCameraState.Retrying) {
                updateState(UsbCameraState.Previewing);
                handler.sendEmptyMessage(MSG_PREVIEW_START);
            }
        }
        // The message carries no bitmap; the handler shows whatever latestBitmap holds when it
        // runs, so a slow main thread skips ahead to the newest frame.
        handler.sendEmptyMessage(MSG_LOAD_FRAME);
    }

    private Bitmap flipBitmap(Bitmap bitmap) {
        UsbCameraSP.Editor editor = UsbCameraSP.getEditor(context);
        boolean isFlipHorizontal = editor.isFlipHorizontal();
        boolean isFlipVertical = editor.isFlipVertical();
        if (!isFlipHorizontal && !isFlipVertical) {
            return bitmap;
        }
        Matrix matrix = new Matrix();
        // A -1 scale mirrors that axis: horizontal only gives (-1, 1), and both give (-1, -1), a
        // 180-degree turn.
        matrix.postScale(isFlipHorizontal ? -1 : 1, isFlipVertical ? -1 : 1);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, false);
    }

    private void updateState(UsbCameraState state) {
        // Repeated states are dropped, so each MSG_STATE_UPDATE is a real change; the state
        // travels in the message, so listeners get every step in order.
        if (curState == state) {
            return;
        }
        cameraLogger.LogD("Usb State update : " + curState + " ==> " + state);
        curState = state;
        handler.sendMessage(handler.obtainMessage(MSG_STATE_UPDATE, state));
    }

    public Bitmap getLatestBitmap() {
        return latestBitmap;
    }

    public boolean isPreviewing() {
        return curState == UsbCameraState.Previewing;
    }

    @Override
    public boolean handleMessage(Message message) {
        switch (message.what) {
            case MSG_PREVIEW_START:
                boolean isFirst = isFirstPreview;
                isFirstPreview = false;
                if (onCommandListener != null) {
                    onCommandListener.onPreviewStart(isFirst);
                }
                break;
            case MSG_PREVIEW_STOP:
                if (onCommandListener != null) {
                    onCommandListener.onPreviewStop();
                }
                break;
            case MSG_PREVIEW_RETRY:
                // The state is checked again under the lock: a stop or close after the message was
                // posted leaves the state other than Retrying or clears isWantPreview, and then
                // nothing restarts.
                synchronized (this) {
                    if (curState == UsbCameraState.Retrying && isWantPreview) {
                        startPreviewInternal();
                    }
                }
                break;
            case MSG_LOAD_FRAME:
                Bitmap bitmap = latestBitmap;
                if (bitmap == null || curState != UsbCameraState.Previewing) {
                    break;
                }
                if (usbCameraView != null) {
                    // The view follows each frame's size, so a resolution change resizes it with
                    // the first new frame.
                    usbCameraView.resize(bitmap.getWidth(), bitmap.getHeight());
                    usbCameraView.setBitmap(bitmap);
                }
                if (onCommandListener != null) {
                    onCommandListener.onLoadFrame(bitmap);
                }
                break;
            case MSG_STATE_UPDATE:
                if (onCommandListener != null) {
                    onCommandListener.onStateUpdate((UsbCameraState) message.obj);
                }
                break;
        }
        return true;
    }

    @Override
    public void onStartLoop() {

    }

    @Override
    public void onLooping() {
        loadFrame();
    }

    @Override
    public void onStopLoop() {

    }

    public interface OnCommandListener {
        void onCameraOpen();

        void onCameraClose();

        void onStateUpdate(UsbCameraState state);

        void onPreviewStart(boolean isFirst);

        void onPreviewStop();

        void onLoadFrame(Bitmap bitmap);
    }
}
