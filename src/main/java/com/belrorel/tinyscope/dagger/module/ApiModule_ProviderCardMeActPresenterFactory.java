/*
 * Dagger Factory for CardMeActContract.Presenter, built from three models: the card model, the
 * shared ComContract model and the UserContract model. Each get resolves all three from their
 * Providers and passes them to ApiModule.providerCardMeActPresenter, then null-checks the
 * presenter that comes back. Because the models come from separate Providers, their scopes decide
 * whether several presenters share the same model instances.
 */
package com.belrorel.tinyscope.dagger.module;

import com.belrorel.tinyscope.mvp.act.cardMeAct.CardMeActContract;
import com.belrorel.tinyscope.mvp.com.ComContract;
import com.belrorel.tinyscope.mvp.user.UserContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApiModule_ProviderCardMeActPresenterFactory implements Factory<CardMeActContract.Presenter> {
  private final ApiModule module;

  /**
   * Supplies CardMeActContract.Model despite the meInfo name; it is the first argument to the
   * module method.
   */
  private final Provider<CardMeActContract.Model> meInfoModelProvider;

  private final Provider<ComContract.Model> comModelProvider;

  private final Provider<UserContract.Model> userModelProvider;

  public ApiModule_ProviderCardMeActPresenterFactory(ApiModule module,
      Provider<CardMeActContract.Model> meInfoModelProvider,
      Provider<ComContract.Model> comModelProvider,
      Provider<UserContract.Model> userModelProvider) {
    this.module = module;
    this.meInfoModelProvider = meInfoModelProvider;
    this.comModelProvider = comModelProvider;
    this.userModelProvider = userModelProvider;
  }

  @Override
  public CardMeActContract.Presenter get() {
    // Java evaluates arguments left to right, so the card, com and user models are requested in
    // that order. An exception in an earlier Provider prevents the later ones from being called.
    return providerCardMeActPresenter(module, meInfoModelProvider.get(), comModelProvider.get(), userModelProvider.get());
  }

  public static ApiModule_ProviderCardMeActPresenterFactory create(ApiModule module,
      Provider<CardMeActContract.Model> meInfoModelProvider,
      Provider<ComContract.Model> comModelProvider,
      Provider<UserContract.Model> userModelProvider) {
    return new ApiModule_ProviderCardMeActPresenterFactory(module, meInfoModelProvider, comModelProvider, userModelProvider);
  }

  public static CardMeActContract.Presenter providerCardMeActPresenter(ApiModule instance,
      CardMeActContract.Model meInfoModel, ComContract.Model comModel, UserContract.Model userModel) {
    // If any of the three models is passed through and the module still returns null, this throws
    // a NullPointerException with the given message.
    return Preconditions.checkNotNull(
        instance.providerCardMeActPresenter(meInfoModel, comModel, userModel), "Cannot return null from a non-@Nullable @Provides method");
  }
}
