/*
 * Dagger Factory for ComWebActContract.Presenter. Each get pulls a model from
 * comWebActModelProvider, hands it to ApiModule.providerComWebActPresenter and null-checks the
 * returned presenter, so presenter creation fails if model creation does.
 */
package com.belrorel.tinyscope.dagger.module;

import com.belrorel.tinyscope.mvp.act.comWebAct.ComWebActContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApiModule_ProviderComWebActPresenterFactory implements Factory<ComWebActContract.Presenter> {
  private final ApiModule module;

  /**
   * Queried once per get, so this Provider's scope decides whether presenters share one model.
   */
  private final Provider<ComWebActContract.Model> comWebActModelProvider;

  public ApiModule_ProviderComWebActPresenterFactory(ApiModule module,
      Provider<ComWebActContract.Model> comWebActModelProvider) {
    this.module = module;
    this.comWebActModelProvider = comWebActModelProvider;
  }

  @Override
  public ComWebActContract.Presenter get() {
    return providerComWebActPresenter(module, comWebActModelProvider.get());
  }

  public static ApiModule_ProviderComWebActPresenterFactory create(ApiModule module,
      Provider<ComWebActContract.Model> comWebActModelProvider) {
    return new ApiModule_ProviderComWebActPresenterFactory(module, comWebActModelProvider);
  }

  public static ComWebActContract.Presenter providerComWebActPresenter(ApiModule instance,
      ComWebActContract.Model comWebActModel) {
    // A null presenter from the module becomes a NullPointerException carrying this message.
    return Preconditions.checkNotNull(
        instance.providerComWebActPresenter(comWebActModel), "Cannot return null from a non-@Nullable @Provides method");
  }
}
