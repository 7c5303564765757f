/*
 * Acts as the single entry point for driving a two-axis mount (rotate and pitch). It turns public
 * calls into PlanetCommand requests and hands longer routines to helper objects. Every helper and
 * the WholeSceneOperator is built with this controller, so they issue commands through it and
 * report back through the callback interfaces it implements. Whole-scene events go to an optional
 * OnPlanetWholeSceneListener, and angle and interval events to an optional PlanetListener; when
 * either is unset its events are dropped. Two volatile stop flags cancel delayed speed changes,
 * and start timestamps plus finish flags line up and join the rotate and pitch interval cycles.
 */
package com.belrorel.cvgccamera.sdk.planet.core;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.Log;

import com.belrorel.cvgccamera.sdk.common.callback.ImgProvider;
import com.belrorel.cvgccamera.sdk.planet.callback.OnPlanetWholeSceneListener;
import com.belrorel.cvgccamera.sdk.planet.net.bean.NControlBean;
import com.belrorel.cvgccamera.sdk.planet.net.bean.NControlResult;

import java.util.Timer;
import java.util.TimerTask;

public class PlanetController implements PlanetRotateAngleHelper.RotateAngleCallback, PlanetPitchAngleHelper.PitchAngleCallback,
        PlanetRotateInvervalHelper.RotateIntervalCallback, PlanetPitchInvervalHelper.PitchIntervalCallback, WholeSceneOperator.OnWholeSceneListener {
    private static final String TAG = "PlanetController";
    private PlanetListener planetListener;
    private PlanetCommand planetCommand;
    private PlanetRotateLimitHelper planetRotateLimitHelper;
    private PlanetPitchLimitHelper planetPitchLimitHelper;
    private PlanetPitchAngleHelper planetPitchAngleHelper;
    private PlanetRotateAngleHelper planetRotateAngleHelper;
    private PlanetRotateInvervalHelper planetRotateInvervalHelper;
    private PlanetPitchInvervalHelper planetPitchInvervalHelper;
    private PlanetPitchTrackHelper planetPitchTrackHelper;
    private PlanetRotateTrackHelper planetRotateTrackHelper;
    private WholeSceneOperator wholeSceneOperator;
    private OnPlanetWholeSceneListener onPlanetWholeSceneListener;
    /**
     * Set by the stop methods and cleared by the speed-change methods. They are read on Timer
     * threads a second later, hence volatile, so a stop issued during that wait prevents the
     * restart.
     */
    private volatile boolean isStopRotate, isStopPitch;

    public PlanetController(Context context, ImgProvider imgProvider) {
        this.planetCommand = new PlanetCommand();
        this.planetRotateLimitHelper = new PlanetRotateLimitHelper(this);
        this.planetPitchLimitHelper = new PlanetPitchLimitHelper(this);
        this.planetPitchAngleHelper = new PlanetPitchAngleHelper(this);
        this.planetRotateAngleHelper = new PlanetRotateAngleHelper(this);
        this.planetRotateInvervalHelper = new PlanetRotateInvervalHelper(this);
        this.planetPitchInvervalHelper = new PlanetPitchInvervalHelper(this);
        this.planetPitchTrackHelper = new PlanetPitchTrackHelper(this);
        this.planetRotateTrackHelper = new PlanetRotateTrackHelper(this);
        // The operator receives this controller both as its command source and as its event
        // listener, which is how whole-scene events reach onWholeSceneStart and the other
        // forwarders below.
        this.wholeSceneOperator = new WholeSceneOperator.Builder(context, imgProvider, this)
                .setOnWholeSceneListener(this).build();
    }

    public void setPlanetListener(PlanetListener planetListener) {
        this.planetListener = planetListener;
    }

    public void resetPitch(PlanetCommand.OnControlListener listener) {
        planetCommand.resetPitch(listener);
    }

    public void resetRotate(PlanetCommand.OnControlListener listener) {
        planetCommand.resetRotate(listener);
    }

    /**
     * Passes the bean straight to PlanetCommand; the overloads differ only in whether a listener
     * is given and which PlanetCommand method handles it.
     */
    public void startPitch(NControlBean nControlBean) {
        Log.i(TAG, "俯仰  speed: " + nControlBean.getSpeed());
        planetCommand.startPitch(nControlBean);
    }

    public void startPitch(NControlBean nControlBean, PlanetCommand.OnControlListener listener) {
        Log.i(TAG, "俯仰  speed: " + nControlBean.getSpeed());
        planetCommand.startPitch(nControlBean, listener);
    }

    public void startPitchExcute(NControlBean nControlBean, PlanetCommand.OnControlListener listener) {
        Log.i(TAG, "俯仰  speed: " + nControlBean.getSpeed());
        planetCommand.startPitchExecute(nControlBean, listener);
    }

    /**
     * Changes pitch speed in two steps: stop pitching, then, once the stop succeeds, restart with
     * controlBean after a one-second Timer delay. Clearing isStopPitch first lets a later
     * stopPitch call cancel the pending restart; if the stop fails, nothing restarts.
     */
    public void pitchSpeedChange(NControlBean controlBean) {
        isStopPitch = false;

        Log.i(TAG, "开始俯仰");
        Log.i(TAG, "先停止俯仰");
        planetCommand.stopPitch(new PlanetCommand.OnControlListener() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(NControlResult nControlResult) {
                // A fresh Timer per change; timer.cancel() inside the task ends that Timer's
                // thread after this single run.
                Timer timer = new Timer();
                timer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        timer.cancel();
                        // A stopPitch issued during the 1000 ms wait sets this flag and suppresses
                        // the restart.
                        if (isStopPitch) {
                            return;
                        }
                        Log.i(TAG, "后新速度俯仰  speed: " + controlBean.getSpeed());
                        planetCommand.startPitch(controlBean);
                        cancel();
                    }
                }, 1000);

            }

            @Override
            public void onDone() {


            }

            @Override
            public void onFail() {
            }
        });
    }


    public void startPitch(boolean fixedPoint, int angle, int speed) {
        Log.i(TAG, "startPitch: ");
        planetCommand.startPitch(fixedPoint, angle, speed);
    }

    /**
     * Marks pitch as stopped, so pending speed-change restarts are skipped. On success it passes
     * the reported location to the whole-scene operator as its Y coordinate.
     */
    public void stopPitch() {
        isStopPitch = true;
        Log.i(TAG, "stopPitch: ");
        planetCommand.stopPitch(new PlanetCommand.OnControlListener() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(NControlResult nControlResult) {
                wholeSceneOperator.updateLocationY(nControlResult.getLocation());
            }

            @Override
            public void onDone() {

            }

            @Override
            public void onFail() {

            }
        });
    }

    /**
     * Sets the same stop flag as stopPitch(), but the caller's listener replaces the location
     * update, so the whole-scene Y location is not refreshed here.
     */
    public void stopPitch(PlanetCommand.OnControlListener listener) {
        isStopPitch = true;
        Log.i(TAG, "stopPitch: ");
        planetCommand.stopPitch(listener);
    }

    /**
     * Rotation counterpart of pitchSpeedChange: stop, wait 1000 ms after a successful stop, then
     * start with controlBean unless stopRotate ran in between.
     */
    public void rotateSpeedChange(NControlBean controlBean) {

        isStopRotate = false;


        Log.i(TAG, "开始旋转");
        Log.i(TAG, "先停止旋转 ");
        planetCommand.stopRotate(new PlanetCommand.OnControlListener() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(NControlResult nControlResult) {

                Log.i(TAG, "先停止旋转 onSuccess, 后等待新速度旋转 speed: " + controlBean.getSpeed());
                Timer timer = new Timer();
                timer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        timer.cancel();
                        if (isStopRotate) {
                            return;
                        }
                        Log.i(TAG, "再新速度旋转 speed: " + controlBean.getSpeed());
                        planetCommand.startRotate(controlBean);
                        cancel();
                    }
                }, 1000);

            }

            @Override
            public void onDone() {

            }

            @Override
            public void onFail() {
            }
        });
    }

    public void startRotate(NControlBean nControlBean) {
        Log.i(TAG, "旋转  speed: " + nControlBean.getSpeed());
        planetCommand.startRotate(nControlBean);
    }

    public void startRotate(NControlBean nControlBean, PlanetCommand.OnControlListener listener) {
        Log.i(TAG, "旋转  speed: " + nControlBean.getSpeed());
        planetCommand.startRotate(nControlBean, listener);
    }

    public void startRotateExcute(NControlBean nControlBean, PlanetCommand.OnControlListener listener) {
        Log.i(TAG, "旋转  speed: " + nControlBean.getSpeed());
        planetCommand.startRotateExecute(nControlBean, listener);
    }

    public void startRotate(boolean fixedPoint, int angle, int speed) {
        Log.i(TAG, "startRotate: ");
        planetCommand.startRotate(fixedPoint, angle, speed);
    }

    /**
     * On a successful stop the reported location becomes the whole-scene X coordinate, so rotate
     * maps to X and pitch to Y.
     */
    public void stopRotate() {
        isStopRotate = true;
        Log.i(TAG, "stopRotate: ");
        planetCommand.stopRotate(new PlanetCommand.OnControlListener() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(NControlResult nControlResult) {
                wholeSceneOperator.updateLocationX(nControlResult.getLocation());
            }

            @Override
            public void onDone() {

            }

            @Override
            public void onFail() {
            }
        });
    }

    /**
     * Sets the rotate stop flag without the whole-scene X update; the caller's listener gets the
     * result instead.
     */
    public void stopRotate(PlanetCommand.OnControlListener listener) {
        isStopRotate = true;
        Log.i(TAG, "stopRotate: ");
        planetCommand.stopRotate(listener);
    }

    public void startRotateTest() {
        planetCommand.startSpinTest();
    }

    public void startPitchTest() {
        planetCommand.startPitchTest();
    }

    /**
     * Limit, angle, whole-scene and test calls delegate to their helper with no extra state kept
     * here.
     */
    public void startRotateLimit() {
        planetRotateLimitHelper.startRotateLimit();
    }

    public void stopRotateLimit() {
        planetRotateLimitHelper.stopRotateLimit();
    }

    public void startPitchLimit() {
        planetPitchLimitHelper.startPitchLimit();
    }

    public void stopPitchLimit() {
        planetPitchLimitHelper.stopPitchLimit();
    }

    public void startPitchAngle(boolean isClockwise, double angle) {
        planetPitchAngleHelper.startPitchAngle(isClockwise, angle);
    }

    public void startRotateAngle(boolean isClockwise, double angle) {
        planetRotateAngleHelper.startRotateAngle(isClockwise, angle);
    }

    /**
     * Starts both tracking helpers with their offsets; the rotate helper is also given pitchLimit,
     * the pitch helper only its own limit.
     */
    public void trackerStart(float rotateOffset, float pitchOffset, int rotateLimit, int pitchLimit) {
        planetRotateTrackHelper.startTrack(rotateOffset, rotateLimit, pitchLimit);
        planetPitchTrackHelper.startTrack(pitchOffset, pitchLimit);
    }

    /**
     * Feeds the new target centre and its timestamp to both axes, rotate first.
     */
    public void trackerCenterUpdate(float rotateOffset, float pitchOffset, int rotateLimit, int pitchLimit, long timeStamp) {
        planetRotateTrackHelper.updateTrackerCenter(rotateOffset, rotateLimit, pitchLimit, timeStamp);
        planetPitchTrackHelper.updateTrackerCenter(pitchOffset, pitchLimit, timeStamp);
    }

    public void trackerStop() {
        planetRotateTrackHelper.stopTrack();
        planetPitchTrackHelper.stopTrack();
    }

    public void startWholeScene(String savePath) {
        wholeSceneOperator.start(savePath);
    }

    public void cancelWholeScene() {
        wholeSceneOperator.cancel();
    }

    public void wholeSceneTileClick(int column, int row) {
        wholeSceneOperator.moveToTile(column, row);
    }

    public void setOnPlanetWholeSceneListener(OnPlanetWholeSceneListener onPlanetWholeSceneListener) {
        this.onPlanetWholeSceneListener = onPlanetWholeSceneListener;
    }

    /**
     * Each whole-scene callback below is forwarded unchanged when a listener is set and silently
     * dropped otherwise.
     */
    @Override
    public void onWholeSceneStart() {
        if (onPlanetWholeSceneListener != null) {
            onPlanetWholeSceneListener.onWholeSceneStart();
        }
    }

    @Override
    public void onWholeSceneProgressUpdate(int progress) {
        if (onPlanetWholeSceneListener != null) {
            onPlanetWholeSceneListener.onWholeSceneProgressUpdate(progress);
        }
    }

    @Override
    public void onWholeSceneCancel() {
        if (onPlanetWholeSceneListener != null) {
            onPlanetWholeSceneListener.onWholeSceneCancel();
        }
    }

    @Override
    public void onWholeSceneSuccess(Bitmap bitmap) {
        if (onPlanetWholeSceneListener != null) {
            onPlanetWholeSceneListener.onWholeSceneSuccess(bitmap);
        }
    }

    @Override
    public void onWholeSceneError(String errMsg) {
        if (onPlanetWholeSceneListener != null) {
            onPlanetWholeSceneListener.onWholeSceneError(errMsg);
        }
    }

    @Override
    public void onWholeSceneLocationError(boolean rotateError) {
        if (onPlanetWholeSceneListener != null) {
            onPlanetWholeSceneListener.onWholeSceneLocationError(rotateError);
        }
    }

    @Override
    public void onWholeSceneMoveToTileStart(double startAlpha, double startBeta, double endAlpha, double endBeta, int column, int row) {
        if (onPlanetWholeSceneListener != null) {
            onPlanetWholeSceneListener.onWholeSceneMoveToTileStart(startAlpha, startBeta, endAlpha, endBeta, column, row);
        }
    }

    @Override
    public void onWholeSceneShownLocation(double alpha, double beta) {
        if (onPlanetWholeSceneListener != null) {
            onPlanetWholeSceneListener.onWholeSceneShownLocation(alpha, beta);
        }
    }

    @Override
    public void onRotateAngleStop() {
        if (planetListener != null) {
            planetListener.onRotateAngleStop();
        }
    }

    @Override
    public void onPitchAngleStop() {
        if (planetListener != null) {
            planetListener.onPitchAngleStop();
        }
    }

    /**
     * Start times of the running interval cycles in epoch milliseconds; 0 means that axis is not
     * cycling, and the stop methods reset them to 0.
     */
    long startRotateTime = 0L;
    long startPitchTime = 0L;

    /**
     * Starts periodic rotate moves that run for runTime, then pause for stopTime. When pitch is
     * already cycling, the first move is delayed to the next pitch cycle boundary. Example:
     * runTime 2000, stopTime 1000, pitch started 4500 ms ago: 4500 % 3000 = 1500, delay = 3000 -
     * 1500 = 1500. An exact multiple gives a delay of a full 3000. runTime + stopTime must be
     * non-zero here or the modulo throws ArithmeticException.
     */
    public void startRotateInterval(boolean isClockwise, int subdivision, int speed, int runTime, int stopTime) {
        startRotateTime = System.currentTimeMillis();
        long delay = 0;
        // Align the rotate cycle with an already running pitch cycle
        if (startPitchTime != 0L) {
            long totalTime = runTime + stopTime;
            long differ = startRotateTime - startPitchTime;
            delay = totalTime - differ % totalTime;
        }
        planetRotateInvervalHelper.startRotate(isClockwise, subdivision, speed, runTime, stopTime, delay);
    }

    /**
     * Resetting the time and setting the finish flag lets a still-running pitch cycle report its
     * finishes on its own.
     */
    public void stopRotateInterval() {
        startRotateTime = 0L;
        rotateIntervalFinish = true;
        planetRotateInvervalHelper.stopRotate();
    }

    /**
     * Pitch counterpart of startRotateInterval, but the remainder is computed unconditionally, so
     * a runTime + stopTime of zero throws even when rotate is idle. With rotate idle, or an exact
     * multiple, the delay stays 0. Example: total 3000, rotate started 7000 ms ago: remainder
     * 1000, delay 2000.
     */
    public void startPitchInterval(boolean isClockwise, int subdivision, int speed, int runTime, int stopTime) {
        startPitchTime = System.currentTimeMillis();
        long delay = 0;
        long totalTime = runTime + stopTime;
        long differ = startPitchTime - startRotateTime;
        long remainder = differ % totalTime;
        // Align the pitch cycle with an already running rotate cycle
        if (startRotateTime != 0L && remainder != 0L) {
            delay = totalTime - remainder;
        }
        planetPitchInvervalHelper.startPitch(isClockwise, subdivision, speed, runTime, stopTime, delay);
    }

    public void stopPitchInterval() {
        startPitchTime = 0L;
        pitchIntervalFinish = true;
        planetPitchInvervalHelper.stopPitch();
    }

    /**
     * Per-axis completion flags joined under object: true means that axis has finished its current
     * move or is not cycling. They start true, so a single cycling axis reports every finish at
     * once.
     */
    boolean rotateIntervalFinish = true;
    boolean pitchIntervalFinish = true;

    /**
     * Lock guarding the check-then-set on the two finish flags, so the two finish callbacks cannot
     * each miss the other.
     */
    private Object object = new Object();

    @Override
    public void onRotateIntervalStart() {
        rotateIntervalFinish = false;
    }

    @Override
    public void onPitchIntervalStart() {
        pitchIntervalFinish = false;
    }

    /**
     * Reports onIntervalPatchFinish only once both axes are done. Trace with both cycling: rotate
     * finishes first, sees pitch false and sets its own flag; pitch then finishes, sees rotate
     * true and reports with its own stopTime. Nothing is recorded when planetListener is null.
     */
    @Override
    public void onRotateIntervalFinish(int stopTime) {

        if (planetListener != null) {
            synchronized (object) {
                if (pitchIntervalFinish) {
                    planetListener.onIntervalPatchFinish(stopTime);
                } else {
                    rotateIntervalFinish = true;
                }
            }

        }
    }

    @Override
    public void onPitchIntervalFinish(int stopTime) {

        if (planetListener != null) {
            synchronized (object) {
                if (rotateIntervalFinish) {
                    planetListener.onIntervalPatchFinish(stopTime);
                } else {
                    pitchIntervalFinish = true;
                }
            }

        }

    }

    /**
     * Receives the completion of angle moves and the joint end of each interval move.
     */
    public interface PlanetListener {
        void onRotateAngleStop();

        void onPitchAngleStop();

        void onIntervalPatchFinish(int stopTime);

    }


}
