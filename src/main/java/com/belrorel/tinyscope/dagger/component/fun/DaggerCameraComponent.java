/*
 * Wires the two camera screens to their dependencies. A builder collects a BaseUiModule, an
 * ApiModule and an AppComponent, and build() refuses to finish until all three are set. The
 * resulting component then fills the fields of a CameraMainAct or CameraPostAct on request. The
 * presenter is built from a camera model taken from the ApiModule, and the intent, dialog and
 * statistics managers are built from the activity the BaseUiModule supplies. No field holds a
 * built object, so every injection asks the modules again.
 */
package com.belrorel.tinyscope.dagger.component.fun;

import com.belrorel.tinyscope.dagger.component.AppComponent;
import com.belrorel.tinyscope.dagger.module.ApiModule;
import com.belrorel.tinyscope.dagger.module.ApiModule_ProviderCameraModelFactory;
import com.belrorel.tinyscope.dagger.module.ApiModule_ProviderCameraPresenterFactory;
import com.belrorel.tinyscope.dagger.module.BaseUiModule;
import com.belrorel.tinyscope.dagger.module.BaseUiModule_ProviderActivityFactory;
import com.belrorel.tinyscope.dagger.module.BaseUiModule_ProviderActivityIntentManagerFactory;
import com.belrorel.tinyscope.dagger.module.BaseUiModule_ProviderDialogManagerFactory;
import com.belrorel.tinyscope.dagger.module.BaseUiModule_ProviderStatisticsManagerFactory;
import com.belrorel.tinyscope.dagger.module.fun.CameraModule;
import com.belrorel.tinyscope.manager.ActivityIntentManager;
import com.belrorel.tinyscope.manager.DialogManager;
import com.belrorel.tinyscope.manager.StatisticsManager;
import com.belrorel.tinyscope.mvp.fun.camera.CameraContract;
import com.belrorel.tinyscope.ui.activity.camera.CameraMainAct;
import com.belrorel.tinyscope.ui.activity.camera.CameraMainAct_MembersInjector;
import com.belrorel.tinyscope.ui.activity.camera.CameraPostAct;
import com.belrorel.tinyscope.ui.activity.camera.CameraPostAct_MembersInjector;

import dagger.internal.Preconditions;

public final class DaggerCameraComponent implements CameraComponent {
    private final ApiModule apiModule;

    private final BaseUiModule baseUiModule;

    /**
     * Private, so the only way to get an instance is Builder.build(), which has already checked
     * that every required input was set.
     */
    private DaggerCameraComponent(BaseUiModule baseUiModuleParam, ApiModule apiModuleParam,
            AppComponent appComponentParam) {

        this.apiModule = apiModuleParam;
        this.baseUiModule = baseUiModuleParam;
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Two provider calls in sequence: the ApiModule yields the camera model first, then the same
     * module's presenter factory receives that model; a new call happens on every injection.
     */
    private CameraContract.Presenter getPresenter() {
        return ApiModule_ProviderCameraPresenterFactory.providerCameraPresenter(
                apiModule, ApiModule_ProviderCameraModelFactory.providerCameraModel(apiModule));
    }

    /**
     * Each manager getter follows one pattern: fetch the activity from the BaseUiModule, then pass
     * the module and that activity to the manager's factory.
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

    @Override
    public void inject(CameraMainAct act) {
        injectCameraMainAct(act);
    }

    @Override
    public void inject(CameraPostAct act) {
        injectCameraPostAct(act);
    }

    /**
     * Sets four members in a fixed order: presenter, intent manager, dialog manager, statistics
     * manager; each value is built just before it is assigned, so a failing provider leaves the
     * earlier members already set.
     */
    private CameraMainAct injectCameraMainAct(CameraMainAct instance) {
        CameraMainAct_MembersInjector.injectCameraPresenter(instance, getPresenter());
        CameraMainAct_MembersInjector.injectIntentManager(instance, getActivityIntentManager());
        CameraMainAct_MembersInjector.injectDialogManager(instance, getDialogManager());
        CameraMainAct_MembersInjector.injectStatisticsManager(instance, getStatisticsManager());
        return instance;
    }

    /**
     * Receives the same four dependency types as the main screen, each from its own provider call.
     */
    private CameraPostAct injectCameraPostAct(CameraPostAct instance) {
        CameraPostAct_MembersInjector.injectCameraPresenter(instance, getPresenter());
        CameraPostAct_MembersInjector.injectIntentManager(instance, getActivityIntentManager());
        CameraPostAct_MembersInjector.injectDialogManager(instance, getDialogManager());
        CameraPostAct_MembersInjector.injectStatisticsManager(instance, getStatisticsManager());
        return instance;
    }

    /**
     * Setters return the builder for chaining and may be called in any order or repeatedly, the
     * last value winning.
     */
    public static final class Builder {
        private ApiModule apiModule;

        private AppComponent appComponent;

        private BaseUiModule baseUiModule;

        private Builder() {
        }

        @Deprecated
        public Builder cameraModule(CameraModule module) {
            // Only checks the argument for null and then drops it; no field keeps a CameraModule,
            // so passing one has no effect on the built component.
            Preconditions.checkNotNull(module);
            return this;
        }

        public Builder baseUiModule(BaseUiModule baseUiModule) {
            // checkNotNull throws a NullPointerException on null, so a null module fails here
            // instead of at build().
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
         * Checks run in the order BaseUiModule, ApiModule, AppComponent and the first one missing
         * throws; each successful call returns a separate component.
         */
        public CameraComponent build() {
            Preconditions.checkBuilderRequirement(baseUiModule, BaseUiModule.class);
            Preconditions.checkBuilderRequirement(apiModule, ApiModule.class);
            Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
            return new DaggerCameraComponent(baseUiModule, apiModule, appComponent);
        }
    }
}
