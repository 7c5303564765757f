/*
 * Lays out a landscape camera screen around an MlCameraView preview, holding references to its
 * child views and handing each one to the inherited ExCamLandscapeLayout through the onBind
 * overrides. The @BindView fields are filled by LandscapeMlCamLayout_ViewBinding and stay null
 * until that runs, so no override returns a usable view before binding. The class keeps no other
 * state. Its only computed logic is getSceenShootRect, which measures two bound views in window
 * coordinates to build a capture rectangle.
 */
package com.belrorel.tinyscope.camera.view.excam;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.belrorel.cvgccamera.sdk.molink.core.MlCameraView;
import com.belrorel.tinyscope.R;
import com.belrorel.tinyscope.camera.view.common.RulerView;
import com.belrorel.tinyscope.camera.view.common.TimeLapseLayout;
import com.belrorel.tinyscope.camera.view.excam.action.ExCamActionLandscapeLayout;
import com.belrorel.tinyscope.camera.view.excam.action.ExCamAdjustLandscapeLayout;
import com.belrorel.tinyscope.camera.view.excam.action.ExCamResolutionLandscapeLayout;
import com.belrorel.tinyscope.camera.view.excam.base.ExCamLandscapeLayout;
import com.belrorel.tinyscope.camera.view.excam.base.ExCamLayout;
import com.belrorel.tinyscope.camera.view.excam.control.ExCamControlLandscapeLayout;
import com.belrorel.tinyscope.camera.view.excam.control.ExCamLandscapeComControlLayout;
import com.belrorel.tinyscope.camera.view.excam.control.ExCamLandscapeTeleFocusControlLayout;
import com.belrorel.tinyscope.camera.view.excam.module.ExCamHorizontalIconSeekBar;
import com.belrorel.tinyscope.camera.view.excam.module.ExCamRecordTimeLayout;

public class LandscapeMlCamLayout extends ExCamLandscapeLayout<MlCameraView> {

    /**
     * Every field is package-private so the binding class in this package can assign it directly;
     * each is null until binding and again after unbind.
     */
    @BindView(R.id.preview_layout_ex_cam)
    MlCameraView previewLayoutExCam;

    @BindView(R.id.item_action_layout_ex_cam)
    ExCamActionLandscapeLayout itemActionLayoutExCam;

    @BindView(R.id.item_control_layout_ex_cam)
    ExCamControlLandscapeLayout itemControlLayoutExCam;

    @BindView(R.id.tv_fps_lapse_layout_ex_cam)
    TextView tvFpsLapseLayoutExCam;

    @BindView(R.id.tv_auto_focusing_layout_ex_cam)
    TextView tvAutoFocusingLayoutExCam;

    /**
     * Both record-time fields share one type and the two hooks below return them separately, so
     * only their ids keep them apart.
     */
    @BindView(R.id.item_screen_record_time_layout_ex_cam)
    ExCamRecordTimeLayout itemScreenRecordTimeLayoutExCam;

    @BindView(R.id.item_record_time_layout_ex_cam)
    ExCamRecordTimeLayout itemRecordTimeLayoutExCam;

    @BindView(R.id.sb_brightness_layout_ex_cam)
    ExCamHorizontalIconSeekBar sbBrightnessLayoutExCam;

    @BindView(R.id.ruler_layout_ex_cam)
    RulerView rulerLayoutExCam;

    @BindView(R.id.iv_ruler_layout_ex_cam)
    ImageView ivRulerLayoutExCam;

    @BindView(R.id.item_time_lapse_layout_ex_cam)
    TimeLapseLayout itemTimeLapseLayoutExCam;

    @BindView(R.id.item_adjust_layout_ex_cam)
    ExCamAdjustLandscapeLayout itemAdjustLayoutExCam;

    @BindView(R.id.item_resolution_layout_ex_cam)
    ExCamResolutionLandscapeLayout itemResolutionLayoutExCam;

    /**
     * These three fields share one type and differ only by id, so a swapped id would connect
     * focus, white balance or exposure to the wrong control with no type error.
     */
    @BindView(R.id.item_focus_layout_ex_cam)
    ExCamLandscapeComControlLayout itemFocusLayoutExCam;

    @BindView(R.id.item_white_balance_layout_ex_cam)
    ExCamLandscapeComControlLayout itemWhiteBalanceLayoutExCam;

    @BindView(R.id.item_exposure_layout_ex_cam)
    ExCamLandscapeComControlLayout itemExposureLayoutExCam;

    @BindView(R.id.item_tele_focus_layout_ex_cam)
    ExCamLandscapeTeleFocusControlLayout itemTeleFocusLayoutExCam;

