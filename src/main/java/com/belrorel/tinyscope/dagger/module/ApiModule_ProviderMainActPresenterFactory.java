/*
 * Produces the main activity presenter. get() resolves the main model and the com model from their
 * providers, then passes both to ApiModule.providerMainActPresenter. create mirrors the
 * constructor, so either can be used to build the factory.
 */
package com.belrorel.tinyscope.dagger.module;

import com.belrorel.tinyscope.mvp.act.mainAct.MainActContract;
import com.belrorel.tinyscope.mvp.com.ComContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApiModule_ProviderMainActPresenterFactory implements Factory<MainActContract.Presenter> {
  private final ApiModule module;

  private final Provider<MainActContract.Model> mainActModelProvider;

  private final Provider<ComContract.Model> comModelProvider;

  public ApiModule_ProviderMainActPresenterFactory(ApiModule module,
      Provider<MainActContract.Model> mainActModelProvider,
      Provider<ComContract.Model> comModelProvider) {
    this.module = module;
    this.mainActModelProvider = mainActModelProvider;
    this.comModelProvider = comModelProvider;
  }

  @Override
  public MainActContract.Presenter get() {
    // The arguments resolve left to right, main model before com model. A failure in the first
    // provider means the second is not asked.
    return providerMainActPresenter(module, mainActModelProvider.get(), comModelProvider.get());
  }

  public static ApiModule_ProviderMainActPresenterFactory create(ApiModule module,
      Provider<MainActContract.Model> mainActModelProvider,
      Provider<ComContract.Model> comModelProvider) {
    return new ApiModule_ProviderMainActPresenterFactory(module, mainActModelProvider, comModelProvider);
  }

  public static MainActContract.Presenter providerMainActPresenter(ApiModule instance,
      MainActContract.Model mainActModel, ComContract.Model comModel) {
    // A null presenter from the module is rejected with a NullPointerException carrying this
    // message.
    return Preconditions.checkNotNull(
        instance.providerMainActPresenter(mainActModel, comModel), "Cannot return null from a non-@Nullable @Provides method");
  }
}
