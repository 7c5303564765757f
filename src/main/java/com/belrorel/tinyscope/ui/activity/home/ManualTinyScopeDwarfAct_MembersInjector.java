/*
 * Writes comPresenter and intentManager into a ManualTinyScopeDwarfAct using two Providers kept
 * from construction. injectMembers fetches one value from each Provider per call and assigns it
 * through the matching static setter, presenter first. Callers with ready values can use the
 * static setters directly, without the Providers.
 */
package com.belrorel.tinyscope.ui.activity.home;

import com.belrorel.tinyscope.manager.ActivityIntentManager;
import com.belrorel.tinyscope.mvp.com.ComContract;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class ManualTinyScopeDwarfAct_MembersInjector implements MembersInjector<ManualTinyScopeDwarfAct> {
  /**
   * get() runs once on every injectMembers call; whether activities share one presenter is decided
   * by how this Provider is scoped.
   */
  private final Provider<ComContract.Presenter> comPresenterProvider;

  private final Provider<ActivityIntentManager> intentManagerProvider;

  public ManualTinyScopeDwarfAct_MembersInjector(
      Provider<ComContract.Presenter> comPresenterProvider,
      Provider<ActivityIntentManager> intentManagerProvider) {
    this.comPresenterProvider = comPresenterProvider;
    this.intentManagerProvider = intentManagerProvider;
  }

  public static MembersInjector<ManualTinyScopeDwarfAct> create(
      Provider<ComContract.Presenter> comPresenterProvider,
      Provider<ActivityIntentManager> intentManagerProvider) {
    return new ManualTinyScopeDwarfAct_MembersInjector(comPresenterProvider, intentManagerProvider);
  }

  /**
   * The fields are unrelated, so the presenter-then-manager order matters only when a get call has
   * side effects.
   */
  @Override
  public void injectMembers(ManualTinyScopeDwarfAct instance) {
    injectComPresenter(instance, comPresenterProvider.get());
    injectIntentManager(instance, intentManagerProvider.get());
  }

  public static void injectComPresenter(ManualTinyScopeDwarfAct instance,
      ComContract.Presenter comPresenter) {
    instance.comPresenter = comPresenter;
  }

  public static void injectIntentManager(ManualTinyScopeDwarfAct instance,
      ActivityIntentManager intentManager) {
    instance.intentManager = intentManager;
  }
}
