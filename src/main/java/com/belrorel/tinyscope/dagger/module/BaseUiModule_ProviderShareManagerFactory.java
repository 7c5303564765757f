/*
 * Supplies ShareManager to Dagger: get() resolves the Activity from activityProvider, then calls
 * BaseUiModule.providerShareManager with it through the static helper and rejects a null result.
 */
package com.belrorel.tinyscope.dagger.module;

import android.app.Activity;

import com.belrorel.tinyscope.manager.ShareManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BaseUiModule_ProviderShareManagerFactory implements Factory<ShareManager> {
  private final BaseUiModule module;

  private final Provider<Activity> activityProvider;

  public BaseUiModule_ProviderShareManagerFactory(BaseUiModule module,
      Provider<Activity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public ShareManager get() {
    return providerShareManager(module, activityProvider.get());
  }

  // Only stores the module and provider; no activity is requested until get() runs.
  public static BaseUiModule_ProviderShareManagerFactory create(BaseUiModule module,
      Provider<Activity> activityProvider) {
    return new BaseUiModule_ProviderShareManagerFactory(module, activityProvider);
  }

  public static ShareManager providerShareManager(BaseUiModule instance, Activity activity) {
    // Each call yields the module's new ShareManager, or a NullPointerException with this message
    // if it is null.
    return Preconditions.checkNotNull(instance.providerShareManager(activity), "Cannot return null from a non-@Nullable @Provides method");
  }
}
