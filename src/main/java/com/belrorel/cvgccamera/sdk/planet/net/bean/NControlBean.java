package com.belrorel.cvgccamera.sdk.planet.net.bean;

/**
 * One motion command for the head, sent as JSON or as query parameters with these names.
 * direction: 1 = clockwise / down (location rises), 2 = the other way, 4 = only report the
 * location. timed 1 runs runTime ms; timed 0 runs until a stop or a limit. The angular rate
 * falls as speed and subdivision rise. accel and distance are only set by rotate commands and
 * travel as given.
 */
public class NControlBean {

    public static final int AXIS_ROTATE = 0;
    public static final int AXIS_PITCH = 1;

    private int axis;
    private int direction;
    private int runTime;
    private int timed;
    private int speed;
    private int subdivision;
    private int accel;
    private int distance;

    public NControlBean(int axis, int direction, int runTime, int timed, int speed, int subdivision, int accel, int distance) {
        this.axis = axis;
        this.direction = direction;
        this.runTime = runTime;
        this.timed = timed;
        this.speed = speed;
        this.subdivision = subdivision;
        this.accel = accel;
        this.distance = distance;
    }

    public int getSpeed() {
        return speed;
    }
}
