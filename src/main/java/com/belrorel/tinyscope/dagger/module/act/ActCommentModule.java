/*
 * Binds an empty List<NCommentDetailChildBean> next to the included BaseUiModule and ApiModule
 * bindings. The method is unscoped, so every injection receives a new ArrayList.
 */
package com.belrorel.tinyscope.dagger.module.act;

import com.belrorel.tinyscope.dagger.module.ApiModule;
import com.belrorel.tinyscope.dagger.module.BaseUiModule;
import com.belrorel.tinyscope.net.models.comment.NCommentDetailChildBean;

import dagger.Module;
import dagger.Provides;

import java.util.ArrayList;
import java.util.List;

@Module(
        includes = {
                BaseUiModule.class,
                ApiModule.class
        }
)
public class ActCommentModule {

    @Provides
    List<NCommentDetailChildBean> providerCommentChildList() {
        return new ArrayList<>();
    }
}
