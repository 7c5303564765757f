/*
 * Supplies SharePreferenceManager to Dagger: each get() resolves the Activity from
 * activityProvider and passes it through the static helper to
 * BaseUiModule.providerSharePreferenceManager, rejecting a null result.
 */
package com.belrorel.tinyscope.dagger.module;

import android.app.Activity;

import com.belrorel.tinyscope.manager.SharePreferenceManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BaseUiModule_ProviderSharePreferenceManagerFactory implements Factory<SharePreferenceManager> {
  private final BaseUiModule module;

  // Queried per request; this factory holds no activity itself, so it follows whatever the
  // provider returns.
  private final Provider<Activity> activityProvider;

  public BaseUiModule_ProviderSharePreferenceManagerFactory(BaseUiModule module,
      Provider<Activity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public SharePreferenceManager get() {
    return providerSharePreferenceManager(module, activityProvider.get());
  }

  public static BaseUiModule_ProviderSharePreferenceManagerFactory create(BaseUiModule module,
      Provider<Activity> activityProvider) {
    return new BaseUiModule_ProviderSharePreferenceManagerFactory(module, activityProvider);
  }

  // Static so the module method can be called with an explicit activity; a null result throws
  // NullPointerException with this message.
  public static SharePreferenceManager providerSharePreferenceManager(BaseUiModule instance,
      Activity activity) {
    return Preconditions.checkNotNull(instance.providerSharePreferenceManager(activity), "Cannot return null from a non-@Nullable @Provides method");
  }
}
