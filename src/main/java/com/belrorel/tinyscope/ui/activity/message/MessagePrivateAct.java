/*
 * Screen that lists private messages page by page, with the same refresh, read and delete flow as
 * the like screen, but its pages come from listMessagePrivate. Refresh and load-more gestures ask
 * the presenter for the first or next page. The View callbacks then replace or extend messageList,
 * the list the adapter shows, and notify the adapter. Row taps navigate by message type or start a
 * presenter request. The result of that request finds its row again by message id before the row
 * is updated or removed. Injection must run before initView, since initRecyclerView uses the
 * injected list and activity.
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
 * 私信消息
 */
public class MessagePrivateAct extends BaseMvpAct implements MessageContract.View, OnRefreshListener, OnLoadMoreListener, BaseQuickAdapter.OnItemChildClickListener {

    /**
     * Package-private so the view binding can set them; they are null before binding.
     */
    ImageView ivBackActivityMessagePrivate;
    RecyclerView rvActivityMessagePrivate;
    SmartRefreshLayout srlActivityMessagePrivate;
    XLoadingView xlvActivityMessagePrivate;

    @Inject
    MessageContract.Presenter messagePresenter;
    @Inject
    Activity activity;
    @Inject
    ActivityIntentManager intentManager;
    @Inject
    StatisticsManager statisticsManager;
    /**
     * The list backing the adapter; every change to it here is paired with an adapter notify call.
     */
    @Inject
    List<NMessageBean> messageList;

    private MessageRvAdapter messageRvAdapter;

    @Override
    protected void initInject() {
        // This activity is passed to both BaseUiModule and ApiModule before the component injects
        // the @Inject fields.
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
        return R.layout.activity_message_private;
    }

    @Override
    protected void initView() {
        srlActivityMessagePrivate.setOnRefreshListener(this);
        srlActivityMessagePrivate.setOnLoadMoreListener(this);
        // Needs messageList and activity to be injected already.
        initRecyclerView();
        statisticsManager.notifyOpenAppModule("message");
    }

    @Override
    protected void initData() {
        try {
            // autoRefresh fires onRefresh and so loads the first page; an exception is printed
            // rather than thrown.
            srlActivityMessagePrivate.autoRefresh();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected int bindLoadingView() {
        return R.id.xlv_activity_message_private;
    }

    @Override
    protected boolean getFullScreen() {
        return false;
    }

    private void initRecyclerView() {
        // Built on messageList, so notify calls after changing that list update the rows.
        messageRvAdapter = new MessageRvAdapter(R.layout.item_rv_message, messageList);
        rvActivityMessagePrivate.setLayoutManager(new LinearLayoutManager(activity));
        rvActivityMessagePrivate.setAdapter(messageRvAdapter);
        messageRvAdapter.setOnItemChildClickListener(this);
    }

    /**
     * With loadMore false the list is emptied and refilled and then scrolled to the top; with
     * loadMore true the page is appended. Example: 20 rows and a load-more of 0 leaves 20 rows and
     * calls firstLoadingComplete(true, true). A refresh of 5 leaves 5 rows and calls
     * firstLoadingComplete(true, false).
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
                rvActivityMessagePrivate.scrollToPosition(0);
            }
        }
    }

    /**
     * Finishes the spinner that matches the request kind; exceptions are printed, not thrown.
     */
    private void stopLoading(boolean loadMore) {
        try {
            if (loadMore) {
                srlActivityMessagePrivate.finishLoadMore();
            } else {
                srlActivityMessagePrivate.finishRefresh();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the index of the first item with this id, or -1 if none; each item's id must be
     * non-null.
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
     * Only the back button id is handled.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back_activity_message_private:
                onBackPressed();
                break;
        }
    }

    @Override
    public void loadMessageListSuccess(NMessageListBean bean, boolean loadMore) {
        // Stopping the spinner first means it ends even if updating the rows throws.
        stopLoading(loadMore);
        refreshRecyclerView(bean.getData().getList(), loadMore);
    }

    @Override
    public void loadMessageListError(String msg, boolean loadMore) {
        stopLoading(loadMore);
        // Rows already shown stay as they were; only the loading state and spinner change.
        firstLoadingComplete(false, true);
        showMessage(msg);
    }

    @Override
    public void findMessageSourceSuccess(String messageId, NMessageSourceBean sourceBean) {
        // The row is found by id because it may have moved or gone while the request ran. If it is
        // still there, a read request is sent, in addition to any sent when it was tapped.
        int position = findMessagePositionById(messageId);
        if (position != -1) {
            NMessageBean messageBean = messageList.get(position);
            messagePresenter.readMessage(messageBean.getId(), messageBean.getType());
        }
        // Opens the screen for the source type; an unknown type opens nothing.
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
        // Sets unread to 0 only after the server confirms, and redraws only that row; a message no
        // longer listed is ignored.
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
        // Shown before the lookup, so it appears even if the row is already gone.
        showMessage(IApp.getResString(R.string.text_delete_success));
        int position = findMessagePositionById(messageId);
        if (position != -1) {
            // Removing by index and notifying the same position keeps the adapter positions in
            // step with the list.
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
        // false requests the first private-message page, which replaces the list when it arrives.
        messagePresenter.listMessagePrivate(false);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // true requests the next page, which is appended to the list.
        messagePresenter.listMessagePrivate(true);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // position is used as an index into messageList, so adapter positions must equal list
        // indices.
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
                    // Only messages with unread > 0 are sent to the server as read; the local flag
                    // changes in readMessageSuccess.
                    messagePresenter.readMessage(messageBean.getId(), messageBean.getType());
                }
                switch (messageBean.getType()) {
                    // For these seven types the source is fetched first, and
                    // findMessageSourceSuccess picks the screen to open.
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

                    // Any other type opens nothing.
                    default: {
                        break;
                    }
                }
                break;
            }

            case R.id.tv_delete_rv_message: {
                // Deletion shows in the list only after removeMessageSuccess; an error just shows
                // the message text.
                messagePresenter.removeMessage(messageBean.getId(), messageBean.getType());
                break;
            }

            default:
                break;
        }
    }
}
