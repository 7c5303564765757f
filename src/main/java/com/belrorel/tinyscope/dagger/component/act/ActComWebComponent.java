/*
 * Declares the activity-scoped Dagger component that fills a ComWebAct's injected members,
 * depending on AppComponent and listing ActComWebModule as its module.
 */
package com.belrorel.tinyscope.dagger.component.act;

import com.belrorel.tinyscope.dagger.Scope.ActivityScope;
import com.belrorel.tinyscope.dagger.component.AppComponent;
import com.belrorel.tinyscope.dagger.module.act.ActComWebModule;
import com.belrorel.tinyscope.ui.activity.ComWebAct;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = ActComWebModule.class)
public interface ActComWebComponent {

    void inject(ComWebAct actMain);
}
