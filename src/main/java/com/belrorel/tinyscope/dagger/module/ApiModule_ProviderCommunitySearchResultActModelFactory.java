/*
 * Yields the CommunitySearchResultActContract.Model made by ApiModule, which needs no
 * dependencies, so the factory holds only the module. Both get() and the static proxy delegate
 * straight to providerCommunitySearchResultActModel and refuse a null result.
 */
package com.belrorel.tinyscope.dagger.module;

import com.belrorel.tinyscope.mvp.act.communitySearchResultAct.CommunitySearchResultActContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApiModule_ProviderCommunitySearchResultActModelFactory
    implements Factory<CommunitySearchResultActContract.Model> {
  /**
   * Not checked in the constructor; a null module fails only when get() dereferences it.
   */
  private final ApiModule module;

  public ApiModule_ProviderCommunitySearchResultActModelFactory(ApiModule module) {
    this.module = module;
  }

  @Override
  public CommunitySearchResultActContract.Model get() {
    // Nothing is cached: each get() calls the module method again, and a null result throws
    // NullPointerException rather than being returned.
    return Preconditions.checkNotNull(
        module.providerCommunitySearchResultActModel(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ApiModule_ProviderCommunitySearchResultActModelFactory create(ApiModule module) {
    return new ApiModule_ProviderCommunitySearchResultActModelFactory(module);
  }

  /** Proxies {@link ApiModule#providerCommunitySearchResultActModel()}. */
  public static CommunitySearchResultActContract.Model providerCommunitySearchResultActModel(
      ApiModule instance) {
    return Preconditions.checkNotNull(
        instance.providerCommunitySearchResultActModel(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
