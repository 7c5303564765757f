/*
 * Supplies ComModule's featured video list. get() forwards to the static
 * providerFeaturedVideoList, which calls the module each time and returns its result unchanged.
 */
package com.belrorel.tinyscope.dagger.module;

import com.belrorel.tinyscope.net.models.home.NFeaturedVideoBean;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

public final class ComModule_ProviderFeaturedVideoListFactory implements Factory<List<NFeaturedVideoBean>> {
  private final ComModule module;

  public ComModule_ProviderFeaturedVideoListFactory(ComModule module) {
    this.module = module;
  }

  @Override
  public List<NFeaturedVideoBean> get() {
    return providerFeaturedVideoList(module);
  }

  public static  ComModule_ProviderFeaturedVideoListFactory create(ComModule module) {
    return new  ComModule_ProviderFeaturedVideoListFactory(module);
  }

  public static List<NFeaturedVideoBean> providerFeaturedVideoList(ComModule instance) {
    // A null from the module is turned into a NullPointerException with this message at the point
    // of request, rather than being injected.
    return Preconditions.checkNotNull(instance.providerFeaturedVideoList(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
