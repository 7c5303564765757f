/*
 * Gives Dagger the list of NWorkBean items by calling providerWorkList on the stored module
 * through a static helper. A null return becomes a NullPointerException with the quoted message.
 * Otherwise each call hands back a new, empty ArrayList.
 */
package com.belrorel.tinyscope.dagger.module.fun;

import com.belrorel.tinyscope.net.models.community.NWorkBean;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

public final class CommunityModule_ProviderWorkListFactory implements Factory<List<NWorkBean>> {
  private final CommunityModule module;

  public CommunityModule_ProviderWorkListFactory(CommunityModule module) {
    this.module = module;
  }

  @Override
  public List<NWorkBean> get() {
    return providerWorkList(module);
  }

  public static CommunityModule_ProviderWorkListFactory create(CommunityModule module) {
    return new CommunityModule_ProviderWorkListFactory(module);
  }

  public static List<NWorkBean> providerWorkList(CommunityModule instance) {
    return Preconditions.checkNotNull(instance.providerWorkList(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
