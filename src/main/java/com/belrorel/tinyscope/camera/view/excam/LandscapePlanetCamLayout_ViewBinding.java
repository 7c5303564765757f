/*
 * Wires the views of a LandscapePlanetCamLayout once its layout exists. The constructor looks up
 * each view by id in the source through the ButterKnife Finder and stores it in a field of the
 * target. For ten clickable views it also installs a debouncing listener that forwards to the
 * target's single onClick. Those ten views are kept in this object's own fields so that unbind can
 * clear every target field, detach each listener and drop the target. Construction must come
 * before unbind, and unbind may run only once.
 */
package com.belrorel.tinyscope.camera.view.excam;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.belrorel.cvgccamera.sdk.wifi.core.WifiCameraView;
import com.belrorel.tinyscope.R;
import com.belrorel.tinyscope.camera.view.common.RulerView;
import com.belrorel.tinyscope.camera.view.common.TimeLapseLayout;
import com.belrorel.tinyscope.camera.view.excam.action.ExCamActionLandscapeLayout;
import com.belrorel.tinyscope.camera.view.excam.action.ExCamAdjustLandscapeLayout;
import com.belrorel.tinyscope.camera.view.excam.action.ExCamResolutionLandscapeLayout;
import com.belrorel.tinyscope.camera.view.excam.control.ExCamControlLandscapeLayout;
import com.belrorel.tinyscope.camera.view.excam.control.ExCamLandscapeComControlLayout;
import com.belrorel.tinyscope.camera.view.excam.control.ExCamLandscapeTeleFocusControlLayout;
import com.belrorel.tinyscope.camera.view.excam.module.ExCamHorizontalIconSeekBar;
import com.belrorel.tinyscope.camera.view.excam.module.ExCamRecordTimeLayout;
import com.belrorel.tinyscope.camera.view.excam.module.OverlayView;
import com.belrorel.tinyscope.camera.view.excam.module.TrackTargeRectLayout;
import com.belrorel.tinyscope.camera.view.excam.module.WholeSceneView;
import com.belrorel.tinyscope.camera.view.excam.planet.PlanetPitchControlLayout;
import com.belrorel.tinyscope.camera.view.excam.planet.PlanetPitchControlLayout5;
import com.belrorel.tinyscope.camera.view.excam.planet.PlanetPitchControlLayout6;
import com.belrorel.tinyscope.camera.view.excam.planet.PlanetRotateControlLayout;
import com.belrorel.tinyscope.camera.view.excam.planet.PlanetRotateControlLayout5;
import com.belrorel.tinyscope.camera.view.excam.planet.PlanetRotateControlLayout6;

/**
 * Generic over T so the same binding can fill any LandscapePlanetCamLayout subtype. As an Unbinder
 * it is the handle the caller keeps to undo the binding later.
 */
public class LandscapePlanetCamLayout_ViewBinding<T extends LandscapePlanetCamLayout> implements Unbinder {
    /**
     * The view being bound. It is non-null from construction until unbind, whose first check
     * relies on it being null afterwards.
     */
    protected T target;

    /**
     * These six keep views that are both assigned to a target field and given a click listener.
     * unbind needs them to remove exactly those listeners.
     */
    private View view2131363487;
    private View view2131363456;
    private View view2131363363;
    private View view2131362732;
    private View view2131362772;
    private View view2131362773;

    /**
     * These four views get only a click listener and no target field, so these references are the
     * only handle unbind has on them.
     */
    private View view2131363453;
    private View view2131363454;
    private View view2131363486;
    private View view2131363455;

