/*
 * Stores a length measured while zoomed together with the zoom ratio, and recovers the unzoomed
 * length by dividing one by the other.
 */
package com.belrorel.tinyscope.models;

/**
 * 缩放校准信息：缩放前的长度与缩放比例
 */
public class Calibration {

    private float scaleRatio;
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

    /**
     * For example, a length of 30 at ratio 1.5 gives 20. A ratio of 0 gives Infinity, or NaN if
     * the length is also 0.
     */
    public float getNoZoomLength() {
        return oriLength / scaleRatio;
    }
}
