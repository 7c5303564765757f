/*
 * Shows the signed-in user's profile card. Header fields come from the MUser singleton, the user's
 * works appear in three tabbed two-column grids (all, photo, video), and a collapsing app bar
 * swaps the back icon and a compact head as it folds. Dagger fills in the presenter, managers and
 * work lists. initView then builds the tab groups, selects All and wires the adapters, and
 * initData asks the presenter for the profile. Presenter results come back through the View
 * methods: profile results redraw the header, and work results refill the shared lists in place
 * and then re-run changePage.
 */
package com.belrorel.tinyscope.ui.activity.user;

import android.Manifest;
import android.app.Activity;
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
import com.belrorel.tinyscope.dagger.component.act.DaggerActCardMeComponent;
import com.belrorel.tinyscope.dagger.module.ApiModule;
import com.belrorel.tinyscope.dagger.module.BaseUiModule;
import com.belrorel.tinyscope.dagger.module.act.ActCardMeModule;
import com.belrorel.tinyscope.manager.ActivityIntentManager;
import com.belrorel.tinyscope.manager.DialogManager;
import com.belrorel.tinyscope.manager.StatisticsManager;
import com.belrorel.tinyscope.models.event.ComEvent;
import com.belrorel.tinyscope.models.singleton.MUser;
import com.belrorel.tinyscope.mvp.act.cardMeAct.CardMeActContract;
import com.belrorel.tinyscope.mvp.act.cardMeAct.CardMeActContract.PageUiGroup;
import com.belrorel.tinyscope.mvp.base.BaseMvpAct;
import com.belrorel.tinyscope.mvp.fun.community.CommunityContract;
import com.belrorel.tinyscope.net.models.community.NWorkBean;
import com.belrorel.tinyscope.ui.dialog.WorkNoPassDialog;
import com.belrorel.tinyscope.utils.AnimUtils;
import com.belrorel.tinyscope.utils.DateTimeUtils;
import com.belrorel.tinyscope.utils.picture.ImageLoader;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.permissionx.guolindev.PermissionX;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

import butterknife.BindView;
import butterknife.OnClick;

import org.greenrobot.eventbus.EventBus;

/**
 * Serves as the MVP view for actPresenter and as the single listener for app-bar offsets and for
 * item and child clicks from all three adapters. Because of that, every click callback works out
 * which list a position belongs to from currentPage, not from the adapter argument.
 */
