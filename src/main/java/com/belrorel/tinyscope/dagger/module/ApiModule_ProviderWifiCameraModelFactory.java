/*
 * Supplies WifiCameraContract.Model to Dagger by calling ApiModule.providerWifiCameraModel and
 * rejecting a null result.
 */
package com.belrorel.tinyscope.dagger.module;

import com.belrorel.tinyscope.mvp.fun.wifiCamera.WifiCameraContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ApiModule_ProviderWifiCameraModelFactory implements Factory<WifiCameraContract.Model> {
  // The module instance whose provider method is invoked; it is never replaced after construction.
  private final ApiModule module;

  public ApiModule_ProviderWifiCameraModelFactory(ApiModule module) {
    this.module = module;
  }

  @Override
  public WifiCameraContract.Model get() {
    return providerWifiCameraModel(module);
  }

  public static ApiModule_ProviderWifiCameraModelFactory create(ApiModule module) {
    return new ApiModule_ProviderWifiCameraModelFactory(module);
  }

  public static WifiCameraContract.Model providerWifiCameraModel(ApiModule instance) {
    // checkNotNull returns the model unchanged, or throws a NullPointerException with this message
    // when it is null.
    return Preconditions.checkNotNull(instance.providerWifiCameraModel(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
