/*
 * Dagger factory for the contributionPhotoList binding. get() calls the static method, which calls
 * FmMeModule.providerContributionPhotoList and refuses null, giving each request its own new empty
 * list.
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
public final class FmMeModule_ProviderContributionPhotoListFactory implements Factory<List<NWorkBean>> {
  private final FmMeModule module;

  public FmMeModule_ProviderContributionPhotoListFactory(FmMeModule module) {
    this.module = module;
  }

  @Override
  public List<NWorkBean> get() {
    return providerContributionPhotoList(module);
  }

  public static FmMeModule_ProviderContributionPhotoListFactory create(FmMeModule module) {
    return new FmMeModule_ProviderContributionPhotoListFactory(module);
  }

  // A null from the module becomes a NullPointerException carrying this message.
  public static List<NWorkBean> providerContributionPhotoList(FmMeModule module) {
    return Preconditions.checkNotNull(module.providerContributionPhotoList(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
