/*
 * Wires the injected fields of a CommentAct from three modules. A caller fills the Builder with
 * the modules and an AppComponent, and build() checks them and constructs the component. inject()
 * then sets four fields on the activity: a presenter built from four ApiModule models, an intent
 * manager and a dialog manager built from BaseUiModule's activity, and a comment child list from
 * ActCommentModule. No provided value is kept in a field, so each inject call asks the module
 * provider methods again.
 */
package com.belrorel.tinyscope.dagger.component.act;

import com.belrorel.tinyscope.dagger.component.AppComponent;
import com.belrorel.tinyscope.dagger.module.ApiModule;
import com.belrorel.tinyscope.dagger.module.ApiModule_ProviderCommentActModelFactory;
import com.belrorel.tinyscope.dagger.module.ApiModule_ProviderCommentActPresenterFactory;
import com.belrorel.tinyscope.dagger.module.ApiModule_ProviderCommunityModelFactory;
import com.belrorel.tinyscope.dagger.module.ApiModule_ProviderTweetModelFactory;
import com.belrorel.tinyscope.dagger.module.ApiModule_ProviderUserModelFactory;
import com.belrorel.tinyscope.dagger.module.BaseUiModule;
import com.belrorel.tinyscope.dagger.module.BaseUiModule_ProviderActivityFactory;
import com.belrorel.tinyscope.dagger.module.BaseUiModule_ProviderActivityIntentManagerFactory;
import com.belrorel.tinyscope.dagger.module.BaseUiModule_ProviderDialogManagerFactory;
import com.belrorel.tinyscope.dagger.module.act.ActCommentModule;
import com.belrorel.tinyscope.dagger.module.act.ActCommentModule_ProviderCommentChildListFactory;
import com.belrorel.tinyscope.manager.ActivityIntentManager;
import com.belrorel.tinyscope.manager.DialogManager;
import com.belrorel.tinyscope.mvp.act.commentAct.CommentActContract;
import com.belrorel.tinyscope.ui.activity.CommentAct;
import com.belrorel.tinyscope.ui.activity.CommentAct_MembersInjector;

import dagger.internal.Preconditions;

public final class DaggerActCommentComponent implements ActCommentComponent {
  private final ApiModule apiModule;

  private final BaseUiModule baseUiModule;

  private final ActCommentModule actCommentModule;

  /**
   * Private, so instances come only from Builder.build(), which has already rejected missing
   * mandatory modules or filled in the default ActCommentModule.
   */
  private DaggerActCommentComponent(
      ActCommentModule actCommentModuleParam,
      BaseUiModule baseUiModuleParam,
      ApiModule apiModuleParam,
      AppComponent appComponentParam) {
    this.apiModule = apiModuleParam;
    this.baseUiModule = baseUiModuleParam;
    this.actCommentModule = actCommentModuleParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Asks ApiModule for the comment-act, community, tweet and user models, then hands all four back
   * to the same module's presenter provider; the argument order must match that provider's
   * parameter list.
   */
  private CommentActContract.Presenter getPresenter() {
    return ApiModule_ProviderCommentActPresenterFactory.providerCommentActPresenter(
        apiModule,
        ApiModule_ProviderCommentActModelFactory.providerCommentActModel(apiModule),
        ApiModule_ProviderCommunityModelFactory.providerCommunityModel(apiModule),
        ApiModule_ProviderTweetModelFactory.providerTweetModel(apiModule),
        ApiModule_ProviderUserModelFactory.providerUserModel(apiModule));
  }

  /**
   * Each manager gets its activity through its own call to the activity provider, so every call
   * here reaches BaseUiModule again rather than reusing a stored activity.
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
  public void inject(CommentAct commentAct) {
    // The helper returns the instance for chaining, but the interface method is void, so the
    // result is dropped.
    injectCommentAct(commentAct);
  }

  /**
   * Each dependency is resolved just before its setter runs, so any provider that throws leaves
   * the fields set before it in place.
   */
  private CommentAct injectCommentAct(CommentAct instance) {
    CommentAct_MembersInjector.injectActPresenter(instance, getPresenter());
    CommentAct_MembersInjector.injectIntentManager(instance, getActivityIntentManager());
    CommentAct_MembersInjector.injectDialogManager(instance, getDialogManager());
    CommentAct_MembersInjector.injectCommentChildList(
        instance,
        ActCommentModule_ProviderCommentChildListFactory.providerCommentChildList(
            actCommentModule));
    return instance;
  }

  /**
   * Setters may be called in any order and repeated, and the last call wins; each one rejects null
   * at once with a NullPointerException from checkNotNull.
   */
  public static final class Builder {
    private ApiModule apiModule;

    private BaseUiModule baseUiModule;

    private ActCommentModule actCommentModule;

    private AppComponent appComponent;

    private Builder() {}

    public Builder actCommentModule(ActCommentModule actCommentModule) {
      this.actCommentModule = Preconditions.checkNotNull(actCommentModule);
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

    public ActCommentComponent build() {
      // ActCommentModule is optional: if actCommentModule(...) was never called, a module from its
      // no-arg constructor is used.
      if (actCommentModule == null) {
        this.actCommentModule = new ActCommentModule();
      }
      // The other three are mandatory. checkBuilderRequirement throws IllegalStateException naming
      // the missing class; for example, a builder given only baseUiModule(...) fails at the
      // apiModule check.
      Preconditions.checkBuilderRequirement(baseUiModule, BaseUiModule.class);
      Preconditions.checkBuilderRequirement(apiModule, ApiModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerActCommentComponent(
          actCommentModule, baseUiModule, apiModule, appComponent);
    }
  }
}
