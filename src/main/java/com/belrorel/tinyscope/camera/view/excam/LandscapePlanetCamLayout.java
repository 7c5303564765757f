/*
 * Drives a landscape Wi-Fi camera screen that sends rotate and pitch controls to an inherited
 * planetListener and lets the user draw a box on the preview to track a target. The onBind hooks
 * return child views to the base class, while control callbacks and onClick toggles call the
 * listener, usually adding the inherited speedStage. For tracking, touches on mTrackingOverlay
 * fill mPoints, and loadFrame hands one frame at a time to a worker HandlerThread. There
 * processing starts or updates Tracker in a frame scaled to 640 pixels wide, reports centres to
 * the listener and maps the box back to overlay pixels. The touch thread and the worker share
 * mPoints, mDrawing and mTargetLocked, and the Drawing state decides what the overlay callback
 * paints. Tracking stops when the target stays lost for 3 seconds or its centre jumps more than
 * 100 units between updates.
 */
package com.belrorel.tinyscope.camera.view.excam;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.belrorel.cvgccamera.sdk.wifi.core.WifiCameraView;
import com.belrorel.opencv.Tracker;
import com.belrorel.tinyscope.R;
import com.belrorel.tinyscope.base.IApp;
import com.belrorel.tinyscope.camera.view.common.RulerView;
import com.belrorel.tinyscope.camera.view.common.TimeLapseLayout;
import com.belrorel.tinyscope.camera.view.excam.action.ExCamActionLandscapeLayout;
import com.belrorel.tinyscope.camera.view.excam.action.ExCamAdjustLandscapeLayout;
import com.belrorel.tinyscope.camera.view.excam.action.ExCamResolutionLandscapeLayout;
import com.belrorel.tinyscope.camera.view.excam.base.ExCamActionLayout;
import com.belrorel.tinyscope.camera.view.excam.base.ExCamLandscapeLayout;
import com.belrorel.tinyscope.camera.view.excam.base.ExCamLayout;
import com.belrorel.tinyscope.camera.view.excam.control.ExCamControlLandscapeLayout;
import com.belrorel.tinyscope.camera.view.excam.control.ExCamLandscapeComControlLayout;
import com.belrorel.tinyscope.camera.view.excam.control.ExCamLandscapeTeleFocusControlLayout;
import com.belrorel.tinyscope.camera.view.excam.module.ExCamHorizontalIconSeekBar;
import com.belrorel.tinyscope.camera.view.excam.module.ExCamRecordTimeLayout;
import com.belrorel.tinyscope.camera.view.excam.module.OverlayView;
import com.belrorel.tinyscope.camera.view.excam.module.TrackTargeRectLayout;
import com.belrorel.tinyscope.camera.view.excam.module.WholeSceneView;
import com.belrorel.tinyscope.camera.view.excam.planet.PlanetPitchControlLayout;
import com.belrorel.tinyscope.camera.view.excam.planet.PlanetPitchControlLayout5;
import com.belrorel.tinyscope.camera.view.excam.planet.PlanetPitchControlLayout6;
import com.belrorel.tinyscope.camera.view.excam.planet.PlanetRotateControlLayout;
import com.belrorel.tinyscope.camera.view.excam.planet.PlanetRotateControlLayout5;
import com.belrorel.tinyscope.camera.view.excam.planet.PlanetRotateControlLayout6;

/**
 * Implements the listener interfaces of three pairs of pitch/rotate control layouts and of the
 * whole-scene view, so all of them call back into the same forwarding methods, registered in
 * onInitView.
 */
