/*
 * Declares the ActivityScope graph for the five album preview and show screens. It is built from
 * PreviewModule on top of AppComponent.
 */
package com.belrorel.tinyscope.dagger.component.fun;

import com.belrorel.tinyscope.dagger.Scope.ActivityScope;
import com.belrorel.tinyscope.dagger.component.AppComponent;
import com.belrorel.tinyscope.dagger.module.fun.PreviewModule;
import com.belrorel.tinyscope.ui.activity.album.PhotoMultiPreviewAct;
import com.belrorel.tinyscope.ui.activity.album.PhotoMultiShowAct;
import com.belrorel.tinyscope.ui.activity.album.PhotoRemoteMultiShowAct;
import com.belrorel.tinyscope.ui.activity.album.PhotoShowAct;
import com.belrorel.tinyscope.ui.activity.album.VideoShowAct;

import dagger.Component;

@ActivityScope
@Component(
    dependencies = AppComponent.class,
    modules = PreviewModule.class
)
public interface PreviewComponent {
  /**
   * The photo, remote photo and video screens each get their own overload, which is picked by the
   * static type of the argument.
   */
  void inject(PhotoMultiPreviewAct act);

  void inject(PhotoMultiShowAct act);

  void inject(PhotoRemoteMultiShowAct act);

  void inject(PhotoShowAct act);

  void inject(VideoShowAct act);
}
