package com.belrorel.tinyscope.ui.view.photoview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An ImageView that can be zoomed with two fingers (enable()), dragged while zoomed, turned with
 * two fingers (enableRotate()) and reset with a double tap. A single tap is a click. The first
 * gesture takes over the matrix the scale type had produced, so the picture does not jump.
 */
public class PhotoView extends AppCompatImageView implements OnRotateListener {

    private static final float MAX_SCALE = 5f;

    private boolean isEnable = false;
    private boolean isRotateEnable = false;
    private ScaleType originScaleType;
    private Matrix originMatrix;
    private final Matrix matrix = new Matrix();
    private float scale = 1f;
    /**
     * Angle of the line between the two fingers at the last event, NaN when fewer touch.
     */
    private float lastAngle = Float.NaN;

    private final ScaleGestureDetector scaleDetector;
    private final GestureDetector gestureDetector;

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float factor = Math.max(1f / scale, Math.min(MAX_SCALE / scale, detector.getScaleFactor()));
                scale *= factor;
                takeMatrix().postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                setImageMatrix(matrix);
                return true;
            }
        });
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                return performClick();
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                reset();
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                if (scale > 1f) {
                    takeMatrix().postTranslate(-distanceX, -distanceY);
                    setImageMatrix(matrix);
                }
                return true;
            }
        });
    }

    /**
     * Turns zooming, dragging and double-tap reset on.
     */
    public void enable() {
        isEnable = true;
    }

    /**
     * Turns the two-finger rotation on (zooming must be enabled too).
     */
    public void enableRotate() {
        isRotateEnable = true;
    }

    @Override
    public void onRotate(float rotationDegrees, float focusX, float focusY) {
        takeMatrix().postRotate(rotationDegrees, focusX, focusY);
        setImageMatrix(matrix);
    }

    /**
     * Switches to MATRIX on the first gesture, starting from what the scale type showed.
     */
    private Matrix takeMatrix() {
        if (getScaleType() != ScaleType.MATRIX) {
            originScaleType = getScaleType();
            originMatrix = new Matrix(getImageMatrix());
            matrix.set(originMatrix);
            setScaleType(ScaleType.MATRIX);
        }
        return matrix;
    }

    private void reset() {
        scale = 1f;
        if (originScaleType != null) {
            matrix.set(originMatrix);
            setScaleType(originScaleType);
            originScaleType = null;
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnable) {
            return super.onTouchEvent(event);
        }
        scaleDetector.onTouchEvent(event);
        if (isRotateEnable) {
            detectRotation(event);
        }
        if (!scaleDetector.isInProgress() && event.getPointerCount() == 1) {
            gestureDetector.onTouchEvent(event);
        }
        if (scale > 1f) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        return true;
    }

    private void detectRotation(MotionEvent event) {
        if (event.getPointerCount() < 2 || event.getActionMasked() == MotionEvent.ACTION_POINTER_UP) {
            lastAngle = Float.NaN;
            return;
        }
        float dx = event.getX(1) - event.getX(0);
        float dy = event.getY(1) - event.getY(0);
        float angle = (float) Math.toDegrees(Math.atan2(dy, dx));
        if (!Float.isNaN(lastAngle) && event.getActionMasked() == MotionEvent.ACTION_MOVE) {
            // Across +-180 degrees the raw difference would be almost a full turn.
            float delta = (angle - lastAngle + 540) % 360 - 180;
            onRotate(delta, (event.getX(0) + event.getX(1)) / 2, (event.getY(0) + event.getY(1)) / 2);
        }
        lastAngle = angle;
    }
}
