/*
 * Connects the fan-list and follower-list screens to what they need. Each of four user activities
 * receives a follow presenter, the current activity, an intent manager, a dialog manager, and
 * either a fan list or a follower list. Builder gathers FollowModule, ApiModule, BaseUiModule and
 * AppComponent. FollowModule alone may be left out; build() then creates a default one. The three
 * modules are kept as fields, and every getter or inline factory call reads from them again on
 * each injection, so the component holds no provided value.
 */
package com.belrorel.tinyscope.dagger.component.fun;

import com.belrorel.tinyscope.dagger.component.AppComponent;
import com.belrorel.tinyscope.dagger.module.ApiModule;
import com.belrorel.tinyscope.dagger.module.ApiModule_ProviderFollowModelFactory;
import com.belrorel.tinyscope.dagger.module.ApiModule_ProviderFollowPresenterFactory;
import com.belrorel.tinyscope.dagger.module.BaseUiModule;
import com.belrorel.tinyscope.dagger.module.BaseUiModule_ProviderActivityFactory;
import com.belrorel.tinyscope.dagger.module.BaseUiModule_ProviderActivityIntentManagerFactory;
import com.belrorel.tinyscope.dagger.module.BaseUiModule_ProviderDialogManagerFactory;
import com.belrorel.tinyscope.dagger.module.fun.FollowModule;
import com.belrorel.tinyscope.dagger.module.fun.FollowModule_ProviderFanListFactory;
import com.belrorel.tinyscope.dagger.module.fun.FollowModule_ProviderFollowerListFactory;
import com.belrorel.tinyscope.manager.ActivityIntentManager;
import com.belrorel.tinyscope.manager.DialogManager;
import com.belrorel.tinyscope.mvp.fun.follow.FollowContract;
import com.belrorel.tinyscope.ui.activity.user.FansMeAct;
import com.belrorel.tinyscope.ui.activity.user.FansMeAct_MembersInjector;
import com.belrorel.tinyscope.ui.activity.user.FansVisitorAct;
import com.belrorel.tinyscope.ui.activity.user.FansVisitorAct_MembersInjector;
import com.belrorel.tinyscope.ui.activity.user.FollowersMeAct;
import com.belrorel.tinyscope.ui.activity.user.FollowersMeAct_MembersInjector;
import com.belrorel.tinyscope.ui.activity.user.FollowersVisitorAct;
import com.belrorel.tinyscope.ui.activity.user.FollowersVisitorAct_MembersInjector;

import dagger.internal.Preconditions;

public final class DaggerFollowComponent implements FollowComponent {
  /**
   * Supplies the fan and follower lists. It is set either by the caller or by the default in
   * build().
   */
  private final FollowModule followModule;

  /**
   * Source of the follow model and presenter.
   */
  private final ApiModule apiModule;

  /**
   * Source of the activity, the intent manager and the dialog manager.
   */
  private final BaseUiModule baseUiModule;

