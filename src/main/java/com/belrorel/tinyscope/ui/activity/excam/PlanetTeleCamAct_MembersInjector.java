/*
 * Dagger members injector for PlanetTeleCamAct that fills its three @Inject fields: the planet
 * camera presenter, the intent manager and the dialog manager. injectMembers draws one value from
 * each provider and assigns it, in that order, straight to the package-private fields. The static
 * inject methods perform the same single assignments and can be called on their own. create and
 * the constructor only store the providers, so nothing is resolved until injectMembers runs.
 */
package com.belrorel.tinyscope.ui.activity.excam;

import com.belrorel.tinyscope.manager.ActivityIntentManager;
import com.belrorel.tinyscope.manager.DialogManager;
import com.belrorel.tinyscope.mvp.fun.planetCamera.PlanetCameraContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PlanetTeleCamAct_MembersInjector implements MembersInjector<PlanetTeleCamAct> {
  private final Provider<PlanetCameraContract.Presenter> planetCameraPresenterProvider;

  private final Provider<ActivityIntentManager> intentManagerProvider;

  private final Provider<DialogManager> dialogManagerProvider;

  public PlanetTeleCamAct_MembersInjector(
      Provider<PlanetCameraContract.Presenter> planetCameraPresenterProvider,
      Provider<ActivityIntentManager> intentManagerProvider,
      Provider<DialogManager> dialogManagerProvider) {
    this.planetCameraPresenterProvider = planetCameraPresenterProvider;
    this.intentManagerProvider = intentManagerProvider;
    this.dialogManagerProvider = dialogManagerProvider;
  }

  public static MembersInjector<PlanetTeleCamAct> create(
      Provider<PlanetCameraContract.Presenter> planetCameraPresenterProvider,
      Provider<ActivityIntentManager> intentManagerProvider,
      Provider<DialogManager> dialogManagerProvider) {
    return new PlanetTeleCamAct_MembersInjector(planetCameraPresenterProvider, intentManagerProvider, dialogManagerProvider);
  }

  @Override
  public void injectMembers(PlanetTeleCamAct instance) {
    // Each provider is queried on every injection; whether repeated calls return the same instance
    // depends on the component's scope.
    injectPlanetCameraPresenter(instance, planetCameraPresenterProvider.get());
    injectIntentManager(instance, intentManagerProvider.get());
    injectDialogManager(instance, dialogManagerProvider.get());
  }

  public static void injectPlanetCameraPresenter(PlanetTeleCamAct instance,
      PlanetCameraContract.Presenter planetCameraPresenter) {
    // Overwrites any earlier value with no null check, so a provider that returns null leaves the
    // field null.
    instance.planetCameraPresenter = planetCameraPresenter;
  }

  public static void injectIntentManager(PlanetTeleCamAct instance,
      ActivityIntentManager intentManager) {
    instance.intentManager = intentManager;
  }

  public static void injectDialogManager(PlanetTeleCamAct instance, DialogManager dialogManager) {
    instance.dialogManager = dialogManager;
  }
}
