/*
 * Lets the user build a community post from one photo or video, a description and a tag, and
 * upload it through the presenter. The media and its type come from the start bundle or later from
 * a ComEvent, and changeMediaShow redraws the media area from those two fields. initData asks the
 * presenter for tags. On success the screen enters the Net state, with default and custom lists in
 * which one tag can be selected. On failure it enters the Local state, where a single tag is
 * typed. The upload button checks that the guidelines were agreed, upload picks the photo or video
 * call by type, and the presenter reports back through the View callbacks.
 */
package com.belrorel.tinyscope.ui.activity.album;

import android.Manifest;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.belrorel.tinyscope.R;
import com.belrorel.tinyscope.adapter.recycler.TagItemRvAdapter;
import com.belrorel.tinyscope.base.IApp;
import com.belrorel.tinyscope.dagger.component.act.DaggerActMediaUploadComponent;
import com.belrorel.tinyscope.dagger.module.ApiModule;
import com.belrorel.tinyscope.dagger.module.BaseUiModule;
import com.belrorel.tinyscope.dagger.module.act.ActMediaUploadModule;
import com.belrorel.tinyscope.manager.ActivityIntentManager;
import com.belrorel.tinyscope.manager.ActivityManager;
import com.belrorel.tinyscope.manager.BuglyManager;
import com.belrorel.tinyscope.manager.DialogManager;
import com.belrorel.tinyscope.manager.SharePreferenceManager;
import com.belrorel.tinyscope.models.TagItem;
import com.belrorel.tinyscope.models.event.ComEvent;
import com.belrorel.tinyscope.models.event.DataEvent;
import com.belrorel.tinyscope.models.singleton.StorageMedia;
import com.belrorel.tinyscope.mvp.act.mediaUploadAct.MediaUploadActContract;
import com.belrorel.tinyscope.mvp.base.BaseMvpAct;
import com.belrorel.tinyscope.ui.activity.MainAct;
import com.belrorel.tinyscope.ui.dialog.CommunityGuidelinesDialog;
import com.belrorel.tinyscope.ui.dialog.InputDialog;
import com.belrorel.tinyscope.ui.dialog.TipDialog;
import com.belrorel.tinyscope.utils.picture.ImageLoader;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.permissionx.guolindev.PermissionX;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

import org.greenrobot.eventbus.EventBus;

