/*
 * Drives the home screen: a banner at the top, entries that open the settings, product video,
 * product manual and FAQ screens, and entries that play tutorial videos. initInject builds a
 * Dagger component that fills the presenter, intent manager, dialog manager and banner list
 * fields. HomeFm_ViewBinding fills the view fields and sends each bound click to onViewClicked.
 * initView moves the header below the status bar and starts the banner over the injected list, and
 * initData adds one entry to that same list. Screen changes go through ActivityIntentManager, and
 * the two tutorial entries with several variants first ask through DialogManager which one to
 * play.
 */
package com.belrorel.tinyscope.ui.fragment;

import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.belrorel.tinyscope.R;
import com.belrorel.tinyscope.adapter.banner.HomeBannerAdapter;
import com.belrorel.tinyscope.base.IApp;
import com.belrorel.tinyscope.dagger.component.fm.DaggerFmHomeComponent;
import com.belrorel.tinyscope.dagger.module.ApiModule;
import com.belrorel.tinyscope.dagger.module.BaseUiModule;
import com.belrorel.tinyscope.dagger.module.fm.FmHomeModule;
import com.belrorel.tinyscope.manager.ActivityIntentManager;
import com.belrorel.tinyscope.manager.DialogManager;
import com.belrorel.tinyscope.models.singleton.BannerBean;
import com.belrorel.tinyscope.mvp.base.BaseMvpFm;
import com.belrorel.tinyscope.mvp.fm.homeFm.HomeFmContract;
import com.belrorel.tinyscope.net.models.home.NHomeDataBean;
import com.belrorel.tinyscope.ui.dialog.CamTutorialSelectDialog;
import com.belrorel.tinyscope.ui.dialog.DwarfTutorialSelectDialog;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.listener.OnBannerListener;

import java.util.List;

import javax.inject.Inject;

public class HomeFm extends BaseMvpFm implements HomeFmContract.View, OnRefreshListener, BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener, OnBannerListener<BannerBean> {
    private static final String TAG = "HomeFm";


    /**
     * Injected fields are package-private so HomeFm_MembersInjector, in the same package, can
     * assign them directly.
     */
    @Inject
    HomeFmContract.Presenter homeFmPresenter;
    @Inject
    ActivityIntentManager intentManager;
    @Inject
    DialogManager dialogManager;
    /**
     * The same list instance is passed to HomeBannerAdapter in initViewPager and appended to in
     * initData.
     */
    @Inject
    List<BannerBean> bannerList;

    // Views below are bound by HomeFm_ViewBinding
    ImageView ivSettingFragmentHome;
    LinearLayout itemHeaderFragmentHome;
    LinearLayout itemProductVideoFragmentHome;
    LinearLayout itemProductManualFragmentHome;
    LinearLayout itemFaqFragmentHome;
    Banner<BannerBean, HomeBannerAdapter> bannerFragmentHome;

    @Override
    protected void initInject() {
        // Each module receives this fragment, and the app-wide component comes from IApp. Injected
        // fields stay null until inject(this) has run.
        DaggerFmHomeComponent.builder().appComponent(IApp.getAppComponent())
                .baseUiModule(new BaseUiModule(this))
                .apiModule(new ApiModule(this))
                .fmHomeModule(new FmHomeModule(this)).build().inject(this);
    }

