/*
 * Dagger factory for the recommended user list. get() passes through the static method to
 * FmHomeModule.providerRecommendUserList, giving every request its own new empty list.
 */
package com.belrorel.tinyscope.dagger.module.fm;

import com.belrorel.tinyscope.net.models.home.NRecommendUserBean;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class FmHomeModule_ProviderRecommendUserListFactory implements Factory<List<NRecommendUserBean>> {
  private final FmHomeModule module;

  public FmHomeModule_ProviderRecommendUserListFactory(FmHomeModule module) {
    this.module = module;
  }

  @Override
  public List<NRecommendUserBean> get() {
    return providerRecommendUserList(module);
  }

  public static FmHomeModule_ProviderRecommendUserListFactory create(FmHomeModule module) {
    return new FmHomeModule_ProviderRecommendUserListFactory(module);
  }

  // A null from the module is turned into a NullPointerException with this message.
  public static List<NRecommendUserBean> providerRecommendUserList(FmHomeModule module) {
    return Preconditions.checkNotNull(module.providerRecommendUserList(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
