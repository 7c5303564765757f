/*
 * Fills the eight dependency fields of a CommunityFm from seven providers; a single
 * SharePreferenceManager provider serves both the sp and sharePreferenceManager fields.
 * injectMembers resolves each provider and assigns the value through a static method for each
 * field. Those methods can also be called on their own to set one field.
 */
package com.belrorel.tinyscope.ui.fragment;

import android.app.Activity;

import com.belrorel.tinyscope.manager.ActivityIntentManager;
import com.belrorel.tinyscope.manager.DialogManager;
import com.belrorel.tinyscope.manager.SharePreferenceManager;
import com.belrorel.tinyscope.mvp.fm.communityFm.CommunityFmContract;

import dagger.MembersInjector;

import java.util.List;

import javax.inject.Provider;

public final class CommunityFm_MembersInjector implements MembersInjector<CommunityFm> {
  private final Provider<Activity> activityProvider;

  private final Provider<CommunityFmContract.Presenter> fmPresenterProvider;

  private final Provider<ActivityIntentManager> intentManagerProvider;

  /**
   * Shared by two fields, so its get() is called twice for each injection.
   */
  private final Provider<SharePreferenceManager> sharePreferenceManagerAndSpProvider;

  /**
   * Supplies the list that CommunityFm later pads with one empty string per page, so the list it
   * returns must accept add.
   */
  private final Provider<List<String>> keywordListProvider;

  private final Provider<CommunityFmContract.ItemGroupList> itemGroupListProvider;

  private final Provider<DialogManager> dialogManagerProvider;

  /**
   * Stores the providers unresolved; nothing is fetched until injectMembers runs.
   */
  public CommunityFm_MembersInjector(
      Provider<Activity> activityProvider,
      Provider<CommunityFmContract.Presenter> fmPresenterProvider,
      Provider<ActivityIntentManager> intentManagerProvider,
      Provider<SharePreferenceManager> sharePreferenceManagerAndSpProvider,
      Provider<List<String>> keywordListProvider,
      Provider<CommunityFmContract.ItemGroupList> itemGroupListProvider,
      Provider<DialogManager> dialogManagerProvider) {
    this.activityProvider = activityProvider;
    this.fmPresenterProvider = fmPresenterProvider;
    this.intentManagerProvider = intentManagerProvider;
    this.sharePreferenceManagerAndSpProvider = sharePreferenceManagerAndSpProvider;
    this.keywordListProvider = keywordListProvider;
    this.itemGroupListProvider = itemGroupListProvider;
    this.dialogManagerProvider = dialogManagerProvider;
  }

  /**
   * Static factory that passes the seven providers through in constructor order.
   */
  public static MembersInjector<CommunityFm> create(
      Provider<Activity> activityProvider,
      Provider<CommunityFmContract.Presenter> fmPresenterProvider,
      Provider<ActivityIntentManager> intentManagerProvider,
      Provider<SharePreferenceManager> sharePreferenceManagerAndSpProvider,
      Provider<List<String>> keywordListProvider,
      Provider<CommunityFmContract.ItemGroupList> itemGroupListProvider,
      Provider<DialogManager> dialogManagerProvider) {
    return new CommunityFm_MembersInjector(activityProvider, fmPresenterProvider, intentManagerProvider, sharePreferenceManagerAndSpProvider, keywordListProvider, itemGroupListProvider, dialogManagerProvider);
  }

  @Override
  public void injectMembers(CommunityFm instance) {
    // Providers are resolved in the order they are declared here. sp is set fourth and
    // sharePreferenceManager last, each from its own get() call, so with an unscoped binding the
    // two fields could hold different objects.
    injectActivity(instance, activityProvider.get());
    injectFmPresenter(instance, fmPresenterProvider.get());
    injectIntentManager(instance, intentManagerProvider.get());
    injectSp(instance, sharePreferenceManagerAndSpProvider.get());
    injectKeywordList(instance, keywordListProvider.get());
    injectItemGroupList(instance, itemGroupListProvider.get());
    injectDialogManager(instance, dialogManagerProvider.get());
    injectSharePreferenceManager(instance, sharePreferenceManagerAndSpProvider.get());
  }

  /**
   * Direct field assignment with no checks; null is stored as given.
   */
  public static void injectActivity(CommunityFm instance, Activity activity) {
    instance.activity = activity;
  }

  public static void injectFmPresenter(CommunityFm instance,
      CommunityFmContract.Presenter fmPresenter) {
    instance.fmPresenter = fmPresenter;
  }

  public static void injectIntentManager(CommunityFm instance,
      ActivityIntentManager intentManager) {
    instance.intentManager = intentManager;
  }

  public static void injectSp(CommunityFm instance, SharePreferenceManager sp) {
    instance.sp = sp;
  }

  public static void injectKeywordList(CommunityFm instance, List<String> keywordList) {
    instance.keywordList = keywordList;
  }

  public static void injectItemGroupList(CommunityFm instance,
      CommunityFmContract.ItemGroupList itemGroupList) {
    instance.itemGroupList = itemGroupList;
  }

  public static void injectDialogManager(CommunityFm instance, DialogManager dialogManager) {
    instance.dialogManager = dialogManager;
  }

  public static void injectSharePreferenceManager(CommunityFm instance,
      SharePreferenceManager sharePreferenceManager) {
    instance.sharePreferenceManager = sharePreferenceManager;
  }
}
