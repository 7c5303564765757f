/*
 * Supplies the list bound as contributionVideoList. get() forwards to the static method, which
 * asks ActCardMeModule for a new ArrayList each time, so separate requests get separate empty
 * lists.
 */
package com.belrorel.tinyscope.dagger.module.act;

import com.belrorel.tinyscope.net.models.community.NWorkBean;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

public final class ActCardMeModule_ProviderContributionVideoListFactory implements Factory<List<NWorkBean>> {
  private final ActCardMeModule module;

  public ActCardMeModule_ProviderContributionVideoListFactory(ActCardMeModule module) {
    this.module = module;
  }

  @Override
  public List<NWorkBean> get() {
    return providerContributionVideoList(module);
  }

  public static  ActCardMeModule_ProviderContributionVideoListFactory create(ActCardMeModule module) {
    return new  ActCardMeModule_ProviderContributionVideoListFactory(module);
  }

  public static List<NWorkBean> providerContributionVideoList(ActCardMeModule instance) {
    // If the module ever returned null, this throws a NullPointerException with the given message
    // rather than returning it.
    return Preconditions.checkNotNull(instance.providerContributionVideoList(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
