/*
 * Supplies ComModule's recommended user list. Each get() call goes through
 * providerRecommendUserList to the module again, so whatever the module returns is what every
 * caller gets.
 */
package com.belrorel.tinyscope.dagger.module;

import com.belrorel.tinyscope.net.models.home.NRecommendUserBean;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

public final class ComModule_ProviderRecommendUserListFactory implements Factory<List<NRecommendUserBean>> {
  private final ComModule module;

  public ComModule_ProviderRecommendUserListFactory(ComModule module) {
    this.module = module;
  }

  @Override
  public List<NRecommendUserBean> get() {
    return providerRecommendUserList(module);
  }

  public static  ComModule_ProviderRecommendUserListFactory create(ComModule module) {
    return new  ComModule_ProviderRecommendUserListFactory(module);
  }

  public static List<NRecommendUserBean> providerRecommendUserList(ComModule instance) {
    // A null result from the module raises a NullPointerException with this message here instead
    // of passing null on to the injection site.
    return Preconditions.checkNotNull(instance.providerRecommendUserList(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
