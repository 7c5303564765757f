/*
 * Declares the activity-scoped Dagger component that fills a CardMeAct's injected members from
 * AppComponent's provisions and ActCardMeModule's providers.
 */
package com.belrorel.tinyscope.dagger.component.act;

import com.belrorel.tinyscope.dagger.Scope.ActivityScope;
import com.belrorel.tinyscope.dagger.component.AppComponent;
import com.belrorel.tinyscope.dagger.module.act.ActCardMeModule;
import com.belrorel.tinyscope.ui.activity.user.CardMeAct;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = ActCardMeModule.class)
public interface ActCardMeComponent {

    void inject(CardMeAct actMain);
}
