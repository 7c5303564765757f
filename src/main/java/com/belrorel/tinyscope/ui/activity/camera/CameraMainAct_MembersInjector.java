/*
 * Fills CameraMainAct's four injected fields from Dagger providers. The constructor, or create,
 * stores one provider per field. injectMembers then takes a value from each provider and assigns
 * it through the matching static inject method.
 */
package com.belrorel.tinyscope.ui.activity.camera;

import com.belrorel.tinyscope.manager.ActivityIntentManager;
import com.belrorel.tinyscope.manager.DialogManager;
import com.belrorel.tinyscope.manager.StatisticsManager;
import com.belrorel.tinyscope.mvp.fun.camera.CameraContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CameraMainAct_MembersInjector implements MembersInjector<CameraMainAct> {
  private final Provider<CameraContract.Presenter> cameraPresenterProvider;

  private final Provider<ActivityIntentManager> intentManagerProvider;

  private final Provider<DialogManager> dialogManagerProvider;

  private final Provider<StatisticsManager> statisticsManagerProvider;

  /**
   * Providers are kept for the injector's lifetime. get is called on each at every injectMembers,
   * so whether the same instance comes back depends on that provider's scope.
   */
  public CameraMainAct_MembersInjector(
      Provider<CameraContract.Presenter> cameraPresenterProvider,
      Provider<ActivityIntentManager> intentManagerProvider,
      Provider<DialogManager> dialogManagerProvider,
      Provider<StatisticsManager> statisticsManagerProvider) {
    this.cameraPresenterProvider = cameraPresenterProvider;
    this.intentManagerProvider = intentManagerProvider;
    this.dialogManagerProvider = dialogManagerProvider;
    this.statisticsManagerProvider = statisticsManagerProvider;
  }

  public static MembersInjector<CameraMainAct> create(
      Provider<CameraContract.Presenter> cameraPresenterProvider,
      Provider<ActivityIntentManager> intentManagerProvider,
      Provider<DialogManager> dialogManagerProvider,
      Provider<StatisticsManager> statisticsManagerProvider) {
    return new CameraMainAct_MembersInjector(
        cameraPresenterProvider,
        intentManagerProvider,
        dialogManagerProvider,
        statisticsManagerProvider);
  }

  /**
   * Fields are filled in the order presenter, intent manager, dialog manager, statistics manager.
   * If one provider throws, the fields after it stay unset.
   */
  @Override
  public void injectMembers(CameraMainAct instance) {
    injectCameraPresenter(instance, cameraPresenterProvider.get());
    injectIntentManager(instance, intentManagerProvider.get());
    injectDialogManager(instance, dialogManagerProvider.get());
    injectStatisticsManager(instance, statisticsManagerProvider.get());
  }

  /**
   * These static methods write the target's fields directly, which needs same-package access, so
   * those fields in CameraMainAct cannot be private.
   */
  public static void injectCameraPresenter(
      CameraMainAct instance, CameraContract.Presenter cameraPresenter) {
    instance.cameraPresenter = cameraPresenter;
  }

  public static void injectIntentManager(
      CameraMainAct instance, ActivityIntentManager intentManager) {
    instance.intentManager = intentManager;
  }

  public static void injectDialogManager(CameraMainAct instance, DialogManager dialogManager) {
    instance.dialogManager = dialogManager;
  }

  public static void injectStatisticsManager(
      CameraMainAct instance, StatisticsManager statisticsManager) {
    instance.statisticsManager = statisticsManager;
  }
}
