/*
 * Supplies a CommunityFmContract.Presenter by asking the held ApiModule to build one from a model
 * pulled through its Provider, and rejects a null result. get() serves callers that hold the
 * factory. The static method does the same for callers that already have a module and a model in
 * hand.
 */
package com.belrorel.tinyscope.dagger.module;

import com.belrorel.tinyscope.mvp.fm.communityFm.CommunityFmContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApiModule_ProviderCommunityFmPresenterFactory implements Factory<CommunityFmContract.Presenter> {
  private final ApiModule module;

  /**
   * Queried once on every get(), so the presenter receives whatever model this provider yields at
   * that moment.
   */
  private final Provider<CommunityFmContract.Model> communityFmModelProvider;

  public ApiModule_ProviderCommunityFmPresenterFactory(ApiModule module,
      Provider<CommunityFmContract.Model> communityFmModelProvider) {
    this.module = module;
    this.communityFmModelProvider = communityFmModelProvider;
  }

  @Override
  public CommunityFmContract.Presenter get() {
    // A null from the module method throws NullPointerException with this message instead of
    // reaching the caller.
    return Preconditions.checkNotNull(
        module.providerCommunityFmPresenter(communityFmModelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ApiModule_ProviderCommunityFmPresenterFactory create(
      ApiModule module, Provider<CommunityFmContract.Model> communityFmModelProvider) {
    return new ApiModule_ProviderCommunityFmPresenterFactory(module, communityFmModelProvider);
  }

  /** Proxies {@link ApiModule#providerCommunityFmPresenter(CommunityFmContract.Model)}. */
  public static CommunityFmContract.Presenter providerCommunityFmPresenter(ApiModule instance,
      CommunityFmContract.Model model) {
    return Preconditions.checkNotNull(
        instance.providerCommunityFmPresenter(model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
