/*
 * Lets the user write feedback text, attach up to nine pictures and submit both through the
 * feedback presenter. selectMediaList is the state shared by the grid adapter, the click handlers
 * and submission. It holds the chosen media followed by at most one placeholder whose item type is
 * 2, which the grid shows as the add-picture tile. Picks come back as a ComEvent from the album
 * screen and are inserted before the placeholder. The placeholder is dropped once ten slots would
 * be filled and restored after a delete from a full list. Results from the presenter show a
 * message and may close the screen.
 */
package com.belrorel.tinyscope.ui.activity.setting;

import android.Manifest;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.belrorel.tinyscope.R;
import com.belrorel.tinyscope.adapter.recycler.FeedbackPicRvAdapter;
import com.belrorel.tinyscope.base.IApp;
import com.belrorel.tinyscope.dagger.component.fun.DaggerFeedbackComponent;
import com.belrorel.tinyscope.dagger.module.ApiModule;
import com.belrorel.tinyscope.dagger.module.BaseUiModule;
import com.belrorel.tinyscope.dagger.module.fun.FeedbackModule;
import com.belrorel.tinyscope.manager.ActivityIntentManager;
import com.belrorel.tinyscope.models.event.ComEvent;
import com.belrorel.tinyscope.models.event.DataEvent;
import com.belrorel.tinyscope.models.singleton.StorageMedia;
import com.belrorel.tinyscope.mvp.base.BaseMvpAct;
import com.belrorel.tinyscope.mvp.fun.feedback.FeedbackContract;
import com.belrorel.tinyscope.net.models.user.NFeedbackBean;
import com.belrorel.tinyscope.utils.LanguageUtils;
import com.permissionx.guolindev.PermissionX;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class FeedbackWriteAct extends BaseMvpAct implements FeedbackContract.View,BaseQuickAdapter.OnItemClickListener,BaseQuickAdapter.OnItemChildClickListener {

    //DATA
    @Inject
    FeedbackContract.Presenter feedbackPresenter;
    @Inject
    ActivityIntentManager intentManager;
    /**
     * Created in initRecyclerView; it wraps selectMediaList itself, so every change to that list
     * must be followed by a notify call.
     */
    private FeedbackPicRvAdapter feedbackPicRvAdapter;
    @Inject
    ArrayList<StorageMedia.Media> selectMediaList;

    //VIEW
    ImageView ivBackActivityFeedbackWrite;
    EditText etInputActivityFeedbackWrite;
    TextView tvSubmitActivityFeedbackWrite;
    RecyclerView rvPicActivityFeedbackWrite;

    @Override
    protected int bindLayoutId() {
        return R.layout.activity_feedback_write;
    }

    @Override
    protected void initInject() {
        DaggerFeedbackComponent.builder()
                .appComponent(IApp.getAppComponent())
                .apiModule(new ApiModule(this))
                .baseUiModule(new BaseUiModule(this))
                .feedbackModule(new FeedbackModule())
                .build()
                .inject(this);
    }

    @Override
    protected boolean getFullScreen() {
        return false;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        initRecyclerView();
    }

    @Override
    public void onMessageEvent(ComEvent object) {
        // Only this flag is handled. An event with it is cast to DataEvent carrying
        // FeedbackImages, so a different payload would throw ClassCastException.
        if (object.getFlag() == ComEvent.FLAG_FEEDBACK_SELECT_IMAGES){
            DataEvent.FeedbackImages feedbackImages = (DataEvent.FeedbackImages) ((DataEvent)object).getData();
            refreshRecyclerView(feedbackImages.getMediaList(),true);
        }
    }

    private void initRecyclerView(){
        // The placeholder is a Camera media whose item type is overridden to 2. Every check for
        // the add tile compares against that value. This needs selectMediaList injected before
        // initView runs.
        selectMediaList.add(new StorageMedia.Media(StorageMedia.Type.Camera) {
            @Override
            public int getItemType() {
                return 2;
            }
        });
        feedbackPicRvAdapter = new FeedbackPicRvAdapter(selectMediaList);
        rvPicActivityFeedbackWrite.setAdapter(feedbackPicRvAdapter);
        // Three columns, so nine pictures fill three rows.
        rvPicActivityFeedbackWrite.setLayoutManager(new GridLayoutManager(this,3));
        feedbackPicRvAdapter.setOnItemClickListener(this);
        feedbackPicRvAdapter.setOnItemChildClickListener(this);
    }

    private void refreshRecyclerView(List<StorageMedia.Media> list, boolean continueAdd){
        if (continueAdd){
            // New picks go in at index 0, which keeps the placeholder last. Example: two images
            // plus placeholder (size 3) and seven new picks give size 10 with the placeholder at
            // index 9, so it is removed and nine images remain.
            selectMediaList.addAll(0,list);
            if (selectMediaList.size()==10 && selectMediaList.get(9).getItemType()==2){
                selectMediaList.remove(9);
            }
            feedbackPicRvAdapter.notifyDataSetChanged();
        }else {
            // Replace mode drops the placeholder as well, unless the given list contains one.
            selectMediaList.clear();
            selectMediaList.addAll(list);
            feedbackPicRvAdapter.notifyDataSetChanged();
        }
    }

    private ArrayList<String> getResultList(){
        ArrayList<String> pathList = new ArrayList<>();
        for (int i=0;i<selectMediaList.size();i++){
            // Skips an entry only when it is both last and the placeholder, so every real
            // picture's path is kept in grid order.
            if (i!=(selectMediaList.size()-1) || (selectMediaList.get(i).getItemType()!=2)){
                pathList.add(selectMediaList.get(i).getPath());
            }
        }
        return pathList;
    }

    private ArrayList<StorageMedia.Media> getResultMediaList(){
        ArrayList<StorageMedia.Media> mediaList = new ArrayList<>(selectMediaList);
        // Assumes the list is non-empty; it always holds at least the placeholder or a picture
        // when reached from the click handlers.
        if (mediaList.get(selectMediaList.size()-1).getItemType() == 2){
            mediaList.remove(selectMediaList.size()-1);
        }
        return mediaList;
    }

    @Override
    public void loadFeedbackListSuccess(List<NFeedbackBean> feedbackList) { }

    @Override
    public void loadFeedbackListError(String errorMessage) { }

    @Override
    public void sendFeedbackSuccess(String successMessage,boolean isClearInput) {
        showMessage(successMessage);
        if (isClearInput){
            // The result code and finish apply only when the presenter asks for the input to be
            // cleared; otherwise the user stays on the screen with the message.
            setResult(204);
            finish();
        }
    }

    @Override
    public void sendFeedbackError(String errorMessage) {
        showMessage(errorMessage);
    }

    @Override
    public void sendFeedbackImagesSingleComplete(FeedbackContract.UploadResult uploadResult) { }

    @Override
    public void sendFeedbackImagesComplete(List<FeedbackContract.UploadResult> resultList) {
        int successCount = 0;
        int errorCount = 0;
        // Every result counts as exactly one success or one failure. Example: three uploads with
        // one failure give 2 and 1, shown as "Send complete : Success : 2 ; Fail ：1" outside
        // Chinese locales.
        for (int i=0;i<resultList.size();i++){
            if (resultList.get(i).isSuccess()){
                successCount += 1;
            }else {
                errorCount += 1;
            }
        }
        StringBuilder sb = new StringBuilder();
        // Chinese wording is chosen when the locale language is "zh" and English for every other
        // language. The screen then closes whatever the counts are.
        if (LanguageUtils.getCurrentLocale(this).getLanguage().equals("zh")){
            sb.append("发送完成：成功：").append(successCount).append(" ；失败：").append(errorCount);
        }else {
            sb.append("Send complete : Success : ").append(successCount).append(" ; Fail ：").append(errorCount);
        }
        showMessage(sb.toString());
        finish();
    }

    @Override
    protected boolean isObserveNetwork() {
        return false;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The add tile is recognised by being last and of type 2. Any other position opens the
        // preview, and the index is unchanged by removing the trailing placeholder.
        if (position == selectMediaList.size()-1 && selectMediaList.get(position).getItemType() == 2){
            openAlbum();
        }else{
            intentManager.startPhotoMultiShowAct(getResultMediaList(),position,0);
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (view.getId() == R.id.iv_delete_rv_feedback_pic){
            // position comes from the adapter and is removed from the shared list before the
            // adapter is told, keeping both in step.
            selectMediaList.remove(position);
            feedbackPicRvAdapter.notifyItemRemoved(position);
            // Size 8 with a real picture at index 7 means the list was full (nine pictures, no
            // tile) before this delete, so the add tile returns. Example: deleting from nine
            // pictures leaves eight, the tile is appended and the size becomes 9.
            if ((selectMediaList.size() == 8) && (selectMediaList.get(7).getItemType() != 2)){
                selectMediaList.add(new StorageMedia.Media(StorageMedia.Type.Camera) {
                    @Override
                    public int getItemType() {
                        return 2;
                    }
                });
                feedbackPicRvAdapter.notifyItemInserted(selectMediaList.size()-1);
            }
        }
    }

    private void openAlbum(){
        PermissionX.init(this)
                .permissions(Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .request((allGranted, grantedList, deniedList) -> {
                    if (allGranted){
                        // The second argument is the number of picks still allowed: 10 minus
                        // current size. Example: three pictures plus placeholder (size 4) allow
                        // six more, reaching nine pictures.
                        intentManager.startAlbumMultiSelectAct(6,10-selectMediaList.size());
                    }else {
                        showMessage(IApp.getResString(R.string.error_permission_denied));
                    }
                });
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back_activity_feedback_write:
                onBackPressed();
                break;
            case R.id.tv_submit_activity_feedback_write:
                // The text is trimmed, and media goes without the placeholder, so the presenter
                // sees only real pictures.
                String feedbackStr = etInputActivityFeedbackWrite.getText().toString().trim();
                feedbackPresenter.sendFeedback(feedbackStr,getResultMediaList());
                break;
        }
    }
}
