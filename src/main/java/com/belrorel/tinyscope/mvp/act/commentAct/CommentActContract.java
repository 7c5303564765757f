/*
 * Declares the presenter, model and view roles for a single comment's screen, plus the int codes
 * it works with. The presenter stores one of the two source types and uses it to choose which
 * model loads and answers the comment; the view receives one success or error callback per
 * presenter request. The model here only finds a comment's source, while detail loading and
 * replies go through other contracts' models.
 */
package com.belrorel.tinyscope.mvp.act.commentAct;

import com.belrorel.tinyscope.mvp.OnLoadDataListener;
import com.belrorel.tinyscope.mvp.base.BaseModel;
import com.belrorel.tinyscope.mvp.base.BasePresenter;
import com.belrorel.tinyscope.mvp.base.BaseView;
import com.belrorel.tinyscope.net.models.comment.NCommentDetailBean;
import com.belrorel.tinyscope.net.models.comment.NCommentSourceBean;

public interface CommentActContract {
  /** 评论来源 */
  int SOURCE_TYPE_TWEET = 0;//动态
  int SOURCE_TYPE_COMMUNITY = 1;//社区作品
  /**
   * Distinct from both source values; the presenter sends it in place of the source type when
   * liking a child comment.
   */
  int TYPE_LIKE_COMMENT_CHILD = 10;//子评论

  /**
   * setSourceType should be called first: loadCommentDetail and commentComment branch on the
   * stored type, and likeComment forwards it.
   */
  interface Presenter extends BasePresenter {
    void setSourceType(int type);
    void loadCommentDetail(String commentId);
    void likeComment(String commentId, boolean isChild);
    void commentComment(String content, String parentId);
    void blacklist(String userId, boolean isBlack);
    void reportComment(String commentId);
    void findCommentSource(String commentId);
  }

  interface Model extends BaseModel {
    void findCommentSource(String commentId, OnLoadDataListener<NCommentSourceBean> listener);
  }

  interface View extends BaseView {
    void loadCommentDetailSuccess(NCommentDetailBean bean);
    void loadCommentDetailError(String errorMsg);
    void likeCommentSuccess(String commentId, boolean isChild);
    void likeCommentError(String errorMsg);
    void commentCommentSuccess();
    void commentCommentError(String errorMsg);
    /**
     * isAddBlack is the new state: true after the user was added to the blacklist, false after
     * removal.
     */
    void blacklistSuccess(String userId, boolean isAddBlack);
    void blacklistError(String errorMsg);
    void reportSuccess();
    void reportError(String errorMsg);
    void findCommentSourceSuccess(NCommentSourceBean bean);
    void findCommentSourceError(String errorMsg);
  }
}
