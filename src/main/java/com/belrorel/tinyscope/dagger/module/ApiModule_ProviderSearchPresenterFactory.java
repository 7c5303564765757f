/*
 * Supplies the search presenter. create records the module and a search-model provider, and each
 * get pulls a model from that provider and hands it to the static method. That method asks
 * ApiModule for the presenter and may be called directly with an existing model.
 */
package com.belrorel.tinyscope.dagger.module;

import com.belrorel.tinyscope.mvp.fun.search.SearchContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApiModule_ProviderSearchPresenterFactory implements Factory<SearchContract.Presenter> {
  private final ApiModule module;

  private final Provider<SearchContract.Model> searchModelProvider;

  public ApiModule_ProviderSearchPresenterFactory(ApiModule module,
      Provider<SearchContract.Model> searchModelProvider) {
    this.module = module;
    this.searchModelProvider = searchModelProvider;
  }

  @Override
  public SearchContract.Presenter get() {
    // The model is resolved on each call, not when the factory is built.
    return providerSearchPresenter(module, searchModelProvider.get());
  }

  public static ApiModule_ProviderSearchPresenterFactory create(ApiModule module,
      Provider<SearchContract.Model> searchModelProvider) {
    return new ApiModule_ProviderSearchPresenterFactory(module, searchModelProvider);
  }

  public static SearchContract.Presenter providerSearchPresenter(ApiModule module,
      SearchContract.Model searchModel) {
    return Preconditions.checkNotNull(module.providerSearchPresenter(searchModel), "Cannot return null from a non-@Nullable @Provides method");
  }
}
