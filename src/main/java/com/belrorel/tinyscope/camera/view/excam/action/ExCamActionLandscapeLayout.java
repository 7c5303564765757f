/*
 * Landscape action bar for the external camera screen. Its clicks either toggle inherited window
 * and mode state or are forwarded as page and planet actions to an inherited listener.
 * onRefreshLayout redraws icons and visibilities from that state. Child views reach the fields
 * through ButterKnife bindings, and every click arrives through onClick, which checks the listener
 * or isAvailable before acting. The resolution and adjust buttons share one window slot, so
 * opening one replaces the other.
 */
package com.belrorel.tinyscope.camera.view.excam.action;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.belrorel.tinyscope.R;
import com.belrorel.tinyscope.camera.view.excam.base.ExCamActionLayout;

public class ExCamActionLandscapeLayout extends ExCamActionLayout {
    @BindView(R.id.iv_close_layout_ex_cam_action_landscape)
    ImageView ivCloseLayoutExCamActionLandscape;
    @BindView(R.id.item_close_layout_ex_cam_action_landscape)
    FrameLayout itemCloseLayoutExCamActionLandscape;
    @BindView(R.id.iv_screen_rotate_layout_ex_cam_action_landscape)
    ImageView ivScreenRotateLayoutExCamActionLandscape;
    @BindView(R.id.item_screen_rotate_layout_ex_cam_action_landscape)
    FrameLayout itemScreenRotateLayoutExCamActionLandscape;
    @BindView(R.id.iv_resolution_layout_ex_cam_action_landscape)
    ImageView ivResolutionLayoutExCamActionLandscape;
    @BindView(R.id.item_resolution_layout_ex_cam_action_landscape)
    FrameLayout itemResolutionLayoutExCamActionLandscape;
    @BindView(R.id.iv_adjust_layout_ex_cam_action_landscape)
    ImageView ivAdjustLayoutExCamActionLandscape;
    @BindView(R.id.item_adjust_layout_ex_cam_action_landscape)
    FrameLayout itemAdjustLayoutExCamActionLandscape;
    @BindView(R.id.iv_expansion_layout_ex_cam_action_landscape)
    ImageView ivExpansionLayoutExCamActionLandscape;
    @BindView(R.id.item_expansion_layout_ex_cam_action_landscape)
    FrameLayout itemExpansionLayoutExCamActionLandscape;
    @BindView(R.id.item_professional_layout_ex_cam_action_landscape)
    FrameLayout itemProfessionalLayoutExCamActionLandscape;
    @BindView(R.id.iv_professional_layout_ex_cam_action_landscape)
    ImageView ivProfessionalLayoutExCamActionLandscape;
    @BindView(R.id.item_professional_right_header_ex_cam_action_landscape)
    ConstraintLayout itemProfessionalRightHeaderExCamActionLandscape;
    @BindView(R.id.item_speed_layout_ex_cam_action_landscape)
    FrameLayout itemSpeedLayoutExCamActionLandscape;
    @BindView(R.id.item_reset_layout_ex_cam_action_landscape)
    FrameLayout itemResetLayoutExCamActionLandscape;
    @BindView(R.id.iv_speed_layout_ex_cam_action_landscape)
    ImageView ivSpeedLayoutExCamActionLandscape;
    @BindView(R.id.item_ws_layout_ex_cam_action_landscape)
    FrameLayout itemWSLayoutExCamActionLandscape;
    @BindView(R.id.iv_ws_layout_ex_cam_action_landscape)
    ImageView ivWSLayoutExCamActionLandscape;
    @BindView(R.id.view_placeholder_layout_ex_cam_action_landscape)
    View viewPlaceHolderLayoutExCamActionLandscape;
    /**
     * Speed toggle state, which starts false and shows the normal speed icon. Only the speed click
     * changes it, never onRefreshLayout, so a refresh leaves the speed icon as last set.
     */
    boolean isSlowSpeed = false;

    public ExCamActionLandscapeLayout(Context context) {
        super(context);
    }

    public ExCamActionLandscapeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ExCamActionLandscapeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Rebuilds the bar from inherited state, with a button's icon turning blue while its window is
     * open. For example, curWindowState Adjust gives a blue adjust icon and a white resolution
     * icon. The professional icon turns blue and its right header is shown in any mode other than
     * Normal.
     */
    @Override
    protected void onRefreshLayout() {
        ivResolutionLayoutExCamActionLandscape.setImageDrawable(getDrawable(curWindowState == WindowState.Resolution ? R.drawable.ic_resolution_blue_ex_cam : R.drawable.ic_resolution_white_ex_cam));
        ivAdjustLayoutExCamActionLandscape.setImageDrawable(getDrawable(curWindowState == WindowState.Adjust ? R.drawable.ic_adjust_blue_ex_cam : R.drawable.ic_adjust_white_ex_cam));
        ivProfessionalLayoutExCamActionLandscape.setImageDrawable(getDrawable(curModeState == ModeState.Normal ? R.drawable.ic_professional_white_landscape_ex_cam : R.drawable.ic_professional_blue_landscape_ex_cam));

        itemProfessionalRightHeaderExCamActionLandscape.setVisibility(curModeState == ModeState.Normal ? View.INVISIBLE : View.VISIBLE);

        // Planet mode shows the speed and whole-scene buttons and hides screen rotate. Outside
        // planet mode the speed button is GONE and drops out of the layout. The whole-scene button
        // is only INVISIBLE, so it keeps its space.
        itemSpeedLayoutExCamActionLandscape.setVisibility(isPlanet ? View.VISIBLE : View.GONE);
        itemScreenRotateLayoutExCamActionLandscape.setVisibility(isPlanet ? View.GONE : View.VISIBLE);
        itemWSLayoutExCamActionLandscape.setVisibility(isPlanet ? View.VISIBLE : View.INVISIBLE);
    }

