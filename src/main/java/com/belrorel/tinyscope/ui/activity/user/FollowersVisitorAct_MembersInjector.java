/*
 * Sets the activity's five @Inject fields from five providers. injectMembers calls each provider's
 * get once per injection and assigns the results in field order through the static inject methods,
 * which can also set a single field on their own. create is a static factory that takes the same
 * arguments as the constructor.
 */
package com.belrorel.tinyscope.ui.activity.user;

import android.app.Activity;

import com.belrorel.tinyscope.manager.ActivityIntentManager;
import com.belrorel.tinyscope.manager.DialogManager;
import com.belrorel.tinyscope.mvp.fun.follow.FollowContract;
import com.belrorel.tinyscope.net.models.user.NFollowerBean;

import dagger.MembersInjector;

import java.util.List;

import javax.inject.Provider;

public final class FollowersVisitorAct_MembersInjector implements MembersInjector<FollowersVisitorAct> {

    private final Provider<FollowContract.Presenter> followPresenterProvider;
    private final Provider<Activity> activityProvider;
    private final Provider<ActivityIntentManager> intentManagerProvider;
    private final Provider<DialogManager> dialogManagerProvider;
    private final Provider<List<NFollowerBean>> followerListProvider;

    public FollowersVisitorAct_MembersInjector(Provider<FollowContract.Presenter> followPresenterProvider,
            Provider<Activity> activityProvider,
            Provider<ActivityIntentManager> intentManagerProvider,
            Provider<DialogManager> dialogManagerProvider,
            Provider<List<NFollowerBean>> followerListProvider) {
        this.followPresenterProvider = followPresenterProvider;
        this.activityProvider = activityProvider;
        this.intentManagerProvider = intentManagerProvider;
        this.dialogManagerProvider = dialogManagerProvider;
        this.followerListProvider = followerListProvider;
    }

    public static MembersInjector<FollowersVisitorAct> create(Provider<FollowContract.Presenter> followPresenterProvider,
            Provider<Activity> activityProvider,
            Provider<ActivityIntentManager> intentManagerProvider,
            Provider<DialogManager> dialogManagerProvider,
            Provider<List<NFollowerBean>> followerListProvider) {
        return new FollowersVisitorAct_MembersInjector(
                followPresenterProvider,
                activityProvider,
                intentManagerProvider,
                dialogManagerProvider,
                followerListProvider
        );
    }

    @Override
    public void injectMembers(FollowersVisitorAct instance) {
        // Whether each get returns a new object or a shared one depends on how the component binds
        // that type.
        injectFollowPresenter(instance, followPresenterProvider.get());
        injectActivity(instance, activityProvider.get());
        injectIntentManager(instance, intentManagerProvider.get());
        injectDialogManager(instance, dialogManagerProvider.get());
        // The list assigned here becomes the adapter's backing list once initRecyclerView runs.
        injectFollowerList(instance, followerListProvider.get());
    }

    public static void injectFollowPresenter(FollowersVisitorAct instance, FollowContract.Presenter followPresenter) {
        instance.followPresenter = followPresenter;
    }

    public static void injectActivity(FollowersVisitorAct instance, Activity activity) {
        instance.activity = activity;
    }

    public static void injectIntentManager(FollowersVisitorAct instance, ActivityIntentManager intentManager) {
        instance.intentManager = intentManager;
    }

    public static void injectDialogManager(FollowersVisitorAct instance, DialogManager dialogManager) {
        instance.dialogManager = dialogManager;
    }

    public static void injectFollowerList(FollowersVisitorAct instance, List<NFollowerBean> followerList) {
        instance.followerList = followerList;
    }
}
