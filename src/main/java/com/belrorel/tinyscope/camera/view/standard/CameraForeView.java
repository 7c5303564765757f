/*
 * A touch overlay laid over the camera preview that holds a reference view, a distance-measuring
 * view and a focus indicator, and turns gestures into tap-to-focus and pinch-to-zoom. Raw touches
 * go to the listener's onProcessTouchEvent; processFocusAction and processZoomGesture are the
 * entry points that act on them. Focus moves through the FocusState values, kept in curFocusState,
 * and the listener hears each real change once. focusDone delivers its result through the handler
 * and then starts a one-second runnable that hides the indicator after three ticks. Pinch zoom is
 * derived from the change in finger span, clamped to the camera's range and written to
 * CameraSetting.
 */
package com.belrorel.tinyscope.camera.view.standard;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.util.Range;
import android.util.Size;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.RelativeLayout;

import com.belrorel.tinyscope.R;
import com.belrorel.tinyscope.camera.standard.entity.CameraConfig;
import com.belrorel.tinyscope.camera.standard.entity.CameraSetting;
import com.belrorel.tinyscope.camera.view.common.ReferenceView;

public class CameraForeView extends RelativeLayout implements Handler.Callback, Runnable, View.OnTouchListener {

    /**
     * Message codes that handleMessage routes to focusSuccess, focusFail and focusHide.
     */
    private final static int MESSAGE_FOCUS_SUCCESS = 0x0001;
    private final static int MESSAGE_FOCUS_FAIL = 0x0002;
    private final static int MESSAGE_FOCUS_DISMISS_AUTO = 0x0003;

    public enum FocusState {Normal, Focusing, Success, Fail}

    /**
     * Counts the ticks of the auto-dismiss runnable. resetFocusTimer removes the posted runnable
     * only when this count is nonzero.
     */
    private int focusDismissTime = 0;
    /**
     * Set when a pinch begins and cleared on the next ACTION_DOWN. While it is true, move and up
     * events hide the indicator instead of placing it or starting focus.
     */
    private boolean isZooming = false;
    /**
     * Fixed size set by resize. While it is null, onMeasure keeps whatever the normal measurement
     * produced.
     */
    private Size size;
    private Handler handler;
    private FocusState curFocusState;
    private ReferenceView referenceView;
    private MeasureDistanceView measureDistanceView;
    private FocusView focusView;
    private ScaleGestureDetector gestureDetector;
    private OnTouchEventListener touchEventListener;

    public interface OnTouchEventListener {
        boolean onProcessTouchEvent(MotionEvent event);

        void onFocusStateChanged(FocusState state);

        void onFocusStart(int x, int y);

        void onFocusSuccess();

        void onZoomGesture(float zoom);
    }

    public CameraForeView(Context context) {
        super(context);
        init(context);
    }

