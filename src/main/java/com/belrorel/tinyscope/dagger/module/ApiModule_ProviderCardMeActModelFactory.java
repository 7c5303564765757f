/*
 * Dagger Factory that supplies CardMeActContract.Model from ApiModule.providerCardMeActModel. The
 * instance get and the static helper both null-check the module's result before returning it.
 */
package com.belrorel.tinyscope.dagger.module;

import com.belrorel.tinyscope.mvp.act.cardMeAct.CardMeActContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApiModule_ProviderCardMeActModelFactory implements Factory<CardMeActContract.Model> {
  private final ApiModule module;

  public ApiModule_ProviderCardMeActModelFactory(ApiModule module) {
    this.module = module;
  }

  @Override
  public CardMeActContract.Model get() {
    return providerCardMeActModel(module);
  }

  public static ApiModule_ProviderCardMeActModelFactory create(ApiModule module) {
    return new ApiModule_ProviderCardMeActModelFactory(module);
  }

  public static CardMeActContract.Model providerCardMeActModel(ApiModule instance) {
    // Fails fast with a NullPointerException carrying this message if the module method returns
    // null.
    return Preconditions.checkNotNull(
        instance.providerCardMeActModel(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
