/*
 * Supplies WifiCameraContract.Presenter to Dagger: get() resolves a model from
 * wifiCameraModelProvider, then hands module and model to the static helper, which calls
 * ApiModule.providerWifiCameraPresenter and rejects a null result.
 */
package com.belrorel.tinyscope.dagger.module;

import com.belrorel.tinyscope.mvp.fun.wifiCamera.WifiCameraContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ApiModule_ProviderWifiCameraPresenterFactory implements Factory<WifiCameraContract.Presenter> {
  private final ApiModule module;

  // Consulted once per get(); the model is not checked for null before reaching the module.
  private final Provider<WifiCameraContract.Model> wifiCameraModelProvider;

  public ApiModule_ProviderWifiCameraPresenterFactory(ApiModule module,
      Provider<WifiCameraContract.Model> wifiCameraModelProvider) {
    this.module = module;
    this.wifiCameraModelProvider = wifiCameraModelProvider;
  }

  @Override
  public WifiCameraContract.Presenter get() {
    return providerWifiCameraPresenter(module, wifiCameraModelProvider.get());
  }

  public static ApiModule_ProviderWifiCameraPresenterFactory create(ApiModule module,
      Provider<WifiCameraContract.Model> wifiCameraModelProvider) {
    return new ApiModule_ProviderWifiCameraPresenterFactory(module, wifiCameraModelProvider);
  }

  // Callable directly with any module and model, without a factory instance; a null presenter
  // throws NullPointerException.
  public static WifiCameraContract.Presenter providerWifiCameraPresenter(ApiModule instance,
      WifiCameraContract.Model wifiCameraModel) {
    return Preconditions.checkNotNull(instance.providerWifiCameraPresenter(wifiCameraModel), "Cannot return null from a non-@Nullable @Provides method");
  }
}
