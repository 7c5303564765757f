/*
 * Declares the ActivityScope graph for CommunitySearchAct. It is built from SearchModule and the
 * dependencies exposed by AppComponent.
 */
package com.belrorel.tinyscope.dagger.component.fun;

import com.belrorel.tinyscope.dagger.Scope.ActivityScope;
import com.belrorel.tinyscope.dagger.component.AppComponent;
import com.belrorel.tinyscope.dagger.module.fun.SearchModule;
import com.belrorel.tinyscope.ui.activity.search.CommunitySearchAct;

import dagger.Component;

@ActivityScope
@Component(
    dependencies = AppComponent.class,
    modules = SearchModule.class
)
public interface SearchComponent {
  void inject(CommunitySearchAct act);
}
