/*
 * Wires CommunityFm with its presenter, UI managers and two lists. The Builder takes an optional
 * FmCommunityModule, falling back to a fresh one, plus a required BaseUiModule, ApiModule and
 * AppComponent; build validates them and creates the component. inject then calls each provider
 * through the static factory classes, with nothing cached between calls. The presenter is built
 * from an ApiModule model, the managers from the activity that BaseUiModule supplies, and the
 * keyword and item group lists from FmCommunityModule.
 */
package com.belrorel.tinyscope.dagger.component.fm;

import com.belrorel.tinyscope.dagger.component.AppComponent;
import com.belrorel.tinyscope.dagger.module.ApiModule;
import com.belrorel.tinyscope.dagger.module.ApiModule_ProviderCommunityFmModelFactory;
import com.belrorel.tinyscope.dagger.module.ApiModule_ProviderCommunityFmPresenterFactory;
import com.belrorel.tinyscope.dagger.module.BaseUiModule;
import com.belrorel.tinyscope.dagger.module.BaseUiModule_ProviderActivityFactory;
import com.belrorel.tinyscope.dagger.module.BaseUiModule_ProviderActivityIntentManagerFactory;
import com.belrorel.tinyscope.dagger.module.BaseUiModule_ProviderDialogManagerFactory;
import com.belrorel.tinyscope.dagger.module.BaseUiModule_ProviderSharePreferenceManagerFactory;
import com.belrorel.tinyscope.dagger.module.fm.FmCommunityModule;
import com.belrorel.tinyscope.dagger.module.fm.FmCommunityModule_ProviderItemGroupListFactory;
import com.belrorel.tinyscope.dagger.module.fm.FmCommunityModule_ProviderKeywordListFactory;
import com.belrorel.tinyscope.manager.ActivityIntentManager;
import com.belrorel.tinyscope.manager.DialogManager;
import com.belrorel.tinyscope.manager.SharePreferenceManager;
import com.belrorel.tinyscope.mvp.fm.communityFm.CommunityFmContract;
import com.belrorel.tinyscope.ui.fragment.CommunityFm;
import com.belrorel.tinyscope.ui.fragment.CommunityFm_MembersInjector;

import dagger.internal.Preconditions;

@SuppressWarnings("ALL")
public final class DaggerFmCommunityComponent implements FmCommunityComponent {
    /**
     * Supplies the keyword and item group lists; it is never null after build because build fills
     * in a default.
     */
    private final FmCommunityModule fmCommunityModule;

    private final BaseUiModule baseUiModule;

    private final ApiModule apiModule;

    private DaggerFmCommunityComponent(FmCommunityModule fmCommunityModuleParam,
                                       BaseUiModule baseUiModuleParam, ApiModule apiModuleParam,
                                       AppComponent appComponentParam) {
        this.baseUiModule = baseUiModuleParam;
        this.apiModule = apiModuleParam;
        this.fmCommunityModule = fmCommunityModuleParam;

    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * The model is fetched before the presenter provider is called, since the argument is
     * evaluated first.
     */
    private CommunityFmContract.Presenter getPresenter() {
        return ApiModule_ProviderCommunityFmPresenterFactory.providerCommunityFmPresenter(apiModule,
                ApiModule_ProviderCommunityFmModelFactory.providerCommunityFmModel(apiModule));
    }

    /**
     * Like the other manager getters, this fetches the activity from baseUiModule and passes it
     * on, so each manager is built from its own providerActivity call.
     */
    private ActivityIntentManager getActivityIntentManager() {
        return BaseUiModule_ProviderActivityIntentManagerFactory.providerActivityIntentManager(baseUiModule,
                BaseUiModule_ProviderActivityFactory.providerActivity(baseUiModule));
    }

    /**
     * Called twice per injection, once for each preference field, so the two fields hold the
     * results of two separate provider calls.
     */
    private SharePreferenceManager getSharePreferenceManager() {
        return BaseUiModule_ProviderSharePreferenceManagerFactory.providerSharePreferenceManager(baseUiModule,
                BaseUiModule_ProviderActivityFactory.providerActivity(baseUiModule));
    }

    private DialogManager getDialogManager() {
        return BaseUiModule_ProviderDialogManagerFactory.providerDialogManager(baseUiModule,
                BaseUiModule_ProviderActivityFactory.providerActivity(baseUiModule));
    }

    @Override
    public void inject(CommunityFm target) {
        injectCommunityFm(target);
    }

    /**
     * Sets eight fields in order, starting with the activity. The two lists come straight from
     * fmCommunityModule, and both injectSp and injectSharePreferenceManager receive a preference
     * manager. An exception from any provider stops injection part way, leaving the later fields
     * unset.
     */
    private CommunityFm injectCommunityFm(
            CommunityFm instance) {
        CommunityFm_MembersInjector.injectActivity(instance, BaseUiModule_ProviderActivityFactory.providerActivity(baseUiModule));
        CommunityFm_MembersInjector.injectFmPresenter(instance, getPresenter());
        CommunityFm_MembersInjector.injectIntentManager(instance, getActivityIntentManager());
        CommunityFm_MembersInjector.injectSp(instance, getSharePreferenceManager());
        CommunityFm_MembersInjector.injectKeywordList(instance, FmCommunityModule_ProviderKeywordListFactory.providerKeywordList(fmCommunityModule));
        CommunityFm_MembersInjector.injectItemGroupList(instance, FmCommunityModule_ProviderItemGroupListFactory.providerItemGroupList(fmCommunityModule));
        CommunityFm_MembersInjector.injectDialogManager(instance, getDialogManager());
        CommunityFm_MembersInjector.injectSharePreferenceManager(instance, getSharePreferenceManager());
        return instance;
    }

    public static final class Builder {
        private FmCommunityModule fmCommunityModule;
        private BaseUiModule baseUiModule;
        private ApiModule apiModule;
        private AppComponent appComponent;

        private Builder() {
        }

        /**
         * Optional: if this is never called, build substitutes a new FmCommunityModule().
         */
        public Builder fmCommunityModule(FmCommunityModule fmCommunityModule) {
            this.fmCommunityModule = Preconditions.checkNotNull(fmCommunityModule);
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
         * Unlike the other three parts, a missing fmCommunityModule is not an error. It is
         * defaulted before the required checks run, and those checks throw IllegalStateException
         * for any other unset part.
         */
        public FmCommunityComponent build() {
            if (fmCommunityModule == null) {
                this.fmCommunityModule = new FmCommunityModule();
            }
            Preconditions.checkBuilderRequirement(baseUiModule, BaseUiModule.class);
            Preconditions.checkBuilderRequirement(apiModule, ApiModule.class);
            Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
            return new DaggerFmCommunityComponent(fmCommunityModule,baseUiModule,apiModule,appComponent);
        }
    }
}
