/*
 * Sets ComWebAct's dialogManager from a Provider. injectMembers calls get on the provider once per
 * injection and writes the result straight into the package-visible field through the static
 * setter.
 */
package com.belrorel.tinyscope.ui.activity;

import com.belrorel.tinyscope.manager.DialogManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ComWebAct_MembersInjector implements MembersInjector<ComWebAct> {
  private final Provider<DialogManager> dialogManagerProvider;

  public ComWebAct_MembersInjector(Provider<DialogManager> dialogManagerProvider) {
    this.dialogManagerProvider = dialogManagerProvider;
  }

  public static MembersInjector<ComWebAct> create(Provider<DialogManager> dialogManagerProvider) {
    return new ComWebAct_MembersInjector(dialogManagerProvider);
  }

  @Override
  public void injectMembers(ComWebAct instance) {
    // Because get runs on every injection, the binding's scope decides whether the DialogManager
    // is shared or new.
    injectDialogManager(instance, dialogManagerProvider.get());
  }

  public static void injectDialogManager(ComWebAct instance, DialogManager dialogManager) {
    instance.dialogManager = dialogManager;
  }
}
