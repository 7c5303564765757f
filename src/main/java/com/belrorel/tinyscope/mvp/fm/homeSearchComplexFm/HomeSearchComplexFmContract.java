/*
 * Declares the MVP contract for the home complex search fragment. The presenter holds a keyword
 * set through setKeyword and searches with it, and it also loads slide wiki content, resolves
 * community and tweet video addresses and follows or unfollows users. Each action has matching
 * success and error callbacks on the view. The model runs only the keyword search and reports
 * through an OnLoadDataListener.
 */
package com.belrorel.tinyscope.mvp.fm.homeSearchComplexFm;

import com.belrorel.tinyscope.mvp.OnLoadDataListener;
import com.belrorel.tinyscope.mvp.base.BaseModel;
import com.belrorel.tinyscope.mvp.base.BasePresenter;
import com.belrorel.tinyscope.mvp.base.BaseView;
import com.belrorel.tinyscope.net.models.search.NSearchComplexBean;
import com.belrorel.tinyscope.net.models.slide.NSlideWikiContentBean;

public interface HomeSearchComplexFmContract {
    interface View extends BaseView {
        void searchComplexSuccess(NSearchComplexBean data);
        void searchComplexError(String error);
        void loadSlideWikiSuccess(NSlideWikiContentBean data);
        void loadSlideWikiError(String error);
        void followSuccess(String followId, boolean isFollower);
        void followError(String error);
        void findCommunityVideoUrlSuccess(String videoUrl, String title);
        void findCommunityVideoUrlError(String error);
        void findTweetVideoUrlSuccess(String videoUrl);
        void findTweetVideoUrlError(String error);
    }
    interface Presenter extends BasePresenter {
        void follow(String followId, boolean isFollower);
        void findCommunityVideoUrl(String id, int type, String title);
        void findTweetVideoUrl(String url);
        void loadSlideWiki(String url);
        /**
         * searchComplex takes no argument and searches with the keyword stored here, so call this
         * first.
         */
        void setKeyword(String keyword);
        void searchComplex();
    }
    interface Model extends BaseModel {
        void searchComplex(String keyword, OnLoadDataListener<NSearchComplexBean> listener);
    }
}
