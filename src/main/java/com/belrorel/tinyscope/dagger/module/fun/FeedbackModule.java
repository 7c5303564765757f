/*
 * Binds a new empty feedback list and two new empty ArrayLists, one of media and one of image path
 * strings, on top of the BaseUiModule and ApiModule bindings.
 */
package com.belrorel.tinyscope.dagger.module.fun;

import com.belrorel.tinyscope.dagger.module.ApiModule;
import com.belrorel.tinyscope.dagger.module.BaseUiModule;
import com.belrorel.tinyscope.models.singleton.StorageMedia;
import com.belrorel.tinyscope.net.models.user.NFeedbackBean;

import dagger.Module;
import dagger.Provides;

import java.util.ArrayList;
import java.util.List;

@Module(includes = {BaseUiModule.class, ApiModule.class})
public class FeedbackModule {

    @Provides
    List<NFeedbackBean> providerFeedbackList() {
        return new ArrayList<>();
    }

    // Declared as ArrayList, not List, so an injection point must request ArrayList to receive it.
    @Provides
    ArrayList<StorageMedia.Media> providerSelectedMediaList() {
        return new ArrayList<>();
    }

    @Provides
    ArrayList<String> providerSelectImagePathList() {
        return new ArrayList<>();
    }

}
