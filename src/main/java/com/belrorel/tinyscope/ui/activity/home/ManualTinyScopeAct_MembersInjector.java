/*
 * Fills the two injected fields of a ManualTinyScopeAct, comPresenter and intentManager, from a
 * pair of Providers held for the injector's lifetime. The constructor or create stores the
 * Providers, and injectMembers pulls one value from each and passes it to the matching static
 * setter, presenter first. The static setters can also be called directly with ready-made values,
 * which skips the Providers entirely.
 */
package com.belrorel.tinyscope.ui.activity.home;

import com.belrorel.tinyscope.manager.ActivityIntentManager;
import com.belrorel.tinyscope.mvp.com.ComContract;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class ManualTinyScopeAct_MembersInjector implements MembersInjector<ManualTinyScopeAct> {
  /**
   * get() is called once per injectMembers call, so whether activities share a presenter depends
   * on how this Provider is scoped.
   */
  private final Provider<ComContract.Presenter> comPresenterProvider;

  private final Provider<ActivityIntentManager> intentManagerProvider;

  public ManualTinyScopeAct_MembersInjector(
      Provider<ComContract.Presenter> comPresenterProvider,
      Provider<ActivityIntentManager> intentManagerProvider) {
    this.comPresenterProvider = comPresenterProvider;
    this.intentManagerProvider = intentManagerProvider;
  }

  public static MembersInjector<ManualTinyScopeAct> create(
      Provider<ComContract.Presenter> comPresenterProvider,
      Provider<ActivityIntentManager> intentManagerProvider) {
    return new ManualTinyScopeAct_MembersInjector(comPresenterProvider, intentManagerProvider);
  }

  /**
   * Each field is assigned independently, so the presenter-then-manager order matters only if one
   * Provider's get has side effects the other relies on.
   */
  @Override
  public void injectMembers(ManualTinyScopeAct instance) {
    injectComPresenter(instance, comPresenterProvider.get());
    injectIntentManager(instance, intentManagerProvider.get());
  }

  public static void injectComPresenter(ManualTinyScopeAct instance,
      ComContract.Presenter comPresenter) {
    instance.comPresenter = comPresenter;
  }

  public static void injectIntentManager(ManualTinyScopeAct instance,
      ActivityIntentManager intentManager) {
    instance.intentManager = intentManager;
  }
}
