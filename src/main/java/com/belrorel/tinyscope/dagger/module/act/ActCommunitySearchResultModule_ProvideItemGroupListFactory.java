/*
 * Supplies CommunitySearchResultActContract.ItemGroupList from ActCommunitySearchResultModule.
 * get() calls the static provideItemGroupList, which asks the module for the object on every
 * request. The module constructs a new ItemGroupList per call, so two injections never share one.
 */
package com.belrorel.tinyscope.dagger.module.act;

import com.belrorel.tinyscope.mvp.act.communitySearchResultAct.CommunitySearchResultActContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ActCommunitySearchResultModule_ProvideItemGroupListFactory implements
    Factory<CommunitySearchResultActContract.ItemGroupList> {
  private final ActCommunitySearchResultModule module;

  public ActCommunitySearchResultModule_ProvideItemGroupListFactory(
      ActCommunitySearchResultModule module) {
    this.module = module;
  }

  @Override
  public CommunitySearchResultActContract.ItemGroupList get() {
    return provideItemGroupList(module);
  }

  public static  ActCommunitySearchResultModule_ProvideItemGroupListFactory create(
      ActCommunitySearchResultModule module) {
    return new  ActCommunitySearchResultModule_ProvideItemGroupListFactory(module);
  }

  public static CommunitySearchResultActContract.ItemGroupList provideItemGroupList(ActCommunitySearchResultModule instance) {
    // A null from the module throws a NullPointerException with this message here instead of being
    // injected.
    return Preconditions.checkNotNull(instance.provideItemGroupList(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
