/*
 * Declares the ActivityScope graph for the four login-related screens. It is built from
 * LoginModule and depends on AppComponent.
 */
package com.belrorel.tinyscope.dagger.component.fun;

import com.belrorel.tinyscope.dagger.Scope.ActivityScope;
import com.belrorel.tinyscope.dagger.component.AppComponent;
import com.belrorel.tinyscope.dagger.module.fun.LoginModule;
import com.belrorel.tinyscope.ui.activity.login.ForgotPasswordAct;
import com.belrorel.tinyscope.ui.activity.login.LoginAct;
import com.belrorel.tinyscope.ui.activity.login.LoginVerificationAct;
import com.belrorel.tinyscope.ui.activity.login.RegisterAct;

import dagger.Component;

@ActivityScope
@Component(
    dependencies = AppComponent.class,
    modules = LoginModule.class
)
public interface LoginComponent {
  /**
   * Each overload accepts exactly one activity class, so adding a new login screen needs its own
   * inject method here.
   */
  void inject(ForgotPasswordAct act);

  void inject(LoginAct act);

  void inject(LoginVerificationAct act);

  void inject(RegisterAct act);
}
