/*
 * Makes a ConstraintLayout keep a fixed width-to-height ratio. One side is taken from the incoming
 * measure spec, and the other is derived from widthWeight and heightWeight. Both sizes are then
 * passed to ConstraintLayout as EXACTLY specs, so children lay out inside the forced box. After
 * each measure pass the optional listener receives the final size.
 */
package com.belrorel.tinyscope.camera.view.common;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.belrorel.tinyscope.R;

public class RatioConstraintLayout extends ConstraintLayout {
    private boolean isDependOnWidth = true;
    private int widthWeight = 1;
    private int heightWeight = 1;
    private Context context;

    private OnSizeChangeListener onSizeChangeListener;

    public RatioConstraintLayout(Context context) {
        super(context);
        this.context = context;
        init();
    }

    public RatioConstraintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initAttributeSet(attrs);
        init();
    }

    public RatioConstraintLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initAttributeSet(attrs);
        init();
    }

    private void initAttributeSet(AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.RatioConstraintLayout);
        widthWeight = typedArray.getInt(R.styleable.RatioConstraintLayout_rclWidthWeight, widthWeight);
        heightWeight = typedArray.getInt(R.styleable.RatioConstraintLayout_rclHeightWeight, heightWeight);
        // When true the width drives the height; when false the height drives the width.
        isDependOnWidth = typedArray.getBoolean(R.styleable.RatioConstraintLayout_rclDependOnWidth, isDependOnWidth);
        typedArray.recycle();
    }

    private void init() {
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Only the sizes are read here; the spec modes are discarded, because the result is always
        // forced to EXACTLY.
        int widthSize = View.MeasureSpec.getSize(widthMeasureSpec);
        int heightSize = View.MeasureSpec.getSize(heightMeasureSpec);
        float width;
        float height;
        if (isDependOnWidth) {
            width = widthSize;
            // For example, weights 4:3 and a width of 1080 give a height of 810; driven by a
            // height of 1920 instead, the width becomes 2560.
            height = width * heightWeight / (float) widthWeight;
        } else {
            height = heightSize;
            width = height * widthWeight / (float) heightWeight;
        }

        int mWidthSpec = View.MeasureSpec.makeMeasureSpec((int) (width), View.MeasureSpec.EXACTLY);
        int mHeightSpec = View.MeasureSpec.makeMeasureSpec((int) (height), View.MeasureSpec.EXACTLY);
        super.onMeasure(mWidthSpec, mHeightSpec);

        if (onSizeChangeListener != null) {
            // This runs on every measure pass, which can happen several times per layout, so the
            // listener may get the same size repeatedly.
            onSizeChangeListener.onRclSizeChanged(getMeasuredWidth(), getMeasuredHeight());
        }
    }

    public void setOnSizeChangeListener(OnSizeChangeListener onSizeChangeListener) {
        this.onSizeChangeListener = onSizeChangeListener;
    }

    public void setRatio(int widthWeight, int heightWeight) {
        this.widthWeight = widthWeight;
        this.heightWeight = heightWeight;
        // New weights take effect on the next measure pass, which requestLayout schedules.
        requestLayout();
    }

    public interface OnSizeChangeListener {
        void onRclSizeChanged(int width, int height);
    }
}
