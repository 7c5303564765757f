/*
 * Shows another user's profile card: header details, fan, follow and like counts, follow and
 * unfollow, private messages, report and blacklist actions, and that user's works split into All,
 * Photo and Video grids that the user switches between with tabs. After Dagger injection, the
 * bundle supplies userId and nickname, initView wires the tab groups and grids, and initData asks
 * the presenter for the profile. Presenter callbacks then store userInfo and redraw the header, or
 * refill the three injected lists that back the grid adapters. currentPage is shared state: it
 * decides which list a grid click indexes into. Follow changes are posted on EventBus, and a
 * matching FOLLOW_CHANGE event received here adjusts the follow flag and fan count, while the app
 * bar offset swaps icons and fades the compact header.
 */
package com.belrorel.tinyscope.ui.activity.user;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.belrorel.tinyscope.R;
import com.belrorel.tinyscope.adapter.recycler.ContributionCardUserRvAdapter;
import com.belrorel.tinyscope.base.Constant;
import com.belrorel.tinyscope.base.IApp;
import com.belrorel.tinyscope.dagger.component.act.DaggerActCardVisitorComponent;
import com.belrorel.tinyscope.dagger.module.ApiModule;
import com.belrorel.tinyscope.dagger.module.BaseUiModule;
import com.belrorel.tinyscope.dagger.module.act.ActCardVisitorModule;
import com.belrorel.tinyscope.manager.ActivityIntentManager;
import com.belrorel.tinyscope.manager.DialogManager;
import com.belrorel.tinyscope.manager.StatisticsManager;
import com.belrorel.tinyscope.models.event.ComEvent;
import com.belrorel.tinyscope.models.event.DataEvent;
import com.belrorel.tinyscope.models.singleton.MUser;
import com.belrorel.tinyscope.mvp.act.cardVisitorAct.CardVisitorActContract;
import com.belrorel.tinyscope.mvp.base.BaseMvpAct;
import com.belrorel.tinyscope.mvp.fun.community.CommunityContract;
import com.belrorel.tinyscope.net.models.community.NWorkBean;
import com.belrorel.tinyscope.net.models.user.NUserBean;
import com.belrorel.tinyscope.ui.dialog.TipDialog;
import com.belrorel.tinyscope.utils.AnimUtils;
import com.belrorel.tinyscope.utils.DateTimeUtils;
import com.belrorel.tinyscope.utils.picture.ImageLoader;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

import org.greenrobot.eventbus.EventBus;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * 功能：访客名片 页面
 */

public class CardVisitorAct extends BaseMvpAct implements CardVisitorActContract.View, AppBarLayout.OnOffsetChangedListener, BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener {

    @Inject
    Activity activity;
    /**
     * Starts as provided by the module; initPageUiGroupList adds one group per tab, and changePage
     * walks them all so each group can update its own selected look.
     */
    @Inject
    List<CardVisitorActContract.PageUiGroup> pageUiGroupList;
    @Inject
    ActivityIntentManager intentManager;
    @Inject
    DialogManager dialogManager;
    /**
     * The three named lists are the live data of the three adapters; refreshRecyclerView refills
     * them in place so the adapters built in initRecyclerView keep holding the same list objects.
     */
    @Inject
    @Named("contributionAllList")
    List<NWorkBean> contributionAllList;
    @Inject
    @Named("contributionPhotoList")
    List<NWorkBean> contributionPhotoList;
    @Inject
    @Named("contributionVideoList")
    List<NWorkBean> contributionVideoList;
    /**
     * Receives every network request from this page and answers through the View callbacks below.
     */
    @Inject
    CardVisitorActContract.Presenter actPresenter;
    @Inject
    StatisticsManager statisticsManager;

