/*
 * Wires the community content fragment and the community detail activity. The builder requires a
 * CommunityModule, BaseUiModule, ApiModule and AppComponent, and build() fails if any one of them
 * is missing. The presenter is assembled from three models the ApiModule provides. The managers
 * come from the activity the BaseUiModule supplies, and the lists and RecyclerView-style layout
 * managers come from the CommunityModule. Each inject method sets a fixed list of members, getting
 * every value from a fresh provider call, because the component stores only the modules and no
 * built objects.
 */
package com.belrorel.tinyscope.dagger.component.fun;

import com.belrorel.tinyscope.dagger.component.AppComponent;
import com.belrorel.tinyscope.dagger.module.ApiModule;
import com.belrorel.tinyscope.dagger.module.ApiModule_ProviderComModelFactory;
import com.belrorel.tinyscope.dagger.module.ApiModule_ProviderCommunityModelFactory;
import com.belrorel.tinyscope.dagger.module.ApiModule_ProviderCommunityPresenterFactory;
import com.belrorel.tinyscope.dagger.module.ApiModule_ProviderUserModelFactory;
import com.belrorel.tinyscope.dagger.module.BaseUiModule;
import com.belrorel.tinyscope.dagger.module.BaseUiModule_ProviderActivityFactory;
import com.belrorel.tinyscope.dagger.module.BaseUiModule_ProviderActivityIntentManagerFactory;
import com.belrorel.tinyscope.dagger.module.BaseUiModule_ProviderDialogManagerFactory;
import com.belrorel.tinyscope.dagger.module.BaseUiModule_ProviderShareManagerFactory;
import com.belrorel.tinyscope.dagger.module.BaseUiModule_ProviderSharePreferenceManagerFactory;
import com.belrorel.tinyscope.dagger.module.BaseUiModule_ProviderStatisticsManagerFactory;
import com.belrorel.tinyscope.dagger.module.fun.CommunityModule;
import com.belrorel.tinyscope.dagger.module.fun.CommunityModule_ProviderCommentListFactory;
import com.belrorel.tinyscope.dagger.module.fun.CommunityModule_ProviderGridLayoutManagerFactory;
import com.belrorel.tinyscope.dagger.module.fun.CommunityModule_ProviderLikeListFactory;
import com.belrorel.tinyscope.dagger.module.fun.CommunityModule_ProviderLinearLayoutManagerFactory;
import com.belrorel.tinyscope.dagger.module.fun.CommunityModule_ProviderStaggeredGridLayoutManagerFactory;
import com.belrorel.tinyscope.dagger.module.fun.CommunityModule_ProviderUiGroupLisFactory;
import com.belrorel.tinyscope.dagger.module.fun.CommunityModule_ProviderWorkListFactory;
import com.belrorel.tinyscope.manager.ActivityIntentManager;
import com.belrorel.tinyscope.manager.DialogManager;
import com.belrorel.tinyscope.manager.ShareManager;
import com.belrorel.tinyscope.manager.SharePreferenceManager;
import com.belrorel.tinyscope.manager.StatisticsManager;
import com.belrorel.tinyscope.mvp.fun.community.CommunityContract;
import com.belrorel.tinyscope.ui.activity.community.CommunityDetailAct;
import com.belrorel.tinyscope.ui.activity.community.CommunityDetailAct_MembersInjector;
import com.belrorel.tinyscope.ui.fragment.CommunityContentFm;
import com.belrorel.tinyscope.ui.fragment.CommunityContentFm_MembersInjector;

import dagger.internal.Preconditions;

public final class DaggerCommunityComponent implements CommunityComponent {
    private final BaseUiModule baseUiModule;

    private final ApiModule apiModule;

    /**
     * Kept only for the list and layout-manager providers; neither the presenter nor any manager
     * draws on it.
     */
    private final CommunityModule communityModule;

