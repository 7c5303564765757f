/*
 * Implements ActCardVisitorComponent by setting a CardVisitorAct's members from module provider
 * calls. The Builder collects an optional ActCardVisitorModule, which defaults to a new instance,
 * plus the required BaseUiModule, ApiModule and AppComponent. The constructor keeps the three
 * modules. inject then runs injectCardVisitorAct, which pulls each value from the getters or
 * module factories at that moment and passes it to CardVisitorAct_MembersInjector. The wiring
 * matches DaggerActCardMeComponent except for the visitor-side presenter, model and module, and
 * the order in which the presenter and activity are set.
 */
package com.belrorel.tinyscope.dagger.component.act;

import com.belrorel.tinyscope.dagger.component.AppComponent;
import com.belrorel.tinyscope.dagger.module.ApiModule;
import com.belrorel.tinyscope.dagger.module.ApiModule_ProviderCardVisitorActModelFactory;
import com.belrorel.tinyscope.dagger.module.ApiModule_ProviderCardVisitorActPresenterFactory;
import com.belrorel.tinyscope.dagger.module.ApiModule_ProviderComModelFactory;
import com.belrorel.tinyscope.dagger.module.ApiModule_ProviderUserModelFactory;
import com.belrorel.tinyscope.dagger.module.BaseUiModule;
import com.belrorel.tinyscope.dagger.module.BaseUiModule_ProviderActivityFactory;
import com.belrorel.tinyscope.dagger.module.BaseUiModule_ProviderActivityIntentManagerFactory;
import com.belrorel.tinyscope.dagger.module.BaseUiModule_ProviderDialogManagerFactory;
import com.belrorel.tinyscope.dagger.module.BaseUiModule_ProviderStatisticsManagerFactory;
import com.belrorel.tinyscope.dagger.module.act.ActCardVisitorModule;
import com.belrorel.tinyscope.dagger.module.act.ActCardVisitorModule_ProviderContributionAllListFactory;
import com.belrorel.tinyscope.dagger.module.act.ActCardVisitorModule_ProviderContributionPhotoListFactory;
import com.belrorel.tinyscope.dagger.module.act.ActCardVisitorModule_ProviderContributionVideoListFactory;
import com.belrorel.tinyscope.dagger.module.act.ActCardVisitorModule_ProviderPageUiGroupListFactory;
import com.belrorel.tinyscope.manager.ActivityIntentManager;
import com.belrorel.tinyscope.manager.DialogManager;
import com.belrorel.tinyscope.manager.StatisticsManager;
import com.belrorel.tinyscope.mvp.act.cardVisitorAct.CardVisitorActContract;
import com.belrorel.tinyscope.ui.activity.user.CardVisitorAct;
import com.belrorel.tinyscope.ui.activity.user.CardVisitorAct_MembersInjector;

import dagger.internal.Preconditions;

public final class DaggerActCardVisitorComponent implements ActCardVisitorComponent {
  /**
   * Feeds the activity and the intent, dialog and statistics managers.
   */
  private final BaseUiModule baseUiModule;

  /**
   * Feeds the presenter and the visitor, com and user models passed into it.
   */
  private final ApiModule apiModule;

  /**
   * Feeds the four lists set on the activity; never null once built, because build supplies a
   * default.
   */
  private final ActCardVisitorModule actCardVisitorModule;

  /**
   * Reached only from Builder.build, so every argument has passed the builder's checks and none is
   * null.
   */
  private DaggerActCardVisitorComponent(
      ActCardVisitorModule actCardVisitorModuleParam,
      BaseUiModule baseUiModuleParam,
      ApiModule apiModuleParam,
      AppComponent appComponentParam) {
    // The order of these assignments has no effect, since no assignment reads another field.
    this.apiModule = apiModuleParam;
    this.baseUiModule = baseUiModuleParam;
    this.actCardVisitorModule = actCardVisitorModuleParam;

  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Builds the presenter from ApiModule by first calling the visitor-model, com-model and
   * user-model providers, then the presenter provider with all three. Nothing is cached, so each
   * inject call runs the whole chain again.
   */
  private CardVisitorActContract.Presenter getPresenter() {
    return ApiModule_ProviderCardVisitorActPresenterFactory.providerCardVisitorActPresenter(apiModule, ApiModule_ProviderCardVisitorActModelFactory.providerCardVisitorActModel(apiModule), ApiModule_ProviderComModelFactory.providerComModel(apiModule), ApiModule_ProviderUserModelFactory.providerUserModel(apiModule));
  }

  /**
   * Looks the activity up from BaseUiModule on every call instead of keeping it, the same pattern
   * the dialog and statistics getters follow.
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
  public void inject(CardVisitorAct actMain) {
    injectCardVisitorAct(actMain);
  }

  private CardVisitorAct injectCardVisitorAct(CardVisitorAct instance) {
    // Unlike the CardMe component, the presenter is set before the activity. The two values come
    // from separate provider calls that do not read each other, so this order does not feed one
    // into the other.
    CardVisitorAct_MembersInjector.injectActPresenter(instance, getPresenter());
    CardVisitorAct_MembersInjector.injectActivity(instance, BaseUiModule_ProviderActivityFactory.providerActivity(baseUiModule));
    CardVisitorAct_MembersInjector.injectIntentManager(instance, getActivityIntentManager());
    CardVisitorAct_MembersInjector.injectDialogManager(instance, getDialogManager());
    CardVisitorAct_MembersInjector.injectStatisticsManager(instance, getStatisticsManager());
    // The four lists all come from the single ActCardVisitorModule held by this component, so
    // repeated inject calls draw from the same module instance.
    CardVisitorAct_MembersInjector.injectContributionAllList(instance, ActCardVisitorModule_ProviderContributionAllListFactory.providerContributionAllList(actCardVisitorModule));
    CardVisitorAct_MembersInjector.injectContributionPhotoList(instance, ActCardVisitorModule_ProviderContributionPhotoListFactory.providerContributionPhotoList(actCardVisitorModule));
    CardVisitorAct_MembersInjector.injectContributionVideoList(instance, ActCardVisitorModule_ProviderContributionVideoListFactory.providerContributionVideoList(actCardVisitorModule));
    CardVisitorAct_MembersInjector.injectPageUiGroupList(instance, ActCardVisitorModule_ProviderPageUiGroupListFactory.providerPageUiGroupList(actCardVisitorModule));
    return instance;
  }

  /**
   * Collects inputs until build. Each setter passes its argument through
   * Preconditions.checkNotNull, so null fails at once with NullPointerException. Calling a setter
   * twice keeps the last value.
   */
  public static final class Builder {
    private ActCardVisitorModule actCardVisitorModule;

    private BaseUiModule baseUiModule;

    private ApiModule apiModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder actCardVisitorModule(ActCardVisitorModule actCardVisitorModule) {
      this.actCardVisitorModule = Preconditions.checkNotNull(actCardVisitorModule);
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
     * A missing ActCardVisitorModule is replaced by a new one, but BaseUiModule, ApiModule and
     * AppComponent must be set. They are checked in that order, so with several missing, the
     * exception names only the first.
     */
    public ActCardVisitorComponent build() {
      if (actCardVisitorModule == null) {
        this.actCardVisitorModule = new ActCardVisitorModule();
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
      return new DaggerActCardVisitorComponent(actCardVisitorModule, baseUiModule, apiModule, appComponent);
    }
  }
}
