/*
 * Provides two press-and-hold buttons, back and front, for telephoto focus. The layout inflates
 * them into itself and binds the views with ButterKnife. This layout is the touch listener for
 * both items, and it reacts to each gesture by its action and by which item was touched. On
 * ACTION_DOWN the item's icon gets the pressed background and the listener is told true; on
 * ACTION_UP or ACTION_CANCEL the normal background comes back and the listener is told false. Any
 * other action is left unconsumed.
 */
package com.belrorel.tinyscope.camera.view.common;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belrorel.tinyscope.R;

/**
 * 长焦聚焦
 */
public class TeleFocusLayout extends LinearLayout implements View.OnTouchListener {
    private Context context;

    /**
     * May stay null; the buttons still change their backgrounds, but no press is reported.
     */
    private OnTeleFocusListener onTeleFocusListener;

    @BindView(R.id.item_back_tele_focus_function)
    LinearLayout itemBackTeleFocusFunction;
    @BindView(R.id.iv_back_tele_focus_function)
    ImageView ivBackTeleFocusFunction;
    @BindView(R.id.item_front_tele_focus_function)
    LinearLayout itemFrontTeleFocusFunction;
    @BindView(R.id.iv_front_tele_focus_function)
    ImageView ivFrontTeleFocusFunction;

    public TeleFocusLayout(Context context) {
        super(context);
        this.context = context;
        init();
    }

    public TeleFocusLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initAttrs(attrs);
        init();
    }

    public TeleFocusLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initAttrs(attrs);
        init();
    }

    private void init() {
        // inflate with attachToRoot true returns this layout, so binding against v binds the
        // children just added to it.
        View v = LayoutInflater.from(context).inflate(R.layout.view_camera_tele_focus_function, this, true);
        ButterKnife.bind(this, v);

        // One listener serves both items, and onTouch tells them apart by view id.
        itemBackTeleFocusFunction.setOnTouchListener(this);
        itemFrontTeleFocusFunction.setOnTouchListener(this);
    }

    public void setOnTeleFocusListener(OnTeleFocusListener onTeleFocusListener) {
        this.onTeleFocusListener = onTeleFocusListener;
    }

    private void initAttrs(AttributeSet attrs) {
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (v.getId()) {
            case R.id.item_back_tele_focus_function:
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        ivBackTeleFocusFunction.setBackgroundResource(R.drawable.ic_bg_btn_tele_focus_press);
                        if (onTeleFocusListener != null) {
                            onTeleFocusListener.onBackPress(true);
                        }
                        // Returning true on ACTION_DOWN claims the gesture for this item, so the
                        // matching release can restore the background.
                        return true;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        ivBackTeleFocusFunction.setBackgroundResource(R.drawable.ic_bg_btn_tele_focus_normal);
                        if (onTeleFocusListener != null) {
                            onTeleFocusListener.onBackPress(false);
                        }
                        return true;
                    // MOVE and other actions are not consumed and leave the background
                    // unchanged.
                    default:
                        return false;
                }
            case R.id.item_front_tele_focus_function:
                // Mirrors the back item: the pressed background and a true report on down, and the
                // normal background and a false report on release.
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        ivFrontTeleFocusFunction.setBackgroundResource(R.drawable.ic_bg_btn_tele_focus_press);
                        if (onTeleFocusListener != null) {
                            onTeleFocusListener.onFrontPress(true);
                        }
                        return true;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        ivFrontTeleFocusFunction.setBackgroundResource(R.drawable.ic_bg_btn_tele_focus_normal);
                        if (onTeleFocusListener != null) {
                            onTeleFocusListener.onFrontPress(false);
                        }
                        return true;
                    default:
                        return false;
                }
            default:
                // Views with any other id are not handled, and their touches are left unconsumed.
                return false;
        }
    }

    public interface OnTeleFocusListener {
        /**
         * isPress is true on ACTION_DOWN and false on ACTION_UP or ACTION_CANCEL.
         */
        void onBackPress(boolean isPress);

        /**
         * Called with the same true-on-down, false-on-release pattern as onBackPress, for the
         * front item.
         */
        void onFrontPress(boolean isPress);
    }
}
