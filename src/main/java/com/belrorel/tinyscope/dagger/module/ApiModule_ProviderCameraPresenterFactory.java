/*
 * Dagger Factory for CameraContract.Presenter. Each get pulls a model from cameraModelProvider and
 * passes it to ApiModule.providerCameraPresenter, then null-checks the returned presenter.
 */
package com.belrorel.tinyscope.dagger.module;

import com.belrorel.tinyscope.mvp.fun.camera.CameraContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApiModule_ProviderCameraPresenterFactory implements Factory<CameraContract.Presenter> {
  private final ApiModule module;

  /**
   * Consulted on every get, so this Provider's scope decides whether successive presenters share
   * one camera model.
   */
  private final Provider<CameraContract.Model> cameraModelProvider;

  public ApiModule_ProviderCameraPresenterFactory(ApiModule module,
      Provider<CameraContract.Model> cameraModelProvider) {
    this.module = module;
    this.cameraModelProvider = cameraModelProvider;
  }

  @Override
  public CameraContract.Presenter get() {
    return providerCameraPresenter(module, cameraModelProvider.get());
  }

  public static ApiModule_ProviderCameraPresenterFactory create(ApiModule module,
      Provider<CameraContract.Model> cameraModelProvider) {
    return new ApiModule_ProviderCameraPresenterFactory(module, cameraModelProvider);
  }

  public static CameraContract.Presenter providerCameraPresenter(ApiModule instance,
      CameraContract.Model cameraModel) {
    // A null presenter from the module raises a NullPointerException with this message rather than
    // returning null.
    return Preconditions.checkNotNull(
        instance.providerCameraPresenter(cameraModel), "Cannot return null from a non-@Nullable @Provides method");
  }
}
