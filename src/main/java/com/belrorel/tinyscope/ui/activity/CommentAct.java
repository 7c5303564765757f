/*
 * Shows one comment with its replies and lets the user like it, reply to it, open its source, and
 * report or blacklist reply authors. initDataFromBundle checks commentId and sourceType and passes
 * sourceType to the presenter. initView wires the adapter, pull-to-refresh and the keyboard
 * action, and initData starts an automatic refresh; onRefresh then asks the presenter for the
 * detail. The presenter answers through the success and error methods. A loaded detail is stored
 * in commentDetail and rendered by refreshView, which refills the injected commentChildList that
 * the adapter displays. Likes are applied locally without a reload, while a blacklist change
 * triggers a new refresh.
 */
package com.belrorel.tinyscope.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.belrorel.tinyscope.R;
import com.belrorel.tinyscope.adapter.recycler.CommentChildRvAdapter;
import com.belrorel.tinyscope.base.IApp;
import com.belrorel.tinyscope.dagger.component.act.DaggerActCommentComponent;
import com.belrorel.tinyscope.dagger.module.ApiModule;
import com.belrorel.tinyscope.dagger.module.BaseUiModule;
import com.belrorel.tinyscope.dagger.module.act.ActCommentModule;
import com.belrorel.tinyscope.manager.ActivityIntentManager;
import com.belrorel.tinyscope.manager.DialogManager;
import com.belrorel.tinyscope.mvp.act.commentAct.CommentActContract;
import com.belrorel.tinyscope.mvp.base.BaseMvpAct;
import com.belrorel.tinyscope.net.models.comment.NCommentDetailBean;
import com.belrorel.tinyscope.net.models.comment.NCommentDetailChildBean;
import com.belrorel.tinyscope.net.models.comment.NCommentDetailContentBean;
import com.belrorel.tinyscope.net.models.comment.NCommentSourceBean;
import com.belrorel.tinyscope.ui.dialog.ErrorDialog;
import com.belrorel.tinyscope.ui.view.loadingview.XLoadingView;
import com.belrorel.tinyscope.utils.picture.ImageLoader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

import javax.inject.Inject;

public class CommentAct extends BaseMvpAct implements CommentActContract.View, OnRefreshListener, TextView.OnEditorActionListener, BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.OnItemLongClickListener {

    /**
     * None of these view fields is assigned in this class, yet initView and the render methods
     * dereference them, so they must be bound before those run.
     */
    ImageView ivAvatarActivityComment;
    ImageView ivBackActivityComment;
    ImageView ivLikeActivityComment;
    RecyclerView rvCommentChildActivityComment;
    EditText etInputActivityComment;
    SmartRefreshLayout srlActivityComment;
    TextView tvContentActivityComment;
    TextView tvDateActivityComment;
    TextView tvLikeCountActivityComment;
    TextView tvNickNameActivityComment;
    TextView tvTitleActivityComment;
    TextView tvSendCommentActivityComment;
    TextView tvShowSourceActivityComment;
    XLoadingView xlvActivityComment;
    /**
     * sourceType uses -1 to mean that the bundle carried no value.
     */
    private String commentId;
    private int sourceType;
    /**
     * Stays null until the first successful load; the click handlers check it before reading
     * comment data.
     */
    private NCommentDetailBean commentDetail;
    private CommentChildRvAdapter rvAdapter;

    @Inject
    CommentActContract.Presenter actPresenter;
    @Inject
    ActivityIntentManager intentManager;
    @Inject
    DialogManager dialogManager;
    /**
     * refreshRecyclerView clears and refills this list in place and then notifies the adapter. The
     * adapter built in initRecyclerView must therefore display this same instance.
     */
    @Inject
    List<NCommentDetailChildBean> commentChildList;

    @Override
    protected int bindLayoutId() {
        return R.layout.activity_comment;
    }

    @Override
    protected int bindLoadingView() {
        return R.id.xlv_activity_comment;
    }

    @Override
    protected boolean getFullScreen() {
        return false;
    }

    @Override
    protected boolean isObserveNetwork() {
        return true;
    }

