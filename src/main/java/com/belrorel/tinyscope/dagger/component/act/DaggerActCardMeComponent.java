/*
 * Implements ActCardMeComponent by setting a CardMeAct's members straight from module provider
 * calls. The Builder gathers three modules and the AppComponent, makes a default ActCardMeModule
 * when none was given, and refuses to build without the rest. The private constructor keeps the
 * modules. Each inject call runs injectCardMeAct, which asks the helper getters and the module
 * factories for values anew, with no field caching them. It then hands the values one by one to
 * CardMeAct_MembersInjector.
 */
package com.belrorel.tinyscope.dagger.component.act;

import com.belrorel.tinyscope.dagger.component.AppComponent;
import com.belrorel.tinyscope.dagger.module.ApiModule;
import com.belrorel.tinyscope.dagger.module.ApiModule_ProviderCardMeActModelFactory;
import com.belrorel.tinyscope.dagger.module.ApiModule_ProviderCardMeActPresenterFactory;
import com.belrorel.tinyscope.dagger.module.ApiModule_ProviderComModelFactory;
import com.belrorel.tinyscope.dagger.module.ApiModule_ProviderUserModelFactory;
import com.belrorel.tinyscope.dagger.module.BaseUiModule;
import com.belrorel.tinyscope.dagger.module.BaseUiModule_ProviderActivityFactory;
import com.belrorel.tinyscope.dagger.module.BaseUiModule_ProviderActivityIntentManagerFactory;
import com.belrorel.tinyscope.dagger.module.BaseUiModule_ProviderDialogManagerFactory;
import com.belrorel.tinyscope.dagger.module.BaseUiModule_ProviderStatisticsManagerFactory;
import com.belrorel.tinyscope.dagger.module.act.ActCardMeModule;
import com.belrorel.tinyscope.dagger.module.act.ActCardMeModule_ProviderContributionAllListFactory;
import com.belrorel.tinyscope.dagger.module.act.ActCardMeModule_ProviderContributionPhotoListFactory;
import com.belrorel.tinyscope.dagger.module.act.ActCardMeModule_ProviderContributionVideoListFactory;
import com.belrorel.tinyscope.dagger.module.act.ActCardMeModule_ProviderPageUiGroupListFactory;
import com.belrorel.tinyscope.manager.ActivityIntentManager;
import com.belrorel.tinyscope.manager.DialogManager;
import com.belrorel.tinyscope.manager.StatisticsManager;
import com.belrorel.tinyscope.mvp.act.cardMeAct.CardMeActContract;
import com.belrorel.tinyscope.ui.activity.user.CardMeAct;
import com.belrorel.tinyscope.ui.activity.user.CardMeAct_MembersInjector;

import dagger.internal.Preconditions;

public final class DaggerActCardMeComponent implements ActCardMeComponent {
  /**
   * Supplies the activity and, through it, the intent, dialog and statistics managers.
   */
  private final BaseUiModule baseUiModule;

  /**
   * Supplies the presenter and the three models the presenter is built from.
   */
  private final ApiModule apiModule;

  /**
   * Supplies the four lists set on the activity; the builder gives a default instance when none is
   * set.
   */
  private final ActCardMeModule actCardMeModule;

