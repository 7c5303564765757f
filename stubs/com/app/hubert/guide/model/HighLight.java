/* Stand-in for NewbieGuide (com.app.hubert.guide), which no registry here serves. */
package com.app.hubert.guide.model;

import android.graphics.RectF;
import android.view.View;

/** A view left uncovered by the guide's dim layer, as a circle or a rectangle. */
public class HighLight {
    public enum Shape {
        CIRCLE, RECTANGLE
    }

    private final View view;
    private final Shape shape;
    private final HighlightOptions options;

    HighLight(View view, Shape shape, HighlightOptions options) {
        this.view = view;
        this.shape = shape;
        this.options = options;
    }

    public Shape getShape() {
        return shape;
    }

    public HighlightOptions getOptions() {
        return options;
    }

    /** The view's bounds in the coordinates of {@code layer}; for a circle, the square around it. */
    public RectF getRectF(View layer) {
        int[] at = new int[2];
        int[] origin = new int[2];
        view.getLocationInWindow(at);
        layer.getLocationInWindow(origin);
        RectF rect = new RectF(at[0] - origin[0], at[1] - origin[1], at[0] - origin[0] + view.getWidth(), at[1] - origin[1] + view.getHeight());
        if (shape == Shape.CIRCLE) {
            float r = Math.max(rect.width(), rect.height()) / 2;
            rect.set(rect.centerX() - r, rect.centerY() - r, rect.centerX() + r, rect.centerY() + r);
        }
        return rect;
    }
}
