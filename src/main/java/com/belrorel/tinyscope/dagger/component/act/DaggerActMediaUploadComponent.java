/*
 * Wires a MediaUploadAct with eight members: a presenter, intent and dialog managers, three tag
 * lists, a Bugly manager and a shared-preference manager. The presenter comes from ApiModule,
 * built from the media-upload model and the common model. The four managers come from
 * BaseUiModule, each given that module's activity. The tag lists come from ActMediaUploadModule.
 * The builder needs BaseUiModule, ApiModule and AppComponent; it creates a default
 * ActMediaUploadModule when none is given.
 */
package com.belrorel.tinyscope.dagger.component.act;

import com.belrorel.tinyscope.dagger.component.AppComponent;
import com.belrorel.tinyscope.dagger.module.ApiModule;
import com.belrorel.tinyscope.dagger.module.ApiModule_ProviderComModelFactory;
import com.belrorel.tinyscope.dagger.module.ApiModule_ProviderMediaUploadActModelFactory;
import com.belrorel.tinyscope.dagger.module.ApiModule_ProviderMediaUploadActPresenterFactory;
import com.belrorel.tinyscope.dagger.module.BaseUiModule;
import com.belrorel.tinyscope.dagger.module.BaseUiModule_ProviderActivityFactory;
import com.belrorel.tinyscope.dagger.module.BaseUiModule_ProviderActivityIntentManagerFactory;
import com.belrorel.tinyscope.dagger.module.BaseUiModule_ProviderBuglyManagerFactory;
import com.belrorel.tinyscope.dagger.module.BaseUiModule_ProviderDialogManagerFactory;
import com.belrorel.tinyscope.dagger.module.BaseUiModule_ProviderSharePreferenceManagerFactory;
import com.belrorel.tinyscope.dagger.module.act.ActMediaUploadModule;
import com.belrorel.tinyscope.dagger.module.act.ActMediaUploadModule_ProviderTagCustomListFactory;
import com.belrorel.tinyscope.dagger.module.act.ActMediaUploadModule_ProviderTagDefaultListFactory;
import com.belrorel.tinyscope.dagger.module.act.ActMediaUploadModule_ProviderTagSelectListFactory;
import com.belrorel.tinyscope.manager.ActivityIntentManager;
import com.belrorel.tinyscope.manager.BuglyManager;
import com.belrorel.tinyscope.manager.DialogManager;
import com.belrorel.tinyscope.manager.SharePreferenceManager;
import com.belrorel.tinyscope.mvp.act.mediaUploadAct.MediaUploadActContract;
import com.belrorel.tinyscope.ui.activity.album.MediaUploadAct;
import com.belrorel.tinyscope.ui.activity.album.MediaUploadAct_MembersInjector;

import dagger.internal.Preconditions;

public final class DaggerActMediaUploadComponent implements ActMediaUploadComponent {
  /**
   * Supplies the three tag lists. It is never null once built, because build substitutes a new
   * ActMediaUploadModule when the caller set none.
   */
  private final ActMediaUploadModule actMediaUploadModule;

  private final BaseUiModule baseUiModule;

  private final ApiModule apiModule;

