/*
 * Sets the presenter and intent manager fields of a UsbTeleCamAct. create and the constructor just
 * keep the two providers; injectMembers takes one value from each, presenter first, and assigns
 * them through static setters.
 */
package com.belrorel.tinyscope.ui.activity.excam;

import com.belrorel.tinyscope.manager.ActivityIntentManager;
import com.belrorel.tinyscope.mvp.fun.usbCamera.UsbCameraContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UsbTeleCamAct_MembersInjector implements MembersInjector<UsbTeleCamAct> {
  private final Provider<UsbCameraContract.Presenter> usbCameraPresenterProvider;

  private final Provider<ActivityIntentManager> intentManagerProvider;

  public UsbTeleCamAct_MembersInjector(
      Provider<UsbCameraContract.Presenter> usbCameraPresenterProvider,
      Provider<ActivityIntentManager> intentManagerProvider) {
    this.usbCameraPresenterProvider = usbCameraPresenterProvider;
    this.intentManagerProvider = intentManagerProvider;
  }

  public static MembersInjector<UsbTeleCamAct> create(
      Provider<UsbCameraContract.Presenter> usbCameraPresenterProvider,
      Provider<ActivityIntentManager> intentManagerProvider) {
    return new UsbTeleCamAct_MembersInjector(usbCameraPresenterProvider, intentManagerProvider);
  }

  /**
   * A new get() on each call, so instance sharing is decided by the providers.
   */
  @Override
  public void injectMembers(UsbTeleCamAct instance) {
    injectUsbCameraPresenter(instance, usbCameraPresenterProvider.get());
    injectIntentManager(instance, intentManagerProvider.get());
  }

  /**
   * Assigns the package-private field directly, which requires this class to stay in the
   * activity's package.
   */
  public static void injectUsbCameraPresenter(UsbTeleCamAct instance,
      UsbCameraContract.Presenter usbCameraPresenter) {
    instance.usbCameraPresenter = usbCameraPresenter;
  }

  public static void injectIntentManager(UsbTeleCamAct instance, ActivityIntentManager intentManager
      ) {
    instance.intentManager = intentManager;
  }
}
