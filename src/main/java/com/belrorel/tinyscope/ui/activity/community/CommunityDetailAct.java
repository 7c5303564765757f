/*
 * Shows one community work, a photo or a video picked by the content id and type from the bundle,
 * with an author header, a like button and two switchable lists of comments and likes. A
 * pull-to-refresh, started automatically once the views are ready, asks the presenter for the
 * detail. The presenter answers through the view callbacks, which store the detail, fill the
 * header and refill the like list. Comments are refilled in place into the injected list the
 * comment adapter also holds. Opening the full comment screen sets a flag that reloads comments on
 * the next resume. Actions go through the presenter, whose success callbacks patch local state,
 * refresh the whole detail or post EventBus events for other screens.
 */
package com.belrorel.tinyscope.ui.activity.community;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.belrorel.tinyscope.R;
import com.belrorel.tinyscope.adapter.recycler.CommunityDetailCommentRvAdapter;
import com.belrorel.tinyscope.adapter.recycler.CommunityDetailLikeRvAdapter;
import com.belrorel.tinyscope.base.IApp;
import com.belrorel.tinyscope.dagger.component.fun.DaggerCommunityComponent;
import com.belrorel.tinyscope.dagger.module.ApiModule;
import com.belrorel.tinyscope.dagger.module.BaseUiModule;
import com.belrorel.tinyscope.dagger.module.fun.CommunityModule;
import com.belrorel.tinyscope.manager.ActivityIntentManager;
import com.belrorel.tinyscope.manager.DialogManager;
import com.belrorel.tinyscope.manager.LoadingManager;
import com.belrorel.tinyscope.manager.ShareManager;
import com.belrorel.tinyscope.manager.StatisticsManager;
import com.belrorel.tinyscope.models.event.ComEvent;
import com.belrorel.tinyscope.models.event.DataEvent;
import com.belrorel.tinyscope.models.singleton.MUser;
import com.belrorel.tinyscope.mvp.act.commentAct.CommentActContract;
import com.belrorel.tinyscope.mvp.base.BaseMvpAct;
import com.belrorel.tinyscope.mvp.fun.community.CommunityContract;
import com.belrorel.tinyscope.mvp.fun.follow.FollowContract;
import com.belrorel.tinyscope.net.models.community.NPhotoContentBean;
import com.belrorel.tinyscope.net.models.community.NPhotoDetailBean;
import com.belrorel.tinyscope.net.models.community.NVideoContentBean;
import com.belrorel.tinyscope.net.models.community.NVideoDetailBean;
import com.belrorel.tinyscope.net.models.community.NWorkBean;
import com.belrorel.tinyscope.net.models.community.NWorkCommentBean;
import com.belrorel.tinyscope.net.models.community.NWorkCommentChildBean;
import com.belrorel.tinyscope.net.models.community.NWorkLikeBean;
import com.belrorel.tinyscope.ui.dialog.BottomCommentDialog;
import com.belrorel.tinyscope.ui.dialog.ErrorDialog;
import com.belrorel.tinyscope.ui.dialog.ExpansionCommunityForeignDialog;
import com.belrorel.tinyscope.ui.view.loadingview.XLoadingView;
import com.belrorel.tinyscope.utils.DateTimeUtils;
import com.belrorel.tinyscope.utils.picture.ImageLoader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

/**
 * Acts as the presenter's view and as the listener for pull-to-refresh, taps, child-view taps and
 * long presses on both list adapters, and share progress, so every user action and every result
 * comes back through this one class.
 */
public class CommunityDetailAct extends BaseMvpAct implements CommunityContract.View, OnRefreshListener, BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.OnItemLongClickListener, ShareManager.OnShareListener {

    @Inject
    Activity activity;
    @Inject
    CommunityContract.Presenter communityPresenter;
    @Inject
    DialogManager dialogManager;
    @Inject
    ActivityIntentManager intentManager;
    @Inject
    ShareManager shareManager;
    @Inject
    StatisticsManager statisticsManager;
    /**
     * Shared by identity with the like adapter, which is built on this list, so it is only ever
     * cleared and refilled, never replaced.
     */
    @Inject
    List<NWorkLikeBean> likeList;
    /**
     * Shared by identity with the comment adapter, and indexed by adapter positions in the click
     * handlers, so adapter positions and this list's order must stay the same.
     */
    @Inject
    List<NWorkCommentBean> commentList;


    /**
     * Holds the comment and like tab groups and the selected tab type; changePage reads the type
     * back from here to redraw the current tab after a data change.
     */
    @Inject
    CommunityContract.UiGroupList uiGroupList;
    private CommunityDetailCommentRvAdapter commentRvAdapter;
    private CommunityDetailLikeRvAdapter likeRvAdapter;


