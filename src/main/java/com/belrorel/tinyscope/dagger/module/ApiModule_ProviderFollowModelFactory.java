/*
 * Hands out the FollowContract.Model created by ApiModule, a binding with no dependencies. Both
 * get() and the static proxy forward to providerFollowModel and fail on null.
 */
package com.belrorel.tinyscope.dagger.module;

import com.belrorel.tinyscope.mvp.fun.follow.FollowContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApiModule_ProviderFollowModelFactory implements Factory<FollowContract.Model> {
  /**
   * The only state here; a null module surfaces as an exception on the first get().
   */
  private final ApiModule module;

  public ApiModule_ProviderFollowModelFactory(ApiModule module) {
    this.module = module;
  }

  @Override
  public FollowContract.Model get() {
    // No caching here, so every get() returns whatever the module produces at that moment.
    return Preconditions.checkNotNull(
        module.providerFollowModel(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ApiModule_ProviderFollowModelFactory create(ApiModule module) {
    return new ApiModule_ProviderFollowModelFactory(module);
  }

  /** Proxies {@link ApiModule#providerFollowModel()}. */
  public static FollowContract.Model providerFollowModel(ApiModule instance) {
    return Preconditions.checkNotNull(
        instance.providerFollowModel(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
