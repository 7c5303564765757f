/*
 * Shows the help menu, records an open of the help module with the statistics manager, and opens
 * one of two tutorials on tap. Injection goes through the shared ComComponent with a ComModule.
 * The presenter callbacks of ComContract.View are empty here, because every action is local
 * navigation through ActivityIntentManager.
 */
package com.belrorel.tinyscope.ui.activity.setting;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.belrorel.tinyscope.R;
import com.belrorel.tinyscope.base.IApp;
import com.belrorel.tinyscope.dagger.component.DaggerComComponent;
import com.belrorel.tinyscope.dagger.module.ApiModule;
import com.belrorel.tinyscope.dagger.module.BaseUiModule;
import com.belrorel.tinyscope.dagger.module.ComModule;
import com.belrorel.tinyscope.manager.ActivityIntentManager;
import com.belrorel.tinyscope.manager.StatisticsManager;
import com.belrorel.tinyscope.mvp.base.BaseMvpAct;
import com.belrorel.tinyscope.mvp.com.ComContract;

import javax.inject.Inject;

/**
 * Implements ComContract.View only to fit the shared component's contract; neither callback does
 * anything.
 */
public class HelpAct extends BaseMvpAct implements ComContract.View{

    @Inject
    StatisticsManager statisticsManager;
    @Inject
    ActivityIntentManager intentManager;

    ImageView ivBackActivityHelp;
    RelativeLayout itemRulerCourseActivityHelp;
    RelativeLayout itemVideoCourseActivityHelp;

    @Override
    protected int bindLayoutId() {
        return R.layout.activity_help;
    }

    @Override
    protected boolean getFullScreen() {
        return false;
    }

    @Override
    protected void initInject() {
        DaggerComComponent.builder()
                .appComponent(IApp.getAppComponent())
                .apiModule(new ApiModule(this))
                .baseUiModule(new BaseUiModule(this))
                .comModule(new ComModule())
                .build()
                .inject(this);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        // Runs on each initView, so every time the screen is built it reports the module name
        // "help"; this depends on statisticsManager already being injected.
        statisticsManager.notifyOpenAppModule("help");
    }

    @Override
    protected boolean isObserveNetwork() {
        return false;
    }

    /**
     * Left empty; this screen triggers no presenter actions whose results it must show.
     */
    @Override
    public void actionSuccess(Object successData, int actionType) { }

    @Override
    public void actionError(String errorMessage, int actionType) { }

    /**
     * Taps on views whose ids are not listed are ignored.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back_activity_help:
                onBackPressed();
                break;
            case R.id.item_ruler_course_activity_help:
                intentManager.startRulerCourseAct();
                break;
            case R.id.item_video_course_activity_help:
                // Plays a fixed remote video with a localized title; the third argument is passed
                // as 0.
                intentManager.startVideoShowAct("https://media.example/public/course_video.mp4", IApp.getResString(R.string.text_video_course), 0);
                break;
        }
    }
}
