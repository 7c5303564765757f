/*
 * Provides two new empty lists per injection, one of NFanBean and one of NFollowerBean, and
 * includes BaseUiModule and ApiModule. The different element types keep the two List bindings
 * apart without qualifiers.
 */
package com.belrorel.tinyscope.dagger.module.fun;

import com.belrorel.tinyscope.dagger.module.ApiModule;
import com.belrorel.tinyscope.dagger.module.BaseUiModule;
import com.belrorel.tinyscope.net.models.user.NFanBean;
import com.belrorel.tinyscope.net.models.user.NFollowerBean;

import dagger.Module;
import dagger.Provides;

import java.util.ArrayList;
import java.util.List;

@Module(includes = {BaseUiModule.class, ApiModule.class})
public class FollowModule {

    @Provides
    List<NFanBean> providerFanList() {
        return new ArrayList<>();
    }

    @Provides
    List<NFollowerBean> providerFollowerList() {
        return new ArrayList<>();
    }

}
