/*
 * Dagger factory for the community item group list. get() delegates to the static method, which
 * calls FmCommunityModule.providerItemGroupList and rejects a null result, so each request yields
 * whatever new instance the module builds.
 */
package com.belrorel.tinyscope.dagger.module.fm;

import com.belrorel.tinyscope.mvp.fm.communityFm.CommunityFmContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class FmCommunityModule_ProviderItemGroupListFactory implements Factory<CommunityFmContract.ItemGroupList> {
  private final FmCommunityModule module;

  public FmCommunityModule_ProviderItemGroupListFactory(FmCommunityModule module) {
    this.module = module;
  }

  @Override
  public CommunityFmContract.ItemGroupList get() {
    return providerItemGroupList(module);
  }

  public static FmCommunityModule_ProviderItemGroupListFactory create(FmCommunityModule module) {
    return new FmCommunityModule_ProviderItemGroupListFactory(module);
  }

  // Preconditions.checkNotNull throws NullPointerException with this message if the module method
  // returns null; otherwise the value passes through unchanged.
  public static CommunityFmContract.ItemGroupList providerItemGroupList(FmCommunityModule module) {
    return Preconditions.checkNotNull(module.providerItemGroupList(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
