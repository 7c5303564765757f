/*
 * Supplies the landscape USB camera screen to its ExCamLandscapeLayout base. It gives fixed
 * answers for connection type, orientation and layout resource, plus onBind hooks that each hand
 * back one view field. The fields are package-private and stay null until a binding for this
 * class, such as the one LandscapeUsbCamLayout_ViewBinder creates, fills them. getSceenShootRect
 * measures the area between the action and control panels in window coordinates.
 */
package com.belrorel.tinyscope.camera.view.excam;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.TextView;

import com.belrorel.cvgccamera.sdk.usb.core.UsbCameraView;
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

/**
 * Parameterised with UsbCameraView so the base's preview type matches what onBindCameraPreview
 * returns.
 */
public class LandscapeUsbCamLayout extends ExCamLandscapeLayout<UsbCameraView> {

    /**
     * Filled by the view binding, never in this class; until then each field is null.
     */
    UsbCameraView previewLayoutExCam;
    ExCamActionLandscapeLayout itemActionLayoutExCam;
    ExCamControlLandscapeLayout itemControlLayoutExCam;
    TextView tvFpsLapseLayoutExCam;
    TextView tvAutoFocusingLayoutExCam;
    ExCamRecordTimeLayout itemScreenRecordTimeLayoutExCam;
    ExCamRecordTimeLayout itemRecordTimeLayoutExCam;
    ExCamHorizontalIconSeekBar sbBrightnessLayoutExCam;

    RulerView rulerLayoutExCam;
    ImageView ivRulerLayoutExCam;
    TimeLapseLayout itemTimeLapseLayoutExCam;

    ExCamAdjustLandscapeLayout itemAdjustLayoutExCam;
    ExCamResolutionLandscapeLayout itemResolutionLayoutExCam;
    ExCamLandscapeComControlLayout itemFocusLayoutExCam;
    ExCamLandscapeComControlLayout itemWhiteBalanceLayoutExCam;
    ExCamLandscapeComControlLayout itemExposureLayoutExCam;
    ExCamLandscapeTeleFocusControlLayout itemTeleFocusLayoutExCam;

    /**
     * The three constructors only pass through to the base, covering the standard View constructor
     * forms used from code and from XML inflation.
     */
    public LandscapeUsbCamLayout(Context context) {
        super(context);
    }

    public LandscapeUsbCamLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LandscapeUsbCamLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * This hook and the next two return constants, so unlike the view hooks below they do not
     * depend on binding having run.
     */
    @Override
    protected ExCamLayout.ConnectType onBindConnectType() {
        return ExCamLayout.ConnectType.Usb;
    }

    @Override
    protected boolean isLandscape() {
        return true;
    }

    @Override
    protected int onBindLayoutId() {
        return R.layout.layout_usb_cam_landscape;
    }

    /**
     * Each view hook returns its field unchanged, so it yields null if asked before binding has
     * filled that field.
     */
    @Override
    protected UsbCameraView onBindCameraPreview() {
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
     * Builds the capture rectangle from two panels. Left and top come from the action layout's
     * right header; right comes from the control layout's left edge; bottom is the control
     * layout's top plus its height. Example: a header at (120, 30) and a control layout at (1760,
     * 0) with height 1080 give Rect(120, 30, 1760, 1080).
     */
    @Override
    public Rect getSceenShootRect() {
        // getLocationInWindow fills index 0 with x and index 1 with y in window coordinates, so
        // the values are meaningful only after both views are laid out.
        int[] leftLocation = new int[2];
        itemActionLayoutExCam.getRightHeaderExCamActionLandscape().getLocationInWindow(leftLocation);
        int[] rightLocation = new int[2];
        itemControlLayoutExCam.getLocationInWindow(rightLocation);
        // Because the control layout's left x is used as the right edge, the control panel's own
        // width is excluded. The rect comes out empty or inverted if the header lies at or to the
        // right of that x.
        return new Rect(leftLocation[0], leftLocation[1], rightLocation[0], rightLocation[1] + itemControlLayoutExCam.getHeight());
    }

}
