/* Stand-in for NewbieGuide (com.app.hubert.guide), which no registry here serves. */
package com.app.hubert.guide.core;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import com.app.hubert.guide.model.GuidePage;
import com.app.hubert.guide.model.HighLight;

/**
 * A shown guide: a full-screen layer on the activity's decor view that dims the screen except
 * the highlighted views and shows the current page's layout. Taps on the layer are swallowed;
 * only the page's own buttons move on ({@link #showPage}) or close it ({@link #remove}).
 */
public class Controller {
    private static final String PREFS = "NewbieGuide";

    private final Builder builder;
    private GuideLayer layer;

    Controller(Builder builder) {
        this.builder = builder;
    }

    void show() {
        SharedPreferences prefs = builder.activity.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        if (builder.label != null && prefs.getBoolean(builder.label, false)) return;
        if (builder.label != null) prefs.edit().putBoolean(builder.label, true).apply();
        ViewGroup decor = (ViewGroup) builder.activity.getWindow().getDecorView();
        // Posted so that the highlighted views are laid out first.
        decor.post(() -> {
            layer = new GuideLayer(builder.activity);
            decor.addView(layer, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            if (builder.onGuideChangedListener != null) builder.onGuideChangedListener.onShowed(this);
            showPage(0);
        });
    }

    public void showPage(int position) {
        if (layer == null || position < 0 || position >= builder.pages.size()) return;
        GuidePage page = builder.pages.get(position);
        layer.page = page;
        layer.removeAllViews();
        if (page.getLayoutRes() != 0) {
            View view = LayoutInflater.from(layer.getContext()).inflate(page.getLayoutRes(), layer, false);
            layer.addView(view);
            if (page.getOnLayoutInflatedListener() != null) page.getOnLayoutInflatedListener().onLayoutInflated(view, this);
        }
        layer.invalidate();
        if (builder.onPageChangedListener != null) builder.onPageChangedListener.onPageChanged(position);
    }

    public void remove() {
        if (layer == null) return;
        ((ViewGroup) layer.getParent()).removeView(layer);
        layer = null;
        if (builder.onGuideChangedListener != null) builder.onGuideChangedListener.onRemoved(this);
    }

    @SuppressLint("ViewConstructor")
    private static class GuideLayer extends FrameLayout {
        private final Paint clear = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final ViewTreeObserver.OnGlobalLayoutListener relayout = this::invalidate;
        GuidePage page;

        GuideLayer(Context context) {
            super(context);
            setWillNotDraw(false);
            // Unlike NewbieGuide, where by default a tap anywhere on the layer dismisses the page,
            // a tap here is consumed and does nothing.
            setClickable(true);
            clear.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        }

        @Override
        protected void onAttachedToWindow() {
            super.onAttachedToWindow();
            // Highlighted views may move or appear when a page opens a panel.
            getViewTreeObserver().addOnGlobalLayoutListener(relayout);
        }

        @Override
        protected void onDetachedFromWindow() {
            getViewTreeObserver().removeOnGlobalLayoutListener(relayout);
            super.onDetachedFromWindow();
        }

        @Override
        protected void onDraw(Canvas canvas) {
            if (page == null) return;
            int save = canvas.saveLayer(0, 0, getWidth(), getHeight(), null);
            canvas.drawColor(page.getBackgroundColor());
            for (HighLight highLight : page.getHighLights()) {
                RectF rect = highLight.getRectF(this);
                if (highLight.getShape() == HighLight.Shape.CIRCLE) {
                    canvas.drawCircle(rect.centerX(), rect.centerY(), rect.width() / 2, clear);
                } else {
                    canvas.drawRect(rect, clear);
                }
            }
            canvas.restoreToCount(save);
            for (HighLight highLight : page.getHighLights()) {
                if (highLight.getOptions() != null && highLight.getOptions().onHighlightDrewListener != null) {
                    highLight.getOptions().onHighlightDrewListener.onHighlightDrew(canvas, highLight.getRectF(this));
                }
            }
        }
    }
}