    @BindView(R.id.app_bar_activity_card_visitor)
    AppBarLayout appbarActivityCardVisitor;
    @BindView(R.id.item_header_activity_card_visitor)
    FrameLayout itemHeaderActivityCardVisitor;
    @BindView(R.id.iv_cover_shadow_activity_card_visitor)
    ImageView ivCoverShadowActivityCardVisitor;
    @BindView(R.id.item_content_head_activity_card_visitor)
    LinearLayout itemContentHeadActivityCardVisitor;
    @BindView(R.id.iv_back_activity_card_visitor)
    ImageView ivBackActivityCardVisitor;
    @BindView(R.id.tv_nick_name_head_activity_card_visitor)
    TextView tvNickNameHeadActivityCardVisitor;
    @BindView(R.id.iv_expansion_activity_card_visitor)
    ImageView ivExpansionActivityCardVisitor;
    @BindView(R.id.iv_avatar_head_activity_card_visitor)
    ImageView ivAvatarHeadActivityCardVisitor;
    @BindView(R.id.tv_follow_head_activity_card_visitor)
    TextView tvFollowHeadActivityCardVisitor;
    @BindView(R.id.toolbar_activity_card_visitor)
    Toolbar toolbarActivityCardVisitor;
    @BindView(R.id.iv_avatar_activity_card_visitor)
    ImageView ivAvatarActivityCardVisitor;
    @BindView(R.id.item_fan_activity_card_visitor)
    FrameLayout itemFanActivityCardVisitor;
    @BindView(R.id.item_follow_activity_card_visitor)
    FrameLayout itemFollowActivityCardVisitor;
    @BindView(R.id.item_like_count_activity_card_visitor)
    LinearLayout itemLikeCountActivityCardVisitor;
    @BindView(R.id.tv_fan_count_activity_card_visitor)
    TextView tvFanCountActivityCardVisitor;
    @BindView(R.id.tv_follow_count_activity_card_visitor)
    TextView tvFollowCountActivityCardVisitor;
    @BindView(R.id.tv_like_count_activity_card_visitor)
    TextView tvLikeCountActivityCardVisitor;
    @BindView(R.id.tv_nick_name_activity_card_visitor)
    TextView tvNickNameActivityCardVisitor;
    @BindView(R.id.tv_age_activity_card_visitor)
    TextView tvAgeActivityCardVisitor;
    @BindView(R.id.tv_profession_activity_card_visitor)
    TextView tvProfessionActivityCardVisitor;
    @BindView(R.id.tv_gender_activity_card_visitor)
    TextView tvGenderActivityCardVisitor;
    @BindView(R.id.tv_description_activity_card_visitor)
    TextView tvDescriptionActivityCardVisitor;
    @BindView(R.id.iv_cover_activity_card_visitor)
    ImageView ivCoverActivityCardVisitor;
    @BindView(R.id.tv_follow_activity_card_visitor)
    TextView tvFollowActivityCardVisitor;
    @BindView(R.id.tv_private_message_activity_card_visitor)
    TextView tvPrivateMessageActivityCardVisitor;
    @BindView(R.id.tv_contribution_all_activity_card_visitor)
    TextView tvContributionAllActivityCardVisitor;
    @BindView(R.id.iv_underline_contribution_all_activity_card_visitor)
    ImageView ivUnderlineContributionAllActivityCardVisitor;
    @BindView(R.id.item_contribution_all_activity_card_visitor)
    FrameLayout itemContributionAllActivityCardVisitor;
    @BindView(R.id.tv_contribution_photo_activity_card_visitor)
    TextView tvContributionPhotoActivityCardVisitor;
    @BindView(R.id.iv_underline_contribution_photo_activity_card_visitor)
    ImageView ivUnderlineContributionPhotoActivityCardVisitor;
    @BindView(R.id.item_contribution_photo_activity_card_visitor)
    FrameLayout itemContributionPhotoActivityCardVisitor;
    @BindView(R.id.tv_contribution_video_activity_card_visitor)
    TextView tvContributionVideoActivityCardVisitor;
    @BindView(R.id.iv_underline_contribution_video_activity_card_visitor)
    ImageView ivUnderlineContributionVideoActivityCardVisitor;
    @BindView(R.id.item_contribution_video_activity_card_visitor)
    FrameLayout itemContributionVideoActivityCardVisitor;
    @BindView(R.id.rv_contribution_all_activity_card_visitor)
    RecyclerView rvContributionAllActivityCardVisitor;
    @BindView(R.id.rv_contribution_photo_activity_card_visitor)
    RecyclerView rvContributionPhotoActivityCardVisitor;
    @BindView(R.id.rv_contribution_video_activity_card_visitor)
    RecyclerView rvContributionVideoActivityCardVisitor;
    @BindView(R.id.tv_tip_layout_state_empty_data)
    TextView tvTipLayoutStateEmptyData;
    @BindView(R.id.item_empty_data_activity_card_visitor)
    FrameLayout itemEmptyDataActivityCardVisitor;

    /**
     * One adapter per tab, all sharing this activity as item and child click listener.
     */
    private ContributionCardUserRvAdapter workAllRvAdapter;
    private ContributionCardUserRvAdapter workPhotoRvAdapter;
    private ContributionCardUserRvAdapter workVideoRvAdapter;

    /**
     * Starts Expanded to match an app bar offset of 0; onOffsetChanged only changes the UI when
     * this state changes.
     */
    private CollapsingState collapsingState = CollapsingState.Expanded;
    /**
     * Set only by changePage; the shared click handlers read it to decide which list a clicked
     * position belongs to.
     */
    private CardVisitorActContract.PageUiGroup.Page currentPage;

