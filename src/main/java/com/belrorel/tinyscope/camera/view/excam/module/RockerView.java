package com.belrorel.tinyscope.camera.view.excam.module;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A joystick: a ring with a knob that follows the finger inside it. It reports the knob's
 * direction as an angle (degrees, 0 = right, counter-clockwise, 0..360) and its offset from the
 * centre per axis, scaled to -1..1 with up positive.
 */
public class RockerView extends View {

    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint knobPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Knob offset from the centre in px.
     */
    private float knobX = 0;
    private float knobY = 0;
    private OnRockerTouchPointChangeListener listener;

    public RockerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeWidth(4);
        ringPaint.setColor(0x99FFFFFF);
        knobPaint.setColor(0xCCFFFFFF);
    }

    public void setOnRockerTouchPointChangeListener(OnRockerTouchPointChangeListener listener) {
        this.listener = listener;
    }

    private float radius() {
        return Math.min(getWidth(), getHeight()) / 2f - knobRadius();
    }

    private float knobRadius() {
        return Math.min(getWidth(), getHeight()) / 6f;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        canvas.drawCircle(cx, cy, radius(), ringPaint);
        canvas.drawCircle(cx + knobX, cy + knobY, knobRadius(), knobPaint);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE: {
                float dx = event.getX() - getWidth() / 2f;
                float dy = event.getY() - getHeight() / 2f;
                float distance = (float) Math.hypot(dx, dy);
                // The knob stays on the ring when the finger leaves it.
                if (distance > radius()) {
                    dx = dx * radius() / distance;
                    dy = dy * radius() / distance;
                }
                knobX = dx;
                knobY = dy;
                invalidate();
                double angle = (Math.toDegrees(Math.atan2(-dy, dx)) + 360) % 360;
                double lenX = dx / radius();
                double lenY = -dy / radius();
                if (listener != null) {
                    if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                        listener.onStart(angle, lenX, lenY);
                    } else {
                        listener.location(angle, lenX, lenY);
                    }
                }
                return true;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                knobX = 0;
                knobY = 0;
                invalidate();
                if (listener != null) {
                    listener.onFinish();
                }
                return true;
            default:
                return true;
        }
    }

    public interface OnRockerTouchPointChangeListener {
        void onStart(double angle, double lenX, double lenY);

        void location(double angle, double lenX, double lenY);

        void onFinish();
    }
}
