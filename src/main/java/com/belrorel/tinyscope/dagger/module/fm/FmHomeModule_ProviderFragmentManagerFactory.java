/*
 * Dagger factory for the home FragmentManager. get() delegates to the static method, which asks
 * FmHomeModule for its fragment's manager on every call and refuses a null result.
 */
package com.belrorel.tinyscope.dagger.module.fm;

import androidx.fragment.app.FragmentManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class FmHomeModule_ProviderFragmentManagerFactory implements Factory<FragmentManager> {
  private final FmHomeModule module;

  public FmHomeModule_ProviderFragmentManagerFactory(FmHomeModule module) {
    this.module = module;
  }

  @Override
  public FragmentManager get() {
    return providerFragmentManager(module);
  }

  public static FmHomeModule_ProviderFragmentManagerFactory create(FmHomeModule module) {
    return new FmHomeModule_ProviderFragmentManagerFactory(module);
  }

  // If the HomeFm is not attached when this runs, the null manager makes checkNotNull throw
  // NullPointerException.
  public static FragmentManager providerFragmentManager(FmHomeModule module) {
    return Preconditions.checkNotNull(module.providerFragmentManager(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
