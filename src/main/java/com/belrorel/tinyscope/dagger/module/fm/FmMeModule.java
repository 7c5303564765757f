/*
 * Dagger module for the "me" screen, built with a MeFm, that supplies three empty work lists for
 * all, photo and video contributions plus an empty multi-layout page UI group list. The three work
 * lists share one type, so each carries its own name and callers pick one by that name.
 */
package com.belrorel.tinyscope.dagger.module.fm;

import com.belrorel.tinyscope.dagger.module.ApiModule;
import com.belrorel.tinyscope.dagger.module.BaseUiModule;
import com.belrorel.tinyscope.mvp.fm.meFm.MeFmContract;
import com.belrorel.tinyscope.net.models.community.NWorkBean;
import com.belrorel.tinyscope.ui.fragment.MeFm;

import dagger.Provides;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Named;

@dagger.Module(includes = {BaseUiModule.class, ApiModule.class})
public class FmMeModule {
    private MeFm meFm;

    public FmMeModule(MeFm meFm) {
        this.meFm = meFm;
    }

    // The name is required: without it the three List<NWorkBean> bindings would clash, and
    // injection points must repeat the exact name.
    @Provides
    @Named("contributionAllList")
    List<NWorkBean> providerContributionAllList() {
        return new ArrayList<>(); //我的作品之全部作品列表
    }

    @Provides
    @Named("contributionPhotoList")
    List<NWorkBean> providerContributionPhotoList() {
        return new ArrayList<>(); //我的作品之照片作品列表
    }

    @Provides
    @Named("contributionVideoList")
    List<NWorkBean> providerContributionVideoList() {
        return new ArrayList<>(); //我的作品之视频作品列表
    }



    // Unqualified, so any unnamed List<MeFmContract.PageUiGroup> request receives a fresh empty
    // list.
    @Provides
    List<MeFmContract.PageUiGroup> providerPageUiGroupList() {
        return new ArrayList<>(); //多布局分页UI组
    }

}
