/*
 * Declares the ActivityScope graph for the microscope and telescope MlCam activities. It builds
 * them from MLCameraModule and relies on AppComponent for shared dependencies.
 */
package com.belrorel.tinyscope.dagger.component.fun;

import com.belrorel.tinyscope.dagger.Scope.ActivityScope;
import com.belrorel.tinyscope.dagger.component.AppComponent;
import com.belrorel.tinyscope.dagger.module.fun.MLCameraModule;
import com.belrorel.tinyscope.ui.activity.excam.MlMicroCamAct;
import com.belrorel.tinyscope.ui.activity.excam.MlTeleCamAct;

import dagger.Component;

@ActivityScope
@Component(
    dependencies = AppComponent.class,
    modules = MLCameraModule.class
)
public interface MLCameraComponent {
  void inject(MlMicroCamAct act);

  void inject(MlTeleCamAct act);
}
