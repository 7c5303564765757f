/*
 * Wires HomeFm with a presenter, intent and dialog managers, and a banner list. The Builder
 * requires all four parts (FmHomeModule, BaseUiModule, ApiModule and AppComponent), and build
 * refuses to proceed without any of them. On inject, each value is requested from its module
 * through static factory classes, and nothing is held between calls, so repeated injections ask
 * the modules again. The presenter draws three models from ApiModule, and the managers draw the
 * activity from BaseUiModule.
 */
package com.belrorel.tinyscope.dagger.component.fm;

import com.belrorel.tinyscope.dagger.component.AppComponent;
import com.belrorel.tinyscope.dagger.module.ApiModule;
import com.belrorel.tinyscope.dagger.module.ApiModule_ProviderComModelFactory;
import com.belrorel.tinyscope.dagger.module.ApiModule_ProviderHomeFmModelFactory;
import com.belrorel.tinyscope.dagger.module.ApiModule_ProviderHomeFmPresenterFactory;
import com.belrorel.tinyscope.dagger.module.ApiModule_ProviderUserModelFactory;
import com.belrorel.tinyscope.dagger.module.BaseUiModule;
import com.belrorel.tinyscope.dagger.module.BaseUiModule_ProviderActivityFactory;
import com.belrorel.tinyscope.dagger.module.BaseUiModule_ProviderActivityIntentManagerFactory;
import com.belrorel.tinyscope.dagger.module.BaseUiModule_ProviderDialogManagerFactory;
import com.belrorel.tinyscope.dagger.module.fm.FmHomeModule;
import com.belrorel.tinyscope.dagger.module.fm.FmHomeModule_ProviderBannerListFactory;
import com.belrorel.tinyscope.manager.ActivityIntentManager;
import com.belrorel.tinyscope.manager.DialogManager;
import com.belrorel.tinyscope.mvp.fm.homeFm.HomeFmContract;
import com.belrorel.tinyscope.ui.fragment.HomeFm;
import com.belrorel.tinyscope.ui.fragment.HomeFm_MembersInjector;

import dagger.internal.Preconditions;

@SuppressWarnings("ALL")
public final class DaggerFmHomeComponent implements FmHomeComponent {
    /**
     * Supplies the banner list. Unlike the community component, this module has no default and
     * must be set on the builder.
     */
    private final FmHomeModule fmHomeModule;

    private final BaseUiModule baseUiModule;

    private final ApiModule apiModule;

    private DaggerFmHomeComponent(FmHomeModule fmHomeModuleParam, BaseUiModule baseUiModuleParam,
                                  ApiModule apiModuleParam, AppComponent appComponentParam) {
        this.apiModule = apiModuleParam;
        this.baseUiModule = baseUiModuleParam;
        this.fmHomeModule = fmHomeModuleParam;
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Passes three models from apiModule in the order home model, user model, Com model; they are
     * created left to right before the presenter provider runs. This argument order must match the
     * provider's parameters.
     */
    private HomeFmContract.Presenter getPresenter() {
        return ApiModule_ProviderHomeFmPresenterFactory.providerHomeFmPresenter(apiModule,
                ApiModule_ProviderHomeFmModelFactory.providerHomeFmModel(apiModule), ApiModule_ProviderUserModelFactory.providerUserModel(apiModule),
                ApiModule_ProviderComModelFactory.providerComModel(apiModule));
    }

    /**
     * Each manager getter fetches the activity with its own call, so the intent and dialog
     * managers are built from separate providerActivity results.
     */
    private ActivityIntentManager getActivityIntentManager() {
        return BaseUiModule_ProviderActivityIntentManagerFactory.providerActivityIntentManager(baseUiModule,
                BaseUiModule_ProviderActivityFactory.providerActivity(baseUiModule));
    }

    private DialogManager getDialogManager() {
        return BaseUiModule_ProviderDialogManagerFactory.providerDialogManager(baseUiModule,
                BaseUiModule_ProviderActivityFactory.providerActivity(baseUiModule));
    }

    @Override
    public void inject(HomeFm target) {
        injectHomeFm(target);
    }

    /**
     * Sets the presenter, intent manager, dialog manager and banner list in that order. The
     * activity itself is not injected here; it is only passed to the managers.
     */
    private HomeFm injectHomeFm(HomeFm instance) {
        HomeFm_MembersInjector.injectHomeFmPresenter(instance, getPresenter());
        HomeFm_MembersInjector.injectIntentManager(instance, getActivityIntentManager());
        HomeFm_MembersInjector.injectDialogManager(instance, getDialogManager());
        HomeFm_MembersInjector.injectBannerList(instance, FmHomeModule_ProviderBannerListFactory.providerBannerList(fmHomeModule));
        return instance;
    }

    public static final class Builder {
        private FmHomeModule fmHomeModule;
        private BaseUiModule baseUiModule;
        private ApiModule apiModule;
        private AppComponent appComponent;

        private Builder() {
        }

        public Builder fmHomeModule(FmHomeModule fmHomeModule) {
            this.fmHomeModule = Preconditions.checkNotNull(fmHomeModule);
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
         * Throws IllegalStateException for the first unset part, checked in the order listed;
         * fmHomeModule has no fallback, unlike the community builder.
         */
        public FmHomeComponent build() {
            Preconditions.checkBuilderRequirement(fmHomeModule, FmHomeModule.class);
            Preconditions.checkBuilderRequirement(baseUiModule, BaseUiModule.class);
            Preconditions.checkBuilderRequirement(apiModule, ApiModule.class);
            Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
            return new DaggerFmHomeComponent(fmHomeModule, baseUiModule, apiModule, appComponent);
        }
    }
}
