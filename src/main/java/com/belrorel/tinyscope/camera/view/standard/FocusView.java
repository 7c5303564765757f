/*
 * Draws a touch-to-focus frame whose stroke colour follows the focus states. Callers place it with
 * moveToPosition, then call focusStart, then focusSuccess or focusFail, and finally focusHide.
 * moveToPosition resets both the colour and the scale that focusStart shrinks, so each new touch
 * starts at full size. Every colour change goes through setColor, which invalidates the view so
 * onDraw repaints with the one shared paint.
 */
package com.belrorel.tinyscope.camera.view.standard;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * 对焦框
 * <p>
 * A square frame with a tick at the middle of each side, hidden until moved to a touch point. White while placed,
 * yellow while focusing, green on success, red on failure.
 */
public class FocusView extends View {

    private static final int COLOR_NORMAL = Color.WHITE;
    private static final int COLOR_FOCUSING = Color.parseColor("#FFD600");
    private static final int COLOR_SUCCESS = Color.parseColor("#00C853");
    private static final int COLOR_FAIL = Color.parseColor("#CE132C");

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public FocusView(Context context) {
        this(context, null);
    }

    public FocusView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FocusView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setStyle(Paint.Style.STROKE);
        // The stroke is 2 dp, and density turns that into pixels, e.g. 6 px on a 3.0 density
        // screen; onDraw insets by half of it.
        paint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
        paint.setColor(COLOR_NORMAL);
        setVisibility(GONE);
    }

    /**
     * Centres the frame on the point (parent coordinates) and shows it in the normal colour.
     */
    public void moveToPosition(float x, float y) {
        // Subtracting half the size centres the view on the touch; before the first layout
        // getWidth is 0, and the frame's corner would then sit at the touch.
        setX(x - getWidth() / 2f);
        setY(y - getHeight() / 2f);
        setColor(COLOR_NORMAL);
        // Undoes the 0.8 shrink a previous focusStart left, so the frame appears at full size.
        setScaleX(1f);
        setScaleY(1f);
        setVisibility(VISIBLE);
    }

    public void focusStart() {
        setColor(COLOR_FOCUSING);
        // Shrinks to 80% over 200 ms about the view's pivot, which by default is its centre.
        animate().scaleX(0.8f).scaleY(0.8f).setDuration(200).start();
    }

    public void focusSuccess() {
        setColor(COLOR_SUCCESS);
    }

    public void focusFail() {
        setColor(COLOR_FAIL);
    }

    public void focusHide() {
        // Stops a running shrink so it cannot go on changing the scale after the frame is hidden.
        animate().cancel();
        setVisibility(GONE);
    }

    private void setColor(int color) {
        paint.setColor(color);
        // A paint change is not drawn by itself; invalidate schedules the onDraw that uses the new
        // colour.
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Half of a stroke falls outside its path, so insetting by half keeps the whole line
        // inside the view: a 6 px stroke on a 120 px view gives a rectangle from 3 to 117.
        float inset = paint.getStrokeWidth() / 2;
        float w = getWidth() - inset, h = getHeight() - inset;
        canvas.drawRect(inset, inset, w, h, paint);
        // Ticks run inward from the middle of each side and reach about an eighth of the width
        // into the frame, e.g. 15 px on a 120 px view.
        float tick = getWidth() / 8f;
        canvas.drawLine(getWidth() / 2f, inset, getWidth() / 2f, tick, paint);
        canvas.drawLine(getWidth() / 2f, h, getWidth() / 2f, h - tick, paint);
        canvas.drawLine(inset, getHeight() / 2f, tick, getHeight() / 2f, paint);
        canvas.drawLine(w, getHeight() / 2f, w - tick, getHeight() / 2f, paint);
    }
}
