/*
 * A portrait camera view for a USB source, built on the generic portrait base class typed on
 * UsbCameraView. It passes that base its child views, connection type, layout resource and
 * orientation through onBind hook overrides. The view fields are package-private and are filled by
 * PortraitUsbCamLayout_ViewBinding, so each hook returns null before that binding runs and again
 * after its unbind. getSceenShootRect reports where the preview sits in window coordinates.
 */
package com.belrorel.tinyscope.camera.view.excam;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.TextView;

import com.belrorel.cvgccamera.sdk.usb.core.UsbCameraView;
import com.belrorel.tinyscope.R;
import com.belrorel.tinyscope.camera.view.common.RatioConstraintLayout;
import com.belrorel.tinyscope.camera.view.common.RulerView;
import com.belrorel.tinyscope.camera.view.common.TimeLapseLayout;
import com.belrorel.tinyscope.camera.view.excam.action.ExCamActionPortraitLayout;
import com.belrorel.tinyscope.camera.view.excam.action.ExCamAdjustLandscapeLayout;
import com.belrorel.tinyscope.camera.view.excam.action.ExCamResolutionPortraitLayout;
import com.belrorel.tinyscope.camera.view.excam.base.ExCamLayout;
import com.belrorel.tinyscope.camera.view.excam.base.ExCamPortraitLayout;
import com.belrorel.tinyscope.camera.view.excam.control.ExCamControlPortraitLayout;
import com.belrorel.tinyscope.camera.view.excam.module.ExCamRecordTimeLayout;
import com.belrorel.tinyscope.camera.view.excam.module.ExCamVerticalIconSeekBar;

public class PortraitUsbCamLayout extends ExCamPortraitLayout<UsbCameraView> {

    public PortraitUsbCamLayout(Context context) {
        super(context);
    }

    public PortraitUsbCamLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PortraitUsbCamLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Left null by the constructors; these fields are only set by
     * PortraitUsbCamLayout_ViewBinding, which looks each one up by id.
     */
    ExCamActionPortraitLayout itemActionLayoutExCam;

    ExCamControlPortraitLayout itemControlLayoutExCam;

    /**
     * Typed as UsbCameraView to match the base class's type parameter, so onBindCameraPreview
     * returns it without a cast.
     */
    UsbCameraView previewLayoutExCam;

    TextView tvFpsLapseLayoutExCam;

    TextView tvAutoFocusingLayoutExCam;

    ExCamRecordTimeLayout itemRecordTimeLayoutExCam;

    TimeLapseLayout itemTimeLapseLayoutExCam;

    RulerView rulerLayoutExCam;

    ExCamVerticalIconSeekBar sbBrightnessLayoutExCam;

    ExCamAdjustLandscapeLayout itemAdjustLayoutExCam;

    ExCamResolutionPortraitLayout itemResolutionLayoutExCam;

    RatioConstraintLayout itemCenterLayoutExCam;

    @Override
    protected ExCamLayout.ConnectType onBindConnectType() {
        // A fixed connection kind for this class; the Wi-Fi counterpart returns ConnectType.Wifi
        // instead.
        return ExCamLayout.ConnectType.Usb;
    }

    @Override
    protected UsbCameraView onBindCameraPreview() {
        return previewLayoutExCam;
    }

    @Override
    protected ExCamResolutionPortraitLayout onBindResolutionLayout() {
        return itemResolutionLayoutExCam;
    }

    @Override
    protected ExCamActionPortraitLayout onBindActionLayout() {
        return itemActionLayoutExCam;
    }

    @Override
    protected ExCamControlPortraitLayout onBindControlLayout() {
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

    /**
     * Declared apart from the other views but filled the same way, as the last lookup in
     * PortraitUsbCamLayout_ViewBinding.
     */
    ImageView ivRulerLayoutExCam;

    @Override
    protected ExCamVerticalIconSeekBar onBindBrightnessSeekBar() {
        return sbBrightnessLayoutExCam;
    }

    @Override
    protected ExCamRecordTimeLayout onBindScreenRecordTimeLayout() {
        // No field backs this hook, so it returns null in every state, unlike the other view
        // hooks.
        return null;
    }

    @Override
    public Rect getSceenShootRect() {
        // getLocationInWindow writes the x of the preview's top-left corner into index 0 and its y
        // into index 1.
        int[] location = new int[2];
        previewLayoutExCam.getLocationInWindow(location);

        // For example, a preview at (0, 120) that is 1080 wide and 810 high gives Rect(0, 120,
        // 1080, 930). The preview must be bound, or this line throws a NullPointerException.
        return new Rect(location[0], location[1], location[0] + previewLayoutExCam.getWidth(), location[1] + previewLayoutExCam.getHeight());
    }

    @Override
    protected boolean isLandscape() {
        // Always false, so the base class sees this as the portrait variant.
        return false;
    }

    @Override
    protected int onBindLayoutId() {
        // Hands the base class the USB portrait layout resource; the binding's ids are looked up
        // in the views the layout provides.
        return R.layout.layout_usb_cam_portrait;
    }
}
