/*
 * Wires the injected fields of MeInfoAct from ApiModule and BaseUiModule. Builder gathers those
 * two modules and an AppComponent, and build() checks them. inject() then sets three fields: a
 * presenter built from the me-info model and the com model, an intent manager and a dialog
 * manager. ActMeInfoModule is accepted by the builder but plays no part in construction or
 * injection.
 */
package com.belrorel.tinyscope.dagger.component.act;

import com.belrorel.tinyscope.dagger.component.AppComponent;
import com.belrorel.tinyscope.dagger.module.ApiModule;
import com.belrorel.tinyscope.dagger.module.ApiModule_ProviderComModelFactory;
import com.belrorel.tinyscope.dagger.module.ApiModule_ProviderMeInfoActModelFactory;
import com.belrorel.tinyscope.dagger.module.ApiModule_ProviderMeInfoActPresenterFactory;
import com.belrorel.tinyscope.dagger.module.BaseUiModule;
import com.belrorel.tinyscope.dagger.module.BaseUiModule_ProviderActivityFactory;
import com.belrorel.tinyscope.dagger.module.BaseUiModule_ProviderActivityIntentManagerFactory;
import com.belrorel.tinyscope.dagger.module.BaseUiModule_ProviderDialogManagerFactory;
import com.belrorel.tinyscope.dagger.module.act.ActMeInfoModule;
import com.belrorel.tinyscope.manager.ActivityIntentManager;
import com.belrorel.tinyscope.manager.DialogManager;
import com.belrorel.tinyscope.mvp.act.meInfoAct.MeInfoActContract;
import com.belrorel.tinyscope.ui.activity.user.MeInfoAct;
import com.belrorel.tinyscope.ui.activity.user.MeInfoAct_MembersInjector;

import dagger.internal.Preconditions;

/**
 * Only two modules are kept, as no injected field here draws on an activity-specific module.
 */
public final class DaggerActMeInfoComponent implements ActMeInfoComponent {
  private final ApiModule apiModule;

  private final BaseUiModule baseUiModule;

  private DaggerActMeInfoComponent(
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
   * Combines the me-info act model with the com model that the main component's presenter also
   * receives; both come from ApiModule calls made fresh on each injection.
   */
  private MeInfoActContract.Presenter getPresenter() {
    return ApiModule_ProviderMeInfoActPresenterFactory.providerMeInfoActPresenter(
        apiModule,
        ApiModule_ProviderMeInfoActModelFactory.providerMeInfoActModel(apiModule),
        ApiModule_ProviderComModelFactory.providerComModel(apiModule));
  }

  /**
   * The intent and dialog managers are each built from a separate call to BaseUiModule's activity
   * provider.
   */
  private ActivityIntentManager getActivityIntentManager() {
    return BaseUiModule_ProviderActivityIntentManagerFactory.providerActivityIntentManager(
        baseUiModule,
        BaseUiModule_ProviderActivityFactory.providerActivity(baseUiModule));
  }

  private DialogManager getDialogManager() {
    return BaseUiModule_ProviderDialogManagerFactory.providerDialogManager(
        baseUiModule,
        BaseUiModule_ProviderActivityFactory.providerActivity(baseUiModule));
  }

  @Override
  public void inject(MeInfoAct meInfoAct) {
    injectMeInfoAct(meInfoAct);
  }

  /**
   * Three fields are set in turn, each resolved immediately before its setter runs.
   */
  private MeInfoAct injectMeInfoAct(MeInfoAct instance) {
    MeInfoAct_MembersInjector.injectActPresenter(instance, getPresenter());
    MeInfoAct_MembersInjector.injectIntentManager(instance, getActivityIntentManager());
    MeInfoAct_MembersInjector.injectDialogManager(instance, getDialogManager());
    return instance;
  }

  public static final class Builder {
    private ApiModule apiModule;

    private BaseUiModule baseUiModule;

    private AppComponent appComponent;

    private Builder() {}

    @Deprecated
    public Builder actMeInfoModule(ActMeInfoModule actMeInfoModule) {
      Preconditions.checkNotNull(actMeInfoModule);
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
     * All three remaining inputs are mandatory: each missing one makes checkBuilderRequirement
     * throw IllegalStateException, beginning with BaseUiModule.
     */
    public ActMeInfoComponent build() {
      Preconditions.checkBuilderRequirement(baseUiModule, BaseUiModule.class);
      Preconditions.checkBuilderRequirement(apiModule, ApiModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerActMeInfoComponent(baseUiModule, apiModule, appComponent);
    }
  }
}
