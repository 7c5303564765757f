/*
 * Builds the dependencies for the tweet detail screen and sets them on a TweetDetailAct. A Builder
 * collects the modules and the AppComponent, supplies a default TweetModule when none is given,
 * and passes them to the private constructor. inject then asks the modules' provider methods for a
 * presenter, the activity, four UI managers and five lists, and hands each one to
 * TweetDetailAct_MembersInjector. The component caches nothing it provides, so every inject call
 * goes back to the modules for its values.
 */
package com.belrorel.tinyscope.dagger.component.fun;

import com.belrorel.tinyscope.dagger.component.AppComponent;
import com.belrorel.tinyscope.dagger.module.ApiModule;
import com.belrorel.tinyscope.dagger.module.ApiModule_ProviderTweetModelFactory;
import com.belrorel.tinyscope.dagger.module.ApiModule_ProviderTweetPresenterFactory;
import com.belrorel.tinyscope.dagger.module.ApiModule_ProviderUserModelFactory;
import com.belrorel.tinyscope.dagger.module.BaseUiModule;
import com.belrorel.tinyscope.dagger.module.BaseUiModule_ProviderActivityFactory;
import com.belrorel.tinyscope.dagger.module.BaseUiModule_ProviderActivityIntentManagerFactory;
import com.belrorel.tinyscope.dagger.module.BaseUiModule_ProviderDialogManagerFactory;
import com.belrorel.tinyscope.dagger.module.BaseUiModule_ProviderShareManagerFactory;
import com.belrorel.tinyscope.dagger.module.BaseUiModule_ProviderStatisticsManagerFactory;
import com.belrorel.tinyscope.dagger.module.fun.TweetModule;
import com.belrorel.tinyscope.dagger.module.fun.TweetModule_ProviderCommentListFactory;
import com.belrorel.tinyscope.dagger.module.fun.TweetModule_ProviderLikeListFactory;
import com.belrorel.tinyscope.dagger.module.fun.TweetModule_ProviderSectionListFactory;
import com.belrorel.tinyscope.dagger.module.fun.TweetModule_ProviderTagListFactory;
import com.belrorel.tinyscope.dagger.module.fun.TweetModule_ProviderUiGroupListFactory;
import com.belrorel.tinyscope.manager.ActivityIntentManager;
import com.belrorel.tinyscope.manager.DialogManager;
import com.belrorel.tinyscope.manager.ShareManager;
import com.belrorel.tinyscope.manager.StatisticsManager;
import com.belrorel.tinyscope.mvp.fun.tweet.TweetContract;
import com.belrorel.tinyscope.ui.activity.tweet.TweetDetailAct;
import com.belrorel.tinyscope.ui.activity.tweet.TweetDetailAct_MembersInjector;

import dagger.internal.Preconditions;

public final class DaggerTweetComponent implements TweetComponent {
  private final ApiModule apiModule;

  private final BaseUiModule baseUiModule;

  private final TweetModule tweetModule;

