/*
 * Contrast control; all percent conversions are inherited from UVCParamConfig unchanged.
 */
package com.serenegiant.usb.config.param;

import com.serenegiant.usb.config.base.UVCParamConfig;

/**
 * <pre>
 *   describe: 对比度
 * </pre>
 */
public class UVCContrast extends UVCParamConfig {

    public UVCContrast() {
        super("Contrast");
    }
}
