/*
 * Steers pitch so a tracked target's vertical center stays near the frame midline, driven by
 * updateTrackerCenter once per frame after startTrack. The method is a state machine over
 * TrackerState. Idle states measure the offset from the midline and, past a tenth of the frame
 * height, issue a timed move whose duration grows with the offset. Moving states watch for the
 * target crossing to the other side and stop early. Target speed comes from center movement
 * between samples plus the last commanded speed, clamped by getAngleSpeed and mapped to a speed
 * and subdivision by getSpeed and getSubDivision. Each command's onDone moves a moving state to
 * its stopped state only if the state has not changed meanwhile.
 */
package com.belrorel.cvgccamera.sdk.planet.core;

import android.util.Log;

import com.belrorel.cvgccamera.sdk.planet.net.bean.NControlBean;
import com.belrorel.cvgccamera.sdk.planet.net.bean.NControlResult;

public class PlanetPitchTrackHelper {
    private static final String TAG = "PitchTrackerHelper";
    PlanetController controller;
    /**
     * Direction of the last command, true when deltaY was positive. It also gives the sign used to
     * add lastAngleSpeed back into new speed estimates.
     */
    boolean lastIsClockwise;
    int lastSpeed;
    int lastSubdivision;
    int subDivision = 2;
    /**
     * Clamped speed from the last estimate, kept across startTrack calls. It stays 0 until the
     * first estimate, which matters in the TooFastStopped branch.
     */
    double lastAngleSpeed;
    /**
     * In FirstTrackStopped, 0 means the state was reached right after a first move. Counting from
     * 1 marks the baseline sample, and estimates start at 6.
     */
    int frameCount;
    /**
     * Numerator in getSpeed, divided by the subdivision band and the angle speed.
     */
    double speedFactor = 1831.0546875;
    float originTrackCenter;
    float lastTrackCenter;
    long lastTrackTime;
    /**
     * Upper bound on command durations in the later tracking states.
     */
    int trackTime = 300;
    private TrackerState trackerState = TrackerState.Normal;

    PlanetPitchTrackHelper(PlanetController planetController) {
        controller = planetController;
    }

    /**
     * Resets to Normal and sets the baseline sample used by the first speed estimate.
     * lastAngleSpeed and the stored speed values carry over from a previous session.
     */
    public void startTrack(float trackCenter, int frameHeight) {
        trackerState = TrackerState.Normal;
        lastTrackTime = System.currentTimeMillis();
        lastTrackCenter = trackCenter;
        originTrackCenter = trackCenter;
        frameCount = 0;
    }

    /**
     * TrackFinish falls to the default case, so later frames are ignored until startTrack. A
     * pending onDone cannot change the state, since it only acts on a moving state.
     */
    public void stopTrack() {
        trackerState = TrackerState.TrackFinish;
        controller.stopPitch();
    }