    @Override
    protected void initInject() {
        DaggerActCommentComponent.builder()
                .appComponent(IApp.getAppComponent())
                .apiModule(new ApiModule(this))
                .baseUiModule(new BaseUiModule(this))
                .actCommentModule(new ActCommentModule())
                .build()
                .inject(this);
    }

    @Override
    protected void initDataFromBundle(Bundle bundle) {
        commentId = bundle.getString("commentId", "");
        sourceType = bundle.getInt("sourceType", -1);
        boolean isShowSource = bundle.getBoolean("isShowSource", false);
        // Both values are required. For example, commentId "" or sourceType -1 opens the error
        // dialog, while sourceType 0 is accepted and passed to actPresenter, which means injection
        // must already have run.
        if (TextUtils.isEmpty(commentId) || sourceType == -1) {
            doWhenEmptyBundle();
        } else {
            //设置来源类型
            actPresenter.setSourceType(sourceType);
            // The source link is shown only when the caller passed isShowSource as true; a missing
            // key defaults to false and hides it.
            if (isShowSource) {
                tvShowSourceActivityComment.setVisibility(View.VISIBLE);
            } else {
                tvShowSourceActivityComment.setVisibility(View.GONE);
            }
        }
    }

    @Override
    protected void doWhenEmptyBundle() {
        dialogManager.showErrorDialog(IApp.getResString(R.string.error_load_data), new ErrorDialog.OnClickListener() {
            @Override
            public void onConfirm() {
                // Closes the screen only after the user confirms the dialog.
                CommentAct.this.finish();
            }
        });
    }

    /**
     * setOnRefreshListener(this) sends every pull and every autoRefresh to onRefresh, which is the
     * only place in this class where the detail load starts.
     */
    @Override
    protected void initView() {
        //初始化recyclerView
        initRecyclerView();

        //下拉刷新回调
        srlActivityComment.setOnRefreshListener(this);

        //键盘输入事件
        etInputActivityComment.setOnEditorActionListener(this);
    }

