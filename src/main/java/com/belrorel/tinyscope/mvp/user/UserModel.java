/*
 * Turns the user's social and feedback actions into authenticated network calls and hands each
 * result to the caller's listener. Each public method reads the session token from the MUser
 * singleton at call time and passes it first to a RetrofitManager request, with the method's own
 * arguments after it. The response is wrapped in an MvpCallBack that is also given the listener,
 * and its DataCallback forwards the success result to onLoadDataSuccess. List endpoints unwrap the
 * inner list from the response bean. Feedback results are first rebuilt by handleFeedbackList,
 * which puts a local greeting entry in front.
 */
package com.belrorel.tinyscope.mvp.user;

import com.belrorel.tinyscope.R;
import com.belrorel.tinyscope.base.IApp;
import com.belrorel.tinyscope.models.singleton.MUser;
import com.belrorel.tinyscope.mvp.OnLoadDataListener;
import com.belrorel.tinyscope.mvp.fun.feedback.FeedbackContract;
import com.belrorel.tinyscope.mvp.fun.follow.FollowContract;
import com.belrorel.tinyscope.net.ComResultListener;
import com.belrorel.tinyscope.net.MvpCallBack;
import com.belrorel.tinyscope.net.RetrofitManager;
import com.belrorel.tinyscope.net.models.NBaseBean;
import com.belrorel.tinyscope.net.models.user.NBlacklistBean;
import com.belrorel.tinyscope.net.models.user.NFanBean;
import com.belrorel.tinyscope.net.models.user.NFanListBean;
import com.belrorel.tinyscope.net.models.user.NFeedbackBean;
import com.belrorel.tinyscope.net.models.user.NFeedbackListBean;
import com.belrorel.tinyscope.net.models.user.NFollowerBean;
import com.belrorel.tinyscope.net.models.user.NFollowerListBean;
import com.belrorel.tinyscope.net.models.user.NGetBlacklistBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds no fields, so one instance can serve the user, follow and feedback presenters at once, and
 * calls can overlap without sharing state.
 */
public class UserModel implements UserContract.Model, FollowContract.Model, FeedbackContract.Model {

    @Override
    public void loadFeedbackList(OnLoadDataListener<List<NFeedbackBean>> listener) {
        // Unlike the other loaders, the server's feedback list is not passed straight through;
        // handleFeedbackList reshapes it before the listener sees it.
        RetrofitManager.getInstance().loadFeedback(MUser.getInstance().getToken(), new MvpCallBack
                .Builder<NFeedbackListBean>(listener, new ComResultListener
                .DataCallback<NFeedbackListBean>() {
            @Override
            public void onResult(NFeedbackListBean nFeedbackListBean) {
                // Runs on the success path only, and reads getData() from the response without a
                // check, so the response must carry a data object.
                listener.onLoadDataSuccess(handleFeedbackList(nFeedbackListBean));
            }
        }).build());
    }

    @Override
    public void sendFeedback(String feedback, OnLoadDataListener<NBaseBean> listener) {
        // Forwards the server's base response unchanged, so the caller decides from the bean
        // whether the text was accepted.
        RetrofitManager.getInstance().sendFeedbackText(MUser.getInstance().getToken(), feedback,
                new MvpCallBack
                        .Builder<NBaseBean>(listener, new ComResultListener
                        .DataCallback<NBaseBean>() {
                    @Override
                    public void onResult(NBaseBean bean) {
                        listener.onLoadDataSuccess(bean);
                    }
                }).build());
    }

    @Override
    public void sendFeedbackImage(String image, OnLoadDataListener<NBaseBean> listener) {
        // The image goes to the request as a String, like the text variant, and only the
        // RetrofitManager method differs.
        RetrofitManager.getInstance().sendFeedbackPic(MUser.getInstance().getToken(), image,
                new MvpCallBack
                        .Builder<NBaseBean>(listener, new ComResultListener
                        .DataCallback<NBaseBean>() {
                    @Override
                    public void onResult(NBaseBean bean) {
                        listener.onLoadDataSuccess(bean);
                    }
                }).build());
    }

    @Override
    public void loadBlacklist(OnLoadDataListener<List<NBlacklistBean>> listener) {
        // The callback is typed on the wrapper bean while the listener expects the inner list, so
        // onResult unwraps it.
        RetrofitManager.getInstance().loadBlacklist(MUser.getInstance().getToken(), new MvpCallBack
                .Builder<NGetBlacklistBean>(listener,
                new ComResultListener.DataCallback<NGetBlacklistBean>() {
                    @Override
                    public void onResult(NGetBlacklistBean nGetBlacklistBean) {
                        // The list is passed on without a null or empty check, so the listener
                        // receives whatever the response holds.
                        listener.onLoadDataSuccess(nGetBlacklistBean.getData().getList());
                    }
                }).build());
    }

