/*
 * A TextureView whose size can be pinned by resize; until a size is set, it measures like a plain
 * TextureView.
 */
package com.belrorel.tinyscope.camera.view.standard;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Size;
import android.view.TextureView;

public class CameraTextureView extends TextureView {

    private Size size;

    public CameraTextureView(Context context) {
        super(context);
        init(context);
    }

    public CameraTextureView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public CameraTextureView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (size != null) {
            // Exact measure specs override the parent's constraints, so after resize(new
            // Size(1080, 1440)) the view measures 1080 × 1440 whatever space it is offered.
            super.onMeasure(MeasureSpec.makeMeasureSpec(size.getWidth(), MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(size.getHeight(), MeasureSpec.EXACTLY));
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    /**
     * requestLayout makes the stored size take effect on the next measure pass.
     */
    public void resize(Size size) {
        this.size = size;
        requestLayout();
    }

}