    @Override
    protected void initView() {
        int statusBarHeight = IApp.getStatusBarHeight();
        Log.e(TAG, "initView: " + statusBarHeight);
        // The cast requires the header's layout params to be LinearLayout.LayoutParams; any other
        // kind throws ClassCastException here.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) itemHeaderFragmentHome.getLayoutParams();
        // The top margin becomes the status bar height, so the header starts below the status bar;
        // left, right and bottom margins are set to 0.
        layoutParams.setMargins(0, statusBarHeight, 0, 0);
        initViewPager();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private void initViewPager() {
        // Passing this fragment as lifecycle owner lets the banner library tie its paging to the
        // fragment. setOnBannerListener(this) is what routes banner taps to OnBannerClick.
        bannerFragmentHome.addBannerLifecycleObserver(this)//添加生命周期观察者
                .setAdapter(new HomeBannerAdapter(getContext(), bannerList))
                .setIndicator(new CircleIndicator(getContext()))
                .setOnBannerListener(this)
                .start();

    }

    @Override
    protected boolean isObserveNetwork() {
        return false;
    }

    @Override
    public int bindLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    protected void initData() {
        // Each call appends one more entry to the injected list, built from a drawable resource.
        bannerList.add(new BannerBean(R.drawable.ic_banner_dwarfii));
    }


    /**
     * HomeFm_ViewBinding calls this for every bound click, and the switch picks the action by view
     * id. Settings, product video, product manual and FAQ open their screens directly, while the
     * general and beetle tutorials each play one fixed video.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_setting_fragment_home:
                intentManager.startSettingAct();
                break;
            case R.id.item_product_video_fragment_home:
                intentManager.startProductVideoAct();
                break;
            case R.id.item_product_manual_fragment_home:
                intentManager.startProductManualAct();
                break;
            case R.id.item_faq_fragment_home:
                intentManager.startFAQAct();
                break;
            case R.id.item_play_tinyscope_operation_video_fragment_home:
                // Every tutorial is started with a URL, the title "Tutorial" and 0 as the third
                // argument.
                intentManager.startVideoShowAct("https://media.example/AppVideo/App_Tutorial.mp4", "Tutorial", 0);
                break;
            case R.id.item_play_tinyscope_cam_operation_video_fragment_home:
                // Nothing plays until the dialog calls back with a ConnectType. Wifi and Usb each
                // map to their own video, and a value not listed plays nothing.
                dialogManager.showCamTutorialSelectDialog(new CamTutorialSelectDialog.OnCameraSelectListener() {
                    @Override
                    public void onCameraSelect(CamTutorialSelectDialog.ConnectType type) {
                        switch (type) {
                            case Wifi:
                                intentManager.startVideoShowAct("https://media.example/AppVideo/Cam_Wifi_Tutorial.mov", "Tutorial", 0);
                                break;
                            case Usb:
                                intentManager.startVideoShowAct("https://media.example/AppVideo/Cam_Usb_Tutorial.mov", "Tutorial", 0);
                                break;
                        }
                    }
                });

                break;
            case R.id.item_play_tinyscope_dwarf_operation_video_fragment_home:
                // Same pattern with the dwarf dialog's own ConnectType, which adds a Planet case;
                // for example, choosing Planet starts the planet tutorial video.
                dialogManager.showDwarfTutorialSelectDialog(new DwarfTutorialSelectDialog.OnCameraSelectListener() {
                    @Override
                    public void onCameraSelect(DwarfTutorialSelectDialog.ConnectType type) {
                        switch (type) {
                            case Wifi:
                                intentManager.startVideoShowAct("https://media.example/AppVideo/Telescope_Wifi_Tutorial.mov", "Tutorial", 0);
                                break;
                            case Usb:
                                intentManager.startVideoShowAct("https://media.example/AppVideo/Telescope_Usb_Tutorial.mov", "Tutorial", 0);
                                break;
                            case Planet:
                                intentManager.startVideoShowAct("https://media.example/AppVideo/Planet_Tutorial.mov", "Tutorial", 0);
                                break;
                        }
                    }
                });
                break;
            case R.id.item_play_tinyscope_beetle_operation_video_fragment_home:
                intentManager.startVideoShowAct("https://media.example/AppVideo/Beetle_Tutorial.mov", "Tutorial", 0);
                break;
        }
    }

    @Override
    public void loadHomeDataSuccess(NHomeDataBean data) {
    }

    @Override
    public void loadHomeDataError(String msg) {
    }

    @Override
    public void findCommunityVideoUrlSuccess(String url, String id) {
    }

    @Override
    public void findCommunityVideoUrlError(String msg) {
    }

    @Override
    public void followSuccess(String uid, boolean follow) {
    }

    @Override
    public void followError(String msg) {
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {

    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

    }

    @Override
    public void OnBannerClick(BannerBean data, int position) {
        // Data and position are ignored, so every banner page opens the same fixed web page in
        // whatever app handles an ACTION_VIEW for that URI.
        Uri uri = Uri.parse("https://campaign.example/projects/smart-telescope#/");
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        startActivity(intent);
    }
}