    /**
     * Every lookup runs eagerly, in the order written. If an id is missing from source or a view
     * has the wrong type, the Finder throws, and the target is left with only the fields assigned
     * before that point.
     */
    public LandscapePlanetCamLayout_ViewBinding(final T target, Finder finder, Object source) {
        this.target = target;

        // The quoted text only names the field in the Finder's error message; it does not change
        // which view is found.
        target.previewLayoutExCam = finder.findRequiredViewAsType(source, R.id.preview_layout_ex_cam, "field 'previewLayoutExCam'", WifiCameraView.class);
        target.itemActionLayoutExCam = finder.findRequiredViewAsType(source, R.id.item_action_layout_ex_cam, "field 'itemActionLayoutExCam'", ExCamActionLandscapeLayout.class);
        target.itemControlLayoutExCam = finder.findRequiredViewAsType(source, R.id.item_control_layout_ex_cam, "field 'itemControlLayoutExCam'", ExCamControlLandscapeLayout.class);
        target.tvFpsLapseLayoutExCam = finder.findRequiredViewAsType(source, R.id.tv_fps_lapse_layout_ex_cam, "field 'tvFpsLapseLayoutExCam'", TextView.class);
        target.tvAutoFocusingLayoutExCam = finder.findRequiredViewAsType(source, R.id.tv_auto_focusing_layout_ex_cam, "field 'tvAutoFocusingLayoutExCam'", TextView.class);
        target.itemScreenRecordTimeLayoutExCam = finder.findRequiredViewAsType(source, R.id.item_screen_record_time_layout_ex_cam, "field 'itemScreenRecordTimeLayoutExCam'", ExCamRecordTimeLayout.class);
        target.itemRecordTimeLayoutExCam = finder.findRequiredViewAsType(source, R.id.item_record_time_layout_ex_cam, "field 'itemRecordTimeLayoutExCam'", ExCamRecordTimeLayout.class);
        target.sbBrightnessLayoutExCam = finder.findRequiredViewAsType(source, R.id.sb_brightness_layout_ex_cam, "field 'sbBrightnessLayoutExCam'", ExCamHorizontalIconSeekBar.class);
        // Click-bound views are fetched as a plain View first, because the same object is needed
        // both for the typed field and for setOnClickListener.
        View view = finder.findRequiredView(source, R.id.tv_rotate_limit_layout_planet_control, "field 'tvRotateLimitPlanetLayoutExCam' and method 'onClick'");
        // castView checks the view is a TextView and names the field in its error if it is not.
        target.tvRotateLimitPlanetLayoutExCam = finder.castView(view, R.id.tv_rotate_limit_layout_planet_control, "field 'tvRotateLimitPlanetLayoutExCam'", TextView.class);
        // Kept so unbind can call setOnClickListener(null) on this exact view.
        view2131363487 = view;
        // DebouncingOnClickListener drops repeat clicks that arrive before it re-enables itself on
        // a later main-thread pass, so a rapid double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Every listener in this constructor routes to the same target.onClick, so the
                // target must tell the sources apart by the View it receives.
                target.onClick(p0);
            }
        });
        // Same pattern as the rotate limit view: typed field, stored reference for unbind, shared
        // onClick.
        view = finder.findRequiredView(source, R.id.tv_pitch_limit_layout_planet_control, "field 'tvPitchLimitPlanetLayoutExCam' and method 'onClick'");
        target.tvPitchLimitPlanetLayoutExCam = finder.castView(view, R.id.tv_pitch_limit_layout_planet_control, "field 'tvPitchLimitPlanetLayoutExCam'", TextView.class);
        view2131363456 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The views from here through the planet control layouts take no clicks, so only their
        // target fields are set.
        target.rulerLayoutExCam = finder.findRequiredViewAsType(source, R.id.ruler_layout_ex_cam, "field 'rulerLayoutExCam'", RulerView.class);
        target.ivRulerLayoutExCam = finder.findRequiredViewAsType(source, R.id.iv_ruler_layout_ex_cam, "field 'ivRulerLayoutExCam'", ImageView.class);
        target.itemTimeLapseLayoutExCam = finder.findRequiredViewAsType(source, R.id.item_time_lapse_layout_ex_cam, "field 'itemTimeLapseLayoutExCam'", TimeLapseLayout.class);
        target.itemAdjustLayoutExCam = finder.findRequiredViewAsType(source, R.id.item_adjust_layout_ex_cam, "field 'itemAdjustLayoutExCam'", ExCamAdjustLandscapeLayout.class);
        target.itemResolutionLayoutExCam = finder.findRequiredViewAsType(source, R.id.item_resolution_layout_ex_cam, "field 'itemResolutionLayoutExCam'", ExCamResolutionLandscapeLayout.class);
        target.itemFocusLayoutExCam = finder.findRequiredViewAsType(source, R.id.item_focus_layout_ex_cam, "field 'itemFocusLayoutExCam'", ExCamLandscapeComControlLayout.class);
        target.itemWhiteBalanceLayoutExCam = finder.findRequiredViewAsType(source, R.id.item_white_balance_layout_ex_cam, "field 'itemWhiteBalanceLayoutExCam'", ExCamLandscapeComControlLayout.class);
        target.itemExposureLayoutExCam = finder.findRequiredViewAsType(source, R.id.item_exposure_layout_ex_cam, "field 'itemExposureLayoutExCam'", ExCamLandscapeComControlLayout.class);
        target.itemTeleFocusLayoutExCam = finder.findRequiredViewAsType(source, R.id.item_tele_focus_layout_ex_cam, "field 'itemTeleFocusLayoutExCam'", ExCamLandscapeTeleFocusControlLayout.class);
        // Three rotate and three pitch layouts are bound, each under its own id. All six ids must
        // be present in source or binding fails at the first missing one.
        target.planetRotateControlLayout = finder.findRequiredViewAsType(source, R.id.planet_rotate_layout_ex_cam, "field 'planetRotateControlLayout'", PlanetRotateControlLayout.class);
        target.planetPitchControlLayout = finder.findRequiredViewAsType(source, R.id.planet_pitch_layout_ex_cam, "field 'planetPitchControlLayout'", PlanetPitchControlLayout.class);
        target.planetRotateControlLayout5 = finder.findRequiredViewAsType(source, R.id.planet_rotate_layout_ex_cam5, "field 'planetRotateControlLayout5'", PlanetRotateControlLayout5.class);
        target.planetPitchControlLayout5 = finder.findRequiredViewAsType(source, R.id.planet_pitch_layout_ex_cam5, "field 'planetPitchControlLayout5'", PlanetPitchControlLayout5.class);
        target.planetPitchControlLayout6 = finder.findRequiredViewAsType(source, R.id.planet_pitch_layout_ex_cam6, "field 'planetPitchControlLayout6'", PlanetPitchControlLayout6.class);
        target.planetRotateControlLayout6 = finder.findRequiredViewAsType(source, R.id.planet_rotate_layout_ex_cam6, "field 'planetRotateControlLayout6'", PlanetRotateControlLayout6.class);
        // The field-plus-listener pattern resumes for the interval photo view.
        view = finder.findRequiredView(source, R.id.tv_interval_photo_layout_planet_control, "field 'tvIntervalPhotoLayoutExCam' and method 'onClick'");
        target.tvIntervalPhotoLayoutExCam = finder.castView(view, R.id.tv_interval_photo_layout_planet_control, "field 'tvIntervalPhotoLayoutExCam'", TextView.class);
        view2131363363 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.iv_track_layout_ex_cam, "field 'ivTrackLayoutExCam' and method 'onClick'");
        target.ivTrackLayoutExCam = finder.castView(view, R.id.iv_track_layout_ex_cam, "field 'ivTrackLayoutExCam'", ImageView.class);
        view2131362732 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Plain field bindings again; findRequiredViewAsType also checks that each view matches
        // the requested class.
        target.mTrackingOverlay = finder.findRequiredViewAsType(source, R.id.planet_tracking_overlay, "field 'mTrackingOverlay'", OverlayView.class);
        target.trackTargetRect = finder.findRequiredViewAsType(source, R.id.track_target_rect, "field 'trackTargetRect'", TrackTargeRectLayout.class);

        // Only a field is set here; no listener is attached, so any text handling for this
        // EditText lies with the target.
        target.etReturnTripTime = finder.findRequiredViewAsType(source, R.id.et_return_trip_time, "field 'etReturnTripTime'", EditText.class);
        view = finder.findRequiredView(source, R.id.iv_whole_scene_visibility_mode_layout_ex_cam, "field 'ivWholeSceneVisibilityModeLayoutExCam' and method 'onClick'");
        target.ivWholeSceneVisibilityModeLayoutExCam = finder.castView(view, R.id.iv_whole_scene_visibility_mode_layout_ex_cam, "field 'ivWholeSceneVisibilityModeLayoutExCam'", ImageView.class);
        view2131362773 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.viewWholeSceneLayoutExCam = finder.findRequiredViewAsType(source, R.id.view_whole_scene_layout_ex_cam, "field 'viewWholeSceneLayoutExCam'", WholeSceneView.class);

        // This view's reference is stored in view2131362772, next to the whole scene visibility
        // view's view2131362773; unbind clears both.
        view = finder.findRequiredView(source, R.id.iv_whole_scene_setting_layout_planet_control, "field 'ivWholeSceneSettingPlanetLayoutExCam' and method 'onClick'");
        target.ivWholeSceneSettingPlanetLayoutExCam = finder.castView(view, R.id.iv_whole_scene_setting_layout_planet_control, "field 'ivWholeSceneSettingPlanetLayoutExCam'", ImageView.class);
        view2131362772 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        // From here on, four views are bound for clicks only. The description names just the
        // method, and no target field receives the view.
        view = finder.findRequiredView(source, R.id.tv_pitch_click_layout_planet_control, "method 'onClick'");
        view2131363454 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_pitch_circle_layout_planet_control, "method 'onClick'");
        view2131363453 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_rotate_fireware_layout_planet_control, "method 'onClick'");
        view2131363486 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_pitch_fireware_layout_planet_control, "method 'onClick'");
        view2131363455 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    /**
     * Reverses the constructor: it nulls every target field, detaches each listener and drops the
     * target. A second call throws because target is already null.
     */
    @Override
    public void unbind() {
        T target = this.target;
        // this.target is set to null only at the end of this method, so reaching this point with
        // null means unbind already ran.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Nulling these fields means the target no longer references the bound views.
        target.previewLayoutExCam = null;
        target.itemActionLayoutExCam = null;
        target.itemControlLayoutExCam = null;
        target.tvFpsLapseLayoutExCam = null;
        target.tvAutoFocusingLayoutExCam = null;
        target.itemScreenRecordTimeLayoutExCam = null;
        target.itemRecordTimeLayoutExCam = null;
        target.sbBrightnessLayoutExCam = null;
        target.tvRotateLimitPlanetLayoutExCam = null;
        target.tvPitchLimitPlanetLayoutExCam = null;
        target.rulerLayoutExCam = null;
        target.ivRulerLayoutExCam = null;
        target.itemTimeLapseLayoutExCam = null;
        target.itemAdjustLayoutExCam = null;
        target.itemResolutionLayoutExCam = null;
        target.itemFocusLayoutExCam = null;
        target.itemWhiteBalanceLayoutExCam = null;
        target.itemExposureLayoutExCam = null;
        target.itemTeleFocusLayoutExCam = null;
        target.planetRotateControlLayout = null;
        target.planetPitchControlLayout = null;
        target.planetRotateControlLayout5 = null;
        target.planetPitchControlLayout5 = null;
        target.planetPitchControlLayout6 = null;
        target.planetRotateControlLayout6 = null;
        target.tvIntervalPhotoLayoutExCam = null;
        target.ivTrackLayoutExCam = null;
        target.mTrackingOverlay = null;
        target.trackTargetRect = null;

        target.etReturnTripTime = null;
        target.ivWholeSceneVisibilityModeLayoutExCam = null;
        target.viewWholeSceneLayoutExCam = null;
        target.ivWholeSceneSettingPlanetLayoutExCam = null;

        // Listeners are removed before the references are dropped. Each anonymous listener
        // captured the target, so a view left holding one would keep the target reachable and
        // could still call onClick after unbind.
        view2131363487.setOnClickListener(null);
        view2131363487 = null;
        view2131363456.setOnClickListener(null);
        view2131363456 = null;
        view2131363363.setOnClickListener(null);
        view2131363363 = null;
        view2131362732.setOnClickListener(null);
        view2131362732 = null;
        view2131362773.setOnClickListener(null);
        view2131362773 = null;
        view2131362772.setOnClickListener(null);
        view2131362772 = null;
        view2131363454.setOnClickListener(null);
        view2131363454 = null;
        view2131363453.setOnClickListener(null);
        view2131363453 = null;
        view2131363486.setOnClickListener(null);
        view2131363486 = null;
        view2131363455.setOnClickListener(null);
        view2131363455 = null;
        // Cleared last; this is what makes the guard at the top reject a repeated call.
        this.target = null;

    }
}
