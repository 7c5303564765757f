/*
 * Assembles the MeFm presenter from three models. get() resolves the MeFm, com and user models in
 * that order and passes them to ApiModule.providerMeFmPresenter. The constructor, create and the
 * module call all take the dependencies in this same order, so a change to one of them needs the
 * others changed to match.
 */
package com.belrorel.tinyscope.dagger.module;

import com.belrorel.tinyscope.mvp.com.ComContract;
import com.belrorel.tinyscope.mvp.fm.meFm.MeFmContract;
import com.belrorel.tinyscope.mvp.user.UserContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApiModule_ProviderMeFmPresenterFactory implements Factory<MeFmContract.Presenter> {
  private final ApiModule module;

  private final Provider<MeFmContract.Model> meFmModelProvider;

  private final Provider<ComContract.Model> comModelProvider;

  private final Provider<UserContract.Model> userModelProvider;

  public ApiModule_ProviderMeFmPresenterFactory(ApiModule module,
      Provider<MeFmContract.Model> meFmModelProvider, Provider<ComContract.Model> comModelProvider,
      Provider<UserContract.Model> userModelProvider) {
    this.module = module;
    this.meFmModelProvider = meFmModelProvider;
    this.comModelProvider = comModelProvider;
    this.userModelProvider = userModelProvider;
  }

  @Override
  public MeFmContract.Presenter get() {
    // Each provider is queried once per get(), left to right. The same ordering decides which
    // exception surfaces if more than one provider would fail.
    return providerMeFmPresenter(module, meFmModelProvider.get(), comModelProvider.get(), userModelProvider.get());
  }

  public static ApiModule_ProviderMeFmPresenterFactory create(ApiModule module,
      Provider<MeFmContract.Model> meFmModelProvider, Provider<ComContract.Model> comModelProvider,
      Provider<UserContract.Model> userModelProvider) {
    return new ApiModule_ProviderMeFmPresenterFactory(module, meFmModelProvider, comModelProvider, userModelProvider);
  }

  public static MeFmContract.Presenter providerMeFmPresenter(ApiModule instance,
      MeFmContract.Model meFmModel, ComContract.Model comModel, UserContract.Model userModel) {
    // A null from the module method becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(
        instance.providerMeFmPresenter(meFmModel, comModel, userModel), "Cannot return null from a non-@Nullable @Provides method");
  }
}
