/*
 * Binds the empty, mutable lists that the card page fills: three List<NWorkBean> bindings kept
 * apart by @Named qualifiers, and one PageUiGroup list. It also pulls in BaseUiModule and
 * ApiModule. No method carries a scope, so each injection point receives its own new ArrayList.
 */
package com.belrorel.tinyscope.dagger.module.act;

import com.belrorel.tinyscope.dagger.module.ApiModule;
import com.belrorel.tinyscope.dagger.module.BaseUiModule;
import com.belrorel.tinyscope.mvp.act.cardMeAct.CardMeActContract;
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
public class ActCardMeModule {

    // Only the @Named value tells these three same-typed lists apart. A List<NWorkBean> request
    // without a qualifier matches none of them.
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
    List<CardMeActContract.PageUiGroup> providerPageUiGroupList() {
        return new ArrayList<>();
    }

}
