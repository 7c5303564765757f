/*
 * Keeps the camera screen's icons and mode labels in step with the current preview aspect ratio
 * and camera state, choosing dark or white artwork per ratio. The Builder collects up to three
 * optional layout groups and two availability flags; the constructor copies them and immediately
 * paints the photo state. refresh and switchFlashlight read the ratio tag and flashlight flag from
 * the shared CameraSetting singleton and pass them to each bound group. Each group's own refresh
 * then maps the ratio string and state to drawables and colors. Unbound groups are skipped, and
 * nothing is repainted while the setting reports itself unavailable.
 */
package com.belrorel.tinyscope.camera.standard.core;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.belrorel.tinyscope.R;
import com.belrorel.tinyscope.base.IApp;
import com.belrorel.tinyscope.camera.standard.entity.CameraSetting;

public class IconController {

    /**
     * Shared setting read on every refresh; it is assigned in init before the first refresh, which
     * dereferences it.
     */
    private CameraSetting cameraSetting;

    private Context context;

    /**
     * Each group is optional; refresh skips a null group.
     */
    private HeadLayout headLayout;
    private BottomLayout bottomLayout;
    private SwitchModeLayout switchModeLayout;

    // record mode available
    private boolean isRecordAvailable;
    // album mode available
    private boolean isAlbumAvailable;

    public IconController(Builder builder) {
        this.context = builder.context;
        this.headLayout = builder.headLayout;
        this.bottomLayout = builder.bottomLayout;
        this.switchModeLayout = builder.switchModeLayout;
        this.isRecordAvailable = builder.isRecordAvailable;
        this.isAlbumAvailable = builder.isAlbumAvailable;
        init();
    }

    /**
     * The first paint assumes photo mode with the ruler off. The availability flags only change
     * visibility, so a hidden switch icon or album icon still receives drawables on later
     * refreshes. Visibility is applied even when the setting is unavailable and refresh paints
     * nothing.
     */
    private void init() {
        cameraSetting = CameraSetting.getInstance();
        refresh(CameraController.State.TakePhoto, false);
        if (bottomLayout != null && bottomLayout.switchIcon != null)
            bottomLayout.switchIcon.setVisibility(isRecordAvailable ? View.VISIBLE : View.GONE);
        if (switchModeLayout != null && switchModeLayout.alterModeText != null)
            switchModeLayout.alterModeText.setVisibility(isRecordAvailable ? View.VISIBLE : View.GONE);
        if (bottomLayout != null && bottomLayout.albumIcon != null)
            bottomLayout.albumIcon.setVisibility(isAlbumAvailable ? View.VISIBLE : View.GONE);
    }

    /**
     * The ratio comes from the current ratio entity's tag, which the layouts match against exact
     * strings such as "4 : 3"; a tag outside those cases leaves most icons unchanged.
     */
    public void refresh(CameraController.State state, boolean isRulerModeOpened) {
        if (!cameraSetting.isAvailable()) {
            return;
        }
        String ratio = cameraSetting.getCurRatioEntity().getTag();
        if (headLayout != null) {
            headLayout.refresh(ratio, cameraSetting.isFlashlightOpen(), isRulerModeOpened);
        }
        if (bottomLayout != null) {
            bottomLayout.refresh(ratio, state);
        }
        if (switchModeLayout != null) {
            switchModeLayout.refresh(ratio, state);
        }
    }

    /**
     * Repaints only the head group, where the flashlight icon lives. The ruler state must still be
     * passed because the head refresh redraws that icon as well.
     */
    public void switchFlashlight(boolean isRulerModeOpened) {
        if (!cameraSetting.isAvailable()) {
            return;
        }
        String ratio = cameraSetting.getCurRatioEntity().getTag();
        if (headLayout != null) {
            headLayout.refresh(ratio, cameraSetting.isFlashlightOpen(), isRulerModeOpened);
        }
    }

    // head
    public static class HeadLayout {

        private ImageView closeIcon;
        private ImageView flashlightIcon;
        private ImageView rulerIcon;
        private ImageView expansionIcon;

        /**
         * refresh draws closeIcon and flashlightIcon without null checks, so they must be
         * non-null; the ruler and expansion icons may be null.
         */
        public HeadLayout(ImageView closeIcon, ImageView flashlightIcon, ImageView rulerIcon, ImageView expansionIcon) {
            this.closeIcon = closeIcon;
            this.flashlightIcon = flashlightIcon;
            this.rulerIcon = rulerIcon;
            this.expansionIcon = expansionIcon;
        }

