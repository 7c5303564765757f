/*
 * Wires the planet camera screen with its presenter, an intent manager and a dialog manager. A
 * Builder must receive the UI, API and app parts before build() creates the component. Only the
 * API and UI modules are stored. The one inject method fills the activity's three fields through
 * static provider calls on those two modules, and nothing is cached between injections.
 */
package com.belrorel.tinyscope.dagger.component.fun;

import com.belrorel.tinyscope.dagger.component.AppComponent;
import com.belrorel.tinyscope.dagger.module.ApiModule;
import com.belrorel.tinyscope.dagger.module.ApiModule_ProviderPlanetCameraModelFactory;
import com.belrorel.tinyscope.dagger.module.ApiModule_ProviderPlanetCameraPresenterFactory;
import com.belrorel.tinyscope.dagger.module.BaseUiModule;
import com.belrorel.tinyscope.dagger.module.BaseUiModule_ProviderActivityFactory;
import com.belrorel.tinyscope.dagger.module.BaseUiModule_ProviderActivityIntentManagerFactory;
import com.belrorel.tinyscope.dagger.module.BaseUiModule_ProviderDialogManagerFactory;
import com.belrorel.tinyscope.dagger.module.fun.PlanetCameraModule;
import com.belrorel.tinyscope.manager.ActivityIntentManager;
import com.belrorel.tinyscope.manager.DialogManager;
import com.belrorel.tinyscope.mvp.fun.planetCamera.PlanetCameraContract;
import com.belrorel.tinyscope.ui.activity.excam.PlanetTeleCamAct;
import com.belrorel.tinyscope.ui.activity.excam.PlanetTeleCamAct_MembersInjector;

import dagger.internal.Preconditions;

/**
 * 星球拍照选中的Activity相关Component
 * - {@link com.belrorel.tinyscope.ui.activity.excam.PlanetTeleCamAct}
 */
public final class DaggerPlanetCameraComponent implements PlanetCameraComponent {
  /**
   * Source of the planet camera model and presenter providers; assigned once by the constructor.
   */
  private final ApiModule apiModule;

  /**
   * Source of the activity object that both managers are built from.
   */
  private final BaseUiModule baseUiModule;

  /**
   * Only Builder.build() calls this, so both stored modules are known to be non-null.
   */
  private DaggerPlanetCameraComponent(
      BaseUiModule baseUiModuleParam,
      ApiModule apiModuleParam,
      AppComponent appComponentParam) {
    this.apiModule = apiModuleParam;
    this.baseUiModule = baseUiModuleParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Builds the model from the API module and passes it with the module to the presenter provider.
   * Every call repeats both steps.
   */
  private PlanetCameraContract.Presenter getPresenter() {
    return ApiModule_ProviderPlanetCameraPresenterFactory.providerPlanetCameraPresenter(
        apiModule, ApiModule_ProviderPlanetCameraModelFactory.providerPlanetCameraModel(apiModule));
  }

  /**
   * Each call asks the UI module for the activity again before building the intent manager.
   */
  private ActivityIntentManager getActivityIntentManager() {
    return BaseUiModule_ProviderActivityIntentManagerFactory.providerActivityIntentManager(
        baseUiModule, BaseUiModule_ProviderActivityFactory.providerActivity(baseUiModule));
  }

  /**
   * Built the same way as the intent manager, from a new activity lookup and the UI module.
   */
  private DialogManager getDialogManager() {
    return BaseUiModule_ProviderDialogManagerFactory.providerDialogManager(
        baseUiModule, BaseUiModule_ProviderActivityFactory.providerActivity(baseUiModule));
  }

  @Override
  public void inject(PlanetTeleCamAct planetTeleCamAct) {
    injectPlanetTeleCamAct(planetTeleCamAct);
  }

  /**
   * Sets only the presenter, intent manager and dialog manager; this screen receives no activity
   * field directly.
   */
  private PlanetTeleCamAct injectPlanetTeleCamAct(PlanetTeleCamAct instance) {
    PlanetTeleCamAct_MembersInjector.injectPlanetCameraPresenter(instance, getPresenter());
    PlanetTeleCamAct_MembersInjector.injectIntentManager(instance, getActivityIntentManager());
    PlanetTeleCamAct_MembersInjector.injectDialogManager(instance, getDialogManager());
    return instance;
  }

  /**
   * Setters reject null right away; build() then verifies that the three required parts were set.
   */
  public static final class Builder {
    private BaseUiModule baseUiModule;

    private ApiModule apiModule;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is no-op.
     */
    @Deprecated
    public Builder planetCameraModule(PlanetCameraModule planetCameraModule) {
      // The argument is discarded, but a null one still throws NullPointerException.
      Preconditions.checkNotNull(planetCameraModule);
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
     * No module here has a default. Each missing part fails with IllegalStateException in the
     * order UI, API, app, before any component is created.
     */
    public PlanetCameraComponent build() {
      Preconditions.checkBuilderRequirement(baseUiModule, BaseUiModule.class);
      Preconditions.checkBuilderRequirement(apiModule, ApiModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerPlanetCameraComponent(baseUiModule, apiModule, appComponent);
    }
  }
}
