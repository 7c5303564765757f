/*
 * Sends one click event per tap on the left or right item to an OnPlanetListener, with no hold
 * timing and no image changes. It inflates the same layout as PlanetRotateControlLayout. The
 * generated PlanetRotateControlLayout5_ViewBinding fills the fields and routes clicks on the two
 * item views to onClick, while the arrow images themselves get no click handling here.
 */
package com.belrorel.tinyscope.camera.view.excam.planet;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belrorel.tinyscope.R;

public class PlanetRotateControlLayout5 extends ConstraintLayout {

    private final static String TAG = "PlanetControlLayout";
    //按键式滚动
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

    private Context context;

    public PlanetRotateControlLayout5(Context context) {
        super(context);
        this.context = context;
        init();
    }

    public PlanetRotateControlLayout5(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initAttrs(attrs);
        init();
    }

    public PlanetRotateControlLayout5(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initAttrs(attrs);
        init();
    }

    private void initAttrs(AttributeSet attrs) {
    }

    private void init() {
        // Binding must follow inflation with attachToRoot true, since the binding looks the views
        // up among this layout's children and throws if a required one is missing.
        LayoutInflater inflater = LayoutInflater.from(context);
        View root = inflater.inflate(R.layout.layout_planet_rotate_control, this, true);
        ButterKnife.bind(this, root);

    }

    private OnPlanetListener onPlanetListener;

    /**
     * Only one listener is held; a later call replaces the earlier one, and null stops delivery.
     */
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
     * A left-item click reports false and a right-item click reports true. A click with no
     * listener set is dropped, and any other view id falls through the switch untouched.
     */
    @OnClick({R.id.item_direction_left_layout_planet_control, R.id.item_direction_right_layout_planet_control})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.item_direction_left_layout_planet_control:
                if (onPlanetListener != null) {
                    onPlanetListener.onRotateClickAction(false);
                }
                break;
            case R.id.item_direction_right_layout_planet_control:
                if (onPlanetListener != null) {
                    onPlanetListener.onRotateClickAction(true);
                }
                break;
        }
    }


    //接口
    public interface OnPlanetListener {
        void onRotateClickAction(boolean isLeft);

    }

}
