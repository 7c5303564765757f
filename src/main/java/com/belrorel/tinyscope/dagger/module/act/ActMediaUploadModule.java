/*
 * Dagger module for the media upload screen. It adds three list bindings to the shared UI and API
 * bindings: a list of strings, and two lists of TagItem.
 */
package com.belrorel.tinyscope.dagger.module.act;

import com.belrorel.tinyscope.dagger.module.ApiModule;
import com.belrorel.tinyscope.dagger.module.BaseUiModule;
import com.belrorel.tinyscope.models.TagItem;

import dagger.Module;
import dagger.Provides;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Named;

@Module(includes = {BaseUiModule.class, ApiModule.class})
public class ActMediaUploadModule {

    // None of these methods has a scope annotation, so each injection point receives its own new,
    // empty ArrayList.
    @Provides
    List<String> providerTagSelectList() {
        return new ArrayList<>();
    }

    // The @Named qualifiers keep the two List<TagItem> bindings apart, since their types alone are
    // identical.
    @Provides
    @Named("tagDefaultList")
    List<TagItem> providerTagDefaultList() {
        return new ArrayList<>();
    }

    @Provides
    @Named("tagCustomList")
    List<TagItem> providerTagCustomList() {
        return new ArrayList<>();
    }

}
