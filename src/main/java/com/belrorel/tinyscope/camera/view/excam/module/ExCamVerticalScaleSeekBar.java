/*
 * Draws a vertical column of evenly spaced tick lines, from progress 0 at the bottom to 100 at the
 * top, and lets the user drag along it to pick a tick. Sizes and colours come from dimension
 * resources first, and layout attributes then override them; the minimum size derived from them
 * caps the measured size, and each measure pass rebuilds the tick list with centre points and
 * progress values. Every progress value, whether set in code, read from attributes or taken from a
 * touch, is snapped to a tick by reviseProgress, so the draw methods can match ticks by equality.
 * Auto mode highlights only the default tick, Manual mode also highlights the current one, and
 * touch changes reach the listener with fromUser true.
 */
package com.belrorel.tinyscope.camera.view.excam.module;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import com.belrorel.tinyscope.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 模拟拍照界面的对焦、曝光、白平衡的刻度条，以及调整焦距、曝光和白平衡的滑动条
 * */

public class ExCamVerticalScaleSeekBar extends View {

    private static final String TAG = "ExCamVerticalScaleSeekB";
    private static final int COLOR_NORMAL_SCALE = Color.parseColor("#707070");
    private static final int COLOR_DEFAULT_SCALE = Color.parseColor("#FFFFFF");
    private static final int COLOR_SELECTED_SCALE = Color.parseColor("#1192FF");
    /**
     * Number of gaps, so the bar has one more line than this; with 20 the ticks carry progress 0,
     * 5, 10 ... 100.
     */
    private static final int DEFAULT_SCALE_UNITS = 20;

    private int defaultProgress = 0, curProgress = 0;                 // 初始化默认值、滑动值
    private ExCamVerticalScaleSeekBar.Mode curMode = ExCamVerticalScaleSeekBar.Mode.Auto;               // 当前模式，自动模式下只突出默认标线，手动模式下突出选中值
    /**
     * Kind of setting the bar controls; stored from the flag attribute and only handed back
     * through getFlag, never used in drawing or touch handling.
     */
    public static final int FLAG_UNKNOWN = 0, FLAG_FOCUS = 1, FLAG_WHITE_BALANCE = 2, FLAG_EXPOSURE = 3;
    private boolean isTouching = false;                                  // 是否在触摸滑动状态
    private int flag = FLAG_UNKNOWN;                            // 刻度条类型
    /**
     * Integer values of the mode attribute; initAttrs maps MODE_MANUAL to Mode.Manual and every
     * other value to Mode.Auto.
     */
    public static final int MODE_AUTO = 0, MODE_MANUAL = 1;

    private int scaleNormalColor = COLOR_NORMAL_SCALE;
    private int scaleDefaultColor = COLOR_DEFAULT_SCALE;
    private int scaleSelectedColor = COLOR_SELECTED_SCALE;
    private int scaleUnits = DEFAULT_SCALE_UNITS;                     // 单元刻度数目

    /**
     * scaleUnitInterval is recomputed from the measured height in each initScales call, so the
     * resource or attribute value only acts as the preferred gap.
     */
    private float scaleUnitInterval, scaleHeight, scaleNormalWidth, scaleSelectedWidth;      // 刻度条的属性，刻度间隔、高度、宽度
    private float paddingVertical, paddingHorizontal;          // 每个点预留的上下和左右空间

    private float minWidth, minHeight;                  // 最小宽高
    private Paint scaleNormalPaint, scaleDefaultPaint, scaleSelectedPaint;            // 刻度条画笔，标线颜色、默认的一条线颜色、当前线的颜色
    private ExCamVerticalScaleSeekBar.OnVerticalScaleSeekBarListener listener;    // 触摸事件的回调接口

    private List<ExCamVerticalScaleSeekBar.Scale> scaleList;          // 刻度条集合
    private RectF scaleAreaRect;        // 计算线的位置使用的矩形边界
    private Context context;

    /**
     * Each constructor runs the same three steps in this order: resource dimensions first so they
     * serve as fallbacks for the attributes, then the attributes, then the paints built from the
     * final colours.
     */
    public ExCamVerticalScaleSeekBar(Context context) {
        super(context);
        this.context = context;
        initDimens();
        initAttrs(null);
        init();
    }

