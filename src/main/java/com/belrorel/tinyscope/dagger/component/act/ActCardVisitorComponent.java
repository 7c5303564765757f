/*
 * Declares the activity-scoped Dagger component that fills a CardVisitorAct's injected members
 * from AppComponent's provisions and ActCardVisitorModule's providers.
 */
package com.belrorel.tinyscope.dagger.component.act;

import com.belrorel.tinyscope.dagger.Scope.ActivityScope;
import com.belrorel.tinyscope.dagger.component.AppComponent;
import com.belrorel.tinyscope.dagger.module.act.ActCardVisitorModule;
import com.belrorel.tinyscope.ui.activity.user.CardVisitorAct;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = ActCardVisitorModule.class)
public interface ActCardVisitorComponent {

    void inject(CardVisitorAct actMain);
}
