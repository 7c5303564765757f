/*
 * Declares the ActivityScope graph for PlanetTeleCamAct. It is assembled from PlanetCameraModule
 * and AppComponent.
 */
package com.belrorel.tinyscope.dagger.component.fun;

import com.belrorel.tinyscope.dagger.Scope.ActivityScope;
import com.belrorel.tinyscope.dagger.component.AppComponent;
import com.belrorel.tinyscope.dagger.module.fun.PlanetCameraModule;
import com.belrorel.tinyscope.ui.activity.excam.PlanetTeleCamAct;

import dagger.Component;

@ActivityScope
@Component(
    dependencies = AppComponent.class,
    modules = PlanetCameraModule.class
)
public interface PlanetCameraComponent {
  void inject(PlanetTeleCamAct act);
}
