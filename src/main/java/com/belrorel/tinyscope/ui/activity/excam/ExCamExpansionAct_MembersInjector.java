/*
 * Puts the dialog manager and the activity intent manager into ExCamExpansionAct. The constructor
 * keeps one provider per field. injectMembers takes a value from each, dialog manager first, and
 * passes them to static setters that assign the package-private fields directly, so the activity
 * needs no setter methods of its own.
 */
package com.belrorel.tinyscope.ui.activity.excam;

import com.belrorel.tinyscope.manager.ActivityIntentManager;
import com.belrorel.tinyscope.manager.DialogManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ExCamExpansionAct_MembersInjector implements MembersInjector<ExCamExpansionAct> {
  private final Provider<DialogManager> dialogManagerProvider;

  private final Provider<ActivityIntentManager> intentManagerProvider;

  public ExCamExpansionAct_MembersInjector(
      Provider<DialogManager> dialogManagerProvider,
      Provider<ActivityIntentManager> intentManagerProvider) {
    this.dialogManagerProvider = dialogManagerProvider;
    this.intentManagerProvider = intentManagerProvider;
  }

  public static MembersInjector<ExCamExpansionAct> create(
      Provider<DialogManager> dialogManagerProvider,
      Provider<ActivityIntentManager> intentManagerProvider) {
    return new ExCamExpansionAct_MembersInjector(dialogManagerProvider, intentManagerProvider);
  }

  @Override
  public void injectMembers(ExCamExpansionAct instance) {
    injectDialogManager(instance, dialogManagerProvider.get());
    injectIntentManager(instance, intentManagerProvider.get());
  }

  /**
   * Static, so that a component can assign this one field without an injector instance.
   */
  public static void injectDialogManager(ExCamExpansionAct instance,
      DialogManager dialogManager) {
    instance.dialogManager = dialogManager;
  }

  public static void injectIntentManager(ExCamExpansionAct instance,
      ActivityIntentManager intentManager) {
    instance.intentManager = intentManager;
  }
}
