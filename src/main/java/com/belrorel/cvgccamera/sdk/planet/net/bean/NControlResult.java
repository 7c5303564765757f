package com.belrorel.cvgccamera.sdk.planet.net.bean;

/**
 * The head's answer to a control request: the axis location (degrees) when the request ended,
 * and 1 in posLimit / negLimit when the axis stands at that end.
 */
public class NControlResult {

    private double location;
    private int posLimit;
    private int negLimit;

    public double getLocation() {
        return location;
    }

    public int getPosLimit() {
        return posLimit;
    }

    public int getNegLimit() {
        return negLimit;
    }
}
