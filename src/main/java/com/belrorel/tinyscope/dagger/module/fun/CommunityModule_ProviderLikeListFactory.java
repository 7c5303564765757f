/*
 * Hands Dagger a like list by forwarding get() to providerLikeList on the stored CommunityModule.
 * The static helper accepts only a non-null result and otherwise throws NullPointerException with
 * the quoted message. Every call returns a distinct empty ArrayList.
 */
package com.belrorel.tinyscope.dagger.module.fun;

import com.belrorel.tinyscope.net.models.community.NWorkLikeBean;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

public final class CommunityModule_ProviderLikeListFactory implements Factory<List<NWorkLikeBean>> {
  private final CommunityModule module;

  public CommunityModule_ProviderLikeListFactory(CommunityModule module) {
    this.module = module;
  }

  @Override
  public List<NWorkLikeBean> get() {
    return providerLikeList(module);
  }

  public static CommunityModule_ProviderLikeListFactory create(CommunityModule module) {
    return new CommunityModule_ProviderLikeListFactory(module);
  }

  public static List<NWorkLikeBean> providerLikeList(CommunityModule instance) {
    return Preconditions.checkNotNull(instance.providerLikeList(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
