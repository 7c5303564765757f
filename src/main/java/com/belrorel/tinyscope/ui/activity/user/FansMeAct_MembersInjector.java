/*
 * Fills the @Inject fields of a FansMeAct from five providers. injectMembers asks each provider
 * once per call and writes the presenter, activity, intent manager, dialog manager and fan list in
 * that order. The static inject methods each set one field directly, which works because those
 * fields are package-private and this class is in the same package.
 */
package com.belrorel.tinyscope.ui.activity.user;

import android.app.Activity;

import com.belrorel.tinyscope.manager.ActivityIntentManager;
import com.belrorel.tinyscope.manager.DialogManager;
import com.belrorel.tinyscope.mvp.fun.follow.FollowContract;
import com.belrorel.tinyscope.net.models.user.NFanBean;

import dagger.MembersInjector;

import java.util.List;

import javax.inject.Provider;

public final class FansMeAct_MembersInjector implements MembersInjector<FansMeAct> {
  /**
   * Providers are asked for values at injection time, not at construction, so each injectMembers
   * call gets whatever its binding supplies then.
   */
  private final Provider<FollowContract.Presenter> followPresenterProvider;

  private final Provider<Activity> activityProvider;

  private final Provider<ActivityIntentManager> intentManagerProvider;

  private final Provider<DialogManager> dialogManagerProvider;

  private final Provider<List<NFanBean>> fanListProvider;

  public FansMeAct_MembersInjector(
      Provider<FollowContract.Presenter> followPresenterProvider,
      Provider<Activity> activityProvider,
      Provider<ActivityIntentManager> intentManagerProvider,
      Provider<DialogManager> dialogManagerProvider,
      Provider<List<NFanBean>> fanListProvider) {
    this.followPresenterProvider = followPresenterProvider;
    this.activityProvider = activityProvider;
    this.intentManagerProvider = intentManagerProvider;
    this.dialogManagerProvider = dialogManagerProvider;
    this.fanListProvider = fanListProvider;
  }

  /**
   * Static factory that only forwards to the constructor.
   */
  public static MembersInjector<FansMeAct> create(
      Provider<FollowContract.Presenter> followPresenterProvider,
      Provider<Activity> activityProvider,
      Provider<ActivityIntentManager> intentManagerProvider,
      Provider<DialogManager> dialogManagerProvider,
      Provider<List<NFanBean>> fanListProvider) {
    return new FansMeAct_MembersInjector(
        followPresenterProvider,
        activityProvider,
        intentManagerProvider,
        dialogManagerProvider,
        fanListProvider);
  }

  @Override
  public void injectMembers(FansMeAct instance) {
    // Values are fetched and written one by one; if a provider throws, the fields after it stay
    // unset.
    injectFollowPresenter(instance, followPresenterProvider.get());
    injectActivity(instance, activityProvider.get());
    injectIntentManager(instance, intentManagerProvider.get());
    injectDialogManager(instance, dialogManagerProvider.get());
    injectFanList(instance, fanListProvider.get());
  }

  public static void injectFollowPresenter(
      FansMeAct instance, FollowContract.Presenter followPresenter) {
    instance.followPresenter = followPresenter;
  }

  public static void injectActivity(FansMeAct instance, Activity activity) {
    instance.activity = activity;
  }

  public static void injectIntentManager(
      FansMeAct instance, ActivityIntentManager intentManager) {
    instance.intentManager = intentManager;
  }

  public static void injectDialogManager(FansMeAct instance, DialogManager dialogManager) {
    instance.dialogManager = dialogManager;
  }

  /**
   * The list written here becomes the one the activity's adapter wraps, so it must be set before
   * initRecyclerView runs.
   */
  public static void injectFanList(FansMeAct instance, List<NFanBean> fanList) {
    instance.fanList = fanList;
  }
}
