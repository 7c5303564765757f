/*
 * Gain control; all percent conversions are inherited from UVCParamConfig unchanged.
 */
package com.serenegiant.usb.config.param;

import com.serenegiant.usb.config.base.UVCParamConfig;

/**
 * <pre>
 *   describe: 增益
 * </pre>
 */
public class UVCGain extends UVCParamConfig {

    public UVCGain() {
        super("Gain");
    }
}
