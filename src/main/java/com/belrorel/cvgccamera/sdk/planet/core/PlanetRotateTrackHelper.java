/*
 * Turns per-frame target positions into pan commands that keep the target near the horizontal
 * middle of the picture. startTrack resets the state to Normal, updateTrackerCenter is then called
 * once per frame, and stopTrack halts the pan. Each call acts on trackerState in stages: a first
 * move aimed at the offset, then frame-by-frame measurement of the target's angular rate, then
 * follow moves whose speed and subdivision come from getAngleSpeed, getSpeed and getSubDivision.
 * The move callbacks advance the state when a command finishes, and the last center, time, rate
 * and direction carry over between calls.
 */
package com.belrorel.cvgccamera.sdk.planet.core;

import android.util.Log;

import com.belrorel.cvgccamera.sdk.planet.net.bean.NControlBean;
import com.belrorel.cvgccamera.sdk.planet.net.bean.NControlResult;

/**
 * <pre>
 *     desc   : 云台跟随超动帮助类
 * </pre>
 */
public class PlanetRotateTrackHelper {

    private static final String TAG = "RotateTrackHelper";

    /**
     * 云台控制类
     */
    PlanetController controller;
    /**
     * 当前云台状态
     */
    private TrackerState trackerState = TrackerState.Normal;

    /**
     * 控制云台跟随限位器
     * @param controller 云台控制类
     */
    PlanetRotateTrackHelper(PlanetController controller) {
        this.controller = controller;
    }

    /**
     * 默认的细分系数
     */
    int subDivision = 2;

    /**
     * 速度 -> 度/秒的转换常量
     */
    double speedConstant = 3662.109375;

    /**
     * 单次执行跟随动作的默认时间（ms）
     */
    int trackTime = 500;

    /**
     * 上次追踪的中心点
     */
    float lastTrackCenter;
    /**
     * 上次追踪的速度
     */
    double lastAngleSpeed;
    /**
     * 上次追踪是否为顺时针
     */
    boolean lastIsClockwise;
    /**
     * 上次追踪的细分系数
     */
    int lastSubdivision;

    /**
     * 上次追踪的速度系数
     */
    int lastSpeed;
    /**
     * 上次追踪的时间
     */
    long lastTrackTime;
    /**
     * 追踪帧数
     */
    int frameCount;
    /**
     * 起始追踪的中心点
     */
    float originTrackCenter;

    /**
     * 开始跟随追踪
     *
     * @param centerX    追踪中心点
     * @param width      视频宽度
     * @param measureFOV FOV角
     */
    public void startTrack(float centerX, int width, int measureFOV) {
        // Only the tracking fields are reset; lastAngleSpeed, lastSpeed, lastSubdivision and
        // lastIsClockwise keep their values from any earlier session, and width and measureFOV go
        // unused here.
        trackerState = TrackerState.Normal;
        // The first speed estimate subtracts this value from contextTime, so callers must pass
        // contextTime on the same millisecond clock as System.currentTimeMillis.
        lastTrackTime = System.currentTimeMillis();
        lastTrackCenter = centerX;
        originTrackCenter = centerX;
        // With frameCount at 0, the first FirstTrackStopped frame after the warm-up move uses the
        // direct speed estimate instead of counting frames.
        frameCount = 0;
    }

    /**
     * 停止追踪
     */
    public void stopTrack() {
        // Setting the state first means pending onDone callbacks no longer match the state they
        // expect, so they leave TrackFinish alone.
        trackerState = TrackerState.TrackFinish;
        controller.stopRotate();
    }

