/*
 * Supplies the message presenter. get draws a model from the stored provider and hands it, with
 * the module, to the static method, which asks ApiModule for the presenter. The static method can
 * also be used on its own when a model is already available.
 */
package com.belrorel.tinyscope.dagger.module;

import com.belrorel.tinyscope.mvp.fun.message.MessageContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApiModule_ProviderMessagePresenterFactory implements Factory<MessageContract.Presenter> {
  private final ApiModule module;

  private final Provider<MessageContract.Model> messageModelProvider;

  public ApiModule_ProviderMessagePresenterFactory(ApiModule module,
      Provider<MessageContract.Model> messageModelProvider) {
    this.module = module;
    this.messageModelProvider = messageModelProvider;
  }

  @Override
  public MessageContract.Presenter get() {
    // The provider is queried on each call, so two presenters may or may not share a model,
    // depending on its binding.
    return providerMessagePresenter(module, messageModelProvider.get());
  }

  public static ApiModule_ProviderMessagePresenterFactory create(ApiModule module,
      Provider<MessageContract.Model> messageModelProvider) {
    return new ApiModule_ProviderMessagePresenterFactory(module, messageModelProvider);
  }

  public static MessageContract.Presenter providerMessagePresenter(ApiModule module,
      MessageContract.Model messageModel) {
    return Preconditions.checkNotNull(module.providerMessagePresenter(messageModel), "Cannot return null from a non-@Nullable @Provides method");
  }
}
