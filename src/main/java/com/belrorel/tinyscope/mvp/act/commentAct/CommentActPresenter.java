/*
 * Handles one comment's screen: it loads the comment's detail, likes it, replies to it, blacklists
 * a user, reports the comment and looks up its source. The source type set through setSourceType
 * picks the tweet or community-work model for detail loading and replies, and it is sent as the
 * like type for top-level comments. A successful reply reloads the detail, and the view's loading
 * indicator stays shown from the send until that reload finishes.
 */
package com.belrorel.tinyscope.mvp.act.commentAct;

import android.app.Activity;
import android.text.TextUtils;

import com.belrorel.tinyscope.R;
import com.belrorel.tinyscope.base.IApp;
import com.belrorel.tinyscope.manager.DialogManager;
import com.belrorel.tinyscope.manager.LoadingManager;
import com.belrorel.tinyscope.mvp.OnLoadDataListener;
import com.belrorel.tinyscope.mvp.fun.community.CommunityContract;
import com.belrorel.tinyscope.mvp.fun.tweet.TweetContract;
import com.belrorel.tinyscope.mvp.user.UserContract;
import com.belrorel.tinyscope.net.models.NBaseBean;
import com.belrorel.tinyscope.net.models.comment.NCommentDetailBean;
import com.belrorel.tinyscope.net.models.comment.NCommentSourceBean;
import com.belrorel.tinyscope.ui.dialog.BottomListDialog;
import com.belrorel.tinyscope.ui.dialog.TipDialog;

public class CommentActPresenter implements CommentActContract.Presenter {
  private Activity activity;
  private DialogManager dialogManager;
  private CommentActContract.View actView;
  private CommentActContract.Model actModel;
  private CommunityContract.Model communityModel;
  private TweetContract.Model tweetModel;
  private UserContract.Model userModel;
  /**
   * Defaults to 0, equal to SOURCE_TYPE_TWEET, so an unset type acts as a tweet comment; any value
   * other than the two source types makes loadCommentDetail and commentComment do nothing.
   */
  private int sourceType;//您是来自哪里的评论

  public CommentActPresenter(CommentActContract.View actView,
      CommentActContract.Model actModel,
      CommunityContract.Model communityModel,
      TweetContract.Model tweetModel,
      UserContract.Model userModel) {
    this.actView = actView;
    this.actModel = actModel;
    this.communityModel = communityModel;
    this.tweetModel = tweetModel;
    this.userModel = userModel;
    // The view must be an Activity, or this cast throws ClassCastException.
    this.activity = (Activity) actView;
    dialogManager = new DialogManager(activity);
  }

  @Override public void setSourceType(int type) {
    this.sourceType = type;
  }

  @Override public void loadCommentDetail(String commentId) {
    switch (sourceType) {
      case CommentActContract.SOURCE_TYPE_TWEET:
        loadTweetCommentDetail(commentId);
        break;
      case CommentActContract.SOURCE_TYPE_COMMUNITY:
        loadWorkCommentDetail(commentId);
        break;
    }
  }

  @Override public void likeComment(final String commentId, final boolean isChild) {
    // Example: a child comment sends 10 whatever the source; a top-level comment sends 1 under a
    // community work and 0 under a tweet.
    int type = isChild ? CommentActContract.TYPE_LIKE_COMMENT_CHILD : sourceType;
    userModel.likeComment(commentId, type, new OnLoadDataListener<NBaseBean>() {
      @Override public void onLoadDataPre() { }
      @Override public void onLoadDataDone() { }
      @Override public void onLoadDataSuccess(NBaseBean bean) {
        actView.likeCommentSuccess(commentId, isChild);
      }
      @Override public void onLoadDataError(String errorMsg) {
        actView.likeCommentError(errorMsg);
      }
    });
  }

  @Override public void commentComment(String content, String parentId) {
    switch (sourceType) {
      case CommentActContract.SOURCE_TYPE_TWEET:
        commentTweetComment(content, parentId);
        break;
      case CommentActContract.SOURCE_TYPE_COMMUNITY:
        commentWorkComment(content, parentId);
        break;
    }
  }

  @Override public void blacklist(final String userId, final boolean isBlack) {
    OnLoadDataListener<NBaseBean> listener = new OnLoadDataListener<NBaseBean>() {
      @Override public void onLoadDataPre() {
        LoadingManager.getInstance().showDialog(activity, IApp.getResString(R.string.text_working));
      }
      @Override public void onLoadDataDone() { LoadingManager.getInstance().dismissDialog(); }
      @Override public void onLoadDataSuccess(NBaseBean bean) {
        actView.blacklistSuccess(userId, !isBlack);
      }
      @Override public void onLoadDataError(String errorMsg) {
        actView.blacklistError(errorMsg);
      }
    };
    // Removal runs at once, adding waits for the confirm dialog, and success reports the opposite
    // of isBlack as the new state.
    if (isBlack) {
      userModel.blacklistRemove(userId, listener);
    } else {
      dialogManager.showTipDialog(IApp.getResString(R.string.text_tip_blacklist_user),
          new TipDialog.OnClickListener() {
        @Override public void onConfirm() {
          userModel.blacklistAdd(userId, listener);
        }
        @Override public void onCancel() { }
      });
    }
  }