    @Override
    public void blacklistAdd(String blackUserId, OnLoadDataListener<NBaseBean> listener) {
        // Add and remove take the same user id and both return the raw base bean, so a caller can
        // toggle with the pair.
        RetrofitManager.getInstance().blacklistAdd(MUser.getInstance().getToken(), blackUserId,
                new MvpCallBack.Builder<NBaseBean>(listener,
                        new ComResultListener.DataCallback<NBaseBean>() {
                            @Override
                            public void onResult(NBaseBean nBaseBean) {
                                listener.onLoadDataSuccess(nBaseBean);
                            }
                        }).build());
    }

    @Override
    public void blacklistRemove(String blackUserId, OnLoadDataListener<NBaseBean> listener) {
        RetrofitManager.getInstance().blacklistRemove(MUser.getInstance().getToken(),
                blackUserId, new MvpCallBack.Builder<NBaseBean>(listener, new
                        ComResultListener.DataCallback<NBaseBean>() {
                            @Override
                            public void onResult(NBaseBean nBaseBean) {
                                listener.onLoadDataSuccess(nBaseBean);
                            }
                        }).build());
    }

    @Override
    public void loadFansMe(int page, OnLoadDataListener<List<NFanBean>> listener) {
        // The page number is forwarded unchanged, and the response's inner list is delivered as
        // one page.
        RetrofitManager.getInstance().loadFansMe(MUser.getInstance().getToken(), page,
                new MvpCallBack.Builder<NFanListBean>(listener, new ComResultListener
                        .DataCallback<NFanListBean>() {
                    @Override
                    public void onResult(NFanListBean nFanListBean) {
                        listener.onLoadDataSuccess(nFanListBean.getData().getList());
                    }
                }).build());
    }

    @Override
    public void loadFollowersMe(int page, OnLoadDataListener<List<NFollowerBean>> listener) {
        // Followers are fetched through loadFollowsMe, with their own list bean, separate from the
        // fans endpoint.
        RetrofitManager.getInstance().loadFollowsMe(MUser.getInstance().getToken(), page,
                new MvpCallBack.Builder<NFollowerListBean>(listener,
                        new ComResultListener.DataCallback<NFollowerListBean>() {
                            @Override
                            public void onResult(NFollowerListBean nFollowerListBean) {
                                listener.onLoadDataSuccess(nFollowerListBean.getData().getList());
                            }
                        }).build());
    }

    @Override
    public void loadFansVisitor(String visitorId, int page, OnLoadDataListener<List<NFanBean>> listener) {
        // The visitor variants insert the visited user's id between the token and the page, but
        // the token is still the signed-in user's.
        RetrofitManager.getInstance().loadFansVisitor(MUser.getInstance().getToken(), visitorId,
                page, new MvpCallBack.Builder<NFanListBean>(listener, new ComResultListener
                        .DataCallback<NFanListBean>() {
                    @Override
                    public void onResult(NFanListBean nFanListBean) {
                        listener.onLoadDataSuccess(nFanListBean.getData().getList());
                    }
                }).build());
    }

    @Override
    public void loadFollowersVisitor(String visitorId, int page, OnLoadDataListener<List<NFollowerBean>> listener) {
        RetrofitManager.getInstance().loadFollowsVisitor(MUser.getInstance().getToken(), visitorId,
                page, new MvpCallBack.Builder<NFollowerListBean>(listener, new ComResultListener
                        .DataCallback<NFollowerListBean>() {
                    @Override
                    public void onResult(NFollowerListBean nFollowerListBean) {
                        listener.onLoadDataSuccess(nFollowerListBean.getData().getList());
                    }
                }).build());
    }

    @Override
    public void followAdd(String followedUserId, OnLoadDataListener<NBaseBean> listener) {
        // The id names the user being followed, and removeFollow below takes the same id to undo
        // it.
        RetrofitManager.getInstance().addFollow(MUser.getInstance().getToken(),
                followedUserId, new MvpCallBack.Builder<NBaseBean>(listener, new ComResultListener
                        .DataCallback<NBaseBean>() {
                    @Override
                    public void onResult(NBaseBean nBaseBean) {
                        listener.onLoadDataSuccess(nBaseBean);
                    }
                }).build());
    }

    @Override
    public void followRemove(String followedUserId, OnLoadDataListener<NBaseBean> listener) {
        RetrofitManager.getInstance().removeFollow(MUser.getInstance().getToken(),
                followedUserId, new MvpCallBack.Builder<NBaseBean>(listener, new ComResultListener
                        .DataCallback<NBaseBean>() {
                    @Override
                    public void onResult(NBaseBean nBaseBean) {
                        listener.onLoadDataSuccess(nBaseBean);
                    }
                }).build());
    }

