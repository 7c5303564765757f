/* Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh), which no registry here serves. */
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import com.scwang.smartrefresh.header.BezierCircleHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * Holds one content view, with a header above it (a BezierCircleHeader child, else a spinner) and a
 * spinner below it. Pulling the content down past the header's height calls onRefresh, pushing it up
 * past the footer's height calls onLoadMore (each only once its listener is set); the header or
 * footer stays shown until finishRefresh / finishLoadMore.
 */
public class SmartRefreshLayout extends ViewGroup implements RefreshLayout {
    private View header;
    private View content;
    private View footer;
    private OnRefreshListener onRefreshListener;
    private OnLoadMoreListener onLoadMoreListener;
    private boolean refreshing;
    private boolean loading;
    /** +1 while the user pulls down, -1 while pushing up, 0 otherwise. */
    private int dragDirection;
    private float dragOffset;
    private float downY;
    private float lastY;
    private final int touchSlop;

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof BezierCircleHeader) {
                header = child;
            } else if (content == null) {
                content = child;
            }
        }
        // When no BezierCircleHeader child is given, a plain ProgressBar becomes the header here,
        // and the footer is always a ProgressBar, where the library supplies its own default
        // header and footer views.
        if (header == null) {
            header = new ProgressBar(getContext());
            addView(header, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        }
        footer = new ProgressBar(getContext());
        addView(footer, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        onRefreshListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        onLoadMoreListener = listener;
    }

    /** Shows the header and calls onRefresh at once. */
    public void autoRefresh() {
        if (refreshing) return;
        // onRefresh runs at once, in this same call, where the library first animates the header
        // open and calls onRefresh only after that animation.
        autoRefreshAnimationOnly();
        if (onRefreshListener != null) onRefreshListener.onRefresh(this);
    }

    /** Shows the header without calling onRefresh. */
    public void autoRefreshAnimationOnly() {
        refreshing = true;
        requestLayout();
    }

    public void finishRefresh() {
        // The header snaps shut in the next layout pass with no animation, where the library
        // animates it closed.
        refreshing = false;
        requestLayout();
    }

    public void finishLoadMore() {
        loading = false;
        requestLayout();
    }

    private int headerExtent() {
        return header.getMeasuredHeight() + ((LayoutParams) header.getLayoutParams()).topMargin;
    }

    private int footerExtent() {
        return footer.getMeasuredHeight();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        for (int i = 0; i < getChildCount(); i++) {
            measureChildWithMargins(getChildAt(i), widthMeasureSpec, 0, heightMeasureSpec, 0);
        }
        int w = 0;
        int h = 0;
        if (content != null) {
            LayoutParams lp = (LayoutParams) content.getLayoutParams();
            w = content.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            h = content.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
        }
        setMeasuredDimension(resolveSize(w, widthMeasureSpec), resolveSize(h, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l;
        int height = b - t;
        int offset = dragDirection != 0 ? (int) dragOffset : refreshing ? headerExtent() : loading ? -footerExtent() : 0;
        if (content != null) {
            LayoutParams lp = (LayoutParams) content.getLayoutParams();
            int top = lp.topMargin + offset;
            content.layout(lp.leftMargin, top, lp.leftMargin + content.getMeasuredWidth(), top + content.getMeasuredHeight());
        }
        int headerLeft = (width - header.getMeasuredWidth()) / 2;
        int headerBottom = ((LayoutParams) header.getLayoutParams()).topMargin + offset;
        header.layout(headerLeft, headerBottom - header.getMeasuredHeight(), headerLeft + header.getMeasuredWidth(), headerBottom);
        int footerLeft = (width - footer.getMeasuredWidth()) / 2;
        footer.layout(footerLeft, height + offset, footerLeft + footer.getMeasuredWidth(), height + offset + footer.getMeasuredHeight());
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = lastY = ev.getY();
                dragDirection = 0;
                return false;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - downY;
                if (refreshing || loading || content == null) return false;
                if (dy > touchSlop && onRefreshListener != null && !content.canScrollVertically(-1)) {
                    dragDirection = 1;
                } else if (dy < -touchSlop && onLoadMoreListener != null && !content.canScrollVertically(1)) {
                    dragDirection = -1;
                }
                if (dragDirection != 0) {
                    dragOffset = 0;
                    lastY = ev.getY();
                    return true;
                }
                return false;
            default:
                return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = lastY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (dragDirection == 0) return onInterceptTouchEvent(ev);
                // Half of the finger's travel, and never past the start in the other direction.
                dragOffset += (ev.getY() - lastY) / 2;
                dragOffset = dragDirection > 0 ? Math.max(0, dragOffset) : Math.min(0, dragOffset);
                lastY = ev.getY();
                requestLayout();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                int direction = dragDirection;
                float offset = dragOffset;
                dragDirection = 0;
                // On release the content jumps straight to its resting offset in the next layout
                // pass, with none of the library's rebound animation.
                requestLayout();
                if (direction > 0 && offset >= headerExtent()) {
                    autoRefresh();
                } else if (direction < 0 && -offset >= footerExtent()) {
                    loading = true;
                    onLoadMoreListener.onLoadMore(this);
                }
                return true;
            default:
                return true;
        }
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof LayoutParams;
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new LayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        return new LayoutParams(p);
    }

    public static class LayoutParams extends MarginLayoutParams {
        public LayoutParams(Context c, AttributeSet attrs) {
            super(c, attrs);
        }

        public LayoutParams(int width, int height) {
            super(width, height);
        }

        public LayoutParams(ViewGroup.LayoutParams source) {
            super(source);
        }
    }
}
