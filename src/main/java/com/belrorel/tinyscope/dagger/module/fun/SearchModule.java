package com.belrorel.tinyscope.dagger.module.fun;

import com.belrorel.tinyscope.dagger.module.ApiModule;
import com.belrorel.tinyscope.dagger.module.BaseUiModule;

import dagger.Module;
import dagger.Provides;

import java.util.ArrayList;
import java.util.List;

/**
 * The search screen's history keywords; each injection gets a new, empty list.
 */
@Module(includes = {BaseUiModule.class, ApiModule.class})
public class SearchModule {

    @Provides
    List<String> providerSearchHistoryList() {
        return new ArrayList<>();
    }
}
