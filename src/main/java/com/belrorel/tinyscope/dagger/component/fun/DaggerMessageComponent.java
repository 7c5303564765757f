/*
 * Wires the three message screens (private, like and comment) with their presenter, UI helpers and
 * message list. A caller configures a Builder with the UI, API and app modules and calls build(),
 * which yields a component holding the API, UI and message modules. Each inject call then fills
 * one activity by calling static provider methods on those modules. No provided value is kept
 * between calls, so each injection gets the results of fresh provider calls. The three activity
 * types receive the same five dependencies in the same order.
 */
package com.belrorel.tinyscope.dagger.component.fun;

import com.belrorel.tinyscope.dagger.component.AppComponent;
import com.belrorel.tinyscope.dagger.module.ApiModule;
import com.belrorel.tinyscope.dagger.module.ApiModule_ProviderMessageModelFactory;
import com.belrorel.tinyscope.dagger.module.ApiModule_ProviderMessagePresenterFactory;
import com.belrorel.tinyscope.dagger.module.BaseUiModule;
import com.belrorel.tinyscope.dagger.module.BaseUiModule_ProviderActivityFactory;
import com.belrorel.tinyscope.dagger.module.BaseUiModule_ProviderActivityIntentManagerFactory;
import com.belrorel.tinyscope.dagger.module.BaseUiModule_ProviderStatisticsManagerFactory;
import com.belrorel.tinyscope.dagger.module.fun.MessageModule;
import com.belrorel.tinyscope.dagger.module.fun.MessageModule_ProviderMessageListFactory;
import com.belrorel.tinyscope.manager.ActivityIntentManager;
import com.belrorel.tinyscope.manager.StatisticsManager;
import com.belrorel.tinyscope.mvp.fun.message.MessageContract;
import com.belrorel.tinyscope.ui.activity.message.MessageCommentAct;
import com.belrorel.tinyscope.ui.activity.message.MessageCommentAct_MembersInjector;
import com.belrorel.tinyscope.ui.activity.message.MessageLikeAct;
import com.belrorel.tinyscope.ui.activity.message.MessageLikeAct_MembersInjector;
import com.belrorel.tinyscope.ui.activity.message.MessagePrivateAct;
import com.belrorel.tinyscope.ui.activity.message.MessagePrivateAct_MembersInjector;

import dagger.internal.Preconditions;

/**
 * 消息模块相关Activity的Component
 */
public final class DaggerMessageComponent implements MessageComponent {
  /**
   * Supplies the message model and presenter through its provider methods; set once by the
   * constructor and never reassigned.
   */
  private final ApiModule apiModule;

  /**
   * Supplies the activity object and the intent and statistics managers built from it.
   */
  private final BaseUiModule baseUiModule;

  /**
   * Supplies the message list; never null here, because build() creates a default instance when
   * none was given.
   */
  private final MessageModule messageModule;

