/*
 * Dagger Factory that supplies ComContract.Model through ApiModule.providerComModel. This binding
 * also feeds the com, card and other presenter factories in this package.
 */
package com.belrorel.tinyscope.dagger.module;

import com.belrorel.tinyscope.mvp.com.ComContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApiModule_ProviderComModelFactory implements Factory<ComContract.Model> {
  private final ApiModule module;

  public ApiModule_ProviderComModelFactory(ApiModule module) {
    this.module = module;
  }

  @Override
  public ComContract.Model get() {
    return providerComModel(module);
  }

  public static ApiModule_ProviderComModelFactory create(ApiModule module) {
    return new ApiModule_ProviderComModelFactory(module);
  }

  public static ComContract.Model providerComModel(ApiModule instance) {
    // Throws a NullPointerException with this message when the module yields null.
    return Preconditions.checkNotNull(
        instance.providerComModel(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
