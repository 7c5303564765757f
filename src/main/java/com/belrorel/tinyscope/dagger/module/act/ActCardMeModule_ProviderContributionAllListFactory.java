/*
 * Supplies the list bound under the name contributionAllList. get() calls ActCardMeModule through
 * the static method and rejects null. The module builds a new ArrayList per call, so each get()
 * yields a separate empty list.
 */
package com.belrorel.tinyscope.dagger.module.act;

import com.belrorel.tinyscope.net.models.community.NWorkBean;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

public final class ActCardMeModule_ProviderContributionAllListFactory implements Factory<List<NWorkBean>> {
  private final ActCardMeModule module;

  public ActCardMeModule_ProviderContributionAllListFactory(ActCardMeModule module) {
    this.module = module;
  }

  @Override
  public List<NWorkBean> get() {
    return providerContributionAllList(module);
  }

  public static  ActCardMeModule_ProviderContributionAllListFactory create(ActCardMeModule module) {
    return new  ActCardMeModule_ProviderContributionAllListFactory(module);
  }

  public static List<NWorkBean> providerContributionAllList(ActCardMeModule instance) {
    // A null from the module throws a NullPointerException with this message, so callers can
    // assume the list is non-null.
    return Preconditions.checkNotNull(instance.providerContributionAllList(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
