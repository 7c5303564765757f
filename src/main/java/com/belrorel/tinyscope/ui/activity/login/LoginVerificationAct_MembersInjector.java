/*
 * Supplies LoginVerificationAct with its presenter. injectMembers takes a presenter from the
 * provider and writes it through the static injectLoginPresenter straight into the activity's
 * package-private field; that helper can also be used with a presenter already in hand.
 */
package com.belrorel.tinyscope.ui.activity.login;

import com.belrorel.tinyscope.mvp.fun.login.LoginContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginVerificationAct_MembersInjector
    implements MembersInjector<LoginVerificationAct> {
  private final Provider<LoginContract.Presenter> loginPresenterProvider;

  public LoginVerificationAct_MembersInjector(
      Provider<LoginContract.Presenter> loginPresenterProvider) {
    this.loginPresenterProvider = loginPresenterProvider;
  }

  public static MembersInjector<LoginVerificationAct> create(
      Provider<LoginContract.Presenter> loginPresenterProvider) {
    return new LoginVerificationAct_MembersInjector(loginPresenterProvider);
  }

  @Override
  public void injectMembers(LoginVerificationAct instance) {
    // get() is called on every injection, so whether two activities share one presenter depends on
    // the provider.
    injectLoginPresenter(instance, loginPresenterProvider.get());
  }

  public static void injectLoginPresenter(
      LoginVerificationAct instance, LoginContract.Presenter loginPresenter) {
    instance.loginPresenter = loginPresenter;
  }
}
