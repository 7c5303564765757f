/*
 * Fills the five injectable fields of a FollowersMeAct, including the shared follower list, from
 * Dagger providers. The constructor or create keeps the providers. injectMembers takes one value
 * from each provider and passes it to the static setter for that field, which assigns it directly.
 * The setters are public and can also be used one at a time. Since they assign the activity's
 * fields from another class, those fields cannot be private.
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

public final class FollowersMeAct_MembersInjector implements MembersInjector<FollowersMeAct> {
  private final Provider<FollowContract.Presenter> followPresenterProvider;

  private final Provider<Activity> activityProvider;

  private final Provider<ActivityIntentManager> intentManagerProvider;

  private final Provider<DialogManager> dialogManagerProvider;

  /**
   * The list this provider supplies becomes both the activity's followerList and the adapter's
   * backing list, so its scope decides what else sees the same rows.
   */
  private final Provider<List<NFollowerBean>> followerListProvider;

  public FollowersMeAct_MembersInjector(
      Provider<FollowContract.Presenter> followPresenterProvider,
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

  /**
   * Same as the constructor: the providers are stored, and no value is requested until
   * injectMembers.
   */
  public static MembersInjector<FollowersMeAct> create(
      Provider<FollowContract.Presenter> followPresenterProvider,
      Provider<Activity> activityProvider,
      Provider<ActivityIntentManager> intentManagerProvider,
      Provider<DialogManager> dialogManagerProvider,
      Provider<List<NFollowerBean>> followerListProvider) {
    return new FollowersMeAct_MembersInjector(
        followPresenterProvider,
        activityProvider,
        intentManagerProvider,
        dialogManagerProvider,
        followerListProvider);
  }

  @Override
  public void injectMembers(FollowersMeAct instance) {
    // Fields are set in this order, one get() each; a provider that throws leaves the later fields
    // null.
    injectFollowPresenter(instance, followPresenterProvider.get());
    injectActivity(instance, activityProvider.get());
    injectIntentManager(instance, intentManagerProvider.get());
    injectDialogManager(instance, dialogManagerProvider.get());
    injectFollowerList(instance, followerListProvider.get());
  }

  public static void injectFollowPresenter(FollowersMeAct instance,
      FollowContract.Presenter followPresenter) {
    instance.followPresenter = followPresenter;
  }

  public static void injectActivity(FollowersMeAct instance, Activity activity) {
    instance.activity = activity;
  }

  public static void injectIntentManager(FollowersMeAct instance,
      ActivityIntentManager intentManager) {
    instance.intentManager = intentManager;
  }

  public static void injectDialogManager(FollowersMeAct instance, DialogManager dialogManager) {
    instance.dialogManager = dialogManager;
  }

  /**
   * Stores the reference unchanged, so the activity edits the exact list object the provider
   * returned.
   */
  public static void injectFollowerList(FollowersMeAct instance, List<NFollowerBean> followerList) {
    instance.followerList = followerList;
  }
}
