/*
 * Custom ConstraintLayout whose only work is to inflate the view_target_rectangle layout into
 * itself in every constructor, so it can be placed from XML or code as a ready-made box.
 */
package com.belrorel.tinyscope.camera.view.excam.module;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.belrorel.tinyscope.R;

/**
 * 目标矩形框布局
 */

public class TrackTargeRectLayout extends ConstraintLayout {

    protected Context context;

    public TrackTargeRectLayout(Context context) {
        super(context);
        this.context = context;
        init();
    }

    public TrackTargeRectLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    public TrackTargeRectLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        init();
    }

    private void init() {
        LayoutInflater inflater = LayoutInflater.from(context);
        // attachToRoot true adds the inflated views as children of this layout instead of
        // returning a detached tree.
        inflater.inflate(R.layout.view_target_rectangle, this, true);
    }

}
