/*
 * Shows a paged list of messages with pull-to-refresh and load-more, and routes taps on each row
 * to a profile, a chat, the feedback screen or the content the message points to. Dagger fills the
 * presenter, managers and message list in initInject. initView wires the refresh layout and
 * adapter, and initData triggers the first refresh. Requests go to the presenter from the refresh
 * callbacks and row clicks, and results come back through the MessageContract.View callbacks,
 * which change the shared messageList in place and notify the adapter.
 */
package com.belrorel.tinyscope.ui.activity.message;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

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

public class MessageCommentAct extends BaseMvpAct implements MessageContract.View, OnRefreshListener, OnLoadMoreListener, BaseQuickAdapter.OnItemChildClickListener {

    // 评论列表
    @BindView(R.id.rv_activity_message_comment)
    RecyclerView rvActivityMessageComment;

    // 返回按钮
    @BindView(R.id.iv_back_activity_message_comment)
    ImageView ivBackActivityMessageComment;

    // 评论列表
    @BindView(R.id.srl_activity_message_comment)
    SmartRefreshLayout srlActivityMessageComment;

    // 加载布局
    @BindView(R.id.xlv_activity_message_comment)
    XLoadingView xlvActivityMessageComment;

    @Inject
    MessageContract.Presenter messagePresenter;
    @Inject
    Activity activity;
    @Inject
    ActivityIntentManager intentManager;
    @Inject
    StatisticsManager statisticsManager;
    /**
     * The same list object that initRecyclerView hands to the adapter. Each later change is a
     * clear, addAll or remove on it, followed by a notify call.
     */
    @Inject
    List<NMessageBean> messageList;

    private MessageRvAdapter messageRvAdapter;

    @Override
    protected void initInject() {
        // The fields that initView and initData rely on come from this injection. Both
        // BaseUiModule and ApiModule receive this activity.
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
        return R.layout.activity_message_comment;
    }

