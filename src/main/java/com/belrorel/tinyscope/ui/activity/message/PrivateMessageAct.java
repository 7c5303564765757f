/*
 * Runs a one-to-one chat screen as the view half of an MVP pair. It reads the partner's id and
 * name from the bundle and asks the presenter for the read history. Unread letters are appended
 * after each read load and on a repeating timer, and text or album pictures are sent through the
 * presenter. Every presenter reply arrives in a Success or Error callback that writes into the
 * injected list, which the adapter also holds, so each change is made in place and followed by a
 * notify. Polling starts in onResume only when a user id is present and stops in onPause, and a
 * successful send reloads the whole conversation instead of appending locally.
 */
package com.belrorel.tinyscope.ui.activity.message;

import android.Manifest;
import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belrorel.tinyscope.R;
import com.belrorel.tinyscope.adapter.recycler.PrivateMessageRvAdapter;
import com.belrorel.tinyscope.base.IApp;
import com.belrorel.tinyscope.dagger.component.act.DaggerActPrivateMessageComponent;
import com.belrorel.tinyscope.dagger.module.ApiModule;
import com.belrorel.tinyscope.dagger.module.BaseUiModule;
import com.belrorel.tinyscope.dagger.module.act.ActPrivateMessageModule;
import com.belrorel.tinyscope.manager.ActivityIntentManager;
import com.belrorel.tinyscope.manager.BuglyManager;
import com.belrorel.tinyscope.manager.DialogManager;
import com.belrorel.tinyscope.models.event.ComEvent;
import com.belrorel.tinyscope.models.event.DataEvent;
import com.belrorel.tinyscope.models.singleton.MUser;
import com.belrorel.tinyscope.mvp.act.privateMessageAct.PrivateMessageActContract;
import com.belrorel.tinyscope.mvp.base.BaseMvpAct;
import com.belrorel.tinyscope.net.models.message.NPrivateMessageBean;
import com.belrorel.tinyscope.net.models.message.NPrivateMessageReadBean;
import com.belrorel.tinyscope.net.models.message.NPrivateMessageUnreadBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.permissionx.guolindev.PermissionX;

import java.util.List;

import javax.inject.Inject;

/**
 * 私信聊天页面
 * <p>Shows the conversation with one user (bundle "userId", "nickname"): the read letters first,
 * then the unread ones, which are polled while the screen is in front. Text goes out from the
 * input, pictures are picked in the album (action 5) and come back as event 121.</p>
 */
public class PrivateMessageAct extends BaseMvpAct implements PrivateMessageActContract.View, BaseQuickAdapter.OnItemChildClickListener {

    /**
     * How often new letters are fetched while the screen is resumed.
     */
    private static final long POLLING_INTERVAL = 5000;
    /**
     * At most this many pictures per sending.
     */
    private static final int MAX_PICTURE_COUNT = 9;

    /**
     * Filled by PrivateMessageAct_ViewBinding and set back to null by its unbind, so these views
     * are usable only while the binding is live.
     */
    ImageView ivBackActivityPrivateMessage;
    TextView tvTitleActivityPrivateMessage;
    RecyclerView rvActivityPrivateMessage;
    EditText etInputActivityPrivateMessage;
    ImageView ivPictureActivityPrivateMessage;
    TextView tvSendActivityPrivateMessage;

    /**
     * Set by PrivateMessageAct_MembersInjector from the Dagger component that initInject builds.
     */
    @Inject
    PrivateMessageActContract.Presenter actPresenter;
    @Inject
    Activity activity;
    @Inject
    ActivityIntentManager intentManager;
    @Inject
    DialogManager dialogManager;
    /**
     * The adapter is built on this list: change it in place and notify.
     */
    @Inject
    List<NPrivateMessageBean> privateMessageList;

    /**
     * userId is the empty string, not null, when the bundle lacks it, which is why loading and
     * polling test TextUtils.isEmpty before using it.
     */
    private String userId;
    private String nickname;
    /**
     * Keeps the last non-empty partner avatar seen by withOwnAvatar; it is passed in when unread
     * letters are built, and stays empty until a read load has found one.
     */
    private String partnerAvatar = "";
    private PrivateMessageRvAdapter rvAdapter;

