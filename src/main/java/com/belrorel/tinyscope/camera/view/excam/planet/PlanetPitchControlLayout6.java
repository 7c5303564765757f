/*
 * Starts and stops a pitch exercise from two arrow rows, passing the settings typed into four text
 * fields. Each click on a row goes through onClick, which toggles isStart. A first click
 * highlights the clicked arrow and reports a start with its direction. The next click on either
 * row restores both icons and reports a stop. Speed and subdivision are read on every click, while
 * exercise and interval times are read only when starting and kept in fields for the stop call.
 */
package com.belrorel.tinyscope.camera.view.excam.planet;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.res.ResourcesCompat;

import butterknife.ButterKnife;

import com.belrorel.tinyscope.R;
import com.belrorel.tinyscope.base.IApp;

public class PlanetPitchControlLayout6 extends ConstraintLayout {
    private static final String TAG = "PlanetPitchControlLayou";
    /**
     * True from a start click until the following click, whichever row that click hits.
     */
    boolean isStart;
    int exerciseTime;
    int intervalTime;
    int ySpeed;
    int ySubdivision;

    private enum PitchPressState {
        None, Up, Down,
    }

    private OnPlanetListener onPlanetListener;

    ImageView ivDirectionUpLayoutPlanet;
    ImageView ivDirectionDownLayoutPlanet;
    LinearLayout itemDirectionUpLayoutPlanet;
    LinearLayout itemDirectionDownLayoutPlanet;

    EditText etYSpeedLayoutPlanet;
    EditText etYSubdivisionLayoutPlanet;
    EditText etExerciseTimeLayoutPlanet;
    EditText etIntervalTimeLayoutPlanet;

    private Context context;
    public PlanetPitchControlLayout6(Context context) {
        super(context);
        this.context = context;
        init();
    }

    public PlanetPitchControlLayout6(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initAttrs(attrs);
        init();
    }

    public PlanetPitchControlLayout6(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initAttrs(attrs);
        init();
    }

    private void init() {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_planet_pitch_control6, this, true);
        ButterKnife.bind(this,view);
    }

    public void setOnPlanetListener(OnPlanetListener onPlanetListener) {
        this.onPlanetListener = onPlanetListener;
    }

    private void initAttrs(AttributeSet attrs) {
    }


    private int getColor(int colorID) {
        return ResourcesCompat.getColor(getResources(), colorID, null);
    }

    private Drawable getDrawable(int colorID) {
        return ResourcesCompat.getDrawable(getResources(), colorID, null);
    }

    /**
     * Returns def for empty text or text parseInt rejects. With def 400, "abc", "12.5" and
     * "9999999999" all give 400, while "-3" gives -3.
     */
    static int parseOr(EditText et, int def) {
        String s = et.getText().toString();
        if (TextUtils.isEmpty(s)) {
            return def;
        }
        try {
            return Integer.parseInt(s);
        } catch (NumberFormatException e) {
            return def;
        }
    }

    public interface OnPlanetListener {
        /**
         * isStart is false on the stop call, which always reports isDown as false.
         */
        void onPitchClick(boolean isDown, boolean isStart, int ySubdivision, int ySpeed,int exerciseTime,int intervalTime);
    }

    public void onClick(View v){
        // Defaults apply when a field is empty or not an integer: speed 400, subdivision 2.
        int ySpeed = parseOr(etYSpeedLayoutPlanet, 400);
        int ySubdivision = parseOr(etYSubdivisionLayoutPlanet, 2);

        // Example: "3" becomes 2 and the field is rewritten to "2"; empty text already gives 2
        // from the default and is left empty.
        if(ySubdivision != 2&&ySubdivision != 4 &&ySubdivision != 8 && ySubdivision != 16){
            ySubdivision = 2;
            etYSubdivisionLayoutPlanet.setText("2");
        }
        if(isStart){
            ivDirectionUpLayoutPlanet.setImageDrawable(IApp.getResDrawable(R.drawable.direct_white_up));
            ivDirectionDownLayoutPlanet.setImageDrawable(IApp.getResDrawable(R.drawable.direct_white_down));

            if(onPlanetListener != null){
                // The stop call reuses the times read at start, not the current field text.
                onPlanetListener.onPitchClick(false,false,ySubdivision,ySpeed,exerciseTime,intervalTime);
            }
            isStart = false;
        }else {
            isStart = true;
            // These are read before the switch, so both directions send the same times.
            exerciseTime = parseOr(etExerciseTimeLayoutPlanet, 1000);
            intervalTime = parseOr(etIntervalTimeLayoutPlanet, 1000);
            switch (v.getId()) {
                case R.id.item_direction_down_layout_planet_control:
                    ivDirectionDownLayoutPlanet.setImageDrawable(IApp.getResDrawable(R.drawable.direct_down));
                    if (onPlanetListener != null) {
                        onPlanetListener.onPitchClick(true,true,ySubdivision,ySpeed,exerciseTime,intervalTime);
                    }
                    break;
                case R.id.item_direction_up_layout_planet_control:
                    ivDirectionUpLayoutPlanet.setImageDrawable(IApp.getResDrawable(R.drawable.direct_up));
                    if (onPlanetListener != null) {
                        onPlanetListener.onPitchClick(false,true,ySubdivision,ySpeed,exerciseTime,intervalTime);
                    }
                    break;
            }
        }
    }
}