  /**
   * Only Builder.build calls this, after its checks, so every argument arriving here is non-null.
   */
  private DaggerActCardMeComponent(
      ActCardMeModule actCardMeModuleParam,
      BaseUiModule baseUiModuleParam,
      ApiModule apiModuleParam,
      AppComponent appComponentParam) {
    this.baseUiModule = baseUiModuleParam;
    this.apiModule = apiModuleParam;
    this.actCardMeModule = actCardMeModuleParam;

  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Asks ApiModule for the CardMeAct model, the com model and the user model, then passes all
   * three with the module to the presenter provider. Nothing is stored, so each inject call
   * repeats all four provider calls.
   */
  private CardMeActContract.Presenter getPresenter() {
    return ApiModule_ProviderCardMeActPresenterFactory.providerCardMeActPresenter(apiModule, ApiModule_ProviderCardMeActModelFactory.providerCardMeActModel(apiModule), ApiModule_ProviderComModelFactory.providerComModel(apiModule), ApiModule_ProviderUserModelFactory.providerUserModel(apiModule));
  }

  /**
   * The activity argument is fetched from BaseUiModule again here rather than shared, as in the
   * dialog and statistics getters below; each manager gets its own providerActivity call.
   */
  private ActivityIntentManager getActivityIntentManager() {
    return BaseUiModule_ProviderActivityIntentManagerFactory.providerActivityIntentManager(baseUiModule, BaseUiModule_ProviderActivityFactory.providerActivity(baseUiModule));
  }

  private DialogManager getDialogManager() {
    return BaseUiModule_ProviderDialogManagerFactory.providerDialogManager(baseUiModule, BaseUiModule_ProviderActivityFactory.providerActivity(baseUiModule));
  }

  private StatisticsManager getStatisticsManager() {
    return BaseUiModule_ProviderStatisticsManagerFactory.providerStatisticsManager(baseUiModule, BaseUiModule_ProviderActivityFactory.providerActivity(baseUiModule));
  }

  @Override
  public void inject(CardMeAct actMain) {
    injectCardMeAct(actMain);
  }

  private CardMeAct injectCardMeAct(CardMeAct instance) {
    // Sets the activity, then the presenter, the three managers and the four ActCardMeModule
    // lists. A CardMeAct member with no line here is not filled by this component. With one module
    // instance per component, the lists come from the same ActCardMeModule on every inject.
    CardMeAct_MembersInjector.injectActivity(instance, BaseUiModule_ProviderActivityFactory.providerActivity(baseUiModule));
    CardMeAct_MembersInjector.injectActPresenter(instance, getPresenter());
    CardMeAct_MembersInjector.injectIntentManager(instance, getActivityIntentManager());
    CardMeAct_MembersInjector.injectDialogManager(instance, getDialogManager());
    CardMeAct_MembersInjector.injectStatisticsManager(instance, getStatisticsManager());
    CardMeAct_MembersInjector.injectContributionAllList(instance, ActCardMeModule_ProviderContributionAllListFactory.providerContributionAllList(actCardMeModule));
    CardMeAct_MembersInjector.injectContributionPhotoList(instance, ActCardMeModule_ProviderContributionPhotoListFactory.providerContributionPhotoList(actCardMeModule));
    CardMeAct_MembersInjector.injectContributionVideoList(instance, ActCardMeModule_ProviderContributionVideoListFactory.providerContributionVideoList(actCardMeModule));
    CardMeAct_MembersInjector.injectPageUiGroupList(instance, ActCardMeModule_ProviderPageUiGroupListFactory.providerPageUiGroupList(actCardMeModule));
    return instance;
  }

  /**
   * Holds inputs until build. Each setter rejects null through Preconditions.checkNotNull, which
   * throws NullPointerException, and a second call to the same setter replaces the first value.
   */
  public static final class Builder {
    private ActCardMeModule actCardMeModule;

    private BaseUiModule baseUiModule;

    private ApiModule apiModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder actCardMeModule(ActCardMeModule actCardMeModule) {
      this.actCardMeModule = Preconditions.checkNotNull(actCardMeModule);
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
     * Checks run in this order, so when several inputs are missing the message names only the
     * first of BaseUiModule, ApiModule, AppComponent. Only ActCardMeModule falls back to its
     * no-argument constructor; the other three have no default.
     */
    public ActCardMeComponent build() {
      if (actCardMeModule == null) {
        this.actCardMeModule = new ActCardMeModule();
      }
      if (baseUiModule == null) {
        throw new IllegalStateException(BaseUiModule.class.getCanonicalName() + " must be set");
      }
      if (apiModule == null) {
        throw new IllegalStateException(ApiModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerActCardMeComponent(actCardMeModule, baseUiModule, apiModule, appComponent);
    }
  }
}
