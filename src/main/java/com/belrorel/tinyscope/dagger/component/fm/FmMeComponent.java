/*
 * Declares an activity-scoped Dagger component for MeFm that draws on AppComponent and FmMeModule.
 * Dagger supplies its implementation, which fills the fragment's injected fields on inject.
 */
package com.belrorel.tinyscope.dagger.component.fm;

import com.belrorel.tinyscope.dagger.Scope.ActivityScope;
import com.belrorel.tinyscope.dagger.component.AppComponent;
import com.belrorel.tinyscope.dagger.module.fm.FmMeModule;
import com.belrorel.tinyscope.ui.fragment.MeFm;

import dagger.Component;

/**
 * Dagger 依赖注入， fragment 组建类
 **/
@ActivityScope
@Component(
        dependencies = AppComponent.class,
        modules = FmMeModule.class
)
public interface FmMeComponent {

    void inject(MeFm fragment);

}
