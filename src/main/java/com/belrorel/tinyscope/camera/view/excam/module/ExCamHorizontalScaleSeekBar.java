/*
 * Draws a row of evenly spaced tick marks and lets the user drag across them to pick a progress
 * value from 0 to 100 that snaps to one of the ticks. Sizes and colours come from dimension
 * resources first, then from XML attributes. The constructors must run initDimens, initAttrs and
 * init in that order, because init builds the paints from the colours that initAttrs read.
 * onMeasure fits the ticks into the measured width and rebuilds the tick list, and reviseProgress
 * uses that list to snap progress values. Auto mode marks only the default tick, Manual mode also
 * marks the current one, and touches report changes through the listener.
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
import android.view.MotionEvent;
import android.view.View;

import com.belrorel.tinyscope.R;

import java.util.ArrayList;
import java.util.List;

public class ExCamHorizontalScaleSeekBar extends View {

    /**
     * Chooses what onDraw highlights: Auto shows only the default tick, while Manual also shows
     * the current tick in the selected colour.
     */
    public enum Mode {
        Auto, Manual;
    }

    public static final int FLAG_UNKNOWN = 0;
    public static final int FLAG_FOCUS = 1;
    public static final int FLAG_WHITE_BALANCE = 2;
    public static final int FLAG_EXPOSURE = 3;

    /**
     * Integer values of the mode attribute read in initAttrs; any value other than MODE_MANUAL
     * falls back to Auto.
     */
    public static final int MODE_AUTO = 0;
    public static final int MODE_MANUAL = 1;

    /**
     * Number of gaps between ticks, so the bar draws one more tick than this; with 20, the ticks
     * sit at progress 0, 5, 10 and so on up to 100.
     */
    private static final int DEFAULT_SCALE_UNITS = 20;

    private static final int COLOR_NORMAL_SCALE = Color.parseColor("#707070");
    private static final int COLOR_DEFAULT_SCALE = Color.parseColor("#FFFFFF");
    private static final int COLOR_SELECTED_SCALE = Color.parseColor("#1192FF");

    private Paint scaleNormalPaint;
    private Paint scaleDefaultPaint;
    private Paint scaleSelectedPaint;

    /**
     * Both values are on the 0–100 scale. Once reviseProgress has run on them, each equals one
     * tick's progress, so the draw methods can find the matching tick by plain equality.
     */
    private int defaultProgress = 0;
    private int curProgress = 0;
    private Mode curMode = Mode.Auto;
    private boolean isTouching = false;
    private int flag = FLAG_UNKNOWN; // 这个View的标记，一个界面可能有多个横向滚动条，可根据flag做不同的处理

    /**
     * Gap between neighbouring ticks. It starts from resources or attributes, but initScales
     * overwrites it on every measure so the ticks fit the width.
     */
    private float scaleUnitInterval;
    private float scaleWidth;
    private float scaleNormalHeight;
    private float scaleSelectedHeight;
    private float paddingHorizontal;
    private float paddingVertical;
    private int scaleNormalColor = COLOR_NORMAL_SCALE;
    private int scaleDefaultColor = COLOR_DEFAULT_SCALE;
    private int scaleSelectedColor = COLOR_SELECTED_SCALE;
    private int scaleUnits = DEFAULT_SCALE_UNITS;

    // 刻度的位置区域
    private RectF scaleAreaRect;

    /**
     * Natural size of the bar with the configured interval, worked out in initAttrs. measureWidth
     * and measureHeight cap an AT_MOST size to these values, and initScales compares the measured
     * width against minWidth.
     */
    private float minWidth;
    private float minHeight;

    private Context context;

    private OnHorizontalScaleSeekBarListener listener;
    /**
     * One entry per tick in left-to-right order, rebuilt by initScales; reviseProgress snaps
     * against this list and builds it on demand if it is still empty.
     */
    private List<Scale> scaleList;

    /**
     * initAttrs reads no attributes here, so all sizes come from resources, and it works out
     * minWidth and minHeight from them.
     */
    public ExCamHorizontalScaleSeekBar(Context context) {
        super(context);
        this.context = context;
        initDimens();
        initAttrs(null);
        init();
    }

    public ExCamHorizontalScaleSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initDimens();
        initAttrs(attrs);
        init();
    }

    public ExCamHorizontalScaleSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initDimens();
        initAttrs(attrs);
        init();
    }

    /**
     * Loads the resource defaults; it must run before initAttrs, which falls back to these values
     * when an attribute is absent.
     */
    public void initDimens() {
        Resources resources = context.getResources();
        scaleUnitInterval = resources.getDimension(R.dimen.interval_unit_scale_seek_bar_horizontal_scale);
        scaleWidth = resources.getDimension(R.dimen.width_scale_seek_bar_horizontal_scale);
        scaleNormalHeight = resources.getDimension(R.dimen.height_scale_normal_seek_bar_horizontal_scale);
        scaleSelectedHeight = resources.getDimension(R.dimen.height_scale_selected_seek_bar_horizontal_scale);
        paddingHorizontal = resources.getDimension(R.dimen.padding_horizontal_seek_bar_horizontal_scale);
        paddingVertical = resources.getDimension(R.dimen.padding_vertical_seek_bar_horizontal_scale);

    }

    public void initAttrs(AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ExCamHorizontalScaleSeekBar);
        flag = typedArray.getInt(R.styleable.ExCamHorizontalScaleSeekBar_echssbFlag, flag);

        int mode = typedArray.getInt(R.styleable.ExCamHorizontalScaleSeekBar_echssbMode, MODE_AUTO);
        defaultProgress = typedArray.getInteger(R.styleable.ExCamHorizontalScaleSeekBar_echssbDefaultProgress, defaultProgress);
        // The current progress falls back to the default progress just read, so a layout that sets
        // only the default starts with both on the same value; neither is snapped to a tick until
        // initScales runs.
        curProgress = typedArray.getInteger(R.styleable.ExCamHorizontalScaleSeekBar_echssbProgress, defaultProgress);
        scaleNormalColor = typedArray.getColor(R.styleable.ExCamHorizontalScaleSeekBar_echssbScaleNormalColor, scaleNormalColor);
        scaleDefaultColor = typedArray.getColor(R.styleable.ExCamHorizontalScaleSeekBar_echssbScaleDefaultColor, scaleDefaultColor);
        scaleSelectedColor = typedArray.getColor(R.styleable.ExCamHorizontalScaleSeekBar_echssbScaleSelectedColor, scaleSelectedColor);
        scaleUnits = typedArray.getInteger(R.styleable.ExCamHorizontalScaleSeekBar_echssbScaleUnits, scaleUnits);
        scaleUnitInterval = typedArray.getDimension(R.styleable.ExCamHorizontalScaleSeekBar_echssbScaleUnitInterval, scaleUnitInterval);
        scaleWidth = typedArray.getDimension(R.styleable.ExCamHorizontalScaleSeekBar_echssbScaleWidth, scaleWidth);
        scaleNormalHeight = typedArray.getDimension(R.styleable.ExCamHorizontalScaleSeekBar_echssbScaleNormalHeight, scaleNormalHeight);
        scaleSelectedHeight = typedArray.getDimension(R.styleable.ExCamHorizontalScaleSeekBar_echssbScaleSelectedHeight, scaleSelectedHeight);
        paddingHorizontal = typedArray.getDimension(R.styleable.ExCamHorizontalScaleSeekBar_echssbPaddingHorizontal, paddingHorizontal);
        paddingVertical = typedArray.getDimension(R.styleable.ExCamHorizontalScaleSeekBar_echssbPaddingVertical, paddingVertical);

        typedArray.recycle();

        // 转换一些参数
        curMode = (mode == MODE_MANUAL) ? Mode.Manual : Mode.Auto;

        // 计算出这个View的最小宽度和最小高度值
        minWidth = scaleUnits * scaleUnitInterval + (scaleUnits + 1) * scaleWidth + paddingHorizontal * 2;
        // Worked example for the width above: 20 units, a 10px interval, 2px ticks and 10px
        // padding give 200 + 42 + 20 = 262px. The height only needs room for the taller of the two
        // tick kinds.
        minHeight = Math.max(scaleNormalHeight, scaleSelectedHeight) + paddingVertical * 2;
    }

    /**
     * Must run after initAttrs, because each paint takes the colour read there; it also creates
     * the rect and the list that initScales and reviseProgress rely on.
     */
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
     * 重新指定默认位置（不会改变当前位置）
     */
    public void resetDefaultProgress(int defaultProgress) {
        // Snaps the value to the nearest tick and redraws, without notifying the listener, unlike
        // setProgress.
        this.defaultProgress = reviseProgress(defaultProgress);
        postInvalidate();
    }

    public void setProgress(int progress) {
        setProgress(progress, false);
    }

    /**
     * Snaps the value to a tick and always notifies the listener, even when the snapped value
     * equals the old one; fromUser is true only when the touch handlers call this.
     */
    private void setProgress(int progress, boolean fromUser) {
        curProgress = reviseProgress(progress);
        if (listener != null) {
            listener.onProgressChanged(this, curProgress, fromUser);
        }

        // postInvalidate schedules the redraw and, unlike invalidate, may be called from a non-UI
        // thread.
        postInvalidate();
    }

    /**
     * Changes only what is drawn; touches still change and report progress in either mode.
     */
    public void updateMode(Mode mode) {
        curMode = mode;

        postInvalidate();
    }

    /**
     * Returns the marker read from the flag attribute; no method here changes it after
     * construction.
     */
    public int getFlag() {
        return flag;
    }

    /**
     * True from a press until its release or cancel.
     */
    public boolean isTouching() {
        return isTouching;
    }

    public void setOnHorizontalScaleSeekBarListener(OnHorizontalScaleSeekBarListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The specs are adjusted before View's default measuring, so an AT_MOST width or height
        // ends up no larger than the natural size. initScales needs the measured size, so it must
        // come after super.onMeasure.
        super.onMeasure(measureWidth(widthMeasureSpec), measureHeight(heightMeasureSpec));
        initScales();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        switch(curMode) {
            case Manual :
                drawManualMode(canvas);
                break;
            case Auto :
            default :
                drawAutoMode(canvas);
                break;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning true for ACTION_DOWN is what makes the view receive the following move and up
        // events; a cancel ends tracking without changing progress.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN :
                onTouchDown(event);
                return true;
            case MotionEvent.ACTION_MOVE :
                onTouchMove(event);
                return true;
            case MotionEvent.ACTION_UP :
                onTouchUp(event);
                return true;
            case MotionEvent.ACTION_CANCEL :
                isTouching = false;
                if (listener != null) {
                    listener.onStopTrackingTouch(this);
                }
                return true;
            default :
                return false;
        }
    }

    /**
     * For AT_MOST, the size becomes the smaller of the space offered and minWidth: 1000 offered
     * with a minWidth of 262 gives 262. EXACTLY and UNSPECIFIED specs pass through unchanged.
     */
    private int measureWidth(int widthMeasureSpec) {
        int mode = MeasureSpec.getMode(widthMeasureSpec);
        int size = MeasureSpec.getSize(widthMeasureSpec);

        if (mode == MeasureSpec.AT_MOST) {
            // 限制最小宽度
            size = Math.min(size, (int) minWidth);
        }

        return MeasureSpec.makeMeasureSpec(size, mode);
    }

    /**
     * Same rule as measureWidth, applied to minHeight.
     */
    private int measureHeight(int heightMeasureSpec) {
        int mode = MeasureSpec.getMode(heightMeasureSpec);
        int size = MeasureSpec.getSize(heightMeasureSpec);

        if (mode == MeasureSpec.AT_MOST) {
            // 限制最小高度
            size = Math.min(size, (int) minHeight);
        }

        return MeasureSpec.makeMeasureSpec(size, mode);
    }

    /**
     * Lays the ticks out centred in the view and re-snaps both progress values to the new tick
     * list.
     */
    private void initScales() {
        float width = getMeasuredWidth();
        float height = getMeasuredHeight();

        // minWidth keeps the interval from attributes or resources, so a wide enough view gets it
        // back after an earlier layout (or one before the first measure) shrank it.
        if (width > minWidth) {
            // 不需要压缩UnitInterval
            scaleUnitInterval = (minWidth - paddingHorizontal * 2 - (scaleUnits + 1) * scaleWidth) / scaleUnits;
        } else {
            // 压缩UnitInterval
            scaleUnitInterval = (width - paddingHorizontal * 2 - (scaleUnits + 1) * scaleWidth) / scaleUnits;
        }

        // Example with the sizes from the minWidth example: a 200px view compresses the interval
        // to (200 - 20 - 42) / 20 = 6.9, so the tick area is 20 * 6.9 + 42 = 180px wide and starts
        // at x = 10. A view wider than 262px keeps the 10px interval and centres a 242px area.
        float scaleAreaWidth = scaleUnits * scaleUnitInterval + (scaleUnits + 1) * scaleWidth;
        float scaleAreaHeight = Math.max(scaleNormalHeight, scaleSelectedHeight);
        scaleAreaRect.set((width - scaleAreaWidth) / 2, (height - scaleAreaHeight) / 2, (width + scaleAreaWidth) / 2, (height + scaleAreaHeight) / 2);

        scaleList.clear();
        PointF centerPoint = null;
        Scale scale = null;
        float centerX = 0;
        float centerY = height / 2;
        // Each tick's progress is its index's share of 100, truncated: with 3 units the ticks are
        // 0, 33, 66 and 100, so the first tick is 0 and the last is 100.
        for (int i = 0; i <= scaleUnits; i++) {
            centerX = scaleAreaRect.left + scaleWidth / 2 + i * (scaleWidth + scaleUnitInterval);
            centerPoint = new PointF(centerX, centerY);
            scale = new Scale((int) ((float) i / scaleUnits * 100), centerPoint);
            scaleList.add(scale);
        }

        // The stored values may predate this tick list, and curProgress may never have been
        // snapped, so both are snapped again here.
        defaultProgress = reviseProgress(defaultProgress);
        curProgress = reviseProgress(curProgress);
    }

    /**
     * The default tick is drawn at the selected height in the default colour; the current progress
     * is not shown in this mode.
     */
    private void drawAutoMode(Canvas canvas) {
        Scale scale = null;
        PointF centerPoint = null;
        for (int i = 0; i < scaleList.size(); i++) {
            scale = scaleList.get(i);
            centerPoint = scale.centerPoint;
            if (scale.progress == defaultProgress) {
                // 绘制默认位置
                canvas.drawRect(centerPoint.x - scaleWidth / 2,
                        centerPoint.y - scaleSelectedHeight / 2,
                        centerPoint.x + scaleWidth / 2,
                        centerPoint.y + scaleSelectedHeight / 2,
                        scaleDefaultPaint);
            } else {
                // 绘制普通刻度
                canvas.drawRect(centerPoint.x - scaleWidth / 2,
                        centerPoint.y - scaleNormalHeight / 2,
                        centerPoint.x + scaleWidth / 2,
                        centerPoint.y + scaleNormalHeight / 2,
                        scaleNormalPaint);
            }
        }
    }

    /**
     * When the current and default ticks are the same, the current one wins. Otherwise the default
     * tick keeps the normal height and differs from other ticks only in colour.
     */
    private void drawManualMode(Canvas canvas) {
        Scale scale = null;
        PointF centerPoint = null;
        for (int i = 0; i < scaleList.size(); i++) {
            scale = scaleList.get(i);
            centerPoint = scale.centerPoint;
            if (scale.progress == curProgress) {
                // 绘制手动的位置
                canvas.drawRect(centerPoint.x - scaleWidth / 2,
                        centerPoint.y - scaleSelectedHeight / 2,
                        centerPoint.x + scaleWidth / 2,
                        centerPoint.y + scaleSelectedHeight / 2,
                        scaleSelectedPaint);
            } else if (scale.progress == defaultProgress) {
                // 绘制默认位置
                canvas.drawRect(centerPoint.x - scaleWidth / 2,
                        centerPoint.y - scaleNormalHeight / 2,
                        centerPoint.x + scaleWidth / 2,
                        centerPoint.y + scaleNormalHeight / 2,
                        scaleDefaultPaint);
            } else {
                // 绘制普通刻度
                canvas.drawRect(centerPoint.x - scaleWidth / 2,
                        centerPoint.y - scaleNormalHeight / 2,
                        centerPoint.x + scaleWidth / 2,
                        centerPoint.y + scaleNormalHeight / 2,
                        scaleNormalPaint);
            }
        }
    }

    /**
     * Start tracking is reported before the first progress change. The progress is set even when
     * the touched tick is already the current one, so every press produces onProgressChanged.
     */
    private void onTouchDown(MotionEvent event) {
        isTouching = true;
        if (listener != null) {
            listener.onStartTrackingTouch(this);
        }
        int newProgress = calculateProgressByMotionX(event.getX());
        setProgress(newProgress, true);
    }

    /**
     * Ignores moves that stay on the same tick, so the listener hears each tick change once.
     */
    private void onTouchMove(MotionEvent event) {
        int newProgress = calculateProgressByMotionX(event.getX());
        if (curProgress == newProgress) {
            return;
        }

        setProgress(newProgress, true);
    }

    /**
     * onStopTrackingTouch fires before the final progress update, so a listener may receive one
     * more onProgressChanged after being told that tracking stopped.
     */
    private void onTouchUp(MotionEvent event) {
        isTouching = false;       // 结束滑动
        if (listener != null) {
            listener.onStopTrackingTouch(this);
        }
        int newProgress = calculateProgressByMotionX(event.getX());
        if (curProgress == newProgress) {
            return;
        }

        setProgress(newProgress, true);
    }

    /**
     * Maps x to a share of the tick area's width, then snaps it. With left 10, width 180 and x =
     * 73, the result is 63 / 180 * 100 = 35. Touches left or right of the area clamp to 0 or 100.
     */
    private int calculateProgressByMotionX(float motionX) {
        float curWidth = scaleAreaRect.right - scaleAreaRect.left;
        float result = (motionX - scaleAreaRect.left) / curWidth * 100;
        return reviseProgress((int) result);
    }

    /**
     * After clamping to 0..100, walks the ticks left to right. It returns a tick once p is at or
     * below that tick, or at or below the integer midpoint between it and the next tick. This
     * gives the nearest tick, with ties going to the lower one: with 20 units, 37 meets midpoint
     * 37 and gives 35, while 38 gives 40.
     */
    private int reviseProgress(int p) {
        if (p <= 0) {
            return 0;
        } else if (p >= 100) {
            return 100;
        }

        // Before the first measure the list is empty. Building it here still yields correct
        // progress values, because they depend only on scaleUnits, and onMeasure later rebuilds
        // the positions. initScales calls reviseProgress again, but it then finds the list filled.
        if (scaleList.isEmpty()) {
            initScales();
        }

        Scale scale = null;
        Scale nextScale = null;
        for (int i = 0; i < scaleList.size(); i++) {
            scale = scaleList.get(i);
            if (p <= scale.progress || i == scaleList.size() - 1) {
                return scale.progress;
            } else {
                nextScale = scaleList.get(i + 1);
                if (p <= (scale.progress + nextScale.progress) / 2) {
                    return scale.progress;
                }
            }
        }

        return scaleList.get(scaleList.size() - 1).progress;
    }

    /**
     * A press calls onStartTrackingTouch and then onProgressChanged with fromUser true; release or
     * cancel calls onStopTrackingTouch, and the public setProgress reports with fromUser false.
     */
    public interface OnHorizontalScaleSeekBarListener {

        // 进度变化
        void onProgressChanged(ExCamHorizontalScaleSeekBar seekBar, int progress, boolean fromUser);

        // 开始调节
        void onStartTrackingTouch(ExCamHorizontalScaleSeekBar seekBar);

        // 结束调节
        void onStopTrackingTouch(ExCamHorizontalScaleSeekBar seekBar);

    }

    /**
     * One tick: its progress value on the 0–100 scale and the centre where it is drawn, both fixed
     * when initScales builds it.
     */
    private static class Scale {

        private int progress;
        private PointF centerPoint;

        public Scale(int progress, PointF centerPoint) {
            this.progress = progress;
            this.centerPoint = centerPoint;
        }
    }

}
