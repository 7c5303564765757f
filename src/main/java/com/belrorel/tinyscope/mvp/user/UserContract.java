/*
 * Declares the user-side actions that presenters such as TweetPresenter call for liking,
 * commenting, reporting, blacklisting, following, private messages and feedback. Every Model
 * method returns nothing and delivers its outcome through the OnLoadDataListener passed last. That
 * listener is typed with the bean, or list of beans, the call produces. The View and Presenter
 * types add nothing to their base interfaces.
 */
package com.belrorel.tinyscope.mvp.user;

import com.belrorel.tinyscope.mvp.OnLoadDataListener;
import com.belrorel.tinyscope.mvp.base.BaseModel;
import com.belrorel.tinyscope.mvp.base.BasePresenter;
import com.belrorel.tinyscope.mvp.base.BaseView;
import com.belrorel.tinyscope.net.models.NBaseBean;
import com.belrorel.tinyscope.net.models.user.NBlacklistBean;
import com.belrorel.tinyscope.net.models.user.NFanBean;
import com.belrorel.tinyscope.net.models.user.NFeedbackBean;
import com.belrorel.tinyscope.net.models.user.NFollowerBean;

import java.util.List;

public interface UserContract {

    interface View extends BaseView {

    }

    interface Model extends BaseModel {

        //tweet
        void likeTweet(String tweetId, OnLoadDataListener<NBaseBean> listener);
        /**
         * Content comes before the tweet id here, while commentCommunityWork takes the work id
         * first. Swapping the two String arguments still compiles.
         */
        void commentTweet(String content, String tweetId, OnLoadDataListener<NBaseBean> listener);
        /**
         * The reason is free text. TweetPresenter sends the label of the item picked in the report
         * dialog.
         */
        void reportTweet(String tweetId, String reason, OnLoadDataListener<NBaseBean> listener);

        //community work
        void likeCommunityWork(String workId, int type, OnLoadDataListener<NBaseBean> listener);
        void commentCommunityWork(String workId, String content, int type, OnLoadDataListener<NBaseBean> listener);
        /**
         * The int type sits between the id and the reason, unlike reportTweet, where the reason
         * follows the id directly.
         */
        void reportCommunityWork(String workId, int type, String reason, OnLoadDataListener<NBaseBean> listener);
        void removeCommunityWork(String workId, int type, OnLoadDataListener<NBaseBean> listener);

        //user
        void blacklistAdd(String targetUserId, OnLoadDataListener<NBaseBean> listener);
        /**
         * TweetPresenter calls this without asking for confirmation, whereas blacklistAdd is
         * called only after the user confirms a tip dialog.
         */
        void blacklistRemove(String targetUserId, OnLoadDataListener<NBaseBean> listener);
        void followAdd(String targetUserId, OnLoadDataListener<NBaseBean> listener);
        void followRemove(String targetUserId, OnLoadDataListener<NBaseBean> listener);
        /**
         * TweetPresenter passes 0 as the type when liking a tweet comment.
         */
        void likeComment(String commentId, int type, OnLoadDataListener<NBaseBean> listener);
        void commentTweetComment(String content, String commentId, OnLoadDataListener<NBaseBean> listener);
        void commentCommunityWorkComment(String content, String commentId, OnLoadDataListener<NBaseBean> listener);
        void sendPrivateText(String userId, String content, OnLoadDataListener<NBaseBean> listener);
        void sendPrivateImage(String userId, String filePath, OnLoadDataListener<NBaseBean> listener);
        void loadBlacklist(OnLoadDataListener<List<NBlacklistBean>> listener);
        /**
         * Paged lists take a page number. The Me variants need no user id, and the Visitor
         * variants name the user whose list is read.
         */
        void loadFollowersMe(int page, OnLoadDataListener<List<NFollowerBean>> listener);
        void loadFollowersVisitor(String userId, int page, OnLoadDataListener<List<NFollowerBean>> listener);
        void loadFansMe(int page, OnLoadDataListener<List<NFanBean>> listener);
        void loadFansVisitor(String userId, int page, OnLoadDataListener<List<NFanBean>> listener);
        void sendFeedback(String content, OnLoadDataListener<NBaseBean> listener);
        /**
         * Feedback text and feedback images are sent by separate calls, each with its own
         * listener.
         */
        void sendFeedbackImage(String imagePath, OnLoadDataListener<NBaseBean> listener);
        void loadFeedbackList(OnLoadDataListener<List<NFeedbackBean>> listener);
        void reportUser(String userId, String reason, OnLoadDataListener<NBaseBean> listener);
        void reportComment(String commentId, String reason, OnLoadDataListener<NBaseBean> listener);
    }

    interface Presenter extends BasePresenter {

    }

}
