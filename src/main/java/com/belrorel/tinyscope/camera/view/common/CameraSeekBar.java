/*
 * Draws a vertical slider whose value runs from 0 at the bottom to maxProgress at the top, and
 * turns finger drags into value changes. Sizes come from dimension resources first and may then be
 * overridden by XML attributes, after which init builds the paints and decodes three thumb
 * bitmaps. Each onDraw works out the thumb rectangle from the cached measured size and progress,
 * then draws the track above it, the thumb, and the track below it. Touch events map a Y
 * coordinate to a value through unitHeight and pass it to setProgress, which clamps the value,
 * notifies the listener and redraws; the thumb image shows drag direction.
 */
package com.belrorel.tinyscope.camera.view.common;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.belrorel.tinyscope.R;

public class CameraSeekBar extends View {

    private int thumbDefault = R.drawable.ic_brightness;

    private int trackColor = Color.WHITE;
    private int progress = 0;
    private int maxProgress = 100;
    /**
     * Each thumb id names a drawable resource that init decodes, so any change to these after
     * construction has no effect on what is drawn.
     */
    private int thumbNormalId = R.drawable.ic_brightness;
    private int thumbMinusId = R.drawable.ic_brightness;
    private int thumbPlusId = R.drawable.ic_brightness;

    private float paddingVertical;
    private float trackWidth;
    private float thumbSize;
    private float thumbMargin;

    private Paint trackPaint;
    private Paint thumbPaint;

    private Bitmap thumbNormalBitmap;
    private Bitmap thumbMinusBitmap;
    private Bitmap thumbPlusBitmap;

    private RectF thumbDstRect;
    private Rect srcRect;

    /**
     * Cached by onMeasure and read by every geometry calculation, so both stay 0 until the first
     * measure pass.
     */
    private int measuredWidth;
    private int measuredHeight;

    private OnCameraSeekBarListener listener;
    /**
     * An opaque tag that callers set and read back, usually one of the FLAG_ constants; it has no
     * effect on drawing or touch handling.
     */
    private String flag = FLAG_DEFAULT;
    private ThumbState curThumbState = ThumbState.Normal;
    private Context context;

    /**
     * 每个单位占用像素
     */
    private float unitHeight = 0;

    public static final String FLAG_BRIGHTNESS = "BRIGHTNESS";
    public static final String FLAG_ZOOM = "ZOOM";
    public static final String FLAG_DEFAULT = "DEFAULT";
    /**
     * Holds -1 while no finger is down; during a drag it is the Y of the last point that changed
     * the value.
     */
    private float lastMotionY = -1;
    private boolean isTouching = false;

    public CameraSeekBar(Context context) {
        super(context);
        this.context = context;
        initDimens();
        init();
    }

