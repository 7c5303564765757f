/*
 * Dagger factory for the home banner list. get() routes through the static method to
 * FmHomeModule.providerBannerList, so every request builds a new empty list.
 */
package com.belrorel.tinyscope.dagger.module.fm;

import com.belrorel.tinyscope.models.singleton.BannerBean;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class FmHomeModule_ProviderBannerListFactory implements Factory<List<BannerBean>> {
  private final FmHomeModule module;

  public FmHomeModule_ProviderBannerListFactory(FmHomeModule module) {
    this.module = module;
  }

  @Override
  public List<BannerBean> get() {
    return providerBannerList(module);
  }

  public static FmHomeModule_ProviderBannerListFactory create(FmHomeModule module) {
    return new FmHomeModule_ProviderBannerListFactory(module);
  }

  // Preconditions.checkNotNull turns a null from the module into a NullPointerException with this
  // message.
  public static List<BannerBean> providerBannerList(FmHomeModule module) {
    return Preconditions.checkNotNull(module.providerBannerList(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
