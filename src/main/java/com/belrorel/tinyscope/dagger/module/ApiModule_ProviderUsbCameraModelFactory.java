/*
 * Supplies UsbCameraContract.Model to Dagger by calling ApiModule.providerUsbCameraModel with no
 * inputs and rejecting a null result.
 */
package com.belrorel.tinyscope.dagger.module;

import com.belrorel.tinyscope.mvp.fun.usbCamera.UsbCameraContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ApiModule_ProviderUsbCameraModelFactory implements Factory<UsbCameraContract.Model> {
  private final ApiModule module;

  public ApiModule_ProviderUsbCameraModelFactory(ApiModule module) {
    this.module = module;
  }

  @Override
  public UsbCameraContract.Model get() {
    // Calls the module again on every request; this class keeps no cached instance.
    return providerUsbCameraModel(module);
  }

  public static ApiModule_ProviderUsbCameraModelFactory create(ApiModule module) {
    return new ApiModule_ProviderUsbCameraModelFactory(module);
  }

  public static UsbCameraContract.Model providerUsbCameraModel(ApiModule instance) {
    // A null return from the module becomes a NullPointerException carrying this message.
    return Preconditions.checkNotNull(instance.providerUsbCameraModel(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
