/*
 * Supplies the two USB camera screens with a presenter and an intent manager built from the given
 * modules. A Builder requires BaseUiModule, ApiModule and AppComponent before build. The two
 * inject overloads use the same getters, so UsbMicroCamAct and UsbTeleCamAct receive dependencies
 * built the same way. The component caches nothing, and each injection asks the modules again.
 */
package com.belrorel.tinyscope.dagger.component.fun;

import com.belrorel.tinyscope.dagger.component.AppComponent;
import com.belrorel.tinyscope.dagger.module.ApiModule;
import com.belrorel.tinyscope.dagger.module.ApiModule_ProviderUsbCameraModelFactory;
import com.belrorel.tinyscope.dagger.module.ApiModule_ProviderUsbCameraPresenterFactory;
import com.belrorel.tinyscope.dagger.module.BaseUiModule;
import com.belrorel.tinyscope.dagger.module.BaseUiModule_ProviderActivityFactory;
import com.belrorel.tinyscope.dagger.module.BaseUiModule_ProviderActivityIntentManagerFactory;
import com.belrorel.tinyscope.dagger.module.fun.UsbCameraModule;
import com.belrorel.tinyscope.manager.ActivityIntentManager;
import com.belrorel.tinyscope.mvp.fun.usbCamera.UsbCameraContract;
import com.belrorel.tinyscope.ui.activity.excam.UsbMicroCamAct;
import com.belrorel.tinyscope.ui.activity.excam.UsbMicroCamAct_MembersInjector;
import com.belrorel.tinyscope.ui.activity.excam.UsbTeleCamAct;
import com.belrorel.tinyscope.ui.activity.excam.UsbTeleCamAct_MembersInjector;

import dagger.internal.Preconditions;

public final class DaggerUsbCameraComponent implements UsbCameraComponent {
  private final ApiModule apiModule;

  private final BaseUiModule baseUiModule;

  private DaggerUsbCameraComponent(BaseUiModule baseUiModuleParam, ApiModule apiModuleParam,
      AppComponent appComponentParam) {
    this.apiModule = apiModuleParam;
    this.baseUiModule = baseUiModuleParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  private UsbCameraContract.Presenter getPresenter() {
    // The presenter takes only a USB camera model from apiModule, and both are requested again on
    // every call.
    return ApiModule_ProviderUsbCameraPresenterFactory.providerUsbCameraPresenter(apiModule, ApiModule_ProviderUsbCameraModelFactory.providerUsbCameraModel(apiModule));
  }

  private ActivityIntentManager getActivityIntentManager() {
    // The activity returned by baseUiModule goes into the intent manager provider, so the manager
    // is built around whatever activity that module returns.
    return BaseUiModule_ProviderActivityIntentManagerFactory.providerActivityIntentManager(baseUiModule, BaseUiModule_ProviderActivityFactory.providerActivity(baseUiModule));
  }

  @Override
  public void inject(UsbMicroCamAct act) {
    injectUsbMicroCamAct(act);
  }

  @Override
  public void inject(UsbTeleCamAct act) {
    injectUsbTeleCamAct(act);
  }

  /**
   * Returns the same instance it was given, and inject ignores that result.
   */
  private UsbMicroCamAct injectUsbMicroCamAct(UsbMicroCamAct instance) {
    UsbMicroCamAct_MembersInjector.injectUsbCameraPresenter(instance, getPresenter());
    UsbMicroCamAct_MembersInjector.injectIntentManager(instance, getActivityIntentManager());
    return instance;
  }

  private UsbTeleCamAct injectUsbTeleCamAct(UsbTeleCamAct instance) {
    UsbTeleCamAct_MembersInjector.injectUsbCameraPresenter(instance, getPresenter());
    UsbTeleCamAct_MembersInjector.injectIntentManager(instance, getActivityIntentManager());
    return instance;
  }

  public static final class Builder {
    private ApiModule apiModule;

    private AppComponent appComponent;

    private BaseUiModule baseUiModule;

    private Builder() {
    }

    /**
     * Only null-checks the module and drops it. The built component never reads a UsbCameraModule,
     * so passing one changes nothing except that null is rejected.
     */
    @Deprecated
    public Builder usbCameraModule(UsbCameraModule usbCameraModule) {
      Preconditions.checkNotNull(usbCameraModule);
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
     * All three inputs are required and none has a default. A missing one makes
     * checkBuilderRequirement throw IllegalStateException. The checks run in the order
     * BaseUiModule, ApiModule, AppComponent, so the first unset one in that order is reported.
     */
    public UsbCameraComponent build() {
      Preconditions.checkBuilderRequirement(baseUiModule, BaseUiModule.class);
      Preconditions.checkBuilderRequirement(apiModule, ApiModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerUsbCameraComponent(baseUiModule, apiModule, appComponent);
    }
  }
}
