/*
 * Lets Dagger build the fan list: get() hands the stored FollowModule to the static helper, which
 * calls providerFanList and throws NullPointerException if that returns null. A new empty list
 * comes back on each call.
 */
package com.belrorel.tinyscope.dagger.module.fun;

import com.belrorel.tinyscope.net.models.user.NFanBean;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

public final class FollowModule_ProviderFanListFactory implements Factory<List<NFanBean>> {
  private final FollowModule module;

  public FollowModule_ProviderFanListFactory(FollowModule module) {
    this.module = module;
  }

  @Override
  public List<NFanBean> get() {
    return providerFanList(module);
  }

  public static FollowModule_ProviderFanListFactory create(FollowModule module) {
    return new FollowModule_ProviderFanListFactory(module);
  }

  public static List<NFanBean> providerFanList(FollowModule instance) {
    return Preconditions.checkNotNull(instance.providerFanList(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
