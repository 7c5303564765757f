/*
 * Gives a Dagger component four unscoped bindings, each a new empty collection per injection: two
 * media lists told apart by name, a key-item list and a map from strings to media lists, plus all
 * that BaseUiModule and ApiModule bind.
 */
package com.belrorel.tinyscope.dagger.module.fun;

import com.belrorel.tinyscope.dagger.module.ApiModule;
import com.belrorel.tinyscope.dagger.module.BaseUiModule;
import com.belrorel.tinyscope.models.singleton.StorageMedia;

import dagger.Module;
import dagger.Provides;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Named;

@Module(includes = {BaseUiModule.class, ApiModule.class})
public class AlbumModule {

    // The name keeps this list apart from selectedMediaList, which has exactly the same type.
    @Provides
    @Named("mediaList")
    List<StorageMedia.Media> providerMediaList() {
        return new ArrayList<>();
    }

    @Provides List<StorageMedia.KeyItem> providerKeyItemList() {
        return new ArrayList<>();
    }

    @Provides Map<String, List<StorageMedia.Media>> providerMediaMap() {
        return new HashMap<>();
    }

    @Provides @Named("selectedMediaList")
    List<StorageMedia.Media> providerSelectedMediaList() {
        return new ArrayList<>();
    }

}