        /**
         * The square preview uses black icons, while "4 : 3" and "16 : 9" share the white set. Any
         * other tag matches no case and leaves all four icons as they were.
         */
        public void refresh(String ratio, boolean isFlashlightOpen, boolean isRulerModeOpened) {
            switch (ratio) {
                case "1 : 1":
                    closeIcon.setImageDrawable(IApp.getResDrawable(R.drawable.ic_camera_close_black));
                    if (isFlashlightOpen)
                        flashlightIcon.setImageDrawable(IApp.getResDrawable(R.drawable.ic_flashlight_open_black));
                    else
                        flashlightIcon.setImageDrawable(IApp.getResDrawable(R.drawable.ic_flashlight_close_black));
                    if (rulerIcon != null) {
                        if (isRulerModeOpened)
                            rulerIcon.setImageDrawable(IApp.getResDrawable(R.drawable.ic_ruler_open_black));
                        else
                            rulerIcon.setImageDrawable(IApp.getResDrawable(R.drawable.ic_ruler_close_black));
                    }
                    if (expansionIcon != null)
                        expansionIcon.setImageDrawable(IApp.getResDrawable(R.drawable.ic_expansion_camera_black));
                    break;

                case "4 : 3":
                case "16 : 9":
                    closeIcon.setImageDrawable(IApp.getResDrawable(R.drawable.ic_camera_close_white));
                    if (isFlashlightOpen)
                        flashlightIcon.setImageDrawable(IApp.getResDrawable(R.drawable.ic_flashlight_open_white));
                    else
                        flashlightIcon.setImageDrawable(IApp.getResDrawable(R.drawable.ic_flashlight_close_white));
                    if (rulerIcon != null) {
                        if (isRulerModeOpened)
                            rulerIcon.setImageDrawable(IApp.getResDrawable(R.drawable.ic_ruler_open_white));
                        else
                            rulerIcon.setImageDrawable(IApp.getResDrawable(R.drawable.ic_ruler_close_white));
                    }
                    if (expansionIcon != null)
                        expansionIcon.setImageDrawable(IApp.getResDrawable(R.drawable.ic_expansion_camera_white));
                    break;

                default:
                    break;
            }
        }
    }

    // bottom
    public static class BottomLayout {

        private ImageView albumIcon;
        private ImageView actionIcon;
        private ImageView switchIcon;

        /**
         * actionIcon and switchIcon are required because refresh sets them unchecked; albumIcon
         * may be null.
         */
        public BottomLayout(ImageView albumIcon, ImageView actionIcon, ImageView switchIcon) {
            this.albumIcon = albumIcon;
            this.actionIcon = actionIcon;
            this.switchIcon = switchIcon;
        }

        /**
         * Unlike the head, here "4 : 3" shares the dark set with "1 : 1". For example, ratio "16 :
         * 9" in the Recording state gives a white album icon, ic_record_stop_white on the action
         * icon and ic_camera_white on the switch icon.
         */
        public void refresh(String ratio, CameraController.State state) {
            switch (ratio) {
                case "1 : 1":
                case "4 : 3":
                    if (albumIcon != null) {
                        albumIcon.setImageDrawable(IApp.getResDrawable(R.drawable.ic_album_black));
                    }
                    // In both record states the switch icon shows the camera, and only the action
                    // icon tells Record (start) apart from Recording (stop).
                    switch (state) {
                        case TakePhoto:
                            actionIcon.setImageDrawable(IApp.getResDrawable(R.drawable.ic_take_photo_blue));
                            switchIcon.setImageDrawable(IApp.getResDrawable(R.drawable.ic_video_record_black));
                            break;
                        case Record:
                            actionIcon.setImageDrawable(IApp.getResDrawable(R.drawable.ic_record_start_red));
                            switchIcon.setImageDrawable(IApp.getResDrawable(R.drawable.ic_camera_black));
                            break;
                        case Recording:
                            actionIcon.setImageDrawable(IApp.getResDrawable(R.drawable.ic_record_stop_red));
                            switchIcon.setImageDrawable(IApp.getResDrawable(R.drawable.ic_camera_black));
                            break;
                    }
                    break;

                case "16 : 9":
                    if (albumIcon != null) {
                        albumIcon.setImageDrawable(IApp.getResDrawable(R.drawable.ic_album_white));
                    }
                    switch (state) {
                        case TakePhoto:
                            actionIcon.setImageDrawable(IApp.getResDrawable(R.drawable.ic_take_photo_white));
                            switchIcon.setImageDrawable(IApp.getResDrawable(R.drawable.ic_video_record_white));
                            break;
                        case Record:
                            actionIcon.setImageDrawable(IApp.getResDrawable(R.drawable.ic_record_start_white));
                            switchIcon.setImageDrawable(IApp.getResDrawable(R.drawable.ic_camera_white));
                            break;
                        case Recording:
                            actionIcon.setImageDrawable(IApp.getResDrawable(R.drawable.ic_record_stop_white));
                            switchIcon.setImageDrawable(IApp.getResDrawable(R.drawable.ic_camera_white));
                            break;
                    }
                    break;

                default:
                    break;
            }
        }
    }

