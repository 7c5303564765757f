/*
 * Declares the activity-scoped Dagger component that fills a CommunitySearchResultAct's injected
 * members, drawing on AppComponent's provisions and the bindings of
 * ActCommunitySearchResultModule.
 */
package com.belrorel.tinyscope.dagger.component.act;

import com.belrorel.tinyscope.dagger.Scope.ActivityScope;
import com.belrorel.tinyscope.dagger.component.AppComponent;
import com.belrorel.tinyscope.dagger.module.act.ActCommunitySearchResultModule;
import com.belrorel.tinyscope.ui.activity.search.CommunitySearchResultAct;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = ActCommunitySearchResultModule.class)
public interface ActCommunitySearchResultComponent {

    void inject(CommunitySearchResultAct actMain);
}
