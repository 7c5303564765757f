/*
 * Supplies the MeInfo activity model by calling ApiModule.providerMeInfoActModel, through get() or
 * the static method, and rejects null.
 */
package com.belrorel.tinyscope.dagger.module;

import com.belrorel.tinyscope.mvp.act.meInfoAct.MeInfoActContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApiModule_ProviderMeInfoActModelFactory implements Factory<MeInfoActContract.Model> {
  private final ApiModule module;

  public ApiModule_ProviderMeInfoActModelFactory(ApiModule module) {
    this.module = module;
  }

  @Override
  public MeInfoActContract.Model get() {
    return providerMeInfoActModel(module);
  }

  public static ApiModule_ProviderMeInfoActModelFactory create(ApiModule module) {
    return new ApiModule_ProviderMeInfoActModelFactory(module);
  }

  public static MeInfoActContract.Model providerMeInfoActModel(ApiModule instance) {
    // The result is not cached here, and a null return raises NullPointerException with the given
    // message.
    return Preconditions.checkNotNull(
        instance.providerMeInfoActModel(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
