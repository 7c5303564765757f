/*
 * Dagger factory for the named banner UltraViewPagerAdapter. It holds the module plus a Provider
 * for the inner HomeBannerVpAdapter; get() pulls the inner adapter from that Provider and hands it
 * to the static method, which asks the module to wrap it and rejects a null result.
 */
package com.belrorel.tinyscope.dagger.module.fm;

import com.belrorel.tinyscope.adapter.pager.HomeBannerVpAdapter;
import com.tmall.ultraviewpager.UltraViewPagerAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class FmHomeModule_ProviderBannerUltraVpAdapterFactory implements Factory<UltraViewPagerAdapter> {
  private final FmHomeModule module;

  // Provider rather than an instance, so the inner adapter is resolved only when get() runs.
  private final Provider<HomeBannerVpAdapter> homeBannerVpAdapterProvider;

  public FmHomeModule_ProviderBannerUltraVpAdapterFactory(
      FmHomeModule module,
      Provider<HomeBannerVpAdapter> homeBannerVpAdapterProvider) {
    this.module = module;
    this.homeBannerVpAdapterProvider = homeBannerVpAdapterProvider;
  }

  @Override
  public UltraViewPagerAdapter get() {
    // The Provider is queried on every get(), so each wrapper is built around whatever
    // HomeBannerVpAdapter that binding returns at that moment.
    return providerBannerUltraVpAdapter(module, homeBannerVpAdapterProvider.get());
  }

  public static FmHomeModule_ProviderBannerUltraVpAdapterFactory create(
      FmHomeModule module,
      Provider<HomeBannerVpAdapter> homeBannerVpAdapterProvider) {
    return new FmHomeModule_ProviderBannerUltraVpAdapterFactory(module, homeBannerVpAdapterProvider);
  }

  public static UltraViewPagerAdapter providerBannerUltraVpAdapter(
      FmHomeModule module,
      HomeBannerVpAdapter pagerAdapter) {
    // Throws NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(module.providerBannerUltraVpAdapter(pagerAdapter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