    XLoadingView xlvActivityCommunityDetail;
    SmartRefreshLayout srlActivityCommunityDetail;

    ImageView ivBackActivityCommunityDetail;
    ImageView ivExpansionActivityCommunityDetail;

    ImageView ivAvatarActivityCommunityDetail;
    TextView tvNickNameActivityCommunityDetail;
    TextView tvFollowActivityCommunityDetail;
    TextView tvTitleActivityCommunityDetail;
    TextView tvDateActivityCommunityDetail;
    TextView tvReadingsActivityCommunityDetail;
    TextView tvTagActivityCommunityDetail;
    ImageView ivContentActivityCommunityDetail;
    ImageView ivVideoPlayActivityCommunityDetail;
    ImageView ivSelectionActivityCommunityDetail;


    LinearLayout itemCommentActivityCommunityDetail;
    TextView tvCommentActivityCommunityDetail;
    TextView tvCommentCountActivityCommunityDetail;

    LinearLayout itemLikeActivityCommunityDetail;
    TextView tvLikeActivityCommunityDetail;
    TextView tvLikeCountActivityCommunityDetail;

    FrameLayout itemEmptyDataActivityCommunityDetail;

    RecyclerView rvCommentActivityCommunityDetail;
    RecyclerView rvLikeActivityCommunityDetail;

    ImageView ivCommentBottomActivityCommunityDetail;
    TextView tvCommentBottomActivityCommunityDetail;
    ImageView ivLikeBottomActivityCommunityDetail;
    ImageView ivShareActivityCommunityDetail;


    LinearLayout itemTagRvCommunityContentLinearVideo;
    TextView tvTipLayoutStateEmptyData;

    private String contentId; // 内容 Id
    private int contentType;  // 内容类型（0 图文，1 视频）
    /**
     * Filled only for a photo work and videoDetail only for a video work; both stay null until the
     * first successful load, which the availability checks below guard against.
     */
    private NPhotoDetailBean photoDetail;
    private NVideoDetailBean videoDetail;
    /**
     * Set just before the full comment screen is opened, so the comment list can be reloaded when
     * this screen comes back to the front.
     */
    private boolean isRefreshComment = false;


    @Override
    protected boolean isObserveNetwork() {
        return true;
    }

    @Override
    protected boolean getFullScreen() {
        return false;
    }

    @Override
    protected int bindLayoutId() {
        return R.layout.activity_community_detail;
    }

