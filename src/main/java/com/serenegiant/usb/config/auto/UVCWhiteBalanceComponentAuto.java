/*
 * Auto white balance component setting: a UVCAutoConfig built with the name
 * "WhiteBalanceComponentAuto".
 */
package com.serenegiant.usb.config.auto;

import com.serenegiant.usb.config.base.UVCAutoConfig;

/**
 * <pre>
 *   describe: 自动白平衡分量
 * </pre>
 */
public class UVCWhiteBalanceComponentAuto extends UVCAutoConfig {

    public UVCWhiteBalanceComponentAuto() {
        super("WhiteBalanceComponentAuto");
    }
}
