/*
 * Creates the MeInfo activity presenter. get() resolves the MeInfo model and the com model from
 * their providers and passes them to ApiModule.providerMeInfoActPresenter. The static create
 * builds the same factory as the constructor.
 */
package com.belrorel.tinyscope.dagger.module;

import com.belrorel.tinyscope.mvp.act.meInfoAct.MeInfoActContract;
import com.belrorel.tinyscope.mvp.com.ComContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApiModule_ProviderMeInfoActPresenterFactory implements Factory<MeInfoActContract.Presenter> {
  private final ApiModule module;

  /**
   * This provider yields MeInfoActContract.Model, which is the first argument to the module
   * method.
   */
  private final Provider<MeInfoActContract.Model> meInfoModelProvider;

  private final Provider<ComContract.Model> comModelProvider;

  public ApiModule_ProviderMeInfoActPresenterFactory(ApiModule module,
      Provider<MeInfoActContract.Model> meInfoModelProvider,
      Provider<ComContract.Model> comModelProvider) {
    this.module = module;
    this.meInfoModelProvider = meInfoModelProvider;
    this.comModelProvider = comModelProvider;
  }

  @Override
  public MeInfoActContract.Presenter get() {
    // The MeInfo model is resolved before the com model. Both are fetched again on every get(),
    // subject to each provider's scope.
    return providerMeInfoActPresenter(module, meInfoModelProvider.get(), comModelProvider.get());
  }

  public static ApiModule_ProviderMeInfoActPresenterFactory create(ApiModule module,
      Provider<MeInfoActContract.Model> meInfoModelProvider,
      Provider<ComContract.Model> comModelProvider) {
    return new ApiModule_ProviderMeInfoActPresenterFactory(module, meInfoModelProvider, comModelProvider);
  }

  public static MeInfoActContract.Presenter providerMeInfoActPresenter(ApiModule instance,
      MeInfoActContract.Model meInfoModel, ComContract.Model comModel) {
    // If the module returns null, checkNotNull throws a NullPointerException carrying this
    // message.
    return Preconditions.checkNotNull(
        instance.providerMeInfoActPresenter(meInfoModel, comModel), "Cannot return null from a non-@Nullable @Provides method");
  }
}