    /**
     * Key for every presenter call and for matching follow events; read from the bundle with "" as
     * the default.
     */
    private String userId;
    /**
     * Shown before the profile arrives and passed to the message, follower and fan screens.
     */
    private String nickname;
    /**
     * Null until loadUserInfoVisitorSuccess; most click handlers check for null so taps before
     * loading do nothing.
     */
    private NUserBean userInfo;

    @Override
    protected void initInject() {
        // Builds the activity component on top of the app component with modules bound to this
        // activity; the @Inject fields are filled only after inject(this).
        DaggerActCardVisitorComponent.builder().appComponent(IApp.getAppComponent())
                .apiModule(new ApiModule(this))
                .baseUiModule(new BaseUiModule(this))
                .actCardVisitorModule(new ActCardVisitorModule()).build()
                .inject(this);

    }

    @Override
    protected void initDataFromBundle(Bundle savedInstanceState) {
        // A missing key yields "", never null, so the empty check below covers both absent and
        // blank ids.
        userId = savedInstanceState.getString("userId", "");
        nickname = savedInstanceState.getString("nickname", "");
        // With no user id nothing can be loaded, so the error path is taken.
        if (TextUtils.isEmpty(userId)) {
            doWhenEmptyBundle();
        }
    }

    @Override
    protected void doWhenEmptyBundle() {
        // The dialog's callback finishes the activity once the user dismisses the error.
        dialogManager.showErrorDialog(IApp.getResString(R.string.error_load_data), () -> finish());
    }

    @Override
    protected void initView() {
        // 状态栏高度
        int statusBarHeight = IApp.getStatusBarHeight();
        // 向下偏移高度 用于避免顶部白色空缺
        itemHeaderActivityCardVisitor.setPadding(0, statusBarHeight, 0, 0);
        // The cast holds only while the toolbar sits directly inside a CollapsingToolbarLayout;
        // the top margin set below keeps it clear of the status bar.
        CollapsingToolbarLayout.LayoutParams layoutParams = (CollapsingToolbarLayout.LayoutParams) toolbarActivityCardVisitor.getLayoutParams();
        // 监听滑动事件
        appbarActivityCardVisitor.addOnOffsetChangedListener(this);
        // 空出状态栏位置
        layoutParams.setMargins(0, statusBarHeight, 0, 0);

        // 数据源绑定动态变化的UI
        initPageUiGroupList();
        // 动态改变UI
        changePage(CardVisitorActContract.PageUiGroup.Page.All);

        // 初始化 RecyclerView
        initRecyclerView();

        // 初始化静态UI
        tvNickNameHeadActivityCardVisitor.setText(nickname);
        // Both nickname views start with the bundle value; refreshView later overwrites them with
        // the loaded nickname.
        tvNickNameActivityCardVisitor.setText(nickname);

        // 统计打开模块
        statisticsManager.notifyOpenAppModule("personal_center_visitor");
    }

    @Override
    protected void initData() {
        // Only the profile is requested here; the works grids are filled when
        // loadContributionVisitorSuccess arrives.
        actPresenter.loadUserInfoVisitor(userId);
    }

    // 订阅EventBus公共事件
    @Override
    public void onMessageEvent(ComEvent comEvent) {
        // Only FLAG_FOLLOW_CHANGE is handled; every other flag is ignored.
        switch (comEvent.getFlag()) {
            // 关注状态变化
            case ComEvent.FLAG_FOLLOW_CHANGE:
                // The cast assumes an event with this flag is a DataEvent carrying a FollowChange,
                // as followAddSuccess and followRemoveSuccess post it.
                DataEvent.FollowChange followChange = (DataEvent.FollowChange) ((DataEvent) comEvent).getData();
                // Events for other users are ignored. For this user the fan count moves by one,
                // e.g. 10 becomes 11 on follow and goes back to 10 on unfollow, before the whole
                // card is redrawn.
                if (followChange.getUserId().equals(userId)) {
                    userInfo.setFollower(followChange.isFollower());
                    if (followChange.isFollower()) {
                        // 关注粉丝+1
                        userInfo.setFans(userInfo.getFans() + 1);
                    } else {
                        // 关注粉丝-1
                        userInfo.setFans(userInfo.getFans() - 1);
                    }
                    // Redraws every field from userInfo, including the new fan count.
                    refreshView();
                }
                break;
            default:
                break;
        }
    }

