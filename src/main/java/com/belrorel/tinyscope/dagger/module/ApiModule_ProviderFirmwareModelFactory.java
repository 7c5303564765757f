/*
 * Yields the FirmwareContract.Model from ApiModule with no further inputs; get() and the static
 * proxy share the same delegation and null check.
 */
package com.belrorel.tinyscope.dagger.module;

import com.belrorel.tinyscope.mvp.fun.firmware.FirmwareContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApiModule_ProviderFirmwareModelFactory
    implements Factory<FirmwareContract.Model> {
  /**
   * Fixed at construction and used by every get().
   */
  private final ApiModule module;

  public ApiModule_ProviderFirmwareModelFactory(ApiModule module) {
    this.module = module;
  }

  @Override
  public FirmwareContract.Model get() {
    // Each call reaches providerFirmwareModel again, and a null return becomes a
    // NullPointerException with this message instead of a value.
    return Preconditions.checkNotNull(
        module.providerFirmwareModel(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ApiModule_ProviderFirmwareModelFactory create(ApiModule module) {
    return new ApiModule_ProviderFirmwareModelFactory(module);
  }

  /** Proxies {@link ApiModule#providerFirmwareModel()}. */
  public static FirmwareContract.Model providerFirmwareModel(ApiModule instance) {
    return Preconditions.checkNotNull(
        instance.providerFirmwareModel(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
