/*
 * Dagger members injector for ProductManualAct. It holds providers for the presenter and the
 * intent manager. On injectMembers it asks each provider for an instance and writes it straight
 * into the activity's package-visible fields. The static inject methods let a component set a
 * single field without building an injector.
 */
package com.belrorel.tinyscope.ui.activity.home;

import com.belrorel.tinyscope.manager.ActivityIntentManager;
import com.belrorel.tinyscope.mvp.com.ComContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProductManualAct_MembersInjector implements MembersInjector<ProductManualAct> {
  private final Provider<ComContract.Presenter> comPresenterProvider;

  private final Provider<ActivityIntentManager> intentManagerProvider;

  public ProductManualAct_MembersInjector(
      Provider<ComContract.Presenter> comPresenterProvider,
      Provider<ActivityIntentManager> intentManagerProvider) {
    this.comPresenterProvider = comPresenterProvider;
    this.intentManagerProvider = intentManagerProvider;
  }

  public static MembersInjector<ProductManualAct> create(
      Provider<ComContract.Presenter> comPresenterProvider,
      Provider<ActivityIntentManager> intentManagerProvider) {
    return new ProductManualAct_MembersInjector(comPresenterProvider, intentManagerProvider);
  }

  @Override
  public void injectMembers(ProductManualAct instance) {
    // Each get may return a fresh or a shared instance, depending on how the binding is scoped in
    // the component; the presenter is always set before the intent manager.
    injectComPresenter(instance, comPresenterProvider.get());
    injectIntentManager(instance, intentManagerProvider.get());
  }

  /**
   * Plain field assignment, so it works only because the activity's field is not private and sits
   * in the same package.
   */
  public static void injectComPresenter(
      ProductManualAct instance, ComContract.Presenter comPresenter) {
    instance.comPresenter = comPresenter;
  }

  public static void injectIntentManager(
      ProductManualAct instance, ActivityIntentManager intentManager) {
    instance.intentManager = intentManager;
  }
}
