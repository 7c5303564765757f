/*
 * Supplies the message-fragment presenter by feeding a model from the stored provider into
 * ApiModule. create keeps the module and the model provider. get fetches a model on every call and
 * passes it through the static method, which callers may also use with a model they already hold.
 */
package com.belrorel.tinyscope.dagger.module;

import com.belrorel.tinyscope.mvp.fm.messageFm.MessageFmContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApiModule_ProviderMessageFmPresenterFactory implements Factory<MessageFmContract.Presenter> {
  private final ApiModule module;

  private final Provider<MessageFmContract.Model> messageFmModelProvider;

  public ApiModule_ProviderMessageFmPresenterFactory(ApiModule module,
      Provider<MessageFmContract.Model> messageFmModelProvider) {
    this.module = module;
    this.messageFmModelProvider = messageFmModelProvider;
  }

  @Override
  public MessageFmContract.Presenter get() {
    // Each presenter request asks the provider for a model again, so whether models are shared is
    // decided by that provider's binding.
    return providerMessageFmPresenter(module, messageFmModelProvider.get());
  }

  public static ApiModule_ProviderMessageFmPresenterFactory create(ApiModule module,
      Provider<MessageFmContract.Model> messageFmModelProvider) {
    return new ApiModule_ProviderMessageFmPresenterFactory(module, messageFmModelProvider);
  }

  public static MessageFmContract.Presenter providerMessageFmPresenter(ApiModule module,
      MessageFmContract.Model messageFmModel) {
    return Preconditions.checkNotNull(module.providerMessageFmPresenter(messageFmModel), "Cannot return null from a non-@Nullable @Provides method");
  }
}
