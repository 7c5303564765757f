/*
 * Holds one USB device at a time in curDevice together with its UsbDeviceConnection. registerUsb
 * or an attach broadcast picks the device, permission is requested when it is missing, and the
 * granted broadcast opens it. Preview, photo, recording and parameter calls go to
 * UsbCameraCommand. Its callbacks feed the base class's frame-rate observer, photo saver and
 * recorders before they reach OnControlListener. Percent helpers turn a percent into a control
 * value through that control's config.
 */
package com.belrorel.cvgccamera.sdk.usb.core;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbManager;
import android.os.Build;
import android.util.Size;

import com.belrorel.cvgccamera.sdk.common.ActionState;
import com.belrorel.cvgccamera.sdk.common.BaseExCamController;
import com.belrorel.cvgccamera.sdk.common.CameraLogger;
import com.belrorel.cvgccamera.sdk.common.TeleFocusHelper;
import com.belrorel.cvgccamera.sdk.usb.UsbCameraConstant;
import com.belrorel.cvgccamera.sdk.usb.UsbCameraState;
import com.belrorel.cvgccamera.sdk.usb.entity.UsbCameraResolution;
import com.belrorel.cvgccamera.sdk.usb.entity.UsbCameraSetting;
import com.serenegiant.usb.config.base.UVCParamConfig;
import com.serenegiant.usb.config.param.UVCExposure;
import com.serenegiant.usb.config.param.UVCFocus;

import java.util.Objects;

/**
 * USB相机控制器
 * <p>
 * Finds the camera among the attached USB devices by product name ("cvgc_camera" microscope,
 * "PC 4k Camera" telescope; otherwise the first device), asks for permission, opens it through
 * UsbCameraCommand and links the command's callbacks to the shared controller features. Attach,
 * detach and permission broadcasts are followed between registerUsb() and unregisterUsb().
 * OnControlListener callbacks arrive on the main thread.
 */
public class UsbCameraController extends BaseExCamController<UsbCameraView> implements UsbCameraCommand.OnCommandListener {

    /**
     * The system sends this back when the permission request ends; the intent names this package
     * so only this app receives it.
     */
    private static final String ACTION_USB_PERMISSION = "com.belrorel.cvgccamera.sdk.usb.USB_PERMISSION";

    private UsbManager usbManager;
    private UsbCameraCommand usbCameraCommand;
    private OnControlListener onControlListener;
    /**
     * Set as soon as a device is chosen, before permission or open, and cleared on detach or
     * unregister; while it is set, attach broadcasts are ignored.
     */
    private UsbDevice curDevice;
    private UsbDeviceConnection connection;
    /**
     * Keeps registerUsb and unregisterUsb from registering or unregistering the receiver twice.
     */
    private boolean isRegistered;

    public UsbCameraController(Context context, UsbCameraView usbCameraView) {
        super(context, usbCameraView);
    }

    @Override
    protected CameraLogger bindLogger() {
        return UsbCameraConstant.GetLogger();
    }

    @Override
    protected TeleFocusHelper bindTeleFocusHelper() {
        return new UsbTeleFocusHelper(this);
    }

    @Override
    protected void init() {
        usbManager = (UsbManager) context.getApplicationContext().getSystemService(Context.USB_SERVICE);
        usbCameraCommand = new UsbCameraCommand(context, exCameraView);
        usbCameraCommand.setOnCommandListener(this);
    }

    public void setOnControlListener(OnControlListener onControlListener) {
        this.onControlListener = onControlListener;
    }

    //******************************region USB******************************

