/*
 * Landscape Wi-Fi camera screen that hands its bound child views to the ExCamLandscapeLayout base
 * through the onBind* overrides and turns rocker drags into NControlBean motion commands for
 * planetListener. A touch on the rocker calls onStart, which sends a first x and y command pair;
 * later location reports may resend one axis at a time, throttled per axis, and onFinish sends a
 * stop. An offset maps to a speed value in inverse proportion, and a value outside the accepted
 * band or an angle outside the axis window gives a null bean for that axis. rockerTimer restarts
 * on preview touch, rocker start and rocker finish.
 */
package com.belrorel.tinyscope.camera.view.excam;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.belrorel.cvgccamera.sdk.planet.net.bean.NControlBean;
import com.belrorel.cvgccamera.sdk.wifi.core.WifiCameraView;
import com.belrorel.tinyscope.R;
import com.belrorel.tinyscope.camera.utils.RockerTimer;
import com.belrorel.tinyscope.camera.view.common.RulerView;
import com.belrorel.tinyscope.camera.view.common.TimeLapseLayout;
import com.belrorel.tinyscope.camera.view.excam.action.ExCamActionLandscapeLayout;
import com.belrorel.tinyscope.camera.view.excam.action.ExCamAdjustLandscapeLayout;
import com.belrorel.tinyscope.camera.view.excam.action.ExCamResolutionLandscapeLayout;
import com.belrorel.tinyscope.camera.view.excam.base.ExCamLandscapeLayout;
import com.belrorel.tinyscope.camera.view.excam.base.ExCamLayout;
import com.belrorel.tinyscope.camera.view.excam.control.ExCamControlLandscapeLayout;
import com.belrorel.tinyscope.camera.view.excam.control.ExCamLandscapeComControlLayout;
import com.belrorel.tinyscope.camera.view.excam.control.ExCamLandscapeTeleFocusControlLayout;
import com.belrorel.tinyscope.camera.view.excam.module.ExCamHorizontalIconSeekBar;
import com.belrorel.tinyscope.camera.view.excam.module.ExCamRecordTimeLayout;
import com.belrorel.tinyscope.camera.view.excam.module.RockerView;

public class LandscapePlanetCamLayout2 extends ExCamLandscapeLayout<WifiCameraView> implements RockerView.OnRockerTouchPointChangeListener {
    /**
     * Tag kept at 23 characters, the length android.util.Log checks for tags on older Android
     * releases.
     */
    private static final String TAG = "LandscapePlanetCamLayou";

    /**
     * View fields have package access so the LandscapePlanetCamLayout2_ViewBinding in this package
     * can assign them directly; they stay null until that binding runs and are nulled again by its
     * unbind.
     */
    WifiCameraView previewLayoutExCam;

    ExCamActionLandscapeLayout itemActionLayoutExCam;

    ExCamControlLandscapeLayout itemControlLayoutExCam;

    TextView tvFpsLapseLayoutExCam;

    TextView tvAutoFocusingLayoutExCam;

    ExCamRecordTimeLayout itemScreenRecordTimeLayoutExCam;

    ExCamRecordTimeLayout itemRecordTimeLayoutExCam;

    ExCamHorizontalIconSeekBar sbBrightnessLayoutExCam;

    RockerView rockerView;

    TextView tvResetPlanetLayoutExCam;

    RulerView rulerLayoutExCam;

    ImageView ivRulerLayoutExCam;

    TimeLapseLayout itemTimeLapseLayoutExCam;

    ExCamAdjustLandscapeLayout itemAdjustLayoutExCam;

    ExCamResolutionLandscapeLayout itemResolutionLayoutExCam;

    ExCamLandscapeComControlLayout itemFocusLayoutExCam;

    ExCamLandscapeComControlLayout itemWhiteBalanceLayoutExCam;

    ExCamLandscapeComControlLayout itemExposureLayoutExCam;

    ExCamLandscapeTeleFocusControlLayout itemTeleFocusLayoutExCam;

