/*
 * Sets the injected comPresenter and intentManager on a ManualTinyScopePlanetAct from two
 * Providers stored at construction. Each injectMembers call asks both Providers for a value and
 * assigns it through the matching static setter, presenter first. The static setters also serve
 * callers that already hold values and need no Providers.
 */
package com.belrorel.tinyscope.ui.activity.home;

import com.belrorel.tinyscope.manager.ActivityIntentManager;
import com.belrorel.tinyscope.mvp.com.ComContract;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class ManualTinyScopePlanetAct_MembersInjector implements MembersInjector<ManualTinyScopePlanetAct> {
  /**
   * Queried once per injectMembers call, so presenter sharing across activities depends on this
   * Provider's scope.
   */
  private final Provider<ComContract.Presenter> comPresenterProvider;

  private final Provider<ActivityIntentManager> intentManagerProvider;

  public ManualTinyScopePlanetAct_MembersInjector(
      Provider<ComContract.Presenter> comPresenterProvider,
      Provider<ActivityIntentManager> intentManagerProvider) {
    this.comPresenterProvider = comPresenterProvider;
    this.intentManagerProvider = intentManagerProvider;
  }

  public static MembersInjector<ManualTinyScopePlanetAct> create(
      Provider<ComContract.Presenter> comPresenterProvider,
      Provider<ActivityIntentManager> intentManagerProvider) {
    return new ManualTinyScopePlanetAct_MembersInjector(comPresenterProvider, intentManagerProvider);
  }

  /**
   * The two fields are independent; their order matters only if one get call has side effects the
   * other depends on.
   */
  @Override
  public void injectMembers(ManualTinyScopePlanetAct instance) {
    injectComPresenter(instance, comPresenterProvider.get());
    injectIntentManager(instance, intentManagerProvider.get());
  }

  public static void injectComPresenter(ManualTinyScopePlanetAct instance,
      ComContract.Presenter comPresenter) {
    instance.comPresenter = comPresenter;
  }

  public static void injectIntentManager(ManualTinyScopePlanetAct instance,
      ActivityIntentManager intentManager) {
    instance.intentManager = intentManager;
  }
}
