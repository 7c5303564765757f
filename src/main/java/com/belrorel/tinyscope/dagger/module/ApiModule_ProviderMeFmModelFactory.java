/*
 * Supplies the MeFm model by calling ApiModule.providerMeFmModel, then checks the result for null.
 */
package com.belrorel.tinyscope.dagger.module;

import com.belrorel.tinyscope.mvp.fm.meFm.MeFmContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApiModule_ProviderMeFmModelFactory implements Factory<MeFmContract.Model> {
  private final ApiModule module;

  public ApiModule_ProviderMeFmModelFactory(ApiModule module) {
    this.module = module;
  }

  @Override
  public MeFmContract.Model get() {
    return providerMeFmModel(module);
  }

  public static ApiModule_ProviderMeFmModelFactory create(ApiModule module) {
    return new ApiModule_ProviderMeFmModelFactory(module);
  }

  public static MeFmContract.Model providerMeFmModel(ApiModule instance) {
    // The module is called again on every request. A null return throws NullPointerException.
    return Preconditions.checkNotNull(
        instance.providerMeFmModel(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
