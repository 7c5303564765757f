/*
 * Draws a rule-of-thirds grid overlay of two vertical and two horizontal white lines, one pixel
 * wide. resize can cap the measured size so the overlay matches a given area, and switchShow turns
 * the lines on or off. When no size is set, the view measures like a plain View.
 */
package com.belrorel.tinyscope.camera.view.common;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.Size;
import android.view.View;

import com.belrorel.tinyscope.utils.picture.DisplayUtils;

/**
 * 提供九宫格辅助视图
 */
public class ReferenceView extends View {
    private static final String COLOR_REFERENCE = "#FFFFFF";
    private Paint paint;
    private static final float SIZE_REFERENCE = 1f;
    private Size size;

    private boolean isShow = false;

    public ReferenceView(Context context) {
        super(context);
        init();
    }

    public ReferenceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ReferenceView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        paint = new Paint();
        paint.setColor(Color.parseColor(COLOR_REFERENCE));
        paint.setStrokeWidth(SIZE_REFERENCE);
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        paint.setAntiAlias(true);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = View.MeasureSpec.getSize(widthMeasureSpec);
        int height = View.MeasureSpec.getSize(heightMeasureSpec);
        if (size != null) {
            // Each side is the smaller of the parent's offer and the requested size, and both are
            // then forced to EXACTLY.
            int minWidth = Math.min(width, size.getWidth());
            int minHeight = Math.min(height, size.getHeight());
            int minWidthSpec = View.MeasureSpec.makeMeasureSpec(minWidth, View.MeasureSpec.EXACTLY);
            int minHeightSpec = View.MeasureSpec.makeMeasureSpec(minHeight, View.MeasureSpec.EXACTLY);
            super.onMeasure(minWidthSpec, minHeightSpec);
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (isShow) {
            // The width used for the lines is capped at the screen width from DisplayUtils, while
            // the height is the measured height.
            int minWidth = Math.min(getMeasuredWidth(), DisplayUtils.getScreenWidth());
            int width = minWidth;
            int height = getMeasuredHeight();
            // For example, a width of 1080 and a height of 1440 put vertical lines at 360 and 720
            // and horizontal lines at 480 and 960.
            canvas.drawLine(width / 3f, 0, width / 3f, height, paint);
            canvas.drawLine(width * 2 / 3f, 0, width * 2 / 3f, height, paint);
            canvas.drawLine(0, height / 3f, width, height / 3f, paint);
            canvas.drawLine(0, height * 2 / 3f, width, height * 2 / 3f, paint);
        }
    }

    public void resize(Size size) {
        this.size = size;
        // Passing null restores normal measuring on the next layout pass.
        requestLayout();
    }

    public void switchShow(boolean isShow) {
        this.isShow = isShow;
        // postInvalidate lets this be called from a thread other than the UI thread.
        postInvalidate();
    }
}
