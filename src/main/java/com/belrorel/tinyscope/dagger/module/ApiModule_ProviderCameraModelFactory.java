/*
 * Dagger Factory that supplies CameraContract.Model by calling ApiModule.providerCameraModel. The
 * result is null-checked, so a null model fails at once rather than being injected.
 */
package com.belrorel.tinyscope.dagger.module;

import com.belrorel.tinyscope.mvp.fun.camera.CameraContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApiModule_ProviderCameraModelFactory implements Factory<CameraContract.Model> {
  private final ApiModule module;

  public ApiModule_ProviderCameraModelFactory(ApiModule module) {
    this.module = module;
  }

  @Override
  public CameraContract.Model get() {
    return providerCameraModel(module);
  }

  public static ApiModule_ProviderCameraModelFactory create(ApiModule module) {
    return new ApiModule_ProviderCameraModelFactory(module);
  }

  public static CameraContract.Model providerCameraModel(ApiModule instance) {
    // The message names the rule being enforced: a @Provides method without @Nullable must not
    // yield null.
    return Preconditions.checkNotNull(
        instance.providerCameraModel(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
