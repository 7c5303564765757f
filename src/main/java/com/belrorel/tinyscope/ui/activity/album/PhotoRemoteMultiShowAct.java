/*
 * Shows a list of image paths from the launching intent in a swipeable pager. It opens at a given
 * page, and a header shows the 1-based position and the total. An integer action from the intent
 * decides whether the upload icon and bottom bar appear. A fullscreen event from the event bus
 * toggles the header, and for actions 1 and 2 the bottom bar too. Data flows from the intent into
 * imgPathList, position and action, then into initView and the pager adapter, and each page
 * selection updates position and the label. The presenter callbacks end a delete with result 202
 * and, after an avatar or cover update, post a user-info event and close activities.
 */
package com.belrorel.tinyscope.ui.activity.album;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.belrorel.tinyscope.R;
import com.belrorel.tinyscope.adapter.pager.PhotoRemoteShowVpAdapter;
import com.belrorel.tinyscope.base.IApp;
import com.belrorel.tinyscope.dagger.component.fun.DaggerPreviewComponent;
import com.belrorel.tinyscope.dagger.module.ApiModule;
import com.belrorel.tinyscope.dagger.module.BaseUiModule;
import com.belrorel.tinyscope.dagger.module.fun.PreviewModule;
import com.belrorel.tinyscope.manager.ActivityIntentManager;
import com.belrorel.tinyscope.manager.ActivityManager;
import com.belrorel.tinyscope.manager.DialogManager;
import com.belrorel.tinyscope.manager.UcropManager;
import com.belrorel.tinyscope.models.event.ComEvent;
import com.belrorel.tinyscope.mvp.base.BaseMvpFmAct;
import com.belrorel.tinyscope.mvp.fun.preview.PreviewContract;
import com.belrorel.tinyscope.ui.activity.user.CardMeAct;
import com.belrorel.tinyscope.ui.activity.user.MeInfoAct;
import com.belrorel.tinyscope.ui.dialog.ErrorDialog;
import com.belrorel.tinyscope.ui.view.NoScrollViewPager;
import com.belrorel.tinyscope.utils.ChangeStatusBarUtil;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class PhotoRemoteMultiShowAct extends BaseMvpFmAct implements PreviewContract.View {

    @Inject
    ActivityIntentManager intentManager;
    @Inject
    PreviewContract.Presenter previewPresenter;
    @Inject
    DialogManager dialogManager;
    @Inject
    UcropManager ucropManager;

    /**
     * Written by PhotoRemoteMultiShowAct_ViewBinding and set back to null by its unbind, so these
     * views are usable only between binding and unbinding.
     */
    NoScrollViewPager vpActivityPhotoMultiShow;
    ImageView ivBackActivityPhotoMultiShow;
    TextView tvPositionActivityPhotoMultiShow;
    TextView tvPhotoCountActivityPhotoMultiShow;
    ImageView ivUploadActivityPhotoMultiShow;
    FrameLayout itemHeaderActivityPhotoMultiShow;
    LinearLayout itemDeleteActivityPhotoMultiShow;
    LinearLayout itemEditActivityPhotoMultiShow;
    LinearLayout itemBottomActivityPhotoMultiShow;
    FrameLayout frameBottomActivityPhotoMultiShow;
    /**
     * 照片路径
     */
    private List<String> imgPathList;
    /**
     * 适配器
     */
    private PhotoRemoteShowVpAdapter vpAdapter;
    /**
     * True while the header is hidden (for actions 1 and 2, the bottom bar too). Each flag-115
     * event flips it.
     */
    private boolean isFullScreen = false;
    /**
     * Zero-based index of the shown page. It is read from the intent's data bundle (default 0) and
     * then overwritten by every page selection.
     */
    private int position;
    /**
     * Display mode from the intent, default 0. Modes 0, 3 and 4 hide the upload icon and bottom
     * bar, and 1 and 2 show them. Any other value leaves the layout's own visibility.
     */
    private int action;

    @Override
    public void selectBodyPartComplete(String filePath) {

    }

    @Override
    public void selectBodyPartError(String message) {

    }

    @Override
    public void deleteMediaComplete() {
        showMessage(IApp.getResString(R.string.text_delete_success));
        // The result code is set before finish so the starting activity receives 202 in its
        // onActivityResult.
        setResult(202);
        finish();
    }

    @Override
    public void onUpdateAvatarSuccess() {
        showMessage(IApp.getResString(R.string.text_update_avatar_success));
        // Broadcasts FLAG_CHANGE_USER_INFO on the default EventBus, then passes MeInfoAct.class to
        // ActivityManager.killAllActivityUntil. The cover callback below does the same with
        // CardMeAct.
        EventBus.getDefault().post(new ComEvent(ComEvent.FLAG_CHANGE_USER_INFO, "update user avatar"));
        ActivityManager.getInstance().killAllActivityUntil(MeInfoAct.class);
    }

    @Override
    public void onUpdateAvatarError(String message) {
        showMessage(message);
    }

    @Override
    public void onUpdateUserCoverSuccess() {
        showMessage(IApp.getResString(R.string.text_update_cover_success));
        EventBus.getDefault().post(new ComEvent(ComEvent.FLAG_CHANGE_USER_INFO, "update user cover"));
        ActivityManager.getInstance().killAllActivityUntil(CardMeAct.class);
    }

    @Override
    public void onUpdateUserCoverError(String message) {
        showMessage(message);
    }

    @Override
    protected void initInject() {
        // Builds the preview component from the app-wide component plus modules given this
        // activity. inject then fills the @Inject fields through the members injector.
        // initDataFromIntent uses dialogManager, so this must have run first.
        DaggerPreviewComponent
                .builder()
                .appComponent(IApp.getAppComponent())
                .apiModule(new ApiModule(this))
                .baseUiModule(new BaseUiModule(this))
                .previewModule(new PreviewModule())
                .build()
                .inject(this);
    }

    @Override
    protected int bindLayoutId() {
        return R.layout.activity_photo_multi_show;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initDataFromIntent(Intent intent) {
        // A null or empty list takes the else branch, which leaves position and action at 0.
        ArrayList<String> imgPathList = intent.getStringArrayListExtra("imgPathList");
        if (imgPathList != null && imgPathList.size() > 0) {
            // position and action come from a nested Bundle under "data", not from top-level
            // extras, and missing keys default to 0.
            Bundle data = intent.getBundleExtra("data");
            position = data.getInt("position", 0);
            action = data.getInt("action", 0);
            // imgPathList becomes a new list owned by this activity on both branches, so initView
            // never sees it null.
            this.imgPathList = new ArrayList<>();
            this.imgPathList.addAll(imgPathList);
        } else {
            // With an empty list, initView still builds a pager with zero pages and shows count
            // "0" and position "1", while the dialog's confirm closes the activity.
            this.imgPathList = new ArrayList<>();
            dialogManager.showErrorDialog(IApp.getResString(R.string.error_load_data), new ErrorDialog.OnClickListener() {
                @Override
                public void onConfirm() {
                    finish();
                }
            });
        }
    }

    @Override
    protected void initView() {
        // Pushes the header down by the status-bar height so its controls start below the status
        // bar.
        int statusBarHeight = IApp.getStatusBarHeight();
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) itemHeaderActivityPhotoMultiShow.getLayoutParams();
        layoutParams.setMargins(0, statusBarHeight, 0, 0);
        // The adapter must be set before setCurrentItem below, or the pager has no pages to
        // select.
        initViewPager();
        // Numbers are joined to a String because TextView.setText(int) would treat the number as a
        // resource id. For example, 5 paths and position 2 show count "5" and position "3".
        tvPhotoCountActivityPhotoMultiShow.setText("" + imgPathList.size());
        vpActivityPhotoMultiShow.setCurrentItem(position);
        tvPositionActivityPhotoMultiShow.setText("" + (position + 1));

        switch (action) {
            case 0:
                ivUploadActivityPhotoMultiShow.setVisibility(View.GONE);
                itemBottomActivityPhotoMultiShow.setVisibility(View.GONE);
                break;

            case 1:
            case 2:
                ivUploadActivityPhotoMultiShow.setVisibility(View.VISIBLE);
                itemBottomActivityPhotoMultiShow.setVisibility(View.VISIBLE);
                break;

            case 3:
            case 4:
                ivUploadActivityPhotoMultiShow.setVisibility(View.GONE);
                itemBottomActivityPhotoMultiShow.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    protected void initStatusBar() {
        ChangeStatusBarUtil.immersive(this);
    }

    @Override
    protected boolean getFullScreen() {
        return false;
    }

    @Override
    protected boolean isObserveNetwork() {
        return false;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onMessageEvent(ComEvent event) {
        super.onMessageEvent(event);
        // super runs first so the base class still handles the event. Only the fullscreen flag
        // reaches changeFullScreen.
        if (event.getFlag() == ComEvent.FLAG_PHOTO_PREVIEW_FULLSCREEN) {
            changeFullScreen();
        }
    }

    /**
     * Needs imgPathList to be set already. The listener keeps position and the 1-based label in
     * step with swipes and with setCurrentItem.
     */
    private void initViewPager() {
        vpAdapter = new PhotoRemoteShowVpAdapter(getSupportFragmentManager(), imgPathList);
        vpActivityPhotoMultiShow.setAdapter(vpAdapter);
        vpActivityPhotoMultiShow.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                position = i;
                tvPositionActivityPhotoMultiShow.setText("" + (i + 1));
                // The bottom frame shows only when the path ends in jpeg, jpg or png. The check is
                // case-sensitive and needs no dot, so "a/b.png" shows it while "a/b.PNG" or
                // "a/b.mp4" hides it. Until a page is selected, the frame keeps its layout
                // visibility.
                String pngPath = imgPathList.get(i);
                if(pngPath.endsWith("jpeg") ||
                        pngPath.endsWith("jpg") ||
                        pngPath.endsWith("png")) {
                    frameBottomActivityPhotoMultiShow.setVisibility(View.VISIBLE);
                }else {
                    frameBottomActivityPhotoMultiShow.setVisibility(View.GONE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        // Shows the intent's position before any page-selected event arrives.
        tvPositionActivityPhotoMultiShow.setText("" + (position + 1));
    }

    /**
     * Uses bound views, so it must run after initView. It never changes the bottom frame's
     * visibility.
     */
    private void changeFullScreen(){
        // Actions 0, 3 and 4 toggle only the header because their bottom bar is already hidden. Any action
        // outside 0 to 4 leaves isFullScreen unchanged.
        switch (action){
            case 0:
            case 3:
            case 4:
                if(isFullScreen){
                    itemHeaderActivityPhotoMultiShow.setVisibility(View.VISIBLE);
                    isFullScreen = false;
                }else {
                    itemHeaderActivityPhotoMultiShow.setVisibility(View.GONE);
                    isFullScreen = true;
                }
                break;

            case 1:
            case 2:
                if(isFullScreen){
                    itemHeaderActivityPhotoMultiShow.setVisibility(View.VISIBLE);
                    itemBottomActivityPhotoMultiShow.setVisibility(View.VISIBLE);
                    isFullScreen = false;
                }else {
                    itemHeaderActivityPhotoMultiShow.setVisibility(View.GONE);
                    itemBottomActivityPhotoMultiShow.setVisibility(View.GONE);
                    isFullScreen = true;
                }
                break;
        }
    }

    /**
     * The back, upload, delete and edit views all call this, but only the back button's id is
     * matched, and it hands off to onBackPressed.
     */
    public void onViewClicked(View view) {
        int id = view.getId();
        if(id == R.id.iv_back_activity_photo_multi_show){
            onBackPressed();
        }
    }

}