    // camera mode
    public static class SwitchModeLayout {

        private TextView curModeText;
        private TextView alterModeText;

        private ImageView selectedModeBar;

        /**
         * All three views are used without null checks, so none may be null.
         */
        public SwitchModeLayout(TextView curModeText, TextView alterModeText, ImageView selectedModeBar) {
            this.curModeText = curModeText;
            this.alterModeText = alterModeText;
            this.selectedModeBar = selectedModeBar;
        }

        /**
         * Colors and content are chosen independently. An unknown ratio keeps the old text colors
         * but still sets the labels, and its mode bar falls into the branch for ratios other than
         * "16 : 9".
         */
        public void refresh(String ratio, CameraController.State state) {
            switch (ratio) {
                case "1 : 1":
                case "4 : 3":
                    this.curModeText.setTextColor(Color.parseColor("#2D2D2D"));
                    this.alterModeText.setTextColor(Color.parseColor("#666666"));
                    break;

                case "16 : 9":
                    this.curModeText.setTextColor(Color.parseColor("#FFFFFF"));
                    this.alterModeText.setTextColor(Color.parseColor("#E8E7E7"));
                    break;

                default:
                    break;
            }
            // The two labels swap between the photo and record states; Record and Recording look
            // the same.
            switch (state) {
                case TakePhoto:
                    this.curModeText.setText(R.string.text_photography);
                    this.alterModeText.setText(R.string.text_record);
                    // On "16 : 9" the bar is white in both modes; otherwise blue marks photo mode
                    // here and red marks record mode below.
                    if (ratio.equals("16 : 9"))
                        selectedModeBar.setImageDrawable(IApp.getResDrawable(R.drawable.ic_selected_camera_mode_white));
                    else
                        selectedModeBar.setImageDrawable(IApp.getResDrawable(R.drawable.ic_selected_camera_mode_blue));
                    break;

                case Record:
                case Recording:
                    this.curModeText.setText(R.string.text_record);
                    this.alterModeText.setText(R.string.text_photography);
                    if (ratio.equals("16 : 9"))
                        selectedModeBar.setImageDrawable(IApp.getResDrawable(R.drawable.ic_selected_camera_mode_white));
                    else
                        selectedModeBar.setImageDrawable(IApp.getResDrawable(R.drawable.ic_selected_camera_mode_red));
                    break;

                default:
                    break;
            }
        }
    }

    // build pattern
    public static class Builder {

        private Context context;

        private HeadLayout headLayout;
        private BottomLayout bottomLayout;
        private SwitchModeLayout switchModeLayout;

        // record mode available
        private boolean isRecordAvailable = true;
        // album mode available
        private boolean isAlbumAvailable = true;

        /**
         * Both features default to available and every layout group to unbound; the bind and set
         * calls may come in any order before build.
         */
        public Builder(Context context) {
            this.context = context;
        }

        public Builder bindHeadLayout(HeadLayout headLayout) {
            this.headLayout = headLayout;
            return this;
        }

        public Builder bindBottomLayout(BottomLayout bottomLayout) {
            this.bottomLayout = bottomLayout;
            return this;
        }

        public Builder bindSwitchModeLayout(SwitchModeLayout switchModeLayout) {
            this.switchModeLayout = switchModeLayout;
            return this;
        }

        public Builder setRecordAvailable(boolean isRecordAvailable) {
            this.isRecordAvailable = isRecordAvailable;
            return this;
        }

        public Builder setAlbumAvailable(boolean isAlbumAvailable) {
            this.isAlbumAvailable = isAlbumAvailable;
            return this;
        }

        /**
         * Each call creates a new controller that paints its views at once, so bind all groups
         * first; groups bound afterwards are not seen by controllers already built.
         */
        public IconController build() {
            return new IconController(this);
        }
    }

}
