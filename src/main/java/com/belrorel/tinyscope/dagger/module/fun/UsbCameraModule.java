/*
 * Dagger module with no bindings of its own; it only includes BaseUiModule and ApiModule.
 */
package com.belrorel.tinyscope.dagger.module.fun;

import com.belrorel.tinyscope.dagger.module.ApiModule;
import com.belrorel.tinyscope.dagger.module.BaseUiModule;

import dagger.Module;

@Module(includes = {BaseUiModule.class, ApiModule.class})
public class UsbCameraModule {

}
