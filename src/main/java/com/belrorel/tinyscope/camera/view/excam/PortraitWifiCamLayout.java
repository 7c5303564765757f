/*
 * A portrait camera view for a Wi-Fi source, built on the generic portrait base class typed on
 * WifiCameraView. Its onBind hook overrides give the base the child views found by id, the Wifi
 * connection type, a fixed false orientation and the Wi-Fi portrait layout resource. The
 * package-private view fields are filled from outside the class, so every view hook returns null
 * until they are filled. The screenshot rectangle is taken from the preview's position and size
 * inside the window.
 */
package com.belrorel.tinyscope.camera.view.excam;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.TextView;

import com.belrorel.cvgccamera.sdk.wifi.core.WifiCameraView;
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

public class PortraitWifiCamLayout extends ExCamPortraitLayout<WifiCameraView> {

    public PortraitWifiCamLayout(Context context) {
        super(context);
    }

    public PortraitWifiCamLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PortraitWifiCamLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Each view field starts as null; the constructors do not set it, so it must be filled from
     * outside before any hook reads it.
     */
    ExCamActionPortraitLayout itemActionLayoutExCam;

    ExCamControlPortraitLayout itemControlLayoutExCam;

    /**
     * Declared as WifiCameraView so it satisfies the base class's type parameter when returned by
     * onBindCameraPreview.
     */
    WifiCameraView previewLayoutExCam;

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
        // Fixed for this class; the USB counterpart returns ConnectType.Usb from the same hook.
        return ExCamLayout.ConnectType.Wifi;
    }

    @Override
    protected WifiCameraView onBindCameraPreview() {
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
     * Backs onBindRulerImage just above and is package-private like the other view fields, even
     * though it is declared after the methods.
     */
    ImageView ivRulerLayoutExCam;

    @Override
    protected ExCamVerticalIconSeekBar onBindBrightnessSeekBar() {
        return sbBrightnessLayoutExCam;
    }

    @Override
    protected ExCamRecordTimeLayout onBindScreenRecordTimeLayout() {
        // Unlike the other view hooks, this one has no backing field and always returns null.
        return null;
    }

    @Override
    public Rect getSceenShootRect() {
        // A two-element buffer that getLocationInWindow fills with the preview's left and top
        // position in window coordinates.
        int[] location = new int[2];
        previewLayoutExCam.getLocationInWindow(location);

        // The right and bottom edges add the width and height to that corner: a 720 by 540 preview
        // at (0, 200) yields Rect(0, 200, 720, 740).
        return new Rect(location[0], location[1], location[0] + previewLayoutExCam.getWidth(), location[1] + previewLayoutExCam.getHeight());
    }

    @Override
    protected boolean isLandscape() {
        // Always false, so this layout reports itself as the portrait variant.
        return false;
    }

    @Override
    protected int onBindLayoutId() {
        // The Wi-Fi portrait layout resource, which the base class receives through this hook.
        return R.layout.layout_wifi_cam_portrait;
    }
}
