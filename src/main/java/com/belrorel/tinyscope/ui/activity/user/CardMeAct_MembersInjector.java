/*
 * Dagger members injector for CardMeAct. It keeps one Provider for each @Inject field, takes a
 * value from each and assigns it straight to the activity's package-visible fields. injectMembers
 * goes through the fields in declaration order using the static helpers, which can also be called
 * one at a time.
 */
package com.belrorel.tinyscope.ui.activity.user;

import android.app.Activity;

import com.belrorel.tinyscope.manager.ActivityIntentManager;
import com.belrorel.tinyscope.manager.DialogManager;
import com.belrorel.tinyscope.manager.StatisticsManager;
import com.belrorel.tinyscope.mvp.act.cardMeAct.CardMeActContract;
import com.belrorel.tinyscope.net.models.community.NWorkBean;

import dagger.MembersInjector;

import java.util.List;

import javax.inject.Provider;

public final class CardMeAct_MembersInjector implements MembersInjector<CardMeAct> {
  private final Provider<Activity> activityProvider;

  private final Provider<CardMeActContract.Presenter> actPresenterProvider;

  private final Provider<ActivityIntentManager> intentManagerProvider;

  private final Provider<DialogManager> dialogManagerProvider;

  private final Provider<StatisticsManager> statisticsManagerProvider;

  private final Provider<List<NWorkBean>> contributionAllListProvider;

  private final Provider<List<NWorkBean>> contributionPhotoListProvider;

  private final Provider<List<NWorkBean>> contributionVideoListProvider;

  private final Provider<List<CardMeActContract.PageUiGroup>> pageUiGroupListProvider;

  /**
   * Only stores the providers; no value is requested until injectMembers runs, so each injection
   * calls get afresh.
   */
  public CardMeAct_MembersInjector(Provider<Activity> activityProvider,
      Provider<CardMeActContract.Presenter> actPresenterProvider,
      Provider<ActivityIntentManager> intentManagerProvider,
      Provider<DialogManager> dialogManagerProvider,
      Provider<StatisticsManager> statisticsManagerProvider,
      Provider<List<NWorkBean>> contributionAllListProvider,
      Provider<List<NWorkBean>> contributionPhotoListProvider,
      Provider<List<NWorkBean>> contributionVideoListProvider,
      Provider<List<CardMeActContract.PageUiGroup>> pageUiGroupListProvider) {
    this.activityProvider = activityProvider;
    this.actPresenterProvider = actPresenterProvider;
    this.intentManagerProvider = intentManagerProvider;
    this.dialogManagerProvider = dialogManagerProvider;
    this.statisticsManagerProvider = statisticsManagerProvider;
    this.contributionAllListProvider = contributionAllListProvider;
    this.contributionPhotoListProvider = contributionPhotoListProvider;
    this.contributionVideoListProvider = contributionVideoListProvider;
    this.pageUiGroupListProvider = pageUiGroupListProvider;
  }

  /**
   * Static factory that forwards the nine providers unchanged and in the same order as the
   * constructor. Swapping two of the same-typed list providers would compile but fill the wrong
   * tab list.
   */
  public static MembersInjector<CardMeAct> create(Provider<Activity> activityProvider,
      Provider<CardMeActContract.Presenter> actPresenterProvider,
      Provider<ActivityIntentManager> intentManagerProvider,
      Provider<DialogManager> dialogManagerProvider,
      Provider<StatisticsManager> statisticsManagerProvider,
      Provider<List<NWorkBean>> contributionAllListProvider,
      Provider<List<NWorkBean>> contributionPhotoListProvider,
      Provider<List<NWorkBean>> contributionVideoListProvider,
      Provider<List<CardMeActContract.PageUiGroup>> pageUiGroupListProvider) {
    return new CardMeAct_MembersInjector(activityProvider, actPresenterProvider, intentManagerProvider, dialogManagerProvider, statisticsManagerProvider, contributionAllListProvider, contributionPhotoListProvider, contributionVideoListProvider, pageUiGroupListProvider);
  }

  @Override
  public void injectMembers(CardMeAct instance) {
    injectActivity(instance, activityProvider.get());
    injectActPresenter(instance, actPresenterProvider.get());
    injectIntentManager(instance, intentManagerProvider.get());
    injectDialogManager(instance, dialogManagerProvider.get());
    injectStatisticsManager(instance, statisticsManagerProvider.get());
    injectContributionAllList(instance, contributionAllListProvider.get());
    injectContributionPhotoList(instance, contributionPhotoListProvider.get());
    injectContributionVideoList(instance, contributionVideoListProvider.get());
    injectPageUiGroupList(instance, pageUiGroupListProvider.get());
  }

  /**
   * The helpers write the fields directly, which works only because the fields are package-private
   * and this class sits in the same package as CardMeAct.
   */
  public static void injectActivity(CardMeAct instance, Activity activity) {
    instance.activity = activity;
  }

  public static void injectActPresenter(CardMeAct instance, CardMeActContract.Presenter actPresenter) {
    instance.actPresenter = actPresenter;
  }

  public static void injectIntentManager(CardMeAct instance,
      ActivityIntentManager intentManager) {
    instance.intentManager = intentManager;
  }

  public static void injectDialogManager(CardMeAct instance, DialogManager dialogManager) {
    instance.dialogManager = dialogManager;
  }

  public static void injectStatisticsManager(CardMeAct instance,
      StatisticsManager statisticsManager) {
    instance.statisticsManager = statisticsManager;
  }

  public static void injectContributionAllList(CardMeAct instance,
      List<NWorkBean> contributionAllList) {
    instance.contributionAllList = contributionAllList;
  }

  public static void injectContributionPhotoList(CardMeAct instance,
      List<NWorkBean> contributionPhotoList) {
    instance.contributionPhotoList = contributionPhotoList;
  }

  public static void injectContributionVideoList(CardMeAct instance,
      List<NWorkBean> contributionVideoList) {
    instance.contributionVideoList = contributionVideoList;
  }

  /**
   * Assigns the page-group list that CardMeAct later fills with one group per tab in
   * initPageUiGroupList.
   */
  public static void injectPageUiGroupList(CardMeAct instance,
      List<CardMeActContract.PageUiGroup> pageUiGroupList) {
    instance.pageUiGroupList = pageUiGroupList;
  }
}
