/*
 * Declares the activity-scoped Dagger component that fills a MediaUploadAct's injected members,
 * drawing on AppComponent's provisions and ActMediaUploadModule's providers.
 */
package com.belrorel.tinyscope.dagger.component.act;

import com.belrorel.tinyscope.dagger.Scope.ActivityScope;
import com.belrorel.tinyscope.dagger.component.AppComponent;
import com.belrorel.tinyscope.dagger.module.act.ActMediaUploadModule;
import com.belrorel.tinyscope.ui.activity.album.MediaUploadAct;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = ActMediaUploadModule.class)
public interface ActMediaUploadComponent {

    void inject(MediaUploadAct actMain);
}
