/*
 * Supplies UpdateAppActContract.Presenter to Dagger: get() asks the model provider for a model,
 * then passes it through the static helper to ApiModule.providerUpdateAppActPresenter, whose
 * result must not be null.
 */
package com.belrorel.tinyscope.dagger.module;

import com.belrorel.tinyscope.mvp.act.updateAppAct.UpdateAppActContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ApiModule_ProviderUpdateAppActPresenterFactory implements Factory<UpdateAppActContract.Presenter> {
  private final ApiModule module;

  // Queried on every get(), so each presenter request also triggers one model request.
  private final Provider<UpdateAppActContract.Model> updateAppActModelProvider;

  public ApiModule_ProviderUpdateAppActPresenterFactory(ApiModule module,
      Provider<UpdateAppActContract.Model> updateAppActModelProvider) {
    this.module = module;
    this.updateAppActModelProvider = updateAppActModelProvider;
  }

  @Override
  public UpdateAppActContract.Presenter get() {
    return providerUpdateAppActPresenter(module, updateAppActModelProvider.get());
  }

  // Stores its arguments without using them; nothing is built until get() is called.
  public static ApiModule_ProviderUpdateAppActPresenterFactory create(ApiModule module,
      Provider<UpdateAppActContract.Model> updateAppActModelProvider) {
    return new ApiModule_ProviderUpdateAppActPresenterFactory(module, updateAppActModelProvider);
  }

  public static UpdateAppActContract.Presenter providerUpdateAppActPresenter(ApiModule instance,
      UpdateAppActContract.Model updateAppActModel) {
    // checkNotNull throws a NullPointerException with this message when the module method returns
    // null.
    return Preconditions.checkNotNull(instance.providerUpdateAppActPresenter(updateAppActModel), "Cannot return null from a non-@Nullable @Provides method");
  }
}
