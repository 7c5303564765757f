/*
 * Application-wide singleton Dagger component, built from AppModule, that injects the IApp
 * instance.
 */
package com.belrorel.tinyscope.dagger.component;

import com.belrorel.tinyscope.base.IApp;
import com.belrorel.tinyscope.dagger.module.AppModule;

import dagger.Component;

import javax.inject.Singleton;

/**
 * App注入容器
 */
@Singleton
@Component(modules = {AppModule.class})
public interface AppComponent {
	void inject(IApp app);
}
