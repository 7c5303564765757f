/*
 * Dagger factory for the contributionVideoList binding. get() delegates to the static method,
 * which calls FmMeModule.providerContributionVideoList, so every request gets a new empty list.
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
public final class FmMeModule_ProviderContributionVideoListFactory implements Factory<List<NWorkBean>> {
  private final FmMeModule module;

  public FmMeModule_ProviderContributionVideoListFactory(FmMeModule module) {
    this.module = module;
  }

  @Override
  public List<NWorkBean> get() {
    return providerContributionVideoList(module);
  }

  public static FmMeModule_ProviderContributionVideoListFactory create(FmMeModule module) {
    return new FmMeModule_ProviderContributionVideoListFactory(module);
  }

  // Throws NullPointerException with this message if the module method returns null.
  public static List<NWorkBean> providerContributionVideoList(FmMeModule module) {
    return Preconditions.checkNotNull(module.providerContributionVideoList(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
