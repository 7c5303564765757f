/*
 * Dagger member injector for LoginAct that holds providers for the login presenter and the intent
 * manager. injectMembers asks each provider for an instance, presenter first, and writes both into
 * the activity's package-private fields. The static inject methods let each field be set on its
 * own.
 */
package com.belrorel.tinyscope.ui.activity.login;

import com.belrorel.tinyscope.manager.ActivityIntentManager;
import com.belrorel.tinyscope.mvp.fun.login.LoginContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginAct_MembersInjector implements MembersInjector<LoginAct> {
  private final Provider<LoginContract.Presenter> loginPresenterProvider;

  private final Provider<ActivityIntentManager> intentManagerProvider;

  public LoginAct_MembersInjector(Provider<LoginContract.Presenter> loginPresenterProvider,
      Provider<ActivityIntentManager> intentManagerProvider) {
    this.loginPresenterProvider = loginPresenterProvider;
    this.intentManagerProvider = intentManagerProvider;
  }

  public static MembersInjector<LoginAct> create(
      Provider<LoginContract.Presenter> loginPresenterProvider,
      Provider<ActivityIntentManager> intentManagerProvider) {
    return new LoginAct_MembersInjector(loginPresenterProvider, intentManagerProvider);
  }

  @Override
  public void injectMembers(LoginAct instance) {
    // Each call fetches from the providers again; whether the same objects come back depends on
    // how those providers are scoped.
    injectLoginPresenter(instance, loginPresenterProvider.get());
    injectIntentManager(instance, intentManagerProvider.get());
  }

  public static void injectLoginPresenter(LoginAct instance,
      LoginContract.Presenter loginPresenter) {
    instance.loginPresenter = loginPresenter;
  }

  public static void injectIntentManager(LoginAct instance,
      ActivityIntentManager intentManager) {
    instance.intentManager = intentManager;
  }
}
