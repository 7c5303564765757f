/*
 * Builds a FollowContract.Presenter from a follow model supplied by the stored Provider, via
 * ApiModule.providerFollowPresenter, and refuses a null result. The static proxy makes the same
 * call for a caller that already holds a module and model.
 */
package com.belrorel.tinyscope.dagger.module;

import com.belrorel.tinyscope.mvp.fun.follow.FollowContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApiModule_ProviderFollowPresenterFactory
    implements Factory<FollowContract.Presenter> {
  private final ApiModule module;

  /**
   * Fetched afresh on each get() rather than at construction.
   */
  private final Provider<FollowContract.Model> followModelProvider;

  public ApiModule_ProviderFollowPresenterFactory(
      ApiModule module, Provider<FollowContract.Model> followModelProvider) {
    this.module = module;
    this.followModelProvider = followModelProvider;
  }

  @Override
  public FollowContract.Presenter get() {
    // For example, two get() calls make two provider calls and two module calls.
    return Preconditions.checkNotNull(
        module.providerFollowPresenter(followModelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ApiModule_ProviderFollowPresenterFactory create(
      ApiModule module, Provider<FollowContract.Model> followModelProvider) {
    return new ApiModule_ProviderFollowPresenterFactory(module, followModelProvider);
  }

  /** Proxies {@link ApiModule#providerFollowPresenter(FollowContract.Model)}. */
  public static FollowContract.Presenter providerFollowPresenter(
      ApiModule instance, FollowContract.Model model) {
    return Preconditions.checkNotNull(
        instance.providerFollowPresenter(model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
