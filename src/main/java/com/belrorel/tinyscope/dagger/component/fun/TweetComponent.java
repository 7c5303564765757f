/*
 * Declares the ActivityScope graph for TweetDetailAct, built from TweetModule and AppComponent.
 * DaggerTweetComponent above implements it and is created through its builder.
 */
package com.belrorel.tinyscope.dagger.component.fun;

import com.belrorel.tinyscope.dagger.Scope.ActivityScope;
import com.belrorel.tinyscope.dagger.component.AppComponent;
import com.belrorel.tinyscope.dagger.module.fun.TweetModule;
import com.belrorel.tinyscope.ui.activity.tweet.TweetDetailAct;

import dagger.Component;

@ActivityScope
@Component(
    dependencies = AppComponent.class,
    modules = TweetModule.class
)
public interface TweetComponent {
  void inject(TweetDetailAct act);
}
