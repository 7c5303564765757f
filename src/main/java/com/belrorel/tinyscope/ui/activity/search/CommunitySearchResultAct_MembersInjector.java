/*
 * Fills CommunitySearchResultAct's four @Inject fields from providers. injectMembers takes one
 * value from each provider and assigns it to the matching package-visible field through the static
 * inject methods, which can also be called one at a time. create builds an injector from the four
 * providers.
 */
package com.belrorel.tinyscope.ui.activity.search;

import com.belrorel.tinyscope.manager.ActivityIntentManager;
import com.belrorel.tinyscope.manager.DialogManager;
import com.belrorel.tinyscope.mvp.act.communitySearchResultAct.CommunitySearchResultActContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CommunitySearchResultAct_MembersInjector
    implements MembersInjector<CommunitySearchResultAct> {
  /**
   * Providers are kept unresolved, so no dependency is created until injectMembers calls get.
   */
  private final Provider<CommunitySearchResultActContract.Presenter> actPresenterProvider;

  private final Provider<ActivityIntentManager> intentManagerProvider;

  private final Provider<DialogManager> dialogManagerProvider;

  private final Provider<CommunitySearchResultActContract.ItemGroupList> itemGroupListProvider;

  public CommunitySearchResultAct_MembersInjector(
      Provider<CommunitySearchResultActContract.Presenter> actPresenterProvider,
      Provider<ActivityIntentManager> intentManagerProvider,
      Provider<DialogManager> dialogManagerProvider,
      Provider<CommunitySearchResultActContract.ItemGroupList> itemGroupListProvider) {
    this.actPresenterProvider = actPresenterProvider;
    this.intentManagerProvider = intentManagerProvider;
    this.dialogManagerProvider = dialogManagerProvider;
    this.itemGroupListProvider = itemGroupListProvider;
  }

  public static MembersInjector<CommunitySearchResultAct> create(
      Provider<CommunitySearchResultActContract.Presenter> actPresenterProvider,
      Provider<ActivityIntentManager> intentManagerProvider,
      Provider<DialogManager> dialogManagerProvider,
      Provider<CommunitySearchResultActContract.ItemGroupList> itemGroupListProvider) {
    return new CommunitySearchResultAct_MembersInjector(
        actPresenterProvider, intentManagerProvider, dialogManagerProvider, itemGroupListProvider);
  }

  @Override
  public void injectMembers(CommunitySearchResultAct instance) {
    // Each call to injectMembers calls get once per provider, in the order presenter, intent
    // manager, dialog manager, then item group list.
    injectActPresenter(instance, actPresenterProvider.get());
    injectIntentManager(instance, intentManagerProvider.get());
    injectDialogManager(instance, dialogManagerProvider.get());
    // The activity adds its three tabs to this object in initView, so this field has to be set
    // before initView runs.
    injectItemGroupList(instance, itemGroupListProvider.get());
  }

  public static void injectActPresenter(CommunitySearchResultAct instance,
      CommunitySearchResultActContract.Presenter actPresenter) {
    instance.actPresenter = actPresenter;
  }

  public static void injectIntentManager(CommunitySearchResultAct instance,
      ActivityIntentManager intentManager) {
    instance.intentManager = intentManager;
  }

  public static void injectDialogManager(CommunitySearchResultAct instance,
      DialogManager dialogManager) {
    instance.dialogManager = dialogManager;
  }

  public static void injectItemGroupList(CommunitySearchResultAct instance,
      CommunitySearchResultActContract.ItemGroupList itemGroupList) {
    // Assigns the object directly, so the activity's tab selections act on the very instance the
    // provider returned.
    instance.itemGroupList = itemGroupList;
  }
}
