/*
 * Dagger module that consists only of the included shared UI and API bindings. It adds no fields
 * or provider methods.
 */
package com.belrorel.tinyscope.dagger.module.act;

import com.belrorel.tinyscope.dagger.module.ApiModule;
import com.belrorel.tinyscope.dagger.module.BaseUiModule;

import dagger.Module;

@Module(includes = {BaseUiModule.class, ApiModule.class})
public class ActMeInfoRegisterModule {
}
