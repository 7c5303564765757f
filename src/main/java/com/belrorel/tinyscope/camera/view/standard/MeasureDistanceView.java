/*
 * Overlay for measuring an on-screen distance: the first touch event fixes a start point, the next
 * fixes an end point, and onDraw paints both as filled red dots. The second point starts a Timer
 * that every 100 ms moves a tip point a further tenth of the way from start toward end, and onDraw
 * strokes a dashed path from start to that tip. Touch handling runs on the UI thread and the timer
 * on its own thread, and both write the same point fields and count. reset() clears them and stops
 * the timer.
 */
package com.belrorel.tinyscope.camera.view.standard;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.util.Size;
import android.view.MotionEvent;
import android.view.View;

import com.belrorel.tinyscope.camera.utils.Camera2Log;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 测距画布
 */
public class MeasureDistanceView extends View {

    private Context context;
    private static final String COLOR_POINT = "#CE132C";
    private static final String COLOR_LINE = "#CE132C";
    private static final float SIZE_POINT = 8f;
    private static final float SIZE_LINE = 3f;
    /**
     * Milliseconds between timer steps; the first step runs at once, so the tip reaches the end
     * point on the eleventh step, 1000 ms later.
     */
    private static final long PERIOD_PAINT_LINE = 100L;

    private Path path;
    private PointF startPoint;
    private PointF endPoint;
    /**
     * Tip of the growing line, set only by the timer thread; null until the timer first runs.
     */
    private PointF tempPoint;

    private Paint pointPaint;
    private Paint linePaint;

    private Timer timer;
    private TimerTask timerTask;

    /**
     * Timer steps since the last reset; the tip lies count tenths of the way from start to end.
     */
    private int count;

    /**
     * Size set by resize(); while null the view measures normally.
     */
    private Size size;

    private boolean isShow = true;

    public MeasureDistanceView(Context context) {
        super(context);
        init(context);
    }

    public MeasureDistanceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public MeasureDistanceView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        this.context = context;
        pointPaint = new Paint();
        pointPaint.setColor(Color.parseColor(COLOR_POINT));
        pointPaint.setStrokeWidth(SIZE_POINT);
        pointPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        pointPaint.setAntiAlias(true);

        linePaint = new Paint();
        linePaint.setColor(Color.parseColor(COLOR_LINE));
        linePaint.setStrokeWidth(SIZE_LINE);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setAntiAlias(true);
        // Dashes 8 units long with 10-unit gaps.
        linePaint.setPathEffect(new DashPathEffect(new float[]{8f, 10f, 8f, 10f}, 0));

        path = new Path();

        // Must run last because it calls path.reset(), so path must already exist.
        reset();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // A size given through resize() replaces whatever the parent's measure specs allowed.
        if (size != null) setMeasuredDimension(size.getWidth(), size.getHeight());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (startPoint != null) canvas.drawCircle(startPoint.x, startPoint.y, SIZE_POINT, pointPaint);
        if (endPoint != null) canvas.drawCircle(endPoint.x, endPoint.y, SIZE_POINT, pointPaint);
        // The line needs a tip, so between the second touch and the first timer step only the two
        // dots are drawn.
        if (startPoint != null && tempPoint != null) {
            path.moveTo(startPoint.x, startPoint.y);
            path.lineTo(tempPoint.x, tempPoint.y);
            canvas.drawPath(path, linePaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false while hidden lets the touch fall through to views below.
        if(!isShow) return false;
        // The event action is not checked: the first delivered event sets the start, the next sets
        // the end and starts the timer, and later events only invalidate until reset() clears both
        // points.
        if (startPoint == null) {
            startPoint = new PointF(event.getX(), event.getY());
            Camera2Log.LogD("Measure Distance action 1");
        } else if (endPoint == null) {
            endPoint = new PointF(event.getX(), event.getY());
            Camera2Log.LogD("Measure Distance action 2");
            startTimer();
        }
        invalidate();
        return super.onTouchEvent(event);
    }

    public void resize(Size size) {
        this.size = size;
        requestLayout();
    }

    private void startTimer() {
        timer = new Timer();
        timerTask = new TimerTask() {
            @Override
            public void run() {
                // Copied into locals so that a reset() on the UI thread during this run cannot
                // null them between the check and the math.
                final PointF startPoint = MeasureDistanceView.this.startPoint;
                final PointF endPoint = MeasureDistanceView.this.endPoint;
                if (startPoint == null || endPoint == null) return;
                final PointF tempPoint = new PointF();
                // Each axis moves a tenth of its gap per step; for start (100,200) and end
                // (40,260) both steps are 6, so at count 3 the tip is (82,218), and from count 10
                // on it is clamped to (40,260).
                float perDistanceX = Math.abs(startPoint.x - endPoint.x) / 10;
                float perDistanceY = Math.abs(startPoint.y - endPoint.y) / 10;
                if (endPoint.x > startPoint.x) {
                    tempPoint.x = startPoint.x + perDistanceX * count;
                    if (tempPoint.x >= endPoint.x) tempPoint.x = endPoint.x;
                } else {
                    tempPoint.x = startPoint.x - perDistanceX * count;
                    if (tempPoint.x <= endPoint.x) tempPoint.x = endPoint.x;
                }

                if (endPoint.y > startPoint.y) {
                    tempPoint.y = startPoint.y + perDistanceY * count;
                    if (tempPoint.y >= endPoint.y) tempPoint.y = endPoint.y;
                } else {
                    tempPoint.y = startPoint.y - perDistanceY * count;
                    if (tempPoint.y <= endPoint.y) tempPoint.y = endPoint.y;
                }

                MeasureDistanceView.this.tempPoint = tempPoint;
                count++;
                // This runs on the timer thread, so the redraw must be posted rather than
                // requested with invalidate().
                postInvalidate();
            }
        };
        timer.schedule(timerTask, 0, PERIOD_PAINT_LINE);
    }

    public void reset() {
        startPoint = null;
        endPoint = null;

        tempPoint = null;
        path.reset();
        if (timerTask != null) {
            timerTask.cancel();
            timerTask = null;
        }

        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        // Starting the count from 0 again makes the next measurement animate from its start point.
        count = 0;
        postInvalidate();
    }

    public void setShow(boolean show) {
        isShow = show;
        if(isShow) setVisibility(View.VISIBLE);
        else {
            reset();
            setVisibility(View.GONE);
        }
    }

    public boolean isShow() {
        return isShow;
    }

    /**
     * Straight-line distance in view pixels, 0 until both points exist; for (100,200) and (40,260)
     * it is sqrt(60² + 60²) ≈ 84.85.
     */
    public double getDistance() {
        if (startPoint == null || endPoint == null) return 0D;
        float valueX = startPoint.x - endPoint.x;
        float valueY = startPoint.y - endPoint.y;
        return Math.sqrt(valueX * valueX + valueY * valueY);
    }
}
