/*
 * Screen that lists "like" messages page by page and lets the user open, mark read or delete each
 * one. Pull-to-refresh and load-more on the SmartRefreshLayout ask the injected presenter for the
 * first or next page. The presenter's View callbacks write the results into messageList, the list
 * the adapter was built on, and then notify the adapter. Row taps either navigate at once or go
 * through a presenter round trip (findMessageSource, readMessage, removeMessage). The success
 * callback of that round trip finds the row again by message id, since its position may have
 * changed in between. Injection must finish before initView, because the adapter and layout
 * manager are built from injected fields.
 */
package com.belrorel.tinyscope.ui.activity.message;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.belrorel.tinyscope.R;
import com.belrorel.tinyscope.adapter.recycler.MessageRvAdapter;
import com.belrorel.tinyscope.base.IApp;
import com.belrorel.tinyscope.dagger.component.fun.DaggerMessageComponent;
import com.belrorel.tinyscope.dagger.module.ApiModule;
import com.belrorel.tinyscope.dagger.module.BaseUiModule;
import com.belrorel.tinyscope.dagger.module.fun.MessageModule;
import com.belrorel.tinyscope.manager.ActivityIntentManager;
import com.belrorel.tinyscope.manager.StatisticsManager;
import com.belrorel.tinyscope.mvp.act.commentAct.CommentActContract;
import com.belrorel.tinyscope.mvp.base.BaseMvpAct;
import com.belrorel.tinyscope.mvp.fun.message.MessageContract;
import com.belrorel.tinyscope.net.models.message.NMessageBean;
import com.belrorel.tinyscope.net.models.message.NMessageListBean;
import com.belrorel.tinyscope.net.models.message.NMessageSourceBean;
import com.belrorel.tinyscope.ui.view.loadingview.XLoadingView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

import javax.inject.Inject;

/**
 *
 * 赞的消息
 */

public class MessageLikeAct extends BaseMvpAct implements MessageContract.View, OnRefreshListener, OnLoadMoreListener, BaseQuickAdapter.OnItemChildClickListener {

    /**
     * These view fields are package-private so the view binding can assign them; they are null
     * until binding runs and are nulled again on unbind.
     */
    ImageView ivBackActivityMessageLike;
    RecyclerView rvActivityMessageLike;
    SmartRefreshLayout srlActivityMessageLike;
    XLoadingView xlvActivityMessageLike;

    @Inject
    MessageContract.Presenter messagePresenter;
    @Inject
    Activity activity;
    @Inject
    ActivityIntentManager intentManager;
    @Inject
    StatisticsManager statisticsManager;
    /**
     * One list shared with the adapter: every clear, add or remove on it here is followed by the
     * matching adapter notify call so the rows stay in step.
     */
    @Inject
    List<NMessageBean> messageList;

    private MessageRvAdapter messageRvAdapter;

    @Override
    protected void initInject() {
        // Both BaseUiModule and ApiModule receive this activity; the built component then fills
        // every @Inject field of this class.
        DaggerMessageComponent.builder()
                .appComponent(IApp.getAppComponent())
                .baseUiModule(new BaseUiModule(this))
                .apiModule(new ApiModule(this))
                .messageModule(new MessageModule())
                .build()
                .inject(this);
    }

    @Override
    protected int bindLayoutId() {
        return R.layout.activity_message_like;
    }

    @Override
    protected void initView() {
        srlActivityMessageLike.setOnRefreshListener(this);
        srlActivityMessageLike.setOnLoadMoreListener(this);
        // initRecyclerView dereferences messageList and activity, so it only works once initInject
        // has filled them.
        initRecyclerView();
        statisticsManager.notifyOpenAppModule("message");
    }

