/*
 * Assigns the firmware presenter into ConnectRouterAct for Dagger. injectMembers takes a value
 * from the provider on each call and passes it to injectFirmwarePresenter, which sets the
 * package-private field directly.
 */
package com.belrorel.tinyscope.ui.activity.excam;

import com.belrorel.tinyscope.mvp.fun.firmware.FirmwareContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ConnectRouterAct_MembersInjector implements MembersInjector<ConnectRouterAct> {
  private final Provider<FirmwareContract.Presenter> firmwarePresenterProvider;

  public ConnectRouterAct_MembersInjector(
      Provider<FirmwareContract.Presenter> firmwarePresenterProvider) {
    this.firmwarePresenterProvider = firmwarePresenterProvider;
  }

  public static MembersInjector<ConnectRouterAct> create(
      Provider<FirmwareContract.Presenter> firmwarePresenterProvider) {
    return new ConnectRouterAct_MembersInjector(firmwarePresenterProvider);
  }

  @Override
  public void injectMembers(ConnectRouterAct instance) {
    injectFirmwarePresenter(instance, firmwarePresenterProvider.get());
  }

  /**
   * Static so that a component can set the field without holding an injector instance.
   */
  public static void injectFirmwarePresenter(ConnectRouterAct instance,
      FirmwareContract.Presenter firmwarePresenter) {
    instance.firmwarePresenter = firmwarePresenter;
  }
}
