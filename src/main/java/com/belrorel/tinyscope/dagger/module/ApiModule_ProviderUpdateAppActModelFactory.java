/*
 * Supplies the update-app screen's model by calling ApiModule. get and the static method reach the
 * same no-argument module call, and the module is the factory's only state.
 */
package com.belrorel.tinyscope.dagger.module;

import com.belrorel.tinyscope.mvp.act.updateAppAct.UpdateAppActContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApiModule_ProviderUpdateAppActModelFactory implements Factory<UpdateAppActContract.Model> {
  private final ApiModule module;

  public ApiModule_ProviderUpdateAppActModelFactory(ApiModule module) {
    this.module = module;
  }

  @Override
  public UpdateAppActContract.Model get() {
    return providerUpdateAppActModel(module);
  }

  public static ApiModule_ProviderUpdateAppActModelFactory create(ApiModule module) {
    return new ApiModule_ProviderUpdateAppActModelFactory(module);
  }

  public static UpdateAppActContract.Model providerUpdateAppActModel(ApiModule module) {
    // If the module returns null, this throws a NullPointerException with the given message.
    return Preconditions.checkNotNull(module.providerUpdateAppActModel(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
