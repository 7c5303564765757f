/*
 * Supplies ActivityIntentManager to Dagger: get() resolves the Activity from activityProvider and
 * passes it through the static helper to BaseUiModule.providerActivityIntentManager, rejecting a
 * null result.
 */
package com.belrorel.tinyscope.dagger.module;

import android.app.Activity;

import com.belrorel.tinyscope.manager.ActivityIntentManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BaseUiModule_ProviderActivityIntentManagerFactory implements Factory<ActivityIntentManager> {
  private final BaseUiModule module;

  // Resolved on every get(); that activity must also implement BaseView, since the module casts
  // it.
  private final Provider<Activity> activityProvider;

  public BaseUiModule_ProviderActivityIntentManagerFactory(BaseUiModule module,
      Provider<Activity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public ActivityIntentManager get() {
    return providerActivityIntentManager(module, activityProvider.get());
  }

  public static BaseUiModule_ProviderActivityIntentManagerFactory create(BaseUiModule module,
      Provider<Activity> activityProvider) {
    return new BaseUiModule_ProviderActivityIntentManagerFactory(module, activityProvider);
  }

  public static ActivityIntentManager providerActivityIntentManager(BaseUiModule instance,
      Activity activity) {
    // Throws NullPointerException with this message if the module returns null; a
    // ClassCastException from the module propagates unchanged.
    return Preconditions.checkNotNull(instance.providerActivityIntentManager(activity), "Cannot return null from a non-@Nullable @Provides method");
  }
}
