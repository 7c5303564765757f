/*
 * Declares the ActivityScope graph for the four fans and followers screens. It combines
 * FollowModule with AppComponent.
 */
package com.belrorel.tinyscope.dagger.component.fun;

import com.belrorel.tinyscope.dagger.Scope.ActivityScope;
import com.belrorel.tinyscope.dagger.component.AppComponent;
import com.belrorel.tinyscope.dagger.module.fun.FollowModule;
import com.belrorel.tinyscope.ui.activity.user.FansMeAct;
import com.belrorel.tinyscope.ui.activity.user.FansVisitorAct;
import com.belrorel.tinyscope.ui.activity.user.FollowersMeAct;
import com.belrorel.tinyscope.ui.activity.user.FollowersVisitorAct;

import dagger.Component;

@ActivityScope
@Component(
    dependencies = AppComponent.class,
    modules = FollowModule.class
)
public interface FollowComponent {
  /**
   * The Me and Visitor variants have separate overloads, so each activity class is injected by its
   * own method.
   */
  void inject(FansMeAct act);

  void inject(FansVisitorAct act);

  void inject(FollowersMeAct act);

  void inject(FollowersVisitorAct act);
}
