/*
 * Draws a white horizontal scale bar with ticks and reports its subdivision to a listener. The
 * bar's pixel length is the view width scaled by length over the screen width, so a length equal
 * to the screen width fills the view. onDraw places ticks at both ends and at even steps between,
 * then calls onCalibrationRefresh with the share of one step and how much of the bar fits the
 * screen. setLength triggers a redraw and so a fresh callback.
 */
package com.belrorel.tinyscope.camera.view.common;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.View;

import com.belrorel.tinyscope.R;
import com.belrorel.tinyscope.utils.picture.DisplayUtils;

public class CalibrationView extends View {

    private float minHeight;
    /**
     * Ticks rise from the bar by this height.
     */
    private float calibrationHeight;
    private float unitWidth;

    private int screenWidth;
    /**
     * Bar length measured in screen-width pixels.
     */
    private float length = 500f;

    private Paint linePaint;
    private PointF leftPoint, rightPoint, calibrationPoint;

    private OnCalibrationRefreshListener listener;

    public CalibrationView(Context context) {
        super(context);
        init(context);
    }

    public CalibrationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public CalibrationView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        Resources res = context.getResources();
        minHeight = res.getDimension(R.dimen.height_min_calibration_camera);
        float lineWidth = res.getDimension(R.dimen.width_line_calibration_camera);
        calibrationHeight = res.getDimension(R.dimen.height_calibration_calibration_camera);
        unitWidth = res.getDimension(R.dimen.width_unit_calibration_camera);
        screenWidth = DisplayUtils.getScreenWidth();

        this.linePaint = new Paint();
        linePaint.setStrokeWidth(lineWidth);
        linePaint.setStyle(Paint.Style.FILL_AND_STROKE);
        linePaint.setColor(Color.WHITE);
        linePaint.setAntiAlias(true);

        this.leftPoint = new PointF();
        this.rightPoint = new PointF();
        this.calibrationPoint = new PointF();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Width is taken as the parent offers; height falls back to minHeight when the parent does
        // not fix it.
        super.onMeasure(
                measureWidth(widthMeasureSpec),
                measureHeight(heightMeasureSpec, (int) minHeight));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        int width = getMeasuredWidth();
        int height = getMeasuredHeight();
        // Example: view width 1080, screen width 1080 and length 500 give a 500 px bar; on a 540
        // px wide view the same length gives 250 px.
        float linePixelLength = width * length / screenWidth;
        // Ticks extend calibrationHeight above lineY, so placing the line here centres the band of
        // ticks vertically in the view.
        float lineY = (height + calibrationHeight) / 2;

        leftPoint.set((width - linePixelLength) / 2, lineY);
        rightPoint.set((width + linePixelLength) / 2, lineY);

        canvas.drawLine(leftPoint.x, lineY, rightPoint.x, lineY, linePaint);
        drawCalibration(canvas, leftPoint);
        drawCalibration(canvas, rightPoint);

        int unitCount = (int) (linePixelLength / unitWidth);
        // At least one unit so singleRatio never divides by zero; a bar shorter than one unitWidth
        // gets only its end ticks.
        unitCount = Math.max(unitCount, 1);

        if (unitCount > 1) {
            // Example: a 500 px bar with unitWidth 40 gives 12 units of about 41.7 px, 11 inner
            // ticks and singleRatio 1/12.
            float averageWidth = linePixelLength / unitCount;
            for (int i = 1; i < unitCount; i++) {
                calibrationPoint.set(leftPoint.x + i * averageWidth, lineY);
                drawCalibration(canvas, calibrationPoint);
            }
        }

        int screenWidth = DisplayUtils.getScreenWidth();
        float singleRatio = 1f / unitCount;
        // viewRatio is 1 while the bar fits the screen width and otherwise the visible fraction,
        // e.g. 0.5 for a 2160 px bar on a 1080 px screen.
        float viewRatio = (linePixelLength <= screenWidth) ? 1f : (screenWidth / linePixelLength);

        // The listener is called on every draw, not only after setLength.
        if (listener != null) {
            listener.onCalibrationRefresh(singleRatio, viewRatio);
        }
    }

    public void setLength(float length) {
        this.length = length;
        postInvalidate();
    }

    public void setOnCalibrationRefreshListener(OnCalibrationRefreshListener listener) {
        this.listener = listener;
    }

    public interface OnCalibrationRefreshListener {
        void onCalibrationRefresh(float singleRatio, float viewRatio);
    }

    /**
     * Uses the offered size in every mode, so the view takes whatever width the parent gives.
     */
    private int measureWidth(int measureSpec) {
        int specSize = MeasureSpec.getSize(measureSpec);
        return MeasureSpec.makeMeasureSpec(specSize, MeasureSpec.EXACTLY);
    }

    private int measureHeight(int measureSpec, int requireSize) {
        int specMode = MeasureSpec.getMode(measureSpec);
        int specSize = MeasureSpec.getSize(measureSpec);

        int measureSize;

        switch (specMode) {
            case MeasureSpec.EXACTLY:
                measureSize = specSize;
                break;
            case MeasureSpec.AT_MOST:
                // Example: an AT_MOST limit of 300 px with a 120 px minimum gives 120; a 100 px
                // limit gives 100.
                measureSize = Math.min(specSize, requireSize);
                break;
            case MeasureSpec.UNSPECIFIED:
            default:
                measureSize = requireSize;
                break;

        }

        // The chosen size is passed on as exact, so the base measure keeps it in every mode.
        return MeasureSpec.makeMeasureSpec(measureSize, MeasureSpec.EXACTLY);
    }

    private void drawCalibration(Canvas canvas, PointF center) {
        // Ticks go upward from center, since smaller y is higher on the canvas.
        canvas.drawLine(center.x, center.y, center.x, center.y - calibrationHeight, linePaint);
    }
}