    private DaggerCommunityComponent(
            CommunityModule communityModuleParam,
            BaseUiModule baseUiModuleParam,
            ApiModule apiModuleParam,
            AppComponent appComponentParam) {

        this.baseUiModule = baseUiModuleParam;
        this.apiModule = apiModuleParam;
        this.communityModule = communityModuleParam;
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * The three models are fetched from the ApiModule in argument order: community model, user
     * model, then the one from providerComModel. The presenter factory then receives the module
     * and all three.
     */
    private CommunityContract.Presenter getPresenter() {
        return ApiModule_ProviderCommunityPresenterFactory.providerCommunityPresenter(
                apiModule,
                ApiModule_ProviderCommunityModelFactory.providerCommunityModel(apiModule),
                ApiModule_ProviderUserModelFactory.providerUserModel(apiModule),
                ApiModule_ProviderComModelFactory.providerComModel(apiModule));
    }

    /**
     * Every manager getter below uses the same two steps: take the activity from the BaseUiModule,
     * then hand module and activity to that manager's factory.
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

    private StatisticsManager getStatisticsManager() {
        return BaseUiModule_ProviderStatisticsManagerFactory.providerStatisticsManager(
                baseUiModule,
                BaseUiModule_ProviderActivityFactory.providerActivity(baseUiModule));
    }

    private ShareManager getShareManager() {
        return BaseUiModule_ProviderShareManagerFactory.providerShareManager(
                baseUiModule,
                BaseUiModule_ProviderActivityFactory.providerActivity(baseUiModule));
    }

    /**
     * The SharePreferenceManager is injected only into the fragment, through injectSp; the detail
     * activity never receives one.
     */
    private SharePreferenceManager getSharePreferenceManager() {
        return BaseUiModule_ProviderSharePreferenceManagerFactory.providerSharePreferenceManager(
                baseUiModule,
                BaseUiModule_ProviderActivityFactory.providerActivity(baseUiModule));
    }

    @Override
    public void inject(CommunityContentFm fm) {
        injectCommunityContentFm(fm);
    }

    @Override
    public void inject(CommunityDetailAct act) {
        injectCommunityDetailAct(act);
    }

    /**
     * Sets eleven members: the activity, the presenter, five managers (intent, dialog, statistics,
     * share, preferences), the work list and three layout managers (linear, grid, staggered grid).
     */
    private CommunityContentFm injectCommunityContentFm(CommunityContentFm instance) {
        // The activity comes straight from the BaseUiModule, the same source each manager getter
        // uses for its own activity argument.
        CommunityContentFm_MembersInjector.injectActivity(
                instance, BaseUiModule_ProviderActivityFactory.providerActivity(baseUiModule));
        CommunityContentFm_MembersInjector.injectCommunityPresenter(instance, getPresenter());
        CommunityContentFm_MembersInjector.injectIntentManager(instance, getActivityIntentManager());
        CommunityContentFm_MembersInjector.injectDialogManager(instance, getDialogManager());
        CommunityContentFm_MembersInjector.injectStatisticsManager(instance, getStatisticsManager());
        CommunityContentFm_MembersInjector.injectShareManager(instance, getShareManager());
        CommunityContentFm_MembersInjector.injectSp(instance, getSharePreferenceManager());
        // The work list and the three layout managers depend only on the CommunityModule; no
        // BaseUiModule or ApiModule value feeds into them.
        CommunityContentFm_MembersInjector.injectWorkList(
                instance, CommunityModule_ProviderWorkListFactory.providerWorkList(communityModule));
        CommunityContentFm_MembersInjector.injectLinearLayoutManager(
                instance,
                CommunityModule_ProviderLinearLayoutManagerFactory.providerLinearLayoutManager(
                        communityModule));
        CommunityContentFm_MembersInjector.injectGridLayoutManager(
                instance,
                CommunityModule_ProviderGridLayoutManagerFactory.providerGridLayoutManager(
                        communityModule));
        CommunityContentFm_MembersInjector.injectStaggeredGridLayoutManager(
                instance,
                CommunityModule_ProviderStaggeredGridLayoutManagerFactory.providerStaggeredGridLayoutManager(
                        communityModule));
        return instance;
    }

    /**
     * Sets nine members: presenter first, then the activity, four managers (intent, dialog, share,
     * statistics), and finally the like, comment and UI-group lists from the CommunityModule.
     */
    private CommunityDetailAct injectCommunityDetailAct(CommunityDetailAct instance) {
        CommunityDetailAct_MembersInjector.injectCommunityPresenter(instance, getPresenter());
        CommunityDetailAct_MembersInjector.injectActivity(
                instance, BaseUiModule_ProviderActivityFactory.providerActivity(baseUiModule));
        CommunityDetailAct_MembersInjector.injectIntentManager(instance, getActivityIntentManager());
        CommunityDetailAct_MembersInjector.injectDialogManager(instance, getDialogManager());
        CommunityDetailAct_MembersInjector.injectShareManager(instance, getShareManager());
        CommunityDetailAct_MembersInjector.injectStatisticsManager(instance, getStatisticsManager());
        // The like, comment and UI-group lists each come from one CommunityModule provider call
        // per injection.
        CommunityDetailAct_MembersInjector.injectLikeList(
                instance, CommunityModule_ProviderLikeListFactory.providerLikeList(communityModule));
        CommunityDetailAct_MembersInjector.injectCommentList(
                instance,
                CommunityModule_ProviderCommentListFactory.providerCommentList(communityModule));
        CommunityDetailAct_MembersInjector.injectUiGroupList(
                instance,
                CommunityModule_ProviderUiGroupLisFactory.providerUiGroupLis(communityModule));
        return instance;
    }

    /**
     * Unlike some builders, this one gives no default for any input; all four must be passed
     * before build().
     */
    public static final class Builder {
        private CommunityModule communityModule;

        private ApiModule apiModule;

        private AppComponent appComponent;

        private BaseUiModule baseUiModule;

        private Builder() {
        }

        public Builder communityModule(CommunityModule communityModule) {
            // checkNotNull throws a NullPointerException on a null argument, so null is rejected
            // at the setter rather than reported later as a missing module.
            this.communityModule = Preconditions.checkNotNull(communityModule);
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
         * Checks run in a fixed order with the CommunityModule first. For example, if both the
         * CommunityModule and the ApiModule were never set, the exception names CommunityModule.
         */
        public CommunityComponent build() {
            Preconditions.checkBuilderRequirement(communityModule, CommunityModule.class);
            Preconditions.checkBuilderRequirement(baseUiModule, BaseUiModule.class);
            Preconditions.checkBuilderRequirement(apiModule, ApiModule.class);
            Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
            // The constructor takes its arguments in the order communityModule, baseUiModule,
            // apiModule, appComponent, which differs from the order of the builder's fields.
            return new DaggerCommunityComponent(
                    communityModule, baseUiModule, apiModule, appComponent);
        }
    }
}
