/*
 * Declares the activity-scoped Dagger component that fills an UpdateAppAct's injected members,
 * drawing on AppComponent's provisions and ActUpdateAppModule's providers.
 */
package com.belrorel.tinyscope.dagger.component.act;

import com.belrorel.tinyscope.dagger.Scope.ActivityScope;
import com.belrorel.tinyscope.dagger.component.AppComponent;
import com.belrorel.tinyscope.dagger.module.act.ActUpdateAppModule;
import com.belrorel.tinyscope.ui.activity.UpdateAppAct;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = ActUpdateAppModule.class)
public interface ActUpdateAppComponent {

    void inject(UpdateAppAct actMain);
}
