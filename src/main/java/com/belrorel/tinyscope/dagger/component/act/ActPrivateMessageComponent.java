/*
 * Declares the activity-scoped Dagger component that fills a PrivateMessageAct's injected members,
 * drawing on AppComponent's provisions and ActPrivateMessageModule's providers.
 */
package com.belrorel.tinyscope.dagger.component.act;

import com.belrorel.tinyscope.dagger.Scope.ActivityScope;
import com.belrorel.tinyscope.dagger.component.AppComponent;
import com.belrorel.tinyscope.dagger.module.act.ActPrivateMessageModule;
import com.belrorel.tinyscope.ui.activity.message.PrivateMessageAct;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = ActPrivateMessageModule.class)
public interface ActPrivateMessageComponent {

    void inject(PrivateMessageAct actMain);
}
