/*
 * Runs the app's main screen: a four-page pager with a custom bottom bar, and a central camera
 * button that opens a camera selection dialog. Dagger fills the injected fields in initInject, and
 * then initView builds the bottom-bar groups, syncs the highlight with the pager, starts the
 * presenter's polling service and shows a one-page guide. itemGroupList is the shared state: its
 * indices 0 to 3 match the pager pages, and index 2 is the message tab whose unread flag comes
 * from SharePreferenceManager. Each camera choice from the dialog returns through an
 * OnCameraSelectListener method. Those methods route to open* helpers, which request storage or
 * camera permissions through PermissionX before starting a camera activity through
 * ActivityIntentManager. The presenter reports back through the MainActContract.View methods, such
 * as updateMessageIcon, startUpdate and forceUpdateCancel.
 */
package com.belrorel.tinyscope.ui.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.RectF;
import android.provider.Settings;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.app.hubert.guide.NewbieGuide;
import com.app.hubert.guide.core.Controller;
import com.app.hubert.guide.listener.OnHighlightDrewListener;
import com.app.hubert.guide.listener.OnLayoutInflatedListener;
import com.app.hubert.guide.model.GuidePage;
import com.app.hubert.guide.model.HighLight;
import com.app.hubert.guide.model.HighlightOptions;
import com.belrorel.tinyscope.R;
import com.belrorel.tinyscope.base.IApp;
import com.belrorel.tinyscope.camera.excam.ExCamSelector;
import com.belrorel.tinyscope.dagger.component.act.DaggerActMainComponent;
import com.belrorel.tinyscope.dagger.module.ApiModule;
import com.belrorel.tinyscope.dagger.module.BaseUiModule;
import com.belrorel.tinyscope.dagger.module.act.ActMainModule;
import com.belrorel.tinyscope.manager.ActivityIntentManager;
import com.belrorel.tinyscope.manager.DialogManager;
import com.belrorel.tinyscope.manager.LoadingManager;
import com.belrorel.tinyscope.manager.SharePreferenceManager;
import com.belrorel.tinyscope.manager.StatisticsManager;
import com.belrorel.tinyscope.models.event.ComEvent;
import com.belrorel.tinyscope.mvp.act.mainAct.MainActContract;
import com.belrorel.tinyscope.mvp.base.BaseMvpFmAct;
import com.belrorel.tinyscope.ui.dialog.CameraSelectDialog;
import com.belrorel.tinyscope.ui.dialog.NoCancelTipDialog;
import com.belrorel.tinyscope.ui.dialog.TipDialog;
import com.belrorel.tinyscope.ui.dialog.UsbMightFailTipDialog;
import com.belrorel.tinyscope.ui.dialog.UsbUpdateTipDialog;
import com.belrorel.tinyscope.ui.dialog.WifiSelectDialog;
import com.belrorel.tinyscope.utils.AnimUtils;
import com.belrorel.tinyscope.utils.DeviceInfoUtils;
import com.belrorel.tinyscope.utils.ToastUtils;
import com.belrorel.tinyscope.utils.UpdateHelper;
import com.belrorel.tinyscope.utils.network.NetworkUtil;
import com.permissionx.guolindev.PermissionX;
import com.tmall.ultraviewpager.UltraViewPager;
import com.tmall.ultraviewpager.UltraViewPagerAdapter;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

import butterknife.BindView;

/**
 * 主页
 */
