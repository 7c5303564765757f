/*
 * Dagger module for the community screen that supplies an empty search keyword list and an empty
 * multi-layout item group list, alongside the shared UI and API bindings it includes.
 */
package com.belrorel.tinyscope.dagger.module.fm;

import com.belrorel.tinyscope.dagger.module.ApiModule;
import com.belrorel.tinyscope.dagger.module.BaseUiModule;
import com.belrorel.tinyscope.mvp.fm.communityFm.CommunityFmContract;

import dagger.Provides;

import java.util.ArrayList;
import java.util.List;

@dagger.Module(includes = {BaseUiModule.class, ApiModule.class})
public class FmCommunityModule {
    // Unscoped, so each injection point receives its own new empty list rather than one shared
    // instance.
    @Provides
    List<String> providerKeywordList() {
        return new ArrayList<>(); //搜索关键字列表
    }

    @Provides
    CommunityFmContract.ItemGroupList providerItemGroupList() {
        return new CommunityFmContract.ItemGroupList(); //多布局列表
    }

}
