/*
 * Wires the feedback list screen and the feedback writing screen. The builder gathers a
 * FeedbackModule, BaseUiModule, ApiModule and AppComponent. build() supplies a default
 * FeedbackModule when none was given, but fails if any of the other three is missing. The
 * presenter is made from the ApiModule's feedback model, the intent and statistics managers from
 * the activity the BaseUiModule supplies, and the list values from the FeedbackModule. Every
 * inject call fetches its values anew, since the component keeps only the modules.
 */
package com.belrorel.tinyscope.dagger.component.fun;

import com.belrorel.tinyscope.dagger.component.AppComponent;
import com.belrorel.tinyscope.dagger.module.ApiModule;
import com.belrorel.tinyscope.dagger.module.ApiModule_ProviderFeedbackModelFactory;
import com.belrorel.tinyscope.dagger.module.ApiModule_ProviderFeedbackPresenterFactory;
import com.belrorel.tinyscope.dagger.module.BaseUiModule;
import com.belrorel.tinyscope.dagger.module.BaseUiModule_ProviderActivityFactory;
import com.belrorel.tinyscope.dagger.module.BaseUiModule_ProviderActivityIntentManagerFactory;
import com.belrorel.tinyscope.dagger.module.BaseUiModule_ProviderStatisticsManagerFactory;
import com.belrorel.tinyscope.dagger.module.fun.FeedbackModule;
import com.belrorel.tinyscope.dagger.module.fun.FeedbackModule_ProviderFeedbackListFactory;
import com.belrorel.tinyscope.dagger.module.fun.FeedbackModule_ProviderSelectedMediaListFactory;
import com.belrorel.tinyscope.manager.ActivityIntentManager;
import com.belrorel.tinyscope.manager.StatisticsManager;
import com.belrorel.tinyscope.mvp.fun.feedback.FeedbackContract;
import com.belrorel.tinyscope.ui.activity.setting.FeedbackAct;
import com.belrorel.tinyscope.ui.activity.setting.FeedbackAct_MembersInjector;
import com.belrorel.tinyscope.ui.activity.setting.FeedbackWriteAct;
import com.belrorel.tinyscope.ui.activity.setting.FeedbackWriteAct_MembersInjector;

import dagger.internal.Preconditions;

public final class DaggerFeedbackComponent implements FeedbackComponent {
    private final ApiModule apiModule;

    private final BaseUiModule baseUiModule;

    private final FeedbackModule feedbackModule;

    private DaggerFeedbackComponent(FeedbackModule feedbackModuleParam, BaseUiModule baseUiModuleParam, ApiModule apiModuleParam, AppComponent appComponentParam) {

        this.apiModule = apiModuleParam;
        this.baseUiModule = baseUiModuleParam;
        this.feedbackModule = feedbackModuleParam;
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Fetches the feedback model from the ApiModule first and passes it with the module to the
     * presenter factory; this runs again for every injection.
     */
    private FeedbackContract.Presenter getPresenter() {
        return ApiModule_ProviderFeedbackPresenterFactory.providerFeedbackPresenter(apiModule,
            ApiModule_ProviderFeedbackModelFactory.providerFeedbackModel(apiModule));
    }

    /**
     * The intent manager is built from the BaseUiModule together with the activity that same
     * module provides.
     */
    private ActivityIntentManager getActivityIntentManager() {
        return BaseUiModule_ProviderActivityIntentManagerFactory.providerActivityIntentManager(
            baseUiModule, BaseUiModule_ProviderActivityFactory.providerActivity(baseUiModule));
    }

    private StatisticsManager getStatisticsManager() {
        return BaseUiModule_ProviderStatisticsManagerFactory.providerStatisticsManager(baseUiModule,
            BaseUiModule_ProviderActivityFactory.providerActivity(baseUiModule));
    }

    @Override
    public void inject(FeedbackAct act) {
        injectFeedbackAct(act);
    }

    @Override
    public void inject(FeedbackWriteAct act) {
        injectFeedbackWriteAct(act);
    }

    /**
     * FeedbackAct gets four members in this order: presenter, intent manager, statistics manager,
     * then the feedback list from the FeedbackModule.
     */
    private FeedbackAct injectFeedbackAct(FeedbackAct instance) {
        FeedbackAct_MembersInjector.injectFeedbackPresenter(instance, getPresenter());
        FeedbackAct_MembersInjector.injectIntentManager(instance, getActivityIntentManager());
        FeedbackAct_MembersInjector.injectStatisticsManager(instance, getStatisticsManager());
        FeedbackAct_MembersInjector.injectFeedbackList(instance,
            FeedbackModule_ProviderFeedbackListFactory.providerFeedbackList(feedbackModule));
        return instance;
    }

    /**
     * FeedbackWriteAct gets three members: presenter, intent manager and the selected-media list;
     * no statistics manager is set for this screen.
     */
    private FeedbackWriteAct injectFeedbackWriteAct(FeedbackWriteAct instance) {
        FeedbackWriteAct_MembersInjector.injectFeedbackPresenter(instance, getPresenter());
        FeedbackWriteAct_MembersInjector.injectIntentManager(instance, getActivityIntentManager());
        FeedbackWriteAct_MembersInjector.injectSelectMediaList(instance,
            FeedbackModule_ProviderSelectedMediaListFactory.providerSelectedMediaList(feedbackModule));
        return instance;
    }

    /**
     * Setters reject null and return the builder for chaining; only the FeedbackModule is
     * optional.
     */
    public static final class Builder {
        private FeedbackModule feedbackModule;

        private ApiModule apiModule;

        private AppComponent appComponent;

        private BaseUiModule baseUiModule;

        private Builder() {
        }

        /**
         * Passing null still throws here; the default module applies only when this setter is
         * never called.
         */
        public Builder feedbackModule(FeedbackModule feedbackModule) {
            this.feedbackModule = Preconditions.checkNotNull(feedbackModule);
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

        public FeedbackComponent build() {
            // The default is created before the requirement checks, so a missing FeedbackModule
            // never makes build() fail. Because it is stored in the builder field, a second
            // build() on the same builder reuses the same FeedbackModule instance.
            if (feedbackModule == null) {
                this.feedbackModule = new FeedbackModule();
            }
            // The remaining checks run in the order BaseUiModule, ApiModule, AppComponent, and the
            // first unset one throws.
            Preconditions.checkBuilderRequirement(baseUiModule, BaseUiModule.class);
            Preconditions.checkBuilderRequirement(apiModule, ApiModule.class);
            Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
            return new DaggerFeedbackComponent(feedbackModule, baseUiModule, apiModule, appComponent);
        }
    }
}