    /**
     * Created in onInit from the base class handler and rockerView, so every touch callback below
     * needs onInit to have run first.
     */
    protected RockerTimer rockerTimer;

    public LandscapePlanetCamLayout2(Context context) {
        super(context);
    }

    public LandscapePlanetCamLayout2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LandscapePlanetCamLayout2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int onBindLayoutId() {
        return R.layout.layout_planet_cam_landscape2;
    }

    @Override
    protected boolean isLandscape() {
        return true;
    }

    @Override
    protected ExCamLayout.ConnectType onBindConnectType() {
        return ExCamLayout.ConnectType.Wifi;
    }

    @Override
    protected void onInit() {
        super.onInit();
        rockerTimer = new RockerTimer(handler, rockerView);
    }

    @Override
    protected void onInitView() {
        super.onInitView();
        // Registers this layout for onStart, location and onFinish; rockerView must already have
        // been filled in by the view binding at this point.
        rockerView.setOnRockerTouchPointChangeListener(this);
    }


    /**
     * Each onBind* override hands the base layout one view the binding found, so the base class
     * drives these views without knowing this layout's ids.
     */
    @Override
    protected WifiCameraView onBindCameraPreview() {
        return previewLayoutExCam;
    }

    @Override
    protected ExCamResolutionLandscapeLayout onBindResolutionLayout() {
        return itemResolutionLayoutExCam;
    }

    @Override
    protected ExCamActionLandscapeLayout onBindActionLayout() {
        return itemActionLayoutExCam;
    }

    @Override
    protected ExCamControlLandscapeLayout onBindControlLayout() {
        return itemControlLayoutExCam;
    }

    @Override
    protected ExCamAdjustLandscapeLayout onBindAdjustLayout() {
        return itemAdjustLayoutExCam;
    }

    @Override
    protected TextView onBindFpsTextView() {
        return tvFpsLapseLayoutExCam;
    }

    @Override
    protected TextView onBindAutoFocusingTextView() {
        return tvAutoFocusingLayoutExCam;
    }

    @Override
    protected ExCamRecordTimeLayout onBindScreenRecordTimeLayout() {
        return itemScreenRecordTimeLayoutExCam;
    }

    @Override
    protected ExCamRecordTimeLayout onBindRecordTimeLayout() {
        return itemRecordTimeLayoutExCam;
    }

    @Override
    protected TimeLapseLayout onBindTimeLapseLayout() {
        return itemTimeLapseLayoutExCam;
    }

    @Override
    protected RulerView onBindRulerView() {
        return rulerLayoutExCam;
    }

    @Override
    protected ImageView onBindRulerImage() {
        return ivRulerLayoutExCam;
    }

    @Override
    protected ExCamHorizontalIconSeekBar onBindBrightnessSeekBar() {
        return sbBrightnessLayoutExCam;
    }

    @Override
    protected ExCamLandscapeComControlLayout onBindFocusControlLayout() {
        return itemFocusLayoutExCam;
    }

    @Override
    protected ExCamLandscapeComControlLayout onBindWhiteBalanceControlLayout() {
        return itemWhiteBalanceLayoutExCam;
    }

    @Override
    protected ExCamLandscapeComControlLayout onBindExposureControlLayout() {
        return itemExposureLayoutExCam;
    }

    @Override
    protected ExCamLandscapeTeleFocusControlLayout onBindTeleFocusControlLayout() {
        return itemTeleFocusLayoutExCam;
    }

    /**
     * Reached only through the debounced listener the binding puts on the reset text view; any
     * other id is ignored, and nothing happens without a planetListener.
     */
    public void onClick(View view) {
        if (view.getId() == R.id.tv_reset_planet_layout_ex_cam) {
            if (planetListener != null) {
                planetListener.onPlanetReset();
            }
        }
    }

    @Override
    public void onPreviewTouchDown(MotionEvent event) {
        super.onPreviewTouchDown(event);
        // Restarts the rocker timer on each preview touch, after the base class has handled the
        // event.
        rockerTimer.start();
    }