public class CardMeAct extends BaseMvpAct implements CardMeActContract.View,
                                                     AppBarLayout.OnOffsetChangedListener,
                                                     BaseQuickAdapter.OnItemClickListener,
                                                     BaseQuickAdapter.OnItemChildClickListener {
    @Inject
    Activity activity;
    @Inject
    CardMeActContract.Presenter actPresenter;
    @Inject
    ActivityIntentManager intentManager;
    @Inject
    DialogManager dialogManager;
    @Inject
    StatisticsManager statisticsManager;
    /**
     * The three named lists are the same objects later handed to the three adapters. They are only
     * cleared and refilled, never reassigned, so each adapter keeps seeing the current data.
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
     * Starts as whatever Dagger provides. initPageUiGroupList appends one group per tab, so it
     * must run exactly once, or changePage would visit duplicate groups.
     */
    @Inject
    List<PageUiGroup> pageUiGroupList;

    /**
     * Null until initView calls changePage(All). The click handlers and refreshRecyclerView switch
     * on it, so they depend on initView having run first.
     */
    private PageUiGroup.Page currentPage;
    /**
     * Created in initRecyclerView. refreshRecyclerView calls notifyDataSetChanged on all three, so
     * work results must not arrive before initView has built them.
     */
    private ContributionCardUserRvAdapter workAllRvAdapter;
    private ContributionCardUserRvAdapter workPhotoRvAdapter;
    private ContributionCardUserRvAdapter workVideoRvAdapter;

    private enum CollapsingState {
        Expanded,
        Collapsed,
        Intermediate
    }

    /**
     * Starts as Expanded, so the first offset callback with an offset of 0 does nothing. The
     * layout is presumably already in the expanded look.
     */
    private CollapsingState collapsingState = CollapsingState.Expanded;
    @BindView(R.id.tv_contribution_all_activity_card_me)
    TextView tvContributionAllActivityCardMe;
    @BindView(R.id.iv_underline_contribution_all_activity_card_me)
    ImageView ivUnderlineContributionAllActivityCardMe;
    @BindView(R.id.item_contribution_all_activity_card_me)
    FrameLayout itemContributionAllActivityCardMe;
    @BindView(R.id.tv_contribution_photo_activity_card_me)
    TextView tvContributionPhotoActivityCardMe;
    @BindView(R.id.iv_underline_contribution_photo_activity_card_me)
    ImageView ivUnderlineContributionPhotoActivityCardMe;
    @BindView(R.id.item_contribution_photo_activity_card_me)
    FrameLayout itemContributionPhotoActivityCardMe;
    @BindView(R.id.tv_contribution_video_activity_card_me)
    TextView tvContributionVideoActivityCardMe;
    @BindView(R.id.iv_underline_contribution_video_activity_card_me)
    ImageView ivUnderlineContributionVideoActivityCardMe;
    @BindView(R.id.item_contribution_video_activity_card_me)
    FrameLayout itemContributionVideoActivityCardMe;
    @BindView(R.id.tv_tip_layout_state_empty_data)
    TextView tvTipLayoutStateEmptyData;
    @BindView(R.id.item_empty_data_activity_card_me)
    FrameLayout itemEmptyDataActivityCardMe;
    @BindView(R.id.rv_contribution_all_activity_card_me)
    RecyclerView rvContributionAllActivityCardMe;
    @BindView(R.id.rv_contribution_photo_activity_card_me)
    RecyclerView rvContributionPhotoActivityCardMe;
    @BindView(R.id.rv_contribution_video_activity_card_me)
    RecyclerView rvContributionVideoActivityCardMe;
    @BindView(R.id.item_content_head_activity_card_me)
    LinearLayout itemContentHeadActivityCardMe;
    @BindView(R.id.iv_avatar_head_activity_card_me)
    ImageView ivAvatarHeadActivityCardMe;
    @BindView(R.id.tv_nick_name_head_activity_card_me)
    TextView tvNickNameHeadActivityCardMe;
    @BindView(R.id.tv_edit_info_activity_card_me)
    TextView tvEditInfoActivityCardMe;
    @BindView(R.id.toolbar_activity_card_me)
    Toolbar toolbarActivityCardMe;
    @BindView(R.id.iv_back_activity_card_me)
    ImageView ivBackActivityCardMe;
    @BindView(R.id.appbar_activity_card_me)
    AppBarLayout appbarActivityCardMe;
    @BindView(R.id.iv_cover_shadow_activity_card_me)
    ImageView ivCoverShadowActivityCardMe;
    @BindView(R.id.iv_cover_activity_card_me)
    ImageView ivCoverActivityCardMe;
    @BindView(R.id.iv_change_cover_activity_card_me)
    ImageView ivChangeCoverActivityCardMe;
    @BindView(R.id.iv_avatar_activity_card_me)
    ImageView ivAvatarActivityCardMe;
    @BindView(R.id.item_header_activity_card_me)
    FrameLayout itemHeaderActivityCardMe;
    @BindView(R.id.item_fan_activity_card_me)
    FrameLayout itemFanActivityCardMe;
    @BindView(R.id.item_follow_activity_card_me)
    FrameLayout itemFollowActivityCardMe;
    @BindView(R.id.item_like_count_activity_card_me)
    LinearLayout itemLikeCountActivityCardMe;
    @BindView(R.id.tv_nick_name_activity_card_me)
    TextView tvNickNameActivityCardMe;
    @BindView(R.id.tv_gender_activity_card_me)
    TextView tvGenderActivityCardMe;
    @BindView(R.id.tv_age_activity_card_me)
    TextView tvAgeActivityCardMe;
    @BindView(R.id.tv_profession_activity_card_me)
    TextView tvProfessionActivityCardMe;
    @BindView(R.id.tv_description_activity_card_me)
    TextView tvDescriptionActivityCardMe;
    @BindView(R.id.tv_fan_count_activity_card_me)
    TextView tvFanCountActivityCardMe;
    @BindView(R.id.tv_follow_count_activity_card_me)
    TextView tvFollowCountActivityCardMe;
    @BindView(R.id.tv_like_count_activity_card_me)
    TextView tvLikeCountActivityCardMe;

    @Override
    protected int bindLayoutId() {
        return R.layout.activity_card_me;
    }

    @Override
    protected boolean getFullScreen() {
        return false;
    }

    @Override
    protected void initInject() {
        // Builds the component from the app-wide component plus per-screen modules and injects
        // every @Inject field. All later steps read those fields, so this has to happen before
        // initView and initData.
        DaggerActCardMeComponent.builder()
                .appComponent(IApp.getAppComponent())
                .apiModule(new ApiModule(this))
                .baseUiModule(new BaseUiModule(this))
                .actCardMeModule(new ActCardMeModule())
                .build().inject(this);
    }

    @Override
    protected void initView() {
        // 设置状态栏高度的上边距
        int statusBarHeight = IApp.getStatusBarHeight();
        // Pads the header and pushes the toolbar down by the status bar height so neither sits
        // under the status bar. getFullScreen returns false for this screen.
        itemHeaderActivityCardMe.setPadding(0, statusBarHeight, 0, 0);
        ((CollapsingToolbarLayout.LayoutParams) toolbarActivityCardMe.getLayoutParams()).setMargins(0, statusBarHeight, 0, 0);
        appbarActivityCardMe.addOnOffsetChangedListener(this);
        // Order matters: the groups must exist before changePage loops over them. changePage only
        // reads list sizes, so it can run before the adapters are created.
        initPageUiGroupList();
        changePage(PageUiGroup.Page.All);
        initRecyclerView();

        statisticsManager.notifyOpenAppModule("personal_center");
    }

    @Override
    protected void initData() {
        // Only the profile request is made here. The work lists arrive later through
        // loadContributionMineSuccess, which this class never requests directly.
        actPresenter.initMeInfo();
    }

    @Override
    public void onMessageEvent(ComEvent event) {
        // FLAG_CHANGE_USER closes the screen rather than redrawing it for another account. Profile
        // edits and follow changes re-request the profile so the header and counts refresh. Other
        // flags are ignored.
        switch (event.getFlag()) {
            case ComEvent.FLAG_CHANGE_USER:
                this.finish();
                break;
            case ComEvent.FLAG_CHANGE_USER_INFO:
            case ComEvent.FLAG_FOLLOW_CHANGE:
                actPresenter.initMeInfo();
                break;
        }
    }

    private void initPageUiGroupList() {
        // Pairs each tab with its title, underline and grid, so setSelected can switch the whole
        // group from a single Page value.
        pageUiGroupList.add(new PageUiGroup(
                PageUiGroup.Page.All,
                tvContributionAllActivityCardMe,
                ivUnderlineContributionAllActivityCardMe,
                rvContributionAllActivityCardMe
        ));
        pageUiGroupList.add(new PageUiGroup(
                PageUiGroup.Page.Photo,
                tvContributionPhotoActivityCardMe,
                ivUnderlineContributionPhotoActivityCardMe,
                rvContributionPhotoActivityCardMe
        ));
        pageUiGroupList.add(new PageUiGroup(
                PageUiGroup.Page.Video,
                tvContributionVideoActivityCardMe,
                ivUnderlineContributionVideoActivityCardMe,
                rvContributionVideoActivityCardMe
        ));
    }

    /**
     * Tells every group which page is now selected, then decides visibility for that page's grid
     * and the shared empty-data placeholder. Example: on Photo with an empty photo list, the photo
     * grid is set to GONE and the placeholder to VISIBLE. Only the selected page's grid visibility
     * is set here.
     */
    private void changePage(PageUiGroup.Page currentPage) {
        this.currentPage = currentPage;
        // Each group gets the same selected page and compares it against its own.
        for (int i = 0; i < pageUiGroupList.size(); i++)
            pageUiGroupList.get(i).setSelected(currentPage);
        // 更新RecyclerView的显示
        switch (currentPage) {
            case All:
                // The single empty placeholder is shared by all three tabs, so its visibility is
                // recomputed on every switch from the newly selected list's size.
                if (contributionAllList.size() != 0) {
                    rvContributionAllActivityCardMe.setVisibility(View.VISIBLE);
                    itemEmptyDataActivityCardMe.setVisibility(View.GONE);
                } else {
                    rvContributionAllActivityCardMe.setVisibility(View.GONE);
                    itemEmptyDataActivityCardMe.setVisibility(View.VISIBLE);
                }
                break;
            case Photo:
                if (contributionPhotoList.size() != 0) {
                    rvContributionPhotoActivityCardMe.setVisibility(View.VISIBLE);
                    itemEmptyDataActivityCardMe.setVisibility(View.GONE);
                } else {
                    rvContributionPhotoActivityCardMe.setVisibility(View.GONE);
                    itemEmptyDataActivityCardMe.setVisibility(View.VISIBLE);
                }
                break;
            case Video:
                if (contributionVideoList.size() != 0) {
                    rvContributionVideoActivityCardMe.setVisibility(View.VISIBLE);
                    itemEmptyDataActivityCardMe.setVisibility(View.GONE);
                } else {
                    rvContributionVideoActivityCardMe.setVisibility(View.GONE);
                    itemEmptyDataActivityCardMe.setVisibility(View.VISIBLE);
                }
                break;
        }
    }

    private void initRecyclerView() {
        // Each adapter is built on one of the injected lists. refreshRecyclerView relies on this
        // by mutating those lists and only notifying the adapters.
        workAllRvAdapter = new ContributionCardUserRvAdapter(contributionAllList);
        workPhotoRvAdapter = new ContributionCardUserRvAdapter(contributionPhotoList);
        workVideoRvAdapter = new ContributionCardUserRvAdapter(contributionVideoList);

        // Two-column grids for all three tabs.
        rvContributionAllActivityCardMe.setLayoutManager(new GridLayoutManager(getContext(), 2));
        rvContributionPhotoActivityCardMe.setLayoutManager(new GridLayoutManager(getContext(), 2));
        rvContributionVideoActivityCardMe.setLayoutManager(new GridLayoutManager(getContext(), 2));

        rvContributionAllActivityCardMe.setAdapter(workAllRvAdapter);
        rvContributionPhotoActivityCardMe.setAdapter(workPhotoRvAdapter);
        rvContributionVideoActivityCardMe.setAdapter(workVideoRvAdapter);

        // Every adapter reports to this activity, and onItemClick tells the lists apart by
        // currentPage.
        workAllRvAdapter.setOnItemClickListener(this);
        workPhotoRvAdapter.setOnItemClickListener(this);
        workVideoRvAdapter.setOnItemClickListener(this);

        workAllRvAdapter.setOnItemChildClickListener(this);
        workPhotoRvAdapter.setOnItemChildClickListener(this);
        workVideoRvAdapter.setOnItemChildClickListener(this);
    }

    private void refreshRecyclerView(List<NWorkBean> allList, List<NWorkBean> photoList, List<NWorkBean> videoList) {
        // The lists are refilled in place rather than swapped for the new ones, so the adapters'
        // data stays the same objects. Clearing before addAll means a repeated load replaces
        // entries instead of appending duplicates.
        contributionAllList.clear();
        contributionPhotoList.clear();
        contributionVideoList.clear();
        contributionAllList.addAll(allList);
        contributionPhotoList.addAll(photoList);
        contributionVideoList.addAll(videoList);
        workAllRvAdapter.notifyDataSetChanged();
        workPhotoRvAdapter.notifyDataSetChanged();
        workVideoRvAdapter.notifyDataSetChanged();

        // Re-applies the current tab so the grid or empty placeholder matches the new sizes. For
        // example, an empty result on the All tab now shows the placeholder.
        changePage(currentPage);
    }

//========================================刷新视图========================================//


    private void refreshView(boolean haveLogged) {
        // A false flag means there is no signed-in user, so the screen shows an error and closes
        // instead of rendering an empty card.
        if (haveLogged) refreshViewLoggedIn();
        else {
            showMessage(IApp.getResString(R.string.error_have_not_logged_in));
            this.finish();
        }
    }

    private void refreshViewLoggedIn() {
        tvNickNameHeadActivityCardMe.setText(MUser.getInstance().getNickName());
        tvNickNameActivityCardMe.setText(MUser.getInstance().getNickName());

        // The gender value is used directly as an index into the display array, so it must fall
        // within that array's bounds.
        tvGenderActivityCardMe.setText(Constant.GetNetSex()[MUser.getInstance().getGender()]);
        if (!TextUtils.isEmpty(MUser.getInstance().getBirthday())) {
            tvAgeActivityCardMe.setVisibility(View.VISIBLE);
            // The age is computed from the stored birthday string and is only shown when a
            // birthday is set. Otherwise the age label is removed from the layout.
            tvAgeActivityCardMe.setText(DateTimeUtils.getAge(DateTimeUtils.strToDate(MUser.getInstance().getBirthday())) + "");
        } else {
            tvAgeActivityCardMe.setVisibility(View.GONE);
        }
        // A profession of 0 counts as unset and hides the label. Any other value indexes the
        // display array.
        if (MUser.getInstance().getProfession() != 0) {
            tvProfessionActivityCardMe.setVisibility(View.VISIBLE);
            tvProfessionActivityCardMe.setText(Constant.GetNetProfession()[MUser.getInstance().getProfession()]);
        } else {
            tvProfessionActivityCardMe.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(MUser.getInstance().getDescription())) {
            tvDescriptionActivityCardMe.setVisibility(View.VISIBLE);
            tvDescriptionActivityCardMe.setText(MUser.getInstance().getDescription());
        } else {
            tvDescriptionActivityCardMe.setVisibility(View.GONE);
        }
        // With no avatar URL nothing is loaded, so both avatar views keep whatever image they
        // already had.
        if (!TextUtils.isEmpty(MUser.getInstance().getAvatar())) {
            ImageLoader.loadAvatar(this, MUser.getInstance().getAvatar(), ivAvatarActivityCardMe);
            ImageLoader.loadAvatar(this, MUser.getInstance().getAvatar(), ivAvatarHeadActivityCardMe);
        }
        // The cover image is hidden entirely when no cover URL is set, instead of being left
        // blank.
        if (!TextUtils.isEmpty(MUser.getInstance().getCover())) {
            ivCoverActivityCardMe.setVisibility(View.VISIBLE);
            ImageLoader.loadPic(this, MUser.getInstance().getCover(), ivCoverActivityCardMe);
        } else {
            ivCoverActivityCardMe.setVisibility(View.GONE);
        }

        // Appending "" turns the numeric counts into strings for setText.
        tvFanCountActivityCardMe.setText(MUser.getInstance().getFans() + "");
        tvFollowCountActivityCardMe.setText(MUser.getInstance().getFollows() + "");
        tvLikeCountActivityCardMe.setText(MUser.getInstance().getLikes() + "");
    }

//========================================打开相册选择图片========================================//


    private void openAlbum() {
        // Asks for both storage permissions in one request and opens the album picker only when
        // all of them are granted. A partial grant shows the permission-denied message.
        PermissionX.init(this)
                .permissions(
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
                .request((allGranted, grantedList, deniedList) -> {
                    if (allGranted) intentManager.startAlbumSelectAct(4);
                    else showMessage(IApp.getResString(R.string.error_permission_denied));
                });
    }

//========================================View接口实现========================================//

    @Override
    public void loadMeInfoSuccess(boolean haveLogged) {
        refreshView(haveLogged);
    }

    @Override
    public void loadMeInfoError(String msg) {
        showMessage(msg);
    }

    @Override
    public void loadContributionMineSuccess(List<NWorkBean> allList, List<NWorkBean> photoList, List<NWorkBean> videoList) {
        refreshRecyclerView(allList, photoList, videoList);
    }

    @Override
    public void loadContributionMineError(String msg) {
        showMessage(msg);
    }

    @Override
    public void loadContributionNoPassReasonSuccess(String workId, int contributionType, String noPassReason) {
        // The dialog shows the rejection reason. Choosing delete asks the presenter to remove the
        // work, using the id and type carried from the click, and cancel does nothing.
        dialogManager.showWorkNoPassDialog(noPassReason, new WorkNoPassDialog.OnClickListener() {
            @Override
            public void onDelete() {
                actPresenter.removeWork(workId, contributionType);
            }

            @Override
            public void onCancel() { }
        });
    }

    @Override
    public void loadContributionNoPassReasonError(String msg) {
        showMessage(msg);
    }

    @Override
    public void removeWorkSuccess(String workId, int contributionType){
        showMessage(IApp.getResString(R.string.text_delete_work_success));
        // The list on this screen is not edited here. The deletion is only announced through
        // FLAG_DELETE_CONTRIBUTION on EventBus.
        EventBus.getDefault().post(new ComEvent(ComEvent.FLAG_DELETE_CONTRIBUTION, "delete community work"));
    }

    @Override
    public void removeWorkError(String msg){
        showMessage(msg);
    }

    @Override
    public void findCommunityVideoUrlSuccess(String videoUrl, String title) {
        // Second half of the video tap: onItemChildClick asks the presenter for the playable URL,
        // and the player opens only once it arrives.
        intentManager.startVideoShowAct(videoUrl, title, 0);
    }

    @Override
    public void findCommunityVideoUrlError(String message) {
        showMessage(message);
    }

//========================================BaseQuickAdapter接口实现========================================//

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The position is resolved against the list of the selected tab, which assumes the tap
        // came from the grid currently shown.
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
            // Routes by review status: a rejected work fetches its rejection reason, which leads
            // on to the delete dialog; a work under review only shows a tip; any other status
            // opens the work's detail page.
            switch (workBean.getStatus()) {
                case CommunityContract.STATUS_NO_PASS:
                    actPresenter.loadContributionNoPassReason(workBean.getContentId(), workBean.getContentType());
                    break;
                case CommunityContract.STATUS_IN_REVIEW:
                    showMessage(IApp.getResString(R.string.text_tip_in_review));
                    break;
                default:
                    intentManager.startCommunityDetailAct(workBean.getContentId(), workBean.getContentType());
            }
        }
    }

