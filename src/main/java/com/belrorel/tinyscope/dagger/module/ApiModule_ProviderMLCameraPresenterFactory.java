/*
 * Builds the ML camera presenter from a single model. get() resolves the camera model from its
 * provider and passes it to ApiModule.providerMLCameraPresenter.
 */
package com.belrorel.tinyscope.dagger.module;

import com.belrorel.tinyscope.mvp.fun.mlCamera.MlCameraContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApiModule_ProviderMLCameraPresenterFactory implements Factory<MlCameraContract.Presenter> {
  private final ApiModule module;

  private final Provider<MlCameraContract.Model> mlCameraModelProvider;

  public ApiModule_ProviderMLCameraPresenterFactory(ApiModule module,
      Provider<MlCameraContract.Model> mlCameraModelProvider) {
    this.module = module;
    this.mlCameraModelProvider = mlCameraModelProvider;
  }

  @Override
  public MlCameraContract.Presenter get() {
    // A new get() call asks the model provider again, so the presenter receives whatever instance
    // that provider's scope yields.
    return providerMLCameraPresenter(module, mlCameraModelProvider.get());
  }

  public static ApiModule_ProviderMLCameraPresenterFactory create(ApiModule module,
      Provider<MlCameraContract.Model> mlCameraModelProvider) {
    return new ApiModule_ProviderMLCameraPresenterFactory(module, mlCameraModelProvider);
  }

  public static MlCameraContract.Presenter providerMLCameraPresenter(ApiModule instance,
      MlCameraContract.Model mlCameraModel) {
    // A null result from the module throws NullPointerException here instead of reaching the
    // caller.
    return Preconditions.checkNotNull(
        instance.providerMLCameraPresenter(mlCameraModel), "Cannot return null from a non-@Nullable @Provides method");
  }
}
