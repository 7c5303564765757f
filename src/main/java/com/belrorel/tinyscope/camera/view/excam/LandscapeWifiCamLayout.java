/*
 * A landscape screen for a Wi-Fi connected camera, built on the generic landscape layout with
 * WifiCameraView as its preview type. It answers each onBind hook of the base class with a
 * connection type, a layout resource or one of its child views. The child-view fields are filled
 * in by LandscapeWifiCamLayout_ViewBinding, so every hook that returns a field yields null until
 * that binding has run, and again after it is unbound. Screen-capture bounds are worked out here
 * from the positions of the action header and the control panel.
 */
package com.belrorel.tinyscope.camera.view.excam;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.TextView;

import com.belrorel.cvgccamera.sdk.wifi.core.WifiCameraView;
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

public class LandscapeWifiCamLayout extends ExCamLandscapeLayout<WifiCameraView> {
    /**
     * Package-private, like the fields below, so the binding class in this package can assign it.
     */
    WifiCameraView previewLayoutExCam;

    ExCamActionLandscapeLayout itemActionLayoutExCam;

    ExCamControlLandscapeLayout itemControlLayoutExCam;

    TextView tvFpsLapseLayoutExCam;

    TextView tvAutoFocusingLayoutExCam;

    /**
     * There are two separate record-time views of the same class, one for screen recording and one
     * for recording, so swapping the two hooks would swap which timer is shown.
     */
    ExCamRecordTimeLayout itemScreenRecordTimeLayoutExCam;

    ExCamRecordTimeLayout itemRecordTimeLayoutExCam;

    ExCamHorizontalIconSeekBar sbBrightnessLayoutExCam;

    RulerView rulerLayoutExCam;

    ImageView ivRulerLayoutExCam;

    TimeLapseLayout itemTimeLapseLayoutExCam;

    ExCamAdjustLandscapeLayout itemAdjustLayoutExCam;

    ExCamResolutionLandscapeLayout itemResolutionLayoutExCam;

    /**
     * The focus, white-balance and exposure panels share ExCamLandscapeComControlLayout and are
     * told apart only by the field each hook returns.
     */
    ExCamLandscapeComControlLayout itemFocusLayoutExCam;

    ExCamLandscapeComControlLayout itemWhiteBalanceLayoutExCam;

    ExCamLandscapeComControlLayout itemExposureLayoutExCam;

    ExCamLandscapeTeleFocusControlLayout itemTeleFocusLayoutExCam;

    /**
     * The three constructors mirror the standard View constructor forms, so the layout can be
     * built in code or inflated from XML; each one only forwards to the base class.
     */
    public LandscapeWifiCamLayout(Context context) {
        super(context);
    }

    public LandscapeWifiCamLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LandscapeWifiCamLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected ExCamLayout.ConnectType onBindConnectType() {
        // Reports the Wifi connection type; the portrait Ml layout returns MolinkWifi from the
        // same hook.
        return ExCamLayout.ConnectType.Wifi;
    }

    @Override
    protected int onBindLayoutId() {
        // Every id the binding looks up must exist in this resource, or the required-view lookup
        // throws.
        return R.layout.layout_wifi_cam_landscape;
    }

    @Override
    protected WifiCameraView onBindCameraPreview() {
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

    @Override
    protected boolean isLandscape() {
        // Marks this class as a landscape variant; the portrait Ml layout answers false.
        return true;
    }

    /**
     * 获取可截屏范围 Rect.
     *
     * @return 可截屏范围 Rect.
     */
    @Override
    public Rect getSceenShootRect() {
        // The window coordinates of the right header's top-left corner give the rect's left and
        // top. The control layout's left edge gives its right, and the control layout's bottom
        // gives its bottom, so the panel's width is excluded while its height sets the lower
        // bound. Example: header at (120, 0) and control at (1700, 30) with height 1000 give
        // Rect(120, 0, 1700, 1030). Before layout, positions and height read as zero, which gives
        // an empty rect.
        int[] xy = new int[2];
        itemActionLayoutExCam.getRightHeaderExCamActionLandscape().getLocationInWindow(xy);

        int[] xy2 = new int[2];
        itemControlLayoutExCam.getLocationInWindow(xy2);

        return new Rect(xy[0], xy[1], xy2[0], xy2[1] + itemControlLayoutExCam.getHeight());
    }
}
