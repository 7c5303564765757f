/*
 * Supplies the private-message presenter, which ApiModule builds from two models: one for the
 * screen and one user model. create stores the module and both providers without calling them.
 * Each get fetches one model from each provider and sends both through the static method, which
 * also serves callers that already hold both models.
 */
package com.belrorel.tinyscope.dagger.module;

import com.belrorel.tinyscope.mvp.act.privateMessageAct.PrivateMessageActContract;
import com.belrorel.tinyscope.mvp.user.UserContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApiModule_ProviderPrivateMessageActPresenterFactory implements Factory<PrivateMessageActContract.Presenter> {
  private final ApiModule module;

  private final Provider<PrivateMessageActContract.Model> privateMessageActModelProvider;

  private final Provider<UserContract.Model> userModelProvider;

  public ApiModule_ProviderPrivateMessageActPresenterFactory(ApiModule module,
      Provider<PrivateMessageActContract.Model> privateMessageActModelProvider,
      Provider<UserContract.Model> userModelProvider) {
    this.module = module;
    this.privateMessageActModelProvider = privateMessageActModelProvider;
    this.userModelProvider = userModelProvider;
  }

  @Override
  public PrivateMessageActContract.Presenter get() {
    // Arguments are evaluated left to right, so the screen model is fetched before the user model;
    // if the first provider throws, the second is not asked.
    return providerPrivateMessageActPresenter(module, privateMessageActModelProvider.get(), userModelProvider.get());
  }

  public static ApiModule_ProviderPrivateMessageActPresenterFactory create(ApiModule module,
      Provider<PrivateMessageActContract.Model> privateMessageActModelProvider,
      Provider<UserContract.Model> userModelProvider) {
    return new ApiModule_ProviderPrivateMessageActPresenterFactory(module, privateMessageActModelProvider, userModelProvider);
  }

  public static PrivateMessageActContract.Presenter providerPrivateMessageActPresenter(
      ApiModule module, PrivateMessageActContract.Model privateMessageActModel,
      UserContract.Model userModel) {
    // A null presenter from the module becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(module.providerPrivateMessageActPresenter(privateMessageActModel, userModel), "Cannot return null from a non-@Nullable @Provides method");
  }
}
