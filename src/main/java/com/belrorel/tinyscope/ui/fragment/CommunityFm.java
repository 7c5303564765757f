/*
 * Runs the community screen: a header with three tab items, a pager of pages, a layout toggle, a
 * search entry and an upload button. initInject builds a Dagger component tied to this fragment to
 * fill the @Inject fields. initView then reads the saved layout mode, sets up the pager and
 * registers one ItemGroup per tab. Tab taps and the selection event both go through
 * changePageItemSelect, which either switches the pager or asks the current page to scroll to top.
 * Layout and button-visibility changes are posted on the default EventBus. The upload button
 * checks login and guideline consent before opening the upload screen.
 */
package com.belrorel.tinyscope.ui.fragment;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belrorel.tinyscope.R;
import com.belrorel.tinyscope.adapter.pager.CommunityFmVpAdapter;
import com.belrorel.tinyscope.base.IApp;
import com.belrorel.tinyscope.dagger.component.fm.DaggerFmCommunityComponent;
import com.belrorel.tinyscope.dagger.module.ApiModule;
import com.belrorel.tinyscope.dagger.module.BaseUiModule;
import com.belrorel.tinyscope.dagger.module.fm.FmCommunityModule;
import com.belrorel.tinyscope.manager.ActivityIntentManager;
import com.belrorel.tinyscope.manager.BuglyManager;
import com.belrorel.tinyscope.manager.DialogManager;
import com.belrorel.tinyscope.manager.SharePreferenceManager;
import com.belrorel.tinyscope.models.event.ComEvent;
import com.belrorel.tinyscope.models.event.DataEvent;
import com.belrorel.tinyscope.models.singleton.MUser;
import com.belrorel.tinyscope.mvp.base.BaseMvpFm;
import com.belrorel.tinyscope.mvp.fm.communityFm.CommunityFmContract;
import com.belrorel.tinyscope.ui.dialog.CommunityGuidelinesDialog;
import com.belrorel.tinyscope.ui.view.NoScrollViewPager;
import com.belrorel.tinyscope.utils.AnimUtils;

import java.util.List;

import javax.inject.Inject;

import butterknife.BindView;
import butterknife.OnClick;

import org.greenrobot.eventbus.EventBus;

public class CommunityFm extends BaseMvpFm implements CommunityFmContract.View {


    @BindView(R.id.item_header_fragment_community)
    LinearLayout itemHeaderFragmentCommunity;
    @BindView(R.id.iv_layout_switch_fragment_community)
    ImageView ivLayoutSwitchFragmentCommunity;
    @BindView(R.id.item_page_all_fragment_community)
    LinearLayout itemPageAllFragmentCommunity;
    @BindView(R.id.item_page_selection_fragment_community)
    LinearLayout itemPageSelectionFragmentCommunity;
    @BindView(R.id.item_page_follow_fragment_community)
    LinearLayout itemPageFollowFragmentCommunity;
    @BindView(R.id.tv_page_all_fragment_community)
    TextView tvPageAllFragmentCommunity;
    @BindView(R.id.tv_page_selection_fragment_community)
    TextView tvPageSelectionFragmentCommunity;
    @BindView(R.id.tv_page_follow_fragment_community)
    TextView tvPageFollowFragmentCommunity;
    @BindView(R.id.iv_underline_page_all_fragment_community)
    ImageView ivUnderlinePageAllFragmentCommunity;
    @BindView(R.id.iv_underline_page_selection_fragment_community)
    ImageView ivUnderlinePageSelectionFragmentCommunity;
    @BindView(R.id.iv_underline_page_follow_fragment_community)
    ImageView ivUnderlinePageFollowFragmentCommunity;
    @BindView(R.id.vp_fragment_community)
    NoScrollViewPager vpFragmentCommunity;
    @BindView(R.id.iv_community_upload_fragment_community)
    ImageView ivCommunityUploadFragmentCommunity;
    @BindView(R.id.tv_search_default_fragment_community)
    TextView tvSearchDefaultFragmentCommunity;
    @BindView(R.id.item_search_fragment_community)
    FrameLayout itemSearchFragmentCommunity;

    /**
     * Current layout mode. It starts from the saved preference in initView and is flipped by
     * changeCommunityLayout, which keeps the toggle icon in step with it.
     */
    private boolean isLinear;
    /**
     * Created in initViewPager and null until then, so anything that counts pages must run after
     * that call.
     */
    private CommunityFmVpAdapter communityFmVpAdapter;

