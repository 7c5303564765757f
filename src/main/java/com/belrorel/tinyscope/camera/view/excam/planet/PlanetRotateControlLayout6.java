/*
 * Starts or stops a rotation with a tap, sending the chosen direction and motion settings typed
 * into four text fields to an OnPlanetListener. Taps alternate on isStart. A tap while stopped
 * reads and checks the fields, stores them, and reports a start for the tapped side. The next tap
 * on either side resets both arrow images and reports a stop carrying the stored values. The
 * generated PlanetRotateControlLayout6_ViewBinding wires both item views to onClick.
 */
package com.belrorel.tinyscope.camera.view.excam.planet;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belrorel.tinyscope.R;
import com.belrorel.tinyscope.base.IApp;

public class PlanetRotateControlLayout6 extends ConstraintLayout {

    private final static String TAG = "PlanetControlLayout";
    //按键式滚动   有输入框的
    @BindView(R.id.iv_direction_left_layout_planet_control)
    ImageView ivDirectionLeftLayoutPlanet;

    @BindView(R.id.iv_direction_right_layout_planet_control)
    ImageView ivDirectionRightLayoutPlanet;

    @BindView(R.id.item_direction_left_layout_planet_control)
    LinearLayout itemDirectionLeftLayoutPlanet;

    @BindView(R.id.item_direction_right_layout_planet_control)
    LinearLayout itemDirectionRightLayoutPlanet;

    @BindView(R.id.et_x_speed_layout_planet_control)
    EditText etXSpeedLayoutPlanet;

    @BindView(R.id.et_x_subdivision_layout_planet_control)
    EditText etXSubdivisionLayoutPlanet;

    @BindView(R.id.et_exercise_time_layout_planet_control)
    EditText etExerciseTimeLayoutPlanet;

    @BindView(R.id.et_interval_time_speed_layout_planet_control)
    EditText etIntervalTimeLayoutPlanet;

    //主动按压开关左右
    private enum RotatePressState {
        None, Left, Right;
    }

    private RotatePressState curRotatePressState = RotatePressState.None;

    private Context context;
    /**
     * isStart is true between a start tap and the following stop tap; the four ints keep the
     * values sent with the start so the stop can repeat them.
     */
    boolean isStart;
    int xSpeed;
    int xSubdivision;
    int exerciseTime;
    int intervalTime;


    public PlanetRotateControlLayout6(Context context) {
        super(context);
        this.context = context;
        init();
    }

    public PlanetRotateControlLayout6(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initAttrs(attrs);
        init();
    }

    public PlanetRotateControlLayout6(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initAttrs(attrs);
        init();
    }

    private void initAttrs(AttributeSet attrs) {
    }

    private void init() {
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflates layout_planet_rotate_control6, which must hold the four EditText ids as well as
        // the arrow views, or binding fails.
        View root = inflater.inflate(R.layout.layout_planet_rotate_control6, this, true);
        ButterKnife.bind(this, root);

    }

    private OnPlanetListener onPlanetListener;

    public void setOnPlanetListener(OnPlanetListener onPlanetListener) {
        this.onPlanetListener = onPlanetListener;
    }


    @OnClick({R.id.item_direction_left_layout_planet_control, R.id.item_direction_right_layout_planet_control})
    public void onClick(View view) {
        // The stop branch does not check which side was tapped and always reports isLeft false
        // with the values stored at start.
        if(isStart){//点击了停止按钮
            ivDirectionLeftLayoutPlanet.setImageDrawable(IApp.getResDrawable(R.drawable.direct_left));
            ivDirectionRightLayoutPlanet.setImageDrawable(IApp.getResDrawable(R.drawable.direct_right));
            if (onPlanetListener != null) {
                onPlanetListener.onRotateClick(false,false,xSubdivision,xSpeed,exerciseTime,intervalTime);
            }
            isStart = false;
        }else{
            isStart = true;
            //表示正在运行中
            xSpeed = PlanetPitchControlLayout6.parseOr(etXSpeedLayoutPlanet, 400);
            xSubdivision = PlanetPitchControlLayout6.parseOr(etXSubdivisionLayoutPlanet, 2);
            // Subdivision is kept only at 2, 4, 8 or 16; anything else, such as 3 or 0, becomes 2
            // and the field is rewritten to show it.
            if(xSubdivision != 2 && xSubdivision !=4 && xSubdivision !=8 && xSubdivision !=16){
                xSubdivision = 2;
                etXSubdivisionLayoutPlanet.setText("2");
            }
            exerciseTime = PlanetPitchControlLayout6.parseOr(etExerciseTimeLayoutPlanet, 1000);
            intervalTime = PlanetPitchControlLayout6.parseOr(etIntervalTimeLayoutPlanet, 1000);
            // The left item reports isLeft false and the right item true, as in
            // PlanetRotateControlLayout5; only the tapped side's arrow image is set.
            switch (view.getId()) {
                case R.id.item_direction_left_layout_planet_control://左旋转

                    ivDirectionLeftLayoutPlanet.setImageDrawable(IApp.getResDrawable(R.drawable.direct_left));
                    if (onPlanetListener != null) {
                        onPlanetListener.onRotateClick(false, true, xSubdivision,xSpeed,exerciseTime,intervalTime);
                    }
                    break;
                case R.id.item_direction_right_layout_planet_control:
                    ivDirectionRightLayoutPlanet.setImageDrawable(IApp.getResDrawable(R.drawable.direct_right));
                    if (onPlanetListener != null) {
                        onPlanetListener.onRotateClick(true, true, xSubdivision,xSpeed,exerciseTime,intervalTime);
                    }
                    break;
            }
        }

    }


    //接口
    public interface OnPlanetListener {
        /**
         * Parameter order differs from the stored field order: subdivision comes before speed.
         */
        void onRotateClick(boolean isLeft, boolean isStart, int xSubdivision, int xSpeed, int exerciseTime, int intervalTime);


    }

}
