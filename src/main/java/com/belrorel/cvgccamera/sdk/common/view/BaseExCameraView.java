/*
 * setBitmap stores the latest frame from any thread and requests a redraw. onDraw stretches that
 * frame over the whole view through the current matrix. Size changes go into the
 * PreviewTransformInfo, which calls this view back with a new matrix; the view then reports the
 * zoomed picture size and invalidates on the main thread. Touch gestures call setZoom and
 * translate on the same object, closing the loop. Attach, detach and size changes fold into one
 * availability flag, reported only when it changes.
 */
package com.belrorel.cvgccamera.sdk.common.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.belrorel.cvgccamera.sdk.common.PreviewTransformInfo;

/**
 * 外接相机预览视图
 * <p>
 * Draws the latest frame through the PreviewTransformInfo matrix (fit centre, zoom, pan). It is a
 * plain View, so the frame is part of every drawing of the window (screen recording, screenshots).
 * One finger pans, two fingers zoom; every touch-down is reported to the listener.
 */
public class BaseExCameraView extends View implements PreviewTransformInfo.OnTransformListener {

    /**
     * Upper cap for pinch zoom; PreviewTransformInfo supplies the floor of 1.
     */
    private static final float MAX_TOUCH_ZOOM = 8f;

    private final PreviewTransformInfo transformInfo = new PreviewTransformInfo();
    private final Paint bitmapPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private final RectF dstRect = new RectF();

    private OnExCamPreviewListener listener;
    private Bitmap bitmap;
    /**
     * Replaced on every update rather than changed in place; onDraw uses whichever reference is
     * current.
     */
    private Matrix matrix = new Matrix();
    private boolean isSurfaceAvailable = false;

    private PreviewTransformInfo.TouchState touchState = PreviewTransformInfo.TouchState.None;
    private float lastX, lastY;
    private float startDistance, startZoom;

    public BaseExCameraView(Context context) {
        this(context, null);
    }

    public BaseExCameraView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseExCameraView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setBackgroundColor(Color.BLACK);
        // Registered here, so every later size, zoom or pan change reaches onMatrixUpdate.
        transformInfo.setListener(this);
    }

    public void setOnExCamPreviewListener(OnExCamPreviewListener listener) {
        this.listener = listener;
    }

    public PreviewTransformInfo getTransformInfo() {
        return transformInfo;
    }

    /**
     * Size of the frames to come; the matrix is rebuilt only when it changes.
     */
    public void resize(int bitmapWidth, int bitmapHeight) {
        transformInfo.setBitmapSize(bitmapWidth, bitmapHeight);
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        // postInvalidate, because frames may arrive from a non-UI thread.
        postInvalidate();
    }

    @Override
    public void onMatrixUpdate(Matrix matrix) {
        this.matrix = matrix;
        // A resize coming from a frame thread triggers this callback off the main thread. View
        // calls must run on the main thread, so that case is posted.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            notifyPreviewSize();
            invalidate();
        } else {
            post(() -> {
                notifyPreviewSize();
                invalidate();
            });
        }
    }

    private void notifyPreviewSize() {
        if (listener != null) {
            float zoom = transformInfo.getZoom();
            // Example: a 1080×1920 view with 1920×1080 frames gives a fit scale of min(0.5625,
            // 1.78) = 0.5625 and a default picture of 1080×607.5. At zoom 2 this reports
            // 2160×1215.
            listener.onPreviewSizeChange((int) (transformInfo.getDefaultPreviewWidth() * zoom),
                    (int) (transformInfo.getDefaultPreviewHeight() * zoom));
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        transformInfo.setViewSize(w, h);
        // A zero width or height counts as unavailable.
        updateSurfaceAvailable(w > 0 && h > 0);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Covers re-attachment with a size already known. A first attach before layout waits for
        // onSizeChanged instead.
        updateSurfaceAvailable(getWidth() > 0 && getHeight() > 0);
    }

    @Override
    protected void onDetachedFromWindow() {
        updateSurfaceAvailable(false);
        super.onDetachedFromWindow();
    }

    private void updateSurfaceAvailable(boolean available) {
        if (isSurfaceAvailable == available) {
            return;
        }
        isSurfaceAvailable = available;
        if (listener != null) {
            listener.onSurfaceTextureAvailableChange(available);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Local copy, so a concurrent setBitmap can't swap the frame between the check and the
        // draw.
        Bitmap frame = bitmap;
        if (frame == null || frame.isRecycled()) {
            return;
        }
        canvas.save();
        canvas.concat(matrix);
        // The frame is drawn stretched over the full view on purpose; the matrix's fit scale
        // undoes the stretch.
        dstRect.set(0, 0, getWidth(), getHeight());
        canvas.drawBitmap(frame, null, dstRect, bitmapPaint);
        canvas.restore();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                touchState = PreviewTransformInfo.TouchState.Drag;
                lastX = event.getX();
                lastY = event.getY();
                if (listener != null) {
                    listener.onPreviewTouchDown(event);
                }
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                // Only the second finger starts a zoom; a third finger changes nothing.
                if (event.getPointerCount() == 2) {
                    touchState = PreviewTransformInfo.TouchState.Zoom;
                    startDistance = distance(event);
                    startZoom = transformInfo.getZoom();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // The startDistance check avoids dividing by zero when both fingers went down at
                // the same point.
                if (touchState == PreviewTransformInfo.TouchState.Zoom && event.getPointerCount() >= 2 && startDistance > 0) {
                    // Zoom scales with finger spread: start zoom 1.5 with spread going from 200 to
                    // 300 px gives 2.25, capped at 8.
                    transformInfo.setZoom(Math.min(MAX_TOUCH_ZOOM, startZoom * distance(event) / startDistance));
                } else if (touchState == PreviewTransformInfo.TouchState.Drag) {
                    // Pans by the movement since the previous event, so lastX and lastY must be
                    // refreshed each time.
                    transformInfo.translate(event.getX() - lastX, event.getY() - lastY);
                    lastX = event.getX();
                    lastY = event.getY();
                }
                break;
            case MotionEvent.ACTION_POINTER_UP:
                // The remaining finger does not pan until it is put down again.
                touchState = PreviewTransformInfo.TouchState.None;
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                touchState = PreviewTransformInfo.TouchState.None;
                break;
        }
        // Consuming every event keeps the rest of the gesture coming to this view.
        return true;
    }

    private static float distance(MotionEvent event) {
        // Uses only pointer indices 0 and 1, that is the first two fingers down.
        float dx = event.getX(0) - event.getX(1);
        float dy = event.getY(0) - event.getY(1);
        return (float) Math.sqrt(dx * dx + dy * dy);
    }

    public interface OnExCamPreviewListener {
        void onPreviewTouchDown(MotionEvent event);

        void onPreviewSizeChange(int width, int height);

        void onSurfaceTextureAvailableChange(boolean isAvailable);
    }
}
