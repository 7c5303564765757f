/*
 * Fills CommunitySearchAct's three @Inject fields from providers. injectMembers takes one value
 * from each provider and writes it straight into the field, which is why those fields are
 * package-visible rather than private. The static inject methods can set one field at a time, and
 * create wraps the three providers in a new injector.
 */
package com.belrorel.tinyscope.ui.activity.search;

import com.belrorel.tinyscope.manager.ActivityIntentManager;
import com.belrorel.tinyscope.mvp.fun.search.SearchContract;

import dagger.MembersInjector;

import java.util.List;

import javax.inject.Provider;

public final class CommunitySearchAct_MembersInjector implements MembersInjector<CommunitySearchAct> {
  /**
   * Providers are stored unresolved, so nothing is fetched until injectMembers runs.
   */
  private final Provider<SearchContract.Presenter> searchPresenterProvider;

  private final Provider<ActivityIntentManager> intentManagerProvider;

  private final Provider<List<String>> searchHistoryListProvider;

  public CommunitySearchAct_MembersInjector(
      Provider<SearchContract.Presenter> searchPresenterProvider,
      Provider<ActivityIntentManager> intentManagerProvider,
      Provider<List<String>> searchHistoryListProvider) {
    this.searchPresenterProvider = searchPresenterProvider;
    this.intentManagerProvider = intentManagerProvider;
    this.searchHistoryListProvider = searchHistoryListProvider;
  }

  public static MembersInjector<CommunitySearchAct> create(
      Provider<SearchContract.Presenter> searchPresenterProvider,
      Provider<ActivityIntentManager> intentManagerProvider,
      Provider<List<String>> searchHistoryListProvider) {
    return new CommunitySearchAct_MembersInjector(
        searchPresenterProvider, intentManagerProvider, searchHistoryListProvider);
  }

  @Override
  public void injectMembers(CommunitySearchAct instance) {
    // Each call to injectMembers calls get once per provider, in the order presenter, intent
    // manager, then history list.
    injectSearchPresenter(instance, searchPresenterProvider.get());
    injectIntentManager(instance, intentManagerProvider.get());
    injectSearchHistoryList(instance, searchHistoryListProvider.get());
  }

  public static void injectSearchPresenter(CommunitySearchAct instance,
      SearchContract.Presenter searchPresenter) {
    instance.searchPresenter = searchPresenter;
  }

  public static void injectIntentManager(CommunitySearchAct instance,
      ActivityIntentManager intentManager) {
    instance.intentManager = intentManager;
  }

  public static void injectSearchHistoryList(CommunitySearchAct instance,
      List<String> searchHistoryList) {
    // Stores the provided list reference itself, and the activity later clears and refills this
    // same object.
    instance.searchHistoryList = searchHistoryList;
  }
}
