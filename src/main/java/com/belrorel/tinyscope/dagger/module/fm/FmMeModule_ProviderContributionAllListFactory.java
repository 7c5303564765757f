/*
 * Dagger factory for the contributionAllList binding. get() goes through the static method to
 * FmMeModule.providerContributionAllList, so each request yields a new empty list.
 */
package com.belrorel.tinyscope.dagger.module.fm;

import com.belrorel.tinyscope.net.models.community.NWorkBean;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class FmMeModule_ProviderContributionAllListFactory implements Factory<List<NWorkBean>> {
  private final FmMeModule module;

  public FmMeModule_ProviderContributionAllListFactory(FmMeModule module) {
    this.module = module;
  }

  @Override
  public List<NWorkBean> get() {
    return providerContributionAllList(module);
  }

  public static FmMeModule_ProviderContributionAllListFactory create(FmMeModule module) {
    return new FmMeModule_ProviderContributionAllListFactory(module);
  }

  // Preconditions.checkNotNull throws NullPointerException with this message when the module
  // returns null.
  public static List<NWorkBean> providerContributionAllList(FmMeModule module) {
    return Preconditions.checkNotNull(module.providerContributionAllList(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
