/*
 * Declares an activity-scoped Dagger component over AppComponent and CommunityModule that serves
 * both an activity and a fragment. CommunityDetailAct and CommunityContentFm each have their
 * injected fields filled by the matching inject overload.
 */
package com.belrorel.tinyscope.dagger.component.fun;

import com.belrorel.tinyscope.dagger.Scope.ActivityScope;
import com.belrorel.tinyscope.dagger.component.AppComponent;
import com.belrorel.tinyscope.dagger.module.fun.CommunityModule;
import com.belrorel.tinyscope.ui.activity.community.CommunityDetailAct;
import com.belrorel.tinyscope.ui.fragment.CommunityContentFm;

import dagger.Component;

/**
 * Dagger 依赖注入，创建组建类，将 多个Activity 共同使用的一些对象集合到此类
 **/
@ActivityScope
@Component(
        dependencies = AppComponent.class,
        modules = CommunityModule.class
)
public interface CommunityComponent {

    void inject(CommunityDetailAct activity);

    void inject(CommunityContentFm fragment);

}