public class MainAct extends BaseMvpFmAct implements MainActContract.View, CameraSelectDialog.OnCameraSelectListener {
    /**
     * 底部导航list
     */
    @Inject
    List<MainActContract.ItemGroup> itemGroupList;
    /**
     * Presenter for this screen. initView starts its polling service and onDestroy stops it, and
     * the View callbacks further down are how it reports results back.
     */
    @Inject
    MainActContract.Presenter actPresenter;
    /**
     * Injected Activity used as the context for copying and opening links and for the USB camera
     * device check.
     */
    @Inject
    Activity activity;
    /**
     * Holds the persisted unread-message flag, which is read when the bar is built and again
     * whenever updateMessageIcon runs.
     */
    @Inject
    SharePreferenceManager sp;
    /**
     * viewpager
     */
    @Inject
    @Named("MainVpAdapter")
    UltraViewPagerAdapter mainVpAdapter;
    /**
     * Main pager. Page index 0 to 3 is the same index used by itemGroupList and by the cases in
     * onViewClicked.
     */
    @BindView(R.id.vp_activity_main)
    UltraViewPager vpActivityMain;
    /**
     * 底部首页
     */
    @BindView(R.id.iv_home_bottom_activity_main)
    ImageView ivHomeBottomActivityMain;
    @BindView(R.id.tv_home_bottom_activity_main)
    TextView tvHomeBottomActivityMain;
    /**
     * Home tab container; its id is matched in onViewClicked to switch to page 0.
     */
    @BindView(R.id.item_home_bottom_activity_main)
    LinearLayout itemHomeBottomActivityMain;
    /**
     * 底部资源
     */
    @BindView(R.id.iv_community_bottom_activity_main)
    ImageView ivCommunityBottomActivityMain;
    @BindView(R.id.tv_community_bottom_activity_main)
    TextView tvCommunityBottomActivityMain;
    /**
     * Resource tab container; its id is matched in onViewClicked to switch to page 1.
     */
    @BindView(R.id.item_community_bottom_activity_main)
    LinearLayout itemCommunityBottomActivityMain;
    /**
     * 底部消息
     */
    @BindView(R.id.iv_message_bottom_activity_main)
    ImageView ivMessageBottomActivityMain;
    @BindView(R.id.tv_message_bottom_activity_main)
    TextView tvMessageBottomActivityMain;
    /**
     * Message tab container; its id is matched in onViewClicked to switch to page 2.
     */
    @BindView(R.id.item_message_bottom_activity_main)
    LinearLayout itemMessageBottomActivityMain;
    /**
     * 底部我
     */
    @BindView(R.id.iv_me_bottom_activity_main)
    ImageView ivMeBottomActivityMain;
    @BindView(R.id.tv_me_bottom_activity_main)
    TextView tvMeBottomActivityMain;
    /**
     * "Me" tab container; its id is matched in onViewClicked to switch to page 3.
     */
    @BindView(R.id.item_me_bottom_activity_main)
    LinearLayout itemMeBottomActivityMain;
    @BindView(R.id.item_bottom_activity_main)
    LinearLayout itemBottomActivityMain;
    /**
     * 中间相机按钮
     */
    @BindView(R.id.iv_camera_bottom_activity_main)
    ImageView ivCameraBottomActivityMain;
    /**
     * 对话框管理器
     */
    @Inject
    DialogManager dialogManager;
    /**
     * 页面跳转
     */
    @Inject
    ActivityIntentManager intentManager;
    /**
     * 统计数据管理器
     */
    @Inject
    StatisticsManager statisticsManager;
    /**
     * 再来一次退出应用
     */
    private boolean isCanExit = false;

