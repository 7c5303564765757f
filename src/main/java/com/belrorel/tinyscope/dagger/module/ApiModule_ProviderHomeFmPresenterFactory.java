/*
 * Assembles a HomeFmContract.Presenter from three models (home, user and com), fetched from the
 * Providers given at construction and handed to ApiModule.providerHomeFmPresenter. get() resolves
 * all three on each call, while the static proxy takes them ready-made. Both reject a null
 * presenter.
 */
package com.belrorel.tinyscope.dagger.module;

import com.belrorel.tinyscope.mvp.com.ComContract;
import com.belrorel.tinyscope.mvp.fm.homeFm.HomeFmContract;
import com.belrorel.tinyscope.mvp.user.UserContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApiModule_ProviderHomeFmPresenterFactory
    implements Factory<HomeFmContract.Presenter> {
  private final ApiModule module;

  /**
   * The three providers are read in argument order, home first, because Java evaluates method
   * arguments left to right.
   */
  private final Provider<HomeFmContract.Model> homeFmModelProvider;

  private final Provider<UserContract.Model> userModelProvider;

  private final Provider<ComContract.Model> comModelProvider;

  /**
   * Stores the providers without calling them, so building the factory triggers no model creation.
   */
  public ApiModule_ProviderHomeFmPresenterFactory(
      ApiModule module,
      Provider<HomeFmContract.Model> homeFmModelProvider,
      Provider<UserContract.Model> userModelProvider,
      Provider<ComContract.Model> comModelProvider) {
    this.module = module;
    this.homeFmModelProvider = homeFmModelProvider;
    this.userModelProvider = userModelProvider;
    this.comModelProvider = comModelProvider;
  }

  @Override
  public HomeFmContract.Presenter get() {
    // If any provider throws, the remaining providers and the module are skipped, and no presenter
    // is made.
    return Preconditions.checkNotNull(
        module.providerHomeFmPresenter(
            homeFmModelProvider.get(), userModelProvider.get(), comModelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ApiModule_ProviderHomeFmPresenterFactory create(
      ApiModule module,
      Provider<HomeFmContract.Model> homeFmModelProvider,
      Provider<UserContract.Model> userModelProvider,
      Provider<ComContract.Model> comModelProvider) {
    return new ApiModule_ProviderHomeFmPresenterFactory(
        module, homeFmModelProvider, userModelProvider, comModelProvider);
  }

  /**
   * Proxies {@link ApiModule#providerHomeFmPresenter(HomeFmContract.Model,UserContract.Model,ComContract.Model)}.
   */
  public static HomeFmContract.Presenter providerHomeFmPresenter(
      ApiModule instance,
      HomeFmContract.Model homeFmModel,
      UserContract.Model userModel,
      ComContract.Model comModel) {
    // Only the presenter is null-checked; null models pass straight to the module.
    return Preconditions.checkNotNull(
        instance.providerHomeFmPresenter(homeFmModel, userModel, comModel),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