    @Override
    protected void initData() {
        try {
            // autoRefresh fires onRefresh, which requests the first page; any exception it throws
            // is printed so the screen still opens.
            srlActivityMessageLike.autoRefresh();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected int bindLoadingView() {
        return R.id.xlv_activity_message_like;
    }

    @Override
    protected boolean getFullScreen() {
        return false;
    }

    private void initRecyclerView() {
        // The adapter is handed messageList, so the rows show whatever that list holds after each
        // notify call.
        messageRvAdapter = new MessageRvAdapter(R.layout.item_rv_message, messageList);
        rvActivityMessageLike.setLayoutManager(new LinearLayoutManager(activity));
        rvActivityMessageLike.setAdapter(messageRvAdapter);
        messageRvAdapter.setOnItemChildClickListener(this);
    }

    /**
     * A refresh (loadMore false) replaces the rows, and a load-more appends to them. Example: with
     * 10 rows shown, a refresh returning 3 clears the list to 0, adds 3 and scrolls to the top. A
     * following load-more returning 4 gives 7 rows with no scroll. An empty page calls
     * firstLoadingComplete(true, true), and a non-empty one calls it with false.
     */
    private void refreshRecyclerView(List<NMessageBean> list, boolean loadMore) {
        if (!loadMore) {
            messageList.clear();
        }
        messageList.addAll(list);
        messageRvAdapter.notifyDataSetChanged();
        if (list.size() == 0) {
            firstLoadingComplete(true, true);
        } else {
            firstLoadingComplete(true, false);
            if (!loadMore) {
                rvActivityMessageLike.scrollToPosition(0);
            }
        }
    }

    /**
     * Ends whichever spinner the request started: finishLoadMore for a next page and finishRefresh
     * for a first page; exceptions are only printed.
     */
    private void stopLoading(boolean loadMore) {
        try {
            if (loadMore) {
                srlActivityMessageLike.finishLoadMore();
            } else {
                srlActivityMessageLike.finishRefresh();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Scans from the start and returns the first index whose id equals the given id, or -1 once
     * the message has left the list. Every listed item needs a non-null id for equals to be called
     * on it.
     */
    private int findMessagePositionById(String id) {
        for (int i = 0; i < messageList.size(); i++) {
            if (messageList.get(i).getId().equals(id)) {
                return i;
            }
        }
        return -1;
    }

    @Override
    protected boolean isObserveNetwork() {
        return true;
    }

    /**
     * Only the back button id is handled; any other id falls through without effect.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back_activity_message_like:
                onBackPressed();
                break;
        }
    }

    @Override
    public void loadMessageListSuccess(NMessageListBean bean, boolean loadMore) {
        // The spinner is stopped before the rows change, so it has already ended even if
        // refreshRecyclerView throws.
        stopLoading(loadMore);
        refreshRecyclerView(bean.getData().getList(), loadMore);
    }

    @Override
    public void loadMessageListError(String msg, boolean loadMore) {
        stopLoading(loadMore);
        // On failure the rows already shown are kept; only the loading state and spinner change,
        // and the error text is shown.
        firstLoadingComplete(false, true);
        showMessage(msg);
    }

    @Override
    public void findMessageSourceSuccess(String messageId, NMessageSourceBean sourceBean) {
        // The position is looked up again by id because the list may have been refreshed or edited
        // while the source request ran. A message that was unread when tapped gets readMessage
        // both from onItemChildClick and from here.
        int position = findMessagePositionById(messageId);
        if (position != -1) {
            NMessageBean messageBean = messageList.get(position);
            messagePresenter.readMessage(messageBean.getId(), messageBean.getType());
        }
        // The source type picks the screen to open; an unknown type opens nothing, but the read
        // request above has still been sent.
        switch (sourceBean.getData().getType()) {
            case MessageContract.TYPE_SOURCE_TWEET: {
                // 访问推文详情 (推文)
                intentManager.startTweetDetailAct(sourceBean.getData().getTweet_id());
                break;
            }

            case MessageContract.TYPE_SOURCE_COMMUNITY_WORK: {
                // 访问社区详情
                intentManager.startCommunityDetailAct(sourceBean.getData().getContent_id(), sourceBean.getData().getContent_type());
                break;
            }

            case MessageContract.TYPE_SOURCE_TWEET_COMMENT: {
                // 一级评论详情
                intentManager.startCommentAct(sourceBean.getData().getComment_id(), CommentActContract.SOURCE_TYPE_TWEET, true);
                break;
            }

            case MessageContract.TYPE_SOURCE_COMMUNITY_WORK_COMMENT: {
                // 二级评论详情
                intentManager.startCommentAct(sourceBean.getData().getComment_id(), CommentActContract.SOURCE_TYPE_COMMUNITY, true);
                break;
            }

            default: {
                break;
            }
        }
    }

    @Override
    public void findMessageSourceError(String msg) {
        showMessage(msg);
    }

    @Override
    public void readMessageSuccess(String messageId) {
        // The unread count is cleared locally only after the server confirms, and only that row is
        // redrawn; if the message has since left the list, nothing happens.
        int position = findMessagePositionById(messageId);
        if (position != -1) {
            messageList.get(position).setUnread(0);
            messageRvAdapter.notifyItemChanged(position);
        }
    }

    @Override
    public void readMessageError(String msg) {
        // 消息已读状态失败,无需提示
    }

    @Override
    public void removeMessageSuccess(String messageId) {
        // The success text is shown even when the message is no longer in the list.
        showMessage(IApp.getResString(R.string.text_delete_success));
        int position = findMessagePositionById(messageId);
        if (position != -1) {
            // remove(int) drops the item by index, and the same position goes to notifyItemRemoved
            // so the adapter positions match the list.
            messageList.remove(position);
            messageRvAdapter.notifyItemRemoved(position);
        }
    }

    @Override
    public void removeMessageError(String msg) {
        showMessage(msg);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // false asks for the first page; the loadMore=false branches of the callbacks then replace
        // the list and finish the refresh spinner.
        messagePresenter.listMessageLike(false);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // true asks for the next page, which refreshRecyclerView appends without scrolling.
        messagePresenter.listMessageLike(true);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // The adapter position indexes messageList directly, so it must match the list index.
        NMessageBean messageBean = messageList.get(position);
        switch (view.getId()) {
            case R.id.iv_avatar_rv_message: {
                // 访问对方 (访客卡片)
                intentManager.startCardVisitorAct(messageBean.getUser_send_id(), messageBean.getNickname());
                break;
            }

            case R.id.item_content_rv_message: {
                // 如果消息未读
                if (messageBean.getUnread() > 0) {
                    // Unread messages get a read request before navigation; the row only changes
                    // when readMessageSuccess arrives.
                    messagePresenter.readMessage(messageBean.getId(), messageBean.getType());
                }
                switch (messageBean.getType()) {
                    // These seven types need their source fetched first; findMessageSourceSuccess
                    // then opens the matching detail or comment screen.
                    case MessageContract.TYPE_MESSAGE_COMMUNITY_WORK_COMMENTED:
                    case MessageContract.TYPE_MESSAGE_COMMUNITY_WORK_COMMENT_COMMENTED:
                    case MessageContract.TYPE_MESSAGE_COMMUNITY_WORK_LIKED:
                    case MessageContract.TYPE_MESSAGE_COMMUNITY_WORK_COMMENT_LIKED:
                    case MessageContract.TYPE_MESSAGE_TWEET_COMMENT_COMMENTED:
                    case MessageContract.TYPE_MESSAGE_TWEET_COMMENT_LIKED:
                    case MessageContract.TYPE_MESSAGE_CHILD_COMMENT_LIKED: {
                        // 查询详情
                        messagePresenter.findMessageSource(messageBean.getId());
                        break;
                    }

                    case MessageContract.TYPE_MESSAGE_FOLLOWED: {
                        // 访问对方 (访客卡片)
                        intentManager.startCardVisitorAct(messageBean.getUser_send_id(), messageBean.getNickname());
                        break;
                    }

                    case MessageContract.TYPE_MESSAGE_FEEDBACK_ANSWERED: {
                        // 访问反馈
                        intentManager.startFeedbackAct();
                        break;
                    }

                    case MessageContract.TYPE_MESSAGE_PRIVATE_MESSAGE:
                    case MessageContract.TYPE_MESSAGE_PRIVATE_MESSAGE_PIC: {
                        // 访问私信
                        intentManager.startPrivateMessageAct(messageBean.getUser_send_id(), messageBean.getNickname());
                        break;
                    }

                    // Types not listed navigate nowhere; only the read request above may have been
                    // sent.
                    default: {
                        break;
                    }
                }
                break;
            }

            case R.id.tv_delete_rv_message: {
                // The row stays until removeMessageSuccess removes it; on failure only the error
                // text is shown.
                messagePresenter.removeMessage(messageBean.getId(), messageBean.getType());
                break;
            }

            default:
                break;
        }
    }
}
