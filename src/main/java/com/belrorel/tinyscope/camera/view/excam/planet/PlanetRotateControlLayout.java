/*
 * Turns press-and-hold on a left or right arrow into a start and a stop event for an
 * OnPlanetListener. onTouch sends events from each side's arrow image and item view to
 * rotateActionDown or rotateActionUp. Those two methods share curRotatePressState, the touch
 * timestamps and the pending release task. A press swaps in the pressed arrow image and reports a
 * start at once. Its release is delayed so the press lasts at least 100 ms, then restores the
 * white arrow and reports a stop, and onDetachedFromWindow flushes a release still waiting.
 */
package com.belrorel.tinyscope.camera.view.excam.planet;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.res.ResourcesCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belrorel.tinyscope.R;

public class PlanetRotateControlLayout extends ConstraintLayout implements View.OnTouchListener {

    private final static String TAG = "PlanetControlLayout";

    @BindView(R.id.iv_direction_left_layout_planet_control)
    ImageView ivDirectionLeftLayoutPlanet;

    @BindView(R.id.iv_direction_right_layout_planet_control)
    ImageView ivDirectionRightLayoutPlanet;

    @BindView(R.id.item_direction_left_layout_planet_control)
    LinearLayout itemDirectionLeftLayoutPlanet;

    @BindView(R.id.item_direction_right_layout_planet_control)
    LinearLayout itemDirectionRightLayoutPlanet;

    //主动按压开关左右
    private enum RotatePressState {
        None, Left, Right;
    }

    private RotatePressState curRotatePressState = RotatePressState.None;


    /**
     * Millisecond times from System.currentTimeMillis; touchUpTime is when the latest release took
     * or will take effect, and its start value of -1 lets the first press pass the gap check.
     */
    private long touchDownTime = -1, touchDuration = -1, touchUpTime = -1;

    private Context context;

    public PlanetRotateControlLayout(Context context) {
        super(context);
        this.context = context;
        init();
    }

    public PlanetRotateControlLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initAttrs(attrs);
        init();
    }

    public PlanetRotateControlLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initAttrs(attrs);
        init();
    }

    private void initAttrs(AttributeSet attrs) {
    }

    private void init() {
        LayoutInflater inflater = LayoutInflater.from(context);
        // With attachToRoot true, inflate returns this view, so ButterKnife finds the views among
        // this layout's own children.
        View root = inflater.inflate(R.layout.layout_planet_rotate_control, this, true);
        ButterKnife.bind(this, root);

        // Must follow binding, since the fields stay null until ButterKnife.bind fills them.
        ivDirectionLeftLayoutPlanet.setOnTouchListener(this);
        ivDirectionRightLayoutPlanet.setOnTouchListener(this);
        itemDirectionLeftLayoutPlanet.setOnTouchListener(this);
        itemDirectionRightLayoutPlanet.setOnTouchListener(this);
    }

    private OnPlanetListener onPlanetListener;

    public void setOnPlanetListener(OnPlanetListener onPlanetListener) {
        this.onPlanetListener = onPlanetListener;
    }

    private void updateRotatePressState(RotatePressState newState) {
        if (curRotatePressState == newState) {
            return;
        }
        curRotatePressState = newState;
    }

    /**
     * Milliseconds that must pass after touchUpTime before rotateActionDown accepts a new press.
     */
    private final long clickHoldPeriod = 100;

    /**
     * Ignored while a press is active or until 100 ms after touchUpTime. Example: a tap at t=1000
     * released at 1030 sets touchUpTime to 1100, so a new down at 1150 is dropped (50 is not above
     * 100) while one at 1201 starts a press.
     */
    private void rotateActionDown(boolean left) {
        if (curRotatePressState != RotatePressState.None) {
            return;
        }
        long curTime = System.currentTimeMillis();
        if (curTime - touchUpTime > clickHoldPeriod) {
            touchDownTime = curTime;
            if (left) {
                ivDirectionLeftLayoutPlanet.setImageDrawable(getDrawable(R.drawable.direct_left));
            } else {
                ivDirectionRightLayoutPlanet.setImageDrawable(getDrawable(R.drawable.direct_right));
            }
            updateRotatePressState(left ? RotatePressState.Left : RotatePressState.Right);
            if (onPlanetListener != null)
                onPlanetListener.onRotateActionDown(!left);

        }
    }

    /**
     * Holds the pending release so it can be delivered at once on detach.
     */
    Runnable runnable;

    /**
     * Only an up or cancel from the side that started the press ends it; one from the other side,
     * or with no press active, is dropped.
     */
    private void rotateActionUp(boolean left) {
        // A release already pending ends this press, so a second tap's up adds none.
        if (runnable != null) {
            return;
        }
        switch (curRotatePressState) {
            case Left:
                if (!left) {
                    return;
                }
                break;
            case Right:
                if (left) {
                    return;
                }
                break;
            case None:
            default:
                return;
        }

        //模拟按压100ms
        long curTime = System.currentTimeMillis();
        long interval = curTime - touchDownTime;

        // Nulling runnable reopens rotateActionUp for the next press, and the None state reopens
        // rotateActionDown.
        runnable = () -> {
            if (left) {
                ivDirectionLeftLayoutPlanet.setImageDrawable(getDrawable(R.drawable.direct_white_left));
            } else {
                ivDirectionRightLayoutPlanet.setImageDrawable(getDrawable(R.drawable.direct_white_right));
            }
            updateRotatePressState(RotatePressState.None);
            runnable = null;
            if (onPlanetListener != null)
                onPlanetListener.onRotateActionUp();
        };
        // Example: down at 1000 and up at 1030 gives interval 30, so the release waits 70 ms and
        // touchUpTime becomes 1100, when it will run; an up at 1150 posts it at once with
        // touchUpTime 1150.
        if (interval >= 100) {
            touchUpTime = System.currentTimeMillis();
            post(runnable);
        } else {
            touchUpTime = touchDownTime + 100;
            postDelayed(runnable, 100 - interval);
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Runs a pending release at once, so onRotateActionUp still follows that press.
        if (runnable != null) {
            removeCallbacks(runnable);
            runnable.run();
        }
    }


    private int getColor(int colorId) {
        return ResourcesCompat.getColor(getResources(), colorId, null);
    }

    private Drawable getDrawable(int drawableId) {
        return ResourcesCompat.getDrawable(getResources(), drawableId, null);
    }

    /**
     * Each side's image and item view share one branch; ACTION_CANCEL counts as a release so an
     * interrupted gesture still ends the press. Returning true consumes the event, while moves and
     * other actions return false.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (v.getId()) {
            case R.id.iv_direction_left_layout_planet_control:
            case R.id.item_direction_left_layout_planet_control:
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        rotateActionDown(true);
                        return true;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        rotateActionUp(true);
                        return true;
                }
                break;
            case R.id.iv_direction_right_layout_planet_control:
            case R.id.item_direction_right_layout_planet_control:
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        rotateActionDown(false);
                        return true;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        rotateActionUp(false);
                        return true;
                }
                break;
        }
        return false;
    }

    //接口
    public interface OnPlanetListener {


        /**
         * isLeft receives !left from rotateActionDown, so a left press reports false and a right
         * press true.
         */
        void onRotateActionDown(boolean isLeft);

        void onRotateActionUp();
    }

}
