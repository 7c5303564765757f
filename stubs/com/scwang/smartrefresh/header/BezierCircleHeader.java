/* Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh), which no registry here serves. */
package com.scwang.smartrefresh.header;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * Refresh header drawn as a coloured band with a curved lower edge and a white ball; a
 * SmartRefreshLayout shows it above its content while pulled or refreshing.
 */
public class BezierCircleHeader extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();

    public BezierCircleHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) (100 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int w = getWidth();
        int h = getHeight();
        float wave = h * 0.8f;
        path.reset();
        path.moveTo(0, 0);
        path.lineTo(w, 0);
        path.lineTo(w, wave * 0.75f);
        path.quadTo(w / 2f, h * 1.1f, 0, wave * 0.75f);
        path.close();
        paint.setColor(0xFF2196F3);
        canvas.drawPath(path, paint);
        paint.setColor(Color.WHITE);
        canvas.drawCircle(w / 2f, wave / 2f, h / 8f, paint);
    }
}