  private DaggerFollowComponent(FollowModule followModuleParam, BaseUiModule baseUiModuleParam,
      ApiModule apiModuleParam, AppComponent appComponent) {
    this.apiModule = apiModuleParam;
    this.baseUiModule = baseUiModuleParam;
    this.followModule = followModuleParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Runs the follow-model provider and passes its result into the presenter provider on every
   * call.
   */
  private FollowContract.Presenter getPresenter() {
    return ApiModule_ProviderFollowPresenterFactory
        .providerFollowPresenter(apiModule, ApiModule_ProviderFollowModelFactory
            .providerFollowModel(apiModule));
  }

  /**
   * The two manager getters each ask BaseUiModule for the activity separately. Together with the
   * direct activity injection, one screen calls the activity provider three times.
   */
  private ActivityIntentManager getActivityIntentManager() {
    return BaseUiModule_ProviderActivityIntentManagerFactory
        .providerActivityIntentManager(baseUiModule, BaseUiModule_ProviderActivityFactory
            .providerActivity(baseUiModule));
  }

  private DialogManager getDialogManager() {
    return BaseUiModule_ProviderDialogManagerFactory
        .providerDialogManager(baseUiModule, BaseUiModule_ProviderActivityFactory
            .providerActivity(baseUiModule));
  }

  /**
   * The public overrides only delegate to the private helpers and ignore their return values.
   */
  @Override
  public void inject(FansMeAct fansMeAct) {
    injectFansMeAct(fansMeAct);
  }

  @Override
  public void inject(FollowersMeAct followersMeAct) {
    injectFollowersMeAct(followersMeAct);
  }

  @Override
  public void inject(FansVisitorAct fansVisitorAct) {
    injectFansVisitorAct(fansVisitorAct);
  }

  @Override
  public void inject(FollowersVisitorAct followersVisitorAct) {
    injectFollowersVisitorAct(followersVisitorAct);
  }

  /**
   * All four helpers inject members in the same order: presenter, activity, intent manager, dialog
   * manager, list. Fans screens get the fan list and Followers screens get the follower list, both
   * from FollowModule.
   */
  private FansMeAct injectFansMeAct(FansMeAct instance) {
    FansMeAct_MembersInjector.injectFollowPresenter(instance, getPresenter());
    FansMeAct_MembersInjector
        .injectActivity(instance, BaseUiModule_ProviderActivityFactory.providerActivity(baseUiModule));
    FansMeAct_MembersInjector.injectIntentManager(instance, getActivityIntentManager());
    FansMeAct_MembersInjector.injectDialogManager(instance, getDialogManager());
    FansMeAct_MembersInjector.injectFanList(instance, FollowModule_ProviderFanListFactory.providerFanList(followModule));
    return instance;
  }

  /**
   * Same sequence as the fans helper, but the last member is the follower list.
   */
  private FollowersMeAct injectFollowersMeAct(FollowersMeAct instance) {
    FollowersMeAct_MembersInjector.injectFollowPresenter(instance, getPresenter());
    FollowersMeAct_MembersInjector
        .injectActivity(instance, BaseUiModule_ProviderActivityFactory.providerActivity(baseUiModule));
    FollowersMeAct_MembersInjector.injectIntentManager(instance, getActivityIntentManager());
    FollowersMeAct_MembersInjector.injectDialogManager(instance, getDialogManager());
    FollowersMeAct_MembersInjector
        .injectFollowerList(instance, FollowModule_ProviderFollowerListFactory.providerFollowerList(followModule));
    return instance;
  }

  /**
   * The Visitor variant matches FansMeAct member for member; only the injector class differs.
   */
  private FansVisitorAct injectFansVisitorAct(FansVisitorAct instance) {
    FansVisitorAct_MembersInjector.injectFollowPresenter(instance, getPresenter());
    FansVisitorAct_MembersInjector
        .injectActivity(instance, BaseUiModule_ProviderActivityFactory.providerActivity(baseUiModule));
    FansVisitorAct_MembersInjector.injectIntentManager(instance, getActivityIntentManager());
    FansVisitorAct_MembersInjector.injectDialogManager(instance, getDialogManager());
    FansVisitorAct_MembersInjector
        .injectFanList(instance, FollowModule_ProviderFanListFactory.providerFanList(followModule));
    return instance;
  }

  /**
   * Mirrors FollowersMeAct through the visitor screen's own injector.
   */
  private FollowersVisitorAct injectFollowersVisitorAct(FollowersVisitorAct instance) {
    FollowersVisitorAct_MembersInjector.injectFollowPresenter(instance, getPresenter());
    FollowersVisitorAct_MembersInjector
        .injectActivity(instance, BaseUiModule_ProviderActivityFactory.providerActivity(baseUiModule));
    FollowersVisitorAct_MembersInjector.injectIntentManager(instance, getActivityIntentManager());
    FollowersVisitorAct_MembersInjector.injectDialogManager(instance, getDialogManager());
    FollowersVisitorAct_MembersInjector
        .injectFollowerList(instance, FollowModule_ProviderFollowerListFactory.providerFollowerList(followModule));
    return instance;
  }

  /**
   * Unlike the other required modules, followModule has a fallback in build(), so calling
   * followModule(...) is optional. Passing null to it still throws a NullPointerException.
   */
  public static final class Builder {
    private FollowModule followModule;

    private ApiModule apiModule;

    private AppComponent appComponent;

    private BaseUiModule baseUiModule;

    private Builder() {
    }

    public Builder followModule(FollowModule followModule) {
      this.followModule = Preconditions.checkNotNull(followModule);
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
     * Fills in a default FollowModule before any checks run, so a missing one never causes a
     * failure. The other three are then checked in order, and the first unset one aborts with
     * IllegalStateException.
     */
    public FollowComponent build() {
      if (followModule == null) {
        this.followModule = new FollowModule();
      }
      Preconditions.checkBuilderRequirement(baseUiModule, BaseUiModule.class);
      Preconditions.checkBuilderRequirement(apiModule, ApiModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerFollowComponent(followModule, baseUiModule, apiModule, appComponent);
    }
  }
}
