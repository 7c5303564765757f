/*
 * Implements the Dagger component that fills the dependency fields of the app's activities from
 * three module objects. A caller uses Builder to supply the modules and the app-level component,
 * then calls build once, and then calls an inject overload on an activity instance. Most overloads
 * hand off to a private injectX method, which asks the module factories for every dependency and
 * writes it through that activity's members injector. The component caches nothing: every field
 * asks its module again, so whether two activities share an object depends on the module.
 */
package com.belrorel.tinyscope.dagger.component;

import com.belrorel.tinyscope.dagger.module.ApiModule;
import com.belrorel.tinyscope.dagger.module.ApiModule_ProvideUsbStartupActModelFactory;
import com.belrorel.tinyscope.dagger.module.ApiModule_ProvideUsbStartupActPresenterFactory;
import com.belrorel.tinyscope.dagger.module.ApiModule_ProviderComModelFactory;
import com.belrorel.tinyscope.dagger.module.ApiModule_ProviderComPresenterFactory;
import com.belrorel.tinyscope.dagger.module.ApiModule_ProviderUserModelFactory;
import com.belrorel.tinyscope.dagger.module.BaseUiModule;
import com.belrorel.tinyscope.dagger.module.BaseUiModule_ProviderActivityFactory;
import com.belrorel.tinyscope.dagger.module.BaseUiModule_ProviderActivityIntentManagerFactory;
import com.belrorel.tinyscope.dagger.module.BaseUiModule_ProviderBuglyManagerFactory;
import com.belrorel.tinyscope.dagger.module.BaseUiModule_ProviderDbManagerFactory;
import com.belrorel.tinyscope.dagger.module.BaseUiModule_ProviderDialogManagerFactory;
import com.belrorel.tinyscope.dagger.module.BaseUiModule_ProviderSharePreferenceManagerFactory;
import com.belrorel.tinyscope.dagger.module.BaseUiModule_ProviderStatisticsManagerFactory;
import com.belrorel.tinyscope.dagger.module.ComModule;
import com.belrorel.tinyscope.dagger.module.ComModule_ProviderBlacklistFactory;
import com.belrorel.tinyscope.dagger.module.ComModule_ProviderCameraOptionListFactory;
import com.belrorel.tinyscope.manager.ActivityIntentManager;
import com.belrorel.tinyscope.manager.BuglyManager;
import com.belrorel.tinyscope.manager.DialogManager;
import com.belrorel.tinyscope.manager.SharePreferenceManager;
import com.belrorel.tinyscope.manager.StatisticsManager;
import com.belrorel.tinyscope.mvp.act.usbStartupAct.UsbStartupActContract;
import com.belrorel.tinyscope.mvp.com.ComContract;
import com.belrorel.tinyscope.ui.activity.StartupAct;
import com.belrorel.tinyscope.ui.activity.StartupAct_MembersInjector;
import com.belrorel.tinyscope.ui.activity.camera.CameraOptionAct;
import com.belrorel.tinyscope.ui.activity.camera.CameraOptionAct_MembersInjector;
import com.belrorel.tinyscope.ui.activity.camera.CameraSettingAct;
import com.belrorel.tinyscope.ui.activity.camera.CameraSettingAct_MembersInjector;
import com.belrorel.tinyscope.ui.activity.excam.ExCamExpansionAct;
import com.belrorel.tinyscope.ui.activity.excam.ExCamExpansionAct_MembersInjector;
import com.belrorel.tinyscope.ui.activity.excam.UsbStartupAct;
import com.belrorel.tinyscope.ui.activity.excam.UsbStartupAct_MembersInjector;
import com.belrorel.tinyscope.ui.activity.home.FAQAct;
import com.belrorel.tinyscope.ui.activity.home.FAQAct_MembersInjector;
import com.belrorel.tinyscope.ui.activity.home.FAQTinyScopeAct;
import com.belrorel.tinyscope.ui.activity.home.FAQTinyScopeCamAct;
import com.belrorel.tinyscope.ui.activity.home.ManualTinyScopeAct;
import com.belrorel.tinyscope.ui.activity.home.ManualTinyScopeAct_MembersInjector;
import com.belrorel.tinyscope.ui.activity.home.ManualTinyScopeCamAct;
import com.belrorel.tinyscope.ui.activity.home.ManualTinyScopeCamAct_MembersInjector;
import com.belrorel.tinyscope.ui.activity.home.ManualTinyScopeDwarfAct;
import com.belrorel.tinyscope.ui.activity.home.ManualTinyScopeDwarfAct_MembersInjector;
import com.belrorel.tinyscope.ui.activity.home.ManualTinyScopePlanetAct;
import com.belrorel.tinyscope.ui.activity.home.ManualTinyScopePlanetAct_MembersInjector;
import com.belrorel.tinyscope.ui.activity.home.ProductManualAct;
import com.belrorel.tinyscope.ui.activity.home.ProductManualAct_MembersInjector;
import com.belrorel.tinyscope.ui.activity.home.ProductVideoAct;
import com.belrorel.tinyscope.ui.activity.home.ProductVideoAct_MembersInjector;
import com.belrorel.tinyscope.ui.activity.setting.BlacklistSettingAct;
import com.belrorel.tinyscope.ui.activity.setting.BlacklistSettingAct_MembersInjector;
import com.belrorel.tinyscope.ui.activity.setting.HelpAct;
import com.belrorel.tinyscope.ui.activity.setting.HelpAct_MembersInjector;
import com.belrorel.tinyscope.ui.activity.setting.LanguageSettingAct;
import com.belrorel.tinyscope.ui.activity.setting.OtgSettingAct;
import com.belrorel.tinyscope.ui.activity.setting.SettingAct;
import com.belrorel.tinyscope.ui.activity.setting.SettingAct_MembersInjector;