    @Override
    protected int bindLoadingView() {
        return R.id.xlv_activity_message_comment;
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
    protected void initView() {
        srlActivityMessageComment.setOnRefreshListener(this);
        srlActivityMessageComment.setOnLoadMoreListener(this);
        initRecyclerView();
        statisticsManager.notifyOpenAppModule("message");
    }

    @Override
    protected void initData() {
        try {
            // autoRefresh starts the refresh animation and fires onRefresh, which asks the
            // presenter for the first page. Any exception is only printed.
            srlActivityMessageComment.autoRefresh();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initRecyclerView() {
        messageRvAdapter = new MessageRvAdapter(R.layout.item_rv_message, messageList);
        rvActivityMessageComment.setLayoutManager(new LinearLayoutManager(activity));
        rvActivityMessageComment.setAdapter(messageRvAdapter);
        messageRvAdapter.setOnItemChildClickListener(this);
    }

    /**
     * The parameter shadows the field: this.messageList is the shown list and messageList is the
     * page just received. A refresh clears the shown list first and a load-more appends. Either
     * way the whole adapter is redrawn.
     */
    private void refreshRecyclerView(List<NMessageBean> messageList, boolean isLoadMore) {
        if (!isLoadMore) {
            this.messageList.clear();
        }
        this.messageList.addAll(messageList);
        messageRvAdapter.notifyDataSetChanged();

        // The empty check is on the page, not the whole list. A refresh returning 20 items reports
        // (true, false) and scrolls to the first row. A load-more returning 0 items reports (true,
        // true) even though earlier rows remain.
        if (messageList.size() == 0) {
            firstLoadingComplete(true, true);
        } else {
            firstLoadingComplete(true, false);
            if (!isLoadMore) {
                rvActivityMessageComment.scrollToPosition(0);
            }
        }
    }

    /**
     * Ends whichever animation the request started, chosen by the same isLoadMore flag that was
     * passed to the presenter. Exceptions from the layout are printed and swallowed.
     */
    private void stopLoading(boolean isLoadMore) {
        try {
            if (isLoadMore) {
                srlActivityMessageComment.finishLoadMore();
            } else {
                srlActivityMessageComment.finishRefresh();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Linear scan that returns the index of the first item whose id equals messageId, or -1 if
     * none does. Callbacks look up by id rather than keeping a position from the original request.
     * Every item must have a non-null id.
     */
    private int findMessagePositionById(String messageId) {
        for (int i = 0; i < messageList.size(); i++) {
            if (messageList.get(i).getId().equals(messageId)) {
                return i;
            }
        }
        return -1;
    }

    @OnClick({R.id.iv_back_activity_message_comment})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // 返回按钮
            case R.id.iv_back_activity_message_comment:
                onBackPressed();
                break;
        }
    }

    @Override
    public void loadMessageListSuccess(NMessageListBean nMessageListBean, boolean isLoadMore) {
        // The animation is stopped before the list is touched. The response's data and list must
        // both be non-null.
        stopLoading(isLoadMore);
        refreshRecyclerView(nMessageListBean.getData().getList(), isLoadMore);
    }

    @Override
    public void loadMessageListError(String message, boolean isLoadMore) {
        stopLoading(isLoadMore);
        // An error reports (false, true) to the base class and shows the given message.
        firstLoadingComplete(false, true);
        showMessage(message);
    }

    @Override
    public void readMessageSuccess(String messageId) {
        // Only the matching row is set to unread 0 and redrawn. If the message is no longer in the
        // list, nothing happens.
        int position = findMessagePositionById(messageId);
        if (position != -1) {
            messageList.get(position).setUnread(0);
            messageRvAdapter.notifyItemChanged(position);
        }
    }

    @Override
    public void readMessageError(String message) {

    }

    @Override
    public void findMessageSourceSuccess(String messageId, NMessageSourceBean nMessageSourceBean) {
        // The message is marked read whenever it is still in the list, with no check of its unread
        // count. A row opened from onItemChildClick can therefore get a second read request here.
        int position = findMessagePositionById(messageId);
        if (position != -1) {
            NMessageBean messageBean = messageList.get(position);
            messagePresenter.readMessage(messageBean.getId(), messageBean.getType());
        }

        // Open the content the message refers to, by source type
        switch (nMessageSourceBean.getData().getType()) {
            // A source type that matches none of these cases opens nothing, though the read
            // request above has still been sent.
            case MessageContract.TYPE_SOURCE_TWEET:
                intentManager.startTweetDetailAct(nMessageSourceBean.getData().getTweet_id());
                break;
            case MessageContract.TYPE_SOURCE_COMMUNITY_WORK:
                intentManager.startCommunityDetailAct(nMessageSourceBean.getData().getContent_id(), nMessageSourceBean.getData().getContent_type());
                break;
            case MessageContract.TYPE_SOURCE_TWEET_COMMENT:
                intentManager.startCommentAct(nMessageSourceBean.getData().getComment_id(), CommentActContract.SOURCE_TYPE_TWEET, true);
                break;
            case MessageContract.TYPE_SOURCE_COMMUNITY_WORK_COMMENT:
                intentManager.startCommentAct(nMessageSourceBean.getData().getComment_id(), CommentActContract.SOURCE_TYPE_COMMUNITY, true);
                break;
        }
    }

    @Override
    public void findMessageSourceError(String message) {
        showMessage(message);
    }

    @Override
    public void removeMessageSuccess(String messageId) {
        // The success text is shown even when the message is no longer in the list.
        showMessage(IApp.getResString(R.string.text_delete_success));
        int position = findMessagePositionById(messageId);
        if (position != -1) {
            messageList.remove(position);
            // Calling notifyItemRemoved right after remove keeps the adapter's positions in step
            // with the list. For [a, b, c], removing b at 1 shifts c to position 1.
            messageRvAdapter.notifyItemRemoved(position);
        }
    }

    @Override
    public void removeMessageError(String message) {
        showMessage(message);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // false asks for the first page. The result returns through loadMessageListSuccess or
        // loadMessageListError with the same flag.
        messagePresenter.listMessageComment(false);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        messagePresenter.listMessageComment(true);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // The adapter position indexes the shared list directly, so it is valid only while the
        // adapter and the list agree.
        NMessageBean messageBean = messageList.get(position);
        switch (view.getId()) {
            // 头像
            case R.id.iv_avatar_rv_message:
                intentManager.startCardVisitorAct(messageBean.getUser_send_id(), messageBean.getNickname());
                break;
            // 消息内容
            case R.id.item_content_rv_message:
                // 标记为已读
                if (messageBean.getUnread() > 0) {
                    messagePresenter.readMessage(messageBean.getId(), messageBean.getType());
                }

                // Content-related types don't navigate here. They ask the presenter for the
                // message's source, and findMessageSourceSuccess opens the screen when the source
                // arrives. Follow and private-message types open a screen at once with the
                // sender's id and nickname. Any other type only gets the read request above.
                switch (messageBean.getType()) {
                    case MessageContract.TYPE_MESSAGE_COMMUNITY_WORK_COMMENTED:
                    case MessageContract.TYPE_MESSAGE_COMMUNITY_WORK_COMMENT_COMMENTED:
                    case MessageContract.TYPE_MESSAGE_COMMUNITY_WORK_LIKED:
                    case MessageContract.TYPE_MESSAGE_COMMUNITY_WORK_COMMENT_LIKED:
                    case MessageContract.TYPE_MESSAGE_TWEET_COMMENT_COMMENTED:
                    case MessageContract.TYPE_MESSAGE_TWEET_COMMENT_LIKED:
                    case MessageContract.TYPE_MESSAGE_CHILD_COMMENT_LIKED:
                        messagePresenter.findMessageSource(messageBean.getId());
                        break;
                    case MessageContract.TYPE_MESSAGE_FOLLOWED:
                        intentManager.startCardVisitorAct(messageBean.getUser_send_id(), messageBean.getNickname());
                        break;
                    case MessageContract.TYPE_MESSAGE_FEEDBACK_ANSWERED:
                        intentManager.startFeedbackAct();
                        break;
                    case MessageContract.TYPE_MESSAGE_PRIVATE_MESSAGE:
                    case MessageContract.TYPE_MESSAGE_PRIVATE_MESSAGE_PIC:
                        intentManager.startPrivateMessageAct(messageBean.getUser_send_id(), messageBean.getNickname());
                        break;
                }
                break;
            // 删除消息
            case R.id.tv_delete_rv_message:
                // The row leaves the list only in removeMessageSuccess, after the presenter
                // reports success.
                messagePresenter.removeMessage(messageBean.getId(), messageBean.getType());
                break;
        }
    }
}
