/*
 * Fills the nine injectable fields of a CommunityDetailAct from Dagger providers handed in at
 * construction. The constructor, or create, stores one Provider per dependency. injectMembers then
 * calls get on each provider in a fixed order and passes the result to a matching static inject
 * method, which writes one field on the activity. The static methods can also be called on their
 * own to set a single field. Nothing is checked, so whatever a provider returns, null included, is
 * written as is.
 */
package com.belrorel.tinyscope.ui.activity.community;

import android.app.Activity;

import com.belrorel.tinyscope.manager.ActivityIntentManager;
import com.belrorel.tinyscope.manager.DialogManager;
import com.belrorel.tinyscope.manager.ShareManager;
import com.belrorel.tinyscope.manager.StatisticsManager;
import com.belrorel.tinyscope.mvp.fun.community.CommunityContract;
import com.belrorel.tinyscope.net.models.community.NWorkCommentBean;
import com.belrorel.tinyscope.net.models.community.NWorkLikeBean;

import dagger.MembersInjector;

import java.util.List;

import javax.inject.Provider;

public final class CommunityDetailAct_MembersInjector implements MembersInjector<CommunityDetailAct> {
  /**
   * There is one provider per injected field. Each is held for the injector's lifetime and is
   * asked for a value only inside injectMembers, so what each get returns decides whether two
   * activities share an instance.
   */
  private final Provider<CommunityContract.Presenter> communityPresenterProvider;

  private final Provider<Activity> activityProvider;

  private final Provider<ActivityIntentManager> intentManagerProvider;

  private final Provider<DialogManager> dialogManagerProvider;

  private final Provider<ShareManager> shareManagerProvider;

  private final Provider<StatisticsManager> statisticsManagerProvider;

  /**
   * The like and comment lists also arrive through providers, so the activity's list fields point
   * at whatever List the graph supplies rather than one the activity creates.
   */
  private final Provider<List<NWorkLikeBean>> likeListProvider;

  private final Provider<List<NWorkCommentBean>> commentListProvider;

  private final Provider<CommunityContract.UiGroupList> uiGroupListProvider;

  /**
   * Only stores the providers and calls no get, so building an injector creates none of the
   * dependencies.
   */
  public CommunityDetailAct_MembersInjector(
      Provider<CommunityContract.Presenter> communityPresenterProvider,
      Provider<Activity> activityProvider,
      Provider<ActivityIntentManager> intentManagerProvider,
      Provider<DialogManager> dialogManagerProvider,
      Provider<ShareManager> shareManagerProvider,
      Provider<StatisticsManager> statisticsManagerProvider,
      Provider<List<NWorkLikeBean>> likeListProvider,
      Provider<List<NWorkCommentBean>> commentListProvider,
      Provider<CommunityContract.UiGroupList> uiGroupListProvider) {
    this.communityPresenterProvider = communityPresenterProvider;
    this.activityProvider = activityProvider;
    this.intentManagerProvider = intentManagerProvider;
    this.dialogManagerProvider = dialogManagerProvider;
    this.shareManagerProvider = shareManagerProvider;
    this.statisticsManagerProvider = statisticsManagerProvider;
    this.likeListProvider = likeListProvider;
    this.commentListProvider = commentListProvider;
    this.uiGroupListProvider = uiGroupListProvider;
  }

  /**
   * Mirrors the constructor argument for argument and adds no logic of its own.
   */
  public static MembersInjector<CommunityDetailAct> create(
      Provider<CommunityContract.Presenter> communityPresenterProvider,
      Provider<Activity> activityProvider,
      Provider<ActivityIntentManager> intentManagerProvider,
      Provider<DialogManager> dialogManagerProvider,
      Provider<ShareManager> shareManagerProvider,
      Provider<StatisticsManager> statisticsManagerProvider,
      Provider<List<NWorkLikeBean>> likeListProvider,
      Provider<List<NWorkCommentBean>> commentListProvider,
      Provider<CommunityContract.UiGroupList> uiGroupListProvider) {
    return new CommunityDetailAct_MembersInjector(
        communityPresenterProvider,
        activityProvider,
        intentManagerProvider,
        dialogManagerProvider,
        shareManagerProvider,
        statisticsManagerProvider,
        likeListProvider,
        commentListProvider,
        uiGroupListProvider);
  }

  @Override
  public void injectMembers(CommunityDetailAct instance) {
    // Each get runs right before its write, so the presenter is assigned first and the UI group
    // list last; if a provider throws, the fields after it stay unset.
    injectCommunityPresenter(instance, communityPresenterProvider.get());
    injectActivity(instance, activityProvider.get());
    injectIntentManager(instance, intentManagerProvider.get());
    injectDialogManager(instance, dialogManagerProvider.get());
    injectShareManager(instance, shareManagerProvider.get());
    injectStatisticsManager(instance, statisticsManagerProvider.get());
    injectLikeList(instance, likeListProvider.get());
    injectCommentList(instance, commentListProvider.get());
    injectUiGroupList(instance, uiGroupListProvider.get());
  }

  /**
   * Assigns the field directly, which requires communityPresenter and the other target fields to
   * be visible in this package rather than private.
   */
  public static void injectCommunityPresenter(CommunityDetailAct instance,
      CommunityContract.Presenter communityPresenter) {
    instance.communityPresenter = communityPresenter;
  }

  public static void injectActivity(CommunityDetailAct instance, Activity activity) {
    instance.activity = activity;
  }

  public static void injectIntentManager(CommunityDetailAct instance,
      ActivityIntentManager intentManager) {
    instance.intentManager = intentManager;
  }

  public static void injectDialogManager(CommunityDetailAct instance,
      DialogManager dialogManager) {
    instance.dialogManager = dialogManager;
  }

  public static void injectShareManager(CommunityDetailAct instance, ShareManager shareManager) {
    instance.shareManager = shareManager;
  }

  public static void injectStatisticsManager(CommunityDetailAct instance,
      StatisticsManager statisticsManager) {
    instance.statisticsManager = statisticsManager;
  }

  public static void injectLikeList(CommunityDetailAct instance, List<NWorkLikeBean> likeList) {
    // The list reference itself is stored, so later changes made through either the activity or
    // the provider's owner are seen by both.
    instance.likeList = likeList;
  }

  public static void injectCommentList(CommunityDetailAct instance,
      List<NWorkCommentBean> commentList) {
    instance.commentList = commentList;
  }

  public static void injectUiGroupList(CommunityDetailAct instance,
      CommunityContract.UiGroupList uiGroupList) {
    instance.uiGroupList = uiGroupList;
  }
}
