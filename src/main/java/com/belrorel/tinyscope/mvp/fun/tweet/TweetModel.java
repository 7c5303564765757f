/*
 * Maps the tweet Model calls onto RetrofitManager, each one with the current user's token read
 * from MUser. Every method wraps the Presenter's listener in an MvpCallBack whose DataCallback
 * passes the reply to onLoadDataSuccess. The two list calls unwrap the reply's data list, while
 * the two detail calls pass the whole bean.
 */
package com.belrorel.tinyscope.mvp.fun.tweet;

import com.belrorel.tinyscope.models.singleton.MUser;
import com.belrorel.tinyscope.mvp.OnLoadDataListener;
import com.belrorel.tinyscope.net.ComResultListener;
import com.belrorel.tinyscope.net.MvpCallBack;
import com.belrorel.tinyscope.net.RetrofitManager;
import com.belrorel.tinyscope.net.models.comment.NCommentDetailBean;
import com.belrorel.tinyscope.net.models.tweet.NTweetBean;
import com.belrorel.tinyscope.net.models.tweet.NTweetCommentBean;
import com.belrorel.tinyscope.net.models.tweet.NTweetCommentListBean;
import com.belrorel.tinyscope.net.models.tweet.NTweetDetailBean;
import com.belrorel.tinyscope.net.models.tweet.NTweetListBean;

import java.util.List;

public class TweetModel implements TweetContract.Model {
    @Override
    public void listTweet(String keyword, OnLoadDataListener<List<NTweetBean>> listener) {
        RetrofitManager.getInstance()
                .listTweets(
                        MUser.getInstance().getToken(),
                        keyword,
                        new MvpCallBack.Builder<>(listener, new ComResultListener.DataCallback<NTweetListBean>() {
                            @Override
                            public void onResult(NTweetListBean bean) {
                                listener.onLoadDataSuccess(bean.getData().getList());
                            }
                        }).build()
                );
    }

    @Override
    public void loadTweetDetail(String tweetId, OnLoadDataListener<NTweetDetailBean> listener) {
        RetrofitManager.getInstance()
                .loadTweetDetail(
                        MUser.getInstance().getToken(),
                        tweetId,
                        new MvpCallBack.Builder<>(listener, new ComResultListener.DataCallback<NTweetDetailBean>() {
                            @Override
                            public void onResult(NTweetDetailBean bean) {
                                // Detail replies are forwarded whole, so the Presenter receives
                                // the wrapper bean rather than its data.
                                listener.onLoadDataSuccess(bean);
                            }
                        }).build()
                );
    }

    @Override
    public void listTweetComment(String tweetId, OnLoadDataListener<List<NTweetCommentBean>> listener) {
        RetrofitManager.getInstance()
                .listTweetComments(
                        MUser.getInstance().getToken(),
                        tweetId,
                        new MvpCallBack.Builder<>(listener, new ComResultListener.DataCallback<NTweetCommentListBean>() {
                            @Override
                            public void onResult(NTweetCommentListBean bean) {
                                listener.onLoadDataSuccess(bean.getData().getList());
                            }
                        }).build()
                );
    }

    @Override
    public void loadTweetCommentDetail(String commentId, OnLoadDataListener<NCommentDetailBean> listener) {
        // Fetches a single comment by id and forwards the detail bean whole, like loadTweetDetail.
        RetrofitManager.getInstance()
                .loadTweetCommentDetail(
                        MUser.getInstance().getToken(),
                        commentId,
                        new MvpCallBack.Builder<>(listener, new ComResultListener.DataCallback<NCommentDetailBean>() {
                            @Override
                            public void onResult(NCommentDetailBean bean) {
                                listener.onLoadDataSuccess(bean);
                            }
                        }).build()
                );
    }
}
