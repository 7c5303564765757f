/*
 * Supplies the preview presenter. get requests a preview model from the stored provider and passes
 * it with the module to the static method, which asks ApiModule to build the presenter. Callers
 * holding a model can call the static method directly and skip the provider.
 */
package com.belrorel.tinyscope.dagger.module;

import com.belrorel.tinyscope.mvp.fun.preview.PreviewContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApiModule_ProviderPreviewPresenterFactory implements Factory<PreviewContract.Presenter> {
  private final ApiModule module;

  private final Provider<PreviewContract.Model> previewModelProvider;

  public ApiModule_ProviderPreviewPresenterFactory(ApiModule module,
      Provider<PreviewContract.Model> previewModelProvider) {
    this.module = module;
    this.previewModelProvider = previewModelProvider;
  }

  @Override
  public PreviewContract.Presenter get() {
    // Each call fetches the model anew from the provider before building a presenter.
    return providerPreviewPresenter(module, previewModelProvider.get());
  }

  public static ApiModule_ProviderPreviewPresenterFactory create(ApiModule module,
      Provider<PreviewContract.Model> previewModelProvider) {
    return new ApiModule_ProviderPreviewPresenterFactory(module, previewModelProvider);
  }

  public static PreviewContract.Presenter providerPreviewPresenter(ApiModule module,
      PreviewContract.Model previewModel) {
    return Preconditions.checkNotNull(module.providerPreviewPresenter(previewModel), "Cannot return null from a non-@Nullable @Provides method");
  }
}
