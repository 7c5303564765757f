/*
 * Shows a calibration scale made of a CalibrationView and two text lines, inflated from a layout
 * into this LinearLayout. Callers hand a length to the CalibrationView through setLength. The view
 * reports back through onCalibrationRefresh, which formats both values to two decimals and updates
 * the texts. Measuring forces the width to the offered size and gives the height a floor taken
 * from a dimension resource.
 */
package com.belrorel.tinyscope.camera.view.common;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belrorel.tinyscope.R;

import java.text.DecimalFormat;

/**
 * 相机界面标尺视图，绘制实际格长和总长
 */
public class RulerView extends LinearLayout implements CalibrationView.OnCalibrationRefreshListener {
    /**
     * These defaults are returned by the getters until the first calibration refresh replaces
     * them.
     */
    private String textUp = "1.00 mm/grid";
    private String textDown = "total 1.00 mm";

    private float minHeight;

    private TextView tvUp;
    private TextView tvDown;
    private CalibrationView calibrationView;

    public RulerView(Context context) {
        super(context);
        init(context);
    }

    public RulerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public RulerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.view_camera_ruler, this, true);
        tvUp = findViewById(R.id.tv_up_camera_ruler);
        tvDown = findViewById(R.id.tv_down_camera_ruler);
        calibrationView = findViewById(R.id.calibration_camera_ruler);
        minHeight = context.getResources().getDimension(R.dimen.height_min_ruler_camera);

        // Registering here means every refresh of the calibration view rewrites the two labels.
        calibrationView.setOnCalibrationRefreshListener(this);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        super.onMeasure(measureWidth(widthMeasureSpec), measureHeight(heightMeasureSpec, (int) minHeight));
    }

    //直接让外部传值进来。
    public void setLength(float length) {
        calibrationView.setLength(length);
    }

    private int measureWidth(int widthMeasureSpec) {
        int size = View.MeasureSpec.getSize(widthMeasureSpec);
        // The offered width is always used as an exact size, whatever mode the parent gave.
        return View.MeasureSpec.makeMeasureSpec(size, View.MeasureSpec.EXACTLY);
    }

    private int measureHeight(int heightMeasureSpec, int minHeight) {
        int mode = View.MeasureSpec.getMode(heightMeasureSpec);
        int size = View.MeasureSpec.getSize(heightMeasureSpec);
        int height = size;
        switch (mode) {
            case View.MeasureSpec.EXACTLY:
                height = size;
                break;
            case View.MeasureSpec.AT_MOST:
                // Under AT_MOST the height is the smaller of the limit and minHeight, so a limit
                // of 200 with a minHeight of 48 gives 48; the original mode is kept in the
                // returned spec.
                height = Math.min(size, minHeight);
                break;
            case View.MeasureSpec.UNSPECIFIED:
                height = minHeight;
                break;
            default:
                break;
        }
        return View.MeasureSpec.makeMeasureSpec(height, mode);
    }

    public String getTextUp() {
        return textUp;
    }

    public String getTextDown() {
        return textDown;
    }

    @Override
    public void onCalibrationRefresh(float length, float grid) {
        // DecimalFormat uses the default locale's symbols, so the decimal separator can vary
        // between devices.
        DecimalFormat df = new DecimalFormat("#0.00");
        // For example, length 0.5 and grid 5 produce "0.50 mm/grid" and "total 5.00 mm".
        textUp = df.format(length) + " mm/grid";
        textDown = "total " + df.format(grid) + " mm";
        tvUp.setText(textUp);
        tvDown.setText(textDown);
    }
}
