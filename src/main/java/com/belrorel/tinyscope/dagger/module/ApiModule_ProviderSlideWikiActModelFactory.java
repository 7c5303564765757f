/*
 * Supplies the SlideWikiContract model by calling ApiModule's providerSlideWikiActModel; the
 * factory holds nothing but the module, so every get repeats that one call.
 */
package com.belrorel.tinyscope.dagger.module;

import com.belrorel.tinyscope.mvp.fun.slideWiki.SlideWikiContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApiModule_ProviderSlideWikiActModelFactory implements Factory<SlideWikiContract.Model> {
  private final ApiModule module;

  public ApiModule_ProviderSlideWikiActModelFactory(ApiModule module) {
    this.module = module;
  }

  @Override
  public SlideWikiContract.Model get() {
    return providerSlideWikiActModel(module);
  }

  public static ApiModule_ProviderSlideWikiActModelFactory create(ApiModule module) {
    return new ApiModule_ProviderSlideWikiActModelFactory(module);
  }

  public static SlideWikiContract.Model providerSlideWikiActModel(ApiModule module) {
    // Throws a NullPointerException with this message if the module returns null instead of a
    // model.
    return Preconditions.checkNotNull(module.providerSlideWikiActModel(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
