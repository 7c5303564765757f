/*
 * Supplies the login model by calling ApiModule.providerLoginModel, with a null check, each time
 * get() runs.
 */
package com.belrorel.tinyscope.dagger.module;

import com.belrorel.tinyscope.mvp.fun.login.LoginContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApiModule_ProviderLoginModelFactory implements Factory<LoginContract.Model> {
  private final ApiModule module;

  public ApiModule_ProviderLoginModelFactory(ApiModule module) {
    this.module = module;
  }

  @Override
  public LoginContract.Model get() {
    return providerLoginModel(module);
  }

  public static ApiModule_ProviderLoginModelFactory create(ApiModule module) {
    return new ApiModule_ProviderLoginModelFactory(module);
  }

  public static LoginContract.Model providerLoginModel(ApiModule instance) {
    // No state is kept between calls, and a null result throws NullPointerException.
    return Preconditions.checkNotNull(
        instance.providerLoginModel(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
