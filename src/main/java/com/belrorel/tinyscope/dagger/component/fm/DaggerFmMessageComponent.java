/*
 * Builds the object graph for the message fragment: a Builder collects the modules, build() checks
 * that the required ones were set, and the component copies three modules into its fields. When
 * inject(MessageFm) runs, it asks ApiModule, BaseUiModule and FmMessageModule for a presenter, an
 * activity, two managers and a message list, and writes each into the fragment through
 * MessageFm_MembersInjector. Nothing is cached in this class, so each injection goes back to the
 * modules for every value.
 */
package com.belrorel.tinyscope.dagger.component.fm;

import com.belrorel.tinyscope.dagger.component.AppComponent;
import com.belrorel.tinyscope.dagger.module.ApiModule;
import com.belrorel.tinyscope.dagger.module.ApiModule_ProviderMessageFmModelFactory;
import com.belrorel.tinyscope.dagger.module.ApiModule_ProviderMessageFmPresenterFactory;
import com.belrorel.tinyscope.dagger.module.BaseUiModule;
import com.belrorel.tinyscope.dagger.module.BaseUiModule_ProviderActivityFactory;
import com.belrorel.tinyscope.dagger.module.BaseUiModule_ProviderActivityIntentManagerFactory;
import com.belrorel.tinyscope.dagger.module.BaseUiModule_ProviderSharePreferenceManagerFactory;
import com.belrorel.tinyscope.dagger.module.fm.FmMessageModule;
import com.belrorel.tinyscope.dagger.module.fm.FmMessageModule_ProviderMessageListFactory;
import com.belrorel.tinyscope.manager.ActivityIntentManager;
import com.belrorel.tinyscope.manager.SharePreferenceManager;
import com.belrorel.tinyscope.mvp.fm.messageFm.MessageFmContract;
import com.belrorel.tinyscope.ui.fragment.MessageFm;
import com.belrorel.tinyscope.ui.fragment.MessageFm_MembersInjector;

import dagger.internal.Preconditions;

/**
 * Dagger 依赖注入，创建组建类(DaggerFmMessageComponent)
 * 此类就是在预编译中生成的类，用于将主类中的变量进行赋值，然后进行依赖注入绑定。
 **/
public final class DaggerFmMessageComponent implements FmMessageComponent {
  private ApiModule apiModule;

  private BaseUiModule baseUiModule;

  private FmMessageModule fmMessageModule;

  /**
   * Reachable only from Builder.build(), so the modules it reads have already passed the builder's
   * checks.
   */
  private DaggerFmMessageComponent(Builder builder) {
    initialize(builder);

  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    this.apiModule = builder.apiModule;
    this.baseUiModule = builder.baseUiModule;
    this.fmMessageModule = builder.fmMessageModule;
  }

  /**
   * Creates the model first and hands it to the presenter factory, so each call yields a presenter
   * built around the model ApiModule returns for that call.
   */
  private MessageFmContract.Presenter getPresenter() {
    return ApiModule_ProviderMessageFmPresenterFactory.providerMessageFmPresenter(apiModule,
        ApiModule_ProviderMessageFmModelFactory.providerMessageFmModel(apiModule));
  }

  /**
   * Asks BaseUiModule for the activity and passes it into the manager factory; the
   * preference-manager getter below follows the same pattern.
   */
  private ActivityIntentManager getActivityIntentManager() {
    return BaseUiModule_ProviderActivityIntentManagerFactory.providerActivityIntentManager(baseUiModule,
        BaseUiModule_ProviderActivityFactory.providerActivity(baseUiModule));
  }

  private SharePreferenceManager getSharePreferenceManager() {
    return BaseUiModule_ProviderSharePreferenceManagerFactory.providerSharePreferenceManager(baseUiModule,
        BaseUiModule_ProviderActivityFactory.providerActivity(baseUiModule));
  }

  @Override
  public void inject(MessageFm fragment) {
    injectMessageFm(fragment);
  }

  /**
   * One injection asks BaseUiModule for the activity three times: once directly, once for the
   * intent manager and once for the preference manager. Whether that yields one object or three is
   * decided by BaseUiModule.
   */
  private MessageFm injectMessageFm(MessageFm instance) {
    MessageFm_MembersInjector.injectFmPresenter(instance, getPresenter());
    MessageFm_MembersInjector.injectActivity(instance, BaseUiModule_ProviderActivityFactory.providerActivity(baseUiModule));
    MessageFm_MembersInjector.injectIntentManager(instance, getActivityIntentManager());
    MessageFm_MembersInjector.injectSp(instance, getSharePreferenceManager());
    MessageFm_MembersInjector.injectMessageList(instance, FmMessageModule_ProviderMessageListFactory.providerMessageList(fmMessageModule));
    return instance;
  }

  public static final class Builder {
    private AppComponent appComponent;

    private ApiModule apiModule;

    private FmMessageModule fmMessageModule;

    private BaseUiModule baseUiModule;

    private Builder() {
    }

    /**
     * Setters may be called in any order. A second call replaces the first value, and a null
     * argument fails at once with a NullPointerException from checkNotNull.
     */
    public Builder appComponent(AppComponent component) {
      this.appComponent = Preconditions.checkNotNull(component);
      return this;
    }

    public Builder apiModule(ApiModule module) {
      this.apiModule = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder fmMessageModule(FmMessageModule module) {
      this.fmMessageModule = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder baseUiModule(BaseUiModule module) {
      this.baseUiModule = Preconditions.checkNotNull(module);
      return this;
    }

    /**
     * FmMessageModule is optional and defaults to a fresh instance. The other three inputs must be
     * set, or checkBuilderRequirement throws an IllegalStateException before any component exists.
     */
    public FmMessageComponent build() {
      if (fmMessageModule == null) {
        this.fmMessageModule = new FmMessageModule();
      }
      Preconditions.checkBuilderRequirement(baseUiModule, BaseUiModule.class);
      Preconditions.checkBuilderRequirement(apiModule, ApiModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerFmMessageComponent(this);
    }
  }
}
