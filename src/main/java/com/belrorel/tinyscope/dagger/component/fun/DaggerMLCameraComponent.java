/*
 * Connects the two ML camera screens, MlMicroCamAct and MlTeleCamAct. Each receives an ML camera
 * presenter and then an activity intent manager. Builder needs ApiModule, BaseUiModule and
 * AppComponent, while the MLCameraModule setter only null-checks its argument. The component holds
 * the two modules and calls their static provider methods on every injection, so the two screens
 * share no instance through it.
 */
package com.belrorel.tinyscope.dagger.component.fun;

import com.belrorel.tinyscope.dagger.component.AppComponent;
import com.belrorel.tinyscope.dagger.module.ApiModule;
import com.belrorel.tinyscope.dagger.module.ApiModule_ProviderMLCameraModelFactory;
import com.belrorel.tinyscope.dagger.module.ApiModule_ProviderMLCameraPresenterFactory;
import com.belrorel.tinyscope.dagger.module.BaseUiModule;
import com.belrorel.tinyscope.dagger.module.BaseUiModule_ProviderActivityFactory;
import com.belrorel.tinyscope.dagger.module.BaseUiModule_ProviderActivityIntentManagerFactory;
import com.belrorel.tinyscope.dagger.module.fun.MLCameraModule;
import com.belrorel.tinyscope.manager.ActivityIntentManager;
import com.belrorel.tinyscope.mvp.fun.mlCamera.MlCameraContract;
import com.belrorel.tinyscope.ui.activity.excam.MlMicroCamAct;
import com.belrorel.tinyscope.ui.activity.excam.MlMicroCamAct_MembersInjector;
import com.belrorel.tinyscope.ui.activity.excam.MlTeleCamAct;
import com.belrorel.tinyscope.ui.activity.excam.MlTeleCamAct_MembersInjector;

import dagger.internal.Preconditions;

public final class DaggerMLCameraComponent implements MLCameraComponent {
  /**
   * Source of the ML camera model and presenter.
   */
  private final ApiModule apiModule;

  /**
   * Source of the activity that the intent manager is built from.
   */
  private final BaseUiModule baseUiModule;

  private DaggerMLCameraComponent(BaseUiModule baseUiModuleParam, ApiModule apiModuleParam,
      AppComponent appComponent) {
    this.apiModule = apiModuleParam;
    this.baseUiModule = baseUiModuleParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Builds the ML camera model through ApiModule and passes it straight into the presenter
   * provider. This runs once per injected activity.
   */
  private MlCameraContract.Presenter getPresenter() {
    return ApiModule_ProviderMLCameraPresenterFactory
        .providerMLCameraPresenter(apiModule, ApiModule_ProviderMLCameraModelFactory
            .providerMLCameraModel(apiModule));
  }

  /**
   * Passes BaseUiModule's activity to the intent-manager provider.
   */
  private ActivityIntentManager getActivityIntentManager() {
    return BaseUiModule_ProviderActivityIntentManagerFactory
        .providerActivityIntentManager(baseUiModule, BaseUiModule_ProviderActivityFactory
            .providerActivity(baseUiModule));
  }

  /**
   * Both overrides only delegate to their private helpers.
   */
  @Override
  public void inject(MlMicroCamAct mlMicroCamAct) {
    injectMlMicroCamAct(mlMicroCamAct);
  }

  @Override
  public void inject(MlTeleCamAct mlTeleCamAct) {
    injectMlTeleCamAct(mlTeleCamAct);
  }

  /**
   * Both helpers inject the same two members in the same order; only the target class and its
   * injector differ.
   */
  private MlMicroCamAct injectMlMicroCamAct(MlMicroCamAct instance) {
    MlMicroCamAct_MembersInjector.injectMlCameraPresenter(instance, getPresenter());
    MlMicroCamAct_MembersInjector.injectIntentManager(instance, getActivityIntentManager());
    return instance;
  }

  private MlTeleCamAct injectMlTeleCamAct(MlTeleCamAct instance) {
    MlTeleCamAct_MembersInjector.injectMlCameraPresenter(instance, getPresenter());
    MlTeleCamAct_MembersInjector.injectIntentManager(instance, getActivityIntentManager());
    return instance;
  }

  /**
   * Each setter replaces any earlier value and rejects null.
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
    public Builder mLCameraModule(MLCameraModule mLCameraModule) {
      // Rejects null with a NullPointerException, then returns the builder unchanged.
      Preconditions.checkNotNull(mLCameraModule);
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
     * All three requirements must be set. The first missing one, in the order shown, causes an
     * IllegalStateException before the component is created.
     */
    public MLCameraComponent build() {
      Preconditions.checkBuilderRequirement(baseUiModule, BaseUiModule.class);
      Preconditions.checkBuilderRequirement(apiModule, ApiModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerMLCameraComponent(baseUiModule, apiModule, appComponent);
    }
  }
}
