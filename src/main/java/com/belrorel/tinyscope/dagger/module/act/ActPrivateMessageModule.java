/*
 * Dagger module for the private message screen. It adds one binding, a new empty list of
 * NPrivateMessageBean, to the shared UI and API bindings.
 */
package com.belrorel.tinyscope.dagger.module.act;

import com.belrorel.tinyscope.dagger.module.ApiModule;
import com.belrorel.tinyscope.dagger.module.BaseUiModule;
import com.belrorel.tinyscope.net.models.message.NPrivateMessageBean;

import dagger.Module;
import dagger.Provides;

import java.util.ArrayList;
import java.util.List;

@Module(includes = {BaseUiModule.class, ApiModule.class})
public class ActPrivateMessageModule {

    @Provides
    List<NPrivateMessageBean> privatePrivateMessageList() {
        // No scope is declared, so every injection receives a separate empty list.
        return new ArrayList<NPrivateMessageBean>();
    }

}
