/*
 * Draws a horizontal row of dots for picking a time-lapse rate, and lets the user tap or drag to
 * choose one. The instance initializer builds the dot list from TIME_LAPSE_RATES. onMeasure places
 * every dot and splits the width into touch ranges. onDraw paints the dots plus a ring around the
 * selected one. Touch events map an x coordinate to a rate dot through those ranges; when the rate
 * differs, they switch the selection, notify the listener and redraw. Touch mapping needs
 * onMeasure to have run first, since the ranges are created there.
 */
package com.belrorel.tinyscope.camera.view.common;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.Range;
import android.view.MotionEvent;
import android.view.View;

import com.belrorel.tinyscope.utils.picture.DisplayUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * summary: 延时拍摄-倍率调整时间轴View
 */
public class TimeLapseBar extends View {

    /**
     * Used only to compute the minimum width; after measuring, the real spacing is the measured
     * width divided by the point count plus one.
     */
    private static final int WIDTH_DP_SEPARATION_DISTANCE = 30;     // 相邻点之间的水平间隔

    /**
     * Radii are in dp and converted to pixels on every draw; all three colours are the same white,
     * so size alone tells the dot kinds apart.
     */
    private static final int RADIUS_DP_ACTUAL = 3;   // 数据点的半径
    private static final int RADIUS_DP_FAKE = 1;     // 刻度点的半径
    private static final int RADIUS_DP_SELECT = 15;  // 被选中点的半径

    private static final int STROKE_WIDTH_DP_SELECT = 1;     // 描边宽度

    private static final int COLOR_FAKE = Color.parseColor("#FFFFFF");
    private static final int COLOR_ACTUAL = Color.parseColor("#FFFFFF");
    private static final int COLOR_SELECT = Color.parseColor("#FFFFFF");

    // 延时拍摄倍率数组
    public static final int[] TIME_LAPSE_RATES = new int[]{15, 30, 60, 90, 120};
    /**
     * init looks this value up in the point list to set the starting selection, so it must match
     * one of TIME_LAPSE_RATES.
     */
    public static final int DEFAULT_TIME_LAPSE_RATE = 30;

    /**
     * Each TimeLapseBar holds its own point objects, so measuring one bar moves only its own
     * coordinates and touch ranges.
     */
    private List<TimeLapsePoint> pointList = new ArrayList<>();  // 全部刻度点列表
    /**
     * Holds the same objects as pointList, so positions set while measuring are seen through both
     * lists.
     */
    private List<TimeLapsePoint> actualPointList = new ArrayList<>();  // 数据点列表

    /**
     * Static and shared by all instances; every instance initializer writes the same values,
     * because they depend only on constants.
     */
    private static int minWidth, minHeight;    // 最小宽度与高度

    private Paint fakePaint, actualPaint, selectPaint;
    private OnTimeLapseBarListener listener;

    /**
     * Set to the 30x point by init, and read by the touch handlers and getCurRate without a null
     * check.
     */
    private TimeLapsePoint selectPoint;

    /**
     * -1 marks that no gesture is in progress; during a move it is only compared for equality with
     * the new x.
     */
    private float lastMotionX = -1f;   // 上一次监听到MotionEvent的横坐标

    private boolean isTouching = false;   // 表示时间轴是否正被触摸
    /**
     * Checked in both onTouchEvent and changeSelectPoint, so false blocks user touches and
     * changeRate alike.
     */
    private boolean isAvailable = true;   // 表示时间轴是否可用
    private Context context;
    /**
     * 初始化刻度点列表和数据点列表
     */
    {
        // With rates 15, 30, 60, 90, 120 the filler counts are 1, 2, 2, 2. That gives 12 points,
        // with the rate points at indices 0, 2, 5, 8 and 11.
        for (int i = 0; i < TIME_LAPSE_RATES.length; i++) {
            if (i != 0) {
                // 相邻数据点之间按倍率差（每15一个）插入无意义点
                int count = (TIME_LAPSE_RATES[i] - TIME_LAPSE_RATES[i-1]) / 15;
                for (int j = 0; j < count; j++) {
                    // Rate 0 makes isActual false, so this point is drawn small and is never
                    // selectable.
                    pointList.add(new TimeLapsePoint(0));  // rate <= 0，将被视作无意义点
                }
            }
            TimeLapsePoint point = new TimeLapsePoint(TIME_LAPSE_RATES[i]);
            pointList.add(point);
            actualPointList.add(point);
        }
        // 12 points give (12 + 1) * 30 = 390 dp, which leaves one gap's margin at each end.
        minWidth = DisplayUtils.dp2Px((pointList.size() + 1) * WIDTH_DP_SEPARATION_DISTANCE);
        minHeight = DisplayUtils.dp2Px(35);
    }

