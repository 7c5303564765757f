/*
 * Declares the ActivityScope graph shared by five camera-related screens. It draws on
 * FirmwareModule plus whatever AppComponent exposes.
 */
package com.belrorel.tinyscope.dagger.component.fun;

import com.belrorel.tinyscope.dagger.Scope.ActivityScope;
import com.belrorel.tinyscope.dagger.component.AppComponent;
import com.belrorel.tinyscope.dagger.module.fun.FirmwareModule;
import com.belrorel.tinyscope.ui.activity.excam.ConnectRouterAct;
import com.belrorel.tinyscope.ui.activity.excam.FirmwareUpdateAct;
import com.belrorel.tinyscope.ui.activity.excam.ModifyPasswordAct;
import com.belrorel.tinyscope.ui.activity.excam.ModifyWifiChannelAct;
import com.belrorel.tinyscope.ui.activity.excam.PlanetPitchRepairAct;

import dagger.Component;

@ActivityScope
@Component(
    dependencies = AppComponent.class,
    modules = FirmwareModule.class
)
public interface FirmwareComponent {
  /**
   * The overload is picked by the argument's static type. An activity typed only as a common
   * supertype would match none of the five methods and would not compile.
   */
  void inject(ConnectRouterAct act);

  void inject(FirmwareUpdateAct act);

  void inject(ModifyPasswordAct act);

  void inject(ModifyWifiChannelAct act);

  void inject(PlanetPitchRepairAct act);
}