//========================================BaseQuickAdapter子项接口实现========================================//


    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // 抽取公共的部分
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
        // Child views are told apart by resource id. A tap on a photo opens it straight from the
        // work's URL. A tap on the video play button first needs the presenter to look up the
        // video URL.
        if (workBean == null) return;
        switch (view.getId()) {
            case R.id.iv_content_rv_contribution_card_user_photo:
                intentManager.startPhotoShowAct(workBean.getUrl(), workBean.getTitle(), 0);
                break;
            case R.id.iv_video_play_rv_contribution_card_user_video:
                actPresenter.findCommunityVideoUrl(workBean.getContentId(), workBean.getContentType(), workBean.getTitle());
                break;
        }
    }

//========================================AppBarLayout接口实现========================================//

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        // The offset is 0 when fully expanded and grows negative as the bar collapses. Example:
        // with a scroll range of 600, an offset of -600 counts as collapsed, while -300 is
        // intermediate.
        if (verticalOffset == 0) {
            // The state check makes the icon swap and the 300 ms fade run once per transition
            // instead of on every scroll frame.
            if (collapsingState != CollapsingState.Expanded) {
                try {
                    ivBackActivityCardMe.setImageDrawable(IApp.getResDrawable(R.drawable.ic_back_white));
                    AnimUtils.addFadeOutAnim(this, itemContentHeadActivityCardMe, 300);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The state is updated even if loading the drawable or starting the animation
                // threw, so a failure is not retried on every later frame.
                collapsingState = CollapsingState.Expanded;
            }
        } else if (Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange()) {
            if (collapsingState != CollapsingState.Collapsed) {
                try {
                    ivBackActivityCardMe.setImageDrawable(IApp.getResDrawable(R.drawable.ic_back_black));
                    AnimUtils.addFadeInAnim(this, itemContentHeadActivityCardMe, 300);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                collapsingState = CollapsingState.Collapsed;
            }
        } else {
            // The intermediate state changes no views. It only records that the bar has left
            // either end, so the next full expand or collapse triggers its transition again.
            if (collapsingState != CollapsingState.Intermediate) {
                collapsingState = CollapsingState.Intermediate;
            }
        }
    }

    @Override
    protected boolean isObserveNetwork() {
        return false;
    }

    @OnClick({R.id.item_contribution_all_activity_card_me,
              R.id.item_contribution_photo_activity_card_me,
              R.id.item_contribution_video_activity_card_me,
              R.id.iv_back_activity_card_me,
              R.id.tv_edit_info_activity_card_me,
              R.id.iv_change_cover_activity_card_me,
              R.id.iv_cover_shadow_activity_card_me,
              R.id.iv_avatar_activity_card_me,
              R.id.iv_avatar_head_activity_card_me,
              R.id.item_fan_activity_card_me,
              R.id.item_follow_activity_card_me})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.item_contribution_all_activity_card_me:
                changePage(PageUiGroup.Page.All);
                break;
            case R.id.item_contribution_photo_activity_card_me:
                changePage(PageUiGroup.Page.Photo);
                break;
            case R.id.item_contribution_video_activity_card_me:
                changePage(PageUiGroup.Page.Video);
                break;
            case R.id.item_fan_activity_card_me:
                intentManager.startFansMeAct();
                break;
            case R.id.item_follow_activity_card_me:
                intentManager.startFollowersMeAct();
                break;
            case R.id.iv_back_activity_card_me:
                onBackPressed();
                break;
            case R.id.iv_change_cover_activity_card_me:
                openAlbum();
                break;
            case R.id.tv_edit_info_activity_card_me:
                intentManager.startMeInfoAct();
                break;
            case R.id.iv_cover_shadow_activity_card_me:
                // The cover only opens in the viewer when a cover URL exists. The avatar cases
                // below open the viewer even when the avatar URL is empty.
                if (!TextUtils.isEmpty(MUser.getInstance().getCover())) {
                    intentManager.startPhotoShowAct(MUser.getInstance().getCover(), MUser.getInstance().getNickName(), 0);
                }
                break;
            case R.id.iv_avatar_activity_card_me:
            case R.id.iv_avatar_head_activity_card_me:
                intentManager.startPhotoShowAct(MUser.getInstance().getAvatar(), MUser.getInstance().getNickName(), 0);
                break;
        }
    }
}
