/*
 * Connects the login-flow screens. LoginAct, RegisterAct, ForgotPasswordAct and
 * LoginVerificationAct each get a login presenter, and the first two also get an activity intent
 * manager. Builder requires ApiModule, BaseUiModule and AppComponent. It accepts LoginModule but
 * does not keep it. Injection runs through private helpers that call module factory methods each
 * time, so the presenter and manager are requested again for every screen rather than held by the
 * component.
 */
package com.belrorel.tinyscope.dagger.component.fun;

import com.belrorel.tinyscope.dagger.component.AppComponent;
import com.belrorel.tinyscope.dagger.module.ApiModule;
import com.belrorel.tinyscope.dagger.module.ApiModule_ProviderComModelFactory;
import com.belrorel.tinyscope.dagger.module.ApiModule_ProviderLoginModelFactory;
import com.belrorel.tinyscope.dagger.module.ApiModule_ProviderLoginPresenterFactory;
import com.belrorel.tinyscope.dagger.module.BaseUiModule;
import com.belrorel.tinyscope.dagger.module.BaseUiModule_ProviderActivityFactory;
import com.belrorel.tinyscope.dagger.module.BaseUiModule_ProviderActivityIntentManagerFactory;
import com.belrorel.tinyscope.dagger.module.fun.LoginModule;
import com.belrorel.tinyscope.manager.ActivityIntentManager;
import com.belrorel.tinyscope.mvp.fun.login.LoginContract;
import com.belrorel.tinyscope.ui.activity.login.ForgotPasswordAct;
import com.belrorel.tinyscope.ui.activity.login.ForgotPasswordAct_MembersInjector;
import com.belrorel.tinyscope.ui.activity.login.LoginAct;
import com.belrorel.tinyscope.ui.activity.login.LoginAct_MembersInjector;
import com.belrorel.tinyscope.ui.activity.login.LoginVerificationAct;
import com.belrorel.tinyscope.ui.activity.login.LoginVerificationAct_MembersInjector;
import com.belrorel.tinyscope.ui.activity.login.RegisterAct;
import com.belrorel.tinyscope.ui.activity.login.RegisterAct_MembersInjector;

import dagger.internal.Preconditions;

public final class DaggerLoginComponent implements LoginComponent {
  /**
   * Provides the login model, the com model and the presenter that combines them.
   */
  private final ApiModule apiModule;

  /**
   * Used only to look up the activity and build the intent manager from it.
   */
  private final BaseUiModule baseUiModule;

  private DaggerLoginComponent(BaseUiModule baseUiModuleParam, ApiModule apiModuleParam,
      AppComponent appComponent) {
    this.apiModule = apiModuleParam;
    this.baseUiModule = baseUiModuleParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The login presenter needs two collaborators, the login model and the com model. Both come from
   * ApiModule before the presenter provider is called, and this happens again on each call.
   */
  private LoginContract.Presenter getPresenter() {
    return ApiModule_ProviderLoginPresenterFactory
        .providerLoginPresenter(apiModule, ApiModule_ProviderLoginModelFactory
            .providerLoginModel(apiModule), ApiModule_ProviderComModelFactory
            .providerComModel(apiModule));
  }

  /**
   * Takes the activity from BaseUiModule and passes it to the intent-manager provider.
   */
  private ActivityIntentManager getActivityIntentManager() {
    return BaseUiModule_ProviderActivityIntentManagerFactory
        .providerActivityIntentManager(baseUiModule, BaseUiModule_ProviderActivityFactory
            .providerActivity(baseUiModule));
  }

  /**
   * The public overrides forward to the private helpers and ignore the returned instance.
   */
  @Override
  public void inject(LoginAct loginAct) {
    injectLoginAct(loginAct);
  }

  @Override
  public void inject(RegisterAct registerAct) {
    injectRegisterAct(registerAct);
  }

  @Override
  public void inject(ForgotPasswordAct forgotPasswordAct) {
    injectForgotPasswordAct(forgotPasswordAct);
  }

  @Override
  public void inject(LoginVerificationAct loginVerificationAct) {
    injectLoginVerificationAct(loginVerificationAct);
  }

  /**
   * LoginAct and RegisterAct get the presenter first, then the intent manager.
   */
  private LoginAct injectLoginAct(LoginAct instance) {
    LoginAct_MembersInjector.injectLoginPresenter(instance, getPresenter());
    LoginAct_MembersInjector.injectIntentManager(instance, getActivityIntentManager());
    return instance;
  }

  private RegisterAct injectRegisterAct(RegisterAct instance) {
    RegisterAct_MembersInjector.injectLoginPresenter(instance, getPresenter());
    RegisterAct_MembersInjector.injectIntentManager(instance, getActivityIntentManager());
    return instance;
  }

  /**
   * ForgotPasswordAct and LoginVerificationAct get the presenter alone.
   */
  private ForgotPasswordAct injectForgotPasswordAct(ForgotPasswordAct instance) {
    ForgotPasswordAct_MembersInjector.injectLoginPresenter(instance, getPresenter());
    return instance;
  }

  private LoginVerificationAct injectLoginVerificationAct(LoginVerificationAct instance) {
    LoginVerificationAct_MembersInjector.injectLoginPresenter(instance, getPresenter());
    return instance;
  }

  /**
   * Setters can be called in any order and repeated; the last non-null value wins, and null throws
   * a NullPointerException.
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
    public Builder loginModule(LoginModule loginModule) {
      // A null argument still throws here even though the value is discarded.
      Preconditions.checkNotNull(loginModule);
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
     * Throws IllegalStateException for the first unset requirement, checked in the order
     * BaseUiModule, ApiModule, AppComponent.
     */
    public LoginComponent build() {
      Preconditions.checkBuilderRequirement(baseUiModule, BaseUiModule.class);
      Preconditions.checkBuilderRequirement(apiModule, ApiModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerLoginComponent(baseUiModule, apiModule, appComponent);
    }
  }
}
