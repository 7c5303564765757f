/*
 * Supplies a MainVpAdapter to the injection graph by taking a FragmentManager from its provider on
 * each get() and passing it to the module's providerMainVpAdapter method. The
 * UltraViewPagerAdapter factory depends on this binding as its input, so this adapter is built
 * before that wrapper.
 */
package com.belrorel.tinyscope.dagger.module.act;

import androidx.fragment.app.FragmentManager;

import com.belrorel.tinyscope.adapter.pager.MainVpAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActMainModule_ProviderMainVpAdapterFactory implements Factory<MainVpAdapter> {
  private final ActMainModule module;

  private final Provider<FragmentManager> fragmentManagerProvider;

  public ActMainModule_ProviderMainVpAdapterFactory(ActMainModule module,
      Provider<FragmentManager> fragmentManagerProvider) {
    this.module = module;
    this.fragmentManagerProvider = fragmentManagerProvider;
  }

  @Override
  public MainVpAdapter get() {
    // The FragmentManager is requested anew on every get().
    return providerMainVpAdapter(module, fragmentManagerProvider.get());
  }

  public static ActMainModule_ProviderMainVpAdapterFactory create(ActMainModule module,
      Provider<FragmentManager> fragmentManagerProvider) {
    return new ActMainModule_ProviderMainVpAdapterFactory(module, fragmentManagerProvider);
  }

  public static MainVpAdapter providerMainVpAdapter(ActMainModule instance,
      FragmentManager fragmentManager) {
    // If the module returns null, this fails at once with a NullPointerException instead of
    // injecting null.
    return Preconditions.checkNotNull(instance.providerMainVpAdapter(fragmentManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
