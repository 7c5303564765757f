/*
 * Declares the activity-scoped Dagger component that fills a MainAct's injected members from
 * AppComponent's provisions and ActMainModule's providers.
 */
package com.belrorel.tinyscope.dagger.component.act;

import com.belrorel.tinyscope.dagger.Scope.ActivityScope;
import com.belrorel.tinyscope.dagger.component.AppComponent;
import com.belrorel.tinyscope.dagger.module.act.ActMainModule;
import com.belrorel.tinyscope.ui.activity.MainAct;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = ActMainModule.class)
public interface ActMainComponent {

    void inject(MainAct actMain);
}