    /**
     * Starts following USB events and connects a camera that is already attached.
     */
    public void registerUsb() {
        if (isRegistered) {
            return;
        }
        IntentFilter filter = new IntentFilter();
        filter.addAction(UsbManager.ACTION_USB_DEVICE_ATTACHED);
        filter.addAction(UsbManager.ACTION_USB_DEVICE_DETACHED);
        filter.addAction(ACTION_USB_PERMISSION);
        // From API 33 a runtime receiver must state whether it is exported; not exported keeps
        // other apps from sending it the permission action.
        if (Build.VERSION.SDK_INT >= 33) {
            context.registerReceiver(usbReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            context.registerReceiver(usbReceiver, filter);
        }
        isRegistered = true;
        // A camera plugged in before registering sends no attach broadcast, so the attached
        // devices are searched now.
        UsbDevice device = findCamera();
        if (device != null) {
            connect(device);
        }
    }

    /**
     * Stops following USB events and closes the camera.
     */
    public void unregisterUsb() {
        if (!isRegistered) {
            return;
        }
        context.unregisterReceiver(usbReceiver);
        isRegistered = false;
        // The camera closes, but onUsbDisConnect is not sent; clearing curDevice lets the next
        // registerUsb connect again.
        closeCamera();
        curDevice = null;
    }

    /**
     * Returns the first device with a known product name, otherwise the first device seen,
     * otherwise null. Example: a keyboard and a "PC 4k Camera" yield the camera, while a keyboard
     * alone yields the keyboard.
     */
    private UsbDevice findCamera() {
        if (usbManager == null) {
            return null;
        }
        UsbDevice first = null;
        // Iteration follows the map that getDeviceList returns, so which device is the fallback
        // depends on its order.
        for (UsbDevice device : usbManager.getDeviceList().values()) {
            if (isKnownCamera(device)) {
                return device;
            }
            if (first == null) {
                first = device;
            }
        }
        return first;
    }

    private static boolean isKnownCamera(UsbDevice device) {
        // Objects.equals handles a null product name, which then matches neither constant.
        return Objects.equals(device.getProductName(), UsbCameraConstant.PRODUCT_MICRO_CAMERA)
                || Objects.equals(device.getProductName(), UsbCameraConstant.PRODUCT_TELE_CAMERA);
    }

    private void connect(UsbDevice device) {
        // Set before permission is requested so the permission broadcast can be matched to this
        // device; onUsbConnect fires even if the camera never opens.
        curDevice = device;
        if (onControlListener != null) {
            onControlListener.onUsbConnect();
        }
        if (usbManager.hasPermission(device)) {
            openCamera(device);
            return;
        }
        Intent intent = new Intent(ACTION_USB_PERMISSION).setPackage(context.getPackageName());
        // From API 31 a PendingIntent must state its mutability; it is mutable so the system can
        // add the device and grant extras.
        int flags = Build.VERSION.SDK_INT >= 31 ? PendingIntent.FLAG_MUTABLE : 0;
        try {
            usbManager.requestPermission(device, PendingIntent.getBroadcast(context, 0, intent, flags));
        } catch (RuntimeException e) {
            cameraLogger.LogD("request permission error : " + e);
        }
    }

    private void openCamera(UsbDevice device) {
        connection = usbManager.openDevice(device);
        // On failure only the connection is closed. curDevice stays set, so the device is not
        // tried again until it detaches or a permission broadcast arrives for it.
        if (connection == null || !usbCameraCommand.open(device, connection)) {
            cameraLogger.LogD("open camera fail : " + device.getDeviceName());
            closeConnection();
        }
    }

    private void closeCamera() {
        // The command closes the camera before the connection that was passed to its open.
        usbCameraCommand.close();
        closeConnection();
    }

    private void closeConnection() {
        if (connection != null) {
            connection.close();
            connection = null;
        }
    }

    private final BroadcastReceiver usbReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Broadcasts without a device extra are ignored.
            UsbDevice device = intent.getParcelableExtra(UsbManager.EXTRA_DEVICE);
            if (device == null) {
                return;
            }
            switch (intent.getAction()) {
                case UsbManager.ACTION_USB_DEVICE_ATTACHED:
                    // Only one camera is held, so a second device attached meanwhile is ignored.
                    if (curDevice == null) {
                        connect(device);
                    }
                    break;
                case UsbManager.ACTION_USB_DEVICE_DETACHED:
                    // The held device and the broadcast's device are compared by device name.
                    if (curDevice != null && Objects.equals(curDevice.getDeviceName(), device.getDeviceName())) {
                        closeCamera();
                        curDevice = null;
                        if (onControlListener != null) {
                            onControlListener.onUsbDisConnect();
                        }
                    }
                    break;
                case ACTION_USB_PERMISSION:
                    // A denial, or a reply for a device other than curDevice, is ignored; the
                    // device has to detach and attach again to be asked again.
                    if (intent.getBooleanExtra(UsbManager.EXTRA_PERMISSION_GRANTED, false)
                            && curDevice != null && Objects.equals(curDevice.getDeviceName(), device.getDeviceName())) {
                        openCamera(device);
                    }
                    break;
            }
        }
    };

    //******************************region 预览******************************

    /**
     * 开启预览；相机尚未打开时在打开后开始
     */
    public void startPreview() {
        // If the camera is not open yet, the command keeps the request and starts the preview when
        // open succeeds.
        usbCameraCommand.startPreview();
        photoSaver.run();
    }

    public void stopPreview() {
        usbCameraCommand.stopPreview();
        photoSaver.release();
    }

    /**
     * May run off the main thread (the presenter releases on a new thread).
     */
    public void release() {
        // The camera stays open and the receiver stays registered; unregisterUsb closes them.
        usbCameraCommand.release();
        stopTeleAF();
    }

    //******************************region 参数******************************

    public UVCParamConfig getParamConfig(String name) {
        return usbCameraCommand.getParamConfig(name);
    }

    public int getParam(String name) {
        return usbCameraCommand.getParam(name);
    }

    public boolean setParam(String name, int value) {
        return usbCameraCommand.setParam(name, value);
    }

    public boolean getAuto(String name) {
        return usbCameraCommand.getAuto(name);
    }

    public boolean setAuto(String name, boolean isAuto) {
        return usbCameraCommand.setAuto(name, isAuto);
    }

    public boolean setParamPercent(String name, int percent) {
        UVCParamConfig config = getParamConfig(name);
        // A control without a config returns false and writes nothing.
        return config != null && setParam(name, config.getValueByPercent(percent));
    }

    public boolean setParamPercentQuadratic(String name, int percent) {
        UVCParamConfig config = getParamConfig(name);
        return config != null && setParam(name, config.getValueByPercentQuadratic(percent));
    }

    /**
     * Exposure steps through its shutter-time table; other controls fall back to the linear scale.
     */
    public boolean setParamPercentIndex(String name, int percent) {
        UVCParamConfig config = getParamConfig(name);
        // A null config fails the instanceof check and falls through to setParamPercent, which
        // then returns false.
        if (config instanceof UVCExposure) {
            return setParam(name, ((UVCExposure) config).getValueByPercentIndex(percent));
        }
        return setParamPercent(name, percent);
    }

    public boolean resetParam(String name) {
        UVCParamConfig config = getParamConfig(name);
        // Writes the config's default value back to the device.
        return config != null && setParam(name, config.getDef());
    }

    //******************************region 基类钩子******************************

    @Override
    protected void onUpdateActionState(ActionState actionState) {
        if (onControlListener != null) {
            onControlListener.onActionStateUpdate(actionState);
        }
    }

    @Override
    protected void onUpdateResolution(int width, int height) {
        // The command's result is dropped here; an unlisted size or a missing camera changes
        // nothing.
        usbCameraCommand.updateResolution(width, height);
    }

    @Override
    public boolean isPreviewing() {
        // Only Previewing counts; Prepared and Retrying report false.
        return usbCameraCommand.isPreviewing();
    }

    @Override
    protected void onTakePhoto(String path) {
        // The next frame delivered to onLoadFrame goes to photoSaver.
        updateActionState(ActionState.Photographing);
        photoSaver.addTask(path);
        if (onCameraPhotographListener != null) {
            onCameraPhotographListener.onTakePhotoStart();
        }
    }

    /**
     * Null when the settings report unavailable; otherwise the current resolution recorded in the
     * settings.
     */
    private Size getCurSize() {
        UsbCameraSetting setting = UsbCameraSetting.getInstance();
        if (!setting.isAvailable()) {
            return null;
        }
        UsbCameraResolution.Resolution resolution = setting.getUsbCameraResolution().getCurResolution();
        return new Size(resolution.getWidth(), resolution.getHeight());
    }

    @Override
    protected void onSetupRecord(String savePath) {
        // Without a size the recorder is never set up and only the failure callback runs.
        Size size = getCurSize();
        if (size == null) {
            if (onCameraRecordListener != null) {
                onCameraRecordListener.onRecordStartFail();
            }
            return;
        }
        exCameraRecorder.setup(savePath, size);
    }

    @Override
    protected void onStopRecord() {
        exCameraRecorder.stop();
    }

    @Override
    protected void onSetupTLRecord(String savePath, int rate) {
        Size size = getCurSize();
        // Same guard as in onSetupRecord, but with the time-lapse failure callback.
        if (size == null) {
            if (onCameraTLRecordListener != null) {
                onCameraTLRecordListener.onTLRecordStartFail();
            }
            return;
        }
        exCameraTLRecorder.setup(savePath, size, rate);
    }

    @Override
    protected void onStopTLRecord() {
        exCameraTLRecorder.stop();
    }

    @Override
    protected void onStartStackAvg(String path) {
        stackAvgOperator.start(path);
    }

    @Override
    protected void onCancelStackAvg() {
        stackAvgOperator.cancel();
    }

    @Override
    public void onObserveFPS(int fps, float averageFps) {
        if (onControlListener != null) {
            onControlListener.onLoadFPS(fps, averageFps);
        }
    }

    @Override
    public Bitmap provideBitmap() {
        // The newest flipped frame, or null before the first one decodes.
        return usbCameraCommand.getLatestBitmap();
    }

    //******************************region 指令回调******************************

    @Override
    public void onCameraOpen() {
        // The focus config is cast straight to UVCFocus; when the camera has an enabled focus
        // control, its range and current value seed the tele focus helper.
        UVCFocus focus = (UVCFocus) getParamConfig("Focus");
        if (focus != null && focus.isEnable()) {
            teleFocusHelper.setFocusRange(focus.getMin(), focus.getMax(), focus.getCur());
        }
        if (onControlListener != null) {
            onControlListener.onCameraOpen();
        }
    }

    @Override
    public void onCameraClose() {
        if (onControlListener != null) {
            onControlListener.onCameraClose();
        }
    }

    @Override
    public void onStateUpdate(UsbCameraState state) {
        if (onControlListener != null) {
            onControlListener.onUsbStateUpdate(state);
        }
    }

    @Override
    public void onPreviewStart(boolean isFirst) {
        // The observer starts on every preview start, first or not, and stops in onPreviewStop.
        frameRateObserver.startObserve();
        if (onControlListener != null) {
            if (isFirst) {
                onControlListener.onPreviewStart();
            } else {
                onControlListener.onPreviewReStart();
            }
        }
    }

    @Override
    public void onPreviewStop() {
        frameRateObserver.stopObserve();
        // No more frames will arrive for the recordings.
        if (curActionState == ActionState.Recording) {
            stopRecord();
        }
        if (curActionState == ActionState.TLRecording) {
            stopTLRecord();
        }
        if (onControlListener != null) {
            onControlListener.onPreviewStop();
        }
    }

    @Override
    public void onLoadFrame(Bitmap bitmap) {
        // Every delivered frame is counted for the frame rate.
        frameRateObserver.mark();
        if (onControlListener != null) {
            onControlListener.onLoadFrame(bitmap);
        }
        // A photo takes exactly the next frame, and then the state returns to Normal; during
        // Recording each frame goes to the recorder, while TLRecording frames are not passed here.
        if (curActionState == ActionState.Photographing) {
            photoSaver.provideFrame(bitmap);
            updateActionState(ActionState.Normal);
        } else if (curActionState == ActionState.Recording) {
            exCameraRecorder.provideBitmap(bitmap);
        }
    }

    /**
     * 镜头操作回调（主线程）
     */
    public interface OnControlListener {
        void onUsbConnect();

        void onUsbDisConnect();

        void onUsbStateUpdate(UsbCameraState state);

        void onPreviewStart();

        void onPreviewReStart();

        void onPreviewStop();

        void onCameraOpen();

        void onCameraClose();

        void onActionStateUpdate(ActionState actionState);

        void onLoadFPS(int fps, float averageFps);

        void onLoadFrame(Bitmap bitmap);
    }
}