import dagger.internal.Preconditions;

/**
 * Holds only the three modules; every dependency is produced on demand from them rather than kept
 * in fields here.
 */
public final class DaggerComComponent implements ComComponent {
    /**
     * Source of the communication presenter, its two models and the USB startup presenter and
     * model.
     */
    private final ApiModule apiModule;

    /**
     * Source of the activity and the activity-bound managers; the activity it provides is fed into
     * most of the manager factories below.
     */
    private final BaseUiModule baseUiModule;

    /**
     * Source of the blacklist and camera option list; build creates a default ComModule when none
     * was supplied, so this is not null after build.
     */
    private final ComModule comModule;

    /**
     * Private so that instances come only from Builder.build, which has already checked that the
     * required arguments are not null.
     */
    private DaggerComComponent(
            final ComModule comModule,
            final BaseUiModule baseUiModule,
            final ApiModule apiModule,
            final AppComponent appComponent) {
        this.apiModule = apiModule;
        this.baseUiModule = baseUiModule;
        this.comModule = comModule;
    }

    /**
     * Starts a fresh Builder; the modules and app component are set on it before build is called.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Assembles the communication presenter for the activities that inject one.
     */
    private ComContract.Presenter getPresenter() {
        // Both models are requested first, then passed with the module into the presenter factory.
        // A new call is made per injection, so StartupAct and SettingAct each get whatever the
        // module returns on their own calls.
        return ApiModule_ProviderComPresenterFactory.providerComPresenter(this.apiModule, ApiModule_ProviderComModelFactory.providerComModel(this.apiModule), ApiModule_ProviderUserModelFactory.providerUserModel(this.apiModule));
    }

    @Override
    public void inject(final StartupAct startupAct) {
        injectStartupAct(startupAct);
    }

    @Override
    public void inject(final SettingAct settingAct) {
        injectSettingAct(settingAct);
    }

    @Override
    public void inject(final HelpAct helpAct) {
        injectHelpAct(helpAct);
    }

    /**
     * Sets nothing on the activity; this overload exists to satisfy ComComponent, and no
     * dependency is written into LanguageSettingAct.
     */
    @Override
    public void inject(final LanguageSettingAct languageSettingAct) {
    }

    /**
     * As with the language screen, no members are written into OtgSettingAct.
     */
    @Override
    public void inject(final OtgSettingAct otgSettingAct) {
    }

    @Override
    public void inject(final BlacklistSettingAct blacklistSettingAct) {
        injectBlacklistSettingAct(blacklistSettingAct);
    }

    @Override
    public void inject(final CameraSettingAct cameraSettingAct) {
        injectCameraSettingAct(cameraSettingAct);
    }

