/*
 * Shows a list of picked media in a pager with a horizontal thumbnail strip, and passes the list
 * back to a feedback or private-message screen. initDataFromIntent reads the list, the start
 * position and an action code from the launching Intent. initView then builds the pager and the
 * strip from mediaList and shows the header and bottom bars. Page changes update position and the
 * one-based counter, a thumbnail tap moves the pager, and a fullscreen event from EventBus toggles
 * both bars. The upload button sends the list over EventBus according to action, once the
 * community guidelines count as agreed.
 */
package com.belrorel.tinyscope.ui.activity.album;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.belrorel.tinyscope.R;
import com.belrorel.tinyscope.adapter.pager.PhotoMultiShowVpAdapter;
import com.belrorel.tinyscope.adapter.recycler.PhotoMultiPreviewRvAdapter;
import com.belrorel.tinyscope.base.IApp;
import com.belrorel.tinyscope.dagger.component.fun.DaggerPreviewComponent;
import com.belrorel.tinyscope.dagger.module.ApiModule;
import com.belrorel.tinyscope.dagger.module.BaseUiModule;
import com.belrorel.tinyscope.dagger.module.fun.PreviewModule;
import com.belrorel.tinyscope.manager.ActivityIntentManager;
import com.belrorel.tinyscope.manager.ActivityManager;
import com.belrorel.tinyscope.manager.DialogManager;
import com.belrorel.tinyscope.manager.SharePreferenceManager;
import com.belrorel.tinyscope.models.event.ComEvent;
import com.belrorel.tinyscope.models.event.DataEvent;
import com.belrorel.tinyscope.models.singleton.StorageMedia;
import com.belrorel.tinyscope.mvp.base.BaseMvpFmAct;
import com.belrorel.tinyscope.mvp.fun.preview.PreviewContract;
import com.belrorel.tinyscope.ui.activity.message.PrivateMessageAct;
import com.belrorel.tinyscope.ui.activity.setting.FeedbackWriteAct;
import com.belrorel.tinyscope.ui.dialog.CommunityGuidelinesDialog;
import com.belrorel.tinyscope.ui.dialog.ErrorDialog;
import com.belrorel.tinyscope.ui.view.NoScrollViewPager;
import com.belrorel.tinyscope.utils.ChangeStatusBarUtil;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class PhotoMultiPreviewAct extends BaseMvpFmAct implements PreviewContract.View, BaseQuickAdapter.OnItemClickListener{

    /**
     * Filled by the component in initInject. doWhenEmptyBundle uses dialogManager, so injection
     * must already have happened when it runs.
     */
    @Inject
    PreviewContract.Presenter previewPresenter;
    @Inject
    ActivityIntentManager intentManager;
    @Inject
    DialogManager dialogManager;
    @Inject
    SharePreferenceManager sharePreferenceManager;

    @BindView(R.id.iv_back_activity_photo_multi_preview)
    ImageView ivBackActivityPhotoMultiPreview;
    @BindView(R.id.iv_upload_activity_photo_multi_preview)
    ImageView ivUploadActivityPhotoMultiPreview;
    @BindView(R.id.item_header_activity_photo_multi_preview)
    FrameLayout itemHeaderActivityPhotoMultiPreview;
    @BindView(R.id.item_bottom_activity_photo_multi_preview)
    FrameLayout itemBottomActivityPhotoMultiPreview;
    @BindView(R.id.tv_photo_count_activity_photo_multi_preview)
    TextView tvPhotoCountActivityPhotoMultiPreview;
    @BindView(R.id.tv_position_activity_photo_multi_preview)
    TextView tvPositionActivityPhotoMultiPreview;
    @BindView(R.id.vp_activity_photo_multi_preview)
    NoScrollViewPager vpActivityPhotoMultiPreview;
    @BindView(R.id.rv_bottom_activity_photo_preview)
    RecyclerView rvBottomActivityPhotoPreview;

    private PhotoMultiPreviewRvAdapter rvAdapter;
    private PhotoMultiShowVpAdapter vpAdapter;

    /**
     * position is the zero-based page now shown; it comes from the Intent and then follows the
     * pager. action picks what upload does, and only 5 and 6 are handled.
     */
    private int position, action;
    /**
     * Read from the Intent and passed on only in the private-message event.
     */
    private boolean isArtworkMaster;
    /**
     * True while the header and bottom bars are hidden. It starts false because initView makes
     * both bars visible.
     */
    private boolean isFullScreen = false;
    /**
     * Stays null when the Intent carried no media, and initView checks for that.
     */
    private List<StorageMedia.Media> mediaList;

    @Override
    protected void initInject() {
        // Builds the preview component from the app-wide component plus per-screen modules, then
        // fills the @Inject fields above. ApiModule and BaseUiModule both receive this activity.
        DaggerPreviewComponent.builder()
                .appComponent(IApp.getAppComponent())
                .apiModule(new ApiModule(this))
                .baseUiModule(new BaseUiModule(this))
                .previewModule(new PreviewModule())
                .build()
                .inject(this);
    }

    @Override
    protected void initDataFromIntent(Intent data) {
        // The list arrives as a Parcelable extra. The other values come from a separate Bundle
        // under "data", with defaults of 0, 0 and false.
        ArrayList<StorageMedia.Media> medias = data.getParcelableArrayListExtra("mediaList");
        if(medias != null && medias.size() > 0){
            Bundle extraData = data.getBundleExtra("data");
            position = extraData.getInt("position", 0);
            action = extraData.getInt("action", 0);
            isArtworkMaster = extraData.getBoolean("isArtworkMaster", false);
            // The received items are copied into a new list owned by this activity, which both
            // adapters then share.
            mediaList = new ArrayList<>();
            mediaList.addAll(medias);
            // 5: images for a private message, 6: images for feedback
            if(action != 5 && action != 6){
                doWhenEmptyBundle();
            }
        } else {
            doWhenEmptyBundle();
        }

    }

    @Override
    protected void doWhenEmptyBundle() {
        // The error dialog's only exit shown here is confirm, which finishes the activity.
        dialogManager.showErrorDialog(
                IApp.getResString(R.string.error_load_data),
                new ErrorDialog.OnClickListener() {
                    @Override
                    public void onConfirm() {
                        finish();
                    }
                }
        );
    }

    @Override
    protected void initView() {
        // Sets the header's top margin to the status-bar height so the header sits below the bar.
        int statusBarHeight = IApp.getStatusBarHeight();
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) itemHeaderActivityPhotoMultiPreview.getLayoutParams();
        layoutParams.setMargins(0, statusBarHeight, 0, 0);

        // The margin is set before this check. With no media nothing else is built, and the bars
        // keep the visibility from the layout.
        if(mediaList == null){
            return;
        }

        initViewPager();
        initRecyclerView();
        // The total count is shown as a bare number: four media show "4".
        tvPhotoCountActivityPhotoMultiPreview.setText(mediaList.size() + "");
        // initViewPager already wrote position + 1, so the counter is correct even if selecting
        // the start page raises no page-change event.
        vpActivityPhotoMultiPreview.setCurrentItem(position);
        itemHeaderActivityPhotoMultiPreview.setVisibility(View.VISIBLE);
        itemBottomActivityPhotoMultiPreview.setVisibility(View.VISIBLE);
    }

    private void initRecyclerView(){
        // The strip uses the same list object as the pager, so thumbnail index i matches page i.
        rvAdapter = new PhotoMultiPreviewRvAdapter(R.layout.item_rv_photo_multi_preview, mediaList);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        mLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvBottomActivityPhotoPreview.setLayoutManager(mLayoutManager);
        rvBottomActivityPhotoPreview.setAdapter(rvAdapter);
        // Thumbnail taps arrive in onItemClick.
        rvAdapter.setOnItemClickListener(this);
    }

    private void initViewPager(){
        // Each page is a fragment from PhotoMultiShowVpAdapter, held by the support fragment
        // manager.
        vpAdapter = new PhotoMultiShowVpAdapter(getSupportFragmentManager(), mediaList);
        vpActivityPhotoMultiPreview.setAdapter(vpAdapter);
        vpActivityPhotoMultiPreview.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                position = i;
                tvPositionActivityPhotoMultiPreview.setText((i + 1) + "");
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        // Sets the starting counter, so a position of 0 from the Intent shows "1".
        tvPositionActivityPhotoMultiPreview.setText((position + 1) + "");
    }

    @Override
    protected void initStatusBar() {
        ChangeStatusBarUtil.immersive(this);
    }

    @Override
    public void onMessageEvent(ComEvent event) {
        // super runs first so the base class still sees every event. This screen reacts only to
        // FLAG_PHOTO_PREVIEW_FULLSCREEN and ignores other flags.
        super.onMessageEvent(event);
        switch (event.getFlag()){
            case ComEvent.FLAG_PHOTO_PREVIEW_FULLSCREEN:
                changeFullScreen();
                break;
        }
    }

    /**
     * Each call flips the state, so the first event hides both bars with GONE, which frees their
     * space, and the next event shows them again.
     */
    private void changeFullScreen(){
        if(isFullScreen){
            itemHeaderActivityPhotoMultiPreview.setVisibility(View.VISIBLE);
            itemBottomActivityPhotoMultiPreview.setVisibility(View.VISIBLE);
            isFullScreen = false;
        } else {
            itemHeaderActivityPhotoMultiPreview.setVisibility(View.GONE);
            itemBottomActivityPhotoMultiPreview.setVisibility(View.GONE);
            isFullScreen = true;
        }
    }

    /**
     * Only actions 6 and 5 do anything. Any other value falls through the switch, and the upload
     * button then has no effect.
     */
    private void upload(){
        switch (action){
            case 6:
                // Posts the whole list wrapped for feedback, then passes FeedbackWriteAct to
                // ActivityManager.killAllActivityUntil. The event is posted before that call.
                EventBus.getDefault().post(
                        new DataEvent<>(
                                ComEvent.FLAG_FEEDBACK_SELECT_IMAGES,
                                "feedback select images",
                                new DataEvent.FeedbackImages(mediaList)
                        )
                );
                ActivityManager.getInstance().killAllActivityUntil(FeedbackWriteAct.class);
                break;
            case 5:
                // Same pattern for a private message, except that isArtworkMaster travels along
                // with the list.
                EventBus.getDefault().post(
                        new DataEvent<>(
                                ComEvent.FLAG_PRIVATE_MESSAGE_SELECT_IMAGES,
                                "private message select images",
                                new DataEvent.PrivateMessageImages(mediaList, isArtworkMaster)
                        )
                );
                ActivityManager.getInstance().killAllActivityUntil(PrivateMessageAct.class);
                break;
        }
    }

    /**
     * ButterKnife wires both ids to this method, and the switch picks the action by view id.
     */
    @OnClick({R.id.iv_back_activity_photo_multi_preview, R.id.iv_upload_activity_photo_multi_preview})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back_activity_photo_multi_preview:
                onBackPressed();
                break;
            case R.id.iv_upload_activity_photo_multi_preview:
                // When the stored preference already reports agreement, the upload runs at once.
                // Otherwise it waits for the dialog.
                if(sharePreferenceManager.isCommunityGuidelinesAgreed()){
                    upload();
                } else {
                    // Only onAgree continues to upload, and onDenied leaves the screen unchanged.
                    // The guidelines link opens a web page titled with the dialog's title text.
                    dialogManager.showCommunityGuidelinesDialog(new CommunityGuidelinesDialog.OnClickListener() {
                        @Override
                        public void onCommunityGuidelinesClicked() {
                            intentManager.startComWebAct("https://www.vendor.example/community_guidelines", IApp.getResString(R.string.text_title_dialog_community_guidelines));
                        }

                        @Override
                        public void onAgree() {
                            upload();
                        }

                        @Override
                        public void onDenied() {

                        }
                    });
                }

                break;
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View v, int i) {
        vpActivityPhotoMultiPreview.setCurrentItem(i);
    }

    /**
     * This hook and isObserveNetwork answer the base class's questions with false.
     */
    @Override
    protected boolean getFullScreen() {
        return false;
    }

    @Override
    protected int bindLayoutId() {
        return R.layout.activity_photo_multi_preview;
    }

    @Override
    protected boolean isObserveNetwork() {
        return false;
    }

    /**
     * Empty because all data for this screen comes from the Intent in initDataFromIntent.
     */
    @Override
    protected void initData() {

    }

    /**
     * This and the following PreviewContract.View callbacks have empty bodies. Presenter results
     * for media deletion, avatar, cover and body-part selection therefore change nothing on this
     * screen.
     */
    @Override
    public void deleteMediaComplete() {

    }

    @Override
    public void onUpdateAvatarSuccess() {

    }

    @Override
    public void onUpdateAvatarError(String error) {

    }

    @Override
    public void onUpdateUserCoverSuccess() {

    }

    @Override
    public void onUpdateUserCoverError(String error) {

    }

    @Override
    public void selectBodyPartComplete(String selectedBodyPart) {

    }

    @Override
    public void selectBodyPartError(String error) {

    }
}