    @Override
    protected void initInject() {
        DaggerActMainComponent.builder()
                .appComponent(IApp.getAppComponent())
                .baseUiModule(new BaseUiModule(this))
                .apiModule(new ApiModule(this))
                .actMainModule(new ActMainModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected int bindLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected boolean getFullScreen() {
        return false;
    }

    /**
     * Returns true to opt this screen into the base class's network observation.
     */
    @Override
    protected boolean isObserveNetwork() {
        return true;
    }

    /**
     * Order matters here: the groups must exist before changeBottomItem(0) can highlight anything,
     * and the pager must have its adapter before setCurrentItem.
     */
    @Override
    protected void initView() {
        // Appends four groups to the injected list, so it is meant to run once per instance; a
        // second call would give eight entries and break the index-to-page mapping.
        initItemGroups();
        initViewPager();
        vpActivityMain.setCurrentItem(0);
        // Sets the highlight directly instead of depending on the page listener to fire for the
        // initial page.
        changeBottomItem(0);
        // Polling started here is stopped in onDestroy.
        actPresenter.startPollingService();
        // Update-check results come back through the View callbacks such as startUpdate,
        // forceUpdateCancel and browserDownload.
        actPresenter.checkUpdate(true);
        // Runs after the views are bound, because the guide highlights ivCameraBottomActivityMain.
        showGuideView();
    }

    @Override
    protected void initData() {
        // Asks the presenter to load the login status once the data phase starts.
        actPresenter.loadLoginStatus();
    }

    /**
     * Bottom-bar click dispatch. A tab only animates when it is not already the current page, so
     * tapping the active tab just re-sets the same page. The highlight itself changes through
     * onPageSelected. Example: on page 1, tapping Home sees 1 != 0 and animates the home icon;
     * setCurrentItem(0) then triggers onPageSelected(0), which calls changeBottomItem(0).
     */
    @SuppressLint("NonConstantResourceId")
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The choice made in the dialog returns through onCameraSelect, onExCamSelect,
            // onExUsbCamSelect or onExWifiCamSelect.
            case R.id.iv_camera_bottom_activity_main:
                showCameraSelectDialog();
                break;
            case R.id.item_home_bottom_activity_main:
                if (vpActivityMain.getCurrentItem() != 0) {
                    AnimUtils.addMainPageItemAnim(ivHomeBottomActivityMain);
                }
                vpActivityMain.setCurrentItem(0);
                break;
            case R.id.item_community_bottom_activity_main:
                if (vpActivityMain.getCurrentItem() != 1) {
                    AnimUtils.addMainPageItemAnim(ivCommunityBottomActivityMain);
                }
                vpActivityMain.setCurrentItem(1);
                break;
            case R.id.item_message_bottom_activity_main:
                if (vpActivityMain.getCurrentItem() != 2) {
                    AnimUtils.addMainPageItemAnim(ivMessageBottomActivityMain);
                }
                vpActivityMain.setCurrentItem(2);
                break;
            case R.id.item_me_bottom_activity_main:
                if (vpActivityMain.getCurrentItem() != 3) {
                    AnimUtils.addMainPageItemAnim(ivMeBottomActivityMain);
                }
                vpActivityMain.setCurrentItem(3);
                break;
            default:
                break;
        }
    }

