/*
 * Dagger Factory for AlbumContract.Presenter. Each get obtains a model from albumModelProvider and
 * hands it to ApiModule.providerAlbumPresenter, then null-checks the returned presenter.
 */
package com.belrorel.tinyscope.dagger.module;

import com.belrorel.tinyscope.mvp.fun.album.AlbumContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApiModule_ProviderAlbumPresenterFactory implements Factory<AlbumContract.Presenter> {
  private final ApiModule module;

  /**
   * Queried once per get, so a new presenter may or may not receive a new model, depending on this
   * Provider's scope.
   */
  private final Provider<AlbumContract.Model> albumModelProvider;

  public ApiModule_ProviderAlbumPresenterFactory(ApiModule module,
      Provider<AlbumContract.Model> albumModelProvider) {
    this.module = module;
    this.albumModelProvider = albumModelProvider;
  }

  @Override
  public AlbumContract.Presenter get() {
    return providerAlbumPresenter(module, albumModelProvider.get());
  }

  public static ApiModule_ProviderAlbumPresenterFactory create(ApiModule module,
      Provider<AlbumContract.Model> albumModelProvider) {
    return new ApiModule_ProviderAlbumPresenterFactory(module, albumModelProvider);
  }

  public static AlbumContract.Presenter providerAlbumPresenter(ApiModule instance,
      AlbumContract.Model albumModel) {
    // A null presenter from the module turns into a NullPointerException with this message.
    return Preconditions.checkNotNull(
        instance.providerAlbumPresenter(albumModel), "Cannot return null from a non-@Nullable @Provides method");
  }
}