    public ExCamVerticalScaleSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initDimens();
        initAttrs(attrs);
        init();
    }

    public ExCamVerticalScaleSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initDimens();
        initAttrs(attrs);
        init();
    }


    /**
     * 初始化尺寸
     */
    private void initDimens() {
        Resources res = context.getResources();
        // 刻度条尺寸
        scaleUnitInterval = res.getDimension(R.dimen.interval_unit_scale_seek_bar_vertical_scale);
        scaleHeight = res.getDimension(R.dimen.height_scale_seek_bar_vertical_scale);
        scaleNormalWidth = res.getDimension(R.dimen.width_scale_normal_seek_bar_vertical_scale);
        scaleSelectedWidth = res.getDimension(R.dimen.width_scale_selected_seek_bar_vertical_scale);
        paddingHorizontal = res.getDimension(R.dimen.padding_horizontal_seek_bar_vertical_scale);
        paddingVertical = res.getDimension(R.dimen.padding_vertical_seek_bar_vertical_scale);
    }

    /**
     * 初始化傳遞進來參數的屬性
     * @param attrs
     */
    private void initAttrs(AttributeSet attrs) {
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.ExCamVerticalScaleSeekBar);
        flag = ta.getInt(R.styleable.ExCamVerticalScaleSeekBar_flag, flag);
        // Read into a local and turned into the enum after the array is recycled; 0 is MODE_AUTO.
        int mode = ta.getInt(R.styleable.ExCamVerticalScaleSeekBar_mode, 0);
        defaultProgress = ta.getInteger(R.styleable.ExCamVerticalScaleSeekBar_defaultProgress, defaultProgress);
        // 当前进度属性，未设置时取默认进度
        curProgress = ta.getInteger(5, defaultProgress);
        scaleNormalColor = ta.getColor(R.styleable.ExCamVerticalScaleSeekBar_scaleNormalColor, scaleNormalColor);
        scaleDefaultColor = ta.getColor(R.styleable.ExCamVerticalScaleSeekBar_scaleDefaultColor, scaleDefaultColor);
        scaleSelectedColor = ta.getColor(R.styleable.ExCamVerticalScaleSeekBar_scaleSelectedColor, scaleSelectedColor);
        scaleUnits = ta.getInteger(R.styleable.ExCamVerticalScaleSeekBar_scaleUnits, scaleUnits);
        scaleUnitInterval = ta.getDimension(R.styleable.ExCamVerticalScaleSeekBar_scaleUnitInterval, scaleUnitInterval);
        scaleHeight = ta.getDimension(R.styleable.ExCamVerticalScaleSeekBar_scaleHeight, scaleHeight);
        scaleNormalWidth = ta.getDimension(R.styleable.ExCamVerticalScaleSeekBar_scaleNormalWidth, scaleNormalWidth);
        scaleSelectedWidth = ta.getDimension(R.styleable.ExCamVerticalScaleSeekBar_scaleSelectedWidth, scaleSelectedWidth);
        paddingHorizontal = ta.getDimension(R.styleable.ExCamVerticalScaleSeekBar_paddingHorizontal, paddingHorizontal);
        paddingVertical = ta.getDimension(R.styleable.ExCamVerticalScaleSeekBar_paddingVertical, paddingVertical);
        // Values are copied into fields before this, because the array must not be read after
        // recycling.
        ta.recycle();

        curMode = mode == MODE_MANUAL ? ExCamVerticalScaleSeekBar.Mode.Manual : ExCamVerticalScaleSeekBar.Mode.Auto;
        // Widest of the two line widths plus horizontal padding on both sides.
        minWidth = Math.max(scaleNormalWidth, scaleSelectedWidth) + paddingHorizontal * 2;
        // Gaps, lines and top and bottom padding stacked; with 20 units, a 10 px gap, 2 px lines
        // and 8 px padding this is 200 + 42 + 16 = 258 px.
        minHeight = scaleUnits * scaleUnitInterval + (scaleUnits + 1) * scaleHeight + paddingVertical * 2;
    }

    private void init() {
        scaleNormalPaint = new Paint();
        scaleNormalPaint.setAntiAlias(true);
        scaleNormalPaint.setColor(scaleNormalColor);
        scaleNormalPaint.setStyle(Paint.Style.FILL);

        scaleDefaultPaint = new Paint();
        scaleDefaultPaint.setAntiAlias(true);
        scaleDefaultPaint.setColor(scaleDefaultColor);
        scaleDefaultPaint.setStyle(Paint.Style.FILL);

        scaleSelectedPaint = new Paint();
        scaleSelectedPaint.setAntiAlias(true);
        scaleSelectedPaint.setColor(scaleSelectedColor);
        scaleSelectedPaint.setStyle(Paint.Style.FILL);

        scaleAreaRect = new RectF();
        scaleList = new ArrayList<>();
    }

    /**
     * 重置默认进度值
     *
     * @param progress
     */
    public void resetDefaultProgress(int progress) {
        // Snapped to a tick but, unlike setProgress, not reported to the listener; postInvalidate
        // lets this be called off the UI thread.
        defaultProgress = reviseProgress(progress);
        postInvalidate();
    }

    /**
     * 设置进度，回调时 fromUser 为 false
     *
     * @param progress
     */
    public void setProgress(int progress) {
        setProgress(progress, false);
    }

    /**
     * 设置进度，并调用回调接口
     *
     * @param progress
     * @param fromUser
     */
    private void setProgress(int progress, boolean fromUser) {
        int p = reviseProgress(progress);
        curProgress = p;
        if (listener != null) {
            // p is the snapped value, so listeners only ever see tick progress values.
            listener.onProgressChanged(this, p, fromUser);
        }
        postInvalidate();
    }

    /**
     * 更新当前模式
     *
     * @param curMode
     */
    public void updateMode(ExCamVerticalScaleSeekBar.Mode curMode) {
        this.curMode = curMode;
        postInvalidate();
    }

    /**
     * 获取当前类型
     *
     * @return
     */
    public int getFlag() {
        return flag;
    }

    public boolean isTouching() {
        return isTouching;
    }

    /**
     * 设置回调接口
     *
     * @param listener
     */
    public void setOnVerticalScaleSeekBarListener(ExCamVerticalScaleSeekBar.OnVerticalScaleSeekBarListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Under AT_MOST both specs are capped at minWidth and minHeight, so with wrap_content the
        // view takes its minimum size unless the parent offers less.
        int w = measureWidth(widthMeasureSpec);
        int h = measureHeight(heightMeasureSpec);
        super.onMeasure(w, h);

        // Tick positions depend on the measured size, so they are rebuilt after every measure;
        // drawing and touch mapping both read them.
        initScales();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        switch (curMode) {
            case Manual:
                drawManualMode(canvas);
                break;
            case Auto:
            default:
                drawAutoMode(canvas);
                break;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning true on ACTION_DOWN is what makes the view receive the following MOVE and UP
        // events.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                onTouchDown(event);
                return true;
            case MotionEvent.ACTION_MOVE:
                onTouchMove(event);
                return true;
            case MotionEvent.ACTION_UP:
                onTouchUp(event);
                return true;
            // A cancelled gesture ends tracking without changing the progress, unlike ACTION_UP.
            case MotionEvent.ACTION_CANCEL:
                isTouching = false;
                if(listener != null)
                    listener.onStopTrackingTouch(this);
                return true;
            default:
                break;
        }
        return false;
    }

    /**
     * 测量宽度
     *
     * @param measureSpec
     * @return
     */
    private int measureWidth(int measureSpec) {
        int mode = MeasureSpec.getMode(measureSpec);
        int value = MeasureSpec.getSize(measureSpec);
        int val;
        // Only AT_MOST shrinks the size to the minimum; EXACTLY and UNSPECIFIED keep the size
        // given by the parent.
        if (mode == MeasureSpec.AT_MOST) {
            val = Math.min(value, (int) minWidth);
        } else {
            val = value;
        }
        // The original mode is kept, so super.onMeasure resolves the final size from this spec as
        // usual.
        int spec = MeasureSpec.makeMeasureSpec(val, mode);
        return spec;
    }

    /**
     * 测量高度
     *
     * @param measureSpec
     * @return
     */
    private int measureHeight(int measureSpec) {
        int mode = MeasureSpec.getMode(measureSpec);
        int value = MeasureSpec.getSize(measureSpec);
        int val;
        // Same rule as measureWidth, against minHeight.
        if (mode == MeasureSpec.AT_MOST) {
            val = Math.min(value, (int) minHeight);
        } else {
            val = value;
        }
        int spec = MeasureSpec.makeMeasureSpec(val, mode);
        return spec;
    }

    /**
     * 初始化各个序列点
     */
    private void initScales() {
        int w = getMeasuredWidth();
        int h = getMeasuredHeight();
        // When the view is no taller than the minimum, the gap is shrunk so all lines fit; a tall
        // enough view gets the gap minHeight was built from back.
        if (h <= minHeight) {
            // With h of 200 px, 8 px padding, 2 px lines and 20 units: (200 - 16 - 42) / 20 = 7.1
            // px.
            scaleUnitInterval = (h - 2 * paddingVertical - (scaleUnits + 1) * scaleHeight) / scaleUnits;
        } else {
            scaleUnitInterval = (minHeight - 2 * paddingVertical - (scaleUnits + 1) * scaleHeight) / scaleUnits;
        }
        float scaleMaxWidth = Math.max(scaleNormalWidth, scaleSelectedWidth);
        float scaleAreaH = scaleUnits * scaleUnitInterval + (scaleUnits + 1) * scaleHeight;
        // The tick area is centred in the view both ways, so any spare width or height ends up as
        // equal margins.
        scaleAreaRect.set((w - scaleMaxWidth) / 2, (h - scaleAreaH) / 2, (w + scaleMaxWidth) / 2, (h + scaleAreaH) / 2);
        scaleList.clear();
        for (int i = 0; i <= scaleUnits; i++) {
            // Index 0 sits half a line above the bottom edge and each next index one line plus one
            // gap higher, so the last index is centred half a line below the top edge.
            float top = scaleAreaRect.bottom - scaleHeight / 2 - i * (scaleHeight + scaleUnitInterval);
            PointF centerPoint = new PointF(w / 2f, top);
            // Progress is i / scaleUnits as a percentage, truncated; with 3 units the ticks are 0,
            // 33, 66 and 100.
            ExCamVerticalScaleSeekBar.Scale scale = new ExCamVerticalScaleSeekBar.Scale((int) ((float) i / scaleUnits * 100f), centerPoint);
            scaleList.add(scale);
        }

        // Stored values are snapped again because the tick set may have changed; the list is
        // already filled here, so reviseProgress does not call back into initScales.
        defaultProgress = reviseProgress(defaultProgress);
        curProgress = reviseProgress(curProgress);
    }

    /**
     * 绘制自动模式的刻度
     * @param canvas
     */
    private void drawAutoMode(Canvas canvas) {
        for (int i = 0; i < scaleList.size(); i++) {
            ExCamVerticalScaleSeekBar.Scale scale = scaleList.get(i);
            PointF pointF = scale.centerPoint;

            // Only the default tick stands out in Auto mode, drawn as wide as a selected line but
            // in the default colour.
            if(scale.progress == defaultProgress) {
                RectF rect = new RectF(pointF.x - scaleSelectedWidth / 2, pointF.y - scaleHeight / 2, pointF.x + scaleSelectedWidth / 2, pointF.y + scaleHeight / 2);
                canvas.drawRect(rect, scaleDefaultPaint);
            } else {
                RectF rect = new RectF(pointF.x - scaleNormalWidth / 2, pointF.y - scaleHeight / 2, pointF.x + scaleNormalWidth / 2, pointF.y + scaleHeight / 2);
                canvas.drawRect(rect, scaleNormalPaint);
            }
        }
    }

    /**
     * 绘制手动模式下，刻度、默认值以及选中值需要区分不同的颜色
     * @param canvas
     */
    private void drawManualMode(Canvas canvas) {
        for (int i = 0; i < scaleList.size(); i++) {
            ExCamVerticalScaleSeekBar.Scale scale = scaleList.get(i);
            PointF pointF = scale.centerPoint;

            // The current tick wins over the default tick when they are the same, so only the
            // selected colour shows in that case.
            if(scale.progress == curProgress) {
                RectF rect = new RectF(pointF.x - scaleSelectedWidth / 2, pointF.y - scaleHeight / 2, pointF.x + scaleSelectedWidth / 2, pointF.y + scaleHeight / 2);
                canvas.drawRect(rect, scaleSelectedPaint);
            } else if (scale.progress == defaultProgress) {
                RectF rect = new RectF(pointF.x - scaleNormalWidth / 2, pointF.y - scaleHeight / 2, pointF.x + scaleNormalWidth / 2, pointF.y + scaleHeight / 2);
                canvas.drawRect(rect, scaleDefaultPaint);
            } else {
                RectF rect = new RectF(pointF.x - scaleNormalWidth / 2, pointF.y - scaleHeight / 2, pointF.x + scaleNormalWidth / 2, pointF.y + scaleHeight / 2);
                canvas.drawRect(rect, scaleNormalPaint);
            }
        }
    }

    private void onTouchDown(MotionEvent event) {
        Log.e(TAG, "onTouchDown: ");
        // Set before the start callback so isTouching() already returns true inside it.
        isTouching = true;
        // 调用开始滑动的回调
        if(listener != null)
            listener.onStartTrackingTouch(this);

        int p = calculateProgressByMotionY(event.getY());
        // Unlike move and up, a down always goes through setProgress, so the listener gets
        // onProgressChanged even when the touched tick equals the current one.
        setProgress(p, true);
    }

    private void onTouchMove(MotionEvent event) {
        int p = calculateProgressByMotionY(event.getY());

        // Moves within the same tick are dropped, so the listener only hears of real tick changes.
        if (curProgress == p)
            return;

        setProgress(p, true);
    }

    private void onTouchUp(MotionEvent event) {
        isTouching = false;
        // The stop callback fires before the last progress update, so a listener can receive
        // onProgressChanged after onStopTrackingTouch.
        if(listener != null)
            listener.onStopTrackingTouch(this);
        int p = calculateProgressByMotionY(event.getY());

        if (curProgress == p)
            return;

        setProgress(p, true);
    }

    /**
     * 依据坐标计算进度
     *
     * @param y
     * @return
     */
    private int calculateProgressByMotionY(float y) {
        // Distance from the bottom of the tick area as a share of its height, times 100: with top
        // 100 and bottom 500, y = 300 gives 200 / 400 * 100 = 50. Touches above or below the area
        // give values past 100 or below 0, which reviseProgress clamps.
        int p = (int) ((scaleAreaRect.bottom - y) / (scaleAreaRect.bottom - scaleAreaRect.top) * 100);
        p = reviseProgress(p);
        return p;
    }

    /**
     * 修正进度值
     *
     * @param progress
     * @return
     */
    private int reviseProgress(int progress) {
        // Clamping comes first, so 0 and 100 are returned without touching the tick list.
        if (progress <= 0)
            return 0;
        if (progress >= 100)
            return 100;
        // Builds the list from the current measured size when this runs before the first measure.
        if (scaleList.isEmpty())
            initScales();

        for (int i = 0; i < scaleList.size(); i++) {
            ExCamVerticalScaleSeekBar.Scale scaleA = scaleList.get(i);
            // Reached for the first tick at or above progress, which also covers exact matches.
            if (progress <= scaleA.progress) {
                return scaleA.progress;
            }

            if (i == scaleList.size() - 1) {
                return scaleA.progress;
            }
            ExCamVerticalScaleSeekBar.Scale scaleB = scaleList.get(i + 1);

            // Rounds to the nearer of two neighbouring ticks, with the integer midpoint going to
            // the lower one: with ticks 5 and 10 the midpoint is 7, so 7 gives 5 and 8 gives 10.
            if (progress <= ((scaleA.progress + scaleB.progress) / 2)) {
                return scaleA.progress;
            }
        }
        return scaleList.get(scaleList.size() - 1).progress;
    }

    /**
     * 刻度条手动模式与自动模式
     */
    public enum Mode {
        /**
         * Selects which of the two draw methods onDraw uses.
         */
        Auto, Manual
    }

    /**
     * 刻度条的触摸事件回调接口
     */
    public interface OnVerticalScaleSeekBarListener {
        /**
         * Called with the snapped progress; fromUser is true only for values taken from touches.
         */
        void onProgressChanged(ExCamVerticalScaleSeekBar seekBar, int progress, boolean fromUser);
        /**
         * Start is sent on ACTION_DOWN, stop on ACTION_UP or ACTION_CANCEL.
         */
        void onStartTrackingTouch(ExCamVerticalScaleSeekBar seekBar);
        void onStopTrackingTouch(ExCamVerticalScaleSeekBar seekBar);
    }

    /**
     * 刻度条上的点
     */
    private static class Scale {
        /**
         * One of the tick percentages built in initScales; the draw methods compare it with
         * defaultProgress and curProgress by equality.
         */
        private int progress;
        private PointF centerPoint;        // 刻度的中心点
        public Scale(int progress, PointF centerPoint) {
            this.progress = progress;
            this.centerPoint = centerPoint;
        }
    }

}