    public CameraSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initDimens();
        initAttributeSet(attrs);
        init();
    }

    public CameraSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initDimens();
        initAttributeSet(attrs);
        init();
    }

    private void initDimens() {
        Resources resources = context.getResources();
        paddingVertical = resources.getDimension(R.dimen.padding_vertical_seek_bar_camera);
        trackWidth = resources.getDimension(R.dimen.width_track_seek_bar_camera);
        thumbSize = resources.getDimension(R.dimen.size_thumb_seek_bar_camera);
        thumbMargin = resources.getDimension(R.dimen.margin_thumb_seek_bar_camera);
    }

    private void initAttributeSet(AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CameraSeekBar);
        paddingVertical = typedArray.getDimension(R.styleable.CameraSeekBar_csbPaddingVertical, paddingVertical);
        trackWidth = typedArray.getDimension(R.styleable.CameraSeekBar_csbTrackWidth, trackWidth);
        trackColor = typedArray.getColor(R.styleable.CameraSeekBar_csbTrackColor, trackColor);
        progress = typedArray.getInt(R.styleable.CameraSeekBar_csbProgress, progress);
        maxProgress = typedArray.getInt(R.styleable.CameraSeekBar_csbMax, maxProgress);
        thumbSize = typedArray.getDimension(R.styleable.CameraSeekBar_csbThumbSize, thumbSize);
        thumbMargin = typedArray.getDimension(R.styleable.CameraSeekBar_csbThumbMargin, thumbMargin);
        thumbNormalId = typedArray.getResourceId(R.styleable.CameraSeekBar_csbThumbNormal, thumbNormalId);
        // Minus and Plus fall back to the already resolved normal id, so a layout that sets only
        // the normal thumb uses it for all three states.
        thumbMinusId = typedArray.getResourceId(R.styleable.CameraSeekBar_csbThumbMinus, thumbNormalId);
        thumbPlusId = typedArray.getResourceId(R.styleable.CameraSeekBar_csbThumbPlus, thumbNormalId);
        typedArray.recycle();

        // Keeping maxProgress at 1 or more keeps the division in the unitHeight calculation
        // finite, and progress is then clamped into 0..maxProgress.
        maxProgress = Math.max(maxProgress, 1);
        progress = Math.min(progress, maxProgress);
        progress = Math.max(progress, 0);
    }

    private void init() {
        trackPaint = new Paint();
        trackPaint.setStrokeWidth(trackWidth);
        trackPaint.setColor(trackColor);
        trackPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        trackPaint.setAntiAlias(true);

        thumbPaint = new Paint();
        thumbPaint.setAntiAlias(true);

        // The bitmaps are decoded once here and reused by every drawThumb call.
        thumbNormalBitmap = BitmapFactory.decodeResource(context.getResources(), thumbNormalId);
        thumbMinusBitmap = BitmapFactory.decodeResource(context.getResources(), thumbMinusId);
        thumbPlusBitmap = BitmapFactory.decodeResource(context.getResources(), thumbPlusId);
        srcRect = new Rect();
        thumbDstRect = new RectF();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int measuredWidth = getMeasuredWidth();
        int measuredHeight = getMeasuredHeight();

        //确保高度至少可以容纳一个滑块及上下内边距
        int height = (int) (paddingVertical * 2 + thumbSize);
        this.measuredWidth = Math.max(measuredWidth, (int) thumbSize);
        this.measuredHeight = Math.max(measuredHeight, height);
        setMeasuredDimension(this.measuredWidth, this.measuredHeight);
    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Both track segments read thumbDstRect, so the thumb position must be computed before
        // anything is drawn.
        calculateThumbLocation();
        drawTrackUp(canvas);
        drawThumb(canvas);
        drawTrackDown(canvas);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                touchEventStart(event);
                break;
            case MotionEvent.ACTION_MOVE:
                touchEventLasting(event);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                touchEventEnd(event);
                break;
            default:
                break;
        }
        // Consuming every event, ACTION_DOWN included, keeps the later MOVE, UP and CANCEL events
        // of the same gesture coming to this view.
        return true;
    }


    /**
     * 计算滑块位置
     */
    private void calculateThumbLocation() {
        //计算每个数值（progress）占的高度
        float trackHeight = measuredHeight - thumbSize - 2 * paddingVertical;
        // For example, height 300, thumbSize 40 and padding 10 give a track of 240; with
        // maxProgress 100 each unit is 2.4 pixels.
        unitHeight = trackHeight / maxProgress;
        //滑块X坐标固定，仅需计算Y坐标
        float l = (measuredWidth - thumbSize) / 2;
        float r = l + thumbSize;
        // Continuing the example, progress 50 puts the thumb bottom at 300 - 120 - 10 = 170;
        // progress 0 gives 290 and progress 100 gives 50, so the thumb top then sits at the top
        // padding.
        float b = measuredHeight - unitHeight * progress - paddingVertical;
        float t = b - thumbSize;
        thumbDstRect.set(l, t, r, b);
    }


    /**
     * 绘制滑块上方的轨道
     */
    private void drawTrackUp(Canvas canvas) {
        // The track starts at the thumb centre in its highest position and stops thumbMargin above
        // the current thumb, leaving a gap around it.
        float startY = paddingVertical + thumbSize / 2;
        float endY = thumbDstRect.top - thumbMargin;
        if (startY >= endY) {
            //滑块运动区顶部或则顶部即将与滑块重合时，避免再向上画线
            return;
        }
        float x = (float) measuredWidth / 2;
        canvas.drawLine(x, startY, x, endY, trackPaint);
    }


    /**
     * 绘制滑块下方的轨道
     */
    private void drawTrackDown(Canvas canvas) {
        float startY = thumbDstRect.bottom + thumbMargin;
        float endY = measuredHeight - paddingVertical - thumbSize / 2;
        if (startY >= endY) {
            //滑块运动区底部或即将与滑块重合时，避免再向下画线
            return;
        }
        float x = (float) measuredWidth / 2;
        canvas.drawLine(x, startY, x, endY, trackPaint);
    }

    /**
     * 绘制滑块
     */
    private void drawThumb(Canvas canvas) {
        Bitmap bitmap;
        switch (curThumbState) {
            case Plus:
                bitmap = thumbPlusBitmap;
                break;
            case Minus:
                bitmap = thumbMinusBitmap;
                break;
            default:
                bitmap = thumbNormalBitmap;
                break;
        }
        // The whole bitmap is scaled into the thumbSize square, whatever its own pixel size.
        srcRect.set(0, 0, bitmap.getWidth(), bitmap.getHeight());
        canvas.drawBitmap(bitmap, srcRect, thumbDstRect, thumbPaint);
    }


    /**
     * 手指按下时处理事件
     */
    private void touchEventStart(MotionEvent event) {
        lastMotionY = event.getY();
        isTouching = true;
        curThumbState = ThumbState.Normal;
        if (listener != null) {
            // Listeners hear about the start of tracking before the value jumps to the touched
            // point.
            listener.onStartTrackingTouch(this);
        }
        int newProgress = calculateProgressByMotionY(event.getY());
        if (progress == newProgress) {
            return;
        }
        setProgress(newProgress, true);
    }

    /**
     * 手指一直按着在滑动时处理事件
     */
    private void touchEventLasting(MotionEvent event) {
        float y = event.getY();
        if (y == lastMotionY) {
            return;
        }

        // Moving up (smaller Y) means a larger value, so the thumb shows Plus; moving down shows
        // Minus.
        curThumbState = y < lastMotionY ? ThumbState.Plus : ThumbState.Minus;
        int newProgress = calculateProgressByMotionY(y);
        if (progress == newProgress) {
            return;
        }
        setProgress(newProgress, true);
        // lastMotionY advances only when the value changed, so the direction is always measured
        // from the last point that moved the thumb.
        lastMotionY = y;
    }

    /**
     * 手指抬起时处理事件
     */
    private void touchEventEnd(MotionEvent event) {
        lastMotionY = -1;
        isTouching = false;
        curThumbState = ThumbState.Normal;
        if (listener != null) {
            // onStopTrackingTouch is called before the last value update, so a final
            // onProgressChanged can arrive after it.
            listener.onStopTrackingTouch(this);
        }
        int newProgress = calculateProgressByMotionY(event.getY());
        if (progress == newProgress) {
            return;
        }
        setProgress(newProgress, true);
    }

    /**
     * 根据按下位置（事件发生点）计算进度（值）。
     * 进度计算如下：
     * 点击位置最低处 (measuredHeight-paddingVertical)=进度0，最高处 paddingVertical=最大值
     * 按照上面的规则，数值不是真实的进度，而需要将其转化为进度
     *
     * @param motionY 事件点Y
     * @return 返回计算进度
     */
    private int calculateProgressByMotionY(float motionY) {
        // A touch that comes before the first onDraw finds unitHeight still 0, so it is computed
        // here with the same formula calculateThumbLocation uses.
        if (unitHeight <= 0) {
            float trackHeight = measuredHeight - thumbSize - 2 * paddingVertical;
            unitHeight = trackHeight / maxProgress;
        }
        int progress;
        //视图最底部Y坐标=对应最小进度
        float bottom = measuredHeight;
        // With the numbers above, Y 170 gives (300 - 170 - 10) / 2.4 = 50; the int cast truncates,
        // and Y 295 gives -2, which the clamps below raise to 0.
        progress = (int) ((bottom - motionY - paddingVertical) / unitHeight);
        progress = Math.min(progress, maxProgress);
        progress = Math.max(progress, 0);
        return progress;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public String getFlag() {
        return flag;
    }

    public void setMaxProgress(int maxProgress) {
        if (this.maxProgress == maxProgress) {
            return;
        }
        this.maxProgress = maxProgress;
        // A value below 1 is stored as 1, and the current progress is pulled down if it exceeds
        // the new maximum, reported with isTrigger false.
        this.maxProgress = Math.max(maxProgress, 1);
        setProgress(Math.min(progress, this.maxProgress), false);
        invalidate();
    }

    public int getMaxProgress() {
        return maxProgress;
    }

    public void setProgress(int progress) {
        // An equal or larger value shows the Plus thumb and a smaller one shows Minus; the state
        // stays until the next touch resets it to Normal.
        if (this.progress <= progress) {
            curThumbState = ThumbState.Plus;
        } else {
            curThumbState = ThumbState.Minus;
        }
        setProgress(progress, false);
    }

    private void setProgress(int progress, boolean isTrigger) {
        // The early return compares the raw argument, so an out-of-range value that clamps to the
        // current value still reaches the listener.
        if (this.progress == progress) {
            return;
        }
        this.progress = progress;
        this.progress = Math.min(this.progress, maxProgress);
        this.progress = Math.max(this.progress, 0);

        if (listener != null) {
            // isTrigger is true only for changes that come from touch handling and false for
            // changes made through the public setters.
            listener.onProgressChanged(this, this.progress, isTrigger);
        }
        invalidate();
    }

    public int getProgress() {
        return progress;
    }

    private enum ThumbState {
        Normal,
        Minus,
        Plus,
    }

    public void setOnCameraSeekBarListener(OnCameraSeekBarListener listener) {
        this.listener = listener;
    }

    /**
     * True between ACTION_DOWN and ACTION_UP or ACTION_CANCEL.
     */
    public boolean isTouching() {
        return isTouching;
    }

    /**
     * onStartTrackingTouch fires on ACTION_DOWN, onStopTrackingTouch on ACTION_UP or
     * ACTION_CANCEL, and onProgressChanged receives the already clamped value.
     */
    public interface OnCameraSeekBarListener {
        void onStartTrackingTouch(CameraSeekBar seekBar);

        void onProgressChanged(CameraSeekBar seekBar, int progress, boolean isTrigger);

        void onStopTrackingTouch(CameraSeekBar seekBar);
    }
}
