/*
 * Declares the activity-scoped Dagger component that fills a MeInfoAct's injected members from
 * AppComponent's provisions and ActMeInfoModule's providers.
 */
package com.belrorel.tinyscope.dagger.component.act;

import com.belrorel.tinyscope.dagger.Scope.ActivityScope;
import com.belrorel.tinyscope.dagger.component.AppComponent;
import com.belrorel.tinyscope.dagger.module.act.ActMeInfoModule;
import com.belrorel.tinyscope.ui.activity.user.MeInfoAct;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = ActMeInfoModule.class)
public interface ActMeInfoComponent {

    void inject(MeInfoAct actMain);
}
