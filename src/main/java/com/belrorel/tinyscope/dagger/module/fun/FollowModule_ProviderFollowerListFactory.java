/*
 * Forwards each get() to providerFollowerList on the held module through a static helper, so a
 * null provider result shows up at once as a NullPointerException with the quoted message. Results
 * are not cached, so callers get independent empty lists of NFollowerBean.
 */
package com.belrorel.tinyscope.dagger.module.fun;

import com.belrorel.tinyscope.net.models.user.NFollowerBean;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

public final class FollowModule_ProviderFollowerListFactory implements Factory<List<NFollowerBean>> {
  private final FollowModule module;

  public FollowModule_ProviderFollowerListFactory(FollowModule module) {
    this.module = module;
  }

  @Override
  public List<NFollowerBean> get() {
    return providerFollowerList(module);
  }

  public static FollowModule_ProviderFollowerListFactory create(FollowModule module) {
    return new FollowModule_ProviderFollowerListFactory(module);
  }

  public static List<NFollowerBean> providerFollowerList(FollowModule instance) {
    return Preconditions.checkNotNull(instance.providerFollowerList(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