    @OnClick({R.id.item_close_layout_ex_cam_action_landscape, R.id.item_screen_rotate_layout_ex_cam_action_landscape,
            R.id.item_resolution_layout_ex_cam_action_landscape, R.id.item_adjust_layout_ex_cam_action_landscape, R.id.item_expansion_layout_ex_cam_action_landscape,
            R.id.item_professional_layout_ex_cam_action_landscape, R.id.item_ws_layout_ex_cam_action_landscape, R.id.item_speed_layout_ex_cam_action_landscape, R.id.item_reset_layout_ex_cam_action_landscape})
    public void onClick(View view) {
        // Dispatches by view id. Only the nine ids listed in @OnClick are routed here, and any
        // other id matches no case and does nothing.
        switch (view.getId()) {
            case R.id.item_close_layout_ex_cam_action_landscape:
                if (listener != null) {
                    listener.onProcessPageAction(Action.Close);
                }
                break;
            case R.id.item_screen_rotate_layout_ex_cam_action_landscape:
                if (listener != null) {
                    listener.onProcessPageAction(Action.ScreenRotate);
                }
                break;
            case R.id.item_resolution_layout_ex_cam_action_landscape:
                // Window buttons do nothing while isAvailable is false. They need no listener,
                // because they only change inherited window state.
                if (!isAvailable) {
                    return;
                }
                // A toggle: if Resolution is open it closes to None, otherwise Resolution opens,
                // replacing Adjust if that was showing. The true argument is passed straight
                // through to updateWindowState.
                updateWindowState(curWindowState == WindowState.Resolution ? WindowState.None : WindowState.Resolution, true);
                break;
            case R.id.item_adjust_layout_ex_cam_action_landscape:
                if (!isAvailable) {
                    return;
                }
                updateWindowState(curWindowState == WindowState.Adjust ? WindowState.None : WindowState.Adjust, true);
                break;
            case R.id.item_expansion_layout_ex_cam_action_landscape:
                if (listener != null) {
                    listener.onProcessPageAction(Action.Expansion);
                }
                break;
            case R.id.item_professional_layout_ex_cam_action_landscape:
                // Flips between Normal and Professional. Unlike the window buttons, this click is
                // not gated by isAvailable and needs no listener.
                updateModeState(curModeState == ModeState.Normal ? ModeState.Professional : ModeState.Normal, true);
                break;
            case R.id.item_ws_layout_ex_cam_action_landscape:
                if (listener != null) {
                    // Mode is forced back to Normal before the whole-scene action is sent, so the
                    // listener sees the bar already out of professional mode.
                    updateModeState(ModeState.Normal, true);
                    listener.onProcessPlanetAction(PlanetAction.WholeScene);
                }
                break;
            case R.id.item_speed_layout_ex_cam_action_landscape:
                if (listener != null) {
                    // Flag, icon and listener notification change together. Starting from false,
                    // one click sets true and shows the slow icon, and a second click restores the
                    // normal icon. Without a listener nothing flips at all.
                    isSlowSpeed = !isSlowSpeed;
                    if (isSlowSpeed) {
                        ivSpeedLayoutExCamActionLandscape.setImageDrawable(getDrawable(R.drawable.ic_planet_slow_speed_ex_cam));
                    } else {
                        ivSpeedLayoutExCamActionLandscape.setImageDrawable(getDrawable(R.drawable.ic_planet_speed_ex_cam));
                    }
                    listener.onSpeedStageUpdate();
                }
                break;
            case R.id.item_reset_layout_ex_cam_action_landscape:
                if (listener != null) {
                    listener.onProcessPlanetAction(PlanetAction.Reset);
                }
                break;
        }
    }

    /**
     * These getters expose the speed button and its icon, so other code can change them directly,
     * outside onRefreshLayout.
     */
    public FrameLayout getItemSpeedLayoutExCamActionLandscape() {
        return itemSpeedLayoutExCamActionLandscape;
    }

    public ImageView getIvSpeedLayoutExCamActionLandscape() {
        return ivSpeedLayoutExCamActionLandscape;
    }

    /**
     * Returns the professional right header typed only as a View, so callers can change its
     * visibility but not its ConstraintLayout specifics.
     */
    public View getRightHeaderExCamActionLandscape() {
        return itemProfessionalRightHeaderExCamActionLandscape;
    }

    /**
     * Supplies the layout resource id for this bar to the base class.
     */
    @Override
    protected int onBindLayoutId() {
        return R.layout.layout_ex_cam_action_landscape;
    }
}