    public void updateTrackerCenter(float centerY, int frameHeight, long currentTimeMillis) {
        Log.i(TAG, "trackerState: " + trackerState);
        // Integer division sets the midline. For example, frameHeight 1080 gives 540, and the
        // thresholds below use 1080 / 10 = 108 and 1080 * 3 / 10 = 324. Positive deltaY means
        // centerY is past the midline.
        float deltaY = centerY - frameHeight / 2;
        switch (trackerState) {
            case Normal:
                // The first move uses fixed control values and no speed estimate. With frameHeight
                // 1000 and deltaY 200: 0.2 * 1.794 * 1000 / 0.46 = 780, under the 800 cap. deltaY
                // 300 gives 1170, which is capped to 800.
                if (Math.abs(deltaY) > frameHeight / 10) {
                    int time = (int) (Math.abs(((double) deltaY / frameHeight) * 1.794) * 1000 / (0.46));
                    trackerState = TrackerState.FirstTracking;
                    lastIsClockwise = deltaY > 0;
                    time = time > 800 ? 800 : time;
                    NControlBean nControlBean = new NControlBean(1,
                            lastIsClockwise ? 1 : 2,
                            time,
                            1,
                            625,
                            4,
                            0,
                            0);
                    controller.startRotate(nControlBean, new PlanetCommand.OnControlListener() {
                        @Override
                        public void onStart() {

                        }

                        @Override
                        public void onSuccess(NControlResult nControlResult) {

                        }

                        @Override
                        public void onFail() {

                        }

                        @Override
                        public void onDone() {
                            // The guard keeps a later state, such as FirstTrackTooFast set by a
                            // crossing, from being overwritten when the move ends.
                            if (trackerState == TrackerState.FirstTracking) {
                                trackerState = TrackerState.FirstTrackStopped;
                            }
                        }
                    });
                } else {
                    // The target is already close, so the first move is skipped and five-frame
                    // speed sampling starts with this frame as the baseline.
                    trackerState = TrackerState.FirstTrackStopped;
                    lastTrackCenter = centerY;
                    lastTrackTime = currentTimeMillis;
                    frameCount = 1;
                }
                break;
            case FirstTrackStopped:
                // Immediate follow-up when the first move ended with the target still beyond three
                // tenths on the same side. frameCount is still 0 here only if Normal issued a
                // move.
                if (frameCount == 0
                        && (lastIsClockwise && (deltaY > frameHeight * 3 / 10)
                        || !lastIsClockwise && deltaY < 0 && (Math.abs(deltaY) > frameHeight * 3 / 10))) {
                    // Offset change scaled by 1.794 per frame height, per elapsed millisecond,
                    // times 1000. Example: frameHeight 1000 and a center moving 100 over 500 ms
                    // give 1.794 * 100 * 1000 / 1000 / 500 = 0.3588.
                    double speed = 1.794 * (centerY - lastTrackCenter) * 1000.0 / frameHeight / (currentTimeMillis - lastTrackTime);
                    // Adds the previous command's speed, positive when lastIsClockwise, so the
                    // estimate combines observed image motion with the last commanded rate.
                    speed = speed + lastAngleSpeed * (lastIsClockwise ? 1 : -1);
                    lastTrackTime = currentTimeMillis;
                    lastTrackCenter = centerY;
                    // Example continued: 0.3588 stays within [0.06, 2.29]. Times 1.6 it is about
                    // 0.574, so getSubDivision returns 2 and getSpeed returns (int)(1831.0546875 /
                    // 2 / 0.574) = 1594.
                    lastAngleSpeed = getAngleSpeed(Math.abs(speed));
                    lastSubdivision = getSubDivision(lastAngleSpeed * 1.6f);
                    lastSpeed = getSpeed(lastAngleSpeed * 1.6f);
                    trackerState = TrackerState.OtherTracking;
                    // Uses only the offset's magnitude. With deltaY 400 of 1000 and speed 0.3588,
                    // 0.7176 * 1000 / 0.3588 = 2000, which is then capped to trackTime 300.
                    int time = (int) (Math.abs(((double) deltaY / frameHeight) * 1.794) * 1000 / lastAngleSpeed);
                    lastIsClockwise = deltaY > 0;
                    Log.i(TAG, "lastXAngleSpeed:" + lastAngleSpeed);
                    Log.i(TAG, "lastXSubdivision:" + lastSubdivision);
                    Log.i(TAG, "lastXSpeed:" + lastSpeed);
                    Log.i(TAG, "time:" + time);
                    time = time > trackTime ? trackTime : time;
                    NControlBean nControlBean = new NControlBean(1,
                            lastIsClockwise ? 1 : 2,
                            time,
                            1,
                            lastSpeed,
                            lastSubdivision,
                            1,
                            120);
                    controller.startRotate(nControlBean, new PlanetCommand.OnControlListener() {
                        @Override
                        public void onStart() {

                        }

                        @Override
                        public void onSuccess(NControlResult nControlResult) {

                        }

                        @Override
                        public void onFail() {

                        }

                        @Override
                        public void onDone() {
                            if (trackerState == TrackerState.OtherTracking) {
                                trackerState = TrackerState.OtherTrackStopped;
                            }
                        }
                    });
                } else {
                    // Sampling path: frame 1 records the baseline and frames 2 to 5 only count.
                    // From frame 6 on, each frame is compared with that same baseline until a
                    // command is issued or the baseline is reset.
                    frameCount++;
                    if (frameCount == 1) {
                        lastTrackCenter = centerY;
                        lastTrackTime = currentTimeMillis;
                    } else if (frameCount >= 6) {
                        Log.i(TAG, "centerY:" + centerY);
                        Log.i(TAG, "lastTrackCenter:" + lastTrackCenter);
                        double angleSpeed = 1.794 * (centerY - lastTrackCenter) * 1000.0 / frameHeight / (currentTimeMillis - lastTrackTime);
                        // The target is on one side while its center moves toward the midline, so
                        // no command is issued and sampling restarts from this frame. A speed of
                        // exactly 0 passes both checks.
                        if (deltaY < 0 && (angleSpeed) > 0.0) {
                            frameCount = 1;
                            lastTrackCenter = centerY;
                            lastTrackTime = currentTimeMillis;
                            return;
                        }
                        if (deltaY > 0 && (angleSpeed) < 0.0) {
                            frameCount = 1;
                            lastTrackCenter = centerY;
                            lastTrackTime = currentTimeMillis;
                            return;
                        }

                        Log.i(TAG, "calculate angleSpeed:" + angleSpeed);
                        // Small offsets issue nothing and leave frameCount growing, so the next
                        // frame measures over a longer span.
                        if (Math.abs(deltaY) > frameHeight / 10) {
                            trackerState = TrackerState.OtherTracking;
                            lastTrackTime = currentTimeMillis;
                            lastTrackCenter = centerY;
                            lastAngleSpeed = getAngleSpeed(Math.abs(angleSpeed));
                            lastSubdivision = getSubDivision(lastAngleSpeed * 1.6f);
                            lastSpeed = getSpeed(lastAngleSpeed * 1.6f);
                            lastIsClockwise = deltaY > 0;
                            int time = (int) (Math.abs(((double) deltaY / frameHeight) * 1.794) * 1000 / lastAngleSpeed);
                            // This path floors the duration at 200 and has no trackTime cap,
                            // unlike the other follow-up commands.
                            time = time < 200 ? 200 : time;
                            Log.i(TAG, "lastYAngleSpeed:" + lastAngleSpeed);
                            Log.i(TAG, "lastYSubdivision:" + lastSubdivision);
                            Log.i(TAG, "lastYSpeed:" + lastSpeed);
                            Log.i(TAG, "time:" + time);
                            NControlBean nControlBean = new NControlBean(1,
                                    lastIsClockwise ? 1 : 2,
                                    time,
                                    1,
                                    lastSpeed,
                                    lastSubdivision,
                                    0,
                                    0);
                            controller.startRotate(nControlBean, new PlanetCommand.OnControlListener() {
                                @Override
                                public void onStart() {

                                }

                                @Override
                                public void onSuccess(NControlResult nControlResult) {

                                }

                                @Override
                                public void onFail() {

                                }

                                @Override
                                public void onDone() {
                                    if (trackerState == TrackerState.OtherTracking) {
                                        trackerState = TrackerState.OtherTrackStopped;
                                    }
                                }
                            });
                        }
                    }
                }
                break;

            case OtherTrackStopped:

                // Re-estimated on every frame in this state, over the span since the last sample.
                // lastAngleSpeed is clamped, but speed and subdivision use the unclamped magnitude
                // times 1.6, where getSpeed's 4000 cap limits tiny values.
                double angleSpeed = 1.794 * (centerY - lastTrackCenter) * 1000.0 / frameHeight / (currentTimeMillis - lastTrackTime);
                angleSpeed = angleSpeed + lastAngleSpeed * (lastIsClockwise ? 1 : -1);
                lastTrackTime = currentTimeMillis;
                lastTrackCenter = centerY;
                lastAngleSpeed = getAngleSpeed(Math.abs(angleSpeed));
                lastSubdivision = getSubDivision(Math.abs(angleSpeed) * 1.6f);
                lastSpeed = getSpeed(Math.abs(angleSpeed) * 1.6f);
                if (Math.abs(deltaY) > frameHeight / 10) {
                    trackerState = TrackerState.OtherTracking;
                    int time = (int) (Math.abs(((double) deltaY / frameHeight) * 1.794) * 1000 / lastAngleSpeed);
                    lastIsClockwise = deltaY > 0;
                    Log.i(TAG, "lastYAngleSpeed:" + lastAngleSpeed);
                    Log.i(TAG, "lastYSubdivision:" + lastSubdivision);
                    Log.i(TAG, "lastYSpeed:" + lastSpeed);
                    Log.i(TAG, "time:" + time);
                    time = time > trackTime ? trackTime : time;
                    NControlBean nControlBean = new NControlBean(1,
                            lastIsClockwise ? 1 : 2,
                            time,
                            1,
                            lastSpeed,
                            lastSubdivision,
                            0,
                            0);
                    controller.startRotate(nControlBean, new PlanetCommand.OnControlListener() {
                        @Override
                        public void onStart() {

                        }

                        @Override
                        public void onSuccess(NControlResult nControlResult) {

                        }

                        @Override
                        public void onFail() {

                        }

                        @Override
                        public void onDone() {
                            if (trackerState == TrackerState.OtherTracking) {
                                trackerState = TrackerState.OtherTrackStopped;
                            }
                        }
                    });
                } else {
                    // Keeps the stored speed values. The wait state does not update
                    // lastTrackCenter or lastTrackTime, so the next estimate after a later move
                    // spans the whole wait.
                    trackerState = TrackerState.OtherTrackStoppedWait;
                }

                break;
            case OtherTrackStoppedWait:
                // Reuses the stored speed, subdivision and lastAngleSpeed without a new estimate.
                if (Math.abs(deltaY) > frameHeight / 10) {
                    trackerState = TrackerState.OtherTracking;
                    int time = (int) (Math.abs(((double) deltaY / frameHeight) * 1.794) * 1000 / lastAngleSpeed);
                    lastIsClockwise = deltaY > 0;
                    Log.i(TAG, "lastYAngleSpeed:" + lastAngleSpeed);
                    Log.i(TAG, "lastYSubdivision:" + lastSubdivision);
                    Log.i(TAG, "lastYSpeed:" + lastSpeed);
                    Log.i(TAG, "time:" + time);
                    time = time > trackTime ? trackTime : time;
                    NControlBean nControlBean = new NControlBean(1,
                            lastIsClockwise ? 1 : 2,
                            time,
                            1,
                            lastSpeed,
                            lastSubdivision,
                            0,
                            0);
                    controller.startRotate(nControlBean, new PlanetCommand.OnControlListener() {
                        @Override
                        public void onStart() {

                        }

                        @Override
                        public void onSuccess(NControlResult nControlResult) {

                        }

                        @Override
                        public void onFail() {

                        }

                        @Override
                        public void onDone() {
                            if (trackerState == TrackerState.OtherTracking) {
                                trackerState = TrackerState.OtherTrackStopped;
                            }
                        }
                    });
                }
                break;
            case FirstTracking:
                // During the first move, a crossing of more than a tenth past the midline stops
                // the motion. A target sitting just past the midline does not.
                if ((lastIsClockwise && deltaY < 0 && Math.abs(deltaY) > frameHeight * 1 / 10)
                        || (!lastIsClockwise && deltaY > frameHeight * 1 / 10)) {
                    Log.i(TAG, "反向了 ");
                    trackerState = TrackerState.FirstTrackTooFast;
                    controller.stopPitch(new PlanetCommand.OnControlListener() {
                        @Override
                        public void onStart() {

                        }

                        @Override
                        public void onSuccess(NControlResult nControlResult) {

                        }

                        @Override
                        public void onFail() {

                        }

                        @Override
                        public void onDone() {
                            if (trackerState == TrackerState.FirstTrackTooFast) {
                                trackerState = TrackerState.FirstTrackTooFastStopped;
                            }
                        }
                    });
                }
                break;
            case OtherTracking:
                // During later moves, any crossing of the midline stops the motion, with no
                // tolerance band.
                if ((lastIsClockwise && deltaY < 0)
                        || ((!lastIsClockwise && deltaY > 0))) {
                    Log.i(TAG, "降速或者反向了 ");
                    trackerState = TrackerState.OtherTrackTooFast;
                    controller.stopPitch(new PlanetCommand.OnControlListener() {
                        @Override
                        public void onStart() {

                        }

                        @Override
                        public void onSuccess(NControlResult nControlResult) {

                        }

                        @Override
                        public void onFail() {

                        }

                        @Override
                        public void onDone() {
                            if (trackerState == TrackerState.OtherTrackTooFast) {
                                trackerState = TrackerState.OtherTrackTooFastStopped;
                            }
                        }
                    });
                }
                break;
            case FirstTrackTooFastStopped:
            case OtherTrackTooFastStopped:
                // Both stop states resume here. If no estimate has been made yet, lastAngleSpeed
                // is 0, so the division yields infinity. The cast then gives Integer.MAX_VALUE,
                // the cap makes it 300, and lastSpeed and lastSubdivision are still 0.
                if (Math.abs(deltaY) > frameHeight / 10) {
                    trackerState = TrackerState.OtherTracking;
                    int time = (int) (Math.abs(((double) deltaY / frameHeight) * 1.794) * 1000 / lastAngleSpeed);
                    lastIsClockwise = deltaY > 0;
                    Log.i(TAG, "lastXAngleSpeed:" + lastAngleSpeed);
                    Log.i(TAG, "lastXSubdivision:" + lastSubdivision);
                    Log.i(TAG, "lastXSpeed:" + lastSpeed);
                    Log.i(TAG, "time:" + time);
                    time = time > trackTime ? trackTime : time;
                    NControlBean nControlBean = new NControlBean(1,
                            lastIsClockwise ? 1 : 2,
                            time,
                            1,
                            lastSpeed,
                            lastSubdivision,
                            0,
                            0);
                    // This resume command goes through startPitch, while the other moves in this
                    // method use startRotate.
                    controller.startPitch(nControlBean, new PlanetCommand.OnControlListener() {
                        @Override
                        public void onStart() {

                        }

                        @Override
                        public void onSuccess(NControlResult nControlResult) {

                        }

                        @Override
                        public void onFail() {

                        }

                        @Override
                        public void onDone() {
                            if (trackerState == TrackerState.OtherTracking) {
                                trackerState = TrackerState.OtherTrackStopped;
                            }
                        }
                    });
                } else {
                    // Small offset: restart five-frame sampling with this frame as the baseline.
                    trackerState = TrackerState.FirstTrackStopped;
                    frameCount = 1;
                    lastTrackCenter = centerY;
                    lastTrackTime = currentTimeMillis;
                }
                break;
            default:
                break;
        }

    }

