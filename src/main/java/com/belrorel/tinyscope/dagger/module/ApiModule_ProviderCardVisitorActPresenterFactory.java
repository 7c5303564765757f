/*
 * Dagger Factory for CardVisitorActContract.Presenter. It combines the visitor card model with the
 * ComContract and UserContract models. Each get resolves one model from each Provider, passes them
 * to ApiModule.providerCardVisitorActPresenter and null-checks the result. It has the same shape
 * as the CardMe presenter factory, so the com and user bindings are shared inputs whose scopes
 * govern reuse across both presenters.
 */
package com.belrorel.tinyscope.dagger.module;

import com.belrorel.tinyscope.mvp.act.cardVisitorAct.CardVisitorActContract;
import com.belrorel.tinyscope.mvp.com.ComContract;
import com.belrorel.tinyscope.mvp.user.UserContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApiModule_ProviderCardVisitorActPresenterFactory implements Factory<CardVisitorActContract.Presenter> {
  private final ApiModule module;

  /**
   * First argument to the module method; a fresh lookup happens on each get.
   */
  private final Provider<CardVisitorActContract.Model> cardVisitorActModelProvider;

  private final Provider<ComContract.Model> comModelProvider;

  private final Provider<UserContract.Model> userModelProvider;

  public ApiModule_ProviderCardVisitorActPresenterFactory(ApiModule module,
      Provider<CardVisitorActContract.Model> cardVisitorActModelProvider,
      Provider<ComContract.Model> comModelProvider,
      Provider<UserContract.Model> userModelProvider) {
    this.module = module;
    this.cardVisitorActModelProvider = cardVisitorActModelProvider;
    this.comModelProvider = comModelProvider;
    this.userModelProvider = userModelProvider;
  }

  @Override
  public CardVisitorActContract.Presenter get() {
    // Arguments are evaluated left to right, so the models are fetched in the order visitor, com,
    // then user. If one Provider throws, no presenter is built and the later Providers are not
    // called.
    return providerCardVisitorActPresenter(module, cardVisitorActModelProvider.get(), comModelProvider.get(), userModelProvider.get());
  }

  public static ApiModule_ProviderCardVisitorActPresenterFactory create(ApiModule module,
      Provider<CardVisitorActContract.Model> cardVisitorActModelProvider,
      Provider<ComContract.Model> comModelProvider,
      Provider<UserContract.Model> userModelProvider) {
    return new ApiModule_ProviderCardVisitorActPresenterFactory(module, cardVisitorActModelProvider, comModelProvider, userModelProvider);
  }

  public static CardVisitorActContract.Presenter providerCardVisitorActPresenter(ApiModule instance,
      CardVisitorActContract.Model cardVisitorActModel, ComContract.Model comModel,
      UserContract.Model userModel) {
    // A null presenter from the module is turned into a NullPointerException with this message.
    return Preconditions.checkNotNull(
        instance.providerCardVisitorActPresenter(cardVisitorActModel, comModel, userModel), "Cannot return null from a non-@Nullable @Provides method");
  }
}