  private DaggerTweetComponent(TweetModule tweetModuleParam,
      BaseUiModule baseUiModuleParam,
      ApiModule apiModuleParam,
      AppComponent appComponentParam) {
    // The modules are kept because each provider call below needs its module instance.
    this.apiModule = apiModuleParam;
    this.baseUiModule = baseUiModuleParam;
    this.tweetModule = tweetModuleParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Builds the presenter from a tweet model and a user model, both requested from apiModule on
   * this call. Nothing here reuses a result, so whether two injections share objects depends only
   * on ApiModule.
   */
  private TweetContract.Presenter getPresenter() {
    return ApiModule_ProviderTweetPresenterFactory.providerTweetPresenter(apiModule, ApiModule_ProviderTweetModelFactory.providerTweetModel(apiModule), ApiModule_ProviderUserModelFactory.providerUserModel(apiModule));
  }

  /**
   * Asks baseUiModule for the activity again and passes it to the intent manager provider. The
   * dialog, share and statistics getters below follow the same pattern.
   */
  private ActivityIntentManager getActivityIntentManager() {
    return BaseUiModule_ProviderActivityIntentManagerFactory.providerActivityIntentManager(baseUiModule, BaseUiModule_ProviderActivityFactory.providerActivity(baseUiModule));
  }

  private DialogManager getDialogManager() {
    return BaseUiModule_ProviderDialogManagerFactory.providerDialogManager(baseUiModule, BaseUiModule_ProviderActivityFactory.providerActivity(baseUiModule));
  }

  private ShareManager getShareManager() {
    return BaseUiModule_ProviderShareManagerFactory.providerShareManager(baseUiModule, BaseUiModule_ProviderActivityFactory.providerActivity(baseUiModule));
  }

  private StatisticsManager getStatisticsManager() {
    return BaseUiModule_ProviderStatisticsManagerFactory.providerStatisticsManager(baseUiModule, BaseUiModule_ProviderActivityFactory.providerActivity(baseUiModule));
  }

  @Override
  public void inject(TweetDetailAct act) {
    // The returned instance is the same object that was passed in, so the result is dropped.
    injectTweetDetailAct(act);
  }

  private TweetDetailAct injectTweetDetailAct(TweetDetailAct instance) {
    TweetDetailAct_MembersInjector.injectTweetPresenter(instance, getPresenter());
    // The activity is requested here and again inside each of the four manager getters, which
    // makes five provider calls for the activity per injection.
    TweetDetailAct_MembersInjector.injectActivity(instance, BaseUiModule_ProviderActivityFactory.providerActivity(baseUiModule));
    TweetDetailAct_MembersInjector.injectIntentManager(instance, getActivityIntentManager());
    TweetDetailAct_MembersInjector.injectDialogManager(instance, getDialogManager());
    TweetDetailAct_MembersInjector.injectShareManager(instance, getShareManager());
    TweetDetailAct_MembersInjector.injectStatisticsManager(instance, getStatisticsManager());
    // The five lists come straight from tweetModule. That is the builder's default new
    // TweetModule() when the caller did not set one.
    TweetDetailAct_MembersInjector.injectTagList(instance, TweetModule_ProviderTagListFactory.providerTagList(tweetModule));
    TweetDetailAct_MembersInjector.injectSectionsList(instance, TweetModule_ProviderSectionListFactory.providerSectionList(tweetModule));
    TweetDetailAct_MembersInjector.injectLikeList(instance, TweetModule_ProviderLikeListFactory.providerLikeList(tweetModule));
    TweetDetailAct_MembersInjector.injectCommentList(instance, TweetModule_ProviderCommentListFactory.providerCommentList(tweetModule));
    TweetDetailAct_MembersInjector.injectUiGroupList(instance, TweetModule_ProviderUiGroupListFactory.providerUiGroupList(tweetModule));
    return instance;
  }

  /**
   * Collects the inputs for one component. Each setter rejects null with a NullPointerException
   * and returns the builder so calls can be chained. Calling a setter a second time replaces the
   * earlier value.
   */
  public static final class Builder {
    private ApiModule apiModule;

    private AppComponent appComponent;

    private BaseUiModule baseUiModule;

    private TweetModule tweetModule;

    private Builder() {
    }

    public Builder tweetModule(TweetModule tweetModule) {
      this.tweetModule = Preconditions.checkNotNull(tweetModule);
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
     * Only tweetModule is optional and falls back to a new TweetModule(). The other three must be
     * set, or checkBuilderRequirement throws IllegalStateException naming the missing class. For
     * example, builder().apiModule(a).appComponent(c).build() fails on BaseUiModule, because that
     * check runs before the ApiModule check.
     */
    public TweetComponent build() {
      if (tweetModule == null) {
        this.tweetModule = new TweetModule();
      }
      Preconditions.checkBuilderRequirement(baseUiModule, BaseUiModule.class);
      Preconditions.checkBuilderRequirement(apiModule, ApiModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerTweetComponent(tweetModule, baseUiModule, apiModule, appComponent);
    }
  }
}
