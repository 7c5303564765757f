/*
 * Dagger module tied to one HomeFm that builds the home screen's banner pager chain and supplies
 * empty lists for banners, official selections, featured videos, recommended users and selected
 * works. The fragment's FragmentManager feeds HomeBannerVpAdapter, which is then wrapped by the
 * UltraViewPagerAdapter exposed under the name BannerVpAdapter, so requesting the wrapper pulls in
 * both earlier bindings.
 */
package com.belrorel.tinyscope.dagger.module.fm;

import androidx.fragment.app.FragmentManager;

import com.belrorel.tinyscope.adapter.pager.HomeBannerVpAdapter;
import com.belrorel.tinyscope.dagger.module.ApiModule;
import com.belrorel.tinyscope.dagger.module.BaseUiModule;
import com.belrorel.tinyscope.models.singleton.BannerBean;
import com.belrorel.tinyscope.net.models.community.NWorkBean;
import com.belrorel.tinyscope.net.models.home.NFeaturedVideoBean;
import com.belrorel.tinyscope.net.models.home.NRecommendUserBean;
import com.belrorel.tinyscope.net.models.home.NSelectionBean;
import com.belrorel.tinyscope.ui.fragment.HomeFm;
import com.tmall.ultraviewpager.UltraViewPagerAdapter;

import dagger.Provides;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Named;

@dagger.Module(includes = {BaseUiModule.class, ApiModule.class})
public class FmHomeModule {

    // The fragment whose FragmentManager backs the banner adapters; set only through the
    // constructor, so the module must be built with it before the component uses it.
    private HomeFm homeFm;

    public FmHomeModule(HomeFm homeFm) {
        this.homeFm = homeFm;
    }

    // Read on each request; if the fragment is not attached, getFragmentManager returns null and
    // the factory's null check then throws.
    @Provides
    FragmentManager providerFragmentManager() {
        return homeFm.getFragmentManager();
    }

    @Provides
    HomeBannerVpAdapter providerHomeBannerVpAdapter(FragmentManager fragmentManager) {
        return new HomeBannerVpAdapter(fragmentManager);
    }

    // Qualified with a name, so an injection point must use the same BannerVpAdapter name to
    // receive this wrapper.
    @Provides
    @Named("BannerVpAdapter")
    UltraViewPagerAdapter providerBannerUltraVpAdapter(HomeBannerVpAdapter pagerAdapter) {
        return new UltraViewPagerAdapter(pagerAdapter);
    }

    @Provides
    List<BannerBean> providerBannerList() {
        return new ArrayList<>(); //Banner列表
    }

    @Provides
    List<NSelectionBean> providerOfficialSelectionList() {
        return new ArrayList<>();//官方精选列表
    }

    @Provides
    List<NFeaturedVideoBean> providerFeaturedVideoList() {
        return new ArrayList<>();//精选视频列表
    }

    @Provides
    List<NRecommendUserBean> providerRecommendUserList() {
        return new ArrayList<>();//推荐用户列表
    }

    @Provides
    List<NWorkBean> providerSelectionWorkList() {
        return new ArrayList<>();//精选作品列表
    }


}
