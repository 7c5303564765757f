/* Stand-in for UltraViewPager (com.tmall.ultraviewpager): the registry's com.alibaba.android:ultraviewpager is built on the
 * old support library, which the app's androidx pager can't link with. */
package com.tmall.ultraviewpager;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/** A layout holding an androidx ViewPager that fills it; the setters go to that pager. */
public class UltraViewPager extends RelativeLayout {
    public enum ScrollMode {
        HORIZONTAL
    }

    private final ViewPager viewPager;

    public UltraViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager(context);
        // Fragment pager adapters need a container id.
        viewPager.setId(generateViewId());
        addView(viewPager, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /** Only horizontal paging exists, which is the ViewPager's own. */
    public void setScrollMode(ScrollMode scrollMode) {
    }

    public void setOffscreenPageLimit(int limit) {
        viewPager.setOffscreenPageLimit(limit);
    }

    public void setAdapter(PagerAdapter adapter) {
        viewPager.setAdapter(adapter);
    }

    @SuppressWarnings("deprecation")
    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        viewPager.setOnPageChangeListener(listener);
    }

    public int getCurrentItem() {
        return viewPager.getCurrentItem();
    }

    public void setCurrentItem(int item) {
        viewPager.setCurrentItem(item);
    }
}
