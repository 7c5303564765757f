/*
 * Dagger module for the message screen that supplies a new empty message list, alongside the
 * shared UI and API bindings it includes.
 */
package com.belrorel.tinyscope.dagger.module.fm;

import com.belrorel.tinyscope.dagger.module.ApiModule;
import com.belrorel.tinyscope.dagger.module.BaseUiModule;
import com.belrorel.tinyscope.net.models.message.NMessageBean;

import dagger.Provides;

import java.util.ArrayList;
import java.util.List;

@dagger.Module(includes = {BaseUiModule.class, ApiModule.class})
public class FmMessageModule {
    @Provides
    List<NMessageBean> providerMessageList() {
        return new ArrayList<>(); //消息列表
    }
}
