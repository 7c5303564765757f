/*
 * Dagger module for screens that check for app updates. It keeps the Activity given to its
 * constructor and uses it to build each CheckUpdateManager it provides.
 */
package com.belrorel.tinyscope.dagger.module.act;

import android.app.Activity;

import com.belrorel.tinyscope.dagger.module.ApiModule;
import com.belrorel.tinyscope.dagger.module.BaseUiModule;
import com.belrorel.tinyscope.manager.CheckUpdateManager;

import dagger.Module;
import dagger.Provides;

@Module(includes = {BaseUiModule.class, ApiModule.class})
public class ActUpdateAppModule {

    private Activity activity;

    public ActUpdateAppModule(Activity activity){
        this.activity=activity;
    }

    @Provides
    CheckUpdateManager providerCheckUpdateManager() {
        // A new CheckUpdateManager is made on each request. All of them are tied to the single
        // activity held by this module.
        return new CheckUpdateManager(activity);
    }

}
