/*
 * Dagger module that supplies empty lists under @Named qualifiers and pulls in the bindings of
 * BaseUiModule and ApiModule through includes. Each provider returns a new empty ArrayList, so
 * separate calls never share a list and each caller gets its own mutable list to fill.
 */
package com.belrorel.tinyscope.dagger.module;

import com.belrorel.tinyscope.adapter.recycler.CameraOptionRvAdapter;
import com.belrorel.tinyscope.net.models.home.NFeaturedVideoBean;
import com.belrorel.tinyscope.net.models.home.NRecommendUserBean;
import com.belrorel.tinyscope.net.models.home.NSelectionBean;
import com.belrorel.tinyscope.net.models.user.NBlacklistBean;

import dagger.Provides;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Named;

@dagger.Module(includes = {BaseUiModule.class, ApiModule.class})
public class ComModule {

    // The qualifier name must match the @Named value at each injection point, or Dagger finds no
    // binding for it.
    @Provides
    @Named("OfficialSelectionList")
    List<NSelectionBean> providerOfficialSelectionList(){
        return new ArrayList<>();
    }

    @Provides
    @Named("FeaturedVideoList")
    List<NFeaturedVideoBean> providerFeaturedVideoList(){
        return new ArrayList<>();
    }

    @Provides
    @Named("RecommendUserList")
    List<NRecommendUserBean> providerRecommendUserList(){
        return new ArrayList<>();
    }

    @Provides
    @Named("Blacklist")
    List<NBlacklistBean> providerBlacklist(){
        return new ArrayList<>();
    }

    @Provides
    @Named("CameraOptionList")
    List<CameraOptionRvAdapter.Option> providerCameraOptionList(){
        return new ArrayList<>();
    }
}
