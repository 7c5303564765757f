/*
 * Performs Dagger field injection for MeInfoAct: it keeps one Provider per @Inject field and, in
 * injectMembers, takes an instance from each and assigns it to the matching package-private field
 * of the activity. The static inject methods each set a single field and can also be called on
 * their own.
 */
package com.belrorel.tinyscope.ui.activity.user;

import com.belrorel.tinyscope.manager.ActivityIntentManager;
import com.belrorel.tinyscope.manager.DialogManager;
import com.belrorel.tinyscope.mvp.act.meInfoAct.MeInfoActContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MeInfoAct_MembersInjector implements MembersInjector<MeInfoAct> {
  /**
   * Fixed at construction and read again on every injectMembers call.
   */
  private final Provider<MeInfoActContract.Presenter> actPresenterProvider;

  private final Provider<ActivityIntentManager> intentManagerProvider;

  private final Provider<DialogManager> dialogManagerProvider;

  public MeInfoAct_MembersInjector(Provider<MeInfoActContract.Presenter> actPresenterProvider,
      Provider<ActivityIntentManager> intentManagerProvider,
      Provider<DialogManager> dialogManagerProvider) {
    this.actPresenterProvider = actPresenterProvider;
    this.intentManagerProvider = intentManagerProvider;
    this.dialogManagerProvider = dialogManagerProvider;
  }

  public static MembersInjector<MeInfoAct> create(
      Provider<MeInfoActContract.Presenter> actPresenterProvider,
      Provider<ActivityIntentManager> intentManagerProvider,
      Provider<DialogManager> dialogManagerProvider) {
    return new MeInfoAct_MembersInjector(actPresenterProvider, intentManagerProvider,
        dialogManagerProvider);
  }

  @Override
  public void injectMembers(MeInfoAct instance) {
    // Fields are set in declaration order; whether get returns a new or a shared instance depends
    // on the provider's scope.
    injectActPresenter(instance, actPresenterProvider.get());
    injectIntentManager(instance, intentManagerProvider.get());
    injectDialogManager(instance, dialogManagerProvider.get());
  }

  public static void injectActPresenter(MeInfoAct instance,
      MeInfoActContract.Presenter actPresenter) {
    instance.actPresenter = actPresenter;
  }

  public static void injectIntentManager(MeInfoAct instance, ActivityIntentManager intentManager) {
    instance.intentManager = intentManager;
  }

  public static void injectDialogManager(MeInfoAct instance, DialogManager dialogManager) {
    instance.dialogManager = dialogManager;
  }
}
