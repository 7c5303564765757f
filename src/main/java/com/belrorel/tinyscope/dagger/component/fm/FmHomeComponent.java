/*
 * Declares an activity-scoped Dagger component for HomeFm that draws on AppComponent and
 * FmHomeModule. Dagger supplies its implementation, which fills the fragment's injected fields
 * when inject is called.
 */
package com.belrorel.tinyscope.dagger.component.fm;

import com.belrorel.tinyscope.dagger.Scope.ActivityScope;
import com.belrorel.tinyscope.dagger.component.AppComponent;
import com.belrorel.tinyscope.dagger.module.fm.FmHomeModule;
import com.belrorel.tinyscope.ui.fragment.HomeFm;

import dagger.Component;

/**
 * Dagger 依赖注入， fragment 组建类
 **/
@ActivityScope
@Component(
        dependencies = AppComponent.class,
        modules = FmHomeModule.class
)
public interface FmHomeComponent {

    void inject(HomeFm fragment);

}
