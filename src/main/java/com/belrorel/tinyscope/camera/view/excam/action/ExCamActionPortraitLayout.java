/*
 * Runs the portrait toolbar of the camera screen. It shows the current window and mode state
 * through its icons and turns taps on six item frames into page actions for a listener or into
 * state toggles. ExCamActionPortraitLayout_ViewBinding fills the annotated fields and sends every
 * item tap to onClick. The state fields (curWindowState, curModeState), listener and isAvailable
 * come from ExCamActionLayout. onRefreshLayout dereferences the bound views, so it can only run
 * while the bindings are in place.
 */
package com.belrorel.tinyscope.camera.view.excam.action;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.belrorel.tinyscope.R;
import com.belrorel.tinyscope.camera.view.excam.base.ExCamActionLayout;

public class ExCamActionPortraitLayout extends ExCamActionLayout {

    /**
     * Each item pairs an icon (iv…) that shows state with a frame (item…) that receives the tap;
     * the binding attaches click listeners to the frames only.
     */
    @BindView(R.id.iv_close_layout_ex_cam_action_portrait)
    ImageView ivCloseLayoutExCamActionPortrait;
    @BindView(R.id.item_close_layout_ex_cam_action_portrait)
    FrameLayout itemCloseLayoutExCamActionPortrait;

    @BindView(R.id.iv_screen_rotate_layout_ex_cam_action_portrait)
    ImageView ivScreenRotateLayoutExCamActionPortrait;
    @BindView(R.id.item_screen_rotate_layout_ex_cam_action_portrait)
    FrameLayout itemScreenRotateLayoutExCamActionPortrait;

    @BindView(R.id.iv_resolution_layout_ex_cam_action_portrait)
    ImageView ivResolutionLayoutExCamActionPortrait;
    @BindView(R.id.item_resolution_layout_ex_cam_action_portrait)
    FrameLayout itemResolutionLayoutExCamActionPortrait;

    @BindView(R.id.iv_adjust_layout_ex_cam_action_portrait)
    ImageView ivAdjustLayoutExCamActionPortrait;
    @BindView(R.id.item_adjust_layout_ex_cam_action_portrait)
    FrameLayout itemAdjustLayoutExCamActionPortrait;


    @BindView(R.id.iv_expansion_layout_ex_cam_action_portrait)
    ImageView ivExpansionLayoutExCamActionPortrait;
    @BindView(R.id.item_expansion_layout_ex_cam_action_portrait)
    FrameLayout itemExpansionLayoutExCamActionPortrait;

    @BindView(R.id.iv_professional_layout_ex_cam_action_portrait)
    ImageView ivProfessionalLayoutExCamActionPortrait;
    @BindView(R.id.item_professional_layout_ex_cam_action_portrait)
    FrameLayout itemProfessionalLayoutExCamActionLandscape;


    /**
     * Visible only when the mode is not Normal, as set in onRefreshLayout.
     */
    @BindView(R.id.item_professional_Bottom_header_ex_cam_action_portrait)
    LinearLayout itemProfessionalBottomHeaderExCamActionPortrait;

    /**
     * The three constructors only forward to ExCamActionLayout and add no state of their own.
     */
    public ExCamActionPortraitLayout(Context context) {
        super(context);
    }

    public ExCamActionPortraitLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ExCamActionPortraitLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int onBindLayoutId() {
        // The layout resource whose child ids every @BindView field and the binding's lookups
        // refer to.
        return R.layout.layout_ex_cam_action_portrait;
    }

    @Override
    protected void onRefreshLayout() {
        // curWindowState holds one value, so at most one of the Resolution and Adjust icons is
        // blue at a time; with None both are white.
        ivResolutionLayoutExCamActionPortrait.setImageDrawable(getDrawable(curWindowState == WindowState.Resolution ? R.drawable.ic_resolution_blue_ex_cam : R.drawable.ic_resolution_white_ex_cam));
        ivAdjustLayoutExCamActionPortrait.setImageDrawable(getDrawable(curWindowState == WindowState.Adjust ? R.drawable.ic_adjust_blue_ex_cam : R.drawable.ic_adjust_white_ex_cam));
        // The Professional icon reads the mode, not the window: it is white in Normal and blue in
        // any other mode.
        ivProfessionalLayoutExCamActionPortrait.setImageDrawable(getDrawable(curModeState == ModeState.Normal ? R.drawable.ic_professional_white_portraint_ex_cam : R.drawable.ic_professional_blue_portraint_ex_cam));
        // GONE rather than INVISIBLE, so the header takes no room in Normal mode.
        itemProfessionalBottomHeaderExCamActionPortrait.setVisibility(curModeState == ModeState.Normal ? GONE : VISIBLE);
    }

    /**
     * Close, ScreenRotate and Expansion go to the listener and are dropped when none is set;
     * Resolution, Adjust and Professional change this view's own state instead.
     */
    @OnClick({R.id.item_close_layout_ex_cam_action_portrait, R.id.item_screen_rotate_layout_ex_cam_action_portrait, R.id.item_resolution_layout_ex_cam_action_portrait, R.id.item_adjust_layout_ex_cam_action_portrait, R.id.item_expansion_layout_ex_cam_action_portrait, R.id.item_professional_layout_ex_cam_action_portrait})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.item_close_layout_ex_cam_action_portrait:
                if (listener != null) {
                    listener.onProcessPageAction(Action.Close);
                }

                break;
            case R.id.item_screen_rotate_layout_ex_cam_action_portrait:
                if (listener != null) {
                    listener.onProcessPageAction(Action.ScreenRotate);
                }
                break;
            case R.id.item_resolution_layout_ex_cam_action_portrait:
                if (isAvailable) {
                    // A second tap on the open panel closes it: Resolution becomes None. From None
                    // or Adjust it switches straight to Resolution. Taps are ignored while
                    // isAvailable is false.
                    updateWindowState(curWindowState == WindowState.Resolution ? WindowState.None : WindowState.Resolution, true);
                }
                break;
            case R.id.item_adjust_layout_ex_cam_action_portrait:
                if (isAvailable) {
                    updateWindowState(curWindowState == WindowState.Adjust ? WindowState.None : WindowState.Adjust, true);
                }
                break;
            case R.id.item_expansion_layout_ex_cam_action_portrait:
                if (listener != null) {
                    listener.onProcessPageAction(Action.Expansion);
                }
                break;
            case R.id.item_professional_layout_ex_cam_action_portrait:
                // Unlike the panel toggles, this is not gated by isAvailable. Normal becomes
                // Professional, and any other mode returns to Normal.
                updateModeState(curModeState == ModeState.Normal ? ModeState.Professional : ModeState.Normal, true);
                break;
        }
    }
}
