/*
 * Draws a vertical slider for one camera parameter and turns vertical touches into an integer
 * progress. Construction runs initDimens, initAttrs and init in that order: dimension resources
 * give defaults, XML attributes override them, and paints and bitmaps are then built from the
 * settled values. onMeasure fixes the track rectangle and the height of one progress step, and
 * each onDraw maps curProgress onto that track, covers the part below the thumb and places the
 * thumb bitmap. Touches pass through calculateProgressByMotionY and setProgress, which clamps the
 * value and reports it to the single listener, while Auto mode leaves progress unchanged.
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
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.math.MathUtils;

import com.belrorel.tinyscope.R;

public class ExCamParamSeekBar extends View {
    private static final String TAG = "ExCamParamSeekBar";

    private static final int COLOR_MAIN = Color.parseColor("#F7F8FA");
    private static final int COLOR_SECONDARY = Color.parseColor("#F7F8FA");

    private static final int THUMB_DEFAULT_ID = R.drawable.ic_adjust_thumb_ex_cam;
    private static final int FOREGROUND_DEFAULT_ID = R.drawable.ic_adjust_foreground_ex_cam;
    private static final int BACKGROUND_DEFAULT_ID = R.drawable.ic_adjust_background_ex_cam;

    /**
     * Values for the ecpsbFlag attribute; the view only stores the chosen one and hands it back
     * through getFlag.
     */
    public static final int FLAG_UNKNOWN = 0;
    public static final int FLAG_FOCUS = 1;
    public static final int FLAG_WHITE_BALANCE = 2;
    public static final int FLAG_EXPOSURE = 3;
    public static final int FLAG_BRIGHTNESS = 4;
    public static final int FLAG_CONTRAST = 5;
    public static final int FLAG_HUE = 6;
    public static final int FLAG_SATURATION = 7;
    public static final int FLAG_SHARPNESS = 8;
    public static final int FLAG_GAMMA = 9;
    public static final int FLAG_GAIN = 10;

    /**
     * Values for the ecpsbMode attribute; initAttrs maps MODE_MANUAL to Mode.Manual and any other
     * value to Mode.Auto.
     */
    public static final int MODE_AUTO = 0;
    public static final int MODE_MANUAL = 1;
    public enum Mode {
        Auto, Manual
    }

    private static final int PROGRESS_MIN = 0;
    private static final int PROGRESS_MAX = 100;

    private static final int PROGRESS_DEFAULT = 50;



    /**
     * Start and stop are reported on every press and release, even in Auto mode, while
     * onProgressChanged comes only when setProgress runs.
     */
    public interface OnParamSeekBarListener {
        void onStartTrackingTouch(ExCamParamSeekBar seekBar);

        void onStopTrackingTouch(ExCamParamSeekBar seekBar);

        void onProgressChanged(ExCamParamSeekBar seekBar, int progress, boolean fromUser);
    }

    private Context context;

    private OnParamSeekBarListener listener;

    /**
     * True from ACTION_DOWN until ACTION_UP or ACTION_CANCEL.
     */
    private boolean isTouching = false;

    private int flag = FLAG_UNKNOWN;

    private float paddingVertical;
    private float paddingHorizontal;
    private float trackWidth;
    private float midThumbSize;
    private float curThumbSize;
    /**
     * Kept within 0 to 1 by initAttrs and turned into a 0 to 255 paint alpha in init.
     */
    private float backgroundTrackAlpha = 1f;
    private int backgroundTrackColor = COLOR_SECONDARY;
    private int foregroundTrackColor = COLOR_MAIN;
    private int midThumbColor = COLOR_MAIN;
    private int curThumbColor = COLOR_MAIN;
    private int minProgress = PROGRESS_MIN;
    private int maxProgress = PROGRESS_MAX;
    private int curProgress = PROGRESS_DEFAULT;
    private int thumbResId = THUMB_DEFAULT_ID;
    private float thumbSize;
    private int foregroundResId = FOREGROUND_DEFAULT_ID;
    private int backgroundResId = BACKGROUND_DEFAULT_ID;
    private float backgroundAlpha = 0.5F;
    private Mode curMode = Mode.Manual;

    /**
     * Both come from curThumbSize plus padding on each side and are used only when the parent
     * gives an AT_MOST limit.
     */
    private float minWidth, minHeight;

    private Paint backgroundTrackPaint, foregroundTrackPaint, midThumbPaint, curThumbPaint;
    private PointF centerPoint, curPoint;
    private RectF backgroundTrackRect, foregroundTrackRect;

    private Bitmap thumbBitmap;
    private Paint thumbPaint;
    private Rect thumbSrcRect;
    private RectF thumbDstRect;

    private Bitmap foregroundBitmap;
    private Paint foregroundPaint;
    private Rect foregroundSrcRect;

    private Bitmap backgroundBitmap;
    private Paint backgroundPaint;
    private Rect backgroundSrcRect;

    private float lastMotionY;

    /**
     * Track pixels per progress step, set in onMeasure; for a 200 px track over 0..100 each step
     * is 2 px.
     */
    private float unitHeight;

    /**
     * All three constructors use the same order, because initAttrs falls back on the values
     * initDimens read and init needs the final colours, alphas and resource ids.
     */
    public ExCamParamSeekBar(Context context) {
        super(context);
        this.context = context;
        initDimens();
        initAttrs(null);
        init();
    }

    public ExCamParamSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initDimens();
        initAttrs(attrs);
        init();
    }

    public ExCamParamSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initDimens();
        initAttrs(attrs);
        init();
    }

    private void initDimens() {
        final Resources resources = context.getResources();
        paddingVertical = resources.getDimension(R.dimen.padding_vertical_seek_bar_image_param);
        paddingHorizontal = resources.getDimension(R.dimen.padding_horizontal_seek_bar_image_param);
        trackWidth = resources.getDimension(R.dimen.width_default_seek_bar_image_param);
        midThumbSize = resources.getDimension(R.dimen.size_thumb_mid_seek_bar_image_param);
        curThumbSize = resources.getDimension(R.dimen.size_thumb_cur_seek_bar_image_param);
        // thumbSize takes curThumbSize before any attribute is read, so only ecpsbThumbSize can
        // change the drawn thumb size later.
        thumbSize = curThumbSize;
    }

    private void initAttrs(AttributeSet attrs) {
        // With null attrs, as from the one-argument constructor, each getter below returns the
        // default it is given.
        final TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.ExCamParamSeekBar);
        flag = ta.getInt(R.styleable.ExCamParamSeekBar_ecpsbFlag, flag);
        backgroundTrackAlpha = ta.getFloat(R.styleable.ExCamParamSeekBar_ecpsbBackgroundTrackAlpha, backgroundTrackAlpha);
        backgroundTrackColor = ta.getColor(R.styleable.ExCamParamSeekBar_ecpsbBackgroundTrackColor, backgroundTrackColor);
        foregroundTrackColor = ta.getColor(R.styleable.ExCamParamSeekBar_ecpsbForegroundTrackColor, foregroundTrackColor);
        midThumbColor = ta.getColor(R.styleable.ExCamParamSeekBar_ecpsbMidThumbColor, midThumbColor);
        curThumbColor = ta.getColor(R.styleable.ExCamParamSeekBar_ecpsbCurThumbColor, curThumbColor);
        paddingVertical = ta.getDimension(R.styleable.ExCamParamSeekBar_ecpsbPaddingVertical, paddingVertical);
        paddingHorizontal =  ta.getDimension(R.styleable.ExCamParamSeekBar_ecpsbPaddingHorizontal, paddingHorizontal);
        trackWidth = ta.getDimension(R.styleable.ExCamParamSeekBar_ecpsbTrackWidth, trackWidth);
        midThumbSize = ta.getDimension(R.styleable.ExCamParamSeekBar_ecpsbMidThumbSize, midThumbSize);
        curThumbSize = ta.getDimension(R.styleable.ExCamParamSeekBar_ecpsbCurThumbSize, curThumbSize);
        minProgress = ta.getInteger(R.styleable.ExCamParamSeekBar_ecpsbMin, minProgress);
        maxProgress = ta.getInteger(R.styleable.ExCamParamSeekBar_ecpsbMax, maxProgress);
        curProgress = ta.getInteger(R.styleable.ExCamParamSeekBar_ecpsbProgress, curProgress);
        thumbResId = ta.getResourceId(R.styleable.ExCamParamSeekBar_ecpsbThumb, thumbResId);
        thumbSize = ta.getDimension(R.styleable.ExCamParamSeekBar_ecpsbThumbSize, thumbSize);
        backgroundAlpha = ta.getFloat(R.styleable.ExCamParamSeekBar_ecpsbBackgroundAlpha, backgroundAlpha);
        final int curModeOrd = ta.getInt(R.styleable.ExCamParamSeekBar_ecpsbMode, MODE_MANUAL);
        ta.recycle();

        backgroundTrackAlpha = MathUtils.clamp(backgroundTrackAlpha, 0f, 1f);
        backgroundAlpha = MathUtils.clamp(backgroundAlpha, 0f, 1f);
        // An inverted range is swapped instead of rejected, so min 100 and max 0 become 0..100.
        if (minProgress > maxProgress) {
            final int temp = minProgress;
            minProgress = maxProgress;
            maxProgress = temp;
        }
        // Clamped after the swap so that the start value lies in the corrected range.
        curProgress = MathUtils.clamp(curProgress, minProgress, maxProgress);

        minWidth = curThumbSize + 2 * paddingHorizontal;
        minHeight = curThumbSize + 2 * paddingVertical;

        curMode = curModeOrd == MODE_MANUAL ? Mode.Manual : Mode.Auto;
    }

    private void init() {
        backgroundTrackPaint = new Paint();
        backgroundTrackPaint.setAntiAlias(true);
        // setColor also replaces the paint's alpha, so setAlpha must follow it or the track alpha
        // would be lost.
        backgroundTrackPaint.setColor(backgroundTrackColor);
        backgroundTrackPaint.setStyle(Paint.Style.FILL);
        backgroundTrackPaint.setAlpha((int) (backgroundTrackAlpha * 255));

        foregroundTrackPaint = new Paint();
        foregroundTrackPaint.setAntiAlias(true);
        foregroundTrackPaint.setColor(foregroundTrackColor);
        foregroundTrackPaint.setStyle(Paint.Style.FILL);

        midThumbPaint = new Paint();
        midThumbPaint.setAntiAlias(true);
        midThumbPaint.setColor(midThumbColor);
        midThumbPaint.setStyle(Paint.Style.FILL);

        curThumbPaint = new Paint();
        curThumbPaint.setAntiAlias(true);
        curThumbPaint.setColor(curThumbColor);
        curThumbPaint.setStyle(Paint.Style.FILL);

        centerPoint = new PointF();
        curPoint = new PointF();
        backgroundTrackRect = new RectF();
        foregroundTrackRect = new RectF();

        // Each bitmap is decoded once here and only scaled when drawn.
        thumbBitmap = BitmapFactory.decodeResource(context.getResources(), thumbResId);
        thumbSrcRect = new Rect();
        thumbDstRect = new RectF();
        thumbPaint = new Paint();
        thumbPaint.setAntiAlias(true);

        foregroundBitmap = BitmapFactory.decodeResource(context.getResources(), foregroundResId);
        backgroundBitmap = BitmapFactory.decodeResource(context.getResources(), backgroundResId);

        foregroundSrcRect = new Rect();
        foregroundPaint = new Paint();
        foregroundPaint.setAntiAlias(true);

        backgroundSrcRect = new Rect();
        backgroundPaint = new Paint();
        backgroundPaint.setAlpha((int) (backgroundAlpha * 255));
        backgroundPaint.setAntiAlias(true);
    }

    public void setProgress(int progress) {
        setProgress(progress, false);
    }

    /**
     * Clamps first and reports the clamped value, so 150 on a 0..100 range arrives as 100; the
     * listener is called even when the value has not changed.
     */
    private void setProgress(int progress, boolean fromUser) {
        this.curProgress = MathUtils.clamp(progress, minProgress, maxProgress);
        if (listener != null) {
            listener.onProgressChanged(this, curProgress, fromUser);
        }
        // postInvalidate can be called off the UI thread, which lets the public setProgress be
        // used from any thread.
        postInvalidate();
    }

    /**
     * The mode controls touch handling only; drawing does not read it.
     */
    public void updateMode(Mode mode) {
        curMode = mode;
        postInvalidate();
    }

    public void setOnImageParamSeekBarListener(OnParamSeekBarListener listener) {
        this.listener = listener;
    }

    public int getFlag() {
        return flag;
    }

    public boolean isTouching() {
        return isTouching;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The adjusted specs are measured by View.onMeasure, and the track geometry is then built
        // from the measured size.
        super.onMeasure(measureWidth(widthMeasureSpec), measureHeight(heightMeasureSpec));

        final float width = getMeasuredWidth();
        final float height = getMeasuredHeight();

        // The track is trackWidth wide and centred horizontally, and it runs from paddingVertical
        // below the top to paddingVertical above the bottom.
        backgroundTrackRect.set((width - trackWidth) / 2, paddingVertical, (width + trackWidth) / 2, height - paddingVertical);
        Log.e(TAG, "backgroundTrackRect: " + backgroundTrackRect);
        centerPoint.set(width / 2, height / 2);

        // Must match calculateDraw and calculateProgressByMotionY, which both spread the range
        // over this same track height.
        unitHeight = backgroundTrackRect.height() / (maxProgress - minProgress);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        calculateDraw();
        drawTrack(canvas);
        drawThumb(canvas);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // All four handled actions return true so that the view keeps receiving the gesture.
        // Other actions are passed on unhandled.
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
                isTouching = false;
                if (listener != null) {
                    listener.onStopTrackingTouch(this);
                }
                return true;
        }
        return false;
    }

    private int measureWidth(int measureSpec) {
        final int width;
        final int specSize = MeasureSpec.getSize(measureSpec);
        final int specMode = MeasureSpec.getMode(measureSpec);

        // Under AT_MOST the view takes the smaller of the limit and its minimum width; with
        // EXACTLY the given size is used as it is.
        if (specMode == MeasureSpec.AT_MOST) {
            width = Math.min(specSize, (int) minWidth);
        } else {
            width = specSize;
        }

        // The original mode is passed on with the new size, so View.onMeasure treats the value as
        // a limit or an exact size as before.
        return MeasureSpec.makeMeasureSpec(width, specMode);
    }

    private int measureHeight(int measureSpec) {
        final int height;
        final int specSize = MeasureSpec.getSize(measureSpec);
        final int specMode = MeasureSpec.getMode(measureSpec);

        if (specMode == MeasureSpec.AT_MOST) {
            height = Math.min(specSize, (int) minHeight);
        } else {
            height = specSize;
        }

        return MeasureSpec.makeMeasureSpec(height, specMode);
    }

    private void calculateDraw() {
        // maxProgress sits at the top of the track, minProgress at the bottom
        final float offsetHeight = backgroundTrackRect.height() * (maxProgress - curProgress) / (maxProgress - minProgress);
        // For a track from top 20 with height 200 and progress 75 in 0..100, the offset is 200 *
        // 25 / 100 = 50 and curY is 70.
        final float curY = backgroundTrackRect.top + offsetHeight;
        Log.e(TAG, "calculateDraw height: " + backgroundTrackRect.height());
        Log.e(TAG, "calculateDraw bottom: " + backgroundTrackRect.bottom);
        Log.e(TAG, "calculateDraw curY: " + curY);
        curPoint.set(centerPoint.x, curY);

        final float topY = Math.max(centerPoint.y, curPoint.y);
        final float bottomY = Math.min(centerPoint.y, curPoint.y);
        // The foreground covers the track from the thumb centre down to the bottom, so it grows as
        // progress rises.
        foregroundTrackRect.set(backgroundTrackRect.left, curPoint.y, backgroundTrackRect.right, backgroundTrackRect.bottom);

        // The thumb is a square of side thumbSize centred on the current point and may reach past
        // the track ends by half its size.
        thumbDstRect.set(
                curPoint.x - thumbSize / 2f,
                curPoint.y - thumbSize / 2f,
                curPoint.x + thumbSize / 2f,
                curPoint.y + thumbSize / 2f
        );
    }

    /**
     * Draw order matters: the filled track, then the background bitmap stretched over the whole
     * track, then the foreground bitmap over its lower part; the thumb is drawn last, on top.
     */
    private void drawTrack(Canvas canvas) {
        canvas.drawRect(backgroundTrackRect, backgroundTrackPaint);
        // The source rectangle is the whole bitmap, so it is scaled to fit the destination
        // rectangle.
        backgroundSrcRect.set(0, 0, backgroundBitmap.getWidth(), backgroundBitmap.getHeight());
        canvas.drawBitmap(backgroundBitmap, backgroundSrcRect, backgroundTrackRect, backgroundPaint);

        foregroundSrcRect.set(0, 0, foregroundBitmap.getWidth(), foregroundBitmap.getHeight());
        canvas.drawBitmap(foregroundBitmap, foregroundSrcRect, foregroundTrackRect, foregroundPaint);
    }

    private void drawThumb(Canvas canvas) {
        thumbSrcRect.set(0, 0, thumbBitmap.getWidth(), thumbBitmap.getHeight());
        canvas.drawBitmap(thumbBitmap, thumbSrcRect, thumbDstRect, thumbPaint);
    }

    private void onTouchDown(MotionEvent event) {
        isTouching = true;
        if (listener != null) {
            listener.onStartTrackingTouch(this);
        }
        // In Auto mode a press is still reported as a start of tracking, but progress is not
        // moved.
        if (curMode == Mode.Auto) {
            return;
        }
        final int p = calculateProgressByMotionY(event.getY());
        setProgress(p, true);
    }

    private void onTouchMove(MotionEvent event) {
        if (curMode == Mode.Auto) {
            return;
        }
        final int p = calculateProgressByMotionY(event.getY());
        // Moves that land on the same step send nothing, which keeps onProgressChanged to real
        // changes.
        if (curProgress == p) {
            return;
        }
        setProgress(p, true);
    }

    private void onTouchUp(MotionEvent event) {
        // The stop event goes out before the final position is applied, so one last
        // onProgressChanged can follow onStopTrackingTouch.
        isTouching = false;
        if (listener != null) {
            listener.onStopTrackingTouch(this);
        }
        if (curMode == Mode.Auto) {
            return;
        }
        final int p = calculateProgressByMotionY(event.getY());
        if (curProgress == p) {
            return;
        }
        setProgress(p, true);
    }

    /**
     * Inverts the mapping in calculateDraw by measuring up from the track bottom: with bottom 220,
     * a touch at y 70 and unitHeight 2 gives 150 / 2 = 75. The cast truncates toward zero, and
     * touches above or below the track are clamped to the range.
     */
    private int calculateProgressByMotionY(float motionY) {
        float offsetY = backgroundTrackRect.bottom - motionY;
        Log.e(TAG, "calculateProgressByMotionY offsetY: " + offsetY);
        int newProgress = minProgress + (int) (offsetY / unitHeight);

        return MathUtils.clamp(newProgress, minProgress, maxProgress);
    }
}
