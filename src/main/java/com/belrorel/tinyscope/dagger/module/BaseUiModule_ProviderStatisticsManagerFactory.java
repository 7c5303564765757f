/*
 * Supplies StatisticsManager to Dagger: get() resolves the Activity from activityProvider and
 * passes it through the static helper to BaseUiModule.providerStatisticsManager, rejecting a null
 * result.
 */
package com.belrorel.tinyscope.dagger.module;

import android.app.Activity;

import com.belrorel.tinyscope.manager.StatisticsManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BaseUiModule_ProviderStatisticsManagerFactory implements Factory<StatisticsManager> {
  private final BaseUiModule module;

  private final Provider<Activity> activityProvider;

  public BaseUiModule_ProviderStatisticsManagerFactory(BaseUiModule module,
      Provider<Activity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public StatisticsManager get() {
    // Resolves the activity first; if activityProvider throws, the module method is never reached.
    return providerStatisticsManager(module, activityProvider.get());
  }

  public static BaseUiModule_ProviderStatisticsManagerFactory create(BaseUiModule module,
      Provider<Activity> activityProvider) {
    return new BaseUiModule_ProviderStatisticsManagerFactory(module, activityProvider);
  }

  public static StatisticsManager providerStatisticsManager(BaseUiModule instance,
      Activity activity) {
    // Returns the module's manager unchanged, or throws NullPointerException with this message
    // when it is null.
    return Preconditions.checkNotNull(instance.providerStatisticsManager(activity), "Cannot return null from a non-@Nullable @Provides method");
  }
}
