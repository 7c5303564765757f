/*
 * Binds the visitor card page's empty lists: three List<NWorkBean> bindings kept apart only by
 * their @Named qualifiers, and one CardVisitorActContract.PageUiGroup list. BaseUiModule and
 * ApiModule come in alongside them. Each method is unscoped, so every injection gets its own fresh
 * ArrayList.
 */
package com.belrorel.tinyscope.dagger.module.act;

import com.belrorel.tinyscope.dagger.module.ApiModule;
import com.belrorel.tinyscope.dagger.module.BaseUiModule;
import com.belrorel.tinyscope.mvp.act.cardVisitorAct.CardVisitorActContract;
import com.belrorel.tinyscope.net.models.community.NWorkBean;

import dagger.Module;
import dagger.Provides;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Named;

@Module(
        includes = {
                BaseUiModule.class,
                ApiModule.class
        }
)
public class ActCardVisitorModule {

    // The name must match the @Named on the request. A List<NWorkBean> request with no qualifier
    // resolves to none of these three bindings.
    @Provides
    @Named("contributionAllList")
    List<NWorkBean> providerContributionAllList() {
        return new ArrayList<>();
    }


    @Provides
    @Named("contributionPhotoList")
    List<NWorkBean> providerContributionPhotoList() {
        return new ArrayList<>();
    }


    @Provides
    @Named("contributionVideoList")
    List<NWorkBean> providerContributionVideoList() {
        return new ArrayList<>();
    }

    @Provides
    List<CardVisitorActContract.PageUiGroup> providerPageUiGroupList() {
        return new ArrayList<>();
    }

}
