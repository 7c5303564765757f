/*
 * Declares the ActivityScope graph for the two feedback screens. It is built from FeedbackModule
 * on top of AppComponent, and each inject overload fills the fields of the matching activity.
 */
package com.belrorel.tinyscope.dagger.component.fun;

import com.belrorel.tinyscope.dagger.Scope.ActivityScope;
import com.belrorel.tinyscope.dagger.component.AppComponent;
import com.belrorel.tinyscope.dagger.module.fun.FeedbackModule;
import com.belrorel.tinyscope.ui.activity.setting.FeedbackAct;
import com.belrorel.tinyscope.ui.activity.setting.FeedbackWriteAct;

import dagger.Component;

@ActivityScope
@Component(
    dependencies = AppComponent.class,
    modules = FeedbackModule.class
)
public interface FeedbackComponent {
  void inject(FeedbackAct act);

  void inject(FeedbackWriteAct act);
}
