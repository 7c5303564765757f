/*
 * Supplies the MeInfo register activity model by calling ApiModule.providerMeInfoRegisterActModel,
 * with no dependencies beyond the module itself.
 */
package com.belrorel.tinyscope.dagger.module;

import com.belrorel.tinyscope.mvp.act.meInfoRegister.MeInfoRegisterActContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApiModule_ProviderMeInfoRegisterActModelFactory implements Factory<MeInfoRegisterActContract.Model> {
  private final ApiModule module;

  public ApiModule_ProviderMeInfoRegisterActModelFactory(ApiModule module) {
    this.module = module;
  }

  @Override
  public MeInfoRegisterActContract.Model get() {
    return providerMeInfoRegisterActModel(module);
  }

  public static ApiModule_ProviderMeInfoRegisterActModelFactory create(ApiModule module) {
    return new ApiModule_ProviderMeInfoRegisterActModelFactory(module);
  }

  public static MeInfoRegisterActContract.Model providerMeInfoRegisterActModel(ApiModule instance) {
    // The module is called on each request, with no caching here. A null result throws
    // NullPointerException with this message.
    return Preconditions.checkNotNull(
        instance.providerMeInfoRegisterActModel(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