    @Override
    public void inject(final CameraOptionAct cameraOptionAct) {
        injectCameraOptionAct(cameraOptionAct);
    }

    @Override
    public void inject(final UsbStartupAct usbStartupAct) {
        injectUsbStartupAct(usbStartupAct);
    }

    @Override
    public void inject(final ExCamExpansionAct exCamExpansionAct) {
        injectExCamExpansionAct(exCamExpansionAct);
    }

    @Override
    public void inject(final ProductVideoAct productVideoAct) {
        injectProductVideoAct(productVideoAct);
    }

    @Override
    public void inject(final ProductManualAct productManualAct) {
        injectProductManualAct(productManualAct);
    }

    @Override
    public void inject(final FAQAct faqAct) {
        injectFAQAct(faqAct);
    }

    @Override
    public void inject(final ManualTinyScopeAct manualTinyScopeAct) {
        injectManualTinyScopeAct(manualTinyScopeAct);
    }

    @Override
    public void inject(final ManualTinyScopeCamAct manualTinyScopeCamAct) {
        injectManualTinyScopeCamAct(manualTinyScopeCamAct);
    }

    @Override
    public void inject(final ManualTinyScopeDwarfAct manualTinyScopeDwarfAct) {
        injectManualTinyScopeDwarfAct(manualTinyScopeDwarfAct);
    }

    @Override
    public void inject(final ManualTinyScopePlanetAct manualTinyScopePlanetAct) {
        injectManualTinyScopePlanetAct(manualTinyScopePlanetAct);
    }

    /**
     * Sets nothing on this activity; the call returns without touching it.
     */
    @Override
    public void inject(final FAQTinyScopeCamAct faqTinyScopeCamAct) {
    }

    /**
     * Likewise a no-op for FAQTinyScopeAct.
     */
    @Override
    public void inject(final FAQTinyScopeAct faqTinyScopeAct) {
    }

    /**
     * The activity from the base UI module is fetched first and passed to the manager factory; the
     * same pattern repeats in the four manager getters below, each asking for the activity again.
     */
    private ActivityIntentManager getActivityIntentManager() {
        return BaseUiModule_ProviderActivityIntentManagerFactory.providerActivityIntentManager(this.baseUiModule, BaseUiModule_ProviderActivityFactory.providerActivity(this.baseUiModule));
    }

    private SharePreferenceManager getSharePreferenceManager() {
        return BaseUiModule_ProviderSharePreferenceManagerFactory.providerSharePreferenceManager(this.baseUiModule, BaseUiModule_ProviderActivityFactory.providerActivity(this.baseUiModule));
    }

    private DialogManager getDialogManager() {
        return BaseUiModule_ProviderDialogManagerFactory.providerDialogManager(this.baseUiModule, BaseUiModule_ProviderActivityFactory.providerActivity(this.baseUiModule));
    }

    private BuglyManager getBuglyManager() {
        return BaseUiModule_ProviderBuglyManagerFactory.providerBuglyManager(this.baseUiModule, BaseUiModule_ProviderActivityFactory.providerActivity(this.baseUiModule));
    }

    private StatisticsManager getStatisticsManager() {
        return BaseUiModule_ProviderStatisticsManagerFactory.providerStatisticsManager(this.baseUiModule, BaseUiModule_ProviderActivityFactory.providerActivity(this.baseUiModule));
    }

    /**
     * Writes four dependencies in order and returns the same instance. If a provider throws
     * partway through, the fields set before it stay set.
     */
    private StartupAct injectStartupAct(final StartupAct instance) {
        StartupAct_MembersInjector.injectComPresenter(instance, getPresenter());
        StartupAct_MembersInjector.injectIntentManager(instance, getActivityIntentManager());
        StartupAct_MembersInjector.injectSp(instance, getSharePreferenceManager());
        StartupAct_MembersInjector.injectDialogManager(instance, getDialogManager());
        return instance;
    }