    @Inject
    CommunityFmContract.Presenter fmPresenter;
    /**
     * Holds each tab's text and underline views by page index. initView fills it with indices 0 to
     * 2 to match the pager positions.
     */
    @Inject
    CommunityFmContract.ItemGroupList itemGroupList;


    @Inject
    ActivityIntentManager intentManager;
    @Inject
    SharePreferenceManager sp;
    /**
     * Receives one empty string per pager page in initView, so index i lines up with page i.
     */
    @Inject
    List<String> keywordList;
    @Inject
    DialogManager dialogManager;
    /**
     * Comes from the same provider as sp. The injector calls get() separately for each field, so
     * whether both fields refer to one object depends on that provider's scope.
     */
    @Inject
    SharePreferenceManager sharePreferenceManager;
    @Inject
    Activity activity;

    @Override
    protected boolean isObserveNetwork() {
        return false;
    }

    @Override
    protected void initInject() {
        // Wires the app-wide component and three modules, two of which are given this fragment,
        // then injects. Every @Inject field stays null until this has run.
        DaggerFmCommunityComponent.builder()
                .appComponent(IApp.getAppComponent())
                .baseUiModule(new BaseUiModule(this))
                .apiModule(new ApiModule(this))
                .fmCommunityModule(new FmCommunityModule())
                .build()
                .inject(this);
    }

    @Override
    protected int bindLayoutId() {
        return R.layout.fragment_community;
    }

    @Override
    protected void initView() {
        // Pushes the header down by the status-bar height so its content starts below the status
        // bar.
        int h = IApp.getStatusBarHeight();
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) itemHeaderFragmentCommunity.getLayoutParams();
        lp.setMargins(0, h, 0, 0);

        // The saved preference picks both the starting layout mode and the toggle icon: the former
        // icon when linear, the latter otherwise.
        isLinear = sp.isCommunityLinear();
        if (isLinear) {
            ivLayoutSwitchFragmentCommunity.setImageDrawable(IApp.getResDrawable(R.drawable.ic_layout_switch_former));
        } else {
            ivLayoutSwitchFragmentCommunity.setImageDrawable(IApp.getResDrawable(R.drawable.ic_layout_switch_latter));
        }

        // Must run before the loop below, which reads communityFmVpAdapter.getCount(). Running the
        // loop first would hit a null adapter.
        initViewPager();

        // Adds one placeholder per page. With three pages, keywordList becomes three empty
        // strings.
        for (int i = 0; i < communityFmVpAdapter.getCount(); i++) {
            keywordList.add("");
        }
        // The indices 0, 1 and 2 must match the pager positions, because changePageItemSelect
        // passes the same number to both itemGroupList.select and setCurrentItem.
        itemGroupList.add(new CommunityFmContract.ItemGroup(0, tvPageAllFragmentCommunity, ivUnderlinePageAllFragmentCommunity));
        itemGroupList.add(new CommunityFmContract.ItemGroup(1, tvPageSelectionFragmentCommunity, ivUnderlinePageSelectionFragmentCommunity));
        itemGroupList.add(new CommunityFmContract.ItemGroup(2, tvPageFollowFragmentCommunity, ivUnderlinePageFollowFragmentCommunity));

        // Marks the first tab as selected. No pager call is made here.
        itemGroupList.select(0);
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onMessageEvent(ComEvent event) {
        switch (event.getFlag()) {
            // Acts like a tap on the second tab: if that tab is already selected, its page is
            // asked to scroll to top instead of switching.
            case ComEvent.FLAG_TURN_PAGE_COMMUNITY_SELECTION:
                changePageItemSelect(1);
                break;
            case ComEvent.FLAG_COMMUNITY_FAB_SWITCH_SHOW:
                // Unchecked cast: whoever posts this flag must send a DataEvent carrying a
                // Boolean. The if below unboxes the value, so a null payload would throw a
                // NullPointerException.
                DataEvent<Boolean> fabStateEvent = (DataEvent<Boolean>) event;
                BuglyManager.LogD("FabShow", "setFabShow : " + fabStateEvent.getData());
                if (fabStateEvent.getData()) {
                    // Both directions use a 300 ms fade on the upload button before the state is
                    // passed on under a separate update flag.
                    AnimUtils.addFadeInAnim(getContext(), ivCommunityUploadFragmentCommunity, 300L);
                } else {
                    AnimUtils.addFadeOutAnim(getContext(), ivCommunityUploadFragmentCommunity, 300L);
                }
                //传递状态消息给下 fm做处理
                EventBus.getDefault().post(new DataEvent<>(ComEvent.FLAG_COMMUNITY_FAB_SHOW_STATE_UPDATE, "community fab show state update", fabStateEvent.getData()));
                break;
        }
    }

