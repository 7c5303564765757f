/*
 * Declares the activity-scoped Dagger component that fills a MeInfoRegisterAct's injected members,
 * drawing on AppComponent's provisions and ActMeInfoRegisterModule's providers.
 */
package com.belrorel.tinyscope.dagger.component.act;

import com.belrorel.tinyscope.dagger.Scope.ActivityScope;
import com.belrorel.tinyscope.dagger.component.AppComponent;
import com.belrorel.tinyscope.dagger.module.act.ActMeInfoRegisterModule;
import com.belrorel.tinyscope.ui.activity.user.MeInfoRegisterAct;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = ActMeInfoRegisterModule.class)
public interface ActMeInfoRegisterComponent {

    void inject(MeInfoRegisterAct actMain);
}
