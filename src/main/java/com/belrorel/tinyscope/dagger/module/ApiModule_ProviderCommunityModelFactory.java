/*
 * Hands out the CommunityContract.Model that ApiModule builds, with no inputs of its own. Every
 * get() and the static proxy call the module method again and throw on a null result.
 */
package com.belrorel.tinyscope.dagger.module;

import com.belrorel.tinyscope.mvp.fun.community.CommunityContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApiModule_ProviderCommunityModelFactory
    implements Factory<CommunityContract.Model> {
  /**
   * The same ApiModule instance serves every call, so whatever state it keeps is shared across
   * them.
   */
  private final ApiModule module;

  public ApiModule_ProviderCommunityModelFactory(ApiModule module) {
    this.module = module;
  }

  @Override
  public CommunityContract.Model get() {
    return Preconditions.checkNotNull(
        module.providerCommunityModel(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ApiModule_ProviderCommunityModelFactory create(ApiModule module) {
    return new ApiModule_ProviderCommunityModelFactory(module);
  }

  /** Proxies {@link ApiModule#providerCommunityModel()}. */
  public static CommunityContract.Model providerCommunityModel(ApiModule instance) {
    return Preconditions.checkNotNull(
        instance.providerCommunityModel(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
