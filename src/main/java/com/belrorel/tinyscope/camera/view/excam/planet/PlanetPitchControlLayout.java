/*
 * Turns presses on an up arrow and a down arrow into paired start and stop callbacks for pitch
 * movement. Touches on either arrow's icon or row go through onTouch to pitchActionDown and
 * pitchActionUp. These share curPressState, touchDownTime, touchUpTime and the pending release
 * runnable. A press is accepted only while no other press is active and more than 100 ms after the
 * last recorded release. Its release is posted to the view's message queue, delayed if needed so
 * the highlighted icon stays at least 100 ms, and detaching delivers any release still pending.
 */
package com.belrorel.tinyscope.camera.view.excam.planet;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.res.ResourcesCompat;

import butterknife.ButterKnife;

import com.belrorel.tinyscope.R;

public class PlanetPitchControlLayout extends ConstraintLayout implements View.OnTouchListener {
    private static final String TAG = "PlanetPitchControlLayou";
    private enum PitchPressState {
        None, Up, Down,
    }
    private OnPlanetListener onPlanetListener;

    ImageView ivDirectionUpLayoutPlanet;
    ImageView ivDirectionDownLayoutPlanet;
    LinearLayout itemDirectionUpLayoutPlanet;
    LinearLayout itemDirectionDownLayoutPlanet;

    private Context context;
    /**
     * None between presses; Up or Down from an accepted press until its release runnable runs,
     * which is the only place it returns to None.
     */
    private PlanetPitchControlLayout.PitchPressState curPressState = PitchPressState.None;

    private long touchDownTime = -1;
    /**
     * Time counted as the last release. For a short press it is set ahead to touchDownTime + 100,
     * so it can lie in the future while the delayed release waits. The initial -1 lets the first
     * press through.
     */
    private long touchUpTime = -1;
    public PlanetPitchControlLayout(Context context) {
        super(context);
        this.context = context;
        init();
    }

    public PlanetPitchControlLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initAttrs(attrs);
        init();
    }

    public PlanetPitchControlLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initAttrs(attrs);
        init();
    }

    private void init() {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_planet_pitch_control, this, true);
        // Binding fills the four view fields, so the touch listeners can only be set after this
        // call.
        ButterKnife.bind(PlanetPitchControlLayout.this, view);
        ivDirectionUpLayoutPlanet.setOnTouchListener(this);
        ivDirectionDownLayoutPlanet.setOnTouchListener(this);
        itemDirectionUpLayoutPlanet.setOnTouchListener(this);
        itemDirectionDownLayoutPlanet.setOnTouchListener(this);
    }

    public void setOnPlanetListener(OnPlanetListener onPlanetListener) {
        this.onPlanetListener = onPlanetListener;
    }

    private void initAttrs(AttributeSet attrs) {
    }

    private void updatePitchPressState(PlanetPitchControlLayout.PitchPressState newPressState) {
        if (curPressState == newPressState){
            return;
        }
        curPressState = newPressState;
    }

    private void pitchActionDown(boolean isDown) {
        // A second finger or the other arrow is ignored while a press is active, including while
        // its release is still waiting to run.
        if(curPressState != PitchPressState.None){
            return;
        }
        long curTime = System.currentTimeMillis();
        // Example: a press at 0 released at 30 records touchUpTime 100; a new press at 150 (50
        // after it) is dropped, while one at 201 is accepted.
        if(curTime - touchUpTime> 100){
            touchDownTime = curTime;
            if(isDown){
                ivDirectionDownLayoutPlanet.setImageDrawable(getDrawable(R.drawable.direct_down));
            }else{
                ivDirectionUpLayoutPlanet.setImageDrawable(getDrawable(R.drawable.direct_up));
            }
            updatePitchPressState(isDown ? PitchPressState.Down : PitchPressState.Up);
            if(onPlanetListener != null){
                onPlanetListener.onPitchActionDown(isDown);
            }
        }
    }

    /**
     * Holds the pending release, so that detaching can deliver it at once.
     */
    Runnable runnable;
    private void pitchActionUp(boolean isDown){
        // Only the release of the arrow that was accepted is handled, and only once. A release on
        // the other arrow, or a repeat after the first, schedules nothing.
        if(runnable == null && curPressState == (isDown ? PitchPressState.Down : PitchPressState.Up)){
            long touchTime = System.currentTimeMillis()-touchDownTime;
            // The runnable clears its own field first, so a later press can schedule a new
            // release. It then restores the white icon, sets the state back to None and notifies
            // the listener.
            runnable = () -> {
                Log.e(TAG, "pitchActionUp: "+System.currentTimeMillis());
                runnable = null;
                if(isDown){
                    ivDirectionDownLayoutPlanet.setImageDrawable(getDrawable(R.drawable.direct_white_down));
                }else{
                    ivDirectionUpLayoutPlanet.setImageDrawable(getDrawable(R.drawable.direct_white_up));
                }
                updatePitchPressState(PitchPressState.None);
                if(onPlanetListener != null){
                    onPlanetListener.onPitchActionUp();
                }
            };
            // keep each press visible for at least 100 ms
            if(touchTime >= 100){
                touchUpTime = System.currentTimeMillis();
                post(runnable);
            }else{
                // Example: held 30 ms, so the release runs 70 ms later and touchUpTime is recorded
                // as touchDownTime + 100.
                touchUpTime = touchDownTime + 100;
                postDelayed(runnable,100 - touchTime);
            }
        }
    }


    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // A release still pending at detach is delivered at once, so onPitchActionUp still follows
        // that press.
        if(runnable != null){
            // Removing the queued copy first keeps the release from running a second time.
            removeCallbacks(runnable);
            runnable.run();
        }
    }

    private int getColor(int colorID) {
        return ResourcesCompat.getColor(getResources(), colorID, null);
    }

    private Drawable getDrawable(int colorID) {
        return ResourcesCompat.getDrawable(getResources(), colorID, null);
    }

    /**
     * onPitchActionDown is called once per accepted press, with true for the down arrow;
     * onPitchActionUp follows once, when that press's release runs.
     */
    public interface OnPlanetListener {
        void onPitchActionDown(boolean isDown);
        void onPitchActionUp();
    }
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        boolean isHandled;
        final int action;
        // The icon and the row of each arrow map to the same direction; touches on any other view
        // are not handled.
        switch (v.getId()) {
            case R.id.iv_direction_down_layout_planet_control:
            case R.id.item_direction_down_layout_planet_control:
                action = event.getAction();
                switch (action) {
                    // Returning true for ACTION_DOWN keeps the rest of the gesture, including
                    // ACTION_UP or ACTION_CANCEL, coming to this listener. Moves and other actions
                    // return false and change nothing.
                    case MotionEvent.ACTION_DOWN:
                        isHandled = true;
                        pitchActionDown(true);
                        break;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        isHandled = true;
                        pitchActionUp(true);
                        break;
                    default:
                        isHandled = false;
                }
                return isHandled;
            case R.id.iv_direction_up_layout_planet_control:
            case R.id.item_direction_up_layout_planet_control:
                action = event.getAction();
                switch (action) {
                    case MotionEvent.ACTION_DOWN:
                        isHandled = true;
                        pitchActionDown(false);
                        break;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        isHandled = true;
                        pitchActionUp(false);
                        break;
                    default:
                        isHandled = false;
                }
                return isHandled;
            default:
                return false;
        }
    }
}