  @Override public void reportComment(final String commentId) {
    dialogManager.showReportProblemDialog(new BottomListDialog.OnItemClickListener() {
      // The picked item's text is sent as the report reason; position is ignored.
      @Override public void onItemClicked(int position, String itemName) {
        userModel.reportComment(commentId, itemName, new OnLoadDataListener<NBaseBean>() {
          @Override public void onLoadDataPre() {
            LoadingManager.getInstance().showDialog(activity, IApp.getResString(R.string.text_working));
          }
          @Override public void onLoadDataDone() { LoadingManager.getInstance().dismissDialog(); }
          @Override public void onLoadDataSuccess(NBaseBean bean) {
            actView.reportSuccess();
          }
          @Override public void onLoadDataError(String errorMsg) {
            actView.reportError(errorMsg);
          }
        });
      }
    });
  }

  @Override public void findCommentSource(String commentId) {
    actModel.findCommentSource(commentId, new OnLoadDataListener<NCommentSourceBean>() {
      // Unlike the other LoadingManager calls, no message is passed to the dialog here.
      @Override public void onLoadDataPre() { LoadingManager.getInstance().showDialog(activity); }
      @Override public void onLoadDataDone() { LoadingManager.getInstance().dismissDialog(); }
      @Override public void onLoadDataSuccess(NCommentSourceBean bean) {
        actView.findCommentSourceSuccess(bean);
      }
      @Override public void onLoadDataError(String errorMsg) {
        actView.findCommentSourceError(errorMsg);
      }
    });
  }

  private void loadWorkCommentDetail(String commentId) {
    communityModel.loadWorkCommentDetail(commentId, new OnLoadDataListener<NCommentDetailBean>() {
      @Override public void onLoadDataPre() {
        actView.showLoading(IApp.getResString(R.string.text_loading));
      }
      // Hides the indicator shown in onLoadDataPre, and also the sending indicator left up by a
      // reply.
      @Override public void onLoadDataDone() {
        actView.dismissLoading();
      }
      @Override public void onLoadDataSuccess(NCommentDetailBean bean) {
        actView.loadCommentDetailSuccess(bean);
      }
      @Override public void onLoadDataError(String errorMsg) {
        actView.loadCommentDetailError(errorMsg);
      }
    });
  }

  /**
   * Same callbacks as loadWorkCommentDetail, through the tweet model instead.
   */
  public void loadTweetCommentDetail(String commentId) {
    tweetModel.loadTweetCommentDetail(commentId, new OnLoadDataListener<NCommentDetailBean>() {
      @Override public void onLoadDataPre() {
        actView.showLoading(IApp.getResString(R.string.text_loading));
      }
      @Override public void onLoadDataDone() {
        actView.dismissLoading();
      }
      @Override public void onLoadDataSuccess(NCommentDetailBean bean) {
        actView.loadCommentDetailSuccess(bean);
      }
      @Override public void onLoadDataError(String errorMsg) {
        actView.loadCommentDetailError(errorMsg);
      }
    });
  }

  /**
   * The parentId from commentComment arrives here as commentId; it names the comment being replied
   * to and is reloaded after a successful reply.
   */
  private void commentWorkComment(String content, final String commentId) {
    // TextUtils.isEmpty rejects both null and "" before any request is sent.
    if (TextUtils.isEmpty(content)) {
      actView.commentCommentError(IApp.getResString(R.string.error_empty_comment));
      return;
    }
    userModel.commentCommunityWorkComment(content, commentId, new OnLoadDataListener<NBaseBean>() {
      @Override public void onLoadDataPre() {
        actView.showLoading(IApp.getResString(R.string.text_sending));
      }
      // Left empty so the sending indicator stays shown; the detail reload hides it when its own
      // request finishes.
      @Override public void onLoadDataDone() { }
      @Override public void onLoadDataSuccess(NBaseBean bean) {
        actView.commentCommentSuccess();
        loadWorkCommentDetail(commentId);
      }
      @Override public void onLoadDataError(String errorMsg) {
        // No reload follows a failure, so the indicator must be hidden here.
        actView.dismissLoading();
        actView.commentCommentError(errorMsg);
      }
    });
  }

  /**
   * Same flow as commentWorkComment, through the tweet model and the tweet detail reload.
   */
  private void commentTweetComment(String content, final String commentId) {
    if (TextUtils.isEmpty(content)) {
      actView.commentCommentError(IApp.getResString(R.string.error_empty_comment));
      return;
    }
    userModel.commentTweetComment(content, commentId, new OnLoadDataListener<NBaseBean>() {
      @Override public void onLoadDataPre() {
        actView.showLoading(IApp.getResString(R.string.text_sending));
      }
      @Override public void onLoadDataDone() { }
      @Override public void onLoadDataSuccess(NBaseBean bean) {
        actView.commentCommentSuccess();
        loadTweetCommentDetail(commentId);
      }
      @Override public void onLoadDataError(String errorMsg) {
        actView.dismissLoading();
        actView.commentCommentError(errorMsg);
      }
    });
  }
}