  private DaggerActMediaUploadComponent(
      ActMediaUploadModule actMediaUploadModuleParam,
      BaseUiModule baseUiModuleParam,
      ApiModule apiModuleParam,
      AppComponent appComponentParam) {
    this.apiModule = apiModuleParam;
    this.baseUiModule = baseUiModuleParam;
    this.actMediaUploadModule = actMediaUploadModuleParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each call runs the model, common-model and presenter providers again. No presenter is stored
   * in the component.
   */
  private MediaUploadActContract.Presenter getPresenter() {
    return ApiModule_ProviderMediaUploadActPresenterFactory.providerMediaUploadActPresenter(
        apiModule,
        ApiModule_ProviderMediaUploadActModelFactory.providerMediaUploadActModel(apiModule),
        ApiModule_ProviderComModelFactory.providerComModel(apiModule));
  }

  private ActivityIntentManager getActivityIntentManager() {
    return BaseUiModule_ProviderActivityIntentManagerFactory.providerActivityIntentManager(
        baseUiModule, BaseUiModule_ProviderActivityFactory.providerActivity(baseUiModule));
  }

  private DialogManager getDialogManager() {
    return BaseUiModule_ProviderDialogManagerFactory.providerDialogManager(
        baseUiModule, BaseUiModule_ProviderActivityFactory.providerActivity(baseUiModule));
  }

  /**
   * Like the other manager getters, this asks BaseUiModule for the activity again instead of
   * reusing an earlier result.
   */
  private BuglyManager getBuglyManager() {
    return BaseUiModule_ProviderBuglyManagerFactory.providerBuglyManager(
        baseUiModule, BaseUiModule_ProviderActivityFactory.providerActivity(baseUiModule));
  }

  private SharePreferenceManager getSharePreferenceManager() {
    return BaseUiModule_ProviderSharePreferenceManagerFactory.providerSharePreferenceManager(
        baseUiModule, BaseUiModule_ProviderActivityFactory.providerActivity(baseUiModule));
  }

  @Override
  public void inject(MediaUploadAct mediaUploadAct) {
    injectMediaUploadAct(mediaUploadAct);
  }

  /**
   * Members are set in this sequence and the same instance is returned. A provider that throws
   * partway leaves every later member unset on the activity.
   */
  private MediaUploadAct injectMediaUploadAct(MediaUploadAct instance) {
    MediaUploadAct_MembersInjector.injectActPresenter(instance, getPresenter());
    MediaUploadAct_MembersInjector.injectIntentManager(instance, getActivityIntentManager());
    MediaUploadAct_MembersInjector.injectDialogManager(instance, getDialogManager());
    // Each of the three lists comes from its own provider call on actMediaUploadModule. Whether
    // any of them share data depends on that module, not on this component.
    MediaUploadAct_MembersInjector.injectTagSelectList(
        instance, ActMediaUploadModule_ProviderTagSelectListFactory.providerTagSelectList(actMediaUploadModule));
   MediaUploadAct_MembersInjector.injectTagDefaultList(instance, ActMediaUploadModule_ProviderTagDefaultListFactory.providerTagDefaultList(actMediaUploadModule));
   MediaUploadAct_MembersInjector.injectTagCustomList(instance,  ActMediaUploadModule_ProviderTagCustomListFactory.providerTagCustomList(actMediaUploadModule));
    MediaUploadAct_MembersInjector.injectBuglyManager(instance, getBuglyManager());
    MediaUploadAct_MembersInjector.injectSharePreferenceManager(instance, getSharePreferenceManager());
    return instance;
  }

  /**
   * Setters reject null at once and return the builder for chaining. Only actMediaUploadModule may
   * be left unset.
   */
  public static final class Builder {
    private ActMediaUploadModule actMediaUploadModule;

    private BaseUiModule baseUiModule;

    private ApiModule apiModule;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * Optional: without this call, build uses a newly constructed ActMediaUploadModule, which then
     * supplies the tag lists.
     */
    public Builder actMediaUploadModule(ActMediaUploadModule actMediaUploadModule) {
      this.actMediaUploadModule = Preconditions.checkNotNull(actMediaUploadModule);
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
     * The default module is filled in before the required checks. For example, building with only
     * baseUiModule and apiModule set still creates the ActMediaUploadModule, then throws
     * IllegalStateException for the missing AppComponent.
     */
    public ActMediaUploadComponent build() {
      if (actMediaUploadModule == null) {
        this.actMediaUploadModule = new ActMediaUploadModule();
      }
      Preconditions.checkBuilderRequirement(baseUiModule, BaseUiModule.class);
      Preconditions.checkBuilderRequirement(apiModule, ApiModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerActMediaUploadComponent(
          actMediaUploadModule, baseUiModule, apiModule, appComponent);
    }
  }
}
