/*
 * Sets comPresenter and intentManager on a ManualTinyScopeCamAct from two stored Providers. create
 * or the constructor keeps the Providers, and each injectMembers call asks both for a value and
 * writes it through the matching static setter, presenter first. The setters are static and
 * public, so a caller holding ready-made values can use them without an injector instance.
 */
package com.belrorel.tinyscope.ui.activity.home;

import com.belrorel.tinyscope.manager.ActivityIntentManager;
import com.belrorel.tinyscope.mvp.com.ComContract;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class ManualTinyScopeCamAct_MembersInjector implements MembersInjector<ManualTinyScopeCamAct> {
  /**
   * Read once per injectMembers call; sharing of the presenter between activities follows this
   * Provider's own scoping.
   */
  private final Provider<ComContract.Presenter> comPresenterProvider;

  private final Provider<ActivityIntentManager> intentManagerProvider;

  public ManualTinyScopeCamAct_MembersInjector(
      Provider<ComContract.Presenter> comPresenterProvider,
      Provider<ActivityIntentManager> intentManagerProvider) {
    this.comPresenterProvider = comPresenterProvider;
    this.intentManagerProvider = intentManagerProvider;
  }

  public static MembersInjector<ManualTinyScopeCamAct> create(
      Provider<ComContract.Presenter> comPresenterProvider,
      Provider<ActivityIntentManager> intentManagerProvider) {
    return new ManualTinyScopeCamAct_MembersInjector(comPresenterProvider, intentManagerProvider);
  }

  /**
   * The two assignments do not depend on each other; order counts only if one get call has side
   * effects the other needs.
   */
  @Override
  public void injectMembers(ManualTinyScopeCamAct instance) {
    injectComPresenter(instance, comPresenterProvider.get());
    injectIntentManager(instance, intentManagerProvider.get());
  }

  public static void injectComPresenter(ManualTinyScopeCamAct instance,
      ComContract.Presenter comPresenter) {
    instance.comPresenter = comPresenter;
  }

  public static void injectIntentManager(ManualTinyScopeCamAct instance,
      ActivityIntentManager intentManager) {
    instance.intentManager = intentManager;
  }
}
