/*
 * Supplies the media-upload presenter by asking ApiModule to build it from an upload model and a
 * shared ComContract model. create stores the module and both model providers. Each get call pulls
 * one model from each provider and passes them to the static method, which calls the module. That
 * static method can also be used directly with models already in hand.
 */
package com.belrorel.tinyscope.dagger.module;

import com.belrorel.tinyscope.mvp.act.mediaUploadAct.MediaUploadActContract;
import com.belrorel.tinyscope.mvp.com.ComContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApiModule_ProviderMediaUploadActPresenterFactory implements Factory<MediaUploadActContract.Presenter> {
  private final ApiModule module;

  private final Provider<MediaUploadActContract.Model> mediaUploadActModelProvider;

  private final Provider<ComContract.Model> comModelProvider;

  public ApiModule_ProviderMediaUploadActPresenterFactory(ApiModule module,
      Provider<MediaUploadActContract.Model> mediaUploadActModelProvider,
      Provider<ComContract.Model> comModelProvider) {
    this.module = module;
    this.mediaUploadActModelProvider = mediaUploadActModelProvider;
    this.comModelProvider = comModelProvider;
  }

  @Override
  public MediaUploadActContract.Presenter get() {
    // Arguments run left to right, so the upload model is requested before the ComContract model,
    // and both are requested again on every call.
    return providerMediaUploadActPresenter(module, mediaUploadActModelProvider.get(), comModelProvider.get());
  }

  public static ApiModule_ProviderMediaUploadActPresenterFactory create(ApiModule module,
      Provider<MediaUploadActContract.Model> mediaUploadActModelProvider,
      Provider<ComContract.Model> comModelProvider) {
    return new ApiModule_ProviderMediaUploadActPresenterFactory(module, mediaUploadActModelProvider, comModelProvider);
  }

  public static MediaUploadActContract.Presenter providerMediaUploadActPresenter(ApiModule module,
      MediaUploadActContract.Model mediaUploadActModel, ComContract.Model comModel) {
    // A null presenter from the module fails here with a NullPointerException instead of reaching
    // the caller.
    return Preconditions.checkNotNull(module.providerMediaUploadActPresenter(mediaUploadActModel, comModel), "Cannot return null from a non-@Nullable @Provides method");
  }
}
