/*
 * White balance control; all percent conversions are inherited from UVCParamConfig unchanged.
 */
package com.serenegiant.usb.config.param;

import com.serenegiant.usb.config.base.UVCParamConfig;

/**
 * <pre>
 *   describe: 白平衡色温
 * </pre>
 */
public class UVCWhiteBalance extends UVCParamConfig {

    public UVCWhiteBalance() {
        super("WhiteBalance");
    }
}
