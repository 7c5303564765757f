/*
 * Supplies the SlideWikiContract presenter by pairing ApiModule with a model from the stored
 * provider. create only stores the two. get fetches a model and goes through the static method,
 * which calls the module and rejects a null presenter with a NullPointerException. The static
 * method also accepts a model the caller already has.
 */
package com.belrorel.tinyscope.dagger.module;

import com.belrorel.tinyscope.mvp.fun.slideWiki.SlideWikiContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApiModule_ProviderSlideWikiActPresenterFactory implements Factory<SlideWikiContract.Presenter> {
  private final ApiModule module;

  private final Provider<SlideWikiContract.Model> slideWikiActModelProvider;

  public ApiModule_ProviderSlideWikiActPresenterFactory(ApiModule module,
      Provider<SlideWikiContract.Model> slideWikiActModelProvider) {
    this.module = module;
    this.slideWikiActModelProvider = slideWikiActModelProvider;
  }

  @Override
  public SlideWikiContract.Presenter get() {
    // The provider is asked on each call, so whether a model is reused depends on its binding.
    return providerSlideWikiActPresenter(module, slideWikiActModelProvider.get());
  }

  public static ApiModule_ProviderSlideWikiActPresenterFactory create(ApiModule module,
      Provider<SlideWikiContract.Model> slideWikiActModelProvider) {
    return new ApiModule_ProviderSlideWikiActPresenterFactory(module, slideWikiActModelProvider);
  }

  public static SlideWikiContract.Presenter providerSlideWikiActPresenter(ApiModule module,
      SlideWikiContract.Model slideWikiActModel) {
    return Preconditions.checkNotNull(module.providerSlideWikiActPresenter(slideWikiActModel), "Cannot return null from a non-@Nullable @Provides method");
  }
}
