/*
 * Connects five firmware-related screens to the objects they need. Each screen gets a firmware
 * presenter, and some also get an activity intent manager and a dialog manager. Builder collects
 * ApiModule, BaseUiModule and AppComponent, and build() fails unless all three are set. The
 * component keeps the two modules as its only state. Each inject call goes to a private helper.
 * The helper asks getPresenter, getActivityIntentManager and getDialogManager for values, and
 * those call static factory methods on the modules each time, so nothing is cached between
 * injections.
 */
package com.belrorel.tinyscope.dagger.component.fun;

import com.belrorel.tinyscope.dagger.component.AppComponent;
import com.belrorel.tinyscope.dagger.module.ApiModule;
import com.belrorel.tinyscope.dagger.module.ApiModule_ProviderFirmwareModelFactory;
import com.belrorel.tinyscope.dagger.module.ApiModule_ProviderFirmwarePresenterFactory;
import com.belrorel.tinyscope.dagger.module.BaseUiModule;
import com.belrorel.tinyscope.dagger.module.BaseUiModule_ProviderActivityFactory;
import com.belrorel.tinyscope.dagger.module.BaseUiModule_ProviderActivityIntentManagerFactory;
import com.belrorel.tinyscope.dagger.module.BaseUiModule_ProviderDialogManagerFactory;
import com.belrorel.tinyscope.dagger.module.fun.FirmwareModule;
import com.belrorel.tinyscope.manager.ActivityIntentManager;
import com.belrorel.tinyscope.manager.DialogManager;
import com.belrorel.tinyscope.mvp.fun.firmware.FirmwareContract;
import com.belrorel.tinyscope.ui.activity.excam.ConnectRouterAct;
import com.belrorel.tinyscope.ui.activity.excam.ConnectRouterAct_MembersInjector;
import com.belrorel.tinyscope.ui.activity.excam.FirmwareUpdateAct;
import com.belrorel.tinyscope.ui.activity.excam.FirmwareUpdateAct_MembersInjector;
import com.belrorel.tinyscope.ui.activity.excam.ModifyPasswordAct;
import com.belrorel.tinyscope.ui.activity.excam.ModifyPasswordAct_MembersInjector;
import com.belrorel.tinyscope.ui.activity.excam.ModifyWifiChannelAct;
import com.belrorel.tinyscope.ui.activity.excam.ModifyWifiChannelAct_MembersInjector;
import com.belrorel.tinyscope.ui.activity.excam.PlanetPitchRepairAct;
import com.belrorel.tinyscope.ui.activity.excam.PlanetPitchRepairAct_MembersInjector;

import dagger.internal.Preconditions;

public final class DaggerFirmwareComponent implements FirmwareComponent {
  /**
   * Source of the firmware model and presenter; it is read on every getPresenter call.
   */
  private final ApiModule apiModule;

  /**
   * Source of the activity and of the two managers built on it; it is read by
   * getActivityIntentManager and getDialogManager.
   */
  private final BaseUiModule baseUiModule;

