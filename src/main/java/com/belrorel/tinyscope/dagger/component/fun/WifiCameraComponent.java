/*
 * Dagger component that injects the two Wi-Fi camera activities, combining bindings from
 * WifiCameraModule with those exported by AppComponent.
 */
package com.belrorel.tinyscope.dagger.component.fun;

import com.belrorel.tinyscope.dagger.Scope.ActivityScope;
import com.belrorel.tinyscope.dagger.component.AppComponent;
import com.belrorel.tinyscope.dagger.module.fun.WifiCameraModule;
import com.belrorel.tinyscope.ui.activity.excam.WifiMicroCamAct;
import com.belrorel.tinyscope.ui.activity.excam.WifiTeleCamAct;

import dagger.Component;

/**
 * Bindings marked with ActivityScope are cached once per built instance of this component, not
 * once per app.
 */
@ActivityScope
@Component(dependencies = AppComponent.class, modules = WifiCameraModule.class)
public interface WifiCameraComponent {
    void inject(WifiMicroCamAct activity);
    void inject(WifiTeleCamAct activity);
}
