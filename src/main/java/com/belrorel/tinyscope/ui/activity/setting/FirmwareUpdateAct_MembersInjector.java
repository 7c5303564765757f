/*
 * Fills the three injected fields of FirmwareUpdateAct from providers held by this injector.
 * injectMembers fetches one value from each provider per call and hands it to the matching static
 * setter. The setters can also be called alone to set a single field.
 */
package com.belrorel.tinyscope.ui.activity.setting;

import com.belrorel.tinyscope.manager.ActivityIntentManager;
import com.belrorel.tinyscope.manager.DialogManager;
import com.belrorel.tinyscope.mvp.com.ComContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FirmwareUpdateAct_MembersInjector implements MembersInjector<FirmwareUpdateAct> {
    private final Provider<ComContract.Presenter> comPresenterProvider;
    private final Provider<ActivityIntentManager> intentManagerProvider;
    private final Provider<DialogManager> dialogManagerProvider;

    public FirmwareUpdateAct_MembersInjector(Provider<ComContract.Presenter> comPresenterProvider, Provider<ActivityIntentManager> intentManagerProvider, Provider<DialogManager> dialogManagerProvider) {
        this.comPresenterProvider = comPresenterProvider;
        this.intentManagerProvider = intentManagerProvider;
        this.dialogManagerProvider = dialogManagerProvider;
    }

    public static MembersInjector<FirmwareUpdateAct> create(Provider<ComContract.Presenter> comPresenterProvider, Provider<ActivityIntentManager> intentManagerProvider, Provider<DialogManager> dialogManagerProvider) {
        return new FirmwareUpdateAct_MembersInjector(comPresenterProvider, intentManagerProvider, dialogManagerProvider);
    }

    @Override
    public void injectMembers(FirmwareUpdateAct instance) {
        // get() runs anew for every instance injected, so whether activities share a presenter
        // depends on the provider's scope.
        injectComPresenter(instance, comPresenterProvider.get());
        injectIntentManager(instance, intentManagerProvider.get());
        injectDialogManager(instance, dialogManagerProvider.get());
    }

    public static void injectComPresenter(FirmwareUpdateAct instance, ComContract.Presenter comPresenter) {
        // Direct assignment works because the field is package-private and this class shares its
        // package.
        instance.comPresenter = comPresenter;
    }

    public static void injectIntentManager(FirmwareUpdateAct instance, ActivityIntentManager intentManager) {
        instance.intentManager = intentManager;
    }

    public static void injectDialogManager(FirmwareUpdateAct instance, DialogManager dialogManager) {
        instance.dialogManager = dialogManager;
    }
}
