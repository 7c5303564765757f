/*
 * Supplies the contributionPhotoList binding from ActCardVisitorModule. get() delegates to the
 * static method, which calls the module anew per request; since the module creates a fresh
 * ArrayList each call, every request gets its own empty list.
 */
package com.belrorel.tinyscope.dagger.module.act;

import com.belrorel.tinyscope.net.models.community.NWorkBean;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

public final class ActCardVisitorModule_ProviderContributionPhotoListFactory implements Factory<List<NWorkBean>> {
  private final ActCardVisitorModule module;

  public ActCardVisitorModule_ProviderContributionPhotoListFactory(ActCardVisitorModule module) {
    this.module = module;
  }

  @Override
  public List<NWorkBean> get() {
    return providerContributionPhotoList(module);
  }

  public static  ActCardVisitorModule_ProviderContributionPhotoListFactory create(
      ActCardVisitorModule module) {
    return new  ActCardVisitorModule_ProviderContributionPhotoListFactory(module);
  }

  public static List<NWorkBean> providerContributionPhotoList(ActCardVisitorModule instance) {
    // Rejects a null module result with a NullPointerException and this message, so consumers can
    // rely on a non-null list.
    return Preconditions.checkNotNull(instance.providerContributionPhotoList(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