    /**
     * Last offset per axis that produced a speed command, or 0 after an offset was rejected;
     * location measures new offsets against these to decide whether to resend.
     */
    double originLenX = 0;
    double originLenY = 0;

    @Override
    public void onStart(double angle, double lenX, double lenY) {
        Log.e(TAG, "onStart: ");
        // The long-showing flag stays true from here until onFinish clears it; the timer restarts
        // in both places.
        rockerTimer.setIsLongShowing(true);
        rockerTimer.start();
        if (planetListener != null) {
            // Origins are recorded before the offsets are checked; a rejected axis resets its
            // origin to 0 below.
            originLenX = lenX;
            originLenY = lenY;
            Log.e(TAG, "location angle: " + angle + ", lenX: " + lenX + ", lenY: " + lenY);

            // Speed is inversely proportional to the rocker offset, capped at 3000
            int xLum = (int) Math.abs(916 / (lenX * 2.29));
            Log.e(TAG, "location xSpeed: " + xLum);
            // Example: lenX 0.5 gives 916 / 1.145, about 800, inside the 400 to 3000 band; lenX 2
            // gives 200, below 400, so that axis is rejected; an absolute lenX under about 0.13
            // goes past 3000 and is capped. With lenX 0 the division yields Infinity, the int cast
            // turns it into Integer.MAX_VALUE and the cap makes it 3000, yet neither sign branch
            // matches.
            if (xLum > 3000) {
                xLum = 3000;
            }

            NControlBean xBean = null;
            // Positive x needs an angle below 85 or above 275 and negative x an angle strictly
            // between 95 and 265, so angles within 5 degrees of 90 and 270 never send an x
            // command.
            if (lenX > 0 && xLum >= 400 && xLum <= 3000 && (angle < 85 || angle > 275)) {
                Log.e(TAG, "location 1 xSpeed: " + xLum);
                xBean = new NControlBean(0, 1, 5, 0, xLum, 2, 1, 300);
            } else if (lenX < 0 && xLum >= 400 && xLum <= 3000 && (angle > 95 && angle < 265)) {
                Log.e(TAG, "location 2 xSpeed: " + xLum);
                xBean = new NControlBean(0, 2, 5, 0, xLum, 2, 1, 300);
            } else {
                Log.e(TAG, "location 3 xSpeed: " + xLum);
                // Resetting the origin makes the next location report measure its change from 0.
                originLenX = 0;
                xBean = null;
            }

            int yLum = (int) Math.abs(916 / (2.29 * lenY));
            Log.e(TAG, "location 1 ySpeed: " + yLum);
            if (yLum > 3000) {
                yLum = 3000;
            }

            NControlBean yBean = null;
            // The y windows are 5 to 175 for positive lenY and 175 to 355 for negative lenY, both
            // exclusive, so angles within 5 degrees of 0 or 360, or exactly 175, send no y
            // command; in the else branch yBean keeps its null start value.
            if (lenY > 0 && yLum >= 400 && yLum <= 3000 && (angle > 5 && angle < 175)) {
                Log.e(TAG, "location 1 ySpeed: " + yLum);
                yBean = new NControlBean(1, 1, 5, 0, yLum, 2, 0, 0);
            } else if (lenY < 0 && yLum >= 400 && yLum <= 3000 && (angle > 175 && angle < 355)) {
                Log.e(TAG, "location 2 ySpeed: " + yLum);
                yBean = new NControlBean(1, 2, 5, 0, yLum, 2, 0, 0);
            } else {
                Log.e(TAG, "location 3 ySpeed: " + yLum);
                originLenY = 0;
            }

            // Either bean may be null; the listener gets both axes in this one call.
            planetListener.onPlanetStart(xBean, yBean);
        }
    }

    /**
     * Times of the last x and y commands sent from location, used to throttle each axis to one
     * update per 200 ms.
     */
    long lastXTime = 0;
    long lastYTime = 0;

