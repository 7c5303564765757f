/*
 * Compound view that shows a sign image and a recording time. It inflates its own layout into
 * itself, binds the two views with ButterKnife and writes seconds into the text as HH:MM:SS
 * through the static formatter.
 */
package com.belrorel.tinyscope.camera.view.excam.module;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.ButterKnife;

import com.belrorel.tinyscope.R;

public class ExCamRecordTimeLayout extends ConstraintLayout {

    private Context context;

    ImageView ivSignLayoutExCamRecordTime;
    TextView tvTimeLayoutExCamRecordTime;

    public ExCamRecordTimeLayout(Context context) {
        super(context);
        this.context = context;
        init();
    }

    public ExCamRecordTimeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initAttrs(attrs);
        init();
    }

    public ExCamRecordTimeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initAttrs(attrs);
        init();
    }

    private void init() {
        final LayoutInflater inflater = LayoutInflater.from(context);
        // With attachToRoot set to true, the layout's views become children of this view, and the
        // returned root is this view.
        final View rootView = inflater.inflate(R.layout.layout_ex_cam_record_time, this, true);
        // Fills the two package-visible view fields; setTimeSeconds depends on this having run in
        // the constructor.
        ButterKnife.bind(this, rootView);
    }

    private void initAttrs(AttributeSet attrs) {
    }

    public void setTimeSeconds(int seconds) {
        tvTimeLayoutExCamRecordTime.setText(getLongTimeText(seconds));
    }

    public void resetTimeSeconds() {
        setTimeSeconds(0);
    }

    /**
     * 3725 seconds gives h 1, m 2 and s 5, so "01:02:05"; fields under 10 get a leading zero, and
     * hours are not capped, so 360000 gives "100:00:00".
     */
    public static String getLongTimeText(int seconds) {
        StringBuilder builder = new StringBuilder();
        int h = seconds / 3600;
        int m = (seconds % 3600) / 60;
        int s = (seconds % 3600) % 60;

        if (h < 10) {
            builder.append("0");
            builder.append(h);
            builder.append(":");
        } else {
            builder.append(h);
            builder.append(":");
        }
        if (m < 10) {
            builder.append("0");
            builder.append(m);
            builder.append(":");
        } else {
            builder.append(m);
            builder.append(":");
        }

        if (s < 10) {
            builder.append("0");
            builder.append(s);
        } else {
            builder.append(s);
        }

        return builder.toString();
    }
}
