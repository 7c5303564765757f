/*
 * Supplies the search model by delegating to ApiModule; with only the module stored, get has no
 * inputs to resolve before the static call.
 */
package com.belrorel.tinyscope.dagger.module;

import com.belrorel.tinyscope.mvp.fun.search.SearchContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApiModule_ProviderSearchModelFactory implements Factory<SearchContract.Model> {
  private final ApiModule module;

  public ApiModule_ProviderSearchModelFactory(ApiModule module) {
    this.module = module;
  }

  @Override
  public SearchContract.Model get() {
    return providerSearchModel(module);
  }

  public static ApiModule_ProviderSearchModelFactory create(ApiModule module) {
    return new ApiModule_ProviderSearchModelFactory(module);
  }

  public static SearchContract.Model providerSearchModel(ApiModule module) {
    // The module's result is checked here, so a null turns into a NullPointerException.
    return Preconditions.checkNotNull(module.providerSearchModel(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
