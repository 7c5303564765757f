/*
 * Declares no bindings of its own; installing it only brings in the bindings of BaseUiModule and
 * ApiModule.
 */
package com.belrorel.tinyscope.dagger.module.act;

import com.belrorel.tinyscope.dagger.module.ApiModule;
import com.belrorel.tinyscope.dagger.module.BaseUiModule;

import dagger.Module;

@Module(
        includes = {
                BaseUiModule.class,
                ApiModule.class
        }
)
public class ActComWebModule {



}
