/*
 * Dagger factory for HomeBannerVpAdapter. It holds the module and a Provider of FragmentManager;
 * get() resolves the manager first and passes it to the static method, which builds a new adapter
 * through FmHomeModule and rejects null.
 */
package com.belrorel.tinyscope.dagger.module.fm;

import androidx.fragment.app.FragmentManager;

import com.belrorel.tinyscope.adapter.pager.HomeBannerVpAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class FmHomeModule_ProviderHomeBannerVpAdapterFactory implements Factory<HomeBannerVpAdapter> {
  private final FmHomeModule module;

  // Queried on each get(), so the manager lookup, and its null check, runs every time an adapter
  // is built.
  private final Provider<FragmentManager> fragmentManagerProvider;

  public FmHomeModule_ProviderHomeBannerVpAdapterFactory(
      FmHomeModule module,
      Provider<FragmentManager> fragmentManagerProvider) {
    this.module = module;
    this.fragmentManagerProvider = fragmentManagerProvider;
  }

  @Override
  public HomeBannerVpAdapter get() {
    return providerHomeBannerVpAdapter(module, fragmentManagerProvider.get());
  }

  public static FmHomeModule_ProviderHomeBannerVpAdapterFactory create(
      FmHomeModule module,
      Provider<FragmentManager> fragmentManagerProvider) {
    return new FmHomeModule_ProviderHomeBannerVpAdapterFactory(module, fragmentManagerProvider);
  }

  public static HomeBannerVpAdapter providerHomeBannerVpAdapter(
      FmHomeModule module,
      FragmentManager fragmentManager) {
    // Throws NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(module.providerHomeBannerVpAdapter(fragmentManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
