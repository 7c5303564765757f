/*
 * Dagger component that injects the two USB camera activities, combining bindings from
 * UsbCameraModule with those exported by AppComponent.
 */
package com.belrorel.tinyscope.dagger.component.fun;

import com.belrorel.tinyscope.dagger.Scope.ActivityScope;
import com.belrorel.tinyscope.dagger.component.AppComponent;
import com.belrorel.tinyscope.dagger.module.fun.UsbCameraModule;
import com.belrorel.tinyscope.ui.activity.excam.UsbMicroCamAct;
import com.belrorel.tinyscope.ui.activity.excam.UsbTeleCamAct;

import dagger.Component;

/**
 * Bindings marked with ActivityScope are cached once per built instance of this component.
 */
@ActivityScope
@Component(dependencies = AppComponent.class, modules = UsbCameraModule.class)
public interface UsbCameraComponent {
    void inject(UsbMicroCamAct activity);
    void inject(UsbTeleCamAct activity);
}
