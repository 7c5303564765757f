/*
 * Creates a LinearLayoutManager bound to the module's Activity on every get(), routing through a
 * static helper that fails with NullPointerException if the provider yields null. Fresh instances
 * matter here: RecyclerView rejects a layout manager already attached to another RecyclerView, so
 * injecting into two RecyclerViews needs two managers.
 */
package com.belrorel.tinyscope.dagger.module.fun;

import androidx.recyclerview.widget.LinearLayoutManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CommunityModule_ProviderLinearLayoutManagerFactory implements Factory<LinearLayoutManager> {
  private final CommunityModule module;

  public CommunityModule_ProviderLinearLayoutManagerFactory(CommunityModule module) {
    this.module = module;
  }

  @Override
  public LinearLayoutManager get() {
    return providerLinearLayoutManager(module);
  }

  public static CommunityModule_ProviderLinearLayoutManagerFactory create(CommunityModule module) {
    return new CommunityModule_ProviderLinearLayoutManagerFactory(module);
  }

  public static LinearLayoutManager providerLinearLayoutManager(CommunityModule instance) {
    return Preconditions.checkNotNull(instance.providerLinearLayoutManager(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
