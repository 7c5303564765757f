/*
 * Obtains a FirmwareContract.Presenter by drawing a firmware model from the stored Provider and
 * handing it to ApiModule.providerFirmwarePresenter. get() does this lazily on each call, while
 * the static proxy accepts the model directly. Both throw rather than return null.
 */
package com.belrorel.tinyscope.dagger.module;

import com.belrorel.tinyscope.mvp.fun.firmware.FirmwareContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApiModule_ProviderFirmwarePresenterFactory
    implements Factory<FirmwareContract.Presenter> {
  private final ApiModule module;

  /**
   * Consulted once per get(); the factory holds no model of its own.
   */
  private final Provider<FirmwareContract.Model> firmwareModelProvider;

  public ApiModule_ProviderFirmwarePresenterFactory(
      ApiModule module, Provider<FirmwareContract.Model> firmwareModelProvider) {
    this.module = module;
    this.firmwareModelProvider = firmwareModelProvider;
  }

  @Override
  public FirmwareContract.Presenter get() {
    // The provider runs first, then the module; if the provider throws, the module is never
    // called.
    return Preconditions.checkNotNull(
        module.providerFirmwarePresenter(firmwareModelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ApiModule_ProviderFirmwarePresenterFactory create(
      ApiModule module, Provider<FirmwareContract.Model> firmwareModelProvider) {
    return new ApiModule_ProviderFirmwarePresenterFactory(module, firmwareModelProvider);
  }

  /** Proxies {@link ApiModule#providerFirmwarePresenter(FirmwareContract.Model)}. */
  public static FirmwareContract.Presenter providerFirmwarePresenter(
      ApiModule instance, FirmwareContract.Model model) {
    return Preconditions.checkNotNull(
        instance.providerFirmwarePresenter(model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