    // 初始化页面与UI绑定和对应方法
    private void initPageUiGroupList() {
        // Each group ties a page value to its tab text, underline and grid, so changePage can
        // select a tab by page alone.
        pageUiGroupList.add(new CardVisitorActContract.PageUiGroup(CardVisitorActContract.PageUiGroup.Page.All, tvContributionAllActivityCardVisitor, ivUnderlineContributionAllActivityCardVisitor, rvContributionAllActivityCardVisitor));
        pageUiGroupList.add(new CardVisitorActContract.PageUiGroup(CardVisitorActContract.PageUiGroup.Page.Photo, tvContributionPhotoActivityCardVisitor, ivUnderlineContributionPhotoActivityCardVisitor, rvContributionPhotoActivityCardVisitor));
        pageUiGroupList.add(new CardVisitorActContract.PageUiGroup(CardVisitorActContract.PageUiGroup.Page.Video, tvContributionVideoActivityCardVisitor, ivUnderlineContributionVideoActivityCardVisitor, rvContributionVideoActivityCardVisitor));
    }

    // 改变页面
    private void changePage(CardVisitorActContract.PageUiGroup.Page page) {
        // Records the page, then lets each group apply its selected or unselected look. The switch
        // then picks, for the selected page only, between its grid and the shared empty view, e.g.
        // Photo with an empty photo list hides the photo grid and shows the empty view.
        currentPage = page;
        for (int i = 0; i < pageUiGroupList.size(); i++) {
            pageUiGroupList.get(i).setSelected(page);
        }
        switch (page) {
            case All:
                if (contributionAllList.size() != 0) {
                    rvContributionAllActivityCardVisitor.setVisibility(View.VISIBLE);
                    itemEmptyDataActivityCardVisitor.setVisibility(View.GONE);
                } else {
                    rvContributionAllActivityCardVisitor.setVisibility(View.GONE);
                    itemEmptyDataActivityCardVisitor.setVisibility(View.VISIBLE);
                }
                break;
            case Photo:
                if (contributionPhotoList.size() != 0) {
                    rvContributionPhotoActivityCardVisitor.setVisibility(View.VISIBLE);
                    itemEmptyDataActivityCardVisitor.setVisibility(View.GONE);
                } else {
                    rvContributionPhotoActivityCardVisitor.setVisibility(View.GONE);
                    itemEmptyDataActivityCardVisitor.setVisibility(View.VISIBLE);
                }
                break;
            case Video:
                if (contributionVideoList.size() != 0) {
                    rvContributionVideoActivityCardVisitor.setVisibility(View.VISIBLE);
                    itemEmptyDataActivityCardVisitor.setVisibility(View.GONE);
                } else {
                    rvContributionVideoActivityCardVisitor.setVisibility(View.GONE);
                    itemEmptyDataActivityCardVisitor.setVisibility(View.VISIBLE);
                }
                break;
        }
    }

    // 初始化
    private void initRecyclerView() {
        // Each adapter wraps one injected list directly, so later clear and addAll calls on those
        // lists change what it shows.
        workAllRvAdapter = new ContributionCardUserRvAdapter(contributionAllList);
        workPhotoRvAdapter = new ContributionCardUserRvAdapter(contributionPhotoList);
        workVideoRvAdapter = new ContributionCardUserRvAdapter(contributionVideoList);

        // Every grid uses two columns.
        rvContributionAllActivityCardVisitor.setLayoutManager(new GridLayoutManager(getContext(), 2));
        rvContributionPhotoActivityCardVisitor.setLayoutManager(new GridLayoutManager(getContext(), 2));
        rvContributionVideoActivityCardVisitor.setLayoutManager(new GridLayoutManager(getContext(), 2));

        rvContributionAllActivityCardVisitor.setAdapter(workAllRvAdapter);
        rvContributionPhotoActivityCardVisitor.setAdapter(workPhotoRvAdapter);
        rvContributionVideoActivityCardVisitor.setAdapter(workVideoRvAdapter);

        // One listener serves all three adapters, which is why the handlers read currentPage to
        // pick the list.
        workAllRvAdapter.setOnItemClickListener(this);
        workPhotoRvAdapter.setOnItemClickListener(this);
        workVideoRvAdapter.setOnItemClickListener(this);

        workAllRvAdapter.setOnItemChildClickListener(this);
        workPhotoRvAdapter.setOnItemChildClickListener(this);
        workVideoRvAdapter.setOnItemChildClickListener(this);
    }