  private DaggerFirmwareComponent(BaseUiModule baseUiModuleParam, ApiModule apiModuleParam,
      AppComponent appComponent) {
    this.apiModule = apiModuleParam;
    this.baseUiModule = baseUiModuleParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Calls ApiModule's model provider first and passes its result into the presenter provider. This
   * runs on every call and keeps no copy, so each injected screen gets whatever those providers
   * return at that moment.
   */
  private FirmwareContract.Presenter getPresenter() {
    return ApiModule_ProviderFirmwarePresenterFactory
        .providerFirmwarePresenter(apiModule, ApiModule_ProviderFirmwareModelFactory
            .providerFirmwareModel(apiModule));
  }

  /**
   * Asks BaseUiModule for its activity and passes it to the intent-manager provider.
   * getDialogManager does its own activity lookup rather than reusing this one.
   */
  private ActivityIntentManager getActivityIntentManager() {
    return BaseUiModule_ProviderActivityIntentManagerFactory
        .providerActivityIntentManager(baseUiModule, BaseUiModule_ProviderActivityFactory
            .providerActivity(baseUiModule));
  }

  private DialogManager getDialogManager() {
    return BaseUiModule_ProviderDialogManagerFactory
        .providerDialogManager(baseUiModule, BaseUiModule_ProviderActivityFactory
            .providerActivity(baseUiModule));
  }

  /**
   * Each public inject override only forwards to the matching private helper and ignores the
   * instance it returns.
   */
  @Override
  public void inject(ModifyPasswordAct modifyPasswordAct) {
    injectModifyPasswordAct(modifyPasswordAct);
  }

  @Override
  public void inject(FirmwareUpdateAct firmwareUpdateAct) {
    injectFirmwareUpdateAct(firmwareUpdateAct);
  }

  @Override
  public void inject(ConnectRouterAct connectRouterAct) {
    injectConnectRouterAct(connectRouterAct);
  }

  @Override
  public void inject(PlanetPitchRepairAct planetPitchRepairAct) {
    injectPlanetPitchRepairAct(planetPitchRepairAct);
  }

  @Override
  public void inject(ModifyWifiChannelAct modifyWifiChannelAct) {
    injectModifyWifiChannelAct(modifyWifiChannelAct);
  }

  /**
   * ModifyPasswordAct receives only the presenter.
   */
  private ModifyPasswordAct injectModifyPasswordAct(ModifyPasswordAct instance) {
    ModifyPasswordAct_MembersInjector.injectFirmwarePresenter(instance, getPresenter());
    return instance;
  }

  /**
   * FirmwareUpdateAct is the only screen here that gets all three members. Each getter runs its
   * own provider chain, so the activity provider is called twice, once per manager.
   */
  private FirmwareUpdateAct injectFirmwareUpdateAct(FirmwareUpdateAct instance) {
    FirmwareUpdateAct_MembersInjector.injectFirmwarePresenter(instance, getPresenter());
    FirmwareUpdateAct_MembersInjector.injectIntentManager(instance, getActivityIntentManager());
    FirmwareUpdateAct_MembersInjector.injectDialogManager(instance, getDialogManager());
    return instance;
  }

  /**
   * ConnectRouterAct, like ModifyPasswordAct, gets the presenter alone.
   */
  private ConnectRouterAct injectConnectRouterAct(ConnectRouterAct instance) {
    ConnectRouterAct_MembersInjector.injectFirmwarePresenter(instance, getPresenter());
    return instance;
  }

  /**
   * The intent manager is set before the presenter here, the reverse of the order used by the
   * other helpers.
   */
  private PlanetPitchRepairAct injectPlanetPitchRepairAct(PlanetPitchRepairAct instance) {
    PlanetPitchRepairAct_MembersInjector.injectIntentManager(instance, getActivityIntentManager());
    PlanetPitchRepairAct_MembersInjector.injectFirmwarePresenter(instance, getPresenter());
    return instance;
  }

  /**
   * ModifyWifiChannelAct gets the presenter and a dialog manager but no intent manager.
   */
  private ModifyWifiChannelAct injectModifyWifiChannelAct(ModifyWifiChannelAct instance) {
    ModifyWifiChannelAct_MembersInjector.injectFirmwarePresenter(instance, getPresenter());
    ModifyWifiChannelAct_MembersInjector.injectDialogManager(instance, getDialogManager());
    return instance;
  }

  /**
   * Collects module instances through chained setters. Each setter rejects null with a
   * NullPointerException and overwrites any value set earlier.
   */
  public static final class Builder {
    private ApiModule apiModule;

    private AppComponent appComponent;

    private BaseUiModule baseUiModule;

    private Builder() {
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op.
     */
    @Deprecated
    public Builder firmwareModule(FirmwareModule firmwareModule) {
      // The argument is still null-checked, so passing null throws even though the module is not
      // kept.
      Preconditions.checkNotNull(firmwareModule);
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
     * Checks BaseUiModule, then ApiModule, then AppComponent, and throws IllegalStateException
     * naming the first one left unset. For example, a builder given only apiModule fails on
     * BaseUiModule.
     */
    public FirmwareComponent build() {
      Preconditions.checkBuilderRequirement(baseUiModule, BaseUiModule.class);
      Preconditions.checkBuilderRequirement(apiModule, ApiModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerFirmwareComponent(baseUiModule, apiModule, appComponent);
    }
  }
}
