/*
 * Supplies the two Wi-Fi camera screens, WifiMicroCamAct and WifiTeleCamAct, with a presenter and
 * an intent manager created from ApiModule and BaseUiModule. A Builder must receive both modules
 * and the AppComponent before build creates the component. Both inject overloads go through the
 * same private getters, which request new values from the modules each time, because the component
 * holds no cached instances.
 */
package com.belrorel.tinyscope.dagger.component.fun;

import com.belrorel.tinyscope.dagger.component.AppComponent;
import com.belrorel.tinyscope.dagger.module.ApiModule;
import com.belrorel.tinyscope.dagger.module.ApiModule_ProviderWifiCameraModelFactory;
import com.belrorel.tinyscope.dagger.module.ApiModule_ProviderWifiCameraPresenterFactory;
import com.belrorel.tinyscope.dagger.module.BaseUiModule;
import com.belrorel.tinyscope.dagger.module.BaseUiModule_ProviderActivityFactory;
import com.belrorel.tinyscope.dagger.module.BaseUiModule_ProviderActivityIntentManagerFactory;
import com.belrorel.tinyscope.dagger.module.fun.WifiCameraModule;
import com.belrorel.tinyscope.manager.ActivityIntentManager;
import com.belrorel.tinyscope.mvp.fun.wifiCamera.WifiCameraContract;
import com.belrorel.tinyscope.ui.activity.excam.WifiMicroCamAct;
import com.belrorel.tinyscope.ui.activity.excam.WifiMicroCamAct_MembersInjector;
import com.belrorel.tinyscope.ui.activity.excam.WifiTeleCamAct;
import com.belrorel.tinyscope.ui.activity.excam.WifiTeleCamAct_MembersInjector;

import dagger.internal.Preconditions;

public final class DaggerWifiCameraComponent implements WifiCameraComponent {
  private final ApiModule apiModule;

  private final BaseUiModule baseUiModule;

  private DaggerWifiCameraComponent(BaseUiModule baseUiModuleParam, ApiModule apiModuleParam,
      AppComponent appComponentParam) {
    this.apiModule = apiModuleParam;
    this.baseUiModule = baseUiModuleParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  private WifiCameraContract.Presenter getPresenter() {
    // The presenter is built from a Wi-Fi camera model, and both objects are requested from
    // apiModule again on every call.
    return ApiModule_ProviderWifiCameraPresenterFactory.providerWifiCameraPresenter(apiModule, ApiModule_ProviderWifiCameraModelFactory.providerWifiCameraModel(apiModule));
  }

  private ActivityIntentManager getActivityIntentManager() {
    // The activity from baseUiModule is passed into the intent manager provider, so the manager is
    // tied to whatever activity that module returns.
    return BaseUiModule_ProviderActivityIntentManagerFactory.providerActivityIntentManager(baseUiModule, BaseUiModule_ProviderActivityFactory.providerActivity(baseUiModule));
  }

  @Override
  public void inject(WifiMicroCamAct act) {
    injectWifiMicroCamAct(act);
  }

  @Override
  public void inject(WifiTeleCamAct act) {
    injectWifiTeleCamAct(act);
  }

  /**
   * Hands back the instance it received, and inject does not use that return value.
   */
  private WifiMicroCamAct injectWifiMicroCamAct(WifiMicroCamAct instance) {
    WifiMicroCamAct_MembersInjector.injectWifiCameraPresenter(instance, getPresenter());
    WifiMicroCamAct_MembersInjector.injectIntentManager(instance, getActivityIntentManager());
    return instance;
  }

  private WifiTeleCamAct injectWifiTeleCamAct(WifiTeleCamAct instance) {
    WifiTeleCamAct_MembersInjector.injectWifiCameraPresenter(instance, getPresenter());
    WifiTeleCamAct_MembersInjector.injectIntentManager(instance, getActivityIntentManager());
    return instance;
  }

  public static final class Builder {
    private ApiModule apiModule;

    private AppComponent appComponent;

    private BaseUiModule baseUiModule;

    private Builder() {
    }

    /**
     * Checks only that the argument is not null, then discards it. No WifiCameraModule is read
     * when the component is built, so calling this has no effect beyond rejecting null.
     */
    @Deprecated
    public Builder wifiCameraModule(WifiCameraModule wifiCameraModule) {
      Preconditions.checkNotNull(wifiCameraModule);
      return this;
    }

    public Builder baseUiModule(BaseUiModule baseUiModule) {
      this.baseUiModule = Preconditions.checkNotNull(baseUiModule);
      return this;
    }

    public Builder apiModule(ApiModule apiModule) {
      this.apiModule = Preconditions.checkNotNull(apiModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * None of the three inputs has a default. checkBuilderRequirement throws IllegalStateException
     * for the first unset one, checking BaseUiModule, then ApiModule, then AppComponent.
     */
    public WifiCameraComponent build() {
      Preconditions.checkBuilderRequirement(baseUiModule, BaseUiModule.class);
      Preconditions.checkBuilderRequirement(apiModule, ApiModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerWifiCameraComponent(baseUiModule, apiModule, appComponent);
    }
  }
}
