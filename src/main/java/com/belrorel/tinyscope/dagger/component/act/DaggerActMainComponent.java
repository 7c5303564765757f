/*
 * Wires the injected fields of MainAct, the largest set among these act components. Builder must
 * receive all four inputs: ActMainModule, BaseUiModule, ApiModule and an AppComponent.
 * injectMainAct then sets eight fields. These are a presenter built from two ApiModule models, the
 * activity itself, four managers each built around BaseUiModule's activity, a pager adapter chain
 * from ActMainModule, and an item group list. Values are resolved on each inject call and none is
 * cached, so two injections trigger two full rounds of provider calls.
 */
package com.belrorel.tinyscope.dagger.component.act;

import com.belrorel.tinyscope.adapter.pager.MainVpAdapter;
import com.belrorel.tinyscope.dagger.component.AppComponent;
import com.belrorel.tinyscope.dagger.module.ApiModule;
import com.belrorel.tinyscope.dagger.module.ApiModule_ProviderComModelFactory;
import com.belrorel.tinyscope.dagger.module.ApiModule_ProviderMainActModelFactory;
import com.belrorel.tinyscope.dagger.module.ApiModule_ProviderMainActPresenterFactory;
import com.belrorel.tinyscope.dagger.module.BaseUiModule;
import com.belrorel.tinyscope.dagger.module.BaseUiModule_ProviderActivityFactory;
import com.belrorel.tinyscope.dagger.module.BaseUiModule_ProviderActivityIntentManagerFactory;
import com.belrorel.tinyscope.dagger.module.BaseUiModule_ProviderDialogManagerFactory;
import com.belrorel.tinyscope.dagger.module.BaseUiModule_ProviderSharePreferenceManagerFactory;
import com.belrorel.tinyscope.dagger.module.BaseUiModule_ProviderStatisticsManagerFactory;
import com.belrorel.tinyscope.dagger.module.act.ActMainModule;
import com.belrorel.tinyscope.dagger.module.act.ActMainModule_ProviderFragmentManagerFactory;
import com.belrorel.tinyscope.dagger.module.act.ActMainModule_ProviderItemGroupListFactory;
import com.belrorel.tinyscope.dagger.module.act.ActMainModule_ProviderMainUltraVpAdapterFactory;
import com.belrorel.tinyscope.dagger.module.act.ActMainModule_ProviderMainVpAdapterFactory;
import com.belrorel.tinyscope.manager.ActivityIntentManager;
import com.belrorel.tinyscope.manager.DialogManager;
import com.belrorel.tinyscope.manager.SharePreferenceManager;
import com.belrorel.tinyscope.manager.StatisticsManager;
import com.belrorel.tinyscope.mvp.act.mainAct.MainActContract;
import com.belrorel.tinyscope.ui.activity.MainAct;
import com.belrorel.tinyscope.ui.activity.MainAct_MembersInjector;
import com.tmall.ultraviewpager.UltraViewPagerAdapter;

import dagger.internal.Preconditions;

public final class DaggerActMainComponent implements ActMainComponent {
  private final ApiModule apiModule;

  private final BaseUiModule baseUiModule;

  private final ActMainModule actMainModule;

