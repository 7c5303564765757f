/*
 * Wires a MeInfoRegisterAct with its dependencies. inject gives the activity a presenter, an
 * activity-intent manager and a dialog manager, each taken from a module provider at the moment of
 * injection. The presenter comes from ApiModule and is built from that module's register model and
 * common model. Both managers come from BaseUiModule, each given that module's activity. The only
 * way to get a component is builder(): the caller sets BaseUiModule, ApiModule and AppComponent,
 * calls build, and can then call inject for each activity instance.
 */
package com.belrorel.tinyscope.dagger.component.act;

import com.belrorel.tinyscope.dagger.component.AppComponent;
import com.belrorel.tinyscope.dagger.module.ApiModule;
import com.belrorel.tinyscope.dagger.module.ApiModule_ProviderComModelFactory;
import com.belrorel.tinyscope.dagger.module.ApiModule_ProviderMeInfoRegisterActModelFactory;
import com.belrorel.tinyscope.dagger.module.ApiModule_ProviderMeInfoRegisterActPresenterFactory;
import com.belrorel.tinyscope.dagger.module.BaseUiModule;
import com.belrorel.tinyscope.dagger.module.BaseUiModule_ProviderActivityFactory;
import com.belrorel.tinyscope.dagger.module.BaseUiModule_ProviderActivityIntentManagerFactory;
import com.belrorel.tinyscope.dagger.module.BaseUiModule_ProviderDialogManagerFactory;
import com.belrorel.tinyscope.dagger.module.act.ActMeInfoRegisterModule;
import com.belrorel.tinyscope.manager.ActivityIntentManager;
import com.belrorel.tinyscope.manager.DialogManager;
import com.belrorel.tinyscope.mvp.act.meInfoRegister.MeInfoRegisterActContract;
import com.belrorel.tinyscope.ui.activity.user.MeInfoRegisterAct;
import com.belrorel.tinyscope.ui.activity.user.MeInfoRegisterAct_MembersInjector;

import dagger.internal.Preconditions;

public final class DaggerActMeInfoRegisterComponent implements ActMeInfoRegisterComponent {
  private final BaseUiModule baseUiModule;

  private final ApiModule apiModule;

  private DaggerActMeInfoRegisterComponent(
      BaseUiModule baseUiModuleParam, ApiModule apiModuleParam, AppComponent appComponentParam) {
    this.apiModule = apiModuleParam;
    this.baseUiModule = baseUiModuleParam;

  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Nothing is kept between calls. Each call runs the ApiModule providers again for the register
   * model, then the common model, then the presenter that takes both, so every injected activity
   * gets whatever those providers return at that time.
   */
  private MeInfoRegisterActContract.Presenter getPresenter() {
    return ApiModule_ProviderMeInfoRegisterActPresenterFactory.providerMeInfoRegisterActPresenter(
        apiModule,
        ApiModule_ProviderMeInfoRegisterActModelFactory.providerMeInfoRegisterActModel(apiModule),
        ApiModule_ProviderComModelFactory.providerComModel(apiModule));
  }

  /**
   * The activity is requested from BaseUiModule here and again in getDialogManager, not shared
   * through a field, so each manager gets its own provider call.
   */
  private ActivityIntentManager getActivityIntentManager() {
    return BaseUiModule_ProviderActivityIntentManagerFactory.providerActivityIntentManager(
        baseUiModule, BaseUiModule_ProviderActivityFactory.providerActivity(baseUiModule));
  }

  private DialogManager getDialogManager() {
    return BaseUiModule_ProviderDialogManagerFactory.providerDialogManager(
        baseUiModule, BaseUiModule_ProviderActivityFactory.providerActivity(baseUiModule));
  }

  @Override
  public void inject(MeInfoRegisterAct act) {
    injectMeInfoRegisterAct(act);
  }

  /**
   * Sets the three members in this order and returns the same instance. If a provider throws, the
   * later members are left unset.
   */
  private MeInfoRegisterAct injectMeInfoRegisterAct(MeInfoRegisterAct instance) {
    MeInfoRegisterAct_MembersInjector.injectActPresenter(instance, getPresenter());
    MeInfoRegisterAct_MembersInjector.injectIntentManager(instance, getActivityIntentManager());
    MeInfoRegisterAct_MembersInjector.injectDialogManager(instance, getDialogManager());
    return instance;
  }

  /**
   * Holds the modules until construction. Each setter returns the builder, so calls can be chained
   * in any order. Setting the same module twice keeps the later value.
   */
  public static final class Builder {
    private BaseUiModule baseUiModule;

    private ApiModule apiModule;

    private AppComponent appComponent;

    private Builder() {
    }

    @Deprecated
    public Builder actMeInfoRegisterModule(ActMeInfoRegisterModule actMeInfoRegisterModule) {
      Preconditions.checkNotNull(actMeInfoRegisterModule);
      return this;
    }

    /**
     * Null is rejected here with a NullPointerException from checkNotNull, before build is ever
     * called.
     */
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
     * All three of baseUiModule, apiModule and appComponent must have been set.
     * checkBuilderRequirement throws IllegalStateException naming the missing class, so calling
     * build after setting only baseUiModule fails on ApiModule. The builder keeps its values, so a
     * second build returns another component over the same modules.
     */
    public ActMeInfoRegisterComponent build() {
      Preconditions.checkBuilderRequirement(baseUiModule, BaseUiModule.class);
      Preconditions.checkBuilderRequirement(apiModule, ApiModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerActMeInfoRegisterComponent(baseUiModule, apiModule, appComponent);
    }
  }
}
