/*
 * Sizes the camera screen's header, square centre and bottom bars, and positions the measuring
 * overlays for the chosen aspect ratio. adjustLayout() reads the CameraView's measured size, so it
 * must run after measurement. It sets the bottom-bar and square heights and passes the square's
 * offset to the camera view. It then sizes the measure-distance layout and moves the ruler view
 * according to the ratio string. The overlays come from bindMeasureDistanceLayout() and
 * setRulerView(), and their steps are skipped until those are called.
 */
package com.belrorel.tinyscope.camera.utils;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.belrorel.tinyscope.camera.view.common.RulerView;
import com.belrorel.tinyscope.camera.view.standard.CameraView;
import com.belrorel.tinyscope.utils.picture.DisplayUtils;

public class LayoutHelper {

    /**
     * Ratio labels are compared exactly, spaces included; any other string matches no case in the
     * switches below, and a null ratio would throw in the string switch.
     */
    private static final String RATIO_1_1 = "1 : 1";
    private static final String RATIO_4_3 = "4 : 3";
    private static final String RATIO_16_9 = "16 : 9";

    private CameraView cameraView;

    private ViewGroup headLayout;
    private ViewGroup centerLayout;
    private ViewGroup bottomLayout;

    // present null until bind
    private ImageView saveCalibrationIcon;
    private RulerView rulerView;
    private ViewGroup measureDistanceLayout;

    public LayoutHelper(CameraView cameraView, ViewGroup headLayout,
                        ViewGroup centerLayout, ViewGroup bottomLayout) {
        this.cameraView = cameraView;
        this.headLayout = headLayout;
        this.centerLayout = centerLayout;
        this.bottomLayout = bottomLayout;
    }

    public void bindMeasureDistanceLayout(ViewGroup measureDistanceLayout, ImageView saveCalibrationIcon) {
        this.measureDistanceLayout = measureDistanceLayout;
        this.saveCalibrationIcon = saveCalibrationIcon;
    }

    public void setRulerView(RulerView rulerView) {
        this.rulerView = rulerView;
    }

    public void adjustLayout(String ratio) {
        int width = cameraView.getMeasuredWidth();
        int height = cameraView.getMeasuredHeight();

        // bottom
        if (bottomLayout != null) {
            ViewGroup.LayoutParams bottomParams = bottomLayout.getLayoutParams();
            // Leaves the space below a 4:3 preview; for example, width 1080 and height 2340 give
            // 1440 for the preview and 900 for the bar. Multiplying before dividing limits the
            // rounding to one step.
            bottomParams.height = (height - width * 4 / 3);
            bottomLayout.setLayoutParams(bottomParams);
        }

        // square
        if (centerLayout != null) {
            ViewGroup.LayoutParams squareParams = centerLayout.getLayoutParams();
            // A height equal to the width makes the centre area square.
            squareParams.height = width;
            centerLayout.setLayoutParams(squareParams);
        }

        // adjustTopLocation
        if (headLayout != null && centerLayout != null) {
            int headerHeight = headLayout.getMeasuredHeight();
            int squareTop = centerLayout.getTop();
            // getTop() and getMeasuredHeight() return values from the last layout pass, not the
            // sizes set just above.
            cameraView.adjustChildLocation(squareTop + headerHeight);
        }

        adjustMeasureDistanceLayout(ratio);

        adjustRulerView(ratio);
    }

    private void adjustRulerView(String ratio) {
        if (rulerView == null) return;

        FrameLayout.LayoutParams params =
                (FrameLayout.LayoutParams) rulerView.getLayoutParams();

        // Stays 0 for an unlisted ratio, leaving no bottom margin under the ruler.
        int bottom = 0;
        switch (ratio) {
            case RATIO_1_1:
                // The margin is the space between the square's bottom (shifted down by the header
                // height) and the camera view's bottom, plus 15 dp, so the ruler sits just inside
                // the square.
                bottom = cameraView.getMeasuredHeight() - centerLayout.getBottom()
                        - headLayout.getMeasuredHeight() + DisplayUtils.dp2Px(15);
                break;
            case RATIO_4_3:
                bottom = bottomLayout.getMeasuredHeight() + DisplayUtils.dp2Px(15);
                break;
            case RATIO_16_9:
                // For 16:9 the ruler sits half a bottom bar plus 85 dp up from the bottom edge.
                bottom = bottomLayout.getMeasuredHeight() / 2
                        + DisplayUtils.dp2Px(85);
                break;
        }
        params.setMargins(0, 0, 0, bottom);
    }

    private void adjustMeasureDistanceLayout(String ratio) {
        if (measureDistanceLayout == null) return;

        ViewGroup.LayoutParams params = measureDistanceLayout.getLayoutParams();
        // Unlisted ratios give height 0 and leave the calibration icon's visibility unchanged.
        int height = 0;
        switch (ratio) {
            case RATIO_1_1:
                if (centerLayout == null || bottomLayout == null) {
                    height = 0;
                } else {
                    // For 1:1 the layout covers the centre's top offset plus the bottom bar.
                    height = centerLayout.getTop()
                            + bottomLayout.getMeasuredHeight();
                }
                if (saveCalibrationIcon != null)
                    saveCalibrationIcon.setVisibility(View.VISIBLE);

                break;
            case RATIO_4_3:
                if (bottomLayout == null) {
                    height = 0;
                } else {
                    height = bottomLayout.getMeasuredHeight();
                }

                if (saveCalibrationIcon != null)
                    saveCalibrationIcon.setVisibility(View.VISIBLE);

                break;
            case RATIO_16_9:
                // 16:9 uses a fixed 70 dp strip and hides the save-calibration icon, which the
                // other two ratios show.
                height = DisplayUtils.dp2Px(70);
                if (saveCalibrationIcon != null)
                    saveCalibrationIcon.setVisibility(View.GONE);
                break;
        }
        params.height = height;
        measureDistanceLayout.setLayoutParams(params);
    }

    /**
     * Switches between measuring mode and normal mode: each call shows either the measure-distance
     * layout or the header and bottom bars, and hides the other. It does nothing before
     * bindMeasureDistanceLayout().
     */
    public void switchMeasureDistanceLayoutShow(boolean turnOn) {
        if (measureDistanceLayout == null) return;

        if (turnOn) {
            measureDistanceLayout.setVisibility(View.VISIBLE);
            if (headLayout != null)
                headLayout.setVisibility(View.GONE);
            if (bottomLayout != null)
                bottomLayout.setVisibility(View.GONE);
        } else {
            measureDistanceLayout.setVisibility(View.GONE);
            if (headLayout != null)
                headLayout.setVisibility(View.VISIBLE);
            if (bottomLayout != null)
                bottomLayout.setVisibility(View.VISIBLE);
        }
    }
}