    private void initViewPager() {
        // The adapter receives the starting layout mode, so it must be built after isLinear has
        // been read from preferences.
        communityFmVpAdapter = new CommunityFmVpAdapter(getChildFragmentManager(), isLinear);
        vpFragmentCommunity.setOffscreenPageLimit(0);
        vpFragmentCommunity.setAdapter(communityFmVpAdapter);
        // Scrolling is switched off on the pager. In this class, pages change only through
        // setCurrentItem in changePageItemSelect.
        vpFragmentCommunity.setScroll(false);
    }


    /**
     * Toggles isLinear and the icon together, then posts the new mode. For example, starting
     * linear, one tap sets isLinear to false, shows the latter icon and posts a
     * ChangeCommunityLayout carrying false.
     */
    private void changeCommunityLayout() {
        if (isLinear) {
            isLinear = false;
            ivLayoutSwitchFragmentCommunity.setImageDrawable(IApp.getResDrawable(R.drawable.ic_layout_switch_latter));
        } else {
            isLinear = true;
            ivLayoutSwitchFragmentCommunity.setImageDrawable(IApp.getResDrawable(R.drawable.ic_layout_switch_former));
        }

        EventBus.getDefault().post(new DataEvent<>(ComEvent.FLAG_COMMUNITY_CHANGE_LAYOUT, "change community layout", new DataEvent.ChangeCommunityLayout(isLinear)));
    }


    /**
     * Tapping the active tab posts scroll-to-top with its index, for example 2 for the follow tab.
     * Tapping any other tab updates the tab views and jumps the pager there without a smooth
     * scroll.
     */
    private void changePageItemSelect(int i) {
        if (itemGroupList.isSelected(i)) {
            EventBus.getDefault().post(new DataEvent<>(ComEvent.FLAG_COMMUNITY_PAGE_SCROLL_TO_TOP, "community page scroll to top", i));
        } else {
            itemGroupList.select(i);
            vpFragmentCommunity.setCurrentItem(i, false);
        }
    }

    @OnClick({R.id.item_search_fragment_community, R.id.item_page_all_fragment_community, R.id.item_page_selection_fragment_community, R.id.item_page_follow_fragment_community, R.id.iv_layout_switch_fragment_community, R.id.iv_community_upload_fragment_community})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.item_search_fragment_community:
                intentManager.startCommunitySearchAct();
                break;
            case R.id.item_page_all_fragment_community:
                changePageItemSelect(0);
                break;
            case R.id.item_page_selection_fragment_community:
                changePageItemSelect(1);
                break;
            case R.id.item_page_follow_fragment_community:
                changePageItemSelect(2);
                break;
            case R.id.iv_layout_switch_fragment_community:
                changeCommunityLayout();
                break;
            case R.id.iv_community_upload_fragment_community:
                // A logged-out user gets a message and the login screen. A logged-in user who has
                // already agreed goes straight to upload; otherwise the guidelines dialog is shown
                // first.
                if (MUser.getInstance().isLoggedIn()) {
                    if (sharePreferenceManager.isCommunityGuidelinesAgreed()) {
                        intentManager.startMediaUploadAct();
                    } else {
                        dialogManager.showCommunityGuidelinesDialog(new CommunityGuidelinesDialog.OnClickListener() {
                            @Override
                            public void onCommunityGuidelinesClicked() {
                                // Opens the guidelines page through startComWebAct, titled with
                                // the dialog's title string.
                                intentManager.startComWebAct("https://www.vendor.example/community_guidelines", IApp.getResString(R.string.text_title_dialog_community_guidelines));
                            }

                            @Override
                            public void onAgree() {
                                // Agreeing continues straight to the upload screen.
                                intentManager.startMediaUploadAct();
                            }

                            @Override
                            public void onDenied() {

                            }
                        });
                    }
                } else {
                    showMessage(IApp.getResString(R.string.error_have_not_logged_in));
                    intentManager.startLoginAct();
                }
                //上传
                break;
        }
    }
}
