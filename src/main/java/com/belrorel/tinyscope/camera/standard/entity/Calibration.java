/*
 * Stores a pixel length with the scale ratio it was taken at, and converts it to the length at no
 * zoom.
 */
package com.belrorel.tinyscope.camera.standard.entity;

/**
 * 描述：像素距离校准实体类
 */
public class Calibration {
    /**校准倍数*/
    private float scaleRatio;
    /**校准使用的原始像素距离*/
    private float oriLength;

    public float getScaleRatio() {
        return scaleRatio;
    }

    public void setScaleRatio(float scaleRatio) {
        this.scaleRatio = scaleRatio;
    }

    public float getOriLength() {
        return oriLength;
    }

    public void setOriLength(float oriLength) {
        this.oriLength = oriLength;
    }

    /**获取无缩放标准下的真实距离*/
    public float getNoZoomLength(){
        // Float division: 200 at ratio 4 gives 50. A zero ratio gives Infinity (or NaN for 0 / 0)
        // rather than an exception.
        return oriLength / scaleRatio;
    }
}
