/*
 * Fills MlTeleCamAct's two injected fields from providers: injectMembers takes one value from the
 * presenter provider and then one from the intent manager provider, and the static helpers assign
 * each straight onto the activity's package-private field. That direct assignment is why those
 * fields are not private and this class sits in the same package.
 */
package com.belrorel.tinyscope.ui.activity.excam;

import com.belrorel.tinyscope.manager.ActivityIntentManager;
import com.belrorel.tinyscope.mvp.fun.mlCamera.MlCameraContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MlTeleCamAct_MembersInjector implements MembersInjector<MlTeleCamAct> {
  private final Provider<MlCameraContract.Presenter> mlCameraPresenterProvider;

  private final Provider<ActivityIntentManager> intentManagerProvider;

  public MlTeleCamAct_MembersInjector(
      Provider<MlCameraContract.Presenter> mlCameraPresenterProvider,
      Provider<ActivityIntentManager> intentManagerProvider) {
    this.mlCameraPresenterProvider = mlCameraPresenterProvider;
    this.intentManagerProvider = intentManagerProvider;
  }

  public static MembersInjector<MlTeleCamAct> create(
      Provider<MlCameraContract.Presenter> mlCameraPresenterProvider,
      Provider<ActivityIntentManager> intentManagerProvider) {
    return new MlTeleCamAct_MembersInjector(mlCameraPresenterProvider, intentManagerProvider);
  }

  /**
   * Each call asks both providers again, so whether the activity gets a new or a shared instance
   * depends on how those providers are scoped.
   */
  @Override
  public void injectMembers(MlTeleCamAct instance) {
    injectMlCameraPresenter(instance, mlCameraPresenterProvider.get());
    injectIntentManager(instance, intentManagerProvider.get());
  }

  public static void injectMlCameraPresenter(
      MlTeleCamAct instance, MlCameraContract.Presenter mlCameraPresenter) {
    instance.mlCameraPresenter = mlCameraPresenter;
  }

  public static void injectIntentManager(
      MlTeleCamAct instance, ActivityIntentManager intentManager) {
    instance.intentManager = intentManager;
  }
}
