/*
 * Auto white balance setting: a UVCAutoConfig built with the name "WhiteBalanceAuto".
 */
package com.serenegiant.usb.config.auto;

import com.serenegiant.usb.config.base.UVCAutoConfig;

/**
 * <pre>
 *   describe: 自动白平衡
 * </pre>
 */
public class UVCWhiteBalanceAuto extends UVCAutoConfig {

    public UVCWhiteBalanceAuto() {
        super("WhiteBalanceAuto");
    }
}
