/*
 * Dagger member injector for ForgotPasswordAct. It holds a provider of the login presenter, and
 * each injectMembers call fetches one instance and writes it straight into the activity's
 * package-private field.
 */
package com.belrorel.tinyscope.ui.activity.login;

import com.belrorel.tinyscope.mvp.fun.login.LoginContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ForgotPasswordAct_MembersInjector implements MembersInjector<ForgotPasswordAct> {
  private final Provider<LoginContract.Presenter> loginPresenterProvider;

  public ForgotPasswordAct_MembersInjector(Provider<LoginContract.Presenter> loginPresenterProvider) {
    this.loginPresenterProvider = loginPresenterProvider;
  }

  public static MembersInjector<ForgotPasswordAct> create(
      Provider<LoginContract.Presenter> loginPresenterProvider) {
    return new ForgotPasswordAct_MembersInjector(loginPresenterProvider);
  }

  @Override
  public void injectMembers(ForgotPasswordAct instance) {
    injectLoginPresenter(instance, loginPresenterProvider.get());
  }

  /**
   * Static, so the field can be set without holding a provider or an injector instance.
   */
  public static void injectLoginPresenter(ForgotPasswordAct instance,
      LoginContract.Presenter loginPresenter) {
    instance.loginPresenter = loginPresenter;
  }
}
