/*
 * Implements AlbumComponent by wiring each of the six album activities from three modules. A
 * Builder collects AppComponent, ApiModule, BaseUiModule and an optional AlbumModule, and build()
 * validates them before the component keeps the three modules. Each inject overload forwards to a
 * private helper that pulls values from the modules through their factory classes and writes them
 * into the activity through its MembersInjector. The private getters combine two providers, such
 * as a model into a presenter or the activity into a manager. None of them caches, so every
 * injection asks the modules afresh.
 */
package com.belrorel.tinyscope.dagger.component.fun;

import com.belrorel.tinyscope.dagger.component.AppComponent;
import com.belrorel.tinyscope.dagger.module.ApiModule;
import com.belrorel.tinyscope.dagger.module.ApiModule_ProviderAlbumModelFactory;
import com.belrorel.tinyscope.dagger.module.ApiModule_ProviderAlbumPresenterFactory;
import com.belrorel.tinyscope.dagger.module.ApiModule_ProviderPreviewModelFactory;
import com.belrorel.tinyscope.dagger.module.ApiModule_ProviderPreviewPresenterFactory;
import com.belrorel.tinyscope.dagger.module.BaseUiModule;
import com.belrorel.tinyscope.dagger.module.BaseUiModule_ProviderActivityFactory;
import com.belrorel.tinyscope.dagger.module.BaseUiModule_ProviderActivityIntentManagerFactory;
import com.belrorel.tinyscope.dagger.module.BaseUiModule_ProviderDialogManagerFactory;
import com.belrorel.tinyscope.dagger.module.BaseUiModule_ProviderSharePreferenceManagerFactory;
import com.belrorel.tinyscope.dagger.module.BaseUiModule_ProviderStatisticsManagerFactory;
import com.belrorel.tinyscope.dagger.module.BaseUiModule_ProviderUcropManagerFactory;
import com.belrorel.tinyscope.dagger.module.fun.AlbumModule;
import com.belrorel.tinyscope.dagger.module.fun.AlbumModule_ProviderKeyItemListFactory;
import com.belrorel.tinyscope.dagger.module.fun.AlbumModule_ProviderMediaListFactory;
import com.belrorel.tinyscope.dagger.module.fun.AlbumModule_ProviderMediaMapFactory;
import com.belrorel.tinyscope.dagger.module.fun.AlbumModule_ProviderSelectedMediaListFactory;
import com.belrorel.tinyscope.manager.ActivityIntentManager;
import com.belrorel.tinyscope.manager.DialogManager;
import com.belrorel.tinyscope.manager.SharePreferenceManager;
import com.belrorel.tinyscope.manager.StatisticsManager;
import com.belrorel.tinyscope.manager.UcropManager;
import com.belrorel.tinyscope.mvp.fun.album.AlbumContract;
import com.belrorel.tinyscope.mvp.fun.preview.PreviewContract;
import com.belrorel.tinyscope.ui.activity.album.AlbumAct;
import com.belrorel.tinyscope.ui.activity.album.AlbumAct_MembersInjector;
import com.belrorel.tinyscope.ui.activity.album.AlbumMultiSelectAct;
import com.belrorel.tinyscope.ui.activity.album.AlbumMultiSelectAct_MembersInjector;
import com.belrorel.tinyscope.ui.activity.album.AlbumSelectAct;
import com.belrorel.tinyscope.ui.activity.album.AlbumSelectAct_MembersInjector;
import com.belrorel.tinyscope.ui.activity.album.PhotoMultiShowAct;
import com.belrorel.tinyscope.ui.activity.album.PhotoMultiShowAct_MembersInjector;
import com.belrorel.tinyscope.ui.activity.album.PhotoShowAct;
import com.belrorel.tinyscope.ui.activity.album.PhotoShowAct_MembersInjector;
import com.belrorel.tinyscope.ui.activity.album.VideoShowAct;
import com.belrorel.tinyscope.ui.activity.album.VideoShowAct_MembersInjector;

import dagger.internal.Preconditions;

