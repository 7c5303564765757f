/*
 * Manual focus control; all percent conversions are inherited from UVCParamConfig unchanged.
 */
package com.serenegiant.usb.config.param;

import com.serenegiant.usb.config.base.UVCParamConfig;

/**
 * <pre>
 *   describe: 焦距（手动对焦位置）
 * </pre>
 */
public class UVCFocus extends UVCParamConfig {

    public UVCFocus() {
        super("Focus");
    }
}