    // 刷新RecyclerView
    private void refreshRecyclerView(List<NWorkBean> allList, List<NWorkBean> photoList, List<NWorkBean> videoList) {
        // 数据清空
        contributionAllList.clear();
        contributionPhotoList.clear();
        contributionVideoList.clear();
        // 数据添加
        contributionAllList.addAll(allList);
        contributionPhotoList.addAll(photoList);
        contributionVideoList.addAll(videoList);
        // view刷新
        workAllRvAdapter.notifyDataSetChanged();
        workPhotoRvAdapter.notifyDataSetChanged();
        workVideoRvAdapter.notifyDataSetChanged();
        // 根据不同菜单的空情况 显示
        changePage(currentPage);
    }

    // 刷新页面ui
    private void refreshView() {
        // Needs userInfo to be set; it is called after a successful load and after a follow event
        // for this user.
        tvNickNameHeadActivityCardVisitor.setText(userInfo.getNickname());
        tvNickNameActivityCardVisitor.setText(userInfo.getNickname());

        // 性别 和 年龄
        tvGenderActivityCardVisitor.setText(Constant.GetNetSex()[userInfo.getGender()]);
        if (!TextUtils.isEmpty(userInfo.getBirthday())) {
            tvAgeActivityCardVisitor.setVisibility(View.VISIBLE);
            // The birthday string is parsed and turned into an age; the label is hidden when there
            // is no birthday.
            tvAgeActivityCardVisitor.setText("" + DateTimeUtils.getAge(DateTimeUtils.strToDate(userInfo.getBirthday())));
        } else {
            tvAgeActivityCardVisitor.setVisibility(View.GONE);
        }

        // Profession 0 means none and hides the label; any other value indexes the array from
        // Constant.GetNetProfession().
        if (userInfo.getProfession() != 0) {
            tvProfessionActivityCardVisitor.setVisibility(View.VISIBLE);
            tvProfessionActivityCardVisitor.setText(Constant.GetNetProfession()[userInfo.getProfession()]);
        } else {
            tvProfessionActivityCardVisitor.setVisibility(View.GONE);
        }

        // The autograph fills the description line and is hidden when empty.
        if (!TextUtils.isEmpty(userInfo.getAutograph())) {
            tvDescriptionActivityCardVisitor.setVisibility(View.VISIBLE);
            tvDescriptionActivityCardVisitor.setText(userInfo.getAutograph());
        } else {
            tvDescriptionActivityCardVisitor.setVisibility(View.GONE);
        }

        // The same avatar is loaded into both the body avatar and the compact header avatar.
        ImageLoader.loadAvatar(this, userInfo.getAvatar(), ivAvatarActivityCardVisitor);
        ImageLoader.loadAvatar(this, userInfo.getAvatar(), ivAvatarHeadActivityCardVisitor);

        // Without a cover the cover image is hidden instead of loading an empty address.
        if (!TextUtils.isEmpty(userInfo.getCover())) {
            ivCoverActivityCardVisitor.setVisibility(View.VISIBLE);
            ImageLoader.loadPic(this, userInfo.getCover(), ivCoverActivityCardVisitor);
        } else {
            ivCoverActivityCardVisitor.setVisibility(View.GONE);
        }

        // 关注状态动态变化
        if (MUser.getInstance().isLoggedIn()) {
            // The follow texts change only for a logged-in viewer; MutualFollowed and Followed
            // both show the followed text.
            switch (userInfo.getFollowStatus()) {
                case MutualFollowed:
                case Followed:
                    tvFollowActivityCardVisitor.setText(IApp.getResString(R.string.text_followed));
                    tvFollowHeadActivityCardVisitor.setText(IApp.getResString(R.string.text_followed));
                    break;
                case NotFollowed:
                    tvFollowActivityCardVisitor.setText(IApp.getResString(R.string.text_follow));
                    tvFollowHeadActivityCardVisitor.setText(IApp.getResString(R.string.text_follow));
                    break;
            }
        }
        // Concatenating with "" turns the counts into text; passing an int to setText would be
        // taken as a string resource id. The like count view shows getNum().
        tvFanCountActivityCardVisitor.setText("" + userInfo.getFans());
        tvFollowCountActivityCardVisitor.setText("" + userInfo.getFollowers());
        tvLikeCountActivityCardVisitor.setText("" + userInfo.getNum());
    }

    // 关注/取关用户
    private void follow() {
        // Unfollowing asks for confirmation first, while following is sent at once.
        switch (userInfo.getFollowStatus()) {
            case MutualFollowed:
            case Followed:
                // 弹出取消关注提示
                dialogManager.showTipDialog(IApp.getResString(R.string.text_tip_remove_follow), new TipDialog.OnClickListener() {
                    @Override
                    public void onConfirm() {
                        // Only confirming sends the request; cancel leaves everything as it was.
                        actPresenter.followRemove(userId);
                    }

                    @Override
                    public void onCancel() {

                    }
                });
                break;
            case NotFollowed:
                // 关注用户
                actPresenter.followAdd(userId);
                break;
        }
    }