    @Override
    public void removeCommunityWork(String workId, int workType, OnLoadDataListener<NBaseBean> listener) {
        // workType is passed through untouched, and its values are interpreted only by the request
        // layer.
        RetrofitManager.getInstance().removeWork(MUser.getInstance().getToken(), workId,
                workType, new MvpCallBack.Builder<NBaseBean>(listener, new ComResultListener
                        .DataCallback<NBaseBean>() {
                    @Override
                    public void onResult(NBaseBean nBaseBean) {
                        listener.onLoadDataSuccess(nBaseBean);
                    }
                }).build());
    }

    @Override
    public void likeCommunityWork(String workId, int status, OnLoadDataListener<NBaseBean> listener) {
        // Unlike likeTweet, work likes carry an explicit status, so the caller chooses the new
        // like state instead of toggling.
        RetrofitManager.getInstance().likeWork(MUser.getInstance().getToken(),
                workId, status, new MvpCallBack.Builder<NBaseBean>(listener, new ComResultListener
                .DataCallback<NBaseBean>() {
                    @Override
                    public void onResult(NBaseBean nBaseBean) {
                        listener.onLoadDataSuccess(nBaseBean);
                    }
                }).build());
    }

    @Override
    public void likeTweet(String tweetId, OnLoadDataListener<NBaseBean> listener) {
        RetrofitManager.getInstance().likeTweet(MUser.getInstance().getToken(),
                tweetId, new MvpCallBack.Builder<NBaseBean>(listener, new ComResultListener
                .DataCallback<NBaseBean>() {
                    @Override
                    public void onResult(NBaseBean nBaseBean) {
                        listener.onLoadDataSuccess(nBaseBean);
                    }
                }).build());
    }

    @Override
    public void likeComment(String commentId, int status, OnLoadDataListener<NBaseBean> listener) {
        // Comment likes also take a status, passed after the comment id.
        RetrofitManager.getInstance().likeComment(MUser.getInstance().getToken(), commentId,
                status, new MvpCallBack.Builder<NBaseBean>(listener, new ComResultListener
                        .DataCallback<NBaseBean>() {
                    @Override
                    public void onResult(NBaseBean nBaseBean) {
                        listener.onLoadDataSuccess(nBaseBean);
                    }
                }).build());
    }

    @Override
    public void commentCommunityWork(String workId, String comment, int type, OnLoadDataListener<NBaseBean> listener) {
        // A work comment carries a type, but replies to comments and tweet comments below do not.
        RetrofitManager.getInstance().commentWork(MUser.getInstance().getToken(), workId, comment,
                type, new MvpCallBack.Builder<NBaseBean>(listener, new ComResultListener
                        .DataCallback<NBaseBean>() {
                    @Override
                    public void onResult(NBaseBean nBaseBean) {
                        listener.onLoadDataSuccess(nBaseBean);
                    }
                }).build());
    }

    @Override
    public void commentCommunityWorkComment(String commentId, String comment, OnLoadDataListener<NBaseBean> listener) {
        // Replies to a comment pass the comment's id, not the work's id.
        RetrofitManager.getInstance().commentWorkComment(MUser.getInstance().getToken(), commentId,
                comment, new MvpCallBack.Builder<NBaseBean>(listener, new ComResultListener
                        .DataCallback<NBaseBean>() {
                    @Override
                    public void onResult(NBaseBean nBaseBean) {
                        listener.onLoadDataSuccess(nBaseBean);
                    }
                }).build());
    }

    @Override
    public void commentTweet(String tweetId, String comment, OnLoadDataListener<NBaseBean> listener) {
        RetrofitManager.getInstance().commentTweet(MUser.getInstance().getToken(), tweetId,
                comment, new MvpCallBack.Builder<NBaseBean>(listener, new ComResultListener
                        .DataCallback<NBaseBean>() {
                    @Override
                    public void onResult(NBaseBean nBaseBean) {
                        listener.onLoadDataSuccess(nBaseBean);
                    }
                }).build());
    }

    @Override
    public void commentTweetComment(String commentId, String comment, OnLoadDataListener<NBaseBean> listener) {
        RetrofitManager.getInstance().commentTweetComment(MUser.getInstance().getToken(),
                commentId, comment, new MvpCallBack.Builder<NBaseBean>(listener, new
                        ComResultListener.DataCallback<NBaseBean>() {
                    @Override
                    public void onResult(NBaseBean nBaseBean) {
                        listener.onLoadDataSuccess(nBaseBean);
                    }
                }).build());
    }

    @Override
    public void reportCommunityWork(String workId, int type, String reason, OnLoadDataListener<NBaseBean> listener) {
        // Only work reports carry a type, and the tweet, comment and user reports send just the id
        // and the reason.
        RetrofitManager.getInstance().reportProblemCommunityWork(MUser.getInstance().getToken(), workId,
                type, reason, new MvpCallBack.Builder<NBaseBean>(listener, new ComResultListener
                        .DataCallback<NBaseBean>() {
                    @Override
                    public void onResult(NBaseBean nBaseBean) {
                        listener.onLoadDataSuccess(nBaseBean);
                    }
                }).build());
    }