public class MediaUploadAct extends BaseMvpAct implements MediaUploadActContract.View,
        BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemLongClickListener {
    ImageView ivBackActivityMediaUpload;
    FrameLayout itemMediaActivityMediaUpload;
    ImageView ivAddMediaActivityMediaUpload;
    ImageView ivContentActivityMediaUpload;
    ImageView ivRemoveMediaActivityMediaUpload;
    TextView tvLocalTagActivityMediaUpload;
    LinearLayout itemInputLocalTagActivityMediaUpload;
    LinearLayout itemLocalTagActivityMediaUpload;
    ImageView ivLoadingTagActivityMediaUpload;
    LinearLayout itemNetTagActivityMediaUpload;
    EditText etInputActivityMediaUpload;
    TextView tvUploadActivityMediaUpload;
    ImageView ivVideoPlayActivityMediaUpload;
    RecyclerView rvTagDefaultActivityMediaUpload;
    RecyclerView rvTagCustomActivityMediaUpload;
    TextView tvTitleActivityMediaUpload;
    @Inject
    ActivityIntentManager intentManager;
    @Inject
    DialogManager dialogManager;
    @Inject
    SharePreferenceManager sharePreferenceManager;
    @Inject
    BuglyManager buglyManager;
    @Inject
    MediaUploadActContract.Presenter actPresenter;
    /**
     * Tags chosen in the Net state. Within this class it is cleared before each change, and
     * changeTagSelected adds at most one tag after clearing, so it holds zero or one entry.
     */
    @Inject
    List<String> tagSelectList;
    /**
     * refreshRecyclerView fills both lists in place. In the custom list, onItemClick treats the
     * last item as the entry that opens the new-tag dialog, not as a tag.
     */
    @Inject
    @Named("tagDefaultList")
    List<TagItem> tagDefaultList;
    @Inject
    @Named("tagCustomList")
    List<TagItem> tagCustomList;
    private TagItemRvAdapter tagDefaultRvAdapter, tagCustomRvAdapter;
    private StorageMedia.Media media;
    /**
     * Tag sent with an upload. It starts empty, is set by the input dialog in the Local state, and
     * is replaced by the joined selection inside upload in the Net state.
     */
    private String tag = "";

    /**
     * The value -1, which is also the bundle default, means no media is chosen. changeMediaShow
     * and upload both branch on this value, and any other value matches no case in either switch.
     */
    private int type = -1;//0为Photo，1为Video
    /**
     * Stays Loading until a tag result from the presenter switches it to Net (success) or Local
     * (failure).
     */
    private TagState tagState = TagState.Loading;


    @Override
    protected boolean isObserveNetwork() {
        return false;
    }

    @Override
    protected boolean getFullScreen() {
        return false;
    }

    @Override
    protected int bindLayoutId() {
        return R.layout.activity_media_upload;
    }

    @Override
    protected void initInject() {
        DaggerActMediaUploadComponent.builder()
                .appComponent(IApp.getAppComponent())
                .apiModule(new ApiModule(this))
                .baseUiModule(new BaseUiModule(this))
                .actMediaUploadModule(new ActMediaUploadModule())
                .build().inject(this);

    }

    @Override
    protected void initDataFromBundle(Bundle bundle) {
        // Without a type entry, the default -1 leaves the screen in its no-media state.
        media = (StorageMedia.Media) bundle.getParcelable("media");
        type = bundle.getInt("type", -1);
    }

    @Override
    protected void doWhenEmptyBundle() {
        // Hands finish to the error dialog as its callback, so the dialog can close this screen.
        dialogManager.showErrorDialog(IApp.getResString(R.string.error_load_data), this::finish);
    }

    @Override
    protected void initView() {
        // refreshRecyclerView notifies the adapters created in initRecyclerView, so those adapters
        // must exist before a tag result arrives.
        changeMediaShow();
        changeTagState(tagState);
        initRecyclerView();
    }

    @Override
    protected void initData() {
        // The result comes back through loadAllTagSuccess or loadAllTagError.
        actPresenter.loadTagList();
    }

    @Override
    public void onMessageEvent(ComEvent event) {
        // The base handler runs first. Events with the select-media flag are cast to DataEvent
        // carrying a CommunityUploadMedia, so any other payload under that flag would throw
        // ClassCastException.
        super.onMessageEvent(event);
        if (event.getFlag() == ComEvent.FLAG_COMMUNITY_UPLOAD_SELECT_MEDIA) {
            DataEvent.CommunityUploadMedia communityUploadMedia = (DataEvent.CommunityUploadMedia) ((DataEvent) event).getData();
            media = communityUploadMedia.getMedia();
            type = communityUploadMedia.getType();
            changeMediaShow();
        }
    }

    private void initRecyclerView() {
        // The boolean marks the custom adapter. onItemClick reads it back through isCustom to tell
        // the two lists apart.
        tagDefaultRvAdapter = new TagItemRvAdapter(R.layout.item_rv_tag_item, tagDefaultList, false);
        tagCustomRvAdapter = new TagItemRvAdapter(R.layout.item_rv_tag_item, tagCustomList, true);

        rvTagDefaultActivityMediaUpload.setAdapter(tagDefaultRvAdapter);
        rvTagCustomActivityMediaUpload.setAdapter(tagCustomRvAdapter);

        // Each RecyclerView needs its own layout manager. Both managers wrap tags into rows from
        // the left edge.
        FlexboxLayoutManager flexboxLayoutManager1 = new FlexboxLayoutManager(this, FlexDirection.ROW);
        flexboxLayoutManager1.setJustifyContent(JustifyContent.FLEX_START);
        FlexboxLayoutManager flexboxLayoutManager2 = new FlexboxLayoutManager(this, FlexDirection.ROW);
        flexboxLayoutManager2.setJustifyContent(JustifyContent.FLEX_START);

        rvTagDefaultActivityMediaUpload.setLayoutManager(flexboxLayoutManager1);
        rvTagCustomActivityMediaUpload.setLayoutManager(flexboxLayoutManager2);

        tagDefaultRvAdapter.setOnItemClickListener(this);
        tagCustomRvAdapter.setOnItemClickListener(this);
        // Only the custom list gets a long-click listener, so positions in onItemLongClick always
        // refer to tagCustomList.
        tagCustomRvAdapter.setOnItemLongClickListener(this);
    }


    private void refreshRecyclerView(List<TagItem> list1, List<TagItem> list2) {
        // Clearing tagSelectList drops any earlier choice, so after a refresh upload sends an
        // empty tag until a tag is clicked again.
        tagSelectList.clear();
        tagDefaultList.clear();
        tagCustomList.clear();

        tagDefaultList.addAll(list1);
        tagCustomList.addAll(list2);

        tagDefaultRvAdapter.notifyDataSetChanged();
        tagCustomRvAdapter.notifyDataSetChanged();
    }

    private void showTagInputDialog(OnInputTagListener listener) {
        dialogManager.showInputCustomTagDialog(new InputDialog.OnClickListener() {

            @Override
            public void onConfirm(String content) {
                // Emptiness is judged on the trimmed text, but the 12-character limit and the tag
                // passed on use the untrimmed content. Surrounding spaces therefore count toward
                // the limit and are kept.
                if (TextUtils.isEmpty(content.trim())) {
                    showMessage(IApp.getResString(R.string.error_empty_tag_input));
                } else if (content.length() > 12) {
                    showMessage(IApp.getResString(R.string.error_tag_input_too_long));
                } else {
                    listener.onTagCorrect(content);
                }

            }

            @Override
            public void onCancel() {

            }
        });
    }

    /**
     * Logs the new selection and redraws both lists, because a click in one list can clear a
     * selection in the other.
     */
    private void changeTagSelected(boolean isCustom, int position) {
        if (isCustom)
            changeTagSelected(tagCustomList, tagDefaultList, position);
        else
            changeTagSelected(tagDefaultList, tagCustomList, position);
        buglyManager.LogD(tagSelectList.toString());
        tagDefaultRvAdapter.notifyDataSetChanged();
        tagCustomRvAdapter.notifyDataSetChanged();
    }

    /**
     * Keeps a single selection across both lists: every item in resList is cleared, and the
     * clicked item in list is toggled while the others are cleared. Example: with A selected in
     * the default list, clicking custom position 0 (C) gives tagSelectList [C] and unselects A;
     * clicking C again leaves nothing selected and the list empty.
     */
    private void changeTagSelected(List<TagItem> list, List<TagItem> resList, int position) {
        //为tagSelectList做处理
        tagSelectList.clear();
        for (int i = 0; i < resList.size(); i++) {
            TagItem tagItem = resList.get(i);
            tagItem.setSelected(false);
        }
        for (int i = 0; i < list.size(); i++) {
            TagItem tagItem = list.get(i);
            if (i == position) {
                if (tagItem.isSelected()) {
                    tagItem.setSelected(false);
                } else {
                    tagItem.setSelected(true);
                    tagSelectList.add(tagItem.getTag());
                }
            } else {
                tagItem.setSelected(false);
            }
        }
    }

    /**
     * Joins the tags with commas and no spaces, so [a, b] becomes "a,b"; an empty list gives the
     * empty string.
     */
    private String getTagFromList() {
        StringBuilder stringBuilder = new StringBuilder();
        if (tagSelectList.isEmpty()) {
            return "";
        } else {
            for (int i = 0; i < tagSelectList.size(); i++) {
                if (i != 0) {
                    stringBuilder.append(",");
                }
                stringBuilder.append(tagSelectList.get(i));
            }
            return stringBuilder.toString();
        }
    }


    /**
     * Shows exactly one of three views: the loading image, the network tag area or the local tag
     * area. The field is stored first, so it changes even when a view update throws. Such an
     * exception is caught and only printed.
     */
    private void changeTagState(TagState state) {
        tagState = state;
        try {
            switch (state) {
                case Loading:
                    ivLoadingTagActivityMediaUpload.setVisibility(View.VISIBLE);
                    itemNetTagActivityMediaUpload.setVisibility(View.GONE);
                    itemLocalTagActivityMediaUpload.setVisibility(View.GONE);
                    break;
                case Net:
                    ivLoadingTagActivityMediaUpload.setVisibility(View.GONE);
                    itemNetTagActivityMediaUpload.setVisibility(View.VISIBLE);
                    itemLocalTagActivityMediaUpload.setVisibility(View.GONE);
                    break;
                case Local:
                    ivLoadingTagActivityMediaUpload.setVisibility(View.GONE);
                    itemNetTagActivityMediaUpload.setVisibility(View.GONE);
                    itemLocalTagActivityMediaUpload.setVisibility(View.VISIBLE);
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void changeMediaShow() {
        // The switch below sets these same two views again for every type it handles, so its
        // settings are the ones that remain.
        if (media == null) {
            itemMediaActivityMediaUpload.setVisibility(View.VISIBLE);
            ivAddMediaActivityMediaUpload.setVisibility(View.GONE);
        }
        switch (type) {
            // Photo and video both load the media URI into the content image through
            // ImageLoader.loadPicRound. Only the video case shows the play overlay.
            case 1:
                itemMediaActivityMediaUpload.setVisibility(View.VISIBLE);
                ivAddMediaActivityMediaUpload.setVisibility(View.GONE);
                ivVideoPlayActivityMediaUpload.setVisibility(View.VISIBLE);
                ImageLoader.loadPicRound(this, media.getUri(), ivContentActivityMediaUpload, 8);
                break;
            case 0:
                itemMediaActivityMediaUpload.setVisibility(View.VISIBLE);
                ivAddMediaActivityMediaUpload.setVisibility(View.GONE);
                ivVideoPlayActivityMediaUpload.setVisibility(View.GONE);
                ImageLoader.loadPicRound(this, media.getUri(), ivContentActivityMediaUpload, 8);
                break;
            case -1:
                itemMediaActivityMediaUpload.setVisibility(View.GONE);
                ivAddMediaActivityMediaUpload.setVisibility(View.VISIBLE);
                break;

        }
    }

    /**
     * In the Net state the tag is rebuilt from the current selection. In any other state the field
     * keeps its value. The description is taken from the input box as typed.
     */
    private void upload() {
        switch (type) {
            case 1:
                if (tagState == TagState.Net) {
                    tag = getTagFromList();
                }
                actPresenter.uploadCommunityVideo(media, etInputActivityMediaUpload.getText().toString(), tag);
                break;
            case 0:
                if (tagState == TagState.Net) {
                    tag = getTagFromList();
                }
                actPresenter.uploadCommunityPhoto(media, etInputActivityMediaUpload.getText().toString(), tag);
                break;
            case -1:
                showMessage(IApp.getResString(R.string.error_empty_work_to_upload));
                break;

        }
    }


    private void openAlbum() {
        // Both storage permissions must be granted before the album opens; a partial grant counts
        // as a denial.
        PermissionX.init(this)
                .permissions(
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .request((allGranted, grantedList, deniedList) -> {
                    if (allGranted) {
                        // 1: album selection for a community work
                        intentManager.startAlbumSelectAct(1);
                    } else {
                        showMessage(IApp.getResString(R.string.error_permission_denied));
                    }
                });
    }


    public void onViewClicked(View view) {
        switch (view.getId()) {
            // A tag can be typed only in the Local state; in the Net state the tag comes from the
            // lists.
            case R.id.item_input_local_tag_activity_media_upload:
                if (tagState == TagState.Local) {
                    showTagInputDialog(tag -> {
                        this.tag = tag;
                        tvLocalTagActivityMediaUpload.setText(tag);
                    });
                }
                break;
            case R.id.iv_add_media_activity_media_upload:
                openAlbum();
                break;
            case R.id.iv_back_activity_media_upload:
                onBackPressed();
                break;
            case R.id.iv_remove_media_activity_media_upload:
                // Resetting type to -1 makes changeMediaShow show the add button and makes upload
                // refuse.
                media = null;
                type = -1;
                changeMediaShow();
                break;
            case R.id.tv_upload_activity_media_upload:
                // Upload runs at once if the guidelines were already agreed. Otherwise only the
                // dialog's onAgree runs it, and a denial does nothing.
                if (sharePreferenceManager.isCommunityGuidelinesAgreed()) {
                    upload();
                } else {
                    dialogManager.showCommunityGuidelinesDialog(new CommunityGuidelinesDialog.OnClickListener() {
                        @Override
                        public void onCommunityGuidelinesClicked() {
                            // Opens the guidelines page in the in-app web activity, titled with
                            // the dialog title string.
                            intentManager.startComWebAct("https://www.scope-community.example/community_guidelines", IApp.getResString(R.string.text_title_dialog_community_guidelines));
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
            default:
                break;
        }
    }

    @Override
    public void loadAllTagSuccess(List<TagItem> list1, List<TagItem> list2) {
        // The state switches first so the tag lists become visible, then the lists are refilled.
        changeTagState(TagState.Net);
        refreshRecyclerView(list1, list2);
    }


    @Override
    public void loadAllTagError(String error) {
        // Falls back to one typed tag when the network tag lists cannot be loaded.
        changeTagState(TagState.Local);
        showMessage(IApp.getResString(R.string.error_load_net_tag));
    }


    @Override
    public void addTagSuccess() {
        showMessage(IApp.getResString(R.string.text_add_tag_success));
    }

    @Override
    public void addTagError(String error) {
        showMessage(error);
    }

    @Override
    public void removeTagSuccess() {
        showMessage(IApp.getResString(R.string.text_remove_tag_success));
    }

    @Override
    public void removeTagError(String error) {
        showMessage(error);
    }


    @Override
    public void uploadCommunityPhotoSuccess() {
        showMessage(IApp.getResString(R.string.text_upload_work_success));
        // Asks ActivityManager to close activities back to MainAct, then posts
        // FLAG_UPLOAD_CONTRIBUTION on EventBus for listening screens.
        ActivityManager.getInstance().killAllActivityUntil(MainAct.class);
        EventBus.getDefault().post(new ComEvent(ComEvent.FLAG_UPLOAD_CONTRIBUTION, "upload contribution success"));
    }

    @Override
    public void uploadCommunityPhotoError(String error) {
        showMessage(error);
    }

    @Override
    public void uploadCommunityVideoSuccess() {
        showMessage(IApp.getResString(R.string.text_upload_work_success));
        // Same finishing steps as a photo upload.
        ActivityManager.getInstance().killAllActivityUntil(MainAct.class);
        EventBus.getDefault().post(new ComEvent(ComEvent.FLAG_UPLOAD_CONTRIBUTION, "upload contribution success"));
    }

    @Override
    public void uploadCommunityVideoError(String error) {
        showMessage(error);
    }


    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        TagItemRvAdapter tagItemRvAdapter = (TagItemRvAdapter) adapter;
        // The last custom item opens the new-tag dialog and sends the tag to the presenter instead
        // of being selected. For example, with four custom items position 3 adds a tag and
        // positions 0 to 2 toggle a selection.
        if (tagItemRvAdapter.isCustom() && position == tagCustomList.size() - 1) {
            showTagInputDialog(tag -> {
                actPresenter.addTag(tag);
            });
        } else {
            changeTagSelected(tagItemRvAdapter.isCustom(), position);
        }
    }

    @Override
    public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
        // The last custom item, the add entry, cannot be removed. Confirming the tip dialog sends
        // the clicked tag's id to the presenter. The method returns true, so the long click is
        // consumed.
        if (position < tagCustomList.size() - 1) {
            dialogManager.showTipDialog(IApp.getResString(R.string.text_tip_remove_tag), new TipDialog.OnClickListener() {
                @Override
                public void onConfirm() {
                    actPresenter.removeTag(tagCustomList.get(position).getTagId());
                }

                @Override
                public void onCancel() {

                }
            });
        }
        return true;
    }

    private enum TagState {
        Loading, Net, Local
    }

    /**
     * Receives tag text only after showTagInputDialog has checked that it is non-blank and at most
     * 12 characters.
     */
    private interface OnInputTagListener {
        void onTagCorrect(String tag);
    }


}