    /**
     * Handles app-wide events by flag: it switches pages, refreshes unread state or forwards
     * statistics calls. Flags not listed are ignored.
     */
    @Override
    public void onMessageEvent(ComEvent comEvent) {
        int flag = comEvent.getFlag();
        switch (flag) {
            case ComEvent.FLAG_UPLOAD_CONTRIBUTION:
                // An uploaded contribution moves the pager to page 3, the "me" tab; onPageSelected
                // then updates the bar.
                vpActivityMain.setCurrentItem(3);
                break;
            case ComEvent.FLAG_CHANGE_USER:
            case ComEvent.FLAG_MESSAGE_REQUEST_UNREAD_MESSAGE:
                // Both a user change and an explicit request fall through to the same
                // unread-message query.
                actPresenter.requestIsMessageUnread();
                break;
            case ComEvent.FLAG_STATISTICS_DEVICE_INFO:
                statisticsManager.saveDeviceInfo();
                break;
            case ComEvent.FLAG_STATISTICS_OPEN_APP:
                statisticsManager.notifyOpenApp();
                break;
            case ComEvent.FLAG_STATISTICS_DOWNLOAD_APP:
                statisticsManager.notifyDownloadApp();
                break;
            case ComEvent.FLAG_STATISTICS_DEVICE_OTG_INFO: {
                // FEATURE_USB_HOST reports whether the phone can act as a USB host (OTG), and the
                // statistics manager records that value.
                boolean isSupportOtgOnThePhone = getPackageManager().hasSystemFeature(PackageManager.FEATURE_USB_HOST);
                statisticsManager.saveDeviceOtgInfo(isSupportOtgOnThePhone);
                break;
            }
            default:
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Closes any shared loading dialog still showing when the user returns to this screen, for
        // example after leaving a camera activity.
        LoadingManager.getInstance().dismissDialog();
    }

    @Override
    public void onDestroy() {
        // Stops polling before the superclass teardown, so the presenter is still usable while it
        // shuts its service down.
        actPresenter.stopPollingService();
        super.onDestroy();
    }

    /**
     * Double-press to exit. The first press shows a hint and opens a 3000 ms window; a second
     * press inside that window exits through super. Example: presses at 0 s and 2 s exit the app,
     * but presses at 0 s and 4 s show the hint twice, because the flag was reset at 3 s.
     */
    @Override
    public void onBackPressed() {
        if (isCanExit) {
            super.onBackPressed();
        } else {
            showMessage(IApp.getResString(R.string.text_click_back_again));
            isCanExit = true;
            // A background thread sleeps and then clears the flag, which keeps the main thread
            // free during the wait.
            new Thread(() -> {
                try {
                    Thread.sleep(3000);
                    isCanExit = false;
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }).start();
        }
    }

    /**
     * The order of these adds sets the indices: 0 home, 1 resource, 2 message, 3 me, matching the
     * pager pages. Only the message group gets the two extra notice drawables for its selected and
     * unselected states with unread messages.
     */
    private void initItemGroups() {
        itemGroupList.add(new MainActContract.ItemGroup(ivHomeBottomActivityMain, tvHomeBottomActivityMain,
                R.drawable.ic_main_home_selected, R.drawable.ic_main_home_unselected));
        itemGroupList.add(new MainActContract.ItemGroup(ivCommunityBottomActivityMain, tvCommunityBottomActivityMain,
                R.drawable.ic_main_community_selected, R.drawable.ic_main_community_unselected));
        itemGroupList.add(new MainActContract.ItemGroup(ivMessageBottomActivityMain, tvMessageBottomActivityMain,
                R.drawable.ic_main_message_selected, R.drawable.ic_main_message_unselected,
                R.drawable.ic_main_message_selected_notice, R.drawable.ic_main_message_unselected_notice));
        itemGroupList.add(new MainActContract.ItemGroup(ivMeBottomActivityMain, tvMeBottomActivityMain,
                R.drawable.ic_main_me_selected, R.drawable.ic_main_me_unselected));
        // Index 2 is the message group; this restores its unread state from preferences before the
        // first highlight is applied.
        itemGroupList.get(2).setExistMessageUnread(sp.isMessageUnread());
    }

    /**
     * Attaches the injected adapter and keeps the bottom bar in sync when the user swipes between
     * pages.
     */
    private void initViewPager() {
        vpActivityMain.setOffscreenPageLimit(0);
        vpActivityMain.setScrollMode(UltraViewPager.ScrollMode.HORIZONTAL);
        vpActivityMain.setAdapter(mainVpAdapter);
        vpActivityMain.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Swipes and programmatic page changes both land here, so this is the single place
                // the highlight follows the pager.
                changeBottomItem(position);
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });
    }

    /**
     * Marks exactly the group whose index equals bottomItemIndex as selected and clears every
     * other one. Example: index 2 selects the message group and deselects 0, 1 and 3. An index
     * outside 0 to 3 deselects all of them.
     */
    private void changeBottomItem(int bottomItemIndex) {
        for (int i = 0; i < itemGroupList.size(); i++) {
            itemGroupList.get(i).setSelected(bottomItemIndex == i);
        }
    }

