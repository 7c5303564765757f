/*
 * Wires MeFm with its presenter, intent and dialog managers, and four lists. The Builder collects
 * FmMeModule, BaseUiModule, ApiModule and AppComponent, all required, and build constructs the
 * component once all are present. On every call, inject asks each module for its value through
 * static factory classes and keeps nothing between calls. The presenter takes three models from
 * ApiModule, the managers take the activity from BaseUiModule, and the contribution lists and page
 * group list come from FmMeModule.
 */
package com.belrorel.tinyscope.dagger.component.fm;

import com.belrorel.tinyscope.dagger.component.AppComponent;
import com.belrorel.tinyscope.dagger.module.ApiModule;
import com.belrorel.tinyscope.dagger.module.ApiModule_ProviderComModelFactory;
import com.belrorel.tinyscope.dagger.module.ApiModule_ProviderMeFmModelFactory;
import com.belrorel.tinyscope.dagger.module.ApiModule_ProviderMeFmPresenterFactory;
import com.belrorel.tinyscope.dagger.module.ApiModule_ProviderUserModelFactory;
import com.belrorel.tinyscope.dagger.module.BaseUiModule;
import com.belrorel.tinyscope.dagger.module.BaseUiModule_ProviderActivityFactory;
import com.belrorel.tinyscope.dagger.module.BaseUiModule_ProviderActivityIntentManagerFactory;
import com.belrorel.tinyscope.dagger.module.BaseUiModule_ProviderDialogManagerFactory;
import com.belrorel.tinyscope.dagger.module.fm.FmMeModule;
import com.belrorel.tinyscope.dagger.module.fm.FmMeModule_ProviderContributionAllListFactory;
import com.belrorel.tinyscope.dagger.module.fm.FmMeModule_ProviderContributionPhotoListFactory;
import com.belrorel.tinyscope.dagger.module.fm.FmMeModule_ProviderContributionVideoListFactory;
import com.belrorel.tinyscope.dagger.module.fm.FmMeModule_ProviderPageUiGroupListFactory;
import com.belrorel.tinyscope.manager.ActivityIntentManager;
import com.belrorel.tinyscope.manager.DialogManager;
import com.belrorel.tinyscope.mvp.fm.meFm.MeFmContract;
import com.belrorel.tinyscope.ui.fragment.MeFm;
import com.belrorel.tinyscope.ui.fragment.MeFm_MembersInjector;

import dagger.internal.Preconditions;

@SuppressWarnings("ALL")
public final class DaggerFmMeComponent implements FmMeComponent {
    /**
     * Source of the three contribution lists and the page UI group list; required, with no
     * default.
     */
    private final FmMeModule fmMeModule;

    private final BaseUiModule baseUiModule;
    private final ApiModule apiModule;
    private DaggerFmMeComponent(FmMeModule fmMeModuleParam, BaseUiModule baseUiModuleParam,
                                ApiModule apiModuleParam, AppComponent appComponentParam) {
        this.apiModule = apiModuleParam;
        this.baseUiModule = baseUiModuleParam;
        this.fmMeModule = fmMeModuleParam;

    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Model order here is Me model, Com model, user model, which differs from the home presenter's
     * order of its own model, user model, Com model. Each model is created left to right before
     * the presenter provider runs, so any change to the provider's parameters must be mirrored
     * here.
     */
    private MeFmContract.Presenter getPresenter() {
        return ApiModule_ProviderMeFmPresenterFactory.providerMeFmPresenter(apiModule,
                ApiModule_ProviderMeFmModelFactory.providerMeFmModel(apiModule),
                ApiModule_ProviderComModelFactory.providerComModel(apiModule),
                ApiModule_ProviderUserModelFactory.providerUserModel(apiModule));
    }


    /**
     * Fetches the activity with its own call; the dialog manager getter does the same, so the two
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
    public void inject(MeFm target) {
        injectMeFm(target);
    }

    /**
     * Sets the presenter and managers first, then the all, photo and video contribution lists and
     * the page group list, each from its own call into fmMeModule. An exception from any provider
     * stops injection with the later fields left unset.
     */
    private MeFm injectMeFm(MeFm instance) {
        MeFm_MembersInjector.injectFmPresenter(instance, getPresenter());
        MeFm_MembersInjector.injectIntentManager(instance, getActivityIntentManager());
        MeFm_MembersInjector.injectDialogManager(instance, getDialogManager());
        MeFm_MembersInjector.injectContributionAllList(instance, FmMeModule_ProviderContributionAllListFactory.providerContributionAllList(fmMeModule));
        MeFm_MembersInjector.injectContributionPhotoList(instance, FmMeModule_ProviderContributionPhotoListFactory.providerContributionPhotoList(fmMeModule));
        MeFm_MembersInjector.injectContributionVideoList(instance, FmMeModule_ProviderContributionVideoListFactory.providerContributionVideoList(fmMeModule));
        MeFm_MembersInjector.injectPageUiGroupList(instance, FmMeModule_ProviderPageUiGroupListFactory.providerPageUiGroupList(fmMeModule));
        return instance;
    }

    public static final class Builder {
        private FmMeModule fmMeModule;
        private BaseUiModule baseUiModule;
        private ApiModule apiModule;
        private AppComponent appComponent;

        private Builder() {
        }

        /**
         * Rejects null with NullPointerException, as the other setters do; leaving the module
         * unset instead fails later in build.
         */
        public Builder fmMeModule(FmMeModule fmMeModule) {
            this.fmMeModule = Preconditions.checkNotNull(fmMeModule);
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
         * Each check throws IllegalStateException for an unset part, in the order listed, before
         * the constructor runs; all four parts, appComponent included, must have been set.
         */
        public FmMeComponent build() {
            Preconditions.checkBuilderRequirement(fmMeModule, FmMeModule.class);
            Preconditions.checkBuilderRequirement(baseUiModule, BaseUiModule.class);
            Preconditions.checkBuilderRequirement(apiModule, ApiModule.class);
            Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
            return new DaggerFmMeComponent(fmMeModule,baseUiModule,apiModule,appComponent);
        }
    }
}
