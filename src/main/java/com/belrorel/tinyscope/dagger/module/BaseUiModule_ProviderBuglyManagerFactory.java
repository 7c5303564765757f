/*
 * Supplies BuglyManager to Dagger: get() resolves the Activity from activityProvider, then calls
 * BaseUiModule.providerBuglyManager through the static helper and rejects a null result.
 */
package com.belrorel.tinyscope.dagger.module;

import android.app.Activity;

import com.belrorel.tinyscope.manager.BuglyManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BaseUiModule_ProviderBuglyManagerFactory implements Factory<BuglyManager> {
  private final BaseUiModule module;

  private final Provider<Activity> activityProvider;

  public BaseUiModule_ProviderBuglyManagerFactory(BaseUiModule module,
      Provider<Activity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public BuglyManager get() {
    // The activity is fetched before the module call, one lookup per request.
    return providerBuglyManager(module, activityProvider.get());
  }

  public static BaseUiModule_ProviderBuglyManagerFactory create(BaseUiModule module,
      Provider<Activity> activityProvider) {
    return new BaseUiModule_ProviderBuglyManagerFactory(module, activityProvider);
  }

  public static BuglyManager providerBuglyManager(BaseUiModule instance, Activity activity) {
    // A null manager throws NullPointerException with this message; the module method itself
    // always builds a new instance.
    return Preconditions.checkNotNull(instance.providerBuglyManager(activity), "Cannot return null from a non-@Nullable @Provides method");
  }
}
