package com.belrorel.tinyscope.camera.view.excam.module;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * A transparent view over the preview that lets its owners draw on it (the tracking box): every
 * added callback draws, in order, each time the view is invalidated.
 */
public class OverlayView extends View {

    private final List<DrawCallback> callbacks = new ArrayList<>();

    public OverlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void addCallback(DrawCallback callback) {
        callbacks.add(callback);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (DrawCallback callback : callbacks) {
            callback.drawCallback(canvas);
        }
    }

    public interface DrawCallback {
        void drawCallback(Canvas canvas);
    }
}
