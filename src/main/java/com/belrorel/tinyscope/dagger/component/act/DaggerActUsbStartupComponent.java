/*
 * Builds the object graph for UsbStartupAct. A Builder collects a BaseUiModule, an ApiModule and
 * an AppComponent, checks that all three are present, and constructs the component. After that,
 * inject fills the activity's fields. The component keeps only the two modules and caches no
 * provided object, so each call to inject asks the module methods again through their static
 * factory classes. The presenter is built from a model obtained from ApiModule, while the intent,
 * dialog and preference managers are each built from the activity that BaseUiModule supplies.
 */
package com.belrorel.tinyscope.dagger.component.act;

import com.belrorel.tinyscope.dagger.component.AppComponent;
import com.belrorel.tinyscope.dagger.module.ApiModule;
import com.belrorel.tinyscope.dagger.module.ApiModule_ProvideUsbStartupActModelFactory;
import com.belrorel.tinyscope.dagger.module.ApiModule_ProvideUsbStartupActPresenterFactory;
import com.belrorel.tinyscope.dagger.module.BaseUiModule;
import com.belrorel.tinyscope.dagger.module.BaseUiModule_ProviderActivityFactory;
import com.belrorel.tinyscope.dagger.module.BaseUiModule_ProviderActivityIntentManagerFactory;
import com.belrorel.tinyscope.dagger.module.BaseUiModule_ProviderDialogManagerFactory;
import com.belrorel.tinyscope.dagger.module.BaseUiModule_ProviderSharePreferenceManagerFactory;
import com.belrorel.tinyscope.dagger.module.act.ActUsbStartupModule;
import com.belrorel.tinyscope.manager.ActivityIntentManager;
import com.belrorel.tinyscope.manager.DialogManager;
import com.belrorel.tinyscope.manager.SharePreferenceManager;
import com.belrorel.tinyscope.mvp.act.usbStartupAct.UsbStartupActContract;
import com.belrorel.tinyscope.ui.activity.excam.UsbStartupAct;
import com.belrorel.tinyscope.ui.activity.excam.UsbStartupAct_MembersInjector;

import dagger.internal.Preconditions;

@SuppressWarnings("ALL")
public final class DaggerActUsbStartupComponent implements ActUsbStartupComponent {
    /**
     * Source of the activity and the three UI managers, read again on every injection.
     */
    private final BaseUiModule baseUiModule;

    /**
     * Source of the USB startup model and presenter.
     */
    private final ApiModule apiModule;

    private DaggerActUsbStartupComponent(BaseUiModule baseUiModuleParam,
                                         ApiModule apiModuleParam, AppComponent appComponentParam) {
        this.apiModule = apiModuleParam;
        this.baseUiModule = baseUiModuleParam;

    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * The model is fetched from apiModule first, because Java evaluates the argument before the
     * presenter provider runs; the presenter is then built around that model.
     */
    private UsbStartupActContract.Presenter getPresenter() {
        return ApiModule_ProvideUsbStartupActPresenterFactory.provideUsbStartupActPresenter(apiModule,
                ApiModule_ProvideUsbStartupActModelFactory.provideUsbStartupActModel(apiModule));
    }

    /**
     * Asks baseUiModule for the activity and passes it to the intent manager provider; the dialog
     * and preference getters below follow the same two-step pattern.
     */
    private ActivityIntentManager getActivityIntentManager() {
        return BaseUiModule_ProviderActivityIntentManagerFactory.providerActivityIntentManager(baseUiModule,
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

    @Override
    public void inject(UsbStartupAct target) {
        injectUsbStartupAct(target);
    }

    /**
     * Sets five fields in a fixed order: presenter, intent manager, dialog manager, activity,
     * preferences. The activity is requested here and again inside each manager getter, so the
     * activity field and each manager come from separate providerActivity calls. An exception from
     * any provider stops injection with the later fields left unset.
     */
    private UsbStartupAct injectUsbStartupAct(
            UsbStartupAct instance) {
        UsbStartupAct_MembersInjector.injectActPresenter(instance, getPresenter());
        UsbStartupAct_MembersInjector.injectIntentManager(instance, getActivityIntentManager());
        UsbStartupAct_MembersInjector.injectDialogManager(instance, getDialogManager());
        UsbStartupAct_MembersInjector.injectActivity(instance, BaseUiModule_ProviderActivityFactory.providerActivity(baseUiModule));
        UsbStartupAct_MembersInjector.injectSp(instance, getSharePreferenceManager());
        return instance;
    }

    public static final class Builder {
        private BaseUiModule baseUiModule;
        private ApiModule apiModule;
        private AppComponent appComponent;

        private Builder() {
        }

        /**
         * Only rejects a null argument and returns the same builder; the module is not stored, and
         * build does not require it.
         */
        @Deprecated
        public Builder actUsbStartupModule(ActUsbStartupModule actUsbStartupModule) {
            Preconditions.checkNotNull(actUsbStartupModule);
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
         * Dagger's checks throw IllegalStateException if any of the three parts was never set. The
         * setters already refuse null, so a missing part means its setter was not called.
         */
        public ActUsbStartupComponent build() {
            Preconditions.checkBuilderRequirement(baseUiModule, BaseUiModule.class);
            Preconditions.checkBuilderRequirement(apiModule, ApiModule.class);
            Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
            return new DaggerActUsbStartupComponent(baseUiModule,apiModule,appComponent);
        }
    }
}
