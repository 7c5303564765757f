/*
 * Dagger Factory for ComContract.Presenter. Each get resolves one ComContract.Model and one
 * UserContract.Model from the stored Providers and passes both to ApiModule.providerComPresenter,
 * then null-checks the result. Neither model is cached here, so how often models are shared
 * depends entirely on the Providers' own scopes.
 */
package com.belrorel.tinyscope.dagger.module;

import com.belrorel.tinyscope.mvp.com.ComContract;
import com.belrorel.tinyscope.mvp.user.UserContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApiModule_ProviderComPresenterFactory implements Factory<ComContract.Presenter> {
  private final ApiModule module;

  private final Provider<ComContract.Model> comModelProvider;

  /**
   * The user model binding is also consumed by the card and comment presenter factories.
   */
  private final Provider<UserContract.Model> userModelProvider;

  public ApiModule_ProviderComPresenterFactory(ApiModule module,
      Provider<ComContract.Model> comModelProvider,
      Provider<UserContract.Model> userModelProvider) {
    this.module = module;
    this.comModelProvider = comModelProvider;
    this.userModelProvider = userModelProvider;
  }

  @Override
  public ComContract.Presenter get() {
    // The com model is requested before the user model because Java evaluates arguments left to
    // right.
    return providerComPresenter(module, comModelProvider.get(), userModelProvider.get());
  }

  public static ApiModule_ProviderComPresenterFactory create(ApiModule module,
      Provider<ComContract.Model> comModelProvider,
      Provider<UserContract.Model> userModelProvider) {
    return new ApiModule_ProviderComPresenterFactory(module, comModelProvider, userModelProvider);
  }

  public static ComContract.Presenter providerComPresenter(ApiModule instance,
      ComContract.Model comModel, UserContract.Model userModel) {
    // A null presenter from the module raises a NullPointerException with this message.
    return Preconditions.checkNotNull(
        instance.providerComPresenter(comModel, userModel), "Cannot return null from a non-@Nullable @Provides method");
  }
}
