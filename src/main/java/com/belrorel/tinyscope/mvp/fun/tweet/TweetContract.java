/*
 * Declares the tweet feature's Model, Presenter and View roles, plus two helpers for the tabs of
 * the tweet detail screen. The Model fetches tweets, tweet detail, comments and comment detail,
 * and the Presenter's actions report back through the View's paired success and error methods.
 * UiGroupList keeps one UiGroup per tab and switches which tab's list, underline and text colors
 * are shown.
 */
package com.belrorel.tinyscope.mvp.fun.tweet;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belrorel.tinyscope.R;
import com.belrorel.tinyscope.base.IApp;
import com.belrorel.tinyscope.mvp.OnLoadDataListener;
import com.belrorel.tinyscope.mvp.base.BaseModel;
import com.belrorel.tinyscope.mvp.base.BasePresenter;
import com.belrorel.tinyscope.mvp.base.BaseView;
import com.belrorel.tinyscope.net.models.comment.NCommentDetailBean;
import com.belrorel.tinyscope.net.models.tweet.NTweetBean;
import com.belrorel.tinyscope.net.models.tweet.NTweetCommentBean;
import com.belrorel.tinyscope.net.models.tweet.NTweetDetailBean;

import java.util.ArrayList;
import java.util.List;

public interface TweetContract {
    interface Model extends BaseModel{
        void listTweet(String keyword, OnLoadDataListener<List<NTweetBean>> listener);

        void loadTweetDetail(String tweetId, OnLoadDataListener<NTweetDetailBean> listener);

        void listTweetComment(String tweetId, OnLoadDataListener<List<NTweetCommentBean>> listener);

        void loadTweetCommentDetail(String commentId, OnLoadDataListener<NCommentDetailBean> listener);
    }

    interface Presenter extends BasePresenter{
        void setKeyword(String keyword);

        void listTweet();

        void likeTweet(String tweetId);

        void commentTweet(String tweetId, String comment);

        void reportTweet(String tweetId);

        void loadTweetDetail(String tweetId);

        void blacklist(String author, boolean current);

        void listTweetComment(String tweetId);

        void likeTweetComment(String commentId);

        void reportComment(String commentId);
    }

    interface View extends BaseView{
        void likeTweetSuccess(String message);

        void likeTweetError(String message);

        void commentTweetSuccess();

        void commentTweetError(String message);

        void listTweetSuccess(List<NTweetBean> list);

        void listTweetError(String message);

        void loadTweetDetailSuccess(NTweetDetailBean tweetDetailBean);

        void loadTweetDetailError(String message);

        void reportSuccess();

        void reportError(String message);

        void blacklistSuccess(String authorId, boolean blacklisted);

        void blacklistError(String message);

        void listTweetCommentSuccess(List<NTweetCommentBean> list);

        void listTweetCommentError(String message);

        void likeCommentSuccess(String commentId);

        void likeCommentError(String message);
    }

    /**
     * Holds the tabs of the detail screen so that one selection call updates all of them together.
     */
    public static class UiGroupList {
        private List<UiGroup> uiGroupList = new ArrayList<>();

        public void add(UiGroup uiGroup){
            uiGroupList.add(uiGroup);
        }

        /**
         * Every group receives the call, so the matching group turns on and each other group turns
         * off. With a type that no group has, all of them turn off.
         */
        public void setSelected(DetailListType detailListType){
            for(int i=0;i<uiGroupList.size();i++){
                uiGroupList.get(i).setSelected(detailListType);
            }
        }

        /**
         * Returns the type of the first selected group, or Comment when none is selected, for
         * example before setSelected has ever been called.
         */
        public DetailListType getType() {
            for(int i=0;i<uiGroupList.size();i++){
                if(uiGroupList.get(i).isSelected){
                    return uiGroupList.get(i).type;
                }
            }
            return DetailListType.Comment;
        }

        public static class UiGroup{
            private DetailListType type;
            private RecyclerView recyclerView;
            private ImageView underline;
            private TextView typeName;
            private TextView typeCount;
            /**
             * Starts false, and only setSelected changes it.
             */
            private boolean isSelected;

            public UiGroup(DetailListType type, RecyclerView recyclerView, ImageView underline, TextView typeName, TextView typeCount) {
                this.type = type;
                this.recyclerView = recyclerView;
                this.underline = underline;
                this.typeName = typeName;
                this.typeCount = typeCount;
            }

            /**
             * Private, so selection goes through UiGroupList, which keeps the groups consistent
             * with each other.
             */
            private void setSelected(DetailListType detailListType){
                if(this.type == detailListType){
                    isSelected = true;
                    // Uses GONE rather than INVISIBLE, so a hidden list takes up no space.
                    recyclerView.setVisibility(android.view.View.VISIBLE);
                    underline.setVisibility(android.view.View.VISIBLE);

                    typeName.setTextColor(IApp.getResColor(R.color.colorCommentLikeSelected));
                    typeCount.setTextColor(IApp.getResColor(R.color.colorCommentLikeSelected));
                }
                else{
                    isSelected = false;
                    recyclerView.setVisibility(android.view.View.GONE);
                    underline.setVisibility(android.view.View.GONE);

                    typeName.setTextColor(IApp.getResColor(R.color.colorCommentLikeUnselected));
                    typeCount.setTextColor(IApp.getResColor(R.color.colorCommentLikeUnselected));
                }
            }
        }
    }

    /**
     * The two tabs of the detail screen. Comment also serves as the default when nothing is
     * selected.
     */
    public enum DetailListType{
        Comment,
        Like,
    }
}