    /**
     * @param centerX    追踪中心点
     * @param width      视频宽度
     * @param measureFOV FOV角
     */
    public void updateTrackerCenter(float centerX, int width, int measureFOV, long contextTime) {
        Log.i(TAG, "trackerState: " + trackerState);
        //目标相对画面中心的偏移像素
        float movePixel = centerX - width / 2;
        // FirstTrackTooFast, OtherTrackTooFast and TrackFinish have no case, so frames arriving in
        // those states are only logged.
        switch (trackerState) {
            case Normal:
                // This is the dead zone: an offset up to width / 10 (128 px for width 1280) starts
                // frame counting instead of a move.
                if (Math.abs(movePixel) > width / 10) {
                    lastAngleSpeed = 0.92;
                    // The time is the offset times 1.794 / measureFOV, times 1000, divided by the
                    // rate. For example, width 1280, centerX 900 and measureFOV 60 give 260 / 60 *
                    // 1.794 * 1000 / 0.92 ≈ 8450, which is then capped to 600.
                    int time = (int) (Math.abs(((double) movePixel / measureFOV * 1.794)) * 1000 / lastAngleSpeed);
                    // The state is set before the command, so frames that arrive during the move
                    // reach the FirstTracking case.
                    trackerState = TrackerState.FirstTracking;
                    // This direction is what FirstTracking tests against and what
                    // FirstTrackStopped uses to pick its estimate.
                    lastIsClockwise = movePixel > 0;
                    if (time > 600)
                        time = 600;

                    // The warm-up move uses a fixed speed of 625 and subdivision 4 and does not
                    // touch lastSpeed or lastSubdivision.
                    NControlBean rotateBean = new NControlBean(0,
                            lastIsClockwise ? 1 : 2, time, 1, 625, 4, 1, 120);
                    controller.startRotate(rotateBean, new PlanetCommand.OnControlListener() {
                        @Override
                        public void onStart() {

                        }

                        @Override
                        public void onSuccess(NControlResult result) {

                        }

                        @Override
                        public void onFail() {

                        }

                        @Override
                        public void onDone() {
                            // Checking the state keeps a stop that arrived during the move, or a
                            // stopTrack, from being overwritten when the move finishes; every
                            // onDone below uses the same guard.
                            if (trackerState == TrackerState.FirstTracking) {
                                trackerState = TrackerState.FirstTrackStopped;
                            }
                        }
                    });
                } else {
                    // When the target is already near the middle, the warm-up move is skipped and
                    // this frame becomes frame 1, the baseline for the six-frame speed
                    // measurement.
                    trackerState = TrackerState.FirstTrackStopped;
                    lastTrackCenter = centerX;
                    lastTrackTime = contextTime;
                    frameCount = 1;
                }

                break;

            // During the warm-up move, the pan stops only when the target is more than width / 10
            // past the middle on the side opposite the rotation; OtherTracking uses no such
            // margin.
            case FirstTracking:
                //跟踪中，应该无需处理图像了
                if ((lastIsClockwise && movePixel < 0 && Math.abs(movePixel) > width * 1 / 10)
                        || (!lastIsClockwise && movePixel > width * 1 / 10)) {
                    Log.i(TAG, "降速或者反向了 ");
                    // The state changes before stopRotate, so the warm-up move's onDone no longer
                    // matches and later frames are ignored until the stop completes.
                    trackerState = TrackerState.FirstTrackTooFast;
                    controller.stopRotate(new PlanetCommand.OnControlListener() {
                        @Override
                        public void onStart() {

                        }

                        @Override
                        public void onSuccess(NControlResult result) {

                        }

                        @Override
                        public void onFail() {

                        }

                        @Override
                        public void onDone() {
                            // Only once the stop has finished are frames handled again, by the
                            // shared case for the stopped-after-too-fast states.
                            if (trackerState == TrackerState.FirstTrackTooFast)
                                trackerState = TrackerState.FirstTrackTooFastStopped;
                        }
                    });
                }
                break;

            // Here any sign of the offset against the current direction stops the pan; the
            // threshold in the log plays no part in the test.
            case OtherTracking:
                Log.i(TAG, "lastIsClockwise: " + lastIsClockwise + ", movePixel:" + movePixel + ",  "
                        + "Threshold:" + (width * 1 / 10));
                //跟踪中，应该无需处理图像了
                if ((lastIsClockwise && movePixel < 0) || (!lastIsClockwise && movePixel > 0)) {
                    Log.i(TAG, "降速或者反向了 ");
                    trackerState = TrackerState.OtherTrackTooFast;
                    controller.stopRotate(new PlanetCommand.OnControlListener() {
                        @Override
                        public void onStart() {

                        }

                        @Override
                        public void onSuccess(NControlResult result) {

                        }

                        @Override
                        public void onFail() {

                        }

                        @Override
                        public void onDone() {
                            if (trackerState == TrackerState.OtherTrackTooFast)
                                trackerState = TrackerState.OtherTrackTooFastStopped;
                        }
                    });
                }
                break;

            case FirstTrackStopped:
                // Integer division: for width 1280 this gives 1280 * 3 / 10 = 384 px.
                int threshold = width * 3 / 10;
                // The immediate estimate applies only to the first frame after the warm-up move
                // (frameCount still 0), and only while the target is still more than the threshold
                // ahead in the same direction.
                if (frameCount == 0 && ((lastIsClockwise && movePixel > threshold)
                        || (!lastIsClockwise && movePixel < 0 && Math.abs(movePixel) >
                        threshold))) {
                    //方向正确 速度提示判断正确
                    double currentAngleSpeed = ((centerX - lastTrackCenter) * 1.794 * 1000
                            / measureFOV / (contextTime - lastTrackTime));
                    // The last commanded rate is added to the pixel-derived rate, with a plus sign
                    // after a clockwise move and a minus sign otherwise; for example, 0.5 after a
                    // clockwise move at 0.92 gives 1.42.
                    currentAngleSpeed = currentAngleSpeed + ((lastIsClockwise ? 1 : -1) *
                            lastAngleSpeed);

                    // The baseline moves to this frame, so the next measurement starts from here.
                    lastTrackTime = contextTime;
                    lastTrackCenter = centerX;

                    // The rate is clamped to 0.12..4.58, and speed and subdivision are chosen for
                    // 1.6 times that rate; for example, 1.42 becomes 2.272, which gives
                    // subdivision 2 and speed 805.
                    lastAngleSpeed = getAngleSpeed(Math.abs(currentAngleSpeed));
                    lastSubdivision = getSubDivision(lastAngleSpeed * 1.6f);
                    lastSpeed = getSpeed(lastAngleSpeed * 1.6f);

                    trackerState = TrackerState.OtherTracking;

                    // lastAngleSpeed was just clamped to at least 0.12, so this division is never
                    // by zero.
                    int duration = (int) (Math.abs(((double) movePixel / measureFOV * 1.794)) * 1000 / lastAngleSpeed);
                    // The earlier test guarantees this sign agrees with the previous direction.
                    lastIsClockwise = movePixel > 0;

                    Log.i(TAG, "lastXAngleSpeed:" + lastAngleSpeed);
                    Log.i(TAG, "lastXSubdivision:" + lastSubdivision);
                    Log.i(TAG, "lastXSpeed:" + lastSpeed);
                    Log.i(TAG, "time:" + duration);
                    // Every move after the warm-up is capped at trackTime, 500 ms.
                    if (duration > trackTime) duration = trackTime;

                    NControlBean rotateBean = new NControlBean(0,
                            lastIsClockwise ? 1 : 2, duration, 1, lastSpeed, lastSubdivision, 1, 120);
                    controller.startRotate(rotateBean, new PlanetCommand.OnControlListener() {
                        @Override
                        public void onStart() {

                        }

                        @Override
                        public void onSuccess(NControlResult result) {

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
                    // Otherwise frames are counted: frame 1 becomes the baseline, frames 2 to 5
                    // only count, and from frame 6 on the speed is measured over the whole span
                    // since the baseline.
                    frameCount++;
                    if (frameCount == 1) {
                        //从第一帧画面开始计算
                        lastTrackCenter = centerX;
                        lastTrackTime = contextTime;
                    } else if (frameCount >= 6) {
                        //计算速度 先根据6帧画面来计算速度, 时间少的话,识别也是一个耗时的操作
                        Log.i(TAG, "centerX:" + centerX);
                        Log.i(TAG, "lastTrackCenter:" + lastTrackCenter);

                        // The pan is at rest here, so the pixel rate is used without correction;
                        // for example, 200 px over 1000 ms at measureFOV 60 gives 200 * 1.794 *
                        // 1000 / 60 / 1000 ≈ 5.98, which is later clamped to 4.58.
                        double currentAngleSpeed = ((centerX - lastTrackCenter) * 1.794 * 1000
                                / measureFOV / (contextTime - lastTrackTime));
                        // When the speed sign is opposite to the offset, the count restarts with
                        // this frame as frame 1; a speed of exactly 0 does not restart it.
                        if (movePixel < 0 && currentAngleSpeed > 0) {
                            frameCount = 1;
                            lastTrackCenter = centerX;
                            lastTrackTime = contextTime;
                            break;
                        }

                        if (movePixel > 0 && currentAngleSpeed < 0) {
                            frameCount = 1;
                            lastTrackCenter = centerX;
                            lastTrackTime = contextTime;
                            break;
                        }

                        Log.i(TAG, "calculate angleSpeed:" + currentAngleSpeed);
                        // Inside the dead zone nothing is sent and the count keeps rising from the
                        // same baseline, so later frames measure over a longer span.
                        if (Math.abs(movePixel) > width / 10) {
                            lastTrackTime = contextTime;
                            lastTrackCenter = centerX;
                            lastAngleSpeed = getAngleSpeed(Math.abs(currentAngleSpeed));
                            lastSubdivision = getSubDivision(lastAngleSpeed *
                                    1.6f);
                            lastSpeed = getSpeed(lastAngleSpeed * 1.6f);

                            trackerState = TrackerState.OtherTracking;
                            lastIsClockwise = movePixel > 0;

                            int duration = (int) (Math.abs(((double) movePixel / measureFOV * 1.794)) * 1000 / lastAngleSpeed);

                            Log.i(TAG, "lastXAngleSpeed:" + lastAngleSpeed);
                            Log.i(TAG, "lastXSubdivision:" + lastSubdivision);
                            Log.i(TAG, "lastXSpeed:" + lastSpeed);
                            Log.i(TAG, "time:" + duration);
                            if (duration > trackTime) duration = trackTime;

                            NControlBean rotateBean = new NControlBean(0,
                                    lastIsClockwise ? 1 : 2, duration, 1, lastSpeed, lastSubdivision, 1, 120);
                            controller.startRotate(rotateBean, new PlanetCommand.OnControlListener() {
                                @Override
                                public void onStart() {
                                    // The state was already set to OtherTracking before the move
                                    // was requested.
                                }

                                @Override
                                public void onSuccess(NControlResult result) {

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

            // Both stopped-after-too-fast states resume with the stored rate, speed and
            // subdivision and do not measure again.
            case FirstTrackTooFastStopped:
            case OtherTrackTooFastStopped:
                //与目标相差1 / 10的时候继续转
                if (Math.abs(movePixel) > width / 10) {
                    trackerState = TrackerState.OtherTracking;

                    // The baseline time is not updated on this path, so OtherTrackStopped later
                    // measures from the older baseline.
                    int duration = (int) (Math.abs(((double) movePixel / measureFOV * 1.794)) * 1000 / lastAngleSpeed);
                    lastIsClockwise = movePixel > 0;

                    Log.i(TAG, "lastXAngleSpeed:" + lastAngleSpeed);
                    Log.i(TAG, "lastXSubdivision:" + lastSubdivision);
                    Log.i(TAG, "lastXSpeed:" + lastSpeed);

                    Log.i(TAG, "updateTrackerCenter:");
                    Log.i(TAG, "time:" + duration);

                    if (duration > trackTime) duration = trackTime;
                    NControlBean rotateBean = new NControlBean(0,
                            lastIsClockwise ? 1 : 2, duration, 1, lastSpeed, lastSubdivision, 1, 120);
                    controller.startRotate(rotateBean, new PlanetCommand.OnControlListener() {
                        @Override
                        public void onStart() {

                        }

                        @Override
                        public void onSuccess(NControlResult result) {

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
                    // The target is close enough, so measurement starts over with this frame as
                    // frame 1.
                    trackerState = TrackerState.FirstTrackStopped;
                    this.lastTrackCenter = centerX;
                    lastTrackTime = contextTime;
                    frameCount = 1;
                }
                break;

            // Reached on the first frame after a follow move ends; the rate is measured from the
            // last baseline and corrected by the signed last commanded rate, as after the warm-up
            // move.
            case OtherTrackStopped:
                //计算速度
                double currentAngleSpeed = ((centerX - lastTrackCenter) * 1.794 * 1000
                        / measureFOV / (contextTime - lastTrackTime));
                currentAngleSpeed = currentAngleSpeed + ((lastIsClockwise ? 1 : -1) *
                        lastAngleSpeed);

                lastTrackTime = contextTime;
                lastTrackCenter = centerX;

                // These values are stored even when no move follows, and OtherTrackStoppedWait
                // reuses them.
                lastAngleSpeed = getAngleSpeed(Math.abs(currentAngleSpeed));
                lastSubdivision = getSubDivision(lastAngleSpeed * 1.6f);
                lastSpeed = getSpeed(lastAngleSpeed * 1.6f);

                //与目标相差1 / 10的时候不继续转
                if (Math.abs(movePixel) > width / 10) {
                    trackerState = TrackerState.OtherTracking;
                    int time = (int) (Math.abs(((double) movePixel / measureFOV * 1.794)) * 1000 / lastAngleSpeed);
                    lastIsClockwise = movePixel > 0;

                    Log.i(TAG, "lastXAngleSpeed:" + lastAngleSpeed);
                    Log.i(TAG, "lastXSubdivision:" + lastSubdivision);
                    Log.i(TAG, "lastXSpeed:" + lastSpeed);
                    Log.i(TAG, "time:" + time);
                    if (time > trackTime) time = trackTime;

                    NControlBean rotateBean = new NControlBean(0,
                            lastIsClockwise ? 1 : 2, time, 1, lastSpeed, lastSubdivision, 1, 120);
                    controller.startRotate(rotateBean, new PlanetCommand.OnControlListener() {
                        @Override
                        public void onStart() {

                        }

                        @Override
                        public void onSuccess(NControlResult result) {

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
                    // Within the dead zone the pan rests, and the next state waits for the offset
                    // to pass width / 10 without measuring again.
                    trackerState = TrackerState.OtherTrackStoppedWait;
                }

                break;
            case OtherTrackStoppedWait:
                //与目标相差1 / 10的时候不继续转
                if (Math.abs(movePixel) > width / 10) {
                    trackerState = TrackerState.OtherTracking;
                    // Uses the rate last stored by OtherTrackStopped, along with its speed and
                    // subdivision.
                    int time = (int) (Math.abs(((double) movePixel / measureFOV * 1.794)) * 1000 / lastAngleSpeed);
                    lastIsClockwise = movePixel > 0;


                    Log.i(TAG, "lastXAngleSpeed:" + lastAngleSpeed);
                    Log.i(TAG, "lastXSubdivision:" + lastSubdivision);
                    Log.i(TAG, "lastXSpeed:" + lastSpeed);

                    Log.i(TAG, "time:" + time);
                    if (time > trackTime) time = trackTime;

                    NControlBean rotateBean = new NControlBean(0,
                            lastIsClockwise ? 1 : 2, time, 1, lastSpeed, lastSubdivision, 1, 120);
                    controller.startRotate(rotateBean, new PlanetCommand.OnControlListener() {
                        @Override
                        public void onStart() {

                        }

                        @Override
                        public void onSuccess(NControlResult result) {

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
        }
    }

    /**
     * 根据速度设置相应的速度系数
     *
     * @param currentAngleSpeed：速率
     * @return 速度系数
     */
    public int getSpeed(double currentAngleSpeed) {
        // Divides speedConstant by the subdivision and by the rate, using the same bands as
        // getSubDivision; for example, 1.472 falls in the 2 band, so 3662.109375 / 2 / 1.472 ≈
        // 1243.9 is truncated to 1243.
        int speed = 0;
        //计算速度
        if (currentAngleSpeed >= 0.92) {
            //2细分
            speed = (int) (speedConstant / (2) / currentAngleSpeed);
        } else if (currentAngleSpeed >= 0.46) {
            //4细分
            speed = (int) (speedConstant / (4) / currentAngleSpeed);
        } else {
            //16细分
            speed = (int) (speedConstant / (16) / currentAngleSpeed);
            // Callers in this class pass at least 0.12 * 1.6 = 0.192, which gives about 1192, so
            // the cap matters only for smaller direct inputs.
            if (speed > 4000) {
                speed = 4000;
            }
        }
        return speed;
    }

    /**
     * 速率的取值范围（0.1200000 ~ 4.5800000）
     *
     * @param currentAngleSpeed：速率
     * @return 在取值范围的速度
     */
    public double getAngleSpeed(double currentAngleSpeed) {
        // For example, 5.0 becomes 4.58 and 0.05 becomes 0.12; an infinite rate from a zero time
        // gap also becomes 4.58.
        if (currentAngleSpeed > 4.58) {
            currentAngleSpeed = 4.58;
        }
        if (currentAngleSpeed < 0.12) {
            currentAngleSpeed = 0.12;
        }
        return currentAngleSpeed;
    }

    /**
     * 根据速度获取细分
     *
     * @param currentAngleSpeed：速度
     * @return 细分系数
     */
    public int getSubDivision(double currentAngleSpeed) {
        // The bands match getSpeed, so a rate always yields a matching subdivision and speed; for
        // example, 0.5 gives 4 and 0.3 gives 16.
        if (currentAngleSpeed >= 0.92) {
            return 2;
        } else if (currentAngleSpeed >= 0.46) {
            return 4;
        } else {
            return 16;
        }
    }

    /**
     * The states pair a move or stop in progress with its finished state, and each onDone advances
     * from the first to the second only if nothing changed in between.
     */
    enum TrackerState {
        Normal,

        //追法预热后停止
        FirstTrackStopped,

        //追法在移动但是需要停止
        OtherTrackStopped,
        /**
         * Resting inside the dead zone after a follow move, waiting for the offset to grow.
         */
        OtherTrackStoppedWait,

        //追法预热中
        FirstTracking,
        //追法移动中
        OtherTracking,

        //追法预热过程中过快了
        FirstTrackTooFast,
        //追法追踪过程中过快了
        OtherTrackTooFast,

        FirstTrackTooFastStopped,
        OtherTrackTooFastStopped,

        TrackFinish,
    }
}
