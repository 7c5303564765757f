/*
 * Creates the login presenter for Dagger. get() resolves the login model and the com model from
 * their providers, then hands both to ApiModule.providerLoginPresenter. The constructor and create
 * take the providers in the same order as the module method's parameters.
 */
package com.belrorel.tinyscope.dagger.module;

import com.belrorel.tinyscope.mvp.com.ComContract;
import com.belrorel.tinyscope.mvp.fun.login.LoginContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApiModule_ProviderLoginPresenterFactory implements Factory<LoginContract.Presenter> {
  private final ApiModule module;

  private final Provider<LoginContract.Model> loginModelProvider;

  private final Provider<ComContract.Model> comModelProvider;

  public ApiModule_ProviderLoginPresenterFactory(ApiModule module,
      Provider<LoginContract.Model> loginModelProvider,
      Provider<ComContract.Model> comModelProvider) {
    this.module = module;
    this.loginModelProvider = loginModelProvider;
    this.comModelProvider = comModelProvider;
  }

  @Override
  public LoginContract.Presenter get() {
    // The login model is resolved first, then the com model. Both are fetched anew on each get(),
    // subject to their providers' scoping.
    return providerLoginPresenter(module, loginModelProvider.get(), comModelProvider.get());
  }

  public static ApiModule_ProviderLoginPresenterFactory create(ApiModule module,
      Provider<LoginContract.Model> loginModelProvider,
      Provider<ComContract.Model> comModelProvider) {
    return new ApiModule_ProviderLoginPresenterFactory(module, loginModelProvider, comModelProvider);
  }

  public static LoginContract.Presenter providerLoginPresenter(ApiModule instance,
      LoginContract.Model loginModel, ComContract.Model comModel) {
    // checkNotNull turns a null presenter from the module into a NullPointerException carrying
    // this message.
    return Preconditions.checkNotNull(
        instance.providerLoginPresenter(loginModel, comModel), "Cannot return null from a non-@Nullable @Provides method");
  }
}
