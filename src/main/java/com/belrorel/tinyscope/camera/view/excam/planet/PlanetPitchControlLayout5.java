/*
 * Reports a click on the up row or the down row to a listener as a single call, with no touch
 * tracking or icon changes. The binding object attaches debounced click listeners to both rows and
 * routes them to onClick. onClick maps the clicked row's id to the direction flag.
 */
package com.belrorel.tinyscope.camera.view.excam.planet;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.res.ResourcesCompat;

import butterknife.ButterKnife;

import com.belrorel.tinyscope.R;

public class PlanetPitchControlLayout5 extends ConstraintLayout {
    private static final String TAG = "PlanetPitchControlLayout";

    private enum PitchPressState {
        None, Up, Down,
    }

    private OnPlanetListener onPlanetListener;

    ImageView ivDirectionUpLayoutPlanet;
    ImageView ivDirectionDownLayoutPlanet;
    LinearLayout itemDirectionUpLayoutPlanet;
    LinearLayout itemDirectionDownLayoutPlanet;

    private Context context;
    private PitchPressState curPressState = PitchPressState.None;

    public PlanetPitchControlLayout5(Context context) {
        super(context);
        this.context = context;
        init();
    }

    public PlanetPitchControlLayout5(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initAttrs(attrs);
        init();
    }

    public PlanetPitchControlLayout5(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initAttrs(attrs);
        init();
    }

    private void init() {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_planet_pitch_control, this, true);
        // Binding fills the four view fields and wires the two rows' click listeners to onClick.
        ButterKnife.bind(this, view);
    }

    public void setOnPlanetListener(OnPlanetListener onPlanetListener) {
        this.onPlanetListener = onPlanetListener;
    }

    private void initAttrs(AttributeSet attrs) {
    }

    private void updatePitchPressState(PitchPressState newPressState) {
        if (curPressState == newPressState) {
            return;
        }
        curPressState = newPressState;
    }

    private int getColor(int colorID) {
        return ResourcesCompat.getColor(getResources(), colorID, null);
    }

    private Drawable getDrawable(int colorID) {
        return ResourcesCompat.getDrawable(getResources(), colorID, null);
    }


    /**
     * onPitchClickAction gets true for the down row and false for the up row.
     */
    public interface OnPlanetListener {
        void onPitchClickAction(boolean isDown);
    }

    public void onClick(View v) {
        // Any id other than the two rows falls through with no call, and nothing is called while
        // no listener is set.
        switch (v.getId()) {
            case R.id.item_direction_down_layout_planet_control:
                if (onPlanetListener != null) {
                    onPlanetListener.onPitchClickAction(true);
                }
                break;
            case R.id.item_direction_up_layout_planet_control:
                if (onPlanetListener != null) {
                    onPlanetListener.onPitchClickAction(false);
                }
                break;
        }
    }
}