    private SettingAct injectSettingAct(final SettingAct instance) {
        SettingAct_MembersInjector.injectIntentManager(instance, getActivityIntentManager());
        SettingAct_MembersInjector.injectDialogManager(instance, getDialogManager());
        SettingAct_MembersInjector.injectBuglyManager(instance, getBuglyManager());
        SettingAct_MembersInjector.injectSp(instance, getSharePreferenceManager());
        // The database manager is the one manager here built from the module alone, without the
        // activity being passed in.
        SettingAct_MembersInjector.injectDbManager(instance, BaseUiModule_ProviderDbManagerFactory.providerDbManager(this.baseUiModule));
        // The presenter is set last here, after the managers, unlike StartupAct where it is set
        // first.
        SettingAct_MembersInjector.injectComPresenter(instance, getPresenter());
        return instance;
    }

    private HelpAct injectHelpAct(final HelpAct instance) {
        HelpAct_MembersInjector.injectIntentManager(instance, getActivityIntentManager());
        HelpAct_MembersInjector.injectStatisticsManager(instance, getStatisticsManager());
        return instance;
    }

    /**
     * Besides the presenter and managers, receives the blacklist provided by the comModule, which
     * build guarantees is present.
     */
    private BlacklistSettingAct injectBlacklistSettingAct(final BlacklistSettingAct instance) {
        BlacklistSettingAct_MembersInjector.injectComPresenter(instance, getPresenter());
        BlacklistSettingAct_MembersInjector.injectIntentManager(instance, getActivityIntentManager());
        BlacklistSettingAct_MembersInjector.injectDialogManager(instance, getDialogManager());
        // The blacklist comes straight from ComModule with no other inputs.
        BlacklistSettingAct_MembersInjector.injectBlacklist(instance, ComModule_ProviderBlacklistFactory.providerBlacklist(this.comModule));
        return instance;
    }

    private CameraSettingAct injectCameraSettingAct(final CameraSettingAct instance) {
        CameraSettingAct_MembersInjector.injectComPresenter(instance, getPresenter());
        CameraSettingAct_MembersInjector.injectIntentManager(instance, getActivityIntentManager());
        CameraSettingAct_MembersInjector.injectDialogManager(instance, getDialogManager());
        return instance;
    }

    /**
     * Gets no intent manager, unlike most screens; its three fields are the presenter, the dialog
     * manager and the camera option list.
     */
    private CameraOptionAct injectCameraOptionAct(final CameraOptionAct instance) {
        CameraOptionAct_MembersInjector.injectComPresenter(instance, getPresenter());
        CameraOptionAct_MembersInjector.injectDialogManager(instance, getDialogManager());
        CameraOptionAct_MembersInjector.injectOptionList(instance, ComModule_ProviderCameraOptionListFactory.providerCameraOptionList(this.comModule));
        return instance;
    }

    /**
     * Builds the USB startup presenter from its own model, separate from the communication
     * presenter used by the other screens.
     */
    private UsbStartupActContract.Presenter getPresenter2() {
        return ApiModule_ProvideUsbStartupActPresenterFactory.provideUsbStartupActPresenter(this.apiModule, ApiModule_ProvideUsbStartupActModelFactory.provideUsbStartupActModel(this.apiModule));
    }

    /**
     * The only injector here that also receives the raw activity object, alongside the managers
     * that are built from that same activity.
     */
    private UsbStartupAct injectUsbStartupAct(final UsbStartupAct instance) {
        UsbStartupAct_MembersInjector.injectActPresenter(instance, getPresenter2());
        UsbStartupAct_MembersInjector.injectIntentManager(instance, getActivityIntentManager());
        UsbStartupAct_MembersInjector.injectDialogManager(instance, getDialogManager());
        // This activity is fetched by a separate call from the ones inside
        // getActivityIntentManager, getDialogManager and getSharePreferenceManager, so sharing
        // depends on the module.
        UsbStartupAct_MembersInjector.injectActivity(instance, BaseUiModule_ProviderActivityFactory.providerActivity(this.baseUiModule));
        UsbStartupAct_MembersInjector.injectSp(instance, getSharePreferenceManager());
        return instance;
    }

    /**
     * Gets no presenter; only the dialog and intent managers are written.
     */
    private ExCamExpansionAct injectExCamExpansionAct(final ExCamExpansionAct instance) {
        ExCamExpansionAct_MembersInjector.injectDialogManager(instance, getDialogManager());
        ExCamExpansionAct_MembersInjector.injectIntentManager(instance, getActivityIntentManager());
        return instance;
    }

