/*
 * Fills the two injected fields of a RegisterAct. injectMembers asks each provider for a value on
 * every call, the presenter first and then the ActivityIntentManager. It assigns them through
 * static helpers that write the activity's package-private fields directly, and those helpers can
 * also be used on their own with values already in hand. Making either field private, or moving
 * this class to another package, would stop it compiling.
 */
package com.belrorel.tinyscope.ui.activity.login;

import com.belrorel.tinyscope.manager.ActivityIntentManager;
import com.belrorel.tinyscope.mvp.fun.login.LoginContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RegisterAct_MembersInjector implements MembersInjector<RegisterAct> {
  private final Provider<LoginContract.Presenter> loginPresenterProvider;

  private final Provider<ActivityIntentManager> intentManagerProvider;

  public RegisterAct_MembersInjector(
      Provider<LoginContract.Presenter> loginPresenterProvider,
      Provider<ActivityIntentManager> intentManagerProvider) {
    this.loginPresenterProvider = loginPresenterProvider;
    this.intentManagerProvider = intentManagerProvider;
  }

  public static MembersInjector<RegisterAct> create(
      Provider<LoginContract.Presenter> loginPresenterProvider,
      Provider<ActivityIntentManager> intentManagerProvider) {
    return new RegisterAct_MembersInjector(loginPresenterProvider, intentManagerProvider);
  }

  @Override
  public void injectMembers(RegisterAct instance) {
    injectLoginPresenter(instance, loginPresenterProvider.get());
    injectIntentManager(instance, intentManagerProvider.get());
  }

  public static void injectLoginPresenter(
      RegisterAct instance, LoginContract.Presenter loginPresenter) {
    instance.loginPresenter = loginPresenter;
  }

  public static void injectIntentManager(
      RegisterAct instance, ActivityIntentManager intentManager) {
    instance.intentManager = intentManager;
  }
}
