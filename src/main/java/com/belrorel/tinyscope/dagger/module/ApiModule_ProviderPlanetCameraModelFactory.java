/*
 * Supplies the planet-camera model from ApiModule. Both get and the static method route to the
 * module's single no-argument provider method, so the module is the only stored state.
 */
package com.belrorel.tinyscope.dagger.module;

import com.belrorel.tinyscope.mvp.fun.planetCamera.PlanetCameraContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApiModule_ProviderPlanetCameraModelFactory implements Factory<PlanetCameraContract.Model> {
  private final ApiModule module;

  public ApiModule_ProviderPlanetCameraModelFactory(ApiModule module) {
    this.module = module;
  }

  @Override
  public PlanetCameraContract.Model get() {
    return providerPlanetCameraModel(module);
  }

  public static ApiModule_ProviderPlanetCameraModelFactory create(ApiModule module) {
    return new ApiModule_ProviderPlanetCameraModelFactory(module);
  }

  public static PlanetCameraContract.Model providerPlanetCameraModel(ApiModule module) {
    // A null from the module stops here with a NullPointerException rather than entering the
    // graph.
    return Preconditions.checkNotNull(module.providerPlanetCameraModel(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
