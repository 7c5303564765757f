/*
 * Provides the HomeFmContract.Model returned by ApiModule.providerHomeFmModel, which takes no
 * arguments, so the module is the factory's only field.
 */
package com.belrorel.tinyscope.dagger.module;

import com.belrorel.tinyscope.mvp.fm.homeFm.HomeFmContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApiModule_ProviderHomeFmModelFactory implements Factory<HomeFmContract.Model> {
  private final ApiModule module;

  public ApiModule_ProviderHomeFmModelFactory(ApiModule module) {
    this.module = module;
  }

  @Override
  public HomeFmContract.Model get() {
    // Delegates on every get() and throws NullPointerException with this message if the module
    // returns null; the static proxy below repeats this for an explicit module.
    return Preconditions.checkNotNull(
        module.providerHomeFmModel(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ApiModule_ProviderHomeFmModelFactory create(ApiModule module) {
    return new ApiModule_ProviderHomeFmModelFactory(module);
  }

  /** Proxies {@link ApiModule#providerHomeFmModel()}. */
  public static HomeFmContract.Model providerHomeFmModel(ApiModule instance) {
    return Preconditions.checkNotNull(
        instance.providerHomeFmModel(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