public class LandscapePlanetCamLayout extends ExCamLandscapeLayout<WifiCameraView>
        implements PlanetPitchControlLayout.OnPlanetListener,
        PlanetRotateControlLayout.OnPlanetListener,
        PlanetPitchControlLayout5.OnPlanetListener,
        PlanetRotateControlLayout5.OnPlanetListener,
        PlanetRotateControlLayout6.OnPlanetListener,
        PlanetPitchControlLayout6.OnPlanetListener,
        WholeSceneView.WholeSceneListener {

    private static final String TAG = "LandscapePlanetCamLayou";
    /**
     * Chooses what the overlay draw callback paints. DRAWING paints the selection in mPoints as a
     * stroked rectangle and also tells processing to initialise the tracker again; TRACKING places
     * trackTargetRect over the tracked box; CLEAR hides it.
     */
    enum Drawing {
        DRAWING,
        TRACKING,
        CLEAR
    }

    /** 整景模式 */
    public enum WSVisibilityMode {
        Hide,
        Show,
    }

    /** 跟踪模式 */
    public enum TrackMode {
        Normal,
        Track,
    }

    public LandscapePlanetCamLayout(Context context) {
        super(context);
    }

    public LandscapePlanetCamLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LandscapePlanetCamLayout(Context context,
                                    AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override protected int onBindLayoutId() {
        return R.layout.layout_planet_cam_landscape;
    }

    @Override
    protected boolean isLandscape() {
        return true;
    }

    /**
     * Prepares tracking resources after the base initialisation. trackTargetRect's layout params
     * are copied once into a ConstraintLayout params object that the draw callback later changes.
     * A worker thread named TrackerThread gets a handler whose message code 1 carries a Bitmap to
     * processing, so Tracker work stays off the UI thread.
     */
    @Override protected void onInit() {
        super.onInit();
        vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        // trackTargetRect must already be bound at this point, since its current layout params are
        // read here.
        trackTargetRectparams = new ConstraintLayout.LayoutParams(trackTargetRect.getLayoutParams());
        strokeWidth = context.getResources().getDimensionPixelSize(R.dimen.track_stroke_width);
        halfStroke =  strokeWidth / 2;
        mainHandler = new Handler();
        workHandlerThread = new HandlerThread("TrackerThread");
        workHandlerThread.start();
        workHandler = new Handler(workHandlerThread.getLooper()) {
            @Override
            public void handleMessage(Message msg) {
                // Only code 1 is handled; loadFrame sends it with the frame as obj.
                switch (msg.what) {
                    case 1:
                        Bitmap bitmap = (Bitmap) msg.obj;
                        processing(bitmap);
                        break;
                }
            }
        };

    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // The layout is detached when its screen is destroyed; the tracker thread ends with it.
        workHandlerThread.quitSafely();
    }

    /**
     * Registers this layout as the listener of all six planet control layouts and of the
     * whole-scene view, so their callbacks reach the forwarding methods below.
     */
    @Override protected void onInitView() {
        super.onInitView();
        planetRotateControlLayout.setOnPlanetListener(this);
        planetPitchControlLayout.setOnPlanetListener(this);
        planetRotateControlLayout5.setOnPlanetListener(this);
        planetPitchControlLayout5.setOnPlanetListener(this);
        planetRotateControlLayout6.setOnPlanetListener(this);
        planetPitchControlLayout6.setOnPlanetListener(this);
        viewWholeSceneLayoutExCam.setWholeSceneListener(this);
    }

    /**
     * Gives a 50 ms haptic pulse before planet commands. From Android O it uses a one-shot effect
     * at the maximum amplitude of 255; older releases use the plain duration call.
     */
    protected void startVibrate() {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            vibrator.vibrate(
                    VibrationEffect.createOneShot(50, 255));
        } else vibrator.vibrate(50);
    }

    public ImageView getIvTrackLayoutExCam() {
        return ivTrackLayoutExCam;
    }

    public PlanetRotateControlLayout getPlanetRotateControlLayout() {
        return planetRotateControlLayout;
    }

    public PlanetPitchControlLayout getPlanetPitchControlLayout() {
        return planetPitchControlLayout;
    }

    /**
     * The onBind overrides give the base class the connection type, the Wi-Fi preview and the
     * child views it manages, each taken from the view fields of this class.
     */
    @Override protected ExCamLayout.ConnectType onBindConnectType() {
        return ExCamLayout.ConnectType.Wifi;
    }

    @Override protected WifiCameraView onBindCameraPreview() {
        return previewLayoutExCam;
    }

    @Override protected ExCamResolutionLandscapeLayout onBindResolutionLayout() {
        return itemResolutionLayoutExCam;
    }

    @Override protected ExCamActionLandscapeLayout onBindActionLayout() {
        return itemActionLayoutExCam;
    }

    @Override protected ExCamControlLandscapeLayout onBindControlLayout() {
        return itemControlLayoutExCam;
    }

    @Override protected ExCamAdjustLandscapeLayout onBindAdjustLayout() {
        return itemAdjustLayoutExCam;
    }

    @Override protected TextView onBindFpsTextView() {
        return tvFpsLapseLayoutExCam;
    }

    @Override protected TextView onBindAutoFocusingTextView() {
        return tvAutoFocusingLayoutExCam;
    }

    @Override protected ExCamRecordTimeLayout onBindScreenRecordTimeLayout() {
        return itemScreenRecordTimeLayoutExCam;
    }

    @Override protected ExCamRecordTimeLayout onBindRecordTimeLayout() {
        return itemRecordTimeLayoutExCam;
    }

    @Override protected TimeLapseLayout onBindTimeLapseLayout() {
        return itemTimeLapseLayoutExCam;
    }

    @Override protected RulerView onBindRulerView() {
        return rulerLayoutExCam;
    }

    @Override protected ImageView onBindRulerImage() {
        return ivRulerLayoutExCam;
    }

    @Override protected ExCamHorizontalIconSeekBar onBindBrightnessSeekBar() {
        return sbBrightnessLayoutExCam;
    }

    @Override protected ExCamLandscapeComControlLayout onBindFocusControlLayout() {
        return itemFocusLayoutExCam;
    }

    @Override protected ExCamLandscapeComControlLayout onBindWhiteBalanceControlLayout() {
        return itemWhiteBalanceLayoutExCam;
    }

    @Override protected ExCamLandscapeComControlLayout onBindExposureControlLayout() {
        return itemExposureLayoutExCam;
    }

    @Override protected ExCamLandscapeTeleFocusControlLayout onBindTeleFocusControlLayout() {
        return itemTeleFocusLayoutExCam;
    }

    /**
     * The whole-scene view starts hidden; the toggle in onClick and showWholeSceneImage change
     * this.
     */
    WSVisibilityMode wSVisibilityMode = WSVisibilityMode.Hide;
    /**
     * Starts in Normal; Track can only be entered from onClick while isAvailable holds.
     */
    protected TrackMode trackMode = TrackMode.Normal;

    /**
     * Handles the screen's buttons by view id. Most planet commands vibrate first and call
     * planetListener only when one is set. Toggle flags such as hasStartRotateLimit flip only in
     * that case, so without a listener the state stays unchanged and no toast appears.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_track_layout_ex_cam:
                // Tracking can be switched on only while isAvailable is true, but switching it off
                // always works. trackModeUpdate and the listener see the resulting mode in either
                // case, even when nothing changed.
                if (trackMode == TrackMode.Normal) {
                    if (isAvailable) {
                        trackMode = TrackMode.Track;
                        ivTrackLayoutExCam.setImageDrawable(context.getDrawable(R.drawable.ic_track_mode_blue));
                    }
                } else{
                    trackMode = TrackMode.Normal;
                    ivTrackLayoutExCam.setImageDrawable(context.getDrawable(R.drawable.ic_track_mode));
                }
                trackModeUpdate();
                if (planetListener != null) planetListener.onTrackModeUpdate(trackMode);
                break;
            case R.id.iv_whole_scene_visibility_mode_layout_ex_cam:
                // The icon shows the action the next tap performs, so while the view is shown it
                // displays the hide icon.
                if (wSVisibilityMode == WSVisibilityMode.Hide) {
                    ivWholeSceneVisibilityModeLayoutExCam.setImageDrawable(IApp.getResDrawable(R.drawable.ic_whole_scene_hide));
                    wSVisibilityMode = WSVisibilityMode.Show;
                } else {
                    ivWholeSceneVisibilityModeLayoutExCam.setImageDrawable(IApp.getResDrawable(R.drawable.ic_whole_scene_show));
                    wSVisibilityMode = WSVisibilityMode.Hide;
                }
                viewWholeSceneLayoutExCam.setVisibility(wSVisibilityMode == WSVisibilityMode.Show ? VISIBLE : GONE);
                break;

            // The firmware limit buttons are one-shot commands with no local state; each tap calls
            // the listener again.
            case R.id.tv_rotate_fireware_layout_planet_control:
                startVibrate();
                if (planetListener != null) planetListener.onRotateCircleFirmwareStart();
                Toast.makeText(context, "开始旋转脱机限位", Toast.LENGTH_SHORT).show();
                break;
            case R.id.tv_pitch_fireware_layout_planet_control:
                startVibrate();
                if (planetListener != null) planetListener.onPitchCircleFirmwareStart();
                Toast.makeText(context, "开始俯仰脱机限位", Toast.LENGTH_SHORT).show();
                break;

            case R.id.tv_rotate_limit_layout_planet_control:
                startVibrate();
                if (planetListener != null) {
                    // hasStartRotateLimit remembers which call was sent last, so taps alternate
                    // between start and stop. The toast prefix is chosen after the flip and so
                    // names the command just sent.
                    if (hasStartRotateLimit) {
                        planetListener.onRotateLimitStop();
                        hasStartRotateLimit = false;
                    } else {
                        planetListener.onRotateLimitStart();
                        hasStartRotateLimit = true;
                    }
                    Toast.makeText(context, (hasStartRotateLimit ? "开始" : "停止") + "旋转限位", Toast.LENGTH_SHORT).show();
                }
                break;

            case R.id.tv_pitch_limit_layout_planet_control:
                startVibrate();
                if (planetListener != null) {
                    if (hasStartPitchLimit) {
                        planetListener.onPitchLimitStop();
                        hasStartPitchLimit = false;
                    } else {
                        planetListener.onPitchLimitStart();
                        hasStartPitchLimit = true;
                    }
                    Toast.makeText(context, (hasStartPitchLimit ? "开始" : "停止") + "俯仰限位", Toast.LENGTH_SHORT).show();

                }
                break;
            case R.id.tv_pitch_click_layout_planet_control:
                startVibrate();
                if (planetListener != null) {
                    // Same alternating start/stop pattern as the limit buttons, without a toast.
                    if (hasStartCircleClickLimit) {
                        planetListener.onPitchCircleClickStop();
                        hasStartCircleClickLimit = false;
                    } else {
                        planetListener.onPitchCircleClickStart();
                        hasStartCircleClickLimit = true;
                    }
                }
                break;
            case R.id.tv_pitch_circle_layout_planet_control:
                startVibrate();
                if (planetListener != null) {
                    if (hasStartPitchCircle) {
                        planetListener.onCirclePitchStop();
                        hasStartPitchCircle = false;
                    } else {
                        planetListener.onCirclePitchStart();
                        hasStartPitchCircle = true;
                    }
                }
                break;
            case R.id.tv_interval_photo_layout_planet_control:
                if (planetListener != null) {
                    // The flag flips before the listener is told, so the listener receives the new
                    // state; the label then follows the same flag.
                    isIntervalTakePhoto = !isIntervalTakePhoto;
                    planetListener.onIntervalPhoto(isIntervalTakePhoto);
                    if (isIntervalTakePhoto) tvIntervalPhotoLayoutExCam.setText("拍摄中");
                    else tvIntervalPhotoLayoutExCam.setText("开始拍");
                }
                break;
        }
    }

    @Override
    public void setWholeScene(boolean wholeScene) {
        super.setWholeScene(wholeScene);
        // Once whole-scene mode is on, both the visibility toggle and the whole-scene view are
        // hidden; turning it off leaves them as they were.
        if (wholeScene) {
            ivWholeSceneVisibilityModeLayoutExCam.setVisibility(GONE);
            viewWholeSceneLayoutExCam.setVisibility(GONE);
        }
    }

    @Override public void onWindowStateUpdate(ExCamActionLayout.WindowState state) {
        super.onWindowStateUpdate(state);
    }

    @Override public void onPreviewTouchDown(MotionEvent e) {
        super.onPreviewTouchDown(e);
    }

    /**
     * Press, release and click events from the control layouts are forwarded. The press and click
     * calls also carry the inherited speedStage; the release calls carry no arguments.
     */
    @Override public void onPitchActionDown(boolean forward) {
        if (planetListener != null) planetListener.onPitchActionDown(forward, speedStage);
    }

    @Override public void onPitchActionUp() {
        if (planetListener != null) planetListener.onPitchActionUp();
    }

    @Override public void onRotateActionDown(boolean forward) {
        if (planetListener != null) planetListener.onRotateActionDown(forward, speedStage);
    }

    @Override public void onRotateActionUp() {
        if (planetListener != null) planetListener.onRotateActionUp();
    }

    @Override public void onPitchClickAction(boolean forward) {
        if (planetListener != null) planetListener.onPitchClickAction(forward, speedStage);
    }

    @Override public void onRotateClickAction(boolean forward) {
        if (planetListener != null) planetListener.onRotateClickAction(forward, speedStage);
    }


    /**
     * countLimt selects the command family. A value of 0 means a plain run, started with
     * onRotateStart and stopped with onRotateActionUp. Any other value starts an interval run that
     * also passes addTime and countLimt, and stops it with onRotateIntervalStop. For example,
     * start=true, count=5, rate=2 and countLimt=0 becomes onRotateStart(forward, 5, 2).
     */
    @Override public void onRotateClick(boolean forward, boolean start, int count, int rate, int addTime, int countLimt) {
        if (planetListener != null) {
            if (start) {
                if (countLimt == 0) planetListener.onRotateStart(forward, count,  rate);
                else planetListener.onRotateIntervalStart(forward, count,rate,addTime,countLimt);
            } else {
                if (countLimt == 0) planetListener.onRotateActionUp();
                else planetListener.onRotateIntervalStop();
            }
        }
    }


    /**
     * Mirrors onRotateClick for the pitch axis; the same countLimt rule chooses between plain and
     * interval commands.
     */
    @Override public void onPitchClick(boolean forward, boolean start, int count, int rate, int addTime, int countLimt) {
        if (planetListener != null) {
            if (start) {
                if (countLimt == 0)planetListener.onPitchStart(forward, count,  rate);
                else planetListener.onPitchIntervalStart(forward, count, rate,addTime,countLimt);
            } else {
                if (countLimt == 0)planetListener.onPitchActionUp();
                else planetListener.onPitchIntervalStop();
            }
        }
    }

    /**
     * Builds the capture rectangle in window coordinates. The top-left comes from the action
     * layout's right header, the right edge is the control layout's left x, and the bottom is the
     * control layout's top plus its height. For a header at (100, 0) and controls at (1800, 40)
     * with height 1000, the result is Rect(100, 0, 1800, 1040).
     */
    @Override
    public Rect getSceenShootRect() {
        int[] location = new int[2];
        itemActionLayoutExCam.getRightHeaderExCamActionLandscape()
                .getLocationInWindow(location);
        int[] location2 = new int[2];
        itemControlLayoutExCam.getLocationInWindow(location2);
        return new Rect(location[0], location[1], location2[0],
                location2[1] + itemControlLayoutExCam.getHeight());
    }

    /**
     * Child view references. onInit and onInitView dereference several of them, so they have to be
     * set before those methods run.
     */
    EditText etReturnTripTime;
    ImageView ivRulerLayoutExCam;
    ImageView ivTrackLayoutExCam;
    ImageView ivWholeSceneSettingPlanetLayoutExCam;
    RulerView rulerLayoutExCam;
    ExCamHorizontalIconSeekBar sbBrightnessLayoutExCam;
    ExCamResolutionLandscapeLayout itemResolutionLayoutExCam;
    ExCamActionLandscapeLayout itemActionLayoutExCam;
    ExCamControlLandscapeLayout itemControlLayoutExCam;
    ExCamAdjustLandscapeLayout itemAdjustLayoutExCam;
    ExCamLandscapeComControlLayout itemWhiteBalanceLayoutExCam;
    ExCamLandscapeComControlLayout itemFocusLayoutExCam;
    ExCamLandscapeComControlLayout itemExposureLayoutExCam;
    ExCamLandscapeTeleFocusControlLayout itemTeleFocusLayoutExCam;
    WifiCameraView previewLayoutExCam;
    TextView tvFpsLapseLayoutExCam;
    TextView tvIntervalPhotoLayoutExCam;
    TextView tvAutoFocusingLayoutExCam;
    TextView tvPitchLimitPlanetLayoutExCam;
    TextView tvRotateLimitPlanetLayoutExCam;
    ExCamRecordTimeLayout itemRecordTimeLayoutExCam;
    ExCamRecordTimeLayout itemScreenRecordTimeLayoutExCam;
    TimeLapseLayout itemTimeLapseLayoutExCam;
    ImageView ivWholeSceneVisibilityModeLayoutExCam;
    WholeSceneView viewWholeSceneLayoutExCam;
    PlanetPitchControlLayout planetPitchControlLayout;
    PlanetRotateControlLayout planetRotateControlLayout;
    PlanetPitchControlLayout5 planetPitchControlLayout5;
    PlanetRotateControlLayout5 planetRotateControlLayout5;
    PlanetRotateControlLayout6 planetRotateControlLayout6;
    PlanetPitchControlLayout6 planetPitchControlLayout6;
    TrackTargeRectLayout trackTargetRect;
    OverlayView mTrackingOverlay;

    boolean hasStartFPSLog = false;
    /**
     * Each flag records whether the last command sent by its start/stop button in onClick was a
     * start.
     */
    boolean hasStartRotateLimit = false;
    boolean hasStartPitchLimit = false;
    boolean hasStartCircleClickLimit = false;
    boolean hasStartPitchCircle = false;

    protected Vibrator vibrator;
    /**
     * Reused for every TRACKING draw; its constraints and margins are rewritten each time before
     * it is set on trackTargetRect.
     */
    ConstraintLayout.LayoutParams trackTargetRectparams;
    private int halfStroke;
    private int strokeWidth;
    Handler mainHandler;
    /**
     * The worker thread and its handler run processing; the thread is quit in
     * onDetachedFromWindow.
     */
    HandlerThread workHandlerThread;
    Handler workHandler;

    boolean isIntervalTakePhoto = false;

    /**
     * Minimum side of a selection in overlay pixels, set in initTrackingOverlay to a tenth of the
     * preview height.
     */
    private int minTrackWidth;
    /**
     * Two corners of the target box in overlay pixels. They are not necessarily ordered, so
     * processing uses min and max; the worker rewrites them with each tracker result.
     */
    private Point[] mPoints = new Point[2];
    /**
     * Corners of a replacement box dragged while a target is locked. All four coordinates at -1
     * mean no replacement box is shown.
     */
    private Point[] mUpdatePoints = new Point[2];
    /**
     * True while a frame is queued or being processed; loadFrame drops incoming frames during that
     * time.
     */
    private boolean mProcessing = false;
    private Drawing mDrawing = Drawing.DRAWING;
    private boolean mTargetLocked = false;
    private boolean mDrawCallbackAdded = false;
    /**
     * Current and previous tracked centres in the 640-wide frame space, used for the jump check.
     */
    float centerX, centerY;
    float lastCenterX, lastCenterY;
    /**
     * Cleared by processing while a target is locked, so the unlocked branch reports onTrackerStop
     * only if a session has run since the last stop.
     */
    boolean hasClear = true;
    /**
     * Loss state: firstLostTime is -1 unless a run of failed updates is in progress, and a
     * successful update resets all three values.
     */
    boolean isTrackerLost = false;
    int trackerLostFrameCount = 0;
    long firstLostTime = -1;
    /**
     * Ignores further DOWN events until UP or CANCEL ends the current gesture.
     */
    boolean isTouchDown = false;
    /**
     * Lock shared by the touch listener and the worker around most changes to mPoints and
     * mDrawing.
     */
    Object object = new Object();

    /**
     * Replaces both corner arrays with fresh points at 0,0. The overlay draw callback is added
     * only the first time, but the touch listener is installed on every call, replacing the
     * earlier one. minTrackWidth is a tenth of the preview height, for example 108 px for a 1080
     * px preview.
     */
    public void initTrackingOverlay() {
        minTrackWidth = cameraPreview.getHeight() / 10;
        for (int i = 0; i < mPoints.length; i++) {
            mPoints[i] = new Point(0, 0);
        }
        for (int i = 0; i < mUpdatePoints.length; i++) {
            mUpdatePoints[i] = new Point(0, 0);
        }
        // The guard stops repeated switches into Track mode from stacking draw callbacks.
        if (!mDrawCallbackAdded) {
        mDrawCallbackAdded = true;
        mTrackingOverlay.addCallback(new OverlayView.DrawCallback() {
            @Override public void drawCallback(Canvas canvas) {
                // DRAWING paints the user's selection directly on the canvas; trackTargetRect
                // stays hidden until tracking starts.
                if (mDrawing == Drawing.DRAWING) {
                    trackTargetRect.setVisibility(GONE);
                    Paint paint = new Paint();
                    paint.setColor(Color.rgb(255, 255, 255));
                    paint.setStrokeWidth(strokeWidth);
                    paint.setStyle(Paint.Style.STROKE);
                    canvas.drawRect(mPoints[0].x,
                            mPoints[0].y,
                            mPoints[1].x,
                            mPoints[1].y,
                            paint);
                } else if (mDrawing == Drawing.TRACKING) {
                    // The tracked box is shown by sizing and placing trackTargetRect relative to
                    // the preview. Width and height come from the corner differences, and the
                    // margins come from the first corner.
                    trackTargetRect.setVisibility(VISIBLE);
                    trackTargetRectparams.height = mPoints[1].y - mPoints[0].y;
                    trackTargetRectparams.width = mPoints[1].x - mPoints[0].x;
                    trackTargetRectparams.topToTop = R.id.preview_layout_ex_cam;
                    trackTargetRectparams.leftToLeft = R.id.preview_layout_ex_cam;
                    trackTargetRectparams.topMargin = mPoints[0].y;
                    trackTargetRectparams.leftMargin = mPoints[0].x;
                    trackTargetRect.setLayoutParams(trackTargetRectparams);
                    // A replacement box being dragged is drawn as well, unless the -1 sentinel
                    // says there is none.
                    if(!(mUpdatePoints[0].x == -1 && mUpdatePoints[0].y == -1 && mUpdatePoints[1].x == -1 && mUpdatePoints[1].y == -1 )) {
                        Paint paint = new Paint();
                        paint.setColor(Color.rgb(255, 255, 255));
                        paint.setStrokeWidth(strokeWidth);
                        paint.setStyle(Paint.Style.STROKE);
                        canvas.drawRect(
                                mUpdatePoints[0].x,
                                mUpdatePoints[0].y,
                                mUpdatePoints[1].x,
                                mUpdatePoints[1].y, paint
                        );
                    }

                } else {
                    trackTargetRect.setVisibility(GONE);
                }


            }
        });
        }
        mTrackingOverlay.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                int x=(int)motionEvent.getX();
                int y=(int)motionEvent.getY();
                Log.d(TAG, ": "+Integer.toString(x)+" "+Integer.toString(y));
                // Touches are consumed but ignored while the camera is not available.
                if (!isAvailable) return true;
                switch(motionEvent.getAction()){
                    case MotionEvent.ACTION_DOWN:
                        if (!isTouchDown) {
                            isTouchDown = true;
                            // Without a locked target, a new selection starts as a zero-size box
                            // at the touch point. With one, the touch starts a replacement box and
                            // leaves the tracked box alone.
                            if (!mTargetLocked) {
                                synchronized (object) {
                                    mDrawing = Drawing.DRAWING;
                                    mPoints[0].x = mPoints[1].x = x;
                                    mPoints[0].y = mPoints[1].y = y;
                                    mTrackingOverlay.postInvalidate();
                                }
                            } else {
                                mUpdatePoints[0].x = mUpdatePoints[1].x = x;
                                mUpdatePoints[0].y = mUpdatePoints[1].y = y;
                                mTrackingOverlay.postInvalidate();
                            }
                        }
                        break;
                    case MotionEvent.ACTION_MOVE:
                        if (!isTouchDown) break;
                        // While a target is locked, the replacement box is only updated here. It
                        // is repainted when the overlay next invalidates, which processing does
                        // for each tracked frame.
                        if (!mTargetLocked)
                            synchronized (object) {
                                mPoints[1].x = x;
                                mPoints[1].y = y;
                                mTrackingOverlay.postInvalidate();
                            }
                        else {
                            mUpdatePoints[1].x = x;
                            mUpdatePoints[1].y = y;
                        }
                        break;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        if (isTouchDown) {
                            isTouchDown = false;
                            if (!mTargetLocked) {
                                // A new selection is kept only if both of its sides reach
                                // minTrackWidth. Locking it lets processing initialise the tracker
                                // on the next frame, because mDrawing is still DRAWING. Smaller
                                // boxes are cleared.
                                if (Math.abs(mPoints[0].x - mPoints[1].x) >= minTrackWidth &&
                                        Math.abs(mPoints[0].y - mPoints[1].y) >= minTrackWidth) {
                                    mTargetLocked = true;
                                } else {
                                    mTargetLocked = false;
                                    mDrawing = Drawing.CLEAR;
                                    mTrackingOverlay.postInvalidate();
                                }
                            } else {
                                // A large enough replacement box becomes the new selection:
                                // mPoints takes its corners, DRAWING makes the next frame
                                // initialise the tracker again, and the listener is told the old
                                // tracking stopped. In every case the replacement box is then
                                // reset to the -1 sentinel.
                                if (Math.abs(mUpdatePoints[0].x - mUpdatePoints[1].x) >= minTrackWidth &&
                                        Math.abs(mUpdatePoints[0].y - mUpdatePoints[1].y) >= minTrackWidth) {
                                    synchronized (object) {
                                        mTargetLocked = false;
                                        mPoints[0].x = mUpdatePoints[0].x;
                                        mPoints[0].y = mUpdatePoints[0].y;
                                        mPoints[1].x = mUpdatePoints[1].x;
                                        mPoints[1].y = mUpdatePoints[1].y;
                                        mTargetLocked = true;
                                        mDrawing = Drawing.DRAWING;
                                        if (planetListener != null) planetListener.onTrackerStop();
                                    }
                                }
                                mUpdatePoints[0].x = -1;
                                mUpdatePoints[0].y = -1;
                                mUpdatePoints[1].x = -1;
                                mUpdatePoints[1].y = -1;
                                mTrackingOverlay.postInvalidate();
                            }
                        }
                        break;
                    default:
                        break;
                }

                return true;
            }
        });
    }

    /**
     * Applies trackMode. Normal hides the overlay and the box and unlocks the target, so the next
     * processed frame reports onTrackerStop if a session ran. Track shows the overlay, installs
     * its handlers again, starts with no target and calls init on the preview's transform info.
     */
    public void trackModeUpdate() {
        if (trackMode == TrackMode.Normal){
            mTrackingOverlay.setVisibility(GONE);
            trackTargetRect.setVisibility(GONE);
            if (mTargetLocked){
                mTargetLocked = false;
            }
        } else {
            mTrackingOverlay.setVisibility(VISIBLE);
            initTrackingOverlay();
            mTargetLocked = false;
            mDrawing = Drawing.CLEAR;
            mTrackingOverlay.postInvalidate();
            previewLayoutExCam.getTransformInfo().init();
        }
    }

    /**
     * Entry point for preview frames, with only one frame in flight at a time. While mProcessing
     * is true new frames are dropped, and processing clears the flag when it finishes. Message
     * code 1 matches the worker handler's switch.
     */
    @Override
    public void loadFrame(Bitmap bitmap) {
        if (mProcessing) return;
        mProcessing = true;
        Message message = Message.obtain();
        message.what = 1;
        message.obj = bitmap;
        workHandler.sendMessage(message);
    }

    /**
     * Runs on the worker thread and works in a 640-pixel-wide frame whose height keeps the
     * bitmap's aspect ratio; 1920x1080 gives 1080*640/1920 = 360. In DRAWING it converts the
     * overlay selection into that space and initialises Tracker. Otherwise it updates Tracker,
     * checks for loss or jumps, reports the centre and maps the box back onto the overlay.
     */
    private void processing(Bitmap bitmap) {
        if (mTargetLocked) {
            hasClear = false;
            long matTime = System.currentTimeMillis();
            int height = (bitmap.getHeight() * 640) / bitmap.getWidth();
            if (mDrawing == Drawing.DRAWING) {
                // The mapping treats the frame as filling the overlay height and centred
                // horizontally: it removes the side margin and scales by height/overlayHeight. On
                // a 2340x1080 overlay with height 360, the shown width is 1080*640/360 = 1920 and
                // the margin is (2340-1920)/2 = 210, so overlay x 1170 becomes (1170-210)/1080*360
                // = 320.
                int x = Math.min(mPoints[0].x, mPoints[1].x) - (mTrackingOverlay.getWidth() - mTrackingOverlay.getHeight() * 640 / height) / 2;
                int left = (int) (((float) x / mTrackingOverlay.getHeight()) * height);
                int top = (int) (((float) Math.min(mPoints[0].y, mPoints[1].y) / mTrackingOverlay.getHeight()) * height);
                x = Math.max(mPoints[0].x, mPoints[1].x) - (mTrackingOverlay.getWidth() - mTrackingOverlay.getHeight() * 640 / height) / 2;
                int right = (int) (((float) x / mTrackingOverlay.getHeight()) * height);
                int bottom = (int) (((float) Math.max(mPoints[0].y, mPoints[1].y) / mTrackingOverlay.getHeight()) * height);
                // The selection goes to Tracker as x, y, width and height in the 640 x height
                // space. The state then moves to TRACKING so that later frames take the update
                // path.
                Tracker.initTracker(bitmap, 640, height, new int[]{left, top, right - left, bottom - top});
                mDrawing = Drawing.TRACKING;
                // The starting centre also seeds lastCenter for the jump check, and the loss
                // counters are reset.
                centerX = (left + right) / 2;
                centerY = (top + bottom) / 2;
                lastCenterX = centerX;
                lastCenterY= centerY;
                isTrackerLost = false;
                firstLostTime = -1;
                trackerLostFrameCount = 0;
                if (planetListener != null) {
                    planetListener.onTrackerStart(centerX, centerY, 640, height);
                }
            } else {
                double[] trackResults = new double[4];
                boolean result = Tracker.updateTracker(bitmap, 640, height, trackResults);
                Log.i(TAG, "processing trackResults: " + trackResults[0]+","+trackResults[1]+","+trackResults[2]+","+trackResults[3] + ", update result：" + result);
                // mDrawing is checked again inside the lock because the touch thread may have
                // switched to DRAWING with new corners in the meantime; the recheck keeps this
                // result from overwriting them.
                if(mDrawing == Drawing.TRACKING) {
                    synchronized (object) {
                        if (mDrawing == Drawing.TRACKING) {
                            if (!result) {
                                trackerLostFrameCount++;
                                // Loss time counts from the first failure in a run. If failures
                                // start at time t and continue, tracking stops at the first failed
                                // frame at or after t+3000 ms.
                                if (!isTrackerLost) {
                                    firstLostTime = System.currentTimeMillis();
                                    isTrackerLost = true;
                                }

                                // give up once the target has been lost for 3 seconds
                                if (firstLostTime != -1 && System.currentTimeMillis() - firstLostTime >= 3000) {
                                    mUpdatePoints[0].x = -1;
                                    mUpdatePoints[0].y = -1;
                                    mUpdatePoints[1].x = -1;
                                    mUpdatePoints[1].y = -1;

                                    mTargetLocked = false;
                                    mDrawing = Drawing.CLEAR;
                                    hasClear = true;
                                    if (planetListener != null) planetListener.onTrackerStop();
                                }
                            } else {
                                trackerLostFrameCount = 0;
                                isTrackerLost = false;
                                firstLostTime = -1;
                                // Results are read as x, y, width and height, so the centre is the
                                // box origin plus half its size.
                                centerX = (float) (trackResults[0] + trackResults[2] / 2);
                                centerY = (float) (trackResults[1] + trackResults[3] / 2);
                                // Distance between centres in frame units. Moving from (320,180)
                                // to (400,240) gives sqrt(80*80+60*60) = 100, which still counts
                                // as a normal step because only a distance above 100 stops
                                // tracking.
                                double distance = Math.sqrt((centerX - lastCenterX) * (centerX - lastCenterX) +
                                        (centerY - lastCenterY) * (centerY - lastCenterY));
                                // stop tracking when the center jumps too far between frames
                                if (distance > 100) {
                                    mUpdatePoints[0].x = -1;
                                    mUpdatePoints[0].y = -1;
                                    mUpdatePoints[1].x = -1;
                                    mUpdatePoints[1].y = -1;

                                    mTargetLocked = false;
                                    mDrawing = Drawing.CLEAR;
                                    hasClear = true;
                                    if (planetListener != null) planetListener.onTrackerStop();
                                } else {
                                    // Only accepted updates advance lastCenter and reach the
                                    // listener, together with the frame size and the time this
                                    // frame began processing.
                                    lastCenterX = centerX;
                                    lastCenterY = centerY;
                                    if (planetListener != null)
                                        planetListener.onTrackerCenterUpdate(centerX, centerY, 640, height, matTime);
                                }
                            }
                            // The inverse of the earlier mapping turns the tracker box into
                            // overlay pixels. Frame x 320 with height 360 on a 1080-high,
                            // 2340-wide overlay becomes 320*1080/360 + 210 = 1170.
                            mPoints[0].x = (int) (trackResults[0] * (float) mTrackingOverlay.getHeight() / height +
                                    (mTrackingOverlay.getWidth() - (float) mTrackingOverlay.getHeight() * 640 / height) / 2.0F);
                            mPoints[0].y = (int) (trackResults[1] * (float) mTrackingOverlay.getHeight() / height);
                            mPoints[1].x = mPoints[0].x + (int) (trackResults[2] * (float) mTrackingOverlay.getHeight() / height);
                            mPoints[1].y = mPoints[0].y + (int) (trackResults[3] * (float) mTrackingOverlay.getHeight() / height);
                            mTrackingOverlay.postInvalidate();
                        } else{
                            Log.i(TAG, "processing mDrawing: "+ mDrawing);
                            mTrackingOverlay.postInvalidate();
                        }
                    }
                }
            }
            Log.i(TAG, "processing coast time: " + (System.currentTimeMillis() - matTime));
        } else {
            // While unlocked, a session that has run since the last stop is closed with a single
            // onTrackerStop call.
            if (!hasClear) {
                hasClear = true;
                if (planetListener != null) planetListener.onTrackerStop();
            }
        }
        // Cleared last, so loadFrame accepts the next frame only after this one has finished.
        mProcessing = false;
    }

    /* 开始整景 */
    public void showWholeSceneImage(Bitmap bitmap) {
        wSVisibilityMode = WSVisibilityMode.Show;
        ivWholeSceneVisibilityModeLayoutExCam.setVisibility(VISIBLE);
        ivWholeSceneVisibilityModeLayoutExCam.setImageDrawable(IApp.getResDrawable(R.drawable.ic_whole_scene_hide));
        viewWholeSceneLayoutExCam.setVisibility(VISIBLE);
        viewWholeSceneLayoutExCam.showWholeSceneImage(bitmap);
    }

    /**
     * Tile geometry is passed straight through to the whole-scene view.
     */
    public void wholeSceneMoveToTileStart(double rowGap,double columnGap,double horizontalTileAngle,double verticalTileAngle,int rowCount,int columnCount) {
        viewWholeSceneLayoutExCam.wholeSceneMoveToTileStart(rowGap,columnGap,horizontalTileAngle,verticalTileAngle,rowCount,columnCount);
    }

    public void wholeSceneShownTile(double horizontalTileAngle,double verticalTileAngle) {
        viewWholeSceneLayoutExCam.wholeSceneShownTile(horizontalTileAngle,verticalTileAngle);
    }

    @Override
    public void onWSTileClick(int direction, int index) {
        if (planetListener != null) planetListener.onWSTileClick(direction, index);
    }

}
