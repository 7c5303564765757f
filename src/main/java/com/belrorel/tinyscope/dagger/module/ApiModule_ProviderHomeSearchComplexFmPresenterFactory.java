/*
 * Builds a HomeSearchComplexFmContract.Presenter from four models: the complex search model, a
 * slide wiki model, a user model and a com model. Each comes from a Provider stored at
 * construction and is fetched only when get() runs, and then all four go to
 * ApiModule.providerHomeSearchComplexFmPresenter. The static proxy accepts the four models
 * directly for callers that already resolved them. Both paths throw rather than return a null
 * presenter.
 */
package com.belrorel.tinyscope.dagger.module;

import com.belrorel.tinyscope.mvp.com.ComContract;
import com.belrorel.tinyscope.mvp.fm.homeSearchComplexFm.HomeSearchComplexFmContract;
import com.belrorel.tinyscope.mvp.fun.slideWiki.SlideWikiContract;
import com.belrorel.tinyscope.mvp.user.UserContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApiModule_ProviderHomeSearchComplexFmPresenterFactory
    implements Factory<HomeSearchComplexFmContract.Presenter> {
  private final ApiModule module;

  private final Provider<HomeSearchComplexFmContract.Model> homeSearchComplexFmModelProvider;

  /**
   * Backs the SlideWikiContract.Model argument, which is second in the module call.
   */
  private final Provider<SlideWikiContract.Model> slideModelProvider;

  private final Provider<UserContract.Model> userModelProvider;

  private final Provider<ComContract.Model> comModelProvider;

  /**
   * Only stores references; no provider is called until get().
   */
  public ApiModule_ProviderHomeSearchComplexFmPresenterFactory(
      ApiModule module,
      Provider<HomeSearchComplexFmContract.Model> homeSearchComplexFmModelProvider,
      Provider<SlideWikiContract.Model> slideModelProvider,
      Provider<UserContract.Model> userModelProvider,
      Provider<ComContract.Model> comModelProvider) {
    this.module = module;
    this.homeSearchComplexFmModelProvider = homeSearchComplexFmModelProvider;
    this.slideModelProvider = slideModelProvider;
    this.userModelProvider = userModelProvider;
    this.comModelProvider = comModelProvider;
  }

  @Override
  public HomeSearchComplexFmContract.Presenter get() {
    // Providers run top to bottom (complex model, slide, user, com) since Java evaluates arguments
    // left to right; a throw from one stops the rest and the module call.
    return Preconditions.checkNotNull(
        module.providerHomeSearchComplexFmPresenter(
            homeSearchComplexFmModelProvider.get(),
            slideModelProvider.get(),
            userModelProvider.get(),
            comModelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ApiModule_ProviderHomeSearchComplexFmPresenterFactory create(
      ApiModule module,
      Provider<HomeSearchComplexFmContract.Model> homeSearchComplexFmModelProvider,
      Provider<SlideWikiContract.Model> slideModelProvider,
      Provider<UserContract.Model> userModelProvider,
      Provider<ComContract.Model> comModelProvider) {
    // Argument order must match the constructor, since the four providers differ only in type.
    return new ApiModule_ProviderHomeSearchComplexFmPresenterFactory(
        module,
        homeSearchComplexFmModelProvider,
        slideModelProvider,
        userModelProvider,
        comModelProvider);
  }

  /**
   * Proxies {@link ApiModule#providerHomeSearchComplexFmPresenter(HomeSearchComplexFmContract.Model,SlideWikiContract.Model,UserContract.Model,ComContract.Model)}.
   */
  public static HomeSearchComplexFmContract.Presenter providerHomeSearchComplexFmPresenter(
      ApiModule instance,
      HomeSearchComplexFmContract.Model homeSearchComplexFmModel,
      SlideWikiContract.Model slideModel,
      UserContract.Model userModel,
      ComContract.Model comModel) {
    // Arguments go in the same order as in get(); only the returned presenter is checked for null.
    return Preconditions.checkNotNull(
        instance.providerHomeSearchComplexFmPresenter(
            homeSearchComplexFmModel, slideModel, userModel, comModel),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