    /**
     * Shows a guide page that dims the screen with a semi-transparent black ARGB overlay and cuts
     * a circular highlight around the camera button. The custom listener draws a white 3-pixel
     * outline on top of that highlight.
     */
    private void showGuideView() {
        HighlightOptions options = new HighlightOptions.Builder()
                .setOnHighlightDrewListener(new OnHighlightDrewListener() {
                    @Override
                    public void onHighlightDrew(Canvas canvas, RectF highlightRectF) {
                        Paint paint = new Paint();
                        paint.setColor(Color.WHITE);
                        paint.setStyle(Paint.Style.STROKE);
                        paint.setStrokeWidth(3);
                        paint.setPathEffect(new DashPathEffect(new float[]{20, 0}, 0));
                        // The circle is centred on the highlight rectangle with a radius of half
                        // its width; for example, a rectangle 120 px wide gets a 60 px radius.
                        canvas.drawCircle(highlightRectF.centerX(), highlightRectF.centerY(), highlightRectF.width() / 2, paint);
                    }
                })
                .build();

        // The label is the key the guide library uses to identify this guide.
        NewbieGuide.with(this)
                .setLabel("cameraSelect")
                .addGuidePage(GuidePage.newInstance()
                        .setBackgroundColor(0xB3000000)
                        .addHighLightWithOptions(ivCameraBottomActivityMain, HighLight.Shape.CIRCLE, options)
                        .setLayoutRes(R.layout.view_guide_main_activity)
                        .setOnLayoutInflatedListener(new OnLayoutInflatedListener() {
                            @Override
                            public void onLayoutInflated(View view, Controller controller) {
                                // Tapping the given view in the inflated guide layout removes the
                                // guide through its controller.
                                view.findViewById(R.id.view_camera_bottom_activity_main).setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        controller.remove();
                                    }
                                });
                            }
                        })
                )
                .show();
    }

    private void showUsbUpdateTipDialog(CameraSelectDialog.ExCamDeviceType deviceType) {
        dialogManager.showUsbUpdateTipDialog(false, new UsbUpdateTipDialog.OnUsbUpdateListener() {
            @Override
            public void onUpdateNow() {
                actPresenter.loadUsbVersionLink(false);
            }

            @Override
            public void onOpenAnyway() {
                switch (deviceType) {
                    case TeleCam:
                        intentManager.startUsbTeleAct();
                        break;
                    case MicroCam:
                    default:
                        intentManager.startUsbMicroAct();
                }
            }

            @Override
            public void onBrowserDownload() {
                actPresenter.loadUsbVersionLink(true);
            }

            @Override
            public void onJumpToOfficialWebsite() {
                UpdateHelper.copyLink(activity, "https://www.vendor.example/downloads");
                UpdateHelper.openLinkInBrowser(activity, "https://www.vendor.example/downloads");
            }

            @Override
            public void onBackMainAct() {
            }
        });
    }

    /**
     * Warns that the USB camera may not work on this phone, while still letting the user continue.
     * The back option does nothing and leaves the user on the main screen.
     */
    private void showUsbMightFailTipDialog(CameraSelectDialog.ExCamDeviceType deviceType) {
        dialogManager.showUsbMightFailTipDialog(false, new UsbMightFailTipDialog.OnUsbMightFailListener() {
            @Override
            public void onOpenAnyway() {
                // TeleCam opens the USB telescope screen; MicroCam and any other type open the USB
                // microscope screen.
                switch (deviceType) {
                    case TeleCam:
                        intentManager.startUsbTeleAct();
                        break;
                    case MicroCam:
                    default:
                        intentManager.startUsbMicroAct();
                }
            }

            @Override
            public void onBackMainAct() {
            }
        });
    }

    /**
     * 更新页面显示消息
     */
    @Override
    public void updateMessageIcon() {
        // Stores the new unread flag on the message group, then re-applies the selection for the
        // current page so the group redraws with the right drawable for both states. Any exception
        // from that refresh is printed and not rethrown.
        itemGroupList.get(2).setExistMessageUnread(sp.isMessageUnread());
        try {
            changeBottomItem(vpActivityMain.getCurrentItem());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void startUpdate(String downloadLink, boolean isForceUpdate) {
        // Passes the presenter's download link and force flag on to the update activity.
        intentManager.startUpdateAppAct(downloadLink, isForceUpdate);
    }

    @Override
    public void forceUpdateCancel() {
        // Closes the main screen when the user turns down a forced update.
        finish();
    }

    @Override
    public void browserDownload(String downloadLink) {
        // Copies the link and also opens it in the browser, so the user still has it if the
        // browser does not open.
        UpdateHelper.copyLink(activity, downloadLink);
        UpdateHelper.openLinkInBrowser(activity, downloadLink);
    }

    /**
     * Long-duration toast used for the mobile-data warnings before Wi-Fi cameras open.
     */
    final void showMessageLong(String message) {
        ToastUtils.longShow(this, message);
    }

    /**
     * The dialog reports the user's choice back to this activity through the listener methods.
     */
    private void showCameraSelectDialog() {
        dialogManager.showCameraSelectDialog(this);
    }

    /**
     * Requests camera, audio and storage permissions, but only a denied CAMERA permission stops
     * the flow. Example: if only RECORD_AUDIO is denied, allGranted is false, deniedList lacks
     * CAMERA, and the camera screen still starts.
     */
    private void openCamera() {
        PermissionX.init(this)
                .permissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .request((allGranted, grantedList, deniedList) -> {
                    if (!allGranted && deniedList.contains(Manifest.permission.CAMERA)) {
                        showMessage(IApp.getResString(R.string.error_permission_denied));
                    } else {
                        intentManager.startCameraMainAct();
                    }
                });
    }

    /**
     * With a USB device connected, this requests storage permission and then opens the matching
     * screen. With no device, a tip dialog appears, and confirming it runs the same permission
     * flow anyway, so the user can still proceed. Both paths show the might-fail dialog instead
     * when DeviceInfoUtils reports that this phone needs an update for USB cameras.
     */
    private void openUsbCam(CameraSelectDialog.ExCamDeviceType deviceType, ExCamSelector exCamSelector) {
        if (exCamSelector.getUsbConnectType() != ExCamSelector.UsbConnectType.Disconnect) {
            PermissionX.init(this)
                    .permissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .request((allGranted, grantedList, deniedList) -> {
                        if (allGranted) {
                            switch (deviceType) {
                                case TeleCam:
                                    // The device check runs after permission is granted, so the
                                    // warning only appears to users who can actually open the
                                    // camera.
                                    if (DeviceInfoUtils.isNeedUpdateForUsbCamera(activity)) {
                                        showUsbMightFailTipDialog(CameraSelectDialog.ExCamDeviceType.TeleCam);
                                    } else {
                                        intentManager.startUsbTeleAct();
                                    }
                                    break;
                                case MicroCam:
                                default:
                                    if (DeviceInfoUtils.isNeedUpdateForUsbCamera(activity)) {
                                        showUsbMightFailTipDialog(CameraSelectDialog.ExCamDeviceType.MicroCam);
                                    } else {
                                        intentManager.startUsbMicroAct();
                                    }
                            }
                        } else {
                            showMessage(IApp.getResString(R.string.error_permission_denied));
                        }
                    });
        } else {
            // The dialog text says no USB device is connected; confirming continues anyway, while
            // cancelling does nothing.
            dialogManager.showTipDialog(IApp.getResString(R.string.error_no_usb_device_connected), new TipDialog.OnClickListener() {
                @Override
                public void onConfirm() {
                    PermissionX.init(MainAct.this)
                            .permissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            .request((allGranted, grantedList, deniedList) -> {
                                if (allGranted) {
                                    switch (deviceType) {
                                        case TeleCam:
                                            if (DeviceInfoUtils.isNeedUpdateForUsbCamera(activity)) {
                                                showUsbMightFailTipDialog(CameraSelectDialog.ExCamDeviceType.TeleCam);
                                            } else {
                                                intentManager.startUsbTeleAct();
                                            }
                                            break;
                                        case MicroCam:
                                        default:
                                            if (DeviceInfoUtils.isNeedUpdateForUsbCamera(activity)) {
                                                showUsbMightFailTipDialog(CameraSelectDialog.ExCamDeviceType.MicroCam);
                                            } else {
                                                intentManager.startUsbMicroAct();
                                            }
                                    }
                                } else {
                                    showMessage(IApp.getResString(R.string.error_permission_denied));
                                }
                            });
                }

                @Override
                public void onCancel() {

                }
            });
        }
    }

    /**
     * Warns, without blocking, when mobile data is on. If the Wi-Fi box is connected, it requests
     * storage permission and then chooses a screen from the connection type and the device type.
     * If it is not connected, the user is offered the system Wi-Fi settings.
     */
    private void openWifiCam(CameraSelectDialog.ExCamDeviceType deviceType, ExCamSelector exCamSelector) {
        if (NetworkUtil.getMobileDataOpenState(this)) {
            showMessageLong(IApp.getResString(R.string.text_warning_mobile_data_open));
        }
        if (exCamSelector.getWifiConnectType() != ExCamSelector.WifiConnectType.Disconnect) {
            PermissionX.init(this)
                    .permissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .request((allGranted, grantedList, deniedList) -> {
                        if (allGranted) {
                            // Reads the connection type again when permission returns, not the
                            // value checked above. A type missing from this switch, such as
                            // Disconnect, starts nothing.
                            switch (exCamSelector.getWifiConnectType()) {
                                case IndependentConnect:
                                case TeleCamConnect:
                                case MicroCamConnect:
                                    switch (deviceType) {
                                        case TeleCam:
                                            intentManager.startWifiTeleAct();
                                            break;
                                        case MicroCam:
                                        default:
                                            intentManager.startWifiMicroAct();
                                    }
                                    break;
                                case PlanetConnect:
                                    switch (deviceType) {
                                        case TeleCam:
                                            intentManager.startWifiTeleAct();
                                            break;
                                        case MicroCam:
                                        default:
                                            intentManager.startWifiMicroAct();
                                    }
                                    break;
                                case MolinkConnect:
                                    switch (deviceType) {
                                        case TeleCam:
                                            // This connection type has no telescope support; the
                                            // dialog only informs the user, and its confirm action
                                            // does nothing.
                                            dialogManager.showNoCancelTipDialog(IApp.getResString(R.string.text_warning_ml_tele_not_supported), new NoCancelTipDialog.OnClickListener() {
                                                @Override
                                                public void onConfirm() {

                                                }
                                            });
                                            break;
                                        case MicroCam:
                                        default:
                                            // For MicroCam and any other device type, this
                                            // connection type opens the ML microscope screen.
                                            intentManager.startMlMicroAct();
                                    }
                                    break;
                            }
                        } else {
                            showMessage(IApp.getResString(R.string.error_permission_denied));
                        }
                    });
        } else {
            dialogManager.showTipDialog(IApp.getResString(R.string.text_warning_wifi_box_not_connected), new TipDialog.OnClickListener() {
                @Override
                public void onConfirm() {
                    // Opens the system Wi-Fi settings so the user can join the box; no camera
                    // screen is started here.
                    startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
                }

                @Override
                public void onCancel() {

                }
            });
        }
    }

    /**
     * Like the Wi-Fi path, but every granted case opens the planet telescope screen whatever the
     * device type. When the box is not connected, confirming the tip dialog opens that screen
     * directly, without the storage permission request made on the connected path.
     */
    private void openPlanetCam(CameraSelectDialog.ExCamDeviceType deviceType, ExCamSelector exCamSelector) {
        if (NetworkUtil.getMobileDataOpenState(this)) {
            showMessageLong(IApp.getResString(R.string.text_warning_mobile_data_open));
        }
        if (exCamSelector.getWifiConnectType() != ExCamSelector.WifiConnectType.Disconnect) {
            PermissionX.init(this)
                    .permissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .request((allGranted, grantedList, deniedList) -> {
                        if (allGranted) {
                            intentManager.startPlanetTeleAct();
                        } else {
                            showMessage(IApp.getResString(R.string.error_permission_denied));
                        }
                    });
        } else {
            dialogManager.showTipDialog(IApp.getResString(R.string.text_warning_wifi_box_not_connected), new TipDialog.OnClickListener() {
                @Override
                public void onConfirm() {
                    intentManager.startPlanetTeleAct();
                }

                @Override
                public void onCancel() {

                }
            });
        }
    }

    /**
     * Overload used when no connection selector is available, so the connection state is never
     * checked. Storage permission comes first. MicroCam then asks which Wi-Fi microscope to use,
     * TeleCam opens the Wi-Fi telescope screen, and any other type does nothing.
     */
    private void openWifiCam(CameraSelectDialog.ExCamDeviceType deviceType) {
        PermissionX.init(this)
                .permissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .request((allGranted, grantedList, deniedList) -> {
                    if (allGranted) {
                        switch (deviceType) {
                            case MicroCam:
                                dialogManager.showWifiSelectDialog(new WifiSelectDialog.OnClickListener() {
                                    @Override
                                    public void onWifiTypeSelect(int type) {
                                        // The mobile-data warning is checked when a microscope
                                        // type is picked, not when the dialog opens. Example: if
                                        // the user turns on mobile data while the picker is open,
                                        // the warning still shows.
                                        if (NetworkUtil.getMobileDataOpenState(MainAct.this)) {
                                            showMessageLong(IApp.getResString(R.string.text_warning_mobile_data_open));
                                        }
                                        // 0: ML wifi microscope, 1: wifi microscope
                                        switch (type) {
                                            // Only 0 and 1 are handled; any other type from the
                                            // picker starts nothing.
                                            case 0:
                                                intentManager.startMlMicroAct();
                                                break;
                                            case 1:
                                                intentManager.startWifiMicroAct();
                                                break;
                                        }
                                    }

                                    @Override
                                    public void onCancel() {

                                    }
                                });
                                break;
                            case TeleCam:
                                // Inside this lambda, `this` is MainAct itself; the anonymous
                                // listener above has to write MainAct.this instead.
                                if (NetworkUtil.getMobileDataOpenState(this)) {
                                    showMessageLong(IApp.getResString(R.string.text_warning_mobile_data_open));
                                }
                                intentManager.startWifiTeleAct();
                                break;
                            default:
                                break;
                        }
                    } else {
                        showMessage(IApp.getResString(R.string.error_permission_denied));
                    }
                });
    }

    /**
     * Planet variant with no connection check: it warns about mobile data, then opens the planet
     * telescope screen once storage permission is granted.
     */
    private void openPlanetCam() {
        if (NetworkUtil.getMobileDataOpenState(this)) {
            showMessageLong(IApp.getResString(R.string.text_warning_mobile_data_open));
        }
        PermissionX.init(this)
                .permissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .request((allGranted, grantedList, deniedList) -> {
                    if (allGranted) {
                        intentManager.startPlanetTeleAct();
                    } else {
                        showMessage(IApp.getResString(R.string.error_permission_denied));
                    }
                });
    }

    /**
     * The phone camera choice ignores the device type and always goes through the same permission
     * flow.
     */
    @Override
    public void onCameraSelect(CameraSelectDialog.CameraDeviceType deviceType) {
        openCamera();
    }

    /**
     * Routes a choice that comes with a connection selector to the USB, Wi-Fi or planet opener. A
     * connection type not listed here does nothing.
     */
    @Override
    public void onExCamSelect(CameraSelectDialog.ExCamDeviceType deviceType, CameraSelectDialog.ExCamConnectType connectType, ExCamSelector exCamSelector) {
        switch (connectType) {
            case Usb:
                openUsbCam(deviceType, exCamSelector);
                break;
            case Wifi:
                openWifiCam(deviceType, exCamSelector);
                break;
            case Planet:
                openPlanetCam(deviceType, exCamSelector);
                break;
        }
    }

    @Override
    public void onExUsbCamSelect(CameraSelectDialog.ExCamDeviceType deviceType, ExCamSelector exCamSelector) {
        // USB-only entry point, which shares the connected and disconnected handling in
        // openUsbCam.
        openUsbCam(deviceType, exCamSelector);
    }

    /**
     * Wi-Fi and planet entry point with no selector, so neither path checks whether the box is
     * connected. Any other connection type is ignored.
     */
    @Override
    public void onExWifiCamSelect(CameraSelectDialog.ExCamDeviceType deviceType, CameraSelectDialog.ExCamConnectType connectType) {
        switch (connectType) {
            case Wifi:
                openWifiCam(deviceType);
                break;
            case Planet:
                openPlanetCam();
                break;
        }
    }
}