    public CameraForeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public CameraForeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.view_camera_fore, this, true);
        referenceView = findViewById(R.id.view_reference_camera_fore);
        measureDistanceView = findViewById(R.id.view_measure_distance_camera_fore);
        focusView = findViewById(R.id.view_focus_camera_fore);
        gestureDetector = new ScaleGestureDetector(context, zoomGestureListener);
        // Handler(Callback) uses the looper of the thread that builds the view, so the messages
        // and this runnable run on that thread.
        handler = new Handler(this);
        setOnTouchListener(this);
        measureDistanceView.setShow(false);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The super call measures the children first; only the view's own reported size is then
        // overridden.
        if (size != null) {
            setMeasuredDimension(size.getWidth(), size.getHeight());
        }
    }

    public void setOnTouchEventListener(OnTouchEventListener listener) {
        this.touchEventListener = listener;
    }

    /**
     * The size is stored before requestLayout so that the coming measure pass uses it, and then it
     * is passed to the two child views that need it.
     */
    public void resize(Size size) {
        this.size = size;
        requestLayout();
        referenceView.resize(size);
        measureDistanceView.resize(size);
    }

    public void processZoomGesture(MotionEvent event) {
        // This hides only the indicator graphic. curFocusState is not changed and the listener is
        // not notified here.
        focusView.focusHide();
        gestureDetector.onTouchEvent(event);
    }

    public void processFocusAction(MotionEvent event) {
        CameraSetting setting = CameraSetting.getInstance();
        // While CameraSetting is unavailable, every touch is ignored and no focus state changes.
        if (!setting.isAvailable()) {
            return;
        }
        CameraConfig config = setting.getCurConfig();
        switch (event.getActionMasked()) {
            // A new touch sequence starts out as a possible tap. The indicator follows the finger
            // only when the current config supports manual focus.
            case MotionEvent.ACTION_DOWN:
                isZooming = false;
                if (config.isSupportManualFocus()) {
                    focusShow(event.getX(), event.getY());
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (config.isSupportManualFocus()) {
                    if (isZooming) {
                        focusHide();
                    } else {
                        focusShow(event.getX(), event.getY());
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                // Focus starts only if manual focus is supported, no pinch happened during this
                // gesture and the indicator is still visible. The listener receives the
                // coordinates truncated to int.
                if (config.isSupportManualFocus() && !isZooming && isFocusShowing()) {
                    focusStart();
                    touchEventListener.onFocusStart((int) event.getX(), (int) event.getY());
                } else if (isFocusShowing()) {
                    focusHide();
                }
                break;
        }
    }

    public void setReferenceShow(boolean show) {
        referenceView.switchShow(show);
    }

    public void setMeasureDistanceViewShow(boolean isShow) {
        measureDistanceView.setShow(isShow);
    }

    public boolean isMeasureDistanceViewShowing() {
        return measureDistanceView.isShow();
    }

    public void resetMeasureDistanceView() {
        measureDistanceView.reset();
    }

    public double getMeasuredDistance() {
        return measureDistanceView.getDistance();
    }

    private void focusShow(float x, float y) {
        focusView.moveToPosition(x, y);
        resetFocusTimer();
    }

    private void focusStart() {
        focusView.focusStart();
        changeFocusState(FocusState.Focusing);
    }

    /**
     * The result reaches focusSuccess or focusFail through handleMessage rather than directly. The
     * dismiss runnable is then first run one second later.
     */
    public void focusDone(boolean success) {
        handler.sendEmptyMessage(success ? MESSAGE_FOCUS_SUCCESS : MESSAGE_FOCUS_FAIL);
        handler.postDelayed(this, 1000);
    }

    private void focusHide() {
        focusView.focusHide();
        changeFocusState(FocusState.Normal);
    }

    private void focusSuccess() {
        focusView.focusSuccess();
        touchEventListener.onFocusSuccess();
        changeFocusState(FocusState.Success);
    }

    private void focusFail() {
        focusView.focusFail();
        changeFocusState(FocusState.Fail);
    }

    private boolean isFocusShowing() {
        return focusView.getVisibility() == VISIBLE;
    }

    private void changeFocusState(FocusState state) {
        // curFocusState starts as null, so the first change is always reported; repeating the same
        // state is silent.
        if (curFocusState == state) {
            return;
        }
        curFocusState = state;
        if (touchEventListener != null) {
            touchEventListener.onFocusStateChanged(state);
        }
    }

    private void resetFocusTimer() {
        if (focusDismissTime == 0) {
            return;
        }
        focusDismissTime = 0;
        handler.removeCallbacks(this);
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case MESSAGE_FOCUS_SUCCESS:
                focusSuccess();
                break;
            case MESSAGE_FOCUS_FAIL:
                focusFail();
                break;
            case MESSAGE_FOCUS_DISMISS_AUTO:
                focusHide();
                break;
        }
        return true;
    }

    @Override
    public void run() {
        // Worked timeline after focusDone: at 1 s the count becomes 1 and the runnable reposts
        // itself, at 2 s it becomes 2 and reposts, and at 3 s it becomes 3, the dismiss message is
        // sent and the count is reset to 0. The indicator therefore hides about three seconds
        // after the focus result.
        focusDismissTime++;
        if (focusDismissTime >= 3) {
            handler.sendEmptyMessage(MESSAGE_FOCUS_DISMISS_AUTO);
            resetFocusTimer();
        } else {
            handler.postDelayed(this, 1000);
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (touchEventListener != null) {
            return touchEventListener.onProcessTouchEvent(event);
        } else {
            return false;
        }
    }

    private ScaleGestureDetector.OnScaleGestureListener zoomGestureListener = new ScaleGestureDetector.OnScaleGestureListener() {

        // Both values are captured in onScaleBegin. An originZoom of 0 marks that no pinch is
        // active.
        private float originSpan = 0;
        private float originZoom = 0;

        @Override
        public boolean onScale(ScaleGestureDetector detector) {
            CameraSetting setting = CameraSetting.getInstance();
            // The zoom is always computed from the change since the pinch began, not from the
            // previous step. For example, with a zoom range of 1 to 5 the divisor is 4 × 30 = 120,
            // so a 60 px wider span from an origin zoom of 2 gives 2 + 60/120 = 2.5. Span changes
            // within ±20 px keep the origin zoom.
            float changedSpan = detector.getCurrentSpan() - originSpan;
            // This also stops any scaling after onScaleEnd, or when the starting zoom read as 0 or
            // less.
            if (originZoom <= 0) {
                return false;
            }
            Range<Float> zoomRange = setting.getCurConfig().getZoomRange();
            float zoomScale = zoomRange.getUpper() - zoomRange.getLower();
            float widthScale = 30f;
            float ratio = zoomScale * widthScale;
            float rate;
            if (changedSpan < -20f || changedSpan > 20f) { // filter jitter
                rate = originZoom + changedSpan / ratio;
            } else {
                rate = originZoom;
            }
            // Clamps the result so that setZoom always receives a value inside the config's range.
            if (rate < zoomRange.getLower()) {
                rate = zoomRange.getLower();
            } else if (rate > zoomRange.getUpper()) {
                rate = zoomRange.getUpper();
            }
            setting.setZoom(rate);
            if (touchEventListener != null) {
                touchEventListener.onZoomGesture(rate);
            }
            return false;
        }

        @Override
        public boolean onScaleBegin(ScaleGestureDetector detector) {
            // Marks the gesture as a pinch, so the following ACTION_UP does not start focusing.
            isZooming = true;
            originSpan = detector.getCurrentSpan();
            originZoom = CameraSetting.getInstance().getZoom();
            return true;
        }

        @Override
        public void onScaleEnd(ScaleGestureDetector detector) {
            originSpan = detector.getCurrentSpan();
            originZoom = 0;
        }

    };

}
