/*
 * Supplies an UltraViewPagerAdapter to the injection graph by taking a MainVpAdapter from its
 * provider on each get() and passing it to the module's providerMainUltraVpAdapter method. The
 * static create method builds the factory from the module and the provider.
 */
package com.belrorel.tinyscope.dagger.module.act;

import com.belrorel.tinyscope.adapter.pager.MainVpAdapter;
import com.tmall.ultraviewpager.UltraViewPagerAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActMainModule_ProviderMainUltraVpAdapterFactory implements Factory<UltraViewPagerAdapter> {
  private final ActMainModule module;

  private final Provider<MainVpAdapter> mainVpAdapterProvider;

  public ActMainModule_ProviderMainUltraVpAdapterFactory(ActMainModule module,
      Provider<MainVpAdapter> mainVpAdapterProvider) {
    this.module = module;
    this.mainVpAdapterProvider = mainVpAdapterProvider;
  }

  @Override
  public UltraViewPagerAdapter get() {
    // A MainVpAdapter is fetched from the provider on every call, so its lifetime follows that
    // provider's binding.
    return providerMainUltraVpAdapter(module, mainVpAdapterProvider.get());
  }

  public static ActMainModule_ProviderMainUltraVpAdapterFactory create(ActMainModule module,
      Provider<MainVpAdapter> mainVpAdapterProvider) {
    return new ActMainModule_ProviderMainUltraVpAdapterFactory(module, mainVpAdapterProvider);
  }

  public static UltraViewPagerAdapter providerMainUltraVpAdapter(ActMainModule instance,
      MainVpAdapter mainVpAdapter) {
    // Preconditions.checkNotNull throws a NullPointerException with this message if the module
    // returns null.
    return Preconditions.checkNotNull(instance.providerMainUltraVpAdapter(mainVpAdapter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
