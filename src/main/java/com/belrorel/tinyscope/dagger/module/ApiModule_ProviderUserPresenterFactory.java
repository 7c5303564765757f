/*
 * Supplies UserContract.Presenter to Dagger: each get() fetches a model from userModelProvider,
 * passes it to ApiModule.providerUserPresenter through the static helper, and rejects a null
 * result.
 */
package com.belrorel.tinyscope.dagger.module;

import com.belrorel.tinyscope.mvp.user.UserContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ApiModule_ProviderUserPresenterFactory implements Factory<UserContract.Presenter> {
  private final ApiModule module;

  private final Provider<UserContract.Model> userModelProvider;

  public ApiModule_ProviderUserPresenterFactory(ApiModule module,
      Provider<UserContract.Model> userModelProvider) {
    this.module = module;
    this.userModelProvider = userModelProvider;
  }

  @Override
  public UserContract.Presenter get() {
    // The model is obtained before the module is called, so a failure in the model provider stops
    // presenter creation.
    return providerUserPresenter(module, userModelProvider.get());
  }

  public static ApiModule_ProviderUserPresenterFactory create(ApiModule module,
      Provider<UserContract.Model> userModelProvider) {
    return new ApiModule_ProviderUserPresenterFactory(module, userModelProvider);
  }

  public static UserContract.Presenter providerUserPresenter(ApiModule instance,
      UserContract.Model userModel) {
    // A null presenter from the module throws NullPointerException with this message instead of
    // being returned.
    return Preconditions.checkNotNull(instance.providerUserPresenter(userModel), "Cannot return null from a non-@Nullable @Provides method");
  }
}
