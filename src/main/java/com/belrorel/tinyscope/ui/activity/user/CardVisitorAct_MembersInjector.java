/*
 * Fills the injectable fields of a CardVisitorAct from Dagger providers: the presenter, the
 * activity, three manager objects, three contribution lists and a list of page UI groups.
 * injectMembers asks each provider for one value per call, in a fixed order, and hands it to a
 * static setter that writes the field directly. Because the setters write the fields directly from
 * this package, none of those fields can be private. The static setters can also be called on
 * their own to set a single field.
 */
package com.belrorel.tinyscope.ui.activity.user;

import android.app.Activity;

import com.belrorel.tinyscope.manager.ActivityIntentManager;
import com.belrorel.tinyscope.manager.DialogManager;
import com.belrorel.tinyscope.manager.StatisticsManager;
import com.belrorel.tinyscope.mvp.act.cardVisitorAct.CardVisitorActContract;
import com.belrorel.tinyscope.net.models.community.NWorkBean;

import dagger.MembersInjector;

import java.util.List;

import javax.inject.Provider;

public final class CardVisitorAct_MembersInjector implements MembersInjector<CardVisitorAct> {
  /**
   * Providers are stored rather than values, so each injectMembers call fetches from them again.
   * Whether that yields a new or a shared object depends on how each provider is set up.
   */
  private final Provider<CardVisitorActContract.Presenter> actPresenterProvider;

  private final Provider<Activity> activityProvider;

  private final Provider<ActivityIntentManager> intentManagerProvider;

  private final Provider<DialogManager> dialogManagerProvider;

  private final Provider<StatisticsManager> statisticsManagerProvider;

  /**
   * Three providers share the type Provider<List<NWorkBean>>, so the compiler cannot catch them
   * being passed in the wrong order. They are told apart only by their position in the constructor
   * and in create.
   */
  private final Provider<List<NWorkBean>> contributionAllListProvider;

  private final Provider<List<NWorkBean>> contributionPhotoListProvider;

  private final Provider<List<NWorkBean>> contributionVideoListProvider;

  private final Provider<List<CardVisitorActContract.PageUiGroup>> pageUiGroupListProvider;

  /**
   * Stores the providers in the same order as the fields; nothing is fetched until injectMembers
   * runs.
   */
  public CardVisitorAct_MembersInjector(
      Provider<CardVisitorActContract.Presenter> actPresenterProvider,
      Provider<Activity> activityProvider,
      Provider<ActivityIntentManager> intentManagerProvider,
      Provider<DialogManager> dialogManagerProvider,
      Provider<StatisticsManager> statisticsManagerProvider,
      Provider<List<NWorkBean>> contributionAllListProvider,
      Provider<List<NWorkBean>> contributionPhotoListProvider,
      Provider<List<NWorkBean>> contributionVideoListProvider,
      Provider<List<CardVisitorActContract.PageUiGroup>> pageUiGroupListProvider) {
    this.actPresenterProvider = actPresenterProvider;
    this.activityProvider = activityProvider;
    this.intentManagerProvider = intentManagerProvider;
    this.dialogManagerProvider = dialogManagerProvider;
    this.statisticsManagerProvider = statisticsManagerProvider;
    this.contributionAllListProvider = contributionAllListProvider;
    this.contributionPhotoListProvider = contributionPhotoListProvider;
    this.contributionVideoListProvider = contributionVideoListProvider;
    this.pageUiGroupListProvider = pageUiGroupListProvider;
  }

  /**
   * Static factory that forwards to the constructor with the same argument order, so the same
   * ordering rule for the three list providers applies here.
   */
  public static MembersInjector<CardVisitorAct> create(
      Provider<CardVisitorActContract.Presenter> actPresenterProvider,
      Provider<Activity> activityProvider,
      Provider<ActivityIntentManager> intentManagerProvider,
      Provider<DialogManager> dialogManagerProvider,
      Provider<StatisticsManager> statisticsManagerProvider,
      Provider<List<NWorkBean>> contributionAllListProvider,
      Provider<List<NWorkBean>> contributionPhotoListProvider,
      Provider<List<NWorkBean>> contributionVideoListProvider,
      Provider<List<CardVisitorActContract.PageUiGroup>> pageUiGroupListProvider) {
    return new CardVisitorAct_MembersInjector(
        actPresenterProvider,
        activityProvider,
        intentManagerProvider,
        dialogManagerProvider,
        statisticsManagerProvider,
        contributionAllListProvider,
        contributionPhotoListProvider,
        contributionVideoListProvider,
        pageUiGroupListProvider);
  }

  /**
   * Each provider's get runs once per injection. If one throws, the fields set by earlier lines
   * stay set and the later fields are left untouched.
   */
  @Override
  public void injectMembers(CardVisitorAct instance) {
    injectActPresenter(instance, actPresenterProvider.get());
    injectActivity(instance, activityProvider.get());
    injectIntentManager(instance, intentManagerProvider.get());
    injectDialogManager(instance, dialogManagerProvider.get());
    injectStatisticsManager(instance, statisticsManagerProvider.get());
    // The three contribution lists come from separate providers, so each field receives whatever
    // its own provider returns even though all three share a type.
    injectContributionAllList(instance, contributionAllListProvider.get());
    injectContributionPhotoList(instance, contributionPhotoListProvider.get());
    injectContributionVideoList(instance, contributionVideoListProvider.get());
    injectPageUiGroupList(instance, pageUiGroupListProvider.get());
  }

  /**
   * Plain field write with no null check; passing null simply clears the field.
   */
  public static void injectActPresenter(CardVisitorAct instance, CardVisitorActContract.Presenter actPresenter) {
    instance.actPresenter = actPresenter;
  }

  public static void injectActivity(CardVisitorAct instance, Activity activity) {
    instance.activity = activity;
  }

  public static void injectIntentManager(CardVisitorAct instance, ActivityIntentManager intentManager) {
    instance.intentManager = intentManager;
  }

  public static void injectDialogManager(CardVisitorAct instance, DialogManager dialogManager) {
    instance.dialogManager = dialogManager;
  }

  public static void injectStatisticsManager(CardVisitorAct instance, StatisticsManager statisticsManager) {
    instance.statisticsManager = statisticsManager;
  }

  public static void injectContributionAllList(CardVisitorAct instance, List<NWorkBean> contributionAllList) {
    instance.contributionAllList = contributionAllList;
  }

  public static void injectContributionPhotoList(CardVisitorAct instance, List<NWorkBean> contributionPhotoList) {
    instance.contributionPhotoList = contributionPhotoList;
  }

  public static void injectContributionVideoList(CardVisitorAct instance, List<NWorkBean> contributionVideoList) {
    instance.contributionVideoList = contributionVideoList;
  }

  public static void injectPageUiGroupList(CardVisitorAct instance,
      List<CardVisitorActContract.PageUiGroup> pageUiGroupList) {
    instance.pageUiGroupList = pageUiGroupList;
  }
}
