/*
 * Keeps one process-wide set of USB camera settings: the resolution list and a fixed set of UVC
 * controls, nine ranged and four auto switches, created once in the constructor. init fills them
 * from an opened UVCDevice and release disables them again. While not initialised, the config
 * getters return null rather than the disabled objects. init and release are synchronized against
 * each other, and isInit is volatile so the unsynchronized getters see the current flag.
 */
package com.belrorel.cvgccamera.sdk.usb.entity;

import com.serenegiant.usb.UVCDevice;
import com.serenegiant.usb.config.auto.UVCFocusAuto;
import com.serenegiant.usb.config.auto.UVCPrivacy;
import com.serenegiant.usb.config.auto.UVCWhiteBalanceAuto;
import com.serenegiant.usb.config.auto.UVCWhiteBalanceComponentAuto;
import com.serenegiant.usb.config.base.UVCAutoConfig;
import com.serenegiant.usb.config.base.UVCConfig;
import com.serenegiant.usb.config.base.UVCParamConfig;
import com.serenegiant.usb.config.param.UVCBrightness;
import com.serenegiant.usb.config.param.UVCContrast;
import com.serenegiant.usb.config.param.UVCExposure;
import com.serenegiant.usb.config.param.UVCFocus;
import com.serenegiant.usb.config.param.UVCGain;
import com.serenegiant.usb.config.param.UVCHue;
import com.serenegiant.usb.config.param.UVCSaturation;
import com.serenegiant.usb.config.param.UVCSharpness;
import com.serenegiant.usb.config.param.UVCWhiteBalance;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * USB相机的共享设置：分辨率列表与各 UVC 控制项，相机打开时从设备读取
 * <p>
 * Configs are keyed by their UVC name ("Brightness", "FocusAuto", ...); a control the device
 * lacks is present but disabled.
 */
public class UsbCameraSetting {

    private static class SingletonHolder {
        /**
         * The holder class is loaded, and the instance built, on the first getInstance call; class
         * initialisation guarantees this happens once.
         */
        private static final UsbCameraSetting INSTANCE = new UsbCameraSetting();
    }

    public static UsbCameraSetting getInstance() {
        return SingletonHolder.INSTANCE;
    }

    private final UsbCameraResolution usbCameraResolution = new UsbCameraResolution();
    /**
     * LinkedHashMap keeps the order the constructor inserts, so iterating the configs follows that
     * fixed order.
     */
    private final Map<String, UVCParamConfig> paramConfigs = new LinkedHashMap<>();
    private final Map<String, UVCAutoConfig> autoConfigs = new LinkedHashMap<>();
    private volatile boolean isInit = false;

    private UsbCameraSetting() {
        for (UVCParamConfig config : new UVCParamConfig[]{new UVCBrightness(), new UVCContrast(), new UVCSaturation(),
                new UVCHue(), new UVCGain(), new UVCSharpness(), new UVCExposure(), new UVCFocus(), new UVCWhiteBalance()}) {
            paramConfigs.put(config.getName(), config);
        }
        for (UVCAutoConfig config : new UVCAutoConfig[]{new UVCFocusAuto(), new UVCWhiteBalanceAuto(),
                new UVCPrivacy(), new UVCWhiteBalanceComponentAuto()}) {
            autoConfigs.put(config.getName(), config);
        }
    }

    public synchronized void init(UVCDevice device) {
        usbCameraResolution.initData(device.getSupportedSizes());
        initConfigs(paramConfigs, device);
        initConfigs(autoConfigs, device);
        // isInit is written last, so a getter that reads true finds the resolution list and
        // configs already filled.
        isInit = true;
    }

    private static void initConfigs(Map<String, ? extends UVCConfig> configs, UVCDevice device) {
        for (UVCConfig config : configs.values()) {
            // Returns three ints, passed to config.init in the same order together with the
            // device's current value.
            int[] control = device.getControl(config.getName());
            if (control == null) {
                // A control the device lacks stays in the map but disabled, so lookups by name
                // still find it.
                config.disable();
            } else {
                config.init(control[0], control[1], control[2], device.getValue(config.getName()));
            }
        }
    }

    public synchronized void release() {
        // The config objects are kept and only disabled, so references handed out earlier stay
        // valid objects.
        usbCameraResolution.release();
        for (UVCConfig config : paramConfigs.values()) {
            config.disable();
        }
        for (UVCConfig config : autoConfigs.values()) {
            config.disable();
        }
        // Getters return null from here until the next init.
        isInit = false;
    }

    /**
     * Null before the camera has opened or for an unknown name.
     */
    public UVCParamConfig getParamConfig(String name) {
        return isInit ? paramConfigs.get(name) : null;
    }

    public UVCAutoConfig getAutoConfig(String name) {
        return isInit ? autoConfigs.get(name) : null;
    }

    public UsbCameraResolution getUsbCameraResolution() {
        return usbCameraResolution;
    }

    public boolean isAvailable() {
        return isInit && usbCameraResolution.isAvailable();
    }
}
