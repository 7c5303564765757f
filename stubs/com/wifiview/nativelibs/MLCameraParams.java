/* Stand-in for the ML (Molink) camera native library's parameter holder (com.wifiview.nativelibs), see NativeLibs. */
package com.wifiview.nativelibs;

/**
 * One camera parameter: range, step, default and current value.
 */
public class MLCameraParams {
    public int min;
    public int max;
    public int def;
    public int step;
    public int cur;

    public MLCameraParams() {
    }

    MLCameraParams(int min, int max, int def, int step) {
        this.min = min;
        this.max = max;
        this.def = def;
        this.step = step;
        this.cur = def;
    }

    MLCameraParams copy() {
        MLCameraParams params = new MLCameraParams(min, max, def, step);
        params.cur = cur;
        return params;
    }
}