    /**
     * The instance initializer runs before this body, so init already sees the full point lists.
     */
    public TimeLapseBar(Context context) {
        super(context);
        this.context = context;
        init();
    }

    public TimeLapseBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initAttrs(attrs);
        init();
    }

    public TimeLapseBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initAttrs(attrs);
        init();
    }

    /**
     * The two dot paints fill their circles; the selection paint only strokes one, so it draws a
     * ring around the selected dot.
     */
    private void init() {
        // 初始化Paint
        fakePaint = new Paint();
        fakePaint.setAntiAlias(true);
        fakePaint.setColor(COLOR_FAKE);
        fakePaint.setStyle(Paint.Style.FILL);

        actualPaint = new Paint();
        actualPaint.setAntiAlias(true);
        actualPaint.setColor(COLOR_ACTUAL);
        actualPaint.setStyle(Paint.Style.FILL);

        selectPaint = new Paint();
        selectPaint.setAntiAlias(true);
        selectPaint.setColor(COLOR_SELECT);
        selectPaint.setStyle(Paint.Style.STROKE);
        selectPaint.setStrokeWidth(DisplayUtils.dp2Px(STROKE_WIDTH_DP_SELECT));
        // 默认选中30x档位
        for (int i = 0; i < pointList.size(); i++) {
            TimeLapsePoint point = pointList.get(i);
            // Matches by rate and stops at the first hit; with the default of 30 this is index 2.
            if (point.getRate() == DEFAULT_TIME_LAPSE_RATE) {
                selectPoint = point;
                break;
            }
        }
    }

    /**
     * No custom attributes are read; the bar looks the same whatever XML supplies.
     */
    private void initAttrs(AttributeSet attrs) {

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = measureWidth(widthMeasureSpec, minWidth);
        int heightSize = measureHeight(heightMeasureSpec, minHeight);
        // measureWidth and measureHeight return MeasureSpecs, not pixel sizes, holding the resolved
        // size exactly; super.onMeasure takes them as the measured size.
        super.onMeasure(widthSize, heightSize);
        // Positions and touch ranges are recomputed on every measure pass, so they follow size
        // changes.
        initTimeLapsePoints();  // 获取各刻度点坐标
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawPoints(canvas);
        drawSelect(canvas);
    }

    /**
     * 测量时间轴View宽度
     */
    private int measureWidth(int measureSpec, int size) {
        // EXACTLY keeps the parent's size, AT_MOST takes the smaller of the limit and the minimum,
        // and UNSPECIFIED keeps the minimum. For example, AT_MOST 300 px against a 390 px minimum
        // gives 300.
        int result = size;
        int specMode = MeasureSpec.getMode(measureSpec);
        int specSize = MeasureSpec.getSize(measureSpec);
        switch (specMode) {
            case MeasureSpec.EXACTLY:     // match_parent/固定值
                result = specSize;
                break;
            case MeasureSpec.AT_MOST:       // wrap_content
                result = Math.min(specSize, size);
                break;
            case MeasureSpec.UNSPECIFIED:
                break;
        }
        return MeasureSpec.makeMeasureSpec(result, MeasureSpec.EXACTLY);
    }

    /**
     * 测量时间轴View高度
     */
    private int measureHeight(int measureSpec, int size) {
        // Follows the same rules as measureWidth, with a 35 dp minimum.
        int result = size;
        int specMode = MeasureSpec.getMode(measureSpec);
        int specSize = MeasureSpec.getSize(measureSpec);
        switch (specMode) {
            case MeasureSpec.EXACTLY:      // match_parent/固定值
                result = specSize;
                break;
            case MeasureSpec.AT_MOST:      // wrap_content
                result = Math.min(specSize, size);
                break;
            case MeasureSpec.UNSPECIFIED:
                break;
        }
        return MeasureSpec.makeMeasureSpec(result, MeasureSpec.EXACTLY);
    }

    /**
     * 获取View中各刻度点坐标
     */
    private void initTimeLapsePoints() {
        int width = getMeasuredWidth();
        int height = getMeasuredHeight();
        // 定位刻度点坐标
        for (int i = 0; i < pointList.size(); i++) {
            TimeLapsePoint point = pointList.get(i);
            // Example with width 1300 and 12 points: pointX = 1300 * (i + 1) / 13 = 100 * (i + 1),
            // so x runs from 100 to 1200.
            point.measureLocation(width, height, pointList.size(), i);
        }
        // 定位数据点可点击范围
        float leftX, rightX;
        for (int i = 0; i < actualPointList.size(); i++) {
            // 第一个点最小可点击点x坐标为0
            leftX = i == 0 ? 0 : (actualPointList.get(i-1).getPointX() + actualPointList.get(i).getPointX()) / 2;
            // 最后一个点最大可点击点x坐标为View宽度Width
            rightX = i == actualPointList.size() - 1 ? width : (actualPointList.get(i).getPointX() + actualPointList.get(i+1).getPointX()) / 2;
            // Neighbouring ranges share their boundary and Range.contains includes both ends, so
            // an x exactly on a boundary picks the lower-index point first.
            actualPointList.get(i).setTouchXRange(leftX, rightX);
        }
    }

    /**
     * 绘制刻度点和数据点
     */
    private void drawPoints(Canvas canvas) {
        TimeLapsePoint point;
        for (int i = 0; i < pointList.size(); i++) {
            point = pointList.get(i);

            // Points become available only in measureLocation, and all of them are measured in one
            // loop. Before the first measure nothing is drawn; afterwards every point is drawn.
            if (!point.isAvailable()) {
                break;
            }

            if (point.isActual()) {
                canvas.drawCircle(point.getPointX(), point.getPointY(), DisplayUtils.dp2Px(RADIUS_DP_ACTUAL), actualPaint);
            } else {
                canvas.drawCircle(point.getPointX(), point.getPointY(), DisplayUtils.dp2Px(RADIUS_DP_FAKE), fakePaint);
            }
        }
    }

    /**
     * 绘制被选中的数据点（比其他数据点多一个圆圈）
     */
    private void drawSelect(Canvas canvas) {
        if (selectPoint == null) {
            return;
        }
        // Drawn after the dots so the 15 dp ring sits on top of the selected dot.
        canvas.drawCircle(selectPoint.getPointX(), selectPoint.getPointY(), DisplayUtils.dp2Px(RADIUS_DP_SELECT), selectPaint);
    }

    /**
     * 接收到点击事件
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // While the bar is unavailable, events fall to default View handling and no listener
        // callbacks fire.
        if (!isAvailable) {
            return super.onTouchEvent(event);
        }

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                touchEventStart(event);
                break;
            case MotionEvent.ACTION_MOVE:
                touchEventLasting(event);
                break;
            case MotionEvent.ACTION_UP:
                touchEventEnd(event);
                break;
            case MotionEvent.ACTION_CANCEL:
                // Cancel resets state and reports the stop, but unlike ACTION_UP it keeps the
                // current selection.
                lastMotionX = -1f;
                isTouching = false;
                if (listener != null) {
                    listener.onStopTrackingTouch();
                }
                break;
            default:
                break;
        }
        // Returning true for every action, including ACTION_DOWN, keeps the rest of the gesture
        // coming to this view.
        return true;
    }

    /**
     * 当手指刚触摸View时
     */
    private void touchEventStart(MotionEvent event) {
        lastMotionX = event.getX();
        isTouching = true;
        if (listener != null) {
            // Start is reported before any selection change, so the listener sees
            // onStartTrackingTouch before onTimeLapseRateChanged.
            listener.onStartTrackingTouch();
        }
        TimeLapsePoint point = findPointByMotionX(event.getX());
        if (point != null && selectPoint.getRate() != point.getRate()) {
            changeSelectPoint(point);
        }
    }

    /**
     * 当手指在View上滑动时
     */
    private void touchEventLasting(MotionEvent event) {
        // Moves with an unchanged x are skipped without a lookup.
        if (event.getX() == lastMotionX) {
            return;
        }
        float curMotionX = event.getX();
        TimeLapsePoint point = findPointByMotionX(event.getX());
        if (point != null && selectPoint.getRate() != point.getRate()) {
            changeSelectPoint(point);
            // 滑动超过一个数据点的距离，则更新lastMotionX
            lastMotionX = curMotionX;
        }
    }

    /**
     * 当手指离开View时
     */
    private void touchEventEnd(MotionEvent event) {
        lastMotionX = -1f;
        isTouching = false;
        if (listener != null) {
            listener.onStopTrackingTouch();
        }
        // The release position is applied after onStopTrackingTouch, so a final rate change can
        // reach the listener after the stop callback.
        TimeLapsePoint point = findPointByMotionX(event.getX());
        if (point != null && selectPoint.getRate() != point.getRate()) {
            changeSelectPoint(point);
        }
    }

    /**
     * 根据当前event.getX()的x坐标，获取对应数据点
     * @param motionX 当前点击的x坐标
     */
    private TimeLapsePoint findPointByMotionX(float motionX) {
        // Clamps positions outside the view to the ends; for example, x = -20 selects 15x and any
        // x at or past the width selects 120x.
        if (motionX <= 0) {
            return actualPointList.get(0);
        } else if (motionX >= getMeasuredWidth()) {
            return actualPointList.get(actualPointList.size() - 1);
        }

        for (int i = 0; i < actualPointList.size(); i++) {
            TimeLapsePoint point = actualPointList.get(i);
            if (point.getTouchXRange().contains(motionX)) {
                return point;
            }
        }
        // The ranges cover 0 to the width without gaps, so inside the view a point is always
        // found; callers still check for null.
        return null;
    }

    /**
     * 改变选中当前刻度
     * @param newPoint 被选中的数据点
     */
    private void changeSelectPoint(TimeLapsePoint newPoint) {
        // This guard also covers programmatic changes through changeRate, not only touches.
        if (!isAvailable) {
            return;
        }

        // Repeats the callers' rate check, so changeRate with the current rate is a no-op with no
        // callback.
        if (selectPoint.getRate() == newPoint.getRate()) {
            return;
        }

        selectPoint = newPoint;
        if (listener != null) {
            // Fires for user and programmatic changes alike.
            listener.onTimeLapseRateChanged(selectPoint.getRate());
        }
        // Redraw moves the ring to the new point.
        invalidate();
    }

    /**
     * 切换延时拍摄倍率
     * @param rate 被选中的倍率，ui自动选中
     */
    public void changeRate(int rate) {
        // Only rate points are searched; a rate not in TIME_LAPSE_RATES leaves the selection
        // unchanged.
        for (int i = 0; i < actualPointList.size(); i++) {
            if (actualPointList.get(i).getRate() == rate) {
                changeSelectPoint(actualPointList.get(i));
                break;
            }
        }
    }

    /**
     * 设置倍率滑动监听器
     */
    public void setOnTimeLapseBarListener(OnTimeLapseBarListener listener) {
        this.listener = listener;
    }

    /**
     * 获取当前选中的倍率
     */
    public int getCurRate() {
        return selectPoint.getRate();
    }

    /**
     * 获取时间轴是否正被触摸
     */
    public boolean isTouching() {
        return isTouching;
    }

    /**
     * 设置时间轴是否可用
     * @param available true表示时间轴可用，反之则不可用（无法交互）
     */
    public void setAvailable(boolean available) {
        // Does not redraw, and drawing ignores this flag, so the bar looks the same either way.
        isAvailable = available;
    }

    /**
     * 此类表示时间轴上的刻度点，包括交互性数据点和无意义刻度点
     */
    private static class TimeLapsePoint {

        /**
         * Set only by measureLocation; drawPoints stops at the first point where it is still
         * false.
         */
        private boolean isAvailable = false; // 表示当前刻度点是否已定位坐标（可绘制）

        private boolean isActual;    // 表示当前点是数据点还是无意义刻度点
        private int rate;            // 该点所表示的延时拍摄倍率

        private float pointX, pointY;  // 该点的坐标，即圆心所在位置

        private Range<Float> touchXRange;  // 表示该点可点击的x坐标范围

        public TimeLapsePoint(int rate) {
            this.rate = rate;
            this.isActual = rate > 0;  // 无意义点的rate≤0
        }

        /**
         * 定位当前刻度点坐标
         * @param width View的宽度
         * @param height View的高度
         * @param maxSize 该点所在列表的最大点数量
         * @param index 该点在列表中的位置(index)
         */
        public void measureLocation(int width, int height, int maxSize, int index) {
            // Splits the width into maxSize + 1 equal gaps, leaving one gap of margin on each
            // side. The int product is divided as a float, so fractional positions are kept.
            pointX = width * (index + 1) / (float)(maxSize + 1);
            pointY = height / 2f;
            isAvailable = true;
        }

        /**
         * 设置该数据点可点击的x范围
         * @param left x范围左边界
         * @param right x范围右边界
         */
        public void setTouchXRange(float left, float right) {
            // Range needs left <= right; this holds because pointX grows with index, so each
            // midpoint lies between its neighbours.
            touchXRange = new Range<>(left, right);
        }

        public int getRate() {
            return rate;
        }

        public boolean isActual() {
            return isActual;
        }

        public boolean isAvailable() {
            return isAvailable;
        }

        public float getPointX() {
            return pointX;
        }

        public float getPointY() {
            return pointY;
        }

        public Range<Float> getTouchXRange() {
            return touchXRange;
        }

    }

    /**
     * Callbacks come from the touch handlers and changeSelectPoint; rate changes from changeRate
     * arrive without any start or stop around them.
     */
    public interface OnTimeLapseBarListener {

        /**
         * 手指开始触摸
         */
        void onStartTrackingTouch();

        /**
         * 手指离开
         */
        void onStopTrackingTouch();

        /**
         * 延时拍摄倍率改变
         */
         void onTimeLapseRateChanged(int newRate);

    }
}
