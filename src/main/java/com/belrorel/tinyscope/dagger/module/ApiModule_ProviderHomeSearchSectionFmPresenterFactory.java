/*
 * Builds the home search section presenter from four models: the section, slide wiki, user and com
 * models. get() resolves each of the four providers and passes the instances to
 * ApiModule.providerHomeSearchSectionFmPresenter, which returns the presenter. The factory holds
 * only the module and the providers, so each get() resolves every dependency again. The static
 * create and provision methods give the same result without an instance.
 */
package com.belrorel.tinyscope.dagger.module;

import com.belrorel.tinyscope.mvp.com.ComContract;
import com.belrorel.tinyscope.mvp.fm.homeSearchSectionFm.HomeSearchSectionFmContract;
import com.belrorel.tinyscope.mvp.fun.slideWiki.SlideWikiContract;
import com.belrorel.tinyscope.mvp.user.UserContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApiModule_ProviderHomeSearchSectionFmPresenterFactory implements Factory<HomeSearchSectionFmContract.Presenter> {
  private final ApiModule module;

  private final Provider<HomeSearchSectionFmContract.Model> homeSearchSectionFmModelProvider;

  /**
   * The four provider fields match the module method's parameters one for one. Adding a dependency
   * there means adding a field here, plus a parameter to the constructor and to create.
   */
  private final Provider<SlideWikiContract.Model> slideModelProvider;

  private final Provider<UserContract.Model> userModelProvider;

  private final Provider<ComContract.Model> comModelProvider;

  public ApiModule_ProviderHomeSearchSectionFmPresenterFactory(ApiModule module,
      Provider<HomeSearchSectionFmContract.Model> homeSearchSectionFmModelProvider,
      Provider<SlideWikiContract.Model> slideModelProvider,
      Provider<UserContract.Model> userModelProvider,
      Provider<ComContract.Model> comModelProvider) {
    this.module = module;
    this.homeSearchSectionFmModelProvider = homeSearchSectionFmModelProvider;
    this.slideModelProvider = slideModelProvider;
    this.userModelProvider = userModelProvider;
    this.comModelProvider = comModelProvider;
  }

  @Override
  public HomeSearchSectionFmContract.Presenter get() {
    // Java evaluates arguments left to right, so the providers are resolved in the order section,
    // slide, user, com. An exception from any of them stops the call before the module runs.
    return providerHomeSearchSectionFmPresenter(module, homeSearchSectionFmModelProvider.get(), slideModelProvider.get(), userModelProvider.get(), comModelProvider.get());
  }

  public static ApiModule_ProviderHomeSearchSectionFmPresenterFactory create(ApiModule module,
      Provider<HomeSearchSectionFmContract.Model> homeSearchSectionFmModelProvider,
      Provider<SlideWikiContract.Model> slideModelProvider,
      Provider<UserContract.Model> userModelProvider,
      Provider<ComContract.Model> comModelProvider) {
    return new ApiModule_ProviderHomeSearchSectionFmPresenterFactory(module, homeSearchSectionFmModelProvider, slideModelProvider, userModelProvider, comModelProvider);
  }

  public static HomeSearchSectionFmContract.Presenter providerHomeSearchSectionFmPresenter(
      ApiModule instance, HomeSearchSectionFmContract.Model homeSearchSectionFmModel,
      SlideWikiContract.Model slideModel, UserContract.Model userModel,
      ComContract.Model comModel) {
    // A null from the module becomes a NullPointerException with this message rather than a null
    // presenter.
    return Preconditions.checkNotNull(
        instance.providerHomeSearchSectionFmPresenter(homeSearchSectionFmModel, slideModel, userModel, comModel), "Cannot return null from a non-@Nullable @Provides method");
  }
}
