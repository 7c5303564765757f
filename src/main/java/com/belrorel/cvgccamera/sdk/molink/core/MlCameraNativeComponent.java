/*
 * Wraps the native camera library as one process-wide instance that owns a single camera handle
 * and tracks its state as Free, Ready or Preview. createCamera must run before preview or frame
 * reads: it drops any existing handle, opens a new one for the stored device address and moves to
 * Ready. startPreview moves on to Preview, and closeCamera stops preview before destroying the
 * handle and returning to Free. Frame reads use the handle, while the resolution, image parameter,
 * focus, Wi-Fi and reboot commands address the device by IP and treat a native result above zero
 * as success.
 */
package com.belrorel.cvgccamera.sdk.molink.core;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.belrorel.cvgccamera.sdk.common.CameraLogger;
import com.belrorel.cvgccamera.sdk.molink.MlCameraConstant;
import com.belrorel.cvgccamera.sdk.molink.MlNativeState;
import com.belrorel.cvgccamera.sdk.molink.entity.MlCameraParam;
import com.wifiview.nativelibs.MLCameraParams;
import com.wifiview.nativelibs.NativeLibs;

/**
 * 摄像人native相机组件
 */
public class MlCameraNativeComponent {

    /**
     * Marks that no native handle is held; isReady compares against this value, so a camera id
     * equal to it reads as not open.
     */
    private static final long DEFAULT_CAMERA_ID = -1L;

    private String ipAddress = "192.168.10.123";
    private long cameraId = DEFAULT_CAMERA_ID;

    private MlNativeState curState = MlNativeState.Free;

    private CameraLogger cameraLogger = MlCameraConstant.GetLogger();

    /**
     * Holder class idiom: the JVM creates INSTANCE only when getInstance first touches the holder,
     * and class initialization makes that creation happen once even across threads.
     */
    private static class SingletonHolder {
        private static final MlCameraNativeComponent INSTANCE = new MlCameraNativeComponent();
    }

    private MlCameraNativeComponent() {
        // private
    }

    public static MlCameraNativeComponent getInstance() {
        return MlCameraNativeComponent.SingletonHolder.INSTANCE;
    }

    public void createCamera() {
        // Closing first releases any handle from an earlier call, so calling createCamera twice
        // does not leave the old native camera open; on the first call it returns at once because
        // the state is still Free.
        closeCamera();
        this.cameraId = NativeLibs.nativeCreateCamera(ipAddress);
        // Ready is set whatever handle came back, but isReady also requires the id to differ from
        // DEFAULT_CAMERA_ID, so a returned -1 still reads as not ready.
        updateState(MlNativeState.Ready);
    }

    public void closeCamera() {
        if (!isReady()) {
            return;
        }
        // Preview is stopped while the handle is still valid, before the handle is destroyed.
        stopPreview();
        NativeLibs.nativeDestroyCamera(cameraId);
        cameraId = DEFAULT_CAMERA_ID;
        updateState(MlNativeState.Free);
    }

    public boolean startPreview() {
        if (!isReady()) {
            return false;
        }
        // Repeated calls while previewing report success without restarting the native stream.
        if (isPreviewing()) {
            return true;
        }
        // On a native failure the state stays Ready, so a later call can try again.
        if (NativeLibs.nativeStartPreview(cameraId)) {
            updateState(MlNativeState.Preview);
            return true;
        }
        return false;
    }

    public void stopPreview() {
        if (!isReady()) {
            return;
        }
        if (isPreviewing()) {
            NativeLibs.nativeStopPreview(cameraId);
            updateState(MlNativeState.Ready);
        }
    }

    public byte[] getFrameBuffer() {
        return NativeLibs.nativeGetFrameBuffer(cameraId);
    }

    public Bitmap getFrame() {
        long start = System.currentTimeMillis();
        byte[] bytes = getFrameBuffer();
        if (bytes == null || bytes.length == 0) {
            return null;
        }
        // BitmapFactory returns null for bytes it cannot decode as an image; that case and an
        // empty buffer both hand null to the caller.
        Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0 , bytes.length);
        if (bitmap == null) {
            return null;
        }
        return bitmap;
    }

    /**
     * Returns the raw packed table that MlCameraResolution.initData parses; it goes by IP, so no
     * open handle is needed.
     */
    public byte[] loadResolutionsData() {
        return NativeLibs.nativeCmdGetResolution(ipAddress);
    }

    public boolean updateResolution(int prefix, int width, int height) {
        return updateResolution(ipAddress, prefix, width, height);
    }

    /**
     * Static so a resolution can be sent to a device address other than the stored one, without an
     * instance or an open handle.
     */
    public static boolean updateResolution(String ip, int prefix, int width, int height) {
        return NativeLibs.nativeCmdSetResolution(ip, prefix, width, height) > 0;
    }

    /**
     * The records come back in the positional order that MlCameraParam.initComParams reads them.
     */
    public MLCameraParams[] loadParams() {
        return NativeLibs.nativeCmdGetCameraParams(ipAddress);
    }

    // 10094860: auto focus, 10094858: focus
    public MLCameraParams getFocusAuto() {
        return NativeLibs.nativeCmdQueryCameraValue(ipAddress, 10094860);
    }

    public MLCameraParams getFocus() {
        return NativeLibs.nativeCmdQueryCameraValue(ipAddress, 10094858);
    }

    /**
     * The six values go to the native call in the fixed order brightness, contrast, hue,
     * saturation, sharpness, gain, matching the fields of UpdateInfo.
     */
    public boolean updateParams(MlCameraParam.UpdateInfo updateInfo) {
        return NativeLibs.nativeCmdSetCameraParams(ipAddress,
                updateInfo.getBrightness(), updateInfo.getContrast(), updateInfo.getHue(),
                updateInfo.getSaturation(), updateInfo.getSharpness(), updateInfo.getGain()) > 0;
    }

    public boolean setFocusAuto(boolean isAutoFocus) {
        // The boolean is sent as 1 for on and 0 for off.
        return NativeLibs.nativeCmdSetCameraValue(ipAddress, 10094860, isAutoFocus ? 1 : 0) > 0;
    }

    public boolean setFocus(int focus) {
        return NativeLibs.nativeCmdSetCameraValue(ipAddress, 10094858, focus) > 0;
    }

    public boolean setWifiName(String name) {
        return NativeLibs.nativeCmdSetName(ipAddress, name) > 0;
    }

    public boolean setWifiPassword(String password) {
        return NativeLibs.nativeCmdSetPassword(ipAddress, password) > 0;
    }

    public boolean clearWifiPassword() {
        return NativeLibs.nativeCmdClearPassword(ipAddress) > 0;
    }

    public boolean reboot() {
        return NativeLibs.nativeCmdSendReboot(ipAddress) > 0;
    }

    //------------------------------------------------------------

    // 初始化
    public boolean isReady() {
        // Both checks are needed: the state alone would say Ready after a create that returned the
        // default id.
        return curState != MlNativeState.Free && cameraId != DEFAULT_CAMERA_ID;
    }

    // 预览中
    public boolean isPreviewing() {
        return isReady() && curState == MlNativeState.Preview;
    }

    private void updateState(MlNativeState state) {
        if (curState == state) {
            return;
        }
        curState = state;
    }

}
