/*
 * Fills ModifyWifiChannelAct's two injected fields: injectMembers takes the firmware presenter and
 * then the dialog manager from their providers. The static helpers write each value straight into
 * the activity's package-private field.
 */
package com.belrorel.tinyscope.ui.activity.excam;

import com.belrorel.tinyscope.manager.DialogManager;
import com.belrorel.tinyscope.mvp.fun.firmware.FirmwareContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ModifyWifiChannelAct_MembersInjector implements MembersInjector<ModifyWifiChannelAct> {
  private final Provider<FirmwareContract.Presenter> firmwarePresenterProvider;

  private final Provider<DialogManager> dialogManagerProvider;

  public ModifyWifiChannelAct_MembersInjector(
      Provider<FirmwareContract.Presenter> firmwarePresenterProvider,
      Provider<DialogManager> dialogManagerProvider) {
    this.firmwarePresenterProvider = firmwarePresenterProvider;
    this.dialogManagerProvider = dialogManagerProvider;
  }

  public static MembersInjector<ModifyWifiChannelAct> create(
      Provider<FirmwareContract.Presenter> firmwarePresenterProvider,
      Provider<DialogManager> dialogManagerProvider) {
    return new ModifyWifiChannelAct_MembersInjector(firmwarePresenterProvider, dialogManagerProvider);
  }

  /**
   * Every call asks both providers again and overwrites both fields, so re-injecting replaces the
   * presenter and the dialog manager the activity was using.
   */
  @Override
  public void injectMembers(ModifyWifiChannelAct instance) {
    injectFirmwarePresenter(instance, firmwarePresenterProvider.get());
    injectDialogManager(instance, dialogManagerProvider.get());
  }

  public static void injectFirmwarePresenter(
      ModifyWifiChannelAct instance, FirmwareContract.Presenter firmwarePresenter) {
    instance.firmwarePresenter = firmwarePresenter;
  }

  /**
   * Can be called on its own to set only the dialog manager, leaving the presenter as it is.
   */
  public static void injectDialogManager(
      ModifyWifiChannelAct instance, DialogManager dialogManager) {
    instance.dialogManager = dialogManager;
  }
}
