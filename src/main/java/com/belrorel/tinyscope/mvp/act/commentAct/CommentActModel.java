/*
 * Fetches the source of a comment through the shared RetrofitManager, sending the current user's
 * token with the comment id. The request callback is built by MvpCallBack.Builder from the
 * caller's listener and a data callback.
 */
package com.belrorel.tinyscope.mvp.act.commentAct;

import com.belrorel.tinyscope.models.singleton.MUser;
import com.belrorel.tinyscope.mvp.OnLoadDataListener;
import com.belrorel.tinyscope.net.ComResultListener;
import com.belrorel.tinyscope.net.MvpCallBack;
import com.belrorel.tinyscope.net.RetrofitManager;
import com.belrorel.tinyscope.net.models.comment.NCommentSourceBean;

public class CommentActModel implements CommentActContract.Model {
  @Override
  public void findCommentSource(String commentId, final OnLoadDataListener<NCommentSourceBean> listener) {
    RetrofitManager.getInstance().findCommentSource(MUser.getInstance().getToken(), commentId,
        new MvpCallBack.Builder<>(listener, new ComResultListener.DataCallback<NCommentSourceBean>() {
          // Only the success path is written here: the parsed bean goes straight to the caller's
          // listener.
          @Override public void onResult(NCommentSourceBean bean) {
            listener.onLoadDataSuccess(bean);
          }
        }).build());
  }
}
