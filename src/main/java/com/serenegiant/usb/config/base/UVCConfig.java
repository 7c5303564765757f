package com.serenegiant.usb.config.base;

/**
 * <pre>
 *   describe: 一个 UVC 控制项：名称、范围、默认值与当前值
 * </pre>
 * Filled from the device when the camera opens; a control the device lacks stays disabled.
 */
public abstract class UVCConfig {

    protected final String name;

    protected int min;
    protected int max;
    protected int def;
    protected int cur;

    protected boolean isEnable = false;

    protected UVCConfig(String name) {
        this.name = name;
    }

    /**
     * A range without width (min == max) leaves the control disabled.
     */
    public void init(int min, int max, int def, int cur) {
        this.min = min;
        this.max = max;
        this.def = def;
        this.cur = cur;
        this.isEnable = max > min;
    }

    public void disable() {
        this.isEnable = false;
    }

    public String getName() {
        return name;
    }

    public int getMin() {
        return min;
    }

    public int getMax() {
        return max;
    }

    public int getDef() {
        return def;
    }

    public int getCur() {
        return cur;
    }

    public void setCur(int cur) {
        this.cur = cur;
    }

    public boolean isEnable() {
        return isEnable;
    }

    @Override
    public String toString() {
        return "UVCConfig <" + name + "> : isEnable = " + isEnable
                + " , min = " + min + " , max = " + max + " , def = " + def + " , cur = " + cur;
    }
}
