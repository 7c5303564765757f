/*
 * Declares one activity-scoped Dagger component shared by the six album activities listed below.
 * It depends on AppComponent and AlbumModule. DaggerAlbumComponent implements it, and each inject
 * overload fills only the fields that its own activity declares, so the screens receive different
 * subsets of the same providers.
 */
package com.belrorel.tinyscope.dagger.component.fun;

import com.belrorel.tinyscope.dagger.Scope.ActivityScope;
import com.belrorel.tinyscope.dagger.component.AppComponent;
import com.belrorel.tinyscope.dagger.module.fun.AlbumModule;
import com.belrorel.tinyscope.ui.activity.album.AlbumAct;
import com.belrorel.tinyscope.ui.activity.album.AlbumMultiSelectAct;
import com.belrorel.tinyscope.ui.activity.album.AlbumSelectAct;
import com.belrorel.tinyscope.ui.activity.album.PhotoMultiShowAct;
import com.belrorel.tinyscope.ui.activity.album.PhotoShowAct;
import com.belrorel.tinyscope.ui.activity.album.VideoShowAct;

import dagger.Component;

/**
 * Dagger 依赖注入，创建组建类，将 多个Activity 共同使用的一些对象集合到此类
 **/
@ActivityScope
@Component(
        dependencies = AppComponent.class,
        modules = AlbumModule.class
)
public interface AlbumComponent {

    void inject(AlbumAct activity);

    void inject(AlbumSelectAct activity);

    void inject(AlbumMultiSelectAct activity);

    void inject(PhotoShowAct activity);

    void inject(PhotoMultiShowAct activity);

    void inject(VideoShowAct activity);

}
