/*
 * Fills the presenter and intent-manager fields of the Wi-Fi camera activity from two providers.
 * injectMembers takes one instance from each provider per call and assigns it directly to the
 * package-visible field, presenter first. The static inject methods let a caller set a single
 * field without building an injector.
 */
package com.belrorel.tinyscope.ui.activity.excam;

import com.belrorel.tinyscope.manager.ActivityIntentManager;
import com.belrorel.tinyscope.mvp.fun.wifiCamera.WifiCameraContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WifiTeleCamAct_MembersInjector implements MembersInjector<WifiTeleCamAct> {
  private final Provider<WifiCameraContract.Presenter> wifiCameraPresenterProvider;

  private final Provider<ActivityIntentManager> intentManagerProvider;

  public WifiTeleCamAct_MembersInjector(
      Provider<WifiCameraContract.Presenter> wifiCameraPresenterProvider,
      Provider<ActivityIntentManager> intentManagerProvider) {
    this.wifiCameraPresenterProvider = wifiCameraPresenterProvider;
    this.intentManagerProvider = intentManagerProvider;
  }

  public static MembersInjector<WifiTeleCamAct> create(
      Provider<WifiCameraContract.Presenter> wifiCameraPresenterProvider,
      Provider<ActivityIntentManager> intentManagerProvider) {
    return new WifiTeleCamAct_MembersInjector(wifiCameraPresenterProvider, intentManagerProvider);
  }

  @Override
  public void injectMembers(WifiTeleCamAct instance) {
    // Each call asks the provider again, so the provider's scope decides whether the activity gets
    // a shared or a fresh instance.
    injectWifiCameraPresenter(instance, wifiCameraPresenterProvider.get());
    injectIntentManager(instance, intentManagerProvider.get());
  }

  public static void injectWifiCameraPresenter(WifiTeleCamAct instance,
      WifiCameraContract.Presenter wifiCameraPresenter) {
    // Writes straight to the field, which is why that field in the activity cannot be private.
    instance.wifiCameraPresenter = wifiCameraPresenter;
  }

  public static void injectIntentManager(WifiTeleCamAct instance,
      ActivityIntentManager intentManager) {
    instance.intentManager = intentManager;
  }
}
