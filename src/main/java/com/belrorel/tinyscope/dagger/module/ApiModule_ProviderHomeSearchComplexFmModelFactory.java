/*
 * Supplies the HomeSearchComplexFmContract.Model from ApiModule. With no dependencies, the factory
 * holds only the module, and get() and the static proxy both forward to
 * providerHomeSearchComplexFmModel.
 */
package com.belrorel.tinyscope.dagger.module;

import com.belrorel.tinyscope.mvp.fm.homeSearchComplexFm.HomeSearchComplexFmContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApiModule_ProviderHomeSearchComplexFmModelFactory
    implements Factory<HomeSearchComplexFmContract.Model> {
  /**
   * Set once in the constructor and shared by every get().
   */
  private final ApiModule module;

  public ApiModule_ProviderHomeSearchComplexFmModelFactory(ApiModule module) {
    this.module = module;
  }

  @Override
  public HomeSearchComplexFmContract.Model get() {
    // Called anew on every get(); a null result is turned into a NullPointerException with this
    // message rather than returned.
    return Preconditions.checkNotNull(
        module.providerHomeSearchComplexFmModel(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ApiModule_ProviderHomeSearchComplexFmModelFactory create(ApiModule module) {
    return new ApiModule_ProviderHomeSearchComplexFmModelFactory(module);
  }

  /** Proxies {@link ApiModule#providerHomeSearchComplexFmModel()}. */
  public static HomeSearchComplexFmContract.Model providerHomeSearchComplexFmModel(
      ApiModule instance) {
    return Preconditions.checkNotNull(
        instance.providerHomeSearchComplexFmModel(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
