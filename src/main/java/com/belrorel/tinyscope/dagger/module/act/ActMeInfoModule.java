/*
 * Dagger module for the MeInfoAct screen that brings in the shared UI and API bindings and keeps
 * the activity given to its constructor. It declares no provider methods of its own.
 */
package com.belrorel.tinyscope.dagger.module.act;

import com.belrorel.tinyscope.dagger.module.ApiModule;
import com.belrorel.tinyscope.dagger.module.BaseUiModule;
import com.belrorel.tinyscope.ui.activity.user.MeInfoAct;

import dagger.Module;

@Module(includes = {BaseUiModule.class, ApiModule.class})
public class ActMeInfoModule {

    private MeInfoAct meInfoAct;

    public ActMeInfoModule(MeInfoAct meInfoAct) {
        this.meInfoAct = meInfoAct;
    }
}
