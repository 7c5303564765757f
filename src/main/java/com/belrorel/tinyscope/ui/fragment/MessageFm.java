/*
 * Runs the message tab: a pull-to-refresh list of message items, plus a header with three category
 * icons and an official-feedback row. Dagger fills the presenter, navigation helper, preferences
 * and the shared messageList, and initView then wires the refresh layout and the adapter built on
 * that list. Requests go out through the presenter or, for a pull refresh, through an EventBus
 * event. Results come back through the View callbacks, which close the refresh indicator, edit
 * messageList in place and then notify the adapter. Item clicks mark messages read, open their
 * targets or delete them, and some destinations check login first.
 */
package com.belrorel.tinyscope.ui.fragment;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.belrorel.tinyscope.R;
import com.belrorel.tinyscope.adapter.recycler.MessageRvAdapter;
import com.belrorel.tinyscope.base.IApp;
import com.belrorel.tinyscope.dagger.component.fm.DaggerFmMessageComponent;
import com.belrorel.tinyscope.dagger.module.ApiModule;
import com.belrorel.tinyscope.dagger.module.BaseUiModule;
import com.belrorel.tinyscope.dagger.module.fm.FmMessageModule;
import com.belrorel.tinyscope.manager.ActivityIntentManager;
import com.belrorel.tinyscope.manager.SharePreferenceManager;
import com.belrorel.tinyscope.models.event.ComEvent;
import com.belrorel.tinyscope.models.singleton.MUser;
import com.belrorel.tinyscope.mvp.act.commentAct.CommentActContract;
import com.belrorel.tinyscope.mvp.base.BaseMvpFm;
import com.belrorel.tinyscope.mvp.fm.messageFm.MessageFmContract;
import com.belrorel.tinyscope.mvp.fun.message.MessageContract;
import com.belrorel.tinyscope.net.models.message.NMessageBean;
import com.belrorel.tinyscope.net.models.message.NMessageListBean;
import com.belrorel.tinyscope.net.models.message.NMessageSourceBean;
import com.belrorel.tinyscope.utils.picture.ImageLoader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class MessageFm extends BaseMvpFm implements MessageFmContract.View, OnRefreshListener, OnLoadMoreListener, BaseQuickAdapter.OnItemChildClickListener {

    @Inject
    MessageFmContract.Presenter fmPresenter;
    @Inject
    Activity activity;
    @Inject
    ActivityIntentManager intentManager;
    @Inject
    SharePreferenceManager sp;
    /**
     * Handed to messageRvAdapter in initRecyclerView. This class edits it in place and never
     * replaces it, then notifies the adapter, and findMessagePositionById searches it, so list
     * indexes match the positions in the adapter notifications.
     */
    @Inject
    List<NMessageBean> messageList;

    // Views are assigned by MessageFm_ViewBinding
    RelativeLayout itemHeaderFragmentMessage;
    ImageView ivMessagePrivateFragmentMessage;
    ImageView ivMessageLikeFragmentMessage;
    ImageView ivMessageCommentFragmentMessage;
    ImageView ivMessageOfficialFragmentMessage;
    TextView tvContentMessageOfficialFragmentMessage;
    LinearLayout itemMessageOfficialFragmentMessage;
    RecyclerView rvFragmentMessage;
    SmartRefreshLayout srlFragmentMessage;

    private MessageRvAdapter messageRvAdapter;

    @Override
    protected boolean isObserveNetwork() {
        return false;
    }

    @Override
    protected void initInject() {
        // Builds the fragment's Dagger component from the app-wide component and this fragment's
        // modules, then fills the @Inject fields. initView and initRecyclerView read sp, activity
        // and messageList, so injection has to run before them.
        DaggerFmMessageComponent.builder()
                .appComponent(IApp.getAppComponent())
                .baseUiModule(new BaseUiModule(this))
                .apiModule(new ApiModule(this))
                .fmMessageModule(new FmMessageModule())
                .build()
                .inject(this);
    }

    @Override
    protected void initView() {
        // Moves the header down by the status bar height. The cast needs the header's layout
        // params to be LinearLayout.LayoutParams, otherwise it throws ClassCastException.
        int statusBarHeight = IApp.getStatusBarHeight();
        ((LinearLayout.LayoutParams) itemHeaderFragmentMessage.getLayoutParams()).setMargins(0, statusBarHeight, 0, 0);
        ImageLoader.loadAvatar(activity, R.drawable.ic_logo_tinyscope_round, ivMessageOfficialFragmentMessage);
        srlFragmentMessage.setOnRefreshListener(this);
        srlFragmentMessage.setOnLoadMoreListener(this);
        initRecyclerView();
        // Icons and the official-row text start from stored preferences, so the screen shows the
        // last known state before any network result arrives.
        updateIcon();
        tvContentMessageOfficialFragmentMessage.setText(sp.getLastFeedback());
    }

    @Override
    protected void initData() {
        // Logged-out users get no automatic load; autoRefresh plays the refresh animation and ends
        // up in onRefresh below.
        if (MUser.getInstance().isLoggedIn()) {
            srlFragmentMessage.autoRefresh();
        }
    }

    @Override
    public void onMessageEvent(ComEvent event) {
        switch (event.getFlag()) {
            case ComEvent.FLAG_MESSAGE_UPDATE_MESSAGE_FRAGMENT_LIST:
                fmPresenter.listMessageAll(false);
                break;
            case ComEvent.FLAG_MESSAGE_UPDATE_MESSAGE_FRAGMENT_ICON:
                updateIcon();
                break;
        }
    }

    /**
     * Sets each of the private, like and comment icons on its own, using the notice variant when
     * that unread flag is set in preferences. For example, if only private messages are unread,
     * one notice icon and two plain ones are shown.
     */
    private void updateIcon() {
        if (sp.isMessagePrivateUnread()) {
            ivMessagePrivateFragmentMessage.setImageDrawable(IApp.getResDrawable(R.drawable.ic_message_private_notice));
        } else {
            ivMessagePrivateFragmentMessage.setImageDrawable(IApp.getResDrawable(R.drawable.ic_message_private));
        }
        if (sp.isMessageLikeUnread()) {
            ivMessageLikeFragmentMessage.setImageDrawable(IApp.getResDrawable(R.drawable.ic_message_like_notice));
        } else {
            ivMessageLikeFragmentMessage.setImageDrawable(IApp.getResDrawable(R.drawable.ic_message_like));
        }
        if (sp.isMessageCommentUnread()) {
            ivMessageCommentFragmentMessage.setImageDrawable(IApp.getResDrawable(R.drawable.ic_message_comment_notice));
        } else {
            ivMessageCommentFragmentMessage.setImageDrawable(IApp.getResDrawable(R.drawable.ic_message_comment));
        }
    }

    private void initRecyclerView() {
        messageRvAdapter = new MessageRvAdapter(R.layout.item_rv_message, messageList);
        rvFragmentMessage.setLayoutManager(new LinearLayoutManager(activity));
        rvFragmentMessage.setAdapter(messageRvAdapter);
        messageRvAdapter.setOnItemChildClickListener(this);
    }

    /**
     * A first page replaces the contents and a further page appends: with 10 items shown, a 5-item
     * result leaves 5 after a refresh and 15 after a load more.
     */
    private void refreshRecyclerView(List<NMessageBean> list, boolean isLoadMore) {
        if (!isLoadMore) {
            messageList.clear();
        }
        messageList.addAll(list);
        messageRvAdapter.notifyDataSetChanged();
    }

    /**
     * Closes whichever indicator the request started. An exception from the layout is printed and
     * swallowed, so callers still go on to update the list.
     */
    private void stopLoading(boolean isLoadMore) {
        try {
            if (isLoadMore) {
                srlFragmentMessage.finishLoadMore();
            } else {
                srlFragmentMessage.finishRefresh();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the first index whose id matches, or -1 when no listed item has that id, for example
     * when the list has been refreshed since the click.
     */
    private int findMessagePositionById(String id) {
        for (int i = 0; i < messageList.size(); i++) {
            if (messageList.get(i).getId().equals(id)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Click target for the four header views wired in MessageFm_ViewBinding. Only the
     * official-feedback row checks login and sends logged-out users to login with an error; the
     * three icons open their screens directly.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.item_message_official_fragment_message:
                if (MUser.getInstance().isLoggedIn()) {
                    intentManager.startFeedbackAct();
                } else {
                    intentManager.startLoginAct();
                    showMessage(IApp.getResString(R.string.error_have_not_logged_in));
                }
                break;
            case R.id.iv_message_private_fragment_message:
                intentManager.startMessagePrivateAct();
                break;
            case R.id.iv_message_like_fragment_message:
                intentManager.startMessageLikeAct();
                break;
            case R.id.iv_message_comment_fragment_message:
                intentManager.startMessageCommentAct();
                break;
        }
    }

    @Override
    public void loadMessageListSuccess(NMessageListBean bean, boolean isLoadMore) {
        stopLoading(isLoadMore);
        // The official text is saved to preferences only when it is non-empty. A null or empty
        // value shows the default description but keeps the saved text, so initView still shows
        // the last real feedback next time.
        if (!TextUtils.isEmpty(bean.getData().getOfficialContent())) {
            sp.setLastFeedback(bean.getData().getOfficialContent());
            tvContentMessageOfficialFragmentMessage.setText(bean.getData().getOfficialContent());
        } else {
            tvContentMessageOfficialFragmentMessage.setText(IApp.getResString(R.string.text_description_default));
        }
        refreshRecyclerView(bean.getData().getList(), isLoadMore);
    }

    @Override
    public void loadMessageListError(String message, boolean isLoadMore) {
        stopLoading(isLoadMore);
        // A failed first-page load while logged out quietly empties the list. Any other failure,
        // such as a load-more error while logged in, shows the message and leaves the list
        // unchanged.
        if (!MUser.getInstance().isLoggedIn() && !isLoadMore) {
            refreshRecyclerView(new ArrayList<>(), false);
        } else {
            showMessage(message);
        }
    }

    @Override
    public void findMessageSourceSuccess(String messageId, NMessageSourceBean bean) {
        // Routes by the source type returned for a message. A tweet opens without a login check, a
        // community work or either kind of comment needs login, and any other type does nothing.
        switch (bean.getData().getType()) {
            case MessageContract.TYPE_SOURCE_TWEET:
                intentManager.startTweetDetailAct(bean.getData().getTweet_id());
                break;
            case MessageContract.TYPE_SOURCE_COMMUNITY_WORK:
                if (MUser.getInstance().isLoggedIn()) {
                    intentManager.startCommunityDetailAct(bean.getData().getContent_id(), bean.getData().getContent_type());
                } else {
                    intentManager.startLoginAct();
                    showMessage(IApp.getResString(R.string.error_have_not_logged_in));
                }
                break;
            case MessageContract.TYPE_SOURCE_TWEET_COMMENT:
            case MessageContract.TYPE_SOURCE_COMMUNITY_WORK_COMMENT:
                if (MUser.getInstance().isLoggedIn()) {
                    // Tweet comments open the comment screen in tweet mode; community-work
                    // comments open it in community mode.
                    int commentType = bean.getData().getType() == MessageContract.TYPE_SOURCE_TWEET_COMMENT ? CommentActContract.SOURCE_TYPE_TWEET : CommentActContract.SOURCE_TYPE_COMMUNITY;
                    intentManager.startCommentAct(bean.getData().getComment_id(), commentType, true);
                } else {
                    intentManager.startLoginAct();
                    showMessage(IApp.getResString(R.string.error_have_not_logged_in));
                }
                break;
        }
    }

    @Override
    public void findMessageSourceError(String message) {
        showMessage(message);
    }

    @Override
    public void readMessageSuccess(String messageId) {
        // Marks only the local copy as read and redraws that one row; -1 means the message is no
        // longer listed, and nothing changes.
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
    public void removeMessageSuccess(String messageId) {
        // Removing by index shifts later items up, which notifyItemRemoved reports: deleting id b
        // from [a, b, c] removes position 1, and c moves to position 1.
        int position = findMessagePositionById(messageId);
        if (position != -1) {
            messageList.remove(position);
            messageRvAdapter.notifyItemRemoved(position);
        }
    }

    @Override
    public void removeMessageError(String message) {
        showMessage(message);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        if (MUser.getInstance().isLoggedIn()) {
            EventBus.getDefault().post(new ComEvent(ComEvent.FLAG_MESSAGE_REQUEST_UNREAD_MESSAGE, "request unread message"));
        } else {
            srlFragmentMessage.finishRefresh();
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        if (MUser.getInstance().isLoggedIn()) {
            fmPresenter.listMessageAll(true);
        } else {
            srlFragmentMessage.finishLoadMore();
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        NMessageBean messageBean = messageList.get(position);
        switch (view.getId()) {
            case R.id.iv_avatar_rv_message:
                intentManager.startCardVisitorAct(messageBean.getUser_send_id(), messageBean.getNickname());
                break;
            case R.id.item_content_rv_message:
                // Only unread items send a read request. The navigation below happens at once and
                // does not wait for readMessageSuccess.
                if (messageBean.getUnread() > 0) {
                    fmPresenter.readMessage(messageBean.getId(), messageBean.getType());
                }
                // Comment and like notifications first ask the presenter for the message's source,
                // and findMessageSourceSuccess then opens it. Follow, feedback and private-message
                // types open their screens directly from this item's data.
                switch (messageBean.getType()) {
                    case MessageContract.TYPE_MESSAGE_COMMUNITY_WORK_COMMENTED:
                    case MessageContract.TYPE_MESSAGE_COMMUNITY_WORK_COMMENT_COMMENTED:
                    case MessageContract.TYPE_MESSAGE_COMMUNITY_WORK_LIKED:
                    case MessageContract.TYPE_MESSAGE_COMMUNITY_WORK_COMMENT_LIKED:
                    case MessageContract.TYPE_MESSAGE_TWEET_COMMENT_COMMENTED:
                    case MessageContract.TYPE_MESSAGE_TWEET_COMMENT_LIKED:
                    case MessageContract.TYPE_MESSAGE_CHILD_COMMENT_LIKED:
                        fmPresenter.findMessageSource(messageBean.getId());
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
            case R.id.tv_delete_rv_message:
                // The row leaves the list only when removeMessageSuccess reports back.
                fmPresenter.removeMessage(messageBean.getId(), messageBean.getType());
                break;
        }
    }

    @Override
    protected int bindLayoutId() {
        return R.layout.fragment_message;
    }
}
