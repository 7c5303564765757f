/*
 * Holds a copy of the entries, the selected index and a scroll offset in pixels. onDraw places
 * each entry relative to the offset and fades it with its distance from the middle. onTouchEvent
 * moves the offset with the finger, within the first and last entries, and updates the selection
 * each time the middle passes half an entry. setData and setDefault change the state without
 * notifying.
 */
package com.belrorel.tinyscope.ui.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * A vertical picker wheel: the entries scroll under two lines, and the one between them is
 * selected. Dragging reports selecting(); lifting the finger snaps to the nearest entry and
 * reports endSelect().
 */
public class WheelView extends View {

    /**
     * The wheel asks for a height of five entries, 200 dp at 40 dp each, unless the parent's spec
     * limits it.
     */
    private static final int VISIBLE_ITEMS = 5;
    private static final int COLOR_SELECTED = Color.parseColor("#333333");
    private static final int COLOR_NORMAL = Color.parseColor("#AAAAAA");

    private List<String> data = new ArrayList<>();
    /**
     * Index of the middle entry. It stays 0 with no data, and getSelectedText then returns "".
     */
    private int selected = 0;
    /**
     * Scroll position in px; entry i is in the middle at i * itemHeight.
     */
    private float offset = 0;
    private float lastY;
    private final float itemHeight;
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnSelectListener listener;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        itemHeight = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40, getResources().getDisplayMetrics());
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16, getResources().getDisplayMetrics()));
        linePaint.setColor(COLOR_NORMAL);
        linePaint.setStrokeWidth(1);
    }

    public void setData(ArrayList<String> data) {
        this.data = new ArrayList<>(data);
        // Keeps the selection in range. With selected at 7 and three new entries, it becomes
        // min(7, 2) = 2; an empty list gives 0.
        setDefault(Math.min(selected, Math.max(0, this.data.size() - 1)));
    }

    /**
     * Selects an entry without calling the listener.
     */
    public void setDefault(int index) {
        selected = index;
        offset = index * itemHeight;
        invalidate();
    }

    public int getSelected() {
        return selected;
    }

    public String getSelectedText() {
        return selected < data.size() ? data.get(selected) : "";
    }

    public void setOnSelectListener(OnSelectListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = resolveSize((int) (itemHeight * VISIBLE_ITEMS), heightMeasureSpec);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float centerY = getHeight() / 2f;
        float centerX = getWidth() / 2f;
        for (int i = 0; i < data.size(); i++) {
            // Example: with offset at 2 * itemHeight, entry 2 sits on centerY and entry 3 is one
            // itemHeight below it.
            float y = centerY + i * itemHeight - offset;
            // Entries more than one row outside the view are skipped. Entries just outside are
            // still drawn, so they slide in smoothly.
            if (y < -itemHeight || y > getHeight() + itemHeight) {
                continue;
            }
            // Distance is 0 at the middle and 1 at the edges, so alpha falls from 255 to 76 (255 *
            // 0.3, truncated).
            float distance = Math.min(1f, Math.abs(y - centerY) / (getHeight() / 2f));
            textPaint.setColor(i == selected ? COLOR_SELECTED : COLOR_NORMAL);
            textPaint.setAlpha((int) (255 * (1 - distance * 0.7f)));
            Paint.FontMetrics fm = textPaint.getFontMetrics();
            // Subtracting the mean of ascent and descent centres the text's height on y instead of
            // putting its baseline there.
            canvas.drawText(data.get(i), centerX, y - (fm.ascent + fm.descent) / 2, textPaint);
        }
        canvas.drawLine(0, centerY - itemHeight / 2, getWidth(), centerY - itemHeight / 2, linePaint);
        canvas.drawLine(0, centerY + itemHeight / 2, getWidth(), centerY + itemHeight / 2, linePaint);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false leaves an empty wheel's touches to its parent.
        if (data.isEmpty()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = event.getY();
                // Stops a scrolling parent from taking over the drag.
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                // Moving the finger up raises the offset. It is clamped to 0 .. (size - 1) *
                // itemHeight, so the first and last entries cannot leave the middle.
                offset = Math.max(0, Math.min((data.size() - 1) * itemHeight, offset + lastY - event.getY()));
                lastY = event.getY();
                // Rounds to the nearest entry: with itemHeight 80 px, an offset of 130 gives
                // 1.625, so entry 2.
                int index = Math.round(offset / itemHeight);
                if (index != selected) {
                    selected = index;
                    if (listener != null) {
                        listener.selecting(selected, data.get(selected));
                    }
                }
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Snaps the offset onto the rounded entry. endSelect is reported even when the
                // selection did not change.
                setDefault(Math.round(offset / itemHeight));
                if (listener != null) {
                    listener.endSelect(selected, data.get(selected));
                }
                break;
            default:
                break;
        }
        // Consuming DOWN is what brings the later MOVE and UP events to this view.
        return true;
    }

    public interface OnSelectListener {
        /**
         * The finger was lifted; id is the index of the selected entry.
         */
        void endSelect(int id, String text);

        /**
         * The entry in the middle changed while dragging.
         */
        void selecting(int id, String text);
    }
}
