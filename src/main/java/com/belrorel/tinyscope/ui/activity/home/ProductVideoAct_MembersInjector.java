/*
 * Dagger members injector for ProductVideoAct. It holds a provider for the presenter and one for
 * the intent manager. injectMembers pulls one instance from each and assigns it directly to the
 * activity's package-visible fields. The static inject methods allow a component to set either
 * field alone.
 */
package com.belrorel.tinyscope.ui.activity.home;

import com.belrorel.tinyscope.manager.ActivityIntentManager;
import com.belrorel.tinyscope.mvp.com.ComContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProductVideoAct_MembersInjector implements MembersInjector<ProductVideoAct> {
  private final Provider<ComContract.Presenter> comPresenterProvider;

  private final Provider<ActivityIntentManager> intentManagerProvider;

  public ProductVideoAct_MembersInjector(
      Provider<ComContract.Presenter> comPresenterProvider,
      Provider<ActivityIntentManager> intentManagerProvider) {
    this.comPresenterProvider = comPresenterProvider;
    this.intentManagerProvider = intentManagerProvider;
  }

  public static MembersInjector<ProductVideoAct> create(
      Provider<ComContract.Presenter> comPresenterProvider,
      Provider<ActivityIntentManager> intentManagerProvider) {
    return new ProductVideoAct_MembersInjector(comPresenterProvider, intentManagerProvider);
  }

  @Override
  public void injectMembers(ProductVideoAct instance) {
    // Whether get returns a new or a shared object depends on the binding's scope in the
    // component; the presenter is injected first, then the intent manager.
    injectComPresenter(instance, comPresenterProvider.get());
    injectIntentManager(instance, intentManagerProvider.get());
  }

  public static void injectComPresenter(
      ProductVideoAct instance, ComContract.Presenter comPresenter) {
    instance.comPresenter = comPresenter;
  }

  /**
   * Direct assignment, which relies on intentManager being non-private and in the same package as
   * this class.
   */
  public static void injectIntentManager(
      ProductVideoAct instance, ActivityIntentManager intentManager) {
    instance.intentManager = intentManager;
  }
}
