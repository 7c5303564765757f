/*
 * Supplies the comment list by calling CommunityModule.providerCommentList through a static helper
 * that throws NullPointerException on a null result. The module handed to create() carries an
 * Activity, but this binding ignores it and returns a new empty ArrayList on each get().
 */
package com.belrorel.tinyscope.dagger.module.fun;

import com.belrorel.tinyscope.net.models.community.NWorkCommentBean;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

public final class CommunityModule_ProviderCommentListFactory implements Factory<List<NWorkCommentBean>> {
  private final CommunityModule module;

  public CommunityModule_ProviderCommentListFactory(CommunityModule module) {
    this.module = module;
  }

  @Override
  public List<NWorkCommentBean> get() {
    return providerCommentList(module);
  }

  public static CommunityModule_ProviderCommentListFactory create(CommunityModule module) {
    return new CommunityModule_ProviderCommentListFactory(module);
  }

  public static List<NWorkCommentBean> providerCommentList(CommunityModule instance) {
    return Preconditions.checkNotNull(instance.providerCommentList(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
