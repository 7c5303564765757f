/*
 * Supplies the planet-camera presenter by combining ApiModule with a camera model taken from a
 * provider. create fixes the module and provider once. get then fetches a model and delegates to
 * the static method, which calls the module and checks the result.
 */
package com.belrorel.tinyscope.dagger.module;

import com.belrorel.tinyscope.mvp.fun.planetCamera.PlanetCameraContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApiModule_ProviderPlanetCameraPresenterFactory implements Factory<PlanetCameraContract.Presenter> {
  private final ApiModule module;

  /**
   * Queried on every get and not at construction, so the model is resolved only when a presenter
   * is asked for.
   */
  private final Provider<PlanetCameraContract.Model> planetCameraModelProvider;

  public ApiModule_ProviderPlanetCameraPresenterFactory(ApiModule module,
      Provider<PlanetCameraContract.Model> planetCameraModelProvider) {
    this.module = module;
    this.planetCameraModelProvider = planetCameraModelProvider;
  }

  @Override
  public PlanetCameraContract.Presenter get() {
    return providerPlanetCameraPresenter(module, planetCameraModelProvider.get());
  }

  public static ApiModule_ProviderPlanetCameraPresenterFactory create(ApiModule module,
      Provider<PlanetCameraContract.Model> planetCameraModelProvider) {
    return new ApiModule_ProviderPlanetCameraPresenterFactory(module, planetCameraModelProvider);
  }

  public static PlanetCameraContract.Presenter providerPlanetCameraPresenter(ApiModule module,
      PlanetCameraContract.Model planetCameraModel) {
    // Rejects a null presenter with a NullPointerException.
    return Preconditions.checkNotNull(module.providerPlanetCameraPresenter(planetCameraModel), "Cannot return null from a non-@Nullable @Provides method");
  }
}
