/*
 * Fills the five injectable fields of a FansVisitorAct from Dagger providers. The constructor or
 * create only stores the providers. injectMembers then takes one value from each provider and
 * passes it to a matching static setter, which assigns the field directly. Any setter can also be
 * called alone to set one field. Because another class assigns these fields directly, they cannot
 * be private and must stay visible within this package.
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

public final class FansVisitorAct_MembersInjector implements MembersInjector<FansVisitorAct> {
  /**
   * Each provider is queried on every injectMembers call, so whether two injections share an
   * object depends on how the provider is scoped, not on this class.
   */
  private final Provider<FollowContract.Presenter> followPresenterProvider;

  private final Provider<Activity> activityProvider;

  private final Provider<ActivityIntentManager> intentManagerProvider;

  private final Provider<DialogManager> dialogManagerProvider;

  private final Provider<List<NFanBean>> fanListProvider;

  public FansVisitorAct_MembersInjector(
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
   * Same as calling the constructor; the providers are only kept here and are not asked for values
   * until injectMembers runs.
   */
  public static MembersInjector<FansVisitorAct> create(
      Provider<FollowContract.Presenter> followPresenterProvider,
      Provider<Activity> activityProvider,
      Provider<ActivityIntentManager> intentManagerProvider,
      Provider<DialogManager> dialogManagerProvider,
      Provider<List<NFanBean>> fanListProvider) {
    return new FansVisitorAct_MembersInjector(
        followPresenterProvider,
        activityProvider,
        intentManagerProvider,
        dialogManagerProvider,
        fanListProvider);
  }

  @Override
  public void injectMembers(FansVisitorAct instance) {
    // Fields are filled in this fixed order with one get() per provider; if a provider throws, the
    // fields after it stay unset.
    injectFollowPresenter(instance, followPresenterProvider.get());
    injectActivity(instance, activityProvider.get());
    injectIntentManager(instance, intentManagerProvider.get());
    injectDialogManager(instance, dialogManagerProvider.get());
    injectFanList(instance, fanListProvider.get());
  }

  public static void injectFollowPresenter(FansVisitorAct instance,
      FollowContract.Presenter followPresenter) {
    instance.followPresenter = followPresenter;
  }

  public static void injectActivity(FansVisitorAct instance, Activity activity) {
    instance.activity = activity;
  }

  public static void injectIntentManager(FansVisitorAct instance,
      ActivityIntentManager intentManager) {
    instance.intentManager = intentManager;
  }

  public static void injectDialogManager(FansVisitorAct instance,
      DialogManager dialogManager) {
    instance.dialogManager = dialogManager;
  }

  /**
   * Assigns the list reference as given; nothing is copied here.
   */
  public static void injectFanList(FansVisitorAct instance, List<NFanBean> fanList) {
    instance.fanList = fanList;
  }
}
