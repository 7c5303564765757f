/*
 * Implements a vertical slider that draws a bitmap thumb on a two-part track and turns touches
 * into an integer progress between a minimum and a maximum, with the minimum at the bottom and the
 * maximum at the top. Each constructor reads dimension resources, then lets styled attributes
 * override them, then builds the paints, bitmaps and reusable geometry objects from the result.
 * Each draw recomputes the track ends and the thumb rectangle from the measured size and the
 * current progress. Touch handlers map Y to progress, notify the listener, and during a drag swap
 * the thumb icon to a plus or minus variant by comparing against the progress saved at the last
 * reset.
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

public class ExCamVerticalIconSeekBar extends View {
    private static final int PROGRESS_MIN = 0;
    private static final int PROGRESS_MAX = 100;
    private static final int PROGRESS_DEFAULT = 50;
    /**
     * Also the fallback for the minus and plus icons, because initAttrs passes thumbNormalResId as
     * their default.
     */
    private static final int THUMB_DEFAULT_ID = R.drawable.ic_brightness_ex_cam;
    private static final int COLOR_TRACK = Color.parseColor("#F7F8FA");

    private Context context;

    private float trackMinLength;
    private float trackSize;
    private float thumbSize;
    private float thumbMargin;
    private float paddingHorizontal;
    private float paddingVertical;
    private float minWidth;
    private float minHeight;

    private Paint trackPaint;
    private Paint thumbPaint;

    private Bitmap thumbNormalBitmap;
    private Bitmap thumbMinusBitmap;
    private Bitmap thumbPlusBitmap;

    private PointF trackStartPoint;
    private PointF trackEndPoint;
    /**
     * Scratch point shared by both track-drawing methods; each overwrites it before use.
     */
    private PointF trackTempPoint;
    private PointF thumbCenterPoint;

    private Rect thumbSrcRect;
    private RectF thumbDstRect;

    /**
     * Chooses the bitmap in drawThumb; updateState changes it during a drag and resetState returns
     * it to Normal.
     */
    private State curState = State.Normal;
    private boolean isTouching = false;

    private OnVerticalIconSeekBarListener listener;

    private int minProgress = PROGRESS_MIN;
    private int maxProgress = PROGRESS_MAX;

    private int curProgress = PROGRESS_DEFAULT;
    /**
     * Baseline progress stored by resetState; updateState compares curProgress against it to pick
     * Plus or Minus.
     */
    private int tempProgress;

    private int trackColor = COLOR_TRACK;
    private int thumbNormalResId = THUMB_DEFAULT_ID;
    private int thumbMinusResId;
    private int thumbPlusResId;

    public ExCamVerticalIconSeekBar(Context context) {
        super(context);
        this.context = context;
        // Order matters: initDimens supplies defaults, initAttrs may override them, and init
        // builds paints and bitmaps from the final values.
        initDimens();
        initAttrs(null);
        init();
    }

    public ExCamVerticalIconSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initDimens();
        initAttrs(attrs);
        init();
    }

    public ExCamVerticalIconSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initDimens();
        initAttrs(attrs);
        init();
    }

    private void initDimens() {
        Resources resources = context.getResources();

        trackMinLength = resources.getDimension(R.dimen.length_min_seek_bar_icon);
        trackSize = resources.getDimension(R.dimen.size_track_seek_bar_icon);
        thumbSize = resources.getDimension(R.dimen.size_thumb_seek_bar_icon);
        thumbMargin = resources.getDimension(R.dimen.margin_thumb_seek_bar_icon);
        paddingHorizontal = resources.getDimension(R.dimen.padding_seek_bar_icon);
        // Both paddings start from the same dimension; the attributes can set them separately.
        paddingVertical = resources.getDimension(R.dimen.padding_seek_bar_icon);
    }

    private void initAttrs(AttributeSet attrs) {
        // Each getter below falls back to the current field value, so any attribute left unset
        // keeps the value from initDimens or the field initializer.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ExCamVerticalIconSeekBar);

        minProgress = typedArray.getInteger(R.styleable.ExCamVerticalIconSeekBar_ecvisb_min, minProgress);
        maxProgress = typedArray.getInteger(R.styleable.ExCamVerticalIconSeekBar_ecvisb_max, maxProgress);
        curProgress = typedArray.getInteger(R.styleable.ExCamVerticalIconSeekBar_ecvisb_progress, curProgress);

        trackColor = typedArray.getColor(R.styleable.ExCamVerticalIconSeekBar_ecvisb_trackColor, trackColor);
        trackSize = typedArray.getDimension(R.styleable.ExCamVerticalIconSeekBar_ecvisb_trackSize, trackSize);

        thumbSize = typedArray.getDimension(R.styleable.ExCamVerticalIconSeekBar_ecvisb_thumbSize, thumbSize);
        thumbMargin = typedArray.getDimension(R.styleable.ExCamVerticalIconSeekBar_ecvisb_thumbMargin, thumbMargin);

        thumbNormalResId = typedArray.getResourceId(R.styleable.ExCamVerticalIconSeekBar_ecvisb_thumbNormal,
                thumbNormalResId);
        thumbMinusResId = typedArray.getResourceId(R.styleable.ExCamVerticalIconSeekBar_ecvisb_thumbMinus,
                thumbNormalResId);
        thumbPlusResId = typedArray.getResourceId(R.styleable.ExCamVerticalIconSeekBar_ecvisb_thumbPlus,
                thumbNormalResId);

        paddingHorizontal = typedArray.getDimension(R.styleable.ExCamVerticalIconSeekBar_ecvisb_paddingHorizontal,
                paddingHorizontal);
        paddingVertical = typedArray.getDimension(R.styleable.ExCamVerticalIconSeekBar_ecvisb_paddingVertical,
                paddingVertical);

        typedArray.recycle();

        // Swapping keeps minProgress no greater than maxProgress, so min 100 and max 0 become the
        // range 0..100.
        if (minProgress > maxProgress) {
            int tempProgress = minProgress;
            minProgress = maxProgress;
            maxProgress = tempProgress;
        }

        // For example, a progress of 150 in the range 0..100 becomes 100.
        curProgress = MathUtils.clamp(curProgress, minProgress, maxProgress);

        // Calculate the minimum width and height.
        minWidth = thumbSize + 2 * (paddingHorizontal + thumbMargin);
        // The track length equals height minus 2*(padding+margin) minus thumbSize, so at exactly
        // this height the track is trackMinLength long.
        minHeight = trackMinLength + thumbSize + 2 * (paddingVertical + thumbMargin);
    }

    private void init() {
        trackPaint = new Paint();
        trackPaint.setAntiAlias(true);
        trackPaint.setColor(trackColor);
        trackPaint.setStrokeWidth(trackSize);
        // The track is drawn as a line, so the stroke width sets its thickness.
        trackPaint.setStyle(Paint.Style.FILL_AND_STROKE);

        thumbPaint = new Paint();
        thumbPaint.setAntiAlias(true);

        // When the minus and plus attributes are absent, all three fields decode the normal
        // drawable.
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
     * Uses fromUser false, then resets the state so the thumb shows its normal icon and the new
     * value becomes the drag baseline.
     */
    public void setProgress(int progress) {
        setProgress(progress, false);
        resetState();
    }

    /**
     * Clamps and notifies the listener on every call, even when the value does not change; only
     * the touch handlers skip unchanged values. postInvalidate also works when called off the UI
     * thread.
     */
    private void setProgress(int progress, boolean fromUser) {
        curProgress = MathUtils.clamp(progress, minProgress, maxProgress);

        if (listener != null) {
            listener.onProgressChanged(this, curProgress, fromUser);
        }

        postInvalidate();
    }

    public void setOnVerticalIconSeekBarListener(OnVerticalIconSeekBarListener listener) {
        this.listener = listener;
    }

    public boolean isTouching() {
        return isTouching;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The adjusted specs go to View.onMeasure, which takes the size from them when the mode is
        // AT_MOST or EXACTLY.
        super.onMeasure(measureWidth(widthMeasureSpec), measureHeight(heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Recomputed on each draw because the layout depends on the measured size and on
        // curProgress; the track methods need thumbDstRect from this step.
        calculateIconLocation();
        drawThumb(canvas);
        drawStartTrack(canvas);
        drawEndTrack(canvas);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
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

            // Ends tracking without applying a final position, unlike ACTION_UP.
            case MotionEvent.ACTION_CANCEL:
                isTouching = false;
                if (listener != null) {
                    listener.onStopTrackingTouch(this);
                }
                return true;

            default:
                break;
        }

        // Other actions are reported as not handled.
        return false;
    }

    private int measureWidth(int pWidthSpec) {
        final int mode = MeasureSpec.getMode(pWidthSpec);
        final int size = MeasureSpec.getSize(pWidthSpec);
        final int width;

        // With wrap_content the view asks for its minimum, capped by the parent's limit: limit 500
        // and minWidth 120.7 give 120, because the cast truncates.
        if (mode == MeasureSpec.AT_MOST) {
            width = Math.min(size, ((int) minWidth));
        } else {
            width = size;
        }

        return MeasureSpec.makeMeasureSpec(width, mode);
    }

    private int measureHeight(int pHeightSpec) {
        final int mode = MeasureSpec.getMode(pHeightSpec);
        final int size = MeasureSpec.getSize(pHeightSpec);
        final int height;

        if (mode == MeasureSpec.AT_MOST) {
            height = Math.min(size, ((int) minHeight));
        } else {
            height = size;
        }

        return MeasureSpec.makeMeasureSpec(height, mode);
    }

    private void calculateIconLocation() {
        float measuredWidth = getMeasuredWidth();
        float measuredHeight = getMeasuredHeight();

        // Calculate the start and end positions of the track.
        trackStartPoint.set(measuredWidth / 2, measuredHeight - (paddingVertical + thumbMargin + thumbSize / 2));
        trackEndPoint.set(measuredWidth / 2, paddingVertical + thumbMargin + thumbSize / 2);

        // Calculate the position of the thumb.
        thumbCenterPoint.set(measuredWidth / 2, trackStartPoint.y + (trackEndPoint.y - trackStartPoint.y) *
                (curProgress - minProgress) / (maxProgress - minProgress));

        // Calculate the position of the thumb image resource.
        thumbDstRect.set(
                thumbCenterPoint.x - thumbSize / 2,
                thumbCenterPoint.y - thumbSize / 2,
                thumbCenterPoint.x + thumbSize / 2,
                thumbCenterPoint.y + thumbSize / 2);
    }

    private void drawThumb(Canvas canvas) {
        // Normal has no case below, so it keeps this default.
        Bitmap thumbBitmap = thumbNormalBitmap;

        switch (curState) {
            case Plus:
                thumbBitmap = thumbPlusBitmap;
                break;

            case Minus:
                thumbBitmap = thumbMinusBitmap;
                break;
        }

        // Uses the whole bitmap as the source and scales it into the thumbSize square.
        thumbSrcRect.set(0, 0, thumbBitmap.getWidth(), thumbBitmap.getHeight());
        canvas.drawBitmap(thumbBitmap, thumbSrcRect, thumbDstRect, thumbPaint);
    }

    private void drawStartTrack(Canvas canvas) {
        // Draw the start part of the track.
        trackTempPoint.set(trackStartPoint.x, thumbDstRect.bottom + thumbMargin);
        if (trackStartPoint.y <= trackTempPoint.y) {
            return;
        }
        canvas.drawLine(trackStartPoint.x, trackStartPoint.y, trackTempPoint.x, trackTempPoint.y, trackPaint);
    }

    private void drawEndTrack(Canvas canvas) {
        // Draw the end part of the track.
        trackTempPoint.set(trackEndPoint.x, thumbDstRect.top - thumbMargin);
        if (trackEndPoint.y >= trackTempPoint.y) {
            return;
        }
        canvas.drawLine(trackTempPoint.x, trackTempPoint.y, trackEndPoint.x, trackEndPoint.y, trackPaint);
    }

    private void onTouchDown(MotionEvent event) {
        // On touch down the thumb jumps to the touched position, and that value becomes the
        // baseline for the plus and minus icons.
        isTouching = true;

        if (listener != null) {
            listener.onStartTrackingTouch(this);
        }

        int progress = calculateProgressByMotionY(event.getY());
        this.setProgress(progress, true);
        resetState();
    }

    private void onTouchMove(MotionEvent event) {
        int progress = calculateProgressByMotionY(event.getY());

        // Moves that do not cross a whole progress step neither notify the listener nor change the
        // icon.
        if (curProgress == progress) {
            return;
        }

        this.setProgress(progress, true);
        // Compares the new value with the baseline from the touch down, so the icon shows the
        // direction of travel since the drag began.
        updateState();
    }

    private void onTouchUp(MotionEvent event) {
        isTouching = false;

        // onStopTrackingTouch fires before the final progress is applied; if the value is
        // unchanged, the method returns without resetting the state.
        if (listener != null) {
            listener.onStopTrackingTouch(this);
        }

        int progress = calculateProgressByMotionY(event.getY());

        if (curProgress == progress) {
            return;
        }

        this.setProgress(progress, true);
        resetState();
    }

    private int calculateProgressByMotionY(float motionY) {
        // Inverse of the thumb mapping: with start.y 350 and end.y 50, a touch at y 200 gives
        // (150/300)*100 = 50. The cast truncates toward zero, and touches past either end are
        // clamped.
        return MathUtils.clamp(minProgress + (int) ((trackStartPoint.y - motionY) / (trackStartPoint.y -
                trackEndPoint.y) * (maxProgress - minProgress)), minProgress, maxProgress);
    }

    private void updateState() {
        // A positive value means the thumb moved up, toward the maximum, since the baseline.
        int changed = curProgress - tempProgress;

        if (changed > 0) {
            curState = State.Plus;
        } else if (changed < 0) {
            curState = State.Minus;
        } else {
            curState = State.Normal;
        }
    }

    private void resetState() {
        tempProgress = curProgress;
        curState = State.Normal;
    }

    /**
     * Callbacks receive the view itself, so one listener can serve several seek bars.
     */
    public interface OnVerticalIconSeekBarListener {
        void onProgressChanged(ExCamVerticalIconSeekBar seekBar, int progress, boolean fromUser);

        void onStartTrackingTouch(ExCamVerticalIconSeekBar seekBar);

        void onStopTrackingTouch(ExCamVerticalIconSeekBar seekBar);
    }

    /**
     * Selects the thumb bitmap: Plus and Minus show the drag direction, and Normal is used
     * otherwise.
     */
    public enum State {
        Normal,
        Minus,
        Plus
    }
}
