/*
 * Saturation control; all percent conversions are inherited from UVCParamConfig unchanged.
 */
package com.serenegiant.usb.config.param;

import com.serenegiant.usb.config.base.UVCParamConfig;

/**
 * <pre>
 *   describe: 饱和度
 * </pre>
 */
public class UVCSaturation extends UVCParamConfig {

    public UVCSaturation() {
        super("Saturation");
    }
}
