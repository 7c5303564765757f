/*
 * Brightness control; all percent conversions are inherited from UVCParamConfig unchanged.
 */
package com.serenegiant.usb.config.param;

import com.serenegiant.usb.config.base.UVCParamConfig;

/**
 * <pre>
 *   describe: 亮度
 * </pre>
 */
public class UVCBrightness extends UVCParamConfig {

    public UVCBrightness() {
        super("Brightness");
    }
}
