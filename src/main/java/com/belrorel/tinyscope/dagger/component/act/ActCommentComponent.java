/*
 * Declares the activity-scoped Dagger component that fills a CommentAct's injected members from
 * AppComponent's provisions and ActCommentModule's providers.
 */
package com.belrorel.tinyscope.dagger.component.act;

import com.belrorel.tinyscope.dagger.Scope.ActivityScope;
import com.belrorel.tinyscope.dagger.component.AppComponent;
import com.belrorel.tinyscope.dagger.module.act.ActCommentModule;
import com.belrorel.tinyscope.ui.activity.CommentAct;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = ActCommentModule.class)
public interface ActCommentComponent {

    void inject(CommentAct actMain);
}
