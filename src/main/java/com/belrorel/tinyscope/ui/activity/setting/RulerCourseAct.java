/*
 * Shows the ruler course layout with no setup in init; onClick leaves the screen through
 * onBackPressed.
 */
package com.belrorel.tinyscope.ui.activity.setting;

import android.widget.ImageView;

import com.belrorel.tinyscope.R;
import com.belrorel.tinyscope.base.BaseActivity;

public class RulerCourseAct extends BaseActivity{

    ImageView ivBackActivityRulerCourse;

    @Override
    public int bindLayoutId() {
        return R.layout.activity_ruler_course;
    }

    @Override
    public boolean getFullScreen() {
        return false;
    }

    @Override
    public void init() {

    }

    public void onClick() {
        onBackPressed();
    }
}