    @Override
    protected void initData() {
        //执行一次下拉刷新
        try {
            // autoRefresh fires onRefresh, so the first load takes the same path as a user's pull.
            // Any exception is caught and printed.
            srlActivityComment.autoRefresh();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showLoading(String msg) {
        try {
            // Plays only the refresh animation without calling onRefresh, so showing progress
            // never starts a second load. The msg argument is ignored.
            srlActivityComment.autoRefreshAnimationOnly();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void dismissLoading() {
        try {
            srlActivityComment.finishRefresh();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 刷新View
     */
    private void refreshView() {
        //刷新view
        NCommentDetailContentBean content = commentDetail.getData().getContent();
        // refreshView needs commentDetail to be non-null; loadCommentDetailSuccess sets it just
        // before calling this method.
        tvNickNameActivityComment.setText(content.getNickname());
        // Concatenating with "" turns the count into text; passing a bare int to setText would
        // pick the resource-id overload.
        tvLikeCountActivityComment.setText(content.getLikes() + "");
        tvDateActivityComment.setText(content.getCreated_at());
        tvContentActivityComment.setText(content.getContent());
        ImageLoader.loadAvatar(CommentAct.this, content.getAvatar(), ivAvatarActivityComment);
        //点赞
        if (content.isLike()) {
            //喜欢
            ivLikeActivityComment.setImageDrawable(IApp.getResDrawable(R.drawable.ic_like_red));
            // A comment the user already likes shows the red icon and becomes unclickable, so this
            // screen offers no way to unlike it.
            ivLikeActivityComment.setClickable(false);
        } else {
            //未喜欢
            ivLikeActivityComment.setImageDrawable(IApp.getResDrawable(R.drawable.ic_like_grey));
            ivLikeActivityComment.setClickable(true);
        }

        //刷新recyclerView
        refreshRecyclerView(commentDetail.getData().getList());
    }

    /**
     * 初始化recyclerView
     */
    private void initRecyclerView() {
        // The adapter takes the injected list that refreshRecyclerView later refills in place.
        rvAdapter = new CommentChildRvAdapter(R.layout.item_rv_comment_child, commentChildList);
        rvCommentChildActivityComment.setAdapter(rvAdapter);
        rvCommentChildActivityComment.setLayoutManager(new LinearLayoutManager(CommentAct.this));
        rvAdapter.setOnItemLongClickListener(this);
        rvAdapter.setOnItemChildClickListener(this);
    }

    /**
     * 刷新recyclerView
     */
    private void refreshRecyclerView(List<NCommentDetailChildBean> list) {
        commentChildList.clear();
        commentChildList.addAll(list);
        // Redraws every row. The title below then shows the reply count from commentDetail; for
        // example, three replies give "3", a space, and the text_comment_child_count string.
        rvAdapter.notifyDataSetChanged();
        //显示子评论数量
        tvTitleActivityComment.setText(commentDetail.getData().getList().size() + " " + IApp.getResString(R.string.text_comment_child_count));
    }

    /**
     * Dispatches clicks by view id. The like and profile actions do nothing until a detail has
     * loaded and commentDetail is non-null.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back_activity_comment:
                onBackPressed();
                break;
            case R.id.iv_like_activity_comment:
                if (commentDetail != null) {
                    // false marks the parent comment as the target, which likeCommentSuccess
                    // handles in its non-child branch.
                    actPresenter.likeComment(commentId, false);
                }
                break;
            case R.id.iv_avatar_activity_comment:
            case R.id.tv_nick_name_activity_comment:
                if (commentDetail != null) {
                    NCommentDetailContentBean content = commentDetail.getData().getContent();
                    // The avatar and the nickname both open the comment author's card, using the
                    // user id and nickname from the loaded content.
                    intentManager.startCardVisitorAct(content.getUser_id(), content.getNickname());
                }
                break;
            case R.id.tv_send_comment_activity_comment:
                //评论评论
                String inputText = etInputActivityComment.getText().toString();
                // Sends the field's text together with this comment's id; the same call is made by
                // onEditorAction. commentCommentSuccess clears the field.
                actPresenter.commentComment(inputText, commentId);
                break;
            case R.id.tv_show_source_activity_comment:
                //查看来源
                actPresenter.findCommentSource(commentId);
                break;
        }
    }

    /**
     * 评论详情加载成功
     */
    @Override
    public void loadCommentDetailSuccess(NCommentDetailBean bean) {
        // commentDetail must be stored first, because refreshView and the later click handlers
        // read it.
        commentDetail = bean;
        firstLoadingComplete(true, false);
        refreshView();
    }

    /**
     * 评论详情加载失败
     */
    @Override
    public void loadCommentDetailError(String msg) {
        showMessage(msg);
        firstLoadingComplete(false, true);
        // Every failed load ends in this dialog, including pull refreshes after an earlier
        // success, and confirming it closes the screen.
        dialogManager.showErrorDialog(IApp.getResString(R.string.error_load_data), new ErrorDialog.OnClickListener() {
            @Override
            public void onConfirm() {
                CommentAct.this.finish();
            }
        });
    }

    /**
     * 点赞成功
     */
    @Override
    public void likeCommentSuccess(String id, boolean isChild) {
        // For a reply, the first entry whose id matches is flagged as liked, its count goes up by
        // one (for example 4 becomes 5), and only that row is redrawn. If no id matches, nothing
        // changes.
        if (isChild) {
            for (int i = 0; i < commentChildList.size(); i++) {
                if (commentChildList.get(i).getId().equals(id)) {
                    commentChildList.get(i).setLike(true);
                    commentChildList.get(i).setLikes(commentChildList.get(i).getLikes() + 1);
                    rvAdapter.notifyItemChanged(i);
                    break;
                }
            }
        } else {
            // For the parent comment, only the shown count goes up by one (for example 7 is
            // displayed as 8); the like flag is then set and the button locked, as refreshView
            // does.
            NCommentDetailContentBean content = commentDetail.getData().getContent();
            tvLikeCountActivityComment.setText((content.getLikes() + 1) + "");
            content.setLike(true);
            ivLikeActivityComment.setImageDrawable(IApp.getResDrawable(R.drawable.ic_like_red));
            ivLikeActivityComment.setClickable(false);
        }
    }

    /**
     * 点赞失败
     */
    @Override
    public void likeCommentError(String msg) {
        showMessage(msg);
    }

    /**
     * 发送评论成功
     */
    @Override
    public void commentCommentSuccess() {
        etInputActivityComment.setText("");
        // 隐藏软键盘
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // Hides the soft keyboard using the decor view's window token, with flags 0.
        imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
        showMessage(IApp.getResString(R.string.text_comment_success));
    }

    /**
     * 评论评论失败
     */
    @Override
    public void commentCommentError(String msg) {
        showMessage(msg);
    }

    /**
     * 加入/取消黑名单成功
     */
    @Override
    public void blacklistSuccess(String message, boolean isAdd) {
        // Reloads the whole detail so that the replies and their blacklist flags reflect the
        // change. The message is then chosen by isAdd.
        srlActivityComment.autoRefresh();
        if(isAdd){
            showMessage(IApp.getResString(R.string.text_blacklist_success));
        }else{
            showMessage(IApp.getResString(R.string.text_blacklist_remove_success));
        }
    }

    /**
     * 加入/取消黑名单失败
     */
    @Override
    public void blacklistError(String msg) {
        showMessage(msg);
    }

    /**
     * 举报成功
     */
    @Override
    public void reportSuccess() {
        showMessage(IApp.getResString(R.string.text_report_success));
    }

    /**
     * 举报失败
     */
    @Override
    public void reportError(String msg) {
        showMessage(msg);
    }

    /**
     * 获取来源成功
     */
    @Override
    public void findCommentSourceSuccess(NCommentSourceBean commentSourceBean) {
        // Type 0 opens the tweet detail using tweet_id, and type 1 opens the community detail
        // using content_id and content_type; any other type does nothing.
        switch (commentSourceBean.getData().getType()) {
            case 0:
                //跳转推文
                intentManager.startTweetDetailAct(commentSourceBean.getData().getTweet_id());
                break;
            case 1:
                //跳转社区详情
                intentManager.startCommunityDetailAct(commentSourceBean.getData().getContent_id(), commentSourceBean.getData().getContent_type());
                break;
        }
    }

    /**
     * 获取来源失败
     */
    @Override
    public void findCommentSourceError(String msg) {
        showMessage(msg);
    }

    //下拉刷新
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Every detail load goes through here, whether it starts from a pull, from initData, or
        // from blacklistSuccess.
        actPresenter.loadCommentDetail(commentId);
    }

    //子评论点击
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // position is used directly as an index into commentChildList, the list the adapter
        // displays.
        NCommentDetailChildBean commentChild = commentChildList.get(position);
        switch (view.getId()) {
            case R.id.iv_like_rv_comment_child:
                // true marks a reply, so likeCommentSuccess looks for this id in commentChildList.
                actPresenter.likeComment(commentChild.getId(), true);
                break;
            case R.id.iv_avatar_rv_comment_child:
            case R.id.tv_nick_name_rv_comment_child:
                intentManager.startCardVisitorAct(commentChild.getUser_id(), commentChild.getNickname());
                break;
        }
    }

    //子评论长按
    @Override
    public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
        NCommentDetailChildBean commentChild = commentChildList.get(position);

        //弹出提示弹窗
        dialogManager.showCommentChildLongClickDialog(commentChild.isBlack(), new DialogManager.OnCommentChildLongClickListener() {
            @Override
            public void onReportProblem() {
                actPresenter.reportComment(commentChild.getId());
            }

            @Override
            public void onAddBlacklist() {
                // Blacklisting acts on the reply author's user id, not on the reply id.
                actPresenter.blacklist(commentChild.getUser_id(), false);
            }

            @Override
            public void onRemoveBlacklist() {
                actPresenter.blacklist(commentChild.getUser_id(), true);
            }
        });

        // Returning false reports the long press as not consumed.
        return false;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        boolean isAction = false;
        // Only the Done action sends the comment and returns true; any other action returns false
        // and keeps its default handling.
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            isAction = true;
            //拿到数据
            String inputText = v.getText().toString();
            //执行发送评论操作
            actPresenter.commentComment(inputText, commentId);
        }
        return isAction;
    }

}
