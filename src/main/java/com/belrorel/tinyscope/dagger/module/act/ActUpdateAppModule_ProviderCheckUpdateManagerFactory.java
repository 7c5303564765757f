/*
 * Supplies a CheckUpdateManager by delegating each get() to the module's
 * providerCheckUpdateManager method. The manager depends on the activity stored in that module, so
 * the factory needs nothing beyond the module.
 */
package com.belrorel.tinyscope.dagger.module.act;

import com.belrorel.tinyscope.manager.CheckUpdateManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ActUpdateAppModule_ProviderCheckUpdateManagerFactory implements Factory<CheckUpdateManager> {
  private final ActUpdateAppModule module;

  public ActUpdateAppModule_ProviderCheckUpdateManagerFactory(ActUpdateAppModule module) {
    this.module = module;
  }

  @Override
  public CheckUpdateManager get() {
    // Each call yields a new manager, because the module constructs one every time.
    return providerCheckUpdateManager(module);
  }

  public static ActUpdateAppModule_ProviderCheckUpdateManagerFactory create(
      ActUpdateAppModule module) {
    return new ActUpdateAppModule_ProviderCheckUpdateManagerFactory(module);
  }

  public static CheckUpdateManager providerCheckUpdateManager(ActUpdateAppModule instance) {
    // A null manager from the module becomes a NullPointerException here.
    return Preconditions.checkNotNull(instance.providerCheckUpdateManager(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
