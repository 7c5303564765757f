/*
 * Fills the four injectable fields of a CameraPostAct from providers for the camera presenter, the
 * intent manager, the dialog manager and the statistics manager. create and the constructor only
 * store the providers. injectMembers calls each provider once per injection, in declaration order,
 * and passes each value to a static setter that assigns the field directly. The setters are public
 * and static, so one field can be set without the others, and renaming or privatising a field in
 * CameraPostAct breaks the matching setter.
 */
package com.belrorel.tinyscope.ui.activity.camera;

import com.belrorel.tinyscope.manager.ActivityIntentManager;
import com.belrorel.tinyscope.manager.DialogManager;
import com.belrorel.tinyscope.manager.StatisticsManager;
import com.belrorel.tinyscope.mvp.fun.camera.CameraContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CameraPostAct_MembersInjector implements MembersInjector<CameraPostAct> {
  private final Provider<CameraContract.Presenter> cameraPresenterProvider;

  private final Provider<ActivityIntentManager> intentManagerProvider;

  private final Provider<DialogManager> dialogManagerProvider;

  private final Provider<StatisticsManager> statisticsManagerProvider;

  /**
   * Providers are stored instead of values, so each dependency is built only when injectMembers
   * calls get().
   */
  public CameraPostAct_MembersInjector(Provider<CameraContract.Presenter> cameraPresenterProvider,
      Provider<ActivityIntentManager> intentManagerProvider,
      Provider<DialogManager> dialogManagerProvider,
      Provider<StatisticsManager> statisticsManagerProvider) {
    this.cameraPresenterProvider = cameraPresenterProvider;
    this.intentManagerProvider = intentManagerProvider;
    this.dialogManagerProvider = dialogManagerProvider;
    this.statisticsManagerProvider = statisticsManagerProvider;
  }

  public static MembersInjector<CameraPostAct> create(
      Provider<CameraContract.Presenter> cameraPresenterProvider,
      Provider<ActivityIntentManager> intentManagerProvider,
      Provider<DialogManager> dialogManagerProvider,
      Provider<StatisticsManager> statisticsManagerProvider) {
    return new CameraPostAct_MembersInjector(
        cameraPresenterProvider,
        intentManagerProvider,
        dialogManagerProvider,
        statisticsManagerProvider);
  }

  @Override
  public void injectMembers(CameraPostAct instance) {
    // get() runs on every injection, so whether an instance is fresh or shared depends on how each
    // provider is scoped.
    injectCameraPresenter(instance, cameraPresenterProvider.get());
    injectIntentManager(instance, intentManagerProvider.get());
    injectDialogManager(instance, dialogManagerProvider.get());
    injectStatisticsManager(instance, statisticsManagerProvider.get());
  }

  public static void injectCameraPresenter(CameraPostAct instance,
      CameraContract.Presenter cameraPresenter) {
    // Direct assignment, so cameraPresenter must stay visible to this package.
    instance.cameraPresenter = cameraPresenter;
  }

  public static void injectIntentManager(CameraPostAct instance, ActivityIntentManager intentManager) {
    instance.intentManager = intentManager;
  }

  public static void injectDialogManager(CameraPostAct instance, DialogManager dialogManager) {
    instance.dialogManager = dialogManager;
  }

  public static void injectStatisticsManager(CameraPostAct instance,
      StatisticsManager statisticsManager) {
    instance.statisticsManager = statisticsManager;
  }
}
