/*
 * Supplies the FragmentManager from ActMainModule. Each get() asks the module again, and the
 * module reads getSupportFragmentManager() from its stored MainAct at that moment.
 */
package com.belrorel.tinyscope.dagger.module.act;

import androidx.fragment.app.FragmentManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ActMainModule_ProviderFragmentManagerFactory implements Factory<FragmentManager> {
  private final ActMainModule module;

  public ActMainModule_ProviderFragmentManagerFactory(ActMainModule module) {
    this.module = module;
  }

  @Override
  public FragmentManager get() {
    return providerFragmentManager(module);
  }

  public static  ActMainModule_ProviderFragmentManagerFactory create(ActMainModule module) {
    return new  ActMainModule_ProviderFragmentManagerFactory(module);
  }

  public static FragmentManager providerFragmentManager(ActMainModule instance) {
    // A null FragmentManager from the activity is turned into a NullPointerException with this
    // message rather than being injected.
    return Preconditions.checkNotNull(instance.providerFragmentManager(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