    /**
     * All three standard view constructors delegate to the superclass; inflation from XML uses the
     * two-argument form.
     */
    public LandscapeMlCamLayout(Context context) {
        super(context);
    }

    public LandscapeMlCamLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LandscapeMlCamLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Fixed connection type reported to the base layout; this subclass never varies it.
     */
    @Override
    protected ExCamLayout.ConnectType onBindConnectType() {
        return ExCamLayout.ConnectType.MolinkWifi;
    }

    /**
     * Returns the bound preview, matching the MlCameraView type argument given to
     * ExCamLandscapeLayout.
     */
    @Override
    protected MlCameraView onBindCameraPreview() {
        return previewLayoutExCam;
    }

    @Override
    protected ExCamResolutionLandscapeLayout onBindResolutionLayout() {
        return itemResolutionLayoutExCam;
    }

    @Override
    protected ExCamActionLandscapeLayout onBindActionLayout() {
        return itemActionLayoutExCam;
    }

    @Override
    protected ExCamControlLandscapeLayout onBindControlLayout() {
        return itemControlLayoutExCam;
    }

    @Override
    protected ExCamAdjustLandscapeLayout onBindAdjustLayout() {
        return itemAdjustLayoutExCam;
    }

    @Override
    protected TextView onBindFpsTextView() {
        return tvFpsLapseLayoutExCam;
    }

    @Override
    protected TextView onBindAutoFocusingTextView() {
        return tvAutoFocusingLayoutExCam;
    }

    @Override
    protected ExCamRecordTimeLayout onBindScreenRecordTimeLayout() {
        return itemScreenRecordTimeLayoutExCam;
    }

    @Override
    protected ExCamRecordTimeLayout onBindRecordTimeLayout() {
        return itemRecordTimeLayoutExCam;
    }

    @Override
    protected TimeLapseLayout onBindTimeLapseLayout() {
        return itemTimeLapseLayoutExCam;
    }

    @Override
    protected RulerView onBindRulerView() {
        return rulerLayoutExCam;
    }

    @Override
    protected ImageView onBindRulerImage() {
        return ivRulerLayoutExCam;
    }

    @Override
    protected ExCamHorizontalIconSeekBar onBindBrightnessSeekBar() {
        return sbBrightnessLayoutExCam;
    }

    @Override
    protected ExCamLandscapeComControlLayout onBindFocusControlLayout() {
        return itemFocusLayoutExCam;
    }

    @Override
    protected ExCamLandscapeComControlLayout onBindWhiteBalanceControlLayout() {
        return itemWhiteBalanceLayoutExCam;
    }

    @Override
    protected ExCamLandscapeComControlLayout onBindExposureControlLayout() {
        return itemExposureLayoutExCam;
    }

    @Override
    protected ExCamLandscapeTeleFocusControlLayout onBindTeleFocusControlLayout() {
        return itemTeleFocusLayoutExCam;
    }

    /**
     * Builds a Rect in window coordinates from the top-left of the action layout's right header to
     * the left edge and bottom of the control layout; for example a header at (120, 0) and a
     * control layout at (1800, 40) with height 1000 give Rect(120, 0, 1800, 1040). Call it after
     * layout, since before that the height is 0, and after unbind the field reads throw
     * NullPointerException.
     */
    @Override
    public Rect getSceenShootRect() {
        int left, top, right, bottom;
        int[] leftTopLocation = new int[2];
        // getLocationInWindow fills the array with x then y, which become left and top.
        itemActionLayoutExCam.getRightHeaderExCamActionLandscape().getLocationInWindow(leftTopLocation);
        left = leftTopLocation[0];
        top = leftTopLocation[1];
        int[] rightBottomLocation = new int[2];
        itemControlLayoutExCam.getLocationInWindow(rightBottomLocation);
        // The control layout's left x is used as right, so the control column itself falls outside
        // the rect horizontally.
        right = rightBottomLocation[0];
        // The bottom edge is the control layout's window y plus its height.
        bottom = rightBottomLocation[1] + itemControlLayoutExCam.getHeight();
        Rect shootRect = new Rect(left, top, right, bottom);
        return shootRect;
    }
    /**
     * Always true for this subclass.
     */
    @Override
    protected boolean isLandscape() {
        return true;
    }

    /**
     * Layout resource for this screen; the ids bound above are looked up in the view tree, and a
     * required id missing there makes binding fail.
     */
    @Override
    protected int onBindLayoutId() {
        return R.layout.layout_ml_cam_landscape;
    }
}
