/*
 * Shows the user's profile page, with avatar, nickname and fan, follow and like counts, and their
 * contributions in All, Photo and Video two-column grids. initInject fills the presenter, the
 * managers and the three contribution lists. initView then builds the tab groups, selects All and
 * attaches adapters to those same list objects, and initData asks the presenter for profile info.
 * Presenter callbacks switch the layout between the logged-in and logged-out states and refill the
 * lists in place so the adapters pick up new data. onMessageEvent and pull-to-refresh start new
 * presenter loads, and a card click is routed by the item's review status.
 */
package com.belrorel.tinyscope.ui.fragment;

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
import com.belrorel.tinyscope.base.IApp;
import com.belrorel.tinyscope.dagger.component.fm.DaggerFmMeComponent;
import com.belrorel.tinyscope.dagger.module.ApiModule;
import com.belrorel.tinyscope.dagger.module.BaseUiModule;
import com.belrorel.tinyscope.dagger.module.fm.FmMeModule;
import com.belrorel.tinyscope.manager.ActivityIntentManager;
import com.belrorel.tinyscope.manager.DialogManager;
import com.belrorel.tinyscope.models.event.ComEvent;
import com.belrorel.tinyscope.models.singleton.MUser;
import com.belrorel.tinyscope.mvp.base.BaseMvpFm;
import com.belrorel.tinyscope.mvp.fm.meFm.MeFmContract;
import com.belrorel.tinyscope.mvp.fun.community.CommunityContract;
import com.belrorel.tinyscope.net.models.community.NWorkBean;
import com.belrorel.tinyscope.ui.dialog.WorkNoPassDialog;
import com.belrorel.tinyscope.utils.picture.ImageLoader;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.scwang.smartrefresh.header.BezierCircleHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

import butterknife.BindView;
import butterknife.OnClick;

import org.greenrobot.eventbus.EventBus;

/**
 * 我的fragment
 */