    @Override
    public void reportTweet(String tweetId, String reason, OnLoadDataListener<NBaseBean> listener) {
        RetrofitManager.getInstance().reportProblemTweet(MUser.getInstance().getToken(), tweetId,
                reason, new MvpCallBack.Builder<NBaseBean>(listener, new ComResultListener
                        .DataCallback<NBaseBean>() {
                    @Override
                    public void onResult(NBaseBean nBaseBean) {
                        listener.onLoadDataSuccess(nBaseBean);
                    }
                }).build());
    }

    @Override
    public void reportComment(String commentId, String reason, OnLoadDataListener<NBaseBean> listener) {
        RetrofitManager.getInstance().reportProblemComment(MUser.getInstance().getToken(),
                commentId, reason, new MvpCallBack.Builder<NBaseBean>(listener, new ComResultListener
                        .DataCallback<NBaseBean>() {
                    @Override
                    public void onResult(NBaseBean nBaseBean) {
                        listener.onLoadDataSuccess(nBaseBean);
                    }
                }).build());
    }

    @Override
    public void reportUser(String userId, String reason, OnLoadDataListener<NBaseBean> listener) {
        RetrofitManager.getInstance().reportProblemUser(MUser.getInstance().getToken(), userId,
                reason, new MvpCallBack.Builder<NBaseBean>(listener, new ComResultListener
                        .DataCallback<NBaseBean>() {
                    @Override
                    public void onResult(NBaseBean nBaseBean) {
                        listener.onLoadDataSuccess(nBaseBean);
                    }
                }).build());
    }

    @Override
    public void sendPrivateText(String receiverId, String text, OnLoadDataListener<NBaseBean> listener) {
        // Private messages go to receiverId, and the text and image senders differ only in the
        // RetrofitManager method called.
        RetrofitManager.getInstance().sendPrivateMessageText(MUser.getInstance().getToken(),
                receiverId, text, new MvpCallBack.Builder<NBaseBean>(listener, new
                        ComResultListener.DataCallback<NBaseBean>() {
                    @Override
                    public void onResult(NBaseBean nBaseBean) {
                        listener.onLoadDataSuccess(nBaseBean);
                    }
                }).build());
    }

    @Override
    public void sendPrivateImage(String receiverId, String image, OnLoadDataListener<NBaseBean> listener) {
        RetrofitManager.getInstance().sendPrivateMessagePic(MUser.getInstance().getToken(),
                receiverId, image, new MvpCallBack.Builder<NBaseBean>(listener, new
                        ComResultListener.DataCallback<NBaseBean>() {
                    @Override
                    public void onResult(NBaseBean nBaseBean) {
                        listener.onLoadDataSuccess(nBaseBean);
                    }
                }).build());
    }

    /**
     * Builds the list the feedback screen shows: a local greeting entry first, then the server's
     * entries in their given order, with the user's avatar set on entries of type 0.
     */
    private List<NFeedbackBean> handleFeedbackList(NFeedbackListBean nFeedbackListBean) {
        NFeedbackBean firstFeedback = new NFeedbackBean();
        // Type 1 keeps the greeting out of the avatar loop below, which only touches entries of
        // type 0.
        firstFeedback.setType(1);
        // The greeting borrows the created_at value of the response data, so it carries the
        // server's time and not the device clock.
        firstFeedback.setCreated_at(nFeedbackListBean.getData().getCreated_at());
        // The greeting text comes from a string resource through IApp, so it follows the app's
        // locale.
        firstFeedback.setFeedback(IApp.getResString(R.string.text_feedback_first));
        List<NFeedbackBean> feedbackList = new ArrayList<>();
        // Added before anything else, so the greeting is always at index 0 and the list is never
        // empty.
        feedbackList.add(firstFeedback);
        // A null or empty server list leaves only the greeting, so the result has size 1; with two
        // server entries it has size 3.
        if (nFeedbackListBean.getData().getList() != null && nFeedbackListBean
                .getData().getList().size() > 0) {
            feedbackList.addAll(nFeedbackListBean.getData().getList());
        }
        // The loop also visits the greeting, which its type 1 skips. For example, the list
        // greeting(1), A(0), B(1) sets the avatar on A only.
        for (int i = 0; i < feedbackList.size(); i++) {
            if (feedbackList.get(i).getType() == 0) {
                // The avatar is read from MUser at result time and written into the server's beans
                // in place.
                feedbackList.get(i).setAvatar(MUser.getInstance().getAvatar());
            }
        }
        return feedbackList;
    }

}
