/*
 * Builds the MeInfo register activity presenter. get() resolves the register model and the com
 * model from their providers, then passes both to ApiModule.providerMeInfoRegisterActPresenter.
 * The constructor and create take the providers in the order the module method expects.
 */
package com.belrorel.tinyscope.dagger.module;

import com.belrorel.tinyscope.mvp.act.meInfoRegister.MeInfoRegisterActContract;
import com.belrorel.tinyscope.mvp.com.ComContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApiModule_ProviderMeInfoRegisterActPresenterFactory implements Factory<MeInfoRegisterActContract.Presenter> {
  private final ApiModule module;

  /**
   * Despite its name, this field holds a provider of MeInfoRegisterActContract.Model, the register
   * model, not the MeInfo activity model.
   */
  private final Provider<MeInfoRegisterActContract.Model> meInfoModelProvider;

  private final Provider<ComContract.Model> comModelProvider;

  public ApiModule_ProviderMeInfoRegisterActPresenterFactory(ApiModule module,
      Provider<MeInfoRegisterActContract.Model> meInfoModelProvider,
      Provider<ComContract.Model> comModelProvider) {
    this.module = module;
    this.meInfoModelProvider = meInfoModelProvider;
    this.comModelProvider = comModelProvider;
  }

  @Override
  public MeInfoRegisterActContract.Presenter get() {
    // The register model is resolved before the com model, and both are requested again on every
    // get().
    return providerMeInfoRegisterActPresenter(module, meInfoModelProvider.get(), comModelProvider.get());
  }

  public static ApiModule_ProviderMeInfoRegisterActPresenterFactory create(ApiModule module,
      Provider<MeInfoRegisterActContract.Model> meInfoModelProvider,
      Provider<ComContract.Model> comModelProvider) {
    return new ApiModule_ProviderMeInfoRegisterActPresenterFactory(module, meInfoModelProvider, comModelProvider);
  }

  public static MeInfoRegisterActContract.Presenter providerMeInfoRegisterActPresenter(
      ApiModule instance, MeInfoRegisterActContract.Model meInfoModel, ComContract.Model comModel) {
    // A null presenter from the module causes a NullPointerException with this message, so callers
    // of this method do not receive null.
    return Preconditions.checkNotNull(
        instance.providerMeInfoRegisterActPresenter(meInfoModel, comModel), "Cannot return null from a non-@Nullable @Provides method");
  }
}
