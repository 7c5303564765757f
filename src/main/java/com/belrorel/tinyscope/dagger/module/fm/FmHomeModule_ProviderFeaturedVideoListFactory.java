/*
 * Dagger factory for the home featured video list. get() calls the static method, which calls
 * FmHomeModule.providerFeaturedVideoList, so every request yields a new empty list.
 */
package com.belrorel.tinyscope.dagger.module.fm;

import com.belrorel.tinyscope.net.models.home.NFeaturedVideoBean;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class FmHomeModule_ProviderFeaturedVideoListFactory implements Factory<List<NFeaturedVideoBean>> {
  private final FmHomeModule module;

  public FmHomeModule_ProviderFeaturedVideoListFactory(FmHomeModule module) {
    this.module = module;
  }

  @Override
  public List<NFeaturedVideoBean> get() {
    return providerFeaturedVideoList(module);
  }

  public static FmHomeModule_ProviderFeaturedVideoListFactory create(FmHomeModule module) {
    return new FmHomeModule_ProviderFeaturedVideoListFactory(module);
  }

  // A null from the module becomes a NullPointerException with this message instead of an injected
  // null.
  public static List<NFeaturedVideoBean> providerFeaturedVideoList(FmHomeModule module) {
    return Preconditions.checkNotNull(module.providerFeaturedVideoList(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
