/*
 * Drives the tweet screens by passing view requests to the tweet and user models and turning each
 * asynchronous OnLoadDataListener callback into a matching success or error call on the view.
 * Listing, detail and comment reads go through the tweet model; likes, comments, blacklist changes
 * and reports go through the user model. Loading a detail or posting a comment leads into
 * listTweetComment, and that request's done callback clears the loading indicator the first
 * request left showing. Blacklisting and reporting first ask the user through DialogManager
 * dialogs, and they show a LoadingManager dialog instead of the view's own loading state.
 */
package com.belrorel.tinyscope.mvp.fun.tweet;

import android.app.Activity;
import android.text.TextUtils;

import com.belrorel.tinyscope.R;
import com.belrorel.tinyscope.base.IApp;
import com.belrorel.tinyscope.manager.DialogManager;
import com.belrorel.tinyscope.manager.LoadingManager;
import com.belrorel.tinyscope.mvp.OnLoadDataListener;
import com.belrorel.tinyscope.mvp.user.UserContract;
import com.belrorel.tinyscope.net.models.NBaseBean;
import com.belrorel.tinyscope.net.models.tweet.NTweetBean;
import com.belrorel.tinyscope.net.models.tweet.NTweetCommentBean;
import com.belrorel.tinyscope.net.models.tweet.NTweetDetailBean;
import com.belrorel.tinyscope.ui.dialog.BottomListDialog;
import com.belrorel.tinyscope.ui.dialog.TipDialog;

import java.util.List;

public class TweetPresenter implements TweetContract.Presenter {

    private TweetContract.View tweetView;
    private TweetContract.Model tweetModel;
    private UserContract.Model userModel;

    /**
     * Search filter passed unchanged to listTweet. It stays null until setKeyword is called and is
     * kept across calls.
     */
    private String keyword;

    private Activity activity;
    private DialogManager dialogManager;

    public TweetPresenter(TweetContract.View tweetView, TweetContract.Model tweetModel, UserContract.Model userModel) {
        this.tweetView = tweetView;
        this.tweetModel = tweetModel;
        this.userModel = userModel;

        // The view must itself be an Activity, because it is cast here and later hosts the
        // dialogs. Any other View implementation fails with a ClassCastException at construction.
        this.activity = (Activity) tweetView;
        dialogManager = new DialogManager(activity);
    }

    @Override
    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    @Override
    public void listTweet() {
        // A plain list load with no loading indicator. The keyword is read at call time, so
        // setKeyword has to be called before this for the list to be filtered.
        tweetModel.listTweet(keyword, new OnLoadDataListener<List<NTweetBean>>() {
            @Override
            public void onLoadDataPre() {

            }

            @Override
            public void onLoadDataDone() {

            }

            @Override
            public void onLoadDataSuccess(List<NTweetBean> data) {
                tweetView.listTweetSuccess(data);
            }

            @Override
            public void onLoadDataError(String errorMessage) {
                tweetView.listTweetError(errorMessage);
            }
        });
    }

    @Override
    public void loadTweetDetail(final String tweetId) {
        tweetModel.loadTweetDetail(tweetId, new OnLoadDataListener<NTweetDetailBean>() {
            @Override
            public void onLoadDataPre() {
                tweetView.showLoading(IApp.getResString(R.string.text_loading));
            }

            @Override
            public void onLoadDataDone() {

            }

            @Override
            public void onLoadDataSuccess(NTweetDetailBean data) {
                // Loading is not dismissed here. The comment request that follows shows the
                // indicator again and dismisses it in its own done callback.
                tweetView.loadTweetDetailSuccess(data);

                listTweetComment(tweetId);
            }

            @Override
            public void onLoadDataError(String errorMessage) {
                // The chain stops on error, so for a failed detail load this is the only place the
                // indicator is cleared.
                tweetView.dismissLoading();
                tweetView.loadTweetDetailError(errorMessage);
            }
        });
    }

    @Override
    public void listTweetComment(String tweetId) {
        tweetModel.listTweetComment(tweetId, new OnLoadDataListener<List<NTweetCommentBean>>() {
            @Override
            public void onLoadDataPre() {
                // This runs on its own and also after a detail load or a posted comment. In every
                // case it shows the indicator and dismisses it when done.
                tweetView.showLoading(IApp.getResString(R.string.text_loading));
            }

            @Override
            public void onLoadDataDone() {
                tweetView.dismissLoading();
            }

            @Override
            public void onLoadDataSuccess(List<NTweetCommentBean> data) {
                tweetView.listTweetCommentSuccess(data);
            }

            @Override
            public void onLoadDataError(String errorMessage) {
                tweetView.listTweetCommentError(errorMessage);
            }
        });
    }

    @Override
    public void likeTweet(final String tweetId) {
        userModel.likeTweet(tweetId, new OnLoadDataListener<NBaseBean>() {
            @Override
            public void onLoadDataPre() {

            }

            @Override
            public void onLoadDataDone() {

            }

            @Override
            public void onLoadDataSuccess(NBaseBean data) {
                tweetView.likeTweetSuccess(tweetId);
            }

            @Override
            public void onLoadDataError(String errorMessage) {
                tweetView.likeTweetError(errorMessage);
            }
        });
    }

