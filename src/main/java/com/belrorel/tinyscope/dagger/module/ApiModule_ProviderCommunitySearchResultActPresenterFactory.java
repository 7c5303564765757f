/*
 * Produces a CommunitySearchResultActContract.Presenter by feeding two models, the result-act
 * model and a search model, into ApiModule.providerCommunitySearchResultActPresenter. Each
 * dependency arrives as a Provider stored at construction, so the models are fetched only when
 * get() runs, not when the factory is built. The static proxy takes both models directly for
 * callers that resolved them elsewhere. Either path throws on a null presenter.
 */
package com.belrorel.tinyscope.dagger.module;

import com.belrorel.tinyscope.mvp.act.communitySearchResultAct.CommunitySearchResultActContract;
import com.belrorel.tinyscope.mvp.fun.search.SearchContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApiModule_ProviderCommunitySearchResultActPresenterFactory
    implements Factory<CommunitySearchResultActContract.Presenter> {
  private final ApiModule module;

  /**
   * Read before searchModelProvider on each get(), since arguments are evaluated left to right.
   */
  private final Provider<CommunitySearchResultActContract.Model>
      communitySearchResultActModelProvider;

  private final Provider<SearchContract.Model> searchModelProvider;

  public ApiModule_ProviderCommunitySearchResultActPresenterFactory(
      ApiModule module,
      Provider<CommunitySearchResultActContract.Model> communitySearchResultActModelProvider,
      Provider<SearchContract.Model> searchModelProvider) {
    this.module = module;
    this.communitySearchResultActModelProvider = communitySearchResultActModelProvider;
    this.searchModelProvider = searchModelProvider;
  }

  @Override
  public CommunitySearchResultActContract.Presenter get() {
    // Two provider calls and one module call happen per get(); if a provider returns the same
    // model every time, successive presenters share it.
    return Preconditions.checkNotNull(
        module.providerCommunitySearchResultActPresenter(
            communitySearchResultActModelProvider.get(), searchModelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ApiModule_ProviderCommunitySearchResultActPresenterFactory create(
      ApiModule module,
      Provider<CommunitySearchResultActContract.Model> communitySearchResultActModelProvider,
      Provider<SearchContract.Model> searchModelProvider) {
    return new ApiModule_ProviderCommunitySearchResultActPresenterFactory(
        module, communitySearchResultActModelProvider, searchModelProvider);
  }

  /**
   * Proxies {@link ApiModule#providerCommunitySearchResultActPresenter(CommunitySearchResultActContract.Model,SearchContract.Model)}.
   */
  public static CommunitySearchResultActContract.Presenter
      providerCommunitySearchResultActPresenter(
          ApiModule instance,
          CommunitySearchResultActContract.Model communitySearchResultActModel,
          SearchContract.Model searchModel) {
    // Only the result is null-checked; the two model arguments reach the module as given.
    return Preconditions.checkNotNull(
        instance.providerCommunitySearchResultActPresenter(
            communitySearchResultActModel, searchModel),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
