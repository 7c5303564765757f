/*
 * A horizontal seek bar view that draws a bitmap thumb between two track segments and maps touch x
 * positions to an integer progress clamped to a min–max range. Sizes come from dimension resources
 * first, XML attributes may then override them, and init derives the minimum size, paints and
 * decoded thumb bitmaps from the final values, so each constructor keeps that order. Each draw
 * recomputes the thumb position from the measured size and current progress, then draws the two
 * track halves with a thumbMargin gap on each side of the thumb. During a drag the thumb switches
 * to the plus or minus bitmap depending on whether progress is above or below the value saved at
 * the last state reset.
 */
package com.belrorel.tinyscope.camera.view.excam.module;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.math.MathUtils;

import com.belrorel.tinyscope.R;

public class ExCamHorizontalIconSeekBar extends View {

    private static final int PROGRESS_DEFAULT = 50;
    private static final int PROGRESS_MAX = 100;
    private static final int PROGRESS_MIN = 0;

    private static final int THUMB_DEFAULT_ID = R.drawable.ic_brightness_ex_cam;

    private static final int COLOR_TRACK = Color.parseColor("#F7F8FA");

    /**
     * Computed once in init as padding, margins, thumb and minimum track length summed, and used
     * only to cap an AT_MOST measure spec.
     */
    private float minWidth;
    private float minHeight;

    private float trackSize;
    private float trackMinLength;
    private int trackColor = COLOR_TRACK;

    private float thumbSize;
    private float thumbMargin;

    private float paddingHorizontal;
    private float paddingVertical;

    private int thumbNormalResId = THUMB_DEFAULT_ID;
    private int thumbMinusResId = THUMB_DEFAULT_ID;
    private int thumbPlusResId = THUMB_DEFAULT_ID;

    private Paint trackPaint;
    private Paint thumbPaint;

    private Bitmap thumbNormalBitmap;
    private Bitmap thumbMinusBitmap;
    private Bitmap thumbPlusBitmap;

    /**
     * These points and rects are allocated once in init and mutated on every draw, so onDraw
     * creates no objects.
     */
    private PointF thumbCenterPoint;

    private Rect thumbSrcRect;
    private RectF thumbDstRect;

    private PointF trackStartPoint;
    private PointF trackEndPoint;

    /**
     * Scratch point shared by both track-drawing methods, which overwrite it before each use.
     */
    private PointF trackTempPoint;

    private int minProgress = PROGRESS_MIN;
    private int maxProgress = PROGRESS_MAX;
    private int curProgress = PROGRESS_DEFAULT;
    /**
     * Baseline progress saved by resetState; updateState compares the current progress against it
     * to pick the plus or minus thumb.
     */
    private int tempProgress;

    private State curState = State.Normal;

    /**
     * True from touch down until touch up or cancel.
     */
    private boolean isTouching = false;

    private Context context;
    private OnHorizontalIconSeekBarListener listener;

    public ExCamHorizontalIconSeekBar(Context context) {
        super(context);

        this.context = context;

        initDimens();
        init();
    }