    /**
     * Thresholds match getSubDivision, so speed = (int)(1831.0546875 / subdivision / angleSpeed).
     * Examples: 0.3 gives 1831.05 / 4 / 0.3 = 1525, and 0.1 gives 1144. 0.02 gives 5722, which is
     * capped to 4000; only the lowest band is capped.
     */
    public int getSpeed(double angleSpeed) {
        int speed;
        if (angleSpeed >= 0.46) {
            int fraction = 2;
            speed = (int) (this.speedFactor / fraction / angleSpeed);
        } else if (angleSpeed >= 0.23) {
            int fraction = 4;
            speed = (int) (this.speedFactor / fraction / angleSpeed);
        } else {
            int fraction = 16;
            speed = (int) (this.speedFactor / fraction / angleSpeed);
            if (speed > 4000) {
                speed = 4000;
            }
        }
        return speed;
    }

    /**
     * Clamps a non-negative magnitude into [0.06, 2.29].
     */
    public double getAngleSpeed(double angleSpeed) {
        if (angleSpeed > 2.29) {
            return 2.29;
        } else if (angleSpeed < 0.06) {
            return 0.06;
        }

        return angleSpeed;
    }

    /**
     * Bands: 0.46 and up gives 2, 0.23 up to 0.46 gives 4, and below 0.23 gives 16.
     */
    public int getSubDivision(double angleSpeed) {
        if (angleSpeed >= 0.46) {
            return 2;
        } else if (angleSpeed >= 0.23) {
            return 4;
        } else {
            return 16;
        }
    }

    /**
     * Normal and the Stopped or Wait states decide whether to issue a move, while FirstTracking
     * and OtherTracking mean a move is in progress. The TooFast states mean a stop was sent after
     * a crossing, resolved by its onDone. updateTrackerCenter ignores TrackFinish.
     */
    enum TrackerState {
        Normal,
        FirstTrackStopped,
        OtherTrackStopped,
        OtherTrackStoppedWait,
        FirstTracking,
        OtherTracking,
        FirstTrackTooFast,
        OtherTrackTooFast,
        FirstTrackTooFastStopped,
        OtherTrackTooFastStopped,
        TrackFinish
    }
}
