/*
 * Gives ModifyPasswordAct its firmware presenter: injectMembers takes one value from the provider,
 * and injectFirmwarePresenter assigns it directly to the activity's package-private field,
 * replacing whatever was there.
 */
package com.belrorel.tinyscope.ui.activity.excam;

import com.belrorel.tinyscope.mvp.fun.firmware.FirmwareContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ModifyPasswordAct_MembersInjector implements MembersInjector<ModifyPasswordAct> {
  private final Provider<FirmwareContract.Presenter> firmwarePresenterProvider;

  public ModifyPasswordAct_MembersInjector(
      Provider<FirmwareContract.Presenter> firmwarePresenterProvider) {
    this.firmwarePresenterProvider = firmwarePresenterProvider;
  }

  public static MembersInjector<ModifyPasswordAct> create(
      Provider<FirmwareContract.Presenter> firmwarePresenterProvider) {
    return new ModifyPasswordAct_MembersInjector(firmwarePresenterProvider);
  }

  /**
   * Calling this again fetches a value from the provider again and overwrites the field.
   */
  @Override
  public void injectMembers(ModifyPasswordAct instance) {
    injectFirmwarePresenter(instance, firmwarePresenterProvider.get());
  }

  public static void injectFirmwarePresenter(
      ModifyPasswordAct instance, FirmwareContract.Presenter firmwarePresenter) {
    instance.firmwarePresenter = firmwarePresenter;
  }
}
