/*
 * Sharpness control; all percent conversions are inherited from UVCParamConfig unchanged.
 */
package com.serenegiant.usb.config.param;

import com.serenegiant.usb.config.base.UVCParamConfig;

/**
 * <pre>
 *   describe: 锐度
 * </pre>
 */
public class UVCSharpness extends UVCParamConfig {

    public UVCSharpness() {
        super("Sharpness");
    }
}
