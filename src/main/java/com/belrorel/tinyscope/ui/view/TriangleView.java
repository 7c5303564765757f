/*
 * Draws a filled triangle that spans the whole measured view, pointing up, down, left or right.
 * Direction and fill color come from XML attributes when inflated; otherwise they stay white and
 * up. The paint is built once in init after the attributes are read, so its color is fixed at
 * construction, while each onDraw rebuilds the path from the current measured size.
 */
package com.belrorel.tinyscope.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import com.belrorel.tinyscope.R;

public class TriangleView extends View {

    private static final int COLOR_DEFAULT=Color.parseColor("#FFFFFF");
    private static final int DIRECTION_UP=0;
    private static final int DIRECTION_DOWN=1;
    private static final int DIRECTION_LEFT=2;
    private static final int DIRECTION_RIGHT=3;

    private Paint paint;

    private Context context;

    private int fillColor=COLOR_DEFAULT;

    /**
     * Holds one of the four DIRECTION_ constants; any other value matches no switch case and
     * nothing is drawn.
     */
    private int triangleDirection=DIRECTION_UP;

    public TriangleView(Context context) {
        super(context);
        this.context = context;
        init();
    }

    public TriangleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        // Attributes must be read before init so the paint picks up the configured fill color.
        initAttrs(attrs);
        init();
    }

    public TriangleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initAttrs(attrs);
        init();
    }

    private void initAttrs(AttributeSet attrs) {
        TypedArray attrsArray = this.context.obtainStyledAttributes(attrs, R.styleable.TriangleView);
        triangleDirection = attrsArray.getInteger(R.styleable.TriangleView_triangleDirection, triangleDirection);
        fillColor = attrsArray.getColor(R.styleable.TriangleView_triangleFillColor, fillColor);
        // Releases the TypedArray once both values are copied into fields.
        attrsArray.recycle();
    }

    private void init() {
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(fillColor);
        paint.setStyle(Paint.Style.FILL);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawPath(preparePaintPath(), paint);
    }

    private Path preparePaintPath() {
        float viewWidth = getMeasuredWidth();
        float viewHeight = getMeasuredHeight();
        Path path = new Path();
        // The tip sits at the midpoint of the pointing edge and the base spans the opposite edge;
        // for a 100x60 view pointing up, the vertices are (50,0), (0,60) and (100,60).
        switch (triangleDirection) {
            case DIRECTION_UP: {
                path.moveTo(viewWidth / 2, 0);
                path.lineTo(0, viewHeight);
                path.lineTo(viewWidth, viewHeight);
                break;
            }
            case DIRECTION_DOWN: {
                path.moveTo(viewWidth / 2, viewHeight);
                path.lineTo(0, 0);
                path.lineTo(viewWidth, 0);
                break;
            }
            case DIRECTION_LEFT: {
                path.moveTo(0, viewHeight / 2);
                path.lineTo(viewWidth, 0);
                path.lineTo(viewWidth, viewHeight);
                break;
            }
            case DIRECTION_RIGHT: {
                path.moveTo(viewWidth, viewHeight / 2);
                path.lineTo(0, 0);
                path.lineTo(0, viewHeight);
                break;
            }
        }
        // Closing joins the last vertex back to the tip, completing the third side.
        path.close();
        return path;
    }


}
