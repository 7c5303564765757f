/*
 * Supplies the message-fragment model by calling ApiModule with no other inputs; get and the
 * static method both end in the same module call.
 */
package com.belrorel.tinyscope.dagger.module;

import com.belrorel.tinyscope.mvp.fm.messageFm.MessageFmContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApiModule_ProviderMessageFmModelFactory implements Factory<MessageFmContract.Model> {
  private final ApiModule module;

  public ApiModule_ProviderMessageFmModelFactory(ApiModule module) {
    this.module = module;
  }

  @Override
  public MessageFmContract.Model get() {
    return providerMessageFmModel(module);
  }

  public static ApiModule_ProviderMessageFmModelFactory create(ApiModule module) {
    return new ApiModule_ProviderMessageFmModelFactory(module);
  }

  public static MessageFmContract.Model providerMessageFmModel(ApiModule module) {
    // A null model from the module is rejected here with a NullPointerException carrying this
    // message.
    return Preconditions.checkNotNull(module.providerMessageFmModel(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