  /**
   * Reached only through Builder.build(), so every module stored here has passed its builder
   * check.
   */
  private DaggerActMainComponent(
      ActMainModule actMainModuleParam,
      BaseUiModule baseUiModuleParam,
      ApiModule apiModuleParam,
      AppComponent appComponentParam) {
    this.apiModule = apiModuleParam;
    this.baseUiModule = baseUiModuleParam;
    this.actMainModule = actMainModuleParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The main-act model and the shared com model are taken from ApiModule and passed, in that
   * order, to its presenter provider.
   */
  private MainActContract.Presenter getPresenter() {
    return ApiModule_ProviderMainActPresenterFactory.providerMainActPresenter(
        apiModule,
        ApiModule_ProviderMainActModelFactory.providerMainActModel(apiModule),
        ApiModule_ProviderComModelFactory.providerComModel(apiModule));
  }

  private ActivityIntentManager getActivityIntentManager() {
    return BaseUiModule_ProviderActivityIntentManagerFactory.providerActivityIntentManager(
        baseUiModule,
        BaseUiModule_ProviderActivityFactory.providerActivity(baseUiModule));
  }

  /**
   * Statistics, shared-preference and dialog managers follow one pattern: BaseUiModule supplies
   * the activity, then builds the manager from it. Each call fetches the activity again.
   */
  private StatisticsManager getStatisticsManager() {
    return BaseUiModule_ProviderStatisticsManagerFactory.providerStatisticsManager(
        baseUiModule,
        BaseUiModule_ProviderActivityFactory.providerActivity(baseUiModule));
  }

  private SharePreferenceManager getSharePreferenceManager() {
    return BaseUiModule_ProviderSharePreferenceManagerFactory.providerSharePreferenceManager(
        baseUiModule,
        BaseUiModule_ProviderActivityFactory.providerActivity(baseUiModule));
  }

  private DialogManager getDialogManager() {
    return BaseUiModule_ProviderDialogManagerFactory.providerDialogManager(
        baseUiModule,
        BaseUiModule_ProviderActivityFactory.providerActivity(baseUiModule));
  }

  /**
   * The inner adapter is built from ActMainModule's FragmentManager, which is resolved on each
   * call.
   */
  private MainVpAdapter getMainVpAdapter() {
    return ActMainModule_ProviderMainVpAdapterFactory.providerMainVpAdapter(
        actMainModule,
        ActMainModule_ProviderFragmentManagerFactory.providerFragmentManager(actMainModule));
  }

  /**
   * Wraps the MainVpAdapter in the module's UltraViewPagerAdapter provider. One call here
   * therefore runs three ActMainModule providers in sequence: fragment manager, then inner
   * adapter, then outer adapter.
   */
  private UltraViewPagerAdapter getNamedUltraViewPagerAdapter() {
    return ActMainModule_ProviderMainUltraVpAdapterFactory.providerMainUltraVpAdapter(
        actMainModule, getMainVpAdapter());
  }

  @Override
  public void inject(MainAct mainAct) {
    // Void interface method; the helper's returned instance is not needed here.
    injectMainAct(mainAct);
  }

  /**
   * Eight fields are filled one after another, and each value is resolved just before its setter
   * runs. The activity field receives the same provider result used to build the managers, but
   * through a separate call.
   */
  private MainAct injectMainAct(MainAct instance) {
    MainAct_MembersInjector.injectActPresenter(instance, getPresenter());
    MainAct_MembersInjector.injectActivity(
        instance, BaseUiModule_ProviderActivityFactory.providerActivity(baseUiModule));
    MainAct_MembersInjector.injectIntentManager(instance, getActivityIntentManager());
    MainAct_MembersInjector.injectStatisticsManager(instance, getStatisticsManager());
    MainAct_MembersInjector.injectSp(instance, getSharePreferenceManager());
    MainAct_MembersInjector.injectDialogManager(instance, getDialogManager());
    // The field named mainVpAdapter receives the outer UltraViewPagerAdapter, not the inner
    // MainVpAdapter.
    MainAct_MembersInjector.injectMainVpAdapter(instance, getNamedUltraViewPagerAdapter());
    MainAct_MembersInjector.injectItemGroupList(
        instance, ActMainModule_ProviderItemGroupListFactory.providerItemGroupList(actMainModule));
    return instance;
  }

  /**
   * Setters reject null immediately via checkNotNull and return the builder for chaining; the last
   * value set for each slot is the one used.
   */
  public static final class Builder {
    private ApiModule apiModule;

    private BaseUiModule baseUiModule;

    private ActMainModule actMainModule;

    private AppComponent appComponent;

    private Builder() {}

    public Builder actMainModule(ActMainModule actMainModule) {
      this.actMainModule = Preconditions.checkNotNull(actMainModule);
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

    public ActMainComponent build() {
      // Unlike the comment and search-result components, this builder supplies no default for its
      // activity-specific module: build() throws IllegalStateException if actMainModule(...) was
      // not called. The remaining three checks fail the same way, in the order shown.
      Preconditions.checkBuilderRequirement(actMainModule, ActMainModule.class);
      Preconditions.checkBuilderRequirement(baseUiModule, BaseUiModule.class);
      Preconditions.checkBuilderRequirement(apiModule, ApiModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerActMainComponent(actMainModule, baseUiModule, apiModule, appComponent);
    }
  }
}
