package com.serenegiant.usb.config.base;

/**
 * <pre>
 *   describe: 自动/手动开关类控制项，1 为自动，0 为手动
 * </pre>
 */
public abstract class UVCAutoConfig extends UVCConfig {

    protected UVCAutoConfig(String name) {
        super(name);
    }

    public boolean isAuto() {
        return cur > 0;
    }
}
