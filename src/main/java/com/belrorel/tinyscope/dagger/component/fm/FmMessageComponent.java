/*
 * Declares an activity-scoped Dagger component for MessageFm over AppComponent and
 * FmMessageModule. DaggerFmMessageComponent implements it, so calling inject fills the fragment's
 * presenter, activity, managers and message list.
 */
package com.belrorel.tinyscope.dagger.component.fm;

import com.belrorel.tinyscope.dagger.Scope.ActivityScope;
import com.belrorel.tinyscope.dagger.component.AppComponent;
import com.belrorel.tinyscope.dagger.module.fm.FmMessageModule;
import com.belrorel.tinyscope.ui.fragment.MessageFm;

import dagger.Component;

/**
 * Dagger 依赖注入， fragment 组建类
 **/
@ActivityScope
@Component(
        dependencies = AppComponent.class,
        modules = FmMessageModule.class
)
public interface FmMessageComponent {

    void inject(MessageFm fragment);

}
