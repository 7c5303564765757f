/*
 * Supplies the home search section model by calling ApiModule.providerHomeSearchSectionFmModel
 * with no other inputs, through get() or the matching static method.
 */
package com.belrorel.tinyscope.dagger.module;

import com.belrorel.tinyscope.mvp.fm.homeSearchSectionFm.HomeSearchSectionFmContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApiModule_ProviderHomeSearchSectionFmModelFactory implements Factory<HomeSearchSectionFmContract.Model> {
  private final ApiModule module;

  public ApiModule_ProviderHomeSearchSectionFmModelFactory(ApiModule module) {
    this.module = module;
  }

  @Override
  public HomeSearchSectionFmContract.Model get() {
    return providerHomeSearchSectionFmModel(module);
  }

  public static ApiModule_ProviderHomeSearchSectionFmModelFactory create(ApiModule module) {
    return new ApiModule_ProviderHomeSearchSectionFmModelFactory(module);
  }

  public static HomeSearchSectionFmContract.Model providerHomeSearchSectionFmModel(ApiModule instance) {
    // Each call goes back to the module and nothing is cached here. A null result throws
    // NullPointerException with the given message.
    return Preconditions.checkNotNull(
        instance.providerHomeSearchSectionFmModel(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
