/*
 * Binds a CommunitySearchResultActContract.ItemGroupList built through its no-argument
 * constructor, alongside the bindings from BaseUiModule and ApiModule. The binding is unscoped, so
 * each request gets a new instance.
 */
package com.belrorel.tinyscope.dagger.module.act;

import com.belrorel.tinyscope.dagger.module.ApiModule;
import com.belrorel.tinyscope.dagger.module.BaseUiModule;
import com.belrorel.tinyscope.mvp.act.communitySearchResultAct.CommunitySearchResultActContract;

import dagger.Module;
import dagger.Provides;

@Module(
        includes = {
                BaseUiModule.class,
                ApiModule.class
        }
)
public class ActCommunitySearchResultModule {


    @Provides
    CommunitySearchResultActContract.ItemGroupList provideItemGroupList() {
        return new CommunitySearchResultActContract.ItemGroupList();
    }
}