    @Override
    protected void initInject() {
        // Must run before any injected field is used; the modules get this activity so the
        // presenter and managers can call back into it as the view.
        DaggerCommunityComponent.builder()
                .appComponent(IApp.getAppComponent())
                .apiModule(new ApiModule(this))
                .baseUiModule(new BaseUiModule(this))
                .communityModule(new CommunityModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected int bindLoadingView() {
        return R.id.xlv_activity_community_detail;
    }

    @Override
    protected void initDataFromBundle(Bundle savedInstanceState) {
        // The bundle is read with defaults of an empty id and a type of -1, so a missing key is
        // caught by the check below rather than later as a null or an unknown type.
        contentId = savedInstanceState.getString("contentId", "");
        contentType = savedInstanceState.getInt("contentType", -1);
        if (TextUtils.isEmpty(contentId) || contentType == -1) {
            // Shows an error dialog whose confirm action finishes the activity; this method itself
            // does not return early or stop setup.
            doWhenEmptyBundle();
        }
    }

    @Override
    protected void doWhenEmptyBundle() {
        dialogManager.showErrorDialog(IApp.getResString(R.string.error_load_data), this::finish);
    }

    @Override
    protected void initView() {
        // The groups must be registered before setSelected picks the comment tab, and the adapters
        // must exist before any load result arrives, because the refresh methods notify them.
        initUiGroupList();
        initRecyclerView();
        uiGroupList.setSelected(CommunityContract.DetailListType.Comment);
        srlActivityCommunityDetail.setOnRefreshListener(this);
        // Records that the community module was opened, through the statistics manager.
        statisticsManager.notifyOpenAppModule("community");
    }

    @Override
    protected void initData() {
        try {
            // Starts the refresh animation and fires onRefresh, which calls loadData; this is the
            // only first-load trigger in this class. Any exception is printed and otherwise
            // ignored.
            srlActivityCommunityDetail.autoRefresh();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showLoading(String tip) {
        try {
            // Plays only the refresh header animation for presenter-driven loading; with
            // SmartRefreshLayout this does not call onRefresh, so it does not start another load.
            srlActivityCommunityDetail.autoRefreshAnimationOnly();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void dismissLoading() {
        try {
            // Closes the refresh header whether the load that the presenter reported worked or
            // failed.
            srlActivityCommunityDetail.finishRefresh();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (isRefreshComment) {
            // The flag is cleared before the request, so one return from the comment screen causes
            // only one comment reload.
            isRefreshComment = false;
            communityPresenter.listWorkComment(contentId, contentType);
        }
    }

    @Override
    public void onBackPressed() {
        // Before leaving, the latest content bean is posted so other screens holding this work can
        // update it, for example a new like state or reading count. Nothing is posted if the
        // detail never loaded.
        switch (contentType) {
            case CommunityContract.CONTENT_TYPE_PHOTO:
                if (photoDetail != null) {
                    EventBus.getDefault().post(new DataEvent<>(ComEvent.FLAG_UPDATE_COMMUNITY_WORK, "update community work", new DataEvent.UpdateCommunityWork(photoDetail.getData().getContent())));
                }
                break;
            case CommunityContract.CONTENT_TYPE_VIDEO:
                if (videoDetail != null) {
                    EventBus.getDefault().post(new DataEvent<>(ComEvent.FLAG_UPDATE_COMMUNITY_WORK, "update community work", new DataEvent.UpdateCommunityWork(videoDetail.getData().getContent())));
                }
                break;
        }
        super.onBackPressed();
    }

    @Override
    public void onMessageEvent(ComEvent event) {
        // A follow change anywhere reloads the whole detail, so the follow button reflects the
        // author's new status from the server.
        if (event.getFlag() == ComEvent.FLAG_FOLLOW_CHANGE) {
            try {
                srlActivityCommunityDetail.autoRefresh();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 判断图文内容详情是否可用
     */
    private boolean isPhotoAvailable() {
        return contentType == CommunityContract.CONTENT_TYPE_PHOTO && photoDetail != null;
    }

    /**
     * 判断视频内容详情是否可用
     */
    private boolean isVideoAvailable() {
        return contentType == CommunityContract.CONTENT_TYPE_VIDEO && videoDetail != null;
    }

    /**
     * Each group ties a tab type to its list view, its title text and its count text, so selecting
     * a tab can style the matching views together.
     */
    private void initUiGroupList() {
        uiGroupList.add(new CommunityContract.UiGroupList.UiGroup(CommunityContract.DetailListType.Comment, rvCommentActivityCommunityDetail, tvCommentActivityCommunityDetail, tvCommentCountActivityCommunityDetail));
        uiGroupList.add(new CommunityContract.UiGroupList.UiGroup(CommunityContract.DetailListType.Like, rvLikeActivityCommunityDetail, tvLikeActivityCommunityDetail, tvLikeCountActivityCommunityDetail));
    }

    private void initRecyclerView() {
        // 初始化 Adapter
        commentRvAdapter = new CommunityDetailCommentRvAdapter(R.layout.item_rv_community_detail_comment, commentList);
        likeRvAdapter = new CommunityDetailLikeRvAdapter(R.layout.item_rv_community_detail_like, likeList);
        // 绑定 Adapter
        rvCommentActivityCommunityDetail.setAdapter(commentRvAdapter);
        rvLikeActivityCommunityDetail.setAdapter(likeRvAdapter);
        // 设置布局管理器
        rvCommentActivityCommunityDetail.setLayoutManager(new LinearLayoutManager(this));
        rvLikeActivityCommunityDetail.setLayoutManager(new LinearLayoutManager(this));
        // 设置点击事件
        commentRvAdapter.setOnItemClickListener(this);
        commentRvAdapter.setOnItemLongClickListener(this);
        commentRvAdapter.setOnItemChildClickListener(this);
        // A tap on the nickname inside a reply opens that reply author's card, separately from
        // taps on the top-level comment handled by onItemChildClick.
        commentRvAdapter.setListener(new CommunityDetailCommentRvAdapter.OnCommentChildClickListener() {
            @Override
            public void onCommentChildNicknameClicked(NWorkCommentChildBean bean) {
                intentManager.startCardVisitorAct(bean.getUser_id(), bean.getNickname());
            }
        });
        // The like adapter only forwards child-view taps; taps and long presses on the whole row
        // exist only on comments.
        likeRvAdapter.setOnItemChildClickListener(this);
    }

    /**
     * Chooses the detail request by content type; any type other than photo or video sends no
     * request.
     */
    private void loadData() {
        switch (contentType) {
            case CommunityContract.CONTENT_TYPE_PHOTO:
                communityPresenter.loadWorkDetailPhoto(contentId);
                break;
            case CommunityContract.CONTENT_TYPE_VIDEO:
                communityPresenter.loadWorkDetailVideo(contentId);
                break;
        }
    }

    /**
     * 点击显示用户名片
     */
    private void showUserCard() {
        // Opens the author's card using the id and nickname from the loaded content; before the
        // first load finishes, a tap does nothing.
        switch (contentType) {
            case CommunityContract.CONTENT_TYPE_PHOTO:
                if (isPhotoAvailable()) {
                    NPhotoContentBean content = photoDetail.getData().getContent();
                    intentManager.startCardVisitorAct(content.getUserId(), content.getNickname());
                }
                break;
            case CommunityContract.CONTENT_TYPE_VIDEO:
                if (isVideoAvailable()) {
                    NVideoContentBean content = videoDetail.getData().getContent();
                    intentManager.startCardVisitorAct(content.getUserId(), content.getNickname());
                }
                break;
        }
    }

    /**
     * 预览视频或者图片
     */
    private void preview() {
        switch (contentType) {
            case CommunityContract.CONTENT_TYPE_PHOTO:
                if (isPhotoAvailable()) {
                    NPhotoContentBean content = photoDetail.getData().getContent();
                    // The trailing 0 is passed as the starting index to the photo viewer, with the
                    // single work URL.
                    intentManager.startPhotoShowAct(content.getUrl(), content.getTitle(), 0);
                }
                break;
            case CommunityContract.CONTENT_TYPE_VIDEO:
                if (isVideoAvailable()) {
                    NVideoContentBean content = videoDetail.getData().getContent();
                    // Only the first play URL is used; a null or empty list shows a play error
                    // message instead of opening the player.
                    if (content.getPlayUrlList() != null && content.getPlayUrlList().size() > 0) {
                        intentManager.startVideoShowAct(content.getPlayUrlList().get(0).getPlayUrl(), content.getTitle(), 0);
                    } else {
                        showMessage(IApp.getResString(R.string.error_play_video));
                    }
                }
                break;
        }
    }

    private void follow() {
        switch (contentType) {
            case CommunityContract.CONTENT_TYPE_PHOTO:
                if (isPhotoAvailable()) {
                    NPhotoContentBean content = photoDetail.getData().getContent();
                    // The author id is passed with the current follow flag from the loaded
                    // content, and the presenter decides the follow or unfollow request from it.
                    communityPresenter.follow(content.getUserId(), content.isFollower());
                }
                break;
            case CommunityContract.CONTENT_TYPE_VIDEO:
                if (isVideoAvailable()) {
                    NVideoContentBean content = videoDetail.getData().getContent();
                    communityPresenter.follow(content.getUserId(), content.isFollower());
                }
                break;
        }
    }

    private void blacklist() {
        switch (contentType) {
            case CommunityContract.CONTENT_TYPE_PHOTO:
                if (isPhotoAvailable()) {
                    NPhotoContentBean content = photoDetail.getData().getContent();
                    // The current blacklist flag is passed, not the wanted one; the comment
                    // long-press menu below follows the same rule, passing false to add and true
                    // to remove.
                    communityPresenter.blacklist(content.getUserId(), content.isBlack());
                }
                break;
            case CommunityContract.CONTENT_TYPE_VIDEO:
                if (isVideoAvailable()) {
                    NVideoContentBean content = videoDetail.getData().getContent();
                    communityPresenter.blacklist(content.getUserId(), content.isBlack());
                }
                break;
        }
    }

    /**
     * 弹出更多操作 Dialog
     */
    private void showExpansionDialog() {
        // Both flags stay false when the detail has not loaded, so the dialog is then built as for
        // someone else's work that is not blacklisted.
        boolean isMine = false;
        boolean isBlack = false;
        switch (contentType) {
            case CommunityContract.CONTENT_TYPE_PHOTO:
                if (isPhotoAvailable()) {
                    NPhotoContentBean content = photoDetail.getData().getContent();
                    // Compares the work's author id with the signed-in user's id to tell the
                    // dialog whether this is the user's own work.
                    isMine = content.getUserId().equals(MUser.getInstance().getId());
                    isBlack = content.isBlack();
                }
                break;
            case CommunityContract.CONTENT_TYPE_VIDEO:
                if (isVideoAvailable()) {
                    NVideoContentBean content = videoDetail.getData().getContent();
                    isMine = content.getUserId().equals(MUser.getInstance().getId());
                    isBlack = content.isBlack();
                }
                break;
        }
        dialogManager.showExpansionCommunityDialog(isMine, isBlack, new ExpansionCommunityForeignDialog.OnClickListener() {
            @Override
            public void onReportProblem() {
                // Each of the three options needs a signed-in user; otherwise the login screen
                // opens and a not-logged-in message is shown, and no request is sent.
                if (MUser.getInstance().isLoggedIn()) {
                    communityPresenter.reportWork(contentId, contentType);
                } else {
                    intentManager.startLoginAct();
                    showMessage(IApp.getResString(R.string.error_have_not_logged_in));
                }
            }

            @Override
            public void onBlacklist() {
                if (MUser.getInstance().isLoggedIn()) {
                    blacklist();
                } else {
                    intentManager.startLoginAct();
                    showMessage(IApp.getResString(R.string.error_have_not_logged_in));
                }
            }

            @Override
            public void onRemove() {
                if (MUser.getInstance().isLoggedIn()) {
                    communityPresenter.removeWork(contentId, contentType);
                } else {
                    intentManager.startLoginAct();
                    showMessage(IApp.getResString(R.string.error_have_not_logged_in));
                }
            }
        });
    }

    /**
     * 弹出底部评论 Dialog
     */
    private void showBottomCommentDialog() {
        // The bottom text view acts as the draft store: the dialog opens with its text, and on
        // dismiss the typed text is written back, so an unsent comment is kept between openings.
        dialogManager.showBottomCommentDialog(tvCommentBottomActivityCommunityDetail.getText().toString(), new BottomCommentDialog.OnCommentListener() {
            @Override
            public void onDismiss(String content) {
                tvCommentBottomActivityCommunityDetail.setText(content);
            }

            @Override
            public void onSend(String content) {
                // Sending does not clear the draft here; commentWorkSuccess clears it and hides
                // the keyboard only once the presenter reports success.
                communityPresenter.commentWork(content, contentId, contentType);
            }
        });
    }

    private void refreshView(NPhotoDetailBean bean) {
        // The bean is stored first because changeLikeImage reads the like state back from the
        // stored detail, not from the argument.
        this.photoDetail = bean;
        NPhotoContentBean content = this.photoDetail.getData().getContent();
        tvNickNameActivityCommunityDetail.setText(content.getNickname());
        tvTitleActivityCommunityDetail.setText(content.getTitle());
        tvDateActivityCommunityDetail.setText(DateTimeUtils.getCommunityDate(content.getCreatedAt()));
        // Appending an empty string turns the count into text; if the count is an int, setText
        // with a bare int would look it up as a string resource id.
        tvReadingsActivityCommunityDetail.setText(content.getReadings() + "");
        tvTagActivityCommunityDetail.setText(content.getTag());
        ImageLoader.loadAvatar(this, content.getAvatar(), ivAvatarActivityCommunityDetail);
        ImageLoader.loadCommunityDetailContent(this, content.getUrl(), ivContentActivityCommunityDetail);
        // A photo work hides the play overlay and shows the selection badge only when the content
        // is marked as a selection.
        ivVideoPlayActivityCommunityDetail.setVisibility(View.GONE);
        if (content.isSelection()) {
            ivSelectionActivityCommunityDetail.setVisibility(View.VISIBLE);
        } else {
            ivSelectionActivityCommunityDetail.setVisibility(View.GONE);
        }
        changeLikeImage();
        changeFollowText(content.getUserId(), content.getFollowStatus());
        // The like list comes with the detail, so every detail load or refresh also replaces the
        // like tab's data.
        refreshLikeRecyclerView(this.photoDetail.getData().getLike());
    }

    private void refreshView(NVideoDetailBean bean) {
        this.videoDetail = bean;
        NVideoContentBean content = this.videoDetail.getData().getContent();
        tvNickNameActivityCommunityDetail.setText(content.getNickname());
        tvTitleActivityCommunityDetail.setText(content.getTitle());
        tvDateActivityCommunityDetail.setText(DateTimeUtils.getCommunityDate(content.getCreatedAt()));
        tvReadingsActivityCommunityDetail.setText(content.getReadings() + "");
        tvTagActivityCommunityDetail.setText(content.getTag());
        ImageLoader.loadAvatar(this, content.getAvatar(), ivAvatarActivityCommunityDetail);
        // A video shows its cover image with the play overlay on top; tapping the image goes
        // through preview to the player. The selection badge is not changed here.
        ImageLoader.loadCommunityDetailContent(this, content.getCoverUrl(), ivContentActivityCommunityDetail);
        ivVideoPlayActivityCommunityDetail.setVisibility(View.VISIBLE);
        changeLikeImage();
        changeFollowText(content.getUserId(), content.getFollowStatus());
        refreshLikeRecyclerView(this.videoDetail.getData().getLike());
    }

    private void refreshCommentRecyclerView(List<NWorkCommentBean> list) {
        // Clear and add keep the same list object the adapter was built on; then the count text is
        // set and the current tab is redrawn so the empty view matches the new size.
        commentList.clear();
        commentList.addAll(list);
        commentRvAdapter.notifyDataSetChanged();
        tvCommentCountActivityCommunityDetail.setText(list.size() + "");
        changePage(uiGroupList.getType());
    }

    private void refreshLikeRecyclerView(List<NWorkLikeBean> list) {
        likeList.clear();
        likeList.addAll(list);
        likeRvAdapter.notifyDataSetChanged();
        // The count is the list size, for example 3 likes shows "3"; the size is an int, hence the
        // empty-string append before setText.
        tvLikeCountActivityCommunityDetail.setText(list.size() + "");
        changePage(uiGroupList.getType());
    }

    /**
     * 改变关注按钮状态
     */
    private void changeFollowText(String userId, FollowContract.FollowStatus followStatus) {
        // The follow button is hidden for a work with no author id and for the user's own work, so
        // users cannot follow themselves.
        if (TextUtils.isEmpty(userId) || userId.equals(MUser.getInstance().getId())) {
            // 作品用户 Id 为空,或者是当前用户的作品(没有关注按钮)
            tvFollowActivityCommunityDetail.setVisibility(View.GONE);
        } else {
            tvFollowActivityCommunityDetail.setVisibility(View.VISIBLE);
            switch (followStatus) {
                case NotFollowed:
                    tvFollowActivityCommunityDetail.setText(IApp.getResString(R.string.text_follow));
                    tvFollowActivityCommunityDetail.setTextColor(IApp.getResColor(R.color.colorCommunityNotFollowed));
                    tvFollowActivityCommunityDetail.setBackgroundResource(R.drawable.ic_bg_follow_community_not_followed);
                    break;
                // Mutual follow and one-way follow look the same here; both show the followed
                // text, color and background.
                case MutualFollowed:
                case Followed:
                    tvFollowActivityCommunityDetail.setText(IApp.getResString(R.string.text_followed));
                    tvFollowActivityCommunityDetail.setTextColor(IApp.getResColor(R.color.colorCommunityFollowed));
                    tvFollowActivityCommunityDetail.setBackgroundResource(R.drawable.ic_bg_follow_community_followed);
                    break;
            }
        }
    }

    /**
     * 设置是否喜爱按钮
     */
    private void changeLikeImage() {
        // Reads the like state from whichever detail is loaded; with no detail loaded the icon is
        // left unchanged.
        switch (contentType) {
            case CommunityContract.CONTENT_TYPE_PHOTO:
                if (isPhotoAvailable()) {
                    changeLikeImage(photoDetail.getData().getContent().isLike());
                }
                break;
            case CommunityContract.CONTENT_TYPE_VIDEO:
                if (isVideoAvailable()) {
                    changeLikeImage(videoDetail.getData().getContent().isLike());
                }
                break;
        }
    }

    private void changeLikeImage(boolean like) {
        if (like) {
            ivLikeBottomActivityCommunityDetail.setImageDrawable(IApp.getResDrawable(R.drawable.ic_like_red));
        } else {
            ivLikeBottomActivityCommunityDetail.setImageDrawable(IApp.getResDrawable(R.drawable.ic_like_dark_grey));
        }
    }

    private void changePage(CommunityContract.DetailListType type) {
        // One empty-data view is shared by both tabs, so each switch and each data refresh must
        // set it again from the selected list's size. For example, with 2 comments and 0 likes,
        // the comment tab shows its list and the like tab shows the empty view.
        uiGroupList.setSelected(type);
        switch (type) {
            case Comment:
                if (commentList.size() != 0) {
                    rvCommentActivityCommunityDetail.setVisibility(View.VISIBLE);
                    itemEmptyDataActivityCommunityDetail.setVisibility(View.GONE);
                } else {
                    rvCommentActivityCommunityDetail.setVisibility(View.GONE);
                    itemEmptyDataActivityCommunityDetail.setVisibility(View.VISIBLE);
                }
                break;
            case Like:
                if (likeList.size() != 0) {
                    rvLikeActivityCommunityDetail.setVisibility(View.VISIBLE);
                    itemEmptyDataActivityCommunityDetail.setVisibility(View.GONE);
                } else {
                    rvLikeActivityCommunityDetail.setVisibility(View.GONE);
                    itemEmptyDataActivityCommunityDetail.setVisibility(View.VISIBLE);
                }
                break;
        }
    }

    @Override
    public void loadWorkDetailPhotoSuccess(NPhotoDetailBean bean) {
        // The base class is told the first load finished before the views are filled.
        firstLoadingComplete(true, false);
        refreshView(bean);
    }

    @Override
    public void loadWorkDetailPhotoError(String error) {
        firstLoadingComplete(false, true);
        // A failed detail load cannot be retried from here; the dialog's confirm closes the
        // screen.
        dialogManager.showErrorDialog(IApp.getResString(R.string.error_load_data), new ErrorDialog.OnClickListener() {
            @Override
            public void onConfirm() {
                finish();
            }
        });
    }

    @Override
    public void loadWorkDetailVideoSuccess(NVideoDetailBean bean) {
        firstLoadingComplete(true, false);
        refreshView(bean);
    }

    @Override
    public void loadWorkDetailVideoError(String error) {
        firstLoadingComplete(false, true);
        dialogManager.showErrorDialog(IApp.getResString(R.string.error_load_data), new ErrorDialog.OnClickListener() {
            @Override
            public void onConfirm() {
                finish();
            }
        });
    }

    @Override
    public void listWorkCommentSuccess(List<NWorkCommentBean> list) {
        refreshCommentRecyclerView(list);
    }

    @Override
    public void listWorkCommentError(String error) {
        showMessage(error);
    }

    @Override
    public void likeWorkSuccess(String contentId, int contentType) {
        // A work like is not patched locally; the whole detail is reloaded so the like icon, the
        // like list and its count all come from the server.
        srlActivityCommunityDetail.autoRefresh();
    }

    @Override
    public void likeWorkError(String error) {
        showMessage(error);
    }

    @Override
    public void likeCommentSuccess(String commentId) {
        // Only the first comment with a matching id is marked liked and its count raised by one,
        // for example 4 becomes 5; just that row is redrawn. No match changes nothing.
        for (int i = 0; i < commentList.size(); i++) {
            NWorkCommentBean commentBean = commentList.get(i);
            if (commentBean.getId().equals(commentId)) {
                commentBean.setLike(true);
                commentBean.setLikes(commentBean.getLikes() + 1);
                commentRvAdapter.notifyItemChanged(i);
                break;
            }
        }
    }

    @Override
    public void likeCommentError(String error) {
        showMessage(error);
    }

    @Override
    public void commentWorkSuccess() {
        // After a successful send, the keyboard is hidden using the decor view's window token and
        // the stored draft is emptied; the comment list is not reloaded here.
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
        tvCommentBottomActivityCommunityDetail.setText("");
    }

    @Override
    public void commentWorkError(String error) {
        showMessage(error);
    }

    @Override
    public void removeWorkSuccess(String contentId, int contentType) {
        showMessage(IApp.getResString(R.string.text_delete_work_success));
        // Other screens are told a work was deleted before this screen closes, since the removed
        // work can no longer be shown.
        EventBus.getDefault().post(new ComEvent(ComEvent.FLAG_DELETE_CONTRIBUTION, "delete community work"));
        finish();
    }

    @Override
    public void removeWorkError(String error) {
        showMessage(error);
    }

    /**
     * Required by the view contract; this screen's own code never requests work lists or video
     * URLs, so these four callbacks do nothing.
     */
    @Override
    public void listWorkSuccess(List<NWorkBean> list, boolean hasLoadCompleted) {

    }

    @Override
    public void listWorkError(String error, boolean clearWorkList) {

    }

    @Override
    public void findCommunityVideoUrlSuccess(String contentId, String playUrl) {
    }

    @Override
    public void findCommunityVideoUrlError(String error) {
    }

    @Override
    public void followSuccess(String userId, boolean isFollowed) {
        if (isFollowed) {
            showMessage(IApp.getResString(R.string.text_follow_success));
        } else {
            showMessage(IApp.getResString(R.string.text_follow_remove_success));
        }
        // Posts a follow-change event with the user id and the new state; the follow button itself
        // is not updated here but through a detail refresh.
        EventBus.getDefault().post(new DataEvent<>(ComEvent.FLAG_FOLLOW_CHANGE, "follow change", new DataEvent.FollowChange(userId, isFollowed)));
    }

    @Override
    public void followError(String error) {
        showMessage(error);
    }

    @Override
    public void blacklistSuccess(String userId, boolean isBlacklisted) {
        // The detail is reloaded so the author's blacklist flag, which the expansion dialog reads,
        // matches the server.
        srlActivityCommunityDetail.autoRefresh();
        if (isBlacklisted) {
            showMessage(IApp.getResString(R.string.text_blacklist_success));
        } else {
            showMessage(IApp.getResString(R.string.text_blacklist_remove_success));
        }
    }

    @Override
    public void blacklistError(String error) {
        showMessage(error);
    }

    @Override
    public void reportSuccess() {
        showMessage(IApp.getResString(R.string.text_report_success));
    }

    @Override
    public void reportError(String error) {
        showMessage(error);
    }

    // 点击评论空白区域跳转到全屏显示评论界面
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The position indexes commentList directly, which holds because the comment adapter is
        // built on that same list.
        NWorkCommentBean bean = commentList.get(position);
        // 子评论数量不超过 5 条时才跳转
        if (bean.getChildCount() <= 5) {
            // Set before opening the comment screen so onResume reloads the comments when the user
            // comes back.
            isRefreshComment = true;
            intentManager.startCommentAct(bean.getId(), CommentActContract.SOURCE_TYPE_COMMUNITY, false);
        }

    }

    @Override
    public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
        NWorkCommentBean comment = commentList.get(position);
        // The long-press dialog appears only for logged-in users on comments by other people, and
        // then the long press is consumed so the release does not also open the comment screen.
        if (MUser.getInstance().isLoggedIn() && !comment.getUser_id().equals(MUser.getInstance().getId())) {
            // The dialog gets the comment author's current blacklist state to choose between the
            // add and remove options.
            dialogManager.showCommentLongClickDialog(comment.isBlack(), new DialogManager.OnCommentLongClickListener() {
                @Override
                public void onReplyComment() {
                    isRefreshComment = true;
                    intentManager.startCommentAct(comment.getId(), CommentActContract.SOURCE_TYPE_COMMUNITY, false);
                }

                @Override
                public void onReportProblem() {
                    communityPresenter.reportComment(comment.getId());
                }

                @Override
                public void onAddBlacklist() {
                    // The flag is the author's current blacklist state, so false here asks to add
                    // and true in the next option asks to remove.
                    communityPresenter.blacklist(comment.getUser_id(), false);
                }

                @Override
                public void onRemoveBlacklist() {
                    communityPresenter.blacklist(comment.getUser_id(), true);
                }
            });
            return true;
        }
        return false;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Both adapters send child taps here, so the view id decides whether the position indexes
        // commentList or likeList; the comment rows' avatar, nickname, like icon and reply count
        // each have their own case.
        switch (view.getId()) {
            case R.id.iv_avatar_rv_community_detail_comment:
            case R.id.tv_nick_name_rv_community_detail_comment:
                intentManager.startCardVisitorAct(commentList.get(position).getUser_id(), commentList.get(position).getNickname());
                break;
            case R.id.iv_avatar_rv_community_detail_like:
            case R.id.tv_nick_name_rv_community_detail_like:
                intentManager.startCardVisitorAct(likeList.get(position).getUser_id(), likeList.get(position).getNickname());
                break;
            case R.id.iv_like_rv_community_detail_comment:
                // A comment like only sends the request; likeCommentSuccess later marks the row
                // liked and raises its count.
                communityPresenter.likeWorkComment(commentList.get(position).getId());
                break;
            case R.id.tv_comment_child_count_rv_community_detail_comment:
                // Opening the replies from the count link also queues a comment reload for the
                // return.
                isRefreshComment = true;
                intentManager.startCommentAct(commentList.get(position).getId(), CommentActContract.SOURCE_TYPE_COMMUNITY, false);
                break;
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Called by both the pull gesture and autoRefresh, so every path that refreshes the detail
        // ends in loadData.
        loadData();
    }

    @Override
    public void onShareStart(ShareManager.ShareResult shareResult) {
        // Records the share channel's statistics name when a share begins.
        statisticsManager.notifyOpenAppModule(shareResult.getShareStatisticsName());
    }

    @Override
    public void onShareDone(ShareManager.ShareResult shareResult) {
        // Closes the global loading dialog when sharing ends, whatever the result.
        LoadingManager.getInstance().dismissDialog();
    }

    @Override
    public void onShareSuccess(ShareManager.ShareResult shareResult) {
        showMessage(shareResult.getShareSuccessText());
    }

    @Override
    public void onShareError(String error, ShareManager.ShareResult shareResult) {
        showMessage(error);
    }

    @Override
    public void onShareCancel(ShareManager.ShareResult shareResult) {
        showMessage(shareResult.getShareCancelText());
    }

    public void onViewClicked(View view) {
        // Dispatches the screen's own view taps by id; work-level actions need the detail to be
        // loaded, while tab switching, the comment dialog, liking and sharing use only the id and
        // type.
        switch (view.getId()) {
            case R.id.iv_back_activity_community_detail:
                onBackPressed();
                break;
            case R.id.iv_expansion_activity_community_detail:
                showExpansionDialog();
                break;
            case R.id.iv_avatar_activity_community_detail:
            case R.id.tv_nick_name_activity_community_detail:
                showUserCard();
                break;
            case R.id.tv_follow_activity_community_detail:
                follow();
                break;
            case R.id.iv_content_activity_community_detail:
                preview();
                break;
            case R.id.item_comment_activity_community_detail:
                changePage(CommunityContract.DetailListType.Comment);
                break;
            case R.id.item_like_activity_community_detail:
                changePage(CommunityContract.DetailListType.Like);
                break;
            case R.id.iv_comment_bottom_activity_community_detail:
            case R.id.tv_comment_bottom_activity_community_detail:
                showBottomCommentDialog();
                break;
            case R.id.iv_like_bottom_activity_community_detail:
                // Liking sends the id and type straight to the presenter; the UI changes only
                // after likeWorkSuccess refreshes the detail.
                communityPresenter.likeWork(contentId, contentType);
                break;
            case R.id.iv_share_activity_community_detail:
                shareManager.shareWorkSystem(contentId, contentType);
                break;
        }
    }
}
