/*
 * Fills the activity's three @Inject fields from Dagger providers. The constructor or create keeps
 * one provider for each field, and injectMembers asks each provider for a value and writes it
 * through the matching static inject method. Those methods assign the package-private fields
 * directly, so this class must stay in the activity's package.
 */
package com.belrorel.tinyscope.ui.activity.user;

import com.belrorel.tinyscope.manager.ActivityIntentManager;
import com.belrorel.tinyscope.manager.DialogManager;
import com.belrorel.tinyscope.mvp.act.meInfoRegister.MeInfoRegisterActContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MeInfoRegisterAct_MembersInjector implements MembersInjector<MeInfoRegisterAct> {
  private final Provider<MeInfoRegisterActContract.Presenter> actPresenterProvider;

  private final Provider<ActivityIntentManager> intentManagerProvider;

  private final Provider<DialogManager> dialogManagerProvider;

  public MeInfoRegisterAct_MembersInjector(Provider<MeInfoRegisterActContract.Presenter> actPresenterProvider, Provider<ActivityIntentManager> intentManagerProvider, Provider<DialogManager> dialogManagerProvider) {
    this.actPresenterProvider = actPresenterProvider;
    this.intentManagerProvider = intentManagerProvider;
    this.dialogManagerProvider = dialogManagerProvider;
  }

  public static MembersInjector<MeInfoRegisterAct> create(Provider<MeInfoRegisterActContract.Presenter> actPresenterProvider, Provider<ActivityIntentManager> intentManagerProvider, Provider<DialogManager> dialogManagerProvider) {
    return new MeInfoRegisterAct_MembersInjector(actPresenterProvider, intentManagerProvider, dialogManagerProvider);
  }

  @Override
  public void injectMembers(MeInfoRegisterAct instance) {
    // A new get() is made on each injection; whether that returns a shared or a fresh object
    // depends on how each provider is scoped.
    injectActPresenter(instance, actPresenterProvider.get());
    injectIntentManager(instance, intentManagerProvider.get());
    injectDialogManager(instance, dialogManagerProvider.get());
  }

  public static void injectActPresenter(MeInfoRegisterAct instance, MeInfoRegisterActContract.Presenter actPresenter) {
    instance.actPresenter = actPresenter;
  }

  public static void injectIntentManager(MeInfoRegisterAct instance, ActivityIntentManager intentManager) {
    instance.intentManager = intentManager;
  }

  public static void injectDialogManager(MeInfoRegisterAct instance, DialogManager dialogManager) {
    instance.dialogManager = dialogManager;
  }
}
