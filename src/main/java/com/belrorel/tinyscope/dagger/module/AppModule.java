/*
 * Declares a Dagger module that contributes no bindings of its own.
 */
package com.belrorel.tinyscope.dagger.module;

@dagger.Module
public class AppModule {
}
