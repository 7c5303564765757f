/*
 * Privacy setting: a UVCAutoConfig built with the name "Privacy".
 */
package com.serenegiant.usb.config.auto;

import com.serenegiant.usb.config.base.UVCAutoConfig;

/**
 * <pre>
 *   describe: 隐私
 * </pre>
 */
public class UVCPrivacy extends UVCAutoConfig {

    public UVCPrivacy() {
        super("Privacy");
    }
}
