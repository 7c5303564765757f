/*
 * Dagger module that binds one Activity and builds activity-bound helper managers from it. The
 * activity comes from either constructor; providerActivity exposes it, and every other provider
 * except providerDbManager takes that Activity as a parameter, so Dagger resolves it through
 * providerActivity.
 */
package com.belrorel.tinyscope.dagger.module;

import android.app.Activity;

import com.belrorel.tinyscope.base.BaseFragment;
import com.belrorel.tinyscope.manager.ActivityIntentManager;
import com.belrorel.tinyscope.manager.BuglyManager;
import com.belrorel.tinyscope.manager.DbManager;
import com.belrorel.tinyscope.manager.DialogManager;
import com.belrorel.tinyscope.manager.ShareManager;
import com.belrorel.tinyscope.manager.SharePreferenceManager;
import com.belrorel.tinyscope.manager.StatisticsManager;
import com.belrorel.tinyscope.manager.UcropManager;
import com.belrorel.tinyscope.mvp.base.BaseView;

import dagger.Provides;

@dagger.Module
public class BaseUiModule {
    /**
     * Set once by a constructor and returned as-is by providerActivity.
     */
    private Activity activity;

    public BaseUiModule(Activity activity) {
        this.activity = activity;
    }

    /**
     * Stores whatever fragment.getSupportActivity() returns at construction time.
     */
    public BaseUiModule(BaseFragment fragment) {
        this.activity = fragment.getSupportActivity();
    }

    @Provides
    Activity providerActivity() {
        return activity;
    }

    /**
     * Needs no activity; each call builds a new DbManager.
     */
    @Provides
    DbManager providerDbManager() {
        return new DbManager();
    }

    @Provides
    ActivityIntentManager providerActivityIntentManager(Activity activity) {
        // The same activity is passed twice, once cast to BaseView, so the activity must implement
        // BaseView or this throws ClassCastException.
        return new ActivityIntentManager(activity, (BaseView) activity);
    }

    @Provides
    DialogManager providerDialogManager(Activity activity) {
        return new DialogManager(activity);
    }

    @Provides
    BuglyManager providerBuglyManager(Activity activity) {
        return new BuglyManager(activity);
    }

    @Provides
    StatisticsManager providerStatisticsManager(Activity activity) {
        return new StatisticsManager(activity);
    }

    @Provides
    SharePreferenceManager providerSharePreferenceManager(Activity activity) {
        return new SharePreferenceManager(activity);
    }

    @Provides
    UcropManager providerUcropManager(Activity activity) {
        return new UcropManager(activity);
    }

    @Provides
    ShareManager providerShareManager(Activity activity) {
        return new ShareManager(activity);
    }

}
