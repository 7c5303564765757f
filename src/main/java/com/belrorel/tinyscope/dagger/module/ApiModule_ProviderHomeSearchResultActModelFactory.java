/*
 * Returns the HomeSearchResultActContract.Model built by ApiModule, which needs no inputs. The
 * factory keeps only the module, and get() and the static proxy both forward to
 * providerHomeSearchResultActModel.
 */
package com.belrorel.tinyscope.dagger.module;

import com.belrorel.tinyscope.mvp.act.homeSearchResultAct.HomeSearchResultActContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApiModule_ProviderHomeSearchResultActModelFactory
    implements Factory<HomeSearchResultActContract.Model> {
  private final ApiModule module;

  public ApiModule_ProviderHomeSearchResultActModelFactory(ApiModule module) {
    this.module = module;
  }

  @Override
  public HomeSearchResultActContract.Model get() {
    // Each get() reaches the module again, and a null result throws NullPointerException with this
    // message instead of being handed on.
    return Preconditions.checkNotNull(
        module.providerHomeSearchResultActModel(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ApiModule_ProviderHomeSearchResultActModelFactory create(ApiModule module) {
    return new ApiModule_ProviderHomeSearchResultActModelFactory(module);
  }

  /** Proxies {@link ApiModule#providerHomeSearchResultActModel()}. */
  public static HomeSearchResultActContract.Model providerHomeSearchResultActModel(
      ApiModule instance) {
    // Uses the module passed in rather than any factory's field, so it works without a factory
    // instance.
    return Preconditions.checkNotNull(
        instance.providerHomeSearchResultActModel(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
