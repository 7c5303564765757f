/*
 * Hands out the home search result presenter through Dagger's Factory interface. get() takes a
 * model from the stored model provider and passes it to
 * ApiModule.providerHomeSearchResultActPresenter. The static create and
 * providerHomeSearchResultActPresenter methods let a caller build the factory, or run the
 * provision, without going through get().
 */
package com.belrorel.tinyscope.dagger.module;

import com.belrorel.tinyscope.mvp.act.homeSearchResultAct.HomeSearchResultActContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApiModule_ProviderHomeSearchResultActPresenterFactory implements Factory<HomeSearchResultActContract.Presenter> {
  private final ApiModule module;

  private final Provider<HomeSearchResultActContract.Model> homeSearchResultActModelProvider;

  public ApiModule_ProviderHomeSearchResultActPresenterFactory(ApiModule module,
      Provider<HomeSearchResultActContract.Model> homeSearchResultActModelProvider) {
    this.module = module;
    this.homeSearchResultActModelProvider = homeSearchResultActModelProvider;
  }

  @Override
  public HomeSearchResultActContract.Presenter get() {
    // The model provider is asked again on every get(), so whether the presenter gets a shared or
    // a new model depends on how that provider is scoped.
    return providerHomeSearchResultActPresenter(module, homeSearchResultActModelProvider.get());
  }

  public static ApiModule_ProviderHomeSearchResultActPresenterFactory create(ApiModule module,
      Provider<HomeSearchResultActContract.Model> homeSearchResultActModelProvider) {
    return new ApiModule_ProviderHomeSearchResultActPresenterFactory(module, homeSearchResultActModelProvider);
  }

  public static HomeSearchResultActContract.Presenter providerHomeSearchResultActPresenter(
      ApiModule instance, HomeSearchResultActContract.Model homeSearchResultActModel) {
    // If the module method returns null, checkNotNull throws a NullPointerException with this
    // message, so this method does not return null.
    return Preconditions.checkNotNull(
        instance.providerHomeSearchResultActPresenter(homeSearchResultActModel), "Cannot return null from a non-@Nullable @Provides method");
  }
}
