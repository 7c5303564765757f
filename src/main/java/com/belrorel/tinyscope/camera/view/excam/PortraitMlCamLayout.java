/*
 * A portrait screen for a camera on the MolinkWifi connection type, with MlCameraView as its
 * preview. Like the landscape variants, it answers the base class's onBind hooks with its layout
 * resource and child views. It differs in that it supplies a vertical brightness bar, offers no
 * screen-record timer, and overrides none of the focus, white-balance, exposure or tele-focus
 * hooks. Its capture area is simply the preview's bounds.
 */
package com.belrorel.tinyscope.camera.view.excam;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.TextView;

import com.belrorel.cvgccamera.sdk.molink.core.MlCameraView;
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

public class PortraitMlCamLayout extends ExCamPortraitLayout<MlCameraView> {
    /**
     * These package-private fields stay null until something in this package assigns them, so the
     * hooks below return null before that.
     */
    MlCameraView previewLayoutExCam;

    ExCamActionPortraitLayout itemActionLayoutExCam;

    ExCamControlPortraitLayout itemControlLayoutExCam;

    TextView tvFpsLapseLayoutExCam;

    TextView tvAutoFocusingLayoutExCam;

    ExCamRecordTimeLayout itemRecordTimeLayoutExCam;

    ExCamVerticalIconSeekBar sbBrightnessLayoutExCam;

    RulerView rulerLayoutExCam;

    ImageView ivRulerLayoutExCam;

    RatioConstraintLayout itemCenterLayoutExCam;

    TimeLapseLayout itemTimeLapseLayoutExCam;

    ExCamAdjustLandscapeLayout itemAdjustLayoutExCam;

    ExCamResolutionPortraitLayout itemResolutionLayoutExCam;

    /**
     * Standard View constructor forms, forwarded unchanged to the portrait base class.
     */
    public PortraitMlCamLayout(Context context) {
        super(context);
    }

    public PortraitMlCamLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PortraitMlCamLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected ExCamLayout.ConnectType onBindConnectType() {
        return ExCamLayout.ConnectType.MolinkWifi;
    }

    @Override
    protected int onBindLayoutId() {
        return R.layout.layout_ml_cam_portrait;
    }

    @Override
    protected MlCameraView onBindCameraPreview() {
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
    protected ExCamRecordTimeLayout onBindScreenRecordTimeLayout() {
        // Returns null instead of a view, so any caller of this hook has to handle a missing
        // screen-record timer.
        return null;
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
    protected ExCamVerticalIconSeekBar onBindBrightnessSeekBar() {
        // A vertical seek bar here, where the landscape Wi-Fi layout returns a horizontal one from
        // the same hook.
        return sbBrightnessLayoutExCam;
    }

    @Override
    protected boolean isLandscape() {
        // False marks the portrait variant; the landscape Wi-Fi layout returns true.
        return false;
    }

    /**
     * 获取可截屏范围 Rect.
     *
     * @return 可截屏范围 Rect.
     */
    @Override
    public Rect getSceenShootRect() {
        // The capture rect is the preview's own box in window coordinates: left and top come from
        // getLocationInWindow, and right and bottom add the width and height. Example: a 1080 by
        // 1440 preview at (0, 220) yields Rect(0, 220, 1080, 1660). Before layout, every value
        // reads as zero, which gives an empty rect.
        int[] xy = new int[2];
        previewLayoutExCam.getLocationInWindow(xy);

        return new Rect(xy[0], xy[1], xy[0] + previewLayoutExCam.getWidth(), xy[1] + previewLayoutExCam.getHeight());
    }
}
