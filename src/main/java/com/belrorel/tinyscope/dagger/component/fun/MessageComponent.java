/*
 * Declares the ActivityScope graph for the three message screens. It uses MessageModule together
 * with AppComponent.
 */
package com.belrorel.tinyscope.dagger.component.fun;

import com.belrorel.tinyscope.dagger.Scope.ActivityScope;
import com.belrorel.tinyscope.dagger.component.AppComponent;
import com.belrorel.tinyscope.dagger.module.fun.MessageModule;
import com.belrorel.tinyscope.ui.activity.message.MessageCommentAct;
import com.belrorel.tinyscope.ui.activity.message.MessageLikeAct;
import com.belrorel.tinyscope.ui.activity.message.MessagePrivateAct;

import dagger.Component;

@ActivityScope
@Component(
    dependencies = AppComponent.class,
    modules = MessageModule.class
)
public interface MessageComponent {
  /**
   * The argument's static type selects which of the three overloads runs.
   */
  void inject(MessageCommentAct act);

  void inject(MessageLikeAct act);

  void inject(MessagePrivateAct act);
}