    public ExCamHorizontalIconSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);

        this.context = context;

        initDimens();
        initAttrs(attrs);
        init();
    }

    public ExCamHorizontalIconSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        this.context = context;

        initDimens();
        initAttrs(attrs);
        init();
    }

    /**
     * Must run before initAttrs, because the attribute lookups use these resource values as their
     * defaults.
     */
    private void initDimens() {
        Resources resources = context.getResources();

        trackMinLength = resources.getDimension(R.dimen.length_min_seek_bar_icon);
        trackSize = resources.getDimension(R.dimen.size_track_seek_bar_icon);

        thumbSize = resources.getDimension(R.dimen.size_thumb_seek_bar_icon);
        thumbMargin = resources.getDimension(R.dimen.margin_thumb_seek_bar_icon);

        paddingHorizontal = resources.getDimension(R.dimen.padding_seek_bar_icon);
        paddingVertical = resources.getDimension(R.dimen.padding_seek_bar_icon);
    }

    private void initAttrs(AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ExCamHorizontalIconSeekBar);

        minProgress = typedArray.getInteger(R.styleable.ExCamHorizontalIconSeekBar_echisbMin, minProgress);
        maxProgress = typedArray.getInteger(R.styleable.ExCamHorizontalIconSeekBar_echisbMax, maxProgress);
        curProgress = typedArray.getInteger(R.styleable.ExCamHorizontalIconSeekBar_echisbProgress, curProgress);

        trackColor = typedArray.getColor(R.styleable.ExCamHorizontalIconSeekBar_echisbTrackColor, trackColor);
        trackSize = typedArray.getDimension(R.styleable.ExCamHorizontalIconSeekBar_echisbTrackSize, trackSize);

        thumbSize = typedArray.getDimension(R.styleable.ExCamHorizontalIconSeekBar_echisbThumbSize, thumbSize);
        thumbMargin = typedArray.getDimension(R.styleable.ExCamHorizontalIconSeekBar_echisbThumbMargin, thumbMargin);

        paddingHorizontal = typedArray.getDimension(R.styleable.ExCamHorizontalIconSeekBar_echisbPaddingHorizontal, paddingHorizontal);
        paddingVertical = typedArray.getDimension(R.styleable.ExCamHorizontalIconSeekBar_echisbPaddingVertical, paddingVertical);

        thumbNormalResId = typedArray.getResourceId(R.styleable.ExCamHorizontalIconSeekBar_echisbThumbNormal, thumbNormalResId);
        thumbMinusResId = typedArray.getResourceId(R.styleable.ExCamHorizontalIconSeekBar_echisbThumbMinus, thumbNormalResId);
        thumbPlusResId = typedArray.getResourceId(R.styleable.ExCamHorizontalIconSeekBar_echisbThumbPlus, thumbNormalResId);

        // After the swap, minProgress never exceeds maxProgress; for example min 100 and max 0
        // become min 0 and max 100, and a progress of 150 is then clamped to 100.
        typedArray.recycle();

        if (minProgress > maxProgress) {
            int temp = minProgress;

            minProgress = maxProgress;
            maxProgress = temp;
        }

        curProgress = MathUtils.clamp(curProgress, minProgress, maxProgress);
    }

    private void init() {
        // Room for the thumb at one end plus the minimum track length; the thumb's margin appears
        // on both sides.
        minWidth = paddingHorizontal + thumbMargin + trackMinLength + thumbSize + thumbMargin + paddingHorizontal;
        minHeight = paddingVertical + thumbMargin + thumbSize + thumbMargin + paddingVertical;

        trackPaint = new Paint();

        trackPaint.setAntiAlias(true);
        trackPaint.setColor(trackColor);
        trackPaint.setStrokeWidth(trackSize);
        // The track is drawn with drawLine, so the stroke width set here is what gives the line
        // its thickness of trackSize.
        trackPaint.setStyle(Paint.Style.FILL_AND_STROKE);

        thumbPaint = new Paint();

        thumbPaint.setAntiAlias(true);

        thumbNormalBitmap = BitmapFactory.decodeResource(context.getResources(), thumbNormalResId);
        thumbMinusBitmap = BitmapFactory.decodeResource(context.getResources(), thumbMinusResId);
        thumbPlusBitmap = BitmapFactory.decodeResource(context.getResources(), thumbPlusResId);

        trackStartPoint = new PointF();
        trackEndPoint = new PointF();

        trackTempPoint = new PointF();

        thumbCenterPoint = new PointF();
        thumbSrcRect = new Rect();
        thumbDstRect = new RectF();
    }

    /**
     * Public updates report fromUser as false and reset the thumb to its normal icon, so a later
     * drag compares against this new value.
     */
    public void setProgress(int progress) {
        setProgress(progress, false);

        resetState();
    }

    private void setProgress(int progress, boolean fromUser) {
        // The listener is notified on every call, even when the clamped value equals the old one.
        curProgress = MathUtils.clamp(progress, minProgress, maxProgress);

        if (listener != null) {
            listener.onProgressChanged(this, curProgress, fromUser);
        }

        postInvalidate();
    }

    public void setOnHorizontalIconSeekBarListener(OnHorizontalIconSeekBarListener listener) {
        this.listener = listener;
    }

    public boolean isTouching() {
        return isTouching;
    }

    /**
     * AT_MOST specs are narrowed to the minimum size; other modes pass through unchanged to the
     * default View measurement.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int measuredWidth = measureWidth(widthMeasureSpec);
        int measuredHeight = measureHeight(heightMeasureSpec);

        super.onMeasure(measuredWidth, measuredHeight);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Must run before the drawing calls, because the track segments are placed relative to the
        // thumb rectangle computed here.
        calculateIconLocation();
        drawThumb(canvas);
        drawStartTrack(canvas);
        drawEndTrack(canvas);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only down, move, up and cancel are consumed; any other action returns false.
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
            case MotionEvent.ACTION_CANCEL:
                // Cancel ends tracking without reading the pointer position, so progress stays at
                // its last value.
                isTouching = false;

                if (listener != null) {
                    listener.onStopTrackingTouch(this);
                }

                resetState();
                postInvalidate();
                return true;

        }

        return false;
    }

    private int measureWidth(int defaultMeasure) {
        int mode = MeasureSpec.getMode(defaultMeasure);
        int size = MeasureSpec.getSize(defaultMeasure);

        switch (mode) {
            // Example: an AT_MOST limit of 500 px with a minWidth of 180.6 px measures as 180 px,
            // since the cast truncates; a limit smaller than the minimum wins.
            case MeasureSpec.AT_MOST: {
                int convertedMinWidth = (int) minWidth;

                size = Math.min(size, convertedMinWidth);
                break;
            }
        }

        return MeasureSpec.makeMeasureSpec(size, mode);
    }

    private int measureHeight(int defaultMeasure) {
        int mode = MeasureSpec.getMode(defaultMeasure);
        int size = MeasureSpec.getSize(defaultMeasure);

        switch (mode) {
            case MeasureSpec.AT_MOST: {
                int convertedMinHeight = (int) minHeight;

                size = Math.min(size, convertedMinHeight);

                break;
            }
        }

        return MeasureSpec.makeMeasureSpec(size, mode);
    }

    private void calculateIconLocation() {
        float width = getMeasuredWidth();
        float height = getMeasuredHeight();

        // The track ends sit half a thumb plus a margin inside the padding, so the thumb never
        // crosses the padding. With width 300, padding 10, margin 4 and thumb 24, the track runs
        // from x 26 to x 274.
        trackStartPoint.set(paddingHorizontal + thumbMargin + thumbSize / 2f, height / 2f);
        trackEndPoint.set(width - (paddingHorizontal + thumbMargin + thumbSize / 2f), height / 2f);

        // Linear interpolation along the track: with the example above and progress 50 of 0..100,
        // x is 26 + 248 * 50 / 100 = 150.
        thumbCenterPoint.set(trackStartPoint.x + ((trackEndPoint.x - trackStartPoint.x) * (curProgress - minProgress) / (maxProgress - minProgress)), height / 2f);

        thumbDstRect.set(thumbCenterPoint.x - thumbSize / 2f,
                         thumbCenterPoint.y - thumbSize / 2f,
                         thumbCenterPoint.x + thumbSize / 2f,
                         thumbCenterPoint.y + thumbSize / 2f);
    }

    private void drawThumb(Canvas canvas) {
        Bitmap convertedThumbBitmap;

        switch (curState) {
            case Normal:
                convertedThumbBitmap = thumbNormalBitmap;
                break;
            case Minus:
                convertedThumbBitmap = thumbMinusBitmap;
                break;
            case Plus:
                convertedThumbBitmap = thumbPlusBitmap;
                break;

            default:
                convertedThumbBitmap = thumbNormalBitmap;
                break;
        }

        // The whole bitmap is the source, so it is scaled into the square thumbSize destination
        // whatever its pixel size.
        thumbSrcRect.set(0, 0, convertedThumbBitmap.getWidth(), convertedThumbBitmap.getHeight());

        canvas.drawBitmap(convertedThumbBitmap, thumbSrcRect, thumbDstRect, thumbPaint);
    }

    /**
     * The left segment ends thumbMargin before the thumb; at minimum progress that end falls left
     * of the track start, so nothing is drawn.
     */
    private void drawStartTrack(Canvas canvas) {
        trackTempPoint.set(thumbDstRect.left - thumbMargin, trackStartPoint.y);

        if (trackStartPoint.x < trackTempPoint.x) {
            canvas.drawLine(trackStartPoint.x, trackStartPoint.y, trackTempPoint.x, trackTempPoint.y, trackPaint);
        }
    }

    /**
     * Mirror of the left segment; at maximum progress the gap passes the track end and the right
     * segment is skipped.
     */
    private void drawEndTrack(Canvas canvas) {
        trackTempPoint.set(thumbDstRect.right + thumbMargin, trackEndPoint.y);

        if (trackEndPoint.x > trackTempPoint.x) {
            canvas.drawLine(trackTempPoint.x, trackTempPoint.y, trackEndPoint.x, trackEndPoint.y, trackPaint);
        }
    }

    /**
     * The listener hears onStartTrackingTouch before the progress jumps to the touched position;
     * resetState then makes that position the drag baseline.
     */
    private void onTouchDown(MotionEvent event) {
        isTouching = true;

        if (listener != null) {
            listener.onStartTrackingTouch(this);
        }

        int progress = calculateProgressByMotionX(event.getX());

        setProgress(progress, true);

        resetState();
    }

    private void onTouchMove(MotionEvent event) {
        int progress = calculateProgressByMotionX(event.getX());

        // Skipping unchanged values avoids repeated listener calls and keeps the current plus or
        // minus icon.
        if (curProgress == progress) {
            return;
        }

        setProgress(progress, true);

        updateState();
    }

    private void onTouchUp(MotionEvent event) {
        isTouching = false;

        // Stop tracking is reported before any final progress change, so a last onProgressChanged
        // can arrive after onStopTrackingTouch.
        if (listener != null) {
            listener.onStopTrackingTouch(this);
        }

        int progress = calculateProgressByMotionX(event.getX());

        if (curProgress == progress) {
            return;
        }

        setProgress(progress, true);

        resetState();
    }

    private int calculateProgressByMotionX(float x) {
        // Inverse of the thumb placement: with the track from 26 to 274 and range 0..100, x 150
        // gives 124 / 248 * 100 = 50.
        float increase = ((x - trackStartPoint.x) / (trackEndPoint.x - trackStartPoint.x)) * (maxProgress - minProgress);

        // The cast truncates toward zero, so x 151 gives 50.4 and then 50; positions beyond either
        // end are clamped to the range.
        return MathUtils.clamp((int) increase + minProgress, minProgress, maxProgress);
    }

    /**
     * Plus means progress is above the baseline from the last reset, minus means below, and equal
     * shows the normal icon.
     */
    private void updateState() {
        int difference = curProgress - tempProgress;

        if (difference > 0) {
            curState = State.Plus;
        } else if (difference < 0) {
            curState = State.Minus;
        } else {
            curState = State.Normal;
        }
    }

    private void resetState() {
        tempProgress = curProgress;

        curState = State.Normal;
    }

    public interface OnHorizontalIconSeekBarListener {

        /**
         * Called for touch-driven changes with fromUser true and for setProgress with fromUser
         * false.
         */
        void onProgressChanged(ExCamHorizontalIconSeekBar seekBar, int progress, boolean fromUser);

        void onStartTrackingTouch(ExCamHorizontalIconSeekBar seekBar);

        void onStopTrackingTouch(ExCamHorizontalIconSeekBar seekBar);

    }

    public enum State {
        Normal,
        Minus,
        Plus
    }

}
