/*
 * Dagger members injector for UsbMicroCamAct: it stores a provider for the USB camera presenter
 * and one for the intent manager. When injectMembers runs, it pulls a value from each and assigns
 * it directly to the activity's package-private fields. The static inject methods do the same
 * assignments individually.
 */
package com.belrorel.tinyscope.ui.activity.excam;

import com.belrorel.tinyscope.manager.ActivityIntentManager;
import com.belrorel.tinyscope.mvp.fun.usbCamera.UsbCameraContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UsbMicroCamAct_MembersInjector implements MembersInjector<UsbMicroCamAct> {
  private final Provider<UsbCameraContract.Presenter> usbCameraPresenterProvider;

  private final Provider<ActivityIntentManager> intentManagerProvider;

  public UsbMicroCamAct_MembersInjector(
      Provider<UsbCameraContract.Presenter> usbCameraPresenterProvider,
      Provider<ActivityIntentManager> intentManagerProvider) {
    this.usbCameraPresenterProvider = usbCameraPresenterProvider;
    this.intentManagerProvider = intentManagerProvider;
  }

  public static MembersInjector<UsbMicroCamAct> create(
      Provider<UsbCameraContract.Presenter> usbCameraPresenterProvider,
      Provider<ActivityIntentManager> intentManagerProvider) {
    return new UsbMicroCamAct_MembersInjector(usbCameraPresenterProvider, intentManagerProvider);
  }

  @Override
  public void injectMembers(UsbMicroCamAct instance) {
    // The presenter is set before the intent manager; each get() runs on every injection, so
    // instance sharing follows the provider's scope.
    injectUsbCameraPresenter(instance, usbCameraPresenterProvider.get());
    injectIntentManager(instance, intentManagerProvider.get());
  }

  public static void injectUsbCameraPresenter(UsbMicroCamAct instance,
      UsbCameraContract.Presenter usbCameraPresenter) {
    instance.usbCameraPresenter = usbCameraPresenter;
  }

  public static void injectIntentManager(UsbMicroCamAct instance,
      ActivityIntentManager intentManager) {
    instance.intentManager = intentManager;
  }
}