  /**
   * Only Builder.build() calls this, after the UI, API and app pieces have been checked as
   * present.
   */
  private DaggerMessageComponent(
      MessageModule messageModuleParam,
      BaseUiModule baseUiModuleParam,
      ApiModule apiModuleParam,
      AppComponent appComponentParam) {
    this.apiModule = apiModuleParam;
    this.baseUiModule = baseUiModuleParam;
    this.messageModule = messageModuleParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The model is obtained first and passed together with the module into the presenter provider.
   * Nothing caches the pair, so each call returns whatever the two providers give on that call.
   */
  private MessageContract.Presenter getPresenter() {
    return ApiModule_ProviderMessagePresenterFactory.providerMessagePresenter(
        apiModule, ApiModule_ProviderMessageModelFactory.providerMessageModel(apiModule));
  }

  /**
   * The activity is looked up again on every call and handed to the intent manager provider along
   * with the module.
   */
  private ActivityIntentManager getActivityIntentManager() {
    return BaseUiModule_ProviderActivityIntentManagerFactory.providerActivityIntentManager(
        baseUiModule, BaseUiModule_ProviderActivityFactory.providerActivity(baseUiModule));
  }

  /**
   * Built like the intent manager: a fresh activity lookup is passed with the module to the
   * statistics manager provider.
   */
  private StatisticsManager getStatisticsManager() {
    return BaseUiModule_ProviderStatisticsManagerFactory.providerStatisticsManager(
        baseUiModule, BaseUiModule_ProviderActivityFactory.providerActivity(baseUiModule));
  }

  /**
   * The private helper's return value is dropped; only the side effect of setting fields matters.
   */
  @Override
  public void inject(MessagePrivateAct messagePrivateAct) {
    injectMessagePrivateAct(messagePrivateAct);
  }

  @Override
  public void inject(MessageLikeAct messageLikeAct) {
    injectMessageLikeAct(messageLikeAct);
  }

  @Override
  public void inject(MessageCommentAct messageCommentAct) {
    injectMessageCommentAct(messageCommentAct);
  }

  /**
   * Sets presenter, activity, intent manager, statistics manager and message list in that order.
   * The activity provider runs three times per call: once directly and once inside each manager
   * getter.
   */
  private MessagePrivateAct injectMessagePrivateAct(MessagePrivateAct instance) {
    MessagePrivateAct_MembersInjector.injectMessagePresenter(instance, getPresenter());
    MessagePrivateAct_MembersInjector.injectActivity(
        instance, BaseUiModule_ProviderActivityFactory.providerActivity(baseUiModule));
    MessagePrivateAct_MembersInjector.injectIntentManager(instance, getActivityIntentManager());
    MessagePrivateAct_MembersInjector.injectStatisticsManager(instance, getStatisticsManager());
    MessagePrivateAct_MembersInjector.injectMessageList(
        instance, MessageModule_ProviderMessageListFactory.providerMessageList(messageModule));
    return instance;
  }

  /**
   * Fills the like screen with the same five dependencies, in the same order, as the private
   * message screen.
   */
  private MessageLikeAct injectMessageLikeAct(MessageLikeAct instance) {
    MessageLikeAct_MembersInjector.injectMessagePresenter(instance, getPresenter());
    MessageLikeAct_MembersInjector.injectActivity(
        instance, BaseUiModule_ProviderActivityFactory.providerActivity(baseUiModule));
    MessageLikeAct_MembersInjector.injectIntentManager(instance, getActivityIntentManager());
    MessageLikeAct_MembersInjector.injectStatisticsManager(instance, getStatisticsManager());
    MessageLikeAct_MembersInjector.injectMessageList(
        instance, MessageModule_ProviderMessageListFactory.providerMessageList(messageModule));
    return instance;
  }

  /**
   * Fills the comment screen the same way as the other two message screens.
   */
  private MessageCommentAct injectMessageCommentAct(MessageCommentAct instance) {
    MessageCommentAct_MembersInjector.injectMessagePresenter(instance, getPresenter());
    MessageCommentAct_MembersInjector.injectActivity(
        instance, BaseUiModule_ProviderActivityFactory.providerActivity(baseUiModule));
    MessageCommentAct_MembersInjector.injectIntentManager(instance, getActivityIntentManager());
    MessageCommentAct_MembersInjector.injectStatisticsManager(instance, getStatisticsManager());
    MessageCommentAct_MembersInjector.injectMessageList(
        instance, MessageModule_ProviderMessageListFactory.providerMessageList(messageModule));
    return instance;
  }

  /**
   * Collects the modules before the component exists. Each setter rejects null at once, so a null
   * field at build() time means the setter was never called.
   */
  public static final class Builder {
    private MessageModule messageModule;

    private BaseUiModule baseUiModule;

    private ApiModule apiModule;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * Optional: if this is skipped, build() supplies a default MessageModule.
     */
    public Builder messageModule(MessageModule messageModule) {
      this.messageModule = Preconditions.checkNotNull(messageModule);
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
     * The message module gets a default when unset. The UI, API and app parts have no default, and
     * Dagger's builder check throws IllegalStateException naming the first missing class, in the
     * order UI, API, app.
     */
    public MessageComponent build() {
      if (messageModule == null) {
        this.messageModule = new MessageModule();
      }
      Preconditions.checkBuilderRequirement(baseUiModule, BaseUiModule.class);
      Preconditions.checkBuilderRequirement(apiModule, ApiModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerMessageComponent(messageModule, baseUiModule, apiModule, appComponent);
    }
  }
}
