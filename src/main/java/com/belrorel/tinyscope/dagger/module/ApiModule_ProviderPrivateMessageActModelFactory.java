/*
 * Supplies the private-message screen's model through ApiModule. The factory stores only the
 * module. get and the static method lead to the same module call, so the module alone decides what
 * instance comes back.
 */
package com.belrorel.tinyscope.dagger.module;

import com.belrorel.tinyscope.mvp.act.privateMessageAct.PrivateMessageActContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApiModule_ProviderPrivateMessageActModelFactory implements Factory<PrivateMessageActContract.Model> {
  private final ApiModule module;

  public ApiModule_ProviderPrivateMessageActModelFactory(ApiModule module) {
    this.module = module;
  }

  @Override
  public PrivateMessageActContract.Model get() {
    return providerPrivateMessageActModel(module);
  }

  public static ApiModule_ProviderPrivateMessageActModelFactory create(ApiModule module) {
    return new ApiModule_ProviderPrivateMessageActModelFactory(module);
  }

  public static PrivateMessageActContract.Model providerPrivateMessageActModel(
      ApiModule module) {
    // A null model from the module raises a NullPointerException here.
    return Preconditions.checkNotNull(module.providerPrivateMessageActModel(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
