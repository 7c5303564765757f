/*
 * Declares an activity-scoped Dagger component for the two camera activities, CameraMainAct and
 * CameraPostAct, built over AppComponent and CameraModule. Calling the matching inject overload
 * fills that activity's injected fields.
 */
package com.belrorel.tinyscope.dagger.component.fun;

import com.belrorel.tinyscope.dagger.Scope.ActivityScope;
import com.belrorel.tinyscope.dagger.component.AppComponent;
import com.belrorel.tinyscope.dagger.module.fun.CameraModule;
import com.belrorel.tinyscope.ui.activity.camera.CameraMainAct;
import com.belrorel.tinyscope.ui.activity.camera.CameraPostAct;

import dagger.Component;

/**
 * Dagger 依赖注入，创建组建类，将 多个Activity 共同使用的一些对象集合到此类
 **/
@ActivityScope
@Component(
        dependencies = AppComponent.class,
        modules = CameraModule.class
)
public interface CameraComponent {

    void inject(CameraMainAct activity);

    void inject(CameraPostAct activity);

}