    /**
     * Bound to the main looper, so every poll runs on the UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Each run requests unread letters and then reschedules itself, so one post from onResume
     * repeats every 5000 ms until onPause removes it. The next request is scheduled without
     * waiting for the previous reply.
     */
    private final Runnable unreadTask = new Runnable() {
        @Override
        public void run() {
            actPresenter.loadUnreadPrivateMessage(userId);
            handler.postDelayed(this, POLLING_INTERVAL);
        }
    };

    @Override
    protected void initInject() {
        // The component combines the app-wide component with per-screen modules, and ApiModule and
        // BaseUiModule both receive this activity.
        DaggerActPrivateMessageComponent.builder()
                .appComponent(IApp.getAppComponent())
                .apiModule(new ApiModule(this))
                .baseUiModule(new BaseUiModule(this))
                .actPrivateMessageModule(new ActPrivateMessageModule())
                .build()
                .inject(this);
    }

    @Override
    protected int bindLayoutId() {
        return R.layout.activity_private_message;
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
    protected void initDataFromBundle(Bundle bundle) {
        userId = bundle.getString("userId", "");
        nickname = bundle.getString("nickname", "");
        // An empty id opens the error dialog; the field stays empty, so initData and onResume skip
        // loading and polling.
        if (TextUtils.isEmpty(userId)) {
            doWhenEmptyBundle();
        }
    }

    @Override
    protected void doWhenEmptyBundle() {
        // Without a partner there is nothing to show: the dialog closes the screen.
        dialogManager.showErrorDialog(IApp.getResString(R.string.error_load_data), this::finish);
    }

    @Override
    protected void initView() {
        tvTitleActivityPrivateMessage.setText(nickname);
        // The adapter is given the injected list itself, so the callbacks below must change that
        // list in place and must never assign a new one to the field.
        rvAdapter = new PrivateMessageRvAdapter(privateMessageList);
        rvActivityPrivateMessage.setLayoutManager(new LinearLayoutManager(activity));
        rvActivityPrivateMessage.setAdapter(rvAdapter);
        rvAdapter.setOnItemChildClickListener(this);
    }

    @Override
    protected void initData() {
        if (!TextUtils.isEmpty(userId)) {
            actPresenter.loadReadPrivateMessage(userId);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (!TextUtils.isEmpty(userId)) {
            // The first poll waits a full interval; the immediate unread fetch is chained from
            // loadReadPrivateMessageSuccess instead.
            handler.postDelayed(unreadTask, POLLING_INTERVAL);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Removing the task stops its self-rescheduling; without this, polling would go on while
        // paused, and the next resume would add a second copy.
        handler.removeCallbacks(unreadTask);
    }

    @Override
    public void onMessageEvent(ComEvent event) {
        // Only the image-selection flag is handled. Its event must be a DataEvent whose data is a
        // PrivateMessageImages, or the casts throw.
        if (event.getFlag() == ComEvent.FLAG_PRIVATE_MESSAGE_SELECT_IMAGES) {
            DataEvent.PrivateMessageImages images = (DataEvent.PrivateMessageImages) ((DataEvent) event).getData();
            actPresenter.sendImages(userId, images.getMediaList(), images.isArtworkMaster());
        }
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back_activity_private_message:
                onBackPressed();
                break;
            case R.id.tv_send_activity_private_message:
                // The text is trimmed before sending. The input is cleared only in
                // sendTextSuccess, so a failed send keeps what was typed.
                actPresenter.sendText(userId, etInputActivityPrivateMessage.getText().toString().trim());
                break;
            case R.id.iv_picture_activity_private_message:
                // Both storage permissions must be granted before the album opens; if either is
                // denied, only a message is shown.
                PermissionX.init(this)
                        .permissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .request((allGranted, grantedList, deniedList) -> {
                            if (allGranted) {
                                intentManager.startAlbumMultiSelectAct(5, MAX_PICTURE_COUNT);
                            } else {
                                showMessage(IApp.getResString(R.string.error_permission_denied));
                            }
                        });
                break;
            default:
                break;
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Only the pictures are click targets: open the picture full screen.
        switch (view.getId()) {
            case R.id.iv_content_rv_private_message_left_pic:
            case R.id.iv_content_rv_private_message_right_pic:
                // position indexes privateMessageList directly because it is the adapter's own
                // list; the row's content goes to the photo screen with the nickname and 0.
                intentManager.startPhotoShowAct(privateMessageList.get(position).getContent(), nickname, 0);
                break;
            default:
                break;
        }
    }

    /**
     * The user's own letters get the user's avatar; the partner's keep the one the server sent,
     * which is remembered for the letters that arrive later.
     */
    private List<NPrivateMessageBean> withOwnAvatar(List<NPrivateMessageBean> list) {
        // Changes the beans in place and returns the same list. Example: with own id "7" and the
        // list [sent by "7", sent by "3" with avatar a], the first bean takes the user's avatar
        // and partnerAvatar becomes a. A partner bean with an empty avatar leaves partnerAvatar
        // unchanged.
        for (NPrivateMessageBean bean : list) {
            if (MUser.getInstance().getId().equals(bean.getUser_send_id())) {
                bean.setAvatar(MUser.getInstance().getAvatar());
            } else if (!TextUtils.isEmpty(bean.getAvatar())) {
                partnerAvatar = bean.getAvatar();
            }
        }
        return list;
    }

    private void scrollToBottom() {
        // Skips an empty list, where size - 1 would be -1.
        if (privateMessageList.size() > 0) {
            rvActivityPrivateMessage.scrollToPosition(privateMessageList.size() - 1);
        }
    }

    /**
     * The read letters replace the list; the unread ones are fetched right after.
     */
    @Override
    public void loadReadPrivateMessageSuccess(NPrivateMessageReadBean data) {
        // Clearing first makes a reload after sending replace the history instead of duplicating
        // it.
        privateMessageList.clear();
        privateMessageList.addAll(withOwnAvatar(data.getData().getList()));
        rvAdapter.notifyDataSetChanged();
        scrollToBottom();
        // Chaining the unread fetch here puts unread letters after the read ones in the list.
        actPresenter.loadUnreadPrivateMessage(userId);
    }

    @Override
    public void loadReadPrivateMessageError(String error) {
        showMessage(error);
    }

    /**
     * New letters are appended; fetching them marks them read on the server.
     */
    @Override
    public void loadUnreadPrivateMessageSuccess(NPrivateMessageUnreadBean data) {
        List<NPrivateMessageBean> list = data.getData().getList(partnerAvatar);
        // An empty reply, the usual result of a poll, leaves the list, the adapter and the scroll
        // position untouched.
        if (list.size() > 0) {
            privateMessageList.addAll(list);
            rvAdapter.notifyDataSetChanged();
            scrollToBottom();
        }
    }

    /**
     * Polled every few seconds, so a failure is only logged.
     */
    @Override
    public void loadUnreadPrivateMessageError(String error) {
        BuglyManager.LogD("PrivateMessageAct", "load unread letters: " + error);
    }

    /**
     * The sent letter is shown by reloading the conversation.
     */
    @Override
    public void sendTextSuccess(String message) {
        // The reload clears and refills the list and then chains the unread fetch, so the sent
        // letter and any new replies appear together.
        etInputActivityPrivateMessage.setText("");
        actPresenter.loadReadPrivateMessage(userId);
    }

    @Override
    public void sendTextError(String error) {
        showMessage(error);
    }

    @Override
    public void sendImagesSingleComplete(PrivateMessageActContract.UploadResult uploadResult) {
        // Each picture reports on its own; a failed one only shows its error here.
        if (!uploadResult.isSuccess()) {
            showMessage(uploadResult.getError());
        }
    }

    @Override
    public void sendImagesError(String error) {
        showMessage(error);
    }

    @Override
    public void sendImagesComplete(List<PrivateMessageActContract.UploadResult> uploadResultList) {
        // Reloads once for the whole batch, whatever mix of successes and failures the results
        // hold.
        actPresenter.loadReadPrivateMessage(userId);
    }
}