    /**
     * This and the five injectors below share one shape: the communication presenter followed by
     * the intent manager.
     */
    private ProductVideoAct injectProductVideoAct(final ProductVideoAct instance) {
        ProductVideoAct_MembersInjector.injectComPresenter(instance, getPresenter());
        ProductVideoAct_MembersInjector.injectIntentManager(instance, getActivityIntentManager());
        return instance;
    }

    private ProductManualAct injectProductManualAct(final ProductManualAct instance) {
        ProductManualAct_MembersInjector.injectComPresenter(instance, getPresenter());
        ProductManualAct_MembersInjector.injectIntentManager(instance, getActivityIntentManager());
        return instance;
    }

    private FAQAct injectFAQAct(final FAQAct instance) {
        FAQAct_MembersInjector.injectComPresenter(instance, getPresenter());
        FAQAct_MembersInjector.injectIntentManager(instance, getActivityIntentManager());
        return instance;
    }

    private ManualTinyScopeAct injectManualTinyScopeAct(final ManualTinyScopeAct instance) {
        ManualTinyScopeAct_MembersInjector.injectComPresenter(instance, getPresenter());
        ManualTinyScopeAct_MembersInjector.injectIntentManager(instance, getActivityIntentManager());
        return instance;
    }

    private ManualTinyScopeCamAct injectManualTinyScopeCamAct(final ManualTinyScopeCamAct instance) {
        ManualTinyScopeCamAct_MembersInjector.injectComPresenter(instance, getPresenter());
        ManualTinyScopeCamAct_MembersInjector.injectIntentManager(instance, getActivityIntentManager());
        return instance;
    }

    private ManualTinyScopeDwarfAct injectManualTinyScopeDwarfAct(final ManualTinyScopeDwarfAct instance) {
        ManualTinyScopeDwarfAct_MembersInjector.injectComPresenter(instance, getPresenter());
        ManualTinyScopeDwarfAct_MembersInjector.injectIntentManager(instance, getActivityIntentManager());
        return instance;
    }

    private ManualTinyScopePlanetAct injectManualTinyScopePlanetAct(final ManualTinyScopePlanetAct instance) {
        ManualTinyScopePlanetAct_MembersInjector.injectComPresenter(instance, getPresenter());
        ManualTinyScopePlanetAct_MembersInjector.injectIntentManager(instance, getActivityIntentManager());
        return instance;
    }

    /**
     * Collects the component's inputs. Setters may be called in any order and more than once; the
     * last value wins.
     */
    public static final class Builder {
        private ComModule comModule;

        private BaseUiModule baseUiModule;

        private ApiModule apiModule;

        /**
         * Required by build; it is passed to the component constructor.
         */
        private AppComponent appComponent;

        private Builder() {
        }

        /**
         * Rejects null at once via Preconditions.checkNotNull, which throws NullPointerException,
         * so a null module fails here rather than at build time.
         */
        public Builder comModule(final ComModule comModule) {
            this.comModule = Preconditions.checkNotNull(comModule);
            return this;
        }

        public Builder baseUiModule(final BaseUiModule baseUiModule) {
            this.baseUiModule = Preconditions.checkNotNull(baseUiModule);
            return this;
        }

        public Builder apiModule(final ApiModule apiModule) {
            this.apiModule = Preconditions.checkNotNull(apiModule);
            return this;
        }

        /**
         * Same null check as the module setters; supplying it is mandatory for build.
         */
        public Builder appComponent(final AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        /**
         * Validates and creates the component. Example: setting only baseUiModule and apiModule
         * still fails, because appComponent remains null and the third check throws.
         */
        public ComComponent build() {
            // ComModule is the one optional input: when absent, a default instance built with its
            // no-argument constructor is used instead.
            if (comModule == null) {
                comModule = new ComModule();
            }
            // These checks throw IllegalStateException naming the missing class when a required
            // input was never set; they run in order, so the first missing one is reported.
            Preconditions.checkBuilderRequirement(baseUiModule, BaseUiModule.class);
            Preconditions.checkBuilderRequirement(apiModule, ApiModule.class);
            Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
            // Argument order differs from the setter order; the constructor takes comModule first
            // and appComponent last.
            return new DaggerComComponent(comModule, baseUiModule, apiModule, appComponent);
        }
    }
}
