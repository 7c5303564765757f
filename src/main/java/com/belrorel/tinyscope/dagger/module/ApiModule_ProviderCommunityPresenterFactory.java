/*
 * Builds a CommunityContract.Presenter from three models (community, user and com), each drawn
 * from its own Provider and passed to ApiModule.providerCommunityPresenter. The module and
 * providers are fixed at construction. get() pulls a value from each provider on every call, then
 * checks that the presenter is not null. The static proxy skips the providers for callers that
 * already hold the three models.
 */
package com.belrorel.tinyscope.dagger.module;

import com.belrorel.tinyscope.mvp.com.ComContract;
import com.belrorel.tinyscope.mvp.fun.community.CommunityContract;
import com.belrorel.tinyscope.mvp.user.UserContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApiModule_ProviderCommunityPresenterFactory
    implements Factory<CommunityContract.Presenter> {
  private final ApiModule module;

  private final Provider<CommunityContract.Model> communityModelProvider;

  private final Provider<UserContract.Model> userModelProvider;

  private final Provider<ComContract.Model> comModelProvider;

  public ApiModule_ProviderCommunityPresenterFactory(
      ApiModule module,
      Provider<CommunityContract.Model> communityModelProvider,
      Provider<UserContract.Model> userModelProvider,
      Provider<ComContract.Model> comModelProvider) {
    this.module = module;
    this.communityModelProvider = communityModelProvider;
    this.userModelProvider = userModelProvider;
    this.comModelProvider = comModelProvider;
  }

  @Override
  public CommunityContract.Presenter get() {
    // Java evaluates the arguments left to right, so the community, user and com providers are
    // queried in that order before the module runs; if one throws, the later ones are never asked.
    return Preconditions.checkNotNull(
        module.providerCommunityPresenter(
            communityModelProvider.get(), userModelProvider.get(), comModelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ApiModule_ProviderCommunityPresenterFactory create(
      ApiModule module,
      Provider<CommunityContract.Model> communityModelProvider,
      Provider<UserContract.Model> userModelProvider,
      Provider<ComContract.Model> comModelProvider) {
    return new ApiModule_ProviderCommunityPresenterFactory(
        module, communityModelProvider, userModelProvider, comModelProvider);
  }

  /**
   * Proxies {@link ApiModule#providerCommunityPresenter(CommunityContract.Model,UserContract.Model,ComContract.Model)}.
   */
  public static CommunityContract.Presenter providerCommunityPresenter(
      ApiModule instance,
      CommunityContract.Model communityModel,
      UserContract.Model userModel,
      ComContract.Model comModel) {
    // Null models are passed through unchecked here; only the returned presenter is tested.
    return Preconditions.checkNotNull(
        instance.providerCommunityPresenter(communityModel, userModel, comModel),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
