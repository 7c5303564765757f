/*
 * Supplies UsbCameraContract.Presenter to Dagger: get() first pulls a model from
 * usbCameraModelProvider, then passes it via the static helper to
 * ApiModule.providerUsbCameraPresenter and rejects a null result.
 */
package com.belrorel.tinyscope.dagger.module;

import com.belrorel.tinyscope.mvp.fun.usbCamera.UsbCameraContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ApiModule_ProviderUsbCameraPresenterFactory implements Factory<UsbCameraContract.Presenter> {
  private final ApiModule module;

  // Asked for a model on each get(); a provider that returns null passes null on to the module
  // method, since only the presenter is checked.
  private final Provider<UsbCameraContract.Model> usbCameraModelProvider;

  public ApiModule_ProviderUsbCameraPresenterFactory(ApiModule module,
      Provider<UsbCameraContract.Model> usbCameraModelProvider) {
    this.module = module;
    this.usbCameraModelProvider = usbCameraModelProvider;
  }

  @Override
  public UsbCameraContract.Presenter get() {
    return providerUsbCameraPresenter(module, usbCameraModelProvider.get());
  }

  public static ApiModule_ProviderUsbCameraPresenterFactory create(ApiModule module,
      Provider<UsbCameraContract.Model> usbCameraModelProvider) {
    return new ApiModule_ProviderUsbCameraPresenterFactory(module, usbCameraModelProvider);
  }

  // Static so it can be invoked with an explicit module and model, bypassing the provider; a null
  // presenter throws a NullPointerException.
  public static UsbCameraContract.Presenter providerUsbCameraPresenter(ApiModule instance,
      UsbCameraContract.Model usbCameraModel) {
    return Preconditions.checkNotNull(instance.providerUsbCameraPresenter(usbCameraModel), "Cannot return null from a non-@Nullable @Provides method");
  }
}
