package com.belrorel.tinyscope.ui.view.loadingview;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Page-state container. The children declared in XML are the content; the loading, error, empty
 * and no-network states are the layouts of {@link XLoadingViewConfig}, inflated on first use.
 * Exactly one of content or a state is visible.
 */
public class XLoadingView extends FrameLayout {

    private final XLoadingViewConfig config = new XLoadingViewConfig();
    /**
     * State views by layout id.
     */
    private final SparseArray<View> stateViews = new SparseArray<>();
    private final List<View> contentViews = new ArrayList<>();

    public XLoadingView(Context context) {
        super(context);
    }

    public XLoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XLoadingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            contentViews.add(getChildAt(i));
        }
    }

    public void showContent() {
        show(0);
    }

    public void showLoading() {
        show(config.getLoadingViewResId());
    }

    public void showError() {
        show(config.getErrorViewResId());
    }

    public void showEmpty() {
        show(config.getEmptyViewResId());
    }

    public void showNoNetwork() {
        show(config.getNoNetworkViewResId());
    }

    /**
     * 0 shows the content.
     */
    private void show(int layoutResId) {
        if (layoutResId != 0 && stateViews.get(layoutResId) == null) {
            View stateView = LayoutInflater.from(getContext()).inflate(layoutResId, this, false);
            stateViews.put(layoutResId, stateView);
            addView(stateView);
        }
        for (View view : contentViews) {
            view.setVisibility(layoutResId == 0 ? VISIBLE : GONE);
        }
        for (int i = 0; i < stateViews.size(); i++) {
            stateViews.valueAt(i).setVisibility(stateViews.keyAt(i) == layoutResId ? VISIBLE : GONE);
        }
    }
}
