/*
 * Inflates the time-lapse layout into this LinearLayout, takes the TimeLapseBar from it and wraps
 * it. Setters and getters pass through to the bar, and the bar's rate changes are forwarded to
 * this class's own listener, while touch start and stop are ignored. Because the bar also notifies
 * on programmatic changes, updateRate reaches the listener whenever the rate actually changes.
 */
package com.belrorel.tinyscope.camera.view.common;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.belrorel.tinyscope.R;

/**
 * summary: 延时拍摄-总体布局
 */
public class TimeLapseLayout extends LinearLayout implements TimeLapseBar.OnTimeLapseBarListener {
    private Context context;
    private TimeLapseBar timeLapseBar;

    private OnTimeLapseRateChangeListener listener;

    public TimeLapseLayout(Context context) {
        super(context);
        this.context = context;
        init();
    }

    public TimeLapseLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initAttrs(attrs);
        init();
    }

    public TimeLapseLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initAttrs(attrs);
        init();
    }

    private void initAttrs(AttributeSet attrs) {
    }

    private void init() {
        // attachToRoot is true, so the inflated views become children of this layout, and
        // findViewById below can find them.
        LayoutInflater.from(context).inflate(R.layout.view_camera_time_lapse, this, true);
        // The inflated layout must contain a TimeLapseBar with this id, or the cast fails.
        timeLapseBar = (TimeLapseBar) findViewById(R.id.bar_time_lapse);
        // The bar holds a single listener, and this layout takes that slot, so outside code should
        // register on the layout instead.
        timeLapseBar.setOnTimeLapseBarListener(this);
    }

    /**
     * 设置倍率滑动条是否可用
     * @param available true表示时间轴可用，反之则不可用（无法交互）
     */
    public void setAvailable(boolean available) {
        timeLapseBar.setAvailable(available);
    }

    /**
     * 切换延时拍摄倍率
     * @param newRate 被选中的新倍率，ui自动选中
     */
    public void updateRate(int newRate) {
        // An unknown rate, the current rate or an unavailable bar leaves the selection unchanged
        // with no callback.
        timeLapseBar.changeRate(newRate);
    }

    /**
     * 获取当前选择的延时拍摄倍率
     */
    public int getCurRate() {
        return timeLapseBar.getCurRate();
    }

    /**
     * 设置当前延时拍摄倍率改变监听器
     */
    public void setOnTimeLapseRateChangeListener (OnTimeLapseRateChangeListener listener) {
        this.listener = listener;
    }

    @Override
    public void onStartTrackingTouch() {

    }

    @Override
    public void onStopTrackingTouch() {

    }

    @Override
    public void onTimeLapseRateChanged(int newRate) {
        // Changes made while no listener is set are dropped and not replayed later; getCurRate
        // still reports the current rate.
        if (listener != null) {
            listener.onTimeLapseRateChange(newRate);
        }
    }

    /**
     * 延时拍摄倍率改变监听器
     */
    public interface OnTimeLapseRateChangeListener {

        /**
         * 延时拍摄倍率发生变化
         * @param newRate 改变成这个值了
         */
        void onTimeLapseRateChange(int newRate);

    }
}
