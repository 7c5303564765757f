/*
 * Binds a new empty list of NMessageBean for each injection and pulls in the bindings of
 * BaseUiModule and ApiModule.
 */
package com.belrorel.tinyscope.dagger.module.fun;

import com.belrorel.tinyscope.dagger.module.ApiModule;
import com.belrorel.tinyscope.dagger.module.BaseUiModule;
import com.belrorel.tinyscope.net.models.message.NMessageBean;

import dagger.Module;
import dagger.Provides;

import java.util.ArrayList;
import java.util.List;

@Module(includes = {BaseUiModule.class, ApiModule.class})
public class MessageModule {

    @Provides
    List<NMessageBean> providerMessageList() {
        return new ArrayList<>();
    }

}