/**
 * Dagger 依赖注入，创建组建类(DaggerAlbumComponent)
 * 此类就是在预编译中生成的类，用于将主类中的变量进行赋值，然后进行依赖注入绑定。
 **/
public final class DaggerAlbumComponent implements AlbumComponent {
    /**
     * Supplies both presenter kinds and their models; getPresenter and getPresenter2 read it.
     */
    private ApiModule apiModule;

    /**
     * Source of the activity and of every manager; each manager getter first asks it for the
     * activity.
     */
    private BaseUiModule baseUiModule;

    /**
     * Supplies the media map, media list, selected media list and key item list. It is never null
     * after build(), because build() creates a default when none was set.
     */
    private AlbumModule albumModule;

    /**
     * Called only by Builder.build(), after the required modules have been checked.
     */
    private DaggerAlbumComponent(Builder builder) {
        initialize(builder);

    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Copies the three module references, so setting new modules on the builder afterwards does
     * not change a component that was already built.
     */
    private void initialize(final Builder builder) {
        this.apiModule = builder.apiModule;
        this.baseUiModule = builder.baseUiModule;
        this.albumModule = builder.albumModule;
    }

    /**
     * Builds the album model first and hands it to the presenter factory. Each call goes to
     * ApiModule again, so two screens injected by this component get presenters from separate
     * provider calls.
     */
    private AlbumContract.Presenter getPresenter() {
        return ApiModule_ProviderAlbumPresenterFactory.providerAlbumPresenter(apiModule,
                ApiModule_ProviderAlbumModelFactory.providerAlbumModel(apiModule));
    }

    private ActivityIntentManager getActivityIntentManager() {
        return BaseUiModule_ProviderActivityIntentManagerFactory.providerActivityIntentManager(baseUiModule,
                BaseUiModule_ProviderActivityFactory.providerActivity(baseUiModule));
    }

    /**
     * The statistics, dialog, preference and ucrop getters all follow one pattern: they take the
     * activity from BaseUiModule first, then build the manager around it.
     */
    private StatisticsManager getStatisticsManager() {
        return BaseUiModule_ProviderStatisticsManagerFactory.providerStatisticsManager(baseUiModule,
                BaseUiModule_ProviderActivityFactory.providerActivity(baseUiModule));
    }

    private DialogManager getDialogManager() {
        return BaseUiModule_ProviderDialogManagerFactory.providerDialogManager(baseUiModule,
                BaseUiModule_ProviderActivityFactory.providerActivity(baseUiModule));
    }

    private SharePreferenceManager getSharePreferenceManager() {
        return BaseUiModule_ProviderSharePreferenceManagerFactory.providerSharePreferenceManager(baseUiModule,
                BaseUiModule_ProviderActivityFactory.providerActivity(baseUiModule));
    }

    /**
     * The preview presenter, used by the three display screens, is paired with its own preview
     * model rather than the album model.
     */
    private PreviewContract.Presenter getPresenter2() {
        return ApiModule_ProviderPreviewPresenterFactory.providerPreviewPresenter(apiModule,
                ApiModule_ProviderPreviewModelFactory.providerPreviewModel(apiModule));
    }

    private UcropManager getUcropManager() {
        return BaseUiModule_ProviderUcropManagerFactory.providerUcropManager(baseUiModule,
                BaseUiModule_ProviderActivityFactory.providerActivity(baseUiModule));
    }

    /**
     * Each inject overload only forwards to its private helper, and the helper's return value is
     * discarded.
     */
    @Override
    public void inject(AlbumAct activity) {
        injectAlbumAct(activity);
    }

    @Override
    public void inject(AlbumSelectAct activity) {
        injectAlbumSelectAct(activity);
    }

    @Override
    public void inject(AlbumMultiSelectAct activity) {
        injectAlbumMultiSelectAct(activity);
    }

    @Override
    public void inject(PhotoShowAct activity) {
        injectPhotoShowAct(activity);
    }

    @Override
    public void inject(PhotoMultiShowAct activity) {
        injectPhotoMultiShowAct(activity);
    }

    @Override
    public void inject(VideoShowAct activity) {
        injectVideoShowAct(activity);
    }

    /**
     * AlbumAct receives the album presenter, the activity, the intent and statistics managers, and
     * all four AlbumModule collections. It gets no dialog or preference manager.
     */
    private AlbumAct injectAlbumAct(AlbumAct instance) {
        AlbumAct_MembersInjector.injectAlbumPresenter(instance, getPresenter());
        AlbumAct_MembersInjector.injectActivity(instance, BaseUiModule_ProviderActivityFactory.providerActivity(baseUiModule));
        AlbumAct_MembersInjector.injectIntentManager(instance, getActivityIntentManager());
        AlbumAct_MembersInjector.injectStatisticsManager(instance, getStatisticsManager());
        AlbumAct_MembersInjector.injectMediaMap(instance, AlbumModule_ProviderMediaMapFactory.providerMediaMap(albumModule));
        AlbumAct_MembersInjector.injectMediaList(instance, AlbumModule_ProviderMediaListFactory.providerMediaList(albumModule));
        AlbumAct_MembersInjector.injectSelectedMediaList(instance, AlbumModule_ProviderSelectedMediaListFactory.providerSelectedMediaList(albumModule));
        AlbumAct_MembersInjector.injectKeyItemList(instance, AlbumModule_ProviderKeyItemListFactory.providerKeyItemList(albumModule));
        return instance;
    }

    /**
     * Wired like AlbumAct plus a dialog manager, but without the selected media list.
     */
    private AlbumSelectAct injectAlbumSelectAct(AlbumSelectAct instance) {
        AlbumSelectAct_MembersInjector.injectAlbumPresenter(instance, getPresenter());
        AlbumSelectAct_MembersInjector.injectActivity(instance, BaseUiModule_ProviderActivityFactory.providerActivity(baseUiModule));
        AlbumSelectAct_MembersInjector.injectIntentManager(instance, getActivityIntentManager());
        AlbumSelectAct_MembersInjector.injectDialogManager(instance, getDialogManager());
        AlbumSelectAct_MembersInjector.injectStatisticsManager(instance, getStatisticsManager());
        AlbumSelectAct_MembersInjector.injectMediaMap(instance, AlbumModule_ProviderMediaMapFactory.providerMediaMap(albumModule));
        AlbumSelectAct_MembersInjector.injectMediaList(instance, AlbumModule_ProviderMediaListFactory.providerMediaList(albumModule));
        AlbumSelectAct_MembersInjector.injectKeyItemList(instance, AlbumModule_ProviderKeyItemListFactory.providerKeyItemList(albumModule));
        return instance;
    }

    /**
     * The fullest set: all four collections plus the intent, dialog, statistics and preference
     * managers. BaseUiModule's activity provider is called five times here, once directly and once
     * inside each of the four manager getters.
     */
    private AlbumMultiSelectAct injectAlbumMultiSelectAct(AlbumMultiSelectAct instance) {
        AlbumMultiSelectAct_MembersInjector.injectAlbumPresenter(instance, getPresenter());
        AlbumMultiSelectAct_MembersInjector.injectActivity(instance, BaseUiModule_ProviderActivityFactory.providerActivity(baseUiModule));
        AlbumMultiSelectAct_MembersInjector.injectIntentManager(instance, getActivityIntentManager());
        AlbumMultiSelectAct_MembersInjector.injectDialogManager(instance, getDialogManager());
        AlbumMultiSelectAct_MembersInjector.injectStatisticsManager(instance, getStatisticsManager());
        AlbumMultiSelectAct_MembersInjector.injectMediaMap(instance, AlbumModule_ProviderMediaMapFactory.providerMediaMap(albumModule));
        AlbumMultiSelectAct_MembersInjector.injectMediaList(instance, AlbumModule_ProviderMediaListFactory.providerMediaList(albumModule));
        AlbumMultiSelectAct_MembersInjector.injectSelectedMediaList(instance, AlbumModule_ProviderSelectedMediaListFactory.providerSelectedMediaList(albumModule));
        AlbumMultiSelectAct_MembersInjector.injectKeyItemList(instance, AlbumModule_ProviderKeyItemListFactory.providerKeyItemList(albumModule));
        AlbumMultiSelectAct_MembersInjector.injectSharePreferenceManager(instance, getSharePreferenceManager());
        return instance;
    }

    /**
     * Gets the preview presenter and four managers, but no activity field and no AlbumModule
     * collections. PhotoMultiShowAct below is wired identically.
     */
    private PhotoShowAct injectPhotoShowAct(PhotoShowAct instance) {
        PhotoShowAct_MembersInjector.injectPreviewPresenter(instance, getPresenter2());
        PhotoShowAct_MembersInjector.injectIntentManager(instance, getActivityIntentManager());
        PhotoShowAct_MembersInjector.injectDialogManager(instance, getDialogManager());
        PhotoShowAct_MembersInjector.injectUcropManager(instance, getUcropManager());
        PhotoShowAct_MembersInjector.injectSharePreferenceManager(instance, getSharePreferenceManager());
        return instance;
    }

    private PhotoMultiShowAct injectPhotoMultiShowAct(PhotoMultiShowAct instance) {
        PhotoMultiShowAct_MembersInjector.injectPreviewPresenter(instance, getPresenter2());
        PhotoMultiShowAct_MembersInjector.injectIntentManager(instance, getActivityIntentManager());
        PhotoMultiShowAct_MembersInjector.injectDialogManager(instance, getDialogManager());
        PhotoMultiShowAct_MembersInjector.injectUcropManager(instance, getUcropManager());
        PhotoMultiShowAct_MembersInjector.injectSharePreferenceManager(instance, getSharePreferenceManager());
        return instance;
    }

    /**
     * Wired like the photo screens, but receives the activity in place of the ucrop manager.
     */
    private VideoShowAct injectVideoShowAct(VideoShowAct instance) {
        VideoShowAct_MembersInjector.injectPreviewPresenter(instance, getPresenter2());
        VideoShowAct_MembersInjector.injectActivity(instance, BaseUiModule_ProviderActivityFactory.providerActivity(baseUiModule));
        VideoShowAct_MembersInjector.injectIntentManager(instance, getActivityIntentManager());
        VideoShowAct_MembersInjector.injectDialogManager(instance, getDialogManager());
        VideoShowAct_MembersInjector.injectSharePreferenceManager(instance, getSharePreferenceManager());
        return instance;
    }

    /**
     * Collects the inputs for one component. Its constructor is private, so instances come only
     * from builder().
     */
    public static final class Builder {
        private AppComponent appComponent;

        private ApiModule apiModule;

        private AlbumModule albumModule;

        private BaseUiModule baseUiModule;

        private Builder() {
        }

        /**
         * Each setter rejects null with a NullPointerException from checkNotNull, returns this for
         * chaining, and overwrites any earlier value.
         */
        public Builder appComponent(AppComponent component) {
            this.appComponent = Preconditions.checkNotNull(component);
            return this;
        }

        public Builder apiModule(ApiModule module) {
            this.apiModule = Preconditions.checkNotNull(module);
            return this;
        }

        public Builder albumModule(AlbumModule module) {
            this.albumModule = Preconditions.checkNotNull(module);
            return this;
        }

        public Builder baseUiModule(BaseUiModule module) {
            this.baseUiModule = Preconditions.checkNotNull(module);
            return this;
        }

        /**
         * AlbumModule has a default and is created here when absent. BaseUiModule, ApiModule and
         * AppComponent are mandatory; they are checked in that order, and the first one missing
         * makes checkBuilderRequirement throw an IllegalStateException. For example,
         * builder().apiModule(a).baseUiModule(b).build() passes the first two checks and fails on
         * AppComponent.
         */
        public AlbumComponent build() {
            if (albumModule == null) {
                this.albumModule = new AlbumModule();
            }
            Preconditions.checkBuilderRequirement(baseUiModule, BaseUiModule.class);
            Preconditions.checkBuilderRequirement(apiModule, ApiModule.class);
            Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
            return new DaggerAlbumComponent(this);
        }
    }
}
