/*
 * Activity-scoped Dagger component that fills the injected fields of the startup, camera,
 * external-camera, help, manual and settings activities. It draws its bindings from ComModule and
 * from whatever AppComponent exposes. An activity is injected by passing it to the inject overload
 * for its exact type.
 */
package com.belrorel.tinyscope.dagger.component;

import com.belrorel.tinyscope.dagger.Scope.ActivityScope;
import com.belrorel.tinyscope.dagger.module.ComModule;
import com.belrorel.tinyscope.ui.activity.StartupAct;
import com.belrorel.tinyscope.ui.activity.camera.CameraOptionAct;
import com.belrorel.tinyscope.ui.activity.camera.CameraSettingAct;
import com.belrorel.tinyscope.ui.activity.excam.ExCamExpansionAct;
import com.belrorel.tinyscope.ui.activity.excam.UsbStartupAct;
import com.belrorel.tinyscope.ui.activity.home.FAQAct;
import com.belrorel.tinyscope.ui.activity.home.FAQTinyScopeAct;
import com.belrorel.tinyscope.ui.activity.home.FAQTinyScopeCamAct;
import com.belrorel.tinyscope.ui.activity.home.ManualTinyScopeAct;
import com.belrorel.tinyscope.ui.activity.home.ManualTinyScopeCamAct;
import com.belrorel.tinyscope.ui.activity.home.ManualTinyScopeDwarfAct;
import com.belrorel.tinyscope.ui.activity.home.ManualTinyScopePlanetAct;
import com.belrorel.tinyscope.ui.activity.home.ProductManualAct;
import com.belrorel.tinyscope.ui.activity.home.ProductVideoAct;
import com.belrorel.tinyscope.ui.activity.setting.BlacklistSettingAct;
import com.belrorel.tinyscope.ui.activity.setting.HelpAct;
import com.belrorel.tinyscope.ui.activity.setting.LanguageSettingAct;
import com.belrorel.tinyscope.ui.activity.setting.OtgSettingAct;
import com.belrorel.tinyscope.ui.activity.setting.SettingAct;

import dagger.Component;

/**
 * The scope must differ from the parent's Singleton, as Dagger requires of a dependent component;
 * ActivityScope bindings are created once per instance of this component.
 */
@ActivityScope
@Component(dependencies = AppComponent.class, modules = ComModule.class)
public interface ComComponent {
	/**
	 * Dagger injects only fields declared by the parameter's class and its superclasses, so a new
	 * activity subclass needs its own overload here.
	 */
	void inject(StartupAct activity);
	void inject(CameraOptionAct activity);
	void inject(CameraSettingAct act);
	void inject(ExCamExpansionAct act);
	void inject(UsbStartupAct act);
	void inject(FAQAct act);
	void inject(FAQTinyScopeAct act);
	void inject(FAQTinyScopeCamAct act);
	void inject(ManualTinyScopeAct act);
	void inject(ManualTinyScopeCamAct act);
	void inject(ManualTinyScopeDwarfAct act);
	void inject(ManualTinyScopePlanetAct act);
	void inject(ProductManualAct act);
	void inject(ProductVideoAct act);
	void inject(BlacklistSettingAct act);
	void inject(HelpAct act);
	void inject(LanguageSettingAct act);
	void inject(OtgSettingAct act);
	void inject(SettingAct act);
}