    @Override
    public void location(double angle, double lenX, double lenY) {
        Log.e(TAG, "location angle: " + angle + ", lenX: " + lenX + ", lenY: " + lenY);
        if (planetListener != null) {
            long now = System.currentTimeMillis();
            // An x update needs more than 200 ms since the last x update and a change from
            // originLenX whose size times 2.29 is above 0.01, that is a change larger than about
            // 0.0044; otherwise this report is ignored for x.
            if (now - lastXTime > 200 && Math.abs(lenX - originLenX) * 2.29 > 0.01) {
                Log.e(TAG, "location speed x change lenX: " + lenX);
                lastXTime = now;
                originLenX = lenX;
                // Half the onStart scale with a lower band: lenX 0.5 gives 458 / 1.145, about 400,
                // and 200 to 2000 is accepted, so offsets up to about 1 still yield a command.
                int xLum = (int) Math.abs(458 / (lenX * 2.29));
                Log.e(TAG, "location xSpeed: " + xLum);
                if (xLum > 2000) {
                    xLum = 2000;
                }
                NControlBean xBean = null;
                // Same angle windows as onStart; only the speed band and the sixth constructor
                // argument, 4 here instead of 2, differ.
                if (lenX > 0 && xLum >= 200 && xLum <= 2000 && (angle < 85 || angle > 275)) {
                    Log.e(TAG, "location 1 xSpeed: " + xLum);
                    xBean = new NControlBean(0, 1, 5, 0, xLum, 4, 1, 300);
                } else if (lenX < 0 && xLum >= 200 && xLum <= 2000 && (angle > 95 && angle < 265)) {
                    Log.e(TAG, "location 2 xSpeed: " + xLum);
                    xBean = new NControlBean(0, 2, 5, 0, xLum, 4, 1, 300);
                } else {
                    Log.e(TAG, "location 3 xSpeed: " + xLum);
                    originLenX = 0;
                    xBean = null;
                }

                // A null bean is still sent, so the listener also hears when the x axis leaves its
                // window or band.
                planetListener.onRotateSpeedChange(xBean);
            }

            // The y axis keeps its own timestamp and origin, so x and y throttle independently of
            // each other.
            if (now - lastYTime > 200 && Math.abs(lenY - originLenY) * 2.29 > 0.01) {
                Log.e(TAG, "location speed y change lenY: " + lenY);
                lastYTime = now;
                originLenY = lenY;
                int yLum = (int) Math.abs(458 / (lenY * 2.29));
                Log.e(TAG, "location 1 ySpeed: " + yLum);
                if (yLum > 2000) {
                    yLum = 2000;
                }
                NControlBean yBean = null;
                if (lenY > 0 && yLum >= 200 && yLum <= 2000 && (angle > 5 && angle < 175)) {
                    Log.e(TAG, "location 1 ySpeed: " + yLum);
                    yBean = new NControlBean(1, 1, 5, 0, yLum, 4, 0, 0);
                } else if (lenY < 0 && yLum >= 200 && yLum <= 2000 && (angle > 175 && angle < 355)) {
                    Log.e(TAG, "location 2 ySpeed: " + yLum);
                    yBean = new NControlBean(1, 2, 5, 0, yLum, 4, 0, 0);
                } else {
                    Log.e(TAG, "location 3 ySpeed: " + yLum);
                    originLenY = 0;
                    yBean = null;
                }

                planetListener.onPitchSpeedChange(yBean);
            }
        }
    }

    @Override
    public void onFinish() {
        // Clears the long-showing flag set in onStart before restarting the timer.
        rockerTimer.setIsLongShowing(false);
        rockerTimer.start();
        if (planetListener != null) {
            planetListener.onPlanetStop();
        }
    }

    @Override
    public Rect getSceenShootRect() {
        // Rectangle in window coordinates: left and top come from the action layout's right
        // header, right is the control layout's left edge and bottom is the control layout's top
        // plus its height.
        int[] options = new int[2];
        itemActionLayoutExCam.getRightHeaderExCamActionLandscape().getLocationInWindow(options);
        int[] options2 = new int[2];
        itemControlLayoutExCam.getLocationInWindow(options2);
        return new Rect(options[0], options[1], options2[0], options2[1] + itemControlLayoutExCam.getHeight());
    }
}