    @Override
    public void commentTweet(String content, final String tweetId) {
        // Null or empty content is rejected locally with the resource message, and no request is
        // sent. Text made only of spaces still passes this check.
        if(TextUtils.isEmpty(content)) {
            tweetView.commentTweetError(IApp.getResString(R.string.error_empty_comment));
        } else {
            userModel.commentTweet(content, tweetId, new OnLoadDataListener<NBaseBean>() {
                @Override
                public void onLoadDataPre() {
                    tweetView.showLoading(IApp.getResString(R.string.text_sending));
                }

                @Override
                public void onLoadDataDone() {

                }

                @Override
                public void onLoadDataSuccess(NBaseBean data) {
                    tweetView.commentTweetSuccess();

                    // Reloads the comment list so the new comment appears. That reload also
                    // dismisses the sending indicator shown in onLoadDataPre.
                    listTweetComment(tweetId);
                }

                @Override
                public void onLoadDataError(String errorMessage) {
                    // The indicator is cleared only here on failure, because no comment reload
                    // follows an error.
                    tweetView.dismissLoading();
                    tweetView.commentTweetError(errorMessage);
                }
            });
        }
    }

    @Override
    public void likeTweetComment(final String commentId) {
        // Passes a fixed type of 0 to likeComment. The view is notified with the same commentId it
        // asked for.
        userModel.likeComment(commentId, 0, new OnLoadDataListener<NBaseBean>() {
            @Override
            public void onLoadDataPre() {

            }

            @Override
            public void onLoadDataDone() {

            }

            @Override
            public void onLoadDataSuccess(NBaseBean data) {
                tweetView.likeCommentSuccess(commentId);
            }

            @Override
            public void onLoadDataError(String errorMessage) {
                tweetView.likeCommentError(errorMessage);
            }
        });
    }

    @Override
    public void blacklist(final String userId, final boolean isBlack) {
        // One listener serves both the add and the remove paths. It is final so the confirm
        // callback below can capture it.
        final OnLoadDataListener listener = new OnLoadDataListener<NBaseBean>() {
            @Override
            public void onLoadDataPre() {
                LoadingManager.getInstance().showDialog(activity, IApp.getResString(R.string.text_working));
            }

            @Override
            public void onLoadDataDone() {
                LoadingManager.getInstance().dismissDialog();
            }

            @Override
            public void onLoadDataSuccess(NBaseBean data) {
                // Reports the new state. A user that was blacklisted (isBlack true) is reported as
                // false, and a user that was not is reported as true.
                tweetView.blacklistSuccess(userId, !isBlack);
            }

            @Override
            public void onLoadDataError(String errorMessage) {
                tweetView.blacklistError(errorMessage);
            }
        };

        // Removing a user from the blacklist happens at once, while adding one first needs
        // confirmation in a tip dialog. Cancelling sends nothing and leaves the view untouched.
        if(isBlack) {
            userModel.blacklistRemove(userId, listener);
        } else {
            dialogManager.showTipDialog(
                    IApp.getResString(R.string.text_tip_blacklist_user),
                    new TipDialog.OnClickListener() {
                        @Override
                        public void onConfirm() {
                            userModel.blacklistAdd(userId, listener);
                        }

                        @Override
                        public void onCancel() {

                        }
                    }
            );
        }
    }

    @Override
    public void reportTweet(final String tweetId) {
        dialogManager.showReportProblemDialog(new BottomListDialog.OnItemClickListener() {
            @Override
            public void onItemClicked(int position, String item) {
                // The text of the chosen list entry becomes the report reason; its position is not
                // used. No request is made unless the user picks an entry.
                userModel.reportTweet(tweetId, item, new OnLoadDataListener<NBaseBean>() {
                    @Override
                    public void onLoadDataPre() {
                        LoadingManager.getInstance().showDialog(activity, IApp.getResString(R.string.text_working));
                    }

                    @Override
                    public void onLoadDataDone() {
                        LoadingManager.getInstance().dismissDialog();
                    }

                    @Override
                    public void onLoadDataSuccess(NBaseBean data) {
                        tweetView.reportSuccess();
                    }

                    @Override
                    public void onLoadDataError(String errorMessage) {
                        tweetView.reportError(errorMessage);
                    }
                });
            }
        });
    }

    @Override
    public void reportComment(final String commentId) {
        dialogManager.showReportProblemDialog(new BottomListDialog.OnItemClickListener() {
            @Override
            public void onItemClicked(int position, String item) {
                // Same flow as reportTweet but keyed by comment id, and it reports through the
                // same reportSuccess and reportError view calls.
                userModel.reportComment(commentId, item, new OnLoadDataListener<NBaseBean>() {
                    @Override
                    public void onLoadDataPre() {
                        LoadingManager.getInstance().showDialog(activity, IApp.getResString(R.string.text_working));
                    }

                    @Override
                    public void onLoadDataDone() {
                        LoadingManager.getInstance().dismissDialog();
                    }

                    @Override
                    public void onLoadDataSuccess(NBaseBean data) {
                        tweetView.reportSuccess();
                    }

                    @Override
                    public void onLoadDataError(String errorMessage) {
                        tweetView.reportError(errorMessage);
                    }
                });
            }
        });
    }

}