    // 点赞ui更新
    private void likeWorkUiUpdate(List<NWorkBean> list, ContributionCardUserRvAdapter rvAdapter, String contentId, int contentType, boolean isCoverUpdate) {
        // Stops at the first item whose type and id both match, so equal ids of different content
        // types are kept apart. With isCoverUpdate true the item is marked liked and its count
        // goes up, e.g. 4 to 5; with false the data is left alone and only that row is rebound.
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getContentType() == contentType && list.get(i).getContentId().equals(contentId)) {
                if (isCoverUpdate) {
                    list.get(i).setLike(true);
                    list.get(i).setLikes(list.get(i).getLikes() + 1);
                }
                rvAdapter.notifyItemChanged(i);
                break;
            }
        }
    }

    // 按钮点击
    @OnClick({R.id.iv_avatar_head_activity_card_visitor, R.id.iv_avatar_activity_card_visitor, R.id.item_fan_activity_card_visitor, R.id.item_follow_activity_card_visitor, R.id.item_contribution_video_activity_card_visitor, R.id.item_contribution_photo_activity_card_visitor, R.id.item_contribution_all_activity_card_visitor, R.id.iv_cover_shadow_activity_card_visitor, R.id.tv_follow_head_activity_card_visitor, R.id.iv_back_activity_card_visitor, R.id.tv_private_message_activity_card_visitor, R.id.tv_follow_activity_card_visitor, R.id.iv_expansion_activity_card_visitor})
    public void onViewClicked(View view) {
        // Actions that need the loaded profile check userInfo first, and actions that need an
        // account send a logged-out viewer to the login screen with a message.
        switch (view.getId()) {
            case R.id.iv_back_activity_card_visitor:
                onBackPressed();
                break;
            case R.id.iv_expansion_activity_card_visitor:
                if (userInfo != null) {
                    if (MUser.getInstance().isLoggedIn()) {
                        // The dialog gets the current blacklist flag so it can offer adding or
                        // removing; the uid is turned into a string for the presenter.
                        dialogManager.showExpansionVisitorDialog(userInfo.isBlack(), new DialogManager.OnExpansionVisitorClickListener() {
                            @Override
                            public void onReportProblem() {
                                // 举报
                                actPresenter.reportUser("" + userInfo.getUid());
                            }

                            @Override
                            public void onAddBlacklist() {
                                // 拉黑
                                actPresenter.blacklist("" + userInfo.getUid(), false);
                            }

                            @Override
                            public void onRemoveBlacklist() {
                                // 取消拉黑
                                actPresenter.blacklist("" + userInfo.getUid(), true);
                            }
                        });
                    } else {
                        showMessage(IApp.getResString(R.string.error_have_not_logged_in));
                        // 跳转登录
                        intentManager.startLoginAct();
                    }
                }
                break;
            case R.id.iv_avatar_head_activity_card_visitor:
            case R.id.iv_avatar_activity_card_visitor:
                // Opens the avatar in the photo viewer with the nickname as title, only once a
                // non-empty avatar is loaded.
                if (userInfo != null && !TextUtils.isEmpty(userInfo.getAvatar())) {
                    intentManager.startPhotoShowAct(userInfo.getAvatar(), userInfo.getNickname(), 0);
                }
                break;
            // The shadow laid over the cover is the view that takes the tap and opens the cover
            // image.
            case R.id.iv_cover_shadow_activity_card_visitor:
                if (userInfo != null) {
                    if (!TextUtils.isEmpty(userInfo.getCover())) {
                        intentManager.startPhotoShowAct(userInfo.getCover(), userInfo.getNickname(), 0);
                    }
                }
                break;
            case R.id.tv_follow_head_activity_card_visitor:
            case R.id.tv_follow_activity_card_visitor:
                // Both follow buttons lead to the same follow or unfollow logic.
                if (userInfo != null) {
                    if (MUser.getInstance().isLoggedIn()) {
                        // 关注/取关
                        follow();
                    } else {
                        showMessage(IApp.getResString(R.string.error_have_not_logged_in));
                        // 跳转登录
                        intentManager.startLoginAct();
                    }
                }
                break;
            case R.id.tv_private_message_activity_card_visitor:
                // 私信
                if (userInfo != null) {
                    if (MUser.getInstance().isLoggedIn()) {
                        // 跳转私信
                        intentManager.startPrivateMessageAct(userId, nickname);
                    } else {
                        showMessage(IApp.getResString(R.string.error_have_not_logged_in));
                        // 跳转登录
                        intentManager.startLoginAct();
                    }
                }
                break;
            // Tab taps only switch the visible grid; no data is reloaded.
            case R.id.item_contribution_all_activity_card_visitor:
                changePage(CardVisitorActContract.PageUiGroup.Page.All);
                break;
            case R.id.item_contribution_photo_activity_card_visitor:
                changePage(CardVisitorActContract.PageUiGroup.Page.Photo);
                break;
            case R.id.item_contribution_video_activity_card_visitor:
                changePage(CardVisitorActContract.PageUiGroup.Page.Video);
                break;
            // The follow and fan count items open their lists from userId alone, so they work
            // before the profile loads.
            case R.id.item_follow_activity_card_visitor:
                intentManager.startFollowersVisitorAct(userId, nickname);
                break;
            case R.id.item_fan_activity_card_visitor:
                intentManager.startFansVisitorAct(userId, nickname);
                break;
        }
    }

    // -------------------------view------------------------
    @Override
    public void loadUserInfoVisitorSuccess(NUserBean userBean) {
        // From here on the click handlers that check for userInfo become active.
        this.userInfo = userBean;
        refreshView();
    }

    @Override
    public void loadUserInfoVisitorError(String msg) {
        // A failed profile load closes the page once the error dialog is dismissed.
        dialogManager.showErrorDialog(msg, () -> finish());
    }

    @Override
    public void loadContributionVisitorSuccess(List<NWorkBean> all, List<NWorkBean> photo, List<NWorkBean> video) {
        // The presenter supplies the three lists already split by type.
        refreshRecyclerView(all, photo, video);
    }

    @Override
    public void loadContributionVisitorError(String msg) {
        showMessage(msg);
    }

    @Override
    public void findCommunityVideoUrlSuccess(String url, String title) {
        // Video works need a URL resolved by the presenter before the player can be opened.
        intentManager.startVideoShowAct(url, title, 0);
    }

    @Override
    public void findCommunityVideoUrlError(String msg) {
        showMessage(msg);
    }

    /**
     * The All list always gets the like count change. The typed list matching contentType is only
     * rebound without a count change, and any other type updates nothing more.
     */
    @Override
    public void likeWorkSuccess(String contentId, int contentType) {
        // ui更新
        likeWorkUiUpdate(contributionAllList, workAllRvAdapter, contentId, contentType, true);
        switch (contentType) {
            case CommunityContract.CONTENT_TYPE_PHOTO:
                likeWorkUiUpdate(contributionPhotoList, workPhotoRvAdapter, contentId, contentType, false);
                break;
            case CommunityContract.CONTENT_TYPE_VIDEO:
                likeWorkUiUpdate(contributionVideoList, workVideoRvAdapter, contentId, contentType, false);
                break;
        }
    }

    @Override
    public void likeWorkError(String msg) {
        showMessage(msg);
    }

    @Override
    public void followAddSuccess() {
        // Sets the follow flag, changes only the body button text, posts FLAG_FOLLOW_CHANGE with
        // this userId and the new state for EventBus subscribers, then confirms.
        userInfo.setFollower(true);
        // 关注按钮文字变更
        tvFollowActivityCardVisitor.setText(IApp.getResString(R.string.text_follow_remove));
        // 发送公共事件
        EventBus.getDefault().post(new DataEvent<>(ComEvent.FLAG_FOLLOW_CHANGE, "follow change", new DataEvent.FollowChange(userId, userInfo.isFollower())));
        showMessage(IApp.getResString(R.string.text_follow_success));
    }

    @Override
    public void followAddError(String msg) {
        showMessage(msg);
    }

    @Override
    public void followRemoveSuccess() {
        // Mirror of followAddSuccess with the flag cleared and the plain follow text.
        userInfo.setFollower(false);
        // 关注按钮文字变更
        tvFollowActivityCardVisitor.setText(IApp.getResString(R.string.text_follow));
        // 发送公共事件
        EventBus.getDefault().post(new DataEvent<>(ComEvent.FLAG_FOLLOW_CHANGE, "follow change", new DataEvent.FollowChange(userId, userInfo.isFollower())));
        showMessage(IApp.getResString(R.string.text_follow_remove_success));
    }

    @Override
    public void followRemoveError(String msg) {
        showMessage(msg);
    }

    @Override
    public void blacklistSuccess(String userId, boolean isBlack) {
        // Stores the new flag so the next expansion dialog offers the opposite action.
        userInfo.setBlack(isBlack);
        if (isBlack) {
            showMessage(IApp.getResString(R.string.text_blacklist_success));
        } else {
            showMessage(IApp.getResString(R.string.text_blacklist_remove_success));
        }
    }

    @Override
    public void blacklistError(String msg) {
        showMessage(msg);
    }

    @Override
    public void reportSuccess() {
        showMessage(IApp.getResString(R.string.text_report_success));
    }

    @Override
    public void reportError(String msg) {
        showMessage(msg);
    }

    // -----------------------RecyclerView点击事件------------------------
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The position is read against the list of the current page, on the premise that the
        // tapped grid is the one on show; a match opens the work's detail page.
        NWorkBean workBean = null;
        switch (currentPage) {
            case All:
                workBean = contributionAllList.get(position);
                break;
            case Photo:
                workBean = contributionPhotoList.get(position);
                break;
            case Video:
                workBean = contributionVideoList.get(position);
                break;
        }
        if (workBean != null) {
            intentManager.startCommunityDetailAct(workBean.getContentId(), workBean.getContentType());
        }
    }

    // -----------------------RecyclerView子控件点击事件------------------------
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Uses the same list choice as onItemClick. The like views of both row layouts send a
        // like, the photo image opens the photo viewer with the work's URL and title, and the
        // video play button first asks the presenter for the video URL.
        NWorkBean workBean = null;
        switch (currentPage) {
            case All:
                workBean = contributionAllList.get(position);
                break;
            case Photo:
                workBean = contributionPhotoList.get(position);
                break;
            case Video:
                workBean = contributionVideoList.get(position);
                break;
        }
        if (workBean == null) {
            return;
        }
        switch (view.getId()) {
            case R.id.item_like_rv_contribution_card_user_video:
            case R.id.item_like_rv_contribution_card_user_photo:
                actPresenter.likeWork(workBean.getContentId(), workBean.getContentType());
                break;
            case R.id.iv_content_rv_contribution_card_user_photo:
                intentManager.startPhotoShowAct(workBean.getUrl(), workBean.getTitle(), 0);
                break;
            case R.id.iv_video_play_rv_contribution_card_user_video:
                actPresenter.findCommunityVideoUrl(workBean.getContentId(), workBean.getContentType(), workBean.getTitle());
                break;
        }
    }

    // -----------------------滑动顶部栏动画------------------------
    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        // Offset 0 means fully expanded; a magnitude at or beyond the total scroll range means
        // fully collapsed, e.g. with a range of 600 an offset of -600 is Collapsed and -300 is
        // Intermediate.
        if (verticalOffset == 0) {
            if (collapsingState != CollapsingState.Expanded) {
                // Expanded shows white icons and fades out the compact header; errors are printed
                // and the state is still updated.
                try {
                    ivBackActivityCardVisitor.setImageDrawable(IApp.getResDrawable(R.drawable.ic_back_white));
                    ivExpansionActivityCardVisitor.setImageDrawable(IApp.getResDrawable(R.drawable.ic_expansion_white));
                    AnimUtils.addFadeOutAnim(this, itemContentHeadActivityCardVisitor, 300L);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                collapsingState = CollapsingState.Expanded;
            }
        } else if (Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange()) {
            if (collapsingState != CollapsingState.Collapsed) {
                // Collapsed shows black icons and fades in the compact header, which carries its
                // own avatar, nickname and follow button.
                try {
                    ivBackActivityCardVisitor.setImageDrawable(IApp.getResDrawable(R.drawable.ic_back_black));
                    ivExpansionActivityCardVisitor.setImageDrawable(IApp.getResDrawable(R.drawable.ic_expansion_black));
                    AnimUtils.addFadeInAnim(this, itemContentHeadActivityCardVisitor, 300L);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                collapsingState = CollapsingState.Collapsed;
            }
        } else {
            // The middle range changes no views, but by resetting the state it makes the next
            // arrival at either end run that end's changes again, even the same end as before.
            if (collapsingState != CollapsingState.Intermediate) {
                collapsingState = CollapsingState.Intermediate;
            }
        }
    }

    // 滑动偏移状态
    private enum CollapsingState {
        /**
         * The three app bar positions that onOffsetChanged tells apart.
         */
        Expanded, Collapsed, Intermediate
    }

    @Override
    protected int bindLayoutId() {
        // This layout must contain every view id bound with @BindView above, since ButterKnife
        // fails on a missing required view.
        return R.layout.activity_card_visitor;
    }

    @Override
    protected boolean getFullScreen() {
        // Answers the base class's full-screen question with false.
        return false;
    }

    @Override
    protected boolean isObserveNetwork() {
        // Answers the base class's network-observing question with false.
        return false;
    }
}