public class MeFm extends BaseMvpFm implements
        MeFmContract.View,
        OnRefreshListener,
        AppBarLayout.OnOffsetChangedListener,
        BaseQuickAdapter.OnItemClickListener,
        BaseQuickAdapter.OnItemChildClickListener {

    /**
     * Does all loading; results come back through the MeFmContract.View callbacks further down.
     */
    @Inject
    MeFmContract.Presenter fmPresenter;
    @Inject
    ActivityIntentManager intentManager;
    @Inject
    DialogManager dialogManager;

    /**
     * The adapters wrap these exact list instances in initRecyclerView, so refreshRecyclerView
     * must clear and refill them rather than reassign the fields.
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
     * initPageUiGroup appends one group per tab here, and changePage walks the list to tell every
     * group which page is selected.
     */
    @Inject
    List<MeFmContract.PageUiGroup> pageUiGroupList;

    @BindView(R.id.tv_login_fragment_me)
    TextView tvLoginFragmentMe;
    @BindView(R.id.item_fan_fragment_me)
    FrameLayout itemFanFragmentMe;
    @BindView(R.id.item_follow_fragment_me)
    FrameLayout itemFollowFragmentMe;
    @BindView(R.id.tv_fan_count_fragment_me)
    TextView tvFanCountFragmentMe;
    @BindView(R.id.tv_like_count_fragment_me)
    TextView tvLikeCountFragmentMe;
    @BindView(R.id.tv_follow_count_fragment_me)
    TextView tvFollowCountFragmentMe;
    @BindView(R.id.item_user_info_fragment_me)
    LinearLayout itemUserInfoFragmentMe;
    @BindView(R.id.item_like_count_fragment_me)
    LinearLayout itemLikeCountFragmentMe;
    @BindView(R.id.tv_nick_name_fragment_me)
    TextView tvNickNameFragmentMe;
    @BindView(R.id.iv_avatar_fragment_me)
    ImageView ivAvatarFragmentMe;
    @BindView(R.id.item_contribution_all_fragment_me)
    FrameLayout itemContributionAllFragmentMe;
    @BindView(R.id.iv_underline_contribution_all_fragment_me)
    ImageView ivUnderlineContributionAllFragmentMe;
    @BindView(R.id.tv_contribution_all_fragment_me)
    TextView tvContributionAllFragmentMe;
    @BindView(R.id.item_contribution_photo_fragment_me)
    FrameLayout itemContributionPhotoFragmentMe;
    @BindView(R.id.iv_underline_contribution_photo_fragment_me)
    ImageView ivUnderlineContributionPhotoFragmentMe;
    @BindView(R.id.tv_contribution_photo_fragment_me)
    TextView tvContributionPhotoFragmentMe;
    @BindView(R.id.item_contribution_video_fragment_me)
    FrameLayout itemContributionVideoFragmentMe;
    @BindView(R.id.iv_underline_contribution_video_fragment_me)
    ImageView ivUnderlineContributionVideoFragmentMe;
    @BindView(R.id.tv_contribution_video_fragment_me)
    TextView tvContributionVideoFragmentMe;
    @BindView(R.id.item_contribution_page_fragment_me)
    FrameLayout itemContributionPageFragmentMe;
    @BindView(R.id.item_empty_data_fragment_me)
    FrameLayout itemEmptyDataFragmentMe;
    @BindView(R.id.item_contribution_show_fragment_me)
    FrameLayout itemContributionShowFragmentMe;
    @BindView(R.id.item_contribution_dismiss_fragment_me)
    LinearLayout itemContributionDismissFragmentMe;
    @BindView(R.id.divider_fragment_me)
    View dividerFragmentMe;
    @BindView(R.id.rv_contribution_all_fragment_me)
    RecyclerView rvContributionAllFragmentMe;
    @BindView(R.id.rv_contribution_photo_fragment_me)
    RecyclerView rvContributionPhotoFragmentMe;
    @BindView(R.id.rv_contribution_video_fragment_me)
    RecyclerView rvContributionVideoFragmentMe;
    @BindView(R.id.appbar_fragment_me)
    AppBarLayout appbarFragmentMe;
    @BindView(R.id.item_header_fragment_me)
    FrameLayout itemHeaderFragmentMe;
    @BindView(R.id.iv_avatar_head_fragment_me)
    ImageView ivAvatarHeadFragmentMe;
    @BindView(R.id.tv_nick_name_head_fragment_me)
    TextView tvNickNameHeadFragmentMe;
    @BindView(R.id.item_header_refresh_fragment_me)
    BezierCircleHeader itemHeaderRefreshFragmentMe;
    @BindView(R.id.srl_fragment_me)
    SmartRefreshLayout srlFragmentMe;
    @BindView(R.id.item_collapse_fragment_me)
    LinearLayout itemCollapseFragmentMe;
    @BindView(R.id.toolbar_fragment_me)
    Toolbar toolbarFragmentMe;
    @BindView(R.id.tv_title_fragment_me)
    TextView tvTitleFragmentMe;
    @BindView(R.id.item_content_head_fragment_me)
    LinearLayout itemContentHeadFragmentMe;
    @BindView(R.id.item_user_info_show_fragment_me)
    LinearLayout itemUserInfoShowFragmentMe;
    @BindView(R.id.tv_tip_layout_state_empty_data)
    TextView tvTipLayoutStateEmptyData;

    /**
     * Each adapter is tied to one of the three contribution lists and is notified after that list
     * is refilled.
     */
    private ContributionCardUserRvAdapter workAllRvAdapter;
    private ContributionCardUserRvAdapter workPhotoRvAdapter;
    private ContributionCardUserRvAdapter workVideoRvAdapter;

    /**
     * Records where the app bar last settled, so onOffsetChanged swaps the title views only on a
     * transition and not on every offset callback.
     */
    private enum CollapsingState {
        Expanded, Collapsed, Intermediate
    }

    // 当前collapsing的状态
    private CollapsingState collapsingState = CollapsingState.Expanded;
    // 当前page
    private MeFmContract.PageUiGroup.Page currentPage;

    @Override
    protected int bindLayoutId() {
        return R.layout.fragment_me;
    }

    @Override
    protected void initInject() {
        DaggerFmMeComponent.builder()
                .appComponent(IApp.getAppComponent())
                .baseUiModule(new BaseUiModule(this))
                .apiModule(new ApiModule(this))
                .fmMeModule(new FmMeModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected boolean isObserveNetwork() {
        return false;
    }

    @Override
    protected void initView() {
        // 透明状态栏 - 状态栏高度 & Toolbar边距
        int statusBarHeight = IApp.getStatusBarHeight();
        ((SmartRefreshLayout.LayoutParams)
                itemHeaderRefreshFragmentMe.getLayoutParams()).setMargins(0, statusBarHeight, 0, 0);
        ((CollapsingToolbarLayout.LayoutParams)
                toolbarFragmentMe.getLayoutParams()).setMargins(0, statusBarHeight, 0, 0);
        // Padding rather than margin keeps these views' backgrounds under the transparent status
        // bar while moving their content down by statusBarHeight.
        itemHeaderFragmentMe.setPadding(0, statusBarHeight, 0, 0);
        itemCollapseFragmentMe.setPadding(0, statusBarHeight, 0, 0);

        // This fragment handles both app-bar offset changes and pull-to-refresh itself.
        appbarFragmentMe.addOnOffsetChangedListener(this);
        srlFragmentMe.setOnRefreshListener(this);

        // 默认显示 投稿-全部 page
        initPageUiGroup();
        // Must follow initPageUiGroup, because changePage walks pageUiGroupList; if the All list
        // is still empty, the empty-data view is shown until data arrives.
        changePage(MeFmContract.PageUiGroup.Page.All);
        // changePage only toggles visibility and reads list sizes, so the adapters can be attached
        // after it.
        initRecyclerView();
    }

    @Override
    protected void initData() {
        // Starts the profile load; the result arrives in loadMeInfoSuccess or loadMeInfoError.
        fmPresenter.initMeInfo();
    }

    /**
     * Maps the presenter's loading state onto the refresh header's animation and ignores the
     * message; any exception from the refresh layout is printed instead of thrown.
     */
    @Override
    public void showLoading(String message) {
        try {
            srlFragmentMe.autoRefreshAnimationOnly();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Ends the refresh animation that showLoading or a pull started; exceptions are printed, not
     * thrown.
     */
    @Override
    public void dismissLoading() {
        try {
            srlFragmentMe.finishRefresh();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onMessageEvent(ComEvent event) {
        // A user change reloads through loadMeInfo, an info or follow change goes through
        // initMeInfo, and an upload or delete reloads only the contributions; any other flag is
        // ignored.
        switch (event.getFlag()) {
            case ComEvent.FLAG_CHANGE_USER:
                fmPresenter.loadMeInfo();
                // When no one is logged in, the title views are reset here because onOffsetChanged
                // only touches them while logged in.
                if (!MUser.getInstance().isLoggedIn()) {
                    // 未登录：显示Toolbar标题
                    tvTitleFragmentMe.setVisibility(View.VISIBLE);
                    itemContentHeadFragmentMe.setVisibility(View.GONE);
                }
                break;
            case ComEvent.FLAG_CHANGE_USER_INFO:
                fmPresenter.initMeInfo();
                break;
            case ComEvent.FLAG_FOLLOW_CHANGE:
                fmPresenter.initMeInfo();
                break;
            case ComEvent.FLAG_UPLOAD_CONTRIBUTION:
            case ComEvent.FLAG_DELETE_CONTRIBUTION:
                // 刷新投稿信息
                fmPresenter.loadContributionMine();
                break;
        }
    }

    /**
     * Pairs each tab with its label, underline and grid, appending three groups per call.
     */
    private void initPageUiGroup() {
        pageUiGroupList.add(new MeFmContract.PageUiGroup(
                MeFmContract.PageUiGroup.Page.All, tvContributionAllFragmentMe, ivUnderlineContributionAllFragmentMe, rvContributionAllFragmentMe));
        pageUiGroupList.add(new MeFmContract.PageUiGroup(
                MeFmContract.PageUiGroup.Page.Photo, tvContributionPhotoFragmentMe, ivUnderlineContributionPhotoFragmentMe, rvContributionPhotoFragmentMe));
        pageUiGroupList.add(new MeFmContract.PageUiGroup(
                MeFmContract.PageUiGroup.Page.Video, tvContributionVideoFragmentMe, ivUnderlineContributionVideoFragmentMe, rvContributionVideoFragmentMe));
    }

    /**
     * Stores the page, lets every group update its selected look, then shows the chosen grid or
     * the shared empty-data view by list size. For example, Photo with 0 items hides the photo
     * grid and shows the empty view, and with 3 items it does the reverse. Only the chosen page's
     * grid visibility is set here.
     */
    private void changePage(MeFmContract.PageUiGroup.Page currentPage) {
        this.currentPage = currentPage;
        for (int i = 0; i < pageUiGroupList.size(); i++) {
            pageUiGroupList.get(i).setSelected(currentPage);
        }
        switch (currentPage) {
            case All: // 空数据时显示空数据状态
                if (contributionAllList.size() != 0) {
                    rvContributionAllFragmentMe.setVisibility(View.VISIBLE);
                    itemEmptyDataFragmentMe.setVisibility(View.GONE);
                } else {
                    rvContributionAllFragmentMe.setVisibility(View.GONE);
                    itemEmptyDataFragmentMe.setVisibility(View.VISIBLE);
                }
                break;
            case Photo:
                if (contributionPhotoList.size() != 0) {
                    rvContributionPhotoFragmentMe.setVisibility(View.VISIBLE);
                    itemEmptyDataFragmentMe.setVisibility(View.GONE);
                } else {
                    rvContributionPhotoFragmentMe.setVisibility(View.GONE);
                    itemEmptyDataFragmentMe.setVisibility(View.VISIBLE);
                }
                break;
            case Video:
                if (contributionVideoList.size() != 0) {
                    rvContributionVideoFragmentMe.setVisibility(View.VISIBLE);
                    itemEmptyDataFragmentMe.setVisibility(View.GONE);
                } else {
                    rvContributionVideoFragmentMe.setVisibility(View.GONE);
                    itemEmptyDataFragmentMe.setVisibility(View.VISIBLE);
                }
                break;
        }
    }

    /**
     * All three grids use two columns and send item and child clicks to this fragment, which
     * decides which list a position belongs to from currentPage.
     */
    private void initRecyclerView() {
        // init adapter
        workAllRvAdapter = new ContributionCardUserRvAdapter(contributionAllList);
        workPhotoRvAdapter = new ContributionCardUserRvAdapter(contributionPhotoList);
        workVideoRvAdapter = new ContributionCardUserRvAdapter(contributionVideoList);
        // init layout manager
        rvContributionAllFragmentMe.setLayoutManager(new GridLayoutManager(getContext(), 2));
        rvContributionPhotoFragmentMe.setLayoutManager(new GridLayoutManager(getContext(), 2));
        rvContributionVideoFragmentMe.setLayoutManager(new GridLayoutManager(getContext(), 2));
        // bind recyclerview and adapter
        rvContributionAllFragmentMe.setAdapter(workAllRvAdapter);
        rvContributionPhotoFragmentMe.setAdapter(workPhotoRvAdapter);
        rvContributionVideoFragmentMe.setAdapter(workVideoRvAdapter);
        // set listener
        workAllRvAdapter.setOnItemClickListener(this);
        workPhotoRvAdapter.setOnItemClickListener(this);
        workVideoRvAdapter.setOnItemClickListener(this);
        workAllRvAdapter.setOnItemChildClickListener(this);
        workPhotoRvAdapter.setOnItemChildClickListener(this);
        workVideoRvAdapter.setOnItemChildClickListener(this);
    }

    /**
     * clear followed by addAll keeps the adapters pointing at the same list objects.
     * changePage(currentPage) then recomputes the empty state, e.g. All going from 0 to 5 items
     * hides the empty view and shows the grid.
     */
    private void refreshRecyclerView(List<NWorkBean> allList, List<NWorkBean> photoList, List<NWorkBean> videoList) {
        contributionAllList.clear();
        contributionPhotoList.clear();
        contributionVideoList.clear();
        contributionAllList.addAll(allList);
        contributionPhotoList.addAll(photoList);
        contributionVideoList.addAll(videoList);
        workAllRvAdapter.notifyDataSetChanged();
        workPhotoRvAdapter.notifyDataSetChanged();
        workVideoRvAdapter.notifyDataSetChanged();
        changePage(currentPage);
    }

    /**
     * Enables collapsing, shows the profile, tabs and contributions and hides the login prompt.
     * Values are read from the MUser singleton at call time, and counts become text by joining
     * them to an empty string.
     */
    private void refreshViewLoggedIn() {
        setCollapseEnable(true);
        itemUserInfoShowFragmentMe.setVisibility(View.VISIBLE);
        itemContributionPageFragmentMe.setVisibility(View.VISIBLE);
        dividerFragmentMe.setVisibility(View.VISIBLE);
        tvLoginFragmentMe.setVisibility(View.GONE);
        itemContributionShowFragmentMe.setVisibility(View.VISIBLE);
        itemContributionDismissFragmentMe.setVisibility(View.GONE);
        // load avatar
        ImageLoader.loadAvatar(getContext(), MUser.getInstance().getAvatar(), ivAvatarFragmentMe);
        ImageLoader.loadAvatar(getContext(), MUser.getInstance().getAvatar(), ivAvatarHeadFragmentMe);
        // set text
        tvFanCountFragmentMe.setText("" + MUser.getInstance().getFans());
        tvFollowCountFragmentMe.setText("" + MUser.getInstance().getFollows());
        tvLikeCountFragmentMe.setText("" + MUser.getInstance().getLikes());
        tvNickNameFragmentMe.setText(MUser.getInstance().getNickName());
        tvNickNameHeadFragmentMe.setText(MUser.getInstance().getNickName());
    }

    /**
     * Opposite of refreshViewLoggedIn: collapsing is off, the login prompt is shown, and avatars
     * and counts are reset to the default drawable and "0"; the nickname views are left as they
     * are.
     */
    private void refreshViewNotLoggedIn() {
        setCollapseEnable(false);
        itemUserInfoShowFragmentMe.setVisibility(View.GONE);
        itemContributionPageFragmentMe.setVisibility(View.GONE);
        dividerFragmentMe.setVisibility(View.GONE);
        tvLoginFragmentMe.setVisibility(View.VISIBLE);
        itemContributionShowFragmentMe.setVisibility(View.GONE);
        itemContributionDismissFragmentMe.setVisibility(View.VISIBLE);
        // set avatar
        ivAvatarFragmentMe.setImageDrawable(IApp.getResDrawable(R.drawable.ic_avatar_origin));
        ivAvatarHeadFragmentMe.setImageDrawable(IApp.getResDrawable(R.drawable.ic_avatar_origin));
        // set text
        tvFanCountFragmentMe.setText("0");
        tvFollowCountFragmentMe.setText("0");
        tvLikeCountFragmentMe.setText("0");
    }

    /**
     * Changes the scroll flags of the app bar's first child. scroll|exitUntilCollapsed lets the
     * header scroll away until only its collapsed height is left, and 0 keeps it fully expanded;
     * setLayoutParams is called again so the new flags take effect.
     */
    private void setCollapseEnable(boolean enable) {
        View childAt = appbarFragmentMe.getChildAt(0);
        AppBarLayout.LayoutParams params = (AppBarLayout.LayoutParams) childAt.getLayoutParams();
        if (enable) {
            params.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL | AppBarLayout.LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED);
        } else {
            params.setScrollFlags(0);
        }
        childAt.setLayoutParams(params);
    }

    /**
     * Login always opens the login screen; the profile card, fans and followers navigate only
     * while logged in; the three tab headers switch the page.
     */
    @OnClick({
            R.id.item_fan_fragment_me,
            R.id.item_follow_fragment_me,
            R.id.item_user_info_fragment_me,
            R.id.tv_login_fragment_me,
            R.id.item_contribution_video_fragment_me,
            R.id.item_contribution_photo_fragment_me,
            R.id.item_contribution_all_fragment_me
    })
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_login_fragment_me:
                this.intentManager.startLoginAct();
                break;
            case R.id.item_user_info_fragment_me:
                if (MUser.getInstance().isLoggedIn()) {
                    this.intentManager.startCardMeAct();
                }
                break;
            case R.id.item_fan_fragment_me:
                if (MUser.getInstance().isLoggedIn()) {
                    this.intentManager.startFansMeAct();
                }
                break;
            case R.id.item_follow_fragment_me:
                if (MUser.getInstance().isLoggedIn()) {
                    this.intentManager.startFollowersMeAct();
                }
                break;
            case R.id.item_contribution_all_fragment_me:
                changePage(MeFmContract.PageUiGroup.Page.All);
                break;
            case R.id.item_contribution_photo_fragment_me:
                changePage(MeFmContract.PageUiGroup.Page.Photo);
                break;
            case R.id.item_contribution_video_fragment_me:
                changePage(MeFmContract.PageUiGroup.Page.Video);
                break;
        }
    }

    /**
     * The layout is chosen from the presenter's canMakeContributions flag, not from
     * MUser.isLoggedIn.
     */
    @Override
    public void loadMeInfoSuccess(boolean canMakeContributions) {
        if (canMakeContributions) {
            refreshViewLoggedIn();
        } else {
            refreshViewNotLoggedIn();
        }
    }

    @Override
    public void loadMeInfoError(String msg) {
        showMessage(msg);
    }

    /**
     * The presenter delivers the contributions already split into the three tab lists.
     */
    @Override
    public void loadContributionMineSuccess(List<NWorkBean> allList, List<NWorkBean> photoList, List<NWorkBean> videoList) {
        refreshRecyclerView(allList, photoList, videoList);
    }

    @Override
    public void loadContributionMineError(String msg) {
        showMessage(msg);
    }

    /**
     * Shows the rejection reason. Delete asks the presenter to remove the work by the captured
     * contentId and contentType, and cancel does nothing.
     */
    @Override
    public void loadContributionNoPassReasonSuccess(String contentId, int contentType, String reason) {
        // 展示dialog
        dialogManager.showWorkNoPassDialog(reason, new WorkNoPassDialog.OnClickListener() {
            @Override
            public void onDelete() {
                fmPresenter.removeWork(contentId, contentType);
            }

            @Override
            public void onCancel() {
            }
        });
    }

    @Override
    public void loadContributionNoPassReasonError(String msg) {
        showMessage(msg);
    }

    /**
     * The list is not reloaded here; the posted FLAG_DELETE_CONTRIBUTION is the flag that
     * onMessageEvent maps to loadContributionMine when this fragment receives it.
     */
    @Override
    public void removeWorkSuccess(String contentId, int contentType) {
        showMessage(IApp.getResString(R.string.text_delete_work_success));
        // 更新community
        EventBus.getDefault().post(new ComEvent(ComEvent.FLAG_DELETE_CONTRIBUTION, "delete community work"));
    }

    @Override
    public void removeWorkError(String msg) {
        showMessage(msg);
    }

    /**
     * Reached after a video card's play button calls findCommunityVideoUrl; opens the player with
     * the resolved url and title.
     */
    @Override
    public void findCommunityVideoUrlSuccess(String videoUrl, String title) {
        intentManager.startVideoShowAct(videoUrl, title, 0);
    }

    @Override
    public void findCommunityVideoUrlError(String msg) {
        showMessage(msg);
    }

    /**
     * While logged out, no presenter call is made, so the refresh animation is ended here right
     * after the error message.
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        if (MUser.getInstance().isLoggedIn()) {
            fmPresenter.loadMeInfo();
        } else {
            showMessage(IApp.getResString(R.string.error_have_not_logged_in));
            srlFragmentMe.finishRefresh();
        }
    }

    /**
     * A card in review only shows a tip; a rejected card fetches its reason, which continues in
     * loadContributionNoPassReasonSuccess; any other status opens the detail screen.
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        NWorkBean bean = null;
        // One listener serves all three adapters, so the position is resolved against the list of
        // currentPage and the adapter argument is not used.
        switch (currentPage) {
            case All:
                bean = contributionAllList.get(position);
                break;
            case Photo:
                bean = contributionPhotoList.get(position);
                break;
            case Video:
                bean = contributionVideoList.get(position);
                break;
        }

        if (bean != null) {
            switch (bean.getStatus()) {
                case CommunityContract.STATUS_IN_REVIEW:
                    // check - 展示提示
                    showMessage(IApp.getResString(R.string.text_tip_in_review));
                    break;
                case CommunityContract.STATUS_NO_PASS:
                    // check - 显示不通过原因
                    fmPresenter.loadContributionNoPassReason(bean.getContentId(), bean.getContentType());
                    break;
                default:
                    intentManager.startCommunityDetailAct(bean.getContentId(), bean.getContentType());
                    break;
            }
        }
    }

    /**
     * The video play icon resolves the url through the presenter, which continues in
     * findCommunityVideoUrlSuccess. The photo image opens the photo viewer directly with the
     * item's own url, and other child ids do nothing.
     */
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        NWorkBean bean = null;
        switch (currentPage) {
            case All:
                bean = contributionAllList.get(position);
                break;
            case Photo:
                bean = contributionPhotoList.get(position);
                break;
            case Video:
                bean = contributionVideoList.get(position);
                break;
        }

        if (bean == null) {
            return;
        }

        switch (view.getId()) {
            case R.id.iv_video_play_rv_contribution_card_user_video:
                fmPresenter.findCommunityVideoUrl(bean.getContentId(),
                        bean.getContentType(), bean.getTitle());
                break;
            case R.id.iv_content_rv_contribution_card_user_photo:
                // start photo
                intentManager.startPhotoShowAct(bean.getUrl(), bean.getTitle(), 0);
                break;
        }
    }

    /**
     * verticalOffset is 0 when fully expanded and reaches -totalScrollRange when fully collapsed.
     * For example, with a range of 400, -400 counts as collapsed and -150 as intermediate. Views
     * change only on entering Expanded or Collapsed, and only while logged in.
     */
    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        if (verticalOffset == 0) { // 完全展开
            if (collapsingState != CollapsingState.Expanded) {
                try {
                    if (MUser.getInstance().isLoggedIn()) {
                        // set layout pageTitle
                        tvTitleFragmentMe.setVisibility(View.VISIBLE);
                        itemContentHeadFragmentMe.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The state is updated even while logged out, so logging in later does not swap
                // the views again until the bar reaches the other end.
                collapsingState = CollapsingState.Expanded;
            }
        } else if (Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange()) { // 完全折叠
            if (collapsingState != CollapsingState.Collapsed) {
                try {
                    if (MUser.getInstance().isLoggedIn()) {
                        // set layout pageTitle
                        tvTitleFragmentMe.setVisibility(View.GONE);
                        itemContentHeadFragmentMe.setVisibility(View.VISIBLE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                collapsingState = CollapsingState.Collapsed;
            }
        } else if (collapsingState != CollapsingState.Intermediate) {
            collapsingState = CollapsingState.Intermediate;
        }
    }
}
