/*
 * Wires an UpdateAppAct with a presenter and a check-update manager. The presenter is built from
 * ApiModule's update-app model alone, and the manager comes from ActUpdateAppModule. The component
 * holds no BaseUiModule. build requires ActUpdateAppModule, ApiModule and AppComponent, and
 * creates no default module.
 */
package com.belrorel.tinyscope.dagger.component.act;

import com.belrorel.tinyscope.dagger.component.AppComponent;
import com.belrorel.tinyscope.dagger.module.ApiModule;
import com.belrorel.tinyscope.dagger.module.ApiModule_ProviderUpdateAppActModelFactory;
import com.belrorel.tinyscope.dagger.module.ApiModule_ProviderUpdateAppActPresenterFactory;
import com.belrorel.tinyscope.dagger.module.BaseUiModule;
import com.belrorel.tinyscope.dagger.module.act.ActUpdateAppModule;
import com.belrorel.tinyscope.dagger.module.act.ActUpdateAppModule_ProviderCheckUpdateManagerFactory;
import com.belrorel.tinyscope.mvp.act.updateAppAct.UpdateAppActContract;
import com.belrorel.tinyscope.ui.activity.UpdateAppAct;
import com.belrorel.tinyscope.ui.activity.UpdateAppAct_MembersInjector;

import dagger.internal.Preconditions;

public final class DaggerActUpdateAppComponent implements ActUpdateAppComponent {
  private final ApiModule apiModule;

  private final ActUpdateAppModule actUpdateAppModule;

  private DaggerActUpdateAppComponent(
      ActUpdateAppModule actUpdateAppModuleParam,
      ApiModule apiModuleParam,
      AppComponent appComponentParam) {
    this.apiModule = apiModuleParam;
    this.actUpdateAppModule = actUpdateAppModuleParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The presenter takes only the update-app model, with no common or user model. Both providers
   * run again on each call.
   */
  private UpdateAppActContract.Presenter getPresenter() {
    return ApiModule_ProviderUpdateAppActPresenterFactory.providerUpdateAppActPresenter(
        apiModule, ApiModule_ProviderUpdateAppActModelFactory.providerUpdateAppActModel(apiModule));
  }

  @Override
  public void inject(UpdateAppAct updateAppAct) {
    injectUpdateAppAct(updateAppAct);
  }

  /**
   * The presenter is set before the check-update manager, and the same instance is returned. If
   * the presenter provider throws, the manager is never set.
   */
  private UpdateAppAct injectUpdateAppAct(
      UpdateAppAct instance) {
    UpdateAppAct_MembersInjector.injectActPresenter(instance, getPresenter());
    // The manager is requested from actUpdateAppModule on each injection and is not stored in the
    // component.
    UpdateAppAct_MembersInjector.injectCheckUpdateManager(
        instance,
        ActUpdateAppModule_ProviderCheckUpdateManagerFactory.providerCheckUpdateManager(actUpdateAppModule));
    return instance;
  }

  /**
   * Setters reject null with NullPointerException and return the builder for chaining.
   */
  public static final class Builder {
    private ActUpdateAppModule actUpdateAppModule;

    private ApiModule apiModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder actUpdateAppModule(ActUpdateAppModule actUpdateAppModule) {
      this.actUpdateAppModule = Preconditions.checkNotNull(actUpdateAppModule);
      return this;
    }

    @Deprecated
    public Builder baseUiModule(BaseUiModule baseUiModule) {
      Preconditions.checkNotNull(baseUiModule);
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
     * Unlike the media-upload and private-message builders, a missing ActUpdateAppModule is not
     * replaced with a default. For example, omitting actUpdateAppModule makes build throw
     * IllegalStateException naming ActUpdateAppModule before the other checks run.
     */
    public ActUpdateAppComponent build() {
      Preconditions.checkBuilderRequirement(actUpdateAppModule, ActUpdateAppModule.class);
      Preconditions.checkBuilderRequirement(apiModule, ApiModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerActUpdateAppComponent(actUpdateAppModule, apiModule, appComponent);
    }
  }
}
