/*
 * Wraps providerUiGroupLis so Dagger can build CommunityContract.UiGroupList instances: get()
 * passes the held module to the static helper, which calls the provider and throws
 * NullPointerException on null. Each get() constructs a new UiGroupList through its no-argument
 * constructor, so injection sites do not share one.
 */
package com.belrorel.tinyscope.dagger.module.fun;

import com.belrorel.tinyscope.mvp.fun.community.CommunityContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CommunityModule_ProviderUiGroupLisFactory implements Factory<CommunityContract.UiGroupList> {
  private final CommunityModule module;

  public CommunityModule_ProviderUiGroupLisFactory(CommunityModule module) {
    this.module = module;
  }

  @Override
  public CommunityContract.UiGroupList get() {
    return providerUiGroupLis(module);
  }

  public static CommunityModule_ProviderUiGroupLisFactory create(CommunityModule module) {
    return new CommunityModule_ProviderUiGroupLisFactory(module);
  }

  public static CommunityContract.UiGroupList providerUiGroupLis(CommunityModule instance) {
    return Preconditions.checkNotNull(instance.providerUiGroupLis(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
