/*
 * Supplies the message model by calling ApiModule's matching method; the factory holds only the
 * module, so get needs no other dependency.
 */
package com.belrorel.tinyscope.dagger.module;

import com.belrorel.tinyscope.mvp.fun.message.MessageContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApiModule_ProviderMessageModelFactory implements Factory<MessageContract.Model> {
  private final ApiModule module;

  public ApiModule_ProviderMessageModelFactory(ApiModule module) {
    this.module = module;
  }

  @Override
  public MessageContract.Model get() {
    return providerMessageModel(module);
  }

  public static ApiModule_ProviderMessageModelFactory create(ApiModule module) {
    return new ApiModule_ProviderMessageModelFactory(module);
  }

  public static MessageContract.Model providerMessageModel(ApiModule module) {
    // Throws a NullPointerException with this message if the module returns null, so a missing
    // model is caught at this point.
    return Preconditions.checkNotNull(module.providerMessageModel(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
