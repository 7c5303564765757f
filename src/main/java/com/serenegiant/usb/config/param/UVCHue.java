/*
 * Hue control; all percent conversions are inherited from UVCParamConfig unchanged.
 */
package com.serenegiant.usb.config.param;

import com.serenegiant.usb.config.base.UVCParamConfig;

/**
 * <pre>
 *   describe: 色调
 * </pre>
 */
public class UVCHue extends UVCParamConfig {

    public UVCHue() {
        super("Hue");
    }
}
