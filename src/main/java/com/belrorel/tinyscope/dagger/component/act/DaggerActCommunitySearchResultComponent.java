/*
 * Wires the injected fields of a CommunitySearchResultAct. Builder collects an ApiModule, a
 * BaseUiModule, an AppComponent and an optional ActCommunitySearchResultModule, and build()
 * verifies them before constructing the component. inject() sets four fields on the activity: a
 * presenter assembled from ApiModule's search-result model and search model, intent and dialog
 * managers built around BaseUiModule's activity, and an item group list from the search-result
 * module. The component holds only module references, so every injected value comes straight from
 * a provider call made during injection.
 */
package com.belrorel.tinyscope.dagger.component.act;

import com.belrorel.tinyscope.dagger.component.AppComponent;
import com.belrorel.tinyscope.dagger.module.ApiModule;
import com.belrorel.tinyscope.dagger.module.ApiModule_ProviderCommunitySearchResultActModelFactory;
import com.belrorel.tinyscope.dagger.module.ApiModule_ProviderCommunitySearchResultActPresenterFactory;
import com.belrorel.tinyscope.dagger.module.ApiModule_ProviderSearchModelFactory;
import com.belrorel.tinyscope.dagger.module.BaseUiModule;
import com.belrorel.tinyscope.dagger.module.BaseUiModule_ProviderActivityFactory;
import com.belrorel.tinyscope.dagger.module.BaseUiModule_ProviderActivityIntentManagerFactory;
import com.belrorel.tinyscope.dagger.module.BaseUiModule_ProviderDialogManagerFactory;
import com.belrorel.tinyscope.dagger.module.act.ActCommunitySearchResultModule;
import com.belrorel.tinyscope.dagger.module.act.ActCommunitySearchResultModule_ProvideItemGroupListFactory;
import com.belrorel.tinyscope.manager.ActivityIntentManager;
import com.belrorel.tinyscope.manager.DialogManager;
import com.belrorel.tinyscope.mvp.act.communitySearchResultAct.CommunitySearchResultActContract;
import com.belrorel.tinyscope.ui.activity.search.CommunitySearchResultAct;
import com.belrorel.tinyscope.ui.activity.search.CommunitySearchResultAct_MembersInjector;

import dagger.internal.Preconditions;

public final class DaggerActCommunitySearchResultComponent
    implements ActCommunitySearchResultComponent {
  private final ApiModule apiModule;

  private final BaseUiModule baseUiModule;

  private final ActCommunitySearchResultModule actCommunitySearchResultModule;

  /**
   * Only Builder.build() calls this, after null checks, so the stored modules are non-null for the
   * life of the component.
   */
  private DaggerActCommunitySearchResultComponent(
      ActCommunitySearchResultModule actCommunitySearchResultModuleParam,
      BaseUiModule baseUiModuleParam,
      ApiModule apiModuleParam,
      AppComponent appComponentParam) {
    this.apiModule = apiModuleParam;
    this.baseUiModule = baseUiModuleParam;
    this.actCommunitySearchResultModule = actCommunitySearchResultModuleParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Two models are obtained first: the community-search-result act model, then the search model.
   * Both go, with apiModule itself, to the presenter provider in that order.
   */
  private CommunitySearchResultActContract.Presenter getPresenter() {
    return ApiModule_ProviderCommunitySearchResultActPresenterFactory
        .providerCommunitySearchResultActPresenter(
            apiModule,
            ApiModule_ProviderCommunitySearchResultActModelFactory
                .providerCommunitySearchResultActModel(apiModule),
            ApiModule_ProviderSearchModelFactory.providerSearchModel(apiModule));
  }

  /**
   * The activity passed to this manager is fetched anew from BaseUiModule; getDialogManager
   * fetches it a second time for its own manager.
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
  public void inject(CommunitySearchResultAct communitySearchResultAct) {
    // Entry point from ActCommunitySearchResultComponent; the helper's returned instance is
    // discarded because callers already hold it.
    injectCommunitySearchResultAct(communitySearchResultAct);
  }

  /**
   * Fields are set in a fixed sequence of presenter, intent manager, dialog manager and item group
   * list, each resolved right before it is set. A provider that throws stops the sequence with the
   * earlier fields already set.
   */
  private CommunitySearchResultAct injectCommunitySearchResultAct(
      CommunitySearchResultAct instance) {
    CommunitySearchResultAct_MembersInjector.injectActPresenter(instance, getPresenter());
    CommunitySearchResultAct_MembersInjector.injectIntentManager(
        instance, getActivityIntentManager());
    CommunitySearchResultAct_MembersInjector.injectDialogManager(instance, getDialogManager());
    CommunitySearchResultAct_MembersInjector.injectItemGroupList(
        instance,
        ActCommunitySearchResultModule_ProvideItemGroupListFactory.provideItemGroupList(
            actCommunitySearchResultModule));
    return instance;
  }

  /**
   * Each setter stores its argument after checkNotNull, which throws NullPointerException for
   * null; calling a setter twice replaces the earlier value.
   */
  public static final class Builder {
    private ApiModule apiModule;

    private BaseUiModule baseUiModule;

    private ActCommunitySearchResultModule actCommunitySearchResultModule;

    private AppComponent appComponent;

    private Builder() {}

    public Builder actCommunitySearchResultModule(
        ActCommunitySearchResultModule actCommunitySearchResultModule) {
      this.actCommunitySearchResultModule = Preconditions.checkNotNull(
          actCommunitySearchResultModule);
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

    public ActCommunitySearchResultComponent build() {
      // The search-result module is the one optional dependency: when it is absent, build()
      // creates one with the no-arg constructor.
      if (actCommunitySearchResultModule == null) {
        this.actCommunitySearchResultModule = new ActCommunitySearchResultModule();
      }
      // These three checks throw IllegalStateException if the matching setter was never called, so
      // build() with only an ApiModule fails first on BaseUiModule.
      Preconditions.checkBuilderRequirement(baseUiModule, BaseUiModule.class);
      Preconditions.checkBuilderRequirement(apiModule, ApiModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerActCommunitySearchResultComponent(
          actCommunitySearchResultModule, baseUiModule, apiModule, appComponent);
    }
  }
}
