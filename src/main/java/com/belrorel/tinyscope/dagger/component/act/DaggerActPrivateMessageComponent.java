/*
 * Wires a PrivateMessageAct with a presenter, its activity, intent and dialog managers, and a
 * private-message list. The presenter comes from ApiModule, built from the private-message model
 * and the user model. The activity and both managers come from BaseUiModule. The list comes from
 * ActPrivateMessageModule. The builder needs BaseUiModule, ApiModule and AppComponent, and creates
 * a default ActPrivateMessageModule when none is supplied.
 */
package com.belrorel.tinyscope.dagger.component.act;

import com.belrorel.tinyscope.dagger.component.AppComponent;
import com.belrorel.tinyscope.dagger.module.ApiModule;
import com.belrorel.tinyscope.dagger.module.ApiModule_ProviderPrivateMessageActModelFactory;
import com.belrorel.tinyscope.dagger.module.ApiModule_ProviderPrivateMessageActPresenterFactory;
import com.belrorel.tinyscope.dagger.module.ApiModule_ProviderUserModelFactory;
import com.belrorel.tinyscope.dagger.module.BaseUiModule;
import com.belrorel.tinyscope.dagger.module.BaseUiModule_ProviderActivityFactory;
import com.belrorel.tinyscope.dagger.module.BaseUiModule_ProviderActivityIntentManagerFactory;
import com.belrorel.tinyscope.dagger.module.BaseUiModule_ProviderDialogManagerFactory;
import com.belrorel.tinyscope.dagger.module.act.ActPrivateMessageModule;
import com.belrorel.tinyscope.dagger.module.act.ActPrivateMessageModule_PrivatePrivateMessageListFactory;
import com.belrorel.tinyscope.manager.ActivityIntentManager;
import com.belrorel.tinyscope.manager.DialogManager;
import com.belrorel.tinyscope.mvp.act.privateMessageAct.PrivateMessageActContract;
import com.belrorel.tinyscope.ui.activity.message.PrivateMessageAct;
import com.belrorel.tinyscope.ui.activity.message.PrivateMessageAct_MembersInjector;

import dagger.internal.Preconditions;

public final class DaggerActPrivateMessageComponent implements ActPrivateMessageComponent {
  /**
   * Source of the injected message list. build guarantees it is set, using a fresh
   * ActPrivateMessageModule when the caller gave none.
   */
  private final ActPrivateMessageModule actPrivateMessageModule;

  private final BaseUiModule baseUiModule;

  private final ApiModule apiModule;

  private DaggerActPrivateMessageComponent(
      ActPrivateMessageModule actPrivateMessageModuleParam,
      BaseUiModule baseUiModuleParam,
      ApiModule apiModuleParam,
      AppComponent appComponentParam) {
    this.apiModule = apiModuleParam;
    this.baseUiModule = baseUiModuleParam;
    this.actPrivateMessageModule = actPrivateMessageModuleParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Unlike the presenters in the other components, this one takes the user model, not the common
   * model, as its second model. All three providers run again on every call.
   */
  private PrivateMessageActContract.Presenter getPresenter() {
    return ApiModule_ProviderPrivateMessageActPresenterFactory.providerPrivateMessageActPresenter(
        apiModule,
        ApiModule_ProviderPrivateMessageActModelFactory.providerPrivateMessageActModel(apiModule),
        ApiModule_ProviderUserModelFactory.providerUserModel(apiModule));
  }

  private ActivityIntentManager getActivityIntentManager() {
    return BaseUiModule_ProviderActivityIntentManagerFactory.providerActivityIntentManager(
        baseUiModule, BaseUiModule_ProviderActivityFactory.providerActivity(baseUiModule));
  }

  private DialogManager getDialogManager() {
    return BaseUiModule_ProviderDialogManagerFactory.providerDialogManager(
        baseUiModule, BaseUiModule_ProviderActivityFactory.providerActivity(baseUiModule));
  }

  @Override
  public void inject(PrivateMessageAct privateMessageAct) {
    injectPrivateMessageAct(privateMessageAct);
  }

  /**
   * Fills five members in order. The activity is requested from BaseUiModule three times here:
   * once directly, and once inside each manager getter.
   */
  private PrivateMessageAct injectPrivateMessageAct(
      PrivateMessageAct instance) {
    PrivateMessageAct_MembersInjector.injectActPresenter(instance, getPresenter());
    // The activity itself is also injected as a member, taken straight from BaseUiModule's
    // activity provider.
    PrivateMessageAct_MembersInjector.injectActivity(instance,
        BaseUiModule_ProviderActivityFactory.providerActivity(baseUiModule));
    PrivateMessageAct_MembersInjector.injectIntentManager(instance, getActivityIntentManager());
    PrivateMessageAct_MembersInjector.injectDialogManager(instance, getDialogManager());
    // The list comes from whatever ActPrivateMessageModule returns on this call. No list is kept
    // in the component.
    PrivateMessageAct_MembersInjector.injectPrivateMessageList(
        instance,
        ActPrivateMessageModule_PrivatePrivateMessageListFactory.privatePrivateMessageList(actPrivateMessageModule));
    return instance;
  }

  /**
   * Setters reject null with NullPointerException and return the builder, so they can be chained
   * in any order.
   */
  public static final class Builder {
    private ActPrivateMessageModule actPrivateMessageModule;

    private BaseUiModule baseUiModule;

    private ApiModule apiModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder actPrivateMessageModule(ActPrivateMessageModule actPrivateMessageModule) {
      this.actPrivateMessageModule = Preconditions.checkNotNull(actPrivateMessageModule);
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
     * Filling in the default module first means only the other three can cause an
     * IllegalStateException. For example, with apiModule missing, build throws naming ApiModule.
     */
    public ActPrivateMessageComponent build() {
      if (actPrivateMessageModule == null) {
        this.actPrivateMessageModule = new ActPrivateMessageModule();
      }
      Preconditions.checkBuilderRequirement(baseUiModule, BaseUiModule.class);
      Preconditions.checkBuilderRequirement(apiModule, ApiModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerActPrivateMessageComponent(
          actPrivateMessageModule, baseUiModule, apiModule, appComponent);
    }
  }
}
