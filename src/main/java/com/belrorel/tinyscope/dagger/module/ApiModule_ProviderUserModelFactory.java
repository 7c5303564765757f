/*
 * Supplies UserContract.Model to Dagger by delegating to ApiModule.providerUserModel and rejecting
 * a null result.
 */
package com.belrorel.tinyscope.dagger.module;

import com.belrorel.tinyscope.mvp.user.UserContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ApiModule_ProviderUserModelFactory implements Factory<UserContract.Model> {
  private final ApiModule module;

  public ApiModule_ProviderUserModelFactory(ApiModule module) {
    this.module = module;
  }

  @Override
  public UserContract.Model get() {
    return providerUserModel(module);
  }

  // Static factory method; equivalent to calling the constructor with the same module.
  public static ApiModule_ProviderUserModelFactory create(ApiModule module) {
    return new ApiModule_ProviderUserModelFactory(module);
  }

  public static UserContract.Model providerUserModel(ApiModule instance) {
    // Throws a NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(instance.providerUserModel(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
