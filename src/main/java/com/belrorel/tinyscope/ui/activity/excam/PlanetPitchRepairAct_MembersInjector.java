/*
 * Dagger members injector for PlanetPitchRepairAct: it keeps one provider per @Inject field and,
 * when injectMembers runs, draws a value from each and writes it straight into the activity's
 * package-private fields. The constructor and create only store the providers, so nothing is
 * resolved before injection. The static inject methods do the same single assignments on their
 * own.
 */
package com.belrorel.tinyscope.ui.activity.excam;

import com.belrorel.tinyscope.manager.ActivityIntentManager;
import com.belrorel.tinyscope.mvp.fun.firmware.FirmwareContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PlanetPitchRepairAct_MembersInjector implements MembersInjector<PlanetPitchRepairAct> {
  private final Provider<ActivityIntentManager> intentManagerProvider;

  private final Provider<FirmwareContract.Presenter> firmwarePresenterProvider;

  public PlanetPitchRepairAct_MembersInjector(
      Provider<ActivityIntentManager> intentManagerProvider,
      Provider<FirmwareContract.Presenter> firmwarePresenterProvider) {
    this.intentManagerProvider = intentManagerProvider;
    this.firmwarePresenterProvider = firmwarePresenterProvider;
  }

  public static MembersInjector<PlanetPitchRepairAct> create(
      Provider<ActivityIntentManager> intentManagerProvider,
      Provider<FirmwareContract.Presenter> firmwarePresenterProvider) {
    return new PlanetPitchRepairAct_MembersInjector(intentManagerProvider, firmwarePresenterProvider);
  }

  @Override
  public void injectMembers(PlanetPitchRepairAct instance) {
    // get() is called on every injection, so whether two activities share one presenter depends on
    // the provider's scope, not on this class.
    injectIntentManager(instance, intentManagerProvider.get());
    injectFirmwarePresenter(instance, firmwarePresenterProvider.get());
  }

  public static void injectIntentManager(PlanetPitchRepairAct instance,
      ActivityIntentManager intentManager) {
    // A plain field write with no null check; it works only because the field is non-private and
    // in the same package.
    instance.intentManager = intentManager;
  }

  public static void injectFirmwarePresenter(PlanetPitchRepairAct instance,
      FirmwareContract.Presenter firmwarePresenter) {
    instance.firmwarePresenter = firmwarePresenter;
  }
}
