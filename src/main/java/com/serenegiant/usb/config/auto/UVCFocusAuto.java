/*
 * Auto-focus setting: a UVCAutoConfig built with the name "FocusAuto".
 */
package com.serenegiant.usb.config.auto;

import com.serenegiant.usb.config.base.UVCAutoConfig;

/**
 * <pre>
 *   describe: 自动聚焦
 * </pre>
 */
public class UVCFocusAuto extends UVCAutoConfig {

    public UVCFocusAuto() {
        super("FocusAuto");
    }
}
