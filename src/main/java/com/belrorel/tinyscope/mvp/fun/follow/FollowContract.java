/*
 * Declares the follow-feature contract: the Model fetches follower and fan pages and changes
 * follows, replying through OnLoadDataListener. The Presenter turns refresh or load-more requests
 * into page numbers. The View receives each list or error message with the same isAddData flag, so
 * it knows whether to replace or append.
 */
package com.belrorel.tinyscope.mvp.fun.follow;

import com.belrorel.tinyscope.mvp.OnLoadDataListener;
import com.belrorel.tinyscope.mvp.base.BaseModel;
import com.belrorel.tinyscope.mvp.base.BasePresenter;
import com.belrorel.tinyscope.mvp.base.BaseView;
import com.belrorel.tinyscope.net.models.NBaseBean;
import com.belrorel.tinyscope.net.models.user.NFanBean;
import com.belrorel.tinyscope.net.models.user.NFollowerBean;

import java.util.List;

public interface FollowContract {

    /**
     * Three relationship states between the viewer and another user.
     */
    enum FollowStatus {
        NotFollowed, Followed, MutualFollowed
    }

    interface Model extends BaseModel {

        /**
         * The page numbers the presenter sends start at 1.
         */
        void loadFollowersMe(int page, OnLoadDataListener<List<NFollowerBean>> listener);

        void loadFollowersVisitor(String userId, int page, OnLoadDataListener<List<NFollowerBean>> listener);

        void loadFansMe(int page, OnLoadDataListener<List<NFanBean>> listener);

        void loadFansVisitor(String userId, int page, OnLoadDataListener<List<NFanBean>> listener);

        void followAdd(String userId, OnLoadDataListener<NBaseBean> listener);

        void followRemove(String userId, OnLoadDataListener<NBaseBean> listener);

    }

    interface View extends BaseView {

        /**
         * When isAddData is true the beans are a later page to append, and when it is false they
         * are a fresh first page.
         */
        void loadFollowListSuccess(List<NFollowerBean> beans, boolean isAddData);

        void loadFollowListError(String msg, boolean isAddData);

        void loadFanListSuccess(List<NFanBean> beans, boolean isAddData);

        void loadFanListError(String msg, boolean isAddData);

        /**
         * Success callbacks return the userId the request was made for, so the view can update
         * that user's entry.
         */
        void followAddSuccess(String userId);

        void followAddError(String msg);

        void followRemoveSuccess(String userId);

        void followRemoveError(String msg);
    }

    interface Presenter extends BasePresenter {

        int getCurrentPage();

        void loadFollowersMe(boolean isAddData);

        void loadFollowersVisitor(String userId, boolean isAddData);

        void loadFansMe(boolean isAddData);

        void loadFansVisitor(String userId, boolean isAddData);

        void followAdd(String userId);

        void followRemove(String userId);

    }

}
