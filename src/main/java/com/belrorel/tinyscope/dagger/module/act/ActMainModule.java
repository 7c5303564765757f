/*
 * Builds the main screen's pager chain from the MainAct passed in at construction. The activity's
 * support FragmentManager feeds a MainVpAdapter, which is then wrapped in an UltraViewPagerAdapter
 * bound under the name "MainVpAdapter"; an empty ItemGroup list is bound too. Nothing is scoped,
 * so each request rebuilds the chain, and an injected MainVpAdapter is a different object from the
 * one inside the wrapper.
 */
package com.belrorel.tinyscope.dagger.module.act;

import androidx.fragment.app.FragmentManager;

import com.belrorel.tinyscope.adapter.pager.MainVpAdapter;
import com.belrorel.tinyscope.dagger.module.ApiModule;
import com.belrorel.tinyscope.dagger.module.BaseUiModule;
import com.belrorel.tinyscope.mvp.act.mainAct.MainActContract;
import com.belrorel.tinyscope.ui.activity.MainAct;
import com.tmall.ultraviewpager.UltraViewPagerAdapter;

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
public class ActMainModule {
    private MainAct mainAct;

    // The constructor takes an argument, so the component cannot create this module itself; an
    // instance must be handed to it.
    public ActMainModule(MainAct mainAct) {
        this.mainAct = mainAct;
    }

    @Provides
    FragmentManager providerFragmentManager() {
        return mainAct.getSupportFragmentManager();
    }

    @Provides
    MainVpAdapter providerMainVpAdapter(FragmentManager fragmentManager) {
        return new MainVpAdapter(fragmentManager);
    }

    @Provides
    @Named("MainVpAdapter")
    UltraViewPagerAdapter providerMainUltraVpAdapter(MainVpAdapter mainVpAdapter) {
        return new UltraViewPagerAdapter(mainVpAdapter);
    }

    @Provides
    List<MainActContract.ItemGroup> providerItemGroupList() {
        return new ArrayList<>();
    }
}
