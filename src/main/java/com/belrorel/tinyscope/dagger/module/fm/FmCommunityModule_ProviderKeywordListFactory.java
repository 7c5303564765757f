/*
 * Dagger factory for the community keyword list. Each get() call goes through the static method to
 * FmCommunityModule.providerKeywordList, so every caller gets a new empty ArrayList.
 */
package com.belrorel.tinyscope.dagger.module.fm;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class FmCommunityModule_ProviderKeywordListFactory implements Factory<List<String>> {
  private final FmCommunityModule module;

  public FmCommunityModule_ProviderKeywordListFactory(FmCommunityModule module) {
    this.module = module;
  }

  @Override
  public List<String> get() {
    return providerKeywordList(module);
  }

  public static FmCommunityModule_ProviderKeywordListFactory create(FmCommunityModule module) {
    return new FmCommunityModule_ProviderKeywordListFactory(module);
  }

  // If the module method ever returned null, this throws NullPointerException instead of injecting
  // null.
  public static List<String> providerKeywordList(FmCommunityModule module) {
    return Preconditions.checkNotNull(module.providerKeywordList(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
