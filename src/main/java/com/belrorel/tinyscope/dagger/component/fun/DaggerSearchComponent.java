/*
 * Wires the community search screen with its presenter, an intent manager and a search history
 * list. The Builder takes the search, UI, API and app parts; build() supplies a default search
 * module if none was set and requires the other three. The component keeps the API, UI and search
 * modules. Each injection calls their static providers again, without caching any result.
 */
package com.belrorel.tinyscope.dagger.component.fun;

import com.belrorel.tinyscope.dagger.component.AppComponent;
import com.belrorel.tinyscope.dagger.module.ApiModule;
import com.belrorel.tinyscope.dagger.module.ApiModule_ProviderSearchModelFactory;
import com.belrorel.tinyscope.dagger.module.ApiModule_ProviderSearchPresenterFactory;
import com.belrorel.tinyscope.dagger.module.BaseUiModule;
import com.belrorel.tinyscope.dagger.module.BaseUiModule_ProviderActivityFactory;
import com.belrorel.tinyscope.dagger.module.BaseUiModule_ProviderActivityIntentManagerFactory;
import com.belrorel.tinyscope.dagger.module.fun.SearchModule;
import com.belrorel.tinyscope.dagger.module.fun.SearchModule_ProviderSearchHistoryListFactory;
import com.belrorel.tinyscope.manager.ActivityIntentManager;
import com.belrorel.tinyscope.mvp.fun.search.SearchContract;
import com.belrorel.tinyscope.ui.activity.search.CommunitySearchAct;
import com.belrorel.tinyscope.ui.activity.search.CommunitySearchAct_MembersInjector;

import dagger.internal.Preconditions;

/**
 * 搜索模块相关Activity的Component
 */
public final class DaggerSearchComponent implements SearchComponent {
  /**
   * Supplies the search model and presenter; assigned once in the constructor.
   */
  private final ApiModule apiModule;

  /**
   * Supplies the activity object that the intent manager is built from.
   */
  private final BaseUiModule baseUiModule;

  /**
   * Supplies the history list; never null, because build() falls back to a new SearchModule.
   */
  private final SearchModule searchModule;

  private DaggerSearchComponent(
      SearchModule searchModuleParam,
      BaseUiModule baseUiModuleParam,
      ApiModule apiModuleParam,
      AppComponent appComponentParam) {
    this.apiModule = apiModuleParam;
    this.baseUiModule = baseUiModuleParam;
    this.searchModule = searchModuleParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The model comes first and is passed with the module to the presenter provider; both repeat on
   * each call.
   */
  private SearchContract.Presenter getPresenter() {
    return ApiModule_ProviderSearchPresenterFactory.providerSearchPresenter(
        apiModule, ApiModule_ProviderSearchModelFactory.providerSearchModel(apiModule));
  }

  /**
   * Every call looks up the activity afresh before building the intent manager.
   */
  private ActivityIntentManager getActivityIntentManager() {
    return BaseUiModule_ProviderActivityIntentManagerFactory.providerActivityIntentManager(
        baseUiModule, BaseUiModule_ProviderActivityFactory.providerActivity(baseUiModule));
  }

  @Override
  public void inject(CommunitySearchAct communitySearchAct) {
    injectCommunitySearchAct(communitySearchAct);
  }

  /**
   * Sets the presenter, then the intent manager, then the history list; the screen receives no
   * activity field directly.
   */
  private CommunitySearchAct injectCommunitySearchAct(CommunitySearchAct instance) {
    CommunitySearchAct_MembersInjector.injectSearchPresenter(instance, getPresenter());
    CommunitySearchAct_MembersInjector.injectIntentManager(instance, getActivityIntentManager());
    // The list comes from the search module held by this component, whether the caller supplied it
    // or build() created the default.
    CommunitySearchAct_MembersInjector.injectSearchHistoryList(
        instance,
        SearchModule_ProviderSearchHistoryListFactory.providerSearchHistoryList(searchModule));
    return instance;
  }

  /**
   * Setters fail fast on null, so any field that is null at build() time was never set.
   */
  public static final class Builder {
    private SearchModule searchModule;

    private BaseUiModule baseUiModule;

    private ApiModule apiModule;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * Optional; skipping it makes build() create a default SearchModule.
     */
    public Builder searchModule(SearchModule searchModule) {
      this.searchModule = Preconditions.checkNotNull(searchModule);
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
     * Only the search module is defaulted. The UI, API and app parts must be set, or
     * IllegalStateException names the first missing one, checked in the order UI, API, app.
     */
    public SearchComponent build() {
      if (searchModule == null) {
        this.searchModule = new SearchModule();
      }
      Preconditions.checkBuilderRequirement(baseUiModule, BaseUiModule.class);
      Preconditions.checkBuilderRequirement(apiModule, ApiModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerSearchComponent(searchModule, baseUiModule, apiModule, appComponent);
    }
  }
}
