/*
 * Supplies the preview model by delegating straight to ApiModule; the factory keeps only the
 * module, and get adds nothing beyond the static call.
 */
package com.belrorel.tinyscope.dagger.module;

import com.belrorel.tinyscope.mvp.fun.preview.PreviewContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApiModule_ProviderPreviewModelFactory implements Factory<PreviewContract.Model> {
  private final ApiModule module;

  public ApiModule_ProviderPreviewModelFactory(ApiModule module) {
    this.module = module;
  }

  @Override
  public PreviewContract.Model get() {
    return providerPreviewModel(module);
  }

  public static ApiModule_ProviderPreviewModelFactory create(ApiModule module) {
    return new ApiModule_ProviderPreviewModelFactory(module);
  }

  public static PreviewContract.Model providerPreviewModel(ApiModule module) {
    // Throws a NullPointerException with this message if the module hands back null.
    return Preconditions.checkNotNull(module.providerPreviewModel(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
