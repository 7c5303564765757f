/*
 * Binds new empty lists of works, likes and comments, a new UiGroupList and three RecyclerView
 * layout managers, on top of the BaseUiModule and ApiModule bindings. The linear and grid managers
 * need the Activity given to the constructor. Because there is no no-argument constructor, Dagger
 * cannot create this module itself, so an instance built with that Activity must be handed to the
 * component.
 */
package com.belrorel.tinyscope.dagger.module.fun;

import android.app.Activity;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.belrorel.tinyscope.dagger.module.ApiModule;
import com.belrorel.tinyscope.dagger.module.BaseUiModule;
import com.belrorel.tinyscope.mvp.fun.community.CommunityContract;
import com.belrorel.tinyscope.net.models.community.NWorkBean;
import com.belrorel.tinyscope.net.models.community.NWorkCommentBean;
import com.belrorel.tinyscope.net.models.community.NWorkLikeBean;

import dagger.Module;
import dagger.Provides;

import java.util.ArrayList;
import java.util.List;

@Module(includes = {BaseUiModule.class, ApiModule.class})
public class CommunityModule {

    // Context for the linear and grid layout managers. It is held for as long as this module
    // instance is alive.
    private Activity activity;

    public CommunityModule(Activity activity) {
        this.activity = activity;
    }

    @Provides
    List<NWorkBean> providerWorkList() {
        return new ArrayList<>();
    }

    @Provides
    LinearLayoutManager providerLinearLayoutManager() {
        return new LinearLayoutManager(activity);
    }

    @Provides
    GridLayoutManager providerGridLayoutManager() {
        // Span count 2 with the default vertical orientation gives two columns: items 0 and 1
        // share the first row, items 2 and 3 the second, and so on.
        return new GridLayoutManager(activity, 2);
    }

    @Provides
    StaggeredGridLayoutManager providerStaggeredGridLayoutManager() {
        // Also two vertical columns, but items of differing heights are not forced into aligned
        // rows. Unlike the other two managers, it needs no Activity.
        return new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
    }

    @Provides
    List<NWorkLikeBean> providerLikeList() {
        return new ArrayList<>();
    }

    @Provides
    List<NWorkCommentBean> providerCommentList() {
        return new ArrayList<>();
    }

    @Provides
    CommunityContract.UiGroupList providerUiGroupLis() {
        return new CommunityContract.UiGroupList();
    }

}
