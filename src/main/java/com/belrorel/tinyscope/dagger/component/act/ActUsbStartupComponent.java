/*
 * Declares the activity-scoped Dagger component that fills a UsbStartupAct's injected members,
 * drawing on AppComponent's provisions and ActUsbStartupModule's providers.
 */
package com.belrorel.tinyscope.dagger.component.act;

import com.belrorel.tinyscope.dagger.Scope.ActivityScope;
import com.belrorel.tinyscope.dagger.component.AppComponent;
import com.belrorel.tinyscope.dagger.module.act.ActUsbStartupModule;
import com.belrorel.tinyscope.ui.activity.excam.UsbStartupAct;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = ActUsbStartupModule.class)
public interface ActUsbStartupComponent {

    void inject(UsbStartupAct actMain);
}
