/*
 * Dagger module for the tweet detail screen that binds four lists and one
 * TweetContract.UiGroupList, and brings in BaseUiModule and ApiModule through includes. No method
 * carries a scope, so two fields that ask for List<NTweetLikeBean> receive different lists.
 */
package com.belrorel.tinyscope.dagger.module.fun;

import com.belrorel.tinyscope.dagger.module.ApiModule;
import com.belrorel.tinyscope.dagger.module.BaseUiModule;
import com.belrorel.tinyscope.mvp.fun.tweet.TweetContract;
import com.belrorel.tinyscope.net.models.tweet.NTweetCommentBean;
import com.belrorel.tinyscope.net.models.tweet.NTweetLikeBean;
import com.belrorel.tinyscope.net.models.tweet.NTweetSectionsBean;

import dagger.Module;
import dagger.Provides;

import java.util.ArrayList;
import java.util.List;

/**
 * The lists of the tweet detail screen. Each injection gets new, empty ones.
 */
@Module(includes = {BaseUiModule.class, ApiModule.class})
public class TweetModule {

    // A component that also installs SearchModule would have two List<String> bindings, and Dagger
    // would refuse to build it.
    @Provides
    List<String> providerTagList() {
        return new ArrayList<>();
    }

    @Provides
    List<NTweetSectionsBean> providerSectionList() {
        return new ArrayList<>();
    }

    @Provides
    List<NTweetLikeBean> providerLikeList() {
        return new ArrayList<>();
    }

    @Provides
    List<NTweetCommentBean> providerCommentList() {
        return new ArrayList<>();
    }

    @Provides
    TweetContract.UiGroupList providerUiGroupList() {
        return new TweetContract.UiGroupList();
    }
}
